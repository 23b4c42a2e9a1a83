/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told when a tap selects a value, and when a tap selects nothing.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
