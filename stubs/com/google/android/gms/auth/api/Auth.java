/*
 * Plain stand-in for Google Play services (auth credentials and GoogleApiClient; served by no
 * registry), written for this project: the saved-credential store answers that nothing is saved.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.common.api.Api;

public class Auth {

    public static final Api CREDENTIALS_API = new Api();

    public static final CredentialsApi CredentialsApi = new CredentialsApi();
}
