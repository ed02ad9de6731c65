/* Stand-in for MPAndroidChart's XAxis (not served by any registry): BarChart draws its labels under the bars. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean drawLabels = true;
    private int labelsToSkip;

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /**
     * Draws one label, then skips this many.
     */
    public void setLabelsToSkip(int count) {
        this.labelsToSkip = Math.max(0, count);
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }

    /**
     * BOTTOM, the only position offered, is where BarChart draws the labels.
     */
    public void setPosition(XAxisPosition position) {
    }
}
