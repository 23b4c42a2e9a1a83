/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    Entry getEntryForIndex(int index);
}
