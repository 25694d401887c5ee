// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart): the data sets of a line
// chart and the x/y extent of all their points.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the data sets and one x/y box spanning all their points, rebuilt by notifyDataChanged.
 */
public class LineData {
    private final List<LineDataSet> mDataSets;
    /** In dp. */
    private float mValueTextSize = 10f;
    private boolean mDrawValues = true;
    private float mXMin, mXMax, mYMin, mYMax;
    private boolean mHasEntries;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Whether each point's y value is written above it. */
    public void setDrawValues(boolean draw) {
        // Stored on this object only, whereas the library's version sets the flag on every data
        // set.
        mDrawValues = draw;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** Recomputes the extent after the data sets' values changed. */
    public void notifyDataChanged() {
        mHasEntries = false;
        for (LineDataSet set : mDataSets) {
            for (Entry e : set.getValues()) {
                if (!mHasEntries) {
                    mXMin = mXMax = e.getX();
                    mYMin = mYMax = e.getY();
                    mHasEntries = true;
                } else {
                    mXMin = Math.min(mXMin, e.getX());
                    mXMax = Math.max(mXMax, e.getX());
                    mYMin = Math.min(mYMin, e.getY());
                    mYMax = Math.max(mYMax, e.getY());
                }
            }
        }
    }

    public boolean hasEntries() {
        return mHasEntries;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
