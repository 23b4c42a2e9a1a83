package com.soltadex.affiliatedashboard.comparator;

import com.soltadex.affiliatedashboard.model.AffiliateDashboardDeviceBreakDownModel;

import java.util.Comparator;

/**
 * Sorts device types ascending, ignoring case; a null device type throws a NullPointerException.
 */
public class DeviceBreakDownCompatartor implements
		Comparator<AffiliateDashboardDeviceBreakDownModel> {

	@Override
	public int compare(AffiliateDashboardDeviceBreakDownModel dIN1,
			AffiliateDashboardDeviceBreakDownModel dIN2) {
		return dIN1.get_DeviceType().compareToIgnoreCase(
				dIN2.get_DeviceType());
	}
}
