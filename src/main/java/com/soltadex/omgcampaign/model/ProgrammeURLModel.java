/*
 * Holds one programme and website row as nine text fields plus a selection flag, and moves it
 * between Android components in a Parcel. The Parcel constructor and writeToParcel must handle the
 * nine strings in the same order. The static CREATOR rebuilds instances through that constructor.
 * The isChecked flag lives only in memory and is never parcelled.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgrammeURLModel implements Parcelable {

	private String AID;
	private String affiliate;
	private String campaigns;
	private String canApply;
	private String contactWebsiteID;
	private String progress;
	private String siteVerified;
	private String websiteName;
	private String websiteURL;
	
	/**
	 * Public, yet also reached through isChecked() and setChecked(). Because writeToParcel leaves
	 * it out, an instance rebuilt from a parcel starts with false.
	 */
	public boolean isChecked;
	
	/**
	 * Leaves all nine strings null and isChecked false until the setters run.
	 */
	public ProgrammeURLModel(){
		
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Reading websiteName before siteVerified,
	 * for example, would swap those two values.
	 */
	public ProgrammeURLModel(Parcel in) {
		AID =in.readString();
		affiliate =in.readString();
		campaigns =in.readString();
		canApply =in.readString();
		contactWebsiteID =in.readString();
		progress =in.readString();
		siteVerified =in.readString();
		websiteName =in.readString();
		websiteURL =in.readString();
	}

	public static Parcelable.Creator<ProgrammeURLModel> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(Parcelable.Creator<ProgrammeURLModel> cREATOR) {
		CREATOR = cREATOR;
	}

	/**
	 * Zero declares that the content holds no file descriptors; it holds only strings.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAID() {
		return AID;
	}

	public String getAffiliate() {
		return affiliate;
	}

	public String getCampaigns() {
		return campaigns;
	}

	public String getCanApply() {
		return canApply;
	}

	public String getContactWebsiteID() {
		return contactWebsiteID;
	}

	public String getProgress() {
		return progress;
	}

	public String getSiteVerified() {
		return siteVerified;
	}

	public String getWebsiteName() {
		return websiteName;
	}

	public String getWebsiteURL() {
		return websiteURL;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setAID(String aID) {
		AID = aID;
	}

	public void setAffiliate(String affiliate) {
		this.affiliate = affiliate;
	}

	public void setCampaigns(String campaigns) {
		this.campaigns = campaigns;
	}

	public void setCanApply(String canApply) {
		this.canApply = canApply;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setContactWebsiteID(String contactWebsiteID) {
		this.contactWebsiteID = contactWebsiteID;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setSiteVerified(String siteVerified) {
		this.siteVerified = siteVerified;
	}

	public void setWebsiteName(String websiteName) {
		this.websiteName = websiteName;
	}

	public void setWebsiteURL(String websiteURL) {
		this.websiteURL = websiteURL;
	}

	/**
	 * Prints each value twice, once from the field and once through its getter, then the runtime
	 * class, the hash code and Object's own toString text.
	 */
	@Override
	public String toString() {
		return "ProgrammeURLModel [AID=" + AID + ", affiliate=" + affiliate
				+ ", campaigns=" + campaigns + ", canApply=" + canApply
				+ ", contactWebsiteID=" + contactWebsiteID + ", progress="
				+ progress + ", siteVerified=" + siteVerified
				+ ", websiteName=" + websiteName + ", websiteURL=" + websiteURL
				+ ", isChecked=" + isChecked + ", getAID()=" + getAID()
				+ ", getAffiliate()=" + getAffiliate() + ", getCampaigns()="
				+ getCampaigns() + ", getCanApply()=" + getCanApply()
				+ ", getContactWebsiteID()=" + getContactWebsiteID()
				+ ", getProgress()=" + getProgress() + ", getSiteVerified()="
				+ getSiteVerified() + ", getWebsiteName()=" + getWebsiteName()
				+ ", getWebsiteURL()=" + getWebsiteURL() + ", isChecked()="
				+ isChecked() + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}

	/**
	 * Writes the nine strings in declaration order; flags is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(AID);
		dest.writeString(affiliate);
		dest.writeString(campaigns);
		dest.writeString(canApply);
		dest.writeString(contactWebsiteID);
		dest.writeString(progress);
		dest.writeString(siteVerified);
		dest.writeString(websiteName);
		dest.writeString(websiteURL);
	}
	
	/**
	 * Static field that the Parcelable machinery looks up. createFromParcel delegates to the
	 * Parcel constructor, and newArray returns an array of nulls, so size 3 gives three empty
	 * slots.
	 */
	public static Parcelable.Creator<ProgrammeURLModel> CREATOR = new Parcelable.Creator<ProgrammeURLModel>() {
		public ProgrammeURLModel createFromParcel(Parcel in) {
			return new ProgrammeURLModel(in);
		}

		public ProgrammeURLModel[] newArray(int size) {
			return new ProgrammeURLModel[size];
		}
	};
	

}
