package com.soltadex.omgcampaign.view.comparater;

import com.soltadex.omgcampaign.model.PerformanceOverTimeMerchant;

import java.util.Comparator;

public class ComparePerformanceMerchantLogin implements Comparator<PerformanceOverTimeMerchant>
{
	
	@Override
	public int compare(PerformanceOverTimeMerchant lhs,
			PerformanceOverTimeMerchant rhs) {
		// Compares clicks by numeric value, falling back to lowercased text when a value is not a number.
		try {
			return Double.compare(Double.parseDouble(lhs.get_CLICKS().trim()),
					Double.parseDouble(rhs.get_CLICKS().trim()));
		} catch (NumberFormatException e) {
			return lhs.get_CLICKS().toLowerCase().compareTo(rhs.get_CLICKS().toLowerCase());
		}
	}

}
