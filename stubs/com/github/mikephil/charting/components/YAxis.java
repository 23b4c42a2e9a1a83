/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * A value axis. Charts draw their left axis themselves; the right one is drawn while enabled.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        /**
         * Only LEFT exists in this stub; the library's enum also has RIGHT.
         */
        LEFT
    }
}
