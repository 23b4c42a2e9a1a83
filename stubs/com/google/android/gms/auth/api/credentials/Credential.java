/*
 * Plain stand-in for Google Play services (auth credentials and GoogleApiClient; served by no
 * registry), written for this project: the saved-credential store answers that nothing is saved.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a saved sign-in as only an id and a password, parcelled in that order, whereas the Play
 * services Credential also carries a name, account type and profile picture.
 */
public class Credential implements Parcelable {

    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

    private final String mId;

    private final String mPassword;

    Credential(String id, String password) {
        mId = id;
        mPassword = password;
    }

    public String getId() {
        return mId;
    }

    public String getPassword() {
        return mPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mPassword);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) {
            return new Credential(in.readString(), in.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    public static class Builder {

        private final String mId;

        private String mPassword;

        public Builder(String id) {
            mId = id;
        }

        public Builder setPassword(String password) {
            mPassword = password;
            return this;
        }

        public Credential build() {
            return new Credential(mId, mPassword);
        }
    }
}
