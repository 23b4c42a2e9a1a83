/*
 * Feeds a list view with breakdown rows taken either from a merchant product list or from an
 * affiliate list, and the tab position decides which of the two lists getCount, getItem and
 * getView read. setData and setAffiliateData store a list together with a click position and a tab
 * position, then sort that list in place, largest first, by the metric the click position selects.
 * getView reuses row views through a holder and writes four things into each row: the name, a
 * current value, a comparison value for the same metric, and a colored Diff/Percent text built as
 * HTML. The click position and tab position are shared fields, so the last setter called decides
 * the metric and the list for every row.
 */
package com.soltadex.merchantdashboard.view.adapter;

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

import com.soltadex.merchantdashboard.model.AffiliateBreakdownModel;
import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.utility.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps both data sets at the same time. Neither setter clears the other list, so a later call
 * with a different tab position can bring back the earlier list in the order it was last sorted.
 */
public class MerchantProductBreakDownAdapter extends BaseAdapter {
	/**
	 * Tag for the error that getView logs when binding a row fails.
	 */
	private final String LOG_TAG = "MerchantProductBreak";
	/**
	 * Caches the four text views of one inflated row. The holder is stored as the row view's tag,
	 * so a recycled row is bound without calling findViewById again.
	 */
	class ViewHolder {
		/**
		 * breakdownTo receives the previous value (products) or the P2 value (affiliates).
		 * breakdownFrom receives the current value or the P1 value.
		 */
		TextView breakdownTo;
		TextView breakdownFrom;
		/**
		 * difference receives the colored HTML text made from the Diff and Percent values.
		 */
		TextView difference;
		TextView merchantName;

	}

	/**
	 * Used here only as the Context for resolving the odd-row background color.
	 */
	private Activity mActivity;
	/**
	 * Taken once in the constructor and reused for every new row view.
	 */
	private LayoutInflater mInflater;
	/**
	 * Holds the same object the caller passed in, and it is sorted in place, so the caller's own
	 * list is reordered as well.
	 */
	private List<MerchantProductBreakDownModel> mMerchantProductBreakDownModelList;
	/**
	 * Also sorted in place, but only by setAffiliateData.
	 */
	private List<AffiliateBreakdownModel> mAffiliateBreakdownModelList;
	/**
	 * Index of the selected metric. It is the sort column (0 to 6 for products, 0 to 7 for
	 * affiliates) and also picks which metric getView shows.
	 */
	private int mClickPosition=0;
	/**
	 * 0 selects the product list. Any other value selects the affiliate list.
	 */
	private int mTabPosition=0;

	public MerchantProductBreakDownAdapter(Activity activity) {
		// The system inflater service is looked up from the activity at construction, so the
		// adapter must be built with a live activity.
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mActivity=activity;
	}
	/**
	 * Replaces the product list and sorts it at once by the given column. A null list makes
	 * Collections.sort throw. A metric text that does not parse makes the comparator throw out of
	 * this method. This method does not call notifyDataSetChanged.
	 */
	public void setData(List<MerchantProductBreakDownModel> list, int clickPosition,
						int tabPosition) {
		mMerchantProductBreakDownModelList = list;
		mClickPosition=clickPosition;
		mTabPosition=tabPosition;
		// The sort has to run after mClickPosition is stored, because the same value later decides
		// which metric each row displays.
		reOrderListInDescendingOrder(mClickPosition);
	}
	/**
	 * Same steps as setData, but for the affiliate list, and it overwrites the same click and tab
	 * fields.
	 */
	public void setAffiliateData(List<AffiliateBreakdownModel> list, int clickPosition,
						int tabPosition) {
		mAffiliateBreakdownModelList = list;
		mClickPosition=clickPosition;
		mTabPosition=tabPosition;
		reOrderListInDescendingOrderAffiliate(mClickPosition);
	}

