/*
 * Draws a wagon wheel background and eight percentage labels over it, one for each field region.
 * The background is stretched to the size given by setSize, and each label position is kept in a
 * 322 by 295 base space and passed to Utility.axisChangeCalc with that size. Labels come from
 * pctData in a fixed order that runs clockwise around the image, starting just right of top
 * centre. No method here calls invalidate, so the caller redraws after changing the data or the
 * size.
 */
package com.ralnolor.apttten.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Ground;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class SectorView extends View {
    public final static float BASE_WIDTH = 322f;
    public final static float BASE_HEIGHT = 295f;
    /**
     * Anchor for most of the x constants below, which are chained from it: third man 80, square
     * leg and mid wicket 230, point 40, covers 35, long off 90, long on 175.
     */
    public final static float BASE_FINE_LEG_X = 180f;
    float width = 0;
    float height = 0;
    List<Float> pctData = new ArrayList<>();
    List<Ground> sectorDetailList = new ArrayList<>();
    public final static float BASE_THIRD_MAN_X = BASE_FINE_LEG_X - 100f;
    public final static float BASE_THIRD_MAN_Y = 40f;
    public final static float BASE_FINE_LEG_Y = 40f;

    public final static float BASE_SQUARE_LEG_L_X = BASE_FINE_LEG_X - 55f;
    public final static float BASE_SQUARE_LEG_X = BASE_FINE_LEG_X + 50f;
    public final static float BASE_SQUARE_LEG_Y = 100f;
    public final static float BASE_MID_WICKET_X = BASE_SQUARE_LEG_X;
    public final static float BASE_MID_WICKET_Y = 160f;
    public final static float BASE_POINT_X = BASE_MID_WICKET_X - 190f;
    public final static float BASE_POINT_Y = 95f;
    public final static float BASE_COVERS_X = BASE_POINT_X - 5f;
    public final static float BASE_COVERS_Y = 160f;
    public final static float BASE_LONG_OFF_X = BASE_COVERS_X + 55f;
    public final static float BASE_LONG_OFF_Y = 230f;
    public final static float BASE_LONG_ON_X = BASE_LONG_OFF_X + 85f;
    public final static float BASE_LONG_ON_Y = 230f;
    public final static float BASE_L_PCT_Y = 260f;

    /**
     * Label y values sit 30 below each region's y, for example fine leg 40 + 30 = 70 and square
     * leg 100 + 30 = 130; the _BALL_Y values sit 15 below.
     */
    public final static float BASE_THIRD_MAN_PCT_Y = BASE_THIRD_MAN_Y + 30f;
    public final static float BASE_FINE_LEG_PCT_Y = BASE_FINE_LEG_Y + 30f;
    public final static float BASE_THIRD_LEFT_X = BASE_THIRD_MAN_X + 2f;
    public final static float BASE_SQUARE_LEG_PCT_Y = BASE_SQUARE_LEG_Y + 30f;
    public final static float BASE_SQUARE_LEG_L_PCT_Y = BASE_SQUARE_LEG_PCT_Y + 102f;

    public final static float BASE_MID_WICKET_PCT_Y = BASE_MID_WICKET_Y + 30f;
    public final static float BASE_MID_WICKET_PCT_L_Y = BASE_MID_WICKET_Y + 30f;
    public final static float BASE_POINT_PCT_Y = BASE_POINT_Y + 29f;
    public final static float BASE_COVERS_PCT_Y = BASE_COVERS_Y + 30f;
    public final static float BASE_LONG_ON_LEFT_X = 92f;
    public final static float BASE_LONG_ON_L_X = 90f;
    public final static float BASE_LONG_ON_PCT_Y = BASE_LONG_ON_Y + 30f;
    public final static float BASE_LONG_ON_BALL_Y = BASE_LONG_ON_Y + 15f;
    public final static float BASE_THIRD_MAN_BALL_Y = BASE_THIRD_MAN_Y + 15f;
    public final static float BASE_FINE_LEG_BALL_Y = BASE_FINE_LEG_Y + 15f;
    public final static float BASE_SQUARE_LEG_BALL_Y = BASE_SQUARE_LEG_Y + 15;
    public final static float BASE_COVERS_BALL_Y = BASE_COVERS_Y + 15f;
    public final static float BASE_LONG_OFF_PCT_Y = BASE_LONG_OFF_Y + 30f;
    public final static float BASE_LONG_OFF_BALL_Y = BASE_LONG_OFF_Y + 15f;
    public final static float BASE_POINT_BALL_Y = BASE_POINT_Y + 15f;
    public final static float BASE_MID_WICKET_BALL_Y = BASE_MID_WICKET_Y + 15f;

    public SectorView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable mDrawable = getResources().getDrawable(R.drawable.wagonwheel);
        mDrawable.setBounds(0, 0, (int) width, (int) height);
        mDrawable.draw(canvas);
        // One white Paint serves all labels; its text size comes from a dimension resource, which
        // getDimension returns in pixels for the current display.
        Paint paint = new Paint();

        paint.setColor(Color.WHITE);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.default_txtsize_12sp));
        // With fewer than 8 values only the background is drawn; values past index 7 are ignored.
        if (pctData.size() >= 8) {
            // Index 0 goes at base (180, 70); drawText puts the left end of the text at x and its
            // baseline at y.
            canvas.drawText(getFloatData(pctData.get(0)), Utility.axisChangeCalc(BASE_FINE_LEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FINE_LEG_PCT_Y, BASE_HEIGHT, height), paint);

            // Index 1 goes at (232, 130); 232 here, and 260 and 92 below, are base-space literals
            // just like the constants.
            canvas.drawText(getFloatData(pctData.get(1)), Utility.axisChangeCalc(232f, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_SQUARE_LEG_PCT_Y, BASE_HEIGHT, height), paint);

            canvas.drawText(getFloatData(pctData.get(2)), Utility.axisChangeCalc(BASE_SQUARE_LEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_MID_WICKET_PCT_Y, BASE_HEIGHT, height), paint);

            // Index 3 at (175, 260) and index 4 at (92, 260) share the bottom row.
            canvas.drawText(getFloatData(pctData.get(3)), Utility.axisChangeCalc(BASE_LONG_ON_X, BASE_WIDTH, width), Utility.axisChangeCalc(260, BASE_HEIGHT, height), paint);

            canvas.drawText(getFloatData(pctData.get(4)), Utility.axisChangeCalc(92, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_L_PCT_Y, BASE_HEIGHT, height), paint);

            // Index 5 at (35, 190) uses the mid wicket label y, so it lines up across the image
            // with index 2.
            canvas.drawText(getFloatData(pctData.get(5)), Utility.axisChangeCalc(BASE_COVERS_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_MID_WICKET_PCT_Y, BASE_HEIGHT, height), paint);

            canvas.drawText(getFloatData(pctData.get(6)), Utility.axisChangeCalc(BASE_POINT_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_POINT_PCT_Y, BASE_HEIGHT, height), paint);

            // Index 7 at (82, 70) lines up with index 0 along the top.
            canvas.drawText(getFloatData(pctData.get(7)), Utility.axisChangeCalc(BASE_THIRD_LEFT_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_THIRD_MAN_PCT_Y, BASE_HEIGHT, height), paint);
        }
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        Log.e("SWV2", width + "," + height);
        Log.e("SWV2", this.width + "," + this.height);
    }

    /**
     * Blanks zero values; other values use Float's text form, so 25f shows as "25.0" and 12.5f as
     * "12.5", with no percent sign added.
     */
    public String getFloatData(float d) {
        return d != 0 ? d + "" : "";
    }

    /**
     * At least 8 values are needed, in the clockwise order drawn above; the caller's list itself
     * is kept.
     */
    public void setPctData(List<Float> pctData) {
        this.pctData = pctData;
    }

    public void setData(List<Ground> pitchDetailList) {
        this.sectorDetailList = pitchDetailList;
    }
}
