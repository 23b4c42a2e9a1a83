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

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Draws the entries as slices in their colours, clockwise from the top, with a white hole in the
 * middle and each value written on its slice. The selected slice moves out by the selection
 * shift.
 */
public class PieChart extends Chart<PieData> {

    private static final float START_ANGLE = 270f;

    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotationEnabled = true;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSpacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("#,##0.#");
    private final RectF mOval = new RectF();

    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlicePaint.setStyle(Paint.Style.FILL);
        mSpacePaint.setStyle(Paint.Style.STROKE);
        mSpacePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Kept only: this stand-in never rotates.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /**
     * Hole radius in percent of the pie radius; 0 draws a full pie.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /**
     * Radius, in percent of the pie radius, of the half-transparent ring around the hole; a value
     * not above the hole radius draws no ring.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    @Override
    void drawData(Canvas canvas) {
        PieDataSet dataSet = getDataSet();
        float[] sweeps = dataSet == null ? null : computeSweeps(dataSet);
        if (sweeps == null) {
            return;
        }
        float shift = dp(dataSet.getSelectionShift());
        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;
        mRadius = Math.min(getWidth(), getHeight()) / 2f - dp(8f) - shift;
        if (mRadius <= 0f) {
            return;
        }
        Highlight highlight = getHighlighted();
        int selected = highlight == null ? -1 : (int) highlight.getX();

        float angle = START_ANGLE;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] > 0f) {
                float offset = i == selected ? shift : 0f;
                double middle = Math.toRadians(angle + sweeps[i] / 2f);
                float dx = (float) Math.cos(middle) * offset;
                float dy = (float) Math.sin(middle) * offset;
                mOval.set(mCenterX - mRadius + dx, mCenterY - mRadius + dy,
                        mCenterX + mRadius + dx, mCenterY + mRadius + dy);
                mSlicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(mOval, angle, sweeps[i], true, mSlicePaint);
            }
            angle += sweeps[i];
        }

        // Spaces are white lines drawn from the centre over the slice edges, so they show white on
        // any background; MPAndroidChart cuts real gaps between the slices.
        float space = dp(dataSet.getSliceSpace());
        if (space > 0f) {
            mSpacePaint.setStrokeWidth(space);
            angle = START_ANGLE;
            for (float sweep : sweeps) {
                if (sweep > 0f && sweep < 360f) {
                    double radians = Math.toRadians(angle);
                    canvas.drawLine(mCenterX, mCenterY, mCenterX + (float) Math.cos(radians) * (mRadius + shift),
                            mCenterY + (float) Math.sin(radians) * (mRadius + shift), mSpacePaint);
                }
                angle += sweep;
            }
        }

        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            mHolePaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
        }
        if (mHoleRadiusPercent > 0f) {
            // The hole is always white here; MPAndroidChart lets the hole colour be set.
            mHolePaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mHolePaint);
        }

        // Only values are written; MPAndroidChart also writes each entry's label on its slice
        // unless entry labels are turned off.
        if (dataSet.isDrawValuesEnabled()) {
            drawValues(canvas, dataSet, sweeps, selected, shift);
        }
    }

    /**
     * The slice under the tap; the hole and the outside select nothing.
     */
    @Override
    Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet dataSet = getDataSet();
        float[] sweeps = dataSet == null ? null : computeSweeps(dataSet);
        if (sweeps == null || mRadius <= 0f) {
            return null;
        }
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > mRadius || distance < mRadius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - START_ANGLE) % 360f + 360f) % 360f;
        float end = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            end += sweeps[i];
            if (sweeps[i] > 0f && fromStart < end) {
                return new Highlight(i, dataSet.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    /**
     * The middle of the selected slice, halfway between hole and rim.
     */
    @Override
    float[] getMarkerPosition(Highlight highlight) {
        PieDataSet dataSet = getDataSet();
        float[] sweeps = dataSet == null ? null : computeSweeps(dataSet);
        int index = (int) highlight.getX();
        if (sweeps == null || index >= sweeps.length) {
            return new float[] {mCenterX, mCenterY};
        }
        float angle = START_ANGLE;
        for (int i = 0; i < index; i++) {
            angle += sweeps[i];
        }
        double middle = Math.toRadians(angle + sweeps[index] / 2f);
        float distance = valueRadius();
        return new float[] {mCenterX + (float) Math.cos(middle) * distance,
                mCenterY + (float) Math.sin(middle) * distance};
    }

    private void drawValues(Canvas canvas, PieDataSet dataSet, float[] sweeps, int selected, float shift) {
        mValuePaint.setColor(dataSet.getValueTextColor());
        mValuePaint.setTextSize(dp(dataSet.getValueTextSize()));
        mValuePaint.setTypeface(dataSet.getValueTypeface());
        float baselineShift = (mValuePaint.descent() - mValuePaint.ascent()) / 2f - mValuePaint.descent();
        IValueFormatter formatter = dataSet.getValueFormatter();
        float angle = START_ANGLE;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] > 0f) {
                float value = dataSet.getEntryForIndex(i).getY();
                String text = formatter == null ? mValueFormat.format(value) : formatter.getFormattedValue(value);
                double middle = Math.toRadians(angle + sweeps[i] / 2f);
                float distance = valueRadius() + (i == selected ? shift : 0f);
                canvas.drawText(text, mCenterX + (float) Math.cos(middle) * distance,
                        mCenterY + (float) Math.sin(middle) * distance + baselineShift, mValuePaint);
            }
            angle += sweeps[i];
        }
    }

    private float valueRadius() {
        if (mHoleRadiusPercent > 0f) {
            return mRadius * (1f + mHoleRadiusPercent / 100f) / 2f;
        }
        return mRadius * 0.65f;
    }

    private PieDataSet getDataSet() {
        PieData data = getData();
        if (data == null || data.getDataSets().isEmpty()) {
            return null;
        }
        return data.getDataSets().get(0);
    }

    /**
     * Degrees per entry; negative or non-finite values get 0. Null when there is nothing to draw.
     */
    private static float[] computeSweeps(PieDataSet dataSet) {
        int count = dataSet.getEntryCount();
        float[] values = new float[count];
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = dataSet.getEntryForIndex(i).getY();
            if (value > 0f && !Float.isInfinite(value)) {
                values[i] = value;
                total += value;
            }
        }
        if (total <= 0f || Float.isInfinite(total)) {
            return null;
        }
        for (int i = 0; i < count; i++) {
            values[i] = values[i] / total * 360f;
        }
        return values;
    }
}
