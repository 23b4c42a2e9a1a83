package com.soltadex.merchantdashboard.view.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;

import java.util.List;

/**
 * Holds the merchant list and activity, but the shown methods never read them.
 */
public class MerchantPagerAdapter extends FragmentStatePagerAdapter {

    /** merchant details model. */
    private List<GetContactsLoginDataModel> mListContactLoginDataModel;
    private Activity mActivity;

    /**
     * Fixed at five no matter how many entries the merchant list holds.
     */
    int pageCount = 5;

    /**
     * constructor. for assigning merchant's details.
     * 
     * @param fragmentManager
     *            : fragment manager.
     * @param _listContactLoginDataModel
     *            : merchant details.
     * @param _activity
     *            : activity.
     */
    public MerchantPagerAdapter(FragmentManager fragmentManager,
            List<GetContactsLoginDataModel> _listContactLoginDataModel, Activity _activity) {
        super(fragmentManager);
        /** merchant details model. */
        mListContactLoginDataModel = _listContactLoginDataModel;
        /** activity. */
        mActivity = _activity;

    }

    /**
     * return count of pages need to be create.
     */
    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * returns no fragment for any position.
     */
    @Override
    public Fragment getItem(int position) {
        // Every page returns null. The state pager expects a real fragment from this method, so
        // pages cannot be created until it does.
        return null;
    }
}
