/*
 * Binds transaction entries to two-text rows showing merchant and product, reusing recycled rows
 * through a ViewHolder kept in the row's tag. Data arrives through setData, and rows alternate
 * between white and a list-item colour by position.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.TransactionOverviewModel;

import java.util.List;

public class TransactionOverviewAdapter extends BaseAdapter {

	private final String LOG_TAG = "TransactionsAdapter";

	private LayoutInflater mInflater;
	private List<TransactionOverviewModel> mProgrammeList;
	private Activity mActivity;

	public TransactionOverviewAdapter(Activity context) {
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mActivity = context;
	}

	@Override
	public int getCount() {
		// With no list set yet, the adapter reports zero rows.
		if (mProgrammeList == null) {
			return 0;
		} else {
			return mProgrammeList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// A missing list or an out-of-range position throws, and the catch turns either case into
		// null.
		try {
			return mProgrammeList.get(position);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only the stored reference changes; the rows update after the caller refreshes the list.
	 */
	public void setData(List<TransactionOverviewModel> programModelList) {
		this.mProgrammeList = programModelList;
	}

	class ViewHolder {
		TextView merchantText;
		TextView productText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View v = convertView;

		// Rows are inflated only when no recycled view is offered; otherwise the holder comes back
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			v = mInflater.inflate(R.layout.item_list_transactios, null);
			v.setTag(holder);
			holder.merchantText = (TextView) v
					.findViewById(R.id.text_view_transactions_overview_merchant);
			holder.productText = (TextView) v
					.findViewById(R.id.text_view_transactions_overview_product);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		try {
			TransactionOverviewModel model = mProgrammeList.get(position);
			holder.merchantText.setText(model.getMerchant());
			holder.productText.setText(model.getProduct());

			// Both branches set a colour because a recycled row keeps its old background; position
			// 4 is white and position 3 gets the list-item colour.
			if (position % 2 == 0) {
				v.setBackgroundColor(Color.WHITE);
			} else {
				v.setBackgroundColor(mActivity.getResources().getColor(
						R.color.color_background_list_item));
			}

		} catch (Exception e) {
			// Any failure reading the item leaves the row with whatever it showed before.
			Log.e(LOG_TAG, "getView(" + position + ")", e);

		}

		return v;
	}
}
