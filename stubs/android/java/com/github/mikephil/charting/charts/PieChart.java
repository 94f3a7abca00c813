// Stand-in for MPAndroidChart's PieChart (library not served): draws its slices with their labels and percentages.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieChart extends Chart {
    private PieData data;
    private boolean drawSliceText = true;
    private Highlight[] highlighted;
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Removes the data: the chart then says it has none. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Whether each slice shows its x label. */
    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
        invalidate();
    }

    /** Kept only: the stand-in draws no highlighted slice. Null clears the highlights. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
    }

    /** Draws the chart at once, without animating. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** The stand-in has no gallery to save to. */
    public boolean saveToGallery(String fileName, int quality) {
        return false;
    }

    private float total() {
        float total = 0;
        for (Entry entry : data.getDataSets().get(0).getYVals()) {
            total += Math.max(0, entry.getVal());
        }
        return total;
    }

    /** A pie with nothing to share out (every value 0) counts as empty. */
    @Override
    protected boolean hasData() {
        return data != null && !data.getDataSets().isEmpty() && total() > 0;
    }

    /** Slices go clockwise from the top; a slice's value is drawn as its share of the whole, in percent. */
    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet dataSet = data.getDataSets().get(0);
        List<Entry> entries = dataSet.getYVals();
        List<String> labels = data.getXVals();
        float total = total();
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(4);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0, entries.get(i).getVal()) / total * 360f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (dataSet.getSliceSpace() > 0) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(dp(dataSet.getSliceSpace()));
            for (int i = 0; i < entries.size(); i++) {
                double radians = Math.toRadians(angle);
                canvas.drawLine(centerX, centerY, centerX + radius * (float) Math.cos(radians),
                        centerY + radius * (float) Math.sin(radians), paint);
                angle += Math.max(0, entries.get(i).getVal()) / total * 360f;
            }
        }

        for (int i = 0; i < entries.size(); i++) {
            float value = Math.max(0, entries.get(i).getVal());
            float sweep = value / total * 360f;
            if (value > 0) {
                double radians = Math.toRadians(angle + sweep / 2);
                float x = centerX + radius * 0.6f * (float) Math.cos(radians);
                float y = centerY + radius * 0.6f * (float) Math.sin(radians);
                if (drawSliceText && i < labels.size() && labels.get(i) != null) {
                    drawValueText(canvas, labels.get(i), x, y, dataSet);
                    y += dp(dataSet.getValueTextSize()) * 1.2f;
                }
                if (dataSet.isDrawValuesEnabled()) {
                    drawValueText(canvas, formatValue(data.getValueFormatter(), value / total * 100f), x, y, dataSet);
                }
            }
            angle += sweep;
        }
    }
}
