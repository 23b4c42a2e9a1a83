package com.soltadex.merchantdashboard.comparator;

import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;

import java.util.Comparator;

/**
 * @summary This class is used sorting product details in ascending order 
 */
public class ProductBreakDownCompatartorMerchant implements
		Comparator<MerchantProductBreakDownModel> {
	/**
	 * Orders by product name, ignoring case, the same ordering as
	 * MerchantProductBreakDownCompatartor; a null name throws.
	 */
	@Override
	public int compare(MerchantProductBreakDownModel mIN1,
			MerchantProductBreakDownModel mIN2) {
		return mIN1
				.get_ProductName()
				.compareToIgnoreCase(
						mIN2.get_ProductName());
		
	}
}
