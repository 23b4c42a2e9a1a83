/*
 * Fetches a merchant's blended CPA product breakdown for the filters saved in shared preferences
 * and shows at most five rows. onActivityCreated and fragmentBecameVisible both call makeRequest,
 * which reloads the contact login data, seeds missing dates, reads the product, affiliate and
 * currency filters, and sends the query from getUrl to AffiliateDashboardController with data type
 * 30. The result comes back through updateUi2, which fills the list or shows the no-data text and
 * then swaps the progress bar for the content. onConfigurationChanged rebuilds the layout and
 * passes the current list through a Bundle, so onCreateView can redraw it without a new request.
 * onCreateView must run before makeRequest because the request toggles the views it binds.
 */
package com.soltadex.merchantdashboard.view.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;
import com.soltadex.merchantdashboard.view.adapter.BlendedCPAAdapter;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.DateTimeUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.network.Response;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BlendedCPA extends BaseFragment implements View.OnClickListener,
		FragmentVisibleInterface {
	/**
	 * These filter fields are overwritten by makeRequest before getUrl reads them.
	 */
	private String mProductID = "";
	private String mAffiliateID = "";
	private String mCurrencyId = "";
	private ProgressBar mProgressBar;
	private String mEndDate;
	private String mStartDate;
	private String mCurrency = "";
	private String mAgencyId;
	private String mContactId;
	private int mClickPostion = 0;
	/**
	 * Row limit for loadDataToList; the subList call there uses the same value, 5, as a literal.
	 */
	private int listSize = 5;
	private LinearLayout mainView;

	// Listview
	private ListView mListView;
	private boolean isFragmentVisible;

	private List<MerchantProductBreakDownModel> mBlendedCPAProductList;
	private BlendedCPAAdapter mBlendedCPAAdapter;

	private TextView mTextNoData;

	/**
	 * Builds only the query string; the controller receives it as the request argument. The
	 * password from preferences is passed through AdminBaseActivity.Encrypt, trimmed and
	 * URL-encoded, and the email is encoded with Uri.encode. The ID fields are appended unencoded.
	 */
	private String getUrl() {
		String password = "";
		try {
			password = URLEncoder.encode(
					AdminBaseActivity.Encrypt(
							AppSharedPreference.getString("password", "",
									getActivity()), "ENCRYPTION_KEY_PLACEHOLDER")
							.trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Dates are stored as "dd MMM yyyy", which initializeDate guarantees. Each must split on
		// spaces into three parts, or indexing dateFrom[1] or dateFrom[2] throws.
		String startDate = AppSharedPreference.getString(
				"mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "",
				getActivity());
		String endDate = AppSharedPreference.getString(
				"mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "",
				getActivity());
		String[] dateFrom = startDate.split(" ");
		String[] dateTo = endDate.split(" ");
		// Drops the leading zero of the day, so "05" becomes "5". Note that replace removes every
		// zero, but a day that starts with zero has only that one.
		if(dateFrom[0].startsWith("0")){
			dateFrom[0] = dateFrom[0].replace("0", "");
		}
		if(dateTo[0].startsWith("0")){
			dateTo[0] = dateTo[0].replace("0", "");
		}
		// The month name is turned into a number by AdminBaseActivity.getNumericValueOfMonth. The
		// result is appended without padding.
		int fromMonth = AdminBaseActivity.getNumericValueOfMonth(dateFrom[1]);
		int toMonth = AdminBaseActivity.getNumericValueOfMonth(dateTo[1]);
		dateFrom[1] = String.valueOf(fromMonth);
		dateTo[1] = String.valueOf(toMonth);
		// d/M/yyyy as expected by the service
		String fromDate = dateFrom[0] + "/" + dateFrom[1] + "/" + dateFrom[2];
		String toDate = dateTo[0] + "/" + dateTo[1] + "/" + dateTo[2];
		String url = "AgencyID=" + mAgencyId + "&MID="
				+ mListContactLoginData.get(0).get_ContactId() + "&PID=" + mProductID
				+ "&AID=" + mAffiliateID + "&DateFrom=" + fromDate + "&DateTo="
				+ toDate + "&CurrencyID=" + mCurrencyId + "&Email="
				+ Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()))
				+ "&Pass=" + password;
		return url;
	}

	/**
	 * If either stored date is missing, both become today's date and are written back. This keeps
	 * the start and end as a pair and ensures getUrl never reads an empty date.
	 */
	private void initializeDate() {
		String startDate = AppSharedPreference.getString(
				"mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "",
				getActivity());
		String endDate = AppSharedPreference.getString(
				"mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "",
				getActivity());
		if (!StringUtils.isNullOrEmpty(startDate)
				&& !StringUtils.isNullOrEmpty(endDate)) {
			mStartDate = startDate;
			mEndDate = endDate;
		} else {
			Calendar cal = Calendar.getInstance();
			mStartDate = DateTimeUtils.getFormattedDate(cal,
					"dd MMM yyyy");
			mEndDate = DateTimeUtils.getFormattedDate(cal,
					"dd MMM yyyy");
			AppSharedPreference.putString(
					"mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(),
					mStartDate, getActivity());
			AppSharedPreference.putString(
					"mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(),
					mEndDate, getActivity());
		}
	}

	@Override
	protected void updateUi2(Response response) {
		// Only a successful response of type 30 touches the list. A successful response of another
		// type leaves it unchanged, but the progress bar is still hidden and the content shown.
		if (response.isSuccess()) {
			if (response.getDataType() == 30) {
				// The cast relies on the controller returning an ArrayList for type 30.
				// onConfigurationChanged later relies on that list being Serializable.
				mBlendedCPAProductList = (ArrayList<MerchantProductBreakDownModel>) response
						.getResponseObject();
				if (mBlendedCPAProductList != null
						&& !mBlendedCPAProductList.isEmpty()) {
					// Load data to app
					loadDataToList();
				} else {

					mTextNoData.setVisibility(View.VISIBLE);

					mListView.setVisibility(View.GONE);

				}
			}
		} else {

			mTextNoData.setVisibility(View.VISIBLE);

			mListView.setVisibility(View.GONE);
		}
		// Runs on every path, so the spinner shown by makeRequest is always cleared.
		mProgressBar.setVisibility(View.GONE);
		mainView.setVisibility(View.VISIBLE);
	}

	@Override
	public void fragmentBecameVisible(Intent intent) {
		isFragmentVisible = true;
		makeRequest(false);
	}

	/**
	 * A new adapter is built on each load and given the first listSize rows. With 8 rows,
	 * subList(0, 5) shows five; with 3 rows, subList(0, 3) shows all three. If slicing throws, the
	 * whole list is used.
	 */
	public void loadDataToList() {
		mTextNoData.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);

		mBlendedCPAAdapter = new BlendedCPAAdapter(getActivity());

		if (mBlendedCPAAdapter == null) {
			mBlendedCPAAdapter = new BlendedCPAAdapter(getActivity());
		}

		try {
			if (mBlendedCPAProductList.size() >= listSize) {
				mBlendedCPAAdapter.setData(mBlendedCPAProductList.subList(0,
						5));
			} else {
				mBlendedCPAAdapter.setData(mBlendedCPAProductList.subList(0,
						mBlendedCPAProductList.size()));
			}
		} catch (Exception ex) {
			mBlendedCPAAdapter.setData(mBlendedCPAProductList);
		}
		mListView.setAdapter(mBlendedCPAAdapter);
		mBlendedCPAAdapter.notifyDataSetChanged();
	}

	/**
	 * Requests the blended CPA data with the stored filters.
	 * 
	 * @param showInstanceState
	 *            if false, the contact login data is reloaded from the intent
	 */
	public void makeRequest(boolean showInstanceState) {
		// Passing false reloads mListContactLoginData from the activity intent extra
		// "contact_login_data". Passing true keeps the data already held.
		if (!showInstanceState) {
			mListContactLoginData = getActivity().getIntent()
					.getParcelableArrayListExtra(
							"contact_login_data");
		}
		// Runs before the preference reads below, so the date keys are filled when the dates are
		// re-read further down and again in getUrl.
		initializeDate();

		mAgencyId = mListContactLoginData.get(0).get_AgencyID();

		mContactId = mListContactLoginData.get(0).get_ContactId();
		mListContactLoginData.get(0).get_CompanyName();

		mProgressBar.setVisibility(View.VISIBLE);
		mainView.setVisibility(View.GONE);

		mCurrencyId = AppSharedPreference.getString(
				"mer_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		// With no stored currency, the first entry of mListCurrencyModel is used. That list must
		// therefore be non-empty.
		if(StringUtils.isNullOrEmpty(mCurrencyId)){
			mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();
		}
		// The "mer_filter_merchant" value goes into mProductID and "mer_filter_product" into
		// mAffiliateID. These become the PID and AID parameters respectively.
		String productId = AppSharedPreference.getString(
				"mer_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		String affiliateId = AppSharedPreference.getString(
				"mer_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());

		mProductID = productId;
		mAffiliateID = affiliateId;

		mStartDate = AppSharedPreference.getString(
				"mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "",
				getActivity());
		mEndDate = AppSharedPreference.getString(
				"mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "",
				getActivity());
		mCurrency = AppSharedPreference.getString(
				"mer_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		mAgencyId = mListContactLoginData.get(0).get_AgencyID();
		if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
			new AffiliateDashboardController(getActivity(), this).getData(
					30, getUrl());
		} else {
			// When offline, no request is sent, so the views are restored here instead of in
			// updateUi2.
			ToastUtils.showToast(getActivity(),
					getString(R.string.toast_error_network));

			mProgressBar.setVisibility(View.GONE);
			mainView.setVisibility(View.VISIBLE);
		}
	}

	// Re-inflates the layout with the current list after a configuration change.
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// The retained fragment swaps its own root content for a fresh inflation. The current list
		// is passed as the savedInstanceState Bundle, so onCreateView redraws it without a network
		// call.
		ViewGroup parent = (ViewGroup) getView();

		Bundle bundle = new Bundle();
		bundle.putSerializable("blended_model_list",
				(Serializable) mBlendedCPAProductList);
		parent.removeAllViews();
		parent.addView(onCreateView(getActivity().getLayoutInflater(),
				parent, bundle));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		makeRequest(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps the list and filter fields across activity recreation. The
		// rebuild in onConfigurationChanged depends on this.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(
				getString(R.string.blended_cpa), ((DashboardTestActivity) getActivity()));

		// The layout is inflated with a null parent, so onConfigurationChanged can add the
		// returned view to the existing root itself.
		View view = inflater.inflate(R.layout.blended_cpa_screen, null);

		mListView = (ListView) view
				.findViewById(R.id.listView_blended_cpa_list);
		mTextNoData = (TextView) view.findViewById(R.id.textview_no_data);
		mainView = (LinearLayout) view.findViewById(R.id.main_view);

		mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		// A non-null Bundle here comes from onConfigurationChanged, or from a system restore that
		// has no "blended_model_list" entry. In the second case the list is null and the no-data
		// text is shown until makeRequest returns.
		if (savedInstanceState != null) {
			mBlendedCPAProductList = (ArrayList<MerchantProductBreakDownModel>) savedInstanceState
					.getSerializable("blended_model_list");
			if (mBlendedCPAProductList != null
					&& !mBlendedCPAProductList.isEmpty()) {
				// Load data to app
				loadDataToList();
			} else {
				mTextNoData.setVisibility(View.VISIBLE);

				mListView.setVisibility(View.GONE);

			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
	}
}
