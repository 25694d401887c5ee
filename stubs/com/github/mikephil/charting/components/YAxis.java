// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart): a y axis (left or
// right of the plot).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
