/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls, drawn plainly with Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Common part of the bar and line charts. Entry positions are spread as equal slots across the
 * plot, with the x labels below and value labels and grid lines from the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>>
        extends Chart<T> {

    private static final int Y_INTERVALS = 4;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;

    private final Paint mXLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mAxisLinePaint = new Paint();
    private final DecimalFormat mYFormat = new DecimalFormat("#,##0.##");

    private final RectF mContent = new RectF();
    private int mSlotCount = 1;
    private float mYMin;
    private float mYMax = 1f;
    private float mYStep = 1f;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mYLabelPaint.setColor(Color.DKGRAY);
        mYLabelPaint.setTextSize(dp(10f));
        mGridPaint.setColor(Color.rgb(224, 224, 224));
        mGridPaint.setStrokeWidth(dp(1f));
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(dp(1f));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Kept only: this stand-in does not zoom.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Kept only: this stand-in does not zoom.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    void drawData(Canvas canvas) {
        computeScale();
        String[] labels = computeXLabels();
        computeContent(labels);
        drawGridAndYLabels(canvas);
        if (mXAxis.isEnabled()) {
            drawXLabels(canvas, labels);
        }
        drawSeries(canvas);
    }

    /**
     * Draws the data sets inside the plot area.
     */
    abstract void drawSeries(Canvas canvas);

    RectF getContent() {
        return mContent;
    }

    float slotWidth() {
        return mContent.width() / mSlotCount;
    }

    /**
     * Entries are spaced by index in equal slots; MPAndroidChart places them by their x values, so
     * uneven gaps in x show there but not here.
     */
    float slotCenter(int index) {
        return mContent.left + slotWidth() * (index + 0.5f);
    }

    /**
     * The entry position under an x pixel, or -1 outside the plot.
     */
    int slotAt(float x) {
        if (x < mContent.left || x > mContent.right || mContent.width() <= 0f) {
            return -1;
        }
        return Math.min(mSlotCount - 1, (int) ((x - mContent.left) / slotWidth()));
    }

    float valueToPixel(float value) {
        return mContent.bottom - (value - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /**
     * Finds the slot count and a value range that starts or ends at zero, rounded out to a step
     * of 1, 2 or 5 times a power of ten.
     */
    private void computeScale() {
        int slots = 0;
        // Min and max start at zero, so the y range here always takes in zero; MPAndroidChart fits
        // the range to the data with some space above and below, and starts at zero only when an
        // axis minimum is set.
        float min = 0f;
        float max = 0f;
        for (DataSet<? extends Entry> dataSet : getData().getDataSets()) {
            slots = Math.max(slots, dataSet.getEntryCount());
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                float y = dataSet.getEntryForIndex(i).getY();
                if (!Float.isNaN(y) && !Float.isInfinite(y)) {
                    min = Math.min(min, y);
                    max = Math.max(max, y);
                }
            }
        }
        mSlotCount = Math.max(1, slots);
        if (max <= min) {
            max = min + 1f;
        }
        double raw = (max - min) / Y_INTERVALS;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step;
        if (normalized <= 1) {
            step = magnitude;
        } else if (normalized <= 2) {
            step = 2 * magnitude;
        } else if (normalized <= 5) {
            step = 5 * magnitude;
        } else {
            step = 10 * magnitude;
        }
        mYStep = (float) step;
        mYMin = (float) (Math.floor(min / step) * step);
        mYMax = (float) (Math.ceil(max / step) * step);
        if (mYMax <= mYMin) {
            mYMax = mYMin + mYStep;
        }
    }

    /**
     * One label per slot, or null where the label count leaves a slot without one.
     */
    private String[] computeXLabels() {
        String[] labels = new String[mSlotCount];
        int every = 1;
        if (mXAxis.getxLabelCount() > 0) {
            every = (int) Math.ceil(mSlotCount / (double) mXAxis.getxLabelCount());
        }
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        for (int i = 0; i < mSlotCount; i += every) {
            // The formatter gets the slot index, not an entry x value as in MPAndroidChart.
            String label = formatter == null ? String.valueOf(i) : formatter.getFormattedValue(i, mXAxis, i);
            labels[i] = label == null ? "" : label;
        }
        return labels;
    }

    private void computeContent(String[] labels) {
        float pad = dp(8f);
        float yLabelWidth = 0f;
        for (int k = 0; k <= yLabelCount(); k++) {
            yLabelWidth = Math.max(yLabelWidth, mYLabelPaint.measureText(yLabel(k)));
        }
        float left = pad + yLabelWidth + dp(4f);
        float right = getWidth() - pad;
        if (mAxisRight.isEnabled()) {
            right -= yLabelWidth + dp(4f);
        }
        float top = pad;
        float bottom = getHeight() - pad;
        if (mXAxis.isEnabled()) {
            applyXLabelPaint();
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            float sin = (float) Math.abs(Math.sin(angle));
            float cos = (float) Math.abs(Math.cos(angle));
            float textHeight = textHeight(mXLabelPaint);
            float labelArea = 0f;
            for (String label : labels) {
                if (label != null) {
                    float width = mXLabelPaint.measureText(label);
                    labelArea = Math.max(labelArea, width * sin + textHeight * cos);
                }
            }
            bottom -= labelArea + dp(4f);
            // Keep the first and last labels inside the view.
            float halfSlot = (right - left) / mSlotCount / 2f;
            float rotation = mXAxis.getLabelRotationAngle();
            if (rotation <= 0f && labels[0] != null) {
                float reach = mXLabelPaint.measureText(labels[0]) * (rotation == 0f ? 0.5f : cos);
                left = Math.max(left, pad + reach - halfSlot);
            }
            String last = labels[labels.length - 1];
            if (rotation >= 0f && last != null) {
                float reach = mXLabelPaint.measureText(last) * (rotation == 0f ? 0.5f : cos);
                right = Math.min(right, getWidth() - pad - reach + halfSlot);
            }
        }
        mContent.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private void drawGridAndYLabels(Canvas canvas) {
        // The left labels and grid lines are drawn unconditionally; there is no left-axis switch
        // such as MPAndroidChart's getAxisLeft offers.
        float baselineShift = textHeight(mYLabelPaint) / 2f - mYLabelPaint.descent();
        for (int k = 0; k <= yLabelCount(); k++) {
            float y = valueToPixel(mYMin + k * mYStep);
            canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
            String label = yLabel(k);
            mYLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label, mContent.left - dp(4f), y + baselineShift, mYLabelPaint);
            if (mAxisRight.isEnabled()) {
                mYLabelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, mContent.right + dp(4f), y + baselineShift, mYLabelPaint);
            }
        }
        if (mXAxis.isDrawGridLinesEnabled()) {
            for (int i = 0; i < mSlotCount; i++) {
                float x = slotCenter(i);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mAxisLinePaint);
        }
    }

    /**
     * Unrotated labels hang centred under their slot; rotated ones end (or start) at it.
     */
    private void drawXLabels(Canvas canvas, String[] labels) {
        applyXLabelPaint();
        float rotation = mXAxis.getLabelRotationAngle();
        float textHeight = textHeight(mXLabelPaint);
        float cos = (float) Math.abs(Math.cos(Math.toRadians(rotation)));
        if (rotation == 0f) {
            mXLabelPaint.setTextAlign(Paint.Align.CENTER);
        } else {
            mXLabelPaint.setTextAlign(rotation < 0f ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] == null) {
                continue;
            }
            int saved = canvas.save();
            if (rotation == 0f) {
                canvas.translate(slotCenter(i), mContent.bottom + dp(4f));
                canvas.drawText(labels[i], 0f, -mXLabelPaint.ascent(), mXLabelPaint);
            } else {
                canvas.translate(slotCenter(i), mContent.bottom + dp(4f) + textHeight * cos / 2f);
                canvas.rotate(rotation);
                canvas.drawText(labels[i], 0f, textHeight / 2f - mXLabelPaint.descent(), mXLabelPaint);
            }
            canvas.restoreToCount(saved);
        }
    }

    private void applyXLabelPaint() {
        mXLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mXLabelPaint.setColor(mXAxis.getTextColor());
        mXLabelPaint.setTypeface(mXAxis.getTypeface());
    }

    private int yLabelCount() {
        return Math.round((mYMax - mYMin) / mYStep);
    }

    private String yLabel(int k) {
        return mYFormat.format(mYMin + k * mYStep);
    }

    private static float textHeight(Paint paint) {
        return paint.descent() - paint.ascent();
    }
}
