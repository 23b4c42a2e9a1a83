/*
 * Adds two link strings, href and rel, on top of BaseModel and keeps them Parcelable. The Parcel
 * constructor and writeToParcel first hand the Parcel to BaseModel and only then move href and
 * rel. The base data therefore always sits ahead of these two in the stream.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltadex.utility.model.BaseModel;

public class OmgCampaignBaseModel extends BaseModel implements Parcelable {

    protected String href;
    private String rel;

    /**
     * Always builds an OmgCampaignBaseModel, never a subclass, so a subclass that adds fields
     * needs its own CREATOR.
     */
    public static Creator<OmgCampaignBaseModel> CREATOR = new Creator<OmgCampaignBaseModel>() {
        @Override
        public OmgCampaignBaseModel createFromParcel(Parcel source) {
            return new OmgCampaignBaseModel(source);
        }

        @Override
        public OmgCampaignBaseModel[] newArray(int size) {
            return new OmgCampaignBaseModel[size];
        }
    };

    public OmgCampaignBaseModel() {
        super();
    }

    public OmgCampaignBaseModel(Parcel source) {
        super(source);
        this.href = source.readString();
        this.rel = source.readString();
    }

    public String getHref() {
        return href;
    }

    public String getRel() {
        return rel;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.href);
        dest.writeString(this.rel);
    }
}
