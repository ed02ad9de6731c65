/*
 * Styles two charting libraries side by side. achartengine line charts get a renderer factory, an
 * axis and pan setup routine, and tap handlers that toast the touched value as a percentage.
 * MPAndroidChart stacked bar charts get axis styling, a per-set style pairing two stack labels
 * with two colours, and a highlight routine that paints one bar in two tones. The shared
 * DecimalFormat formats both the line values drawn on the chart and the toast text.
 */
package cn.com.pelrara.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;

import java.text.DecimalFormat;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * 统计图表工具类
 *
 */
public class ChartUtil
{

	/**
	 * Always two decimals with at least one integer digit: 3.14159 becomes 3.14 and 0.5 becomes
	 * 0.50.
	 */
	private static DecimalFormat df = new DecimalFormat("######0.00");
	/**
	 *设置图表属性
	 * 
	 * @param chart
	 * @param title
	 * @param xTitle
	 * @param yTitle
	 * @param xMin
	 * @param xMax
	 * @param yMin
	 * @param yMax
	 * @param axesColor
	 * @param labelsColor
	 * @param showCustomTextGrid
	 */
	public static void setChartSettings(XYMultipleSeriesRenderer chart,
			String title, String xTitle, String yTitle, double xMin,
			double xMax, double yMin, double yMax, int axesColor,
			int labelsColor, boolean showCustomTextGrid)
	{
		chart.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		chart.setXTitle(xTitle);
		chart.setYTitle(yTitle);
		chart.setChartTitle("");
		chart.setXAxisMin(xMin);
		chart.setXAxisMax(xMax);
		chart.setYAxisMin(yMin);
		chart.setYAxisMax(yMax);
		chart.setAxesColor(axesColor);
		chart.setLabelsColor(labelsColor);//标签颜色
		// Zero automatic X labels, so only text labels the caller adds to the renderer appear on
		// the X axis.
		chart.setXLabels(0);
		chart.setYLabels(10);
		chart.setLabelsTextSize(22);
		chart.setShowCustomTextGrid(showCustomTextGrid);
		chart.setYLabelsAlign(Paint.Align.RIGHT);
		chart.setXLabelsAlign(Paint.Align.CENTER);
		chart.setShowLabels(true);
		// Horizontal panning only, with zoom fully off, so the user scrolls sideways over a fixed
		// Y range.
		chart.setPanEnabled(true, false);
		chart.setZoomEnabled(false, false);
		chart.setZoomRate(1);
		chart.setShowGridX(true);
		chart.setYLabelsPadding(10);
		chart.setShowLegend(false);
		chart.setBackgroundColor(0x00FFFFFF);
		chart.setApplyBackgroundColor(false);
		chart.setMarginsColor(0x00FFFFFF);
		// Limits are xMin, xMax, yMin, yMax: panning stays within 0..24 on X and 0..105 on Y,
		// whatever axis range is passed in.
		chart.setPanLimits( new double[]{0,24,0,105});
		chart.setClickEnabled(true);
		chart.setXLabelsAngle(0);
		// Margins are top, left, bottom, right in pixels.
		chart.setMargins(new int[]{30,30,0,0});
		chart.setShowGridY(true);
	}

	/**
	 * 构造
	 * 
	 * @return
	 */
	public static XYMultipleSeriesRenderer buildLineRenderer()
	{
		// 图表渲染器
		XYMultipleSeriesRenderer multipleSeriesRenderer = new XYMultipleSeriesRenderer();
		XYSeriesRenderer rendererAddLine = new XYSeriesRenderer();
		rendererAddLine.setColor(Color.rgb(86, 71, 113));
		rendererAddLine.setLineWidth(3);
		rendererAddLine.setPointStyle(PointStyle.POINT);
		rendererAddLine.setFillPoints(true);
		rendererAddLine.setDisplayChartValues(true);
		rendererAddLine.setDisplayChartValuesDistance(10);
		rendererAddLine.setChartValuesTextAlign(Paint.Align.CENTER);
		rendererAddLine.setChartValuesTextSize(36);
		// Values drawn above each point use the shared two-decimal format, matching the toast
		// text.
		rendererAddLine.setChartValuesFormat(df);
		multipleSeriesRenderer.addSeriesRenderer(rendererAddLine); // 添加该组数据
		return multipleSeriesRenderer;
	}

	/**
	 * 设置图表事件
	 * 
	 * @param context
	 * @param chartView
	 */
	public static void setListener(final Context context,
			final GraphicalView chartView)
	{
		// 为图表设置click监听事件
		chartView.setOnClickListener(new android.view.View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// getCurrentSeriesAndPoint returns null when the tap did not land near a point, in
				// which case nothing is shown.
				SeriesSelection seriesSelection = chartView
						.getCurrentSeriesAndPoint();
				if (seriesSelection != null)
				{
					Toast.makeText(context,
							df.format(seriesSelection.getValue()) + "%",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 当图表被长按时触发
		chartView.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				SeriesSelection seriesSelection = chartView
						.getCurrentSeriesAndPoint();
				if (seriesSelection == null)
				{
					return false;
				}
				else
				{
					Toast.makeText(context,
							df.format(seriesSelection.getValue()) + "%",
							Toast.LENGTH_SHORT).show();
					return true;// 返回true会让click事件失效
				}
			}
		});
	}

