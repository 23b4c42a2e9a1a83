/*
 * Fragment that shows a performance dashboard for the logged-in contact, as an affiliate or as a
 * merchant depending on the contact type: a pie chart of the leading entries for one chosen
 * measure, a paged list of rows, a total, and pickers for date range, currency, measure and, for
 * merchants, product. Loading is a chain of controller requests: onCreate issues code 2, and
 * updateUi2 then issues code 5 for affiliates or codes 3 and then 6 for merchants, switching on
 * the same numbers when results arrive. Each performance result is sorted largest first by the
 * measure index in mPositionForChartUpdateClicks, grouped into at most ten chart slices, drawn,
 * and then handed to the list adapter in pages of ten rows. Date range, currency, measure and
 * product choices are stored in shared preferences under keys ending in the login contact id, and
 * each change issues request 5 or 6 again. An upward swipe over the parent scroll view while rows
 * are hidden enlarges the page by ten after a two second delay.
 */
package com.soltadex.omgcampaign.view.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.controller.ContactLoginDataController;
import com.soltadex.omgcampaign.model.GetAffiliatePerformanceMerchant;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.GetCurrencyModel;
import com.soltadex.omgcampaign.model.GetMerchantPerformanceAffilate;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.adapter.AffilateProgramListAdapter;
import com.soltadex.omgcampaign.view.adapter.MerchantProgrammesListAdapter;
import com.soltadex.omgcampaign.view.comparater.CompareObjects;
import com.soltadex.omgcampaign.view.dialog.CommonDatePickerDialog;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.DateTimeUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Handles clicks on the date and currency labels, touches on the parent scroll view for paging,
 * and CommonEventHandler callbacks from the custom date picker and the chart through onEvent.
 * onCreate calls setRetainInstance, so the loaded lists and chosen filters in these fields are
 * kept when the activity is recreated, and setDataInScreen repaints from them without new
 * requests.
 */
public class DashboardReport extends BaseFragment implements View.OnClickListener, View.OnTouchListener, CommonEventHandler{
	public static final String TAG = "DashboardReport";
	
	/**
	 * Root of the inflated layout. The fill methods and setDataInScreen look up the empty-list
	 * text, divider, totals and header views through it, so none of them may run before
	 * onCreateView has assigned it.
	 */
	private View view;
	
	/**
	 * String to handle product id in case of merchant default
	 */
	private String mProductId = "";
	/**
	 * Sent as AID in the affiliate performance query (request type 0). It stays empty for merchant
	 * logins and is set from the login contact id in onCreateView or setDataInScreen.
	 */
	private String mAffiliateId = "";
	/**
	 * Sent as MID in both performance queries; for merchant logins it is set to the login contact
	 * id in onCreateView and again in setDataInScreen.
	 */
	private String mMerchantID = "";
	
	/*************************PIE chart******************************************/
        /**
         * Program list adapters
         */
	private AffilateProgramListAdapter affilateAdapter;
	/**
	 * Adapter for merchant-login rows. Only one of adapter and affilateAdapter is created, chosen
	 * by the contact type in onCreateView, so each fill method may only be reached for its own
	 * login type.
	 */
	private MerchantProgrammesListAdapter adapter;
	/**
	 * Merchant-login performance from updateUi2 case 6, taken from the response object. It is
	 * copied field by field into mArrayListAffiliateGroupedItems for the chart, and its emptiness
	 * decides whether the chart or the no-data text is shown.
	 */
	private List<GetAffiliatePerformanceMerchant> mListAffiliatePerformanceMerchantGrouped;
	/**
	 * Merchant-login rows from the same case 6 response, taken from the response list; these are
	 * sorted in place and shown in pages of mMerchantListSize rows.
	 */
	private List<GetAffiliatePerformanceMerchant> mListAffiliatePerformanceMerchantUngrouped;
	
	
	/**
	 * True while the merchant list is the one on screen. Each fill method sets it, and
	 * mUpdateListTask and the swipe handler in onTouch read it to choose which list and which page
	 * size to change.
	 */
	public boolean isInMerchant=false;
	/**
	 * Row holding the total for the chosen measure; hidden whenever the current result is empty.
	 */
	private LinearLayout layout_total_values;
	
	/************************Shared preference keys*************************/
	private static final String SP_STR_START_DATE = "start_date";
	/**
	 * Preference key prefixes; each is joined with the login contact id, so "end_date" with
	 * contact id 42 becomes "end_date42" and several contacts on one device keep separate filters.
	 * The start and end names are also the bundle keys handed to the custom date picker.
	 */
	private static final String SP_STR_END_DATE = "end_date";
	/**
	 * Prefix for the saved measure index, a value from 0 to 9 that selects the getter in every
	 * sort and chart switch below.
	 */
	private static final String SP_STR_SPINNER_ITEM = "event";
	/**********************************************************************/
	
	private ListView mListViewProgrammes;
	/**
	 * Column headers shown only for affiliate logins; setDataInScreen sets their text and font
	 * again after recreation.
	 */
	private TextView merchantView, programmeView;
	/**
	 * Contact records from the activity intent extra "contact_data"; element 0 is compared with
	 * the login contact in onCreateView.
	 */
	private List<GetContactsDataModel> mListcontactsData;
	
	//No Data Text View
	private TextView mTextViewNoData;
	
        //*******************************chart list*******************************************
        /**
         * List to hold the data for the PIE chart in case of affiliate login
         */
	private List<GetMerchantPerformanceAffilate> mListChartDataForAffiliateLogin;
        
        /**
         * List to hold the data for the PIE chart in case of merchant login
         */
	private List<GetAffiliatePerformanceMerchant> mListChartDataForMerchantLogin;
	
        /**
         * List to hold the chart data for plotting the chart
         */
	private String[] mChartPlotData;
        /**
         * List to hold legends for the PIE chart
         */
	private String[] mMerchantName;
	//*********************************************************************************************************************
	
	
	/**
	 * PIE Chart 
	 */
	private PieChart mPieChart;
	
	@SuppressWarnings("unused")
	private int mClickPositionSpinnerEvent=0, mClickPositionChartUpdate;
	
	/**
	 * Position of the chosen currency in mListCurrencyModel, restored from the "currency" plus
	 * contact id preference. It is used directly with get(), so it must stay below the size of the
	 * current currency list.
	 */
	private int mCurrencyClickCount;
	
	/**
	 * Font loaded from assets in onCreateView and applied to most labels; the fill methods apply
	 * it again to the empty-list text when they show it.
	 */
	private Typeface	zonaProRegular;
	/**
	 * Bound to the main looper, so the delayed runnables posted after a measure change or a swipe
	 * run on the UI thread and may touch views.
	 */
	private Handler handler=new Handler(Looper.getMainLooper());
	/**********************************************************************/
	private TextView 	mTextViewSpinnerDatePickerItem;
	/**
	 * Currency codes in the same order as mListCurrencyModel, so a row position in the currency
	 * dialog is also an index into the model list.
	 */
	private String[] 	mSpinnerCurrencyItem;
	/**
	 * Text view that acts as the currency picker; clicking it opens dialog type 2 through onClick.
	 */
	private TextView    mSpinnerCurrencyPicker;

        /**
         * Spinner to show product filter in case of merchant login
         */
	private Spinner     mSpinnerMerchantProgramList;          
        /**
         * Labels that show the chosen product name and the chosen measure name; each is updated
         * when the matching spinner selection changes.
         */
        private TextView    mTextViewMerchantProgramName, mTextViewSelectEvents;
        
        /**
         * Spinner to choose the event plotted on the chart
         */
        private Spinner     mSpinnerTextViewChartUpdate;
        
        //*****************************Adapters*******************************/
	private ArrayAdapter<String> mArrayAdapterSpinnerDatePicker;
	/**
	 * Currency adapter, created in fillCurrencyData once the currency list has arrived; the
	 * currency dialog and setDataInScreen read from it.
	 */
	private ArrayAdapter<String> mArrayAdapterSpinnerCurrency;
	/**
	 * Product adapter whose position 0 is the default label, so the product at index i of
	 * mListProductByMerchantModel sits at position i + 1.
	 */
	private ArrayAdapter<String> mArrayAdapterSpinnerProgramProductList;
	/**
	 * Measure names from R.array.events; its selected position is the measure index that the sort
	 * and chart switches read.
	 */
	private ArrayAdapter<String> mArrayAdapterSpinnerUpdateChart;
	/***************************************************************/
	
	/**
	 * List to hold all data of contact login i.e. affiliate or merchant
	 */
	private List<GetContactsLoginDataModel> mListContactLoginDataModel;
	/**
	 * Affiliate-login rows from updateUi2 case 5, taken from the response object; sorted in place
	 * by reOrderListInDescendingOrderForAffiliateLogin and shown in pages, while the chart works
	 * from a separate copy.
	 */
	private List<GetMerchantPerformanceAffilate> mListMerchantPerformanceAffiliate;

        /**
         * Boolean to handle event sequence
         */
	private boolean isRequestCompleted;

	//Selected date range
	private String mStartDate, mEndDate;
	
	//Position of the selected chart event
	private int mPositionForChartUpdateClicks=0;
	
	//Selected currency id
	private String mCurrencyID;
	
	/**
	 * Parent scroll view; its touch events drive list paging through onTouch.
	 */
	private ScrollView mParentScrollView;
	
	
	/**
	 * Text shown instead of the list when a result has no rows.
	 */
	private TextView mTextViewEmptyList;
	
	/**
	 * Progress bar used as the list footer while rows remain hidden. It is created in onCreate so
	 * onCreateView can attach it, removed once a whole list fits, and added back when a new result
	 * or a measure change needs it.
	 */
	private ProgressBar   footer_progressBar;
	
	/**
	 * Chosen product position, 0 meaning all products, saved under "product_selected" plus contact
	 * id.
	 */
	private int mPositionMerchantProgramListClicks;
	
	/**
	 * Affiliate-login chart data. The raw list is the response list from case 5, and the items
	 * list is rebuilt from it before every sort, so each plot starts from the order the server
	 * sent. A non-null items list is also what sends plotChartAccordingToValueChosed down its
	 * affiliate branch.
	 */
	private List<GetMerchantPerformanceAffilate> mArrayListMerchantGroupedItems, mArrayListMerchantGroupedRawList;
	/**
	 * Merchant-login chart data: field-by-field copies of the grouped response, so sorting them
	 * for the chart leaves mListAffiliatePerformanceMerchantGrouped in its own order.
	 */
	private List<GetAffiliatePerformanceMerchant> mArrayListAffiliateGroupedItems;
	
	/**
	 * Measure index last passed to a fill method.
	 */
	int mAdapterPosition;
	/**
	 * Affiliate rows shown per page; reset to 10 on each new case 5 result and raised by 10 on
	 * each qualifying swipe.
	 */
	int		mAffiliateListLimit=10;
	/**
	 * Y of the first move event in the current gesture; onTouch compares it with the Y where the
	 * finger lifts.
	 */
	float   mTouchStartY = 0;

