/*
 * Sets the stored enable_notification preference on each broadcast. An intent whose start_dnd
 * extra is true turns notifications off. Any other intent, including one without that extra, turns
 * them back on.
 */
package com.soltadex.omgcampaign.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltadex.omgcampaign.persistence.AppSharedPreference;

public class SnoozeNotificationReceiver extends BroadcastReceiver {
    public SnoozeNotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean start_snooze = intent.getBooleanExtra("start_dnd", false);
        if (start_snooze) {
            AppSharedPreference.putBoolean("enable_notification", false, context);
        } else {
            AppSharedPreference.putBoolean("enable_notification", true, context);
        }
    }

}
