/*
 * Supplies spinner rows for contact sectors with an extra first row for "all": the count is one
 * more than the sector list, and each later position shows the sector one index earlier. getItem
 * and getItemId carry no data, so a selection has to be mapped by position.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.ContactSector;

import java.util.ArrayList;

public class ContactSectorSpinnerListAdapter extends BaseAdapter {
    private Context            context;
    private LayoutInflater     layoutInflater;
    private ArrayList<ContactSector> contactSectors;

    public ContactSectorSpinnerListAdapter(Context context, ArrayList<ContactSector> contactSector) {

        this.context = context;
        this.contactSectors = contactSector;

        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // One extra row for the leading "all" entry; with 3 sectors the spinner has 4 rows. The
        // list must not be null.
        return contactSectors.size() + 1;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int i) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_spinner_sector, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView_row);
        // Position 0 shows the "all" string; position 2 reads sector index 1.
        textView.setText(position == 0 ? context.getResources().getString(R.string.txt_all)
                : contactSectors.get(position - 1).getSectorName());
        return convertView;
    }
}
