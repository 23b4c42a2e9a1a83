/*
 * Supplies the merchant dashboard's pages to a view pager: getCount reports a fixed number of
 * pages, and getItem maps each page position to a newly created fragment. The merchant details and
 * activity are stored when the adapter is built.
 */
package com.soltadex.merchantdashboard.view.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.soltadex.merchantdashboard.view.fragments.AffiliateDeviceProgramFragment;
import com.soltadex.merchantdashboard.view.fragments.AffiliateProfile;
import com.soltadex.merchantdashboard.view.fragments.BlendedCPA;
import com.soltadex.merchantdashboard.view.fragments.MerchantOverallPerformanceComparison;
import com.soltadex.merchantdashboard.view.fragments.MerchantProductBreakDown;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;

import java.util.List;

public class MerchantPagerAdapter extends FragmentStatePagerAdapter {

    /** merchant details model. */
    private List<GetContactsLoginDataModel> mListContactLoginDataModel;
    private Activity mActivity;

    /**
     * getItem handles positions 0 to 3 explicitly and sends everything else, including 4, to
     * BlendedCPA, so raising this count without adding cases would repeat that page.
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
        // FragmentStatePagerAdapter may destroy off-screen fragments and save their state, so
        // getItem can be called again for a position.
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
     * returns the page at the position.
     */
    @Override
    public Fragment getItem(int position) {
        // Each call builds a fresh fragment, and none is given arguments here.
        switch (position) {
            case 0:
                return new MerchantOverallPerformanceComparison();
            case 1:
                return new MerchantProductBreakDown();
            case 2:
                return new AffiliateDeviceProgramFragment();
            case 3:
                return new AffiliateProfile();
            default:
                // Reached for position 4 and for any position outside 0 to 3.
                return new BlendedCPA();
        }
    }
}
