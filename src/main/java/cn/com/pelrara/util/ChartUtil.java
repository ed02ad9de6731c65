/*
 * Configures charts from two libraries: achartengine renderers for bar and line graphs shown in a
 * GraphicalView, and MPAndroidChart BarChart axes, highlights and stacked data sets. On the
 * achartengine side, callers build a renderer with buildBarRenderer or buildLineRenderer, style it
 * with setChartSettings, and attach setListener to the resulting view. On the BarChart side,
 * configChartAxis styles the chart, barDataSetSetting styles a data set, and setChartHighlight
 * marks one bar once data is set. The shared two-decimal format df shapes both the line value
 * labels and the percentage toasts.
 */
package cn.com.pelrara.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;

import java.text.DecimalFormat;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartUtil {
    /**
     * The pattern always keeps two decimals and at least one integer digit, e.g. 0.5 becomes
     * "0.50" and 12.3 becomes "12.30".
     */
    private static DecimalFormat df=new DecimalFormat("######0.00");

    /**
     * Applies a fixed style to an achartengine renderer; only the titles, axis ranges, colors and
     * grid flag come from the caller, and everything else is set the same way each time.
     */
    public static void setChartSettings(XYMultipleSeriesRenderer renderer, String title,
                                   String xTitle, String yTitle, double xMin, double xMax,
                                   double yMin, double yMax, int axesColor, int labelsColor,boolean showGrid) {
        renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
        renderer.setXTitle(xTitle);
        renderer.setYTitle(yTitle);
        renderer.setChartTitle("");
        renderer.setXAxisMin(xMin);
        renderer.setXAxisMax(xMax);
        renderer.setYAxisMin(yMin);
        renderer.setYAxisMax(yMax);
        renderer.setAxesColor(axesColor);
        renderer.setLabelsColor(labelsColor);
        // With zero automatic X labels, X labels appear only if the caller adds custom text
        // labels, and their grid lines follow showGrid.
        renderer.setXLabels(0);
        renderer.setYLabels(10);
        renderer.setLabelsTextSize(22);//标签字体大小
        renderer.setShowCustomTextGrid(showGrid);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setXLabelsAlign(Paint.Align.CENTER);
        renderer.setShowLabels(true);
        // Panning is horizontal only and zoom is off in both directions, so the user scrolls along
        // X while Y stays at yMin..yMax.
        renderer.setPanEnabled(true,false);
        renderer.setZoomEnabled(false,false);
        renderer.setZoomRate(1.0f);
        renderer.setShowGridX(true);
        renderer.setYLabelsPadding(10);
        renderer.setShowLegend(false);
        // 全透明的白色
        renderer.setBackgroundColor(0x00FFFFFF);
        // Background painting is off and the margins are transparent too, so the view behind shows
        // through the whole chart area.
        renderer.setApplyBackgroundColor(false);
        renderer.setMarginsColor(0x00FFFFFF);
        // Panning is held within X 0 to 24 and Y 0 to 105, whatever ranges were passed in.
        renderer.setPanLimits(new double[] {0, 24, 0, 105});
        renderer.setClickEnabled(true);
        renderer.setXLabelsAngle(0f);
        renderer.setMargins(new int[]{30, 30, 0, 0});
        renderer.setShowGridY(true);
    }

    /**
     * Creates one series renderer per color, in array order; the first series never shows its
     * values and every later one does, e.g. two colors give an unlabeled series 0 and a labeled
     * series 1. An empty array yields a renderer with no series renderers.
     */
    public static XYMultipleSeriesRenderer buildBarRenderer( int[] colors) {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        renderer.setBarSpacing(1);
        int length = colors.length;
        for (int i = 0; i < length; i++) {
            SimpleSeriesRenderer r = new SimpleSeriesRenderer();
            r.setChartValuesTextAlign(Paint.Align.RIGHT);//文字对齐方式
            r.setChartValuesTextSize(22f);//文字的大小
            if (i == 0) {
                r.setDisplayChartValues(false);
            }else{
                r.setDisplayChartValues(true);
            }
            r.setColor(colors[i]);
            renderer.addSeriesRenderer(r);
        }
        return renderer;
    }

    /**
     * Builds a renderer for a single line series with a width-3 line, filled point markers, and
     * value labels 10 units above each point, formatted through df.
     */
    public static XYMultipleSeriesRenderer buildLineRenderer(){
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        XYSeriesRenderer xyRender = new XYSeriesRenderer();
        xyRender.setColor(Color.rgb(86,71,113));
        xyRender.setLineWidth(3);
        xyRender.setPointStyle(PointStyle.POINT);
        xyRender.setFillPoints(true);
        xyRender.setDisplayChartValues(true);
        xyRender.setDisplayChartValuesDistance(10);//折线顶部数值与坐标点的距离
        xyRender.setChartValuesTextAlign(Paint.Align.CENTER);
        xyRender.setChartValuesTextSize(36f);//文字的大小
        xyRender.setChartValuesFormat(df);//数值的格式


        renderer.addSeriesRenderer(xyRender);
        return renderer;
    }

    /**
     * Both a tap and a long press show the touched point's value as a short toast with two
     * decimals and a percent sign, e.g. 12.3 shows "12.30%".
     */
    public static void setListener(final Context context,final GraphicalView chartView){
        chartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeriesSelection seriesSelection=chartView.getCurrentSeriesAndPoint();
                // No toast appears when the touch did not land on a series point.
                if(seriesSelection!=null){
                    Toast.makeText(context,df.format(seriesSelection.getValue())+"%",Toast.LENGTH_SHORT).show();
                }
            }
        });
        chartView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SeriesSelection seriesSelection=chartView.getCurrentSeriesAndPoint();
                if(seriesSelection!=null){
                    Toast.makeText(context,df.format(seriesSelection.getValue())+"%",Toast.LENGTH_SHORT).show();
                    // The long press is consumed only when a point was found; returning false
                    // otherwise leaves it to other handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only the X axis label color changes; the left Y axis keeps its own color.
     */
    public static void setLabelColor(BarChart chart_bar,int labelColor){
        chart_bar.getXAxis().setTextColor(labelColor);

    }
    /**
     * Styles a BarChart in place: gray size-8 labels on a bottom X axis that shows every label,
     * and a single left Y axis starting at zero. It also removes grid lines, legend, description
     * and no-data text, and enables drag and scale gestures while pinch zoom stays off.
     */
    public static void configChartAxis(BarChart chart_bar){
        XAxis xAxis = chart_bar.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(8);
        xAxis.setDrawLabels(true);// 是否显示坐标标签
        xAxis.setLabelsToSkip(0);//不跳过任何标签
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 坐标轴位置在底部
        chart_bar.setTouchEnabled(true);// 启用触摸手势
        chart_bar.setPinchZoom(false);
        chart_bar.setExtraOffsets(0, 0, 0, 0);//调整需要显示的图表在整个图形布局的位置
        chart_bar.setNoDataTextDescription("");//设置没有数据的时候显示的文字

        // config y-axis and Hide right axis
        YAxis leftYAxis = chart_bar.getAxisLeft();
        leftYAxis.setTextColor(Color.GRAY);
        // Six labels are requested but not forced, so the library may pick a nearby count to keep
        // round steps.
        leftYAxis.setLabelCount(6, false);
        leftYAxis.setTextSize(8);// 坐标轴文字的大小
        leftYAxis.setDrawGridLines(false); //禁用网格坐标
        leftYAxis.setStartAtZero(true);
        leftYAxis.setSpaceTop(0); //设置顶部与最大值直接的距离值
        // With the right axis disabled, only the left axis carries values.
        chart_bar.getAxisRight().setEnabled(false);
        chart_bar.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//坐标号向外

        // hide legend
        Legend mLegend = chart_bar.getLegend();
        mLegend.setEnabled(false);

        chart_bar.setDragEnabled(true);// 是否可以拖拽
        chart_bar.setScaleEnabled(true);// 是否可以缩放

        chart_bar.setDescription("");// 设置右下角label描述
        chart_bar.setDescriptionColor(Color.GRAY);
        chart_bar.setNoDataTextDescription("");//设置没有数据的时候显示的文字
        chart_bar.setNoDataText("");
    }

    /**
     * Highlights the bar at entry index setIndex in the first data set as two stacked pieces.
     * Stack 0 covers 0..yvalue and stack 1 covers yvalue..yMax, where yvalue is the entry's first
     * stacked value. Nothing happens before data is set; setIndex must be a valid entry index, and
     * that entry must hold stacked values.
     */
    public static void setChartHighlight(BarChart chart_bar,int setIndex){
        if(chart_bar.getData()!=null) {
            BarDataSet dataSet = (BarDataSet) chart_bar.getBarData().getDataSets().get(0);
            // Example: with entry values {40, 60} and a data set maximum of 100, the highlights
            // cover 0..40 and 40..100.
            float yvalue = ((BarEntry) dataSet.getYVals().get(setIndex)).getVals()[0];
            float yMax=dataSet.getYMax();
            // The arguments are entry index setIndex, data set 0, stack index 1, and the value
            // range the highlight spans.
            Highlight  highlight2 = new Highlight(setIndex, 0, 1, new Range(yvalue, yMax));
            ((BarDataSet) chart_bar.getBarData().getDataSets().get(0)).setHighLightColor(Color.rgb(200,200,200));
            ((BarDataSet) chart_bar.getBarData().getDataSets().get(0)).setHighLightAlpha(255);
            // The highlight color is held by the data set, not by the highlight, so it is set to
            // light gray right before this call and to purple before the next one.
            chart_bar.highlightValue(highlight2);


            Highlight  highlight1 = new Highlight(setIndex, 0, 0, new Range(0,yvalue));
            ((BarDataSet) chart_bar.getBarData().getDataSets().get(0)).setHighLightColor(Color.rgb(86,71,113));
            ((BarDataSet) chart_bar.getBarData().getDataSets().get(0)).setHighLightAlpha(255);
            // This call marks stack 0 in purple; invalidate then redraws so the highlight shows at
            // once.
            chart_bar.highlightValue(highlight1);
            chart_bar.invalidate();
        }
    }

    /**
     * Labels follow stack index order, matching the two colors of getChartColors;
     * barDataSetSetting applies both together.
     */
    public static String[] getStackLabels() {
        return new String[]{"最大值", "临停收入"};
    }

    public static int[] getChartColors(){
        // Stack 0 uses the same gray as getNormalColor and stack 1 the same near-white as
        // getBackColor, both at alpha 200.
        int[] colors={Color.argb(200, 119, 119, 119),
                Color.argb(200,247,247,247)};
        return colors;
    }

    public static int getNormalColor(){
        return Color.argb(200, 119, 119, 119);
    }

    public static int getBackColor(){
        return Color.argb(200,247,247,247);
    }

    /**
     * Same orange as getHolidayColor.
     */
    public static int getRestColor(){
        return Color.argb(200,255,154,0);
    }

    public static int getHolidayColor(){
        return Color.argb(200,255,154,0);
    }

    /**
     * Styles a stacked BarDataSet with the two stack colors and their labels, and a purple
     * highlight at alpha 240.
     */
    public static void barDataSetSetting(BarDataSet dataSet ){
        dataSet.setColors(getChartColors());
        dataSet.setHighLightColor(Color.rgb(86, 71, 113));
        dataSet.setHighLightAlpha(240);
        dataSet.setBarSpacePercent(30);// 设置条形之间的间距百分比
        dataSet.setStackLabels(getStackLabels());
    }
}
