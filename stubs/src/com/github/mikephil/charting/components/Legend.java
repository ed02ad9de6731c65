/* Stand-in for MPAndroidChart's Legend (not served by any registry): BarChart draws no legend; the app only switches it off. */
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
