/*
 * Plain stand-in for Google Play services analytics (served by no registry), written for this
 * project: hits are only logged, nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

public class Logger {

    private int mLogLevel;

    public void setLogLevel(int level) {
        mLogLevel = level;
    }
}
