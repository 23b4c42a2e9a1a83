package com.soltadex.omgcampaign.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.controller.ProgrammeController;
import com.soltadex.omgcampaign.model.AffiliateProgramme;
import com.soltadex.omgcampaign.model.ProgrammeSubList;
import com.soltadex.omgcampaign.model.ProgrammeURLModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.adapter.ProgrammeSubListAdapter;
import com.soltadex.omgcampaign.view.adapter.ProgrammeSubListCustomeAdapter;
import com.soltadex.omgcampaign.view.adapter.ProgrammeURLAdapter;
import com.soltadex.omgcampaign.view.dialog.CommonDialog;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;

import java.util.ArrayList;

/**
 * A programme's details, opened from Programs: its commission and terms, the affiliate's websites
 * with a check box each, and joining the programme with the checked websites.
 */
public class ProgrammeSubView extends AdminBaseActivity {

	public static final String TAG = "ProgrammeSubView";

	private AffiliateProgramme mAffiliateProgramme;

	private String mAgencyId, mContactId, mCountryId, mUserId, mPid;

	private String mEmail, mPassword;

	private final ArrayList<ProgrammeURLModel> mWebsites = new ArrayList<ProgrammeURLModel>();

	private ProgrammeURLAdapter mWebsitesAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_programme_sub_view);

		Bundle extras = getIntent().getExtras();
		mAffiliateProgramme = extras.getParcelable("AffiliateProgram");
		mAgencyId = extras.getString("AgencyID");
		mContactId = extras.getString("ContactID");
		mCountryId = extras.getString("CountryID");
		mUserId = extras.getString("Userid");
		mPid = extras.getString("PID");

		mEmail = Uri.encode(AppSharedPreference.getString("email_id", "", this));
		mPassword = Util.getUrlEncodedPwd(Util.Encrypt(AppSharedPreference.getString("password", "", this),
				"YOUR_ENCRYPTION_KEY"), this);

		((TextView) findViewById(R.id.text_view_programme_title)).setText(mAffiliateProgramme.getProduct_name());

		ArrayList<AffiliateProgramme> commission = new ArrayList<AffiliateProgramme>();
		commission.add(mAffiliateProgramme);
		((ListView) findViewById(R.id.list_view_programme_commission))
				.setAdapter(new ProgrammeSubListAdapter(this, commission));

		((ListView) findViewById(R.id.list_view_programme_details)).setAdapter(
				new ProgrammeSubListCustomeAdapter(this, R.layout.programme_sub_row, getDetails()));

		mWebsitesAdapter = new ProgrammeURLAdapter(this, mWebsites);
		((ListView) findViewById(R.id.list_view_programme_websites)).setAdapter(mWebsitesAdapter);

		findViewById(R.id.button_join_programme).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				requestJoinProgramme();
			}
		});

		requestWebsites();
	}

	/**
	 * @return the programme's terms as label and value rows
	 */
	private ArrayList<ProgrammeSubList> getDetails() {
		AffiliateProgramme programme = mAffiliateProgramme;
		ArrayList<ProgrammeSubList> details = new ArrayList<ProgrammeSubList>();
		details.add(new ProgrammeSubList(getString(R.string.txtv_merchant), programme.getMerchant_name()));
		details.add(new ProgrammeSubList(getString(R.string.label_sector), programme.getSector()));
		details.add(new ProgrammeSubList(getString(R.string.label_status), programme.getProgramme_status()));
		details.add(new ProgrammeSubList(getString(R.string.label_cookie_duration), programme.getCookie_duration()));
		details.add(new ProgrammeSubList(getString(R.string.label_product_feed), programme.getProduct_feed_available()));
		details.add(new ProgrammeSubList(getString(R.string.label_deep_link), programme.getDeep_link_enabled()));
		details.add(new ProgrammeSubList(getString(R.string.label_uid_tracking), programme.getuID_tracking()));
		details.add(new ProgrammeSubList(getString(R.string.label_currency), programme.getCurrency_code()));
		details.add(new ProgrammeSubList(getString(R.string.label_website), programme.getWebsite_uRL()));
		details.add(new ProgrammeSubList(getString(R.string.label_tracking_url), programme.getTracking_uRL()));
		details.add(new ProgrammeSubList(getString(R.string.label_description), programme.getProduct_description()));
		return details;
	}

	/**
	 * Asks for the affiliate's websites (type 13).
	 */
	private void requestWebsites() {
		showProgressDialog(getString(R.string.progress_dialog_loading));
		new ProgrammeController(this, this).getData(13, "AgencyID=" + mAgencyId + "&AID=" + mContactId
				+ "&Email=" + mEmail + "&Pass=" + mPassword + "&Api=YOUR_API_KEY" + "&NumberOfRecords=");
	}

	/**
	 * Joins the programme with the checked websites (type 15).
	 */
	private void requestJoinProgramme() {
		StringBuilder websiteIds = new StringBuilder();
		for (ProgrammeURLModel website : mWebsites) {
			if (website.isChecked()) {
				websiteIds.append(websiteIds.length() == 0 ? "" : ",").append(website.getContactWebsiteID());
			}
		}
		if (websiteIds.length() == 0) {
			ToastUtils.showToast(this, getString(R.string.toast_select_website));
			return;
		}
		showProgressDialog(getString(R.string.progress_dialog_loading));
		new ProgrammeController(this, this).getData(15, "AgencyID=" + mAgencyId + "&AID=" + mContactId
				+ "&PID=" + mPid + "&AffiliateWebsiteIDs=" + websiteIds + "&UserID=" + mUserId + "&CallVolumes="
				+ "&Email=" + mEmail + "&Pass=" + mPassword + "&Api=YOUR_API_KEY");
	}

	@Override
	protected void handleResponse(Response response) {
		removeProgressDialog();
		if (!response.isSuccess()) {
			ToastUtils.showToast(this, getString(R.string.toast_error_data_error));
			return;
		}
		switch (response.getDataType()) {
			case 13:
				mWebsites.clear();
				mWebsites.addAll((ArrayList<ProgrammeURLModel>) response.getResponseObject());
				mWebsitesAdapter.notifyDataSetChanged();
				break;

			case 15:
				CommonDialog commonDialog = new CommonDialog();
				Bundle bundle = new Bundle();
				bundle.putInt(CommonDialog.EXTRA_SCREEN_MODE, 2);
				bundle.putString(CommonDialog.EXTRA_MESSAGE, (String) response.getResponseObject());
				commonDialog.setArguments(bundle);
				commonDialog.show(getSupportFragmentManager(), TAG);
				break;
		}
	}
}
