/*
 * Lists contacts by company name in the bold Zona Pro font. setData stores the records and getView
 * binds the company name of the record at each position, logging any failure with its position
 * instead of throwing.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.utility.imageutils.ImageLoader;

import java.util.List;

public class ContactsListAdapter extends BaseAdapter {
	private final String LOG_TAG = "ContactsListAdapter";
	
	private LayoutInflater mInflater;
	private Activity mActivity;
	private ImageLoader mImageLoader;
	
	private List<GetContactsDataModel> mContactsDataModel;
	
	class ViewHolder{
		TextView companyNameText;
	}
	
	public ContactsListAdapter(Activity activity){
		mInflater = (LayoutInflater) activity.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		mActivity = activity;
		mImageLoader = new ImageLoader(activity, LOG_TAG, R.drawable.omg_logo);
		mImageLoader.setRounded(1);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before setData is called.
		if (mContactsDataModel == null){
			return 0;
		} else{
			return mContactsDataModel.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list or an index outside the list ends in the catch and yields null.
		try{
			return mContactsDataModel.get(position);
		}catch(Exception e){
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The font is loaded from the assets on every getView call and applied on every bind, not
		// only to new rows.
		Typeface zonaProBold = Typeface.createFromAsset
				(mActivity.getAssets(), "Intelligent Design - Zona Pro Bold.otf");
		
		ViewHolder viewHolder;
		// A new row gets a holder stored as its tag; a recycled row takes its holder back from the
		// tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			
			convertView = mInflater.inflate(R.layout.item_list_contacts_data, null);
			convertView.setTag(viewHolder);
			
			viewHolder.companyNameText = (TextView)convertView.findViewById(R.id.txtv_list_contact_company_name);
		}else
			viewHolder = (ViewHolder)convertView.getTag();
		

		try{
			final GetContactsDataModel dataModel = mContactsDataModel.get(position);
			
			viewHolder.companyNameText.setText(dataModel.getCompanyName());
			viewHolder.companyNameText.setTypeface(zonaProBold);
		} catch(Exception e){
			// The row is still returned, keeping its previous text.
			Log.e(LOG_TAG, "getView(" + position + ")", e);
		}
		return convertView;
	}
	
	/**
	 * Stores the list without notifying; call notifyDataSetChanged afterwards for visible rows to
	 * change.
	 */
	public void setData(List<GetContactsDataModel> mContactsDataModel){
		this.mContactsDataModel = mContactsDataModel;
	}
}
