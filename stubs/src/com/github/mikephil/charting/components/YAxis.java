/* Stand-in for MPAndroidChart's YAxis (not served by any registry): the value range and label count of the chart's left axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        RIGHT
    }

    private boolean enabled = true;
    private int labelCount = 6;
    private boolean startAtZero = true;
    private float spaceTop = 10f;
    private Float axisMinValue;
    private Float axisMaxValue;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The count is always met exactly; force is accepted for the callers' sake.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /**
     * Room above the highest bar, in percent of the value range.
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaxValue = max;
    }

    /**
     * OUTSIDE_CHART, the only position offered, is where BarChart draws the labels.
     */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Lowest value shown, from the fixed minimum or else the data. */
    public float getAxisMinimum(float dataMin) {
        if (axisMinValue != null) {
            return axisMinValue;
        }
        return startAtZero ? Math.min(0f, dataMin) : dataMin;
    }

    /** Highest value shown, from the fixed maximum or else the data plus the top space. */
    public float getAxisMaximum(float dataMin, float dataMax) {
        if (axisMaxValue != null) {
            return axisMaxValue;
        }
        float min = getAxisMinimum(dataMin);
        return dataMax + (dataMax - min) * spaceTop / 100f;
    }
}
