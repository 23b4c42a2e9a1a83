/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls, drawn plainly with Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Common part of the charts: the data, the selected value, the marker and tap handling.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private T mData;
    private Description mDescription;
    private final Legend mLegend = new Legend();
    private MarkerView mMarker;
    private boolean mDrawMarkers = true;
    private OnChartValueSelectedListener mSelectionListener;
    private final ChartTouchListener mTouchListener;
    private Highlight mHighlight;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchListener = new ChartTouchListener(this);
    }

    public T getData() {
        return mData;
    }

    /**
     * Replaces the data and drops the selection.
     */
    public void setData(T data) {
        mData = data;
        clearHighlight();
        invalidate();
    }

    public void clearValues() {
        mData = null;
        clearHighlight();
        invalidate();
    }

    /**
     * Kept only: this stand-in draws no description.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return mTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart writes its no-data text in
        // the view.
        if (mData == null) {
            return;
        }
        drawData(canvas);
        if (mDrawMarkers && mMarker != null && mHighlight != null) {
            Entry entry = getEntry(mHighlight);
            if (entry != null) {
                mMarker.refreshContent(entry, mHighlight);
                float[] position = getMarkerPosition(mHighlight);
                mMarker.draw(canvas, position[0], position[1]);
            }
        }
    }

    /**
     * Draws the data; only called while there is data.
     */
    abstract void drawData(Canvas canvas);

    /**
     * The value under a touch point, or null when the point is on no value.
     */
    abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * Where, in view pixels, the marker for a selected value is drawn.
     */
    abstract float[] getMarkerPosition(Highlight highlight);

    boolean isHighlightEnabled() {
        return mData != null && mData.isHighlightEnabled();
    }

    Highlight getHighlighted() {
        return mHighlight;
    }

    /**
     * Selects the value (null selects nothing), tells the listener and redraws.
     */
    void highlightValue(Highlight highlight) {
        Entry entry = highlight == null ? null : getEntry(highlight);
        mHighlight = entry == null ? null : highlight;
        if (mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    Entry getEntry(Highlight highlight) {
        if (mData == null) {
            return null;
        }
        List<? extends DataSet<? extends Entry>> dataSets = mData.getDataSets();
        int setIndex = highlight.getDataSetIndex();
        // The highlight x is read here as the entry index, while MPAndroidChart looks the entry up
        // by its x value.
        int entryIndex = (int) highlight.getX();
        if (setIndex < 0 || setIndex >= dataSets.size()) {
            return null;
        }
        DataSet<? extends Entry> dataSet = dataSets.get(setIndex);
        if (entryIndex < 0 || entryIndex >= dataSet.getEntryCount()) {
            return null;
        }
        return dataSet.getEntryForIndex(entryIndex);
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void clearHighlight() {
        mHighlight = null;
        mTouchListener.setLastHighlighted(null);
    }
}
