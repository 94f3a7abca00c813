// Stand-in for MPAndroidChart's BarEntry (library not served): the value of one bar at one x slot.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
