// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart): the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public enum XAxisPosition {
        /** Labels below the plot. */
        BOTTOM
    }
}
