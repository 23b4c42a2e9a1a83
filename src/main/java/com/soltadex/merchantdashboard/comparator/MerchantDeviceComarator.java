package com.soltadex.merchantdashboard.comparator;

import com.soltadex.merchantdashboard.model.MerchantDeviceBreakDownModel;

import java.util.Comparator;

/**
 * @summary This class is used sorted values of Device in Ascending Order
 */
public class MerchantDeviceComarator implements
		Comparator<MerchantDeviceBreakDownModel> {
	/**
	 * Sorts device types ascending, ignoring case; a null device type throws a
	 * NullPointerException.
	 */
	@Override
	public int compare(MerchantDeviceBreakDownModel dIN1,
			MerchantDeviceBreakDownModel dIN2) {
		return dIN1.get_DeviceType()
				.compareToIgnoreCase(dIN2.get_DeviceType());
	}
}
