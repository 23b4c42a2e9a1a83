/*
 * Loads and shows an affiliate's top product breakdown rows for a saved date range, next to a
 * comparison period of equal length that ends just before it. makeRequest drives each load: it
 * takes the contact login data, makes sure a date range is saved, fills both date labels, reads
 * the merchant, product and currency filters, and asks the controller for data type 21 using the
 * query string built by getUrl. The result comes back through updateUi2, which shows at most
 * listSize rows. Every preference key ends with the first contact's id, so mListContactLoginData
 * must hold at least one entry first.
 */
package com.soltadex.affiliatedashboard.view.fragments;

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
import android.widget.TextView;

import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardProductBreakdownModel;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.affiliatedashboard.view.adapter.ProductBreakDownAdapter;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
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
import java.util.Date;
import java.util.List;

/**
 * Fragment showing the affiliate product breakdown
 */
public class ProductBreakDownFragment extends BaseFragment implements
        View.OnClickListener, FragmentVisibleInterface {

    private LinearLayout parentScrollView;
    private ProgressBar progressBar;
    private ListView mListViewAffiliateBreakDown;
    private ImageButton mLeftClickEvent;
    private ImageButton mRightClickEvent;
    /**
     * Full list from the last type 21 response; updateUi2 and loadDataToList pass only its first
     * rows to the adapter, but onClick passes the whole list.
     */
    private List<AffiliateDashboardProductBreakdownModel> mAffliateDashboardProductBreakDownList;
    private TextView mTextViewNoData;
    private ProductBreakDownAdapter mDashboardProductBreakDownAdapter;
    private TextView mTextViewDateTo;
    private TextView mTextViewDateFrom;
    /**
     * Filter values are read from preferences in makeRequest and go into the query string
     * unchanged, so an unset filter is sent as an empty value.
     */
    private String mMID = "";
    private String mPID = "";
    /**
     * Saved range bounds in "dd MMM yyyy" form, the same form that initializeDate writes and that
     * getUrl and showDateComparison split on spaces.
     */
    private String mP1StartDate;
    private String mP1EndDate;
    private String mCurrency = "";
    private String mCurrencyId = "";
    private TextView mClickEvntsShow;
    private TextView mTopPerformingTextView;
    public static final String TAG = "ProductBreakDownFragment";
    private String mAID;
    private String mAgencyId;
    private TabLayout mTabProgAff;
    /**
     * Metric labels indexed by mRightLeftClickPosition, which onClick keeps between 0 and 4, so
     * the resource array must hold at least five items.
     */
    private String[] mClicksItem;
    private int mRightLeftClickPosition = 0;
    /**
     * Maximum number of rows shown after a fresh response.
     */
    private int listSize = 5;

    // necessary empty constructor

    public ProductBreakDownFragment() {
    }

    /**
     * Returns the query string without a leading "?", with the email, encoded password and saved
     * date range. It re-reads the dates from preferences rather than using mP1StartDate and
     * mP1EndDate.
     */
    private String getUrl(Activity mActivity) {
        String email = AppSharedPreference.getString(
                "email_id", "", getActivity());
        String pass = AppSharedPreference.getString(
                "password", "", mActivity);
        String mInitialPass = "";
        try {
            email = URLEncoder.encode(email, "UTF-8");
            // The saved password is passed through AdminBaseActivity.Encrypt, trimmed, then
            // URL-encoded. If UnsupportedEncodingException is thrown, mInitialPass stays empty.
            mInitialPass = URLEncoder.encode(AdminBaseActivity.Encrypt(pass,
                    "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder url = new StringBuilder();

        String mFilterDateStartSliced = AppSharedPreference.getString(
                "aff_filter_start_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                mActivity);
        String mFilterDateEndSliced = AppSharedPreference.getString(
                "aff_filter_end_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                mActivity);
        // A saved date splits into day, month name and year. A value with fewer than three
        // space-separated parts makes the indexing below throw.
        String datefrom[] = mFilterDateStartSliced.split(" ");
        String dateto[] = mFilterDateEndSliced.split(" ");

        // For days 01 to 09 this drops the leading zero, so the day goes out unpadded, like the
        // integer month.
        if (datefrom[0].startsWith("0")) {
            datefrom[0] = datefrom[0].replace("0", "");
        }
        if (dateto[0].startsWith("0")) {
            dateto[0] = dateto[0].replace("0", "");
        }
        // Turns the month name into its number. Because it is an int, it is concatenated without
        // padding, giving day/month/year.
        int start_month = AdminBaseActivity.getNumericValueOfMonth(datefrom[1]);
        int end_month = AdminBaseActivity.getNumericValueOfMonth(dateto[1]);

        String date_start = datefrom[0] + "/" + start_month + "/" + datefrom[2];
        String date_end = dateto[0] + "/" + end_month + "/" + dateto[2];

        // GroupBy is always Day. AID and AgencyID come from the first contact, which makeRequest
        // sets before calling this.
        url.append("AgencyID").append("=")
                .append(mAgencyId)
                .append("&MID")
                .append("=").append(mMID)
                .append("&PID")
                .append("=").append(mPID)
                .append("&AID")
                .append("=").append(mAID)
                .append("&DateFrom=")
                .append(date_start).append("&")
                .append("DateTo=")
                .append(date_end).append("&")
                .append("GroupBy=")
                .append("Day").append("&")
                .append("CurrencyID=")
                .append(mCurrencyId).append("&")
                .append("Email").append("=")
                .append(email).append("&")
                .append("Pass").append("=")
                .append(mInitialPass);

        return url.toString();
    }

    /**
     * Makes sure both range bounds exist in preferences. If either is missing, both are set to
     * today and saved, because showDateComparison and getUrl split the saved strings and would
     * fail on an empty value.
     */
    private void initializeDate() {

        String mFilterDateStart = AppSharedPreference.getString(
                "aff_filter_start_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        String mFilterDateEnd = AppSharedPreference.getString(
                "aff_filter_end_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        if (!StringUtils.isNullOrEmpty(mFilterDateStart) && !StringUtils.isNullOrEmpty(mFilterDateEnd)) {
            mP1StartDate = mFilterDateStart;
            mP1EndDate = mFilterDateEnd;
        } else {
            Calendar date = Calendar.getInstance();
            mP1StartDate = DateTimeUtils.getFormattedDate(date, "dd MMM yyyy");
            mP1EndDate = DateTimeUtils.getFormattedDate(date, "dd MMM yyyy");
            AppSharedPreference.putString(
                    "aff_filter_start_date"
                            + mListContactLoginData.get(0).get_ContactId(),
                    mP1StartDate, getActivity());
            AppSharedPreference.putString(
                    "aff_filter_end_date"
                            + mListContactLoginData.get(0).get_ContactId(),
                    mP1EndDate, getActivity());
        }
    }

    /**
     * Writes the selected range and a comparison range to the two date labels. The comparison is
     * the selected range shifted back by its own inclusive length in days.
     */
    private void showDateComparison() {
        String mFilterDateStartSliced = AppSharedPreference.getString(
                "aff_filter_start_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        String mFilterDateEndSliced = AppSharedPreference.getString(
                "aff_filter_end_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        String datefrom[] = mFilterDateStartSliced.split(" ");
        String dateto[] = mFilterDateEndSliced.split(" ");

        if (datefrom[0].startsWith("0")) {
            datefrom[0] = datefrom[0].replace("0", "");
        }
        if (dateto[0].startsWith("0")) {
            dateto[0] = dateto[0].replace("0", "");
        }
        int start_month = AdminBaseActivity.getNumericValueOfMonth(datefrom[1]);
        int end_month = AdminBaseActivity.getNumericValueOfMonth(dateto[1]);

        String date_start = datefrom[0] + "/" + start_month + "/" + datefrom[2];
        String date_end = dateto[0] + "/" + end_month + "/" + dateto[2];
        System.out.println("date_start" + date_start + "-date_end-" + date_end);
        // All three calendars start from the current instant, so setting only year, month and day
        // leaves the same time of day on both bounds and their difference comes out in whole days.
        Calendar date = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Calendar months are zero-based, hence start_month - 1.
        startCalendar.set(Integer.parseInt(datefrom[2]), start_month - 1,
                Integer.parseInt(datefrom[0]));
        endCalendar.set(Integer.parseInt(dateto[2]), end_month - 1,
                Integer.parseInt(dateto[0]));

        Date date1 = startCalendar.getTime();
        Date date2 = endCalendar.getTime();
        long difference = date2.getTime() - date1.getTime();
        // Counts both bounds. A range covering seven consecutive days differs by six days, so
        // mDifference is 7 and the comparison ends on the day before the selected start.
        int mDifference = (int) (difference / (1000 * 60 * 60 * 24)) + 1;
        // The pattern "dd/MM/yyyy" also parses the unpadded day and month built above. If parsing
        // throws, date keeps its current value and the shift is applied to that.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            date.setTime(sdf.parse(date_start));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // shift the selected period back by its own length to get the comparison period
        date.add(Calendar.DATE, -mDifference);
        String mAddedDateFrom = date.get(Calendar.DAY_OF_MONTH) + "/"
                + (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.YEAR);
        try {
            date.setTime(sdf.parse(date_end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date.add(Calendar.DATE, -mDifference);
        String mAddedDateTo = date.get(Calendar.DAY_OF_MONTH) + "/"
                + (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.YEAR);

        // mTextViewDateFrom gets the selected range and mTextViewDateTo gets the comparison range.
        mTextViewDateFrom.setText(date_start + "\n to \n" + date_end);
        mTextViewDateTo.setText(mAddedDateFrom + "\n to \n" + mAddedDateTo);
    }

    /**
     * Receives the controller response. Only data type 21 fills the list; a successful response of
     * another type changes nothing but the visibility of the content and the progress bar.
     */
    @Override
    protected void updateUi2(Response response) {
        if (response.isSuccess()) {
            if (response.getDataType() == 21) {
                // Assumes the response object for type 21 is a list of breakdown models.
                mAffliateDashboardProductBreakDownList = (ArrayList<AffiliateDashboardProductBreakdownModel>) response
                        .getResponseObject();
                if (mAffliateDashboardProductBreakDownList != null
                        && !mAffliateDashboardProductBreakDownList.isEmpty()) {
                    loadDataToList();
                    // Math.min keeps subList in bounds when fewer than listSize rows arrive.
                    mDashboardProductBreakDownAdapter.setData(
                            mAffliateDashboardProductBreakDownList.subList(0,
                                    Math.min(listSize, mAffliateDashboardProductBreakDownList.size())),
                            mRightLeftClickPosition);
                    mListViewAffiliateBreakDown
                            .setAdapter(mDashboardProductBreakDownAdapter);
                    mDashboardProductBreakDownAdapter.notifyDataSetChanged();
                } else {
                    // An empty or null list is shown the same way as a failed response: the
                    // no-data text replaces the list.
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    mListViewAffiliateBreakDown.setVisibility(View.GONE);
                }
            }
        } else {
            mTextViewNoData.setVisibility(View.VISIBLE);
            mListViewAffiliateBreakDown.setVisibility(View.GONE);
        }
        // Always runs, so the progress bar set in makeRequest is hidden whatever the outcome.
        parentScrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void fragmentBecameVisible(Intent mIntent) {
        // Reloads each time the fragment becomes visible, re-reading contact data from the host
        // intent.
        makeRequest(false);
    }

    /**
     * Shows the list view, builds a new adapter and gives it at most the first five rows with the
     * current metric index. Callers must have set mAffliateDashboardProductBreakDownList to a
     * non-null list.
     */
    public void loadDataToList() {
        mTextViewNoData.setVisibility(View.GONE);
        mListViewAffiliateBreakDown.setVisibility(View.VISIBLE);
        mDashboardProductBreakDownAdapter = new ProductBreakDownAdapter(
                getActivity());
        if (mDashboardProductBreakDownAdapter == null) {
            mDashboardProductBreakDownAdapter = new ProductBreakDownAdapter(
                    getActivity());
        }
        // If subList throws, the catch passes the whole list instead.
        try {
            if (mAffliateDashboardProductBreakDownList.size() >= listSize) {
                mDashboardProductBreakDownAdapter.setData(
                        mAffliateDashboardProductBreakDownList.subList(0, 5),
                        mRightLeftClickPosition);
            } else {
                mDashboardProductBreakDownAdapter.setData(
                        mAffliateDashboardProductBreakDownList.subList(0, mAffliateDashboardProductBreakDownList.size()),
                        mRightLeftClickPosition);
            }
        } catch (Exception e) {
            mDashboardProductBreakDownAdapter.setData(
                    mAffliateDashboardProductBreakDownList,
                    mRightLeftClickPosition);
        }
        mListViewAffiliateBreakDown
                .setAdapter(mDashboardProductBreakDownAdapter);
        mDashboardProductBreakDownAdapter.notifyDataSetChanged();
        // Runs after the adapter is attached, so it works with the new rows.
        AdminBaseActivity
                .setListViewHeightBasedOnChildren(mListViewAffiliateBreakDown);
    }

    /**
     * Reads the saved filters and requests the product breakdown data
     */
    public void makeRequest(boolean changesApplied) {
        // When changesApplied is true, the contact data set earlier (for example through setList)
        // is kept instead of being re-read from the intent.
        if (!changesApplied) {
            mListContactLoginData = getActivity().getIntent()
                    .getParcelableArrayListExtra("contact_login_data");
        }

        // initializeDate must run before showDateComparison and getUrl so the saved date strings
        // are present.
        initializeDate();
        showDateComparison();
        parentScrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        mCurrencyId = AppSharedPreference.getString(
                "aff_currency_picker"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        // With no saved currency, the first entry of mListCurrencyModel is used.
        if (StringUtils.isNullOrEmpty(mCurrencyId)) {
            mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();
        }
        mMID = AppSharedPreference.getString(
                "aff_filter_merchant"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mPID = AppSharedPreference.getString(
                "aff_filter_product"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mP1StartDate = AppSharedPreference.getString(
                "aff_filter_start_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mP1EndDate = AppSharedPreference.getString(
                "aff_filter_end_date"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mCurrency = AppSharedPreference.getString(
                "aff_currency_name_picker"
                        + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mAID = mListContactLoginData.get(0).get_ContactId();
        mAgencyId = mListContactLoginData.get(0).get_AgencyID();
        // Offline, no request is made: the content is shown again with the previous data and a
        // network toast appears.
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            AffiliateDashboardController mAffiliateDashboardController = new AffiliateDashboardController(
                    getActivity(), this);
            mAffiliateDashboardController.getData(
                    21,
                    getUrl(getActivity()));
        } else {
            parentScrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ToastUtils.showToast(getActivity(),
                    getString(R.string.toast_error_network));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle mSavedInstanceState) {
        super.onActivityCreated(mSavedInstanceState);
        // The first load happens here, once the host activity exists, because makeRequest reads
        // its intent.
        makeRequest(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_payment_breakdown_leftclick:
                if (mRightLeftClickPosition == 0) {
                    mRightLeftClickPosition = 4;
                } else {
                    --mRightLeftClickPosition;
                }
                mClickEvntsShow.setText(mClicksItem[mRightLeftClickPosition]);
                AppSharedPreference.putInt(
                        "aff_event",
                        mRightLeftClickPosition, getActivity());
                if (mAffliateDashboardProductBreakDownList != null && !mAffliateDashboardProductBreakDownList
                        .isEmpty()) {
                    mDashboardProductBreakDownAdapter.setData(
                            mAffliateDashboardProductBreakDownList,
                            mRightLeftClickPosition);
                    mListViewAffiliateBreakDown
                            .setAdapter(mDashboardProductBreakDownAdapter);
                    mDashboardProductBreakDownAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.button_payment_breakdown_rightclick:
                if (mRightLeftClickPosition == 4) {
                    mRightLeftClickPosition = 0;
                } else {
                    ++mRightLeftClickPosition;
                }
                mClickEvntsShow.setText(mClicksItem[mRightLeftClickPosition]);
                AppSharedPreference.putInt(
                        "aff_event",
                        mRightLeftClickPosition, getActivity());
                if (mAffliateDashboardProductBreakDownList != null
                        && !mAffliateDashboardProductBreakDownList.isEmpty()) {
                    mDashboardProductBreakDownAdapter.setData(
                            mAffliateDashboardProductBreakDownList,
                            mRightLeftClickPosition);
                    mListViewAffiliateBreakDown
                            .setAdapter(mDashboardProductBreakDownAdapter);
                    mDashboardProductBreakDownAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        // The instance is retained across configuration changes, so fields such as the loaded list
        // and the metric index survive.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer,
                             Bundle mSavedInstanceState) {
        ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.affliatedashboard), (DashboardTestActivity) getActivity());
        // Inflates with a null parent, so the root's layout parameters from the XML are not
        // applied against the container.
        View view = mInflater.inflate(
                R.layout.affliate_dashboard_productbreakdown, null);
        mTextViewNoData = (TextView) view
                .findViewById(R.id.txtv_transactions_no_data);
        mListViewAffiliateBreakDown = (ListView) view
                .findViewById(R.id.listView_affliate_dashboard_list);
        mLeftClickEvent = (ImageButton) view
                .findViewById(R.id.button_payment_breakdown_leftclick);
        mRightClickEvent = (ImageButton) view
                .findViewById(R.id.button_payment_breakdown_rightclick);

        mClickEvntsShow = (TextView) view
                .findViewById(R.id.textView_aff_breakdown_clicks_event);

        mTextViewDateTo = (TextView) view
                .findViewById(R.id.txtv_merchant_date_to);
        mTextViewDateFrom = (TextView) view
                .findViewById(R.id.txtv_merchant_date_from);

        mTopPerformingTextView = (TextView) view
                .findViewById(R.id.textView_top_performing);

        mTopPerformingTextView.setVisibility(View.VISIBLE);

        progressBar = (ProgressBar) view
                .findViewById(R.id.product_break_down_progress_bar);
        parentScrollView = (LinearLayout) view
                .findViewById(R.id.parent_scroll_view);

        mClicksItem = getResources().getStringArray(R.array.aff_dashboard_clicks);

        // The label starts at the first metric, matching the initial value of
        // mRightLeftClickPosition.
        mClickEvntsShow.setText(mClicksItem[0]);

        mRightClickEvent.setOnClickListener(this);
        mLeftClickEvent.setOnClickListener(this);

        // If the saved state holds a list under "affliate_dashboard_model_list", it is shown right
        // away. onActivityCreated still issues a fresh request afterward.
        if (mSavedInstanceState != null) {
            mAffliateDashboardProductBreakDownList = (ArrayList<AffiliateDashboardProductBreakdownModel>) mSavedInstanceState
                    .getSerializable("affliate_dashboard_model_list");
            if (mAffliateDashboardProductBreakDownList != null) {
                loadDataToList();
            }
        }
        return view;
    }

    /**
     * Supplies contact login data from outside. makeRequest(true) relies on this list being set
     * and non-empty.
     */
    public void setList(List<GetContactsLoginDataModel> mListContactLoginData) {
        this.mListContactLoginData = mListContactLoginData;
    }

}
