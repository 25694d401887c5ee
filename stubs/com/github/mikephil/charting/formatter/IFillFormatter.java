// Stand-in for com.github.mikephil.charting.formatter.IFillFormatter (MPAndroidChart): the y value
// a filled line is filled down (or up) to.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChart dataProvider);
}
