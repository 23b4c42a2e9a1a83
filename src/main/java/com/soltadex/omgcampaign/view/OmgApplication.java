/*
 * Application subclass that installs multidex, creates a database helper, keeps a static reference
 * to itself and builds Google Analytics trackers on demand. getInstance returns the reference set
 * in onCreate, so it is null before the application is created. getTracker builds the tracker for
 * each TrackerName once and caches it in a map.
 */
package com.soltadex.omgcampaign.view;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.soltadex.dbhelper.DatabaseHelper;
import com.soltadex.omgcampaign.R;

import java.util.HashMap;

public class OmgApplication extends Application {

    public static int GENERAL_TRACKER = 0;

    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    /**
     * A cache filled by getTracker, with one tracker per name.
     */
    HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

    public static OmgApplication instace;

    public Context mContext;

    public String notificationData;

    public DatabaseHelper DBHelper;

    public static final OmgApplication getInstance() {
        return instace;
    }

    /**
     * Synchronized so that concurrent callers cannot build two trackers for the same name.
     * APP_TRACKER uses the property id, GLOBAL_TRACKER uses the global_tracker XML configuration,
     * and ECOMMERCE_TRACKER uses the ecommerce one.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(0);
            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }

            t.enableAdvertisingIdCollection(true);

            trackers.put(trackerId, t);
        }
        return trackers.get(trackerId);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that classes in secondary dex files can
        // load afterwards.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the database helper is created, so getInstance works from this point on.
        instace = this;
        mContext = this;
        DBHelper = new DatabaseHelper(this);
    }

    // set the notification data
    public void setNotificationData(String notificationData){

        this.notificationData = notificationData;
    }

}
