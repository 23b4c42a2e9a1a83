/*
 * Holds one merchant's name and contact id as plain strings and carries them across Android Parcel
 * boundaries. The Parcel constructor and writeToParcel must move the two fields in the same order,
 * name then contact id, because a Parcel stores values by position, not by key. CREATOR rebuilds
 * instances through that constructor.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO class for shops under any affiliate
 */
public class GetMerchantsByAffliateDashboardData implements Parcelable {

    private String _MerchantName;
    private String _ContactId;

    /**
     * Public and non-final, so setCREATOR can swap it out for every caller that reads CREATOR
     * afterwards.
     */
    public static Creator<GetMerchantsByAffliateDashboardData> CREATOR = new Creator<GetMerchantsByAffliateDashboardData>() {
        @Override
        public GetMerchantsByAffliateDashboardData createFromParcel(Parcel source) {
            return new GetMerchantsByAffliateDashboardData(source);
        }

        @Override
        public GetMerchantsByAffliateDashboardData[] newArray(int size) {
            return new GetMerchantsByAffliateDashboardData[size];
        }
    };

    public static Creator<GetMerchantsByAffliateDashboardData> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<GetMerchantsByAffliateDashboardData> CREATOR) {
        GetMerchantsByAffliateDashboardData.CREATOR = CREATOR;
    }

    public String get_ContactId() {
        return _ContactId;
    }

    public GetMerchantsByAffliateDashboardData() {

    }

    /**
     * Reads the name first and the contact id second, mirroring writeToParcel; a null written
     * there comes back as null here.
     */
    public GetMerchantsByAffliateDashboardData(Parcel source) {
        this._MerchantName = source.readString();
        this._ContactId = source.readString();
    }

    public String get_MerchantName() {
        return _MerchantName;
    }

    public void set_ContactId(String _ContactId) {
        this._ContactId = _ContactId;
    }

    public void set_MerchantName(String _MerchantName) {
        this._MerchantName = _MerchantName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_MerchantName);
        dest.writeString(_ContactId);
    }
}
