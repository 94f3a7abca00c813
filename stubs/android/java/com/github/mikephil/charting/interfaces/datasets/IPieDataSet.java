// Stand-in for MPAndroidChart's IPieDataSet (library not served): the slices of a pie.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet extends IDataSet<Entry> {
    /** The gap between slices, in dp. */
    float getSliceSpace();
}
