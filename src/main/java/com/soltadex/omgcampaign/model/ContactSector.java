/*
 * Holds one contact sector as four strings (its ID, a parent value, a name and a parent ID) and
 * lets Android pass it between components inside a Parcel. writeToParcel writes the four fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactSector implements Parcelable {
	private String contactSectorID;
	private String parent;
	private String sectorName;
	private String sectorParentID;

	public ContactSector() {
		super();
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A new field has to go at
	 * the same position in both methods, or values end up in the wrong fields.
	 */
	public ContactSector(Parcel in) {
		contactSectorID = in.readString();
		parent = in.readString();
		sectorName = in.readString();
		sectorParentID = in.readString();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.contactSectorID);
		dest.writeString(this.parent);
		dest.writeString(this.sectorName);
		dest.writeString(this.sectorParentID);
	}

	/**
	 * Public static creator that Android looks up to rebuild ContactSector objects and arrays from
	 * a Parcel. It delegates to the Parcel constructor.
	 */
	public static Parcelable.Creator<ContactSector> CREATOR = new Parcelable.Creator<ContactSector>() {

		@Override
		public ContactSector createFromParcel(Parcel source) {
			return new ContactSector(source);
		}

		@Override
		public ContactSector[] newArray(int size) {
			return new ContactSector[size];
		}
	};

	public static Parcelable.Creator<ContactSector> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(Parcelable.Creator<ContactSector> cREATOR) {
		CREATOR = cREATOR;
	}

	/**
	 * Nothing special such as a file descriptor is written, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getContactSectorID() {
		return contactSectorID;
	}

	public String getParent() {
		return parent;
	}

	public String getSectorName() {
		return sectorName;
	}

	public String getSectorParentID() {
		return sectorParentID;
	}

	public void setContactSectorID(String contactSectorID) {
		this.contactSectorID = contactSectorID;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setSectorName(String sectorName) {
		this.sectorName = sectorName;
	}

	public void setSectorParentID(String sectorParentID) {
		this.sectorParentID = sectorParentID;
	}

	/**
	 * The output includes hashCode() and Object.toString(), so two instances with equal fields
	 * still print differently.
	 */
	@Override
	public String toString() {
		return "ContactSector [contactSectorID=" + contactSectorID
				+ ", parent=" + parent + ", sectorName=" + sectorName
				+ ", sectorParentID=" + sectorParentID
				+ ", getContactSectorID()=" + getContactSectorID()
				+ ", getParent()=" + getParent() + ", getSectorName()="
				+ getSectorName() + ", getSectorParentID()="
				+ getSectorParentID() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

}
