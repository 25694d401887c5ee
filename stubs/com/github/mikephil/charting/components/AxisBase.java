// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart): an axis's range,
// labels, grid and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds axis settings as plain fields for the chart to read; nothing here computes a range from
 * the data.
 */
public abstract class AxisBase extends ComponentBase {
    private Float mAxisMinimum;
    private Float mAxisMaximum;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGridLineWidth = 1f;
    private int mGridColor = Color.GRAY;
    private float mGranularity;
    private ValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    /** The set minimum, else 0. */
    public float getAxisMinimum() {
        // Gives 0 when no minimum is set, unlike the library, which returns the minimum it
        // computed from the data.
        return mAxisMinimum == null ? 0f : mAxisMinimum;
    }

    public boolean hasAxisMinimum() {
        return mAxisMinimum != null;
    }

    public boolean hasAxisMaximum() {
        return mAxisMaximum != null;
    }

    public float getAxisMaximum() {
        return mAxisMaximum == null ? 0f : mAxisMaximum;
    }

    public void setDrawAxisLine(boolean draw) {
        mDrawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean draw) {
        mDrawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean draw) {
        mDrawLabels = draw;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** force: exactly count labels, evenly spaced over the range; else about count, on granularity steps. */
    public void setLabelCount(int count, boolean force) {
        // Stores count as given; the library clamps it to 2..25.
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
