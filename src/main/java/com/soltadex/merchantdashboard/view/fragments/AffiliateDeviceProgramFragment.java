/*
 * Shows a pie chart and a period-over-period summary for affiliate, device and program breakdowns
 * of traffic, transaction and commission measures. makeRequest reads per-contact filters from
 * AppSharedPreference and asks AffiliateDashboardController for data types 31, 30 and 32.
 * updateUi2 stores each result as a raw list plus a working copy. Three shared indices pick what
 * is drawn: the metric tab, the breakdown tab and the arrow-stepped measure. loadChart and onClick
 * route them to one chartClick method, which sorts, folds rows past the ninth into Others and
 * calls drawChart, while the fillProductEvents methods total the program list for the summary
 * text.
 */
package com.soltadex.merchantdashboard.view.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.soltadex.merchantdashboard.comparator.AffiliateBreakdownComparator;
import com.soltadex.merchantdashboard.comparator.MerchantProductBreakDownCompatartor;
import com.soltadex.merchantdashboard.comparator.ProductBreakDownCompatartorMerchant;
import com.soltadex.merchantdashboard.model.AffiliateBreakdownModel;
import com.soltadex.merchantdashboard.model.MerchantDeviceBreakDownModel;
import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.DateTimeUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.EventHandlerForAffiliate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Four entry points drive the screen. The arrow buttons arrive through View.OnClickListener.
 * FragmentVisibleInterface supplies fragmentBecameVisible, which refetches.
 * EventHandlerForAffiliate supplies onEvent, which is empty. Results come back through updateUi2,
 * which overrides the BaseFragment hook. Everything else is private helpers that read and write
 * the shared fields below, so the order of calls matters more than the method boundaries.
 */
public class AffiliateDeviceProgramFragment extends BaseFragment implements View.OnClickListener, FragmentVisibleInterface, EventHandlerForAffiliate {

    /**
     * The two arrow buttons step mRightLeftClickPostion backward and forward through the measures
     * of the current metric tab. Both buttons are handled in onClick, which tells them apart by
     * view id.
     */
    private ImageButton mLeftClickEvent, mRightClickEvent;
    /**
     * mClickEventShow holds the current measure's label. mClicksEventsValue holds the signed
     * percentage change, coloured green or red. mClicksEventsCompare holds the "previous vs
     * current" totals written by the fillProductEvents methods. mTextViewNoData takes the chart's
     * place when a list is empty or a pie sum is zero.
     */
    private TextView mTextViewNoData, mClickEventShow, mClicksEventsValue, mClicksEventsCompare;
    /**
     * The three label arrays are indexed by mRightLeftClickPostion. onClick wraps at 1, 3 and 4
     * for traffic, transactions and commission, so these resource arrays need at least two, four
     * and five entries, or setText throws ArrayIndexOutOfBoundsException.
     */
    private String[] mClicksItemTraffic;
    private String[] mClicksItemTransaction;
    private String[] mClicksItemCommission;
    /**
     * makeRequest refreshes these before every fetch. getQueryStringForApi sends mAgencyId as
     * AgencyID, mProductID as PID, mAffiliateID as AID and mCurrencyId as CurrencyID. The
     * empty-string defaults mean an unset filter still produces the parameter name with no value.
     */
    private String mAID, mAgencyId, mCountryCode, mProductID = "", mAffiliateID = "", mCurrencyId = "", mCurrency = "";
    /**
     * Selection state shared by the tab listeners, onClick and every chart and summary method.
     * mMerDevProClick is the breakdown tab: 0 Affiliate, 1 Device, 2 Program. mTrafTranCommisClick
     * is the metric tab: 0 Traffic, 1 Transactions, 2 Commission. mRightLeftClickPostion is the
     * measure within that metric. The fragment is retained, so these survive configuration changes
     * while the views are rebuilt.
     */
    private int mMerDevProClick = 0, mTrafTranCommisClick = 0, mRightLeftClickPostion = 0;
    /**
     * Each breakdown kind keeps three lists. The Raw list is the response as received. The plain
     * list is a working copy that chart methods clear, refill from Raw and sort. The Grouped list
     * holds at most ten rows, nine items plus Others, built for one pie. A null working list means
     * no data, because updateUi2 turns an empty result into null.
     */
    private List<MerchantProductBreakDownModel> mProductBreakDownGroupedList, mProductBreakDownList, mProductBreakDownListRaw;
    private List<MerchantDeviceBreakDownModel> mDeviceMerchantBreakDownGroupedList, mDeviceMerchantBreakDownList, mDeviceMerchantBreakDownListRaw;
    private List<AffiliateBreakdownModel> mAffiliateBreakDownList, mAffiliateBreakDownGroupedList, mAffiliateBreakDownListRaw;
    private TabLayout mTabTrafficTrCom, mTabMerchantDeviceProg;
    /**
     * Values and labels for the Affiliate, Traffic, first-measure pie only; other cases use local
     * arrays. A slot whose row value is not above zero stays null.
     */
    private String[] mChartPlotData;
    private String[] mMerchantName;
    /**
     * Holds the last computed pie total, boxed as Float or Integer depending on how the case
     * summed. Chart methods test it through String.valueOf: "0.0" matches a zero Float and "0"
     * matches a zero Integer.
     */
    private Object sumValue;

    private PieChart mPieChart;
    /**
     * While a request is in flight, progressBar is shown and scrollView, the content container, is
     * hidden. updateUi2 swaps them back after a response arrives, and the offline branch of
     * makeRequest swaps them back at once.
     */
    private ProgressBar progressBar;
    private LinearLayout scrollView;


    /**
     * Fetches everything again each time the host reports this fragment as visible. Passing false
     * re-reads the contact list from the activity intent before the requests go out.
     */
    @Override
    public void fragmentBecameVisible(Intent intent) {
        makeRequest(false);
    }

