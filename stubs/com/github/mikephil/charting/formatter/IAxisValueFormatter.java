/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Gives the text of an axis label. index is the label's position along the axis.
 */
public interface IAxisValueFormatter {

    /**
     * The library's method takes no index argument.
     */
    String getFormattedValue(float value, AxisBase axis, int index);
}
