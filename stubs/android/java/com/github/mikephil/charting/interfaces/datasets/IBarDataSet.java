// Stand-in for MPAndroidChart's IBarDataSet (library not served): a set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    /** The share of each x slot, in percent, left empty beside the bars. */
    float getBarSpacePercent();
}
