// Stand-in for MPAndroidChart's XAxis (library not served): where the x labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM, BOTH_SIDED
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int spaceBetweenLabels;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** Kept only: the stand-in labels every x slot. */
    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }
}
