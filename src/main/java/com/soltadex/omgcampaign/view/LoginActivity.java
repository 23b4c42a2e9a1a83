/*
 * Runs the sign-in screen and a three-step login chain against the server, where each step's reply
 * arrives in handleResponse and starts the next, so the steps must run in order. The login call
 * (data type 0) returns the user's contacts. The contact login call (type 1) returns agency and
 * contact ids. The access-token call (type 2) returns a currency list, after which the dashboard
 * opens. Email and password are kept in AppSharedPreference, and when the 'login_details' flag is
 * set, onCreate hides the form and replays the login from those stored values. SmartLock, through
 * GoogleApiClient, pre-fills the form and saves credentials, and a fingerprint scan starts when
 * the user has enabled it.
 */
package com.soltadex.omgcampaign.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvingResultCallbacks;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.soltadex.authentication.FingerPrintHandler;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.controller.ContactLoginDataController;
import com.soltadex.omgcampaign.controller.LoginController;
import com.soltadex.omgcampaign.model.AccessTokenModel;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.GetCurrencyModel;
import com.soltadex.omgcampaign.model.UserLoginInfo;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.dialog.CommonDialog;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides the view and GoogleApiClient callbacks, onEvent handles event codes 0x00, 0x01 and 0x03
 * and records the position passed with each event.
 */
public class LoginActivity extends AdminBaseActivity implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        CommonEventHandler {

    private static final String TAG = "LoginActivity";

    /**
     * Request codes that let onActivityResult tell which SmartLock flow returned. RC_SAVE is
     * passed to ResolvingResultCallbacks and RC_READ to resolveResult, while RC_HINT is only
     * checked in onActivityResult here.
     */
    private static final int RC_SAVE = 1;
    private static final int RC_HINT = 2;
    private static final int RC_READ = 3;

    private GoogleApiClient mGoogleApiClient;
    private EditText mEditTextEmail;
    private EditText mEditTextPassword;
    private Button button_login;
    private AccessTokenModel mAccessTokenModel;
    private List<GetContactsDataModel> mListcontactsData;
    private List<GetContactsLoginDataModel> mListcontactLoginData;
    /**
     * Overwritten by every onEvent call and forwarded to the dashboard as 'position_login'; it
     * stays 0 if no event arrived first.
     */
    private int positionLogin;
    private CommonDialog mCommonDialog;
    /**
     * Holds a credential read from SmartLock storage, never a hint-picker result, and survives
     * recreation under the 'credential' key in the instance state.
     */
    private Credential mCredential;
    /**
     * Kept only so onDestroy can stop a scan started in onCreate; it stays null when the
     * fingerprint branch did not run.
     */
    private FingerPrintHandler mFingerPrintHandler;

