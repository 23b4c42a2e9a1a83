/*
 * Reads the transaction from the intent and builds its values in a fixed order. It then inflates
 * one label/value row per entry of R.array.transaction_detail_labels into the details layout.
 * Labels and values are matched by index only.
 */
package com.soltadex.omgcampaign.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.TransactionOverviewModel;

/**
 * Shows every field of one transaction of the transactions overview, a label and a value a row.
 * The transaction is the Parcelable "txn_details" in the Bundle extra "txn_bundle".
 */
public class TransactionDetailActivity extends AdminBaseActivity {

	public static final String TAG = "TransactionDetailActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_detail);

		Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolBar);
		getSupportActionBar().setTitle(R.string.header_transaction_details);
		mToolBar.setNavigationIcon(R.drawable.ic_arrow_left_white);
		// The navigation arrow is handled here rather than through the options menu.
		mToolBar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// TAG doubles as the analytics screen name.
		sendScreenNameToGoogleAnalytics(TAG, this);

		// getBundleExtra gives null when the extra is missing, so the activity must always be
		// started with "txn_bundle" set.
		TransactionOverviewModel mModel = getIntent().getBundleExtra("txn_bundle").getParcelable("txn_details");

		// in the order of R.array.transaction_detail_labels
		String[] values = { mModel.getTransactionID(), mModel.getTransactionTime(), mModel.getClickTime(),
				mModel.getMerchant(), mModel.getMID(), mModel.getProduct(), mModel.getPID(), mModel.getStatus(),
				mModel.getTransactionValue(), mModel.getCurrency(), mModel.getSR(), mModel.getVR(), mModel.getNVR(),
				mModel.getPaid(), mModel.getCompleted(), mModel.getLastUpdated(), mModel.getMerchantRef(),
				mModel.getReferrer(), mModel.getVoucherCode(), mModel.getUKey(), mModel.getUID(), mModel.getUID2(),
				mModel.getUID3(), mModel.getUID4(), mModel.getUID5(), mModel.getEx1(), mModel.getEx2(),
				mModel.getEx3(), mModel.getEx4(), mModel.getEx5() };
		// The loop runs over the labels, so this array must not have more than the 30 values
		// above. Any values past the last label are not shown.
		String[] labels = getResources().getStringArray(R.array.transaction_detail_labels);

		LinearLayout mLayoutDetails = (LinearLayout) findViewById(R.id.layout_transaction_details);
		for (int i = 0; i < labels.length; i++) {
			// Inflating with attachToRoot false takes layout params from the parent without adding
			// the row; addView below adds it once both texts are set.
			View row = getLayoutInflater().inflate(R.layout.item_transaction_detail, mLayoutDetails, false);
			((TextView) row.findViewById(R.id.text_view_transaction_detail_label)).setText(labels[i]);
			((TextView) row.findViewById(R.id.text_view_transaction_detail_value)).setText(values[i]);
			mLayoutDetails.addView(row);
		}
	}
}
