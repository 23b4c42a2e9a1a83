/*
 * Shows affiliate breakdown figures as a pie chart, plus a percentage that compares P1 and P2
 * totals. What it shows is chosen by a Traffic/Transactions/Commission tab, a
 * Merchant/Device/Program tab, and arrows that step through the group's measures. makeRequest
 * builds one query from stored filters and login data and requests data types 22, 21 and 23;
 * updateUi2 stores each list and calls loadChart. loadChart picks one of nine chartClick methods,
 * which sort a fresh copy by the active measure, fold entries past the ninth into "Others", and
 * draw or show no-data. The fill methods derive the percentage from the product list only, and
 * onEvent passes HTML to a WebView.
 */
package com.soltadex.affiliatedashboard.view.fragments;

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
import com.soltadex.affiliatedashboard.comparator.MerchantBreakdownComparator;
import com.soltadex.affiliatedashboard.comparator.ProductBreakDownCompatartor;
import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardDeviceBreakDownModel;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardProductBreakdownModel;
import com.soltadex.affiliatedashboard.model.MerchantBreakDownModel;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.EventHandlerForAffiliate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds all selection state in three indices (group tab, breakdown tab, measure), which the chart
 * methods read directly instead of taking parameters. Any change to one index must be followed by
 * loadChart or the matching chart call, or the label, percentage and chart fall out of step. The
 * class is its own click listener for the arrows, receives fragmentBecameVisible, and gets HTML
 * text through onEvent.
 */
public class MerchantBreakDownFragment extends BaseFragment implements View.OnClickListener, FragmentVisibleInterface, EventHandlerForAffiliate {
    /**
     * Working merchant list: a copy of mMerchantBreakDownListRaw that each merchant chart method
     * rebuilds and sorts descending by the active measure before grouping. It is null when
     * response 22 was empty, which makes every merchant chart method do nothing.
     */
    private List<MerchantBreakDownModel> mMerchantBreakDownList;
    /**
     * Merchant list exactly as response 22 delivered it. Nothing here sorts it, so every rebuild
     * of the working copy starts again from response order.
     */
    private List<MerchantBreakDownModel> mMerchantBreakDownListRaw;
    /**
     * Last grouped merchant list: up to nine copied entries plus an "Others" entry at index 9, or
     * null when the working list was empty.
     */
    private List<MerchantBreakDownModel> mMerchantBreakDownGroupedList;
    /**
     * Device list taken straight from response 23, with no raw copy. The device chart methods
     * group it without sorting, so the nine kept devices are the first nine in response order. It
     * is null when the response held no devices.
     */
    private List<AffiliateDashboardDeviceBreakDownModel> mDeviceBreakDownList;
    /**
     * Last grouped device list, built with the same nine-plus-Others rule as the merchant one.
     */
    private List<AffiliateDashboardDeviceBreakDownModel> mDeviceBreakDownGroupedList;
    /**
     * Group tabs in the order Traffic, Transactions, Commission; the selected position is copied
     * into mTrafTranCommisClick.
     */
    private TabLayout mTabTrafficTrCom;
    /**
     * Breakdown tabs in the order Merchant, Device, Program; the selected position is copied into
     * mMerDevProClick.
     */
    private TabLayout mTabMerchantDeviceProg;
    /**
     * Percentage text, written green for zero or growth and red for a fall.
     */
    private TextView mClicksEventsValue;
    /**
     * Comparison text written by the fill methods, with the comp2 total before "vs" and the comp1
     * total after it.
     */
    private TextView mClicksEventsCompare;
    /**
     * Label of the active measure, taken from one of the three label arrays at
     * mRightLeftClickPostion.
     */
    private TextView mClickEventShow;
    /**
     * Arrow buttons; both are routed to onClick, which tells them apart by view id and steps
     * mRightLeftClickPostion with wrap-around.
     */
    private ImageButton mRightClickEvent;
    private ImageButton mLeftClickEvent;
    /**
     * Measure labels from resources, indexed by mRightLeftClickPostion. The traffic array is read
     * at positions 0 to 2, and the transaction and commission arrays at 0 to 3, so they need at
     * least three and four entries.
     */
    private String[] mClicksItemTraffic;
    private String[] mClicksItemTransaction;
    private String[] mClicksItemCommission;
    /**
     * Value and name arrays written only by case 0 of chartClickTrafficMerchantView. Every other
     * chart method builds local arrays, several also named mMerchantName, which shadow the field
     * below inside those methods.
     */
    private String[] mChartPlotData;
    private String[] mMerchantName;
    /**
     * Working product list, using the same copy-sort-group scheme as the merchant lists. The fill
     * methods also sum its P1 and P2 fields for the percentage, whichever breakdown tab is shown.
     */
    private List<AffiliateDashboardProductBreakdownModel> mProductBreakDownList;
    /**
     * Product list as response 21 delivered it; used to rebuild the working copy before each
     * program chart.
     */
    private List<AffiliateDashboardProductBreakdownModel> mProductBreakDownListRaw;
    /**
     * Last grouped product list: at most nine entries plus "Others".
     */
    private List<AffiliateDashboardProductBreakdownModel> mProductBreakDownGroupedList;
    /**
     * Merchant and product filters read from preferences in makeRequest and placed in the query as
     * MID and PID. They are empty text when no filter was stored.
     */
    private String mMID = "";
    private String mPID = "";
    /**
     * Currency id for the query; falls back to the first currency model's default when no picker
     * value is stored.
     */
    private String mCurrencyId = "";
    /**
     * AID and AgencyID query values, both taken from the first login contact in makeRequest.
     */
    private String mAID;
    /**
     * Currency code appended to every commission total in the comparison text.
     */
    private String mCurrency = "";
    private String mAgencyId;
    private PieChart mPieChart;
    private LinearLayout scrollView;
    private LinearLayout mLinearLayoutGraphView;
    private String mCountryCode;
    /**
     * Breakdown selector: 0 is Merchant, 1 is Device, and any other value is Program. This matches
     * the tab order and the if/else chains in loadChart and onClick.
     */
    private int mMerDevProClick = 0;
    /**
     * Group selector: 0 is Traffic, 1 Transactions and 2 Commission; any other value makes
     * loadChart do nothing.
     */
    private int mTrafTranCommisClick = 0;
    /**
     * Active measure index: 0 to 2 for Traffic and 0 to 3 for the other groups. It is kept when
     * the group tab changes, which is why loadChart folds 3 back to 0 for Traffic.
     */
    private int mRightLeftClickPostion = 0;
    /**
     * Shown in place of the chart whenever the summed measure is zero or a request failed.
     */
    private TextView mTextViewNoData;
    /**
     * Visible from makeRequest until the first updateUi2 call, which hides it whatever data type
     * arrived; the offline branch of makeRequest hides it at once.
     */
    private ProgressBar progressBar;
    /**
     * Total of the plotted measure. Most chart cases box it as a Float, and the total-transaction
     * merchant case boxes it as an Integer. The zero test reads its text, which is "0.0" for a
     * boxed Float zero and "0" for a boxed Integer zero.
     */
    private Object sumValue;

