/*
 * Fetches RSS feed items for an agency when the fragment is created, shows them in a list, and
 * lets the user filter them by category with a spinner. onCreate starts RssFeedParser with data
 * type 8 behind a progress dialog. The result arrives in updateUi2, which stores the items, builds
 * the spinner labels (a default first entry plus each category) and binds both adapters. Spinner
 * selection rebuilds the list from the fields that updateUi2 stored. setRetainInstance keeps those
 * fields across configuration changes, so onCreateView can rebind them without fetching again.
 */
package com.soltadex.omgcampaign.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.model.RssFeedListModel;
import com.soltadex.omgcampaign.parser.RssFeedParser;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.AdminBaseActivity;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.adapter.RssFeedListAdapter;
import com.soltadex.utility.ConnectivityUtils;
import com.soltadex.utility.ToastUtils;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.CommonEventHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is used for displaying RSS Feed
 *
 */
public class NewsRssFeedFragment extends BaseFragment implements View.OnClickListener, CommonEventHandler {

    public static final String TAG = "NewsRssFeedFragment";

    private ListView mListViewRssFeed;
    private Spinner mSpinnerRssNewsFeed;
    /**
     * Replaced by the response's set in updateUi2; iterating this HashSet decides the order of the
     * spinner entries after the default one.
     */
    private Set<String> categories = new HashSet<String>();

    private List<RssFeedListModel> mListRssFeed;
    private Bundle pSavedInstanceState;
    /**
     * Index 0 holds the default label and indexes 1 to n hold the categories, so a spinner
     * position maps straight to an index here.
     */
    private String[] mSpinnerItemNewsRssFeed;


    /**
     * Binds the spinner to the labels and the list to the full, unfiltered item list.
     */
    private void setDataInNewsRssFeed() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, mSpinnerItemNewsRssFeed);
        mSpinnerRssNewsFeed.setAdapter(adapter);

        RssFeedListAdapter rssFeedListAdapter = new RssFeedListAdapter(getActivity());

        rssFeedListAdapter.setData(mListRssFeed);
        mListViewRssFeed.setAdapter(rssFeedListAdapter);
        rssFeedListAdapter.notifyDataSetChanged();

    }

    /**
     * Uses a fresh adapter each time, so the list shows exactly the given subset.
     */
    private void setSelectedDataForRssFeed(List<RssFeedListModel> listModels) {
        RssFeedListAdapter rssFeedListAdapter = new RssFeedListAdapter(getActivity());
        mListViewRssFeed.setAdapter(null);
        rssFeedListAdapter.setData(listModels);
        mListViewRssFeed.setAdapter(rssFeedListAdapter);
        rssFeedListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays 0 when the arguments are missing or not a number, and the request then goes out
        // with agency 0.
        int agency_id = 0;

        try {
            // get the agency id passed in the fragment arguments
            String agency_Id = (String) getArguments().get("agency_id");
            agency_id = Integer.parseInt(agency_Id);

        } catch (Exception e) {
            e.printStackTrace();

        }

        // Keeps the instance across configuration changes, so onCreate does not run again and the
        // feed is not fetched twice.
        setRetainInstance(true);
        if (ConnectivityUtils.isNetworkEnabled(getActivity())) {
            showProgressDialog(getString(R.string.progress_dialog_loading));
            RssFeedParser rssFeedParser = new RssFeedParser(getActivity(), this);

            // The data type 8 is the value that updateUi2 matches when the response comes back.
            rssFeedParser.getData(8, Integer.valueOf(agency_id));
        } else {
            ToastUtils.showToast(
                    getActivity(),getString(R.string.toast_error_network));

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.activity_rss_feed, null);
        ((AdminBaseActivity) getActivity()).sendScreenNameToGoogleAnalytics(getString(R.string.news_update_screen), (DashboardTestActivity) getActivity());
        mListViewRssFeed = (ListView) mView.findViewById(R.id.list_view_rss_feed);
        mSpinnerRssNewsFeed = (Spinner) mView.findViewById(R.id.spinner_item_selector_rss_feed);
        mSpinnerRssNewsFeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((AdminBaseActivity) getActivity()).sendUserToGoogleAnalytics(AppSharedPreference.getString("email_id", "", getActivity()), getActivity(), "action_feed_category_clicked");
                List<RssFeedListModel> listModels = new ArrayList<RssFeedListModel>();

                // Position 0 is the default entry and shows every item.
                if(position==0) {
                    mListViewRssFeed.setAdapter(null);
                    setSelectedDataForRssFeed(mListRssFeed);

                }

                else {
                    // An item is added once for each of its categories that equals the selection,
                    // so an item listing the same category twice appears twice.
                    for (int i = 0; i < mListRssFeed.size(); i++) {
                        for(int j=0;j<mListRssFeed.get(i).getCategory().size();j++){
                            if (mListRssFeed.get(i).getCategory().get(j).equals(mSpinnerItemNewsRssFeed[position])) {
                                listModels.add(mListRssFeed.get(i));
                            }
                        }
                    }

                    setSelectedDataForRssFeed(listModels);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setDataInScreen(mView);
        return mView;
    }

    /**
     * Rebinds only after the activity was recreated and the retained labels exist; on first
     * creation, binding waits for updateUi2.
     */
    private void setDataInScreen(View pView) {
        if (((DashboardTestActivity) getActivity()).savedInstanceState != null && mSpinnerItemNewsRssFeed != null)
            setDataInNewsRssFeed();
    }

    @Override
    public void onClick(View pView) {


    }

    /***
     * This method receives updated data
     *
     * @param pResponse The response object
     */
    @Override
    protected void updateUi2(final Response pResponse) {

        int type = pResponse.getDataType();
        // Responses of any other type only dismiss the progress dialog.
        if (type == 8) {
            mListRssFeed = (ArrayList<RssFeedListModel>) pResponse.getResponseObject();


            if (mListRssFeed != null) {

                categories = (HashSet<String>) pResponse.getResponseList();

                // Adds one slot for the default entry, so three categories give four spinner
                // entries.
                mSpinnerItemNewsRssFeed = new String[categories.size() + 1];
                mSpinnerItemNewsRssFeed[0] = getActivity().getString(R.string.merchant_product_default);

                int i = 1;
                for (String str : categories) {

                    mSpinnerItemNewsRssFeed[i] = str;

                    i++;
                }

                setDataInNewsRssFeed();
            } else {
                ToastUtils.showToast(
                        getActivity(),
                        getString(R.string.toast_error_data_error));

            }
            // Dismissed whether or not the data arrived, so the dialog never stays open after a
            // type-8 response.
            removeProgressDialog();
        } else {
            removeProgressDialog();
        }

    }

}
