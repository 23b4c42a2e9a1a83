/*
 * Orders affiliate profiles alphabetically by primary traffic source, ignoring case; a null source
 * on either side throws NullPointerException.
 */
package com.soltadex.merchantdashboard.comparator;

import com.soltadex.merchantdashboard.model.AffiliateProfileModel;

import java.util.Comparator;

public class AffiliateProfileComparator implements Comparator<AffiliateProfileModel> {

	@Override
	public int compare(AffiliateProfileModel afl1, AffiliateProfileModel afl2) {
		return afl1.get_PrimaryTrafficSource().compareToIgnoreCase(afl2.get_PrimaryTrafficSource());
	}

}
