/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

/**
 * Gives the text drawn for a value inside the chart (the type PieDataSet.setValueFormatter takes).
 */
public interface IValueFormatter {

    /**
     * The library's method also receives the entry and data-set index.
     */
    String getFormattedValue(float value);
}
