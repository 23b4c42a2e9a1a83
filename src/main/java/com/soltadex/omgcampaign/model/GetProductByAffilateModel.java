/*
 * Holds a product's name and id as strings and lets Android pass it between components through a
 * Parcel. writeToParcel emits the name, then the id, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same positional order.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetProductByAffilateModel implements Parcelable {
    private String _ProductName;
    private String _ProductId;

    public static Creator<GetProductByAffilateModel> CREATOR = new Creator<GetProductByAffilateModel>() {
        @Override
        public GetProductByAffilateModel createFromParcel(Parcel source) {
            return new GetProductByAffilateModel(source);
        }

        @Override
        public GetProductByAffilateModel[] newArray(int size) {
            return new GetProductByAffilateModel[size];
        }
    };

    public static Creator<GetProductByAffilateModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces the shared static creator; any later createFromParcel call through CREATOR uses the
     * new one.
     */
    public static void setCREATOR(Creator<GetProductByAffilateModel> CREATOR) {
        GetProductByAffilateModel.CREATOR = CREATOR;
    }

    public GetProductByAffilateModel() {

    }

    /**
     * Field order here must match writeToParcel; swapping the two reads would put the id into the
     * name field.
     */
    public GetProductByAffilateModel(Parcel source) {
        this._ProductName = source.readString();
        this._ProductId = source.readString();
    }

    public String get_ProductId() {
        return _ProductId;
    }


    public String get_ProductName() {
        return _ProductName;
    }

    public void set_ProductId(String _ProductId) {
        this._ProductId = _ProductId;
    }


    public void set_ProductName(String _ProductName) {
        this._ProductName = _ProductName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_ProductName);
        dest.writeString(_ProductId);
    }
}
