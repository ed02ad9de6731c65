/* Stand-in for AChartEngine's SimpleSeriesRenderer (not served by any registry): colour and value-label style of one series. */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.text.NumberFormat;

public class SimpleSeriesRenderer {

    private int color = Color.BLUE;
    private boolean displayChartValues;
    private int displayChartValuesDistance = 10;
    private float chartValuesTextSize = 10f;
    private Paint.Align chartValuesTextAlign = Paint.Align.CENTER;
    private NumberFormat chartValuesFormat;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Whether each point's value is written beside it. */
    public void setDisplayChartValues(boolean display) {
        this.displayChartValues = display;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    /** Gap in px between a point and its value label above it. */
    public void setDisplayChartValuesDistance(int distance) {
        this.displayChartValuesDistance = distance;
    }

    public int getDisplayChartValuesDistance() {
        return displayChartValuesDistance;
    }

    /** Value label size in px. */
    public void setChartValuesTextSize(float size) {
        this.chartValuesTextSize = size;
    }

    public float getChartValuesTextSize() {
        return chartValuesTextSize;
    }

    public void setChartValuesTextAlign(Paint.Align align) {
        this.chartValuesTextAlign = align;
    }

    public Paint.Align getChartValuesTextAlign() {
        return chartValuesTextAlign;
    }

    public void setChartValuesFormat(NumberFormat format) {
        this.chartValuesFormat = format;
    }

    /** The value label text, by the format set or else the plain number. */
    public String formatValue(double value) {
        return chartValuesFormat != null ? chartValuesFormat.format(value) : String.valueOf(value);
    }
}