    /**
     * Reloads the filters and fires the three breakdown requests. With isFromRestore false, the
     * contact list is read again from the activity intent extra "contact_login_data"; with true,
     * the current mListContactLoginData is kept. Every preference key is suffixed with the first
     * contact's id, so filters are stored per contact. The contact list must hold at least one
     * element or get(0) throws.
     */
    public void makeRequest(boolean isFromRestore) {

        if (!isFromRestore)
            mListContactLoginData = getActivity().getIntent().getParcelableArrayListExtra("contact_login_data");

        // Hides the content and shows the spinner until a result arrives. The offline branch below
        // reverses this at once, without waiting.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // The value under "mer_filter_merchant" goes to PID and the value under
        // "mer_filter_product" goes to AID. Both default to empty strings when nothing is saved
        // for this contact.
        mProductID = AppSharedPreference.getString("mer_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mAffiliateID = AppSharedPreference.getString("mer_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mCurrency = AppSharedPreference.getString("mer_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        // With no saved currency name, the code of the first currency model is used instead.
        // mListCurrencyModel must be non-empty on this path.
        if (StringUtils.isNullOrEmpty(mCurrency)) {
            mCurrency = mListCurrencyModel.get(0).get_CurrencyCode();
        }
        // A non-empty saved currency id wins; otherwise the first currency model's default
        // currency is used. The same preference is read twice, once for the test and once for the
        // value, and both reads use the same contact-suffixed key.
        mCurrencyId = (!StringUtils.isNullOrEmpty(AppSharedPreference.getString("mer_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity())) ?
                AppSharedPreference.getString("mer_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity()) :
                mListCurrencyModel.get(0).get_DefaultCurrency());
        // mAID and mAgencyId come from the first contact. The query builder uses mAgencyId, but
        // reads the contact id again itself for MID.
        mAID = mListContactLoginData.get(0).get_ContactId();
        mAgencyId = mListContactLoginData.get(0).get_AgencyID();

        // Check Network Connectivity
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            // One controller is created per data type. In updateUi2, 31 fills the affiliate lists,
            // 30 the program lists and 32 the device lists. getQueryStringForApi runs once per
            // call, so each request re-reads the dates and re-encrypts the password. The three
            // query strings are identical unless preferences change between the calls.
            new AffiliateDashboardController(getActivity(), this).getData(31, getQueryStringForApi());
            new AffiliateDashboardController(getActivity(), this).getData(30, getQueryStringForApi());
            new AffiliateDashboardController(getActivity(), this).getData(32, getQueryStringForApi());

        } else {
            // Without a network, no request is made. The previously loaded lists and the chart
            // stay as they were, and a toast reports the error.
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Show error if network connection fails
            ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the loaded lists and the three selection indices across
        // configuration changes. onCreateView still rebuilds every view, and onActivityCreated
        // fetches again.
        setRetainInstance(true);
    }

    /**
     * Adds nothing beyond the superclass handling. State survives configuration changes through
     * setRetainInstance, not through this callback.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds the view tree, labels both tab rows and wires the listeners. The host activity is
     * cast to AdminBaseActivity and to DashboardTestActivity for the analytics call. Hosting this
     * fragment in any other activity therefore throws ClassCastException before the layout is
     * inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.aff_device_program), (DashboardTestActivity) getActivity());
        // Inflated with a null parent; the returned view is attached by the fragment framework.
        // All later findViewById lookups assume this layout holds every listed id.
        View rootView = inflater.inflate(R.layout.affliate_dashboard_merchantbreak_down, null);
        mPieChart = (PieChart) rootView.findViewById(R.id.pie_chart);
        mLeftClickEvent = (ImageButton) rootView.findViewById(R.id.button_trafic_segment_leftclick);
        mRightClickEvent = (ImageButton) rootView.findViewById(R.id.button_trafic_segment_rightclick);
        mClickEventShow = (TextView) rootView.findViewById(R.id.textView_clicks_event);
        mClicksEventsValue = (TextView) rootView.findViewById(R.id.textView_clicks_event_value);
        mClicksEventsCompare = (TextView) rootView.findViewById(R.id.textView_clicks_event_comapre);
        mTextViewNoData = (TextView) rootView.findViewById(R.id.txtv_no_data);
        mTabTrafficTrCom = (TabLayout) rootView.findViewById(R.id.tab_layout_trafic_segment);


        scrollView = (LinearLayout) rootView.findViewById(R.id.scroll_view_merchant_breakdown);
        progressBar = (ProgressBar) rootView.findViewById(R.id.merchant_progress_bar);

        // The order in which tabs are added sets the positions stored in mTrafTranCommisClick: 0
        // Traffic, 1 Transactions, 2 Commission.
        mTabTrafficTrCom.addTab(mTabTrafficTrCom.newTab().setText("Traffic"));
        mTabTrafficTrCom.addTab(mTabTrafficTrCom.newTab().setText("Transactions"));
        mTabTrafficTrCom.addTab(mTabTrafficTrCom.newTab().setText("Commission"));

        mTabMerchantDeviceProg = (TabLayout) rootView.findViewById(R.id.tab_layout_mer_dev_pro);
        // The order here sets mMerDevProClick: 0 Affiliate, 1 Device, 2 Program. The chart methods
        // whose names say Merchant are the ones that draw the affiliate lists.
        mTabMerchantDeviceProg.addTab(mTabMerchantDeviceProg.newTab().setText("Affiliate"));
        mTabMerchantDeviceProg.addTab(mTabMerchantDeviceProg.newTab().setText("Device"));
        mTabMerchantDeviceProg.addTab(mTabMerchantDeviceProg.newTab().setText("Program"));


        // Label sets for the three metrics. Traffic and transaction labels come from the
        // aff_dashboard arrays and commission labels from a merchant_dashboard array.
        mClicksItemTraffic = getResources().getStringArray(R.array.aff_dashboard_trafic_clicks);
        mClicksItemTransaction = getResources().getStringArray(R.array.aff_dashboard_transaction_clicks);
        mClicksItemCommission = getResources().getStringArray(R.array.merchant_dashboard_commission_events);

        // Placeholder summary until a fillProductEvents method runs. Label 0 of traffic matches
        // the initial tab and measure indices, which are both 0.
        mClicksEventsValue.setText("0%");
        mClicksEventsCompare.setText("0 vs 0");
        mClickEventShow.setText(mClicksItemTraffic[0]);

        // The listeners are attached after all tabs exist. Any selection made while the tabs were
        // being added cannot reach loadChart before data arrives.
        mTabTrafficTrCom.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching metric keeps mRightLeftClickPostion. loadChart resets it when it is
                // out of range for Traffic or Transactions.
                mTrafTranCommisClick = tab.getPosition();
                loadChart();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        mTabMerchantDeviceProg.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching breakdown keeps both the metric and the measure, so the same measure
                // is redrawn from a different list.
                mMerDevProClick = tab.getPosition();
                loadChart();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Both arrow buttons share onClick, which tells them apart by view id.
        mRightClickEvent.setOnClickListener(this);
        mLeftClickEvent.setOnClickListener(this);

        // When the bundle carries it, the affiliate working list is restored from
        // "merchant_dashboard_model_list". The Raw list and the other kinds are not restored here.
        if (savedInstanceState != null) {
            mAffiliateBreakDownList = (ArrayList<AffiliateBreakdownModel>) savedInstanceState.getSerializable("merchant_dashboard_model_list");
        }
        return rootView;
    }


    /**
     * Builds the parameter string used by all three requests from the current contact's saved
     * filters. Values are joined as name=value pairs separated by "&", with a fixed order of nine
     * parameters.
     */
    private String getQueryStringForApi() {
        String mStartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        String mEndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        // Only when both saved dates are empty does the range default to today. If just one is
        // empty, it is passed to Util.getDate unchanged.
        if (StringUtils.isNullOrEmpty(mStartDate) && StringUtils.isNullOrEmpty(mEndDate)) {
            // Example: with no saved range, both DateFrom and DateTo become the current day. That
            // day is formatted as "dd MMM yyyy" and then converted by Util.getDate.
            Calendar mCalendar = Calendar.getInstance();
            mStartDate = DateTimeUtils.getFormattedDate(mCalendar, "dd MMM yyyy");
            mEndDate = DateTimeUtils.getFormattedDate(mCalendar, "dd MMM yyyy");
        }

        // Util.getDate converts the stored display-format dates into the form sent as DateFrom and
        // DateTo.
        String mFromDate = Util.getDate(mStartDate);
        String mToDate = Util.getDate(mEndDate);

        // The stored password is passed through Util.Encrypt with a fixed key string, and
        // Util.getUrlEncodedPwd then prepares it for the query. The email is encoded separately
        // with Uri.encode.
        String mPassword = Util.Encrypt(AppSharedPreference.getString("password", "", getActivity()), "YOUR_ENCRYPTION_KEY");
        mPassword = Util.getUrlEncodedPwd(mPassword, getActivity());
        // MID is the first contact's id, and PID and AID carry the saved filters, which may be
        // empty. Only Email and Pass are encoded here. AgencyID, the ids, the dates and CurrencyID
        // go in as they are.
        String query = ("AgencyID=" + mAgencyId) + "&" +
                ("MID=" + mListContactLoginData.get(0).get_ContactId()) + "&" +
                ("PID=" + mProductID) + "&" +
                ("AID=" + mAffiliateID) + "&" +
                ("DateFrom=" + mFromDate) + "&" +
                ("DateTo=" + mToDate) + "&" +
                ("CurrencyID=" + mCurrencyId) + "&" +
                ("Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()))) + "&" +
                ("Pass=" + mPassword);

        return query;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches when the fragment is first attached to its activity. Because the instance is
        // retained, this callback runs again after the activity is recreated, so a rotation also
        // triggers a fresh fetch.
        makeRequest(false);
    }

    /**
     * Events from EventHandlerForAffiliate are ignored. Results reach this fragment through
     * updateUi2 instead.
     */
    @Override
    public void onEvent(int actionType, Object clazz) {
    }

    /**
     * Receives each controller result, keyed by the data type given to getData. Each type is
     * handled on its own, so the affiliate, program and device lists fill independently. A chart
     * method whose list has not arrived yet sees null and draws nothing. A failed result only
     * shows the no-data text. Every result hides the spinner and shows the content.
     */
    @Override
    protected void updateUi2(Response response) {
        if (response.isSuccess()) {
            switch (response.getDataType()) {
                case 31:
                    // The response object is cast to an ArrayList of this type's model. The
                    // working copy is a new ArrayList built from subList(0, size), that is, from
                    // every element. Later clear and sort calls therefore change only the copy and
                    // never the Raw order.
                    mAffiliateBreakDownListRaw = (ArrayList<AffiliateBreakdownModel>) response.getResponseObject();
                    mAffiliateBreakDownList = new ArrayList<>(mAffiliateBreakDownListRaw.subList(0, mAffiliateBreakDownListRaw.size()));
                    // The new copy cannot be null, so this is an emptiness test. With zero
                    // affiliates the list becomes null, every affiliate chart method then skips
                    // drawing, and the shared key_merchant_breakdown preference is blanked.
                    if (!(mAffiliateBreakDownList != null && !mAffiliateBreakDownList.isEmpty())) {
                        mAffiliateBreakDownList = null;
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        mTextViewNoData.setVisibility(View.GONE);
                        // loadChart redraws whichever tab is selected, not only the affiliate pie.
                        // A device or program pie that is already showing is rebuilt with the
                        // current data.
                        loadChart();
                    }

                    break;

                case 30:
                    // Program data drives the summary text on every breakdown tab, because all
                    // three fillProductEvents methods read mProductBreakDownList. Its Raw copy
                    // also feeds the program pies.
                    mProductBreakDownListRaw = (ArrayList<MerchantProductBreakDownModel>) response.getResponseObject();
                    mProductBreakDownList = new ArrayList<>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
                    // An empty program result becomes null. The summary then shows "0%" and "0 vs
                    // 0", and the program chart methods skip drawing.
                    if (mProductBreakDownList.size() == 0)
                        mProductBreakDownList = null;

                    // Only the summary for the current metric and measure is refreshed here. The
                    // program pie is drawn later, when loadChart or onClick next runs, for example
                    // on the affiliate or device result or on a tab change.
                    switch (mTrafTranCommisClick) {
                        case 0:
                            fillProductEventsTraficClicks(mRightLeftClickPostion);
                            break;
                        case 1:
                            fillProductEventsTransactionsClicks(mRightLeftClickPostion);
                            break;
                        case 2:
                            fillProductEventsCommissionClicks(mRightLeftClickPostion);
                            break;
                    }
                    break;

                case 32:

                    // Same copy-and-check as the affiliate case. An empty device list becomes null
                    // and swaps the chart for the no-data text, but the preference is not blanked
                    // on this path.
                    mDeviceMerchantBreakDownListRaw = (ArrayList<MerchantDeviceBreakDownModel>) response.getResponseObject();
                    mDeviceMerchantBreakDownList = new ArrayList<>(mDeviceMerchantBreakDownListRaw.subList(0, mDeviceMerchantBreakDownListRaw.size()));

                    if (!(mDeviceMerchantBreakDownList != null && !mDeviceMerchantBreakDownList.isEmpty())) {
                        mDeviceMerchantBreakDownList = null;
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);

                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        mTextViewNoData.setVisibility(View.GONE);
                        loadChart();
                    }

                    break;

            }
        } else {
            // On failure no list is replaced, so later redraws keep using whatever data arrived
            // before.
            mTextViewNoData.setVisibility(View.VISIBLE);
        }
        // Runs for every result, so the spinner is hidden as soon as the first of the three
        // requests is handled. Later results then redraw in place.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws for the current selection. It first updates the measure label and the summary, then
     * dispatches on mMerDevProClick to one of nine chart methods. The summary runs before the
     * chart. When a Program summary hides the pie for zero totals, a chart method that finds a
     * non-zero sum makes the pie visible again.
     */
    private void loadChart() {
        switch (mTrafTranCommisClick) {
            case 0:

                // Traffic has two measures, clicks and unique visitors. A position carried over
                // from another tab, such as 3 from Transactions, resets to 0 instead of indexing
                // past mClicksItemTraffic.
                if (mRightLeftClickPostion > 1)
                    mRightLeftClickPostion = 0;

                mClickEventShow.setText(mClicksItemTraffic[mRightLeftClickPostion]);
                fillProductEventsTraficClicks(mRightLeftClickPostion);
                if (mMerDevProClick == 0)
                    chartClickTrafficMerchantView();
                else if (mMerDevProClick == 1)
                    chartClickTrafficDeviceView();
                else
                    chartClickTrafficProgramView();
                break;

            case 1:
                // Transactions has measures 0 to 3. A position of 4 carried over from Commission
                // resets to 0.
                if (mRightLeftClickPostion > 3)
                    mRightLeftClickPostion = 0;

                mClickEventShow.setText(mClicksItemTransaction[mRightLeftClickPostion]);
                fillProductEventsTransactionsClicks(mRightLeftClickPostion);
                if (mMerDevProClick == 0)
                    chartClickTransactionMerchantView();
                else if (mMerDevProClick == 1)
                    chartClickTransactionDeviceView();
                else
                    chartClickTransactionProgramView();

                break;

            case 2:
                // Commission has five measures, 0 to 4. Any position reachable from the other tabs
                // is at most 3, so it is already in range and no reset is made.
                mClickEventShow.setText(mClicksItemCommission[mRightLeftClickPostion]);
                fillProductEventsCommissionClicks(mRightLeftClickPostion);
                // The summary always totals the program list, whichever breakdown the pie shows.
                if (mMerDevProClick == 0)
                    chartClickCommissionMerchantView();
                else if (mMerDevProClick == 1)
                    chartClickCommissionDeviceView();
                else
                    chartClickCommissionProgramView();
                break;
        }

    }

    // Keeps the first nine affiliates and sums up the rest into an "Others" entry.
    private List<AffiliateBreakdownModel> getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown() {
        // The returned rows are new models filled from the source getters, so charting never
        // changes the working list itself. Input order decides which nine rows survive, which is
        // why callers sort the working list by the current measure first. An empty list returns
        // null. A null list throws, so callers check for null first.
        AffiliateBreakdownModel othersModel = new AffiliateBreakdownModel();
        List<AffiliateBreakdownModel> groupedList = new ArrayList<>();
        if (mAffiliateBreakDownList.isEmpty()) {
            return null;
        }
        // Running totals for rows from index nine on. Integer fields, including every integer Diff
        // field, go through Integer.parseInt, so for lists longer than nine those values must be
        // whole-number strings; "2.5" would throw NumberFormatException.
        int clicks = 0;
        int uniqueVisitors = 0;
        int totalTransaction = 0;
        int validatedTransaction = 0;
        int pendingTransaction = 0;
        int rejectedTransaction = 0;
        float cc = 0;
        float pc = 0;
        float uvc = 0;
        float rc = 0;
        float ctm = 0;
        int diffClicks = 0;
        int diffPendingTransaction = 0;
        int diffValidatedTransaction = 0;
        int diffRejectedTransaction = 0;
        int diffUniqueVisitors = 0;
        float diffUvc = 0;
        float diffCc = 0;
        float diffPc = 0;
        float diffRc = 0;
        float diffCtm = 0;
        int diffTotalTransaction = 0;
        // Example: twelve affiliates give rows 0 to 8 copied, plus one Others row summing rows 9,
        // 10 and 11, ten rows in all. With nine or fewer affiliates no Others row is made and the
        // output has the same length as the input.
        for (int i = 0; i < mAffiliateBreakDownList.size(); i++) {
            AffiliateBreakdownModel source = mAffiliateBreakDownList.get(i);
            AffiliateBreakdownModel model = new AffiliateBreakdownModel();
            // Each copied value is converted with "" + value, so a null getter result would become
            // the text "null" in the copy.
            if (i < 9) {
                model.set_P1_Clicks("" + source.get_P1_Clicks());
                model.set_P1_UniqueVisitors("" + source.get_P1_UniqueVisitors());
                model.set_P1_TotalTransaction("" + source.get_P1_TotalTransaction());
                model.set_P1_ValidatedTransaction("" + source.get_P1_ValidatedTransaction());
                model.set_AffiliateName("" + source.get_AffiliateName());
                model.set_P1_PendingTransaction("" + source.get_P1_PendingTransaction());
                model.set_P1_RejectedTransaction("" + source.get_P1_RejectedTransaction());
                model.set_P1_CC("" + source.get_P1_CC());
                model.set_P1_PC("" + source.get_P1_PC());
                model.set_P1_UVC("" + source.get_P1_UVC());
                model.set_P1_RC("" + source.get_P1_RC());
                model.set_P1_CTM("" + source.get_P1_CTM());
                model.set_Diff_Clicks("" + source.get_Diff_Clicks());
                model.set_Diff_PendingTransaction("" + source.get_Diff_PendingTransaction());
                model.set_Diff_RejectedTransaction("" + source.get_Diff_RejectedTransaction());
                model.set_Diff_TotalTransaction("" + source.get_Diff_TotalTransaction());
                model.set_Diff_ValidatedTransaction("" + source.get_Diff_ValidatedTransaction());
                model.set_Diff_UniqueVisitors("" + source.get_Diff_UniqueVisitors());
                model.set_Diff_CC("" + source.get_Diff_CC());
                model.set_Diff_CTM("" + source.get_Diff_CTM());
                model.set_Diff_PC("" + source.get_Diff_PC());
                model.set_Diff_RC("" + source.get_Diff_RC());
                model.set_Diff_UVC("" + source.get_Diff_UVC());
                groupedList.add(model);
            } else {
                clicks += Integer.parseInt(source.get_P1_Clicks());
                uniqueVisitors += Integer.parseInt(source.get_P1_UniqueVisitors());
                totalTransaction += Integer.parseInt(source.get_P1_TotalTransaction());
                // Validated and pending counts are parsed as floats and cut back to int at each
                // step. Adding 2.7 gives 2; adding 1.6 then gives 3, from 3.6 truncated, not the 4
                // that rounding would give.
                validatedTransaction = (int) (validatedTransaction + Float.parseFloat(source.get_P1_ValidatedTransaction()));
                pendingTransaction = (int) (pendingTransaction + Float.parseFloat(source.get_P1_PendingTransaction()));
                rejectedTransaction += Integer.parseInt(source.get_P1_RejectedTransaction());
                cc += Float.parseFloat(source.get_P1_CC());
                pc += Float.parseFloat(source.get_P1_PC());
                uvc += Float.parseFloat(source.get_P1_UVC());
                rc += Float.parseFloat(source.get_P1_RC());
                ctm += Float.parseFloat(source.get_P1_CTM());
                diffClicks += Integer.parseInt(source.get_Diff_Clicks());
                diffPendingTransaction += Integer.parseInt(source.get_Diff_PendingTransaction());
                diffValidatedTransaction += Integer.parseInt(source.get_Diff_ValidatedTransaction());
                diffRejectedTransaction += Integer.parseInt(source.get_Diff_RejectedTransaction());
                diffUniqueVisitors += Integer.parseInt(source.get_Diff_UniqueVisitors());
                diffUvc += Float.parseFloat(source.get_Diff_UVC());
                diffCc += Float.parseFloat(source.get_Diff_CC());
                diffPc += Float.parseFloat(source.get_Diff_PC());
                diffRc += Float.parseFloat(source.get_Diff_RC());
                diffCtm += Float.parseFloat(source.get_Diff_CTM());
                diffTotalTransaction += Integer.parseInt(source.get_Diff_TotalTransaction());
                // The Others model is rewritten with the running totals on every row past index
                // eight, so after the loop it holds the totals of all folded rows. Floats are
                // stored by string concatenation: a total of 12.5f becomes "12.5" and a zero float
                // becomes "0.0".
                othersModel.set_P1_Clicks("" + clicks);
                othersModel.set_P1_UniqueVisitors("" + uniqueVisitors);
                othersModel.set_P1_UVC("" + uvc);
                othersModel.set_P1_TotalTransaction("" + totalTransaction);
                othersModel.set_P1_CC("" + cc);
                othersModel.set_P1_ValidatedTransaction("" + validatedTransaction);
                othersModel.set_P1_PendingTransaction("" + pendingTransaction);
                othersModel.set_P1_RejectedTransaction("" + rejectedTransaction);
                othersModel.set_P1_PC("" + pc);
                othersModel.set_P1_RC("" + rc);
                othersModel.set_P1_CTM("" + ctm);
                othersModel.set_Diff_CC("" + diffCc);
                othersModel.set_Diff_PC("" + diffPc);
                othersModel.set_Diff_RC("" + diffRc);
                othersModel.set_Diff_CTM("" + diffCtm);
                othersModel.set_Diff_Clicks("" + diffClicks);
                othersModel.set_Diff_TotalTransaction("" + diffTotalTransaction);
                othersModel.set_Diff_PendingTransaction("" + diffPendingTransaction);
                othersModel.set_Diff_ValidatedTransaction("" + diffValidatedTransaction);
                othersModel.set_Diff_RejectedTransaction("" + diffRejectedTransaction);
                othersModel.set_Diff_UniqueVisitors("" + diffUniqueVisitors);
                othersModel.set_Diff_UVC("" + diffUvc);
                othersModel.set_AffiliateName("Others");
            }
        }
        // Others is added only when at least one row was folded into it. add(9, …) appends here,
        // since exactly nine copied rows come before it.
        if (mAffiliateBreakDownList.size() > 9) {
            groupedList.add(9, othersModel);
        }
        return groupedList;
    }

    // Keeps the first nine devices and sums up the rest into an "Others" entry.
    private List<MerchantDeviceBreakDownModel> getGroupedTenElementsForPlottingPieChartForDeviceBreakDown() {
        // Same nine-plus-Others folding for devices. The device model has no Diff fields, and all
        // six counts are summed with Integer.parseInt. Device counts past the ninth row must
        // therefore be whole-number strings, while the five decimal fields are summed as floats.
        MerchantDeviceBreakDownModel othersModel = new MerchantDeviceBreakDownModel();
        List<MerchantDeviceBreakDownModel> groupedList = new ArrayList<>();
        if (mDeviceMerchantBreakDownList.isEmpty()) {
            return null;
        }
        int clicks = 0;
        int uniqueVisitors = 0;
        int totalTransaction = 0;
        int validatedTransaction = 0;
        int pendingTransaction = 0;
        int rejectedTransaction = 0;
        float ctm = 0;
        float cc = 0;
        float pc = 0;
        float uvc = 0;
        float rc = 0;
        for (int i = 0; i < mDeviceMerchantBreakDownList.size(); i++) {
            MerchantDeviceBreakDownModel source = mDeviceMerchantBreakDownList.get(i);
            MerchantDeviceBreakDownModel model = new MerchantDeviceBreakDownModel();
            if (i < 9) {
                model.set_Clicks("" + source.get_Clicks());
                model.set_UniqueVisitors("" + source.get_UniqueVisitors());
                model.set_TotalTransaction("" + source.get_TotalTransaction());
                model.set_ValidatedTransaction("" + source.get_ValidatedTransaction());
                model.set_DeviceType("" + source.get_DeviceType());
                model.set_PendingTransaction("" + source.get_PendingTransaction());
                model.set_RejectedTransaction("" + source.get_RejectedTransaction());
                model.set_CC("" + source.get_CC());
                model.set_PC("" + source.get_PC());
                model.set_UVC("" + source.get_UVC());
                model.set_RC("" + source.get_RC());
                model.set_CTM("" + source.get_CTM());
                groupedList.add(model);
            } else {
                clicks += Integer.parseInt(source.get_Clicks());
                uniqueVisitors += Integer.parseInt(source.get_UniqueVisitors());
                totalTransaction += Integer.parseInt(source.get_TotalTransaction());
                validatedTransaction += Integer.parseInt(source.get_ValidatedTransaction());
                pendingTransaction += Integer.parseInt(source.get_PendingTransaction());
                rejectedTransaction += Integer.parseInt(source.get_RejectedTransaction());
                ctm += Float.parseFloat(source.get_CTM());
                cc += Float.parseFloat(source.get_CC());
                pc += Float.parseFloat(source.get_PC());
                uvc += Float.parseFloat(source.get_UVC());
                rc += Float.parseFloat(source.get_RC());
                othersModel.set_Clicks("" + clicks);
                othersModel.set_UniqueVisitors("" + uniqueVisitors);
                othersModel.set_UVC("" + uvc);
                othersModel.set_TotalTransaction("" + totalTransaction);
                othersModel.set_CC("" + cc);
                othersModel.set_ValidatedTransaction("" + validatedTransaction);
                othersModel.set_PendingTransaction("" + pendingTransaction);
                othersModel.set_RejectedTransaction("" + rejectedTransaction);
                othersModel.set_PC("" + pc);
                othersModel.set_RC("" + rc);
                othersModel.set_CTM("" + ctm);
                // The Others label goes in DeviceType, the field the device pies read for their
                // legends.
                othersModel.set_DeviceType("Others");
            }
        }
        if (mDeviceMerchantBreakDownList.size() > 9) {
            groupedList.add(9, othersModel);
        }
        return groupedList;
    }

    // Keeps the first nine programs and sums up the rest into an "Others" entry.
    private List<MerchantProductBreakDownModel> getGroupedTenElementsForPlottingPieChartForProductBreakDown() {
        // Same folding for programs. Integer Diff fields are summed into Others, while its decimal
        // Diff fields are written as "0.0" instead of being summed. The Previous_ fields are not
        // copied into any grouped row. The summary methods read the working list instead, so they
        // still see them.
        MerchantProductBreakDownModel othersModel = new MerchantProductBreakDownModel();
        List<MerchantProductBreakDownModel> groupedList = new ArrayList<>();
        if (mProductBreakDownList.isEmpty()) {
            return null;
        }
        int clicks = 0;
        int uniqueVisitors = 0;
        int totalTransaction = 0;
        int validatedTransaction = 0;
        int pendingTransaction = 0;
        int rejectedTransaction = 0;
        float cc = 0;
        float pc = 0;
        float uvc = 0;
        float rc = 0;
        float ctm = 0;
        int diffClicks = 0;
        int diffPendingTransaction = 0;
        int diffValidatedTransaction = 0;
        int diffRejectedTransaction = 0;
        int diffUniqueVisitors = 0;
        for (int i = 0; i < mProductBreakDownList.size(); i++) {
            MerchantProductBreakDownModel source = mProductBreakDownList.get(i);
            MerchantProductBreakDownModel model = new MerchantProductBreakDownModel();
            if (i < 9) {
                model.set_Clicks("" + source.get_Clicks());
                model.set_UniqueVisitors("" + source.get_UniqueVisitors());
                model.set_TotalTransaction("" + source.get_TotalTransaction());
                model.set_ValidatedTransaction("" + source.get_ValidatedTransaction());
                model.set_ProductName("" + source.get_ProductName());
                model.set_PendingTransaction("" + source.get_PendingTransaction());
                model.set_RejectedTransaction("" + source.get_RejectedTransaction());
                model.set_CC("" + source.get_CC());
                model.set_PC("" + source.get_PC());
                model.set_UVC("" + source.get_UVC());
                model.set_RC("" + source.get_RC());
                model.set_CTM("" + source.get_CTM());
                model.set_Diff_Clicks("" + source.get_Diff_Clicks());
                model.set_Diff_PendingTransaction("" + source.get_Diff_PendingTransaction());
                model.set_Diff_RejectedTransaction("" + source.get_Diff_RejectedTransaction());
                model.set_Diff_TotalTransaction("" + source.get_Diff_TotalTransaction());
                model.set_Diff_ValidatedTransaction("" + source.get_Diff_ValidatedTransaction());
                model.set_Diff_UniqueVisitors("" + source.get_Diff_UniqueVisitors());
                model.set_Diff_CC("" + source.get_Diff_CC());
                model.set_Diff_CTM("" + source.get_Diff_CTM());
                model.set_Diff_PC("" + source.get_Diff_PC());
                model.set_Diff_RC("" + source.get_Diff_RC());
                groupedList.add(model);
            } else {
                clicks += Integer.parseInt(source.get_Clicks());
                uniqueVisitors += Integer.parseInt(source.get_UniqueVisitors());
                totalTransaction += Integer.parseInt(source.get_TotalTransaction());
                validatedTransaction += Integer.parseInt(source.get_ValidatedTransaction());
                pendingTransaction += Integer.parseInt(source.get_PendingTransaction());
                rejectedTransaction += Integer.parseInt(source.get_RejectedTransaction());
                cc += Float.parseFloat(source.get_CC());
                pc += Float.parseFloat(source.get_PC());
                uvc += Float.parseFloat(source.get_UVC());
                rc += Float.parseFloat(source.get_RC());
                ctm += Float.parseFloat(source.get_CTM());
                diffClicks += Integer.parseInt(source.get_Diff_Clicks());
                diffPendingTransaction += Integer.parseInt(source.get_Diff_PendingTransaction());
                diffValidatedTransaction += Integer.parseInt(source.get_Diff_ValidatedTransaction());
                diffRejectedTransaction += Integer.parseInt(source.get_Diff_RejectedTransaction());
                diffUniqueVisitors += Integer.parseInt(source.get_Diff_UniqueVisitors());
                othersModel.set_Clicks("" + clicks);
                othersModel.set_UniqueVisitors("" + uniqueVisitors);
                othersModel.set_UVC("" + uvc);
                othersModel.set_TotalTransaction("" + totalTransaction);
                othersModel.set_CC("" + cc);
                othersModel.set_ValidatedTransaction("" + validatedTransaction);
                othersModel.set_PendingTransaction("" + pendingTransaction);
                othersModel.set_RejectedTransaction("" + rejectedTransaction);
                othersModel.set_PC("" + pc);
                othersModel.set_RC("" + rc);
                othersModel.set_CTM("" + ctm);
                // "" + 0.0F yields the string "0.0", the same text a zero float sum would give.
                othersModel.set_Diff_CC("" + 0.0F);
                othersModel.set_Diff_PC("" + 0.0F);
                othersModel.set_Diff_RC("" + 0.0F);
                othersModel.set_Diff_CTM("" + 0.0F);
                othersModel.set_Diff_Clicks("" + diffClicks);
                othersModel.set_Diff_PendingTransaction("" + diffPendingTransaction);
                othersModel.set_Diff_ValidatedTransaction("" + diffValidatedTransaction);
                othersModel.set_Diff_RejectedTransaction("" + diffRejectedTransaction);
                othersModel.set_Diff_UniqueVisitors("" + diffUniqueVisitors);
                othersModel.set_Diff_UVC("" + 0.0F);
                othersModel.set_ProductName("Others");
            }
        }
        if (mProductBreakDownList.size() > 9) {
            groupedList.add(9, othersModel);
        }
        return groupedList;
    }

    /**
     * Draws the device pie for Traffic: measure 0 plots Clicks, measure 1 plots UniqueVisitors,
     * and other positions draw nothing. Device rows keep their received order, with no re-copy or
     * sort, unlike the affiliate and program views. updateUi2 nulls an empty device list and
     * nothing else changes it, so after the null check the grouping always returns a list.
     */
    private void chartClickTrafficDeviceView() {
        if (mDeviceMerchantBreakDownList != null) {
            switch (mRightLeftClickPostion) {
                case 0: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    // Both arrays have one slot per grouped row. A row whose value is not above
                    // zero leaves its label and value slots null, so drawChart can receive arrays
                    // with null gaps.
                    String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceMerchantBreakDownGroupedList.get(i).get_Clicks()) > 0) {
                            mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_Clicks();
                            mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            // Only positive values are added, so the sum is zero exactly when no
                            // row has a positive value. Example: clicks "0", "5" and "3" fill
                            // slots 1 and 2 and give a sum of 8.0.
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_Clicks()));
                        }
                    }
                    sumValue = sum;
                    // A zero Float prints as "0.0", so this is the no-positive-data test. On that
                    // path the pie is hidden, the no-data text is shown and key_merchant_breakdown
                    // is blanked.
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        // Every pie in this class passes drawChart a legend-text array holding one
                        // empty string, together with the label and value arrays.
                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXData, mYData, mlegendText, mPieChart);
                    }
                    break;
                }

                case 1: {
                    // Same flow as measure 0, with UniqueVisitors as the plotted value and the
                    // device type as the label.
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceMerchantBreakDownGroupedList.get(i).get_UniqueVisitors()) > 0) {
                            mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_UniqueVisitors();
                            mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_UniqueVisitors()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXData, mYData, mlegendText, mPieChart);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Device pie for Transactions: 0 TotalTransaction, 1 PendingTransaction, 2
     * ValidatedTransaction, 3 RejectedTransaction. As in the traffic device view, rows are neither
     * re-copied nor sorted before grouping.
     */
    private void chartClickTransactionDeviceView() {
        if (mDeviceMerchantBreakDownList != null) {
            switch (mRightLeftClickPostion) {
                case 0: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    // The grouped list cannot be null once the outer check passes, so this inner
                    // check never skips the drawing.
                    if (mDeviceMerchantBreakDownGroupedList != null) {
                        String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                        String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                        // Total transactions are summed as ints, so sumValue boxes to Integer and
                        // the zero test needs only "0". A decimal string in this field throws
                        // NumberFormatException during the parse.
                        int sum = 0;

                        for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                            if (Integer.parseInt(mDeviceMerchantBreakDownGroupedList.get(i).get_TotalTransaction()) > 0) {
                                mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_TotalTransaction();
                                mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                                sum += Integer.parseInt(mDeviceMerchantBreakDownGroupedList.get(i).get_TotalTransaction());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }
                case 1: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    if (mDeviceMerchantBreakDownGroupedList != null) {
                        String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                        String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                        // Pending counts are parsed as floats here, so a value such as "2.0" is
                        // accepted and sumValue is a Float. The grouping still sums pending counts
                        // past the ninth row with Integer.parseInt.
                        float sum = 0;
                        for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_PendingTransaction())) > 0) {
                                mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_PendingTransaction();
                                mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                                sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_PendingTransaction()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 2: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    if (mDeviceMerchantBreakDownGroupedList != null) {
                        String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                        String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                            // Example: validated counts "4", "0" and "6" fill slots 0 and 2 and
                            // give 10.0, so the pie is drawn with two slices.
                            if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_ValidatedTransaction())) > 0) {
                                mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_ValidatedTransaction();
                                mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                                sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_ValidatedTransaction()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 3: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    // This case relies only on the outer null check, which already guarantees a
                    // non-empty device list and so a non-null grouping.
                    String[] mPieData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mlegendName = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_RejectedTransaction())) > 0) {
                            mPieData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_RejectedTransaction();
                            mlegendName[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_RejectedTransaction()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Device pie for Commission: 0 CTM, 1 CC, 2 PC, 3 UVC, 4 RC, all parsed as floats. This is the
     * same field order that fillProductEventsCommissionClicks uses for the summary.
     */
    private void chartClickCommissionDeviceView() {
        if (mDeviceMerchantBreakDownList != null) {
            switch (mRightLeftClickPostion) {
                case 0: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        // Example: CTM "12.5" and "7.5" on two devices give slices of 12.5 and 7.5
                        // and a sum of 20.0.
                        if (Float.parseFloat(mDeviceMerchantBreakDownGroupedList.get(i).get_CTM()) > 0) {
                            mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_CTM();
                            mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_CTM()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXData, mYData, mlegendText, mPieChart);
                    }
                    break;
                }

                case 1: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        // CC values are summed as floats; a row whose value is negative or zero
                        // gets no slice and does not count toward the zero test.
                        if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_CC())) > 0) {
                            mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_CC();
                            mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_CC()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXData, mYData, mlegendText, mPieChart);
                    }
                    break;
                }

                case 2: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    String[] mYData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mXData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_PC())) > 0) {
                            mYData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_PC();
                            mXData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_PC()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXData, mYData, mlegendText, mPieChart);
                    }
                    break;
                }

                case 3: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    String[] mYdata = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mXdata = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        // UVC is the plotted field for measure 3. The array names differ from the
                        // other cases, but the flow is the same.
                        if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_UVC())) > 0) {
                            mYdata[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_UVC();
                            mXdata[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_UVC()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXdata, mYdata, mlegendText, mPieChart);
                    }
                    break;
                }

                // RC is the plotted field for the last commission measure, 4, which the arrows
                // reach from 0 by stepping left.
                case 4: {
                    mDeviceMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    String[] mPieData = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    String[] mlegendName = new String[mDeviceMerchantBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mDeviceMerchantBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_RC())) > 0) {
                            mPieData[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_RC();
                            mlegendName[i] = mDeviceMerchantBreakDownGroupedList.get(i).get_DeviceType();
                            sum = sum + Float.parseFloat((mDeviceMerchantBreakDownGroupedList.get(i).get_RC()));
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }


    /**
     * Builds a WebView with JavaScript and file access enabled and loads the given string into it
     * as text/html in UTF-8, hiding the no-data text. removeProgressDialog runs whether or not the
     * string was empty.
     */
    private void plotChartData(String string) {
        if (!StringUtils.isNullOrEmpty(string)) {

            //load data into the web view.
            WebView webView = new WebView(getActivity());
            WebSettings webSettings = webView.getSettings();
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            webSettings.setJavaScriptEnabled(true);
            webView.requestFocusFromTouch();
            webSettings.setAllowFileAccess(true);
            // loadData takes the markup directly, with the MIME type and encoding given here, not
            // from a URL.
            webView.loadData(string, "text/html", "utf-8");
            mTextViewNoData.setVisibility(View.GONE);

        }

        removeProgressDialog();
    }

    /**
     * Affiliate pie for Traffic. The working list is rebuilt from Raw and sorted descending on the
     * current measure, then grouped, so the nine largest rows keep their own slices and the rest
     * fall into Others. Measure 0 plots P1_Clicks and measure 1 plots P1_UniqueVisitors; other
     * positions draw nothing.
     */
    private void chartClickTrafficMerchantView() {
        if (mAffiliateBreakDownList != null) {
            if (!mAffiliateBreakDownList.isEmpty()) {
                // Rebuilding from Raw discards any earlier sort, so each measure starts from the
                // received order. clear affects only the working copy, which updateUi2 created as
                // a separate ArrayList.
                mAffiliateBreakDownList.clear();
                mAffiliateBreakDownList = new ArrayList<AffiliateBreakdownModel>(mAffiliateBreakDownListRaw.subList(0, mAffiliateBreakDownListRaw.size()));
            }

            // The sort reads mRightLeftClickPostion, so the measure must be set before this call.
            // The sort and the switch below use the same index.
            sortMerchantTrafficOnMerasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    // The grouped rows, Others included, are re-sorted with
                    // AffiliateBreakdownComparator before plotting. The slice order therefore
                    // follows that comparator, while the choice of the top nine follows the
                    // measure sort.
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        mChartPlotData = new String[mAffiliateBreakDownGroupedList.size()];
                        mMerchantName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_Clicks())) > 0) {
                                // Values and names go into the mChartPlotData and mMerchantName
                                // fields instead of local arrays.
                                mChartPlotData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_Clicks();
                                mMerchantName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_Clicks()));
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mMerchantName, mChartPlotData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                // Same reset, sort and group flow; the values come from P1_UniqueVisitors, which
                // the traffic sort also used for position 1.
                case 1: {

                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_UniqueVisitors())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_UniqueVisitors();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_UniqueVisitors()));
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Program pie for Traffic. It follows the same reset, sort, group and reorder flow as the
     * affiliate version, with program fields: measure 0 plots Clicks and measure 1 plots
     * UniqueVisitors.
     */
    private void chartClickTrafficProgramView() {
        if (mProductBreakDownList != null) {
            if (!mProductBreakDownList.isEmpty()) {
                mProductBreakDownList.clear();
                mProductBreakDownList = new ArrayList<MerchantProductBreakDownModel>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
            }

            sortProgramTrafficOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {

                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    // Grouped program rows are reordered with MerchantProductBreakDownCompatartor
                    // here. The transaction and commission program views use
                    // ProductBreakDownCompatartorMerchant instead.
                    Collections.sort(mProductBreakDownGroupedList, new MerchantProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mYData = new String[mProductBreakDownGroupedList.size()];
                        String[] mXData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_Clicks())) > 0) {
                                mYData[i] = mProductBreakDownGroupedList.get(i).get_Clicks();
                                // Program names are trimmed of surrounding whitespace before they
                                // become legend labels.
                                mXData[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                                sum = sum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_Clicks()));
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                // Unique visitors get the same trimming, zero test and drawChart call as clicks.
                case 1: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new MerchantProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mYData = new String[mProductBreakDownGroupedList.size()];
                        String[] mXData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_UniqueVisitors())) > 0) {
                                mYData[i] = mProductBreakDownGroupedList.get(i).get_UniqueVisitors();
                                mXData[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                                sum = sum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_UniqueVisitors()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Affiliate pie for Transactions: 0 P1_TotalTransaction as int, then 1 P1_PendingTransaction,
     * 2 P1_ValidatedTransaction and 3 P1_RejectedTransaction as floats. The working list is reset
     * and sorted by sortMerchantTransactionOnMeasureClick first.
     */
    private void chartClickTransactionMerchantView() {
        if (mAffiliateBreakDownList != null) {
            if (!mAffiliateBreakDownList.isEmpty()) {
                mAffiliateBreakDownList.clear();
                mAffiliateBreakDownList = new ArrayList<AffiliateBreakdownModel>(mAffiliateBreakDownListRaw.subList(0, mAffiliateBreakDownListRaw.size()));
            }

            sortMerchantTransactionOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {

                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        // Integer sum: sumValue boxes to Integer, and String.valueOf of a zero
                        // Integer is "0". That is why only "0" is tested here.
                        int sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Integer.parseInt((mAffiliateBreakDownGroupedList.get(i).get_P1_TotalTransaction())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_TotalTransaction();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Integer.parseInt((mAffiliateBreakDownGroupedList.get(i).get_P1_TotalTransaction()));
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 1: {
                    // Example: pending "3.0" and "1.5" give slices of 3.0 and 1.5 and a Float sum
                    // of 4.5, so the pie is shown.
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_PendingTransaction())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_PendingTransaction();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_PendingTransaction()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 2: {
                    // Validated counts are plotted from their strings as they are; the float parse
                    // is used only for the positive test and the sum.
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_ValidatedTransaction())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_ValidatedTransaction();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_ValidatedTransaction()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 3: {
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                    String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                        // Rejected counts are parsed as floats for the pie, but the grouping
                        // summed rows past the ninth with Integer.parseInt. For lists longer than
                        // nine, each such value must therefore be an integer string.
                        if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_RejectedTransaction())) > 0) {
                            mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_RejectedTransaction();
                            mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                            sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_RejectedTransaction()));
                        }
                    }
                    sumValue = sum;

                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Program pie for Transactions: 0 TotalTransaction, 1 PendingTransaction, 2
     * ValidatedTransaction, 3 RejectedTransaction, all parsed as floats for the pie. Steps run in
     * the same order as the other program views: restore from Raw, sort with
     * sortProgrammTransactionOnMeasureClick, group, reorder with
     * ProductBreakDownCompatartorMerchant.
     */
    private void chartClickTransactionProgramView() {
        if (mProductBreakDownList != null) {
            if (!mProductBreakDownList.isEmpty()) {
                mProductBreakDownList.clear();
                mProductBreakDownList = new ArrayList<MerchantProductBreakDownModel>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
            }

            sortProgrammTransactionOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    String[] mPieData = new String[mProductBreakDownGroupedList.size()];
                    String[] mlegendName = new String[mProductBreakDownGroupedList.size()];
                    float sum = 0;

                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        // TotalTransaction is summed as a float here, unlike in the affiliate and
                        // device views, so sumValue is a Float and "0.0" is the matching zero
                        // text.
                        if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_TotalTransaction())) > 0) {
                            mPieData[i] = mProductBreakDownGroupedList.get(i).get_TotalTransaction();
                            mlegendName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            sum = sum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_TotalTransaction()));
                        }
                    }
                    sumValue = sum;

                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                    }
                    break;
                }


                // Pending transactions follow the same pattern. The local names differ, but they
                // hold the trimmed labels and the values in matching slots.
                case 1: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    String[] mYData = new String[mProductBreakDownGroupedList.size()];
                    String[] mXData = new String[mProductBreakDownGroupedList.size()];
                    float temSum = 0;

                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_PendingTransaction())) > 0) {
                            mYData[i] = mProductBreakDownGroupedList.get(i).get_PendingTransaction();
                            mXData[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            temSum = temSum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_PendingTransaction()));
                        }
                    }
                    sumValue = temSum;

                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mXData, mYData, mlegendText, mPieChart);
                    }
                    break;
                }

                // Validated transactions: mLegendName holds the trimmed program names and
                // mPieData1 the values, passed to drawChart in that order.
                case 2: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    String[] mLegendName = new String[mProductBreakDownGroupedList.size()];
                    String[] mPieData1 = new String[mProductBreakDownGroupedList.size()];
                    float sum1 = 0;

                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_ValidatedTransaction())) > 0) {
                            mPieData1[i] = mProductBreakDownGroupedList.get(i).get_ValidatedTransaction();
                            mLegendName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            sum1 = sum1 + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_ValidatedTransaction()));
                        }
                    }
                    sumValue = sum1;

                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mLegendName, mPieData1, mlegendText, mPieChart);
                    }
                    break;
                }

                // Rejected transactions: total collects the positive values. A total of 0.0 hides
                // the pie just as in the other cases.
                case 3: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    String[] mName = new String[mProductBreakDownGroupedList.size()];
                    String[] mPieDat = new String[mProductBreakDownGroupedList.size()];
                    float total = 0;

                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_RejectedTransaction())) > 0) {
                            mPieDat[i] = mProductBreakDownGroupedList.get(i).get_RejectedTransaction();
                            mName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            total = total + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_RejectedTransaction()));
                        }
                    }
                    sumValue = total;

                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);

                        String[] mlegendText = new String[]{""};
                        drawChart(3, mName, mPieDat, mlegendText, mPieChart);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Affiliate pie for Commission: 0 P1_CTM, 1 P1_CC, 2 P1_PC, 3 P1_UVC, 4 P1_RC. It follows the
     * same reset, sort and group flow, with sortMerchantCommissionOnMeasureClick ordering rows by
     * the chosen field.
     */
    private void chartClickCommissionMerchantView() {
        if (mAffiliateBreakDownList != null) {
            if (!mAffiliateBreakDownList.isEmpty()) {
                mAffiliateBreakDownList.clear();
                mAffiliateBreakDownList = new ArrayList<AffiliateBreakdownModel>(mAffiliateBreakDownListRaw.subList(0, mAffiliateBreakDownListRaw.size()));
            }

            sortMerchantCommissionOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {

                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            // Example: CTM "120.5", "0" and "30" fill slots 0 and 2, leave slot 1
                            // null and give a sum of 150.5.
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_CTM())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_CTM();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_CTM()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                // P1_CC values go through the same positive filter; a grouped Others row counts as
                // one slice carrying the folded total.
                case 1: {
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_CC())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_CC();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_CC()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 2: {
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_PC())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_PC();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_PC()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 3: {
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mPieData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_UVC())) > 0) {
                                mPieData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_UVC();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_UVC()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                // RC is the last commission measure. Its values fill mData, which drawChart
                // receives as the slice values.
                case 4: {
                    mAffiliateBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForAffiliateBreakDown();
                    Collections.sort(mAffiliateBreakDownGroupedList, new AffiliateBreakdownComparator());
                    if (mAffiliateBreakDownGroupedList != null) {
                        String[] mData = new String[mAffiliateBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mAffiliateBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mAffiliateBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_RC())) > 0) {
                                mData[i] = mAffiliateBreakDownGroupedList.get(i).get_P1_RC();
                                mlegendName[i] = mAffiliateBreakDownGroupedList.get(i).get_AffiliateName();
                                sum = sum + Float.parseFloat((mAffiliateBreakDownGroupedList.get(i).get_P1_RC()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                default:
                    break;
            }

        }

    }

    /**
     * Program pie for Commission, with the same field order: CTM, CC, PC, UVC, RC. Unlike the
     * traffic and transaction program views, the legend labels here are not trimmed.
     */
    private void chartClickCommissionProgramView() {
        if (mProductBreakDownList != null) {
            if (!mProductBreakDownList.isEmpty()) {
                mProductBreakDownList.clear();
                mProductBreakDownList = new ArrayList<MerchantProductBreakDownModel>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
            }

            sortProgrammCommissionOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mYData = new String[mProductBreakDownGroupedList.size()];
                        String[] mXData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_CTM())) > 0) {
                                mYData[i] = mProductBreakDownGroupedList.get(i).get_CTM();
                                // The program name goes into the legend as received, so
                                // surrounding whitespace stays part of the label.
                                mXData[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum = sum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_CTM()));
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 1: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mYData = new String[mProductBreakDownGroupedList.size()];
                        String[] mXData = new String[mProductBreakDownGroupedList.size()];
                        float temSum = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_CC())) > 0) {
                                mYData[i] = mProductBreakDownGroupedList.get(i).get_CC();
                                mXData[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                temSum = temSum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_CC()));
                            }
                        }
                        sumValue = temSum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mXData, mYData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 2: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mLegendName = new String[mProductBreakDownGroupedList.size()];
                        String[] mPieData1 = new String[mProductBreakDownGroupedList.size()];
                        float sum1 = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_PC())) > 0) {
                                mPieData1[i] = mProductBreakDownGroupedList.get(i).get_PC();
                                mLegendName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum1 = sum1 + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_PC()));
                            }
                        }
                        sumValue = sum1;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mLegendName, mPieData1, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 3: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mPieData = new String[mProductBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_UVC())) > 0) {
                                mPieData[i] = mProductBreakDownGroupedList.get(i).get_UVC();
                                mlegendName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum = sum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_UVC()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mPieData, mlegendText, mPieChart);
                        }
                    }
                    break;
                }

                case 4: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartorMerchant());
                    if (mProductBreakDownGroupedList != null) {
                        String[] mData = new String[mProductBreakDownGroupedList.size()];
                        String[] mlegendName = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;

                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat((mProductBreakDownGroupedList.get(i).get_RC())) > 0) {
                                mData[i] = mProductBreakDownGroupedList.get(i).get_RC();
                                mlegendName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum = sum + Float.parseFloat((mProductBreakDownGroupedList.get(i).get_RC()));
                            }
                        }
                        sumValue = sum;

                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);

                            String[] mlegendText = new String[]{""};
                            drawChart(3, mlegendName, mData, mlegendText, mPieChart);
                        }

                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    /**
     * Sorts the affiliate working list largest first by the commission field chosen by
     * mRightLeftClickPostion. The inner comparator orders ascending, returning 1 when the first
     * value is greater, and Collections.reverseOrder flips it. Collections.sort is stable, so rows
     * that compare as 0 keep their received order.
     */
    private void sortMerchantCommissionOnMeasureClick() {
        Collections.sort(mAffiliateBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                // The field is re-read on every comparison, so the order depends on
                // mRightLeftClickPostion at the moment the sort is called.
                switch (mRightLeftClickPostion) {
                    case 0:
                        float commissionAmountFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_CTM()));
                        float commissionAmountSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_CTM()));
                        // Ties are detected on the raw strings and ordering on the parsed floats.
                        // Example: "10" against "9.5" parses to 10 > 9.5 and returns 1, so after
                        // reversal "10" sorts first.
                        if (((AffiliateBreakdownModel) object1).get_P1_CTM().equals(((AffiliateBreakdownModel) object2).get_P1_CTM())) {
                            return 0;
                        } else if (commissionAmountFirst > commissionAmountSecond) {
                            return 1;
                        } else
                            return -1;

                    case 1:
                        float revenuePerClickFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_CC()));
                        float revenuePerClickSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_CC()));
                        if (((AffiliateBreakdownModel) object1).get_P1_CC().equals(((AffiliateBreakdownModel) object2).get_P1_CC())) {
                            return 0;
                        } else if (revenuePerClickFirst > revenuePerClickSecond) {
                            return 1;
                        } else
                            return -1;

                    case 2:
                        float percent_commissionAmountFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_PC()));
                        float percent_commissionAmountSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_PC()));
                        if (((AffiliateBreakdownModel) object1).get_P1_PC().equals(((AffiliateBreakdownModel) object2).get_P1_PC())) {
                            return 0;
                        } else if (percent_commissionAmountFirst > percent_commissionAmountSecond) {
                            return 1;
                        } else
                            return -1;

                    case 3:
                        float uniqueVisitor_commissionAmountFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_UVC()));
                        float uniqueVisitor_commissionAmountSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_UVC()));
                        if (((AffiliateBreakdownModel) object1).get_P1_UVC().equals(((AffiliateBreakdownModel) object2).get_P1_UVC())) {
                            return 0;
                        } else if (uniqueVisitor_commissionAmountFirst > uniqueVisitor_commissionAmountSecond) {
                            return 1;
                        } else
                            return -1;

                    case 4:
                        float sales_first = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_RC()));
                        float sales_second = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_RC()));
                        if (((AffiliateBreakdownModel) object1).get_P1_RC().equals(((AffiliateBreakdownModel) object2).get_P1_RC())) {
                            return 0;
                        } else if (sales_first > sales_second) {
                            return 1;
                        } else
                            return -1;


                }
                // Reached for positions that have no case. Returning 0 for every pair leaves the
                // stable sort's input order unchanged.
                return 0;
            }
        }));
    }

    /**
     * Same descending sort over the program working list, using CTM, CC, PC, UVC and RC for
     * positions 0 to 4. It reorders mProductBreakDownList, which the summary methods also read;
     * their totals do not depend on order.
     */
    private void sortProgrammCommissionOnMeasureClick() {
        Collections.sort(mProductBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                switch (mRightLeftClickPostion) {
                    case 0:
                        float commissionAmountFirst = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_CTM()));
                        float commissionAmountSecond = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_CTM()));
                        if (((MerchantProductBreakDownModel) object1).get_CTM().equals(((MerchantProductBreakDownModel) object2).get_CTM())) {
                            return 0;
                        } else if (commissionAmountFirst > commissionAmountSecond) {
                            return 1;
                        } else
                            return -1;

                    case 1:
                        float revenuePerClickFirst = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_CC()));
                        float revenuePerClickSecond = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_CC()));
                        if (((MerchantProductBreakDownModel) object1).get_CC().equals(((MerchantProductBreakDownModel) object2).get_CC())) {
                            return 0;
                        } else if (revenuePerClickFirst > revenuePerClickSecond) {
                            return 1;
                        } else
                            return -1;

                    case 2:
                        float percent_commissionAmountFirst = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_PC()));
                        float percent_commissionAmountSecond = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_PC()));
                        if (((MerchantProductBreakDownModel) object1).get_PC().equals(((MerchantProductBreakDownModel) object2).get_PC())) {
                            return 0;
                        } else if (percent_commissionAmountFirst > percent_commissionAmountSecond) {
                            return 1;
                        } else
                            return -1;

                    case 3:
                        float uniqueVisitor_commissionAmountFirst = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_UVC()));
                        float uniqueVisitor_commissionAmountSecond = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_UVC()));
                        if (((MerchantProductBreakDownModel) object1).get_UVC().equals(((MerchantProductBreakDownModel) object2).get_UVC())) {
                            return 0;
                        } else if (uniqueVisitor_commissionAmountFirst > uniqueVisitor_commissionAmountSecond) {
                            return 1;
                        } else
                            return -1;

                    case 4:
                        float sales_first = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_RC()));
                        float sales_second = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_RC()));
                        if (((MerchantProductBreakDownModel) object1).get_RC().equals(((MerchantProductBreakDownModel) object2).get_RC())) {
                            return 0;
                        } else if (sales_first > sales_second) {
                            return 1;
                        } else
                            return -1;
                }
                return 0;
            }
        }));
    }

    /**
     * Descending program sort for transactions: 0 TotalTransaction, 1 PendingTransaction, 2
     * ValidatedTransaction, 3 RejectedTransaction, each parsed as a float, so decimal strings are
     * accepted.
     */
    private void sortProgrammTransactionOnMeasureClick() {
        Collections.sort(mProductBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {


                switch (mRightLeftClickPostion) {
                    case 0:
                        float transaction_first = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_TotalTransaction()));
                        float transaction_second = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_TotalTransaction()));
                        if (((MerchantProductBreakDownModel) object1).get_TotalTransaction().equals(((MerchantProductBreakDownModel) object2).get_TotalTransaction())) {
                            return 0;
                        } else if (transaction_first > transaction_second) {
                            return 1;
                        } else
                            return -1;

                    case 1:
                        float pending_first = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_PendingTransaction()));
                        float pending_second = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_PendingTransaction()));
                        if (((MerchantProductBreakDownModel) object1).get_PendingTransaction().equals(((MerchantProductBreakDownModel) object2).get_PendingTransaction())) {
                            return 0;
                        } else if (pending_first > pending_second) {
                            return 1;
                        } else
                            return -1;

                    case 2:
                        float validation_first = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_ValidatedTransaction()));
                        float validation_second = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_ValidatedTransaction()));
                        if (((MerchantProductBreakDownModel) object1).get_ValidatedTransaction().equals(((MerchantProductBreakDownModel) object2).get_ValidatedTransaction())) {
                            return 0;
                        } else if (validation_first > validation_second) {
                            return 1;
                        } else
                            return -1;

                    case 3:
                        float rejection_first = Float.parseFloat((((MerchantProductBreakDownModel) object1).get_RejectedTransaction()));
                        float rejection_second = Float.parseFloat((((MerchantProductBreakDownModel) object2).get_RejectedTransaction()));
                        if (((MerchantProductBreakDownModel) object1).get_RejectedTransaction().equals(((MerchantProductBreakDownModel) object2).get_RejectedTransaction())) {
                            return 0;
                        } else if (rejection_first > rejection_second) {
                            return 1;
                        } else
                            return -1;
                }
                return 0;
            }
        }));
    }

    /**
     * Descending program sort for traffic by Clicks or UniqueVisitors, both parsed with
     * Integer.parseInt, so both must be whole-number strings. Example: "40", "7", "40" sort to
     * "40", "40", "7", and the two 40s keep their received order.
     */
    private void sortProgramTrafficOnMeasureClick() {
        Collections.sort(mProductBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {

                switch (mRightLeftClickPostion) {
                    case 0:
                        int clicksFirst = Integer.parseInt((((MerchantProductBreakDownModel) object1).get_Clicks()));
                        int clicksSecond = Integer.parseInt((((MerchantProductBreakDownModel) object2).get_Clicks()));
                        if (((MerchantProductBreakDownModel) object1).get_Clicks().equals(((MerchantProductBreakDownModel) object2).get_Clicks())) {
                            return 0;
                        } else if (clicksFirst > clicksSecond) {
                            return 1;
                        } else
                            return -1;

                    case 1:
                        int uniqueVisitorsFirst = Integer.parseInt((((MerchantProductBreakDownModel) object1).get_UniqueVisitors()));
                        int uniqueVisitorsSecond = Integer.parseInt((((MerchantProductBreakDownModel) object2).get_UniqueVisitors()));
                        if (((MerchantProductBreakDownModel) object1).get_UniqueVisitors().equals(((MerchantProductBreakDownModel) object2).get_UniqueVisitors())) {
                            return 0;
                        } else if (uniqueVisitorsFirst > uniqueVisitorsSecond) {
                            return 1;
                        } else
                            return -1;

                }
                return 0;
            }
        }));
    }

    /**
     * Descending affiliate sort for transactions. Position 0 compares P1_TotalTransaction as int,
     * and positions 1 to 3 compare the pending, validated and rejected counts as floats.
     */
    private void sortMerchantTransactionOnMeasureClick() {
        Collections.sort(mAffiliateBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {

                switch (mRightLeftClickPostion) {
                    case 0:
                        int transactionFirst = Integer.parseInt((((AffiliateBreakdownModel) object1).get_P1_TotalTransaction()));
                        int transactionSecond = Integer.parseInt((((AffiliateBreakdownModel) object2).get_P1_TotalTransaction()));
                        if (((AffiliateBreakdownModel) object1).get_P1_TotalTransaction().equals(((AffiliateBreakdownModel) object2).get_P1_TotalTransaction())) {
                            return 0;
                        } else if (transactionFirst > transactionSecond) {
                            return 1;
                        } else
                            return -1;

                    case 1:
                        float pendingFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_PendingTransaction()));
                        float pendingSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_PendingTransaction()));
                        if (((AffiliateBreakdownModel) object1).get_P1_PendingTransaction().equals(((AffiliateBreakdownModel) object2).get_P1_PendingTransaction())) {
                            return 0;
                        } else if (pendingFirst > pendingSecond) {
                            return 1;
                        } else
                            return -1;

                    case 2:
                        float validationFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_ValidatedTransaction()));
                        float validationSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_ValidatedTransaction()));
                        if (((AffiliateBreakdownModel) object1).get_P1_ValidatedTransaction().equals(((AffiliateBreakdownModel) object2).get_P1_ValidatedTransaction())) {
                            return 0;
                        } else if (validationFirst > validationSecond) {
                            return 1;
                        } else
                            return -1;

                    case 3:
                        float rejectedFirst = Float.parseFloat((((AffiliateBreakdownModel) object1).get_P1_RejectedTransaction()));
                        float rejectedSecond = Float.parseFloat((((AffiliateBreakdownModel) object2).get_P1_RejectedTransaction()));
                        if (((AffiliateBreakdownModel) object1).get_P1_RejectedTransaction().equals(((AffiliateBreakdownModel) object2).get_P1_RejectedTransaction())) {
                            return 0;
                        } else if (rejectedFirst > rejectedSecond) {
                            return 1;
                        } else
                            return -1;

                }
                return 0;
            }
        }));
    }

    /**
     * Descending affiliate sort for traffic by P1_Clicks or P1_UniqueVisitors, both parsed as int.
     * Any other position leaves the order unchanged.
     */
    private void sortMerchantTrafficOnMerasureClick() {
        Collections.sort(mAffiliateBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {


                switch (mRightLeftClickPostion) {
                    case 0:
                        int clicksFirst = Integer.parseInt((((AffiliateBreakdownModel) object1).get_P1_Clicks()));
                        int clicksSecond = Integer.parseInt((((AffiliateBreakdownModel) object2).get_P1_Clicks()));
                        if (((AffiliateBreakdownModel) object1).get_P1_Clicks().equals(((AffiliateBreakdownModel) object2).get_P1_Clicks())) {
                            return 0;
                        } else if (clicksFirst > clicksSecond) {
                            return 1;
                        } else
                            return -1;

                    case 1:
                        int uniqueVisitorsFirst = Integer.parseInt((((AffiliateBreakdownModel) object1).get_P1_UniqueVisitors()));
                        int uniqueVisitorsSecond = Integer.parseInt((((AffiliateBreakdownModel) object2).get_P1_UniqueVisitors()));
                        if (((AffiliateBreakdownModel) object1).get_P1_UniqueVisitors().equals(((AffiliateBreakdownModel) object2).get_P1_UniqueVisitors())) {
                            return 0;
                        } else if (uniqueVisitorsFirst > uniqueVisitorsSecond) {
                            return 1;
                        } else
                            return -1;

                }
                return 0;
            }
        }));
    }

    /**
     * The arrow buttons step mRightLeftClickPostion with wraparound inside the current metric's
     * measure range. Then, in the same order as loadChart, they update the label, the summary and
     * the current breakdown's pie.
     */
    @Override
    public void onClick(View v) {
        // Only the two arrow buttons are registered with this listener, so the switch covers both
        // ids and nothing else.
        switch (v.getId()) {
            case R.id.button_trafic_segment_leftclick:
                switch (mTrafTranCommisClick) {
                    case 0:
                        // Traffic, left: 0 wraps to 1 and 1 steps to 0. With two measures, both
                        // arrows simply toggle.
                        if (mRightLeftClickPostion == 0)
                            mRightLeftClickPostion = 1;
                        else
                            mRightLeftClickPostion = mRightLeftClickPostion - 1;

                        mClickEventShow.setText(mClicksItemTraffic[mRightLeftClickPostion]);
                        fillProductEventsTraficClicks(mRightLeftClickPostion);
                        if (mMerDevProClick == 0)
                            chartClickTrafficMerchantView();
                        else if (mMerDevProClick == 1)
                            chartClickTrafficDeviceView();
                        else
                            chartClickTrafficProgramView();
                        break;
                    case 1:
                        // Transactions, left: 2 steps to 1, then 0, then wraps to 3, the last of
                        // the four transaction measures.
                        if (mRightLeftClickPostion != 0) {
                            mRightLeftClickPostion = mRightLeftClickPostion - 1;
                        } else
                            mRightLeftClickPostion = 3;

                        mClickEventShow.setText(mClicksItemTransaction[mRightLeftClickPostion]);
                        fillProductEventsTransactionsClicks(mRightLeftClickPostion);
                        if (mMerDevProClick == 0)
                            chartClickTransactionMerchantView();
                        else if (mMerDevProClick == 1)
                            chartClickTransactionDeviceView();
                        else
                            chartClickTransactionProgramView();
                        break;
                    case 2:
                        // Commission, left: 0 wraps to 4, the last of the five measures; otherwise
                        // the position steps down by one.
                        if (mRightLeftClickPostion != 0) {
                            mRightLeftClickPostion = mRightLeftClickPostion - 1;
                        } else
                            mRightLeftClickPostion = 4;

                        mClickEventShow.setText(mClicksItemCommission[mRightLeftClickPostion]);
                        fillProductEventsCommissionClicks(mRightLeftClickPostion);
                        if (mMerDevProClick == 0)
                            chartClickCommissionMerchantView();
                        else if (mMerDevProClick == 1)
                            chartClickCommissionDeviceView();
                        else
                            chartClickCommissionProgramView();
                        break;
                }

                // Only the left arrow writes the position to the "mer_event" preference. Unlike
                // the filter keys, this key has no contact-id suffix.
                AppSharedPreference.putInt("mer_event", mRightLeftClickPostion, getActivity());
                break;

            case R.id.button_trafic_segment_rightclick:

                switch (mTrafTranCommisClick) {
                    case 0:
                        // Traffic, right: 0 steps to 1 and 1 wraps to 0. A larger leftover
                        // position cannot reach here, because switching to Traffic runs loadChart,
                        // which resets it.
                        if (mRightLeftClickPostion == 1)
                            mRightLeftClickPostion = 0;
                        else
                            mRightLeftClickPostion = mRightLeftClickPostion + 1;

                        mClickEventShow.setText(mClicksItemTraffic[mRightLeftClickPostion]);
                        fillProductEventsTraficClicks(mRightLeftClickPostion);
                        if (mMerDevProClick == 0)
                            chartClickTrafficMerchantView();
                        else if (mMerDevProClick == 1)
                            chartClickTrafficDeviceView();
                        else
                            chartClickTrafficProgramView();
                        break;
                    case 1:
                        // Transactions, right: 3 wraps to 0; lower positions step up by one.
                        if (mRightLeftClickPostion != 3) {
                            mRightLeftClickPostion = mRightLeftClickPostion + 1;
                        } else
                            mRightLeftClickPostion = 0;

                        mClickEventShow.setText(mClicksItemTransaction[mRightLeftClickPostion]);
                        fillProductEventsTransactionsClicks(mRightLeftClickPostion);
                        if (mMerDevProClick == 0)
                            chartClickTransactionMerchantView();
                        else if (mMerDevProClick == 1)
                            chartClickTransactionDeviceView();
                        else
                            chartClickTransactionProgramView();
                        break;
                    case 2:
                        // Commission, right: 4 wraps to 0, keeping the index within the five
                        // commission labels.
                        if (mRightLeftClickPostion != 4) {
                            mRightLeftClickPostion = mRightLeftClickPostion + 1;
                        } else
                            mRightLeftClickPostion = 0;

                        mClickEventShow.setText(mClicksItemCommission[mRightLeftClickPostion]);
                        fillProductEventsCommissionClicks(mRightLeftClickPostion);
                        if (mMerDevProClick == 0) {
                            chartClickCommissionMerchantView();
                            fillProductEventsCommissionClicks(mRightLeftClickPostion);
                        }
                        else if (mMerDevProClick == 1)
                            chartClickCommissionDeviceView();
                        else
                            chartClickCommissionProgramView();
                        break;
                }
                break;

        }
    }

    /**
     * Totals one commission field and its Previous_ counterpart over the whole program working
     * list, not the grouped rows. It shows the change as a percentage plus "previous vs current"
     * text. pos selects the field: 0 CTM, 1 CC, 2 PC, 3 UVC, 4 RC. With a null list, both views
     * show the zero placeholders.
     */
    public void fillProductEventsCommissionClicks(int pos) {
        float eventValue = 0;
        float eventCompare = 0;

        if (mProductBreakDownList != null) {
            int size = mProductBreakDownList.size();
            switch (pos) {
                case 0:
                    float eventVal_1 = 0;
                    float eventCom_1 = 0;
                    // The sums cover every program row, so the summary reflects the full data even
                    // when the pie folds rows into Others. Example: CTM "100" and "50" with
                    // Previous_CTM "60" and "40" give 150 against 100.
                    for (int i = 0; i < size; i++) {
                        eventVal_1 = eventVal_1 + Float.parseFloat(mProductBreakDownList.get(i).get_CTM());
                        eventCom_1 = eventCom_1 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_CTM());
                    }
                    eventValue = eventVal_1;
                    eventCompare = eventCom_1;

                    break;

                case 1:
                    float eventVal_2 = 0;
                    float eventCom_2 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_2 = eventVal_2 + Float.parseFloat(mProductBreakDownList.get(i).get_CC());
                        eventCom_2 = eventCom_2 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_CC());
                    }
                    eventValue = eventVal_2;
                    eventCompare = eventCom_2;
                    break;

                case 2:
                    float eventVal_3 = 0;
                    float eventCom_3 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_3 = eventVal_3 + Float.parseFloat(mProductBreakDownList.get(i).get_PC());
                        eventCom_3 = eventCom_3 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_PC());
                    }
                    eventValue = eventVal_3;
                    eventCompare = eventCom_3;
                    break;

                case 3:
                    float eventVal_4 = 0;
                    float eventCom_4 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_4 = eventVal_4 + Float.parseFloat(mProductBreakDownList.get(i).get_UVC());
                        eventCom_4 = eventCom_4 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_UVC());
                    }
                    eventValue = eventVal_4;
                    eventCompare = eventCom_4;
                    break;


                case 4:
                    float eventVal_5 = 0;
                    float eventCom_5 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_5 = eventVal_5 + Float.parseFloat(mProductBreakDownList.get(i).get_RC());
                        eventCom_5 = eventCom_5 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_RC());
                    }
                    eventValue = eventVal_5;
                    eventCompare = eventCom_5;
                    break;
            }
            // The change is measured relative to the previous period: (150 minus 100) divided by
            // 100, times 100, gives 50.0. A zero previous total gives Infinity, or NaN when both
            // totals are zero; the test below catches both.
            float changePercent = ((eventValue - eventCompare) / eventCompare) * 100;

            // Any zero total or non-finite result shows "0%" in green with a placeholder
            // comparison. Commission uses "0.00" and commaSeparatedValueWithDecimal, where the
            // traffic and transaction versions use "00" and commaSeparatedValue.
            if (String.valueOf(changePercent).equalsIgnoreCase("NaN")
                    || String.valueOf(changePercent).equalsIgnoreCase("Infinity")
                    || eventValue == 0 || eventCompare == 0) {
                mClicksEventsValue.setText("0%");
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
                if (eventValue == 0 && eventCompare == 0)
                    mClicksEventsCompare.setText("0 vs 0");
                else if (eventValue == 0 && eventCompare != 0)
                    mClicksEventsCompare.setText(Util.commaSeparatedValueWithDecimal(String.valueOf(eventCompare)) + "  vs " + "0.00");
                else if (eventValue != 0 && eventCompare == 0)
                    mClicksEventsCompare.setText("0.00" + "  vs " + Util.commaSeparatedValueWithDecimal(String.valueOf(eventValue)));
                // On the Program tab, a zero total also hides the pie and blanks
                // key_merchant_breakdown. When this runs from loadChart, the chart method that
                // follows shows the pie again if its own sum is non-zero.
                if (mMerDevProClick == 2) {
                    mPieChart.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                }
            } else {
                // The percentage is rounded through
                // AdminBaseActivity.roundOffDecimalSeparatedValues and parsed back to a float. The
                // text lists the previous total first and the current total second.
                changePercent = Float.parseFloat(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(changePercent)));
                mClicksEventsCompare.setText(Util.commaSeparatedValueWithDecimal(String.valueOf(eventCompare)) + "  vs " + Util.commaSeparatedValueWithDecimal(String.valueOf(eventValue)));
            }
            // This sign block runs after either branch. In the zero branch changePercent keeps its
            // raw value. Infinity is excluded from the green case, and NaN fails every test, so
            // "0%" stays. A current total of 0 against a previous 80 gives -100.0, which replaces
            // "0%" with "-100.0%" in red.
            if (changePercent > 0 && !String.valueOf(changePercent).equalsIgnoreCase("Infinity")) {
                mClicksEventsValue.setText(String.valueOf("+" + changePercent + "%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            } else if (changePercent < 0) {
                mClicksEventsValue.setText(String.valueOf(changePercent + "%"));
                mClicksEventsValue.setTextColor(Color.RED);
            } else if (changePercent == 0) {
                mClicksEventsValue.setText(String.valueOf("0%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            }
        } else {
            // A null program list, whether no result yet or an empty one, resets the summary to
            // the initial placeholders in green.
            mClicksEventsValue.setText("0%");
            mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            mClicksEventsCompare.setText("0 vs 0");
        }
    }

    /**
     * Traffic summary over the program list. pos 0 compares Clicks with Previous_Clicks and pos 1
     * compares UniqueVisitors with Previous_UniqueVisitors. Any other pos leaves both totals at 0,
     * which leads to the "0%" and "0 vs 0" placeholders.
     */
    public void fillProductEventsTraficClicks(int pos) {
        float eventValue = 0;
        float eventCompare = 0;
        if (mProductBreakDownList != null) {
            int size = mProductBreakDownList.size();
            switch (pos) {
                case 0:
                    float eventVal_1 = 0;
                    float eventCom_1 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_1 = eventVal_1 + Float.parseFloat(mProductBreakDownList.get(i).get_Clicks());
                        eventCom_1 = eventCom_1 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_Clicks());
                    }
                    eventValue = eventVal_1;
                    eventCompare = eventCom_1;

                    break;

                case 1:
                    float eventVal_2 = 0;
                    float eventCom_2 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_2 = eventVal_2 + Float.parseFloat(mProductBreakDownList.get(i).get_UniqueVisitors());
                        eventCom_2 = eventCom_2 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_UniqueVisitors());
                    }
                    eventValue = eventVal_2;
                    eventCompare = eventCom_2;
                    break;

            }
            // Example: 90 clicks now against 120 before gives (90 minus 120) divided by 120, times
            // 100, which is -25.0. It is shown in red with a minus sign, and the previous total is
            // listed first.
            float changePercent = ((eventValue - eventCompare) / eventCompare) * 100;

            // Counts use commaSeparatedValue, and "00" marks the side whose total is zero.
            if (String.valueOf(changePercent).equalsIgnoreCase("NaN")
                    || String.valueOf(changePercent).equalsIgnoreCase("Infinity")
                    || eventValue == 0 || eventCompare == 0) {
                mClicksEventsValue.setText("0%");
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
                if (eventValue == 0 && eventCompare == 0)
                    mClicksEventsCompare.setText("0 vs 0");
                else if (eventValue == 0 && eventCompare != 0)
                    mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(eventCompare)) + "  vs " + "00");
                else if (eventValue != 0 && eventCompare == 0)
                    mClicksEventsCompare.setText("00" + "  vs " + Util.commaSeparatedValue(String.valueOf(eventValue)));
                // The Program tab gets the same hiding as in the commission summary. A following
                // chart method can show the pie again.
                if (mMerDevProClick == 2) {
                    mPieChart.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                }
            } else {
                changePercent = Float.parseFloat(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(changePercent)));
                mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(eventCompare)) + "  vs " + Util.commaSeparatedValue(String.valueOf(eventValue)));
            }
            if (changePercent > 0 && !String.valueOf(changePercent).equalsIgnoreCase("Infinity")) {
                mClicksEventsValue.setText(String.valueOf("+" + changePercent + "%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            } else if (changePercent < 0) {
                mClicksEventsValue.setText(String.valueOf(changePercent + "%"));
                mClicksEventsValue.setTextColor(Color.RED);
            } else if (changePercent == 0) {
                mClicksEventsValue.setText(String.valueOf("0%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            }
        } else {
            mClicksEventsValue.setText("0%");
            mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            mClicksEventsCompare.setText("0 vs 0");
        }
    }

    /**
     * Transaction summary over the program list. pos 0 uses TotalTransaction, 1
     * PendingTransaction, 2 ValidatedTransaction and 3 RejectedTransaction, each compared with its
     * Previous_ field. All are parsed as floats, so decimal strings are accepted.
     */
    public void fillProductEventsTransactionsClicks(int pos) {
        float eventValue = 0;
        float eventCompare = 0;
        if (mProductBreakDownList != null) {
            int size = mProductBreakDownList.size();
            switch (pos) {
                case 0:
                    float eventVal_1 = 0;
                    float eventCom_1 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_1 = eventVal_1 + Float.parseFloat(mProductBreakDownList.get(i).get_TotalTransaction());
                        eventCom_1 = eventCom_1 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_TotalTransaction());
                    }
                    eventValue = eventVal_1;
                    eventCompare = eventCom_1;

                    break;

                case 1:
                    float eventVal_2 = 0;
                    float eventCom_2 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_2 = eventVal_2 + Float.parseFloat(mProductBreakDownList.get(i).get_PendingTransaction());
                        eventCom_2 = eventCom_2 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_PendingTransaction());
                    }
                    eventValue = eventVal_2;
                    eventCompare = eventCom_2;
                    break;

                case 2:
                    float eventVal_3 = 0;
                    float eventCom_3 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_3 = eventVal_3 + Float.parseFloat(mProductBreakDownList.get(i).get_ValidatedTransaction());
                        eventCom_3 = eventCom_3 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_ValidatedTransaction());
                    }
                    eventValue = eventVal_3;
                    eventCompare = eventCom_3;
                    break;

                case 3:
                    float eventVal_4 = 0;
                    float eventCom_4 = 0;
                    for (int i = 0; i < size; i++) {
                        eventVal_4 = eventVal_4 + Float.parseFloat(mProductBreakDownList.get(i).get_RejectedTransaction());
                        eventCom_4 = eventCom_4 + Float.parseFloat(mProductBreakDownList.get(i).get_Previous_RejectedTransaction());
                    }
                    eventValue = eventVal_4;
                    eventCompare = eventCom_4;
                    break;
            }
            // Example: 0 rejected now against 4 before yields -100.0. The zero branch writes "0%"
            // and "4 vs 00"-style placeholder text, then the sign block overwrites the percentage
            // with the red negative value.
            float changePercent = ((eventValue - eventCompare) / eventCompare) * 100;

            if (String.valueOf(changePercent).equalsIgnoreCase("NaN")
                    || String.valueOf(changePercent).equalsIgnoreCase("Infinity")
                    || eventValue == 0 || eventCompare == 0) {
                mClicksEventsValue.setText("0%");
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
                if (eventValue == 0 && eventCompare == 0)
                    mClicksEventsCompare.setText("0 vs 0");
                else if (eventValue == 0 && eventCompare != 0)
                    mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(eventCompare)) + "  vs " + "00");
                else if (eventValue != 0 && eventCompare == 0)
                    mClicksEventsCompare.setText("00" + "  vs " + Util.commaSeparatedValue(String.valueOf(eventValue)));
                if (mMerDevProClick == 2) {
                    mPieChart.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                }
            } else {
                changePercent = Float.parseFloat(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(changePercent)));
                mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(eventCompare)) + "  vs " + Util.commaSeparatedValue(String.valueOf(eventValue)));
            }
            if (changePercent > 0 && !String.valueOf(changePercent).equalsIgnoreCase("Infinity")) {
                mClicksEventsValue.setText(String.valueOf("+" + changePercent + "%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            } else if (changePercent < 0) {
                mClicksEventsValue.setText(String.valueOf(changePercent + "%"));
                mClicksEventsValue.setTextColor(Color.RED);
            } else if (changePercent == 0) {
                mClicksEventsValue.setText(String.valueOf("0%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            }
        } else {
            mClicksEventsValue.setText("0%");
            mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            mClicksEventsCompare.setText("0 vs 0");
        }
    }

}
