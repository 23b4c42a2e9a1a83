/*
 * Lists ProgrammeURLModel entries as rows with a checkbox labelled by the contact website id and a
 * text view showing the URL. Ticking a box writes the new state back into the model at that row's
 * position, and every bind reads it again. The checked state therefore lives in the list, not in
 * the recycled views.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.ProgrammeURLModel;

import java.util.ArrayList;

public class ProgrammeURLAdapter extends BaseAdapter {

	private ArrayList<ProgrammeURLModel> affiliateProgrammes;
	private Context context;
	private LayoutInflater layoutInflater;

	public ProgrammeURLAdapter(Context context,
			ArrayList<ProgrammeURLModel> affiliateProgrammes) {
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
	public Object getItem(int position) {
		return affiliateProgrammes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgrammeURLModel ProgrammeURLModel = affiliateProgrammes
				.get(position);

		View rowView = convertView;

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			rowView = layoutInflater.inflate(R.layout.sub_programme_url_row, null);
			rowView.setTag(viewHolder);
			// The listener is attached once per inflated row and finds its item through the
			// checkbox tag, which getView resets to the current position on every bind.
			viewHolder.urlCheckBox = (CheckBox) rowView
					.findViewById(R.id.url_CheckBox);

			viewHolder.rowTextView = (TextView) rowView
					.findViewById(R.id.rowTextView);

			// Keyed tag that stores the checkbox on the row; it sits beside the plain tag holding
			// the ViewHolder and does not replace it.
			rowView.setTag(R.id.url_CheckBox, viewHolder.urlCheckBox);

			viewHolder.urlCheckBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

							int getPosition = (Integer) buttonView.getTag();

							affiliateProgrammes.get(getPosition).setChecked(
									buttonView.isChecked());

						}
					});

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The position tag must be set before setChecked below, because setChecked can fire the
		// listener; with a stale tag, a recycled row would write this item's state into the item
		// it showed before.
		viewHolder.urlCheckBox.setTag(position);
		viewHolder.urlCheckBox.setText(ProgrammeURLModel.getContactWebsiteID());
		viewHolder.rowTextView.setText(ProgrammeURLModel.getWebsiteURL());
		viewHolder.urlCheckBox.setChecked(affiliateProgrammes.get(position)
				.isChecked());

		if (position % 2 == 0) {
			rowView.setBackgroundColor(Color.WHITE);
		} else {
			rowView.setBackgroundColor(context.getResources().getColor(
					R.color.color_background_list_item));
		}

		return rowView;
	}

	class ViewHolder {
		TextView rowTextView;
		CheckBox urlCheckBox;
	}

}
