/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.highlight;

/**
 * A selected value: x is the entry's position in its data set, y its value.
 */
public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    /**
     * True when both point at the same entry of the same data set.
     */
    public boolean equalTo(Highlight other) {
        return other != null && other.mX == mX && other.mDataSetIndex == mDataSetIndex;
    }
}
