/*
 * Shows a merchant dashboard breakdown with two tabs: one lists product breakdown rows and one
 * lists affiliate breakdown rows, each capped at five entries. When the fragment starts or becomes
 * visible, makeRequest reads the merchant's saved filters from shared preferences, keyed by
 * contact ID: date range, currency, product and affiliate IDs. It shows the chosen range beside
 * the preceding range of equal length, then issues two controller requests, types 30 and 31, with
 * the same query string. Results return through updateUi2, which stores each list and shows the
 * one for the selected tab. Left and right arrow buttons cycle an event index from 0 to 6, which
 * is saved and passed to the adapter with the tab position.
 */
package com.soltadex.merchantdashboard.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.merchantdashboard.model.AffiliateBreakdownModel;
import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;
import com.soltadex.merchantdashboard.view.adapter.MerchantProductBreakDownAdapter;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Is kept across configuration changes by setRetainInstance, so the fetched lists and indexes
 * below outlive a recreated view.
 */
public class MerchantProductBreakDown extends BaseFragment implements View.OnClickListener,FragmentVisibleInterface {

	private ImageButton mLeftClickEvent,mRightClickEvent;
	private TextView mTextViewNoData, mClickEvntsShow,mTextViewDateTo,mTextViewDateFrom,mTopPerformingTextView;
	private ListView mListViewAffiliateBreakDown;
	/**
	 * Both start empty and are overwritten from preferences in makeRequest before they are sent as
	 * the PID and AID query parameters.
	 */
	private String mProductID="",mAffiliateID="";
	private String mCurrencyId = "";
	private String mCurrency = "";
	private String mP1StartDate,mP1EndDate;
	/**
	 * Index into mClicksItem, kept in the range 0 to 6 by the wrap-around in onClick, stored under
	 * "mer_event" and handed to the adapter.
	 */
	private int mRightLeftClickPosition=0;
	private MerchantProductBreakDownAdapter mDashboardProductBreakDownAdapter;
	private List<MerchantProductBreakDownModel> mMerchantDashboardProductBreakDownList;
	private List<AffiliateBreakdownModel> mAffiliateBreakdownModelList;
	/**
	 * Maximum number of rows handed to the adapter for either tab.
	 */
	private int listSize = 5;
	private String[] mClicksItem;
	private TabLayout mTabProgAff;
	/**
	 * 0 selects the product tab and 1 the affiliate tab. Only the tab listener sets it, so the
	 * product tab is shown until another tab is picked.
	 */
	private int mTabPosition;
	private String mAID;
	public static final String TAG = "ProductBreakDownFragment";
	private ProgressBar progressBar;
	private LinearLayout parentScrollView;
	private RelativeLayout layoutEventChanger;

	/**
	 * Builds the query string shared by both requests. The saved dates must have three
	 * space-separated parts in "dd MMM yyyy" form, or the split indexing throws; initializeDate
	 * runs first in makeRequest so a value is always stored.
	 */
	private String getUrl(Activity activity) {

		// Check if date is having "0" in date, reformat if yes.
		String mStartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", activity);
		String[] spliter = mStartDate.split(" ");

		String mEndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", activity);
		String[] spliterEnd = mEndDate.split(" ");

		String mStartDateFinal = "", mEndDateFinal = "";
		// Drops the leading zero of a one-digit day. For example, "05 Mar 2024" gives "5", and
		// with the month lookup returning 3 the sent date is "5/3/2024".
		if (spliter[0].startsWith("0")) {
			mStartDateFinal = spliter[0].replace("0", "");
		} else
			mStartDateFinal = spliter[0].toString();
		if (spliterEnd[0].startsWith("0")) {
			mEndDateFinal = spliterEnd[0].replace("0", "");
		}else
			mEndDateFinal = spliterEnd[0].toString();

		int mMonthID = AdminBaseActivity.getNumericValueOfMonth(spliter[1].toString());
		int mMonthIDEnd = AdminBaseActivity.getNumericValueOfMonth(spliterEnd[1].toString());
		mStartDate = mStartDateFinal + "/" + mMonthID + "/" + spliter[2].toString();
		mEndDate = mEndDateFinal + "/" + mMonthIDEnd + "/" + spliterEnd[2].toString();

		// ##############encryption of
		// password##############################################
		String mPassword = null;
		String mEmail = AppSharedPreference.getString("email_id", "", getActivity());
		try {
			mPassword = AppSharedPreference.getString("password", "", activity);
			// The stored password is encrypted, trimmed and URL-encoded so that reserved
			// characters in the result survive in the query string. The email is URL-encoded for
			// the same reason.
			mPassword = AdminBaseActivity.Encrypt(mPassword, "ENCRYPTION_KEY_PLACEHOLDER");
			mPassword = mPassword.trim();
			mPassword = URLEncoder.encode(mPassword, "UTF-8");
			mEmail = URLEncoder.encode(mEmail, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			mPassword = "";
		}
		// ######################################################################

		String mUrl = "AgencyID=" + mAID + "&MID=" + mListContactLoginData.get(0).get_ContactId()
				+ "&PID=" + mProductID + "&AID=" + mAffiliateID
				+ "&DateFrom=" + mStartDate + "&DateTo=" + mEndDate + "&CurrencyID=" + mCurrencyId + "&Email=" + mEmail + "&Pass=" + mPassword;
		// Dates are sent as day/month/year without zero padding.
		return mUrl;
	}

	/**
	 * Ensures both filter dates exist. If either one is empty, both are reset to today in "dd MMM
	 * yyyy" form and written back, so later splitting in getUrl and showDateComparison finds three
	 * parts.
	 */
	private void initializeDate() {
		String mStartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());

		String mEndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());

