// Stand-in for MPAndroidChart's BarChart (library not served): bars per x label, a few slots at a time.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class BarChart extends BarLineChartBase {
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** At most this many x slots are shown at once; the rest are reached by dragging. */
    public void setVisibleXRangeMaximum(float maximum) {
        visibleXMaximum = maximum;
        invalidate();
    }

    /** Scrolls so that this x slot is the first shown. */
    public void moveViewToX(float xIndex) {
        xStart = xIndex;
        invalidate();
    }

    /** Undoes any scrolling (the stand-in does not zoom). */
    public void fitScreen() {
        xStart = 0;
        invalidate();
    }

    @Override
    protected boolean hasData() {
        return data != null;
    }

    @Override
    protected List<String> getXVals() {
        return data.getXVals();
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    @Override
    protected LineData getLineData() {
        return null;
    }
}
