/*
 * Plain stand-in for Google Play services (auth credentials and GoogleApiClient; served by no
 * registry), written for this project: the saved-credential store answers that nothing is saved.
 */
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class CredentialsApi {

    public PendingResult<CredentialRequestResult> request(GoogleApiClient client, CredentialRequest request) {
        return new PendingResult<CredentialRequestResult>(
                new CredentialRequestResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null));
    }

    public PendingResult<Status> save(GoogleApiClient client, Credential credential) {
        // Nothing is stored, and the status never reports success.
        return new PendingResult<Status>(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
