/*
 * Plain stand-in for Google Play services (auth credentials and GoogleApiClient; served by no
 * registry), written for this project: the saved-credential store answers that nothing is saved.
 */
package com.google.android.gms.common.api;

import android.app.Activity;

public abstract class ResolvingResultCallbacks<R extends Result> implements ResultCallback<R> {

    protected ResolvingResultCallbacks(Activity activity, int requestCode) {
    }

    @Override
    public final void onResult(R result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            onSuccess(result);
        } else {
            // No resolution is ever started, and the activity and request code are ignored, unlike
            // Play services, which starts a failed status's resolution.
            onUnresolvableFailure(status);
        }
    }

    public abstract void onSuccess(R result);

    public abstract void onUnresolvableFailure(Status status);
}
