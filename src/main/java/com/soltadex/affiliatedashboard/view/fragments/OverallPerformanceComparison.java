/*
 * Shows an affiliate's performance for a chosen period next to the previous period, as a line or a
 * bar chart. A tab picks the chart type, one spinner picks the metric and another picks the
 * grouping. makeRequest reads the contact, currency, merchant, product and date filters from
 * shared preferences, builds a query with getUrl and asks AffiliateDashboardController for data
 * type 19. The result comes back in updateUi2, which stores the list and calls displayChart; that
 * method copies one metric's current and previous values into shared arrays and hands them to
 * drawChart. HTML delivered through onEvent is shown in a web view instead.
 */
package com.soltadex.affiliatedashboard.view.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardModel;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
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
import com.soltadex.utility.ui.CommonEventHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the click, chart-selection, visibility and event callbacks itself, so the same
 * instance is registered on both charts and passed to every controller it creates.
 */
public class OverallPerformanceComparison extends BaseFragment implements
        View.OnClickListener, OnChartValueSelectedListener,
        FragmentVisibleInterface, CommonEventHandler {

    public static final String TAG = "OverallPerformance";
    private String mDayevent;
    /**
     * Metric labels, read from the same string array that feeds the events spinner; set in
     * onCreateView.
     */
    private String[] mClicksItem;
    /**
     * Period label for each response row; rebuilt by every displayChart pass with the same length
     * as the data list.
     */
    private String[] mDate;
    /**
     * Current-period values of the selected metric, one per row, kept as the raw strings from the
     * model.
     */
    private String[] mP1;
    /**
     * Previous-period values of the selected metric, index-aligned with mP1 and mDate.
     */
    private String[] mP2;

    private LineChart mLineChart;
    private BarChart mBarChart;
    private TextView mTextViewnoData;
    private LinearLayout mLinearLayoutGraphView;

    /**
     * Rows from the last successful type-19 response. It is null until then, and every redraw path
     * checks that it is non-null and non-empty before calling displayChart.
     */
    private ArrayList<AffiliateDashboardModel> mAffiliateDashboardModelList;
    /**
     * Metric index 0 to 4 used by displayChart's switch; the arrow buttons wrap it within that
     * range.
     */
    private int mClickPostion = 0;
    /**
     * Grouping index from the day spinner: 0 Day, 1 Week, 2 Month, anything else Year. It is
     * persisted per contact and restored in makeRequest.
     */
    private int mPositionForDayEventsClicks;
    /**
     * 0 selects the line chart and 1 the bar chart.
     */
    private int mTabClickPostion = 0;
    /**
     * Counts day-spinner callbacks so that the first one, which the spinner fires on initial
     * layout, does not trigger a reload.
     */
    private int mSpinnerClickItem;

    private String mAgencyId;
    private String mStartDate, mEndDate;
    private String mContactId;

    private ArrayAdapter<String> mArrayAdapterSpinnerDayPicker, mArrayAdapterEvents;
    /**
     * Boxed totals of the current series: an Integer for metrics 0 to 3 and a Float for metric 4,
     * which is why the zero checks compare against matching boxed types.
     */
    private Object sumValue;
    private Object previousSumValue;
    private LinearLayout scrollView;
    private ProgressBar progressBar;

    /**
     * Filter values read from preferences in makeRequest. When nothing is stored they stay empty
     * and are sent as empty query values.
     */
    private String mAffliateMID = "";
    private String mAffliatePID = "";
    private String mCurrencyId = "";
    private String mCurrency = "";

    private Spinner mSpinnerAffiliateDashboardEvents, mSpinnerDayEvents;
    private TabLayout mOverAllTabLayout;


    public OverallPerformanceComparison() {

    }

    /**
     * Retaining the instance keeps fields such as the data list across configuration changes, so
     * the view can be rebuilt without losing the last response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        System.out.println(" ***onCreate Called ");
    }

    /**
     * Starts the first load once the host activity exists, because makeRequest reads the
     * activity's intent and preferences.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        makeRequest(false);
    }

    /**
     * The host must be both an AdminBaseActivity and a DashboardTestActivity, or the casts in the
     * analytics call throw ClassCastException. The method wires the tabs, both spinners and the
     * charts, and its listeners redraw only when data has already arrived.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


       ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.affliatedashboard),(DashboardTestActivity) getActivity());


        View mRootView = inflater.inflate(R.layout.overall_perfoarmance_comparision_layout, null);
        mLineChart = (LineChart) mRootView.findViewById(R.id.line_chart);
        mBarChart = (BarChart) mRootView.findViewById(R.id.bar_chart);
        mBarChart.setOnChartValueSelectedListener(this);
        mLineChart.setOnChartValueSelectedListener(this);

        mTextViewnoData = (TextView) mRootView.findViewById(R.id.txtv_no_data_overall);
        mLinearLayoutGraphView = (LinearLayout) mRootView.findViewById(R.id.linear_layout_graph_view);
        mOverAllTabLayout = (TabLayout) mRootView.findViewById(R.id.tab_layout);
        progressBar = (ProgressBar) mRootView.findViewById(R.id.over_all_progress_bar);
        scrollView = (LinearLayout) mRootView.findViewById(R.id.parent_scroll_view);
        mSpinnerAffiliateDashboardEvents = (Spinner) mRootView.findViewById(R.id.spinner_affiliate_dahboard_events);
        // Tab 0 is the line chart and tab 1 the bar chart, matching the mTabClickPostion values
        // that displayChart tests.
        mOverAllTabLayout.addTab(mOverAllTabLayout.newTab().setIcon(R.drawable.tab_linechart_state));
        mOverAllTabLayout.addTab(mOverAllTabLayout.newTab().setIcon(R.drawable.tab_barchart_state));

        mOverAllTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mOverAllTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both cases store the position; with no data yet the chart is not drawn, and the
                // stored position is used when updateUi2 later draws.
                switch (tab.getPosition()) {
                    case 0:
                        mTabClickPostion = tab.getPosition();

                        if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                            displayChart();
                        }
                        break;

                    case 1:
                        mTabClickPostion = tab.getPosition();
                        if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                            displayChart();
                        }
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
        // Kept as a field; the events spinner gets its own adapter built from the same array.
        mClicksItem = getResources().getStringArray(R.array.aff_dashboard_clicks);
        mArrayAdapterSpinnerDayPicker = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.day));
        mArrayAdapterEvents = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.aff_dashboard_clicks));
        mSpinnerAffiliateDashboardEvents.setAdapter(mArrayAdapterEvents);

        mSpinnerAffiliateDashboardEvents.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The metric index changes only when data exists, so a selection made before the
                // first response leaves mClickPostion at its previous value.
                if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                    mClickPostion = position;
                    displayChart();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSpinnerDayEvents = (Spinner) mRootView.findViewById(R.id.spinner_affliate_dashboard_date_event);
        mSpinnerDayEvents.setAdapter(mArrayAdapterSpinnerDayPicker);

        mSpinnerDayEvents.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The first callback comes from the spinner's initial layout, not from the user.
                // Only later callbacks save the choice and reload.
                mSpinnerClickItem = mSpinnerClickItem + 1;
                if (mSpinnerClickItem > 1) {
                    mPositionForDayEventsClicks = position;
                    // Stored under a key suffixed with the first contact's id, so makeRequest
                    // restores the same grouping for that contact. This needs
                    // mListContactLoginData to be set already.
                    AppSharedPreference.putInt("afflaite_day_event" + mListContactLoginData.get(0).get_ContactId(), position, getActivity());
                    // A reload is sent only when some data has already been shown; getUrl picks up
                    // the new grouping through getGroupByDayEvent. Positions 0 to 3 all send the
                    // same type-19 request, and any other position sends nothing.
                    if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                        switch (mPositionForDayEventsClicks) {
                            case 0:
                                progressBar.setVisibility(View.VISIBLE);
                                AffiliateDashboardController affiliateDashboardController = new AffiliateDashboardController(getActivity(), OverallPerformanceComparison.this);
                                affiliateDashboardController.getData(19, getUrl());
                                break;
                            case 1:
                                progressBar.setVisibility(View.VISIBLE);
                                AffiliateDashboardController affiliateDashboardController1 = new AffiliateDashboardController(getActivity(), OverallPerformanceComparison.this);
                                affiliateDashboardController1.getData(19, getUrl());
                                break;
                            case 2:
                                progressBar.setVisibility(View.VISIBLE);
                                AffiliateDashboardController affiliateDashboardController2 = new AffiliateDashboardController(getActivity(), OverallPerformanceComparison.this);
                                affiliateDashboardController2.getData(19, getUrl());
                                break;
                            case 3:
                                progressBar.setVisibility(View.VISIBLE);
                                AffiliateDashboardController affiliateDashboardController3 = new AffiliateDashboardController(getActivity(), OverallPerformanceComparison.this);
                                affiliateDashboardController3.getData(19, getUrl());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // On recreation the list stored under this key, if any, is restored and a new request is
        // sent. makeRequest(false) rereads the contact list from the intent.
        if (savedInstanceState != null) {
            mSpinnerDayEvents.setAdapter(mArrayAdapterSpinnerDayPicker);
            mAffiliateDashboardModelList = (ArrayList<AffiliateDashboardModel>) savedInstanceState.getSerializable("affliate_dashboard_model_list");
            makeRequest(false);

        }
        return mRootView;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Steps the metric index through 0 to 4 with wraparound: right from 4 goes to 0, left from 0
     * goes to 4, and left from 2 gives 1. It redraws only if data is loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.button_right_click_event:
                if (mClickPostion == 4) {
                    mClickPostion = 0;
                } else {
                    mClickPostion = mClickPostion + 1;
                }
                if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                    displayChart();
                }
                break;

            case R.id.button_left_click_event:
                if (mClickPostion == 0) {
                    mClickPostion = 4;
                } else {
                    mClickPostion = mClickPostion - 1;
                }
                if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                    displayChart();
                }
                break;
        }
    }

    /**
     * It will display the chart (bar chart or line chart) data
     */
    private void displayChart() {

        // Tab 0 maps to chart type 2 (line) and tab 1 to chart type 1 (bar); drawChart receives
        // this code together with the matching chart view.
        int chartType = 0;
        if (mTabClickPostion == 0) {
            chartType = 2;
        } else {
            chartType = 1;
        }

        // Each case fills mP1 with one current-period metric, mP2 with its previous-period
        // counterpart and mDate with the period labels, then totals both series. The metrics are 0
        // clicks, 1 unique visitors, 2 total transactions, 3 validated transactions and 4
        // commission earned.
        switch (mClickPostion) {

            case 0:
                int size = mAffiliateDashboardModelList.size();
                int sum = 0;
                int pars = 0;
                mP1 = new String[size];
                mP2 = new String[size];
                mDate = new String[size];
                for (int i = 0; i < size; i++) {
                    mDayevent = getGroupByDayEvent();
                    mP1[i] = (mAffiliateDashboardModelList.get(i).getClick());
                    mP2[i] = (mAffiliateDashboardModelList.get(i).getPreviousClicks());
                    mDate[i] = mAffiliateDashboardModelList.get(i).getPeriod();
                    // Null or empty values stay in the arrays but are skipped in the totals. For
                    // example, clicks of "3", "" and "2" sum to 5. A non-integer string makes
                    // parseInt throw NumberFormatException.
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getClick())) {
                        sum = sum + Integer.parseInt(mAffiliateDashboardModelList.get(i).getClick());
                    }
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getPreviousClicks())) {
                        pars = pars + Integer.parseInt(mAffiliateDashboardModelList.get(i).getPreviousClicks());
                    }
                }
                // Autoboxed as Integer, so equals(0) compares against Integer zero. With both
                // totals 0, both charts are hidden and the no-data text is shown; otherwise only
                // the chart for the current tab is made visible.
                sumValue = sum;
                previousSumValue = pars;

                if (sumValue.equals(0) && previousSumValue.equals(0)) {
                    removeProgressDialog();
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                } else if (chartType == 2) {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                    drawChart(chartType, mP1, mP2, mDate,mLineChart);
                } else {
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                    drawChart(chartType, mP1, mP2, mDate,mBarChart);
                }
                break;

            case 1:

                size = mAffiliateDashboardModelList.size();
                sum = 0;
                pars = 0;
                mP1 = new String[size];
                mP2 = new String[size];
                mDate = new String[size];
                for (int i = 0; i < size; i++) {
                    mDayevent = getGroupByDayEvent();
                    // Same flow as case 0, using the unique-visitor fields.
                    mP1[i] = (mAffiliateDashboardModelList.get(i).getUniqueVisitors());
                    mP2[i] = (mAffiliateDashboardModelList.get(i).getPreviousUniqueVisitors());
                    mDate[i] = mAffiliateDashboardModelList.get(i).getPeriod();
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getUniqueVisitors())) {
                        sum = sum + Integer.parseInt(mAffiliateDashboardModelList.get(i).getUniqueVisitors());
                    }
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getPreviousUniqueVisitors())) {
                        pars = pars + Integer.parseInt(mAffiliateDashboardModelList.get(i).getPreviousUniqueVisitors());
                    }
                }
                sumValue = sum;
                previousSumValue = pars;

                if (sumValue.equals(0) && previousSumValue.equals(0)) {
                    removeProgressDialog();
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                } else if (chartType == 2) {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                    drawChart(chartType, mP1, mP2, mDate,mLineChart);
                } else {
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                    drawChart(chartType, mP1, mP2, mDate,mBarChart);
                }
                break;

            case 2:
                size = mAffiliateDashboardModelList.size();
                sum = 0;
                pars = 0;
                mP1 = new String[size];
                mP2 = new String[size];
                mDate = new String[size];
                for (int i = 0; i < size; i++) {
                    mDayevent = getGroupByDayEvent();
                    // Same flow as case 0, using the total-transaction fields.
                    mP1[i] = (mAffiliateDashboardModelList.get(i).getTotalTransaction());
                    mP2[i] = (mAffiliateDashboardModelList.get(i).getPreviousTotalTransaction());
                    mDate[i] = mAffiliateDashboardModelList.get(i).getPeriod();
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getTotalTransaction())) {
                        sum = sum + Integer.parseInt(mAffiliateDashboardModelList.get(i).getTotalTransaction());
                    }
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getPreviousTotalTransaction())) {
                        pars = pars + Integer.parseInt(mAffiliateDashboardModelList.get(i).getPreviousTotalTransaction());
                    }
                }
                sumValue = sum;
                previousSumValue = pars;

                if (sumValue.equals(0) && previousSumValue.equals(0)) {
                    removeProgressDialog();
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                } else if (chartType == 2) {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                    drawChart(chartType, mP1, mP2, mDate,mLineChart);
                } else {
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                    drawChart(chartType, mP1, mP2, mDate,mBarChart);
                }
                break;
            case 3:
                size = mAffiliateDashboardModelList.size();
                sum = 0;
                pars = 0;
                mP1 = new String[size];
                mP2 = new String[size];
                mDate = new String[size];
                for (int i = 0; i < size; i++) {
                    mDayevent = getGroupByDayEvent();
                    // Same flow as case 0, using the validated-transaction fields.
                    mP1[i] = (mAffiliateDashboardModelList.get(i).getValidatedTransaction());
                    mP2[i] = (mAffiliateDashboardModelList.get(i).getPreviousValidatedTransaction());
                    mDate[i] = mAffiliateDashboardModelList.get(i).getPeriod();
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getValidatedTransaction())) {
                        sum = sum + Integer.parseInt(mAffiliateDashboardModelList.get(i).getValidatedTransaction());
                    }
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getPreviousValidatedTransaction())) {
                        pars = pars + Integer.parseInt(mAffiliateDashboardModelList.get(i).getPreviousValidatedTransaction());
                    }
                }
                sumValue = sum;
                previousSumValue = pars;

                if (sumValue.equals(0) && previousSumValue.equals(0)) {
                    removeProgressDialog();
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                } else if (chartType == 2) {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                    drawChart(chartType, mP1, mP2, mDate,mLineChart);
                } else {
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                    drawChart(chartType, mP1, mP2, mDate,mBarChart);
                }
                break;
            case 4:
                size = mAffiliateDashboardModelList.size();
                // Commission can be fractional, so the current total is a float parsed with
                // parseFloat. For example, 2.5 and 1.25 add up to 3.75.
                float sum4 = 0;
                float pars4 = 0;
                mP1 = new String[size];
                mP2 = new String[size];
                mDate = new String[size];
                for (int i = 0; i < size; i++) {
                    mDayevent = getGroupByDayEvent();
                    mP1[i] = (mAffiliateDashboardModelList.get(i).getTotalCommissionEarned());
                    mP2[i] = (mAffiliateDashboardModelList.get(i).getPreviousTotalCommissionEarned());
                    mDate[i] = mAffiliateDashboardModelList.get(i).getPeriod();
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getTotalCommissionEarned())) {
                        sum4 = sum4 + Float.parseFloat(mAffiliateDashboardModelList.get(i).getTotalCommissionEarned());
                    }
                    if (!StringUtils.isNullOrEmpty(mAffiliateDashboardModelList.get(i).getPreviousValidatedTransaction())) {
                        pars4 = pars4 + Integer.parseInt(mAffiliateDashboardModelList.get(i).getPreviousValidatedTransaction());
                    }
                }
                // Autoboxed as Float, so the zero test must use 0.0F. Float.equals(0) with an
                // Integer argument is never true.
                sumValue = sum4;
                previousSumValue = pars4;

                if (sumValue.equals(0.0F) && previousSumValue.equals(0.0F)) {
                    removeProgressDialog();
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                } else if (chartType == 2) {
                    mBarChart.setVisibility(View.GONE);
                    mLineChart.setVisibility(View.VISIBLE);
                    drawChart(chartType, mP1, mP2, mDate,mLineChart);
                } else {
                    mBarChart.setVisibility(View.VISIBLE);
                    mLineChart.setVisibility(View.GONE);
                    drawChart(chartType, mP1, mP2, mDate,mBarChart);
                }
                break;
        }
    }

    /**
     * Maps the grouping index to the GroupBy text sent in the query: 0 Day, 1 Week, 2 Month, any
     * other value Year. It also caches the result in mDayevent.
     */
    private String getGroupByDayEvent() {
        if (mPositionForDayEventsClicks == 0) {
            mDayevent = "Day";
        } else if (mPositionForDayEventsClicks == 1) {
            mDayevent = "Week";
        } else if (mPositionForDayEventsClicks == 2) {
            mDayevent = "Month";
        } else {
            mDayevent = "Year";
        }
        return mDayevent;
    }

    /**
     * Builds the type-19 query from the stored filters. The dates must be stored as three
     * space-separated parts, as initializeDate writes them with pattern dd MMM yyyy; otherwise the
     * array indexing below throws ArrayIndexOutOfBoundsException.
     */
    private String getUrl() {
        String finalPassword = "";
        mDayevent = getGroupByDayEvent();
        final String strIV = "ENCRYPTION_KEY_PLACEHOLDER";
        // The stored password is encrypted with AdminBaseActivity.Encrypt, then trimmed and
        // URL-encoded so characters such as + or / survive the query. If UTF-8 encoding fails, the
        // catch leaves the encrypted but unencoded value.
        try {
            finalPassword = AppSharedPreference.getString("password", "", getActivity());
            finalPassword = AdminBaseActivity.Encrypt(finalPassword, strIV);
            finalPassword = URLEncoder.encode(finalPassword.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        String startDate = (AppSharedPreference.getString("aff_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity()));
        String endDate = (AppSharedPreference.getString("aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity()));
        // Splits a stored date into day, month name and year at each space.
        String[] strirngStartDate = startDate.split(" ");
        String[] strirngEndDate = endDate.split(" ");

        // Drops a leading zero from the day, so 07 becomes 7. Days 10, 20 and 30 don't start with
        // 0 and are left as they are.
        if (strirngStartDate[0].startsWith("0")) {
            strirngStartDate[0] = strirngStartDate[0].replace("0", "");
        }

        if (strirngEndDate[0].startsWith("0")) {
            strirngEndDate[0] = strirngEndDate[0].replace("0", "");
        }

        // Month names are turned into numbers by AdminBaseActivity, so each date joins as
        // day/month/year with no leading zero on the day.
        int dateIntStart = AdminBaseActivity.getNumericValueOfMonth(strirngStartDate[1]);
        int dateIntEnd = AdminBaseActivity.getNumericValueOfMonth(strirngEndDate[1]);
        startDate = strirngStartDate[0] + "/" + dateIntStart + "/" + strirngStartDate[2];
        endDate = strirngEndDate[0] + "/" + dateIntEnd + "/" + strirngEndDate[2];




        // All parameters are concatenated as they are except Email and Pass, which are encoded. An
        // empty filter produces an empty value such as MID= in the query.
        String url = "AgencyID=" + mAgencyId + "&MID="
                + mAffliateMID + "&PID=" + mAffliatePID
                + "&AID=" + mContactId + "&DateFrom="
                + startDate + "&DateTo=" + endDate
                + "&GroupBy=" + mDayevent + "&CurrencyID="
                + mCurrencyId + "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()))
                + "&Pass=" + finalPassword;


        return url;
    }

    /**
     * Records the new orientation in the inherited isLandscapeMode field and passes it to both
     * charts' X axes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandscapeMode = false;
        } else {
            isLandscapeMode = true;
        }

        mLineChart.getXAxis().setLandscapeMode(isLandscapeMode);
        mBarChart.getXAxis().setLandscapeMode(isLandscapeMode);

    }

    /**
     * Supplies the contact list for callers that then use makeRequest(true), which skips reading
     * it from the intent.
     */
    public void setList(List<GetContactsLoginDataModel> mListContactLoginData) {
        this.mListContactLoginData = mListContactLoginData;
    }

    /**
     * With false, the contact list is reread from the intent extra contact_login_data; with true,
     * the list already set is used. In both cases the list must hold at least one entry, because
     * element 0 provides the ids and the preference key suffix.
     */
    public void makeRequest(boolean isSaveInstanceStateBundleIsNull) {
        if (!isSaveInstanceStateBundleIsNull) {
            mListContactLoginData = getActivity().getIntent().getParcelableArrayListExtra("contact_login_data");
        }
        // Restores the grouping saved by the day spinner for this contact, defaulting to 0 (Day).
        mPositionForDayEventsClicks = AppSharedPreference.getInt("afflaite_day_event" + mListContactLoginData.get(0).get_ContactId(), 0, getActivity());
        System.out.println(" ***mListContactLoginData size() " + mListContactLoginData.size());
        // Must run before getUrl so that both filter dates exist in preferences in the format
        // getUrl splits.
        initializeDate();
        mAgencyId = mListContactLoginData.get(0).get_AgencyID();
        mContactId = mListContactLoginData.get(0).get_ContactId();
        // Hides the content and shows the progress bar until updateUi2 or the offline branch below
        // reverses it.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        mCurrencyId = AppSharedPreference.getString("aff_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        // With no stored currency, the first entry of the inherited currency list is used, so that
        // list must not be empty here.
        if (StringUtils.isNullOrEmpty(mCurrencyId)) {
            mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();
        }
        mAffliateMID = (AppSharedPreference.getString("aff_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity()));
        mAffliatePID = (AppSharedPreference.getString("aff_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity()));
        mStartDate = AppSharedPreference.getString("aff_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mEndDate = AppSharedPreference.getString("aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mCurrency = AppSharedPreference.getString("aff_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mAgencyId = mListContactLoginData.get(0).get_AgencyID();
        // Data type 19 is the tag that updateUi2 matches to recognise this response.
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            AffiliateDashboardController affiliateDashboardController = new AffiliateDashboardController(getActivity(), this);
            affiliateDashboardController.getData(19, getUrl());
        } else {
            // Offline: restores the content view, hides the progress bar and shows a toast instead
            // of requesting data.
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
        }
    }

    /**
     * If either stored date is missing, both become today's date in dd MMM yyyy and are written
     * back, so later getUrl calls find them. Otherwise the stored values are copied into the
     * fields.
     */
    private void initializeDate() {
        String startDate = AppSharedPreference.getString("aff_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        String endDate = AppSharedPreference.getString("aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        if (StringUtils.isNullOrEmpty(startDate) || StringUtils.isNullOrEmpty(endDate)) {
            Calendar mCalendar = Calendar.getInstance();
            mStartDate = DateTimeUtils.getFormattedDate(mCalendar, "dd MMM yyyy");
            mEndDate = DateTimeUtils.getFormattedDate(mCalendar, "dd MMM yyyy");

            AppSharedPreference.putString("aff_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mStartDate, getActivity());
            AppSharedPreference.putString("aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mEndDate, getActivity());
        } else {
            mStartDate = startDate;
            mEndDate = endDate;
        }

    }

    /**
     * Shows the given HTML chart in a web view inside the graph container.
     */
    private void plotChartData(String html) {
        // Null or empty HTML leaves the current graph as it is, but the progress dialog is still
        // removed afterwards.
        if (!StringUtils.isNullOrEmpty(html)) {
            WebView webView = new WebView(getActivity());
            WebSettings webSettings = webView.getSettings();
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webView.requestFocusFromTouch();
            webSettings.setAllowFileAccess(true);
            // The HTML is loaded inline from the string, with JavaScript enabled so chart scripts
            // in the page can run.
            webView.loadData(html, "text/html", "utf-8");
            mTextViewnoData.setVisibility(View.GONE);
            mLinearLayoutGraphView.setVisibility(View.VISIBLE);
            // Clearing the container first keeps only one web view in it across repeated draws.
            mLinearLayoutGraphView.removeAllViews();
            mLinearLayoutGraphView.addView(webView);
        }
        removeProgressDialog();
    }

    /**
     * Receives controller responses, and only data type 19 replaces the list. An empty or null
     * list and a failed response both show the no-data text. On every call the content is shown
     * and the progress bar hidden.
     */
    @Override
    protected void updateUi2(Response response) {
        if (response.isSuccess()) {
            if (response.getDataType() == 19) {
                // Unchecked cast; the response object is expected to be the model list for this
                // data type.
                mAffiliateDashboardModelList = (ArrayList<AffiliateDashboardModel>) response.getResponseObject();
                if (mAffiliateDashboardModelList != null && !mAffiliateDashboardModelList.isEmpty()) {
                    mTextViewnoData.setVisibility(View.GONE);
                    displayChart();
                } else {
                    mTextViewnoData.setVisibility(View.VISIBLE);
                }
            }

        } else {
            mTextViewnoData.setVisibility(View.VISIBLE);
        }

        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }
    /**
     * Treats the result as an HTML string and draws it; a result of any other type makes this cast
     * throw ClassCastException.
     */
    @Override
    public void onEvent(int requestDataType, Object result,int responseCode) {
        String html = (String) result;
        plotChartData(html);
    }

    /**
     * Reloads with the latest stored filters each time the fragment becomes visible, rereading the
     * contact list from the intent.
     */
    @Override
    public void fragmentBecameVisible(Intent intent) {
        makeRequest(false);
    }
}
