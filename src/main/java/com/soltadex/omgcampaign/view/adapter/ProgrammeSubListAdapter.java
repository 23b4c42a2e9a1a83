/*
 * Shows each AffiliateProgramme as a row of payout type and commission text, striped by position.
 * The list handed to the constructor is held in two fields: one is the live source for getCount
 * and getView, and the other is kept so resetData can restore it.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.AffiliateProgramme;

import java.util.ArrayList;

public class ProgrammeSubListAdapter extends BaseAdapter {

	private ArrayList<AffiliateProgramme> affiliateProgrammes_original;
	private ArrayList<AffiliateProgramme> affiliateProgrammes;

	private Context context;
	private LayoutInflater layoutInflater;

	/**
	 * The list must be non-null, because getCount calls size on it with no check.
	 */
	public ProgrammeSubListAdapter(Context context,
			ArrayList<AffiliateProgramme> affiliateProgrammes ) {
		this.context = context;
		this.affiliateProgrammes = affiliateProgrammes;
		this.affiliateProgrammes_original = affiliateProgrammes;
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return affiliateProgrammes.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AffiliateProgramme affiliateProgramme = affiliateProgrammes
				.get(position);
		View row = convertView;

		// Only a null convertView inflates the layout, and recycled rows are reused as they are;
		// both TextViews are looked up again on every call, since no holder caches them.
		if (row == null)
			row = layoutInflater.inflate(R.layout.row_sub_programm_list, null);

		TextView textView_commision = (TextView) row
				.findViewById(R.id.textView_commision);

		TextView textView_commidata = (TextView) row
				.findViewById(R.id.textView_commidata);

		textView_commision.setText(affiliateProgramme.getPayout_type());
		textView_commidata.setText(affiliateProgramme.getCommission());

		// Even positions are white and odd ones use color_background_list_item, so position 1 gets
		// the tinted colour; both branches set a colour, which clears a recycled row's old stripe.
		if (position % 2 == 0) {
			row.setBackgroundColor(Color.WHITE);
		} else {
			row.setBackgroundColor(context.getResources().getColor(
					R.color.color_background_list_item));
		}

		return row;

	}

	/**
	 * Points the adapter back at affiliateProgrammes_original, the list passed to the constructor, so
	 * after this call getCount reads that field.
	 */
	public void resetData() {
		affiliateProgrammes = affiliateProgrammes_original;
	}

}
