/*
 * Feeds a ListView with one row per GetAffiliatePerformanceMerchant, showing the affiliate name
 * and one metric chosen by a display index. The caller supplies the list and the index together
 * through setData, and getCount and getView read them afterwards; the index picks which getter
 * fills the value column. Values are formatted by the hosting AdminBaseActivity, and rows are
 * striped by position.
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
import com.soltadex.omgcampaign.model.GetAffiliatePerformanceMerchant;
import com.soltadex.omgcampaign.view.AdminBaseActivity;

import java.text.DecimalFormat;
import java.util.List;

public class MerchantProgrammesListAdapter extends BaseAdapter {

    private final String LOG_TAG = MerchantProgrammesListAdapter.class.getSimpleName();

    /**
     * Null until setData runs, which getCount turns into an empty list.
     */
    private List<GetAffiliatePerformanceMerchant> mProgrammeList;
    private LayoutInflater mInflater;
    private Activity mActivity;

    /**
     * Metric index from setData; getView handles 0 through 9 and leaves the value text untouched
     * for any other number.
     */
    int displayType;

    public MerchantProgrammesListAdapter(Activity activity) {
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // With no list yet, the adapter reports zero rows, so getView is not asked for any.
        if (mProgrammeList == null) {
            return 0;
        }
        return mProgrammeList.size();
    }

    @Override
    public Object getItem(int pos) {
        // An out-of-range position or a missing list gives null instead of an exception.
        try {
            return mProgrammeList.get(pos);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        View vi = view;
        // A new row has its layout inflated and its two TextViews cached in a ViewHolder tag, and
        // a recycled row reuses that holder.
        if (view == null) {
            viewHolder = new ViewHolder();

            vi = mInflater.inflate(R.layout.item_list_view_dashboard_activity, null);
            vi.setTag(viewHolder);
            viewHolder.programmeText = (TextView) vi.findViewById(R.id.txtv_item_programme);
            viewHolder.valueText = (TextView) vi.findViewById(R.id.txtv_item_value);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Any exception while the row is filled is dropped by the empty catch below, and the row
        // is returned as it stood.
        try {
            GetAffiliatePerformanceMerchant performanceMerchant = mProgrammeList.get(pos);

            // The merchant name view is not in the holder, so it is looked up and hidden on every
            // call; GONE also removes its space from the layout.
            vi.findViewById(R.id.txtv_item_merchant_name).setVisibility(View.GONE);

            // The programme column carries the affiliate name of the current item.
            viewHolder.programmeText.setText(performanceMerchant.get_AffiliateName());

            String value = "0";
            // Each case reads one metric; null shows 0, and any other value goes through
            // roundOffValues, which needs mActivity to be an AdminBaseActivity. Case 4 reads
            // get_ValidatedTransaction, the singular getter on this model. For example,
            // displayType 1 shows the formatted get_CLICKS.
            switch (displayType) {
                case 0:
                    if (performanceMerchant.get_Impressions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_Impressions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 1:
                    if (performanceMerchant.get_CLICKS() != null){
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_CLICKS());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 2:
                    if (performanceMerchant.get_UniqueVisitor() != null){
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_UniqueVisitor());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 3:
                    if (performanceMerchant.get_TotalTransactions() != null){
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_TotalTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 4:
                    if (performanceMerchant.get_ValidatedTransaction() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_ValidatedTransaction());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 5:
                    if (performanceMerchant.get_PendingTransactions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_PendingTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 6:
                    if (performanceMerchant.get_RejectedTransactions() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_RejectedTransactions());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 7:
                    if (performanceMerchant.get_TotalCommisionEarnd() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_TotalCommisionEarnd());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 8:
                    if (performanceMerchant.get_TotalCommisonPending() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_TotalCommisonPending());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;
                case 9:
                    if (performanceMerchant.get_StandardCommisionPending() != null) {
                        value = ((AdminBaseActivity) mActivity).roundOffValues(performanceMerchant.get_StandardCommisionPending());
                        viewHolder.valueText.setText(value);
                    } else {
                        value = "0";
                        viewHolder.valueText.setText(value);
                    }
                    break;

            }

            // Even positions are white and odd positions take color_background_list_item; setting
            // a colour in both branches keeps recycled rows from carrying the wrong stripe.
            if (pos % 2 == 0) {
                vi.setBackgroundColor(Color.WHITE);
            } else {
                vi.setBackgroundColor(mActivity.getResources().getColor(R.color.color_background_list_item));
            }

        } catch (Exception ex) {

        }
        return vi;
    }

    private String numberWithCommas(String amount) {

        double d = Double.parseDouble(amount);
        DecimalFormat formatter;

        if (amount.contains(".")) {
            formatter = new DecimalFormat("#,##0.00");
        } else {
            formatter = new DecimalFormat("#,##0");
        }

        amount = formatter.format(d).toString();

        return amount;

    }

    /**
     * Caches the two TextViews that every getView call fills.
     */
    class ViewHolder {
        TextView valueText;
        TextView programmeText;
    }

    /**
     * Sets the list and the index together without notifying the ListView, so the caller has to
     * trigger a refresh before shown rows update.
     */
    public void setData(List<GetAffiliatePerformanceMerchant> ProgrammeList, int displayType) {
        mProgrammeList = ProgrammeList;
        this.displayType = displayType;
    }
}