	/**
	 * Sorts the product list by one metric, largest first. The comparator returns 1 when the left
	 * value is larger, and reverseOrder flips that result. Example with clicks 3, 10 and 7:
	 * ascending order would be 3, 7, 10; reversed it becomes 10, 7, 3. The int columns use
	 * Integer.parseInt, so text like 7.5 throws there. The float columns accept decimals.
	 */
	private void reOrderListInDescendingOrder(final int sortColumn) {

		Collections.sort(mMerchantProductBreakDownModelList, Collections.reverseOrder(new Comparator<MerchantProductBreakDownModel>() {
			@Override
			public int compare(MerchantProductBreakDownModel merchantProductBreakDownModel, MerchantProductBreakDownModel t1) {

				// A column outside 0 to 6 reaches the final return 0 for every pair.
				// Collections.sort is stable, so the list then keeps its current order.
				switch (sortColumn) {
					// Each branch compares explicitly and returns 0, 1 or -1. Subtracting two ints
					// could overflow and flip the sign for very large values; this form cannot.
					case 0:
						int leftClicks = Integer.parseInt(merchantProductBreakDownModel.get_Clicks());
						int rightClicks = Integer.parseInt(t1.get_Clicks());
						if (leftClicks == rightClicks) {
							return 0;
						} else if (leftClicks > rightClicks) {
							return 1;
						} else {
							return -1;
						}
					// Unique visitors are parsed as float, so decimal text sorts correctly here,
					// while the clicks column needs whole-number text.
					case 1:
						float leftVisitors = Float.parseFloat(merchantProductBreakDownModel.get_UniqueVisitors());
						float rightVisitors = Float.parseFloat(t1.get_UniqueVisitors());
						if (leftVisitors == rightVisitors) {
							return 0;
						} else if (leftVisitors > rightVisitors) {
							return 1;
						} else {
							return -1;
						}
					// Total and validated transactions are parsed as int, like clicks. Blank or
					// decimal text throws NumberFormatException.
					case 2:
						int leftTotalTraction = Integer.parseInt(merchantProductBreakDownModel.get_TotalTransaction());
						int rightTotalTraction = Integer.parseInt(t1.get_TotalTransaction());
						if (leftTotalTraction == rightTotalTraction) {
							return 0;
						} else if (leftTotalTraction > rightTotalTraction) {
							return 1;
						} else {
							return -1;
						}
					case 3:
						int leftValidatedTransaction = Integer.parseInt(merchantProductBreakDownModel.get_ValidatedTransaction());
						int rightValidatedTransaction = Integer.parseInt(t1.get_ValidatedTransaction());
						if (leftValidatedTransaction == rightValidatedTransaction) {
							return 0;
						} else if (leftValidatedTransaction > rightValidatedTransaction) {
							return 1;
						} else {
							return -1;
						}
					// Columns 4 to 6 are parsed as float. With ==, two texts such as 1.0 and 1
					// compare as equal.
					case 4:
						float leftCC = Float.parseFloat(merchantProductBreakDownModel.get_CC());
						float rightCC = Float.parseFloat(t1.get_CC());
						if (leftCC == rightCC) {
							return 0;
						} else if (leftCC > rightCC) {
							return 1;
						} else {
							return -1;
						}
					case 5:
						float leftPC = Float.parseFloat(merchantProductBreakDownModel.get_PC());
						float rightPC = Float.parseFloat(t1.get_PC());
						if (leftPC == rightPC) {
							return 0;
						} else if (leftPC > rightPC) {
							return 1;
						} else {
							return -1;
						}
					case 6:
						float leftCTM = Float.parseFloat(merchantProductBreakDownModel.get_CTM());
						float rightCTM = Float.parseFloat(t1.get_CTM());
						if (leftCTM == rightCTM) {
							return 0;
						} else if (leftCTM > rightCTM) {
							return 1;
						} else {
							return -1;
						}
				}
				return 0;
			}

		}));
	}

