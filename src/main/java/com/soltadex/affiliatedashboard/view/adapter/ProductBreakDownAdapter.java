/*
 * Fills a list with one row per product, comparing a first-period value against a second-period
 * value for one metric chosen by an index from 0 to 4. setData must run before rows are drawn: it
 * stores the list, records the metric index and sorts the list in place by that metric's
 * first-period value, largest first. getView then reads the same index to pick which pair of
 * values to show, and formats their difference and percentage change as colored HTML. getCount,
 * getItem and getView all read that stored list, so rows appear in the order setData left it.
 */
package com.soltadex.affiliatedashboard.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.affiliatedashboard.model.AffiliateDashboardProductBreakdownModel;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.utility.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductBreakDownAdapter extends BaseAdapter {
    /**
     * Tag under which getView logs any failure while filling a row.
     */
    private final String LOG_TAG = "ProductBreakDownAdapter";
    /**
     * Set only by setData; null until then, which getCount reports as zero rows.
     */
    private List<AffiliateDashboardProductBreakdownModel> mAffiliateDashboardProductBreakdownModelList;
    private LayoutInflater mInflater;
    private Activity mActivity;
    private int mTabposition;
    /**
     * Metric index chosen in setData, matching the getter pairs for clicks, unique visitors, total
     * transactions, validated transactions and CC; it drives both the sort order and which values
     * each row shows.
     */
    private int mClickPosition;

    public ProductBreakDownAdapter(Activity activity) {
        // Starts at metric 0, so rows show clicks until setData supplies another index.
        mClickPosition = 0;
        // The inflater is fetched once here and reused for every new row view.
        mInflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mActivity = activity;
    }

    /**
     * Sorts the stored list in place, largest first-period value first, for the metric at
     * sortColumn. The comparator gives ascending order (1 when e1 is larger) and
     * Collections.reverseOrder flips it, so clicks "5", "12", "7" end up as 12, 7, 5. Clicks and
     * both transaction counts parse as int, unique visitors and CC as float, so a value that does
     * not parse as its type throws NumberFormatException out of setData, and a null list makes the
     * sort throw as well.
     */
    private void reOrderListInDescendingOrder(final int sortColumn) {
        Collections.sort(mAffiliateDashboardProductBreakdownModelList, Collections.reverseOrder(new Comparator<AffiliateDashboardProductBreakdownModel>() {
            public int compare(AffiliateDashboardProductBreakdownModel e1,
                               AffiliateDashboardProductBreakdownModel e2) {
                // An index outside 0 to 4 falls through to return 0, making every pair equal;
                // since Collections.sort is stable, the list then keeps its incoming order.
                switch (sortColumn) {
                    case 0: {
                        int value1 = Integer.parseInt(e1.get_P1Clicks());
                        int value2 = Integer.parseInt(e2.get_P1Clicks());
                        // Equal values return 0, so tied products keep their relative order in the
                        // stable sort.
                        if (value1 == value2) return 0;
                        return value1 > value2 ? 1 : -1;
                    }
                    case 1: {
                        float value1 = Float.parseFloat(e1.get_P1UniqueVisitors());
                        float value2 = Float.parseFloat(e2.get_P1UniqueVisitors());
                        if (value1 == value2) return 0;
                        return value1 > value2 ? 1 : -1;
                    }
                    case 2: {
                        int value1 = Integer.parseInt(e1.get_P1TotalTransaction());
                        int value2 = Integer.parseInt(e2.get_P1TotalTransaction());
                        if (value1 == value2) return 0;
                        return value1 > value2 ? 1 : -1;
                    }
                    case 3: {
                        int value1 = Integer.parseInt(e1.get_P1ValidatedTransaction());
                        int value2 = Integer.parseInt(e2.get_P1ValidatedTransaction());
                        if (value1 == value2) return 0;
                        return value1 > value2 ? 1 : -1;
                    }
                    case 4: {
                        float value1 = Float.parseFloat(e1.get_P1CC());
                        float value2 = Float.parseFloat(e2.get_P1CC());
                        if (value1 == value2) return 0;
                        return value1 > value2 ? 1 : -1;
                    }
                }
                return 0;
            }
        }));


    }

    @Override
    public int getCount() {
        // A null list, as before setData runs, yields zero rows instead of throwing.
        return mAffiliateDashboardProductBreakdownModelList == null ? 0 : mAffiliateDashboardProductBreakdownModelList.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range index or a null list is caught here and returns null instead of
        // propagating.
        try {
            return mAffiliateDashboardProductBreakdownModelList.get(position);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow rows' places rather than products and
        // change when the list is re-sorted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        // A new view is inflated only when the list offers none to recycle; otherwise the
        // ViewHolder stored in its tag is reused, skipping the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            vi = mInflater.inflate(R.layout.row_affliate_dashboard_product_breakdown, null);
            vi.setTag(holder);
            holder.merchantName = (TextView) vi.findViewById(R.id.txtv_merchant_name);
            holder.breakdownTo = (TextView) vi.findViewById(R.id.txtv_brakdown_to);
            holder.breakdownFrom = (TextView) vi.findViewById(R.id.txtv_breakdown_from);
            holder.difference = (TextView) vi.findViewById(R.id.txtv_diffrence);

        } else holder = (ViewHolder) vi.getTag();
        // Any step below can throw, for example NumberFormatException on a non-numeric string; the
        // catch logs it and the row is returned with whatever text it already had, which for a
        // recycled view can be an earlier row's values.
        try {
            AffiliateDashboardProductBreakdownModel productBreakdownModel = mAffiliateDashboardProductBreakdownModelList.get(position);
            holder.merchantName.setText(productBreakdownModel.get_ProductName());
            // Each case shows one metric: the first-period value in breakdownFrom, the
            // second-period value in breakdownTo, and in difference the absolute change and the
            // percentage change; the five cases differ only in which getter pair they read.
            switch (mClickPosition) {
                case 0:
                    // The raw model strings are shown unchanged; concatenating with "" turns a
                    // null value into the text "null".
                    holder.breakdownFrom.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P1Clicks());
                    holder.breakdownTo.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P2Clicks());

                    // Parsed as float even for count metrics, so the percentage division below
                    // keeps its fraction.
                    float p1Value0 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P1Clicks());
                    float p2Value0 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P2Clicks());
                    // The change is first period minus second, so a first value above the second
                    // gives a positive change.
                    float diff0 = p1Value0 - p2Value0;
                    float deviationValue0 = 0.0f + diff0;
                    float percent0 = 0.0f;
                    // With a zero second-period value the division is skipped, and p2Value0 * 100
                    // is then 0, so the percentage is 0 whatever the first value; 30 against 0
                    // gives a change of 30 and a percent of 0.
                    if (p2Value0 == 0) {
                        percent0 = 0.0f + p2Value0 * 100;
                    } else {
                        // For example 150 against 100 gives diff 50 and percent 50 / 100 * 100 =
                        // 50; 80 against 100 gives diff -20 and percent -20.
                        percent0 = 0.0f + diff0 / p2Value0 * 100;
                    }
                    // Both numbers pass through the same two helpers before display, and the sign
                    // checks below work on their string output.
                    String delta0 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(percent0)));
                    String deviation0 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(deviationValue0)));
                    // A "+" is prefixed only to nonzero results lacking a minus sign, so if the
                    // helpers return "50" it shows as "+50", while "0" and "-20" are left as they
                    // are.
                    if (!delta0.equals("0")) {
                        if (!delta0.contains("-"))
                            delta0 = "+" + delta0;
                    }
                    if (!deviation0.equals("0")) {
                        if (!deviation0.contains("-"))
                            deviation0 = "+" + deviation0;
                    }
                    // The sign of the unrounded percent picks the percentage color, #07C320 for
                    // zero or above and #FE2E2E below zero; the change always uses #A4A4A4 and the
                    // slash between them #151515.
                    if (percent0 >= 0) {
                        String text0 = "<font color=#A4A4A4>" + deviation0 + "<font color=#151515>" + "/</font></font>" + "<font color=#07C320>" + delta0 + "</font>";
                        holder.difference.setText(Html.fromHtml(text0));
                    } else if (percent0 < 0) {
                        String text0 = "<font color=#A4A4A4>" + deviation0 + "<font color=#151515>" + "/</font></font>" + "<font color=#FE2E2E>" + delta0 + "</font>";
                        holder.difference.setText(Html.fromHtml(text0));
                    }
                    break;
                // Same steps as case 0, applied to the unique-visitor pair.
                case 1:
                    holder.breakdownFrom.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P1UniqueVisitors());
                    holder.breakdownTo.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P2UniqueVisitors());

                    float p1Value1 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P1UniqueVisitors());
                    float p2Value1 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P2UniqueVisitors());
                    float diff1 = p1Value1 - p2Value1;
                    float deviationValue1 = 0.0f + diff1;
                    float percent1 = 0.0f;
                    if (p2Value1 == 0) {
                        percent1 = 0.0f + p2Value1 * 100;
                    } else {
                        percent1 = 0.0f + diff1 / p2Value1 * 100;
                    }
                    String delta1 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(percent1)));
                    String deviation1 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(deviationValue1)));
                    if (!delta1.equals("0")) {
                        if (!delta1.contains("-"))
                            delta1 = "+" + delta1;
                    }
                    if (!deviation1.equals("0")) {
                        if (!deviation1.contains("-"))
                            deviation1 = "+" + deviation1;
                    }
                    if (percent1 >= 0) {
                        String text1 = "<font color=#A4A4A4>" + deviation1 + "<font color=#151515>" + "/</font></font>" + "<font color=#07C320>" + delta1 + "</font>";
                        holder.difference.setText(Html.fromHtml(text1));
                    } else if (percent1 < 0) {
                        String text1 = "<font color=#A4A4A4>" + deviation1 + "<font color=#151515>" + "/</font></font>" + "<font color=#FE2E2E>" + delta1 + "</font>";
                        holder.difference.setText(Html.fromHtml(text1));
                    }
                    break;
                // Same steps as case 0, applied to the total-transaction pair.
                case 2:
                    holder.breakdownFrom.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P1TotalTransaction());
                    holder.breakdownTo.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P2TotalTransaction());
                    float p1Value2 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P1TotalTransaction());
                    float p2Value2 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P2TotalTransaction());
                    float diff2 = p1Value2 - p2Value2;
                    float deviationValue2 = 0.0f + diff2;
                    float percent2 = 0.0f;
                    if (p2Value2 == 0) {
                        percent2 = 0.0f + p2Value2 * 100;
                    } else {
                        percent2 = 0.0f + diff2 / p2Value2 * 100;
                    }
                    String delta2 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(percent2)));
                    String deviation2 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(deviationValue2)));
                    if (!delta2.equals("0")) {
                        if (!delta2.contains("-"))
                            delta2 = "+" + delta2;
                    }
                    if (!deviation2.equals("0")) {
                        if (!deviation2.contains("-"))
                            deviation2 = "+" + deviation2;
                    }
                    if (percent2 >= 0) {
                        String text2 = "<font color=#A4A4A4>" + deviation2 + "<font color=#151515>" + "/</font></font>" + "<font color=#07C320>" + delta2 + "</font>";
                        holder.difference.setText(Html.fromHtml(text2));
                    } else if (percent2 < 0) {
                        String text2 = "<font color=#A4A4A4>" + deviation2 + "<font color=#151515>" + "/</font></font>" + "<font color=#FE2E2E>" + delta2 + "</font>";
                        holder.difference.setText(Html.fromHtml(text2));
                    }

                    break;
                // Same steps as case 0, applied to the validated-transaction pair.
                case 3:
                    holder.breakdownFrom.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P1ValidatedTransaction());
                    holder.breakdownTo.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P2ValidatedTransaction());
                    float p1Value3 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P1ValidatedTransaction());
                    float p2Value3 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P2ValidatedTransaction());
                    float diff3 = p1Value3 - p2Value3;
                    float deviationValue3 = 0.0f + diff3;
                    float percent3 = 0.0f;
                    if (p2Value3 == 0) {
                        percent3 = 0.0f + p2Value3 * 100;
                    } else {
                        percent3 = 0.0f + diff3 / p2Value3 * 100;
                    }
                    String delta3 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(percent3)));
                    String deviation3 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(deviationValue3)));
                    if (!delta3.equals("0")) {
                        if (!delta3.contains("-"))
                            delta3 = "+" + delta3;
                    }
                    if (!deviation3.equals("0")) {
                        if (!deviation3.contains("-"))
                            deviation3 = "+" + deviation3;
                    }
                    if (percent3 >= 0) {
                        String text3 = "<font color=#A4A4A4>" + deviation3 + "<font color=#151515>" + "/</font></font>" + "<font color=#07C320>" + delta3 + "</font>";
                        holder.difference.setText(Html.fromHtml(text3));
                    } else if (percent3 < 0) {
                        String text3 = "<font color=#A4A4A4>" + deviation3 + "<font color=#151515>" + "/</font></font>" + "<font color=#FE2E2E>" + delta3 + "</font>";
                        holder.difference.setText(Html.fromHtml(text3));
                    }
                    break;
                // Same steps as case 0, applied to the CC pair.
                case 4:
                    holder.breakdownFrom.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P1CC());
                    holder.breakdownTo.setText("" + mAffiliateDashboardProductBreakdownModelList.get(position).get_P2CC());
                    float p1Value4 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P1CC());
                    float p2Value4 = 0.0f + Float.parseFloat(mAffiliateDashboardProductBreakdownModelList.get(position).get_P2CC());
                    float diff4 = p1Value4 - p2Value4;
                    float deviationValue4 = 0.0f + diff4;
                    float percent4 = 0.0f;
                    if (p2Value4 == 0) {
                        percent4 = 0.0f + p2Value4 * 100;
                    } else {
                        percent4 = 0.0f + diff4 / p2Value4 * 100;
                    }
                    String delta4 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(percent4)));
                    String deviation4 = Util.getWholeValue(AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(deviationValue4)));
                    if (!delta4.equals("0")) {
                        if (!delta4.contains("-"))
                            delta4 = "+" + delta4;
                    }
                    if (!deviation4.equals("0")) {
                        if (!deviation4.contains("-"))
                            deviation4 = "+" + deviation4;
                    }
                    if (percent4 >= 0) {
                        String text4 = "<font color=#A4A4A4>" + deviation4 + "<font color=#151515>" + "/</font></font>" + "<font color=#07C320>" + delta4 + "</font>";
                        holder.difference.setText(Html.fromHtml(text4));
                    } else if (percent4 < 0) {
                        String text4 = "<font color=#A4A4A4>" + deviation4 + "<font color=#151515>" + "/</font></font>" + "<font color=#FE2E2E>" + delta4 + "</font>";
                        holder.difference.setText(Html.fromHtml(text4));
                    }
                    break;
            }
            // Backgrounds alternate by position, even rows white and odd rows the list item color,
            // and are set on every call that gets this far, so a recycled view does not keep the
            // shade of its previous row.
            if (position % 2 == 0) vi.setBackgroundColor(Color.WHITE);
            else
                vi.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_background_list_item));


        } catch (Exception e) {
            // Logged with the position so the failing row can be identified; the view is still
            // returned so the list keeps drawing.
            Log.e(LOG_TAG, "getView(" + position + ")", e);
        }
        return vi;
    }

    //To set the list of data
    public void setData(List<AffiliateDashboardProductBreakdownModel> affiliateDashboardModelList, int position) {
        // The list is kept by reference, not copied, so the in-place sort below reorders the
        // caller's list too.
        this.mAffiliateDashboardProductBreakdownModelList = affiliateDashboardModelList;
        mClickPosition = position;
        System.out.println("Position" + mClickPosition);
        // Sorting by the same index the rows display puts the shown first-period values in
        // descending order down the list.
        reOrderListInDescendingOrder(mClickPosition);
    }

    /**
     * Holds the four text views of one row; getView stores it as the row view's tag so recycled
     * rows reuse it.
     */
    class ViewHolder {
        TextView merchantName;
        TextView breakdownTo;
        TextView breakdownFrom;
        TextView difference;
    }
}
