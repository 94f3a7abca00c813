// Stand-in for AdvanceDrawerLayout (library not served): a DrawerLayout that shrinks, rounds and raises its content view as a drawer slides open.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.Map;

public class AdvanceDrawerLayout extends DrawerLayout {
    /** The settings per drawer gravity as given (Gravity.START, Gravity.LEFT, ...). */
    private final Map<Integer, Setting> settings = new HashMap<>();

    private static class Setting {
        float scale = 1f;
        float radius;
        float elevation;
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                applySetting(drawerView, slideOffset);
            }
        });
    }

    private Setting setting(int gravity) {
        Setting setting = settings.get(gravity);
        if (setting == null) {
            setting = new Setting();
            settings.put(gravity, setting);
        }
        return setting;
    }

    /** The content view's size, as a fraction, when the drawer at this gravity is fully open. */
    public void setViewScale(int gravity, float scale) {
        setting(gravity).scale = scale;
    }

    /** The content view's corner radius, in dp, when the drawer at this gravity is fully open. */
    public void setRadius(int gravity, float radius) {
        setting(gravity).radius = radius;
    }

    /** The content view's elevation, in dp, when the drawer at this gravity is fully open. */
    public void setViewElevation(int gravity, float elevation) {
        setting(gravity).elevation = elevation;
    }

    private int absoluteSide(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** The content view is the child that is not a drawer (its layout gravity is none). */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                return child;
            }
        }
        return null;
    }

    private void applySetting(View drawerView, float slideOffset) {
        int side = absoluteSide(((LayoutParams) drawerView.getLayoutParams()).gravity);
        View content = contentView();
        if (content == null) {
            return;
        }
        for (Map.Entry<Integer, Setting> entry : settings.entrySet()) {
            if (absoluteSide(entry.getKey()) != side) {
                continue;
            }
            Setting setting = entry.getValue();
            float density = getResources().getDisplayMetrics().density;
            float scale = 1f - (1f - setting.scale) * slideOffset;
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setElevation(setting.elevation * density * slideOffset);
            final float radius = setting.radius * density * slideOffset;
            content.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            content.setClipToOutline(radius > 0);
        }
    }
}
