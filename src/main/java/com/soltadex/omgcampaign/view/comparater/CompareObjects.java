/*
 * Sorts merchant performance rows alphabetically by merchant name, ignoring case; a null name on
 * either side throws a NullPointerException.
 */
package com.soltadex.omgcampaign.view.comparater;

import com.soltadex.omgcampaign.model.GetMerchantPerformanceAffilate;

import java.util.Comparator;

public class CompareObjects implements Comparator<GetMerchantPerformanceAffilate>
{

	@Override
	public int compare(GetMerchantPerformanceAffilate lhs,
			GetMerchantPerformanceAffilate rhs) 
	{
		   return lhs.get_MerchantName().compareToIgnoreCase(rhs.get_MerchantName());
	}

}
