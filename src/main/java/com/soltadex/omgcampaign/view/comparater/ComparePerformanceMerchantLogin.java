package com.soltadex.omgcampaign.view.comparater;

import com.soltadex.omgcampaign.model.PerformanceOverTimeMerchant;

import java.util.Comparator;

public class ComparePerformanceMerchantLogin implements Comparator<PerformanceOverTimeMerchant>
{
	
	@Override
	public int compare(PerformanceOverTimeMerchant lhs,
			PerformanceOverTimeMerchant rhs) {
		// Compares clicks as lowercased text, so values sort lexically: "100" comes before "9".
		return lhs.get_CLICKS().toLowerCase().compareTo(rhs.get_CLICKS().toLowerCase());
	}

}
