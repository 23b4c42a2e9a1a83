/*
 * Feeds a dashboard list with one row per merchant performance record, showing merchant name,
 * product name and one chosen metric. setData supplies the records and a metric index. getView
 * binds the record at each position, formats the metric through the hosting activity's
 * roundOffValues, shades alternate rows and makes the merchant name open a CommonDialog. The
 * constructor's activity must be an AdminBaseActivity for the values and a DashboardTestActivity
 * for the dialog.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetMerchantPerformanceAffilate;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.dialog.CommonDialog;

import java.util.List;

public class AffilateProgramListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Activity mActivity;
	/**
	 * Metric index set by setData, 0 to 9; any other value leaves the value text as it was.
	 */
	private int mID;
	private final String LOG_TAG ="AffilateProgramListAdapter";
	private Typeface zonaProRegular,zonaProBold;
	
	private List<GetMerchantPerformanceAffilate> mProgrammeList;
	
	public AffilateProgramListAdapter(Activity activity){
		
		mInflater = (LayoutInflater)activity.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		mActivity = activity;
		
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before setData is called.
		if (mProgrammeList == null){
			return 0;
		} else{
			return mProgrammeList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// A null list or an index outside the list ends in the catch and yields null.
		try{
			return mProgrammeList.get(position);
		}catch(Exception e){
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView programmeText, valueText,merchantNameText;
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		// Only a newly inflated row gets a holder and fonts; a recycled row takes its holder back
		// from the tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			
			zonaProRegular = Typeface.createFromAsset(mActivity.getAssets(), "Intelligent Design - Zona Pro.otf");
			zonaProBold = Typeface.createFromAsset(mActivity.getAssets(), "Intelligent Design - Zona Pro Bold.otf");
			
			convertView = mInflater.inflate(R.layout.item_list_view_dashboard_activity, null);
			convertView.setTag(viewHolder);
			viewHolder.programmeText = (TextView)convertView.findViewById(R.id.txtv_item_programme);
			viewHolder.valueText = (TextView)convertView.findViewById(R.id.txtv_item_value);
			viewHolder.merchantNameText = (TextView)convertView.findViewById(R.id.txtv_item_merchant_name);
			viewHolder.programmeText.setTypeface(zonaProRegular);
			viewHolder.merchantNameText.setTypeface(zonaProRegular);
		}else
			viewHolder = (ViewHolder)convertView.getTag();
		

		// Any failure while binding, such as a failed activity cast, is caught here and skips the
		// remaining steps, so the row keeps its previous content.
		try{
			final GetMerchantPerformanceAffilate merchant = mProgrammeList.get(position);
			
			viewHolder.merchantNameText.setText(merchant.get_MerchantName());
			viewHolder.programmeText.setText(merchant.get_ProductName());
			
			// The getter is chosen by mID; for example mID 3 shows total transactions, rounded by
			// the activity.
			switch(mID){
			
			case 0:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_Impressions()));
				break;
			case 1:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_CLICKS()));
				break;
			case 2:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_UniqueVisitor()));
				break;
			case 3:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_TotalTransactions()));
				break;
			case 4:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_ValidatedTransaction()));
				break;
			case 5:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_PendingTransactions()));
				break;
			case 6:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_RejectedTransactions()));
				break;
			case 7:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_TotalCommisionEarnd()));
				break;
			case 8:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_TotalCommisonPending()));
				break;
			case 9:
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(merchant.get_StandardCommisionPending()));
				break;
			default:
				break;
			}
			
			// Even rows are white and odd rows shaded: position 3 gives 3 % 2 = 1, so it is
			// shaded. Both branches set a colour, so a recycled row drops its old shading.
			if((position % 2) == 0){
        		convertView.setBackgroundColor(Color.WHITE);
        	}else{
        		convertView.setBackgroundColor(
        				mActivity.getResources().getColor(R.color.color_background_list_item));
        	}
			
			// A new listener is set on each bind and captures this position's merchant, so a
			// recycled row opens the dialog for the merchant it now shows.
			viewHolder.merchantNameText.setOnClickListener(new OnClickListener() {

    			@Override
				public void onClick(View v) {

					CommonDialog commonDialog = new CommonDialog();
					Bundle bundle = new Bundle();
					bundle.putString("merchant_name", merchant.get_MerchantName());
					bundle.putBoolean("from_affiliate_adapter_login", true);
					commonDialog.setArguments(bundle);
					commonDialog.show(((DashboardTestActivity)mActivity).getSupportFragmentManager(), 
							"AffilliateProgramListAdapter");
				}	
    		});
		} catch(Exception e){
		}
		return convertView;
	}
	
	/**
	 * Stores the list and index without notifying the list; call notifyDataSetChanged afterwards
	 * for visible rows to change.
	 */
	public void setData(List<GetMerchantPerformanceAffilate> programmeList, int id){
		
		mProgrammeList = programmeList;
		mID = id;
	} 
}
