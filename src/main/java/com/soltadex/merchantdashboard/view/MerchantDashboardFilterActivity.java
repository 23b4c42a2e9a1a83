/*
 * Lets a merchant pick dashboard filters (a product, an affiliate of that product, a date range
 * and a currency) and returns them to the calling screen. onCreate restores earlier choices from
 * shared preferences, keyed by the contact id of the first login record in the intent, then starts
 * two remote requests. handleResponse fills the product spinner (data type 28) and the affiliate
 * spinner (data type 29), and picking a product triggers a fresh type 29 request for that
 * product's affiliates. Date presets and currency choice come from small list dialogs. The done
 * menu action writes every choice back to preferences and sets result 101.
 */
package com.soltadex.merchantdashboard.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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
import com.soltadex.merchantdashboard.model.GetAffiliatesByCampaignResult;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.GetProductByMerchantDataResultModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.dialog.CommonDatePickerDialog;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.DateTimeUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for the date and currency text views, and as the CommonEventHandler
 * that receives the range chosen in the custom date picker dialog.
 */
public class MerchantDashboardFilterActivity extends AdminBaseActivity implements View.OnClickListener, CommonEventHandler{


    /**
     * Despite the view ids, mSpinnerProductsData lists products and mSpinnerAffiliateData lists
     * the affiliates of the chosen product (or of all products).
     */
    private Spinner mSpinnerProductsData, mSpinnerAffiliateData;
    /**
     * The product and affiliate arrays hold "All" at index 0, so spinner position p maps to list
     * index p - 1; the currency array lines up one-to-one with BaseFragment.mListCurrencyModel.
     */
    private String[] mProductArray, mAffiliateArray, mSpinnerCurrencyItem;
    private ArrayAdapter<String> mArrayAdapterProduct, mArrayAdapterAffiliate, mArrayAdapterSpinnerCurrency;
    private Context mContext;
    private boolean isFilterSelected;

    /**
     * Positions restored from preferences in onCreate and reapplied when each spinner is filled;
     * they are written back only from the done action.
     */
    private int mPositionProduct, mPositionAffiliate, mPositionCurrency;
    private int mProductSpinnerClickPosition, mCurrencyClickCount;    //mProductSpinnerClickPosition to track position On number of item selected.....

    /**
     * Login records from the intent; element 0 supplies the contact id that suffixes every
     * preference key, and the agency id for the affiliate request, so the list must be non-empty.
     */
    private List<GetContactsLoginDataModel> mListContactLoginData;
    /**
     * Products from the type 28 response, kept in the saved instance state so they survive
     * recreation.
     */
    private ArrayList<GetProductByMerchantDataResultModel> mProductList;
    private Toolbar mToolBar;
    /**
     * Values sent back through preferences; an empty product or affiliate id stands for "All".
     */
    private String mProductID, mAffiliateID, mCurrency, mCurrencyID;
    private TextView mTextViewProduct, mTextViewAffiliate, mTextViewTransactionsDate;
    private TextView mSpinnerDashboardFilterCurrencyPicker;
    private ArrayAdapter<String> mArrayAdapterDatePicker;  //Date Picker Adapter
    /**
     * Range bounds as "dd MMM yyyy" text, the form DateTimeUtils formats to in every preset.
     */
    private String mFilterStartDate;
    private String mFilterEndDate;
    //define int for track..
    private int checkForMerchantSpinnerData = 0;            // counts selections on the product spinner
    private int checkForSpinnerProduct = 0;         // counts selections on the affiliate spinner
    // filter type passed back with the result
    public static final int MERCHANT_DASHBOARD_FILTER = 3;
    /**
     * Stays false until onUserInteraction fires, so spinner callbacks caused by setAdapter or
     * setSelection during setup do not overwrite the chosen ids.
     */
    private boolean isUserInteracting;

    /**
     * Method for get currency id from list of currency....
     */
    private void getCurrencyId() {
        // Nothing happens when the shared currency list is null, and mSpinnerCurrencyItem then
        // stays unallocated.
        if (BaseFragment.mListCurrencyModel != null) {

            // The array is sized to the currency list and filled by index; fillCurrencyData writes
            // into this same array, so this method must run before it.
            mSpinnerCurrencyItem = new String[BaseFragment.mListCurrencyModel.size()];
            for (int i = 0; i < BaseFragment.mListCurrencyModel.size(); i++) {
                mSpinnerCurrencyItem[i] = BaseFragment.mListCurrencyModel.get(i).get_CurrencyCode();
                // get currency id on different position for api handling easily...
                mCurrencyID = BaseFragment.mListCurrencyModel.get(i).get_CurrencyId().equals(BaseFragment.mListCurrencyModel.get(i).get_DefaultCurrency()) ? BaseFragment.mListCurrencyModel.get(i).get_CurrencyId() : BaseFragment.mListCurrencyModel.get(0).get_CurrencyId();
            }
        }
    }

