/*
 * Draws a cricket pitch map: a background image picked by batting side, then either one coloured
 * dot per delivery or a grid of 30 numbers. Every position is kept in a fixed 380 by 295 base
 * space and passed to Utility.axisChangeCalc together with the base size and the size given to
 * setSize. The setters only store values and none of them calls invalidate, so the caller sets
 * size, data, side and mode and then has the view redrawn. Until setSize is called, width and
 * height are 0 and the background gets empty bounds.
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
import com.ralnolor.apttten.bean.PitchDetail;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

public class PitchMapView extends View {
    /**
     * Width of the base space in which every x in this class is given, for dots and grid cells
     * alike; BASE_HEIGHT is the matching height.
     */
    public final static float BASE_WIDTH = 380f;
    List<Integer> statsData = new ArrayList<>();
    public final static float BASE_HEIGHT = 295f;
    float width = 0;
    float height = 0;
    /**
     * Dot radius in pixels; it is not passed through axisChangeCalc, so dots keep the same size
     * whatever the view size.
     */
    int ballRadius = 5;
    /**
     * Only the exact, case-sensitive string "RIGHT" selects the right-hand pitch image; any other
     * value, including "right", selects the left-hand one.
     */
    String batsManType = "RIGHT";
    Context context;
    List<PitchDetail> pitchDetailList = new ArrayList<>();
    /**
     * 0 draws one dot per entry of pitchDetailList; any other value draws the statsData grid
     * instead, so each draw uses only one of the two lists.
     */
    private int selectedPitchMapType = 0;
    /**
     * X of the leftmost stats column; each row of a column has its own x below, and the middle
     * column is at 195.
     */
    private final static float BASE_WOO_X = 80;
    /**
     * Row y values of the stats grid in base space, from top to bottom: full toss 50, yorker 70,
     * full 95, good 130, short 180, bouncer 230. Each column below gives one x per row, and
     * statsData is read column by column in this row order.
     */
    public final static float BASE_YORKER = 70;
    public final static float BASE_FULL = 95;
    public final static float BASE_MIDDLE = 195;
    public final static float BASE_GOOD = 130;
    public final static float BASE_SHORT = 180;
    public final static float BASE_BOUNCER = 230f;
    public final static float BASE_FULL_TOSS = 50f;

    /**
     * WOO column, one x per row, used for statsData 0 to 5; x falls from 145 to 80 as the rows go
     * down, so the column slants left.
     */
    public final static float BASE_FULL_TOSS_WOO_X = 145f;
    public final static float BASE_YORKER_WOO_X = 138f;
    public final static float BASE_FULL_WOO_X = 128f;
    public final static float BASE_GOOD_WOO_X = 115f;
    public final static float BASE_SHORT_WOO_X = 100f;
    public final static float BASE_BOUNCER_WOO_X = 80f;

    /**
     * OOFF column, statsData 6 to 11, slanting left from 178 to 135.
     */
    public final static float BASE_FULL_TOSS_OOFF_X = 178f;
    public final static float BASE_YORKER_OOFF_X = 174f;
    public final static float BASE_FULL_OOFF_X = 167f;
    public final static float BASE_GOOD_OOFF_X = 157f;
    public final static float BASE_SHORT_OOFF_X = 148f;
    public final static float BASE_BOUNCER_OOFF_X = 135f;

    /**
     * OLEG column, statsData 18 to 23; x grows from 211 to 250 down the rows, so it slants right,
     * opposite to the two columns left of the middle.
     */
    public final static float BASE_FULL_TOSS_OLEG_X = 211f;
    public final static float BASE_YORKER_OLEG_X = 215f;
    public final static float BASE_FULL_OLEG_X = 222f;
    public final static float BASE_GOOD_OLEG_X = 228f;
    public final static float BASE_SHORT_OLEG_X = 239f;
    public final static float BASE_BOUNCER_OLEG_X = 250f;

    /**
     * WDL column, statsData 24 to 29, slanting right from 248 to 300.
     */
    public final static float BASE_FULL_TOSS_WDL_X = 248f;
    public final static float BASE_YORKER_WDL_X = 252f;
    public final static float BASE_FULL_WDL_X = 258f;
    public final static float BASE_GOOD_WDL_X = 268f;
    public final static float BASE_SHORT_WDL_X = 285f;
    public final static float BASE_BOUNCER_WDL_X = 300f;

    public PitchMapView(Context context) {
        super(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable mDrawable;
        if (batsManType.equals("RIGHT")) {
            mDrawable = getResources().getDrawable(R.drawable.pitchmaprhb);
        } else {
            mDrawable = getResources().getDrawable(R.drawable.pitchmaplhb);

        }
        // Stretches the background to exactly width by height from the top-left corner, so its
        // aspect ratio follows setSize rather than the image.
        mDrawable.setBounds(0, 0, (int) width, (int) height);
        Log.e("PMV", width + "," + height);

        mDrawable.draw(canvas);


        if (selectedPitchMapType == 0) {
            // One Paint is shared by all dots. A runs value matching no branch is drawn in the
            // Paint default colour, black.
            Paint mPaint = new Paint();

            for (int i = 0; i < pitchDetailList.size(); i++) {
                PitchDetail pitchDetail = pitchDetailList.get(i);

                // Each delivery is parsed on its own: a PMX2 or PMY2 that isn't a number throws
                // NumberFormatException, which is logged and skips only that dot, while the rest
                // still draw.
                try {
                    float x = Float.parseFloat(pitchDetail.getPMX2());
                    float y = Float.parseFloat(pitchDetail.getPMY2());
                    // Runs codes are compared as strings: "80" gets the wicket colour, and "90"
                    // shares the dot-ball colour with "0"; a value such as " 4" with a space
                    // matches no branch.
                    if (pitchDetail.getRuns().equals("80")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_wicket));
                    } else if (pitchDetail.getRuns().equals("90") || pitchDetail.getRuns().equals("0")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_dot_balls));
                    } else if (pitchDetail.getRuns().equals("1")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_ones));
                    } else if (pitchDetail.getRuns().equals("2")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_twos));
                    } else if (pitchDetail.getRuns().equals("3")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_threes));
                    } else if (pitchDetail.getRuns().equals("4")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_fours));
                    } else if (pitchDetail.getRuns().equals("6")) {
                        mPaint.setColor(getResources().getColor(R.color.pm_sixes));
                    } else {
                        mPaint.setColor(Color.BLACK);
                    }
                    // The colour set above stays on the shared Paint until the next dot overwrites
                    // it; x is converted against BASE_WIDTH and width, and y against BASE_HEIGHT
                    // and height.
                    canvas.drawCircle(Utility.axisChangeCalc(x, BASE_WIDTH, width), Utility.axisChangeCalc(y, BASE_HEIGHT, height), ballRadius, mPaint);
                } catch (NumberFormatException e) {
                    Log.e("Log Pitch Map", e.toString() + "");
                }
            }
        } else {
            // Stats mode uses one yellow Paint for all 30 labels.
            Paint mPaint = new Paint();
            // The text size is 12 pixels and is not converted with the view size, unlike the label
            // positions.
            mPaint.setTextSize(12);
            mPaint.setColor(Color.YELLOW);
            // With fewer than 30 entries no numbers are drawn at all, only the background; entries
            // beyond index 29 are ignored.
            if (statsData.size() >= 30) {
                // The label for index i sits in column i / 6 and row i % 6. For example, index 9
                // is column 1, row 3, so it goes at OOFF good, base (157, 130). drawText puts the
                // left end of the text at x and its baseline at y, so each number sits above its
                // row's y.
                canvas.drawText(getData(statsData.get(0)), Utility.axisChangeCalc(BASE_FULL_TOSS_WOO_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL_TOSS, BASE_HEIGHT, height), mPaint);//1
                canvas.drawText(getData(statsData.get(1)), Utility.axisChangeCalc(BASE_YORKER_WOO_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_YORKER, BASE_HEIGHT, height), mPaint);//2
                canvas.drawText(getData(statsData.get(2)), Utility.axisChangeCalc(BASE_FULL_WOO_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL, BASE_HEIGHT, height), mPaint);//3
                canvas.drawText(getData(statsData.get(3)), Utility.axisChangeCalc(BASE_GOOD_WOO_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_GOOD, BASE_HEIGHT, height), mPaint);//4
                canvas.drawText(getData(statsData.get(4)), Utility.axisChangeCalc(BASE_SHORT_WOO_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_SHORT, BASE_HEIGHT, height), mPaint);//5
                canvas.drawText(getData(statsData.get(5)), Utility.axisChangeCalc(BASE_BOUNCER_WOO_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_BOUNCER, BASE_HEIGHT, height), mPaint);//6

                canvas.drawText(getData(statsData.get(6)), Utility.axisChangeCalc(BASE_FULL_TOSS_OOFF_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL_TOSS, BASE_HEIGHT, height), mPaint);//7
                canvas.drawText(getData(statsData.get(7)), Utility.axisChangeCalc(BASE_YORKER_OOFF_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_YORKER, BASE_HEIGHT, height), mPaint);//8
                canvas.drawText(getData(statsData.get(8)), Utility.axisChangeCalc(BASE_FULL_OOFF_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL, BASE_HEIGHT, height), mPaint);//9
                canvas.drawText(getData(statsData.get(9)), Utility.axisChangeCalc(BASE_GOOD_OOFF_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_GOOD, BASE_HEIGHT, height), mPaint);//10
                canvas.drawText(getData(statsData.get(10)), Utility.axisChangeCalc(BASE_SHORT_OOFF_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_SHORT, BASE_HEIGHT, height), mPaint);//11
                canvas.drawText(getData(statsData.get(11)), Utility.axisChangeCalc(BASE_BOUNCER_OOFF_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_BOUNCER, BASE_HEIGHT, height), mPaint);//12

                // The middle column, statsData 12 to 17, uses BASE_MIDDLE as its x for every row.
                canvas.drawText(getData(statsData.get(12)), Utility.axisChangeCalc(BASE_MIDDLE, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL_TOSS, BASE_HEIGHT, height), mPaint);//13
                canvas.drawText(getData(statsData.get(13)), Utility.axisChangeCalc(BASE_MIDDLE, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_YORKER, BASE_HEIGHT, height), mPaint);//14
                canvas.drawText(getData(statsData.get(14)), Utility.axisChangeCalc(BASE_MIDDLE, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL, BASE_HEIGHT, height), mPaint);//15
                canvas.drawText(getData(statsData.get(15)), Utility.axisChangeCalc(BASE_MIDDLE, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_GOOD, BASE_HEIGHT, height), mPaint);//16
                canvas.drawText(getData(statsData.get(16)), Utility.axisChangeCalc(BASE_MIDDLE, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_SHORT, BASE_HEIGHT, height), mPaint);//17
                canvas.drawText(getData(statsData.get(17)), Utility.axisChangeCalc(BASE_MIDDLE, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_BOUNCER, BASE_HEIGHT, height), mPaint);//18

                canvas.drawText(getData(statsData.get(18)), Utility.axisChangeCalc(BASE_FULL_TOSS_OLEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL_TOSS, BASE_HEIGHT, height), mPaint);//19
                canvas.drawText(getData(statsData.get(19)), Utility.axisChangeCalc(BASE_YORKER_OLEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_YORKER, BASE_HEIGHT, height), mPaint);//20
                canvas.drawText(getData(statsData.get(20)), Utility.axisChangeCalc(BASE_FULL_OLEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL, BASE_HEIGHT, height), mPaint);//21
                canvas.drawText(getData(statsData.get(21)), Utility.axisChangeCalc(BASE_GOOD_OLEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_GOOD, BASE_HEIGHT, height), mPaint);//22
                canvas.drawText(getData(statsData.get(22)), Utility.axisChangeCalc(BASE_SHORT_OLEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_SHORT, BASE_HEIGHT, height), mPaint);//23
                canvas.drawText(getData(statsData.get(23)), Utility.axisChangeCalc(BASE_BOUNCER_OLEG_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_BOUNCER, BASE_HEIGHT, height), mPaint);//24

                canvas.drawText(getData(statsData.get(24)), Utility.axisChangeCalc(BASE_FULL_TOSS_WDL_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL_TOSS, BASE_HEIGHT, height), mPaint);//25
                canvas.drawText(getData(statsData.get(25)), Utility.axisChangeCalc(BASE_YORKER_WDL_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_YORKER, BASE_HEIGHT, height), mPaint);//26
                canvas.drawText(getData(statsData.get(26)), Utility.axisChangeCalc(BASE_FULL_WDL_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_FULL, BASE_HEIGHT, height), mPaint);//27
                canvas.drawText(getData(statsData.get(27)), Utility.axisChangeCalc(BASE_GOOD_WDL_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_GOOD, BASE_HEIGHT, height), mPaint);//28
                canvas.drawText(getData(statsData.get(28)), Utility.axisChangeCalc(BASE_SHORT_WDL_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_SHORT, BASE_HEIGHT, height), mPaint);//29
                canvas.drawText(getData(statsData.get(29)), Utility.axisChangeCalc(BASE_BOUNCER_WDL_X, BASE_WIDTH, width), Utility.axisChangeCalc(BASE_BOUNCER, BASE_HEIGHT, height), mPaint);//30

            }
        }
    }

    /**
     * Hides zeros: 0 gives an empty string, so empty cells stay blank; any other value gives its
     * decimal text, for example -3 gives "-3".
     */
    public String getData(int d) {
        return d != 0 ? d + "" : "";
    }

    /**
     * Only stores the size used for the background bounds and for coordinate conversion; it
     * requests neither a redraw nor a layout.
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        Log.e("PWV2", width + "," + height);
        Log.e("PWV2", this.width + "," + this.height);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up at the next draw.
     */
    public void setData(List<PitchDetail> pitchDetailList) {
        this.pitchDetailList = pitchDetailList;
    }

    public void setBatsManType(String batsManType) {

        this.batsManType = batsManType;
    }

    public void setPitchMapType(int selectedPitchMapType) {
        this.selectedPitchMapType = selectedPitchMapType;
    }

    /**
     * At least 30 values are needed, in the column-then-row order of the grid, before anything is
     * drawn; the caller's list itself is kept.
     */
    public void setStatsData(List<Integer> statsData) {
        this.statsData = statsData;
    }

    public void batsManStyle() {


    }
}