	/**
	 * True while the shown list is cut short because the result has more rows than the page size;
	 * onTouch loads more only while it is true.
	 */
	boolean hasUserScrolled;
	/**
	 * Lets only the first ACTION_MOVE of a gesture record mTouchStartY; ACTION_UP sets it back to
	 * true.
	 */
	boolean mRecordTouchStart=true;
	/**
	 * Merchant rows per page, handled the same way as mAffiliateListLimit: 10 after each case 6
	 * result, plus 10 per swipe.
	 */
	private int mMerchantListSize=10;
	/**
	 * Total of the chosen measure from the last chart build. It holds a boxed Integer for the
	 * count measures 0 to 6 and a boxed Float for the money measures 7 to 9, and the fill methods
	 * test its type before formatting the total row.
	 */
	private Object sumValue;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Start with no hidden rows and no finished request, so updateUi2 keeps the progress
		// dialog up until a fill method or an empty result marks the load complete.
		hasUserScrolled = false;
		isRequestCompleted = false;
		// Keeps this instance, and every list and filter field with it, when the activity is
		// recreated; setDataInScreen relies on that to repaint without new requests.
		setRetainInstance(true);
		String queryString = "";
		// Element 0 of this list supplies the agency id, contact id and contact type used
		// throughout the class, and every preference key is suffixed with its contact id, so the
		// list must be present and non-empty.
		mListContactLoginDataModel = getArguments().getParcelableArrayList("list_contact_login_data_model");
		mListcontactsData = getActivity().getIntent().getParcelableArrayListExtra("contact_data");
		// The date range is settled before any request, because the performance queries read both
		// ends back from preferences rather than from fields.
		showDateForFirstTimeScreenOpen();
		if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
			showProgressDialog(getString(R.string.progress_dialog_loading));
			// The email is URI-encoded so characters such as @ or + survive in the query string.
			String mEmail = Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()));
			String mPassword = AppSharedPreference.getString("password", "", getActivity());
			// The stored password is encrypted with AdminBaseActivity.Encrypt, trimmed and
			// URL-encoded as UTF-8; if any step throws, the request goes out with an empty
			// password.
			try{
				String encUserPwd = AdminBaseActivity.Encrypt(mPassword, "ENCRYPTION_KEY_PLACEHOLDER");
				mPassword = URLEncoder.encode(encUserPwd.trim(), "UTF-8");
			}catch (Exception e) {
				e.printStackTrace();
				mPassword = "";
			}
			// First request of the load chain, code 2, carrying agency id, contact id and
			// credentials; updateUi2 case 2 reads its result as the currency list and issues the
			// next request.
			queryString = "AgencyId="+mListContactLoginDataModel.get(0).get_AgencyID()+"&ContactId=" + mListContactLoginDataModel.get(0).get_ContactId()+"&Email="+mEmail+"&Pass="+mPassword;
			new ContactLoginDataController(getActivity(),this).getData(2, queryString);
		}else {
			// Without a network nothing is requested, the screen stays empty and only the toast
			// explains why.
			ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			removeProgressDialog();
		}
		// Created here, before onCreateView, because the list footer must exist when the list is
		// set up there.
		footer_progressBar = new ProgressBar(getActivity());
		footer_progressBar.setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((AdminBaseActivity)getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.dashboard), ((DashboardTestActivity)getActivity()));
		view = inflater.inflate(R.layout.dashboard_layout, null);
		mListViewProgrammes = (ListView) view.findViewById(R.id.list_view_progr);
		// The footer is added before setAdapter below; older platform versions let a ListView take
		// a footer only before it has an adapter.
		mListViewProgrammes.addFooterView(footer_progressBar);
		zonaProRegular = Typeface.createFromAsset(getActivity().getAssets(), "Intelligent Design - Zona Pro.otf");
		try{
		// The contact type picks the layout mode: "Affiliate" gets the merchant and programme
		// headers with the affiliate adapter, any other type gets the product row with the
		// merchant adapter.
		if (mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")) {
			affilateAdapter = new AffilateProgramListAdapter(getActivity());
			mListViewProgrammes.setAdapter(affilateAdapter);
			merchantView = (TextView) view.findViewById(R.id.txtv_merchant_name);
			programmeView = (TextView) view.findViewById(R.id.txtv_affilate_programme);
			mTextViewEmptyList = (TextView) view.findViewById(R.id.text_view_empty_list);
			merchantView.setText(R.string.txtv_merchant);
			merchantView.setTypeface(zonaProRegular);
			mTextViewEmptyList.setTypeface(zonaProRegular);
			view.findViewById(R.id.layout_for_merchant_login_products).setVisibility(View.GONE);
			view.findViewById(R.id.txtv_merchant_name).setVisibility(View.VISIBLE);
			view.findViewById(R.id.txtv_affilate_programme).setVisibility(View.VISIBLE);
			programmeView.setText(R.string.txtv_programme);
			programmeView.setTypeface(zonaProRegular);
			// Both branches of this test give the login model's contact id, because the contacts
			// value is taken only when the two ids are equal.
			mAffiliateId = mListContactLoginDataModel.get(0).get_ContactId().equals(mListcontactsData.get(0).getContactId())?
					mListcontactsData.get(0).getContactId():mListContactLoginDataModel.get(0).get_ContactId();
		} else {
			adapter = new MerchantProgrammesListAdapter(getActivity());
			mListViewProgrammes.setAdapter(adapter);
			/**
			 * This layout is visible in case of merchant login only
			 */
			view.findViewById(R.id.layout_for_merchant_login_products).setVisibility(View.VISIBLE);
			view.findViewById(R.id.txtv_merchant_name).setVisibility(View.GONE);
			view.findViewById(R.id.txtv_affilate_programme).setVisibility(View.GONE);
			mMerchantID = mListcontactsData.get(0).getContactId();
			// Resolves to the login model's contact id in the same way as mAffiliateId in the
			// affiliate branch.
			mMerchantID = mListContactLoginDataModel.get(0).get_ContactId().equals(mListcontactsData.get(0).getContactId())?
					mListcontactsData.get(0).getContactId():mListContactLoginDataModel.get(0).get_ContactId();
		}
		}catch(Exception ex){}
		mParentScrollView = (ScrollView) view.findViewById(R.id.parent_scroll_view);
		mPieChart = (PieChart) view.findViewById(R.id.pie_chart_dashboard_layout);
		mTextViewSpinnerDatePickerItem = (TextView) view.findViewById(R.id.text_view_spinner_item);
		mTextViewSpinnerDatePickerItem.setTypeface(zonaProRegular);
		mSpinnerCurrencyPicker = (TextView) view.findViewById(R.id.text_view_currency_spinner);
		mSpinnerCurrencyPicker.setTypeface(zonaProRegular);
		mTextViewNoData = (TextView) view.findViewById(R.id.txtv_no_data);
		mTextViewNoData.setTypeface(zonaProRegular);

		mTextViewSelectEvents = (TextView) view.findViewById(R.id.text_view_events);
		mTextViewSelectEvents.setTypeface(zonaProRegular);

		mSpinnerMerchantProgramList = (Spinner) view.findViewById(R.id.spinner_merchant_affilates);
		mTextViewMerchantProgramName = (TextView) view.findViewById(R.id.text_view_merchant_affiliates);
		mTextViewMerchantProgramName.setTypeface(zonaProRegular);
		mTextViewSpinnerDatePickerItem.setOnClickListener(this);
		// Date range names from R.array.date; the clicked row position is later passed to
		// showDialogContent as its case number, so the array order must match cases 0 to 8 there.
		// The override only scales the drop-down text to getEditTextSizeDp().
		mArrayAdapterSpinnerDatePicker = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.date)) {
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				tv.setTextSize(getEditTextSizeDp());
				return view;
			}
		};
		// Measure names, scaled the same way; positions 0 to 9 here are the measure indexes used
		// by the sort and chart switches.
		mArrayAdapterSpinnerUpdateChart = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.events)) {
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				tv.setTextSize(getEditTextSizeDp());
				return view;
			}
		};
		mSpinnerTextViewChartUpdate = (Spinner) view.findViewById(R.id.txtv_spinner_programme);
		mSpinnerTextViewChartUpdate.setAdapter(mArrayAdapterSpinnerUpdateChart);

		// Restores the saved measure index, 0 when none is stored, and shows its name before any
		// data arrives, so the label matches the first chart drawn.
		mPositionForChartUpdateClicks = AppSharedPreference.getInt(SP_STR_SPINNER_ITEM+mListContactLoginDataModel.get(0).get_ContactId(), 0, getActivity());
		mTextViewSelectEvents.setText(mArrayAdapterSpinnerUpdateChart.getItem(mPositionForChartUpdateClicks));

		// Sets the spinner to the restored position so its selection and the label agree.
		mSpinnerTextViewChartUpdate.setSelection(mPositionForChartUpdateClicks);
		mArrayAdapterSpinnerUpdateChart.notifyDataSetChanged();

		mSpinnerCurrencyPicker.setOnClickListener(this);

		// Repaints from retained data when the activity reports saved state; on a first open it
		// only writes the date range label.
		setDataInScreen( view);

		// The touch listener on the parent scroll view is what enables swipe paging of the list.
		mParentScrollView.setOnTouchListener(this);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Marks the saved state so a recreated screen can tell it follows a configuration change.
		outState.putBoolean("config_changed", true);
	}

	/**
	 * Updating String for respective request
	 *
	 * @param reqCode 0 for affiliate performance, 1 for merchant performance
	 * @return Returns the requested query string<br>
	 * null if requested query not found
	 */
	private String getQueryStringForMerchantOrAffiliateLoginPerformance(int reqCode) {
		// Builds a performance query from preferences and fields. Code 0 gives the affiliate form
		// with AgencyID and AID; code 1 gives the merchant form with AgencyId and
		// GroupByAffiliate=true; any other code returns null. Both forms carry MID, ProductID,
		// CurrencyID, DataTypeId=1 and the credentials, so mCurrencyID and mProductId must hold
		// the current choice before the call.
		String queryString=null, mEmail, mPassword;
		mEmail = Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()));
		mPassword = AppSharedPreference.getString("password", "", getActivity());

		// This path encrypts with Util.Encrypt and encodes with Util.getUrlEncodedPwd, unlike the
		// inline encryption in onCreate and updateUi2.
		mPassword = Util.Encrypt(mPassword, "ENCRYPTION_KEY_PLACEHOLDER");

		mPassword = Util.getUrlEncodedPwd(mPassword, getActivity());

		// Dates come from the contact's preference entries, so every code path that changes the
		// range stores it first; Util.getDate then converts the stored label text for the query.
		String startDate = AppSharedPreference.getString(SP_STR_START_DATE+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		String endDate = AppSharedPreference.getString(SP_STR_END_DATE+mListContactLoginData.get(0).get_ContactId(), "", getActivity());
		startDate = Util.getDate(startDate);
		endDate = Util.getDate(endDate);
		String mAgencyId = mListContactLoginDataModel.get(0).get_AgencyID();
		
		switch (reqCode) {

		case 0:
			queryString = "AgencyID="+mAgencyId+"&DateFrom="+startDate+"&DateTo="+endDate+"&MID="+mMerchantID+"&ProductID="+mProductId+"&CurrencyID="+mCurrencyID+"&AID="+mAffiliateId+"&DataTypeId=1&Email="+mEmail+"&Pass="+mPassword;
			break;
		case 1:
			queryString = "AgencyId="+mAgencyId+"&DateFrom="+startDate+"&DateTo="+endDate+"&MID="+mMerchantID+"&ProductID="+mProductId+"&CurrencyID="+mCurrencyID+"&GroupByAffiliate=true&DataTypeId=1&Email="+mEmail+"&Pass="+mPassword;
			break;
		}
		return queryString;
	}

	/**
	 * Sorting of items on the basis of event click
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void sortListAccordingToEvents(final int sortType) 
	{
		// Sorts mArrayListMerchantGroupedItems in place, largest first, by the measure at
		// sortType. The comparator answers 1 when o1 is larger and reverseOrder flips that, so
		// impressions "5", "12", "7" end up as "12", "7", "5". Cases 0 to 6 parse integers and 7
		// to 9 parse floats, so every value must be numeric text; an unknown sortType makes all
		// items equal, and the stable sort keeps their order.
		Collections.sort(mArrayListMerchantGroupedItems, Collections.reverseOrder(new Comparator() {
			public int compare(Object o1, Object o2) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				switch (sortType){
				case 0:
					int val1 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_Impressions());
					int val2 =Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_Impressions());
					// Identical text returns 0 before the numbers are compared.
					if(((GetMerchantPerformanceAffilate)o1).get_Impressions().equals(((GetMerchantPerformanceAffilate)o2).get_Impressions())){
						return 0;	
					}else if(val1>val2) return 1;
					else return -1;
					
				case 1:
					int val3 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_CLICKS());
					int val4 =Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_CLICKS());
					if(((GetMerchantPerformanceAffilate)o1).get_CLICKS().equals(((GetMerchantPerformanceAffilate)o2).get_CLICKS())){
						return 0;	
					}else if(val3>val4) return 1;
					else return -1;
				case 2:
					int val5 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_UniqueVisitor());
					int val6 =Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_UniqueVisitor());
					if(((GetMerchantPerformanceAffilate)o1).get_UniqueVisitor().equals(((GetMerchantPerformanceAffilate)o2).get_UniqueVisitor())){
						return 0;	
					}else if(val5>val6) return 1;
					else return -1;
				case 3:
					int val7 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_TotalTransactions());
					int val8 =Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_TotalTransactions());
					if(((GetMerchantPerformanceAffilate)o1).get_TotalTransactions().equals(((GetMerchantPerformanceAffilate)o2).get_TotalTransactions())){
						return 0;	
					}else if(val7>val8) return 1;
					else return -1;
				case 4:
					int val9 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_ValidatedTransaction());
					int val10=Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_ValidatedTransaction());	
					if(((GetMerchantPerformanceAffilate)o1).get_ValidatedTransaction().equals(((GetMerchantPerformanceAffilate)o2).get_ValidatedTransaction())){
						return 0;	
					}else if(val9>val10) return 1;
					else return -1;	
				case 5:
					int val11 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_PendingTransactions());
					int val12 =Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_PendingTransactions());
					if(((GetMerchantPerformanceAffilate)o1).get_PendingTransactions().equals(((GetMerchantPerformanceAffilate)o2).get_PendingTransactions())){
						return 0;	
					}else if(val11>val12) return 1;
					else return -1;	
				case 6:
					int val13 =Integer.parseInt(((GetMerchantPerformanceAffilate)o1).get_RejectedTransactions());
					int val14 =Integer.parseInt(((GetMerchantPerformanceAffilate)o2).get_RejectedTransactions());
					if(((GetMerchantPerformanceAffilate)o1).get_RejectedTransactions().equals(((GetMerchantPerformanceAffilate)o2).get_RejectedTransactions())){
						return 0;	
					}else if(val13>val14) return 1;
					else return -1;	
				// The three money measures are compared as floats, so decimals such as "2.50" and
				// "10.1" order by value.
				case 7:
					float val15 =Float.parseFloat(((GetMerchantPerformanceAffilate)o1).get_TotalCommisionEarnd());
					float val16 =Float.parseFloat(((GetMerchantPerformanceAffilate)o2).get_TotalCommisionEarnd());
					if(((GetMerchantPerformanceAffilate)o1).get_TotalCommisionEarnd().equals(((GetMerchantPerformanceAffilate)o2).get_TotalCommisionEarnd())){
						return 0;	
					}else if(val15>val16) return 1;
					else return -1;	
				case 8:
					float val17 =Float.parseFloat(((GetMerchantPerformanceAffilate)o1).get_TotalCommisonPending());
					float val18 =Float.parseFloat(((GetMerchantPerformanceAffilate)o2).get_TotalCommisonPending());
					if(((GetMerchantPerformanceAffilate)o1).get_TotalCommisonPending().equals(((GetMerchantPerformanceAffilate)o2).get_TotalCommisonPending())){
						return 0;	
					}else if(val17>val18) return 1;
					else return -1;	
				case 9:
					float val19 =Float.parseFloat(((GetMerchantPerformanceAffilate)o1).get_StandardCommisionPending());
					float val20 =Float.parseFloat(((GetMerchantPerformanceAffilate)o2).get_StandardCommisionPending());
					if(((GetMerchantPerformanceAffilate)o1).get_StandardCommisionPending().equals(((GetMerchantPerformanceAffilate)o2).get_StandardCommisionPending())){
						return 0;	
					}else if(val19>val20) return 1;
					else return -1;	
				default:
					return 0;	
				}				
			}
		}));		
	}
	
	
	/**
	 * To fill currency data
	 */
	public void fillCurrencyData(){
		// Fills the currency codes and picks mCurrencyID. The loop rewrites the picker text and id
		// on every pass, so the last element decides: itself when its id equals its
		// default-currency field, element 0 otherwise. updateUi2 moves the default currency to
		// index 0 before calling, so element 0 is that default whenever one was found.
		if (mListCurrencyModel != null) {
			// Once this flag is set the block below runs whenever a list exists, so a saved
			// currency choice replaces the default picked in the loop.
			AppSharedPreference.putBoolean("default_currency", true, getActivity());
			mSpinnerCurrencyItem = new String[mListCurrencyModel.size()];
			for (int i = 0; i < mListCurrencyModel.size(); i++) {
				mSpinnerCurrencyItem[i] = mListCurrencyModel.get(i).get_CurrencyCode();
				if (mListCurrencyModel.get(i).get_CurrencyId().equals(mListCurrencyModel.get(i).get_DefaultCurrency())) {
					mSpinnerCurrencyPicker.setText(mListCurrencyModel.get(i).get_CurrencyCode());
					mCurrencyID = mListCurrencyModel.get(i).get_CurrencyId();
				} else {
					mSpinnerCurrencyPicker.setText(mListCurrencyModel.get(0).get_CurrencyCode());
					mCurrencyID = mListCurrencyModel.get(0).get_CurrencyId();
				}
			}
		}
		if(AppSharedPreference.getBoolean("default_currency", false, getActivity())){
			// Example: a saved value of 2 shows the third currency code and puts that currency's
			// id into later queries.
			mCurrencyClickCount = AppSharedPreference.getInt("currency"+mListContactLoginDataModel.get(0).get_ContactId(), 0, getActivity());
			mSpinnerCurrencyPicker.setText(mListCurrencyModel.get(mCurrencyClickCount).get_CurrencyCode());
			mCurrencyID = mListCurrencyModel.get(mCurrencyClickCount).get_CurrencyId();
		}
		// Rebuilt on every call, so the currency dialog always lists the codes of the latest
		// response.
		mArrayAdapterSpinnerCurrency = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mSpinnerCurrencyItem) {
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = super.getDropDownView(position, convertView, parent);
				TextView tv = (TextView) view;
				tv.setTextSize(getEditTextSizeDp());
				return view;
			}
		};
	}
	
	
	/**
	 * To show data on Affiliate spinner when login via merchant
	 */
	public void fillAffiliateDataInspinnerListIncaseOfMerchantLogin() {
		// Copies each grouped record field by field (name, costs, rates, counts, commissions) into
		// new objects, so the chart list can be reordered without changing the grouped response.
		mArrayListAffiliateGroupedItems=new ArrayList<GetAffiliatePerformanceMerchant>();
		GetAffiliatePerformanceMerchant affiliateObj;
		for (int i = 0; i < mListAffiliatePerformanceMerchantGrouped.size(); i++) {
			affiliateObj= new GetAffiliatePerformanceMerchant();
			affiliateObj.set_AffiliateName(mListAffiliatePerformanceMerchantGrouped.get(i).get_AffiliateName());
			affiliateObj.set_AppsCostToMerchant(mListAffiliatePerformanceMerchantGrouped.get(i).get_AppsCostToMerchant());
			affiliateObj.set_CR(mListAffiliatePerformanceMerchantGrouped.get(i).get_CR());
			affiliateObj.set_CTR(mListAffiliatePerformanceMerchantGrouped.get(i).get_CTR());
			affiliateObj.set_CLICKS(mListAffiliatePerformanceMerchantGrouped.get(i).get_CLICKS());
			affiliateObj.set_ECPM(mListAffiliatePerformanceMerchantGrouped.get(i).get_ECPM());
			affiliateObj.set_EPC(mListAffiliatePerformanceMerchantGrouped.get(i).get_EPC());
			affiliateObj.set_Impressions(mListAffiliatePerformanceMerchantGrouped.get(i).get_Impressions());
			affiliateObj.set_PendingTransactions(mListAffiliatePerformanceMerchantGrouped.get(i).get_PendingTransactions());
			affiliateObj.set_RejectedTransactions(mListAffiliatePerformanceMerchantGrouped.get(i).get_RejectedTransactions());
			affiliateObj.set_StandardCommisionPending(mListAffiliatePerformanceMerchantGrouped.get(i).get_StandardCommisionPending());
			affiliateObj.set_StandardCommisionRejected(mListAffiliatePerformanceMerchantGrouped.get(i).get_StandardCommisionRejected());
			affiliateObj.set_TotalCommisionEarnd(mListAffiliatePerformanceMerchantGrouped.get(i).get_TotalCommisionEarnd());
			affiliateObj.set_TotalCommisonPending(mListAffiliatePerformanceMerchantGrouped.get(i).get_TotalCommisonPending());
			affiliateObj.set_TotalTransactions(mListAffiliatePerformanceMerchantGrouped.get(i).get_TotalTransactions());
			affiliateObj.set_UniqueVisitor(mListAffiliatePerformanceMerchantGrouped.get(i).get_UniqueVisitor());
			affiliateObj.set_ValidatedTransaction(mListAffiliatePerformanceMerchantGrouped.get(i).get_ValidatedTransaction());
			mArrayListAffiliateGroupedItems.add(affiliateObj);	
		}
		
		// The measure index is read again from preferences, so a retained or recreated screen
		// plots the last saved choice.
		mPositionForChartUpdateClicks =AppSharedPreference.getInt(SP_STR_SPINNER_ITEM+mListContactLoginDataModel.get(0).get_ContactId(), 0, getActivity());
		// Rows are sorted before plotting, since the plot ends by filling the list from
		// mListAffiliatePerformanceMerchantUngrouped.
		reOrderListInDescendingOrderForMerchantLogin();
		plotChartAccordingToValueChosed(mPositionForChartUpdateClicks);
				
		// Attached after the first plot. Each selection records the index in the field and in
		// preferences and, when data exists, reruns sort and plot through runTask after 2000 ms
		// while the progress dialog shows.
		mSpinnerTextViewChartUpdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_performance_by_merchant_measures_clicked");
				mPositionForChartUpdateClicks = position;
				mTextViewSelectEvents.setText(mArrayAdapterSpinnerUpdateChart.getItem(mPositionForChartUpdateClicks));
				// Saved per contact so the next open of the screen starts on the same measure.
				AppSharedPreference.putInt(SP_STR_SPINNER_ITEM+mListContactLoginDataModel.get(0).get_ContactId(), position, getActivity());
				if(mListAffiliatePerformanceMerchantGrouped!=null){
					if (!mListAffiliatePerformanceMerchantGrouped.isEmpty()) {
						showProgressDialog(getString(R.string.loading));
						// runTask reads mPositionForChartUpdateClicks when it runs, so it plots
						// whatever measure is current at that moment.
						handler.postDelayed(new runTask(), 2000);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	
	/**
	 * Started on a new thread by onTouch; it only hands mUpdateListTask to the UI thread, and does
	 * nothing once the fragment is no longer attached to an activity.
	 */
	Runnable mLoadMoreTask = new Runnable() {
		public void run() {	  
			Activity activity = getActivity();
			if (activity != null)
				activity.runOnUiThread(mUpdateListTask);
		}
	};
	
	/**
	 * Re-pages whichever list isInMerchant points at, keeping the current measure, after onTouch
	 * has enlarged the page size.
	 */
	Runnable mUpdateListTask = new Runnable() {
		public void run() {
			if(isInMerchant)
				fillProgramsAdapterForMerchantLogin(mPositionForChartUpdateClicks, 0);
			else
				fillProgramsAdapterForAffiliateLogin(mPositionForChartUpdateClicks, 0);
		}
	};
	
	/**
	 * Fill the programs list in case of affiliate login
	 * @param pos Spinner item position
	 */
	private void fillProgramsAdapterForAffiliateLogin(int pos, int mode) {
		// Shows mListMerchantPerformanceAffiliate, cut to the first mAffiliateListLimit rows.
		// Example: 25 rows with limit 10 show rows 0 to 9 with the footer visible; after two
		// swipes the limit is 30, which is not below 25, so all rows show, the footer is removed
		// and hasUserScrolled turns false, which stops further paging.
		mAdapterPosition = pos;
		isInMerchant = false;
		// An empty result hides the list, divider and total row and shows the empty text instead.
		if (mListMerchantPerformanceAffiliate.isEmpty()) {
			mListViewProgrammes.setVisibility(View.GONE);
			view.findViewById(R.id.text_view_empty_list).setVisibility(View.VISIBLE);
			mTextViewEmptyList.setTypeface(zonaProRegular);
			view.findViewById(R.id.divider_header_layout1).setVisibility(View.GONE);
			view.findViewById(R.id.layout_total_values).setVisibility(View.GONE);
		} else {
			mListViewProgrammes.setVisibility(View.VISIBLE);
			view.findViewById(R.id.text_view_empty_list).setVisibility(View.GONE);
			try {
				/* Only the first items are shown, more are added on scroll */
				if (mListMerchantPerformanceAffiliate.size() > mAffiliateListLimit) {
					hasUserScrolled = true;
					footer_progressBar.setVisibility(View.VISIBLE);
					// subList is a view over the sorted list, so the adapter receives the first
					// rows in their current order.
					affilateAdapter.setData(mListMerchantPerformanceAffiliate.subList(0, mAffiliateListLimit), pos);
				} else {
					hasUserScrolled = false;
					footer_progressBar.setVisibility(View.GONE);
					mListViewProgrammes.removeFooterView(footer_progressBar);
					affilateAdapter.setData(mListMerchantPerformanceAffiliate, pos);
				}
			} catch (Exception e) {
				e.printStackTrace();
				hasUserScrolled = false;
				footer_progressBar.setVisibility(View.GONE);
				mListViewProgrammes.removeFooterView(footer_progressBar);
				affilateAdapter.setData(mListMerchantPerformanceAffiliate, pos);
			}
			affilateAdapter.notifyDataSetChanged();
			view.findViewById(R.id.divider_header_layout1).setVisibility(View.VISIBLE);
			layout_total_values = (LinearLayout) view.findViewById(R.id.layout_total_values);
			layout_total_values.setVisibility(View.VISIBLE);
			// Only the affiliate total is shown; the merchant total is made invisible but keeps
			// its space in the row.
			view.findViewById(R.id.txtv_total_value_merchant).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.txtv_total_value_affiliate).setVisibility(View.VISIBLE);
			// sumValue comes from plotChartAccordingToValueChosed and is null until a chart has
			// been built. A Float such as 12.5 becomes "12.5" and an Integer 40 becomes "40"
			// before roundOffValues formats it.
			if (sumValue != null) {
				String totalValue;
				if (sumValue instanceof Float) {
					totalValue = ((AdminBaseActivity) getActivity()).roundOffValues(String.valueOf((Float) sumValue));
				} else {
					totalValue = ((AdminBaseActivity) getActivity()).roundOffValues(String.valueOf((Integer) sumValue));
				}
				((TextView) view.findViewById(R.id.txtv_total_value_affiliate)).setText(totalValue);
			}
			// Lets updateUi2 remove the progress dialog after this response.
			isRequestCompleted = true;
			// Runs after the rows change, so the helper works on the rows just set.
			AdminBaseActivity.setListViewHeightBasedOnChildren(mListViewProgrammes);
		}
		// The progress dialog is removed on every path, including the empty one.
		removeProgressDialog();
	}
	
	/**
	 * Fill the programs list in case of merchant login
	 * @param pos Spinner item position
	 */
	private void fillProgramsAdapterForMerchantLogin(int pos, int mode) {
		// Merchant counterpart of the affiliate fill: pages
		// mListAffiliatePerformanceMerchantUngrouped by mMerchantListSize and writes the merchant
		// total. While the ungrouped list is null, only the progress dialog is removed.
		mAdapterPosition = pos;
		isInMerchant = true;
		if (mListAffiliatePerformanceMerchantUngrouped != null) {
			isInMerchant = true;
			footer_progressBar.setVisibility(View.GONE);
			if (mListAffiliatePerformanceMerchantUngrouped.isEmpty()) {
				// The empty text view is looked up again here because in merchant mode
				// onCreateView does not assign mTextViewEmptyList.
				mTextViewEmptyList = (TextView) view.findViewById(R.id.text_view_empty_list);
				mTextViewEmptyList.setVisibility(View.VISIBLE);
				mTextViewEmptyList.setTypeface(zonaProRegular);
				mListViewProgrammes.setVisibility(View.GONE);
				view.findViewById(R.id.divider_header_layout1).setVisibility(View.GONE);
				layout_total_values = (LinearLayout) view.findViewById(R.id.layout_total_values);
				layout_total_values.setVisibility(View.GONE);
			} else {
				mListViewProgrammes.setVisibility(View.VISIBLE);
				view.findViewById(R.id.text_view_empty_list).setVisibility(View.GONE);
				try {
					/* Only the first items are shown, more are added on scroll */
					if (mListAffiliatePerformanceMerchantUngrouped.size() > mMerchantListSize) {
						hasUserScrolled = true;
						footer_progressBar.setVisibility(View.VISIBLE);
						adapter.setData(mListAffiliatePerformanceMerchantUngrouped.subList(0, mMerchantListSize), pos);
					} else {
						hasUserScrolled = false;
						footer_progressBar.setVisibility(View.GONE);
						mListViewProgrammes.removeFooterView(footer_progressBar);
						adapter.setData(mListAffiliatePerformanceMerchantUngrouped, pos);
					}
				} catch (Exception e) {
					footer_progressBar.setVisibility(View.GONE);
					mListViewProgrammes.removeFooterView(footer_progressBar);
					adapter.setData(mListAffiliatePerformanceMerchantUngrouped, pos);
				}
				adapter.notifyDataSetChanged();
				view.findViewById(R.id.divider_header_layout1).setVisibility(View.VISIBLE);
				layout_total_values = (LinearLayout) view.findViewById(R.id.layout_total_values);
				layout_total_values.setVisibility(View.VISIBLE);
				// Only the merchant total remains; the affiliate total is removed from the row.
				view.findViewById(R.id.txtv_total_value_affiliate).setVisibility(View.GONE);
				if (sumValue != null) {
					String totalValue;
					if (sumValue instanceof Float) {
						totalValue = ((AdminBaseActivity) getActivity()).roundOffValues(String.valueOf((Float) sumValue));
					} else {
						totalValue = ((AdminBaseActivity) getActivity()).roundOffValues(String.valueOf((Integer) sumValue));
					}
					((TextView) view.findViewById(R.id.txtv_total_value_merchant)).setText(totalValue);
				}
			}
			AdminBaseActivity.setListViewHeightBasedOnChildren(mListViewProgrammes);
			isRequestCompleted = true;
		}
		removeProgressDialog();
	}
	
	/**
	 * Plot chart according to event clicked
	 * @param pos Spinner item position 
	 */
	private void plotChartAccordingToValueChosed(int pos){
	// The branch follows the chart list that exists: a non-null mArrayListMerchantGroupedItems
	// means affiliate data from case 5, otherwise merchant data is used when
	// mArrayListAffiliateGroupedItems exists. With neither list, nothing is drawn or filled.
	if(mArrayListMerchantGroupedItems!=null){
		if (!mArrayListMerchantGroupedItems.isEmpty()) {
			
			// The items are rebuilt from the raw response list before sorting, so every plot
			// starts from the server order rather than from the previous sort.
			mArrayListMerchantGroupedItems.clear();
			mArrayListMerchantGroupedItems=new ArrayList<GetMerchantPerformanceAffilate>(mArrayListMerchantGroupedRawList.subList(0, mArrayListMerchantGroupedRawList.size()));
			
		}
		// Sort, then group: the nine largest by the chosen measure keep their own slices and the
		// rest are summed into one "Others" slice.
		sortListAccordingToEvents(pos);
		mListChartDataForAffiliateLogin = getGroupedTenElementsForPlottingPieChartForAffiliateLogin();
		
		if(mListChartDataForAffiliateLogin!=null){
			// CompareObjects then reorders the up to ten slices for display.
			Collections.sort(mListChartDataForAffiliateLogin, new CompareObjects());
			// Every case follows the same steps with a different getter: build parallel value and
			// name arrays, sum the values, hide the chart when the sum is zero, otherwise draw it
			// with drawChart.
			switch (pos) {
			case 0:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countImpressions = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					// Only positive values fill their slot; a zero slot stays null in both arrays
					// and adds nothing to the sum. Example: impressions 40, 0 and 10 give values
					// {40, null, 10} and a sum of 50.
					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_Impressions()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_Impressions();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countImpressions = countImpressions + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_Impressions());
					}
				}
				// Boxed as an Integer here; the list fill below reads it for the total row.
				sumValue = countImpressions;
				// A sum of zero means no slice would show, so the no-data text replaces the chart.
				if (countImpressions == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;
			// Clicks, built the same way as impressions.
			case 1:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countClick = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {

					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_CLICKS()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_CLICKS();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countClick = countClick + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_CLICKS());
					}
				}
				sumValue = countClick;
				if (countClick == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;
			case 2:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countUniqueVisitor = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_UniqueVisitor()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_UniqueVisitor();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countUniqueVisitor = countUniqueVisitor + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_UniqueVisitor());
					}
				}
				sumValue = countUniqueVisitor;
				if (countUniqueVisitor == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			// Total transactions; cases 4 to 6 repeat this for validated, pending and rejected
			// transactions.
			case 3:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countTransactions = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_TotalTransactions()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_TotalTransactions();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countTransactions = countTransactions + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_TotalTransactions());
					}
				}
				sumValue = countTransactions;
				if (countTransactions == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			case 4:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countValidatedTransactions = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_ValidatedTransaction()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_ValidatedTransaction();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countValidatedTransactions = countValidatedTransactions + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_ValidatedTransaction());
					}
				}
				sumValue = countValidatedTransactions;
				if (countValidatedTransactions == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			case 5:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countPendingTransactions = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_PendingTransactions()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_PendingTransactions();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countPendingTransactions = countPendingTransactions + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_PendingTransactions());
					}
				}
				sumValue = countPendingTransactions;
				if (countPendingTransactions == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			case 6:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				int countRejectedTransactions = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_RejectedTransactions()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_RejectedTransactions();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countRejectedTransactions = countRejectedTransactions + Integer.parseInt(mListChartDataForAffiliateLogin.get(i).get_RejectedTransactions());
					}
				}
				sumValue = countRejectedTransactions;
				if (countRejectedTransactions == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			// Money measures 7 to 9 parse and sum as float, so sumValue becomes a Float and the
			// total can show decimals.
			case 7:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				float countTotalCommision =  0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Float.parseFloat(mListChartDataForAffiliateLogin.get(i).get_TotalCommisionEarnd()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_TotalCommisionEarnd();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countTotalCommision = countTotalCommision + Float.parseFloat(mListChartDataForAffiliateLogin.get(i).get_TotalCommisionEarnd());
					}
				}
				sumValue = countTotalCommision;
				// A float sum of exactly 0 only happens when no slot was positive.
				if (countTotalCommision == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			case 8:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				float countTotalCommisionPending = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Float.parseFloat(mListChartDataForAffiliateLogin.get(i).get_TotalCommisonPending()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_TotalCommisonPending();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countTotalCommisionPending = countTotalCommisionPending + Float.parseFloat(mListChartDataForAffiliateLogin.get(i).get_TotalCommisonPending());
					}
				}
				sumValue = countTotalCommisionPending;
				if (countTotalCommisionPending == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			// Standard pending commission, the last measure index.
			case 9:
				mChartPlotData = new String[mListChartDataForAffiliateLogin.size()];
				mMerchantName = new String[mListChartDataForAffiliateLogin.size()];
				float countPendingCommisionPending = 0;
				for (int i = 0; i < mListChartDataForAffiliateLogin.size(); i++) {
					if (Float.parseFloat(mListChartDataForAffiliateLogin.get(i).get_StandardCommisionPending()) > 0) {
						mChartPlotData[i] =  mListChartDataForAffiliateLogin.get(i).get_StandardCommisionPending();
						mMerchantName[i] = mListChartDataForAffiliateLogin.get(i).get_MerchantName();
						countPendingCommisionPending = countPendingCommisionPending + Float.parseFloat(mListChartDataForAffiliateLogin.get(i).get_StandardCommisionPending());
					}
				}
				sumValue = countPendingCommisionPending;
				if (countPendingCommisionPending == 0) {
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else {
					mPieChart.setVisibility(View.VISIBLE);
					drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
				}
				break;

			}

			// The list is filled after the chart, so its total row uses the sum just computed.
			fillProgramsAdapterForAffiliateLogin(pos, 0);
		} 
		}
		else{
			// Merchant branch: the affiliate copies are sorted and grouped in the same way, but
			// every value fills its slot, zeros included, and the labels are affiliate names.
			if(mArrayListAffiliateGroupedItems!=null){
				sortAffiliatesPerformanceList(pos);
				// Null when the copy list is empty, which skips the chart but still fills the list
				// below.
				mListChartDataForMerchantLogin = getGroupedTenElementsForPlottingPieChartForMerchantLogin();
				if(mListChartDataForMerchantLogin!=null){
					switch (pos) {
					case 0:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countImpressions = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {
							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_Impressions();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countImpressions = countImpressions + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_Impressions());
						}
						// Boxed as an Integer, as in the affiliate branch.
						sumValue = countImpressions;
						if (countImpressions == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;
					case 1:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countClick = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_CLICKS();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countClick = countClick + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_CLICKS());
						}
						sumValue = countClick;
						if (countClick == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;
					case 2:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countUniqueVisitor = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_UniqueVisitor();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countUniqueVisitor = countUniqueVisitor + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_UniqueVisitor());
						}
						sumValue = countUniqueVisitor;
						if (countUniqueVisitor == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					case 3:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countTransactions = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_TotalTransactions();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countTransactions = countTransactions + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_TotalTransactions());
						}
						sumValue = countTransactions;
						if (countTransactions == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					case 4:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countValidatedTransactions = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_ValidatedTransaction();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countValidatedTransactions = countValidatedTransactions + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_ValidatedTransaction());
						}
						sumValue = countValidatedTransactions;
						if (countValidatedTransactions == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					case 5:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countPendingTransactions = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_PendingTransactions();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countPendingTransactions = countPendingTransactions + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_PendingTransactions());
						}
						sumValue = countPendingTransactions;
						if (countPendingTransactions == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					case 6:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						int countRejectedTransactions = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_RejectedTransactions();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countRejectedTransactions = countRejectedTransactions + Integer.parseInt(mListChartDataForMerchantLogin.get(i).get_RejectedTransactions());
						}
						sumValue = countRejectedTransactions;
						if (countRejectedTransactions == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					// Money measures again sum as float, giving a Float total.
					case 7:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						float countTotalCommision =  0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_TotalCommisionEarnd();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countTotalCommision = countTotalCommision + Float.parseFloat(mListChartDataForMerchantLogin.get(i).get_TotalCommisionEarnd());
						}
						sumValue = countTotalCommision;
						if (countTotalCommision == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					case 8:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						float countTotalCommisionPending = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_TotalCommisonPending();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countTotalCommisionPending = countTotalCommisionPending + Float.parseFloat(mListChartDataForMerchantLogin.get(i).get_TotalCommisonPending());
						}
						sumValue = countTotalCommisionPending;
						if (countTotalCommisionPending == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					case 9:
						mChartPlotData = new String[mListChartDataForMerchantLogin.size()];
						mMerchantName = new String[mListChartDataForMerchantLogin.size()];
						float countPendingCommisionPending = 0;
						for (int i = 0; i < mListChartDataForMerchantLogin.size(); i++) {

							mChartPlotData[i] =  mListChartDataForMerchantLogin.get(i).get_StandardCommisionPending();
							mMerchantName[i] = mListChartDataForMerchantLogin.get(i).get_AffiliateName();
							countPendingCommisionPending = countPendingCommisionPending + Float.parseFloat(mListChartDataForMerchantLogin.get(i).get_StandardCommisionPending());
						}
						sumValue = countPendingCommisionPending;
						if (countPendingCommisionPending == 0) {
							mPieChart.setVisibility(View.GONE);
							mTextViewNoData.setVisibility(View.VISIBLE);
						}else {
							mPieChart.setVisibility(View.VISIBLE);
							drawChart(3, mMerchantName, mChartPlotData, new String[0], mPieChart);
						}
						break;

					}

				} 
				// Runs even when no chart list was built, so the rows and the progress dialog are
				// still handled.
				fillProgramsAdapterForMerchantLogin(pos,0);
			}
			}
	}
	
	/**
	 * Posted 2000 ms after a merchant-login measure change; re-sorts the rows and replots with the
	 * measure index current when it runs.
	 */
	private class runTask implements Runnable{

		@Override
		public void run() {
			reOrderListInDescendingOrderForMerchantLogin();
			plotChartAccordingToValueChosed(mPositionForChartUpdateClicks);

		}

	}
	
	/**
	 * Affiliate-login counterpart of runTask, posted by the affiliate measure listener.
	 */
	private class runTaskAffiliate implements Runnable{

		@Override
		public void run() {
			reOrderListInDescendingOrderForAffiliateLogin();
			plotChartAccordingToValueChosed(mPositionForChartUpdateClicks);

		}

	}
	
	
	/**
	 * Showing fetched data in affiliate spinner in case of affiliate login
	 */
	public void fillMerchantDataInSpinnerListInCaseOfAffiliateLogin() {
		// Affiliate setup after a case 5 result: restore the measure, sort the rows, fill the
		// list, then plot; the plot fills the list a second time so the total row gets the new
		// sum.
		mPositionForChartUpdateClicks =AppSharedPreference.getInt(SP_STR_SPINNER_ITEM+mListContactLoginDataModel.get(0).get_ContactId(), 0, getActivity());
		reOrderListInDescendingOrderForAffiliateLogin();
		fillProgramsAdapterForAffiliateLogin(mPositionForChartUpdateClicks, 0);
		plotChartAccordingToValueChosed(mPositionForChartUpdateClicks);
		// Each selection saves the measure index and, when rows exist, reruns sort and plot after
		// 2000 ms.
		mSpinnerTextViewChartUpdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_performance_by_affiliate_measures_clicked");
				mPositionForChartUpdateClicks = position;
				mTextViewSelectEvents.setText(mArrayAdapterSpinnerUpdateChart.getItem(mPositionForChartUpdateClicks));
				AppSharedPreference.putInt(SP_STR_SPINNER_ITEM+mListContactLoginDataModel.get(0).get_ContactId(), position, getActivity());
				if (mListMerchantPerformanceAffiliate != null) {
					if (!mListMerchantPerformanceAffiliate.isEmpty()) {
						showProgressDialog(getString(R.string.progress_dialog_loading));
						handler.postDelayed(new runTaskAffiliate(), 2000);
						// An earlier fill may have removed the footer when the whole list fitted;
						// it is added back so the new order can be paged again.
						if (mListViewProgrammes.getFooterViewsCount() == 0) {
							footer_progressBar.setVisibility(View.VISIBLE);
							mListViewProgrammes.addFooterView(footer_progressBar);
						}
					}
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	
	/**
	 * To fill data into product list in case of merchant login
	 */
	private void fillProductByMerchantData() {
		// The product row is shown only for merchant logins; this method runs after the products
		// result in case 3 and during repaint after recreation.
		view.findViewById(R.id.layout_for_merchant_login_products).setVisibility(View.VISIBLE);
		// Stays null when there is no product list, and then no adapter or selection is set.
		String[] mSpinnerItemAffiliate = null;
		if (mListProductByMerchantModel != null) {
			// One extra slot for the default entry at position 0; three products give four rows.
			mSpinnerItemAffiliate = new String[mListProductByMerchantModel.size()+1];
			mSpinnerItemAffiliate[0] = getString(R.string.merchant_product_default);
			for (int i = 0; i < mListProductByMerchantModel.size(); i++) {
				mSpinnerItemAffiliate[i+1] =  mListProductByMerchantModel.get(i).getName();
			}
		}
		if (mSpinnerItemAffiliate != null) {
			// Unlike the other adapters, this one also left-aligns the text shown in the closed
			// spinner.
			mArrayAdapterSpinnerProgramProductList = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mSpinnerItemAffiliate) {
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					View view = super.getDropDownView(position, convertView, parent);
					TextView tv = (TextView) view;
					tv.setTextSize(getEditTextSizeDp());
					tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					return view;
				}
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					TextView tv = (TextView) view;
					tv.setTextSize(getEditTextSizeDp());
					tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					return view;
				}
			};
			// The saved product position, default 0, is applied with animate set to false before
			// the listener is attached.
			mPositionMerchantProgramListClicks = AppSharedPreference.getInt("product_selected"+mListContactLoginDataModel.get(0).get_ContactId(), 0, getActivity());
			mSpinnerMerchantProgramList.setAdapter(mArrayAdapterSpinnerProgramProductList);
			mSpinnerMerchantProgramList.setSelection(mPositionMerchantProgramListClicks, false);
			/** Showing default here */
			mTextViewMerchantProgramName.setText(mArrayAdapterSpinnerProgramProductList.getItem(mPositionMerchantProgramListClicks));
			mArrayAdapterSpinnerProgramProductList.notifyDataSetChanged();
		}
		
		// Each selection saves the position and requests merchant performance (code 6, query type
		// 1) for the chosen product.
		mSpinnerMerchantProgramList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,	long arg3) {
				((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_performance_by_affiliate_programs_clicked");
				mTextViewMerchantProgramName.setText(mArrayAdapterSpinnerProgramProductList.getItem(position));
				ContactLoginDataController controller = null;
				mPositionMerchantProgramListClicks = position;
				AppSharedPreference.putInt("product_selected"+ mListContactLoginDataModel.get(0).get_ContactId(), position, getActivity());
				// Position 0 clears mProductId, so the query covers all products.
				if (position == 0) /**Case when default menu item is clicked*/{
					showProgressDialog(getString(R.string.progress_dialog_loading));
					mProductId = "";
					controller = new ContactLoginDataController(getActivity(), DashboardReport.this);
				}else{
					// Only the product branch checks connectivity; without a network it returns
					// before showing progress or making a request.
					if (!ConnectivityUtils.isNetworkEnabled(getActivity())){
						ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
						return;
					}
					showProgressDialog(getString(R.string.progress_dialog_loading));
					// The position is shifted by one to skip the default row at position 0.
					mProductId = mListProductByMerchantModel.get(position-1).getProductId();
					controller = new ContactLoginDataController(getActivity(),DashboardReport.this);
				} 
				controller.getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
	}
	
	/**
	 * Applies the chosen date range and reloads the performance data
	 */
	private void showDialogContent(int dialogType) {
		((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_date_clicked");
		// Computes the range for dialogType, shows it, saves both ends under the contact's keys
		// and reloads: code 5 with query type 0 for affiliates, code 6 with query type 1
		// otherwise. Case 8 opens the date picker instead, and its choice comes back through
		// onEvent.
		Calendar cal = Calendar.getInstance();
		@SuppressWarnings("unused")
		String date = DateTimeUtils.getFormattedDate(cal, "EEEE, dd MMM yyyy");
		switch (dialogType) {
		case 0:/* Case to show current date i.e, Today */
			// Today only: both ends are the same date.
			mStartDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mEndDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy") + " - " + DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy"));
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(),this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			} else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 1:/* Case to show last date i.e, Yesterday */
			// Yesterday. Day and month are zero-padded to build yyyy-MM-dd text, which is parsed
			// and formatted again as "dd MMM yyyy". MONTH counts from 0, hence the + 1: March is 2
			// and is written "03", and day 5 becomes "05".
			cal.add(Calendar.DATE, -1);
			String day="";
			if(cal.get(Calendar.DAY_OF_MONTH) <= 9){
				day = "0" + cal.get(Calendar.DAY_OF_MONTH);
			}else{
				day = ""+ cal.get(Calendar.DAY_OF_MONTH);	
			}
			String month = "";
			if(cal.get(Calendar.MONTH)+1 <= 9){
				month = "0"+ (cal.get(Calendar.MONTH) +1);
			}else{
				month = ""+ (cal.get(Calendar.MONTH) +1);
			}
			String inputDate = cal.get(Calendar.YEAR) + "-"+month+ "-"+ day;
			date = DateTimeUtils.getFormattedDate(DateTimeUtils.parseExtendedDate(inputDate), "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(date + " - " + date);
			mStartDate = date;
			mEndDate = date;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			} else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 2:/* Case to show current week i.e, Monday to current date */
			// The variable sunday holds today's date, which is the end of this range.
			String sunday = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			// (DAY_OF_WEEK + 5) % 7 counts days since Monday, as Sunday is 1 and Saturday 7:
			// Monday gives (2 + 5) % 7 = 0, Wednesday (4 + 5) % 7 = 2, Sunday (1 + 5) % 7 = 6, so
			// the calendar lands on this week's Monday.
			cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
			String monday = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(monday + " - " + sunday);
			mStartDate = monday;
			mEndDate = sunday;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			} else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 3:/* Case to show last week i.e, Monday to Sunday */
			// Seven more days back reach the previous week's Monday; on a Wednesday the step is 2
			// + 7 = 9 days.
			cal.add(Calendar.DAY_OF_WEEK, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 7));
			String dayy="";
			if(cal.get(Calendar.DAY_OF_MONTH) <= 9){
				dayy = "0" + cal.get(Calendar.DAY_OF_MONTH);
			}else{
				dayy = ""+ cal.get(Calendar.DAY_OF_MONTH);	
			}
			String monthh = "";
			if(cal.get(Calendar.MONTH)+1 <= 9){
				monthh = "0"+ (cal.get(Calendar.MONTH) +1);
			}else{
				monthh = ""+ (cal.get(Calendar.MONTH) +1);
			}
			String inputDateStart = cal.get(Calendar.YEAR) + "-"+monthh+ "-"+ dayy;
			String startDate = DateTimeUtils.getFormattedDate(DateTimeUtils.parseExtendedDate(inputDateStart), "dd MMM yyyy");
			String dayEnd="";
			// The end day is the Monday's day of month plus 6, built with the same month and year;
			// a Monday on the 10th gives day 16.
			if((cal.get(Calendar.DAY_OF_MONTH) + 6) <= 9){
				dayEnd = "0" + (cal.get(Calendar.DAY_OF_MONTH) + 6);
			}else{
				dayEnd= "" + (cal.get(Calendar.DAY_OF_MONTH) + 6);	
			}
			String monthEnd = "";
			if(cal.get(Calendar.MONTH)+1 <= 9){
				monthEnd = "0"+ (cal.get(Calendar.MONTH) +1);
			}else{
				monthEnd = ""+ (cal.get(Calendar.MONTH) +1);
			}
			String inputDateEnd = cal.get(Calendar.YEAR) + "-"+monthEnd+ "-"+ dayEnd;
			String endDate = DateTimeUtils.getFormattedDate(DateTimeUtils.parseExtendedDate(inputDateEnd), "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(startDate + " - " + endDate);
			mStartDate = startDate;
			mEndDate = endDate;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+ mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			} else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 4:/* Case to show month from 1st to current date i.e, Today */
			String currentDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			// Today's label is taken first, then the calendar moves to day 1 of the current month.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
			String firstMonthDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(firstMonthDate + " - " + currentDate);
			mStartDate = firstMonthDate;
			mEndDate = currentDate;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+ mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			} else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 5:/* Case to show last month i.e,1st day of last month to last day of last month */
			int year = cal.get(Calendar.YEAR);
			int month2 = cal.get(Calendar.MONTH);
			// MONTH counts from 0, so January (0) wraps to December (11) of the previous year.
			if(month2 == 0){
				cal.set(year-1,11,1);
			}else{
				cal.set(year,month2-1,1);
			}
			String month4 = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			// getLastDayOfMonth gives the end day for the month now set, e.g. 30 for a 30-day
			// month.
			int lastDayInMonth = getLastDayOfMonth(cal);
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), lastDayInMonth);
			String lastMonthDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(month4 + " - " + lastMonthDate);
			mStartDate = month4;
			mEndDate = lastMonthDate;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			} else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 6:/* Case to show current year i.e,1st Jan of current year to today */
			// Today's label is taken first, then the calendar moves to 1 January of this year.
			String year2 = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			int year3 = cal.get(Calendar.YEAR);
			cal.set(year3,0,1);
			String month5 = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(month5 + " - " + year2);
			mStartDate = month5;
			mEndDate = year2;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			}else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 7:/* Case to show last year i.e,1st jan of last year to 31st December of last year */
			int year6 = cal.get(Calendar.YEAR);
			int month6 = cal.get(Calendar.MONTH);
			// Previous year, from 1 January (month 0, day 1) to 31 December (month 11, day 31).
			cal.set(year6-1, 0, 1);
			String month7 = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			int year8 = cal.get(Calendar.YEAR);
			int month8 = cal.get(Calendar.MONTH);
			cal.set(year6-1,11,31);
			String month9 = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mTextViewSpinnerDatePickerItem.setText(month7 + " - " + month9);
			mStartDate = month7;
			mEndDate = month9;
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			}else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 8:/* Case to pick a custom date range */
			// Custom range: the dialog gets this fragment as its callback target and the current
			// range under the start and end key names.
			CommonDatePickerDialog commonDatePickerDialog = new CommonDatePickerDialog();
			commonDatePickerDialog.setFragment(this);
			Bundle extras = new Bundle();
			extras.putString(SP_STR_START_DATE, mStartDate);
			extras.putString(SP_STR_END_DATE, mEndDate);
			commonDatePickerDialog.setArguments(extras);
			// The picker's result arrives in onEvent with id 1.
			commonDatePickerDialog.show(getActivity().getSupportFragmentManager(), SP_STR_START_DATE);
			break;
		}
	}
	
	/**
	 * Restore the screen data when the activity is recreated
	 * @param view
	 */
	private void setDataInScreen(View view) {
		// Runs only when the activity reports saved state; the retained lists then show which
		// login type was loaded. Merchant data (grouped list present) restores the product and
		// chart controls, affiliate data restores the headers and the list.
		if (((DashboardTestActivity)getActivity()).savedInstanceState != null) {
			// Currency data is restored first, so mCurrencyID is set before any query a restore
			// step may issue.
			fillCurrencyData();
			mCurrencyClickCount = AppSharedPreference.getInt("currency"+mListContactLoginDataModel.get(0).get_ContactId(),0, getActivity());
			// The picker text is set from the saved currency index.
			mSpinnerCurrencyPicker.setText(mArrayAdapterSpinnerCurrency.getItem(mCurrencyClickCount));
			if(mListAffiliatePerformanceMerchantGrouped!=null){
				view.findViewById(R.id.txtv_merchant_name).setVisibility(View.GONE);
				view.findViewById(R.id.txtv_affilate_programme).setVisibility(View.GONE);
				view.findViewById(R.id.layout_for_merchant_login_products).setVisibility(View.VISIBLE);
				fillAffiliateDataInspinnerListIncaseOfMerchantLogin();
				fillProductByMerchantData();  
				// An empty grouped result keeps the chart hidden behind the no-data text.
				if(mListAffiliatePerformanceMerchantGrouped.isEmpty()){
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else{
					mPieChart.setVisibility(View.VISIBLE);
					mTextViewNoData.setVisibility(View.GONE);
				}
			}	

			if(mListMerchantPerformanceAffiliate!=null){
				if(mListMerchantPerformanceAffiliate.isEmpty()){
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				}else{
					mPieChart.setVisibility(View.VISIBLE);
					mTextViewNoData.setVisibility(View.GONE);	
				}
				view.findViewById(R.id.txtv_merchant_name).setVisibility(View.VISIBLE);
				merchantView.setText(R.string.txtv_merchant);
				merchantView.setTypeface(zonaProRegular);
				view.findViewById(R.id.txtv_affilate_programme).setVisibility(View.VISIBLE);
				view.findViewById(R.id.layout_for_merchant_login_products).setVisibility(View.GONE);
				fillMerchantDataInSpinnerListInCaseOfAffiliateLogin();
			}

			// A product list marks a merchant login; otherwise the contact is treated as an
			// affiliate. mProductId is cleared in both cases.
			if(mListProductByMerchantModel!=null){
				mProductId = "";
				mMerchantID = mListContactLoginDataModel.get(0).get_ContactId();
			}
			else{
				mProductId = "";
				mAffiliateId = mListContactLoginDataModel.get(0).get_ContactId();
			}
		}
		// Always runs, so the date label shows the current range on a first open too.
		mTextViewSpinnerDatePickerItem.setText(mStartDate + " - " + mEndDate);
	}
	
	/**
	 * Show current date as default on screen open and added to shared preferences
	 */
    private void showDateForFirstTimeScreenOpen() {
	// Reads the saved range for this contact; if either end is missing, the dates in memory are
	// kept.
	String startDate =  AppSharedPreference.getString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), "", getActivity());
	String endDate =  AppSharedPreference.getString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), "", getActivity());
	if(StringUtils.isNullOrEmpty(startDate) || StringUtils.isNullOrEmpty(endDate)){
		// Only when neither date is held in memory does today become both ends, and it is saved so
		// the query builder finds it.
		if (mStartDate==null && mEndDate ==null ) {
			Calendar cal = Calendar.getInstance();
			mStartDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");
			mEndDate = DateTimeUtils.getFormattedDate(cal, "dd MMM yyyy");

			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
		}
	}else{
		// Both ends exist, so they become the current range.
		mStartDate = AppSharedPreference.getString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), "", getActivity());
		mEndDate = AppSharedPreference.getString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), "", getActivity());
	}
}

    /**
	 * Alert dialog for showing date, currency or event list and doing appropriate action on its click
	 * @param dialogType
	 */
	public void showAlertDialogToDisplayData(final int dialogType) {
		// Shows a list dialog for type 1 (date ranges), 2 (currencies) or 3 (measures) and acts on
		// the clicked row; any other type shows the dialog with no adapter.
		View alertDailogView = getActivity().getLayoutInflater().inflate( R.layout.custom_alert_dialog, null);
		ListView mListViewDialog = (ListView) alertDailogView.findViewById(R.id.list_view_dialog);
		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
		.create();
		// Clearing the dim flag leaves the screen behind the dialog undimmed.
		alertDialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		alertDialog.setView(alertDailogView);
		alertDialog.setCanceledOnTouchOutside(true);
		int xOffset = 0, yOffset = 0;
		// Each type picks its adapter and a fixed pixel offset from the top center of the window.
		switch (dialogType) {
		case 1:
			mListViewDialog.setAdapter(mArrayAdapterSpinnerDatePicker);
			xOffset = 0;
			yOffset = 140;
			break;

		case 2:
			mListViewDialog.setAdapter(mArrayAdapterSpinnerCurrency);
			xOffset = 0;
			yOffset = 230;
			break;

		case 3:
			mListViewDialog.setAdapter(mArrayAdapterSpinnerUpdateChart);
			xOffset = 600;
			yOffset = 1000;
			break;

		}

			// The offsets go into the window attributes before show; with TOP gravity, y is the
			// distance from the top edge.
			WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
			wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			wmlp.y = yOffset;
			wmlp.x = xOffset;

		alertDialog.show();
		// Clicks are handled by dialog type; the dialog closes after any click.
		mListViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,long arg3) {
				ContactLoginDataController controller;
				int queryTypeId = 0;
				switch (dialogType) {
				case 1:
					// The date row position is used directly as the range case in
					// showDialogContent.
					showDialogContent(position);
					break;

				case 2:
					((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_currency_clicked");
					// Saved before the request, so setDataInScreen and fillCurrencyData restore
					// the same choice later.
					AppSharedPreference.putInt("currency"+mListContactLoginDataModel.get(0).get_ContactId(), position,getActivity());
					mSpinnerCurrencyPicker.setText(mArrayAdapterSpinnerCurrency.getItem(position));
					if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
						showProgressDialog(getString(R.string.progress_dialog_loading));
						// mCurrencyID changes before the query is built, because the query reads
						// it.
						mCurrencyID = mListCurrencyModel.get(position).get_CurrencyId();
						if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
							controller = new ContactLoginDataController(getActivity(), DashboardReport.this);
							controller.getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(queryTypeId));
						}else{
							controller = new ContactLoginDataController(getActivity(),DashboardReport.this);
							queryTypeId = 1;
							controller.getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(queryTypeId));
						}
					} else {
						removeProgressDialog();
						ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
					}
					break;
				
				}
				// Also runs for type 3 rows, which do nothing else here.
				alertDialog.dismiss();
			}
		});

	}
	
	/**
	 * This method is to group Affiliate List on the basis of Merchant for Affiliate Login
	 * @return List of items with grouped merchants
	 */
	private List<GetMerchantPerformanceAffilate> getGroupedTenElementsForPlottingPieChartForAffiliateLogin() 
	{
		// Builds the chart list from mArrayListMerchantGroupedItems, which must already be sorted.
		// The first nine items are copied as text, each later item is added into running totals,
		// and one "Others" item holding those totals goes in at index 9. Example: 12 items give
		// nine copies plus Others with the sums of items 9, 10 and 11, ten entries in all. An
		// empty source returns null, which skips the chart.
		int impressions=0;
		int clicks=0;
		int uniqVistr=0;
		float standardCommisionPending = 0.0f;
		int transaction=0;
		int rejectedTxn=0;
		float tStandardCommisionPending=0.0f;
		float commisionEarnd=0.0f;
		int validatedTransaction=0;
		int pendingTransaction=0;

		GetMerchantPerformanceAffilate tmpObjMerNew;
		GetMerchantPerformanceAffilate tmpObjMerOther=new GetMerchantPerformanceAffilate();
		List<GetMerchantPerformanceAffilate> temp = new ArrayList<GetMerchantPerformanceAffilate>();
		if (!mArrayListMerchantGroupedItems.isEmpty()) {
			for (int i = 0; i < mArrayListMerchantGroupedItems.size(); i++)
			{
				// A new object on each pass, so no two entries share fields.
				tmpObjMerNew=new GetMerchantPerformanceAffilate();
				if(i<9) 
				{
					tmpObjMerNew.set_CLICKS(""+mArrayListMerchantGroupedItems.get(i).get_CLICKS());
					tmpObjMerNew.set_Impressions(""+mArrayListMerchantGroupedItems.get(i).get_Impressions());
					tmpObjMerNew.set_UniqueVisitor(""+mArrayListMerchantGroupedItems.get(i).get_UniqueVisitor());
					tmpObjMerNew.set_StandardCommisionPending(""+mArrayListMerchantGroupedItems.get(i).get_StandardCommisionPending());
					tmpObjMerNew.set_TotalTransactions(""+mArrayListMerchantGroupedItems.get(i).get_TotalTransactions());
					tmpObjMerNew.set_TotalCommisionEarnd(""+mArrayListMerchantGroupedItems.get(i).get_TotalCommisionEarnd());
					tmpObjMerNew.set_MerchantName(""+mArrayListMerchantGroupedItems.get(i).get_MerchantName());
					tmpObjMerNew.set_ValidatedTransaction(""+mArrayListMerchantGroupedItems.get(i).get_ValidatedTransaction());
					tmpObjMerNew.set_PendingTransactions(""+mArrayListMerchantGroupedItems.get(i).get_PendingTransactions());
					tmpObjMerNew.set_RejectedTransactions(""+mArrayListMerchantGroupedItems.get(i).get_RejectedTransactions());
					tmpObjMerNew.set_TotalCommisonPending(""+mArrayListMerchantGroupedItems.get(i).get_TotalCommisonPending());
					temp.add(tmpObjMerNew);
				}
				else
				{
					// Counts parse as int and money fields as float; the totals are written back
					// as text, so a float sum of 3.5 becomes "3.5" and an int sum of 7 becomes
					// "7".
					clicks=clicks+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_CLICKS());
					impressions=impressions+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_Impressions());
					uniqVistr=uniqVistr+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_UniqueVisitor());
					transaction=transaction+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_TotalTransactions());
					commisionEarnd=commisionEarnd+Float.parseFloat(mArrayListMerchantGroupedItems.get(i).get_TotalCommisionEarnd());
					standardCommisionPending=standardCommisionPending+Float.parseFloat(mArrayListMerchantGroupedItems.get(i).get_StandardCommisionPending());
					validatedTransaction=validatedTransaction+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_ValidatedTransaction());
					pendingTransaction=pendingTransaction+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_PendingTransactions());
					rejectedTxn=rejectedTxn+Integer.parseInt(mArrayListMerchantGroupedItems.get(i).get_RejectedTransactions());
					tStandardCommisionPending=tStandardCommisionPending+Float.parseFloat(mArrayListMerchantGroupedItems.get(i).get_TotalCommisonPending());


					/* Everything after the ninth item is summed up as "Others" */
					tmpObjMerOther.set_CLICKS(""+clicks);
					tmpObjMerOther.set_Impressions(""+impressions);
					tmpObjMerOther.set_UniqueVisitor(""+uniqVistr);
					tmpObjMerOther.set_StandardCommisionPending(""+standardCommisionPending);
					tmpObjMerOther.set_TotalTransactions(""+transaction);
					tmpObjMerOther.set_TotalCommisionEarnd(""+commisionEarnd);
					tmpObjMerOther.set_ValidatedTransaction(""+validatedTransaction);
					tmpObjMerOther.set_PendingTransactions(""+pendingTransaction);
					tmpObjMerOther.set_RejectedTransactions(""+rejectedTxn);
					tmpObjMerOther.set_TotalCommisonPending(""+tStandardCommisionPending);
					tmpObjMerOther.set_MerchantName("Others");

				}
			}
			// With nine items or fewer, no Others entry is added.
			if(mArrayListMerchantGroupedItems.size()>9)
			{
				temp.add(9, tmpObjMerOther);	
			}
			return temp;
		}
		return null;
	}
	
	
	/**
	 * This method is to group Merchant List on the basis of affiliate
	 * @return
	 */
	private List<GetAffiliatePerformanceMerchant> getGroupedTenElementsForPlottingPieChartForMerchantLogin() 
	{
		// Merchant-login counterpart of the grouping above: works on
		// mArrayListAffiliateGroupedItems, copies affiliate names and names the summed entry
		// "Others" through the affiliate name field.
		int impressions=0;
		int clicks=0;
		int uniqVistr=0;
		float standardCommisionPending = 0.0f;
		int transaction=0;
		int rejectedTxn=0;
		float tStandardCommisionPending=0.0f;
		float commisionEarnd=0.0f;
		int validatedTransaction=0;
		int pendingTransaction=0;

		GetAffiliatePerformanceMerchant tmpObjMerNew = null;
		GetAffiliatePerformanceMerchant tmpObjMerOther=new GetAffiliatePerformanceMerchant();
		List<GetAffiliatePerformanceMerchant> temp = new ArrayList<GetAffiliatePerformanceMerchant>();
		// An empty source returns null, so the merchant branch of the plot skips the chart.
		if (!mArrayListAffiliateGroupedItems.isEmpty()) {
			for (int i = 0; i < mArrayListAffiliateGroupedItems.size(); i++) 
			{
				if(i<9) 
				{
					tmpObjMerNew=new GetAffiliatePerformanceMerchant();
					tmpObjMerNew.set_CLICKS(""+mArrayListAffiliateGroupedItems.get(i).get_CLICKS());
					tmpObjMerNew.set_Impressions(""+mArrayListAffiliateGroupedItems.get(i).get_Impressions());
					tmpObjMerNew.set_UniqueVisitor(""+mArrayListAffiliateGroupedItems.get(i).get_UniqueVisitor());
					tmpObjMerNew.set_StandardCommisionPending(""+mArrayListAffiliateGroupedItems.get(i).get_StandardCommisionPending());
					tmpObjMerNew.set_TotalTransactions(""+mArrayListAffiliateGroupedItems.get(i).get_TotalTransactions());
					tmpObjMerNew.set_TotalCommisionEarnd(""+mArrayListAffiliateGroupedItems.get(i).get_TotalCommisionEarnd());
					tmpObjMerNew.set_AffiliateName(""+mArrayListAffiliateGroupedItems.get(i).get_AffiliateName());
					tmpObjMerNew.set_ValidatedTransaction(""+mArrayListAffiliateGroupedItems.get(i).get_ValidatedTransaction());
					tmpObjMerNew.set_PendingTransactions(""+mArrayListAffiliateGroupedItems.get(i).get_PendingTransactions());
					tmpObjMerNew.set_RejectedTransactions(""+mArrayListAffiliateGroupedItems.get(i).get_RejectedTransactions());
					tmpObjMerNew.set_TotalCommisonPending(""+mArrayListAffiliateGroupedItems.get(i).get_TotalCommisonPending());
					temp.add(tmpObjMerNew);
				}
				else
				{
					clicks=clicks+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_CLICKS());
					impressions=impressions+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_Impressions());
					uniqVistr=uniqVistr+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_UniqueVisitor());
					transaction=transaction+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_TotalTransactions());
					commisionEarnd=commisionEarnd+Float.parseFloat(mArrayListAffiliateGroupedItems.get(i).get_TotalCommisionEarnd());
					standardCommisionPending=standardCommisionPending+Float.parseFloat(mArrayListAffiliateGroupedItems.get(i).get_StandardCommisionPending());
					validatedTransaction=validatedTransaction+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_ValidatedTransaction());
					pendingTransaction=pendingTransaction+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_PendingTransactions());
					rejectedTxn=rejectedTxn+Integer.parseInt(mArrayListAffiliateGroupedItems.get(i).get_RejectedTransactions());
					tStandardCommisionPending=tStandardCommisionPending+Float.parseFloat(mArrayListAffiliateGroupedItems.get(i).get_TotalCommisonPending());


					tmpObjMerOther.set_CLICKS(""+clicks);
					tmpObjMerOther.set_Impressions(""+impressions);
					tmpObjMerOther.set_UniqueVisitor(""+uniqVistr);
					tmpObjMerOther.set_StandardCommisionPending(""+standardCommisionPending);
					tmpObjMerOther.set_TotalTransactions(""+transaction);
					tmpObjMerOther.set_TotalCommisionEarnd(""+commisionEarnd);
					tmpObjMerOther.set_ValidatedTransaction(""+validatedTransaction);
					tmpObjMerOther.set_PendingTransactions(""+pendingTransaction);
					tmpObjMerOther.set_RejectedTransactions(""+rejectedTxn);
					tmpObjMerOther.set_TotalCommisonPending(""+tStandardCommisionPending);
					tmpObjMerOther.set_AffiliateName("Others");

				}
			}
			// The Others entry is added only when a tenth item existed.
			if(mArrayListAffiliateGroupedItems.size()>9)
			temp.add(9, tmpObjMerOther);
			return temp;
		}
		return null;
	}
	
	
	
	/**
	 * This method is to sort list on the basis of the chosen event
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void sortAffiliatesPerformanceList(final int sortType) 
	{
		// Same largest-first sort as sortListAccordingToEvents, applied to the merchant-login
		// copies in mArrayListAffiliateGroupedItems.
		Collections.sort(mArrayListAffiliateGroupedItems, Collections.reverseOrder(new Comparator() {
			public int compare(Object o1, Object o2) {

				switch (sortType){
				case 0:
					int val1 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_Impressions());
					int val2 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_Impressions());
					if(((GetAffiliatePerformanceMerchant)o1).get_Impressions().equals(((GetAffiliatePerformanceMerchant)o2).get_Impressions())){
						return 0;	
					}else if(val1>val2) return 1;
					else return -1;
					
				case 1:
					int val3 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_CLICKS());
					int val4 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_CLICKS());
					if(((GetAffiliatePerformanceMerchant)o1).get_CLICKS().equals(((GetAffiliatePerformanceMerchant)o2).get_CLICKS())){
						return 0;	
					}else if(val3>val4) return 1;
					else return -1;
				case 2:
					int val5 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_UniqueVisitor());
					int val6 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_UniqueVisitor());
					if(((GetAffiliatePerformanceMerchant)o1).get_UniqueVisitor().equals(((GetAffiliatePerformanceMerchant)o2).get_UniqueVisitor())){
						return 0;	
					}else if(val5>val6) return 1;
					else return -1;
				case 3:
					int val7 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_TotalTransactions());
					int val8 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_TotalTransactions());
					if(((GetAffiliatePerformanceMerchant)o1).get_TotalTransactions().equals(((GetAffiliatePerformanceMerchant)o2).get_TotalTransactions())){
						return 0;	
					}else if(val7>val8) return 1;
					else return -1;
				case 4:
					int val9 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_ValidatedTransaction());
					int val10=Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_ValidatedTransaction());	
					if(((GetAffiliatePerformanceMerchant)o1).get_ValidatedTransaction().equals(((GetAffiliatePerformanceMerchant)o2).get_ValidatedTransaction())){
						return 0;	
					}else if(val9>val10) return 1;
					else return -1;	
				case 5:
					int val11 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_PendingTransactions());
					int val12 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_PendingTransactions());
					if(((GetAffiliatePerformanceMerchant)o1).get_PendingTransactions().equals(((GetAffiliatePerformanceMerchant)o2).get_PendingTransactions())){
						return 0;	
					}else if(val11>val12) return 1;
					else return -1;	
				case 6:
					int val13 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o1).get_RejectedTransactions());
					int val14 =Integer.parseInt(((GetAffiliatePerformanceMerchant)o2).get_RejectedTransactions());
					if(((GetAffiliatePerformanceMerchant)o1).get_RejectedTransactions().equals(((GetAffiliatePerformanceMerchant)o2).get_RejectedTransactions())){
						return 0;	
					}else if(val13>val14) return 1;
					else return -1;	
				case 7:
					float val15 =Float.parseFloat(((GetAffiliatePerformanceMerchant)o1).get_TotalCommisionEarnd());
					float val16 =Float.parseFloat(((GetAffiliatePerformanceMerchant)o2).get_TotalCommisionEarnd());
					if(((GetAffiliatePerformanceMerchant)o1).get_TotalCommisionEarnd().equals(((GetAffiliatePerformanceMerchant)o2).get_TotalCommisionEarnd())){
						return 0;	
					}else if(val15>val16) return 1;
					else return -1;	
				case 8:
					float val17 =Float.parseFloat(((GetAffiliatePerformanceMerchant)o1).get_TotalCommisonPending());
					float val18 =Float.parseFloat(((GetAffiliatePerformanceMerchant)o2).get_TotalCommisonPending());
					if(((GetAffiliatePerformanceMerchant)o1).get_TotalCommisonPending().equals(((GetAffiliatePerformanceMerchant)o2).get_TotalCommisonPending())){
						return 0;	
					}else if(val17>val18) return 1;
					else return -1;	
				case 9:
					float val19 =Float.parseFloat(((GetAffiliatePerformanceMerchant)o1).get_StandardCommisionPending());
					float val20 =Float.parseFloat(((GetAffiliatePerformanceMerchant)o2).get_StandardCommisionPending());
					if(((GetAffiliatePerformanceMerchant)o1).get_StandardCommisionPending().equals(((GetAffiliatePerformanceMerchant)o2).get_StandardCommisionPending())){
						return 0;	
					}else if(val19>val20) return 1;
					else return -1;	
				default:
					return 0;	
				}				
			}
		}));		
	}
	
	/**
	 * To reorder list in descending order on the basis of clicked event
	 */
	private void reOrderListInDescendingOrderForAffiliateLogin(){
		// Sorts the shown rows, mListMerchantPerformanceAffiliate, in place and largest first by
		// the measure in mPositionForChartUpdateClicks, read when the sort runs. Equality is
		// tested on the parsed numbers, so "07" and "7" compare equal here.
		Collections.sort(mListMerchantPerformanceAffiliate, Collections.reverseOrder(new Comparator<GetMerchantPerformanceAffilate>() {

			@Override
			public int compare(GetMerchantPerformanceAffilate o1,GetMerchantPerformanceAffilate o2) {
				switch (mPositionForChartUpdateClicks) {
				case 0:
					int val1 =Integer.parseInt((o1).get_Impressions());
					int val2 =Integer.parseInt((o2).get_Impressions());
					if(val1==val2){
						return 0;	
					}else if(val1>val2) return 1;
					else return -1;

				case 1:
					int val3 =Integer.parseInt((o1).get_CLICKS());
					int val4 =Integer.parseInt((o2).get_CLICKS());
					if(val3==val4){
						return 0;	
					}else if(val3>val4) return 1;
					else return -1;
				case 2:
					int val5 =Integer.parseInt((o1).get_UniqueVisitor());
					int val6 =Integer.parseInt((o2).get_UniqueVisitor());
					if(val5==val6){
						return 0;	
					}else if(val5>val6) return 1;
					else return -1;
				case 3:
					int val7 =Integer.parseInt((o1).get_TotalTransactions());
					int val8 =Integer.parseInt((o2).get_TotalTransactions());
					if(val7==val8){
						return 0;	
					}else if(val7>val8) return 1;
					else return -1;
				case 4:
					int val9 =Integer.parseInt((o1).get_ValidatedTransaction());
					int val10=Integer.parseInt((o2).get_ValidatedTransaction());	
					if(val9==val10){
						return 0;	
					}else if(val9>val10) return 1;
					else return -1;	
				case 5:
					int val11 =Integer.parseInt((o1).get_PendingTransactions());
					int val12 =Integer.parseInt((o2).get_PendingTransactions());
					if(val11==val12){
						return 0;	
					}else if(val11>val12) return 1;
					else return -1;	
				case 6:
					int val13 =Integer.parseInt((o1).get_RejectedTransactions());
					int val14 =Integer.parseInt((o2).get_RejectedTransactions());
					if(val13==val14){
						return 0;	
					}else if(val13>val14) return 1;
					else return -1;	
				case 7:
					float val15 =Float.parseFloat((o1).get_TotalCommisionEarnd());
					float val16 =Float.parseFloat((o2).get_TotalCommisionEarnd());
					if(val15==val16){
						return 0;	
					}else if(val15>val16) return 1;
					else return -1;	
				case 8:
					float val17 =Float.parseFloat((o1).get_TotalCommisonPending());
					float val18 =Float.parseFloat((o2).get_TotalCommisonPending());
					if(val17==val18){
						return 0;	
					}else if(val17>val18) return 1;
					else return -1;	
				case 9:
					float val19 =Float.parseFloat((o1).get_StandardCommisionPending());
					float val20 =Float.parseFloat((o2).get_StandardCommisionPending());
					if(val19==val20){
						return 0;	
					}else if(val19>val20) return 1;
					else return -1;	
				default:
					return 0;	

				}				
			}




		}));
	}
	
	/**
	 * To reorder list in descending order on the basis of clicked event
	 */
	private void reOrderListInDescendingOrderForMerchantLogin(){
		// Merchant counterpart that orders the shown rows in
		// mListAffiliatePerformanceMerchantUngrouped by the same measure index.
		Collections.sort(mListAffiliatePerformanceMerchantUngrouped, Collections.reverseOrder(new Comparator<GetAffiliatePerformanceMerchant>() {

			@Override
			public int compare(GetAffiliatePerformanceMerchant o1, GetAffiliatePerformanceMerchant o2) {
				switch (mPositionForChartUpdateClicks) {
				case 0:
					int val1 =Integer.parseInt((o1).get_Impressions());
					int val2 =Integer.parseInt((o2).get_Impressions());
					if(val1==val2){
						return 0;	
					}else if(val1>val2) return 1;
					else return -1;

				case 1:
					int val3 =Integer.parseInt((o1).get_CLICKS());
					int val4 =Integer.parseInt((o2).get_CLICKS());
					if(val3==val4){
						return 0;	
					}else if(val3>val4) return 1;
					else return -1;
				case 2:
					int val5 =Integer.parseInt((o1).get_UniqueVisitor());
					int val6 =Integer.parseInt((o2).get_UniqueVisitor());
					if(val5==val6){
						return 0;	
					}else if(val5>val6) return 1;
					else return -1;
				case 3:
					int val7 =Integer.parseInt((o1).get_TotalTransactions());
					int val8 =Integer.parseInt((o2).get_TotalTransactions());
					if(val7==val8){
						return 0;	
					}else if(val7>val8) return 1;
					else return -1;
				case 4:
					int val9 =Integer.parseInt((o1).get_ValidatedTransaction());
					int val10=Integer.parseInt((o2).get_ValidatedTransaction());	
					if(val9==val10){
						return 0;	
					}else if(val9>val10) return 1;
					else return -1;	
				case 5:
					int val11 =Integer.parseInt((o1).get_PendingTransactions());
					int val12 =Integer.parseInt((o2).get_PendingTransactions());
					if(val11==val12){
						return 0;	
					}else if(val11>val12) return 1;
					else return -1;	
				case 6:
					int val13 =Integer.parseInt((o1).get_RejectedTransactions());
					int val14 =Integer.parseInt((o2).get_RejectedTransactions());
					if(val13==val14){
						return 0;	
					}else if(val13>val14) return 1;
					else return -1;	
				case 7:
					float val15 =Float.parseFloat((o1).get_TotalCommisionEarnd());
					float val16 =Float.parseFloat((o2).get_TotalCommisionEarnd());
					if(val15==val16){
						return 0;	
					}else if(val15>val16) return 1;
					else return -1;	
				case 8:
					float val17 =Float.parseFloat((o1).get_TotalCommisonPending());
					float val18 =Float.parseFloat((o2).get_TotalCommisonPending());
					if(val17==val18){
						return 0;	
					}else if(val17>val18) return 1;
					else return -1;	
				case 9:
					float val19 =Float.parseFloat((o1).get_StandardCommisionPending());
					float val20 =Float.parseFloat((o2).get_StandardCommisionPending());
					if(val19==val20){
						return 0;	
					}else if(val19>val20) return 1;
					else return -1;	
				default:
					return 0;	

				}				
			}




		}));
	}
	
	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void updateUi2(Response response) {
		// Dispatches each controller result on response.getDataType(): successful results either
		// issue the next request of the chain or fill the screen, and failures show a toast.
		if (response.isSuccess()) {
			String queryString = "";
			int queryType = 0;
			switch (response.getDataType()) {
			case 2:/** Entering this case when data of currency received successfully */
				// Case 2: the currency list.
				mListCurrencyModel = (ArrayList<GetCurrencyModel>) response.getResponseObject();
				{/**This block is to select default currency*/
					// Moves the first currency whose id equals its default field to index 0, so
					// position 0 of the picker is the default; the loop stops after that one move.
					for (int i = 0; i < mListCurrencyModel.size(); i++) {
						if (mListCurrencyModel.get(i).get_CurrencyId().equals(mListCurrencyModel.get(i).get_DefaultCurrency())) {
							GetCurrencyModel obj = mListCurrencyModel.get(i);
							mListCurrencyModel.remove(i);
							mListCurrencyModel.add(0, obj);
							break;
						}
					}
				}

				// Fills the picker and mCurrencyID before the performance query below reads it.
				fillCurrencyData();
				if (mListCurrencyModel.isEmpty() && mListCurrencyModel == null) {
					break;
				}
				// Next request: affiliates go straight to performance (code 5, query type 0);
				// merchants first fetch their products with code 3, sending contact id and
				// credentials.
				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					String mEmail = Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()));
					String mPassword = AppSharedPreference.getString("password", "", getActivity());
					try{
						String encUserPwd = AdminBaseActivity.Encrypt(mPassword, "ENCRYPTION_KEY_PLACEHOLDER");
						mPassword = URLEncoder.encode(encUserPwd.trim(), "UTF-8");
					}catch (Exception e) {
						e.printStackTrace();
						mPassword = "";
					}
					if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
						new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(queryType));
					}else{
						// Product query: contact id plus the email and password prepared above.
						queryString = "ContactId="+mListContactLoginDataModel.get(0).get_ContactId()+"&Email="+mEmail+"&Pass="+mPassword;
						ContactLoginDataController controller2 = new ContactLoginDataController(getActivity(), this);
						controller2.getData(3, queryString);
					}
				} 
				else {
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
					removeProgressDialog();
				}

				break;
			case 5: /** Entering this case when affiliate performance received successfully */
				// Case 5: the response object holds the rows and the response list holds the chart
				// source, which is copied so later sorts can restart from the original.
				mListMerchantPerformanceAffiliate = (ArrayList<GetMerchantPerformanceAffilate>) response.getResponseObject();
				mArrayListMerchantGroupedRawList= (ArrayList<GetMerchantPerformanceAffilate>)response.getResponseList();
				if(mArrayListMerchantGroupedRawList!=null && !mArrayListMerchantGroupedRawList.isEmpty())
				{
					// subList over the whole range, copied into a new ArrayList that the chart
					// sorts freely.
					mArrayListMerchantGroupedItems=new ArrayList<GetMerchantPerformanceAffilate>(mArrayListMerchantGroupedRawList.subList(0, mArrayListMerchantGroupedRawList.size()));
				}
				if (mListMerchantPerformanceAffiliate != null) {
					// An empty result marks the load complete at once, so the progress dialog is
					// removed below.
					if (mListMerchantPerformanceAffiliate.isEmpty()) {
						isRequestCompleted = true;
						mPieChart.setVisibility(View.GONE);
						mTextViewNoData.setVisibility(View.VISIBLE);
					} else {
						// A new result restarts paging at ten rows and restores the footer if an
						// earlier fill removed it.
						mAffiliateListLimit = 10;
						if (mListViewProgrammes.getFooterViewsCount() == 0) {
							mListViewProgrammes.addFooterView(footer_progressBar);
							footer_progressBar.setVisibility(View.VISIBLE);
						}
						mPieChart.setVisibility(View.VISIBLE);
						mTextViewNoData.setVisibility(View.GONE);
					}
					// Called for empty results too, so the empty-list view is shown.
					fillMerchantDataInSpinnerListInCaseOfAffiliateLogin();
				}
				break;
			case 3: /** Entering this case when merchant products data received successfully */
				// Case 3: merchant products; the product spinner is filled, then merchant
				// performance is requested with code 6.
				mListProductByMerchantModel = (ArrayList) response.getResponseObject();
				fillProductByMerchantData();
				if (mListProductByMerchantModel.isEmpty() && mListProductByMerchantModel == null) {
					break;
				}
				if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
					queryType = 1;
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(queryType));
				}else{
					ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
					removeProgressDialog();
				}
				break;
			case 6: /** Entering this case when merchant performance received successfully */
				// Case 6: the response object is the grouped list for the chart and the response
				// list holds the ungrouped rows.
				mListAffiliatePerformanceMerchantGrouped = (ArrayList<GetAffiliatePerformanceMerchant>) response.getResponseObject();
				mListAffiliatePerformanceMerchantUngrouped = (ArrayList<GetAffiliatePerformanceMerchant>) response.getResponseList();

				if (mListAffiliatePerformanceMerchantGrouped.isEmpty()) {
					isRequestCompleted = true;
					mPieChart.setVisibility(View.GONE);
					mTextViewNoData.setVisibility(View.VISIBLE);
				} else {
					// A new result restarts merchant paging at ten rows.
					mMerchantListSize = 10;
					mPieChart.setVisibility(View.VISIBLE);
					mTextViewNoData.setVisibility(View.GONE);
					if (mListViewProgrammes.getFooterViewsCount() == 0) {
						mListViewProgrammes.addFooterView(footer_progressBar);
						footer_progressBar.setVisibility(View.VISIBLE);
					}
				}

				fillAffiliateDataInspinnerListIncaseOfMerchantLogin();
				break;

			}
			/**
			 * Remove progress dialog once the loaded data has been shown
			 */
			if (isRequestCompleted) {
				removeProgressDialog();
			}
		} else {
			/**
			 * Show the server message unless it is empty or the response code is 400 or 500
			 */
			if (response.getHttpResponseCode() == 400 || response.getHttpResponseCode() == 500 || StringUtils.isNullOrEmpty(response.getErrorMessage())) {
				removeProgressDialog();
				ToastUtils.showToast(getActivity(), "Error in loading data");
			} else {
				removeProgressDialog();
				ToastUtils.showToast(getActivity(), response.getErrorMessage());
			}
		}
		// Set after every response, successful or not.
		AppSharedPreference.putBoolean("remember_filters", true, getActivity());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onClick(View view) {
		// Only the date label (type 1) and the currency label (type 2) open dialogs from here.
		int dialogType = 0;
		switch (view.getId()) {
		case R.id.text_view_spinner_item:
			dialogType = 1;
			showAlertDialogToDisplayData(dialogType);
			break;
		
		case R.id.text_view_currency_spinner:
			dialogType = 2;
			showAlertDialogToDisplayData(dialogType);
			break;
		}
	}

	@Override
	public void onEvent(int eventId, Object data, int viewType) {
		// Callback from CommonEventHandler: id 1 carries a chosen date range, id 2 arrives once
		// the chart has been drawn.
		switch (eventId) {
		case 1:/* Date range selected in the date picker */
			removeProgressDialog();
			// The range arrives as one string with a comma between start and end, e.g. "A,B" gives
			// start A and end B; it is then saved and requested like the preset ranges.
			String []str = ((String)data).split(",");
			mStartDate = str[0];
			mEndDate = str[1];
			AppSharedPreference.putString(SP_STR_START_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mStartDate, getActivity());
			AppSharedPreference.putString(SP_STR_END_DATE+mListContactLoginDataModel.get(0).get_ContactId(), mEndDate, getActivity());
			mTextViewSpinnerDatePickerItem.setText(mStartDate+" - "+mEndDate);
			if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
				showProgressDialog(getString(R.string.progress_dialog_loading));
				if(mListContactLoginDataModel.get(0).get_ContactType().equals("Affiliate")){
					new ContactLoginDataController(getActivity(), this).getData(5, getQueryStringForMerchantOrAffiliateLoginPerformance(0));
				}else{
					new ContactLoginDataController(getActivity(), this).getData(6, getQueryStringForMerchantOrAffiliateLoginPerformance(1));
				}
			}else {
				ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));
			}
			break;
		case 2:/* Pie chart drawn */
			removeProgressDialog();
			// When both chart arrays are empty, the no-data text replaces the chart.
			if(mMerchantName.length == 0 && mChartPlotData.length == 0){
				mPieChart.setVisibility(View.GONE);
				mTextViewNoData.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Swipe paging on the parent scroll view: the first move of a gesture records its Y and
		// the lift compares against it.
		System.out.println("In on touch");
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:{

		}
		break;
		case MotionEvent.ACTION_MOVE:{             
			if(mRecordTouchStart){
				// Only the first move after a lift records the start, so later moves in the same
				// gesture do not shift it.
				mTouchStartY = event.getY(0);
				mRecordTouchStart = false;
			}
			System.out.println("Initial Y: "+mTouchStartY);
		}
		break;
		case MotionEvent.ACTION_UP:{
			// Arms recording again for the next gesture.
			mRecordTouchStart=true;
			float finalY = event.getY();
			System.out.println("FinalY Y: "+finalY);
			// The finger ended higher than it started while rows are still hidden; e.g. start 900
			// and end 400 qualifies and the page grows from 10 to 20 rows.
			if(mTouchStartY>finalY && hasUserScrolled){
				// Waits 2000 ms, then raises the page size for the current login type by ten.
				handler.postDelayed(new Runnable(){
					@Override
					public void run() {
						if(isInMerchant){
							System.out.println("called merchant login");
							mMerchantListSize=mMerchantListSize+10;
						}
						else{
							System.out.println("called affiliate login");
							mAffiliateListLimit+=10;
						}
						
						  // The refill goes through a new thread that only posts mUpdateListTask
						  // back to the UI thread.
						  new Thread(null, mLoadMoreTask).start();
					}
				}, 2000);
			}

		}
		break;
	
		}
		// Returns false so the scroll view still receives the touch and scrolls normally.
		return false;

	
	
	
	}

}
