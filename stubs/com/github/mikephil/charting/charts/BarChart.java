/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls, drawn plainly with Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws bars from zero to each value, the data sets side by side within each slot.
 */
public class BarChart extends BarLineChartBase<BarData> {

    /**
     * A fixed share of the slot; MPAndroidChart takes the bar width from BarData instead.
     */
    private static final float GROUP_SHARE = 0.8f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    void drawSeries(Canvas canvas) {
        List<BarDataSet> dataSets = getData().getDataSets();
        for (int s = 0; s < dataSets.size(); s++) {
            BarDataSet dataSet = dataSets.get(s);
            float border = dp(dataSet.getBarBorderWidth());
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                // Bars sit at their entry index, not at the entry's x value as in MPAndroidChart,
                // and the data sets stand side by side without any groupBars call, where
                // MPAndroidChart would overlap them.
                setBarRect(dataSets.size(), s, i, dataSet.getEntryForIndex(i).getY());
                mBarPaint.setColor(dataSet.getColor(i));
                canvas.drawRect(mBar, mBarPaint);
                if (border > 0f && mBar.width() > border && mBar.height() > border) {
                    mBar.inset(border / 2f, border / 2f);
                    mBorderPaint.setColor(dataSet.getBarBorderColor());
                    mBorderPaint.setStrokeWidth(border);
                    canvas.drawRect(mBar, mBorderPaint);
                }
            }
        }
    }

    /**
     * The bar of the tapped slot whose column is under the tap.
     */
    @Override
    Highlight getHighlightByTouchPoint(float x, float y) {
        int index = slotAt(x);
        if (index < 0) {
            return null;
        }
        List<BarDataSet> dataSets = getData().getDataSets();
        if (dataSets.isEmpty()) {
            return null;
        }
        float groupWidth = slotWidth() * GROUP_SHARE;
        float groupLeft = slotCenter(index) - groupWidth / 2f;
        int s = (int) Math.floor((x - groupLeft) / (groupWidth / dataSets.size()));
        s = Math.max(0, Math.min(dataSets.size() - 1, s));
        BarDataSet dataSet = dataSets.get(s);
        if (index >= dataSet.getEntryCount()) {
            return null;
        }
        BarEntry entry = dataSet.getEntryForIndex(index);
        // The highlight's x is the entry index here, where MPAndroidChart puts the entry's x
        // value.
        return new Highlight(index, entry.getY(), s);
    }

    @Override
    float[] getMarkerPosition(Highlight highlight) {
        setBarRect(getData().getDataSets().size(), highlight.getDataSetIndex(), (int) highlight.getX(),
                highlight.getY());
        return new float[] {mBar.centerX(), highlight.getY() >= 0f ? mBar.top : mBar.bottom};
    }

    private void setBarRect(int setCount, int setIndex, int entryIndex, float value) {
        float groupWidth = slotWidth() * GROUP_SHARE;
        float barWidth = groupWidth / setCount;
        float left = slotCenter(entryIndex) - groupWidth / 2f + setIndex * barWidth;
        float zero = valueToPixel(0f);
        float top = valueToPixel(value);
        mBar.set(left, Math.min(zero, top), left + barWidth, Math.max(zero, top));
    }
}
