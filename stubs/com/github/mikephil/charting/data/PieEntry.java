/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.data;

/**
 * One pie slice. The label only names the slice; this stand-in draws no slice labels and attaches
 * no data object.
 */
public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0f, value, null);
    }
}
