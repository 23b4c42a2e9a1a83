package com.soltadex.omgcampaign;

import android.widget.ListView;

import com.soltadex.omgcampaign.view.DashboardTestActivity;

/**
 * Opens an entry of the home screen's navigation drawer, as a user taps it.
 */
public class HomeNavigation {

	public static void open(DashboardTestActivity home, int labelResId) {
		ListView drawer = (ListView) home.findViewById(R.id.list_view_navigation_drawer);
		String label = home.getString(labelResId);
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			// label.equals matches only String items equal to the label.
			if (label.equals(drawer.getAdapter().getItem(i))) {
				// The listener gets a null view, so only the position and id can be relied on.
				drawer.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no drawer entry " + label);
	}
}
