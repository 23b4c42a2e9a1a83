/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of the chart data: the data sets and whether values may be highlighted.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> mDataSets;
    private boolean mHighlightEnabled = true;

    protected ChartData(List<T> dataSets) {
        mDataSets = new ArrayList<T>(dataSets);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * Keeps one flag here, while the library sets each data set's own flag.
     */
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }
}
