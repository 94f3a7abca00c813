// Stand-in for MPAndroidChart's ILineDataSet (library not served): the points of a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    /** In dp. */
    float getLineWidth();

    int getCircleColor();

    /** In dp. */
    float getCircleRadius();
}
