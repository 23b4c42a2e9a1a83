/*
 * Orders product breakdown rows alphabetically by product name, ignoring case, so "Shoes" and
 * "shoes" tie and keep their order under a stable sort.
 */
package com.soltadex.merchantdashboard.comparator;

import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;

import java.util.Comparator;

public class MerchantProductBreakDownCompatartor implements
		Comparator<MerchantProductBreakDownModel> {
	@Override
	public int compare(MerchantProductBreakDownModel mIN1,
			MerchantProductBreakDownModel mIN2) {
		return mIN1.get_ProductName().compareToIgnoreCase(
				mIN2.get_ProductName());
	}
}
