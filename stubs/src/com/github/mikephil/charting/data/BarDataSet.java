/* Stand-in for MPAndroidChart's BarDataSet (not served by any registry): the bars of one set with their colours and highlight colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one set's bars along with their colours, highlight colour and alpha, bar spacing and value
 * bounds. Unlike MPAndroidChart, getColor gives gray on an empty colour list instead of failing,
 * and setStackLabels discards its labels.
 */
public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> yVals;
    private final String label;
    private List<Integer> colors = new ArrayList<Integer>();
    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public List<BarEntry> getYVals() {
        return yVals;
    }

    public void setColors(int[] colors) {
        List<Integer> list = new ArrayList<Integer>();
        for (int c : colors) {
            list.add(c);
        }
        this.colors = list;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public int getColor(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    /**
     * Share of each bar's slot left empty, in percent.
     */
    public void setBarSpacePercent(float percent) {
        this.barSpacePercent = percent;
    }

    @Override
    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    /**
     * Names of the stack parts; only a legend would show them, and BarChart draws none.
     */
    public void setStackLabels(String[] labels) {
    }

    @Override
    public float getYMin() {
        float min = 0f;
        for (BarEntry e : yVals) {
            min = Math.min(min, e.getVal());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = yVals.isEmpty() ? 0f : -Float.MAX_VALUE;
        for (BarEntry e : yVals) {
            max = Math.max(max, e.getVal());
        }
        return max;
    }

    @Override
    public String toString() {
        return "BarDataSet[" + label + ", " + yVals.size() + " bars]";
    }
}
