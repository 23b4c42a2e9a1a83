package com.soltadex.affiliatedashboard.comparator;

import com.soltadex.affiliatedashboard.model.AffiliateDashboardProductBreakdownModel;

import java.util.Comparator;

/**
 * Orders by product name, ignoring case; a null product name throws.
 */
public class ProductBreakDownCompatartor implements
		Comparator<AffiliateDashboardProductBreakdownModel> {

	@Override
	public int compare(AffiliateDashboardProductBreakdownModel mIN1,
			AffiliateDashboardProductBreakdownModel mIN2) {
		return mIN1.get_ProductName().compareToIgnoreCase(
				mIN2.get_ProductName());
	}
}
