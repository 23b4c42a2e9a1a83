/*
 * Shows AffiliateProgramme entries as rows of merchant name, product name and one extra column
 * whose field is picked by the global ApplicationConstants.COMMISSION_POSITION. Every getView call
 * reads that setting afresh, so changing it and refreshing the list switches the column for all
 * rows. Rows are striped white and color_background_list_item by position.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.constants.ApplicationConstants;
import com.soltadex.omgcampaign.model.AffiliateProgramme;

import java.util.ArrayList;

public class ProgrammesListAdapter extends BaseAdapter {

	private ArrayList<AffiliateProgramme> affiliateProgrammes;

	
	Typeface regularTypeface;
	Typeface boldTypeface;
	
	public ArrayList<AffiliateProgramme> affiliateProgrammes_orig;
	private Context context;
	private LayoutInflater layoutInflater;

	/**
	 * The list must be non-null, because getCount calls size on it directly.
	 */
	public ProgrammesListAdapter(Context context,
			ArrayList<AffiliateProgramme> affiliateProgrammes) {
		this.context = context;
		this.affiliateProgrammes = affiliateProgrammes;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return affiliateProgrammes.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both fonts are loaded from assets on every call, and the regular one is applied to the
		// three text fields before they are filled.
		regularTypeface = Typeface.createFromAsset( context.getAssets(), "Intelligent Design - Zona Pro.otf");
		boldTypeface = Typeface.createFromAsset( context.getAssets(), "Intelligent Design - Zona Pro Bold.otf");
		
		AffiliateProgramme affiliateProgramme = affiliateProgrammes
				.get(position);
		View row = convertView;

		// Only a null convertView inflates the layout; recycled rows are reused, and their
		// TextViews are looked up again.
		if (row == null)
			row = layoutInflater.inflate(R.layout.row_programmes_list, null);

		TextView textView_merchant = (TextView) row
				.findViewById(R.id.textView_merchant);

		textView_merchant.setTypeface(regularTypeface);
		
		TextView textView_programmes = (TextView) row
				.findViewById(R.id.textView_programmes);
		
		textView_programmes.setTypeface(regularTypeface);
		
		TextView textView_commission = (TextView) row
				.findViewById(R.id.textView_commission);
		textView_commission.setTypeface(regularTypeface);

		textView_merchant.setText(affiliateProgramme.getMerchant_name());
		textView_programmes.setText(affiliateProgramme.getProduct_name());
		String valueToDisp;

		// COMMISSION_POSITION values 0 to 6 pick the getter for the third column; for example, 3
		// shows getCookie_duration.
		if (ApplicationConstants.COMMISSION_POSITION == 0) {
			valueToDisp = affiliateProgramme.getCommission();

		} else if (ApplicationConstants.COMMISSION_POSITION == 1) {
			valueToDisp = affiliateProgramme.getPayout_type();

		} else if (ApplicationConstants.COMMISSION_POSITION == 2) {
			valueToDisp = affiliateProgramme.getProgramme_status();

		} else if (ApplicationConstants.COMMISSION_POSITION == 3) {
			valueToDisp = affiliateProgramme.getCookie_duration();

		} else if (ApplicationConstants.COMMISSION_POSITION == 4) {
			valueToDisp = affiliateProgramme.getProduct_feed_available();

		} else if (ApplicationConstants.COMMISSION_POSITION == 5) {
			valueToDisp = affiliateProgramme.getDeep_link_enabled();

		} else if (ApplicationConstants.COMMISSION_POSITION == 6) {
			valueToDisp = affiliateProgramme.getuID_tracking();

		} else {
			// For any other COMMISSION_POSITION, setText is skipped and the row returns early, so
			// the third column keeps whatever a recycled row last held; the striping is repeated
			// here because this path never reaches the shared tail.
			if (position % 2 == 0) {
				row.setBackgroundColor(Color.WHITE);
			} else {
				row.setBackgroundColor(context.getResources().getColor(
						R.color.color_background_list_item));
			}
			return row;
		}

		textView_commission.setText(valueToDisp);

		// Position 4 gives 4 % 2 = 0 and so a white row; odd positions take the tinted colour.
		if (position % 2 == 0) {
			row.setBackgroundColor(Color.WHITE);
		} else {
			row.setBackgroundColor(context.getResources().getColor(
					R.color.color_background_list_item));
		}

		return row;

	}

}
