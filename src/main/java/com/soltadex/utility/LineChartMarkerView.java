/*
 * Shows a chart marker whose text depends on a chart type fixed at construction. The constructor
 * keeps the passed data as either BarData or LineData. On each refresh, types 1 and 2 read the
 * entries at the highlighted x in the first two data sets, show both y values as integers, and
 * show the first entry's attached data as the date. Type 0 shows only the highlighted entry's own
 * value and data and hides the third text view. Any other type changes nothing.
 */
package com.soltadex.utility;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.soltadex.omgcampaign.R;

public class LineChartMarkerView extends MarkerView {

    private TextView tvDate, tvValueP1, tvValueP2;
    private LineData mLineData;
    private BarData mBarData;
    private int chartType;


    public LineChartMarkerView(Context context, int layoutResource, Object data, int type) {
        super(context, layoutResource);

        tvDate = (TextView) findViewById(R.id.tvContent);
        tvValueP1 = (TextView) findViewById(R.id.tvContent2);
        tvValueP2 = (TextView) findViewById(R.id.tvContent3);
        chartType = type;
        // Other data types leave both fields null, so type 1 needs BarData and type 2 needs
        // LineData.
        if (data instanceof BarData)
            mBarData = (BarData) data;
        else if (data instanceof LineData)
            mLineData = (LineData) data;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Entry yearValue, monthValue;
        if (chartType == 1) {
            // The x value is truncated, so an x of 3.7 reads index 3 of each set.
            yearValue = ((IBarDataSet) mBarData.getDataSets().get(0)).getEntryForIndex((int) entry.getX());
                monthValue = ((IBarDataSet) mBarData.getDataSets().get(1)).getEntryForIndex((int) entry.getX());
            tvValueP1.setText("" + (int) yearValue.getY());
                tvValueP2.setText("" + (int) monthValue.getY());
            tvDate.setText("" + (String) yearValue.getData());
        } else if (chartType == 2) {
            yearValue = ((ILineDataSet) mLineData.getDataSets().get(0)).getEntryForIndex((int) entry.getX());
                monthValue = ((ILineDataSet) mLineData.getDataSets().get(1)).getEntryForIndex((int) entry.getX());
            tvValueP1.setText("" + (int) yearValue.getY());
                tvValueP2.setText("" + (int) monthValue.getY());
            tvDate.setText("" + (String) yearValue.getData());
        } else if (chartType == 0) {
            // Removes any compound drawables from the value view and pads it left by 10 pixels.
            tvValueP1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvValueP1.setText("" + (int) entry.getY());
            tvValueP1.setPadding(10, 0, 0, 0);
            tvValueP2.setVisibility(GONE);
            tvDate.setText("" + (String) entry.getData());
        }
    }

}
