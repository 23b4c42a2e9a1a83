/*
 * Feeds a ListView with one row per PerformanceOverTimeMerchant, and each row shows a time label
 * and one metric value. The owner calls setData with the list, a metric index and a period word,
 * and getCount and getView then read those three fields, so rows appear only once setData has
 * supplied a non-null list. getView inflates a row or reuses one, takes the label from the period
 * word and the value from the metric index, formats the value through the hosting
 * AdminBaseActivity, and stripes rows by position.
 */
package com.soltadex.omgcampaign.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.PerformanceOverTimeMerchant;
import com.soltadex.omgcampaign.view.AdminBaseActivity;

import java.util.List;

public class MerchantPerformanceOverTimeAdapter extends BaseAdapter {

    private final String LOG_TAG = MerchantPerformanceOverTimeAdapter.class.getSimpleName();

    /**
     * Row source, set only by setData; it is null until then, which getCount reports as zero rows.
     */
    private List<PerformanceOverTimeMerchant> mPerformanceOverTimeAffiliateList;
    private LayoutInflater mInflater;
    /**
     * Kept as an Activity so getView can cast it to AdminBaseActivity for number formatting and
     * read the stripe colour from its resources.
     */
    private Activity mActivity;
    /**
     * Metric index from setData; getView's switch handles 0 through 9, and any other value leaves
     * the value text as the reused row last showed it.
     */
    private int mID;
    /**
     * Period word from setData; getView compares it exactly, case included, against Day, Week,
     * Month and Year.
     */
    private String dayEvent;

    public MerchantPerformanceOverTimeAdapter(Activity activity) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // Before setData, or after it is given null, the adapter reports an empty list, so the
        // ListView never asks getView for a row.
        if (mPerformanceOverTimeAffiliateList == null) {
            return 0;
        }
        return mPerformanceOverTimeAffiliateList.size();
    }

    @Override
    public Object getItem(int pos) {
        // An index outside the list, or a null list, gives a null result instead of an exception.
        try {
            return mPerformanceOverTimeAffiliateList.get(pos);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        View vi = view;
        // The first use of a row inflates the layout and caches its three TextViews in a
        // ViewHolder stored as the view's tag; a recycled row gets the holder back from that tag,
        // so each TextView is looked up once per row view.
        if (view == null) {
            viewHolder = new ViewHolder();

            vi = mInflater.inflate(R.layout.item_list_view_performance_activity, null);
            vi.setTag(viewHolder);
            viewHolder.programmeText = (TextView) vi
                    .findViewById(R.id.txtv_item_programme);
            viewHolder.valueText = (TextView) vi.findViewById(R.id.txtv_item_value);
            viewHolder.merchantNameText = (TextView) vi.findViewById(R.id.txtv_item_merchant_name);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Every lookup and setText below sits inside this try; if anything throws, the empty catch
        // drops the exception and the row is returned with whatever it showed before.
        try {
            PerformanceOverTimeMerchant performanceOverTimeAffiliate = mPerformanceOverTimeAffiliateList
                    .get(pos);

            // dayEvent must be non-null here, and any word other than the four below leaves the
            // label unchanged; for example, Week puts get_WeekNo into the merchant name field.
            if (dayEvent.equals("Day")) {
                viewHolder.merchantNameText.setText(performanceOverTimeAffiliate.get_FullDate());
            } else if (dayEvent.equals("Week")) {
                viewHolder.merchantNameText.setText(performanceOverTimeAffiliate.get_WeekNo());
            } else if (dayEvent.equals("Month")) {
                viewHolder.merchantNameText.setText(performanceOverTimeAffiliate.get_MonthName());
            } else if (dayEvent.equals("Year")) {
                viewHolder.merchantNameText.setText(performanceOverTimeAffiliate.get_Year());
            }

            // INVISIBLE rather than GONE, so the programme field still keeps its space in the row
            // layout.
            viewHolder.programmeText.setVisibility(View.INVISIBLE);
            String value = "0";
            // Each case reads one metric getter; a null metric shows 0, and any other value goes
            // through roundOffValues, which needs mActivity to be an AdminBaseActivity for the
            // cast to succeed. For example, mID 3 shows the formatted get_TotalTransactions.
            switch (mID) {
                case 0:
                    if (performanceOverTimeAffiliate.get_Impressions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_Impressions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 1:
                    if (performanceOverTimeAffiliate.get_CLICKS() != null){
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_CLICKS());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 2:
                    if (performanceOverTimeAffiliate.get_UniqueVisitor() != null){
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_UniqueVisitor());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 3:
                    if (performanceOverTimeAffiliate.get_TotalTransactions() != null){
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_TotalTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 4:
                    if (performanceOverTimeAffiliate.get_ValidatedTransactions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_ValidatedTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 5:
                    if (performanceOverTimeAffiliate.get_PendingTransactions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_PendingTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 6:
                    if (performanceOverTimeAffiliate.get_RejectedTransactions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_RejectedTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 7:
                    if (performanceOverTimeAffiliate.get_TotalCommisionEarnd() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_TotalCommisionEarnd());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 8:
                    if (performanceOverTimeAffiliate.get_TotalCommisonPending() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_TotalCommisonPending());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 9:
                    if (performanceOverTimeAffiliate.get_StandardCommisionPending() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceOverTimeAffiliate.get_StandardCommisionPending());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;

            }


            // Even positions are white and odd ones take color_background_list_item; position 3
            // gives 3 % 2 = 1 and so the tinted colour. Both branches set a colour, so a recycled
            // row never keeps its old stripe.
            if (pos % 2 == 0) {
                vi.setBackgroundColor(Color.WHITE);
            } else {
                vi.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background_list_item));
            }

        } catch (Exception ex) {

        }
        return vi;
    }

    /**
     * Holds the three TextViews found once for each inflated row.
     */
    class ViewHolder {
        TextView valueText;
        TextView merchantNameText;
        TextView programmeText;
    }

    /**
     * Replaces all three inputs together but does not call notifyDataSetChanged, so the caller
     * must refresh the list before visible rows change.
     */
    public void setData(
            List<PerformanceOverTimeMerchant> affiliateList, int id, String dayEvent) {
        mPerformanceOverTimeAffiliateList = affiliateList;
        mID = id;
        this.dayEvent = dayEvent;
    }
}
