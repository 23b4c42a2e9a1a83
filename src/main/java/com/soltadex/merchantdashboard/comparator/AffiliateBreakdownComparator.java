/*
 * Orders affiliate breakdown rows alphabetically by affiliate name, ignoring case, so "abc" and
 * "ABC" compare as equal.
 */
package com.soltadex.merchantdashboard.comparator;

import com.soltadex.merchantdashboard.model.AffiliateBreakdownModel;

import java.util.Comparator;

public class AffiliateBreakdownComparator implements
		Comparator<AffiliateBreakdownModel> {

	@Override
	public int compare(AffiliateBreakdownModel afl1,
			AffiliateBreakdownModel afl2) {
		return afl1.get_AffiliateName().compareToIgnoreCase(
				afl2.get_AffiliateName());
	}

}
