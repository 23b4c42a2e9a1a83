/*
 * Sets one font from the app's assets on each instance, whichever constructor the code or layout
 * inflation uses.
 */
package com.soltadex.omgcampaign.view.Widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's regular font.
 */
public class OptimiseTextView extends TextView {

	public OptimiseTextView(Context context) {
		super(context);
		init(context);
	}

	public OptimiseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public OptimiseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Each view loads the font again from assets. createFromAsset throws when the file name does
	 * not match an asset exactly.
	 */
	private void init(Context context) {
		setTypeface(Typeface.createFromAsset(context.getAssets(), "Intelligent Design - Zona Pro.otf"));
	}
}
