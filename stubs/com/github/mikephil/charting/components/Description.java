// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart): the chart's
// description; the app only hides it, and with no text set here nothing is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
