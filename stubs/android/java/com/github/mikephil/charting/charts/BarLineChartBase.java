// Stand-in for MPAndroidChart's bar and line chart base (library not served): axes, a window of x slots scrolled by dragging, bars and lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws axes, bars and lines over a window of x slots that a sideways drag moves. Unlike the
 * library's chart, which can pinch-zoom, keep scrolling after a fling and highlight a tapped
 * value, this stub only pans while the finger drags.
 */
public abstract class BarLineChartBase extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawValueAboveBar = true;
    /** How many x slots the chart shows at once: all of them, within these bounds. */
    protected float visibleXMinimum = 0;
    protected float visibleXMaximum = Float.MAX_VALUE;
    /** The first x slot shown (dragging sideways moves it). */
    protected float xStart;
    private float lastTouchX;
    private float slotWidth;
    private float contentLeft;
    private float contentTop;
    private float contentBottom;
    private float yMin;
    private float yMax;
    private final Path path = new Path();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Whether bar values go above the bar's end or inside it. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    /** Draws the chart at once, without animating. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected abstract List<String> getXVals();

    /** Null when the chart has no bars. */
    public abstract BarData getBarData();

    /** Null when the chart has no line. */
    protected abstract LineData getLineData();

    protected boolean drawBarsFirst() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (slotWidth > 0) {
                    xStart -= (event.getX() - lastTouchX) / slotWidth;
                    lastTouchX = event.getX();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float yPixel(float value) {
        return contentBottom - (value - yMin) / (yMax - yMin) * (contentBottom - contentTop);
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData barData = getBarData();
        LineData lineData = getLineData();
        List<String> xVals = getXVals();
        int count = xVals.size();
        yMin = 0;
        yMax = 0;
        if (barData != null) {
            for (IBarDataSet dataSet : barData.getDataSets()) {
                for (BarEntry entry : dataSet.getYVals()) {
                    count = Math.max(count, entry.getXIndex() + 1);
                    yMin = Math.min(yMin, entry.getVal());
                    yMax = Math.max(yMax, entry.getVal());
                }
            }
        }
        if (lineData != null) {
            for (ILineDataSet dataSet : lineData.getDataSets()) {
                for (Entry entry : dataSet.getYVals()) {
                    count = Math.max(count, entry.getXIndex() + 1);
                    yMin = Math.min(yMin, entry.getVal());
                    yMax = Math.max(yMax, entry.getVal());
                }
            }
        }
        if (count == 0) {
            return;
        }
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
        yMax += (yMax - yMin) * axisLeft.getSpaceTop() / 100f;

        float labelHeight = dp(14);
        boolean topLabels = xAxis.isDrawLabelsEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        contentLeft = axisLeft.isEnabled() ? dp(36) : dp(8);
        float contentRight = getWidth() - (axisRight.isEnabled() ? dp(36) : dp(8));
        contentTop = dp(8) + (topLabels ? labelHeight : 0);
        contentBottom = getHeight() - dp(4) - (xAxis.isDrawLabelsEnabled() ? labelHeight : 0);
        float visible = Math.max(visibleXMinimum, Math.min(count, visibleXMaximum));
        slotWidth = (contentRight - contentLeft) / visible;
        xStart = Math.max(0, Math.min(xStart, count - visible));

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(dp(9));
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            int labels = Math.max(2, axis.getLabelCount());
            for (int i = 0; i < labels; i++) {
                float value = yMin + (yMax - yMin) * i / (labels - 1);
                float y = yPixel(value);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(contentLeft, y, contentRight, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(formatValue(null, Math.round(value * 10) / 10f),
                            axis == axisLeft ? contentLeft - dp(3) : contentRight + dp(3), y + dp(3), paint);
                }
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.DKGRAY);
            canvas.drawLine(contentLeft, contentBottom, contentRight, contentBottom, paint);
        }

        canvas.save();
        canvas.clipRect(contentLeft, 0, contentRight, getHeight());
        for (int i = 0; i < count; i++) {
            float slotLeft = contentLeft + (i - xStart) * slotWidth;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(slotLeft, contentTop, slotLeft, contentBottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled() && i < xVals.size() && xVals.get(i) != null) {
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(dp(9));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xVals.get(i), slotLeft + slotWidth / 2, contentBottom + labelHeight - dp(3), paint);
                if (topLabels) {
                    canvas.drawText(xVals.get(i), slotLeft + slotWidth / 2, contentTop - dp(3), paint);
                }
            }
        }
        if (drawBarsFirst()) {
            drawBars(canvas, barData);
            drawLines(canvas, lineData);
        } else {
            drawLines(canvas, lineData);
            drawBars(canvas, barData);
        }
        canvas.restore();
    }

    /** The sets of one BarData share each x slot side by side. */
    private void drawBars(Canvas canvas, BarData barData) {
        if (barData == null) {
            return;
        }
        List<IBarDataSet> dataSets = barData.getDataSets();
        for (int set = 0; set < dataSets.size(); set++) {
            IBarDataSet dataSet = dataSets.get(set);
            float space = slotWidth * dataSet.getBarSpacePercent() / 100f;
            float barWidth = (slotWidth - space) / dataSets.size();
            List<BarEntry> entries = dataSet.getYVals();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float left = contentLeft + (entry.getXIndex() - xStart) * slotWidth + space / 2 + set * barWidth;
                float top = yPixel(Math.max(0, entry.getVal()));
                float bottom = yPixel(Math.min(0, entry.getVal()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dataSet.getColor(i));
                canvas.drawRect(left, top, left + barWidth, bottom, paint);
                if (dataSet.isDrawValuesEnabled()) {
                    float y = drawValueAboveBar ? top - dp(2) : top + dp(dataSet.getValueTextSize()) + dp(2);
                    drawValueText(canvas, formatValue(barData.getValueFormatter(), entry.getVal()), left + barWidth / 2, y, dataSet);
                }
            }
        }
    }

    /** Each set's points, joined in their order, sit in the middle of their x slots. */
    private void drawLines(Canvas canvas, LineData lineData) {
        if (lineData == null) {
            return;
        }
        for (ILineDataSet dataSet : lineData.getDataSets()) {
            List<Entry> entries = dataSet.getYVals();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float x = contentLeft + (entries.get(i).getXIndex() - xStart + 0.5f) * slotWidth;
                float y = yPixel(entries.get(i).getVal());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(dataSet.getLineWidth()));
            paint.setColor(dataSet.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : entries) {
                float x = contentLeft + (entry.getXIndex() - xStart + 0.5f) * slotWidth;
                float y = yPixel(entry.getVal());
                paint.setColor(dataSet.getCircleColor());
                canvas.drawCircle(x, y, dp(dataSet.getCircleRadius()), paint);
                if (dataSet.isDrawValuesEnabled()) {
                    drawValueText(canvas, formatValue(lineData.getValueFormatter(), entry.getVal()), x,
                            y - dp(dataSet.getCircleRadius()) - dp(2), dataSet);
                }
            }
        }
    }
}
