package com.soltadex.affiliatedashboard.view;

import android.content.Intent;

/**
 * This interface would be used to notify the fragment that it's visible and it can load the data
 * if it needs to.
 */

public interface FragmentVisibleInterface {
    /**
     * Notifies the fragment that app can load the data now.
     *
     * @param body An intent object that might contain the needed arguments to load in the
     *             notified fragment.
     */
    void fragmentBecameVisible(Intent body);
}
