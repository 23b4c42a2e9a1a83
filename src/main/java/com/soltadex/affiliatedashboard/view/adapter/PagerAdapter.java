/*
 * Supplies a view pager with four tab fragments, creating a fresh fragment each time the pager
 * asks for a position, while FragmentStatePagerAdapter decides when to ask and when to keep or
 * drop their state. getCount and getItem must agree, because the count bounds which indices
 * getItem receives.
 */
package com.soltadex.affiliatedashboard.view.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.soltadex.affiliatedashboard.view.fragments.MerchantBreakDownFragment;
import com.soltadex.affiliatedashboard.view.fragments.OverallPerformanceComparison;
import com.soltadex.affiliatedashboard.view.fragments.PaymentBreakDown;
import com.soltadex.affiliatedashboard.view.fragments.ProductBreakDownFragment;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;

import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {
    private List<GetContactsLoginDataModel> mListContactLoginDataModel;
    private Activity mActivity;
    /**
     * Number of tabs reported by getCount; the last index, 3, falls to getItem's default branch.
     */
    int pageCount = 4;

    public PagerAdapter(FragmentManager fm, List<GetContactsLoginDataModel> mListContactLoginDataModel, Activity mActivity) {
        super(fm);
        this.mListContactLoginDataModel = mListContactLoginDataModel;
        this.mActivity = mActivity;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new OverallPerformanceComparison();
            case 1:
                return new MerchantBreakDownFragment();
            case 2:
                return new ProductBreakDownFragment();
            // Any index above 2, which with a count of four is only index 3, yields the payment
            // breakdown.
            default:
                return new PaymentBreakDown();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
