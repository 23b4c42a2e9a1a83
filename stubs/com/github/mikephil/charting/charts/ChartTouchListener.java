/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls, drawn plainly with Canvas.
 */
package com.github.mikephil.charting.charts;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Turns taps on a chart into selections. Tapping a value selects it; tapping it again, or
 * tapping where there is no value, selects nothing. There is no dragging or zooming.
 */
public class ChartTouchListener implements View.OnTouchListener {

    private final Chart<?> mChart;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private Highlight mLastHighlighted;

    ChartTouchListener(Chart<?> chart) {
        mChart = chart;
        mTouchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    /**
     * Sets the value counted as already selected; null lets any value be selected again.
     */
    public void setLastHighlighted(Highlight highlight) {
        mLastHighlighted = highlight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop
                        && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    v.performClick();
                    onTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(float x, float y) {
        if (!mChart.isHighlightEnabled()) {
            return;
        }
        Highlight highlight = mChart.getHighlightByTouchPoint(x, y);
        if (highlight == null || highlight.equalTo(mLastHighlighted)) {
            mLastHighlighted = null;
            mChart.highlightValue(null);
        } else {
            mLastHighlighted = highlight;
            mChart.highlightValue(highlight);
        }
    }
}
