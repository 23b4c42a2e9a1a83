/*
 * Shows a searchable, filterable list of affiliate programmes for the logged-in contact, and adds
 * rows ten at a time as the user scrolls. On first creation it requests the sector list as data
 * type 11. When that arrives, updateUi2 fills the sector spinner and then requests the programmes
 * as data type 12. That handler copies them into tempArrayList and calls loadData, which pages
 * them into affiliateProgrammes_on_load, the list the adapter shows. The sector spinner, status
 * spinner and search box change the query values and request again, and each first clears the
 * shown page so paging restarts. The lists and filter values are saved in onSaveInstanceState and
 * reused in onCreateView instead of requesting again.
 */
package com.soltadex.omgcampaign.view.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.constants.ApplicationConstants;
import com.soltadex.omgcampaign.controller.ProgrammeController;
import com.soltadex.omgcampaign.model.AffiliateProgramme;
import com.soltadex.omgcampaign.model.ContactSector;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.ProgrammeSubView;
import com.soltadex.omgcampaign.view.adapter.ContactSectorSpinnerListAdapter;
import com.soltadex.omgcampaign.view.adapter.ProgrammesListAdapter;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Programs extends BaseFragment implements View.OnClickListener,
        CommonEventHandler {
    private ListView mListViewProgrammes;
    private EditText mEditTextSearchView;
    private ProgrammesListAdapter affiliateProgrammesListAdapter;
    private ArrayList<ContactSector> contactSectors;
    private ArrayList<AffiliateProgramme> affiliateProgrammes;
    /**
     * The rows the adapter currently shows: a prefix of tempArrayList that grows by ten per
     * loadData call and is emptied whenever a new query starts.
     */
    private ArrayList<AffiliateProgramme> affiliateProgrammes_on_load;
    private Spinner mSpinnerSector, mSpinnerStatus, mSpinnerCommission;
    private ContactSectorSpinnerListAdapter contactSectorSpinnerListAdapter;
    /**
     * True while tempArrayList holds more rows than are shown; the scroll listener only posts
     * another page load while this is set.
     */
    private boolean hasMoreChild;
    private ImageView mImageViewSearch;
    /**
     * True while the search icon shows the cross image, meaning the search box has text; a tap on
     * the icon then clears the search.
     */
    private boolean imageViewChanged;
    private ProgressBar mFooterProgressBar;
    private String mEmail, mTemp, mPassword1 = "", mPassword = "";
    private List<GetContactsLoginDataModel> mListContactLoginDataModel;
    private String mAgencyid, mContactid, mCountryid, mUserid;
    /**
     * Sector name and status spinner position used by the local filters in getSectorArray and
     * getStatusArray; an empty name and 0 mean no filter.
     */
    private String mSector = "";
    private int mStatus = 0;
    /**
     * Raw values placed in the programmes query; an empty string sends the parameter with no
     * value.
     */
    private String mSectorId, mStatusName, mProductName;
    private TextView mTextViewPrograme, mTextViewMerchant;
    private Typeface zonaProRegular;
    public static final String TAG = "Programs";
    private Typeface mZonaProBold;
    /**
     * Full result set of the last programmes response, or a locally filtered copy of it; loadData
     * pages from it and list clicks index into it.
     */
    private ArrayList<AffiliateProgramme> tempArrayList;
    /**
     * Bound to the main looper so delayed page loads run on the UI thread, where the list and
     * adapter may be changed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private View header;
    private boolean isConfigchanged;
    /**
     * Per-spinner counters, so the selection callback that Android fires when each spinner is
     * first laid out does not count as a user choice.
     */
    private int check = 0, check2 = 0, check3 = 0;

    /**
     * Opens ProgrammeSubView for the tapped programme, passing the programme as a Parcelable along
     * with the contact's agency, contact, country and user ids and the programme's PID.
     */
    private void openDialogProgrammesDetail(AffiliateProgramme affiliateProgramme) {

        Intent intent = new Intent(getActivity(), ProgrammeSubView.class);
        Bundle extras = new Bundle();

        extras.putParcelable("AffiliateProgram", affiliateProgramme);
        extras.putString("AgencyID", mAgencyid);
        extras.putString("ContactID", mContactid);
        extras.putString("CountryID", mCountryid);
        extras.putString("Userid", mUserid);
        extras.putString("PID", affiliateProgramme.getpID());
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Handles controller results, branching on the data type given with the request: 11 for the
     * sector list and 12 for the programme list. A failed response of either type only hides the
     * progress dialog and shows the error text as a toast.
     */
    @Override
    protected void updateUi2(Response mResponse) {
        if (mResponse.isSuccess()) {
            switch (mResponse.getDataType()) {
                case 11:
                    // Spinner position 0 is the "all" entry, so the sector spinner listener reads
                    // this list at position - 1.
                    contactSectors = (ArrayList<ContactSector>) mResponse
                            .getResponseObject();
                    contactSectorSpinnerListAdapter = new ContactSectorSpinnerListAdapter(
                            getActivity(), contactSectors);
                    mSpinnerSector.setAdapter(contactSectorSpinnerListAdapter);
                    contactSectorSpinnerListAdapter.notifyDataSetChanged();
                    // The programmes are requested only after the sectors have arrived, so the
                    // sector spinner is filled before the list appears. The progress dialog stays
                    // up until the type 12 response.
                    requestProgrammesListData();
                    break;
                case 12:
                    // The old list is emptied before its reference is replaced by the new
                    // response.
                    if (affiliateProgrammes != null) {
                        affiliateProgrammes.clear();
                    }
                    affiliateProgrammes = (ArrayList<AffiliateProgramme>) mResponse
                            .getResponseObject();

                    // The same tempArrayList instance is reused when it exists, so it is cleared
                    // rather than replaced.
                    if (tempArrayList == null) {
                        tempArrayList = new ArrayList<>();
                    } else {
                        tempArrayList.clear();
                    }
                    // An earlier loadData may have removed the footer once every row was shown, so
                    // it is added back here for the new result set.
                    if (mFooterProgressBar.getVisibility() == View.GONE) {
                        mListViewProgrammes.addFooterView(mFooterProgressBar);
                        mFooterProgressBar.setVisibility(View.VISIBLE);
                    }
                    // subList(0, size) is the whole list, so tempArrayList becomes a full copy.
                    // For example, 35 programmes give 35 rows to page through.
                    tempArrayList.addAll(affiliateProgrammes.subList(0,
                            affiliateProgrammes.size()));
                    // loadData shows the first page; the caller has already cleared
                    // affiliateProgrammes_on_load, so its earlier size is 0.
                    if (!affiliateProgrammes.isEmpty()) {
                        loadData(null);
                    } else {
                        mListViewProgrammes.removeFooterView(mFooterProgressBar);
                        mFooterProgressBar.setVisibility(View.GONE);
                        showDialogNoData();
                        // Pending page loads are cancelled so an earlier scroll cannot add rows
                        // once an empty result has arrived.
                        mHandler.removeCallbacks(runnable);
                        mHandler.removeCallbacks(loadDataToList);
                        hasMoreChild = false;
                    }

                    removeProgressDialog();
                    break;
                default:
                    break;
            }
        } else {
            removeProgressDialog();
            ToastUtils.showToast(getActivity(), mResponse.getErrorMessage());
        }

    }

    /**
     * Rebuilds tempArrayList locally from affiliateProgrammes for the current sector and status,
     * with no network call. Both empty and 0 copy everything. A sector with status 0 keeps
     * matching sectors. Any non-zero status goes through getStatusArray. When there are no
     * programmes it only hides the footer.
     */
    public void fillProgrammesListOnSelection() {
        int size = tempArrayList.size();
        if (affiliateProgrammes.size() != 0) {
            // tempArrayList is cleared only when it held rows, measured before any branch ran.
            if (mSector.equals("") && mStatus == 0) {
                if (size > 0) {
                    tempArrayList.clear();
                }
                tempArrayList.addAll(affiliateProgrammes.subList(0,
                        affiliateProgrammes.size()));

            } else if (mSector.equals("") && mStatus != 0) {
                if (size > 0) {
                    tempArrayList.clear();
                }
                // These branches replace tempArrayList with a new list instead of filling the
                // existing one. The adapter is bound to affiliateProgrammes_on_load, so it is
                // unaffected until loadData copies from the new list.
                this.tempArrayList = getStatusArray(affiliateProgrammes);
            } else if (!mSector.equals("") && mStatus == 0) {
                if (size > 0) {
                    tempArrayList.clear();
                }
                this.tempArrayList = getSectorArray(affiliateProgrammes);
            } else if (!mSector.equals("") && mStatus != 0) {
                if (size > 0) {
                    tempArrayList.clear();
                }
                tempArrayList = getStatusArray(affiliateProgrammes);
            }
        } else {
            // tempArrayList is left as it was when there is nothing to filter.
            mFooterProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list of the programmes whose sector name equals mSector exactly; the input
     * list is not changed.
     */
    public ArrayList<AffiliateProgramme> getSectorArray(ArrayList<AffiliateProgramme> affiliateProgrammes) {
        ArrayList<AffiliateProgramme> arrayList = new ArrayList<>();
        for (int i = 0; i < affiliateProgrammes.size(); i++) {
            AffiliateProgramme programme = affiliateProgrammes.get(i);
            if (programme.getSector().equals(mSector)) {
                arrayList.add(programme);
            }
        }
        return arrayList;
    }

    /**
     * Keeps programmes whose sector equals mSector and whose status text matches the status
     * position. The positions 1 to 5 map to Cancelled, Live, Not Applied, Rejected and Waiting;
     * any other position matches nothing.
     */
    public ArrayList<AffiliateProgramme> getStatusArray(ArrayList<AffiliateProgramme> affiliateProgrammes) {
        ArrayList<AffiliateProgramme> arrayList = new ArrayList<>();
        int size = affiliateProgrammes.size();
        AffiliateProgramme affiliateProgramme = null;
        for (int i = 0; i < size; i++) {
            affiliateProgramme = affiliateProgrammes.get(i);
            // getSector() and getProgramme_status() are called on each element, so a null value
            // from either stops the loop with a NullPointerException.
            if (affiliateProgramme.getSector().equals(mSector)) {

                if (mStatus == 1) {
                    if (affiliateProgramme.getProgramme_status().equals(
                            "Cancelled")) {
                        arrayList.add(affiliateProgramme);
                    }
                } else if (mStatus == 2) {
                    if (affiliateProgramme.getProgramme_status().equals(
                            "Live")) {
                        arrayList.add(affiliateProgramme);
                    }
                } else if (mStatus == 3) {
                    if (affiliateProgramme.getProgramme_status().equals(
                            "Not Applied")) {
                        arrayList.add(affiliateProgramme);
                    }
                } else if (mStatus == 4) {
                    if (affiliateProgramme.getProgramme_status().equals(
                            "Rejected")) {
                        arrayList.add(affiliateProgramme);
                    }
                } else if (mStatus == 5) {
                    if (affiliateProgramme.getProgramme_status().equals(
                            "Waiting")) {
                        arrayList.add(affiliateProgramme);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Method to load data in list on scrolling
     */
    public void loadData(String incomingNumber) {
        // The number of rows shown before this call sets where the next page ends, and size1 is
        // the number of rows available. The parameter is not read.
        int size = affiliateProgrammes_on_load.size();
        int size1 = tempArrayList.size();
        // The shown list is rebuilt from scratch on each call, always as a prefix of tempArrayList
        // starting at 0.
        affiliateProgrammes_on_load.clear();
        // The adapter is created once and bound to affiliateProgrammes_on_load. It is recreated
        // when the ListView has no adapter, as happens after a new view is built.
        if (affiliateProgrammesListAdapter == null || mListViewProgrammes.getAdapter() == null) {
            affiliateProgrammesListAdapter = new ProgrammesListAdapter(getActivity(),
                    affiliateProgrammes_on_load);
            mListViewProgrammes.setAdapter(affiliateProgrammesListAdapter);
        }

        // First page: with 25 rows available, rows 0 to 9 are shown and more are flagged. With 7
        // rows, all 7 are shown and the footer is removed.
        if (size == 0) {
            if (size1 > 10) {
                hasMoreChild = true;
                affiliateProgrammes_on_load.addAll(tempArrayList.subList(0, 10));
                mFooterProgressBar.setVisibility(View.VISIBLE);
            } else {
                hasMoreChild = false;
                affiliateProgrammes_on_load.addAll(tempArrayList.subList(0, tempArrayList.size()));
                mFooterProgressBar.setVisibility(View.GONE);
                mListViewProgrammes.removeFooterView(mFooterProgressBar);

            }
        } else if (size < size1) {
            // A later page asks for size + 10 rows. If that passes the end, subList throws and the
            // catch shows every row instead. For example, with 20 shown and 25 available,
            // subList(0, 30) throws, so all 25 show and paging stops.
            try {
                hasMoreChild = true;
                mFooterProgressBar.setVisibility(View.VISIBLE);
                // When exactly ten more remain, this succeeds and hasMoreChild stays true. The
                // next call then lands in the final branch, which clears it.
                affiliateProgrammes_on_load.addAll(tempArrayList.subList(0, size + 10));
            } catch (Exception e) {
                hasMoreChild = false;
                mFooterProgressBar.setVisibility(View.GONE);
                mListViewProgrammes.removeFooterView(mFooterProgressBar);
                affiliateProgrammes_on_load.addAll(tempArrayList);
            }
        } else {
            hasMoreChild = false;
            mFooterProgressBar.setVisibility(View.GONE);
            mListViewProgrammes.removeFooterView(mFooterProgressBar);
            affiliateProgrammes_on_load.addAll(tempArrayList);
        }

        affiliateProgrammesListAdapter.notifyDataSetChanged();
        // An empty result gets the no-data dialog even after the branches above ran.
        if (size1 == 0) {
            hasMoreChild = false;
            mFooterProgressBar.setVisibility(View.GONE);
            mListViewProgrammes.removeFooterView(mFooterProgressBar);
            showDialogNoData();
        }
        // The scroll listener can post several loads while the last row stays visible, so the
        // pending ones are dropped once a page has been built.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(loadDataToList);
    }

    /**
     * Tells the user the query returned no programmes; the only button just dismisses the dialog.
     */
    private void showDialogNoData() {

        new AlertDialog.Builder(getActivity())
                .setMessage("No data available")
                .setNeutralButton(getString(R.string.dialog_button_ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.image_view_search_icon:
                // Emptying the shown rows makes the next loadData start again from the first page.
                if (affiliateProgrammes_on_load != null) {
                    affiliateProgrammes_on_load.clear();
                }
                // Only acts while the cross icon is shown: it resets the icon, empties the search
                // text and requests again with an empty ProductName.
                if (imageViewChanged) {
                    mImageViewSearch
                            .setBackgroundResource(R.drawable.icon_search_copy);
                    // setText fires the TextWatcher, which also flips imageViewChanged back to
                    // false.
                    mEditTextSearchView.setText("");
                    mProductName = mEditTextSearchView.getText()
                            .toString().trim();
                    mProductName = mProductName.trim();
                    requestProgrammesListData();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Switches the search icon between search and cross as the box becomes empty or non-empty, and
     * records the state in imageViewChanged for onClick.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.length() > 0) {
                mImageViewSearch
                        .setBackgroundResource(R.drawable.icon_cross_copy);
                imageViewChanged = true;
            } else {
                imageViewChanged = false;
                mImageViewSearch
                        .setBackgroundResource(R.drawable.icon_search_copy);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps its fields across a configuration change, so onCreate does
        // not run again for it. The footer ProgressBar and credentials built here are then reused.
        setRetainInstance(true);

        //Getting the arraylist of ContactLoginDataModel
        mListContactLoginDataModel = getArguments().getParcelableArrayList("list_contact_login_data_model");

        //Getting login credentials for url
        mEmail = Uri.encode(AppSharedPreference.getString("email_id", "", getActivity()));
        mTemp = AppSharedPreference.getString("password", "", getActivity());

        // The argument list must hold at least one entry; only the first entry's ids are used for
        // every request.
        mAgencyid = mListContactLoginDataModel.get(0).get_AgencyID();
        mContactid = mListContactLoginDataModel.get(0).get_ContactId();
        mListContactLoginDataModel.get(0).get_CompanyName();
        mCountryid = mListContactLoginDataModel.get(0).get_CountryID();
        mUserid = mListContactLoginDataModel.get(0).get_AdminUserID();

        // If encryption or encoding throws, mPassword keeps its initial empty string and requests
        // are sent with an empty Pass.
        try {

            //Encryption of password
            mPassword1 = AdminBaseActivity.Encrypt(mTemp, "YOUR_ENCRYPTION_KEY");
            // The encrypted password is URL-encoded so characters such as '+' or '/' stay intact
            // inside the query string.
            mPassword = URLEncoder.encode(mPassword1.trim(), "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created here rather than in onCreateView so the same footer view can be added and
        // removed across page loads.
        mFooterProgressBar = new ProgressBar(getActivity());
        // a new screen's measure spinner shows its first entry
        ApplicationConstants.COMMISSION_POSITION = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.programs), (DashboardTestActivity) getActivity());
        View rootView = inflater.inflate(R.layout.programmes_main_layout, null);

        //Getting zonaProRegular font
        zonaProRegular = Typeface.createFromAsset(getActivity().getAssets(),
                "Intelligent Design - Zona Pro.otf");

        //Getting mZonaProBold font
        mZonaProBold = Typeface.createFromAsset(getActivity().getAssets(),
                "Intelligent Design - Zona Pro Bold.otf");

        //Initializing ListViewProgramme
        mListViewProgrammes = (ListView) rootView
                .findViewById(R.id.listView_programmes);
        // The footer is added before any adapter is set, and loadData later removes it when
        // nothing more is left to load.
        mListViewProgrammes.addFooterView(mFooterProgressBar);


        //Setting header for listviewProgramme
        header = inflater.inflate(R.layout.programmes_layout_header, null);
        mTextViewMerchant = (TextView) header.findViewById(R.id.txtv_merchant);
        mTextViewMerchant.setText(R.string.txtv_merchant);
        mTextViewMerchant.setTypeface(zonaProRegular);
        mTextViewPrograme = (TextView) header.findViewById(R.id.txtv_programe);

        //Setting text Programme on TextViewPrograme
        mTextViewPrograme.setText(R.string.txtv_programme);
        mTextViewPrograme.setTypeface(zonaProRegular);
        mEditTextSearchView = (EditText) rootView
                .findViewById(R.id.edit_text_search_view);
        mImageViewSearch = (ImageView) rootView
                .findViewById(R.id.image_view_search_icon);

        mImageViewSearch.setOnClickListener(this);
        mSpinnerSector = (Spinner) header.findViewById(R.id.spinner_sector);
        mSpinnerStatus = (Spinner) header.findViewById(R.id.spinner_status);
        mSpinnerCommission = (Spinner) header.findViewById(R.id.spinner_commission);
        // With the header in place, ListView positions are shifted by one, so row position 1 is
        // tempArrayList index 0.
        mListViewProgrammes.addHeaderView(header);

        //Assigning empty string to Sector,Status and search
        mSectorId = "";
        mStatusName = "";
        mProductName = "";
        // A new empty page list is made for each new view, so the first loadData here shows the
        // first ten rows.
        affiliateProgrammes_on_load = new ArrayList<>();
        // After recreation, the saved lists and filters are restored and shown directly without a
        // network request.
        if (savedInstanceState != null) {
            isConfigchanged = savedInstanceState.getBoolean("config_changed");
            tempArrayList = (ArrayList<AffiliateProgramme>) savedInstanceState.getSerializable("temp_array_list");
            affiliateProgrammes = (ArrayList<AffiliateProgramme>) savedInstanceState.getSerializable("affiliate_programs");
            mSectorId = savedInstanceState.getString("sector_id");
            mStatusName = savedInstanceState.getString("status_name");
            mProductName = savedInstanceState.getString("product_name");
            contactSectors = (ArrayList<ContactSector>) savedInstanceState.getSerializable("contact_sector");
            contactSectorSpinnerListAdapter = new ContactSectorSpinnerListAdapter(getActivity(), contactSectors);
            mSpinnerSector.setAdapter(contactSectorSpinnerListAdapter);
            contactSectorSpinnerListAdapter.notifyDataSetChanged();
            // This reads tempArrayList as restored from the Bundle, so it relies on that list
            // having been saved non-null.
            loadData(null);

        } else {
            // On a fresh start the sector request comes first, and its response then triggers the
            // programmes request.
            requestSectorListData();
        }
        mListViewProgrammes.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // The last row is visible when first visible index plus visible count equals the
                // total. For example, first 8 and 5 visible with 13 total includes header and
                // footer.
                if (totalItemCount > 0) {
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    if ((lastInScreen == totalItemCount)) {
                        if (hasMoreChild) {
                            // The load runs after a one-second delay, while the footer spinner is
                            // visible.
                            mHandler.postDelayed(loadDataToList, 1000);
                        }
                    }
                }
            }
        });
        //Setting OnItemSelectedListener on mSpinnerSector
        mSpinnerSector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {

                // The first callback comes from the spinner's initial layout, so only the second
                // and later ones start a request.
                check++;
                if (check > 1) {
                    ((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_program_sector_clicked");

                    if (affiliateProgrammes_on_load != null) {
                        affiliateProgrammes_on_load.clear();
                    }


                    // Position 0 clears both the sector filter and the SectorID sent in the query.
                    if (position == 0) {
                        mSector = "";
                        mSectorId = "";
                    } else {
                        // Entry at position n maps to contactSectors index n - 1, because the
                        // first spinner entry is not a sector.
                        ContactSector sector = contactSectors
                                .get(position - 1);
                        mSector = sector.getSectorName();

                        mSectorId = sector
                                .getContactSectorID();
                    }

                    requestProgrammesListData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Setting OnItemSelectedListener on mSpinnerStatus
        mSpinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {
                check2++;
                if (check2 > 1) {
                    ((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_program_status_clicked");
                    // The raw position is kept for the local filter in getStatusArray, while
                    // mStatusName goes to the query.
                    mStatus = position;
                    if (affiliateProgrammes_on_load != null) {
                        affiliateProgrammes_on_load.clear();
                    }
                    if (position == 0) {
                        mStatusName = "";
                    } else {
                        // Spaces are stripped from the label for the query, so a label "Not
                        // Applied" would be sent as "NotApplied".
                        mStatusName = mSpinnerStatus.getSelectedItem().toString();
                        mStatusName = mStatusName.replace(" ", "");
                    }


                    requestProgrammesListData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Setting OnItemSelectedListener on spinnerCommission
        mSpinnerCommission.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView,
                                       int position, long id) {
                check3++;
                if (check3 > 1) {
                    ((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_program_measure_clicked");
                    // Only the shared position is stored and the visible rows are redrawn; no new
                    // request is made.
                    ApplicationConstants.COMMISSION_POSITION = position;
                    if (affiliateProgrammesListAdapter != null) {
                        affiliateProgrammesListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Setting OnItemClickListener on mListViewProgrammes
        mListViewProgrammes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                ((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_program_row_clicked");

                // Position 0 is the list header
                if (position < 1) {
                    return;
                }
                // position - 1 skips the header row and indexes tempArrayList, whose prefix is the
                // list shown.
                AffiliateProgramme affiliateProgramme = tempArrayList
                        .get(position - 1);
                openDialogProgrammesDetail(affiliateProgramme);
            }
        });

        //Setting OnEditorActionListener on mEditTextSearchView
        mEditTextSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (affiliateProgrammes_on_load != null) {
                        affiliateProgrammes_on_load.clear();
                    }
                    ((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_search_program");
                    mProductName = mEditTextSearchView.getText().toString()
                            .trim();
                    // Spaces are replaced by hand because the search text is placed in the query
                    // unencoded; "red shoes" becomes "red%20shoes".
                    mProductName = mProductName.replaceAll(" ",
                            "%20");
                    requestProgrammesListData();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        mEditTextSearchView.addTextChangedListener(textWatcher);
        return rootView;
    }

    /**
     * Calls fillProgrammesListOnSelection; loadData and updateUi2 remove any pending post of it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fillProgrammesListOnSelection();
        }
    };
    /**
     * Posted with a delay by the scroll listener to add the next page; loadData removes any
     * duplicates still queued.
     */
    private Runnable loadDataToList = new Runnable() {

        @Override
        public void run() {
            loadData(null);
        }
    };

    /**
     * Get Affiliate Program request data
     */
    public void requestProgrammesListData() {
        // With no network a toast is shown and nothing else changes, so the shown list stays
        // cleared by the caller until a later request succeeds.
        boolean isNetworkEnabled = ConnectivityUtils
                .isNetworkEnabled(getActivity());
        if (isNetworkEnabled) {
            showProgressDialog(getString(R.string.progress_dialog_loading));

            StringBuilder url = new StringBuilder();
            // Values are appended as they are; only the email and password were encoded earlier.
            // Unused filters are sent as empty parameters.
            url.append("ContactID=" + mContactid + "&AgencyID="
                    + mAgencyid + "&ProductName=" + mProductName
                    + "&CountryID=" + mCountryid + "&SectorID="
                    + mSectorId + "&ProgramStatus=" + mStatusName
                    + "&UID=" + "&PayoutType="
                    + "&ProductFeed=" + "&ExcludeRestictedProgs=" + "&ProductType="
                    + "&Email=" + mEmail + "&Pass=" + mPassword
                    + "&Api=YOUR_API_KEY" + "&NumberOfRecords=");

            // Type 12 marks the result so updateUi2 handles it as the programme list.
            new ProgrammeController(getActivity(), this).getData(
                    12, url.toString());
        } else {
            ToastUtils.showToast(getActivity(),
                    getString(R.string.toast_error_network));
        }
    }

    /**
     * Get sector list request data
     */
    public void requestSectorListData() {
        // The progress dialog stays up until updateUi2 receives the type 11 response and the
        // chained programme response.
        showProgressDialog(getString(R.string.progress_dialog_loading));
        StringBuilder url = new StringBuilder();
        url.append("Lang=en" + "&Email=" + mEmail + "&Pass="
                + mPassword + "&Api=YOUR_API_KEY" + "&NumberOfRecords=");
        new ProgrammeController(getActivity(), this).getData(
                11, url.toString());
    }

    @Override
    public void onEvent(int evetType, Object data, int parameter) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Always true, so onCreateView takes the restore path whenever a saved Bundle is present.
        outState.putBoolean("config_changed", true);
        outState.putSerializable("affiliate_programs", affiliateProgrammes);
        outState.putString("sector_id", mSectorId);
        outState.putString("status_name", mStatusName);
        outState.putString("product_name", mProductName);
        outState.putSerializable("contact_sector", contactSectors);
        outState.putSerializable("temp_array_list", tempArrayList);
        // The raw programmes, the filtered list, the sectors and the filter values are saved,
        // while the shown page is not. The restore path rebuilds it from its first page.
        super.onSaveInstanceState(outState);

    }
}
