/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;

/**
 * The single data set of a PieChart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
