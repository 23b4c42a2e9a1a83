/*
 * Shows an affiliate's payment summary: earned year to date, invoiced commission, next payment,
 * last payment and pending revenue. Once the host activity exists, makeRequest reads the
 * per-contact filter settings from shared preferences and builds the query string with getUrl. It
 * then hands that query string, along with this fragment, to AffiliateDashboardController.
 * updateUi2 fills the amount views from the first PaymentBreakDownModel of a successful response,
 * and the info buttons open explanatory dialogs. getUrl sets mAgencyid, and updateUi2 parses it,
 * so a request must be built before a response is shown.
 */
package com.soltadex.affiliatedashboard.view.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soltadex.affiliatedashboard.controller.AffiliateDashboardController;
import com.soltadex.affiliatedashboard.view.FragmentVisibleInterface;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.PaymentBreakDownModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.DateTimeUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Fragment that also acts as the click listener for all five info buttons and as the visibility
 * callback that triggers a reload.
 */
public class PaymentBreakDown extends BaseFragment implements View.OnClickListener, FragmentVisibleInterface {

    private ImageButton mImageButtonEarnedYearToDate, mImageButtonInvoiceCommission, mImageButtonNextPayment,
            mImageButtonLastPayment, imageButton_pendingRevenue;
    private ProgressBar progressBar;
    private AlertDialog mAlertDialog;
    private TextView earnedYearToDate, invoiceedCommission, nextPayment, lastPayment, pendingRevenue;
    private TextView earnedYearToDate_Record, invoiceedCommission_Record, nextPayment_Record, lastPayment_Record, pendingRevenue_Record;
    /**
     * Rows from the last successful response; only index 0 is displayed. The list is also saved
     * and restored through the instance-state bundle.
     */
    private ArrayList<PaymentBreakDownModel> mPaymentBreakDownModelList;
    private LinearLayout mNextPaymentLayout;
    private View mDividerNextPayment;
    private LinearLayout mainView;
    public static final String TAG = "PaymentBreakDownFragment";
    private TextView mTextViewNoData;

    /**
     * mPassword starts empty, so a failed encoding in getUrl sends an empty Pass parameter.
     * mCurrencyId is refreshed on every makeRequest from preferences.
     */
    private String mEmail, mPassword = "", mAid, mContactid, mCurrencyid, mContactId, mAffliateMID = "", mAffliatePID = "",
            mStartDate, mEndDate, mCurrencyId = "", mAgencyid, mCurrency = "";

    /**
     * Pulls the number between the first "(" and the first "+" and formats it as milliseconds, so
     * "(123+0000)" gives 123. Null or empty input returns "". Input lacking either character makes
     * substring or parseLong throw.
     */
    private String getDateValue(String dateValue) {
        String finalDateValue = "";
        if (!StringUtils.isNullOrEmpty(dateValue)) {
            long millis = Long.parseLong(dateValue.substring(dateValue.indexOf("(") + 1, dateValue.indexOf("+")));
            finalDateValue = DateTimeUtils.getFormattedDate(millis, "dd/MM/yyy");
        }
        return finalDateValue;
    }

