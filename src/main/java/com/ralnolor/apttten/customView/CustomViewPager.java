/*
 * A ViewPager whose swiping can be switched off at run time: while the flag is set, both touch
 * hooks report every event as unhandled instead of passing it to ViewPager, so the pages no longer
 * follow the finger.
 */
package com.ralnolor.apttten.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * This class will disable/enable swipe i.e. ScrollableViewPager
 */

public class CustomViewPager extends ViewPager {

    private Boolean disable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return disable ? false : super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return disable ? false : super.onTouchEvent(motionEvent);
    }

    /**
     * Takes effect from the next touch event: true blocks swiping, false restores it.
     */
    public void disableScroll(Boolean mDisable) {
        this.disable = mDisable;
    }

}
