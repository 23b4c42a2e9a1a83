/*
 * Carries a contact ID and a company name as strings and implements Parcelable so the pair can
 * travel between Android components. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, contact ID first. CREATOR builds both single instances and arrays
 * through that constructor.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAffilateByMerchantProductsModel implements Parcelable {

	private String contact_id;
	private String company_name;

	public GetAffilateByMerchantProductsModel() {
		super();
	}

	/**
	 * The order must match writeToParcel. Swapping these two reads would put the company name into
	 * contact_id.
	 */
	public GetAffilateByMerchantProductsModel(Parcel in) {
		contact_id = in.readString();
		company_name = in.readString();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(contact_id);
		dest.writeString(company_name);
	}

	/**
	 * Static creator Android uses to unparcel this type. Reassigning it through setCREATOR changes
	 * how every later instance is rebuilt from a Parcel.
	 */
	public static Parcelable.Creator<GetAffilateByMerchantProductsModel> CREATOR = new Parcelable.Creator<GetAffilateByMerchantProductsModel>() {

		@Override
		public GetAffilateByMerchantProductsModel createFromParcel(Parcel source) {
			return new GetAffilateByMerchantProductsModel(source);
		}

		@Override
		public GetAffilateByMerchantProductsModel[] newArray(int size) {
			return new GetAffilateByMerchantProductsModel[size];
		}
	};

	public static Parcelable.Creator<GetAffilateByMerchantProductsModel> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(
			Parcelable.Creator<GetAffilateByMerchantProductsModel> cREATOR) {
		CREATOR = cREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCompany_name() {
		return company_name;
	}

	public String getContact_id() {
		return contact_id;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setContact_id(String contact_id) {
		this.contact_id = contact_id;
	}

}
