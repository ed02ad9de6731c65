/* Stand-in for MPAndroidChart's BarChart (not served by any registry): draws the stacked bars, x labels
   and left axis it is given, scrolls sideways when zoomed in, and reports a tapped bar to its listener. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A View that draws stacked bars, the left axis labels, grid lines, x labels and description
 * inside a plot area that onDraw works out, clipping the bars to that area. The only zoom is
 * horizontal: zoomX decides how many x slots show, and firstSlot, always clamped, is where the
 * visible window starts. Dragging, centerViewToAnimated and setData all move or re-clamp that
 * window. A tap selects the first bar found at the tapped x slot, highlights it and tells the
 * listener. Unlike MPAndroidChart's BarChart, this stub does not scale by gesture, never zooms
 * vertically, and never draws the right axis or the legend.
 */
public class BarChart extends View {

    private static final int GRID_COLOR = Color.rgb(220, 220, 220);

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend only holds its settings in this stub, because onDraw never paints it.
     * MPAndroidChart draws a legend unless it is switched off.
     */
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("#,##0.#");
    /** The plot area, set by onDraw. */
    private final RectF content = new RectF();
    /** Highlights shown, each with the colour (alpha included) its set had when it was set. */
    private final List<Highlight> highlights = new ArrayList<Highlight>();
    private final List<Integer> highlightColors = new ArrayList<Integer>();
    private final float density;
    private final int touchSlop;

    private BarData data;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private String description = "";
    private int descriptionColor = Color.BLACK;
    private String noDataText = "";
    private String noDataTextDescription = "";
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    /** Horizontal zoom and the first visible x slot (one slot per x index). */
    private float zoomX = 1f;
    private float firstSlot;
    private ValueAnimator centerAnimator;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The chart draws the left axis only; the app switches this one off.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Pinch zoom is not offered; the app switches it off.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Zooming by gesture is not offered; zoom() sets the scale.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * Extra room around the chart, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    public void setDescriptionColor(int color) {
        this.descriptionColor = color;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text == null ? "" : text;
        invalidate();
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text == null ? "" : text;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        firstSlot = clampSlot(firstSlot);
        invalidate();
    }

    /**
     * Drops the data and the highlights.
     */
    public void clear() {
        data = null;
        highlights.clear();
        highlightColors.clear();
        invalidate();
    }

    /**
     * Undoes every zoom and scroll.
     */
    public void fitScreen() {
        zoomX = 1f;
        firstSlot = 0f;
        invalidate();
    }

    /**
     * Multiplies the horizontal zoom by scaleX, keeping the left edge; the chart does not zoom
     * vertically.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // This stub ignores scaleY, x and y. MPAndroidChart's zoom scales both axes around the
        // point (x, y).
        zoomX = Math.max(1f, zoomX * scaleX);
        firstSlot = clampSlot(firstSlot);
        invalidate();
    }

    /**
     * Scrolls, over duration ms, so that the bar at xIndex is in the middle (as far as the ends
     * allow). The chart does not scroll vertically, so yValue and axis play no part.
     */
    public void centerViewToAnimated(float xIndex, float yValue, YAxis.AxisDependency axis, long duration) {
        // This stub ignores yValue and axis. MPAndroidChart also moves the view vertically so that
        // yValue is centred.
        float target = clampSlot(xIndex + 0.5f - visibleSlots() / 2f);
        if (centerAnimator != null) {
            centerAnimator.cancel();
        }
        centerAnimator = ValueAnimator.ofFloat(firstSlot, target);
        centerAnimator.setDuration(duration);
        centerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                firstSlot = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        centerAnimator.start();
    }