    /**
     * Show login screen UI
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both faces are loaded before the layout is set; the regular face is applied to the two
        // text fields and the bold face to the login button below.
        Typeface MyriadPro_Regular = Typeface.createFromAsset(getBaseContext().getAssets(), "Intelligent Design - Zona Pro.otf");
        Typeface MyriadPro_Bold = Typeface.createFromAsset(getBaseContext().getAssets(), "Intelligent Design - Zona Pro Bold.otf");

        setContentView(R.layout.activity_login);


        // Fingerprint login is considered only on API 23 or higher with the permission granted;
        // otherwise this block changes nothing and the SmartLock path below decides the flow.
        if (Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {

            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

            if (!fingerprintManager.isHardwareDetected()) {
                isHardwareFingerPrintDetected = false;
                // No fingerprint hardware on this device
                findViewById(R.id.text_view_use_finger_print_login).setVisibility(View.GONE);

            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                // With no enrolled fingerprints, the stored opt-in is cleared, so the branch that
                // starts a scan cannot run on this or later launches until the flag is set to true
                // again.
                AppSharedPreference.putBoolean("enable_finger_print", false, LoginActivity.this);
            } else if (AppSharedPreference.getBoolean("enable_finger_print", false, LoginActivity.this)) {

                // This is the only branch that sets the flag to true, and that later makes
                // onCreate return before SmartLock is queried.
                isHardwareFingerPrintDetected = true;
                findViewById(R.id.text_view_use_finger_print_login).setVisibility(View.VISIBLE);

                FingerPrintHandler helper = new FingerPrintHandler(this);
                mFingerPrintHandler = helper;
                // The key is generated before cipherInit, and the CryptoObject wraps the handler's
                // cipher. If cipherInit returns false, no scan starts, although the fingerprint
                // prompt text is already visible.
                helper.generateKey();
                if (helper.cipherInit()) {
                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(helper.cipher);
                    helper.startAuth(fingerprintManager, cryptoObject);
                }
            }
        }

        sendScreenNameToGoogleAnalytics(getString(R.string.login_screen), this);

        findViewById(R.id.button_login).setOnClickListener(this);

        mEditTextEmail = (EditText) findViewById(R.id.edit_text_login_screen_login_id);
        mEditTextPassword = (EditText) findViewById(R.id.edit_text_login_screen_password);

        mEditTextEmail.setTypeface(MyriadPro_Regular);
        mEditTextPassword.setTypeface(MyriadPro_Regular);

        button_login = (Button) findViewById(R.id.button_login);
        button_login.setTypeface(MyriadPro_Bold);

        // enableAutoManage ties the client to this activity's lifecycle and sends connection
        // failures to onConnectionFailed; onStart also calls connect.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();

        sendScreenNameToGoogleAnalytics(getString(R.string.login_screen), this);

        // onClick sets 'login_details' when the user submits the form, and event 0x01 clears it.
        // While it is set, the form is hidden and the stored email and password are sent again
        // without user input.
        if (AppSharedPreference.getBoolean("login_details", false, LoginActivity.this)) {

            findViewById(R.id.layout_login).setVisibility(View.GONE);
            findViewById(R.id.blank_layout).setVisibility(View.VISIBLE);

            // check for network connection
            if (ConnectivityUtils.isNetworkEnabled(this)) {

                // progress dialog is shown here.
                showProgressDialog(getString(R.string.progress_dialog_loading));

                UserLoginInfo objLoginInfo = new UserLoginInfo();

                // The stored value is the text typed into the form; it is encrypted only for the
                // request. If Encrypt throws, the stack trace is printed and the request carries
                // an empty password.
                String passwordEnteredText = AppSharedPreference.getString("password", "", this);
                String encryptPassword = "";
                try {
                    encryptPassword = Encrypt(passwordEnteredText, "YOUR_ENCRYPTION_KEY");


                } catch (Exception e) {
                    e.printStackTrace();
                }

                objLoginInfo.setEmail(AppSharedPreference.getString("email_id", "", this));
                objLoginInfo.setPassword(encryptPassword);
                // Data type 0 makes handleResponse read the reply as the contacts list.
                new LoginController(this, this).getData(0, objLoginInfo);

            } else {

                // An offline auto-login shows the dialog in screen mode 0, tagged ERROR_NETWORK,
                // while the form stays hidden behind the blank layout; an offline manual login
                // only shows a toast.
                mCommonDialog = new CommonDialog();
                Bundle mBundle = new Bundle();
                mBundle.putInt("screen_mode", 0);
                mBundle.putBoolean("from_affiliate_adapter_login", false);
                mCommonDialog.setArguments(mBundle);
                mCommonDialog.show(getSupportFragmentManager(), "ERROR_NETWORK");
            }

        } else {

            // A running fingerprint scan takes precedence, so the SmartLock prompt is skipped.
            if (isHardwareFingerPrintDetected)
                return;
            // SmartLock is queried only on first creation. On recreation, the saved credential
            // refills the form instead, so the request and its picker are not repeated.
            if (savedInstanceState == null) {
                // Do first time initialization -- there's no previous state
                loadCredentialsClicked();

            } else {
                // We've been here before!

                // Will need to retrieve the credential if you need to save later
                mCredential = savedInstanceState.getParcelable("credential");

                if (mCredential != null) {
                    mEditTextEmail.setText(mCredential.getId());
                    mEditTextPassword.setText(mCredential.getPassword());
                }
            }
        }
    }

    /**
     * Validates the email and password fields, showing a toast when one is invalid
     */
    private boolean checkValidation() {

        String toastMessage = "";

        // Checks run in order and stop at the first failure, so only one toast is shown. For
        // example, an empty email reports the blank-email message even if the password is empty
        // too. The password is trimmed only for the emptiness test.
        if (mEditTextEmail.getText().toString().trim().equals("")) {
            toastMessage = getString(R.string.toast_error_blank_email);

        } else if (!Util.checkEmail(mEditTextEmail.getText().toString().trim())) {
            toastMessage = getString(R.string.toast_error_valid_email);

        } else if (mEditTextPassword.getText().toString().trim().equals("")) {
            toastMessage = getString(R.string.toast_error_blank_password);

        } else {
            return true;
        }

        ToastUtils.showToast(this, toastMessage);
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        // Stops a scan started in onCreate before the activity goes away.
        if (mFingerPrintHandler != null) {
            mFingerPrintHandler.stopAuth();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // Only a credential kept by processRetrievedCredential is written, matching what onCreate
        // reads back from 'credential'.
        if (mCredential != null) {
            out.putParcelable("credential", mCredential);
        }
    }

    @Override
    protected void restoreState(Bundle outState) {
        super.restoreState(outState);
        // Reads the 'key' flag, which getRetainedObject writes while a progress dialog is showing,
        // and shows the dialog again when the flag is set.
        mISDialogShown = outState.getBoolean("key");
        if (mISDialogShown) {
            showProgressDialog(getString(R.string.progress_dialog_loading));
        }
    }

    /**
     * Request saved credentials from SmartLock to pre-fill the credential form
     */
    private void loadCredentialsClicked() {
        requestCredentials();
    }

    /**
     * Sets information about a Credential to pre-filled credential form.
     *
     * @param credential    A Credential object retrieved by SmartLock
     * @param isHintPickerResult If the credential is selected by user from the hint picker
     */
    private void processRetrievedCredential(Credential credential, boolean isHintPickerResult) {
        // The password is masked by anonymizePassword before logging.
        Log.d(TAG, "Credential Retrieved: " + credential.getId() + ":" + anonymizePassword(credential.getPassword()));

        // Hint-picker results only fill the form; only a credential read from storage is kept for
        // instance state.
        if (!isHintPickerResult) {
            mCredential = credential;
        }

        mEditTextEmail.setText(credential.getId());
        mEditTextPassword.setText(credential.getPassword());
    }

    /**
     * Prompt the user to select a credential using SmartLock
     */
    private void requestCredentials() {
        // Asks SmartLock for password credentials only.
        CredentialRequest request = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();

        // The callback dismisses this dialog for every status before branching; resolveResult and
        // onActivityResult dismiss any dialog left on the resolution path.
        showProgressDialog("");

        Auth.CredentialsApi.request(mGoogleApiClient, request).setResultCallback(
                new ResultCallback<CredentialRequestResult>() {
                    @Override
                    public void onResult(CredentialRequestResult credentialRequestResult) {
                        removeProgressDialog();
                        Status status = credentialRequestResult.getStatus();
                        if (status.isSuccess()) {
                            // Successfully read the credential without any user interaction.
                            processRetrievedCredential(credentialRequestResult.getCredential(), false);
                        } else if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            // The user has to pick one of the saved credentials
                            resolveResult(status, RC_READ);
                        } else {
                            Log.w(TAG, "Unexpected status code: " + status.getStatusCode());
                        }
                    }
                });
    }

