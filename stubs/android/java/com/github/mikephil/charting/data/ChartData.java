// Stand-in for MPAndroidChart's chart data base (library not served): the x labels and the data sets of one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<String> xVals;
    private final List<T> dataSets;
    private ValueFormatter valueFormatter;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<T>() : new ArrayList<>(dataSets);
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Null when none was set: the values are then drawn as they are. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Applies to the data sets already added. */
    public void setDrawValues(boolean enabled) {
        for (T dataSet : dataSets) {
            dataSet.setDrawValues(enabled);
        }
    }

    /** Applies to the data sets already added. */
    public void setValueTextSize(float sizeDp) {
        for (T dataSet : dataSets) {
            dataSet.setValueTextSize(sizeDp);
        }
    }

    /** Applies to the data sets already added. */
    public void setValueTextColor(int color) {
        for (T dataSet : dataSets) {
            dataSet.setValueTextColor(color);
        }
    }
}