    /**
     * Highlights a bar, or the value span of it the highlight's range gives, in its set's current
     * highlight colour. Highlights of other bars, or of the same set and stack part, are dropped,
     * so several spans of one bar can show together. Null drops all.
     */
    public void highlightValue(Highlight h) {
        // This stub can keep several highlights on one bar. MPAndroidChart's highlightValue
        // replaces the whole highlight list with h, or empties it on null.
        for (int i = highlights.size() - 1; i >= 0; i--) {
            Highlight old = highlights.get(i);
            if (h == null || old.getXIndex() != h.getXIndex()
                    || (old.getDataSetIndex() == h.getDataSetIndex() && old.getStackIndex() == h.getStackIndex())) {
                highlights.remove(i);
                highlightColors.remove(i);
            }
        }
        if (h != null && data != null && h.getDataSetIndex() < data.getDataSets().size()) {
            IBarDataSet set = data.getDataSets().get(h.getDataSetIndex());
            highlights.add(h);
            highlightColors.add((set.getHighLightAlpha() << 24) | (set.getHighLightColor() & 0xFFFFFF));
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (centerAnimator != null) {
            centerAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return value * density;
    }

    private int slotCount() {
        if (data == null) {
            return 0;
        }
        int count = data.getXVals() == null ? 0 : data.getXVals().size();
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }

    private float visibleSlots() {
        return Math.max(1f, slotCount() / zoomX);
    }

    private float clampSlot(float slot) {
        return Math.max(0f, Math.min(slot, slotCount() - visibleSlots()));
    }

    private float slotWidth() {
        return content.width() / visibleSlots();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(12));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16), paint);
            return;
        }
        float dataMin = 0f;
        float dataMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            dataMin = Math.min(dataMin, set.getYMin());
            dataMax = Math.max(dataMax, set.getYMax());
        }
        float yMin = axisLeft.getAxisMinimum(dataMin);
        float yMax = axisLeft.getAxisMaximum(dataMin, dataMax);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        int labelCount = axisLeft.getLabelCount();

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = 0f;
        if (axisLeft.isEnabled()) {
            for (int k = 0; k < labelCount; k++) {
                labelWidth = Math.max(labelWidth, paint.measureText(format.format(yMin + (yMax - yMin) * k / (labelCount - 1))));
            }
            labelWidth += dp(6);
        }
        float xLabelHeight = xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) + dp(6) : 0f;
        content.set(dp(extraLeft) + labelWidth + dp(2), dp(extraTop) + dp(8),
                getWidth() - dp(extraRight) - dp(8), getHeight() - dp(extraBottom) - xLabelHeight);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        // left axis labels and horizontal grid
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int k = 0; k < labelCount; k++) {
            float value = yMin + (yMax - yMin) * k / (labelCount - 1);
            float py = yToPx(value, yMin, yMax);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_COLOR);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(format.format(value), content.left - dp(4), py + paint.getTextSize() / 3f, paint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }

        float slotW = slotWidth();
        int first = (int) Math.floor(firstSlot);
        int last = (int) Math.ceil(firstSlot + visibleSlots());

        // bars, highlights and values
        canvas.save();
        canvas.clipRect(content);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(GRID_COLOR);
            for (int i = first; i <= last; i++) {
                float px = content.left + (i - firstSlot) * slotW;
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
        }
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            float space = slotW * set.getBarSpacePercent() / 100f;
            List<BarEntry> entries = set.getYVals();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                if (e.getXIndex() < first || e.getXIndex() > last) {
                    continue;
                }
                float left = content.left + (e.getXIndex() - firstSlot) * slotW + space / 2f;
                float right = left + slotW - space;
                float[] parts = e.getVals();
                float base = 0f;
                for (int p = 0; p < parts.length; p++) {
                    paint.setColor(set.getColor(j * parts.length + p));
                    canvas.drawRect(left, yToPx(base + parts[p], yMin, yMax), right, yToPx(base, yMin, yMax), paint);
                    base += parts[p];
                }
                for (int i = 0; i < highlights.size(); i++) {
                    Highlight h = highlights.get(i);
                    if (h.getXIndex() != e.getXIndex() || h.getDataSetIndex() != s) {
                        continue;
                    }
                    Range range = h.getRange();
                    paint.setColor(highlightColors.get(i));
                    canvas.drawRect(left, yToPx(range == null ? e.getVal() : range.to, yMin, yMax),
                            right, yToPx(range == null ? 0f : range.from, yMin, yMax), paint);
                }
                if (data.isDrawValuesEnabled() && parts.length > 0) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(dp(8));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(format.format(parts[0]), (left + right) / 2f, yToPx(parts[0], yMin, yMax) - dp(2), paint);
                }
            }
        }
        canvas.restore();

        // x labels
        if (xAxis.isDrawLabelsEnabled() && data.getXVals() != null) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = Math.max(0, first); i <= last && i < data.getXVals().size(); i++) {
                float cx = content.left + (i - firstSlot + 0.5f) * slotW;
                if (i % (xAxis.getLabelsToSkip() + 1) != 0 || cx < content.left || cx > content.right) {
                    continue;
                }
                canvas.drawText(data.getXVals().get(i), cx, content.bottom + dp(3) + paint.getTextSize(), paint);
            }
        }
        if (description.length() > 0) {
            paint.setColor(descriptionColor);
            paint.setTextSize(dp(9));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - dp(extraRight) - dp(4), getHeight() - dp(extraBottom) - dp(4), paint);
        }
    }

    private float yToPx(float value, float yMin, float yMax) {
        return content.bottom - (value - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                if (centerAnimator != null) {
                    centerAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dragEnabled && zoomX > 1f && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && slotWidth() > 0) {
                    firstSlot = clampSlot(firstSlot - (event.getX() - lastX) / slotWidth());
                    invalidate();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger after a drag stops the scroll at once in this stub.
                // MPAndroidChart can keep scrolling with deceleration after a drag ends.
                if (!dragging && Math.abs(event.getX() - downX) <= touchSlop) {
                    tap(event.getX(), event.getY());
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return true;
    }

    /** Selects the bar under (x, y), or nothing. */
    private void tap(float x, float y) {
        if (content.contains(x, y) && slotWidth() > 0) {
            int xIndex = (int) Math.floor((x - content.left) / slotWidth() + firstSlot);
            List<IBarDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (BarEntry e : sets.get(s).getYVals()) {
                    if (e.getXIndex() == xIndex) {
                        Highlight h = new Highlight(xIndex, s, -1, null);
                        highlightValue(h);
                        if (listener != null) {
                            listener.onValueSelected(e, s, h);
                        }
                        return;
                    }
                }
            }
        }
        highlightValue(null);
        if (listener != null) {
            listener.onNothingSelected();
        }
    }
}
