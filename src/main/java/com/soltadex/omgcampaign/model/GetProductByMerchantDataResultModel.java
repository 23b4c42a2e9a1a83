/*
 * Carries a product name and product id, as strings, for one result entry and makes it Parcelable.
 * Serialization is positional: writeToParcel writes Name, then ProductId, and the Parcel
 * constructor, which CREATOR calls, reads them in that order.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetProductByMerchantDataResultModel implements Parcelable {
    private String Name;
    private String ProductId;

    public static Creator<GetProductByMerchantDataResultModel> CREATOR = new Creator<GetProductByMerchantDataResultModel>() {
        @Override
        public GetProductByMerchantDataResultModel createFromParcel(Parcel source) {
            return new GetProductByMerchantDataResultModel(source);
        }

        @Override
        public GetProductByMerchantDataResultModel[] newArray(int size) {
            return new GetProductByMerchantDataResultModel[size];
        }
    };

    public static Creator<GetProductByMerchantDataResultModel> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<GetProductByMerchantDataResultModel> CREATOR) {
        GetProductByMerchantDataResultModel.CREATOR = CREATOR;
    }

    public GetProductByMerchantDataResultModel() {

    }

    /**
     * Reads Name before ProductId. The order is the only link to writeToParcel, so a new field has
     * to go at the same position in both methods.
     */
    public GetProductByMerchantDataResultModel(Parcel source) {
        this.Name = source.readString();
        this.ProductId = source.readString();
    }

    public String getName() {
        return Name;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors in the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(ProductId);
    }
}
