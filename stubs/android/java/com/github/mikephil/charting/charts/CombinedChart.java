// Stand-in for MPAndroidChart's CombinedChart (library not served): bars and a line over the same x labels, in the given draw order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

import java.util.Arrays;
import java.util.List;

public class CombinedChart extends BarLineChartBase {
    public enum DrawOrder {
        BAR, BUBBLE, CANDLE, LINE, SCATTER
    }

    private CombinedData data;
    private DrawOrder[] drawOrder = DrawOrder.values();
    private boolean drawBarShadow;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The kinds drawn first come first (the stand-in draws bars and lines only). */
    public void setDrawOrder(DrawOrder[] drawOrder) {
        this.drawOrder = drawOrder;
        invalidate();
    }

    /** Kept only: the stand-in draws no shadow behind the bars. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Kept only: the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Kept only: the stand-in draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data: the chart then says it has none. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Between minimum and maximum x slots are shown at once; the rest are reached by dragging. */
    public void setVisibleXRange(float minimum, float maximum) {
        visibleXMinimum = minimum;
        visibleXMaximum = maximum;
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
        return data.getBarData();
    }

    @Override
    protected LineData getLineData() {
        return data.getLineData();
    }

    @Override
    protected boolean drawBarsFirst() {
        List<DrawOrder> order = Arrays.asList(drawOrder);
        return order.indexOf(DrawOrder.BAR) <= order.indexOf(DrawOrder.LINE);
    }
}
