/*
 * Sorts affiliate performance rows alphabetically by affiliate name, lowercasing both names with
 * the default locale so that case is ignored.
 */
package com.soltadex.omgcampaign.view.comparater;

import com.soltadex.omgcampaign.model.GetAffiliatePerformanceMerchant;

import java.util.Comparator;

public class CompareAffiliateResultObjects implements Comparator<GetAffiliatePerformanceMerchant>
{
	
	@Override
	public int compare(GetAffiliatePerformanceMerchant lhs,
			GetAffiliatePerformanceMerchant rhs) 
	{
		   return lhs.get_AffiliateName().toLowerCase().compareTo(rhs.get_AffiliateName().toLowerCase());
	}

}
