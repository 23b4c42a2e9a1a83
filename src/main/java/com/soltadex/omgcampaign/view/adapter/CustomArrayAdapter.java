/*
 * Shows a string array in the Zona Pro font: the closed view always uses white text, while
 * drop-down rows are white for the sliding menu and black otherwise. Each row is built by
 * ArrayAdapter's own getView and then restyled, and getCount and getItem read mData so setData can
 * swap the strings.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;

public class CustomArrayAdapter extends ArrayAdapter<String>{
	private Context mContext;
	private String[] mData;
	private Typeface tf;
	private boolean isSlidingMenu;
	
	public CustomArrayAdapter(Context context, int textViewResourceId, String[] data, boolean boolSlidingMenu) {
        super(context, textViewResourceId, data);
        mContext = context;
        mData = data;
        tf = Typeface.createFromAsset(context.getAssets(), "Intelligent Design - Zona Pro.otf");
        isSlidingMenu = boolSlidingMenu;
    }
	
	@Override
	public int getCount() {
		// Counts from mData, the array replaced by setData, as getItem reads it.
		if (mData == null){
			return 0;
		} else{
			return mData.length;
		}
	}
	
	@Override
	public String getItem(int position) {
		// ArrayAdapter's getView fills each row through getItem, so this override makes rows show
		// the array set by setData.
		return mData[position];
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);

	    TextView textView = (TextView) view.findViewById(android.R.id.text1);
	    // The sliding-menu flag only affects drop-down rows; getView below always uses white.
	    textView.setTextColor(isSlidingMenu ? Color.WHITE : Color.BLACK);
	    textView.setTypeface(tf);
	    // getDimension returns pixels; dividing by density gives the value setTextSize reads as
	    // scaled pixels, so 36 px at density 2.0 gives 18. Both int casts drop any fraction.
	    int txtSize = (int) mContext.getResources().getDimension(R.dimen.edit_text_size_login);
	    float density = mContext.getResources().getDisplayMetrics().density;
	    textView.setTextSize((int) (txtSize / density));
	    
		return view;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);

	    TextView textView = (TextView) view.findViewById(android.R.id.text1);
	    textView.setTextColor(Color.WHITE);
	    textView.setTypeface(tf);
	    // Same size steps as the drop-down rows, so both views match.
	    int txtSize = (int) mContext.getResources().getDimension(R.dimen.edit_text_size_login);
	    float density = mContext.getResources().getDisplayMetrics().density;
	    textView.setTextSize((int) (txtSize / density));

	    return view;
	}
	
	/**
	 * Replaces the rows' strings and redraws them.
	 */
	public void setData(String[] data){
		this.mData = data;
		notifyDataSetChanged();
	}
}
