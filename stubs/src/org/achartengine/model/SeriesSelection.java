/* Stand-in for AChartEngine's SeriesSelection (not served by any registry): the point a touch picked. */
package org.achartengine.model;

public class SeriesSelection {

    private final double value;

    public SeriesSelection(double value) {
        this.value = value;
    }

    /** The y value of the picked point. */
    public double getValue() {
        return value;
    }
}
