/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * Chart legend. The app only switches it off; this stand-in never draws a legend.
 */
public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
