/*
 * Lets an affiliate pick a merchant, a product, a currency and a date range for the dashboard,
 * then stores that choice in shared preferences under keys that end with the contact ID and
 * returns to the caller. onCreate restores the saved positions and dates and asks the controller
 * for the merchant list (data type 20). handleResponse fills the merchant spinner, which in turn
 * may ask for the products of a merchant (data type 34), and that answer fills the product
 * spinner. Changing the merchant or the currency re-requests products using the shared mMerchantID
 * and mCurrencyID. The date list computes preset ranges. The Done menu item writes every value
 * back and sets result 101.
 */
package com.soltadex.affiliatedashboard.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.GetProductByAffilateModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.dialog.CommonDatePickerDialog;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.DateTimeUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This activity is used to filter the result according to the
 * selected Filter
 * 
 */
public class AffliateDashboardFilterActivity extends AdminBaseActivity
		implements CommonEventHandler, View.OnClickListener {

	/**
	 * This is used to get TextView that has the filter Currency Name which can
	 * be change by clicking the picker.
	 */
	private TextView mSpinnerDashboardFilterCurrencyPicker;
	/**
	 * Currency codes shown in the currency picker.
	 */
	private String[] mSpinnerCurrencyItem;

	/**
	 * Spinner used to display the filter data.
	 */
	private Spinner mSpinnerProduct, mSpinnerMerchant;

	/**
	 * The ArrayAdapter objects responsible for converting different data into
	 * list, spinner. It's a bridge between data and the UI.
	 */
    private ArrayAdapter<String> mArrayAdapterProduct, mArrayAdapterMerchant, mArrayAdapterDatePicker,
			mArrayAdapterSpinnerCurrency;
	/**
	 * Filter type stored and returned when the filter is applied.
	 */
	public static final int AFFILIATE_DASHBOARD_FILTER = 2;
	/**
	 * Context of this activity.
	 */
	private Context mContext;

	/**
	 * Labels of the filters and the selected date range.
	 */
	private TextView mTextViewMerchant, mTextViewProduct,mTextViewTransactionsDate;
	/**
	 * Selected positions of the product and merchant spinners.
	 */
	private int mPositionProduct;
	private int mPositionMerchant;
	/**
	 *Variable to keep the track or current position of the currency spinner.
	 */
	private int mCurrencyClickCount;
	/**
	 * Storing the data in String[] from the getProductByAffilate API
	 */
	private String[] mProductArray;
	/**
	 * Merchant names shown in the merchant spinner.
	 */
	private String[] mMerchantArray;
	/**
	 * Variable to keep the track or current position of the currency according
	 * to the position.
	 */
	private int mPositionCurrency;

	/**
	 * Server IDs sent as MID and CurrencyID, the currency code shown to the user, and the range
	 * bounds kept as "dd MMM yyyy" text; an empty product or merchant ID means "All".
	 */
	private String mProductID, mMerchantID, mCurrency, mCurrencyID,mFilterStartDate,mFilterEndDate;
		/**
	 * Toolbar of this screen.
	 */
	private Toolbar mToolBar;
	/**
	 * List of data of contact.
	 */
	private List<GetContactsLoginDataModel> mListContactLoginData;

	/**
	 * ArrayList used to fetch the merchants Data.
	 */
	private ArrayList<GetContactsDataModel> mMerchantList;
	/**
	 * Variable to check whether filter is selected that is true or.not.
	 */
	private boolean isFilterSelected;

	/**
	 * These all are used to check that the Merchant and Product Spinner has been
	 * first time initialized with Data.
	 * 
	 */
	private int merchantSpinnerClickPosition,checkForMerchantSpinnerData = 0,checkForSpinnerProduct = 0;
	/**
	 * Whether the user has interacted with the screen, so that spinner
	 * selections made during setup are ignored.
	 */
	private boolean isUserInteracting;

	/**
	 * Builds the currency code array from the shared BaseFragment list and picks an initial
	 * currency ID; it must run before fillCurrencyData, which writes into the array allocated
	 * here.
	 */
	private void getCurrencyId() {
		if (BaseFragment.mListCurrencyModel != null) {
			// The array is sized to the model list, so the index of a code in the currency dialog
			// equals its index in BaseFragment.mListCurrencyModel, which the currency click
			// handler relies on.
			mSpinnerCurrencyItem = new String[BaseFragment.mListCurrencyModel.size()];
			for (int j = 0; j < BaseFragment.mListCurrencyModel.size(); j++) {
				mSpinnerCurrencyItem[j] = BaseFragment.mListCurrencyModel.get(j)
						.get_CurrencyCode();
				if (BaseFragment.mListCurrencyModel.get(j).get_CurrencyId()
						.equals(BaseFragment.mListCurrencyModel.get(j).get_DefaultCurrency())) {
					mCurrencyID =BaseFragment.mListCurrencyModel.get(j).get_CurrencyId();
					
				} else {
					
					mCurrencyID=BaseFragment.mListCurrencyModel.get(0).get_CurrencyId();
				}
			
			}
			
		}

	}

	/**
	 * Requests the affiliate's merchants from the controller with data type 20; the result arrives
	 * later in handleResponse, which fills the merchant spinner.
	 */
	private void requestMerchantRequestData(Intent mIntentDataReceived) {
		// The contact list is read straight from the launching intent, and get(0) below needs it
		// to hold at least one entry.
		List<GetContactsLoginDataModel> contactLoginData = getIntent().getParcelableArrayListExtra(
				"list_contact_login_data_model");
		String mEncryptedPass = "";
		// The stored password is encrypted and then URL-encoded so it can sit inside the
		// form-style query; if Encrypt throws, the trace is printed and Pass is sent empty.
		try {
			mEncryptedPass = AdminBaseActivity.Encrypt(AppSharedPreference
					.getString("password", "", this),
					"<ENCRYPTION_KEY>");
			mEncryptedPass = URLEncoder.encode(mEncryptedPass.trim(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Parameters are joined as key=value pairs separated by "&", the email passed through
		// Uri.encode so characters such as "@" or "+" survive the query.
		String data = "AgencyID="
				+ contactLoginData.get(0).get_AgencyID() + "&"
				+ "AID="
				+ contactLoginData.get(0).get_ContactId() + "&"
				+ "Email="
				+ Uri.encode(AppSharedPreference.getString("email_id", "", this))
				+ "&" + "Pass=" + mEncryptedPass;
		// The progress dialog stays up until handleResponse calls removeProgressDialog for this
		// request.
		showProgressDialog(getString(R.string.loading));
		AffiliateDashboardController mAffiliateDashboardController = new AffiliateDashboardController(
				this, this);
		mAffiliateDashboardController
				.getData(20, data);

	}

	/**
	 * Rebuilds the product spinner from a product list, puts "All" first, reapplies the remembered
	 * position and installs the selection listener that sets mProductID.
	 */
	private void setMercahntProductSpinnerData(
			final List<GetProductByAffilateModel> mProductModelList) {
		try {
			int size = mProductModelList.size();
			// One extra slot holds "All" at index 0, so spinner position p maps to model index p -
			// 1; with 3 products the array has 4 entries and position 2 picks model 1. An empty
			// list leaves only "All".
			mProductArray = new String[size + 1];
			mProductArray[0] = getString(R.string.text_all);
			for (int i = 0; i < size; i++) {
				mProductArray[i + 1] = mProductModelList.get(i)
						.get_ProductName();
			}
			// Dropdown rows use the same text size as the edit fields, and the closed spinner
			// shows black text.
			mArrayAdapterProduct = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, mProductArray) {
				@Override
				public View getDropDownView(int position, View convertView,
						ViewGroup parent) {
					View view = super.getDropDownView(position, convertView,
							parent);
					((TextView) view)
							.setTextSize(AffliateDashboardFilterActivity.this
									.getEditTextSizeInDp());
					return view;
				}

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					((TextView) view).setTextColor(Color.BLACK);
					return view;
				}
			};
			// The remembered position is applied after the adapter is set, since setSelection has
			// no effect without one. A position beyond the new list's range would not match a row.
			mSpinnerProduct.setAdapter(mArrayAdapterProduct);
			mSpinnerProduct.setSelection(mPositionProduct);
			mArrayAdapterProduct.notifyDataSetChanged();
			/*
			 * Spinner on selecting the product and changing the product.
			 */
			mSpinnerProduct
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, final int position, long id) {
							// The spinner fires onItemSelected once on its own after it is given
							// an adapter; counting calls and needing more than one, plus a real
							// user interaction, keeps that automatic call from overwriting
							// mProductID restored from preferences.
							checkForSpinnerProduct++;
							mPositionProduct = position;
							if (checkForSpinnerProduct > 1 && isUserInteracting) {
								// Position 0 is "All" and is stored as an empty product ID; any
								// other position is shifted by one to index the model list.
								if (position == 0) {
									mProductID = "";
								} else {
									mProductID = mProductModelList.get(
											position - 1).get_ProductId();
								}
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							// do nothing
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the merchant spinner from mMerchantList with "All" first, and if a merchant was saved
	 * from an earlier visit, at once re-requests that merchant's products so the product spinner
	 * can be restored. It expects mMerchantList to be non-null.
	 */
	private void setMerchantSpinnerData() {
		int size = mMerchantList.size();
		// Same layout as the product array: index 0 is "All", and position p maps to mMerchantList
		// entry p - 1.
		mMerchantArray = new String[size + 1];
		mMerchantArray[0] = getString(R.string.text_all);
		for (int i = 0; i < size; i++) {
			mMerchantArray[i + 1] = mMerchantList.get(i).getCompanyName();

		}
		mArrayAdapterMerchant = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, mMerchantArray) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super
						.getDropDownView(position, convertView, parent);
				((TextView) view)
						.setTextSize(AffliateDashboardFilterActivity.this
								.getEditTextSizeInDp());

				return view;
			}

			// The closed merchant spinner also gets the edit-field text size, unlike the product
			// spinner, whose closed view only sets the colour.
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				((TextView) view)
						.setTextSize(AffliateDashboardFilterActivity.this
								.getEditTextSizeInDp());
				((TextView) view).setTextColor(Color.BLACK);
				return view;
			}

		};
		mSpinnerMerchant.setAdapter(mArrayAdapterMerchant);
		mSpinnerMerchant.setSelection(mPositionMerchant);
		// A saved position above 0 means a specific merchant; its contact ID becomes mMerchantID,
		// and a type 34 request with the current currency brings back its products.
		if (mPositionMerchant > 0) {
			isFilterSelected = true;
			mMerchantList.get(mPositionMerchant - 1).getContactId();
			mMerchantID = mMerchantList.get(mPositionMerchant - 1)
					.getContactId();
			String mEncryptedPass = "";
			try {
				mEncryptedPass = AdminBaseActivity.Encrypt(
						AppSharedPreference.getString("password", "",
								this), "<ENCRYPTION_KEY>");
				mEncryptedPass = URLEncoder
						.encode(mEncryptedPass.trim(), "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Product requests carry merchant, currency, affiliate contact ID, email and encrypted
			// password; handleResponse routes the answer by type 34.
			String data = "MID=" + mMerchantID
					+ "&" + "CurrencyID="
					+ mCurrencyID + "&" + "AID="
					+ mListContactLoginData.get(0).get_ContactId() + "&"
					+"Email="+Uri.encode(AppSharedPreference.getString("email_id", "", this))+"&"+"Pass="+mEncryptedPass;
			showProgressDialog(getString(R.string.loading));
			AffiliateDashboardController mAffiliateFilterController = new AffiliateDashboardController(
					this, this);
			mAffiliateFilterController
					.getData(34,
							data);
		}
		// The listener reacts only to selections the user makes: the first automatic call is
		// skipped by the counter, and isUserInteracting stays false until onUserInteraction.
		mSpinnerMerchant
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						checkForMerchantSpinnerData++;
						// The position is stored before the guard, so Done and the type 34
						// response always see the latest spinner position, even from the automatic
						// first call.
						merchantSpinnerClickPosition=position;
						if (checkForMerchantSpinnerData > 1
								&& isUserInteracting) {
							// Changing the merchant resets the product choice to "All", since the
							// old product position belongs to the previous merchant's list.
							mPositionProduct=0;
							// Choosing "All" clears both IDs and rebuilds the product spinner from
							// an empty list, leaving only "All"; no request is sent, so the dialog
							// is removed directly.
							if (position == 0) {
								mMerchantID = "";
								mProductID = "";
								setMercahntProductSpinnerData(new ArrayList<GetProductByAffilateModel>());
								removeProgressDialog();
							} 
							else {
								mMerchantList.get(position - 1).getContactId();
								mMerchantID = mMerchantList.get(position - 1)
										.getContactId();
								String mEncryptedPass = "";
								try {
									mEncryptedPass = AdminBaseActivity
											.Encrypt(
													AppSharedPreference
															.getString(
																	"password",
																	"",
																	AffliateDashboardFilterActivity.this),
													"<ENCRYPTION_KEY>");
									mEncryptedPass = URLEncoder.encode(
											mEncryptedPass.trim(), "UTF-8");
								} catch (Exception e) {
									e.printStackTrace();
								}
								String data = "MID"
										+ "="
										+ mMerchantID
										+ "&"
										+ "CurrencyID"
										+ "="
										+ mCurrencyID
										+ "&"
										+ "AID"
										+ "="
										+ mListContactLoginData.get(0)
												.get_ContactId() + "&" +"Email="+Uri.encode(AppSharedPreference.getString("email_id", "", AffliateDashboardFilterActivity.this))+"&"+"Pass="+mEncryptedPass;
								// The product list for the new merchant is fetched with the
								// current mCurrencyID; the spinner is rebuilt when the type 34
								// answer arrives.
								showProgressDialog(getString(R.string.loading));
								AffiliateDashboardController mAffiliateFilterController = new AffiliateDashboardController(
										AffliateDashboardFilterActivity.this,
										AffliateDashboardFilterActivity.this);
								mAffiliateFilterController
										.getData(34,
												data);
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						// do nothing
					}
				});
	}

	/**
	 * Turns a row of the date list into a start and end date, shows them as "start - end" and
	 * saves both under the contact's start and end date keys; row 8 opens the custom picker
	 * instead.
	 */
	private void
	showDateDialog(int position) {

		Calendar mCalendarTodayDate = Calendar.getInstance();
		// Each preset reformats the same Calendar instance, so the order of the formatting calls
		// in each case matters: values taken before the calendar is moved describe today.
		String currentDate = DateTimeUtils.getFormattedDate(mCalendarTodayDate,
				"EEEE, dd MMM yyyy");
		switch (position) {
		// Today is used for both bounds of the range.
		case 0: {// "TODAY"
			mFilterStartDate = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mFilterEndDate = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mTextViewTransactionsDate.setText(DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy")
					+ " - "
					+ DateTimeUtils.getFormattedDate(mCalendarTodayDate,
							"dd MMM yyyy"));
			AppSharedPreference.putString("aff_filter_start_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);

			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);
		}
			break;
		case 1: {// "YESTERDAY"
			// Moves the calendar back one day, which also crosses month and year boundaries
			// correctly; day and month are then zero-padded, so day 5 of month index 2 becomes
			// "-03-05" before parsing.
			mCalendarTodayDate.add(Calendar.DAY_OF_MONTH, -1);
			String day = "" + mCalendarTodayDate.get(Calendar.DAY_OF_MONTH);
			if (mCalendarTodayDate.get(Calendar.DAY_OF_MONTH) <= 9) {
				day = "0" + mCalendarTodayDate.get(Calendar.DAY_OF_MONTH);
			}
			String mMonth = "" + (mCalendarTodayDate.get(Calendar.MONTH) + 1);
			if ((mCalendarTodayDate.get(Calendar.MONTH) + 1) <= 9) {
				mMonth = "0" + (mCalendarTodayDate.get(Calendar.MONTH) + 1);
			}
			// The padded "yyyy-MM-dd" text is parsed by DateTimeUtils and reformatted to "dd MMM
			// yyyy", the format all stored range dates use.
			String dateString = DateTimeUtils.getFormattedDate(DateTimeUtils
					.parseExtendedDate(mCalendarTodayDate
							.get(Calendar.YEAR)
							+ "-"
							+ mMonth
							+ "-"
							+ day), "dd MMM yyyy");
			mTextViewTransactionsDate.setText(dateString + " - " + dateString);
			mFilterStartDate = dateString;
			mFilterEndDate = dateString;
			AppSharedPreference
					.putString("aff_filter_start_date"
							+ mListContactLoginData.get(0).get_ContactId(),
							mFilterStartDate, this);
			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);

		}
			break;
		// The end bound is formatted from today before the calendar moves, and the start bound
		// comes from moving the calendar to the Monday of a week that begins on Monday.
		case 2: {// "THIS WEEK"
			String sundayDate = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mCalendarTodayDate.setFirstDayOfWeek(Calendar.MONDAY);
			mCalendarTodayDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			String mondayDate = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mTextViewTransactionsDate.setText(mondayDate + " - " + sundayDate);
			mFilterStartDate = mondayDate;
			mFilterEndDate = sundayDate;
			AppSharedPreference
					.putString("aff_filter_start_date"
							+ mListContactLoginData.get(0).get_ContactId(),
							mFilterStartDate, this);
			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);
		}
			break;

		case 3: {// "LAST WEEK"
			// The offset lands on the Monday of the previous Monday-first week: DAY_OF_WEEK runs
			// Sunday=1 to Saturday=7, so on a Wednesday (4) it is -7 - (9 % 7) = -9 days, on a
			// Monday (2) it is -7, and on a Sunday (1) it is -13.
			mCalendarTodayDate.add(Calendar.DAY_OF_WEEK, -7
					- (mCalendarTodayDate.get(Calendar.DAY_OF_WEEK) + 5) % 7);
			String Sunday = "" + mCalendarTodayDate.get(Calendar.DAY_OF_MONTH);
			if (mCalendarTodayDate.get(Calendar.DAY_OF_MONTH) <= 9) {
				Sunday = "0" + mCalendarTodayDate.get(Calendar.DAY_OF_MONTH);
			}
			int SundayYear = mCalendarTodayDate.get(Calendar.YEAR);
			int SundayMonth = mCalendarTodayDate.get(Calendar.MONTH);
			SundayMonth = SundayMonth + 1;
			String SundayMonthString = "" + SundayMonth;
			if (SundayMonth <= 9) {
				SundayMonthString = "0" + SundayMonthString;
			}
			// The start bound is rebuilt from padded year, month and day parts, the same way as
			// the yesterday case, then reformatted to "dd MMM yyyy".
			String SundayDateString = DateTimeUtils.getFormattedDate(
					DateTimeUtils.parseExtendedDate(SundayYear + "-"
							+ SundayMonthString + "-" + Sunday), "dd MMM yyyy");
			String Saturday = "" + (mCalendarTodayDate.get(Calendar.DAY_OF_MONTH) + 6);
			if ((mCalendarTodayDate.get(Calendar.DAY_OF_MONTH) + 6) <= 9) {
				Saturday = "0" + (mCalendarTodayDate.get(Calendar.DAY_OF_MONTH) + 6);
			}
			int SaturdayYear = mCalendarTodayDate.get(Calendar.YEAR);
			int SaturdayMonth = mCalendarTodayDate.get(Calendar.MONTH);
			SaturdayMonth = SaturdayMonth + 1;
			String SaturdayMonthString = "" + SaturdayMonth;
			if (SaturdayMonth <= 9) {
				SaturdayMonthString = "0" + SaturdayMonthString;
			}
			String SaturdayDateString = DateTimeUtils.getFormattedDate(
					DateTimeUtils.parseExtendedDate(SaturdayYear + "-"
							+ SaturdayMonthString + "-" + Saturday),
					"dd MMM yyyy");
			mTextViewTransactionsDate.setText(SundayDateString + " - "
					+ SaturdayDateString);
			mFilterStartDate = SundayDateString;
			mFilterEndDate = SaturdayDateString;
			AppSharedPreference.putString("aff_filter_start_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);

			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);

		}
			break;
		// The range runs from the first day of the current month to today; today is formatted
		// before the calendar is set to day 1.
		case 4: {// "THIS MONTH"
			String dateString = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mCalendarTodayDate.set(mCalendarTodayDate.get(Calendar.YEAR),
					mCalendarTodayDate.get(Calendar.MONTH), 1);
			String dateStringLastDay = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mTextViewTransactionsDate.setText(dateStringLastDay + " - "
					+ dateString);
			mFilterStartDate = dateStringLastDay;
			mFilterEndDate = dateString;
			AppSharedPreference.putString("aff_filter_start_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);

			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);
		}
			break;
		// The range covers the whole previous month, from its first day to the last day computed
		// by getLastDayOfMonth.
		case 5: {// "LAST MONTH"
			int year = mCalendarTodayDate.get(Calendar.YEAR);
			int month = mCalendarTodayDate.get(Calendar.MONTH);
			// Calendar months are 0-based, so in January (0) the previous month is December (11)
			// of the year before.
			if (month == 0) {
				mCalendarTodayDate.set(year - 1, 11, 1);
			} else {
				mCalendarTodayDate.set(year, month - 1, 1);
			}
			String dateStringFirstDay = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			// The last day is worked out after the calendar points at the previous month, so its
			// month and year decide 28, 29, 30 or 31.
			int lastDay = getLastDayOfMonth(mCalendarTodayDate);
			mCalendarTodayDate.set(mCalendarTodayDate.get(Calendar.YEAR),
					mCalendarTodayDate.get(Calendar.MONTH), lastDay);
			String dateStringLastDay = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mTextViewTransactionsDate.setText(dateStringFirstDay + " - "
					+ dateStringLastDay);
			mFilterStartDate = dateStringFirstDay;
			mFilterEndDate = dateStringLastDay;
			AppSharedPreference.putString("aff_filter_start_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);

			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);

		}
			break;
		// The range runs from 1 January (month 0, day 1) of this year to today.
		case 6://"THIS YEAR"
		{
			String dateString = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			int year = mCalendarTodayDate.get(Calendar.YEAR);
			int month = mCalendarTodayDate.get(Calendar.MONTH);
			mCalendarTodayDate.set(year, 0, 1);
			String dateStringJan = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mTextViewTransactionsDate
					.setText(dateStringJan + " - " + dateString);
			mFilterStartDate = dateStringJan;
			mFilterEndDate = dateString;
			AppSharedPreference.putString("aff_filter_start_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);

			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);
		}
			break;
		// The range covers the whole previous year, from 1 January to 31 December; both ends are
		// fixed, so no month-length check is needed.
		case 7: {// "LAST YEAR"
			int year = mCalendarTodayDate.get(Calendar.YEAR);
			int month = mCalendarTodayDate.get(Calendar.MONTH);

			mCalendarTodayDate.set(year - 1, 0, 1);

			String dateStringFirstDay = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");
			mCalendarTodayDate.get(Calendar.YEAR);
			month = mCalendarTodayDate.get(Calendar.MONTH);

			mCalendarTodayDate.set(year - 1, 11, 31);

			String dateStringLastDay = DateTimeUtils.getFormattedDate(
					mCalendarTodayDate, "dd MMM yyyy");

			mTextViewTransactionsDate.setText(dateStringFirstDay + " - "
					+ dateStringLastDay);
			mFilterStartDate = dateStringFirstDay;
			mFilterEndDate = dateStringLastDay;
			AppSharedPreference.putString("aff_filter_start_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);

			AppSharedPreference.putString("aff_filter_end_date"
					+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);
		}
			break;
		// Opens CommonDatePickerDialog with the current bounds; the picked range comes back
		// through onEvent as a "start,end" string.
		case 8: {// "CUSTOM RANGE"

			CommonDatePickerDialog obCommonDatePickerDialog = new CommonDatePickerDialog();
			Bundle bundle = new Bundle();
			bundle.putString("start_date", mFilterStartDate);
			bundle.putString("end_date", mFilterEndDate);
			// The "isActivity" flag is passed in the arguments so the dialog knows it was opened
			// from an activity rather than a fragment.
			bundle.putBoolean("isActivity", true);
			obCommonDatePickerDialog.setArguments(bundle);
			obCommonDatePickerDialog.show(getSupportFragmentManager(),
					"start_date");

		}
			break;

		}

	}

	/**
	 * Defaults both range bounds to today when either saved bound is empty, then shows the range
	 * in the date label.
	 */
	private void showFirstTimedateDifference() {
		// The current fields are passed as the fallback values, and onCreate loaded them from
		// these same keys with an empty default, so the check is about whether anything was saved.
		if (StringUtils.isNullOrEmpty(AppSharedPreference.getString(
				"aff_filter_start_date"
						+ mListContactLoginData.get(0).get_ContactId(),
				mFilterStartDate, this))
				|| StringUtils.isNullOrEmpty(AppSharedPreference.getString(
						"aff_filter_end_date"
								+ mListContactLoginData.get(0).get_ContactId(),
						mFilterEndDate, this))) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MONTH, 0);
			// The date is built as unpadded d/M/yyyy text, and the lenient "dd/MM/yyyy" parser
			// accepts single digits; for example "5/3/..." is read as 5 March and formatted as "05
			// Mar ...".
			String time = calendar.get(Calendar.DAY_OF_MONTH)
					+ "/"
					+ (calendar.get(Calendar.MONTH) + 1)
					+ "/"
					+ calendar.get(Calendar.YEAR);
			SimpleDateFormat formatterNew = new SimpleDateFormat("dd/MM/yyyy");
			Date date;
			try {
				date = formatterNew.parse(time);
				SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
				String finalDateNew = newFormat.format(date);
				System.out.println("dt1" + finalDateNew);
				mFilterEndDate = finalDateNew;
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// The start bound is built from the same calendar, so on first use the range is a
			// single day, today to today.
			String time2 = calendar.get(Calendar.DAY_OF_MONTH)
					+ "/"
					+ (calendar.get(Calendar.MONTH) + 1)
					+ "/"
					+ calendar.get(Calendar.YEAR);
			Date date2 = null;
			try {
				date2 = formatterNew.parse(time2);
				SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
				String finalDate2 = newFormat.format(date2);
				mFilterStartDate = finalDate2;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// The label always shows the range, whether it was just defaulted or restored from
		// preferences.
		mTextViewTransactionsDate.setText(mFilterStartDate + " - "
				+ mFilterEndDate);
	}

	/**
	 * Routes controller answers by data type: 20 carries the merchant list and 34 carries products
	 * for a merchant. Failed responses only remove the progress dialog.
	 */
	@Override
	protected void handleResponse(Response mResponse) {
		Object object;
		if (mResponse.isSuccess()) {
			switch (mResponse.getDataType()) {
			case 20:
				isFilterSelected = true;
				object = mResponse.getResponseObject();
				// The response object is cast to the merchant model list and then drives
				// setMerchantSpinnerData, which may start a type 34 request of its own.
				mMerchantList = (ArrayList<GetContactsDataModel>) object;
				setMerchantSpinnerData();
				break;
			case 34:
				isFilterSelected = false;
				object = mResponse.getResponseObject();
				List<GetProductByAffilateModel>  mListProductModelData = (ArrayList<GetProductByAffilateModel>) object;
                // When "All" is the current merchant, any products in the answer are dropped so
                // the product spinner shows only "All".
                if(merchantSpinnerClickPosition==0)
                {
                	if(mListProductModelData!=null&&!mListProductModelData.isEmpty())
                	{
                		mListProductModelData.clear();
                	}
                }
				setMercahntProductSpinnerData(mListProductModelData);
				break;
			}
		}
		// Runs for every response, successful or not, so the dialog shown before a request never
		// stays on screen.
		removeProgressDialog();
	}

	/**
	 * Makes the toolbar the action bar with a back arrow; the action bar title is cleared and the
	 * screen title is set on the toolbar itself.
	 */
	public void buildDrawer() {

		setSupportActionBar(mToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);// show back button
		getSupportActionBar().setTitle("");// set title

		mToolBar.setTitle(getString(R.string.header_dashboard_filter));// for providing the title to Toolbar.
		mToolBar.setNavigationIcon(R.drawable.ic_arrow_left_white);//giving the back icon to Toolbar.
	}
	@Override
	protected int getEditTextSizeInDp() {
		return (int) ((int) getResources().getDimension(
				R.dimen.edit_text_size_login) / getResources()
				.getDisplayMetrics().density);
	}

	/**
	 * Sets the currency label and mCurrencyID, first from the default currency loop and then from
	 * the index last picked in the currency dialog, and builds the adapter used by that dialog. It
	 * needs mSpinnerCurrencyItem already allocated by getCurrencyId.
	 */
	public void fillCurrencyData() {

		if (BaseFragment.mListCurrencyModel != null) {
			// The flag is stored as true just before the check below, so the branch that restores
			// the saved currency index runs.
			AppSharedPreference.putBoolean(
					"aff_filter_default_currency", true,
					AffliateDashboardFilterActivity.this);
			for (int j = 0; j < BaseFragment.mListCurrencyModel.size(); j++) {
				mSpinnerCurrencyItem[j] = BaseFragment.mListCurrencyModel.get(j)
						.get_CurrencyCode();
				if (BaseFragment.mListCurrencyModel.get(j).get_CurrencyId()
						.equals(BaseFragment.mListCurrencyModel.get(j).get_DefaultCurrency())) {
					mSpinnerDashboardFilterCurrencyPicker
							.setText(BaseFragment.mListCurrencyModel.get(j)
									.get_CurrencyCode());
					mCurrencyClickCount = j;
					mCurrencyID = BaseFragment.mListCurrencyModel.get(j).get_CurrencyId();

				} else {
					mSpinnerDashboardFilterCurrencyPicker
							.setText(BaseFragment.mListCurrencyModel.get(0)
									.get_CurrencyCode());
					mCurrencyID = BaseFragment.mListCurrencyModel.get(0).get_CurrencyId();
				}
				// The currency ID chosen in this pass is saved for the contact on each loop step,
				// so the value left in preferences is the one set on the last step.
				AppSharedPreference
				.putString("affliate_dashboard_filter_currency_id"
						+ mListContactLoginData.get(0).get_ContactId(),
						mCurrencyID, this);
			}
			if (AppSharedPreference.getBoolean(
					"aff_filter_default_currency", false,
					AffliateDashboardFilterActivity.this)) {
				// The index stored by the currency dialog under "filter_currency" plus the contact
				// ID takes over; if none was saved, the index from the loop is kept. The index
				// must lie within the currency list.
				mCurrencyClickCount = AppSharedPreference.getInt(
						"filter_currency"
								+ mListContactLoginData.get(0).get_ContactId(),
						mCurrencyClickCount, AffliateDashboardFilterActivity.this);
				mSpinnerDashboardFilterCurrencyPicker
						.setText(BaseFragment.mListCurrencyModel.get(mCurrencyClickCount)
								.get_CurrencyCode());
				mCurrencyID = BaseFragment.mListCurrencyModel.get(mCurrencyClickCount)
						.get_CurrencyId();
				mCurrency = BaseFragment.mListCurrencyModel.get(mCurrencyClickCount).get_CurrencyCode();
			}
			// The dialog adapter wraps the code array directly, so a row position in the dialog is
			// also the index into BaseFragment.mListCurrencyModel.
			mArrayAdapterSpinnerCurrency = new ArrayAdapter<String>(
					AffliateDashboardFilterActivity.this,
					android.R.layout.simple_list_item_1, mSpinnerCurrencyItem);
			mSpinnerDashboardFilterCurrencyPicker
					.setText(mArrayAdapterSpinnerCurrency
							.getItem(mCurrencyClickCount));
		}
	}

	/**
	 * Receives the custom range from CommonDatePickerDialog as a "start,end" string, splits it at
	 * the comma and stores and shows both bounds; a string without a comma makes index 1 missing.
	 */
	@Override
	public void onEvent(int eventCode, Object extraObject, int requestedId) {
		String newDate = (String) extraObject;
		String[] StartEndDate = newDate.split(",");
		mFilterStartDate = StartEndDate[0];
		mFilterEndDate = StartEndDate[1];
		AppSharedPreference.putString("aff_filter_start_date"
				+ mListContactLoginData.get(0).get_ContactId(),
				mFilterStartDate, this);

		AppSharedPreference.putString("aff_filter_end_date"
				+ mListContactLoginData.get(0).get_ContactId(),
				mFilterEndDate, this);
		mTextViewTransactionsDate.setText(mFilterStartDate + "-"
				+ mFilterEndDate);
	}

	/**
	 * Returns the number of days in the calendar's month; February uses the Gregorian leap rule,
	 * so a year divisible by 4 gets 29 unless it is divisible by 100 and not by 400, in which case
	 * it gets 28.
	 */
	public int getLastDayOfMonth(Calendar mCalendar) {
		int daysLastMonth = 0;
		int year = mCalendar.get(Calendar.YEAR);
		switch (mCalendar.get(Calendar.MONTH)) {
		case Calendar.JANUARY:
		case Calendar.MARCH:
		case Calendar.MAY:
		case Calendar.JULY:
		case Calendar.AUGUST:
		case Calendar.OCTOBER:
		case Calendar.DECEMBER:
			daysLastMonth = 31;
			break;
		case Calendar.APRIL:
		case Calendar.JUNE:
		case Calendar.SEPTEMBER:
		case Calendar.NOVEMBER:
			daysLastMonth = 30;
			break;
		case Calendar.FEBRUARY:
			daysLastMonth = ((year % 4 == 0) && (year % 100 != 0))
					|| (year % 400 == 0) ? 29 : 28;
		}
		return daysLastMonth;
	}

	/**
	 * Sets up the views, restores the saved filter state and loads the
	 * merchant and currency data.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_dashboard_popup);
		sendScreenNameToGoogleAnalytics(AffliateDashboardFilterActivity.class.getSimpleName(), this);
		mToolBar = (Toolbar) findViewById(R.id.toolbar);
		// Stays false until the first touch or key event, which lets the spinner listeners ignore
		// the selections made while the screen is set up.
		isUserInteracting=false;
		mContext = this;
		mListContactLoginData = getIntent().getParcelableArrayListExtra(
				"list_contact_login_data_model");
		mSpinnerMerchant = (Spinner) findViewById(R.id.spinner_dashboard_filter_merchant);
		mSpinnerProduct = (Spinner) findViewById(R.id.spinner_dashboard_filter_product);
		mSpinnerDashboardFilterCurrencyPicker = (TextView)findViewById(R.id.text_view_fillter_currency_spinner);
		mTextViewMerchant = (TextView) findViewById(R.id.textView_label1);
		mTextViewProduct = (TextView) findViewById(R.id.textView_label2);
		mTextViewMerchant.setText(getString(R.string.filter_by_merchant));
		mTextViewProduct.setText(getString(R.string.filter_by_product));
		mTextViewTransactionsDate = (TextView) findViewById(R.id.text_view_date_item);
		mTextViewTransactionsDate.setOnClickListener(this);
		// Positions, product ID and range bounds are restored from keys that end with the contact
		// ID, so each logged-in contact keeps a separate filter.
		mPositionMerchant = AppSharedPreference.getInt("afflaite_filter_merchnat"+ mListContactLoginData.get(0).get_ContactId(),0, this);
		mPositionProduct = AppSharedPreference.getInt("afflaite_filter_product"+ mListContactLoginData.get(0).get_ContactId(),0, this);
		mPositionCurrency = AppSharedPreference.getInt("afflaite_filter_currency"+ mListContactLoginData.get(0).get_ContactId(),0, this);
		mProductID = AppSharedPreference.getString("aff_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", this);
		mFilterStartDate = AppSharedPreference.getString("aff_filter_start_date"+ mListContactLoginData.get(0).get_ContactId(), "", this);
		mFilterEndDate = AppSharedPreference.getString("aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(),"", this);
		mTextViewTransactionsDate.setText(mFilterStartDate+" - "+mFilterEndDate);
		// After a configuration change the counters restart at 0, so the first automatic spinner
		// callback is skipped again, and the saved arrays and merchant list are restored.
		if (savedInstanceState != null) {
			checkForMerchantSpinnerData=0;
			checkForSpinnerProduct=0;
			mProductArray = savedInstanceState.getStringArray("product_array");
			mMerchantArray = savedInstanceState.getStringArray("merchant_array");

			mMerchantList = savedInstanceState.getParcelableArrayList("merchant_list");

		}
		mSpinnerDashboardFilterCurrencyPicker.setOnClickListener(this);
		// The date preset rows come from the string array resource R.array.date; a row's position
		// is the case number handled by showDateDialog.
		mArrayAdapterDatePicker = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.date)) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView,
						parent);
				((TextView) view)
						.setTextSize(AffliateDashboardFilterActivity.this
								.getEditTextSizeInDp());

				return view;
			}

		};
		// Until products arrive, the product spinner holds just "All", so it is never shown empty.
		mProductArray = new String[1];
		mProductArray[0] = getString(R.string.text_all);
		mArrayAdapterProduct = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, mProductArray) {

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getDropDownView(position, convertView,
						parent);
				((TextView) view)
						.setTextSize(AffliateDashboardFilterActivity.this
								.getEditTextSizeInDp());
				return view;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				((TextView) view).setTextColor(Color.BLACK);
				return view;
			}
		};
		mSpinnerProduct.setAdapter(mArrayAdapterProduct);

		// Setup order matters: getCurrencyId allocates the currency array and sets mCurrencyID
		// before the merchant request and before fillCurrencyData writes into that array.
		buildDrawer();
		getCurrencyId();
		requestMerchantRequestData(null);
		showFirstTimedateDifference();
		fillCurrencyData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_transaction_filter, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the Done item saves the filter; any other item, such as the back arrow, clears the
		// positions in memory and closes without saving.
		if (item.getItemId() == R.id.action_done) {
			// The launching intent is reused as the result, so its extras come back along with the
			// filter type and the changed flag.
			Intent returnIntent = getIntent();
			returnIntent.putExtra("filter", AFFILIATE_DASHBOARD_FILTER);
			AppSharedPreference.putInt("afflaite_filter_product"+ mListContactLoginData.get(0).get_ContactId(),
					mPositionProduct, AffliateDashboardFilterActivity.this);
			// The merchant position saved is the last one the spinner reported, which onCreate
			// reads back as mPositionMerchant on the next visit.
			AppSharedPreference.putInt("afflaite_filter_merchnat"+ mListContactLoginData.get(0).get_ContactId(),
					merchantSpinnerClickPosition, AffliateDashboardFilterActivity.this);
			AppSharedPreference.putInt("afflaite_filter_currency"+ mListContactLoginData.get(0).get_ContactId(),
					mPositionCurrency, AffliateDashboardFilterActivity.this);
			AppSharedPreference.putInt("filter"
					+ mListContactLoginData.get(0).get_ContactId(),
					AFFILIATE_DASHBOARD_FILTER, this);
			AppSharedPreference.putString("aff_currency_picker"+ mListContactLoginData.get(0).get_ContactId(), mCurrencyID, this);
			AppSharedPreference.putString("aff_currency_name_picker"+ mListContactLoginData.get(0).get_ContactId(), mCurrency, this);
			AppSharedPreference.putString("aff_filter_merchant"+ mListContactLoginData.get(0).get_ContactId(),
					mMerchantID, this);
			AppSharedPreference.putString("aff_filter_product"+ mListContactLoginData.get(0).get_ContactId(),
					mProductID, this);
			AppSharedPreference.putString("aff_filter_start_date"+ mListContactLoginData.get(0).get_ContactId(),
					mFilterStartDate, this);
			AppSharedPreference.putString("aff_filter_end_date"+ mListContactLoginData.get(0).get_ContactId(),
					mFilterEndDate, this);
			// The caller is told the filter changed, and result code 101 marks this outcome.
			returnIntent.putExtra("is_filter_changed", true);
			setResult(101, returnIntent);

		} else {
			mPositionMerchant = 0;
			mPositionProduct = 0;
			mPositionCurrency = 0;
		}
		// The screen closes for any item selected, whether or not the filter was saved.
		finish();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the spinner arrays, the contact list and the merchant list so a recreated activity
		// can rebuild its spinners.
		super.onSaveInstanceState(outState);
		outState.putStringArray("product_array", mProductArray);
		outState.putStringArray("merchant_array", mMerchantArray);
		outState.putParcelableArrayList("list_contact_data", (ArrayList<GetContactsLoginDataModel>) mListContactLoginData);

		outState.putParcelableArrayList("merchant_list", mMerchantList);
	}
	
	/**
	 * Marks that the user has interacted with the screen, which opens the guards in both spinner
	 * listeners.
	 */
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		isUserInteracting = true;
	}

	@Override
	public void onClick(View view) {
		// The date label opens list 1 and the currency label opens list 2; any other view returns
		// without showing a dialog.
		int dialogType=0;
		switch(view.getId())
		{
		case R.id.text_view_date_item:
			dialogType=1;
			break;
			case R.id.text_view_fillter_currency_spinner:
				dialogType=2;
				break;
			default:
				return;
		}

		showAlertDialogToDisplayData(dialogType);

	}
	/**
	 * Shows a list dialog near the top of the screen, filled with the date presets (type 1) or the
	 * currency codes (type 2); a tapped row is handled for that type and the dialog is then
	 * closed.
	 */
	public void showAlertDialogToDisplayData(final int dialogType)
    {
        LayoutInflater obLayoutInflater = getLayoutInflater();
        View dialogLayout = obLayoutInflater.inflate(R.layout.custom_alert_dialog, null);
        ListView listViewDialog = (ListView)dialogLayout.findViewById(R.id.list_view_dialog);
        AlertDialog.Builder obAlertDialogBuilder;
        obAlertDialogBuilder = new AlertDialog.Builder(this);

        final AlertDialog obAlertDialog = obAlertDialogBuilder.create();
        // Dimming is turned off so the filter screen stays fully visible behind the list.
        obAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        obAlertDialog.setView(dialogLayout);
        obAlertDialog.setCanceledOnTouchOutside(true);


        // The window attributes are changed in place and applied before show, so the list opens at
        // the top centre, 140 pixels down for dates and 240 for currencies.
        WindowManager.LayoutParams params = obAlertDialog.getWindow().getAttributes();
        int updatedTopMargin=0;
        switch (dialogType)
        {
            
            case 1:
                listViewDialog.setAdapter(mArrayAdapterDatePicker);
                updatedTopMargin=140;
                break;
            case 2:
                listViewDialog.setAdapter(mArrayAdapterSpinnerCurrency);
                updatedTopMargin=240;
                break;

           
        }

        params.gravity= Gravity.TOP |Gravity.CENTER_HORIZONTAL;
        params.y = updatedTopMargin;
        params.x = 0;
        obAlertDialog.show();

        // The listener is attached after show; the dialog is final so the click handler can
        // dismiss it.
        listViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (dialogType)
                {
                 
                    case 1:
                        showDateDialog(position);
                        break;
                    case 2:
                     
                    	 // The picked index is stored under "filter_currency" plus the contact ID,
                    	 // the key fillCurrencyData reads to restore the currency the next time
                    	 // the screen opens.
                    	 AppSharedPreference.putInt("filter_currency"
     							+ mListContactLoginData.get(0).get_ContactId(), position, AffliateDashboardFilterActivity.this);
                         mSpinnerDashboardFilterCurrencyPicker.setText(mArrayAdapterSpinnerCurrency.getItem(position));
                         // The row position indexes the shared currency model list directly, which
                         // holds because the dialog adapter was built from that list in the same
                         // order.
                         mCurrencyID = BaseFragment.mListCurrencyModel.get(position).get_CurrencyId();
                         mCurrency = mArrayAdapterSpinnerCurrency.getItem(position);
        				String mEncryptedPass = "";
        				try {
        					mEncryptedPass = AdminBaseActivity.Encrypt(
        							AppSharedPreference.getString("password", "",AffliateDashboardFilterActivity.this),
        							"<ENCRYPTION_KEY>");
        					mEncryptedPass = URLEncoder.encode(mEncryptedPass.trim(), "UTF-8");
        				} catch (Exception e) {
        					e.printStackTrace();
        				}
        				// A new currency re-requests products for the current merchant as a type
        				// 34 request; when the merchant is "All", mMerchantID is empty and
        				// handleResponse drops the products.
        				String data = "MID"
        						+ "="
        						+ mMerchantID
        						+ "&"
        						+ "CurrencyID"
        						+ "="
        						+ mCurrencyID
        						+ "&"
        						+ "AID"
        						+ "="
        						+ mListContactLoginData.get(0)
        								.get_ContactId() + "&"
        						+"Email="+Uri.encode(AppSharedPreference.getString("email_id", "", AffliateDashboardFilterActivity.this))+"&"+
        						"Pass" + "=" + mEncryptedPass;
        				showProgressDialog(getString(R.string.loading));
        				AffiliateDashboardController mAffiliateFilterController = new AffiliateDashboardController(
        						AffliateDashboardFilterActivity.this,
        						AffliateDashboardFilterActivity.this);
        				mAffiliateFilterController
        						.getData(
        								34,
        								data);
        				
        						
        						break;
                }
                // The dialog is closed after either kind of row is handled, including after the
                // custom date picker is opened.
                obAlertDialog.dismiss();
            }
        });
    }
}