    /**
     * Start the resolution of a SmartLock status, if it has one
     *
     * @param status   Status code for requested resolution
     * @param requestCode SmartLock request code
     */
    private void resolveResult(Status status, int requestCode) {
        Log.d(TAG, "Resolving: " + status);

        // On a successful launch, the method returns early and the picker result arrives in
        // onActivityResult with the given request code. A missing resolution or a send failure
        // falls through to dismiss the progress dialog.
        if (status.hasResolution()) {
            Log.d(TAG, "STATUS: RESOLVING");
            try {
                status.startResolutionForResult(this, requestCode);
                return;
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
            }
        } else {
            Log.e(TAG, "STATUS: FAIL");
        }

        removeProgressDialog();
    }

    /**
     * Save credential to SmartLock
     */
    private void saveCredentialClicked() {

        // Save
        String strEmail = AppSharedPreference.getString("email_id", null, this);
        // Both values come from preferences with null defaults, so the saved credential is what
        // onClick last stored, not the current form text.
        String strPassword = AppSharedPreference.getString("password", null, this);

        Log.d(TAG, "Saving Credential:" + strEmail + ":" + anonymizePassword(strPassword));

        Credential credential = new Credential.Builder(strEmail)
                .setPassword(strPassword)
                .build();

        showProgressDialog("");
        // ResolvingResultCallbacks starts any resolution itself with RC_SAVE, and that outcome and
        // its toast then come through onActivityResult; onSuccess and onUnresolvableFailure only
        // dismiss the dialog.
        Auth.CredentialsApi.save(mGoogleApiClient, credential).setResultCallback(
                new ResolvingResultCallbacks<Status>(this, RC_SAVE) {
                    @Override
                    public void onSuccess(Status status) {
                        removeProgressDialog();
                    }

                    @Override
                    public void onUnresolvableFailure(Status status) {
                        Log.d(TAG, "Save Failed:" + status);
                        removeProgressDialog();
                    }
                });
    }

