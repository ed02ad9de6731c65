/* Stand-in for MPAndroidChart's Range (not served by any registry): a value span within a stacked bar. */
package com.github.mikephil.charting.highlight;

public class Range {

    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
