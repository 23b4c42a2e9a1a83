/*
 * Lists transactions for a chosen date range and opens a detail screen for a tapped row. The range
 * comes from a preset list (today, yesterday, this or last week, month or year) or from a picker
 * dialog. It is kept in shared preferences under keys suffixed with the first contact's id, so
 * each contact keeps its own range. makeRequest reads the filters from preferences, builds a query
 * string and asks TransactionsOverviewController for data type 16. updateUi2 receives the reply,
 * and loadData shows it ten rows at a time, adding ten more after an upward swipe.
 */
package com.soltadex.omgcampaign.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.controller.TransactionsOverviewController;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.TransactionOverviewModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.TransactionDetailActivity;
import com.soltadex.omgcampaign.view.adapter.TransactionOverviewAdapter;
import com.soltadex.omgcampaign.view.dialog.CommonDatePickerDialog;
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
 * Acts as its own click, touch and event handler: clicks open the range menu, touches drive
 * paging, and onEvent takes a picked range.
 */
public class TransactionOverview extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
		CommonEventHandler {
	/**
	 * Also sent as the screen name to Google Analytics in onCreateView.
	 */
	public static final String					TAG						= "TransactionOverview";
	private TextView							mTextViewTransactionsDate, mTextViewTransactionsProduct;
	private ListView							mListViewTransaction;
	private TextView							mTextViewNoData;
	private TransactionOverviewAdapter			mTransactionOverviewAdapter;

	private ProgressBar							footer_progressBar;

	/**
	 * Full result of the last request; the adapter only ever gets its first listSize rows.
	 */
	private ArrayList<TransactionOverviewModel>	mTransactionOverviewModelList;

	/**
	 * Read from the fragment arguments in onCreate; entry 0 supplies the contact id and agency id,
	 * so the list must not be empty.
	 */
	private List<GetContactsLoginDataModel>		mListContactLoginDataModel;

	/**
	 * Query values for getUrlForTransactionsOverview; apart from the two dates they are refilled
	 * by makeRequest before each request.
	 */
	private String								mAID					= "", mCountryCode = "", mAgencyId = "",
			mMID = "", mPID = "", mStartDate, mEndDate;

	/**
	 * "-1" is the status sent when no txn_status preference is stored.
	 */
	private String								mStatus					= "-1", mSearchEvent = "0";

	/**
	 * Bound to the main looper so the delayed paging runnable runs on the UI thread; its queue is
	 * cleared in onDestroyView.
	 */
	private Handler								mHandler				= new Handler(
																				Looper.getMainLooper());

	/**
	 * Number of rows currently shown; reset to 10 on each new request and result, and raised by 10
	 * for each paging swipe.
	 */
	private int									listSize				= 10;

	/**
	 * True only while more rows remain than are shown; onTouch loads the next page only when it is
	 * set.
	 */
	private boolean								hasUserScrolled			= false;

	/**
	 * Y position of the first move event of the current gesture, compared with the lift-off
	 * position to detect an upward swipe.
	 */
	float										touchStartY				= 0;

	/**
	 * Makes onTouch record touchStartY only once per gesture; ACTION_UP sets it back to true.
	 */
	boolean										firstTouchPending		= true;
	/**
	 * Built in onCreateView from R.array.date; its positions are the cases handled by
	 * showDateDialog.
	 */
	private ArrayAdapter<String>				mArrayAdapterDatePicker;

	/**
	 * Builds the query string from the current fields and the stored range; the dates are read
	 * back from preferences, not from mStartDate and mEndDate.
	 */
	private String getUrlForTransactionsOverview() {
		// Stays empty if encoding fails, so the request then goes out with an empty Pass value.
		String mPass = "";
		try {
			mPass = URLEncoder.encode(AdminBaseActivity
					.Encrypt(
							AppSharedPreference.getString("password", "",
									this.getActivity()), "ENCRYPTION_KEY").trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Stored dates have the form "dd MMM yyyy", so splitting on spaces gives day, month name
		// and year in slots 0, 1 and 2.
		String startData[] = AppSharedPreference.getString(
				"transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), "",
				this.getActivity()).split(" ");

		String endData[] = AppSharedPreference.getString(
				"transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), "",
				this.getActivity()).split(" ");

		// Drops the leading zero of the day, so "05" becomes "5".
		startData[0] = startData[0].startsWith("0") ? startData[0].replace("0", "") : startData[0];
		endData[0] = endData[0].startsWith("0") ? endData[0].replace("0", "") : endData[0];

		// Casts the host to AdminBaseActivity to turn the month name into a number.
		int month = ((AdminBaseActivity) getActivity())
				.getNumericValueOfMonth(startData[1]);

		int month1 = ((AdminBaseActivity) getActivity())
				.getNumericValueOfMonth(endData[1]);

		// Dates go out as day/month/year with the numeric month.
		String startDate = startData[0] + "/" + month + "/" + startData[2];

		String endDate = endData[0] + "/" + month1 + "/" + endData[2];

		// NumberOfRecords is sent empty, and the e-mail is URI-encoded separately from the
		// password.
		String url = "AID=" + mAID + "&CountryCode=" + mCountryCode + "&AgencyID=" + mAgencyId
				+ "&MID=" + mMID + "&PID=" + mPID + "&Status=" + mStatus + "&StartDate="
				+ startDate + "&EndDate=" + endDate + "&NumberOfRecords=&Email="
				+ Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()))
				+ "&Pass=" + mPass;

		return url;

	}

	/**
	 * Loads the contact's saved range; if either end is missing it uses today for both ends and
	 * stores that at once, so getUrlForTransactionsOverview always finds a range.
	 */
	private void initializeDate() {

		String startDate = AppSharedPreference
				.getString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), "",
						this.getActivity());
		String endDate = AppSharedPreference.getString(
				"transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), "",
				this.getActivity());

		// Both ends must be present; one stored value alone is ignored and replaced.
		if (!StringUtils.isNullOrEmpty(startDate) && !StringUtils.isNullOrEmpty(endDate)) {
			this.mStartDate = startDate;
			this.mEndDate = endDate;
		} else {

			Calendar mCal = Calendar.getInstance();

			mStartDate = DateTimeUtils.getFormattedDate(mCal, "dd MMM yyyy");
			mEndDate = DateTimeUtils.getFormattedDate(mCal, "dd MMM yyyy");

			AppSharedPreference.putString("transactions_overview_start_date"
					+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
					this.getActivity());
			AppSharedPreference.putString("transactions_overview_end_date"
					+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
					this.getActivity());

		}

	}

	/**
	 * Applies the date range chosen in the date list and reloads the transactions.
	 * @param position
	 */
	private void showDateDialog(int position) {
		// Each case sets both range ends, shows them, stores them under the contact's keys and
		// asks for data; only case 8 instead opens a picker.
		Calendar mCal = Calendar.getInstance();
		// Only assigned again in case 1; the value set here is never shown.
		String currentDate = DateTimeUtils.getFormattedDate(mCal, "EEEE, dd MMM yyyy");

		switch (position) {

			// Today only: start and end are the same day.
			case 0:

				mStartDate = DateTimeUtils.getFormattedDate(mCal, "dd MMM yyyy");
				mEndDate = DateTimeUtils.getFormattedDate(mCal, "dd MMM yyyy");

				mTextViewTransactionsDate.setText(DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy")
						+ " - "
						+ DateTimeUtils.getFormattedDate(mCal, "dd MMM yyyy"));

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				// makeRequest checks the network again, so offline the toast is shown by this
				// branch alone.
				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}
				break;

			case 1:

				// Yesterday: day, month and year are zero-padded into yyyy-MM-dd, parsed with
				// parseExtendedDate and formatted back as "dd MMM yyyy"; for example day 7 of
				// month 3 gives "-03-07".
				mCal.add(Calendar.DAY_OF_MONTH, -1);
				int date = mCal.get(Calendar.DAY_OF_MONTH);
				String mDate = ((date <= 9 ? "0" : "") + date);

				int mMonth = mCal.get(Calendar.MONTH);
				String cMonth = ((mMonth + 1) <= 9 ? "0" : "") + (mMonth + 1);
				String cYear = mCal.get(Calendar.YEAR) + "";

				currentDate = DateTimeUtils
						.getFormattedDate(DateTimeUtils.parseExtendedDate(cYear + "-" + cMonth
								+ "-" + mDate), "dd MMM yyyy");

				mTextViewTransactionsDate.setText(currentDate + " - " + currentDate);

				mStartDate = currentDate;
				mEndDate = currentDate;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}
				break;

			case 2:
				// This week: the end is today, taken before the calendar is moved back.
				String mDateEnd = DateTimeUtils
						.getFormattedDate(mCal, "dd MMM yyyy");

				// Steps back to Monday; Calendar numbers Sunday as 1, so Wednesday (4) gives
				// (4+5)%7 = 2 days back, Monday gives 0 and Sunday gives 6.
				mCal.add(Calendar.DAY_OF_MONTH, -((mCal.get(Calendar.DAY_OF_WEEK) + 5) % 7));

				String mStartWeekDate = DateTimeUtils
						.getFormattedDate(mCal, "dd MMM yyyy");

				mTextViewTransactionsDate.setText(mStartWeekDate + " - " + mDateEnd);

				mStartDate = mStartWeekDate;
				mEndDate = mDateEnd;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}

				break;

			case 3:
				// Last week: the extra 7 days reach the Monday before this week's Monday; from
				// Wednesday that is 2+7 = 9 days back.
				mCal.add(Calendar.DAY_OF_WEEK, -((mCal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 7));
				int date5 = mCal.get(Calendar.DAY_OF_MONTH);
				String mDateTwice = ((date5 <= 9 ? "0" : "") + date5);
				int year = mCal.get(Calendar.YEAR);
				int month = mCal.get(Calendar.MONTH) + 1;
				String cMonthTwice = (month <= 9 ? "0" : "") + month;
				String cYearTwice = year + "";
				mDate = DateTimeUtils.getFormattedDate(
						DateTimeUtils.parseExtendedDate(cYearTwice + "-" + cMonthTwice + "-"
								+ mDateTwice), "dd MMM yyyy");

				// Adding 6 days to that Monday gives the Sunday that closes the week.
				mCal.add(Calendar.DAY_OF_MONTH, 6);
				date5 = mCal.get(Calendar.DAY_OF_MONTH);
				mDateTwice = ((date5 <= 9 ? "0" : "") + date5);
				year = mCal.get(Calendar.YEAR);
				month = mCal.get(Calendar.MONTH) + 1;
				cMonthTwice = (month <= 9 ? "0" : "") + month;
				cYearTwice = year + "";
				String mDate2 = DateTimeUtils.getFormattedDate(
						DateTimeUtils.parseExtendedDate(cYearTwice + "-" + cMonthTwice + "-"
								+ mDateTwice), "dd MMM yyyy");

				mTextViewTransactionsDate.setText(mDate + " - " + mDate2);

				mStartDate = mDate;
				mEndDate = mDate2;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}

				break;
			case 4:
				// This month: from the first of the current month up to today, with today
				// formatted first.
				String mDateEnded = DateTimeUtils
						.getFormattedDate(mCal, "dd MMM yyyy");
				mCal.set(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), 1);
				String mStartMonthDate = DateTimeUtils
						.getFormattedDate(mCal, "dd MMM yyyy");

				mTextViewTransactionsDate.setText(mStartMonthDate + " - " + mDateEnded);

				mStartDate = mStartMonthDate;
				mEndDate = mDateEnded;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}

				break;
			case 5:

				int year7 = mCal.get(Calendar.YEAR);
				int month7 = mCal.get(Calendar.MONTH);

				// Last month: January (0) wraps to December (11) of the previous year.
				if (month7 == 0) {
					mCal.set(year7 - 1, 11, 1);
				} else {
					mCal.set(year7, month7 - 1, 1);
				}
				String mStartLastMonthDate = DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy");

				// The day is set to 1 before this call, so the last day is taken from the previous
				// month itself.
				int lastDate = getLastDayOfMonth(mCal);
				mCal.set(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), lastDate);
				String mDateEnd5 = DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy");

				mTextViewTransactionsDate.setText(mStartLastMonthDate + " - " + mDateEnd5);

				mStartDate = mStartLastMonthDate;
				mEndDate = mDateEnd5;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}

				break;
			case 6:

				// This year: from 1 January up to today.
				String mDateEnded3 = DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy");
				int year1 = mCal.get(Calendar.YEAR);
				int month1 = mCal.get(Calendar.MONTH);
				mCal.set(year1, Calendar.JANUARY, 1);
				String mStartMonthDate3 = DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy");

				mTextViewTransactionsDate.setText(mStartMonthDate3 + " - " + mDateEnded3);

				mStartDate = mStartMonthDate3;
				mEndDate = mDateEnded3;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}

				break;

			case 7:

				int year9 = mCal.get(Calendar.YEAR);
				int month9 = mCal.get(Calendar.MONTH);

				// Last year: the full previous calendar year, 1 January to 31 December.
				mCal.set(year9 - 1, Calendar.JANUARY, 1);
				String mStartMonthDate2 = DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy");

				// the calendar already holds the previous year here
				year9 = mCal.get(Calendar.YEAR);
				month9 = mCal.get(Calendar.MONTH);
				mCal.set(year9, Calendar.DECEMBER, 31);

				String mDateEnd2 = DateTimeUtils.getFormattedDate(mCal,
						"dd MMM yyyy");

				mTextViewTransactionsDate.setText(mStartMonthDate2 + " - " + mDateEnd2);

				mStartDate = mStartMonthDate2;
				mEndDate = mDateEnd2;

				AppSharedPreference.putString("transactions_overview_start_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
						this.getActivity());
				AppSharedPreference.putString("transactions_overview_end_date"
						+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
						this.getActivity());

				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					makeRequest(null);
				} else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
				}

				break;
			case 8:

				// Custom range: the picker gets the current range and this fragment; nothing is
				// stored or requested in this case.
				CommonDatePickerDialog mdialog = new CommonDatePickerDialog();
				mdialog.setFragment(this);

				Bundle bundle = new Bundle();
				bundle.putString("start_date", mStartDate);
				bundle.putString("end_date", mEndDate);
				mdialog.setArguments(bundle);

				// onEvent accepts a range as "start,end" text and then stores it and reloads.
				mdialog.show(getActivity().getSupportFragmentManager(), "start_date");
				break;
		}
	}

	/**
	 * This method shows the transactions list and opens the details of a tapped transaction.
	 */
	private void showTransactionsList() {
		// Only called with a non-empty list, so the empty-data label is hidden.
		mTextViewNoData.setVisibility(View.GONE);
		mListViewTransaction.setVisibility(View.VISIBLE);

		// A new adapter each time, so loadData shows the new result from its first page.
		mTransactionOverviewAdapter = new TransactionOverviewAdapter(getActivity());

		loadData();

		// Resizes the list to its rows, as it is placed inside the touch-tracked scroll view.
		AdminBaseActivity.setListViewHeightBasedOnChildren(mListViewTransaction);

		mListViewTransaction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent mIntent = new Intent(getActivity(), TransactionDetailActivity.class);

				// The tapped position indexes the full list; positions match because the adapter
				// shows that list's first rows in order.
				TransactionOverviewModel mModel = mTransactionOverviewModelList.get(position);
				Bundle b = new Bundle();
				// The model travels as a Parcelable inside a nested bundle under "txn_bundle".
				b.putParcelable("txn_details", mModel);
				mIntent.putExtra("txn_bundle", b);

				startActivity(mIntent);
			}
		});
	}

	/**
	 * Handles the controller's reply; only data type 16, the one makeRequest asks for, is handled,
	 * and the progress dialog is closed on every path.
	 */
	@Override
	protected void updateUi2(final Response resp) {
		if (resp.isSuccess()) {
			switch (resp.getDataType()) {
				case 16: {
					mTransactionOverviewModelList = (ArrayList<TransactionOverviewModel>) resp
							.getResponseObject();

					if (mTransactionOverviewModelList != null
							&& !mTransactionOverviewModelList.isEmpty()) {
						// A new result starts again at the first page of ten rows.
						listSize = 10;
						showTransactionsList();
					} else {
						// A successful reply with no rows shows the same empty label as a failed
						// one.
						mTextViewNoData.setVisibility(View.VISIBLE);
						mListViewTransaction.setVisibility(View.GONE);
					}
				}
				break;
			}
		} else {
			mTextViewNoData.setVisibility(View.VISIBLE);
			mListViewTransaction.setVisibility(View.GONE);
		}
		removeProgressDialog();

	}

	// ****************************************************************
	// *************** PAGING *************
	// ****************************************************************

	public void loadData() {

		// Creates an adapter when none exists yet, for example when called from the paging task.
		if (mTransactionOverviewAdapter == null) {
			mTransactionOverviewAdapter = new TransactionOverviewAdapter(getActivity());
		}

		try {
			// With 25 rows and listSize 10 the first 10 are shown; at listSize 30 all 25 are shown
			// and paging stops.
			if (mTransactionOverviewModelList.size() > listSize) {
				hasUserScrolled = true;
				// Adds the footer only once, as it may already be attached from onCreateView or an
				// earlier page.
				if (mListViewTransaction.getFooterViewsCount() == 0) {
					mListViewTransaction.addFooterView(footer_progressBar);
				}
				footer_progressBar.setVisibility(View.VISIBLE);
				mTransactionOverviewAdapter.setData(mTransactionOverviewModelList.subList(0,
						listSize));
			} else {
				hasUserScrolled = false;
				footer_progressBar.setVisibility(View.GONE);
				mListViewTransaction.removeFooterView(footer_progressBar);
				mTransactionOverviewAdapter.setData(mTransactionOverviewModelList);
			}
		} catch (Exception e) {
			footer_progressBar.setVisibility(View.GONE);
			mListViewTransaction.removeFooterView(footer_progressBar);
			mTransactionOverviewAdapter.setData(mTransactionOverviewModelList);
		}

		// The adapter is set again on each call, so the list view is rebuilt with the new row
		// count.
		mListViewTransaction.setAdapter(mTransactionOverviewAdapter);

		mTransactionOverviewAdapter.notifyDataSetChanged();
	}

	/**
	 * This method is used to make server hit for the transactions overview.
	 */
	public void makeRequest(Intent intent) {
		// A new request starts again at the first page.
		listSize = 10;
		// Status, merchant, product and country are read fresh from preferences before each
		// request.
		mStatus = AppSharedPreference.getString("txn_status", "",
				this.getActivity());

		if (StringUtils.isNullOrEmpty(mStatus)) {
			mStatus = "-1";
		}

		mSearchEvent = AppSharedPreference.getString("txn_search_event", "",
				this.getActivity());
		mCountryCode = AppSharedPreference.getString("country_code", "",
				this.getActivity());

		mMID = AppSharedPreference.getString("txn_merchant", "",
				this.getActivity());
		mPID = AppSharedPreference.getString("txn_product", "",
				this.getActivity());

		// Account and agency ids come from the first contact entry.
		mAID = mListContactLoginDataModel.get(0).get_ContactId();
		mAgencyId = mListContactLoginDataModel.get(0).get_AgencyID();
		if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
			showProgressDialog(getString(R.string.loading));

			TransactionsOverviewController mController = new TransactionsOverviewController(
					getActivity(), this);
			// Data type 16 is the value updateUi2 checks for in the reply.
			mController.getData(16, getUrlForTransactionsOverview());

		} else {
			ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
		}
	}

	// ****************************************************************
	// *************** ON CLICK *************
	// ****************************************************************
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_view_date_transactions_overview:

				showAlertDialogToDisplayData(1);

				break;

			default:
				break;
		}
	}

	// ****************************************************************
	// *************** LIFE CYCLE *************
	// ****************************************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is retained across configuration changes, so fields such as the model list
		// and dates survive recreation.
		setRetainInstance(true);

		// Loaded before initializeDate, which needs the first contact's id for its preference
		// keys.
		mListContactLoginDataModel = getArguments().getParcelableArrayList(
				"list_contact_login_data_model");
		initializeDate();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Touches on the scroll view feed onTouch, which drives paging.
		View mView = inflater.inflate(R.layout.transactions_overview_fragment, null);

		((AdminBaseActivity) getActivity())
				.sendScreenNameToGoogleAnalytics(TAG, (DashboardTestActivity) getActivity());

		mTextViewTransactionsDate = (TextView) mView
				.findViewById(R.id.text_view_date_transactions_overview);

		mTextViewTransactionsProduct = (TextView) mView
				.findViewById(R.id.text_view_transactions_product);

		mView.findViewById(R.id.transactions_scroll_view).setOnTouchListener(this);
		mTextViewTransactionsDate.setOnClickListener(this);
		mListViewTransaction = (ListView) mView.findViewById(R.id.list_view_transactions);

		mTextViewNoData = (TextView) mView.findViewById(R.id.txtv_transactions_no_data);

		footer_progressBar = new ProgressBar(getActivity());
		// The footer is added before any data is loaded; loadData later removes it when all rows
		// fit.
		mListViewTransaction.addFooterView(footer_progressBar);

		// A request is sent on every view creation, even when a saved list is restored below.
		makeRequest(null);

		// A saved list is shown at once; the reply to the request above then replaces it.
		if (savedInstanceState != null) {
			mTransactionOverviewModelList = (ArrayList<TransactionOverviewModel>) savedInstanceState
					.getSerializable("transactions_model_list");
			showTransactionsList();
		}

		mTextViewTransactionsDate.setText(mStartDate + " - " + mEndDate);

		// Drop-down rows use the text size from getEditTextSizeDp.
		mArrayAdapterDatePicker = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.date)) {

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				tv.setTextSize(getEditTextSizeDp());
				return view;
			}
		};

		return mView;
	}

	@Override
	public void onEvent(int eventFlag, Object object, int missionId) {
		// Expects text of the form "start,end" with both dates as "dd MMM yyyy", since
		// getUrlForTransactionsOverview splits them on spaces.
		String dateArray[] = ((String) object).split(",");

		mStartDate = dateArray[0];
		mEndDate = dateArray[1];

		AppSharedPreference.putString("transactions_overview_start_date"
				+ this.mListContactLoginDataModel.get(0).get_ContactId(), mStartDate,
				this.getActivity());
		AppSharedPreference.putString("transactions_overview_end_date"
				+ this.mListContactLoginDataModel.get(0).get_ContactId(), mEndDate,
				this.getActivity());

		mTextViewTransactionsDate.setText(mStartDate + " - " + mEndDate);

		if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
			makeRequest(null);
		} else {
			ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the loaded rows so onCreateView can show them again from the saved state.
		outState.putSerializable("transactions_model_list", mTransactionOverviewModelList);
	}

	@Override
	public void onDestroyView() {
		// Drops any pending paging runnable so it cannot run after the views are gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	// ****************************************************************
	// *************** ON TOUCH *************
	// ****************************************************************

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		System.out.println("In on touch");
		// Always returns false, so the scroll view still scrolls normally.
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				// The start point is taken from the first move event, as ACTION_DOWN is not used.
				if (firstTouchPending) {
					touchStartY = ev.getY(0);
					firstTouchPending = false;

				}
				System.out.println("Initial Y: " + touchStartY);
				return false;

			}

			case MotionEvent.ACTION_UP: {
				// Resetting the flag here makes the next gesture record a new start point.
				firstTouchPending = true;
				// A smaller lift-off Y than the start Y means the finger moved up.
				float finalY = ev.getY();
				System.out.println("FinalY Y: " + finalY);

				// an upward swipe while more items remain loads the next page
				if (touchStartY > finalY && hasUserScrolled) {

					// Waits 2 seconds on the main thread, then grows the page by 10 rows.
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							listSize = listSize + 10;
							// The worker thread only hands loadDataTask back to the UI thread, as
							// views may only change there.
							new Thread(null, uiLoadDataTask).start();
						}
					}, 2000);

				}
			}
				break;
		}

		return false;

	}

	/**
	 * Does nothing if the fragment is no longer attached to an activity.
	 */
	Runnable uiLoadDataTask = new Runnable() {
		@Override
		public void run() {
			Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread(loadDataTask);
			}
		}
	};

	/**
	 * Refreshes the list with the larger listSize and resizes it to the new row count.
	 */
	Runnable loadDataTask = new Runnable() {
		@Override
		public void run() {

			loadData();
			AdminBaseActivity.setListViewHeightBasedOnChildren(mListViewTransaction);

		}
	};

	/**
	 * This method is used to show alert dialog having list of data
	 * will help users to select date range.
	 * @param dialogType
	 */
	public void showAlertDialogToDisplayData(final int dialogType) {
		// Shows a small list dialog near the top of the screen; type 1 is the range menu, and a
		// tap passes its position to showDateDialog.
		final View dialogView = getActivity().getLayoutInflater().inflate(
				R.layout.custom_alert_dialog, null);
		ListView listView = (ListView) dialogView.findViewById(R.id.list_view_dialog);

		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		// The window behind the dialog is not dimmed.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setView(dialogView);
		dialog.setCanceledOnTouchOutside(true);

		int topMargin = 0;
		// Only type 1 sets an adapter and a 140-pixel top offset; other types show an empty list
		// at the top.
		switch (dialogType) {
			case 1:
				listView.setAdapter(mArrayAdapterDatePicker);
				topMargin = 140;
				break;
		}

		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		// Window attributes are set before show, so the dialog opens at the top, centered across.
		params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		params.y = topMargin;
		params.x = 0;
		dialog.show();

		// The listener is attached after show; each tap runs the chosen action and then closes the
		// dialog.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (dialogType) {
					case 1:
						showDateDialog(position);
						break;

				}

				dialog.dismiss();
			}

		});
	}
}