	/**
	 * 柱状图样式设置
	 * 
	 * @param mBarChart
	 */
	public static void configChartAxis(BarChart mBarChart)
	{
		XAxis xAxis = mBarChart.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setTextColor(Color.GRAY);
		xAxis.setTextSize(8);
		xAxis.setDrawLabels(true);
		xAxis.setLabelsToSkip(0);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		mBarChart.setTouchEnabled(true);
		mBarChart.setPinchZoom(false);
		mBarChart.setExtraOffsets(0F, 0F, 0F, 0F);
		mBarChart.setNoDataTextDescription("");
		YAxis leftAxis = mBarChart.getAxisLeft();
		leftAxis.setTextColor(Color.GRAY);
		leftAxis.setLabelCount(6, false);
		leftAxis.setTextSize(8);
		leftAxis.setDrawGridLines(false);
		leftAxis.setStartAtZero(true);
		// No extra headroom, so the tallest bar reaches the top of the axis.
		leftAxis.setSpaceTop(0);
		YAxis rightAxis = mBarChart.getAxisRight();
		rightAxis.setEnabled(false);
		mBarChart.getAxisLeft().setPosition(
				YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		mBarChart.getLegend().setEnabled(false);
		mBarChart.setDragEnabled(true);
		mBarChart.setScaleEnabled(true);
		mBarChart.setDescription("");
		mBarChart.setDescriptionColor(Color.GRAY);
		mBarChart.setNoDataTextDescription("");
		mBarChart.setNoDataText("");

	}

	/**
	 * 设置高亮点
	 * 
	 * @param mBarChart
	 * @param pos
	 */
	public static void setChartHighlight(BarChart mBarChart, int pos)
	{
		// Returns early before any bars are set; otherwise pos must index an existing entry and
		// the first data set must hold stacked entries, or the lookups below throw.
		if (mBarChart.getData() == null)
			return;
		BarDataSet set = (BarDataSet) mBarChart.getBarData().getDataSets()
				.get(0);
		// First stack value of the entry at pos, e.g. stack [40, 60] gives 40; entrymax is the
		// set's maximum Y, say 100.
		float entrycount = set.getYVals().get(pos).getVals()[0];
		float entrymax = set.getYMax();
		// Stack index 1 is marked over entrycount..entrymax (40..100 in the example) in light
		// grey, then stack 0 over 0..entrycount (0..40) in purple; the colour is set on the set
		// before each highlightValue call.
		Highlight highlight = new Highlight(pos, 0, 1, new Range(entrycount,
				entrymax));
		((BarDataSet) mBarChart.getBarData().getDataSets().get(0))
				.setHighLightColor(Color.rgb(200, 200, 200));
		((BarDataSet) mBarChart.getBarData().getDataSets().get(0))
				.setHighLightAlpha(255);
		mBarChart.highlightValue(highlight);
		Highlight highlight_ = new Highlight(pos, 0, 0, new Range(0,
				entrycount));
		((BarDataSet) mBarChart.getBarData().getDataSets().get(0))
				.setHighLightColor(Color.rgb(86, 71, 113));
		((BarDataSet) mBarChart.getBarData().getDataSets().get(0))
				.setHighLightAlpha(255);
		mBarChart.highlightValue(highlight_);
		// Redraws so the new highlight shows without waiting for another layout pass.
		mBarChart.invalidate();
	}

	/**
	 * 柱状图单个数据属性
	 * 
	 * @return
	 */
	public static String[] getStackLabels()
	{
		// Order matches getChartColors: index 0 pairs with the grey normal colour and index 1 with
		// the light back colour.
		String[] stackLabels = new String[] {"最大值","临停收入",};

		return stackLabels;
	}
	/**
	 * 柱状图颜色
	 * @return
	 */
	public static int[] getChartColors()
	{
		int normal = getNormalColor();
		int rest = getBackColor();
		return new int[] { normal, rest};

	}
	public static int getNormalColor()
	{
		return Color.argb(200, 119, 119, 119);
	}
	public static int getBackColor()
	{
		return Color.argb(200, 247, 247, 247);
	}
	public static int getRestColor()
	{
		return Color.argb(200, 255, 154, 0);
	}
	public static int getHolidayColor()
	{
		return Color.argb(200, 255, 154, 0);
	}

	public static void barDataSetSetting(BarDataSet set)
	{
		set.setColors(getChartColors());
		set.setHighLightColor(Color.rgb(86, 71, 113));
		set.setHighLightAlpha(240);
		// Space between bars as a percentage of each bar slot.
		set.setBarSpacePercent(30f);
		set.setStackLabels(getStackLabels());
	}
}
