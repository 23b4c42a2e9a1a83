package com.soltadex.merchantdashboard.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;
import com.soltadex.omgcampaign.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows products as name and blended CPA rows, ordered by highest CPA first once setData is
 * called.
 */
public class BlendedCPAAdapter extends BaseAdapter {
	private final String LOG_TAG = "BlendedCPAAdapter";

	private List<MerchantProductBreakDownModel> mBlendedCPAProductModelList;
	private LayoutInflater mInflater;
	private int mClickPosition = 0;
	private Activity mActivity;

	/**
	 * Constructor with activity as parameter to initialize.
	 * 
	 * @param _activity
	 */
	public BlendedCPAAdapter(Activity _activity) {

		/** initialize inflater and activity at the time of creation of adapter. */
		mInflater = (LayoutInflater) _activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mActivity = _activity;
	}

	/**
	 * re-order List in Descending order.
	 */
	private void reOrderListInDescendingOrder() {
		// Sorts the caller's list in place, so the caller sees the new order too. A null list
		// throws here, and any value that Float.parseFloat rejects throws NumberFormatException
		// out of setData.
		Collections.sort(mBlendedCPAProductModelList,
				Collections.reverseOrder(new Comparator<MerchantProductBreakDownModel>() {
					@Override
					public int compare(MerchantProductBreakDownModel lhs,
							MerchantProductBreakDownModel rhs) {
						float lhsFloat = Float.parseFloat(lhs.get_BlendedCPA());
						float rhsFloat = Float.parseFloat(rhs.get_BlendedCPA());
						// Parsed values are compared, not strings, so "9.5" sorts above "10" in
						// text but below it here. For example, 2.5, 10 and 7 come out as 10, 7,
						// 2.5.
						if(lhsFloat == rhsFloat) {
							return 0;
						} else if(lhsFloat > rhsFloat) {
							// Ascending order here is flipped by reverseOrder, which gives the
							// descending result.
							return 1;
						} else {
							return -1;
						}
					}
				}));

	}

	public int getCount() {
		/** if list is not initialized then return 0 List(null). */
		if (null == mBlendedCPAProductModelList)
			return 0;
		/** return the total size of loaded list. */
		return mBlendedCPAProductModelList.size();

	}

	/**
	 * It returns the product model at that position
	 * 
	 * @param position
	 * @return
	 */
	public Object getItem(int position) {
		/** If no item present in list than return null. */
		try {
			// Index and null-list failures both come back as null rather than throwing.
			return mBlendedCPAProductModelList.get(position);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * It returns current position
	 * 
	 * @param position
	 * @return it returns current position
	 */
	public long getItemId(int position) {
		/** It always return current position. */
		return position;
	}

	/**
	 * In this method we will use ViewHolder pattern to improve performance.
	 * 
	 * The ViewHolder is stored as the row view's tag so the row views can be reused.
	 * 
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		View rowView;
		// A recycled row already carries its ViewHolder as its tag, so only new rows run
		// findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			/** inflate the row layout. */
			rowView = mInflater.inflate(R.layout.row_list_blended_cpa, null);

			// configure view holder
			rowView.setTag(viewHolder);

			viewHolder.productName = (TextView) rowView.findViewById(R.id.textView_product);
			viewHolder.blendedCpa = (TextView) rowView.findViewById(R.id.textView_blended_cpa);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			rowView = convertView;
		}

		// Any failure, such as a null list or a bad position, is logged and the row is returned
		// with its old or empty text.
		try {

			/** create listRowDetail object for assigning values in it from List. */
			MerchantProductBreakDownModel listRowDetail = mBlendedCPAProductModelList.get(position);
			/** set the details from list to the text views. */
			viewHolder.productName.setText(listRowDetail.get_ProductName());
			// The raw string is shown, so the display keeps its original formatting even though
			// sorting used the parsed value.
			viewHolder.blendedCpa.setText(listRowDetail.get_BlendedCPA());

		} catch (Exception e) {
			Log.e(LOG_TAG, "getView(" + position + ")", e);
		}

		return rowView;
	}

	/**
	 * set the adapter's list and sort it.
	 * 
	 * @param _mListOfDataModelForMovieList
	 */
	public void setData(List<MerchantProductBreakDownModel> _mListOfDataModelForMovieList) {

		/** Assign List object. */
		mBlendedCPAProductModelList = _mListOfDataModelForMovieList;

		/** re-order list in Descending order. */
		reOrderListInDescendingOrder();
	}

	/**
	 * Using class View Holder to improve the performance of the list. The list will load smoothly.
	 */
	class ViewHolder {
		TextView productName;
		TextView blendedCpa;
	}
}
