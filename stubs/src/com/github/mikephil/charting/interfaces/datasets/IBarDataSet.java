/* Stand-in for MPAndroidChart's bar data set interface (not served by any registry): what BarChart reads to draw a set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    List<BarEntry> getYVals();

    /** Colour of the index-th stack part, counting the parts of all bars in order. */
    int getColor(int index);

    float getYMin();

    float getYMax();

    float getBarSpacePercent();

    int getHighLightColor();

    int getHighLightAlpha();
}