    /**
     * Handle data from the respective upper layer classes
     *
     * @param result Data Object contains all data from server
     */
    @Override
    protected void handleResponse(Response result) {

        if (result.isSuccess()) {
            // The data type tells which request answered: 0 is login, 1 is contact login and 2 is
            // the access-token call.
            switch (result.getDataType()) {

                case 0:
                    // the following code is executed when the Login operation is performed successfully
                    // parsing data to do further action in next activity
                    mListcontactsData = (ArrayList<GetContactsDataModel>) result.getResponseObject();

                    // With more than one contact, a non-cancelable dialog in screen mode 1
                    // receives the list, and onEvent 0x03 later sends the type-1 request with a
                    // contact id from its data object. With exactly one contact, the chain
                    // continues at once with that contact's id. With none, the progress dialog is
                    // removed and the chain stops.
                    if (mListcontactsData.size() > 1) {

                        mCommonDialog = new CommonDialog();
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("screen_mode", 1);
                        mBundle.putParcelableArrayList("contacts_data", (ArrayList<? extends Parcelable>) mListcontactsData);
                        mCommonDialog.setArguments(mBundle);
                        mCommonDialog.show(getSupportFragmentManager(), "LoginActivity");
                        mCommonDialog.setCancelable(false);

                    } else if (mListcontactsData.isEmpty()) {
                        removeProgressDialog();
                    } else {
                        UserLoginInfo objLoginInfo = new UserLoginInfo();

                        String emailEnteredText = AppSharedPreference.getString("email_id", "", this);
                        String encryptPassword;

                        objLoginInfo.setEmail(emailEnteredText);
                        objLoginInfo.setContactId(mListcontactsData.get(0).getContactId());

                        showProgressDialog(getString(R.string.progress_dialog_loading));

                        String passwordEnteredText = AppSharedPreference.getString("password", "", this);
                        encryptPassword = "";
                        try {
                            encryptPassword = Encrypt(passwordEnteredText, "YOUR_ENCRYPTION_KEY");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        objLoginInfo.setPassword(encryptPassword);
                        // Type 1 routes the reply to case 1 below.
                        new ContactLoginDataController(this, this).getData(1, objLoginInfo);
                    }

                    // Analytics and the SmartLock save run for every successful type-0 reply,
                    // including the empty and multi-contact cases.
                    sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", this), this, "User Sign In");
                    saveCredentialClicked();

                    break;

                case 1:
                    // the following code is executed when the Login operation is performed successfully
                    // parsing data to do further action in next activity
                    mListcontactLoginData = (ArrayList<GetContactsLoginDataModel>) result.getResponseObject();

                    // call to server to get authentication
                    // progress dialog is shown here
                    showProgressDialog(getString(R.string.progress_dialog_loading));

                    //get access token data
                    String emailId = Uri.encode(AppSharedPreference.getString("email_id", "", this));

                    String passwordEnteredText = AppSharedPreference.getString("password", "", this);
                    String encryptPassword = passwordEnteredText;
                    // This request alone encrypts, trims and URL-encodes the password, because it
                    // is placed in a key=value string. If any step throws, the raw stored password
                    // is sent instead.
                    try {
                        encryptPassword = URLEncoder.encode(AdminBaseActivity.Encrypt(passwordEnteredText,
                                "YOUR_ENCRYPTION_KEY").trim(), "UTF-8");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String AccessTokenData = "AgencyId=" + mListcontactLoginData.get(0).get_AgencyID() +
                                                "&ContactId=" + mListcontactLoginData.get(0).get_ContactId() +
                                                "&Email=" + emailId + "&Pass=" + encryptPassword;
                    new ContactLoginDataController(this, this).getData(2, AccessTokenData);
                    break;

                // AccessToken call data execution
                case 2:

                    // The currency list goes into a static field of BaseFragment, so it is shared
                    // with fragments after the dashboard opens.
                    BaseFragment.mListCurrencyModel = (ArrayList<GetCurrencyModel>) result.getResponseObject();

                    // move the default currency to the top of the list
                    for (int i = 0; i < BaseFragment.mListCurrencyModel.size(); i++) {

                        // The first currency whose id equals its own default-currency value moves
                        // to index 0, and the loop stops, so at most one entry moves. For example,
                        // ids [A, B, C] where B matches become [B, A, C]; if none match, the order
                        // is kept.
                        if (BaseFragment.mListCurrencyModel.get(i).get_CurrencyId().equals(BaseFragment.mListCurrencyModel.get(i).get_DefaultCurrency())) {
                            GetCurrencyModel mCurrenyModel = BaseFragment.mListCurrencyModel.get(i);
                            BaseFragment.mListCurrencyModel.remove(i);
                            BaseFragment.mListCurrencyModel.add(0, mCurrenyModel);
                            break;
                        }
                    }

                    removeProgressDialog();

                    // redirect to next activity only if homepage data is available
                    if (mListcontactLoginData.isEmpty() && mListcontactLoginData == null) {
                        return;
                    }

                    // The dashboard receives both contact lists, the last event position and the
                    // access-token field. finish() means Back does not return to this screen.
                    Intent mIntent = new Intent(LoginActivity.this, DashboardTestActivity.class);
                    mIntent.putParcelableArrayListExtra("contact_login_data", (ArrayList<? extends Parcelable>) mListcontactLoginData);
                    mIntent.putParcelableArrayListExtra("contact_data", (ArrayList<? extends Parcelable>) mListcontactsData);
                    mIntent.putExtra("position_login", positionLogin);
                    mIntent.putExtra("access_token", mAccessTokenModel);
                    startActivity(mIntent);
                    finish();

                    break;
            }
        } else {
            // Unexpected HTTP Errors encountered from server
            if (result.getErrorMessage() != null) {

                // A server message is shown as a toast, and the form's visibility is left as it
                // is.
                removeProgressDialog();
                ToastUtils.showToast(this, result.getErrorMessage());

            } else {
                removeProgressDialog();

                // With no message, the dialog opens in screen mode 0 with 'invalid_login' set.
                mCommonDialog = new CommonDialog();
                Bundle mBundle = new Bundle();
                mBundle.putInt("screen_mode", 0);
                mBundle.putBoolean("invalid_login", true);
                mCommonDialog.setArguments(mBundle);
                mCommonDialog.show(getSupportFragmentManager(), "LoginActivity");
            }
        }
    }

    @Override
    protected Object getRetainedObject() {

        Bundle bundle = new Bundle();

        // The Bundle holds 'key' as true only while the progress dialog is showing; otherwise it
        // is empty, and an empty Bundle reads false for 'key'.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialogShowing = true;
            bundle.putBoolean("key", true);
        }

        return bundle;

    }

    /**
     * Login to the account with the data given by user to application and it is checked in server
     * side before logging in.
     */
    public void loginToAccount() {
        // The email and password come from preferences, which onClick fills just before calling
        // this, so the request uses the last submitted values.
        if (ConnectivityUtils.isNetworkEnabled(this)) {

            String emailId = AppSharedPreference.getString("email_id", "", this);
            sendUserToGoogleAnalytics(emailId, this, "action_user_login");

            // progress dialog is shown here
            showProgressDialog(getString(R.string.progress_dialog_loading));

            UserLoginInfo objLoginInfo = new UserLoginInfo();

            String passwordEnteredText = AppSharedPreference.getString("password", "", this);
            String encryptPassword = "";
            mEditTextPassword.getText().toString().trim();
            try {
                encryptPassword = Encrypt(passwordEnteredText, "YOUR_ENCRYPTION_KEY");


            } catch (Exception e) {
                e.printStackTrace();
            }
            objLoginInfo.setEmail(AppSharedPreference.getString("email_id", "", this));
            objLoginInfo.setPassword(encryptPassword);
            // Data type 0 starts the chain handled in handleResponse.
            new LoginController(this, this).getData(0, objLoginInfo);

        } else {
            ToastUtils.showToast(this, getString(R.string.toast_error_network));
        }
    }

    /**
     * This handles all results sent back for SMart Lock
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);
        // Dismisses any dialog left by a resolution that resolveResult or ResolvingResultCallbacks
        // started.
        removeProgressDialog();
        String toastMessage = "";
        switch (requestCode) {
            case RC_SAVE:
                if (resultCode == RESULT_OK) {
                    Log.d(TAG, "Credential Save: OK");
                    toastMessage = "Credential Save Success";

                } else {
                    Log.e(TAG, "Credential Save: NOT OK");
                    toastMessage = "Credential Save Failed";
                }
                ToastUtils.showToast(this, toastMessage);
                break;
            case RC_HINT:
                // Drop into handling for RC_READ
            case RC_READ:
                if (resultCode == RESULT_OK) {
                    // The request code is the only thing that separates a hint from a stored
                    // credential, and a hint is not kept in mCredential. A result other than
                    // RESULT_OK leaves the form unchanged.
                    boolean isHint = (requestCode == RC_HINT);
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    processRetrievedCredential(credential, isHint);
                }
                break;
        }
    }

    /**
     * Override the method of Connection callback
     * CONNECTION FAILED EVENT
     *
     * @param connectionResult Contains the result of android GMS
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onEvent(int eventCode, Object dataObject, int position) {
        // The position is recorded for every event code before the switch, including codes the
        // switch ignores.
        this.positionLogin = position;
        switch (eventCode) {
            case 0x00:
                finish();
                break;
            case 0x01:
                // Event 0x01 clears the stored email, password and auto-login flag and shows the
                // form again, so the next start does not log in automatically.
                AppSharedPreference.putString("email_id", "", this);
                AppSharedPreference.putString("password", "", this);
                AppSharedPreference.putBoolean("login_details", false, this);
                findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
                findViewById(R.id.blank_layout).setVisibility(View.GONE);
                break;
            case 0x03:
                // Event 0x03 repeats the type-1 request with the stored credentials and a contact
                // id passed as a String in dataObject; any other type fails at the cast.
                sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", this), this, "action_select_account");
                UserLoginInfo objLoginInfo = new UserLoginInfo();

                String emailEnteredText = AppSharedPreference.getString("email_id", "", this);
                String passwordEnteredText = AppSharedPreference.getString("password", "", this);
                String encryptPassword = "";
                try {

                    encryptPassword = Encrypt(passwordEnteredText, "YOUR_ENCRYPTION_KEY");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                objLoginInfo.setEmail(emailEnteredText);
                objLoginInfo.setPassword(encryptPassword);

                String strData = (String) dataObject;
                objLoginInfo.setContactId(strData);

                new ContactLoginDataController(this, this).getData(1, objLoginInfo);

                break;
        }
    }

    /**
     * A method for anonymizing passwords
     *
     * @param password A string that containts the password credential
     * @return          Returns the logged in credentials in a format that is not visible
     */
    private String anonymizePassword(String password) {
        // Returns one '*' per character, so 'abc' becomes '***'; a null password is logged as the
        // text 'null'.
        if (password == null) {
            return "null";
        }

        StringBuilder s = new StringBuilder();
        for (int i = 0; i < password.length(); i++) {
            s.append('*');
        }
        return s.toString();
    }

    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {
            // zLogin button action
            case R.id.button_login:

                // A failed check has already shown its toast. On success, the form values are
                // stored before loginToAccount reads them back.
                if (!checkValidation()) {
                    return;
                }

                if (!StringUtils.isNullOrEmpty(mEditTextEmail.getText().toString()) && !StringUtils.isNullOrEmpty(mEditTextPassword.getText().toString())) {

                    // 'login_details' makes later launches log in automatically. The remaining
                    // keys reset notification, snooze, vibration and sound settings to these fixed
                    // values on each manual login. The email is trimmed, but the password is
                    // stored as typed.
                    AppSharedPreference.putBoolean("login_details", true, this);
                    AppSharedPreference.putBoolean("enable_notification", true, this);
                    AppSharedPreference.putString("email_id", mEditTextEmail.getText().toString().trim(), this);
                    AppSharedPreference.putString("password", mEditTextPassword.getText().toString(), this);
                    AppSharedPreference.putBoolean("enable_switch", true, this);
                    AppSharedPreference.putLong("next_snooze_update_time", (long) 0, this);
                    AppSharedPreference.putBoolean("turn_off_vibration", false, this);
                    AppSharedPreference.putBoolean("turn_off_sound", false, this);
                }
                // on successful validation
                loginToAccount();
                break;
        }
    }
}