    /**
     * Requests the merchant's products and the affiliates for all products.
     */
    private void requestMerchantRequestData() {
        // Reads the same intent extra as mListContactLoginData; only element 0 is used.
        List<GetContactsLoginDataModel> mListLoginData = getIntent().getParcelableArrayListExtra("list_contact_data_model");
        //Encoding of password ......
        String encodedPassword = "";
        // The stored password goes through Encrypt, is trimmed and is URL-encoded as UTF-8 so it
        // can sit in a query string; if encoding fails the parameter stays empty and the request
        // is still sent.
        try {
            encodedPassword = URLEncoder.encode(Encrypt(AppSharedPreference.getString("password", "", this), "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Query string for the product request; the email is escaped with Uri.encode for the same
        // reason.
        String pushRegisterFilters = "&ContactId=" + mListLoginData.get(0).get_ContactId() + "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", this)) +
                "&Pass=" + encodedPassword;
        //calling api to get a merchant products name......
        showProgressDialog(getString(R.string.loading));
        // Data type 28 asks for the merchant's products; the reply comes back asynchronously
        // through handleResponse.
        new AffiliateDashboardController(this, this).getData(28, pushRegisterFilters);
        //calling api to get the affiliates of all products.....
        String pushRegisterTransactionFilter = "AgencyId=" + mListContactLoginData.get(0).get_AgencyID() + "&MID=" + mListContactLoginData.get(0).get_ContactId() +
                "&PID=" + "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", this)) +
                "&Pass=" + encodedPassword;
        // Data type 29 with an empty PID asks for the affiliates of all products; the two requests
        // share one progress dialog, which the first response to arrive removes.
        new AffiliateDashboardController(this, this).getData(29, pushRegisterTransactionFilter);
    }


    /**
     * Fills the affiliate spinner, with "All" as the first item.
     *
     * @param getAffiliatesByCampaignList affiliates to show
     */
    private void setAffiliateSpinnerData(final List<GetAffiliatesByCampaignResult> getAffiliatesByCampaignList) {
        try {
            // set affiliate list data into array....
            int position = 0;
            // An empty list still yields a one-element array holding only "All".
            int lengthAffiliate = getAffiliatesByCampaignList.size();
            mAffiliateArray = new String[lengthAffiliate + 1];
            mAffiliateArray[position] = getString(R.string.text_all);
            // Copies names one slot to the right; with three affiliates the array becomes ["All",
            // a0, a1, a2] and has length 4.
            for (int i = position; i < lengthAffiliate; i++) {
                mAffiliateArray[i + 1] = getAffiliatesByCampaignList.get(i).get_AffiliateName();
            }
            // drop-down text sized in dp, item text in black
            mArrayAdapterAffiliate = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mAffiliateArray) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    ((TextView) view).setTextSize(getEditTextSizeInDp());
                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    ((TextView) view).setTextColor(Color.BLACK);
                    return view;
                }
            };
            // Replacing the adapter drops the placeholder "All"-only adapter built in onCreate.
            mSpinnerAffiliateData.setAdapter(mArrayAdapterAffiliate);
            // Reapplies the saved position; if the new list is shorter than that position the
            // spinner may not show it.
            mSpinnerAffiliateData.setSelection(mPositionAffiliate);
            // Bind data to the spinner
            mArrayAdapterAffiliate.notifyDataSetChanged();
            // A new listener is attached on every type 29 response, and it captures that
            // response's list for the position-to-id mapping.
            mSpinnerAffiliateData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                    //count on every spinner touch for track changing
                    checkForSpinnerProduct += 1;
                    // The position is recorded on every callback, including the first one, so the
                    // done action saves whatever the spinner currently shows.
                    mPositionAffiliate = position;
                    // ignore selections made while setting up the spinner
                    if (checkForSpinnerProduct > 1) {
                        // The counter skips only the first callback in the activity's lifetime, so
                        // this flag is what blocks later callbacks that arrive before any touch.
                        if (isUserInteracting) {
                            // Position 0 ("All") clears the id; otherwise position 2 reads list
                            // index 1.
                            mAffiliateID = position == 0 ? "" : getAffiliatesByCampaignList.get(position - 1).get_AffiliateId();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the product list data in the product spinner.
     */
    private void setProductsData() {
        // set Products list data into array....
        int lengthProduct = mProductList.size();
        // Same layout as the affiliate array: "All" first, then each product name shifted by one.
        mProductArray = new String[lengthProduct + 1];
        int position = 0;
        mProductArray[position] = getString(R.string.text_all);
        for (int i = position; i < lengthProduct; i++) {
            mProductArray[i + 1] = mProductList.get(i).getName();
        }
        // drop-down text sized in dp, item text in black
        mArrayAdapterProduct = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mProductArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextSize(getEditTextSizeInDp());
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        };
        // Setting the adapter and the selection fires onItemSelected once; the counter below
        // absorbs that first call.
        mSpinnerProductsData.setAdapter(mArrayAdapterProduct);
        // Bind data to the spinner
        mSpinnerProductsData.setSelection(mPositionProduct);
        //for setting filter selected or default data category wise ......
        if (mPositionProduct > 0) {
            isFilterSelected = true;
            //using API
            String productId;
            // A saved product choice is restored here, and its affiliates are requested so the
            // affiliate spinner matches it; the saved position must still index the freshly loaded
            // list.
            productId = mProductList.get(mPositionProduct - 1).getProductId();
            mProductID = mProductList.get(mPositionProduct - 1).getProductId();
            //Encoding of password
            String encodedPassword = "";
            try {
                encodedPassword = URLEncoder.encode(Encrypt(AppSharedPreference.getString("password", "", this), "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String contactID = mListContactLoginData.get(0).get_ContactId();
            // Same request as in requestMerchantRequestData, but with PID set to the restored
            // product.
            String pushRegisterFilters = "AgencyId=" + mListContactLoginData.get(0).get_AgencyID() + "&MID=" + contactID + "&PID=" + productId +
                    "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", this)) + "&Pass=" + encodedPassword;
            showProgressDialog(getString(R.string.loading));
            new AffiliateDashboardController(this, this).getData(29, pushRegisterFilters);
        }
        // Registered after the restore request, so the restore itself does not trigger another
        // affiliate request through the listener.
        mSpinnerProductsData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                //count on every spinner touch for track changing
                checkForMerchantSpinnerData += 1;
                // Stored on every callback and saved as the product position when the user
                // confirms.
                mProductSpinnerClickPosition = position;
                //condition for call a api.....
                if (checkForMerchantSpinnerData > 1) {
                    if (isUserInteracting) {
                        // A new product invalidates the affiliate choice, so the affiliate spinner
                        // goes back to "All" when the next type 29 response refills it.
                        mPositionAffiliate = 0;
                        // Choosing "All" clears both ids and reloads the affiliates of all
                        // products with an empty PID.
                        if (position == 0) {
                            mProductID = "";
                            mAffiliateID = "";
                            //reload the affiliates of all products.....
                            String encodedPassword = "";
                            try {
                                encodedPassword = URLEncoder.encode(Encrypt(AppSharedPreference.getString
                                        ("password", "", MerchantDashboardFilterActivity.this), "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String pushRegisterFilters = "AgencyId=" + mListContactLoginData.get(0).get_AgencyID() + "&MID=" + mListContactLoginData.get(0).get_ContactId() + "&PID=" +
                                    "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", MerchantDashboardFilterActivity.this)) + "&Pass=" + encodedPassword;
                            showProgressDialog(getString(R.string.loading));
                            new AffiliateDashboardController(MerchantDashboardFilterActivity.this, MerchantDashboardFilterActivity.this).getData(29, pushRegisterFilters);
                        } else {
                            // Position p selects product p - 1; its id becomes the PID of the
                            // affiliate request.
                            String productId = mProductList.get(position - 1).getProductId();
                            mProductID = mProductList.get(position-1).getProductId();
                            String contactID = mListContactLoginData.get(0).get_ContactId();
                            //Encoding of password ......
                            String encodedPassword = "";
                            try {
                                encodedPassword = URLEncoder.encode(Encrypt(AppSharedPreference.getString
                                        ("password", "", MerchantDashboardFilterActivity.this), "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Each change sends a new type 29 request; responses land in
                            // handleResponse in whatever order they arrive.
                            String pushRegisterFilters = "AgencyId=" + mListContactLoginData.get(0).get_AgencyID() + "&MID=" + contactID + "&PID=" + productId +
                                    "&Email=" + Uri.encode(AppSharedPreference.getString("email_id", "", MerchantDashboardFilterActivity.this)) + "&Pass=" + encodedPassword;
                            showProgressDialog(getString(R.string.loading));
                            new AffiliateDashboardController(MerchantDashboardFilterActivity.this, MerchantDashboardFilterActivity.this).getData(29, pushRegisterFilters);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Method for calendar operations on basics of User Choice on selecting on demand .........
     */
    private void showDateDialog(int position) {
        // Presets are computed from the current local time; each case formats its bounds as "dd
        // MMM yyyy", shows them, and saves them under the contact-keyed date preferences that
        // onCreate reads back.
        Calendar c = Calendar.getInstance();
        String showDate = DateTimeUtils.getFormattedDate(c, "EEEE, dd MMM yyyy");
        String tempDate;
        String startDateDemo;
        // The position is an index into R.array.date as listed in the date dialog.
        switch (position) { // got choice position name from sting array
            // Position 0 uses today for both bounds.
            case 0:
                //Change on new data set
                mFilterStartDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mFilterEndDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mTextViewTransactionsDate.setText(DateTimeUtils.getFormattedDate(c, "dd MMM yyyy") + " - " + DateTimeUtils.getFormattedDate(c, "dd MMM yyyy"));
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            case 1:
                // Position 1 uses yesterday; the date is rebuilt as zero-padded yyyy-MM-dd text,
                // parsed and reformatted, so day 7 of month 3 becomes "...-03-07".
                c.add(Calendar.DATE, -1);
                int day = c.get(Calendar.DATE);
                String dayDate = "" + ((day <= 9) ? "0" + day : day);
                int month = c.get(Calendar.MONTH) + 1;
                String monthDate = "" + (month <= 9 ? "0" + month : month);
                int year = c.get(Calendar.YEAR);
                String yearDate = "" + year;
                tempDate = yearDate + "-" + monthDate + "-" + dayDate;
                showDate = DateTimeUtils.getFormattedDate(DateTimeUtils.parseExtendedDate(tempDate), "dd MMM yyyy");
                // Show date According on position tracking .......
                mTextViewTransactionsDate.setText(showDate + " - " + showDate);
                // It will be same as previous day choice date.....
                mFilterStartDate = showDate;
                mFilterEndDate = showDate;
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            case 2:
                // Position 2: the end is today, captured before the calendar moves.
                String endDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                c.setFirstDayOfWeek(Calendar.MONDAY);
                // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves
                // back to this week's Monday, which becomes the start.
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                showDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mTextViewTransactionsDate.setText(showDate + " - " + endDate);
                mFilterStartDate = showDate;
                mFilterEndDate = endDate;
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;

            case 3:
                // Position 3 goes back to the Monday of the previous week. Calendar numbers Sunday
                // as 1 and Monday as 2, so (dow + 5) % 7 counts days since Monday and adding 7
                // reaches the week before; on a Wednesday (4) that is 9 % 7 + 7 = 9 days back.
                c.add(Calendar.DAY_OF_WEEK, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 7));
                showDate = "" + c.get(Calendar.DATE);
                if (c.get(Calendar.DATE) <= 9) {
                    showDate = "0" + showDate;
                }
                // The start is written as zero-padded yyyy-MM-dd text and reformatted through
                // DateTimeUtils.
                tempDate = "" + c.get(Calendar.YEAR) + "-" + "" + ((c.get(Calendar.MONTH) + 1) <= 9 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1)) + "-" + showDate;
                // Date CHange into format
                startDateDemo = DateTimeUtils.getFormattedDate(DateTimeUtils.parseExtendedDate(tempDate), "dd MMM yyyy");
                // Apply on day of week sunday ......
                tempDate = "" + c.get(Calendar.YEAR)
                        + "-"
                        + ((c.get(Calendar.MONTH) + 1) <= 9 ? "0"
                        + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1)) + "-"
                        + ((c.get(Calendar.DATE) + 6) <= 9 ? "0"
                        + (c.get(Calendar.DATE) + 6) : (c
                        .get(Calendar.DATE) + 6));
                // Date CHange into format
                showDate = DateTimeUtils.getFormattedDate(DateTimeUtils.parseExtendedDate(tempDate), "dd MMM yyyy");
                // The end text reuses the start's year and month and adds six to its day-of-month;
                // a start on day 5 gives an end on day 11.
                mTextViewTransactionsDate.setText(startDateDemo + " - " + showDate);
                mFilterStartDate = startDateDemo;
                mFilterEndDate = showDate;
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            // Position 4 runs from the first day of the current month to today.
            case 4:
                String startDatemeyMonth = "";
                showDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                // Year and month stay as they are; only the day changes to 1.
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
                startDatemeyMonth = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mTextViewTransactionsDate.setText(startDatemeyMonth + " - " + showDate);
                mFilterStartDate = startDatemeyMonth;
                mFilterEndDate = showDate;// filter end date is current date
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            // Position 5 covers the whole previous month; the local named day actually holds the
            // year here.
            case 5:
                String sDate;
                String eDate;
                day = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                // January (month 0) wraps to December (11) of the previous year; any other month
                // steps back by one.
                if (month == 0) {
                    c.set(day - 1, 11, 1);
                } else {
                    c.set(day, month - 1, 1);
                }
                sDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");

                // Sets the end to the month's last day, for example 29 for February of a leap
                // year.
                int last = getLastDayOfMonth(c);
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), last);
                eDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mTextViewTransactionsDate.setText(sDate + " - " + eDate);
                mFilterStartDate = sDate;
                mFilterEndDate = eDate;
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            // Position 6 runs from January 1 of the current year to today; the end is formatted
            // before the calendar is moved.
            case 6:
                sDate = "";
                eDate = "";
                eDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                day = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                c.set(day, 0, 1);
                sDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mTextViewTransactionsDate.setText(sDate + " - " + eDate);
                mFilterStartDate = sDate;
                mFilterEndDate = eDate;// filter end date is current date
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            // Position 7 covers the whole previous year, from January 1 to December 31.
            case 7:
                sDate = "";
                eDate = "";
                day = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                c.set(day - 1, 0, 1);
                sDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                c.set(day - 1, 11, 31);
                eDate = DateTimeUtils.getFormattedDate(c, "dd MMM yyyy");
                mTextViewTransactionsDate.setText(sDate + " - " + eDate);
                mFilterStartDate = sDate;
                mFilterEndDate = eDate;
                // set date data in a Shared Preference.....
                AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
                AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
                break;
            // Position 8 opens the custom range picker and seeds it with the current bounds; the
            // chosen range comes back through onEvent.
            case 8:
                CommonDatePickerDialog date_picker_dialog = new CommonDatePickerDialog();
                Bundle bundle = new Bundle();
                bundle.putString("start_date", mFilterStartDate);
                bundle.putString("end_date", mFilterEndDate);
                // Tells the dialog it is hosted by an activity and not by a fragment.
                bundle.putBoolean("isActivity", true);
                date_picker_dialog.setArguments(bundle);
                date_picker_dialog.show(getSupportFragmentManager(), "start_date");
                break;
            default:
                break;
        }
    }

    /**
     * Method for set date duration on time of open a screen first time............
     */
    private void showFirstTimedateDifference() {

        //Date set when application open  was first....
        if (StringUtils.isNullOrEmpty(AppSharedPreference.getString("mer_filter_start_date" +
                mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this)) || StringUtils.isNullOrEmpty(AppSharedPreference.getString("mer_filter_end_date" +
                mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this))) {

            //Get current date
            Calendar myCal = Calendar.getInstance();
            // Runs only when either stored bound is missing or empty; both bounds then default to
            // today.
            myCal.add(Calendar.MONTH, 0);
            // Builds d/M/yyyy text from the calendar fields and reparses it, so the result is
            // today in "dd MMM yyyy" with a zero-padded day.
            String dateConvert = myCal.get(Calendar.DAY_OF_MONTH) + "/" + (myCal.get(Calendar.MONTH) + 1) + "/" + myCal.get(Calendar.YEAR);
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date date;
            try {
                date = formatter.parse(dateConvert);
                SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
                String finalString = newFormat.format(date);
                System.out.println("dt1" + finalString);
                mFilterEndDate = finalString;//filter end date is current date
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //filter start date is the current date too
            String dateConvert1 = myCal.get(Calendar.DAY_OF_MONTH) + "/" + (myCal.get(Calendar.MONTH) + 1) + "/" + myCal.get(Calendar.YEAR);
            // Same conversion for the start bound, so the default range is today to today.
            Date date1;
            try {
                date1 = formatter.parse(dateConvert1);
                SimpleDateFormat newFormat1 = new SimpleDateFormat("dd MMM yyyy");
                String finalString1 = newFormat1.format(date1);
                mFilterStartDate = finalString1;
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
        // Shows either the stored range or the default one.
        mTextViewTransactionsDate.setText(mFilterStartDate + " - " + mFilterEndDate);
    }


    @Override
    protected void handleResponse(Response response) {
        // Failed responses skip both cases and fill neither spinner, but the progress dialog is
        // still removed below.
        if (response.isSuccess()) {
            switch (response.getDataType()) {
                // The product list arrives; setProductsData may issue a follow-up type 29 request
                // for a restored product.
                case 28:
                    isFilterSelected = true;
                    mProductList = (ArrayList<GetProductByMerchantDataResultModel>) response.getResponseObject();
                    setProductsData();
                    break;
                // Each affiliate response, whether for all products or for one product, rebuilds
                // the affiliate spinner.
                case 29:
                    isFilterSelected = false;
                    setAffiliateSpinnerData((ArrayList<GetAffiliatesByCampaignResult>) response.getResponseObject());
                    break;
                default:
                    break;
            }
        }
        // Called for every response, so with two requests in flight the dialog disappears when the
        // first one answers.
        removeProgressDialog();

    }

    /**
     * Sets the toolbar as the action bar with a title and a back arrow.
     */
    public void buildDrawer() {
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(mToolBar);
        // The action bar title is cleared and the text is set on the toolbar itself; the up arrow
        // is handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolBar.setTitle(getString(R.string.header_merchant_filter));
        mToolBar.setNavigationIcon(R.drawable.ic_arrow_left_white);
    }






    @Override
    protected int getEditTextSizeInDp() {
        // Turns the dimension's pixel value into density-independent units: 24 px at density 2.0
        // gives 12. The spinner adapters pass this to setTextSize.
        return (int) ((int) getResources().getDimension(R.dimen.edit_text_size_login) / getResources().getDisplayMetrics().density);
    }

    /**
     * Method for Currency populate from the list of currency models.........
     */
    public void fillCurrencyData() {
        // Relies on getCurrencyId having allocated mSpinnerCurrencyItem at the same size as the
        // list.
        if (BaseFragment.mListCurrencyModel != null) {
            // The flag is written true just before it is read below, so the saved-position block
            // always runs when the list is non-null.
            AppSharedPreference.putBoolean("mer_filter_default_currency", true, this);
            // Stores a currency id under the contact key on each pass, so the stored value comes
            // from the last entry examined.
            for (int i = 0; i < BaseFragment.mListCurrencyModel.size(); i++) {
                mSpinnerCurrencyItem[i] = BaseFragment.mListCurrencyModel.get(i).get_CurrencyCode();
                // An entry whose id equals its default-currency field supplies the fallback index
                // used below.
                if (BaseFragment.mListCurrencyModel.get(i).get_CurrencyId().equals(BaseFragment.mListCurrencyModel.get(i).get_DefaultCurrency())) {
                    mSpinnerDashboardFilterCurrencyPicker.setText(BaseFragment.mListCurrencyModel.get(i).get_CurrencyCode());
                    mCurrencyClickCount = i;
                    mCurrencyID = BaseFragment.mListCurrencyModel.get(i).get_CurrencyId();
                    AppSharedPreference.putString("mer_dashboard_filter_currency_id" + mListContactLoginData.get(0).get_ContactId(), mCurrencyID, this);
                } else {
                    mSpinnerDashboardFilterCurrencyPicker.setText(BaseFragment.mListCurrencyModel.get(0).get_CurrencyCode());
                    mCurrencyID = BaseFragment.mListCurrencyModel.get(0).get_CurrencyId();
                    AppSharedPreference.putString("mer_dashboard_filter_currency_id" + mListContactLoginData.get(0).get_ContactId(), mCurrencyID, this);
                }
            }
            // The saved currency position wins and the default index is only the fallback; for
            // example, a saved position of 2 picks the code and id of list entry 2.
            if (AppSharedPreference.getBoolean("mer_filter_default_currency", false, this)) {
                mCurrencyClickCount = AppSharedPreference.getInt("mer_filter_currency" + mListContactLoginData.get(0).get_ContactId(), mCurrencyClickCount, this);
                mPositionCurrency = mCurrencyClickCount;
                //currency id change on different position
                mSpinnerDashboardFilterCurrencyPicker.setText(BaseFragment.mListCurrencyModel.get(mCurrencyClickCount).get_CurrencyCode());
                mCurrencyID = BaseFragment.mListCurrencyModel.get(mCurrencyClickCount).get_CurrencyId();
                mCurrency = BaseFragment.mListCurrencyModel.get(mCurrencyClickCount).get_CurrencyCode();
            }
            // The dialog adapter is built from the filled code array; the picker text is then
            // reset to the code at the chosen index.
            mArrayAdapterSpinnerCurrency = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mSpinnerCurrencyItem);
            mSpinnerDashboardFilterCurrencyPicker.setText(mArrayAdapterSpinnerCurrency.getItem(mCurrencyClickCount));
        }
    }

    /**
     * Returns the number of days in the calendar's current month, reading only its YEAR and MONTH
     * fields.
     */
    public int getLastDayOfMonth(Calendar startCal) {

        int lastDay;

        int year = startCal.get(Calendar.YEAR);

        switch (startCal.get(Calendar.MONTH)) {

            // 31 days
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                lastDay = 31;
                break;

            // 30 days
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                lastDay = 30;
                break;

            // february
            case Calendar.FEBRUARY:
                // Gregorian leap-year rule: 2024 and 2000 give 29, while 1900 and 2023 give 28.
                if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
                    lastDay = 29;  // leap year
                else
                    lastDay = 28;
                break;

            // Any month value outside the twelve standard constants yields 0.
            default:
                lastDay = 0;

        }

        return lastDay;

    }

    @Override
    public void onClick(View v) {
        int dialogType;
        // Both text views open the same list-dialog helper: type 1 shows the date presets and type
        // 2 shows the currencies.
        switch (v.getId()) {
            case R.id.text_view_date_item:
                dialogType = 1;
                showAlertDialogToDisplayData(dialogType);
                break;
            case R.id.text_view_fillter_currency_spinner:
                dialogType = 2;
                showAlertDialogToDisplayData(dialogType);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_dashboard_popup);
        sendScreenNameToGoogleAnalytics("MerchantDashboardFilterActivity", this);
        mToolBar = findViewById(R.id.toolbar);
        isUserInteracting = false;
        mContext = this;
        // Must be read first, because every preference key below is suffixed with the first
        // record's contact id.
        mListContactLoginData = getIntent().getParcelableArrayListExtra("list_contact_data_model");
        mSpinnerProductsData = findViewById(R.id.spinner_dashboard_filter_merchant);
        mSpinnerAffiliateData = findViewById(R.id.spinner_dashboard_filter_product);
        mTextViewProduct = findViewById(R.id.textView_label1);
        mTextViewAffiliate = findViewById(R.id.textView_label2);
        mSpinnerDashboardFilterCurrencyPicker = findViewById(R.id.text_view_fillter_currency_spinner);
        mTextViewTransactionsDate = findViewById(R.id.text_view_date_item);
        mTextViewTransactionsDate.setOnClickListener(this);
        mTextViewProduct.setText(getString(R.string.key_fill_pro));
        mTextViewAffiliate.setText(getString(R.string.key_fill_aff));
        // Restores the previous confirmed choices; keys that are absent give position 0 ("All")
        // and empty ids or dates.
        mPositionProduct = AppSharedPreference.getInt("mer_filter_position" + mListContactLoginData.get(0).get_ContactId(), 0, this);
        mPositionAffiliate = AppSharedPreference.getInt("mer_filter_affiliate" + mListContactLoginData.get(0).get_ContactId(), 0, this);
        mPositionCurrency = AppSharedPreference.getInt("mer_filter_currency" + mListContactLoginData.get(0).get_ContactId(), 0, this);
        mAffiliateID = AppSharedPreference.getString("mer_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", this);
        // Empty dates are replaced with today by showFirstTimedateDifference later in this method.
        mFilterStartDate = AppSharedPreference.getString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "", this);
        mFilterEndDate = AppSharedPreference.getString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "", this);
        mTextViewTransactionsDate.setText(mFilterStartDate + " - " + mFilterEndDate);
        // After recreation the selection counters restart at zero, so the first spinner callback
        // is skipped again.
        if (savedInstanceState != null) {
            checkForMerchantSpinnerData = 0;
            checkForSpinnerProduct = 0;
            mProductArray = savedInstanceState.getStringArray("product_array");
            mAffiliateArray = savedInstanceState.getStringArray("affiliate_array");
            mProductList = savedInstanceState.getParcelableArrayList("merchant_list");
        }
        mSpinnerDashboardFilterCurrencyPicker.setOnClickListener(this);
        // Date preset adapter; its drop-down rows use the same dp-based text size as the spinners.
        mArrayAdapterDatePicker = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.date)) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextSize(getEditTextSizeInDp());
                return view;
            }
        };
        // Until the first type 29 response arrives, the affiliate spinner offers only "All".
        mAffiliateArray = new String[1];
        mAffiliateArray[0] = getString(R.string.text_all);
        // drop-down text sized in dp, item text in black
        mArrayAdapterAffiliate = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mAffiliateArray) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTextSize(getEditTextSizeInDp());
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextColor(Color.BLACK);
                return view;
            }
        };
        mSpinnerAffiliateData.setAdapter(mArrayAdapterAffiliate);
        // Order matters: getCurrencyId allocates the array that fillCurrencyData fills, and the
        // requests are sent before the dates and currency are shown because their replies come
        // back asynchronously.
        buildDrawer();
        getCurrencyId();
        // Starts the product and affiliate requests; the spinners are filled later in
        // handleResponse.
        requestMerchantRequestData();
        showFirstTimedateDifference();
        // Sets the currency text, id and code, and builds the adapter used by the currency dialog.
        fillCurrencyData();




    }

    /**
     * Inflate the menu; this adds items to the action bar if it is present.
     *
     * @param menu Menu
     * @return To display the menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_transaction_filter, menu);
        // The menu supplies the done action handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Receives the picker's result as one string "start,end"; a value without a comma would leave
     * index 1 missing.
     */
    @Override
    public void onEvent(int eventType, Object value, int extra) {
        // value holds "start,end" from the date picker dialog
        String[] dateArray = ((String) value).split(",");
        mFilterStartDate = dateArray[0];
        mFilterEndDate = dateArray[1];
        // set date data in a Shared Preference.....
        AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
        AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
        // Saved right away, so the range persists even if the screen is left without pressing
        // done.
        mTextViewTransactionsDate.setText(mFilterStartDate + "-" + mFilterEndDate);
    }


    /**
     * This method will be triggered when any of the option is selected from the drop down on tool bar
     *
     * @param item Menu
     * @return Do Function.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done action saves the filters and sets a result; every other item, the up arrow
        // included, just closes the screen.
        if (item.getItemId() == R.id.action_done) {
            Intent intent = getIntent();
            intent.putExtra("filter", MERCHANT_DASHBOARD_FILTER);
            // Uses the latest product spinner callback position, which is restored as
            // mPositionProduct on the next open.
            AppSharedPreference.putInt("mer_filter_position" + mListContactLoginData.get(0).get_ContactId(), mProductSpinnerClickPosition, this);
            AppSharedPreference.putInt("mer_filter_affiliate" + mListContactLoginData.get(0).get_ContactId(), mPositionAffiliate, this);
            AppSharedPreference.putInt("mer_filter_currency" + mListContactLoginData.get(0).get_ContactId(), mPositionCurrency, this);
            AppSharedPreference.putInt("filter" + mListContactLoginData.get(0).get_ContactId(), MERCHANT_DASHBOARD_FILTER, this);
            // Currency id and code go to their own keys, separate from the dialog's saved
            // position.
            AppSharedPreference.putString("mer_currency_picker" + mListContactLoginData.get(0).get_ContactId(), mCurrencyID, this);
            AppSharedPreference.putString("mer_currency_name_picker" + mListContactLoginData.get(0).get_ContactId(), mCurrency, this);
            AppSharedPreference.putString("mer_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), mProductID, this);
            // The affiliate id is stored under the product-named key, and onCreate reads it back
            // from that same key.
            AppSharedPreference.putString("mer_filter_product" + mListContactLoginData.get(0).get_ContactId(), mAffiliateID, this);
            AppSharedPreference.putString("mer_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), mFilterStartDate, this);
            AppSharedPreference.putString("mer_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), mFilterEndDate, this);
            intent.putExtra("is_filter_changed", true);
            // Result code 101 and the filter type 3 in the returned intent let the caller
            // recognise a merchant dashboard filter change.
            setResult(101, intent);
        } else {
            // Cancelling resets the in-memory positions only; preferences keep their earlier
            // values, apart from dates and currency position already saved by the dialogs.
            mPositionAffiliate = 0;
            mPositionProduct = 0;
            mPositionCurrency = 0;
        }
        // Finishes for both branches before the default handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Spinner contents and the product list are kept so that onCreate can restore them after
        // recreation.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putStringArray("product_array", mProductArray);
        savedInstanceState.putStringArray("affiliate_array", mAffiliateArray);
        savedInstanceState.putParcelableArrayList("list_contact_data", (ArrayList<? extends Parcelable>) mListContactLoginData);
        savedInstanceState.putParcelableArrayList("merchant_list", mProductList);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The first touch or key press flips the flag, and from then on spinner callbacks past the
        // first may change the selected ids.
        isUserInteracting = true;
    }

    /**
     * Shows a list dialog pinned near the top of the screen; type 1 lists date presets, type 2
     * lists currencies, and 0 shows an empty list.
     */
    public void showAlertDialogToDisplayData(final int dialogType) {
        int x = 0,  y = 0;
        View dialogView = getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        ListView listView = dialogView.findViewById(R.id.list_view_dialog);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The window exists once the dialog is created, so its flags and attributes can be changed
        // before show.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(true);
        // The attributes object is changed in place below; the vertical offset depends on which
        // text view opened the dialog.
        WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
        switch (dialogType) {
            case 0:
                break;
            case 1:
                listView.setAdapter(mArrayAdapterDatePicker);
                y = 140;
                break;
            case 2:
                listView.setAdapter(mArrayAdapterSpinnerCurrency);
                y = 240;
                break;
        }
        // Centered horizontally; x stays 0, and y is measured down from the top.
        wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        wmlp.y = y;   //y position
        wmlp.x = x;   //x position
        alertDialog.show();
        // Each tap acts on the chosen position and then dismisses the dialog.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //switch according to type of event........
                switch (dialogType) {
                    case 0:
                        break;
                    case 1:
                        showDateDialog(position);
                        break;
                    case 2:
                        // The currency position is saved at once, and the adapter position maps
                        // directly onto BaseFragment.mListCurrencyModel because the code array was
                        // filled in the same order.
                        AppSharedPreference.putInt("mer_filter_currency" + mListContactLoginData.get(0).get_ContactId(), position, MerchantDashboardFilterActivity.this);
                        mPositionCurrency = position;
                        mSpinnerDashboardFilterCurrencyPicker.setText(mArrayAdapterSpinnerCurrency.getItem(position));
                        mCurrencyID = BaseFragment.mListCurrencyModel.get(position).get_CurrencyId();
                        mCurrency = mArrayAdapterSpinnerCurrency.getItem(position);
                        break;
                }
                // Dismisses after any selection, including type 0.
                alertDialog.dismiss();
            }
        });
    }
}
