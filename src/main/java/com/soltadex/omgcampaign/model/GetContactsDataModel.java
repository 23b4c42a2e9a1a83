/*
 * Carries a company name and a contact id as two strings and moves them through an Android Parcel.
 * writeToParcel writes companyName and then contactId, and CREATOR passes the Parcel to the Parcel
 * constructor, which reads them back in that same order.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetContactsDataModel implements Parcelable {

	private String companyName;
	private String contactId;

	public GetContactsDataModel() {
	}

	/**
	 * The reads must stay in the order companyName, then contactId, to match writeToParcel. If
	 * they were swapped, the id would silently land in companyName.
	 */
	public GetContactsDataModel(Parcel source) {

		companyName = source.readString();
		contactId = source.readString();

	}

	public String getCompanyName() {
		return companyName;
	}

	public String getContactId() {
		return contactId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(companyName);
		dest.writeString(contactId);

	}

	public static Parcelable.Creator<GetContactsDataModel> CREATOR = new Parcelable.Creator<GetContactsDataModel>() {

		@Override
		public GetContactsDataModel createFromParcel(Parcel source) {
			return new GetContactsDataModel(source);
		}

		@Override
		public GetContactsDataModel[] newArray(int size) {
			return new GetContactsDataModel[size];
		}
	};

	public static Parcelable.Creator<GetContactsDataModel> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(
			Parcelable.Creator<GetContactsDataModel> cREATOR) {
		CREATOR = cREATOR;
	}

}