	/**
	 * Applies the same largest-first ordering to the affiliate list, but always reads the P1 value
	 * of each affiliate and accepts columns 0 to 7.
	 */
	private void reOrderListInDescendingOrderAffiliate(final int sortColumn) {

		Collections.sort(mAffiliateBreakdownModelList, Collections.reverseOrder(new Comparator<AffiliateBreakdownModel>() {
			@Override
			public int compare(AffiliateBreakdownModel affiliateBreakdownModel, AffiliateBreakdownModel t1) {

				// Any column outside 0 to 7 returns 0 for every pair, which leaves the list in its
				// existing order.
				switch (sortColumn) {
					case 0:
						int leftClicks = Integer.parseInt(affiliateBreakdownModel.get_P1_Clicks());
						int rightClicks = Integer.parseInt(t1.get_P1_Clicks());
						if (leftClicks == rightClicks) {
							return 0;
						} else if (leftClicks > rightClicks) {
							return 1;
						} else {
							return -1;
						}
					case 1:
						float leftVisitors = Float.parseFloat(affiliateBreakdownModel.get_P1_UniqueVisitors());
						float rightVisitors = Float.parseFloat(t1.get_P1_UniqueVisitors());
						if (leftVisitors == rightVisitors) {
							return 0;
						} else if (leftVisitors > rightVisitors) {
							return 1;
						} else {
							return -1;
						}
					case 2:
						int leftTotalTraction = Integer.parseInt(affiliateBreakdownModel.get_P1_TotalTransaction());
						int rightTotalTraction = Integer.parseInt(t1.get_P1_TotalTransaction());
						if (leftTotalTraction == rightTotalTraction) {
							return 0;
						} else if (leftTotalTraction > rightTotalTraction) {
							return 1;
						} else {
							return -1;
						}
					case 3:
						int leftValidatedTransaction = Integer.parseInt(affiliateBreakdownModel.get_P1_ValidatedTransaction());
						int rightValidatedTransaction = Integer.parseInt(t1.get_P1_ValidatedTransaction());
						if (leftValidatedTransaction == rightValidatedTransaction) {
							return 0;
						} else if (leftValidatedTransaction > rightValidatedTransaction) {
							return 1;
						} else {
							return -1;
						}
					case 4:
						float leftCC = Float.parseFloat(affiliateBreakdownModel.get_P1_CC());
						float rightCC = Float.parseFloat(t1.get_P1_CC());
						if (leftCC == rightCC) {
							return 0;
						} else if (leftCC > rightCC) {
							return 1;
						} else {
							return -1;
						}
					case 5:
						float leftPC = Float.parseFloat(affiliateBreakdownModel.get_P1_PC());
						float rightPC = Float.parseFloat(t1.get_P1_PC());
						if (leftPC == rightPC) {
							return 0;
						} else if (leftPC > rightPC) {
							return 1;
						} else {
							return -1;
						}
					case 6:
						float leftCTM = Float.parseFloat(affiliateBreakdownModel.get_P1_CTM());
						float rightCTM = Float.parseFloat(t1.get_P1_CTM());
						if (leftCTM == rightCTM) {
							return 0;
						} else if (leftCTM > rightCTM) {
							return 1;
						} else {
							return -1;
						}
					// Column 7 orders by the same P1 CTM value as column 6.
					case 7:
						float leftCTMA = Float.parseFloat(affiliateBreakdownModel.get_P1_CTM());
						float rightCTMA = Float.parseFloat(t1.get_P1_CTM());
						if (leftCTMA == rightCTMA) {
							return 0;
						} else if (leftCTMA > rightCTMA) {
							return 1;
						} else {
							return -1;
						}
				}
				return 0;
			}

		}));
	}
	/**
	 * Returns the size of the list that the tab position selects, not the list passed most
	 * recently. An unset or null list counts as 0 rows.
	 */
	@Override
	public int getCount() {
		if(mTabPosition==0){
			return mMerchantProductBreakDownModelList == null ? 0 : mMerchantProductBreakDownModelList.size();
		}
		else{
			return mAffiliateBreakdownModelList == null ? 0 : mAffiliateBreakdownModelList.size();
		}

	}

	/**
	 * Any exception is swallowed and null is returned, for example a null list or a position past
	 * the end of the list.
	 */
	@Override
	public Object getItem(int position) {
		try {
			if(mTabPosition==0){
				return mMerchantProductBreakDownModelList.get(position);
			}else{
				return mAffiliateBreakdownModelList.get(position);
			}

		} catch (Exception e) {
		}
		return null;

	}

