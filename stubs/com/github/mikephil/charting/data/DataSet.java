/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Common part of the data sets: the entries, their colours and whether values are drawn.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> mEntries;
    private final List<Integer> mColors = new ArrayList<Integer>();
    private boolean mDrawValues = true;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    /**
     * The label would only feed a legend, which this stand-in does not draw.
     */
    protected DataSet(List<T> entries, String label) {
        mEntries = entries == null ? Collections.<T>emptyList() : new ArrayList<T>(entries);
        mColors.add(ColorTemplate.getHoloBlue());
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors.clear();
        mColors.addAll(colors);
        // An empty list falls back to the default colour; the library keeps the list as given.
        if (mColors.isEmpty()) {
            mColors.add(ColorTemplate.getHoloBlue());
        }
    }

    /**
     * Colours repeat when there are fewer colours than entries.
     */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /**
     * Kept only: this stand-in scales every data set against one left axis.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
