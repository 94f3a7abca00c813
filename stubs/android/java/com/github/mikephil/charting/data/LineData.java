// Stand-in for MPAndroidChart's LineData (library not served): line sets (their x labels come from the CombinedData).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super(null, null);
    }
}