		if (!StringUtils.isNullOrEmpty(mStartDate) && !StringUtils.isNullOrEmpty(mEndDate)) {
			mP1StartDate = mStartDate;
			mP1EndDate = mEndDate;
		} else {
			Calendar calendar = Calendar.getInstance();
			mP1StartDate = DateTimeUtils.getFormattedDate(calendar, "dd MMM yyyy");
			mP1EndDate = DateTimeUtils.getFormattedDate(calendar, "dd MMM yyyy");

			AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mP1StartDate, getActivity());

			AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mP1EndDate, getActivity());
		}
	}

	/**
	 * Shows the selected range and the range of equal length just before it. It parses the same
	 * saved strings as getUrl and depends on initializeDate having run.
	 */
	private void showDateComparison() {
		String mStartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		String[] spliter = mStartDate.split(" ");

		String mEndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		String[] spliterEnd = mEndDate.split(" ");

		String mStartDateFinal = "", mEndDateFinal = "";
		if (spliter[0].startsWith("0")) {
			mStartDateFinal = spliter[0].replace("0", "");
		} else
			mStartDateFinal = spliter[0].toString();
		if (spliterEnd[0].startsWith("0")) {
			mEndDateFinal = spliterEnd[0].replace("0", "");
		}else
			mEndDateFinal = spliterEnd[0].toString();

		int mMonthID = AdminBaseActivity.getNumericValueOfMonth(spliter[1].toString());
		int mMonthIDEnd = AdminBaseActivity.getNumericValueOfMonth(spliterEnd[1].toString());
		mStartDate = mStartDateFinal + "/" + mMonthID + "/" + spliter[2].toString();
		mEndDate = mEndDateFinal + "/" + mMonthIDEnd + "/" + spliterEnd[2].toString();
		System.out.println("date_start" + mStartDate + "-date_end-" + mEndDate);

		Calendar mCalStart = Calendar.getInstance();
		
		Calendar mCalRangeStart = Calendar.getInstance();
		Calendar mCalRangeEnd = Calendar.getInstance();
		// Calendar months are 0-based, hence the -1. Both calendars keep the current time of day
		// from getInstance, so the difference is in whole days.
		mCalRangeStart.set(Integer.parseInt(spliter[2]),mMonthID-1,Integer.parseInt(mStartDateFinal));
		mCalRangeEnd.set(Integer.parseInt(spliterEnd[2]),mMonthIDEnd-1,Integer.parseInt(mEndDateFinal));

		long diff = mCalRangeEnd.getTimeInMillis() - mCalRangeStart.getTimeInMillis();
		long days = diff / (24 * 60 * 60 * 1000);
		// The +1 makes the count inclusive. For example, 1/3/2024 to 10/3/2024 gives a difference
		// of 9 days, so mDiff is 10.
		int mDiff = (int) days +1;
		
		// Lenient numeric parsing accepts one-digit fields such as "5/3/2024" even though the
		// pattern uses "dd" and "MM".
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		try {
			mCalStart.setTime(sdf.parse(mStartDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Previous period of the same length, shifted back by the range's day count
		mCalStart.add(Calendar.DATE, -mDiff);
		// Continuing the example, 1/3/2024 minus 10 days gives 20/2/2024.
		int month = mCalStart.get(Calendar.MONTH) + 1;
		int day = mCalStart.get(Calendar.DAY_OF_MONTH);
		int year = mCalStart.get(Calendar.YEAR);
		String mStartDate2 = day + "/" + month + "/" + year;

		try {
			mCalStart.setTime(sdf.parse(mEndDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The same calendar is reused for the end date, so 10/3/2024 minus 10 days gives
		// 29/2/2024, a 10-day earlier period.
		mCalStart.add(Calendar.DATE, -mDiff);
		month = mCalStart.get(Calendar.MONTH) + 1;
		day = mCalStart.get(Calendar.DAY_OF_MONTH);
		year = mCalStart.get(Calendar.YEAR);
		String mEndDate2 = day + "/" + month + "/" + year;

		// mTextViewDateFrom shows the selected range and mTextViewDateTo shows the earlier range.
		mTextViewDateFrom.setText(mStartDate + "\n to \n" + mEndDate);
		mTextViewDateTo.setText(mStartDate2 + "\n to \n" + mEndDate2);
	}


    /**
     * Called once for each of the two responses. Type 30 fills the product list and type 31 the
     * affiliate list, and any earlier list of the other type is kept.
     */
    @Override
    protected void updateUi2(Response response){
        if (response.isSuccess()) {
            switch (response.getDataType()) {
                case 30:
                    mMerchantDashboardProductBreakDownList = (ArrayList<MerchantProductBreakDownModel>) response.getResponseObject();

                    break;
                case 31:
                    mAffiliateBreakdownModelList = (ArrayList<AffiliateBreakdownModel>) response.getResponseObject();
                    break;
            }

            // What is displayed depends on the selected tab, not on which response arrived. With
            // tab 0 selected, an affiliate response arriving first shows the no-data text until
            // the product response redraws the list.
            if (mTabPosition == 0) {
                if (mMerchantDashboardProductBreakDownList != null && !mMerchantDashboardProductBreakDownList.isEmpty()) {
                    mTextViewNoData.setVisibility(View.GONE);
                    mListViewAffiliateBreakDown.setVisibility(View.VISIBLE);

                    loadProductDataToList();

                }else {

                    mTextViewNoData.setVisibility(View.VISIBLE);
                    mListViewAffiliateBreakDown.setVisibility(View.GONE);
                }
            } else {
                if (mAffiliateBreakdownModelList != null && !mAffiliateBreakdownModelList.isEmpty()) {
                    mTextViewNoData.setVisibility(View.GONE);
                    mListViewAffiliateBreakDown.setVisibility(View.VISIBLE);

                    loadAffiliateDataToList();
                }else {
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    mListViewAffiliateBreakDown.setVisibility(View.GONE);
                }
            }
        } else {
            // A failed response hides the list whichever tab is selected.
            mTextViewNoData.setVisibility(View.VISIBLE);
            mListViewAffiliateBreakDown.setVisibility(View.GONE);
        }

        // Every response ends the loading state, so the first of the two responses already hides
        // the progress bar.
        parentScrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

	/**
	 * Refetches everything each time the fragment becomes visible. The intent argument is not
	 * read.
	 */
	@Override
	public void fragmentBecameVisible(Intent part1) {

		makeRequest(false);
	}

	/**
	 * Builds a fresh adapter on every call and gives it at most listSize affiliate rows with the
	 * current event index and tab position.
	 */
	public void loadAffiliateDataToList() {
		mTextViewNoData.setVisibility(View.GONE);
		mListViewAffiliateBreakDown.setVisibility(View.VISIBLE);
		mDashboardProductBreakDownAdapter= new MerchantProductBreakDownAdapter(getActivity());

		if(mDashboardProductBreakDownAdapter == null){
			mDashboardProductBreakDownAdapter = new MerchantProductBreakDownAdapter(getActivity());
		}

		try{
			// Caps the rows at five. For example, 8 entries give the first 5, and 3 entries give
			// all 3.
			if(mAffiliateBreakdownModelList.size() >= listSize)
				mDashboardProductBreakDownAdapter.setAffiliateData(mAffiliateBreakdownModelList.subList(0, 5), mRightLeftClickPosition, mTabPosition);
			else
				mDashboardProductBreakDownAdapter.setAffiliateData(mAffiliateBreakdownModelList.subList(0, mAffiliateBreakdownModelList.size()), mRightLeftClickPosition, mTabPosition);
		}catch(Exception e){
			// Any exception from slicing falls back to passing the whole list.
			mDashboardProductBreakDownAdapter.setAffiliateData(mAffiliateBreakdownModelList, mRightLeftClickPosition, mTabPosition);
		}

		mListViewAffiliateBreakDown.setAdapter(mDashboardProductBreakDownAdapter);

		mDashboardProductBreakDownAdapter.notifyDataSetChanged();

		// Runs after setAdapter and notifyDataSetChanged, so it sees the new rows.
		AdminBaseActivity.setListViewHeightBasedOnChildren(mListViewAffiliateBreakDown);
	}

	/**
	 * Reuses the existing adapter when there is one, which may be the one built by
	 * loadAffiliateDataToList, and replaces its data with at most five product rows.
	 */
	public void loadProductDataToList(){
        mTextViewNoData.setVisibility(View.GONE);
        mListViewAffiliateBreakDown.setVisibility(View.VISIBLE);

        if(mDashboardProductBreakDownAdapter == null){
            mDashboardProductBreakDownAdapter = new MerchantProductBreakDownAdapter(getActivity());
        }

        try{
            if(mMerchantDashboardProductBreakDownList.size() >= listSize)
                mDashboardProductBreakDownAdapter.setData((List<MerchantProductBreakDownModel>)mMerchantDashboardProductBreakDownList.subList(0, 5), mRightLeftClickPosition, mTabPosition);
            else
                mDashboardProductBreakDownAdapter.setData((List<MerchantProductBreakDownModel>)mMerchantDashboardProductBreakDownList.subList(0, mMerchantDashboardProductBreakDownList.size()), mRightLeftClickPosition, mTabPosition);
        }catch(Exception e){
            mDashboardProductBreakDownAdapter.setData((List<MerchantProductBreakDownModel>)mMerchantDashboardProductBreakDownList, mRightLeftClickPosition, mTabPosition);
        }

        mListViewAffiliateBreakDown.setAdapter(mDashboardProductBreakDownAdapter);

        mDashboardProductBreakDownAdapter.notifyDataSetChanged();

        AdminBaseActivity.setListViewHeightBasedOnChildren(mListViewAffiliateBreakDown);
    }

	/**
	 * Order matters here: the login data must be loaded first, and initializeDate must run before
	 * showDateComparison and getUrl, because both split the saved dates.
	 */
	public void makeRequest(boolean isRestoreState) {
		if(!isRestoreState){
			// When isRestoreState is false, the login list is re-read from the activity's
			// "contact_login_data" extra. Both callers in this class pass false.
			mListContactLoginData = getActivity().getIntent().getParcelableArrayListExtra("contact_login_data");
		}

		initializeDate();

		showDateComparison();

		// Hides the content and shows the progress bar until updateUi2 receives a response.
		parentScrollView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);

		mCurrencyId = AppSharedPreference.getString("aff_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		if (StringUtils.isNullOrEmpty(mCurrencyId))
			mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();

		// The merchant currency preference decides mCurrencyId. An empty value falls back to the
		// first entry of mListCurrencyModel.
		mCurrencyId = AppSharedPreference.getString("mer_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		if (StringUtils.isNullOrEmpty(mCurrencyId))
			mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();

		mProductID = AppSharedPreference.getString("mer_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		mAffiliateID = AppSharedPreference.getString("mer_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());

		mP1StartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		mP1EndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());

		mCurrency = AppSharedPreference.getString("mer_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		// The agency ID comes from the first login contact and is sent as AgencyID.
		mAID = mListContactLoginData.get(0).get_AgencyID();

		if (ConnectivityUtils.isNetworkEnabled(getActivity())) {

			// Each request gets its own controller with this fragment as the callback. Results
			// arrive in updateUi2, tagged 30 or 31.
			AffiliateDashboardController mAffiliateDashboardController = new AffiliateDashboardController(getActivity(),this);
            mAffiliateDashboardController.getData(30,getUrl(getActivity()));

			AffiliateDashboardController mAffiliateDashboardController2 = new AffiliateDashboardController(getActivity(),this);
            mAffiliateDashboardController2.getData(31,getUrl(getActivity()));
		} else {
			// When offline, no request is made; the content is shown again and a network error
			// toast appears.
			parentScrollView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
		}
	}

	/**
	 * The first load waits until the activity exists, because makeRequest reads its intent and
	 * preferences through getActivity.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		makeRequest(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_payment_breakdown_rightclick:
				if(mRightLeftClickPosition == 6)
					mRightLeftClickPosition = 0;
				else
					mRightLeftClickPosition++;

                mClickEvntsShow.setText(mClicksItem[mRightLeftClickPosition]);
                AppSharedPreference.putInt("mer_event", mRightLeftClickPosition, getActivity());

				if (mTabPosition== 0){
                    loadProductDataToList();
                }else{
					loadAffiliateDataToList();
				}

				break;
			case R.id.button_payment_breakdown_leftclick:
				if(mRightLeftClickPosition == 0)
					mRightLeftClickPosition = 6;
				else
					mRightLeftClickPosition--;

				mClickEvntsShow.setText(mClicksItem[mRightLeftClickPosition]);
                AppSharedPreference.putInt("mer_event", mRightLeftClickPosition, getActivity());

                if (mTabPosition== 0){
                    loadProductDataToList();
                }else{
                    loadAffiliateDataToList();
                }

				break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance and its fields across configuration changes. Only the views are
		// rebuilt in onCreateView.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.merchant_product_break), (DashboardTestActivity) getActivity());

		View view = inflater.inflate(R.layout.affliate_dashboard_productbreakdown, null);

		mTextViewNoData = (TextView) view.findViewById(R.id.txtv_transactions_no_data);
		mListViewAffiliateBreakDown = (ListView) view.findViewById(R.id.listView_affliate_dashboard_list);
		mLeftClickEvent = (ImageButton) view.findViewById(R.id.button_payment_breakdown_leftclick);
		mRightClickEvent = (ImageButton) view.findViewById(R.id.button_payment_breakdown_rightclick);
		mClickEvntsShow = (TextView) view.findViewById(R.id.textView_aff_breakdown_clicks_event);
		mTabProgAff = (TabLayout) view.findViewById(R.id.tab_layout_prog_affiliate);

		mTextViewDateTo = (TextView) view.findViewById(R.id.txtv_merchant_date_to);
		mTextViewDateFrom = (TextView) view.findViewById(R.id.txtv_merchant_date_from);
		mTopPerformingTextView = (TextView) view.findViewById(R.id.textView_top_performing);
		// In this screen the top-performing label is hidden and the tab bar is shown instead.
		mTopPerformingTextView.setVisibility(View.GONE);
		mTabProgAff.setVisibility(View.VISIBLE);

		progressBar = (ProgressBar)view.findViewById(R.id.product_break_down_progress_bar);
		parentScrollView = (LinearLayout)view.findViewById(R.id.parent_scroll_view);

		// Replaces the layout's own parameters so the event changer sits directly below the tab
		// bar, at full width.
		layoutEventChanger = (RelativeLayout)view.findViewById(R.id.layout_event_changer);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.BELOW, R.id.tab_layout_prog_affiliate);
		layoutEventChanger.setLayoutParams(relativeParams);

		// Tab order defines mTabPosition: index 0 is the product list and index 1 the affiliate
		// list.
		mTabProgAff.addTab(mTabProgAff.newTab().setText(getString(R.string.key_top_prog)));
		mTabProgAff.addTab(mTabProgAff.newTab().setText(getString(R.string.key_top_aff)));

		mClicksItem = getResources().getStringArray(R.array.aff_merchant_clicks);

		// The label starts at the first event, matching the initial event index of 0.
		mClickEvntsShow.setText(mClicksItem[0]);

		mRightClickEvent.setOnClickListener(this);
		mLeftClickEvent.setOnClickListener(this);


		// Restores a product list saved under "merchant_dashboard_model_list", if present, and
		// draws it before any new response arrives.
		if (savedInstanceState != null) {

			mMerchantDashboardProductBreakDownList = (ArrayList<MerchantProductBreakDownModel>) savedInstanceState.getSerializable("merchant_dashboard_model_list");
			if (mMerchantDashboardProductBreakDownList != null) {
				loadProductDataToList();
			}
		}

		// Selecting a tab records its position and redraws only when that tab's list has entries.
		// A missing or empty list leaves the list view as it is.
		mTabProgAff.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				switch (tab.getPosition()) {
					case 0:
						mTabPosition = tab.getPosition();
						if (mMerchantDashboardProductBreakDownList!=null && !mMerchantDashboardProductBreakDownList.isEmpty())
                            loadProductDataToList();
						break;
					case 1:
						mTabPosition = tab.getPosition();
						if (mAffiliateBreakdownModelList!= null && !mAffiliateBreakdownModelList.isEmpty())
							loadAffiliateDataToList();
						break;
				}

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});


		return view;
	}
}