	/**
	 * The id is just the position. Ids therefore follow the current sorted order, not a particular
	 * item.
	 */
	@Override
	public long getItemId(int position) {
		return position;

	}

	/**
	 * Binds one row. It reuses or inflates the view, writes the values for the selected metric
	 * from the selected list, and then colors the background by position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder mViewHolder;

		// Inflating with a null parent means layout parameters declared on the row's root element
		// are not applied. Setting the tag before the holder fields are filled is fine, because
		// the tag and the local variable are the same object.
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.row_affliate_dashboard_product_breakdown, null);
			convertView.setTag(mViewHolder);

			mViewHolder.merchantName = (TextView) convertView.findViewById(R.id.txtv_merchant_name);
			mViewHolder.breakdownTo = (TextView) convertView.findViewById(R.id.txtv_brakdown_to);
			mViewHolder.breakdownFrom = (TextView) convertView.findViewById(R.id.txtv_breakdown_from);
			mViewHolder.difference = (TextView) convertView.findViewById(R.id.txtv_diffrence);

		} else {
			// A recycled view always carries the holder set when it was first inflated here.
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// Every binding step below is inside this try. A failure leaves the row partly filled and
		// also skips the background coloring at the end.
		try {
			if(mTabPosition==0){
				MerchantProductBreakDownModel merchantProductBreakDownModel = mMerchantProductBreakDownModelList.get(position);
				mViewHolder.merchantName.setText(merchantProductBreakDownModel.get_ProductName());
				// Shows the same metric the list was sorted by. A click position outside 0 to 6
				// sets only the name and leaves the other three views holding whatever they had
				// before.
				switch (mClickPosition){
					case 0:
						float weeklyClicks = 0.0f;
						float monthlyClicks = 0.0f;
						// From gets the current value and To gets the previous one. Appending an
						// empty string turns the value into text; a null value would appear as the
						// word null.
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_Clicks()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_Clicks()+"");
						// Diff goes into the variable named monthly and Percent into the one named
						// weekly. Starting from 0.0f and adding one parsed value leaves just that
						// value. Text that is not a number throws NumberFormatException, which the
						// catch below logs.
						monthlyClicks += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_Clicks());
						weeklyClicks += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_Clicks());
						// Both numbers pass through the two helpers to produce their display text.
						// The raw floats stay untouched and are still used later to choose the
						// color.
						String weeklyClicksRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyClicks));
						weeklyClicksRoundOFF=Util.getWholeValue(weeklyClicksRoundOFF);
						String monthlyClicksRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyClicks));
						monthlyClicksRoundOFF=Util.getWholeValue(monthlyClicksRoundOFF);
						// A plus sign is prefixed unless the text is exactly 0 or already contains
						// a minus. Examples: 12 becomes +12, -4 stays -4, 0 stays 0. Text such as
						// 0.0 is not equal to 0 and would get a plus.
						if(!weeklyClicksRoundOFF.equals("0")&&!weeklyClicksRoundOFF.contains("-")){
							weeklyClicksRoundOFF="+"+weeklyClicksRoundOFF;
						}
						if(!monthlyClicksRoundOFF.equals("0")&&!monthlyClicksRoundOFF.contains("-")){
							monthlyClicksRoundOFF="+"+monthlyClicksRoundOFF;
						}
						// The color comes from the unrounded Percent value: zero or above shows
						// green, below zero shows red. The Diff part is always grey and the slash
						// dark. Example: Diff 5 and Percent -12.5, if the helpers return 5 and
						// -12.5, give grey +5, a slash, and red -12.5. A NaN Percent matches
						// neither branch, so the difference text is not set.
						if (weeklyClicks>=0.0f) {
							// Html.fromHtml turns the nested font tags into colored spans on the
							// TextView.
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyClicksRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyClicksRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyClicks<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyClicksRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyClicksRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}

						break;
					// Same steps as case 0, using the unique visitor values and their Diff and
					// Percent fields.
					case 1:
						float weeklyVisitors = 0.0f;
						float monthlyVisitors = 0.0f;
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_UniqueVisitors()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_UniqueVisitors()+"");
						monthlyVisitors += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_UniqueVisitors());
						weeklyVisitors += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_UniqueVisitors());
						String weeklyVisitorsRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyVisitors));
						weeklyVisitorsRoundOFF=Util.getWholeValue(weeklyVisitorsRoundOFF);
						String monthlyVisitorsRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyVisitors));
						monthlyVisitorsRoundOFF=Util.getWholeValue(monthlyVisitorsRoundOFF);
						if(!weeklyVisitorsRoundOFF.equals("0")&&!weeklyVisitorsRoundOFF.contains("-")){
							weeklyVisitorsRoundOFF="+"+weeklyVisitorsRoundOFF;
						}
						if(!monthlyVisitorsRoundOFF.equals("0")&&!monthlyVisitorsRoundOFF.contains("-")){
							monthlyVisitorsRoundOFF="+"+monthlyVisitorsRoundOFF;
						}
						if (weeklyVisitors>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyVisitorsRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyVisitorsRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyVisitors<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyVisitorsRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyVisitorsRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// Same steps as case 0, using total transactions.
					case 2:
						float weeklyTransaction = 0.0f;
						float monthlyTransaction = 0.0f;
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_TotalTransaction()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_TotalTransaction()+"");
						monthlyTransaction += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_TotalTransaction());
						weeklyTransaction += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_TotalTransaction());
						String weeklyTransactionRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyTransaction));
						weeklyTransactionRoundOFF=Util.getWholeValue(weeklyTransactionRoundOFF);
						String monthlyTransactionRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyTransaction));
						monthlyTransactionRoundOFF=Util.getWholeValue(monthlyTransactionRoundOFF);
						if(!weeklyTransactionRoundOFF.equals("0")&&!weeklyTransactionRoundOFF.contains("-")){
							weeklyTransactionRoundOFF="+"+weeklyTransactionRoundOFF;
						}
						if(!monthlyTransactionRoundOFF.equals("0")&&!monthlyTransactionRoundOFF.contains("-")){
							monthlyTransactionRoundOFF="+"+monthlyTransactionRoundOFF;
						}
						if (weeklyTransaction>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyTransactionRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyTransactionRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyTransaction<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyTransactionRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyTransactionRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// Same steps as case 0, using validated transactions.
					case 3:
						float weeklyValidatedTransaction = 0.0f;
						float monthlyValidatedTransaction = 0.0f;
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_ValidatedTransaction()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_ValidatedTransaction()+"");
						monthlyValidatedTransaction += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_ValidatedTransaction());
						weeklyValidatedTransaction += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_ValidatedTransaction());
						String weeklyValidatedRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyValidatedTransaction));
						weeklyValidatedRoundOFF=Util.getWholeValue(weeklyValidatedRoundOFF);
						String monthlyValidatedRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyValidatedTransaction));
						monthlyValidatedRoundOFF=Util.getWholeValue(monthlyValidatedRoundOFF);
						if(!weeklyValidatedRoundOFF.equals("0")&&!weeklyValidatedRoundOFF.contains("-")){
							weeklyValidatedRoundOFF="+"+weeklyValidatedRoundOFF;
						}
						if(!monthlyValidatedRoundOFF.equals("0")&&!monthlyValidatedRoundOFF.contains("-")){
							monthlyValidatedRoundOFF="+"+monthlyValidatedRoundOFF;
						}
						if (weeklyValidatedTransaction>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyValidatedRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyValidatedRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyValidatedTransaction<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyValidatedRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyValidatedRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// CC and PC texts skip Util.getWholeValue. Only the rounding helper shapes
					// their text, unlike the other metrics. The plus sign and color rules still
					// apply.
					case 4:
						float weeklyCC = 0.0f;
						float monthlyCC = 0.0f;
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_CC()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_CC()+"");
						monthlyCC += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_CC());
						weeklyCC += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_CC());
						String weeklyCCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyCC));
						String monthlyCCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyCC));
						if (!weeklyCCRoundOFF.equals("0")&&!weeklyCCRoundOFF.contains("-")){
							weeklyCCRoundOFF="+"+weeklyCCRoundOFF;
						}

						if (!monthlyCCRoundOFF.equals("0")&&!monthlyCCRoundOFF.contains("-")){
							monthlyCCRoundOFF="+"+monthlyCCRoundOFF;
						}
						if (weeklyCC>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyCCRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyCCRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyCC<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyCCRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyCCRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// Same handling as CC, applied to the PC values.
					case 5:

						float weeklyPC = 0.0f;
						float monthlyPC = 0.0f;
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_PC()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_PC()+"");
						monthlyPC += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_PC());
						weeklyPC += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_PC());
						String weeklyPCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyPC));
						String monthlyPCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyPC));
						if(!weeklyPCRoundOFF.equals("0")&&!weeklyPCRoundOFF.contains("-")){
							weeklyPCRoundOFF="+"+weeklyPCRoundOFF;
						}
						if(!monthlyPCRoundOFF.equals("0")&&!monthlyPCRoundOFF.contains("-")){
							monthlyPCRoundOFF="+"+monthlyPCRoundOFF;
						}
						if (weeklyPC>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyPCRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyPCRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyPC<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyPCRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyPCRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// CTM follows the full pattern of case 0, including Util.getWholeValue.
					case 6:
						float weeklyCTM = 0.0f;
						float monthlyCTM = 0.0f;
						mViewHolder.breakdownFrom.setText(mMerchantProductBreakDownModelList.get(position).get_CTM()+"");
						mViewHolder.breakdownTo.setText(mMerchantProductBreakDownModelList.get(position).get_Previous_CTM()+"");
						monthlyCTM += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Diff_CTM());
						weeklyCTM += Float.parseFloat(mMerchantProductBreakDownModelList.get(position).get_Percent_CTM());
						String weeklyCTMRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyCTM));
						weeklyCTMRoundOFF=Util.getWholeValue(weeklyCTMRoundOFF);
						String monthlyCTMRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyCTM));
						monthlyCTMRoundOFF=Util.getWholeValue(monthlyCTMRoundOFF);
						if(!weeklyCTMRoundOFF.equals("0")&&!weeklyCTMRoundOFF.contains("-")){
							weeklyCTMRoundOFF="+"+weeklyCTMRoundOFF;
						}
						if(!monthlyCTMRoundOFF.equals("0")&&!monthlyCTMRoundOFF.contains("-")){
							monthlyCTMRoundOFF="+"+monthlyCTMRoundOFF;
						}
						if (weeklyCTM>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyCTMRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyCTMRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyCTM<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyCTMRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyCTMRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
				}
			}else{
				// Affiliate rows show the affiliate name and compare P1 against P2, instead of
				// current against previous.
				AffiliateBreakdownModel affiliateBreakdownModel = mAffiliateBreakdownModelList.get(position);
				mViewHolder.merchantName.setText(affiliateBreakdownModel.get_AffiliateName());
				// Clicks are written before the switch. A click position with no case below, such
				// as 7, which the affiliate sort accepts, still shows the P1 and P2 clicks, but
				// the difference view is not set for it.
				mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_Clicks()+"");
				mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_Clicks()+"");

				switch (mClickPosition){
					case 0:
						float weeklyClicks = 0.0f;
						float monthlyClicks = 0.0f;
						// Case 0 writes the same clicks again, then builds the difference text
						// exactly as the product branch does.
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_Clicks()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_Clicks()+"");
						monthlyClicks += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_Clicks());
						weeklyClicks += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_Clicks());
						String weeklyClicksRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyClicks));
						weeklyClicksRoundOFF=Util.getWholeValue(weeklyClicksRoundOFF);
						String monthlyClicksRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyClicks));
						monthlyClicksRoundOFF=Util.getWholeValue(monthlyClicksRoundOFF);
						if(!weeklyClicksRoundOFF.equals("0")&&!weeklyClicksRoundOFF.contains("-")){
							weeklyClicksRoundOFF="+"+weeklyClicksRoundOFF;
						}
						if(!monthlyClicksRoundOFF.equals("0")&&!monthlyClicksRoundOFF.contains("-")){
							monthlyClicksRoundOFF="+"+monthlyClicksRoundOFF;
						}
						if (weeklyClicks>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyClicksRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyClicksRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyClicks<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyClicksRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyClicksRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// The remaining cases repeat the product branch for each metric, reading P1
					// and P2 values and the affiliate's Diff and Percent fields.
					case 1:
						float weeklyVisitors = 0.0f;
						float monthlyVisitors = 0.0f;
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_UniqueVisitors()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_UniqueVisitors()+"");
						monthlyVisitors += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_UniqueVisitors());
						weeklyVisitors += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_UniqueVisitors());
						String weeklyVisitorsRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyVisitors));
						weeklyVisitorsRoundOFF=Util.getWholeValue(weeklyVisitorsRoundOFF);
						String monthlyVisitorsRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyVisitors));
						monthlyVisitorsRoundOFF=Util.getWholeValue(monthlyVisitorsRoundOFF);
						if(!weeklyVisitorsRoundOFF.equals("0")&&!weeklyVisitorsRoundOFF.contains("-")){
							weeklyVisitorsRoundOFF="+"+weeklyVisitorsRoundOFF;
						}
						if(!monthlyVisitorsRoundOFF.equals("0")&&!monthlyVisitorsRoundOFF.contains("-")){
							monthlyVisitorsRoundOFF="+"+monthlyVisitorsRoundOFF;
						}
						if (weeklyVisitors>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyVisitorsRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyVisitorsRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyVisitors<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyVisitorsRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyVisitorsRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					case 2:
						float weeklyTransaction = 0.0f;
						float monthlyTransaction = 0.0f;
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_TotalTransaction()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_TotalTransaction()+"");
						monthlyTransaction += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_TotalTransaction());
						weeklyTransaction += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_TotalTransaction());
						String weeklyTransactionRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyTransaction));
						weeklyTransactionRoundOFF=Util.getWholeValue(weeklyTransactionRoundOFF);
						String monthlyTransactionRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyTransaction));
						monthlyTransactionRoundOFF=Util.getWholeValue(monthlyTransactionRoundOFF);
						if(!weeklyTransactionRoundOFF.equals("0")&&!weeklyTransactionRoundOFF.contains("-")){
							weeklyTransactionRoundOFF="+"+weeklyTransactionRoundOFF;
						}
						if(!monthlyTransactionRoundOFF.equals("0")&&!monthlyTransactionRoundOFF.contains("-")){
							monthlyTransactionRoundOFF="+"+monthlyTransactionRoundOFF;
						}
						if (weeklyTransaction>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyTransactionRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyTransactionRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyTransaction<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyTransactionRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyTransactionRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					case 3:
						float weeklyValidatedTransaction = 0.0f;
						float monthlyValidatedTransaction = 0.0f;
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_ValidatedTransaction()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_ValidatedTransaction()+"");
						monthlyValidatedTransaction += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_ValidatedTransaction());
						weeklyValidatedTransaction += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_ValidatedTransaction());
						String weeklyValidatedRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyValidatedTransaction));
						weeklyValidatedRoundOFF=Util.getWholeValue(weeklyValidatedRoundOFF);
						String monthlyValidatedRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyValidatedTransaction));
						monthlyValidatedRoundOFF=Util.getWholeValue(monthlyValidatedRoundOFF);
						if(!weeklyValidatedRoundOFF.equals("0")&&!weeklyValidatedRoundOFF.contains("-")){
							weeklyValidatedRoundOFF="+"+weeklyValidatedRoundOFF;
						}
						if(!monthlyValidatedRoundOFF.equals("0")&&!monthlyValidatedRoundOFF.contains("-")){
							monthlyValidatedRoundOFF="+"+monthlyValidatedRoundOFF;
						}
						if (weeklyValidatedTransaction>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyValidatedRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyValidatedRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyValidatedTransaction<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyValidatedRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyValidatedRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					// As in the product branch, CC and PC skip Util.getWholeValue.
					case 4:
						float weeklyCC = 0.0f;
						float monthlyCC = 0.0f;
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_CC()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_CC()+"");
						monthlyCC += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_CC());
						weeklyCC += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_CC());
						String weeklyCCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyCC));
						String monthlyCCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyCC));
						if (!weeklyCCRoundOFF.equals("0")&&!weeklyCCRoundOFF.contains("-")){
							weeklyCCRoundOFF="+"+weeklyCCRoundOFF;
						}

						if (!monthlyCCRoundOFF.equals("0")&&!monthlyCCRoundOFF.contains("-")){
							monthlyCCRoundOFF="+"+monthlyCCRoundOFF;
						}
						if (weeklyCC>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyCCRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyCCRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyCC<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyCCRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyCCRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					case 5:

						float weeklyPC = 0.0f;
						float monthlyPC = 0.0f;
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_PC()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_PC()+"");
						monthlyPC += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_PC());
						weeklyPC += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_PC());
						String weeklyPCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyPC));
						String monthlyPCRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyPC));
						if(!weeklyPCRoundOFF.equals("0")&&!weeklyPCRoundOFF.contains("-")){
							weeklyPCRoundOFF="+"+weeklyPCRoundOFF;
						}
						if(!monthlyPCRoundOFF.equals("0")&&!monthlyPCRoundOFF.contains("-")){
							monthlyPCRoundOFF="+"+monthlyPCRoundOFF;
						}
						if (weeklyPC>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyPCRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyPCRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyPC<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyPCRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyPCRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
					case 6:
						float weeklyCTM = 0.0f;
						float monthlyCTM = 0.0f;
						mViewHolder.breakdownFrom.setText(mAffiliateBreakdownModelList.get(position).get_P1_CTM()+"");
						mViewHolder.breakdownTo.setText(mAffiliateBreakdownModelList.get(position).get_P2_CTM()+"");
						monthlyCTM += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Diff_CTM());
						weeklyCTM += Float.parseFloat(mAffiliateBreakdownModelList.get(position).get_Percent_CTM());
						String weeklyCTMRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(weeklyCTM));
						weeklyCTMRoundOFF=Util.getWholeValue(weeklyCTMRoundOFF);
						String monthlyCTMRoundOFF=AdminBaseActivity.roundOffDecimalSeparatedValues(String.valueOf(monthlyCTM));
						monthlyCTMRoundOFF=Util.getWholeValue(monthlyCTMRoundOFF);
						if(!weeklyCTMRoundOFF.equals("0")&&!weeklyCTMRoundOFF.contains("-")){
							weeklyCTMRoundOFF="+"+weeklyCTMRoundOFF;
						}
						if(!monthlyCTMRoundOFF.equals("0")&&!monthlyCTMRoundOFF.contains("-")){
							monthlyCTMRoundOFF="+"+monthlyCTMRoundOFF;
						}
						if (weeklyCTM>=0.0f) {
							final String mill_hit = "<font color=#A4A4A4>"+ monthlyCTMRoundOFF+"<font color=#151515>"+"/"+"</font>"+"</font>"+"<font color=#07C320>"+ weeklyCTMRoundOFF+"</font>";
							mViewHolder.difference.setText(Html.fromHtml(mill_hit));
						}else if (weeklyCTM<0.0f) {
							final String sec_prepare = "<font color=#A4A4A4>"+ monthlyCTMRoundOFF + "<font color=#151515>" + "/" + "</font>" + "</font>" + "<font color=#FE2E2E>" + weeklyCTMRoundOFF + "</font>";
							mViewHolder.difference.setText(Html.fromHtml(sec_prepare));
						}
						break;
				}
			}

			// Alternates row backgrounds by position: even rows are white, odd rows use the list
			// item color resource. Both branches set a color, so a recycled row that gets this far
			// never keeps its old background.
			if (position % 2 == 0) {
				convertView.setBackgroundColor(Color.WHITE);
			} else {
				convertView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_background_list_item));
			}

		} catch (Exception e) {
			// Logs the failure with the row position. The view is still returned below, so the
			// list keeps drawing its other rows.
			Log.e(LOG_TAG, "getView(" + position + ")", e);
		}

		// Returns the recycled or newly inflated view, even when binding failed.
		return convertView;

	}

}
