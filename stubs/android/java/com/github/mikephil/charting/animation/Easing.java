// Stand-in for MPAndroidChart's Easing (library not served): the easing named for an animation (the stand-in draws at once).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
