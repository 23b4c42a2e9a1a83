/*
 * Plain stand-in for Google Play services (auth credentials and GoogleApiClient; served by no
 * registry), written for this project: the saved-credential store answers that nothing is saved.
 */
package com.google.android.gms.auth.api.credentials;

public class CredentialRequest {

    public static class Builder {

        public Builder setPasswordLoginSupported(boolean supported) {
            // Ignored: every request in this stub gets the same answer.
            return this;
        }

        public CredentialRequest build() {
            return new CredentialRequest();
        }
    }
}
