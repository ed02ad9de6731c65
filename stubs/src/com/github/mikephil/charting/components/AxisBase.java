/* Stand-in for MPAndroidChart's axis base (not served by any registry): the label colour, label size and grid switch BarChart draws an axis with. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {

    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private boolean drawGridLines = true;

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Label size in dp.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