    /**
     * Builds the query string from stored credentials and the first contact-login record, and
     * writes mEmail, mPassword, mAgencyid, mContactid and mAid as side effects.
     */
    private String getUrl() {
        mEmail = AppSharedPreference.getString("email_id", "", getActivity());
        String password = AppSharedPreference.getString("password", "", getActivity());

        // makeRequest normally fills mCurrencyId before this point. This fallback to the default
        // currency only applies when that value is still empty.
        if (StringUtils.isNullOrEmpty(mCurrencyId))
            mCurrencyId = mListCurrencyModel.get(0).get_DefaultCurrency();

        // Email is encoded before the password, so if an exception occurs the email may already be
        // encoded while mPassword keeps its previous value. The stored password is encrypted
        // before being URL-encoded.
        try {
            mEmail = URLEncoder.encode(mEmail, "UTF-8");
            mPassword = URLEncoder.encode(
                    AdminBaseActivity.Encrypt(password, "YOUR_ENCRYPTION_KEY").trim(),
                    "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both AID and the contact id come from get_ContactId on the first login record. The list
        // must be non-empty.
        mAgencyid = mListContactLoginData.get(0).get_AgencyID();
        mContactid = mListContactLoginData.get(0).get_ContactId();
        mAid = mListContactLoginData.get(0).get_ContactId();
        StringBuilder builder = new StringBuilder();

        builder.append("AgencyID=").append(mAgencyid)
                .append("&AID=").append(mAid)
                .append("&CurrencyID=").append(mCurrencyId)
                .append("&Email=").append(mEmail)
                .append("&Pass=").append(mPassword);
        return builder.toString();
    }


    /**
     * Handles the response for this screen. On success with rows, the main view is shown and each
     * amount is coloured and formatted. An empty or null list shows the no-data text instead. A
     * failure only shows a toast.
     */
    @Override
    protected void updateUi2(Response response) {
        if (response.isSuccess()) {
            mPaymentBreakDownModelList = (ArrayList<PaymentBreakDownModel>) response.getResponseObject();
            if (mPaymentBreakDownModelList != null && !mPaymentBreakDownModelList.isEmpty()) {
                mTextViewNoData.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);
                // mAgencyid is set by getUrl and must be an integer string. For agency 12 or 47
                // the whole next-payment row and its divider are hidden, and its label and amount
                // are never set.
                if (Integer.parseInt(mAgencyid) == 12 || Integer.parseInt(mAgencyid) == 47) {
                    mNextPaymentLayout.setVisibility(View.GONE);
                    mDividerNextPayment.setVisibility(View.GONE);
                } else {
                    // The label becomes the next-payment string followed by the date from
                    // getDateValue in parentheses.
                    nextPayment.setText(getString(R.string.next_payment) + "(" +
                            getDateValue(mPaymentBreakDownModelList.get(0).getNextPaymentDate()) + ")");
                    // Each amount is parsed as a float, so a null or non-numeric value throws
                    // here. Positive values are shown in dark blue with comma formatting. Zero or
                    // negative values are shown in black with "0" placed before the formatted
                    // text.
                    if (Float.parseFloat(mPaymentBreakDownModelList.get(0).getNextPaymentRevenue()) > 0) {
                        nextPayment_Record.setTextColor(getResources().getColor(R.color.color_text_dark_blue));
                        nextPayment_Record.setText(Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getNextPaymentRevenue()));
                    } else {
                        nextPayment_Record.setTextColor(Color.BLACK);
                        String amount = "0" + Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getNextPaymentRevenue());
                        nextPayment_Record.setText(amount);

                    }
                }
                // Same positive/non-positive rule as the next payment, applied to year-to-date
                // revenue.
                if (Float.parseFloat(mPaymentBreakDownModelList.get(0).getYearToDateRevenue()) > 0) {
                    earnedYearToDate_Record.setTextColor(getResources().getColor(R.color.color_text_dark_blue));
                    earnedYearToDate_Record.setText(Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getYearToDateRevenue()));
                } else {
                    String amount = "0" + Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getYearToDateRevenue());
                    earnedYearToDate_Record.setText(amount);
                    earnedYearToDate_Record.setTextColor(Color.BLACK);

                }
                // Same rule for invoiced revenue.
                if (Float.parseFloat(mPaymentBreakDownModelList.get(0).getInvoicedRevenue()) > 0) {
                    invoiceedCommission_Record.setTextColor(getResources().getColor(R.color.color_text_dark_blue));
                    invoiceedCommission_Record.setText(Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getInvoicedRevenue()));
                } else {
                    invoiceedCommission_Record.setTextColor(Color.BLACK);
                    String amount = "0" + Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getInvoicedRevenue());
                    invoiceedCommission_Record.setText(amount);

                }
                // Same rule for the last payment amount.
                if (Float.parseFloat(mPaymentBreakDownModelList.get(0).getLastPaymentAmount()) > 0) {
                    lastPayment_Record.setTextColor(getResources().getColor(R.color.color_text_dark_blue));
                    lastPayment_Record.setText(Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getLastPaymentAmount()));
                } else {
                    lastPayment_Record.setTextColor(Color.BLACK);
                    String amount = "0" + Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getLastPaymentAmount());
                    lastPayment_Record.setText(amount);
                }
                // Same rule for pending revenue.
                if (Float.parseFloat(mPaymentBreakDownModelList.get(0).getPendingRevenue()) > 0) {
                    pendingRevenue_Record.setTextColor(getResources().getColor(R.color.color_text_dark_blue));
                    pendingRevenue_Record.setText(Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getPendingRevenue()));
                } else {
                    pendingRevenue_Record.setTextColor(Color.BLACK);
                    String amount = "0" + Util.commaSeparatedValueWithDecimal(mPaymentBreakDownModelList.get(0).getPendingRevenue());
                    pendingRevenue_Record.setText(amount);
                }
            } else {
                mTextViewNoData.setVisibility(View.VISIBLE);
                mainView.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.toast_error_data_error), Toast.LENGTH_SHORT).show();
        }
        // Runs on every path, so the spinner stops even after an error toast.
        progressBar.setVisibility(View.GONE);
        // Recomputes main-view visibility from the no-data text. After a failed response, the main
        // view therefore reappears unless the no-data text was already showing from an earlier
        // empty result.
        mainView.setVisibility(mTextViewNoData.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Each time the page becomes visible, the data is fetched again with the current saved
     * filters.
     */
    @Override
    public void fragmentBecameVisible(Intent intent) {
        makeRequest(false);
    }


    /**
     * Starts a load. With fromOnCreate false, the login data is first reloaded from the activity's
     * intent extra "contact_login_data". The list must contain at least one record, because index
     * 0 is read for every preference key.
     */
    public void makeRequest(boolean fromOnCreate) {
        if (!fromOnCreate)
            mListContactLoginData = getActivity().getIntent().getParcelableArrayListExtra(
                    "contact_login_data");
        // Hides the content and shows the spinner until a response arrives or the offline branch
        // restores them.
        mainView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Preference keys are suffixed with the contact id, so each contact keeps its own currency
        // and filters. If no currency is stored, the first currency model's id is used.
        mCurrencyId = AppSharedPreference.getString(
                "aff_currency_picker" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        if (StringUtils.isNullOrEmpty(mCurrencyId)) {
            mCurrencyId = mListCurrencyModel.get(0).get_CurrencyId();
        }
        mAffliateMID = AppSharedPreference.getString(
                "aff_filter_merchant" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mAffliatePID = AppSharedPreference.getString(
                "aff_filter_product" + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        mStartDate = AppSharedPreference.getString(
                "aff_filter_start_date" + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mEndDate = AppSharedPreference.getString(
                "aff_filter_end_date" + mListContactLoginData.get(0).get_ContactId(), "",
                getActivity());
        mCurrency = AppSharedPreference.getString("aff_currency_name_picker"
                + mListContactLoginData.get(0).get_ContactId(), "", getActivity());
        // Network is on then Perform Network request
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            // Passes request code 17 and the query string from getUrl to the controller, with this
            // fragment as the second argument.
            new AffiliateDashboardController(getActivity(), this).getData(
                    17, getUrl());
        } else {
            // Offline case: the previous content is shown again and no request is made.
            mainView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Print toast Message Network is not available
            ToastUtils.showToast(getActivity(), getString(R.string.toast_error_network));

        }
    }


    /**
     * First load once the host activity exists, since makeRequest needs getActivity() and its
     * intent.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        makeRequest(false);
    }


    /**
     * Each info button opens its own alert with one explanatory message and an OK button that
     * dismisses it. mAlertDialog holds only the most recently created dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageButton_earntodate:
                mAlertDialog = new AlertDialog.Builder(getActivity()).create();
                mAlertDialog.setMessage(getString(R.string.earn_year_to_date_dailog));
                mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface standarddialog, int which) {
                        standarddialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.imageButton_invoicecommission:
                mAlertDialog = new AlertDialog.Builder(getActivity()).create();
                mAlertDialog.setMessage(getString(R.string.invoice_commission_dailog));
                mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface standarddialog, int which) {
                        standarddialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.imageButton_nextpayment:
                mAlertDialog = new AlertDialog.Builder(getActivity()).create();
                mAlertDialog.setMessage(getString(R.string.next_payment_dailog));
                mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface standarddialog, int which) {
                        standarddialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.imageButton_lastPayment:
                mAlertDialog = new AlertDialog.Builder(getActivity()).create();
                mAlertDialog.setMessage(getString(R.string.last_payment_dailog));
                mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface standarddialog, int which) {
                        standarddialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            case R.id.imageButton_pendingRevenue:
                mAlertDialog = new AlertDialog.Builder(getActivity()).create();
                mAlertDialog.setMessage(getString(R.string.pending_revenue_dailog));
                mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface standarddialog, int which) {
                        standarddialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Retaining the instance keeps the fields, including the loaded list, across configuration
     * changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflaterr, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the layout's root layout parameters are not resolved
        // against the container.
        View rootView = inflaterr.inflate(R.layout.payment_breakdown_layout, null);
        mImageButtonEarnedYearToDate = (ImageButton) rootView.findViewById(R.id.imageButton_earntodate);
        mImageButtonEarnedYearToDate.setOnClickListener(this);
        mImageButtonInvoiceCommission = (ImageButton) rootView.findViewById(R.id.imageButton_invoicecommission);
        mImageButtonInvoiceCommission.setOnClickListener(this);
        mImageButtonNextPayment = (ImageButton) rootView.findViewById(R.id.imageButton_nextpayment);
        mImageButtonNextPayment.setOnClickListener(this);
        mImageButtonLastPayment = (ImageButton) rootView.findViewById(R.id.imageButton_lastPayment);
        mImageButtonLastPayment.setOnClickListener(this);
        imageButton_pendingRevenue = (ImageButton) rootView.findViewById(R.id.imageButton_pendingRevenue);
        imageButton_pendingRevenue.setOnClickListener(this);
        progressBar = (ProgressBar) rootView.findViewById(R.id.payment_progress_bar);
        earnedYearToDate = (TextView) rootView.findViewById(R.id.textView_earntodate);
        invoiceedCommission = (TextView) rootView.findViewById(R.id.textView_invoice_commision);
        nextPayment = (TextView) rootView.findViewById(R.id.textView_nextPayment);
        lastPayment = (TextView) rootView.findViewById(R.id.textView_lastPayment);
        pendingRevenue = (TextView) rootView.findViewById(R.id.textView_pendingRevenue);

        earnedYearToDate_Record = (TextView) rootView.findViewById(R.id.textView_earntodate_amount);
        invoiceedCommission_Record = (TextView) rootView.findViewById(R.id.textView_invoice_amount);
        nextPayment_Record = (TextView) rootView.findViewById(R.id.textView_nextPayment_amount);
        lastPayment_Record = (TextView) rootView.findViewById(R.id.textView_lastPayment_amount);
        pendingRevenue_Record = (TextView) rootView.findViewById(R.id.textView_pendingRevenue_amount);
        mTextViewNoData = (TextView) rootView.findViewById(R.id.txtv_no_data);
        mainView = (LinearLayout) rootView.findViewById(R.id.main_view);
        mNextPaymentLayout = (LinearLayout) rootView.findViewById(R.id.layoutView_nextPayment);
        mDividerNextPayment = rootView.findViewById(R.id.divider_next_payment_date);

        // The restored list is only stored here. The views are filled again by the next updateUi2.
        if (savedInstanceState != null) {
            mPaymentBreakDownModelList = (ArrayList<PaymentBreakDownModel>)
                    savedInstanceState.getSerializable("affliate_dashboard_model_list");
        }
        //Screen Tracking
        ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.news_update_screen),
                (DashboardTestActivity) getActivity());
        return rootView;
    }

    /**
     * Saves the list under the same key onCreateView reads. The ArrayList is serializable only if
     * each PaymentBreakDownModel is too.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("affliate_dashboard_model_list", mPaymentBreakDownModelList);
    }

}
