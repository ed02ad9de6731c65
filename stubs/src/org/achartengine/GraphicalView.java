/* Stand-in for AChartEngine's GraphicalView (not served by any registry): draws the line chart of its
   dataset as its renderer styles it, pans within the pan limits, and tells which point a touch picked. */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("#.##");
    /** The plot area, set by onDraw. */
    private final RectF plot = new RectF();
    private final float density;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    /**
     * Takes the dataset and renderer directly and is package-private, whereas AChartEngine's
     * public constructor takes a chart object that already holds them.
     */
    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The point nearest the last touch, if one lies within 24 dp of it; else null.
     */
    public SeriesSelection getCurrentSeriesAndPoint() {
        SeriesSelection best = null;
        double bestDistance = 24 * density;
        for (XYSeries series : dataset.getSeries()) {
            for (int i = 0; i < series.getItemCount(); i++) {
                double d = Math.hypot(xToPx(series.getX(i)) - lastX, yToPx(series.getY(i)) - lastY);
                if (d <= bestDistance) {
                    bestDistance = d;
                    // Only the y value goes into the selection; AChartEngine's selection also
                    // carries the series index, point index and x value.
                    best = new SeriesSelection(series.getY(i));
                }
            }
        }
        return best;
    }

    private float xToPx(double x) {
        return (float) (plot.left + (x - renderer.getXAxisMin())
                / (renderer.getXAxisMax() - renderer.getXAxisMin()) * plot.width());
    }

    private float yToPx(double y) {
        return (float) (plot.bottom - (y - renderer.getYAxisMin())
                / (renderer.getYAxisMax() - renderer.getYAxisMin()) * plot.height());
    }

    /** A round step that splits range into about count parts. */
    private static double niceStep(double range, int count) {
        double raw = range / Math.max(1, count);
        if (raw <= 0) {
            return 1;
        }
        double pow = Math.pow(10, Math.floor(Math.log10(raw)));
        double best = pow;
        for (double m : new double[]{2, 5, 10}) {
            if (Math.abs(m * pow - raw) < Math.abs(best - raw)) {
                best = m * pow;
            }
        }
        return best;
    }

    /**
     * Draws only a line chart and never a legend, unlike AChartEngine, which draws a legend when
     * the renderer asks for one and can draw other chart types.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        XYMultipleSeriesRenderer r = renderer;
        if (r.getXAxisMax() <= r.getXAxisMin() || r.getYAxisMax() <= r.getYAxisMin()) {
            return;
        }
        if (r.isApplyBackgroundColor()) {
            canvas.drawColor(r.getBackgroundColor());
        }
        float textSize = r.getLabelsTextSize();
        paint.setTextSize(textSize);
        double yStep = niceStep(r.getYAxisMax() - r.getYAxisMin(), r.getYLabels());
        double yFirst = Math.ceil(r.getYAxisMin() / yStep) * yStep;

        float labelWidth = 0;
        if (r.isShowLabels()) {
            for (double v = yFirst; v <= r.getYAxisMax() + 1e-9; v += yStep) {
                labelWidth = Math.max(labelWidth, paint.measureText(labelFormat.format(v)));
            }
            labelWidth += r.getYLabelsPadding();
        }
        int[] m = r.getMargins();
        float titleRoom = textSize * 1.5f;
        float left = Math.max(m[1], labelWidth + 2) + (r.getYTitle().isEmpty() ? 0 : titleRoom);
        float top = m[0] + textSize / 2 + (r.getChartTitle().isEmpty() ? 0 : titleRoom);
        float bottom = getHeight() - m[2] - (r.isShowLabels() ? titleRoom : 0) - (r.getXTitle().isEmpty() ? 0 : titleRoom);
        plot.set(left, top, getWidth() - m[3], bottom);
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (Color.alpha(r.getMarginsColor()) != 0) {
            paint.setColor(r.getMarginsColor());
            canvas.drawRect(0, 0, getWidth(), plot.top, paint);
            canvas.drawRect(0, plot.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, plot.top, plot.left, plot.bottom, paint);
            canvas.drawRect(plot.right, plot.top, getWidth(), plot.bottom, paint);
        }

        // y labels and horizontal grid
        for (double v = yFirst; v <= r.getYAxisMax() + 1e-9; v += yStep) {
            float py = yToPx(v);
            if (r.isShowGridX()) {
                paint.setColor(r.getAxesColor());
                canvas.drawLine(plot.left, py, plot.right, py, paint);
            }
            if (r.isShowLabels()) {
                paint.setColor(r.getLabelsColor());
                paint.setTextAlign(r.getYLabelsAlign());
                canvas.drawText(labelFormat.format(v), plot.left - r.getYLabelsPadding(), py + textSize / 3, paint);
            }
        }
        // numeric x labels, then text x labels, with their vertical grid
        if (r.getXLabels() > 0) {
            double xStep = niceStep(r.getXAxisMax() - r.getXAxisMin(), r.getXLabels());
            for (double v = Math.ceil(r.getXAxisMin() / xStep) * xStep; v <= r.getXAxisMax() + 1e-9; v += xStep) {
                drawXLabel(canvas, xToPx(v), labelFormat.format(v), r.isShowGridY());
            }
        }
        for (Map.Entry<Double, String> label : r.getXTextLabels().entrySet()) {
            if (label.getKey() >= r.getXAxisMin() && label.getKey() <= r.getXAxisMax()) {
                drawXLabel(canvas, xToPx(label.getKey()), label.getValue(), r.isShowCustomTextGrid());
            }
        }
        paint.setColor(r.getAxesColor());
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);

        // lines, points and values
        List<XYSeries> seriesList = dataset.getSeries();
        List<SimpleSeriesRenderer> styles = r.getSeriesRenderers();
        for (int s = 0; s < seriesList.size() && !styles.isEmpty(); s++) {
            XYSeries series = seriesList.get(s);
            SimpleSeriesRenderer style = styles.get(s % styles.size());
            XYSeriesRenderer line = style instanceof XYSeriesRenderer ? (XYSeriesRenderer) style : null;
            canvas.save();
            canvas.clipRect(plot.left, 0, plot.right, getHeight());
            Path path = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                if (i == 0) {
                    path.moveTo(xToPx(series.getX(i)), yToPx(series.getY(i)));
                } else {
                    path.lineTo(xToPx(series.getX(i)), yToPx(series.getY(i)));
                }
            }
            paint.setColor(style.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line != null ? line.getLineWidth() : 1f);
            canvas.drawPath(path, paint);
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = xToPx(series.getX(i));
                float py = yToPx(series.getY(i));
                if (line != null && line.getPointStyle() == PointStyle.POINT) {
                    paint.setStyle(line.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawCircle(px, py, Math.max(2f, line.getLineWidth()), paint);
                }
                if (style.isDisplayChartValues()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextSize(style.getChartValuesTextSize());
                    paint.setTextAlign(style.getChartValuesTextAlign());
                    canvas.drawText(style.formatValue(series.getY(i)), px, py - style.getDisplayChartValuesDistance(), paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            canvas.restore();
        }

        // titles
        paint.setColor(r.getLabelsColor());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (!r.getChartTitle().isEmpty()) {
            canvas.drawText(r.getChartTitle(), getWidth() / 2f, m[0] + textSize, paint);
        }
        if (!r.getXTitle().isEmpty()) {
            canvas.drawText(r.getXTitle(), plot.centerX(), getHeight() - m[2] - textSize / 3, paint);
        }
        if (!r.getYTitle().isEmpty()) {
            canvas.save();
            canvas.rotate(-90, m[1] + textSize, plot.centerY());
            canvas.drawText(r.getYTitle(), m[1] + textSize, plot.centerY(), paint);
            canvas.restore();
        }
    }

    private void drawXLabel(Canvas canvas, float px, String text, boolean grid) {
        if (grid) {
            paint.setColor(renderer.getAxesColor());
            canvas.drawLine(px, plot.top, px, plot.bottom, paint);
        }
        if (renderer.isShowLabels()) {
            float py = plot.bottom + renderer.getLabelsTextSize() * 4 / 3;
            paint.setColor(renderer.getLabelsColor());
            paint.setTextAlign(renderer.getXLabelsAlign());
            canvas.save();
            canvas.rotate(renderer.getXLabelsAngle(), px, py);
            canvas.drawText(text, px, py, paint);
            canvas.restore();
        }
    }

    /**
     * Handles only one-finger panning and taps. AChartEngine also zooms on a two-finger pinch when
     * the renderer allows zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean click = renderer.isClickEnabled();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ((renderer.isPanXEnabled() && Math.abs(event.getX() - downX) > touchSlop)
                        || (renderer.isPanYEnabled() && Math.abs(event.getY() - downY) > touchSlop))) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (click) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    pan(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
        }
        if (click) {
            super.onTouchEvent(event);
        }
        return true;
    }

    /** Moves the shown range by a finger move of (dx, dy) px, kept within the pan limits. */
    private void pan(float dx, float dy) {
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        double[] limits = renderer.getPanLimits();
        if (renderer.isPanXEnabled()) {
            double min = renderer.getXAxisMin();
            double width = renderer.getXAxisMax() - min;
            min -= dx / plot.width() * width;
            if (limits != null) {
                min = Math.max(limits[0], Math.min(min, limits[1] - width));
            }
            renderer.setXAxisMin(min);
            renderer.setXAxisMax(min + width);
        }
        if (renderer.isPanYEnabled()) {
            double min = renderer.getYAxisMin();
            double height = renderer.getYAxisMax() - min;
            min += dy / plot.height() * height;
            if (limits != null) {
                min = Math.max(limits[2], Math.min(min, limits[3] - height));
            }
            renderer.setYAxisMin(min);
            renderer.setYAxisMax(min + height);
        }
        invalidate();
    }
}
