/*
 * Supplies chart axis labels by looking up the given index in a string array, and returns an empty
 * string when no label applies.
 */
package com.soltadex.utility;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Used to customize axis values.
 */
public class CustomFormatter implements IAxisValueFormatter {

    private String[] mDate;
    private int count;

    public CustomFormatter(String[] customArray) {
        this.mDate = customArray;
        count=0;

    }
    @Override
    public String getFormattedValue(float value, AxisBase axis, int index) {

        if(mDate!=null){
            // An index equal to the length wraps around: with three labels, index 3 yields
            // mDate[0].
            if(mDate.length==index)
                return mDate[0];
            if(mDate.length>1){
                if(index>mDate.length)
                    return "";
                else
                return mDate[index];
            }else
                return "";

        }else{
            return "";
        }

    }
}
