/*
 * Shows a pie chart of traffic sources for one of five metrics, chosen by cycling left and right
 * buttons. makeRequest reads the logged-in contact from the activity intent and filter values such
 * as dates, currency and IDs from per-contact shared preferences. It then builds a query string in
 * getUrl and asks AffiliateDashboardController for data, which comes back through updateUi2.
 * displayChart collapses the cached list to at most ten slices, sorts it and passes parallel label
 * and value arrays to drawChart. The fetched list stays in a field and in the saved-instance
 * bundle, and switching metric reuses it without a new request.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.merchantdashboard.comparator.AffiliateProfileComparator;
import com.soltadex.merchantdashboard.model.AffiliateProfileModel;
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
import com.soltadex.utility.ui.EventHandlerForAffiliate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Handles clicks for the two metric buttons, refetches when the fragment becomes visible, and has
 * an onEvent handler with an empty body.
 */
public class AffiliateProfile extends BaseFragment implements View.OnClickListener,
    FragmentVisibleInterface, EventHandlerForAffiliate {
  private PieChart mPieChart;
  private ImageButton mLeftClickEvent, mRightClickEvent;
  private TextView mClickEvntsShow, mTextViewnoData;
  private LinearLayout mParentView;
  private ProgressBar mProgressBar;
  /**
   * Filter values that makeRequest refreshes from preferences before getUrl reads them.
   */
  private String mProductID = "";
  private String mAffiliateID = "";
  /**
   * mChartPlotData and mProductName are parallel arrays that displayChart rebuilds, one slot per
   * grouped entry; slot i holds the value and traffic-source label of entry i.
   */
  private String[] mClicksItem, mChartPlotData, mProductName;
  private String mCurrencyId = "";
  private String mCurrency = "";
  private String mAgencyId;
  /**
   * Index of the selected metric, cycling 0 to 4: 0 clicks, 1 unique visitors, 2 total
   * transactions, 3 validated transactions, 4 CC. It also indexes mClicksItem for the caption, so
   * that array needs at least five entries.
   */
  private int mClickPostion = 0;
  private String mStartDate, mEndDate, mContactId;
  private List<AffiliateProfileModel> mAffiliateProfileListRaw;
  /**
   * Boxed Float total of the chart values last computed in displayChart; it is compared as text to
   * detect an all-zero chart.
   */
  private Object sumValue;
  /**
   * Full list from the last successful response; it is saved in the instance bundle and is the
   * source each time the chart is redrawn.
   */
  private ArrayList<AffiliateProfileModel> mAffiliateProfileModelList;
  /**
   * At most ten entries built from mAffiliateProfileModelList by the grouping method, then sorted.
   */
  private List<AffiliateProfileModel> mAffiliateProfileGroupedList;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the fields, including the fetched list and the selected metric,
    // across configuration changes.
    setRetainInstance(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.aff_profile), (DashboardTestActivity) getActivity());
    View v =
        inflater.inflate(R.layout.affiliate_profile, null);
    mPieChart = (PieChart) v.findViewById(R.id.pie_chart_aff_profile);
    mClickEvntsShow = (TextView) v.findViewById(R.id.textView_aff_clicks_event);
    mTextViewnoData = (TextView) v.findViewById(R.id.txtv_no_data_overall);
    mLeftClickEvent = (ImageButton) v.findViewById(R.id.button_left_click_event);
    mRightClickEvent = (ImageButton) v.findViewById(R.id.button_right_click_event);
    mTextViewnoData = (TextView) v.findViewById(R.id.txtv_no_data_overall);
    mProgressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
    mParentView = (LinearLayout) v.findViewById(R.id.parent_view);

    mRightClickEvent.setOnClickListener(this);
    mLeftClickEvent.setOnClickListener(this);
    // Captions for the five metrics; the label starts at the first one.
    mClicksItem = getResources().getStringArray(R.array.aff_profile_clicks);
    mClickEvntsShow.setText(mClicksItem[0]);
    // Restores the list that onSaveInstanceState stored under the same key.
    if (savedInstanceState != null) {
      mAffiliateProfileModelList =
          (ArrayList<AffiliateProfileModel>) savedInstanceState.getSerializable("merchant_dashboard_model_list");
    }
    return v;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Each activity attachment fetches again with restore false, so the contact data is reloaded
    // from the intent.
    makeRequest(false);
  }

  @Override protected void updateUi2(Response response) {
    if (response.isSuccess()) {
      switch (response.getDataType()) {
        // 33 is the same data type that makeRequest passes to getData, so only that response is
        // handled here; any other type goes straight to the visibility reset below.
        case 33:
          mAffiliateProfileModelList =
              (ArrayList<AffiliateProfileModel>) response.getResponseObject();
          if (mAffiliateProfileModelList != null && !mAffiliateProfileModelList.isEmpty()) {
            mPieChart.setVisibility(View.VISIBLE);
            mTextViewnoData.setVisibility(View.GONE);
            displayChart();
          } else {
            mPieChart.setVisibility(View.GONE);
            mTextViewnoData.setVisibility(View.VISIBLE);
            // An empty result clears the stored key_affiliate_profile preference, as the all-zero
            // branches of displayChart also do.
            AppSharedPreference.putString("key_affiliate_profile", "", getActivity());
          }
          break;
      }
    } else {
      // On failure only the no-data text is shown; the chart keeps whatever visibility it had.
      mTextViewnoData.setVisibility(View.VISIBLE);
    }
    // Runs for every response and undoes the loading state that makeRequest set.
    mParentView.setVisibility(View.VISIBLE);
    mProgressBar.setVisibility(View.GONE);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.button_left_click_event:
        // Wraps from the first metric to the last: 0 becomes 4, and 3 becomes 2.
        if (mClickPostion == 0) {
          mClickPostion = 4;
        } else {
          mClickPostion -= 1;
        }
        mClickEvntsShow.setText(mClicksItem[mClickPostion]);
        // Redraws from the cached list only, with no new request; with no data, only the caption
        // changes.
        if (mAffiliateProfileModelList != null && !mAffiliateProfileModelList.isEmpty()) {
          displayChart();
        }
        break;
      case R.id.button_right_click_event:
        // Wraps forward: 4 becomes 0, and 1 becomes 2.
        if (mClickPostion == 4) {
          mClickPostion = 0;
        } else {
          mClickPostion += 1;
        }
        mClickEvntsShow.setText(mClicksItem[mClickPostion]);
        if (mAffiliateProfileModelList != null && !mAffiliateProfileModelList.isEmpty()) {
          displayChart();
        }
        break;
    }
  }

  /**
   * Builds the chart for the metric at mClickPostion. Each case groups the cached list into at
   * most ten entries and sorts them with AffiliateProfileComparator. It then copies the value and
   * traffic source of each entry whose value is above zero into the parallel arrays and sums those
   * values. The five cases differ only in which getter they read.
   */
  private void displayChart() {
    if (mAffiliateProfileModelList == null || mAffiliateProfileModelList.isEmpty()) {
      return;
    }
    switch (mClickPostion) {
      case 0:
        mAffiliateProfileGroupedList =
            getGroupedTenElementsForPlottingPieChartForAffiliateProfile();
        // Sorting happens before the arrays are filled, so array order follows the comparator's
        // order.
        Collections.sort(mAffiliateProfileGroupedList, new AffiliateProfileComparator());

        if (mAffiliateProfileGroupedList != null) {
          int lenght = mAffiliateProfileGroupedList.size();
          mChartPlotData = new String[(lenght)];
          mProductName = new String[(lenght)];
          float sumValue1 = 0;
          for (int i = 0; i < lenght; i++) {
            // An entry with a value of zero or less leaves slot i of both arrays null instead of
            // shifting later entries down, so the array length equals the grouped list size. Each
            // value must parse as a float, or NumberFormatException is thrown.
            if (Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_Clicks()) > 0) {
              mChartPlotData[i] = mAffiliateProfileGroupedList.get(i).get_Clicks();
              mProductName[i] = mAffiliateProfileGroupedList.get(i).get_PrimaryTrafficSource();
              sumValue1 += Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_Clicks());
            }
          }
          sumValue = sumValue1;
          // String.valueOf on a Float zero gives 0.0, so this branch runs when every slice was
          // zero or skipped. For example, three entries with clicks 0, 0 and 0 give a sum of 0.0,
          // and the no-data text is shown.
          if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
            mPieChart.setVisibility(View.GONE);
            mTextViewnoData.setVisibility(View.VISIBLE);
            AppSharedPreference.putString("key_affiliate_profile", "", getActivity());
          } else {
            mPieChart.setVisibility(View.VISIBLE);
            drawChart(3, mProductName, mChartPlotData, new String[] {""}, mPieChart);
          }
        }
        break;
      case 1:
        mAffiliateProfileGroupedList =
            getGroupedTenElementsForPlottingPieChartForAffiliateProfile();

        Collections.sort(mAffiliateProfileGroupedList, new AffiliateProfileComparator());
        if (mAffiliateProfileGroupedList != null) {
          int lenght = mAffiliateProfileGroupedList.size();
          mChartPlotData = new String[(lenght)];
          mProductName = new String[(lenght)];
          float sumValue1 = 0;
          for (int i = 0; i < lenght; i++) {
            // Same steps as case 0, reading unique visitors.
            if (Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_UniqueVisitors()) > 0) {
              mChartPlotData[i] = mAffiliateProfileGroupedList.get(i).get_UniqueVisitors();
              mProductName[i] = mAffiliateProfileGroupedList.get(i).get_PrimaryTrafficSource();
              sumValue1 +=
                  Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_UniqueVisitors());
            }
          }
          sumValue = sumValue1;
          if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
            mPieChart.setVisibility(View.GONE);
            mTextViewnoData.setVisibility(View.VISIBLE);
            AppSharedPreference.putString("key_affiliate_profile", "", getActivity());
          } else {
            mPieChart.setVisibility(View.VISIBLE);
            drawChart(3, mProductName, mChartPlotData, new String[] {""}, mPieChart);
          }
        }
        break;
      case 2:
        mAffiliateProfileGroupedList =
            getGroupedTenElementsForPlottingPieChartForAffiliateProfile();

        Collections.sort(mAffiliateProfileGroupedList, new AffiliateProfileComparator());
        if (mAffiliateProfileGroupedList != null) {
          int lenght = mAffiliateProfileGroupedList.size();
          mChartPlotData = new String[(lenght)];
          mProductName = new String[(lenght)];
          float sumValue1 = 0;
          for (int i = 0; i < lenght; i++) {
            // Same steps as case 0, reading total transactions.
            if (Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_TotalTransaction()) > 0) {
              mChartPlotData[i] = mAffiliateProfileGroupedList.get(i).get_TotalTransaction();
              mProductName[i] = mAffiliateProfileGroupedList.get(i).get_PrimaryTrafficSource();
              sumValue1 +=
                  Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_TotalTransaction());
            }
          }
          sumValue = sumValue1;
          if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
            mPieChart.setVisibility(View.GONE);
            mTextViewnoData.setVisibility(View.VISIBLE);
            AppSharedPreference.putString("key_affiliate_profile", "", getActivity());
          } else {
            mPieChart.setVisibility(View.VISIBLE);
            drawChart(3, mProductName, mChartPlotData, new String[] {""}, mPieChart);
          }
        }

        break;
      case 3:

        mAffiliateProfileGroupedList =
            getGroupedTenElementsForPlottingPieChartForAffiliateProfile();

        Collections.sort(mAffiliateProfileGroupedList, new AffiliateProfileComparator());
        if (mAffiliateProfileGroupedList != null) {
          int lenght = mAffiliateProfileGroupedList.size();
          mChartPlotData = new String[(lenght)];
          mProductName = new String[(lenght)];
          float sumValue1 = 0;
          for (int i = 0; i < lenght; i++) {
            // Same steps as case 0, reading validated transactions.
            if (Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_ValidatedTransaction()) > 0) {
              mChartPlotData[i] = mAffiliateProfileGroupedList.get(i).get_ValidatedTransaction();
              mProductName[i] = mAffiliateProfileGroupedList.get(i).get_PrimaryTrafficSource();
              sumValue1 +=
                  Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_ValidatedTransaction());
            }
          }
          sumValue = sumValue1;
          if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
            mPieChart.setVisibility(View.GONE);
            mTextViewnoData.setVisibility(View.VISIBLE);
            AppSharedPreference.putString("key_affiliate_profile", "", getActivity());
          } else {
            mPieChart.setVisibility(View.VISIBLE);
            drawChart(3, mProductName, mChartPlotData, new String[] {""}, mPieChart);
          }
        }
        break;
      case 4:
        mAffiliateProfileGroupedList =
            getGroupedTenElementsForPlottingPieChartForAffiliateProfile();

        Collections.sort(mAffiliateProfileGroupedList, new AffiliateProfileComparator());
        if (mAffiliateProfileGroupedList != null || !mAffiliateProfileModelList.isEmpty()) {
          int lenght = mAffiliateProfileGroupedList.size();
          mChartPlotData = new String[(lenght)];
          mProductName = new String[(lenght)];
          float sumValue1 = 0;
          for (int i = 0; i < lenght; i++) {
            // Same steps as case 0, reading the CC value.
            if (Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_CC()) > 0) {
              mChartPlotData[i] = mAffiliateProfileGroupedList.get(i).get_CC();
              mProductName[i] = mAffiliateProfileGroupedList.get(i).get_PrimaryTrafficSource();
              sumValue1 += Float.parseFloat(mAffiliateProfileGroupedList.get(i).get_CC());
            }
          }
          sumValue = sumValue1;
          if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
            mPieChart.setVisibility(View.GONE);
            mTextViewnoData.setVisibility(View.VISIBLE);
            AppSharedPreference.putString("key_affiliate_profile", "", getActivity());
          } else {
            mPieChart.setVisibility(View.VISIBLE);
            drawChart(3, mProductName, mChartPlotData, new String[] {""}, mPieChart);
          }
        }
        break;
    }
  }

  // Keeps the first nine entries and sums all further ones into a single "Others" entry.
  private List<AffiliateProfileModel> getGroupedTenElementsForPlottingPieChartForAffiliateProfile() {
    // Each of the first nine entries is copied field by field into a new model object; appending
    // "" turns each getter result into a String.
    List<AffiliateProfileModel> mAffiliateProfileGroupedListRaw = new ArrayList<>();
    AffiliateProfileModel affiliateProfileModelOthers = new AffiliateProfileModel();
    // An empty list returns null; displayChart checks for an empty list before calling, so that
    // branch is not reached from there.
    if (!mAffiliateProfileModelList.isEmpty()) {
      // These totals are ints. Validated and pending values are parsed as floats, but the compound
      // assignment casts the sum back to int, so 2 plus 1.5 stores 3.
      int totalclickOthers = 0;
      int totalUniqueVisitors = 0;
      int totalTransacton = 0;
      int totalValidateTransaction = 0;
      int totalPendingTransctions = 0;
      int totalRejectionTransaction = 0;
      float totalcc = 0;
      float totalpc = 0;
      float totaluvc = 0;
      float totalRC = 0;
      float totalCTM = 0;

      // Example with twelve entries: indexes 0 to 8 are copied and indexes 9 to 11 are summed into
      // the Others entry. The result has ten elements, with Others last.
      for (int i = 0; i < mAffiliateProfileModelList.size(); i++) {
        AffiliateProfileModel affiliateProfileModel = new AffiliateProfileModel();
        if (i < 9) {
          affiliateProfileModel.set_Clicks(mAffiliateProfileModelList.get(i).get_Clicks() + "");
          affiliateProfileModel.set_UniqueVisitors(
              mAffiliateProfileModelList.get(i).get_UniqueVisitors() + "");
          affiliateProfileModel.set_TotalTransaction(
              mAffiliateProfileModelList.get(i).get_TotalTransaction() + "");
          affiliateProfileModel.set_ValidatedTransaction(
              mAffiliateProfileModelList.get(i).get_ValidatedTransaction() + "");
          affiliateProfileModel.set_PrimaryTrafficSource(
              mAffiliateProfileModelList.get(i).get_PrimaryTrafficSource() + "");
          affiliateProfileModel.set_PendingTransaction(
              mAffiliateProfileModelList.get(i).get_PendingTransaction() + "");
          affiliateProfileModel.set_RejectedTransaction(
              mAffiliateProfileModelList.get(i).get_RejectedTransaction() + "");
          affiliateProfileModel.set_CC(mAffiliateProfileModelList.get(i).get_CC() + "");
          affiliateProfileModel.set_PC(mAffiliateProfileModelList.get(i).get_PC() + "");
          affiliateProfileModel.set_UVC(mAffiliateProfileModelList.get(i).get_UVC() + "");
          affiliateProfileModel.set_RC(mAffiliateProfileModelList.get(i).get_RC() + "");
          affiliateProfileModel.set_CTM(mAffiliateProfileModelList.get(i).get_CTM() + "");
          mAffiliateProfileGroupedListRaw.add(affiliateProfileModel);
        } else {
          // Clicks, unique visitors, total transactions and rejected transactions must be
          // whole-number strings here, since Integer.parseInt throws NumberFormatException on text
          // such as 1.0.
          totalclickOthers += Integer.parseInt(mAffiliateProfileModelList.get(i).get_Clicks());
          totalUniqueVisitors +=
              Integer.parseInt(mAffiliateProfileModelList.get(i).get_UniqueVisitors());
          totalTransacton +=
              Integer.parseInt(mAffiliateProfileModelList.get(i).get_TotalTransaction());
          totalValidateTransaction += Float.parseFloat(
              mAffiliateProfileModelList.get(i).get_ValidatedTransaction());
          totalPendingTransctions += Float.parseFloat(
              mAffiliateProfileModelList.get(i).get_PendingTransaction());
          totalRejectionTransaction +=
              Integer.parseInt(mAffiliateProfileModelList.get(i).get_RejectedTransaction());
          totalcc += Float.parseFloat(mAffiliateProfileModelList.get(i).get_CC());
          totalpc += Float.parseFloat(mAffiliateProfileModelList.get(i).get_PC());
          totaluvc += Float.parseFloat(mAffiliateProfileModelList.get(i).get_UVC());
          totalRC += Float.parseFloat(mAffiliateProfileModelList.get(i).get_RC());
          totalCTM += Float.parseFloat(mAffiliateProfileModelList.get(i).get_CTM());

          // The Others entry is rewritten with the running totals on each pass, so after the loop
          // it holds the sums over every entry from index nine on.
          affiliateProfileModelOthers.set_Clicks(totalclickOthers + "");
          affiliateProfileModelOthers.set_UniqueVisitors(totalUniqueVisitors + "");
          affiliateProfileModelOthers.set_UVC(totaluvc + "");
          affiliateProfileModelOthers.set_TotalTransaction(totalTransacton + "");
          affiliateProfileModelOthers.set_CC(totalcc + "");
          affiliateProfileModelOthers.set_ValidatedTransaction(totalValidateTransaction + "");
          affiliateProfileModelOthers.set_PendingTransaction(totalPendingTransctions + "");
          affiliateProfileModelOthers.set_RejectedTransaction(totalRejectionTransaction + "");
          affiliateProfileModelOthers.set_PC(totalpc + "");
          affiliateProfileModelOthers.set_RC(totalRC + "");
          affiliateProfileModelOthers.set_CTM(totalCTM + "");
          affiliateProfileModelOthers.set_PrimaryTrafficSource("Others");
        }
      }
      // Others is appended only when at least one entry was summed; with nine or fewer entries the
      // copies are returned as they are. Index 9 equals the list's current size here, so Others
      // goes at the end.
      if (mAffiliateProfileModelList.size() > 9) {
        mAffiliateProfileGroupedListRaw.add(9, affiliateProfileModelOthers);
      }
      return mAffiliateProfileGroupedListRaw;
    } else
      return null;
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override public void fragmentBecameVisible(Intent intent) {
    // Fetches again each time the fragment is shown, re-reading the contact data from the activity
    // intent.
    makeRequest(false);
  }

  @Override public void onEvent(int requestCode, Object eventObject) {
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the cached list under the key that onCreateView reads back.
    outState.putSerializable("merchant_dashboard_model_list", mAffiliateProfileModelList);
  }

  /**
   * Builds the query string for the profile request from fields set by makeRequest and from
   * per-contact shared preferences; mListContactLoginData must have at least one entry.
   */
  private String getUrl() {
    String url = "";
    String encryptedPass = "";
    // The stored password is encrypted with AdminBaseActivity.Encrypt, trimmed and URL-encoded as
    // UTF-8. If the encoding is unsupported, the stack trace is printed and Pass is sent empty.
    try {
      encryptedPass = URLEncoder.encode(
          AdminBaseActivity.Encrypt(
              AppSharedPreference.getString("password", "", getActivity()),
              "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    String strStringPref =
        AppSharedPreference.getString("mer_filter_start_date" +
            mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    String enddate =
        AppSharedPreference.getString("mer_filter_end_date" +
            mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    // Stored dates are expected as day, month name and year separated by spaces, the dd MMM yyyy
    // form that initializeDate writes. Fewer than three parts makes the index lookups below throw
    // ArrayIndexOutOfBoundsException.
    String[] strDate = strStringPref.split(" ");

    String[] endDate = enddate.split(" ");
    String strDatePref = "", endDatePref = "";
    // A leading zero is dropped by removing every 0 in the day, so 05 becomes 5; a day such as 10
    // does not start with 0 and is kept whole.
    if (strDate[0].startsWith("0")) {
      strDatePref = strDate[0].replace("0", "");
    } else {
      strDatePref = strDate[0];
    }
    if (endDate[0].startsWith("0")) {
      endDatePref = endDate[0].replace("0", "");
    } else {
      endDatePref = endDate[0];
    }
    String strMonth = strDate[1];
    String endMonth = endDate[1];
    // Month names are turned into numbers by AdminBaseActivity.getNumericValueOfMonth, giving
    // dates in day/month/year order, such as 5/<month number>/<year>.
    int _Month = AdminBaseActivity.getNumericValueOfMonth(strMonth) ;
    int _endMonth = AdminBaseActivity.getNumericValueOfMonth(endMonth);

    String strDateFrom = strDatePref + "/" + _Month + "/" + strDate[2];

    String strDateTo =  endDatePref + "/" + _endMonth + "/" + endDate[2];

    // Only Email and Pass are encoded; the other values, including the slashes in the dates, are
    // inserted as they are. The string has no leading question mark.
    url += "AgencyID" + "=" + mAgencyId
        + "&" +
        "MID" + "=" + mListContactLoginData.get(0).get_ContactId()
        + "&" + "PID" + "=" + mProductID + "&" + "AID" + "=" + mAffiliateID
        + "&" + "DateFrom" + "=" + strDateFrom + "&" + "DateTo" + "=" + strDateTo
        + "&" + "CurrencyID" + "=" + mCurrencyId
        + "&" + "Email" + "=" + Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()))
        + "&" + "Pass" + "=" + encryptedPass;

    return url;
  }

  /**
   * Makes sure both per-contact filter dates exist. If either is missing, both are reset to today
   * in dd MMM yyyy form and saved, so getUrl finds three-part dates to split.
   */
  private void initializeDate() {
    String strSaveStartDate =
        AppSharedPreference.getString("mer_filter_start_date" +
            mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    String strSaveEndDate =
        AppSharedPreference.getString("mer_filter_end_date" +
            mListContactLoginData.get(0).get_ContactId(), "", getActivity());

    if (!StringUtils.isNullOrEmpty(strSaveStartDate) && !StringUtils.isNullOrEmpty(
        strSaveEndDate)) {
      mStartDate = strSaveStartDate;
      mEndDate = strSaveEndDate;
    } else {
      Calendar calendar = Calendar.getInstance();
      mStartDate =
          DateTimeUtils.getFormattedDate(calendar, "dd MMM yyyy");
      mEndDate =
          DateTimeUtils.getFormattedDate(calendar, "dd MMM yyyy");
      AppSharedPreference.putString(
          "mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mStartDate,
          getActivity());
      AppSharedPreference.putString(
          "mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mEndDate,
          getActivity());
    }
  }

  /**
   * Loads HTML into a new WebView with JavaScript and file access enabled and hides the no-data
   * text. Empty or null data skips both, but the progress dialog is removed in every case.
   */
  private void plotChartData(String data) {
    if (!StringUtils.isNullOrEmpty(data)) {
      WebView mAffiliateWebView = new WebView(getActivity());
      WebSettings webSettings = mAffiliateWebView.getSettings();
      mAffiliateWebView.setLayoutParams(
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.MATCH_PARENT));
      webSettings.setJavaScriptEnabled(true);
      mAffiliateWebView.requestFocusFromTouch();
      webSettings.setAllowFileAccess(true);
      mAffiliateWebView.loadData(data, "text/html", "utf-8");
      mTextViewnoData.setVisibility(View.GONE);
    }
    removeProgressDialog();
  }

  /**
   * Starts a fetch. With restore false, the contact list is re-read from the activity intent;
   * otherwise the existing mListContactLoginData is used. initializeDate must run before getUrl,
   * because getUrl splits the stored dates.
   */
  public void makeRequest(boolean restore) {
    if (!restore) {
      mListContactLoginData =
          getActivity().getIntent().getParcelableArrayListExtra("contact_login_data");
    }

    initializeDate();

    mAgencyId = mListContactLoginData.get(0).get_AgencyID();

    mContactId = mListContactLoginData.get(0).get_ContactId();

    mListContactLoginData.get(0).get_CompanyName();
    // Hides the content and shows the spinner until updateUi2 or the offline branch below reverses
    // it.
    mParentView.setVisibility(View.GONE);
    mProgressBar.setVisibility(View.VISIBLE);

    mCurrencyId = AppSharedPreference.getString("mer_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    // Without a saved currency, the first entry of mListCurrencyModel is used, so that list must
    // not be empty here.
    if (StringUtils.isNullOrEmpty(mCurrencyId)) {
      mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();
    }

    // Each filter is read from a preference key suffixed with the contact ID, so every contact
    // keeps its own filters.
    mProductID = AppSharedPreference.getString("mer_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    mAffiliateID = AppSharedPreference.getString("mer_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    mStartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    mEndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    mCurrency = AppSharedPreference.getString("mer_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
    mAgencyId = mListContactLoginData.get(0).get_AgencyID();
    // The request uses data type 33, which updateUi2 checks for when the response arrives.
    if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
      new AffiliateDashboardController(getActivity(), this).getData(
          33, getUrl());
    } else {
      // When offline, a toast is shown and the loading state is undone; the previous list and
      // chart are left as they were.
      ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
      mProgressBar.setVisibility(View.GONE);
      mParentView.setVisibility(View.VISIBLE);
    }
  }
}
