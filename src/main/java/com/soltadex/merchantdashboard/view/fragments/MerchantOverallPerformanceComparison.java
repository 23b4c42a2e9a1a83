/*
 * Fetches a merchant's dashboard rows and charts one metric for the current period against the
 * previous period, as either a line chart or a bar chart. makeRequest reads the contact's saved
 * filters from shared preferences and builds a query string through getUrl. It then asks
 * AffiliateDashboardController for data type 27, and the reply comes back through updateUi2, which
 * stores the rows and calls displayChart. displayChart picks the metric from mClickPostion and the
 * chart kind from mTabClickPostion; both are set by the metric spinner, the left and right buttons
 * and the tab bar. mListContactLoginData must hold at least one contact before makeRequest, getUrl
 * or the grouping spinner reads its first entry.
 */
package com.soltadex.merchantdashboard.view.fragments;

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
import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.merchantdashboard.model.MerchantDashboardModel;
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
 * Fragment that owns the chart views, the two spinners and the tab bar. Its listeners only change
 * index fields and then redraw from the rows already loaded, except the grouping spinner and
 * makeRequest, which fetch new rows.
 */
public class MerchantOverallPerformanceComparison extends BaseFragment implements View.OnClickListener, FragmentVisibleInterface,CommonEventHandler
{
    private LineChart mLineChart;
    private ArrayAdapter<String> mArrayAdapterEvents;
    private Spinner mSpinnerMerchantDashboardEvents,mSpinnerDayEvents;
    private  TabLayout mOverAllTabLayout;
    /**
     * Parallel arrays rebuilt by displayChart on every draw, each as long as
     * mMerchantDashboardModelList: the current-period value, the previous-period value and the
     * period label for each row.
     */
    private String[] mP1,mP2,mDate;
    /**
     * mClickPostion selects the metric, from 0 to 4 (clicks, unique visitors, total transactions,
     * validated transactions, cost to merchant). mTabClickPostion is 0 for the line chart and 1
     * for the bar chart.
     */
    private int mClickPostion=0,mTabClickPostion=0;
    private ArrayAdapter<String> mArrayAdapterSpinnerDayPicker;
    /**
     * Counts calls to the grouping spinner's selection callback, so that the first call, made when
     * the spinner first shows its selection, can be ignored.
     */
    private int mCountOnItemSelectedDayEvents;
    /**
     * Grouping index from 0 to 3, which getGroupByDayEvent turns into Day, Week, Month or Year. It
     * is loaded from preferences in makeRequest and updated by the grouping spinner.
     */
    private int mPositionForDayEventsClicks;
    private String[] mClicksItem;
    private BarChart mBarChart;
    private String mStartDate,mEndDate;
    /**
     * These start as empty strings and are filled from preferences in makeRequest. mAgencyId stays
     * null until makeRequest copies it from the first contact.
     */
    private String mProductID="",mAffiliateID="",mAgencyId,mCurrencyId="";
    /**
     * Rows from the last successful type-27 reply. Each listener checks it for null or empty
     * before calling displayChart, which indexes into it without checks.
     */
    private ArrayList<MerchantDashboardModel> mMerchantDashboardModelList;
    private String mDayevent;
    private TextView mTextViewnoData;
    private ProgressBar progressBar;
    public static final String TAG = "MerchantOverallPer";
    private LinearLayout scrollView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((AdminBaseActivity)getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.merchant_overall), (DashboardTestActivity)getActivity()) ;
        // The tabs are added in a fixed order, line chart first and bar chart second, and
        // onTabSelected and displayChart rely on that order.
        View view=inflater.inflate(R.layout.overall_perfoarmance_comparision_layout,null);
        mLineChart=(LineChart)view.findViewById(R.id.line_chart);
        mBarChart=(BarChart)view.findViewById(R.id.bar_chart);
        mTextViewnoData=(TextView)view.findViewById(R.id.txtv_no_data_overall);
        mOverAllTabLayout=(TabLayout)view.findViewById(R.id.tab_layout);
        mOverAllTabLayout.addTab(mOverAllTabLayout.newTab().setIcon(R.drawable.tab_linechart_state));
        mOverAllTabLayout.addTab(mOverAllTabLayout.newTab().setIcon(R.drawable.tab_barchart_state));
        mOverAllTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        progressBar=(ProgressBar)view.findViewById(R.id.over_all_progress_bar);
        scrollView=(LinearLayout)view.findViewById(R.id.parent_scroll_view);

        mSpinnerMerchantDashboardEvents=(Spinner)view.findViewById(R.id.spinner_affiliate_dahboard_events);
        mArrayAdapterEvents = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.aff_timeline_clicks));
        mSpinnerMerchantDashboardEvents.setAdapter(mArrayAdapterEvents);
        // The selected metric is recorded only when rows are already loaded. If no rows are
        // loaded, picking a metric leaves mClickPostion unchanged.
        mSpinnerMerchantDashboardEvents.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,int position, long id) {
                if (mMerchantDashboardModelList != null && !mMerchantDashboardModelList.isEmpty()) {
                    mClickPostion = position;
                    displayChart();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Both tab cases store the tab position before checking for rows, so a later data reply is
        // drawn with the chosen chart kind even when no rows exist yet.
        mOverAllTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mTabClickPostion=tab.getPosition();
                        if (mMerchantDashboardModelList == null || mMerchantDashboardModelList.isEmpty()) {
                            return;
                        }
                        displayChart();
                        break;
                    case 1:
                        mTabClickPostion=tab.getPosition();
                        if (mMerchantDashboardModelList == null || mMerchantDashboardModelList.isEmpty()) {
                            return;
                        }
                        displayChart();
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
        mArrayAdapterSpinnerDayPicker = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.day));
        mSpinnerDayEvents = (Spinner)view.findViewById(R.id.spinner_affliate_dashboard_date_event);
        mSpinnerDayEvents.setAdapter(mArrayAdapterSpinnerDayPicker);
        mSpinnerDayEvents.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,long id) {
                mPositionForDayEventsClicks =position;
                // The count increases on every selection, including the first one, which is
                // otherwise ignored.
                mCountOnItemSelectedDayEvents++;

                // The first callback comes when the spinner first lays out its selection, not from
                // a user pick, so it neither saves the value nor fetches data.
                if(mCountOnItemSelectedDayEvents>1) {
                    // Saved under a key suffixed with the contact id, so each contact keeps its
                    // own grouping. makeRequest reads it back as mPositionForDayEventsClicks.
                    AppSharedPreference.putInt("mer_day_event"+mListContactLoginData.get(0).get_ContactId(),position,getActivity());
                    // A new fetch starts only when rows are already loaded. The four cases are
                    // identical, because getUrl reads the new grouping from
                    // mPositionForDayEventsClicks.
                    if(mMerchantDashboardModelList!=null && !mMerchantDashboardModelList.isEmpty()) {
                        switch (mPositionForDayEventsClicks) {
                            case 0:
                                scrollView.setVisibility(View.VISIBLE);
                                // Each selection creates a new controller. The reply reaches
                                // updateUi2 with data type 27, which makes the scroll view visible
                                // again and hides the progress bar.
                                new AffiliateDashboardController(getActivity(), MerchantOverallPerformanceComparison.this).getData(27,getUrl());
                                break;
                            case 1:
                                scrollView.setVisibility(View.VISIBLE);
                                new AffiliateDashboardController(getActivity(), MerchantOverallPerformanceComparison.this).getData(27,getUrl());
                                break;
                            case 2:
                                scrollView.setVisibility(View.VISIBLE);
                                new AffiliateDashboardController(getActivity(), MerchantOverallPerformanceComparison.this).getData(27,getUrl());
                                break;
                            case 3:
                                scrollView.setVisibility(View.VISIBLE);
                                new AffiliateDashboardController(getActivity(), MerchantOverallPerformanceComparison.this).getData(27,getUrl());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // After a state restore, the rows are taken from the bundle under this key and then
        // fetched again at once with makeRequest(false).
        if(savedInstanceState!=null) {
            mSpinnerDayEvents.setAdapter(mArrayAdapterSpinnerDayPicker);
            mMerchantDashboardModelList=(ArrayList<MerchantDashboardModel>)savedInstanceState.getSerializable("merchant_dashboard_model_list");
            makeRequest(false);
        }
        return view;
    }


    /**
     * Builds mP1, mP2 and mDate for the metric at mClickPostion and sums both periods to decide
     * between a chart and the no-data text. Each case has the same shape: fill the arrays, add up
     * the non-empty values, then show one chart kind or the text. Example: current clicks "3",""
     * and previous clicks "0","2" give totals 3 and 2, so a chart is drawn; if every value is
     * empty or zero, both totals are 0 and only the no-data text shows.
     */
    private void displayChart() {
        // 2 = line chart, 1 = bar chart
        int chartType;
        if(mTabClickPostion==0){
            chartType=2;
        }else{
            chartType=1;
        }

        // Any mClickPostion outside 0..4 matches no case and leaves the views as they were.
        switch (mClickPostion){
            case 0:
                int lenth=mMerchantDashboardModelList.size();
                mP1=new String[lenth];
                mP2=new String[lenth];
                mDate=new String[lenth];
                // Empty or null strings are skipped, but any other non-integer text makes
                // Integer.parseInt throw NumberFormatException.
                Integer totalClickP1 = 0,totalClickP2 = 0;
                for(int i=0;i<lenth;i++){
                    // getGroupByDayEvent returns the same value on every pass, so mDayevent ends
                    // up with the current grouping name.
                    mDayevent=getGroupByDayEvent();
                    mP1[i]=mMerchantDashboardModelList.get(i).getClick();
                    mP2[i]=mMerchantDashboardModelList.get(i).getPreviousClicks();
                    mDate[i]=mMerchantDashboardModelList.get(i).getPeriod();
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getClick())){
                        totalClickP1=totalClickP1 + Integer.parseInt(mMerchantDashboardModelList.get(i).getClick());
                    }
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getPreviousClicks())){
                        totalClickP2=totalClickP2+Integer.parseInt(mMerchantDashboardModelList.get(i).getPreviousClicks());
                    }

                }

                // The no-data text shows only when both sums are zero. One period with values is
                // enough to draw both series.
                if (totalClickP1.equals(0)&& totalClickP2.equals(0)) {
                    mLineChart.setVisibility(View.GONE);
                    mBarChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                } else {
                    mTextViewnoData.setVisibility(View.GONE);
                    if (chartType == 2) {
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        drawChart(2, mP1, mP2, mDate,mLineChart);
                    }else {
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                        drawChart(1, mP1, mP2, mDate,mBarChart);
                    }
                }
                break;
            case 1:
                int visitors=mMerchantDashboardModelList.size();
                mP1=new String[visitors];
                mP2=new String[visitors];
                mDate=new String[visitors];
                Integer totalVisitorP1 = 0,totalVisitorP2 = 0;
                for(int i=0;i<visitors;i++){
                    mDayevent=getGroupByDayEvent();
                    mP1[i]=mMerchantDashboardModelList.get(i).getUniqueVisitors();
                    mP2[i]=mMerchantDashboardModelList.get(i).getPreviousUniqueVisitors();
                    mDate[i]=mMerchantDashboardModelList.get(i).getPeriod();
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getUniqueVisitors())){
                        totalVisitorP1=totalVisitorP1 + Integer.parseInt(mMerchantDashboardModelList.get(i).getUniqueVisitors());
                    }
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getPreviousUniqueVisitors())){
                        totalVisitorP2=totalVisitorP2+Integer.parseInt(mMerchantDashboardModelList.get(i).getPreviousUniqueVisitors());
                    }

                }
                if (totalVisitorP1.equals(0)&& totalVisitorP2.equals(0)) {
                    mLineChart.setVisibility(View.GONE);
                    mBarChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                }else {
                    mTextViewnoData.setVisibility(View.GONE);
                    if (chartType == 2) {
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        drawChart(2, mP1, mP2, mDate,mLineChart);
                    }else {
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                        drawChart(1, mP1, mP2, mDate,mBarChart);
                    }
                }
                break;
            case 2:
                int trasactionlength=mMerchantDashboardModelList.size();
                mP1=new String[trasactionlength];
                mP2=new String[trasactionlength];
                mDate=new String[trasactionlength];
                Integer totalTranP1 = 0,totalTranP2 = 0;
                for(int i=0;i<trasactionlength;i++){
                    mDayevent=getGroupByDayEvent();
                    mP1[i]=mMerchantDashboardModelList.get(i).getTotalTransaction();
                    mP2[i]=mMerchantDashboardModelList.get(i).getPreviousTotalTransaction();
                    mDate[i]=mMerchantDashboardModelList.get(i).getPeriod();
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getPreviousTotalTransaction())){
                        totalTranP1=totalTranP1 + Integer.parseInt(mMerchantDashboardModelList.get(i).getPreviousTotalTransaction());
                    }
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getTotalTransaction())){
                        totalTranP2=totalTranP2+Integer.parseInt(mMerchantDashboardModelList.get(i).getTotalTransaction());
                    }
                }

                if (totalTranP1.equals(0)&& totalTranP2.equals(0)) {
                    mLineChart.setVisibility(View.GONE);
                    mBarChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                }else {
                    mTextViewnoData.setVisibility(View.GONE);
                    if (chartType == 2) {
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        drawChart(2, mP1, mP2, mDate,mLineChart);
                    }else {
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                        drawChart(1, mP1, mP2, mDate,mBarChart);
                    }
                }
                 break;
            case 3:
                int validatedlength=mMerchantDashboardModelList.size();
                mP1=new String[validatedlength];
                mP2=new String[validatedlength];
                mDate=new String[validatedlength];
                Integer validatedTransationP1 = 0,validatedTransationP2 = 0;
                for(int i=0;i<validatedlength;i++){
                    mDayevent=getGroupByDayEvent();
                    mP1[i]=mMerchantDashboardModelList.get(i).getValidatedTransaction();
                    mP2[i]=mMerchantDashboardModelList.get(i).getPreviousValidatedTransaction();
                    mDate[i]=mMerchantDashboardModelList.get(i).getPeriod();
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getPreviousValidatedTransaction())){
                        validatedTransationP1=validatedTransationP1 + Integer.parseInt(mMerchantDashboardModelList.get(i).getPreviousValidatedTransaction());
                    }
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getValidatedTransaction())){
                        validatedTransationP2=validatedTransationP2+Integer.parseInt(mMerchantDashboardModelList.get(i).getValidatedTransaction());
                    }
                }
                if (validatedTransationP1.equals(0)&& validatedTransationP2.equals(0)) {
                    mLineChart.setVisibility(View.GONE);
                    mBarChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                }else {
                    mTextViewnoData.setVisibility(View.GONE);
                    if (chartType == 2) {
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        drawChart(2, mP1, mP2, mDate,mLineChart);
                    }else {
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                        drawChart(1, mP1, mP2, mDate,mBarChart);
                    }
                }
                break;
            case 4:
                int costlength=mMerchantDashboardModelList.size();
                mP1=new String[costlength];
                mP2=new String[costlength];
                mDate=new String[costlength];
                // The cost metric is parsed as a float, so decimal amounts are summed here where
                // the counts above use integers.
                Float totalCostP1 =0F,totalCostP2=0F;
                for(int i=0;i<costlength;i++){
                    mDayevent=getGroupByDayEvent();
                    mP1[i]=mMerchantDashboardModelList.get(i).getTotalCostToMerchant();
                    mP2[i]=mMerchantDashboardModelList.get(i).getPreviousTotalCostToMerchant();
                    mDate[i]=mMerchantDashboardModelList.get(i).getPeriod();
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getTotalCostToMerchant())){
                        totalCostP1=totalCostP1 + Float.parseFloat(mMerchantDashboardModelList.get(i).getTotalCostToMerchant());
                    }
                    if(!StringUtils.isNullOrEmpty(mMerchantDashboardModelList.get(i).getPreviousTotalCostToMerchant())){
                        totalCostP2=totalCostP2+Float.parseFloat(mMerchantDashboardModelList.get(i).getPreviousTotalCostToMerchant());
                    }
                }
                // Boxed Float.equals(0F) compares exact values, so any non-zero total, however
                // small, counts as data.
                if (totalCostP1.equals(0F)&& totalCostP2.equals(0F)) {
                    mLineChart.setVisibility(View.GONE);
                    mBarChart.setVisibility(View.GONE);
                    mTextViewnoData.setVisibility(View.VISIBLE);
                }else {
                    mTextViewnoData.setVisibility(View.GONE);

                    if (chartType == 2) {
                        mLineChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.GONE);
                        drawChart(2, mP1, mP2, mDate,mLineChart);
                    }else {
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.VISIBLE);
                        drawChart(1, mP1, mP2, mDate,mBarChart);
                    }
                }
                break;

        }
    }


    /**
     * Maps 0→Day, 1→Week, 2→Month. Every other value, 3 or otherwise, falls through to Year.
     */
    private String getGroupByDayEvent() {
        if(mPositionForDayEventsClicks==0){
            return "Day";
        }else if(mPositionForDayEventsClicks==1){
            return "Week";
        } else if(mPositionForDayEventsClicks==2){
            return "Month";
        } else{
            return "Year";
        }
    }



    /**
     * Builds the query string for the dashboard request, with no leading '?'. It reads the saved
     * start and end dates again instead of using mStartDate and mEndDate. Both stored dates must
     * split on spaces into at least three parts, or the indexing below throws
     * ArrayIndexOutOfBoundsException; makeRequest calls initializeDate first so that both dates
     * exist.
     */
    private String getUrl() {
        mDayevent=getGroupByDayEvent();
        String pass="";

        try {
            // The stored password is passed through AdminBaseActivity.Encrypt and trimmed. It is
            // URL-encoded next so that characters such as '+', '/' or '=' in the result don't
            // break the query string.
            pass = AdminBaseActivity.Encrypt(AppSharedPreference.getString("password", ""
                            , getActivity()),
                    "YOUR_ENCRYPTION_KEY").trim();
            pass = URLEncoder.encode(pass, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A value in the "dd MMM yyyy" form splits into day, month name and year. Element 1 goes
        // to getNumericValueOfMonth and elements 0 and 2 are used as they are.
        String[] startDate = AppSharedPreference.getString("mer_filter_start_date"+mListContactLoginData.get(0).get_ContactId(), "", getActivity()).split(
                " ");
        String[] endDate = AppSharedPreference.getString("mer_filter_end_date"+mListContactLoginData.get(0).get_ContactId(), "", getActivity()).split(
                " ");

        // stored dates look like "dd MMM yyyy"
        if(startDate[0].startsWith("0")){
            // replace removes every '0' in the day part, so a day of "07" becomes "7".
            startDate[0]=startDate[0].replace("0","");
        }
        if(endDate[0].startsWith("0")){
            endDate[0]=endDate[0].replace("0","");
        }

        int startMonth=AdminBaseActivity.getNumericValueOfMonth(startDate[1]);
        int endMonth=AdminBaseActivity.getNumericValueOfMonth(endDate[1]);
        // Dates are sent as day/month-number/year. For example, day "07" with a month that maps to
        // n and year yyyy gives "7/n/yyyy".
        String dateFrom=startDate[0]+"/"+startMonth+"/"+startDate[2];
        String dateTo=endDate[0]+"/"+endMonth+"/"+endDate[2];

        // Only the email goes through Uri.encode here; the password was encoded above. The ids,
        // dates and grouping name are added as they are.
        String url="AgencyID="+mAgencyId+
                "&MID="+mListContactLoginData.get(0).get_ContactId()+
                "&PID="+mProductID+
                "&AID="+mAffiliateID+
                "&DateFrom="+dateFrom+
                "&DateTo="+dateTo+
                "&GroupBy="+mDayevent+
                "&CurrencyID="+mCurrencyId+
                "&Email=" +Uri.encode(AppSharedPreference.getString("email_id", "",getActivity()))+
                "&Pass="+pass;
        return url;
    }


    /**
     * Rebuilds the two tabs in the same order, so positions 0 and 1 still mean line and bar. Then
     * it passes the new orientation to both charts' x-axes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mOverAllTabLayout.removeAllTabs();
        mOverAllTabLayout.addTab(mOverAllTabLayout.newTab().setIcon(R.drawable.tab_linechart_state));
        mOverAllTabLayout.addTab(mOverAllTabLayout.newTab().setIcon(R.drawable.tab_barchart_state));
        mOverAllTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //portrait
            isLandscapeMode=false;
        } else {
           //landscape
            isLandscapeMode=true;
        }
        mLineChart.getXAxis().setLandscapeMode(isLandscapeMode);
        mBarChart.getXAxis().setLandscapeMode(isLandscapeMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept when its activity is recreated, so fields such as the rows
        // and the selected indexes carry over.
        setRetainInstance(true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first fetch happens here, when getActivity() is set and the activity's intent can
        // supply the contact data.
        makeRequest(false);
    }

    /**
     * The CommonEventHandler callback does nothing for this fragment.
     */
    @Override
    public void onEvent(int eventCode, Object data, int position) {

    }

    /**
     * Handles the controller's reply. Type 27 stores the rows and draws them, or hides both charts
     * and shows the no-data text when the list is null or empty. On failure only the no-data text
     * is shown, and any chart visible from earlier stays visible. Either way the content comes
     * back and the progress bar hides, which undoes what makeRequest did.
     */
    @Override
    protected void updateUi2(Response response) {
        if (response.isSuccess()) {
            switch (response.getDataType()) {
                case 27:
                    mMerchantDashboardModelList = (ArrayList<MerchantDashboardModel>) response.getResponseObject();
                    if (mMerchantDashboardModelList != null && !mMerchantDashboardModelList.isEmpty()) {
                        mTextViewnoData.setVisibility(View.GONE);
                        displayChart();
                    }else{
                        mLineChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.GONE);
                        mTextViewnoData.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }else{
            mTextViewnoData.setVisibility(View.VISIBLE);
        }
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The left and right buttons step through the five metrics with wrap-around: left from 0 goes
     * to 4, and right from 4 goes to 0. Unlike the spinner, the buttons change the index even when
     * no rows are loaded, and the next reply is then drawn for that metric.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_left_click_event:
                 if(mClickPostion==0){
                     // wrap around to the last event
                     mClickPostion=4;
                }else{
                     mClickPostion--;
                 }
                 if (mMerchantDashboardModelList == null || mMerchantDashboardModelList.isEmpty()) {
                       return;
                  }
                displayChart();
                break;

            case R.id.button_right_click_event:
                if(mClickPostion==4){
                    // wrap around to the first event
                    mClickPostion=0;
                }else{
                    mClickPostion++;
                }

                if (mMerchantDashboardModelList == null || mMerchantDashboardModelList.isEmpty()) {
                    return;
                }
                displayChart();
                break;
        }
    }


    /**
     * Fetches again each time the fragment becomes visible, so filters changed elsewhere take
     * effect.
     */
    @Override
    public void fragmentBecameVisible(Intent intent) {
        makeRequest(false);
    }

    /**
     * With isFilterSave false, the contact list is reloaded from the activity intent's
     * "contact_login_data" extra. With true, the list set earlier through setmListContactLoginData
     * is used. The order matters: the grouping and dates must be loaded before getUrl runs.
     */
    public void makeRequest(boolean isFilterSave) {
        if(!isFilterSave) {
            mListContactLoginData=getActivity().getIntent().getParcelableArrayListExtra("contact_login_data");
        }
        mPositionForDayEventsClicks=AppSharedPreference.getInt("mer_day_event"+mListContactLoginData.get(0).get_ContactId(),
                0,
                getActivity());
        // Stores today's date for any start or end date that is missing, so getUrl's split finds
        // all three parts.
        initializeDate();
        mAgencyId=mListContactLoginData.get(0).get_AgencyID();
        String merchantCompanyName=mListContactLoginData.get(0).get_CompanyName();
        // The content stays hidden and the progress bar shows until updateUi2 runs, or until the
        // offline branch below undoes both.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        mCurrencyId = AppSharedPreference.getString("mer_currency_picker"+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        // If no currency is saved for this contact, the first entry of mListCurrencyModel is used,
        // which requires that list to be non-empty.
        if (StringUtils.isNullOrEmpty(mCurrencyId)) {
            mCurrencyId=mListCurrencyModel.get(0).get_CurrencyId();
        }
        // Each filter key ends with the contact id, matching the keys written by the grouping
        // spinner and initializeDate.
        mProductID=AppSharedPreference.getString("mer_filter_merchant"+mListContactLoginData.get(0).get_ContactId(),"",getActivity());
        mAffiliateID=AppSharedPreference.getString("mer_filter_product"+mListContactLoginData.get(0).get_ContactId(),"",getActivity());
        mStartDate=AppSharedPreference.getString("mer_filter_start_date"+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mEndDate=AppSharedPreference.getString("mer_filter_end_date"+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mAgencyId = mListContactLoginData.get(0).get_AgencyID();
        // Without a network connection no request is made. The content comes back at once and a
        // toast reports the error.
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            new AffiliateDashboardController(getActivity(), this).getData(27,getUrl());
        } else {
            //handle networkError
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
        }
    }

    /**
     * Lets a caller supply the contact list before calling makeRequest(true), which then skips
     * reloading it from the intent.
     */
    @Override
    public void setmListContactLoginData(
            List<GetContactsLoginDataModel> mListContactLoginData) {
        this.mListContactLoginData = mListContactLoginData;
    }


    /**
     * When either saved date is empty or missing, both dates are set to today in "dd MMM yyyy"
     * format and saved. So a missing end date also replaces an existing start date. Otherwise
     * mStartDate and mEndDate take the saved values.
     */
    private void initializeDate() {
        String startDate = AppSharedPreference.getString("mer_filter_start_date"+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        String endDate = AppSharedPreference.getString("mer_filter_end_date"+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        if (StringUtils.isNullOrEmpty(startDate) || StringUtils.isNullOrEmpty(endDate)) {
            Calendar endCal = Calendar.getInstance();
            mStartDate = DateTimeUtils.getFormattedDate(endCal, "dd MMM yyyy");
            mEndDate = DateTimeUtils.getFormattedDate(endCal, "dd MMM yyyy");
            AppSharedPreference.putString("mer_filter_start_date"+mListContactLoginData.get(0).get_ContactId(), mStartDate, getActivity());
            AppSharedPreference.putString("mer_filter_end_date"+mListContactLoginData.get(0).get_ContactId(), mEndDate, getActivity());
        } else {
            mStartDate = startDate;
            mEndDate = endDate;
        }
    }

    /**
     * The argument is loaded as inline HTML content through loadData, not fetched as a web
     * address. An empty or null argument skips the WebView entirely.
     */
    private void plotChartData(String graphUrl) {
        if (!StringUtils.isNullOrEmpty(graphUrl)) {
            WebView webView = new WebView(getActivity());
            final WebSettings settings = webView.getSettings();
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            webView.requestFocusFromTouch();
            settings.setAllowFileAccess(true);
            webView.loadData(graphUrl, "text/html", "utf-8");
            mTextViewnoData.setVisibility(View.GONE);
        }
        // Runs whether or not any content was loaded, so the progress indicator is always
        // dismissed.
        removeProgressDialog();
    }

}
