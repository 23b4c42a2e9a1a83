package com.soltadex.affiliatedashboard.comparator;

import com.soltadex.affiliatedashboard.model.MerchantBreakDownModel;

import java.util.Comparator;

/**
 * Orders by merchant name, ignoring case; a null name throws.
 */
public class MerchantBreakdownComparator implements
		Comparator<MerchantBreakDownModel> {

	@Override
	public int compare(MerchantBreakDownModel mIN1,
			MerchantBreakDownModel mIN2) {
		return mIN1.get_MerchantName().compareToIgnoreCase(
				mIN2.get_MerchantName());
	}
}
