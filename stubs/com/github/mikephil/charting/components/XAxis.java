/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The category axis under a bar or line chart: one label per entry position, from the value
 * formatter when one is set.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Kept only: this stand-in measures labels itself.
     */
    public int mLabelWidth;

    private int mLabelCount;
    private float mLabelRotationAngle;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mCenterAxisLabels;
    private boolean mAvoidFirstLastClipping;
    private boolean mLandscapeMode;

    /**
     * At most this many labels are drawn, spread evenly; 0 draws one for every position.
     */
    public void setxLabelCount(int count) {
        mLabelCount = count;
    }

    public int getxLabelCount() {
        return mLabelCount;
    }

    /**
     * Angle in degrees; negative turns labels counter-clockwise.
     */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /**
     * Kept only: labels are always drawn below the chart.
     */
    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    /**
     * Kept only: labels are always centred on their entry's slot.
     */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /**
     * Kept only: the first and last labels are always kept inside the view.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    /**
     * Kept only: layout does not change with orientation in this stand-in.
     */
    public void setLandscapeMode(boolean landscape) {
        mLandscapeMode = landscape;
    }
}
