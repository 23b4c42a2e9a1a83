/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A view, inflated from a layout, that a chart draws at the selected value while markers are
 * enabled. Subclasses fill it in refreshContent.
 */
public class MarkerView extends RelativeLayout {

    private float mOffsetX;
    private float mOffsetY;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Pixels added to the drawing position, to move the marker away from the value.
     */
    public void setOffset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
    }

    /**
     * Called with the selected value just before the marker is drawn.
     */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /**
     * Lays the marker out at its natural size and draws it with its top-left corner at the
     * position plus the offset, moved back inside the canvas where needed.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        float x = Math.max(0f, Math.min(posX + mOffsetX, canvas.getWidth() - getWidth()));
        float y = Math.max(0f, Math.min(posY + mOffsetY, canvas.getHeight() - getHeight()));
        int saved = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
