/*
 * Draws a spider wagon wheel: a common background image stretched to the size from setSize, then
 * one line per delivery from a fixed origin at base (161, 125) out to that delivery's end point.
 * Points are kept in a 322 by 295 base space and passed to Utility.axisChangeCalc with that size,
 * and each line's colour follows its runs code. The setters only store values, so the caller
 * redraws after changing them.
 */
package com.ralnolor.apttten.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.SpiderDetail;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class SpiderView extends View {
    public final static float BASE_WIDTH = 322f;
    public final static float BASE_HEIGHT = 295f;

    /**
     * Origin shared by every line; 161 is half of BASE_WIDTH, so all lines start on the horizontal
     * centre.
     */
    public final static float BASE_X = 161f;
    public final static float Base_Y = 125f;


    float width = 0;
    float height = 0;
    String batsManType = "MDT044";
    List<Integer> statsData = new ArrayList<>();
    List<SpiderDetail> spiderDetailList = new ArrayList<>();


    public SpiderView(Context context) {
        super(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable mDrawable;

        mDrawable = getResources().getDrawable(R.drawable.wagonwheel_common);
        Log.e("Drawable", "=>" + batsManType);


        mDrawable.setBounds(0, 0, (int) width, (int) height);

        mDrawable.draw(canvas);


        Log.e("Axis", spiderDetailList.size() + "");
        for (int i = 0; i < spiderDetailList.size(); i++) {
            SpiderDetail spiderDetail = spiderDetailList.get(i);
            float x, y;
            try {
                // y is parsed before x; if either WWY2 or WWX2 is not a number, the
                // NumberFormatException is logged and only that line is skipped.
                y = Float.parseFloat(spiderDetail.getWWY2());
                // Subtracting and then adding BASE_X leaves the parsed value, apart from float
                // rounding.
                x = ((Float.parseFloat(spiderDetail.getWWX2()) - BASE_X + BASE_X));

                // A new Paint is made for each line, so a runs code that matches no branch keeps
                // Paint's default black; the stroke width of 2 is in pixels and is not converted.
                Paint mPaint = new Paint();
                mPaint.setStrokeWidth(2);
                if (spiderDetail.getRuns().equals("80")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_wicket));
                } else if (spiderDetail.getRuns().equals("90") || spiderDetail.getRuns().equals("0")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_dot_balls));
                } else if (spiderDetail.getRuns().equals("1")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_ones));
                } else if (spiderDetail.getRuns().equals("2")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_twos));
                } else if (spiderDetail.getRuns().equals("3")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_threes));
                } else if (spiderDetail.getRuns().equals("4")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_fours));
                } else if (spiderDetail.getRuns().equals("6")) {
                    mPaint.setColor(getResources().getColor(R.color.pm_sixes));
                }
                Log.e("x", x + "");
                Log.e("X Utils", Utility.axisChangeCalc(x, BASE_WIDTH, width) + "");
                Log.e("y", y + "");
                Log.e("y utils", Utility.axisChangeCalc(y, BASE_HEIGHT, height) + "");

                // The start and end points both go through axisChangeCalc against the same sizes,
                // so the origin and the end point are converted alike.
                canvas.drawLine(Utility.axisChangeCalc(BASE_X, BASE_WIDTH, width), Utility.axisChangeCalc(Base_Y, BASE_HEIGHT, height), Utility.axisChangeCalc(x, BASE_WIDTH, width), Utility.axisChangeCalc(y, BASE_HEIGHT, height), mPaint);
            } catch (NumberFormatException e) {
                Log.e("Log Spider Wagon", e.toString() + "");
            }
        }
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        Log.e("SWV2", width + "," + height);
        Log.e("SWV2", this.width + "," + this.height);
    }

    /**
     * setData and setSpiderList both replace the same list and keep the caller's instance.
     */
    public void setData(List<SpiderDetail> wagonWheelList) {
        this.spiderDetailList = wagonWheelList;
    }

    public void setSpiderList(List<SpiderDetail> wagonWheelList) {
        this.spiderDetailList = wagonWheelList;
    }
}