    /**
     * Draws the device pie for the Commission group. Devices are grouped without sorting, then the
     * measure chosen by mRightLeftClickPostion (0 get_CC, 1 get_PC, 2 get_UVC, 3 get_RC) is summed
     * over positive entries. A positive total draws the chart and returns; a zero total hides it
     * and falls through to clearing "key_merchant_breakdown". The method does nothing when no
     * device data is stored.
     */
    private void chartClickCommissionDeviceView() {
        // Null until response 23 arrives, and set back to null when that response carried no
        // devices.
        if (mDeviceBreakDownList != null) {
            String[] mMerchantName;
            String[] chartData;
            // Every case follows the same steps with a different getter. Position 3 is the last
            // commission measure, and any other value returns without touching the view.
            switch (mRightLeftClickPostion) {
                case 0: {
                    // With nine or fewer devices this is a field-by-field copy; with more, index 9
                    // holds the "Others" totals.
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    // Both arrays get the full grouped length, so a slot stays null when its value
                    // is not positive, and drawChart receives the arrays with those null slots.
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        // Values are parsed as float, so text such as "12.50" is accepted. Text
                        // that is not a number throws NumberFormatException out of this method.
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_CC()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_CC();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            // Example: values "4.5", "0" and "1.5" fill slots 0 and 2, leave slot
                            // 1 null, and give a sum of 6.0.
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_CC());
                        }
                    }
                    // Boxing the float into sumValue makes String.valueOf yield "0.0" for an
                    // all-zero list, which is the text the next test looks for.
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        // getData() is checked because it can be null; when a data object is
                        // present, highlighting is switched off on the hidden chart.
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        // Returning here skips the preference reset after the switch, so that
                        // reset happens only when the total was zero.
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Same steps as case 0, using get_PC.
                case 1: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_PC()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_PC();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_PC());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Same steps using get_UVC. This zero branch hides the chart but leaves
                // mTextViewNoData as it was.
                case 2: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_UVC()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_UVC();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_UVC());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Same steps using get_RC, with the same zero handling as case 2.
                case 3: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_RC()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_RC();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_RC());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Positions outside 0 to 3 leave the view unchanged and skip the preference reset.
                default:
                    return;
            }
            // Reached only through a zero-total break; stores an empty string under
            // "key_merchant_breakdown".
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the merchant pie for the Commission group. It resets the working list from the raw
     * response list, sorts it descending by the active measure, and groups it into nine entries
     * plus "Others". It then reorders the grouped list with MerchantBreakdownComparator and sums,
     * draws or shows no-data as the device version does.
     */
    private void chartClickCommissionMerchantView() {
        // Null when no merchant response has arrived or the last one was empty; in that case the
        // whole method is skipped.
        if (mMerchantBreakDownList != null) {
            String[] mMerchantName;
            String[] chartData;
            // The rebuild runs only when the working list has entries. clear() empties the
            // previous copy, and because that copy was made with new ArrayList, the raw list keeps
            // its contents.
            if (!mMerchantBreakDownList.isEmpty()) {
                mMerchantBreakDownList.clear();
                // subList(0, size) spans the whole raw list, so the new copy holds every merchant
                // in response order.
                mMerchantBreakDownList = new ArrayList<>(mMerchantBreakDownListRaw.subList(0, mMerchantBreakDownListRaw.size()));
            }
            // Sorting before grouping decides which nine merchants keep their own slice: the nine
            // with the largest value of the active measure. The rest are summed into "Others".
            sortMerchantCommissionOnMeasureClick();
            // The plotted value is get_CC for 0, get_PC for 1, get_UVC for 2 and get_RC for 3,
            // matching the comparator cases in sortMerchantCommissionOnMeasureClick.
            switch (mRightLeftClickPostion) {
                case 0:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    // This second ordering applies MerchantBreakdownComparator to the grouped list
                    // after "Others" has been inserted. Slice order therefore follows that
                    // comparator, not the measure sort above.
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            // Only positive commission values take a slot. With grouped values
                            // "10.0", "2.5" and "0.0", the arrays hold two names and values plus
                            // one null pair, and the sum is 12.5.
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_CC()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_CC();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_CC());
                            }
                        }
                        // The total is boxed as a Float, so a zero total reads "0.0".
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            // Drawing ends the method here; the empty-string preference write
                            // after the switch runs only for zero totals.
                            drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        // Reached when grouping returned null, which happens only for an empty
                        // working list.
                        return;
                    }
                    break;
                // Same flow, plotting get_PC.
                case 1:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_PC()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_PC();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_PC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Same flow, plotting get_UVC.
                case 2:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_UVC()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_UVC();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_UVC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Position 3 plots and sums get_RC.
                case 3:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_RejectedTransaction()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_RC();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_RC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Positions outside 0 to 3 return without drawing or resetting the preference.
                default:
                    return;
            }
            // Clears "key_merchant_breakdown" after a zero-total branch.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the product pie for the Commission group, following the merchant flow with the product
     * lists. It resets from mProductBreakDownListRaw, sorts descending by the active P1 measure,
     * groups into nine plus "Others", reorders with ProductBreakDownCompatartor, then sums and
     * draws. Position 0 plots get_P1CC, 1 get_P1PC, 2 get_P1UVC and 3 get_P1RC. Only P1 values
     * reach the chart, while the fill methods compare P1 with P2.
     */
    private void chartClickCommissionProgramView() {
        if (mProductBreakDownList != null) {
            String[] mProgramName;
            String[] chartData;
            // Restores response order before sorting, so the previous measure's sort does not
            // carry into this one.
            if (!mProductBreakDownList.isEmpty()) {
                mProductBreakDownList.clear();
                mProductBreakDownList = new ArrayList<>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
            }
            // Descending sort by the P1 field for the current position; its four cases match the
            // four cases below.
            sortProgrammCommissionOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0:
                    // More than nine products yields ten entries; the tenth holds the summed P1
                    // fields of the rest under the name "Others".
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    // Reorders the grouped products with ProductBreakDownCompatartor before the
                    // arrays are filled, so slot order follows that comparator.
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            // Example: P1 values "7", "-1" and "3" leave the negative product's
                            // slot null and give a sum of 10.0.
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1CC()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1CC();
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1CC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            // The chart receives untrimmed product names here; the traffic and
                            // transaction program charts trim them.
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Same flow, plotting get_P1PC.
                case 1:
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1PC()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1PC();
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1PC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Same flow, plotting get_P1UVC.
                case 2:
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1UVC()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1UVC();
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1UVC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Same flow, plotting get_P1RC.
                case 3:
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1RC()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1RC();
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1RC());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                default:
                    return;
            }
            // Only zero totals reach this reset; drawn charts have already returned.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the device pie for the Traffic group, which has three measures: 0 get_Clicks, 1
     * get_UniqueVisitors, 2 get_Impressions. Like the commission device chart, it groups the
     * device list in response order and sums positive values. A positive total draws; otherwise it
     * shows the no-data text and clears "key_merchant_breakdown".
     */
    private void chartClickTrafficDeviceView() {
        // Skipped entirely while no device list is stored.
        if (mDeviceBreakDownList != null) {
            String[] mMerchantName;
            String[] chartData;
            // Only positions 0 to 2 exist for Traffic. loadChart turns 3 into 0 before calling
            // here, and any other value returns unchanged.
            switch (mRightLeftClickPostion) {
                case 0: {
                    // Grouping without a prior sort keeps the first nine devices of the response
                    // and folds the rest into "Others".
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        // Clicks are parsed as float here, but the grouping step parses the folded
                        // rows' clicks as int, so those rows need whole-number text.
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_Clicks()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_Clicks();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            // Example: clicks "120", "0" and "30" fill chart slots 0 and 2 and
                            // give a total of 150.0.
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_Clicks());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Same steps for unique visitors.
                case 1: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_UniqueVisitors()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_UniqueVisitors();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_UniqueVisitors());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Same steps for impressions.
                case 2: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_Impressions()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_Impressions();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_Impressions());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Any position above 2 returns without drawing.
                default:
                    return;
            }
            // Empty-string write, reached for zero totals only.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the merchant pie for the Traffic group. It resets the working list from the raw list,
     * sorts descending by clicks, unique visitors or impressions, and groups into nine plus
     * "Others". It then reorders with MerchantBreakdownComparator and draws when the positive
     * values add up to more than zero.
     */
    private void chartClickTrafficMerchantView() {
        if (mMerchantBreakDownList != null) {
            // The rebuild happens before sorting, so each measure starts from response order.
            if (!mMerchantBreakDownList.isEmpty()) {
                mMerchantBreakDownList.clear();
                mMerchantBreakDownList = new ArrayList<>(mMerchantBreakDownListRaw.subList(0, mMerchantBreakDownListRaw.size()));
            }
            // This traffic sort parses values with Integer.parseInt, so each merchant's clicks,
            // unique visitors and impressions must be whole-number text.
            sortMerchantTrafficOnMerasureClick();
            String[] merchantNames;
            String[] chartData;
            switch (mRightLeftClickPostion) {
                case 0:
                    // Position 0 works on clicks.
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        // This case writes the class fields mMerchantName and mChartPlotData
                        // instead of locals, so those fields keep the arrays of the most recent
                        // click chart.
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        mChartPlotData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_Clicks()) > 0) {
                                mChartPlotData[i] = mMerchantBreakDownGroupedList.get(i).get_Clicks();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_Clicks());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, mChartPlotData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Position 1 works on unique visitors, with local arrays.
                case 1:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        merchantNames = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_UniqueVisitors()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_UniqueVisitors();
                                merchantNames[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_UniqueVisitors());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, merchantNames, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Position 2 works on impressions, with local arrays.
                case 2:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        merchantNames = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];

                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_Impressions()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_Impressions();
                                merchantNames[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_Impressions());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);

                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, merchantNames, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Traffic has no position 3; any other value returns without drawing.
                default:
                    return;
            }
            // Clears "key_merchant_breakdown" after a zero total.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the product pie for the Traffic group using P1 clicks, unique visitors or impressions.
     * It first restores response order, sorts descending by the same measure, and groups into nine
     * plus "Others".
     */
    private void chartClickTrafficProgramView() {
        if (mProductBreakDownList != null) {
            String[] mProgramName;
            String[] chartData;
            // The clear touches only the previous working copy; mProductBreakDownListRaw is left
            // as it was.
            if (!mProductBreakDownList.isEmpty()) {
                mProductBreakDownList.clear();
                mProductBreakDownList = new ArrayList<>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
            }
            // Integer parsing in this sort requires whole-number P1 traffic values.
            sortProgramTrafficOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0:
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());

                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1Clicks()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1Clicks();
                                // Names are trimmed before they are passed to drawChart, so
                                // leading or trailing spaces in product names are dropped.
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1Clicks());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Position 1 plots get_P1UniqueVisitors.
                case 1:
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1UniqueVisitors()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1UniqueVisitors();
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1UniqueVisitors());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Position 2 plots get_P1Impressions.
                case 2:
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    if (mProductBreakDownGroupedList != null) {
                        mProgramName = new String[mProductBreakDownGroupedList.size()];
                        chartData = new String[mProductBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1Impressions()) > 0) {
                                chartData[i] = mProductBreakDownGroupedList.get(i).get_P1Impressions();
                                mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                                sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1Impressions());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                // Any other position returns without drawing.
                default:
                    return;
            }
            // Reached only after a zero total.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the device pie for the Transactions group: 0 total, 1 pending, 2 validated and 3
     * rejected transactions. It uses the device list in response order, trimmed device names, and
     * the same positive-sum rule as the other chart methods.
     */
    private void chartClickTransactionDeviceView() {
        // No device data stored means nothing is drawn or hidden.
        if (mDeviceBreakDownList != null) {
            String[] mMerchantName;
            String[] chartData;
            // Each case regroups the device list and reads one transaction getter.
            switch (mRightLeftClickPostion) {
                case 0: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_TotalTransaction()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_TotalTransaction();
                            // Device names are trimmed here, unlike in the commission and traffic
                            // device charts.
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType().trim();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_TotalTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Pending transactions.
                case 1: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_PendingTransaction()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_PendingTransaction();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType().trim();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_PendingTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Validated transactions.
                case 2: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_ValidatedTransaction()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_ValidatedTransaction();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType().trim();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_ValidatedTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }

                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Rejected transactions.
                case 3: {
                    mDeviceBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForDeviceBreakDown();
                    mMerchantName = new String[mDeviceBreakDownGroupedList.size()];
                    chartData = new String[mDeviceBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mDeviceBreakDownGroupedList.size(); i++) {
                        // Float parsing accepts both "4" and "4.0" for the rejected count on the
                        // kept rows.
                        if (Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_RejectedTransaction()) > 0) {
                            chartData[i] = mDeviceBreakDownGroupedList.get(i).get_RejectedTransaction();
                            mMerchantName[i] = mDeviceBreakDownGroupedList.get(i).get_DeviceType().trim();
                            sum += Float.parseFloat(mDeviceBreakDownGroupedList.get(i).get_RejectedTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Positions above 3 return without drawing.
                default:
                    return;
            }
            // Clears "key_merchant_breakdown" after a zero-total break.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    /**
     * Draws the merchant pie for the Transactions group. Every case here resets
     * "key_merchant_breakdown" inside its zero branch and keeps going after drawChart, ending with
     * break; no reset follows the switch. Case 0 sums with int and Integer.parseInt, so
     * total-transaction counts must be whole-number text.
     */
    private void chartClickTransactionMerchantView() {
        if (mMerchantBreakDownList != null) {
            // Makes a fresh copy from the raw list; the sort below then decides the top nine.
            if (!mMerchantBreakDownList.isEmpty()) {
                mMerchantBreakDownList.clear();
                mMerchantBreakDownList = new ArrayList<>(mMerchantBreakDownListRaw.subList(0, mMerchantBreakDownListRaw.size()));
            }
            // Case 0 of this sort also uses Integer.parseInt on total transactions; the other
            // three cases parse floats.
            sortMerchantTransactionOnMeasureClick();
            String[] mMerchantName;
            String[] chartData;
            String[] yData;
            switch (mRightLeftClickPostion) {
                // Position 0 plots total transactions.
                case 0:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        // A single empty-string y-data array, the same value the other cases build
                        // inline.
                        yData = new String[]{""};

                        // With an int sum, sumValue becomes a boxed Integer whose zero text is
                        // "0"; that is why the test below checks only "0".
                        int sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            // Example: totals "5", "0" and "12" fill slots 0 and 2 and give 17,
                            // while text such as "5.0" would throw NumberFormatException.
                            if (Integer.parseInt(mMerchantBreakDownGroupedList.get(i).get_TotalTransaction()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_TotalTransaction();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Integer.parseInt(mMerchantBreakDownGroupedList.get(i).get_TotalTransaction());
                            }
                        }

                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                            // The reset sits inside the zero branch here because the drawing
                            // branch does not return.
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, chartData, yData, mPieChart);
                        }
                    } else {
                        return;
                    }
                    break;
                // Pending transactions, summed as float.
                case 1:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_PendingTransaction()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_PendingTransaction();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_PendingTransaction());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        }
                    } else {
                        return;
                    }
                    break;
                // Validated transactions, summed as float.
                case 2:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    if (mMerchantBreakDownGroupedList != null) {
                        mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                        chartData = new String[mMerchantBreakDownGroupedList.size()];
                        float sum = 0;
                        for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                            if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_ValidatedTransaction()) > 0) {
                                chartData[i] = mMerchantBreakDownGroupedList.get(i).get_ValidatedTransaction();
                                mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                                sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_ValidatedTransaction());
                            }
                        }
                        sumValue = sum;
                        if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                            mPieChart.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            if (mPieChart.getData() != null) {
                                mPieChart.getData().setHighlightEnabled(false);
                            }
                            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                        } else {
                            mPieChart.setVisibility(View.VISIBLE);
                            drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                        }
                    } else {
                        return;
                    }
                    break;
                // Rejected transactions, summed as float.
                case 3:
                    mMerchantBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForMerchantBreakDown();
                    Collections.sort(mMerchantBreakDownGroupedList, new MerchantBreakdownComparator());
                    mMerchantName = new String[mMerchantBreakDownGroupedList.size()];
                    chartData = new String[mMerchantBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mMerchantBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_RejectedTransaction()) > 0) {
                            chartData[i] = mMerchantBreakDownGroupedList.get(i).get_RejectedTransaction();
                            mMerchantName[i] = mMerchantBreakDownGroupedList.get(i).get_MerchantName();
                            sum += Float.parseFloat(mMerchantBreakDownGroupedList.get(i).get_RejectedTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mMerchantName, chartData, new String[]{""}, mPieChart);
                    }
                    // Leaves the method; no reset follows the switch in this method.
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Draws the product pie for the Transactions group using P1 total, pending, validated or
     * rejected transactions. It restores response order, sorts descending by the same field,
     * groups into nine plus "Others", and trims names before drawing.
     */
    private void chartClickTransactionProgramView() {
        if (mProductBreakDownList != null) {
            String[] mProgramName;
            String[] chartData;
            // Response order is restored before each sort, so switching measures never builds on
            // the previous ordering.
            if (!mProductBreakDownList.isEmpty()) {
                mProductBreakDownList.clear();
                mProductBreakDownList = new ArrayList<>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
            }
            // Every case of this sort parses floats, so decimal text is accepted for ordering.
            sortProgrammTransactionOnMeasureClick();
            switch (mRightLeftClickPostion) {
                case 0: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    mProgramName = new String[mProductBreakDownGroupedList.size()];
                    chartData = new String[mProductBreakDownGroupedList.size()];

                    float sum = 0;
                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        // The folded "Others" entry was summed with Integer.parseInt during
                        // grouping, so only the first nine products may carry decimal text in
                        // their count fields.
                        if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1TotalTransaction()) > 0) {
                            chartData[i] = mProductBreakDownGroupedList.get(i).get_P1TotalTransaction();
                            mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1TotalTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Pending transactions.
                case 1: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    mProgramName = new String[mProductBreakDownGroupedList.size()];
                    chartData = new String[mProductBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1PendingTransaction()) > 0) {
                            chartData[i] = mProductBreakDownGroupedList.get(i).get_P1PendingTransaction();
                            mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1PendingTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Validated transactions.
                case 2: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    mProgramName = new String[mProductBreakDownGroupedList.size()];
                    chartData = new String[mProductBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1ValidatedTransaction()) > 0) {
                            chartData[i] = mProductBreakDownGroupedList.get(i).get_P1ValidatedTransaction();
                            mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1ValidatedTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);

                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                // Rejected transactions.
                case 3: {
                    mProductBreakDownGroupedList = getGroupedTenElementsForPlottingPieChartForProductBreakDown();
                    Collections.sort(mProductBreakDownGroupedList, new ProductBreakDownCompatartor());
                    mProgramName = new String[mProductBreakDownGroupedList.size()];
                    chartData = new String[mProductBreakDownGroupedList.size()];
                    float sum = 0;
                    for (int i = 0; i < mProductBreakDownGroupedList.size(); i++) {
                        if (Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1RejectedTransaction()) > 0) {
                            chartData[i] = mProductBreakDownGroupedList.get(i).get_P1RejectedTransaction();
                            mProgramName[i] = mProductBreakDownGroupedList.get(i).get_ProductName().trim();
                            sum += Float.parseFloat(mProductBreakDownGroupedList.get(i).get_P1RejectedTransaction());
                        }
                    }
                    sumValue = sum;
                    if (String.valueOf(sumValue).equals("0.0") || String.valueOf(sumValue).equals("0")) {
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);

                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        drawChart(3, mProgramName, chartData, new String[]{""}, mPieChart);
                        return;
                    }
                    break;
                }
                default:
                    return;
            }
            // Reached only for zero totals.
            AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
        }
    }

    // Keeps the first nine entries and sums up the rest into an "Others" entry
    private List<AffiliateDashboardDeviceBreakDownModel> getGroupedTenElementsForPlottingPieChartForDeviceBreakDown() {
        // One accumulator object becomes the "Others" entry. Its setters run on every folded row
        // with the running sums, so after the loop it holds the totals of rows 9 onward.
        AffiliateDashboardDeviceBreakDownModel affiliateDashboardDeviceBreakDownModel = new AffiliateDashboardDeviceBreakDownModel();
        // Fresh models are built for the kept rows, so later edits to this grouped list do not
        // touch mDeviceBreakDownList entries.
        List<AffiliateDashboardDeviceBreakDownModel> affiliateDeviceBreakdownModelList = new ArrayList<AffiliateDashboardDeviceBreakDownModel>();
        // Empty input returns null. updateUi2 stores an empty device list as null, so the device
        // chart methods reach this only with at least one row.
        if (!mDeviceBreakDownList.isEmpty()) {
            // Count fields are summed as int and the get_CC, get_PC, get_UVC, get_RC and get_CTM
            // fields as float, so the int fields of every folded row must be whole-number text.
            int sumClicks = 0, sumImpressions = 0, sumUniqueVisitor = 0, sumTotalTransaction = 0, sumValidatedTransaction = 0, sumPendingTransaction = 0, sumRejectedTransaction = 0;
            float sumCC = 0, sumPC = 0, sumUVC = 0, sumRC = 0, sumCTM = 0;
            for (int i = 0; i < mDeviceBreakDownList.size(); i++) {
                AffiliateDashboardDeviceBreakDownModel innmodel = new AffiliateDashboardDeviceBreakDownModel();
                // Rows 0 to 8 are copied and rows from 9 onward are folded. Example: 12 rows give
                // 9 copies plus one "Others" entry made of rows 9, 10 and 11, ten entries in all.
                if (i < 9) {
                    // Appending "" turns each value into text; a null value becomes the text
                    // "null".
                    innmodel.set_Clicks(mDeviceBreakDownList.get(i).get_Clicks() + "");
                    innmodel.set_Impressions(mDeviceBreakDownList.get(i).get_Impressions() + "");
                    innmodel.set_UniqueVisitors(mDeviceBreakDownList.get(i).get_UniqueVisitors() + "");
                    innmodel.set_TotalTransaction(mDeviceBreakDownList.get(i).get_TotalTransaction() + "");
                    innmodel.set_ValidatedTransaction(mDeviceBreakDownList.get(i).get_ValidatedTransaction() + "");
                    innmodel.set_DeviceType(mDeviceBreakDownList.get(i).get_DeviceType() + "");
                    innmodel.set_PendingTransaction(mDeviceBreakDownList.get(i).get_PendingTransaction() + "");
                    innmodel.set_RejectedTransaction(mDeviceBreakDownList.get(i).get_RejectedTransaction() + "");
                    innmodel.set_CC(mDeviceBreakDownList.get(i).get_CC() + "");
                    innmodel.set_PC(mDeviceBreakDownList.get(i).get_PC() + "");
                    innmodel.set_UVC(mDeviceBreakDownList.get(i).get_UVC() + "");
                    innmodel.set_RC(mDeviceBreakDownList.get(i).get_RC() + "");
                    innmodel.set_CTM(mDeviceBreakDownList.get(i).get_CTM() + "");
                    affiliateDeviceBreakdownModelList.add(innmodel);
                } else {
                    sumClicks += Integer.parseInt(mDeviceBreakDownList.get(i).get_Clicks());
                    sumImpressions += Integer.parseInt(mDeviceBreakDownList.get(i).get_Impressions());
                    sumUniqueVisitor += Integer.parseInt(mDeviceBreakDownList.get(i).get_UniqueVisitors());
                    sumTotalTransaction += Integer.parseInt(mDeviceBreakDownList.get(i).get_TotalTransaction());
                    sumValidatedTransaction += Integer.parseInt(mDeviceBreakDownList.get(i).get_ValidatedTransaction());
                    sumPendingTransaction += Integer.parseInt(mDeviceBreakDownList.get(i).get_PendingTransaction());
                    sumRejectedTransaction += Integer.parseInt(mDeviceBreakDownList.get(i).get_RejectedTransaction());
                    sumCC += Float.parseFloat(mDeviceBreakDownList.get(i).get_CC());
                    sumPC += Float.parseFloat(mDeviceBreakDownList.get(i).get_PC());
                    sumUVC += Float.parseFloat(mDeviceBreakDownList.get(i).get_UVC());
                    sumRC += Float.parseFloat(mDeviceBreakDownList.get(i).get_RC());
                    sumCTM += Float.parseFloat(mDeviceBreakDownList.get(i).get_CTM());
                    // Float sums are written in Java's float-to-text form, so a float total of 3
                    // reads "3.0", while the int sums read "3".
                    affiliateDashboardDeviceBreakDownModel.set_Clicks(sumClicks + "");
                    affiliateDashboardDeviceBreakDownModel.set_Impressions(sumImpressions + "");
                    affiliateDashboardDeviceBreakDownModel.set_UniqueVisitors(sumUniqueVisitor + "");
                    affiliateDashboardDeviceBreakDownModel.set_UVC(sumUVC + "");
                    affiliateDashboardDeviceBreakDownModel.set_TotalTransaction(sumTotalTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_CC(sumCC + "");
                    affiliateDashboardDeviceBreakDownModel.set_ValidatedTransaction(sumValidatedTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_PendingTransaction(sumPendingTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_RejectedTransaction(sumRejectedTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_PC(sumPC + "");
                    affiliateDashboardDeviceBreakDownModel.set_RC(sumRC + "");
                    affiliateDashboardDeviceBreakDownModel.set_CTM(sumCTM + "");
                    // Label used for the folded slice.
                    affiliateDashboardDeviceBreakDownModel.set_DeviceType("Others");

                }
            }
            // Exactly nine rows leaves nothing to fold, so no "Others" entry is added.
            if (mDeviceBreakDownList.size() > 9) {
                // add(9, ...) appends after the nine copies, because the list then has exactly
                // nine elements.
                affiliateDeviceBreakdownModelList.add(9, affiliateDashboardDeviceBreakDownModel);
                return affiliateDeviceBreakdownModelList;
            } else {
                return affiliateDeviceBreakdownModelList;
            }
        }

        return null;
    }

    /**
     * Applies the same nine-plus-"Others" grouping to merchants. Callers sort the working list
     * first, so the nine kept merchants are the largest for the active measure, and the rest are
     * summed into one entry named "Others".
     */
    private List<MerchantBreakDownModel> getGroupedTenElementsForPlottingPieChartForMerchantBreakDown() {
        MerchantBreakDownModel merchantBreakDownModelObj = new MerchantBreakDownModel();
        List<MerchantBreakDownModel> merchantBreakdownModelList = new ArrayList<MerchantBreakDownModel>();
        // An empty working list returns null.
        if (!mMerchantBreakDownList.isEmpty()) {
            int sumClicks = 0, sumImpressions = 0, sumUniqueVisitor = 0, sumTotalTransaction = 0, sumValidatedTransaction = 0, sumPendingTransaction = 0, sumRejectedTransaction = 0;
            float sumCC = 0, sumPC = 0, sumUVC = 0, sumRC = 0, sumCTM = 0;

            for (int i = 0; i < mMerchantBreakDownList.size(); i++) {
                MerchantBreakDownModel merchantBreakDownModelObj1 = new MerchantBreakDownModel();
                // Example: 11 sorted merchants keep merchants 0 to 8 and fold 9 and 10 into
                // "Others".
                if (i < 9) {
                    merchantBreakDownModelObj1.set_Clicks(mMerchantBreakDownList.get(i).get_Clicks() + "");
                    merchantBreakDownModelObj1.set_Impressions(mMerchantBreakDownList.get(i).get_Impressions() + "");
                    merchantBreakDownModelObj1.set_UniqueVisitors(mMerchantBreakDownList.get(i).get_UniqueVisitors() + "");
                    merchantBreakDownModelObj1.set_TotalTransaction(mMerchantBreakDownList.get(i).get_TotalTransaction() + "");
                    merchantBreakDownModelObj1.set_ValidatedTransaction(mMerchantBreakDownList.get(i).get_ValidatedTransaction() + "");
                    merchantBreakDownModelObj1.set_MerchantName(mMerchantBreakDownList.get(i).get_MerchantName() + "");
                    merchantBreakDownModelObj1.set_PendingTransaction(mMerchantBreakDownList.get(i).get_PendingTransaction() + "");
                    merchantBreakDownModelObj1.set_RejectedTransaction(mMerchantBreakDownList.get(i).get_RejectedTransaction() + "");
                    merchantBreakDownModelObj1.set_CC(mMerchantBreakDownList.get(i).get_CC() + "");
                    merchantBreakDownModelObj1.set_PC(mMerchantBreakDownList.get(i).get_PC() + "");
                    merchantBreakDownModelObj1.set_UVC(mMerchantBreakDownList.get(i).get_UVC() + "");
                    merchantBreakDownModelObj1.set_RC(mMerchantBreakDownList.get(i).get_RC() + "");
                    merchantBreakDownModelObj1.set_CTM(mMerchantBreakDownList.get(i).get_CTM() + "");
                    merchantBreakdownModelList.add(merchantBreakDownModelObj1);
                } else {

                    // Clicks, impressions, unique visitors, total transactions and rejected
                    // transactions are parsed as int for folded rows.
                    sumClicks += Integer.parseInt(mMerchantBreakDownList.get(i).get_Clicks());
                    sumImpressions += Integer.parseInt(mMerchantBreakDownList.get(i).get_Impressions());
                    sumUniqueVisitor += Integer.parseInt(mMerchantBreakDownList.get(i).get_UniqueVisitors());
                    sumTotalTransaction += Integer.parseInt(mMerchantBreakDownList.get(i).get_TotalTransaction());
                    // Validated and pending values are parsed as float and added to an int, so the
                    // compound assignment casts the result back to int; 0 + 2.7 stores 2.
                    sumValidatedTransaction += Float.parseFloat(mMerchantBreakDownList.get(i).get_ValidatedTransaction());
                    sumPendingTransaction += Float.parseFloat(mMerchantBreakDownList.get(i).get_PendingTransaction());
                    sumRejectedTransaction += Integer.parseInt(mMerchantBreakDownList.get(i).get_RejectedTransaction());
                    sumCC += Float.parseFloat(mMerchantBreakDownList.get(i).get_CC());
                    sumPC += Float.parseFloat(mMerchantBreakDownList.get(i).get_PC());
                    sumUVC += Float.parseFloat(mMerchantBreakDownList.get(i).get_UVC());
                    sumRC += Float.parseFloat(mMerchantBreakDownList.get(i).get_RC());
                    sumCTM += Float.parseFloat(mMerchantBreakDownList.get(i).get_CTM());
                    merchantBreakDownModelObj.set_Clicks(sumClicks + "");
                    merchantBreakDownModelObj.set_Impressions(sumImpressions + "");
                    merchantBreakDownModelObj.set_UniqueVisitors(sumUniqueVisitor + "");
                    merchantBreakDownModelObj.set_UVC(sumUVC + "");
                    merchantBreakDownModelObj.set_TotalTransaction(sumTotalTransaction + "");
                    merchantBreakDownModelObj.set_CC(sumCC + "");
                    merchantBreakDownModelObj.set_ValidatedTransaction(sumValidatedTransaction + "");
                    merchantBreakDownModelObj.set_PendingTransaction(sumPendingTransaction + "");
                    merchantBreakDownModelObj.set_RejectedTransaction(sumRejectedTransaction + "");
                    merchantBreakDownModelObj.set_PC(sumPC + "");
                    merchantBreakDownModelObj.set_RC(sumRC + "");
                    merchantBreakDownModelObj.set_CTM(sumCTM + "");
                    merchantBreakDownModelObj.set_MerchantName("Others");
                }
            }
            // Nine or fewer merchants return copies only.
            if (mMerchantBreakDownList.size() > 9) {
                merchantBreakdownModelList.add(9, merchantBreakDownModelObj);
                return merchantBreakdownModelList;

            } else {
                return merchantBreakdownModelList;
            }
        }
        return null;
    }

    /**
     * Groups the working product list the same way over the P1 fields. P2 fields are not copied,
     * so grouped entries carry only P1 data and the product name.
     */
    private List<AffiliateDashboardProductBreakdownModel> getGroupedTenElementsForPlottingPieChartForProductBreakDown() {
        AffiliateDashboardProductBreakdownModel affiliateDashboardDeviceBreakDownModel = new AffiliateDashboardProductBreakdownModel();
        List<AffiliateDashboardProductBreakdownModel> affiliateDeviceBreakdownModelList = new ArrayList<AffiliateDashboardProductBreakdownModel>();
        // Empty input returns null; updateUi2 already stores an empty product list as null.
        if (!mProductBreakDownList.isEmpty()) {
            int sumClicks = 0, sumImpressions = 0, sumUniqueVisitor = 0, sumTotalTransaction = 0, sumValidatedTransaction = 0,
                    sumPendingTransaction = 0, sumRejectedTransaction = 0;
            float sumCC = 0, sumPC = 0, sumUVC = 0, sumRC = 0, sumCTM = 0;
            for (int i = 0; i < mProductBreakDownList.size(); i++) {
                AffiliateDashboardProductBreakdownModel innmodel = new AffiliateDashboardProductBreakdownModel();
                // Example: 10 products give copies of products 0 to 8 and an "Others" entry equal
                // to product 9 alone.
                if (i < 9) {
                    innmodel.set_P1Clicks(mProductBreakDownList.get(i).get_P1Clicks() + "");
                    innmodel.set_P1Impressions(mProductBreakDownList.get(i).get_P1Impressions() + "");
                    innmodel.set_P1UniqueVisitors(mProductBreakDownList.get(i).get_P1UniqueVisitors() + "");
                    innmodel.set_P1TotalTransaction(mProductBreakDownList.get(i).get_P1TotalTransaction() + "");
                    innmodel.set_P1ValidatedTransaction(mProductBreakDownList.get(i).get_P1ValidatedTransaction() + "");
                    innmodel.set_ProductName(mProductBreakDownList.get(i).get_ProductName() + "");
                    innmodel.set_P1PendingTransaction(mProductBreakDownList.get(i).get_P1PendingTransaction() + "");
                    innmodel.set_P1RejectedTransaction(mProductBreakDownList.get(i).get_P1RejectedTransaction() + "");
                    innmodel.set_P1CC(mProductBreakDownList.get(i).get_P1CC() + "");
                    innmodel.set_P1PC(mProductBreakDownList.get(i).get_P1PC() + "");
                    innmodel.set_P1UVC(mProductBreakDownList.get(i).get_P1UVC() + "");
                    innmodel.set_P1RC(mProductBreakDownList.get(i).get_P1RC() + "");
                    innmodel.set_P1CTM(mProductBreakDownList.get(i).get_P1CTM() + "");
                    affiliateDeviceBreakdownModelList.add(innmodel);
                } else {
                    // All seven P1 count fields of folded rows go through Integer.parseInt, even
                    // when the chart plots a float measure.
                    sumClicks += Integer.parseInt(mProductBreakDownList.get(i).get_P1Clicks());
                    sumImpressions += Integer.parseInt(mProductBreakDownList.get(i).get_P1Impressions());
                    sumUniqueVisitor += Integer.parseInt(mProductBreakDownList.get(i).get_P1UniqueVisitors());
                    sumTotalTransaction += Integer.parseInt(mProductBreakDownList.get(i).get_P1TotalTransaction());
                    sumValidatedTransaction += Integer.parseInt(mProductBreakDownList.get(i).get_P1ValidatedTransaction());
                    sumPendingTransaction += Integer.parseInt(mProductBreakDownList.get(i).get_P1PendingTransaction());
                    sumRejectedTransaction += Integer.parseInt(mProductBreakDownList.get(i).get_P1RejectedTransaction());
                    sumCC += Float.parseFloat(mProductBreakDownList.get(i).get_P1CC());
                    sumPC += Float.parseFloat(mProductBreakDownList.get(i).get_P1PC());
                    sumUVC += Float.parseFloat(mProductBreakDownList.get(i).get_P1UVC());
                    sumRC += Float.parseFloat(mProductBreakDownList.get(i).get_P1RC());
                    sumCTM += Float.parseFloat(mProductBreakDownList.get(i).get_P1CTM());
                    affiliateDashboardDeviceBreakDownModel.set_P1Clicks(sumClicks + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1Impressions(sumImpressions + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1UniqueVisitors(sumUniqueVisitor + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1UVC(sumUVC + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1TotalTransaction(sumTotalTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1CC(sumCC + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1ValidatedTransaction(sumValidatedTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1PendingTransaction(sumPendingTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1RejectedTransaction(sumRejectedTransaction + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1PC(sumPC + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1RC(sumRC + "");
                    affiliateDashboardDeviceBreakDownModel.set_P1CTM(sumCTM + "");
                    affiliateDashboardDeviceBreakDownModel.set_ProductName("Others");
                }
            }
            // Insertion at index 9 puts "Others" last.
            if (mProductBreakDownList.size() > 9) {
                affiliateDeviceBreakdownModelList.add(9, affiliateDashboardDeviceBreakDownModel);
                return affiliateDeviceBreakdownModelList;
            } else {
                return affiliateDeviceBreakdownModelList;
            }
        }

        return null;
    }

    /**
     * Builds the query string shared by all three breakdown requests. It combines the stored
     * password, the filter date range for the first login contact, and the merchant, product,
     * currency and contact fields set by makeRequest. Those fields must be set before this runs.
     */
    private String getUrl() {
        // Stays empty when UTF-8 encoding fails, in which case the Pass parameter is sent empty.
        String urlPass = "";
        try {
            // The stored password is encrypted by AdminBaseActivity.Encrypt, trimmed, then
            // URL-encoded as UTF-8.
            urlPass = URLEncoder.encode(AdminBaseActivity.Encrypt(AppSharedPreference
                    .getString("password", "", getActivity()), "YOUR_ENCRYPTION_KEY").trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Date preferences are keyed by contact id. Each value is split on spaces, and indexes 1
        // and 2 are read, so it needs at least three parts; an empty value splits into one part
        // and throws ArrayIndexOutOfBoundsException below.
        String startDate = AppSharedPreference.getString("aff_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        String endDate = AppSharedPreference.getString("aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        String[] dateFromTxt1 = startDate.split(" ");
        // The leading zero is removed with replace, which drops every "0" in the day part; "05"
        // becomes "5".
        if (dateFromTxt1[0].startsWith("0")) {
            dateFromTxt1[0] = dateFromTxt1[0].replace("0", "");
        }
        String[] dateToTxt1 = endDate.split(" ");
        if (dateToTxt1[0].startsWith("0")) {
            dateToTxt1[0] = dateToTxt1[0].replace("0", "");
        }

        // Month text becomes a number through AdminBaseActivity.getNumericValueOfMonth.
        int numericfromMonth = AdminBaseActivity.getNumericValueOfMonth(dateFromTxt1[1]);
        int numericToMonth = AdminBaseActivity.getNumericValueOfMonth(dateToTxt1[1]);
        // Dates are sent as day/month/year with slashes, using the stripped day and the numeric
        // month.
        String actualDateFrom = dateFromTxt1[0] + "/" + numericfromMonth + "/" + dateFromTxt1[2];
        String actualDateTo = dateToTxt1[0] + "/" + numericToMonth + "/" + dateToTxt1[2];

        // GroupBy is always Day. The email is escaped with Uri.encode, while the password was
        // escaped earlier with URLEncoder.
        return "AgencyID=" + mAgencyId + "&" + "MID=" + mMID + "&" + "PID=" + mPID + "&" + "AID=" + mAID + "&" + "DateFrom=" + actualDateFrom + "&" +
                "DateTo=" + actualDateTo + "&GroupBy=Day&CurrencyID=" + mCurrencyId + "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", getActivity())) + "&Pass=" + urlPass;
    }

    // Loading chart after click
    private void loadChart() {
        // Dispatches first on the group tab, then on the breakdown tab. Each branch updates the
        // label, then the percentage from the product list, then the chart.
        switch (mTrafTranCommisClick) {
            case 0:
                // Traffic has three measures, so a position of 3 left over from Transactions or
                // Commission becomes 0 before it indexes mClicksItemTraffic.
                if (mRightLeftClickPostion == 3) {
                    mRightLeftClickPostion = 0;
                }

                mClickEventShow.setText(mClicksItemTraffic[mRightLeftClickPostion]);
                fillProductEventsTraficClicks(mRightLeftClickPostion);

                // 0 is Merchant, 1 is Device, and anything else is Program.
                if (mMerDevProClick == 0) {
                    chartClickTrafficMerchantView();
                } else if (mMerDevProClick == 1) {
                    chartClickTrafficDeviceView();
                } else {
                    chartClickTrafficProgramView();
                }
                break;
            // Transactions keeps the current position, including 3.
            case 1:
                mClickEventShow.setText(mClicksItemTransaction[mRightLeftClickPostion]);
                fillProductEventsTransactionsClicks(mRightLeftClickPostion);

                if (mMerDevProClick == 0) {
                    chartClickTransactionMerchantView();
                } else if (mMerDevProClick == 1) {
                    chartClickTransactionDeviceView();
                } else {
                    chartClickTransactionProgramView();
                }
                break;
            // Commission also keeps the current position.
            case 2:
                mClickEventShow.setText(mClicksItemCommission[mRightLeftClickPostion]);
                fillProductEventsCommissionClicks(mRightLeftClickPostion);

                if (mMerDevProClick == 0) {
                    chartClickCommissionMerchantView();
                } else if (mMerDevProClick == 1) {
                    chartClickCommissionDeviceView();
                } else {
                    chartClickCommissionProgramView();
                }
                break;
        }
    }

    /**
     * Shows an HTML result in a new WebView inside mLinearLayoutGraphView, replacing whatever that
     * layout held. Null or empty results leave the layout as it is, and the progress dialog is
     * removed in both cases.
     */
    private void plotChartData(String result) {
        if (!StringUtils.isNullOrEmpty(result)) {
            // A new WebView is created on every call, sized to fill its parent.
            WebView webview = new WebView(getActivity());
            WebSettings webSettings = webview.getSettings();
            webview.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // JavaScript and file access are switched on in the settings before loading.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webview.requestFocusFromTouch();
            webSettings.setAllowFileAccess(true);
            // loadData takes the markup itself, with text/html as its type and utf-8 as its
            // encoding.
            webview.loadData(result, "text/html", "utf-8");
            mTextViewNoData.setVisibility(View.GONE);
            mLinearLayoutGraphView.setVisibility(View.VISIBLE);
            // Old views are removed first, so only the latest WebView stays in the layout.
            mLinearLayoutGraphView.removeAllViews();
            mLinearLayoutGraphView.addView(webview);
        }
        // Runs even when the result was empty.
        removeProgressDialog();
    }

    /**
     * Sorts mMerchantBreakDownList in place, largest first, by the commission field picked by
     * mRightLeftClickPostion. The comparator returns 0 for equal text, 1 when o1 parses larger and
     * -1 otherwise, and Collections.reverseOrder flips that to descending.
     */
    private void sortMerchantCommissionOnMeasureClick() {
        // Example: get_CC values "5.0", "12.5" and "0" end up in the order "12.5", "5.0", "0".
        Collections.sort(mMerchantBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Cases 0 to 3 read get_CC, get_PC, get_UVC and get_RC, matching the plotted
                // fields in chartClickCommissionMerchantView.
                switch (mRightLeftClickPostion) {
                    case 0:
                        float returnVal1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_CC());
                        float returnVal2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_CC());
                        // Equal text returns 0 before any numeric comparison.
                        if (((MerchantBreakDownModel) o1).get_CC().equals(((MerchantBreakDownModel) o2).get_CC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    case 1:
                        returnVal1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_PC());
                        returnVal2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_PC());
                        if (((MerchantBreakDownModel) o1).get_PC().equals(((MerchantBreakDownModel) o2).get_PC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    case 2:
                        returnVal1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_UVC());
                        returnVal2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_UVC());
                        if (((MerchantBreakDownModel) o1).get_UVC().equals(((MerchantBreakDownModel) o2).get_UVC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    case 3:
                        returnVal1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_RC());
                        returnVal2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_RC());
                        if (((MerchantBreakDownModel) o1).get_RC().equals(((MerchantBreakDownModel) o2).get_RC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                }
                // Unknown positions compare everything as equal; Collections.sort is stable, so
                // the list then keeps its current order.
                return 0;
            }
        }));
    }

    /**
     * Descending in-place sort by clicks, unique visitors or impressions, using int parsing.
     * Position 3 or above compares all entries as equal and leaves response order.
     */
    private void sortMerchantTrafficOnMerasureClick() {
        Collections.sort(mMerchantBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                switch (mRightLeftClickPostion) {
                    case 0:
                        // Example: clicks "40", "300" and "7" sort to "300", "40", "7", by number
                        // rather than by text.
                        int returnVal1 = Integer.parseInt(((MerchantBreakDownModel) o1).get_Clicks());
                        int returnVal2 = Integer.parseInt(((MerchantBreakDownModel) o2).get_Clicks());
                        if (((MerchantBreakDownModel) o1).get_Clicks().equals(((MerchantBreakDownModel) o2).get_Clicks())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    case 1:
                        returnVal1 = Integer.parseInt(((MerchantBreakDownModel) o1).get_UniqueVisitors());
                        returnVal2 = Integer.parseInt(((MerchantBreakDownModel) o2).get_UniqueVisitors());
                        if (((MerchantBreakDownModel) o1).get_UniqueVisitors().equals(((MerchantBreakDownModel) o2).get_UniqueVisitors())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 2:
                        returnVal1 = Integer.parseInt(((MerchantBreakDownModel) o1).get_Impressions());
                        returnVal2 = Integer.parseInt(((MerchantBreakDownModel) o2).get_Impressions());
                        if (((MerchantBreakDownModel) o1).get_Impressions().equals(((MerchantBreakDownModel) o2).get_Impressions())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                }
                return 0;
            }
        }));

    }

    /**
     * Descending sort for the Transactions group: total transactions are compared as int, and
     * pending, validated and rejected transactions as float.
     */
    private void sortMerchantTransactionOnMeasureClick() {
        Collections.sort(mMerchantBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                switch (mRightLeftClickPostion) {
                    case 0:
                        // Total-transaction text must be a whole number here; "3.0" would throw
                        // NumberFormatException.
                        int returnVal1 = Integer.parseInt(((MerchantBreakDownModel) o1).get_TotalTransaction());
                        int returnVal2 = Integer.parseInt(((MerchantBreakDownModel) o2).get_TotalTransaction());
                        if (((MerchantBreakDownModel) o1).get_TotalTransaction().equals(((MerchantBreakDownModel) o2).get_TotalTransaction())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 1:
                        // Float parsing accepts both "3" and "3.0" for the other three measures.
                        float returnValf1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_PendingTransaction());
                        float returnValf2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_PendingTransaction());
                        if (((MerchantBreakDownModel) o1).get_PendingTransaction().equals(((MerchantBreakDownModel) o2).get_PendingTransaction())) {
                            return 0;
                        } else {
                            if (returnValf1 > returnValf2)
                                return 1;
                            else
                                return -1;
                        }
                    case 2:
                        returnValf1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_ValidatedTransaction());
                        returnValf2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_ValidatedTransaction());
                        if (((MerchantBreakDownModel) o1).get_ValidatedTransaction().equals(((MerchantBreakDownModel) o2).get_ValidatedTransaction())) {
                            return 0;
                        } else {
                            if (returnValf1 > returnValf2)
                                return 1;
                            else
                                return -1;
                        }
                    case 3:
                        returnValf1 = Float.parseFloat(((MerchantBreakDownModel) o1).get_RejectedTransaction());
                        returnValf2 = Float.parseFloat(((MerchantBreakDownModel) o2).get_RejectedTransaction());
                        if (((MerchantBreakDownModel) o1).get_RejectedTransaction().equals(((MerchantBreakDownModel) o2).get_RejectedTransaction())) {
                            return 0;
                        } else {
                            if (returnValf1 > returnValf2)
                                return 1;
                            else
                                return -1;
                        }

                }
                return 0;
            }
        }));
    }

    /**
     * Descending sort of products by P1 clicks, unique visitors or impressions, parsed as int;
     * only the P1 fields decide the order.
     */
    private void sortProgramTrafficOnMeasureClick() {
        Collections.sort(mProductBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Position 3 does not occur for Traffic; it would compare all entries as equal and
                // leave the order unchanged.
                switch (mRightLeftClickPostion) {
                    case 0:
                        int returnVal1 = Integer.parseInt(((AffiliateDashboardProductBreakdownModel) o1).get_P1Clicks());
                        int returnVal2 = Integer.parseInt(((AffiliateDashboardProductBreakdownModel) o2).get_P1Clicks());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1Clicks().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1Clicks())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 1:
                        returnVal1 = Integer.parseInt(((AffiliateDashboardProductBreakdownModel) o1).get_P1UniqueVisitors());
                        returnVal2 = Integer.parseInt(((AffiliateDashboardProductBreakdownModel) o2).get_P1UniqueVisitors());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1UniqueVisitors().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1UniqueVisitors())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 2:
                        returnVal1 = Integer.parseInt(((AffiliateDashboardProductBreakdownModel) o1).get_P1Impressions());
                        returnVal2 = Integer.parseInt(((AffiliateDashboardProductBreakdownModel) o2).get_P1Impressions());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1Impressions().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1Impressions())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                }
                return 0;
            }
        }));
    }

    /**
     * Descending sort of products by get_P1CC, get_P1PC, get_P1UVC or get_P1RC, each parsed as
     * float.
     */
    private void sortProgrammCommissionOnMeasureClick() {
        Collections.sort(mProductBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                switch (mRightLeftClickPostion) {
                    case 0:
                        // Example: P1CC values "0.5", "20" and "3.25" sort to "20", "3.25", "0.5".
                        float returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1CC());
                        float returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1CC());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1CC().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1CC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 1:
                        returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1PC());
                        returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1PC());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1PC().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1PC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 2:
                        returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1UVC());
                        returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1UVC());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1UVC().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1UVC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }
                    case 3:
                        returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1RC());
                        returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1RC());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1RC().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1RC())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }

                }
                return 0;
            }
        }));
    }

    /**
     * Descending sort of products by the P1 total, pending, validated or rejected transaction
     * count, each parsed as float.
     */
    private void sortProgrammTransactionOnMeasureClick() {
        Collections.sort(mProductBreakDownList, Collections.reverseOrder(new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                switch (mRightLeftClickPostion) {
                    case 0:
                        float returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1TotalTransaction());
                        float returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1TotalTransaction());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1TotalTransaction().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1TotalTransaction())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }

                    case 1:
                        returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1PendingTransaction());
                        returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1PendingTransaction());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1PendingTransaction().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1PendingTransaction())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }

                    case 2:
                        returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1ValidatedTransaction());
                        returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1ValidatedTransaction());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1ValidatedTransaction().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1ValidatedTransaction())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }

                    case 3:
                        returnVal1 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o1).get_P1RejectedTransaction());
                        returnVal2 = Float.parseFloat(((AffiliateDashboardProductBreakdownModel) o2).get_P1RejectedTransaction());
                        if (((AffiliateDashboardProductBreakdownModel) o1).get_P1RejectedTransaction().equals(((AffiliateDashboardProductBreakdownModel) o2).get_P1RejectedTransaction())) {
                            return 0;
                        } else {
                            if (returnVal1 > returnVal2)
                                return 1;
                            else
                                return -1;
                        }

                }
                return 0;
            }
        }));
    }

    /**
     * Receives controller responses. Type 21 stores the product lists and refreshes only the
     * percentage text. Type 22 stores the merchant lists and either draws through loadChart or
     * shows no-data, and type 23 stores the device list and draws through loadChart. After any
     * response, success or not, the progress bar is hidden and the content shown.
     */
    @Override
    protected void updateUi2(Response response) {
        // A failed response shows the no-data text but leaves the chart's visibility and the
        // stored lists as they were.
        if (response.isSuccess()) {
            switch (response.getDataType()) {
                // product breakdown
                case 21:
                    // The response object is cast to an ArrayList of product models; any other
                    // object type throws ClassCastException.
                    mProductBreakDownListRaw = (ArrayList<AffiliateDashboardProductBreakdownModel>) response.getResponseObject();
                    // Makes a working copy of the full raw list, so later sorts and clears do not
                    // alter the raw order.
                    mProductBreakDownList = new ArrayList<>(mProductBreakDownListRaw.subList(0, mProductBreakDownListRaw.size()));
                    // An empty product list is stored as null, which makes the fill methods show
                    // "0 vs 0" and the program charts do nothing.
                    if (mProductBreakDownList.size() == 0) {
                        mProductBreakDownList = null;
                    }
                    // Refreshes the percentage for the current group and measure; the chart itself
                    // is redrawn only on merchant and device responses.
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
                // merchant breakdown
                case 22:
                    // Same raw-plus-copy scheme as the product response.
                    mMerchantBreakDownListRaw = (ArrayList<MerchantBreakDownModel>) response.getResponseObject();
                    mMerchantBreakDownList = new ArrayList<>(mMerchantBreakDownListRaw.subList(0, mMerchantBreakDownListRaw.size()));
                    // Empty merchant data sets the working list to null and shows the no-data view
                    // immediately.
                    if (mMerchantBreakDownList == null || mMerchantBreakDownList.isEmpty()) {
                        mMerchantBreakDownList = null;
                        removeProgressDialog();
                        mPieChart.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        if (mPieChart.getData() != null) {
                            mPieChart.getData().setHighlightEnabled(false);
                        }
                        // Clears "key_merchant_breakdown" just as the chart methods do for zero
                        // totals.
                        AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        mTextViewNoData.setVisibility(View.GONE);
                        // loadChart draws whichever breakdown tab is selected, not only the
                        // merchant one.
                        loadChart();
                    }
                    break;
                // device breakdown
                case 23:
                    // The device list is stored without a separate raw copy.
                    mDeviceBreakDownList = (List<AffiliateDashboardDeviceBreakDownModel>) response.getResponseObject();
                    // An empty device list becomes null, and the chart views are left as they are.
                    if (mDeviceBreakDownList.size() == 0) {
                        mDeviceBreakDownList = null;
                    } else {
                        mPieChart.setVisibility(View.VISIBLE);
                        mTextViewNoData.setVisibility(View.GONE);
                        // Redraws the current selection, which may be merchant or program rather
                        // than device.
                        loadChart();
                    }
                    break;
            }
        } else {
            // On failure, the chart's visibility is unchanged and the no-data text is shown with
            // it.
            mTextViewNoData.setVisibility(View.VISIBLE);
            if (mPieChart.getData() != null) {
                mPieChart.getData().setHighlightEnabled(false);
            }
        }
        // The first response of any type hides the progress bar.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Sums the chosen commission field over every product, P1 into comp1 and P2 into comp2, then
     * shows the change ((comp1 - comp2) / comp2) * 100 and both totals with the currency code.
     * Example: a P1 total of 150 and a P2 total of 100 give a positive 50 percent, with the comp2
     * total written first. The parameter shadows the field of the same name.
     */
    public void fillProductEventsCommissionClicks(int mRightLeftClickPostion) {
        float comp1 = 0, comp2 = 0;
        int size = 0;
        // A null product list shows "0%" and "0 vs 0" and returns without touching the chart.
        if (mProductBreakDownList != null) {
            size = mProductBreakDownList.size();
            // Positions 0 to 3 pair get_P1CC with get_P2CC, get_P1PC with get_P2PC, get_P1UVC with
            // get_P2UVC, and get_P1RC with get_P2RC.
            switch (mRightLeftClickPostion) {
                case 0:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1CC());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2CC());
                    }
                    break;

                case 1:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1PC());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2PC());
                    }
                    break;

                case 2:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1UVC());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2UVC());
                    }
                    break;

                case 3:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1RC());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2RC());
                    }
                    break;
            }


            // Float division: a comp2 of 0 gives Infinity, or NaN when comp1 is also 0; these are
            // caught below rather than throwing.
            float p1p2 = ((comp1 - comp2) / comp2) * 100;

            // Any zero total takes this branch, which first writes "0%" in green and the matching
            // comparison text.
            if (String.valueOf(p1p2).equalsIgnoreCase("NaN") ||
                    String.valueOf(p1p2).equalsIgnoreCase("Infinity") || comp1 == 0 || comp2 == 0) {
                mClicksEventsValue.setText("0%");
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));

                // Both zero prints "0 vs 0" without currency; one zero prints "0.00" plus the
                // currency on that side.
                if (comp1 == 0 && comp2 == 0) {
                    mClicksEventsCompare.setText("0 vs 0");
                } else if (comp1 == 0 && comp2 != 0) {
                    mClicksEventsCompare.setText(Util.commaSeparatedValueWithDecimal(String.valueOf(comp2)) + " " + mCurrency + " vs 0.00 " + mCurrency);
                } else if (comp1 != 0 && comp2 == 0) {
                    mClicksEventsCompare.setText("0.00 " + mCurrency + " vs " + Util.commaSeparatedValueWithDecimal(String.valueOf(comp1)) + " " + mCurrency);
                }

                // On the Program tab, a zero total on either side also hides the chart and shows
                // no-data.
                if (mMerDevProClick == 2) {
                    mPieChart.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    if (mPieChart.getData() != null) {
                        mPieChart.getData().setHighlightEnabled(false);
                    }
                    AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                }
            } else {
                // The rounded text from roundOffDecimalSeparatedValues is parsed back to float
                // before it is printed.
                p1p2 = Float.parseFloat(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(p1p2)));
                mClicksEventsCompare.setText(Util.commaSeparatedValueWithDecimal(String.valueOf(comp2)) + " " + mCurrency + " vs " +
                        Util.commaSeparatedValueWithDecimal(String.valueOf(comp1)) + " " + mCurrency);
            }
            // This block runs after both branches. Example: comp1 0 and comp2 80 give p1p2 -100,
            // so the "0%" written above is replaced by "-100.0%" in red. A comp2 of 0 gives
            // Infinity, which the text check leaves at "0%".
            if (p1p2 > 0 && !String.valueOf(p1p2).equalsIgnoreCase("Infinity")) {
                mClicksEventsValue.setText(String.valueOf("+" + p1p2 + "%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            } else if (p1p2 < 0) {
                mClicksEventsValue.setText(String.valueOf(p1p2 + "%"));
                mClicksEventsValue.setTextColor(Color.RED);
            } else if (p1p2 == 0) {
                mClicksEventsValue.setText(String.valueOf("0%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            }
        } else {
            // With a null product list, only neutral texts are written.
            mClicksEventsValue.setText("0%");
            mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            mClicksEventsCompare.setText("0 vs 0");
        }
    }

    /**
     * Applies the same percentage logic to the Traffic group over P1 and P2 clicks, unique
     * visitors or impressions. Totals are plain comma-separated values without currency. Example:
     * 90 P1 clicks against 120 P2 clicks give -25 percent in red.
     */
    public void fillProductEventsTraficClicks(int mRightLeftClickPostion) {
        float comp1 = 0, comp2 = 0;
        int size = 0;
        if (mProductBreakDownList != null) {
            size = mProductBreakDownList.size();
            // Only positions 0 to 2 sum anything. Any other position leaves both totals at 0 and
            // so shows "0 vs 0".
            switch (mRightLeftClickPostion) {
                case 0:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1Clicks());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2Clicks());
                    }
                    break;

                case 1:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1UniqueVisitors());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2UniqueVisitors());
                    }
                    break;

                case 2:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1Impressions());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2Impressions());
                        // Writes the running totals to standard output on every impressions row.
                        System.out.println("P1P2" + comp1 + "/" + comp2);
                    }
                    break;
            }

            // A comp2 of 0 yields Infinity or NaN, which the text checks below handle.
            float p1p2 = ((comp1 - comp2) / comp2) * 100;

            if (String.valueOf(p1p2).equalsIgnoreCase("NaN") ||
                    String.valueOf(p1p2).equalsIgnoreCase("Infinity") || comp1 == 0 || comp2 == 0) {
                mClicksEventsValue.setText("0%");
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));

                if (comp1 == 0 && comp2 == 0) {
                    mClicksEventsCompare.setText("0 vs 0");
                } else if (comp1 == 0 && comp2 != 0) {
                    // Totals are formatted with Util.commaSeparatedValue rather than the decimal
                    // variant used for commission.
                    mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(comp2)) + " vs 0");
                } else if (comp1 != 0 && comp2 == 0) {
                    mClicksEventsCompare.setText("0 vs " + Util.commaSeparatedValue(String.valueOf(comp1)));
                }
                if (mMerDevProClick == 2) {
                    mPieChart.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    if (mPieChart.getData() != null) {
                        mPieChart.getData().setHighlightEnabled(false);
                    }
                    AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                }
            } else {
                // Rounded and parsed back before display, as in the commission version.
                p1p2 = Float.parseFloat(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(p1p2)));
                mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(comp2)) + " vs " + Util.commaSeparatedValue(String.valueOf(comp1)));
            }
            // NaN fails every comparison and goes to the != 0 branch, where the inner test also
            // fails, so the "0%" written above stays.
            if (p1p2 > 0 && !String.valueOf(p1p2).equalsIgnoreCase("Infinity")) {
                mClicksEventsValue.setText(String.valueOf("+" + p1p2 + "%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            } else if (p1p2 != 0) {
                if (p1p2 < 0) {
                    mClicksEventsValue.setText(String.valueOf(p1p2 + "%"));
                    mClicksEventsValue.setTextColor(Color.RED);
                }
            } else {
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
     * Applies the same logic to the Transactions group over P1 and P2 total, pending, validated or
     * rejected transactions. The change is computed in float and widened to double for display,
     * and totals use Util.commaSeparatedValue.
     */
    public void fillProductEventsTransactionsClicks(int mRightLeftClickPostion) {
        float comp1 = 0, comp2 = 0;
        int size = 0;
        if (mProductBreakDownList != null) {
            size = mProductBreakDownList.size();
            switch (mRightLeftClickPostion) {
                case 0:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1TotalTransaction());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2TotalTransaction());
                    }
                    break;

                case 1:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1PendingTransaction());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2PendingTransaction());
                    }
                    break;

                case 2:
                    for (int i = 0; i < size; i++) {
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1ValidatedTransaction());
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2ValidatedTransaction());
                    }
                    break;

                case 3:
                    for (int i = 0; i < size; i++) {
                        // Rejected counts have commas removed before parsing, so "1,250" is read
                        // as 1250; the other three measures are parsed as they come.
                        comp1 = comp1 + Float.parseFloat(mProductBreakDownList.get(i).get_P1RejectedTransaction().replace(",", ""));
                        comp2 = comp2 + Float.parseFloat(mProductBreakDownList.get(i).get_P2RejectedTransaction().replace(",", ""));
                    }
                    break;
            }

            // Float arithmetic widened to double; a comp2 of 0 still produces Infinity or NaN for
            // the checks below.
            double p1p2 = ((comp1 - comp2) / comp2) * 100;

            if (String.valueOf(p1p2).equalsIgnoreCase("NaN") ||
                    String.valueOf(p1p2).equalsIgnoreCase("Infinity") || comp1 == 0 || comp2 == 0) {
                mClicksEventsValue.setText("0%");
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));

                if (comp1 == 0 && comp2 == 0) {
                    mClicksEventsCompare.setText("0 vs 0");
                } else if (comp1 == 0 && comp2 != 0) {
                    mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(comp2)) + " vs " + 0);
                } else if (comp1 != 0 && comp2 == 0) {
                    mClicksEventsCompare.setText("0 vs " + Util.commaSeparatedValue(String.valueOf(comp1)));
                }

                if (mMerDevProClick == 2) {
                    mPieChart.setVisibility(View.GONE);
                    mTextViewNoData.setVisibility(View.VISIBLE);
                    if (mPieChart.getData() != null) {
                        mPieChart.getData().setHighlightEnabled(false);
                    }
                    AppSharedPreference.putString("key_merchant_breakdown", "", getActivity());
                }
            } else {
                // Parsed as double after rounding.
                p1p2 = Double.parseDouble(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(p1p2)));
                mClicksEventsCompare.setText(Util.commaSeparatedValue(String.valueOf(comp2)) + " vs " +
                        Util.commaSeparatedValue(String.valueOf(comp1)));
            }
            if (p1p2 > 0 && !String.valueOf(p1p2).equalsIgnoreCase("Infinity")) {
                mClicksEventsValue.setText(String.valueOf("+" + p1p2 + "%"));
                mClicksEventsValue.setTextColor(Color.parseColor("#00FF00"));
            } else if (p1p2 < 0) {
                mClicksEventsValue.setText(String.valueOf(p1p2 + "%"));
                mClicksEventsValue.setTextColor(Color.RED);
            } else if (p1p2 == 0) {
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
     * Re-runs makeRequest with false, so the login contact data is read again from the activity
     * intent before the three requests go out.
     */
    @Override
    public void fragmentBecameVisible(Intent intent) {
        makeRequest(false);
    }

    /**
     * Reads the filters, currency and contact ids for the first login contact. If a network is
     * available, it sends the merchant (22), product (21) and device (23) requests with the same
     * query from getUrl. The content stays hidden and the progress bar shown until updateUi2 runs;
     * offline, the content comes back at once with a toast.
     */
    public void makeRequest(boolean fragmentBecameVisible) {
        // With false, the contact list is reloaded from the activity's intent extra; with true,
        // the current list is reused. Every caller shown passes false.
        if (!fragmentBecameVisible)
            mListContactLoginData = getActivity().getIntent().getParcelableArrayListExtra("contact_login_data");
        // Hides the content while requests are outstanding; updateUi2 or the offline branch shows
        // it again.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Preference keys are suffixed with the first contact's id, so each contact keeps its own
        // filters.
        mMID = AppSharedPreference.getString("aff_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mPID = AppSharedPreference.getString("aff_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mCurrency = AppSharedPreference.getString("aff_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        // When no currency name is stored, the first entry of mListCurrencyModel is used, so that
        // list must not be empty.
        if (StringUtils.isNullOrEmpty(mCurrency)) {
            mCurrency = mListCurrencyModel.get(0).get_CurrencyCode();
        }
        // Uses the stored currency id when present, otherwise the first currency model's default.
        mCurrencyId = !StringUtils.isNullOrEmpty(AppSharedPreference.getString("aff_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity())) ?
                AppSharedPreference.getString("aff_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity()) : mListCurrencyModel.get(0).get_DefaultCurrency();
        mAID = mListContactLoginData.get(0).get_ContactId();
        mAgencyId = mListContactLoginData.get(0).get_AgencyID();

        // getUrl is called once per request, so each of the three requests builds its own copy of
        // the same query.
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            // merchant, product and device breakdown
            new AffiliateDashboardController(getActivity(), this).getData(22, getUrl());
            new AffiliateDashboardController(getActivity(), this).getData(21, getUrl());
            new AffiliateDashboardController(getActivity(), this).getData(23, getUrl());
        } else {
            // Offline, the content is restored immediately because no response will hide the
            // progress bar.
            scrollView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
        }
    }

    /**
     * Starts the first load once the activity exists. The views from onCreateView are already in
     * place by then, and makeRequest needs them for the progress bar and content.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        makeRequest(false);
    }

    /**
     * Handles the two arrows. Each one steps mRightLeftClickPostion with wrap-around for the
     * current group, then updates the label, the percentage and the chart for the current
     * breakdown tab, the same sequence loadChart uses.
     */
    @Override
    public void onClick(View v) {
        // Arrows are told apart by their view ids from the layout.
        switch (v.getId()) {
            case R.id.button_trafic_segment_leftclick:
                switch (mTrafTranCommisClick) {
                    case 0:
                        // Traffic wraps from 0 to 2; for example, 1 goes to 0 and 0 goes to 2.
                        mRightLeftClickPostion = mRightLeftClickPostion == 0 ? 2 : mRightLeftClickPostion - 1;

                        mClickEventShow.setText(mClicksItemTraffic[mRightLeftClickPostion]);
                        fillProductEventsTraficClicks(mRightLeftClickPostion);

                        if (mMerDevProClick == 0) {
                            chartClickTrafficMerchantView();
                        } else if (mMerDevProClick == 1) {
                            chartClickTrafficDeviceView();
                        } else {
                            chartClickTrafficProgramView();
                        }
                        break;
                    case 1:
                        // Transactions wraps from 0 to 3.
                        mRightLeftClickPostion = mRightLeftClickPostion == 0 ? 3 : mRightLeftClickPostion - 1;

                        mClickEventShow.setText(mClicksItemTransaction[mRightLeftClickPostion]);
                        fillProductEventsTransactionsClicks(mRightLeftClickPostion);

                        if (mMerDevProClick == 0) {
                            chartClickTransactionMerchantView();
                        } else if (mMerDevProClick == 1) {
                            chartClickTransactionDeviceView();
                        } else {
                            chartClickTransactionProgramView();
                        }
                        break;
                    case 2:
                        // Commission also wraps from 0 to 3.
                        mRightLeftClickPostion = mRightLeftClickPostion == 0 ? 3 : mRightLeftClickPostion - 1;
                        mClickEventShow.setText(mClicksItemCommission[mRightLeftClickPostion]);
                        fillProductEventsCommissionClicks(mRightLeftClickPostion);

                        if (mMerDevProClick == 0) {
                            chartClickCommissionMerchantView();
                        } else if (mMerDevProClick == 1) {
                            chartClickCommissionDeviceView();
                        } else {
                            chartClickCommissionProgramView();
                        }
                        break;
                }
                // Only the left arrow stores the new position, under "aff_event".
                AppSharedPreference.putInt("aff_event", mRightLeftClickPostion, getActivity());
                break;
            case R.id.button_trafic_segment_rightclick:
                switch (mTrafTranCommisClick) {
                    case 0:
                        // Right arrow on Traffic: 2 wraps to 0.
                        mRightLeftClickPostion = mRightLeftClickPostion == 2 ? 0 : mRightLeftClickPostion + 1;

                        mClickEventShow.setText(mClicksItemTraffic[mRightLeftClickPostion]);
                        fillProductEventsTraficClicks(mRightLeftClickPostion);

                        if (mMerDevProClick == 0) {
                            chartClickTrafficMerchantView();
                        } else if (mMerDevProClick == 1) {
                            chartClickTrafficDeviceView();
                        } else {
                            chartClickTrafficProgramView();
                        }
                        break;
                    case 1:
                        // Right arrow on Transactions: 3 wraps to 0.
                        mRightLeftClickPostion = mRightLeftClickPostion == 3 ? 0 : mRightLeftClickPostion + 1;

                        mClickEventShow.setText(mClicksItemTransaction[mRightLeftClickPostion]);
                        fillProductEventsTransactionsClicks(mRightLeftClickPostion);

                        if (mMerDevProClick == 0) {
                            chartClickTransactionMerchantView();
                        } else if (mMerDevProClick == 1) {
                            chartClickTransactionDeviceView();
                        } else {
                            chartClickTransactionProgramView();
                        }
                        break;
                    case 2:
                        // Right arrow on Commission: 3 wraps to 0.
                        mRightLeftClickPostion = mRightLeftClickPostion == 3 ? 0 : mRightLeftClickPostion + 1;

                        mClickEventShow.setText(mClicksItemCommission[mRightLeftClickPostion]);
                        fillProductEventsCommissionClicks(mRightLeftClickPostion);

                        if (mMerDevProClick == 0) {
                            chartClickCommissionMerchantView();
                            fillProductEventsCommissionClicks(mRightLeftClickPostion);
                        } else if (mMerDevProClick == 1) {
                            chartClickCommissionDeviceView();
                        } else {
                            chartClickCommissionProgramView();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Defers to the base class; because the instance is retained, its fields carry over without
     * any work here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Marks the instance as retained.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a retained instance, fields such as the lists and selection indices survive
        // activity re-creation, while onCreateView rebuilds the views.
        setRetainInstance(true);
    }

    /**
     * Reports the screen name through the host activity, which must be both an AdminBaseActivity
     * and a DashboardTestActivity for the casts to succeed. It then inflates the layout, looks up
     * every view, fills both tab bars, loads the label arrays and attaches the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AdminBaseActivity) getActivity()).
                sendScreenNameToGoogleAnalytics(getString(R.string.affliatedashboard), (DashboardTestActivity) getActivity());
        // Inflated with a null root, so layout attributes on the root element are not resolved
        // against a parent.
        View view = inflater.inflate(R.layout.affliate_dashboard_merchantbreak_down, null);
        mLeftClickEvent = (ImageButton) view.findViewById(R.id.button_trafic_segment_leftclick);
        mRightClickEvent = (ImageButton) view.findViewById(R.id.button_trafic_segment_rightclick);
        mClickEventShow = (TextView) view.findViewById(R.id.textView_clicks_event);
        mClicksEventsValue = (TextView) view.findViewById(R.id.textView_clicks_event_value);
        mClicksEventsCompare = (TextView) view.findViewById(R.id.textView_clicks_event_comapre);
        mTextViewNoData = (TextView) view.findViewById(R.id.txtv_no_data);
        mTabTrafficTrCom = (TabLayout) view.findViewById(R.id.tab_layout_trafic_segment);
        scrollView = (LinearLayout) view.findViewById(R.id.scroll_view_merchant_breakdown);
        progressBar = (ProgressBar) view.findViewById(R.id.merchant_progress_bar);
        mPieChart = (PieChart) view.findViewById(R.id.pie_chart);
        mLinearLayoutGraphView = (LinearLayout) view.findViewById(R.id.linear_layout_graph_view);

        // Tabs are added before any listener is set, so the automatic selection of the first tab
        // does not call loadChart; positions follow insertion order.
        mTabTrafficTrCom.addTab(mTabTrafficTrCom.newTab().setText("Traffic"));
        mTabTrafficTrCom.addTab(mTabTrafficTrCom.newTab().setText("Transactions"));
        mTabTrafficTrCom.addTab(mTabTrafficTrCom.newTab().setText("Commission"));

        // Breakdown tab positions 0, 1 and 2 map to the Merchant, Device and Program branches in
        // loadChart.
        mTabMerchantDeviceProg = (TabLayout) view.findViewById(R.id.tab_layout_mer_dev_pro);
        mTabMerchantDeviceProg.addTab(mTabMerchantDeviceProg.newTab().setText("Merchant"));
        mTabMerchantDeviceProg.addTab(mTabMerchantDeviceProg.newTab().setText("Device"));
        mTabMerchantDeviceProg.addTab(mTabMerchantDeviceProg.newTab().setText("Program"));

        // The three label arrays must match the measure counts the chart methods handle.
        mClicksItemTraffic = getResources().getStringArray(R.array.aff_dashboard_trafic_clicks);
        mClicksItemTransaction = getResources().getStringArray(R.array.aff_dashboard_transaction_clicks);
        mClicksItemCommission = getResources().getStringArray(R.array.aff_dashboard_commission_events);

        // Initial texts match the starting state: Traffic, position 0, no data yet.
        mClicksEventsValue.setText("0%");
        mClicksEventsCompare.setText("0 vs 0");
        mClickEventShow.setText(mClicksItemTraffic[0]);

        mTabTrafficTrCom.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes the group index, and loadChart then redraws from the
                // lists already loaded, with no new request.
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
                // Sets the breakdown index from the tab position, then redraws from the stored
                // lists.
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
        // Both arrows share onClick, which tells them apart by id.
        mRightClickEvent.setOnClickListener(this);
        mLeftClickEvent.setOnClickListener(this);

        // A bundle may carry a merchant list under "affliate_dashboard_model_list"; it replaces
        // the working list but not the raw one.
        if (savedInstanceState != null) {
            mMerchantBreakDownList = (ArrayList<MerchantBreakDownModel>) savedInstanceState.getSerializable("affliate_dashboard_model_list");
        }
        return view;
    }


    /**
     * Every event is treated as HTML text for plotChartData, whatever its type code; data that is
     * not a String throws ClassCastException.
     */
    @Override
    public void onEvent(int type, Object data) {
        plotChartData((String) data);
    }
}
