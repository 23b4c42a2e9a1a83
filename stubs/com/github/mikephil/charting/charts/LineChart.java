/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls, drawn plainly with Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws each data set as a line in its colour, with a circle on every point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    void drawSeries(Canvas canvas) {
        List<LineDataSet> dataSets = getData().getDataSets();
        for (LineDataSet dataSet : dataSets) {
            mPath.reset();
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                // Points sit at slot centres by index, not at their x values as in MPAndroidChart.
                float x = slotCenter(i);
                float y = valueToPixel(dataSet.getEntryForIndex(i).getY());
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mLinePaint.setColor(dataSet.getColor(0));
            mLinePaint.setStrokeWidth(dp(dataSet.getLineWidth()));
            canvas.drawPath(mPath, mLinePaint);
        }
        // No value labels are drawn, unlike MPAndroidChart, which writes them by each point unless
        // turned off.
        for (LineDataSet dataSet : dataSets) {
            float radius = dp(dataSet.getCircleRadius());
            if (radius <= 0f) {
                continue;
            }
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                float x = slotCenter(i);
                float y = valueToPixel(dataSet.getEntryForIndex(i).getY());
                mCirclePaint.setColor(dataSet.getCircleColor());
                canvas.drawCircle(x, y, radius, mCirclePaint);
                mCirclePaint.setColor(dataSet.getCircleHoleColor());
                // The hole is always half the radius here; MPAndroidChart uses the data set's
                // circle hole radius and can omit the hole.
                canvas.drawCircle(x, y, radius / 2f, mCirclePaint);
            }
        }
    }

    /**
     * The point in the tapped slot whose line passes closest to the tap.
     */
    @Override
    Highlight getHighlightByTouchPoint(float x, float y) {
        int index = slotAt(x);
        if (index < 0) {
            return null;
        }
        List<LineDataSet> dataSets = getData().getDataSets();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < dataSets.size(); s++) {
            LineDataSet dataSet = dataSets.get(s);
            if (index >= dataSet.getEntryCount()) {
                continue;
            }
            Entry entry = dataSet.getEntryForIndex(index);
            float distance = Math.abs(valueToPixel(entry.getY()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(index, entry.getY(), s);
            }
        }
        return best;
    }

    @Override
    float[] getMarkerPosition(Highlight highlight) {
        return new float[] {slotCenter((int) highlight.getX()), valueToPixel(highlight.getY())};
    }
}
