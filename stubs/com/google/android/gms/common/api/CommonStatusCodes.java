/*
 * Plain stand-in for Google Play services (auth credentials and GoogleApiClient; served by no
 * registry), written for this project: the saved-credential store answers that nothing is saved.
 */
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int RESOLUTION_REQUIRED = 6;
}
