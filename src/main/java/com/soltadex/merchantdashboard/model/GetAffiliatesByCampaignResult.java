/*
 * Carries a name and an id for one affiliate as strings and lets Android send it inside a Parcel.
 * writeToParcel and the Parcel constructor share one two-value order.
 */
package com.soltadex.merchantdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAffiliatesByCampaignResult implements Parcelable {
    private String _AffiliateName;
    private String _AffiliateId;

    public GetAffiliatesByCampaignResult(){

    }

    /**
     * Reads the name first and the id second, mirroring writeToParcel. Swapping either side would
     * put the id into the name field without any error.
     */
    public GetAffiliatesByCampaignResult(Parcel in){
        this._AffiliateName = in.readString();
        this._AffiliateId = in.readString();
    }

    public String get_AffiliateName() {
        return _AffiliateName;
    }

    public void set_AffiliateName(String _AffiliateName) {
        this._AffiliateName = _AffiliateName;
    }

    public String get_AffiliateId() {
        return _AffiliateId;
    }

    public void set_AffiliateId(String _AffiliateId) {
        this._AffiliateId = _AffiliateId;
    }

    public static Creator<GetAffiliatesByCampaignResult> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<GetAffiliatesByCampaignResult> CREATOR) {
        GetAffiliatesByCampaignResult.CREATOR = CREATOR;
    }

    /**
     * Rebuilds instances through the Parcel constructor. newArray returns null-filled arrays of
     * the requested size.
     */
    public static Parcelable.Creator<GetAffiliatesByCampaignResult> CREATOR = new Parcelable.Creator<GetAffiliatesByCampaignResult>() {
        @Override
        public GetAffiliatesByCampaignResult createFromParcel(Parcel source) {
            return new GetAffiliatesByCampaignResult(source);
        }

        @Override
        public GetAffiliatesByCampaignResult[] newArray(int size) {
            return new GetAffiliatesByCampaignResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes both values as strings, null included, and ignores flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_AffiliateName);
        dest.writeString(_AffiliateId);

    }
}
