/*
 * Backs a performance-over-time list where each row shows a period label and one metric for a
 * PerformanceOverTimeAffiliate record. setData provides the records, a metric index, a label
 * string and a period index. getView picks the period text by the period index, hides the
 * programme column, and formats the chosen metric through the hosting AdminBaseActivity, writing
 * "0" when the metric is null. Rows are shaded alternately, and each binding failure is swallowed
 * so the row is returned as it stands.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.PerformanceOverTimeAffiliate;
import com.soltadex.omgcampaign.view.AdminBaseActivity;

import java.util.List;

public class AffiliatePerformanceOverTimeAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Activity mActivity;
	/**
	 * Metric index 0 to 9 from setData; other values leave the value text unchanged.
	 */
	private int mID;
	private final String LOG_TAG ="AffilateProgramListAdapter";
	String label;
	
	
	private List<PerformanceOverTimeAffiliate> mPerformanceOverTimeAffiliateList;
	/**
	 * Period index from setData: 0 full date, 1 week number, 2 month name, 3 year; any other value
	 * writes no date text.
	 */
	private int day_arry_pos;
	
	public AffiliatePerformanceOverTimeAdapter(Activity activity){
		
		mInflater = (LayoutInflater)activity.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		mActivity = activity;
		
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be shown before setData is called.
		if (mPerformanceOverTimeAffiliateList == null){
			return 0;
		} else{
			return mPerformanceOverTimeAffiliateList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		try{
			// A null list or an index outside the list ends in the catch and yields null.
			return mPerformanceOverTimeAffiliateList.get(position);
		}catch(Exception e){
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView programmeText, valueText,dateText;
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		// A new row is inflated and its views cached in a holder stored as the tag; a recycled row
		// takes the holder back from the tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			
			convertView = mInflater.inflate(R.layout.item_list_view_performance_activity, null);
			convertView.setTag(viewHolder);
			viewHolder.programmeText = (TextView)convertView.findViewById(R.id.txtv_item_programme);
			viewHolder.valueText = (TextView)convertView.findViewById(R.id.txtv_item_value);
			// The date label uses the view whose id names a merchant name in this layout.
			viewHolder.dateText = (TextView)convertView.findViewById(R.id.txtv_item_merchant_name);
			
		}else
			viewHolder = (ViewHolder)convertView.getTag();
		

		// Any exception while binding, such as a failed activity cast, is caught and skips the
		// remaining steps, leaving the row with its previous content.
		try{
			PerformanceOverTimeAffiliate overTimeAffiliate = mPerformanceOverTimeAffiliateList.get(position);
			
			// For example a period index of 2 writes the record's month name into the date column.
			if(day_arry_pos == 0){
				viewHolder.dateText.setText(overTimeAffiliate.get_FullDate());
			}
			else if(day_arry_pos == 1){
				viewHolder.dateText.setText(overTimeAffiliate.get_WeekNo());
			}
			else if(day_arry_pos == 2){
				viewHolder.dateText.setText(overTimeAffiliate.get_MonthName());
			}
			else if(day_arry_pos == 3){
				viewHolder.dateText.setText(overTimeAffiliate.get_Year());
			}
			
			// INVISIBLE rather than GONE keeps the column's space in the row.
			viewHolder.programmeText.setVisibility(View.INVISIBLE);
		
			// Each case checks its getter for null first and writes "0" instead of rounding; for
			// example mID 1 with no clicks value shows "0".
			switch(mID){
			
			case 0:
				if(overTimeAffiliate.get_Impressions() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_Impressions()));
				}
				break;
			case 1:
				if(overTimeAffiliate.get_CLICKS() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_CLICKS()));
				}
				break;
			case 2:
				if(overTimeAffiliate.get_UniqueVisitor() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_UniqueVisitor()));
				}
				break;
			case 3:
				if(overTimeAffiliate.get_TotalTransactions() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_TotalTransactions()));
				}
				break;
			case 4:
				if(overTimeAffiliate.get_ValidatedTransactions() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_ValidatedTransactions()));
				}
				break;
			case 5:
				if(overTimeAffiliate.get_PendingTransactions() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_PendingTransactions()));
				}
				break;
			case 6:
				if(overTimeAffiliate.get_RejectedTransactions() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_RejectedTransactions()));
				}
				break;
			case 7:
				if(overTimeAffiliate.get_TotalCommisionEarnd() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_TotalCommisionEarnd()));
				}
				break;
			case 8:
				if(overTimeAffiliate.get_TotalCommisonPending() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_TotalCommisonPending()));
				}
				break;
			case 9:
				if(overTimeAffiliate.get_StandardCommisionPending() == null)
				{
					viewHolder.valueText.setText("0" );
				}
				else
				{
				viewHolder.valueText.setText(((AdminBaseActivity)(mActivity)).
						roundOffValues(overTimeAffiliate.get_StandardCommisionPending()));
				}
				break;
			default:
				break;
			}
			
			// Even positions are white and odd ones shaded; both branches set a colour, so a
			// recycled row drops its old shading.
			if((position % 2) == 0){
        		convertView.setBackgroundColor(Color.WHITE);
        	}else{
        		convertView.setBackgroundColor(
        				mActivity.getResources().getColor(R.color.color_background_list_item));
        	}
			
		} catch(Exception e){
		}
		return convertView;
	}
	
	/**
	 * Stores all four values without notifying the list; call notifyDataSetChanged afterwards for
	 * visible rows to change.
	 */
	public void setData(List<PerformanceOverTimeAffiliate> list, int id, String mString_selcted_date, int position){
		
		mPerformanceOverTimeAffiliateList = list;
		mID = id;
		label = mString_selcted_date;
		day_arry_pos = position;
	} 
}
