/*
 * Shows ProgrammeSubList entries as rows with a bold commission line and a regular record line.
 * Two font files are loaded from the app assets once, in the constructor, and reused for every row
 * that getView binds.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.ProgrammeSubList;

import java.util.ArrayList;

public class ProgrammeSubListCustomeAdapter extends ArrayAdapter<ProgrammeSubList> {

	private ArrayList<ProgrammeSubList> objects;
	Typeface regularTypeface;
	Typeface boldTypeface;

	public ProgrammeSubListCustomeAdapter(Context context, int textViewResourceId,
			ArrayList<ProgrammeSubList> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;

		// Typeface.createFromAsset throws when the asset file is missing, so both font files must
		// be in assets or construction fails.
		regularTypeface = Typeface.createFromAsset(context.getAssets(),
				"Intelligent Design - Zona Pro.otf");
		boldTypeface = Typeface.createFromAsset(context.getAssets(),
				"Intelligent Design - Zona Pro Bold.otf");

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.programme_sub_row, null);
		}

		// Items come from the list kept in objects; a null item returns the row untouched, so a
		// recycled row keeps its earlier text.
		ProgrammeSubList p = objects.get(position);

		if (p != null) {
			TextView tt1 = (TextView) v.findViewById(R.id.programme_name);
			tt1.setTypeface(boldTypeface);
			TextView tt2 = (TextView) v.findViewById(R.id.programe_record);
			tt2.setTypeface(regularTypeface);

			if (tt1 != null) {
				tt1.setText(p.getProgramCommission());
			}

			if (tt2 != null) {
				tt2.setText(p.getRecord());
			}
		}
		return v;
	}

}
