/* Stand-in for MPAndroidChart's Highlight (not served by any registry): which bar, set and stack part (and value span) to highlight. */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;
    private final int stackIndex;
    private final Range range;

    /**
     * A null range highlights the whole bar.
     */
    public Highlight(int xIndex, int dataSetIndex, int stackIndex, Range range) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
        this.range = range;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }

    public Range getRange() {
        return range;
    }
}
