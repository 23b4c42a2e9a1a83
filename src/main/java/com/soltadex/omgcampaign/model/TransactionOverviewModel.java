/*
 * Holds one transaction record as thirty text fields and moves it between Android components as a
 * Parcel. Every value, including times, amounts and status, stays a String, so no parsing or
 * checking happens here. The Parcel constructor and writeToParcel walk the fields in declaration
 * order. The getters and setters are arranged alphabetically, so the accessor order is no guide to
 * the parcel layout.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionOverviewModel implements Parcelable {
	/**
	 * Fields are declared in the same order they are parcelled. Adding a field means adding it at
	 * the matching spot in both the Parcel constructor and writeToParcel.
	 */
	private String clickTime;
	private String completed;
	private String currency;
	private String ex1;
	private String ex2;
	private String ex3;
	private String ex4;
	private String ex5;
	private String lastUpdated;
	private String merchant;
	private String merchantRef;
	private String MID;
	private String NVR;
	private String paid;
	private String PID;
	private String product;
	private String referrer;
	private String SR;
	private String status;
	private String transactionID;
	private String transactionTime;
	private String transactionValue;
	private String UID;
	private String UID2;
	private String UID3;
	private String UID4;
	private String UID5;
	private String UKey;
	private String voucherCode;
	private String VR;
	
	/**
	 * Empty constructor; every field stays null until its setter is called.
	 */
	public TransactionOverviewModel(){
		
	}
	
	/**
	 * Reads thirty strings in the order writeToParcel writes them. With this many fields of one
	 * type, the compiler cannot catch a read out of place; it simply shifts values. For example,
	 * reading PID before paid would store the paid value in PID and the PID value in paid.
	 */
	public TransactionOverviewModel(Parcel in) {
		clickTime = in.readString();
		completed = in.readString();
		currency = in.readString();
		ex1 = in.readString();
		ex2 = in.readString();
		ex3 = in.readString();
		ex4 = in.readString();
		ex5 = in.readString();
		lastUpdated = in.readString();
		merchant = in.readString();
		merchantRef = in.readString();
		MID = in.readString();
		NVR = in.readString();
		paid = in.readString();
		PID = in.readString();
		product = in.readString();
		referrer = in.readString();
		SR = in.readString();
		status = in.readString();
		transactionID = in.readString();
		transactionTime = in.readString();
		transactionValue = in.readString();
		UID = in.readString();
		UID2 = in.readString();
		UID3 = in.readString();
		UID4 = in.readString();
		UID5 = in.readString();
		UKey = in.readString();
		voucherCode = in.readString();
		VR = in.readString();
	}

	public static Parcelable.Creator<TransactionOverviewModel> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Replaces the static CREATOR with the given creator; getCREATOR then returns the new one.
	 */
	public static void setCREATOR(Parcelable.Creator<TransactionOverviewModel> cREATOR) {
		CREATOR = cREATOR;
	}

	/**
	 * Zero declares that the parcelled content, which holds only strings, has no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getClickTime() {
		return clickTime;
	}

	public String getCompleted() {
		return completed;
	}

	public String getCurrency() {
		return currency;
	}

	public String getEx1() {
		return ex1;
	}

	public String getEx2() {
		return ex2;
	}

	public String getEx3() {
		return ex3;
	}

	public String getEx4() {
		return ex4;
	}

	public String getEx5() {
		return ex5;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public String getMID() {
		return MID;
	}

	public String getMerchant() {
		return merchant;
	}

	public String getMerchantRef() {
		return merchantRef;
	}

	public String getNVR() {
		return NVR;
	}

	public String getPID() {
		return PID;
	}

	public String getPaid() {
		return paid;
	}

	public String getProduct() {
		return product;
	}

	public String getReferrer() {
		return referrer;
	}

	public String getSR() {
		return SR;
	}

	public String getStatus() {
		return status;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public String getTransactionValue() {
		return transactionValue;
	}

	public String getUID() {
		return UID;
	}

	public String getUID2() {
		return UID2;
	}

	public String getUID3() {
		return UID3;
	}

	public String getUID4() {
		return UID4;
	}

	public String getUID5() {
		return UID5;
	}

	public String getUKey() {
		return UKey;
	}

	public String getVR() {
		return VR;
	}

	public String getVoucherCode() {
		return voucherCode;
	}

	/**
	 * Setters just store the reference given, null included; nothing validates or trims the value.
	 */
	public void setClickTime(String clickTime) {
		this.clickTime = clickTime;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setEx1(String ex1) {
		this.ex1 = ex1;
	}

	public void setEx2(String ex2) {
		this.ex2 = ex2;
	}

	public void setEx3(String ex3) {
		this.ex3 = ex3;
	}

	public void setEx4(String ex4) {
		this.ex4 = ex4;
	}

	public void setEx5(String ex5) {
		this.ex5 = ex5;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	/**
	 * The setters for the all-caps fields assign without this because the parameter names differ
	 * in case, e.g. mID versus MID.
	 */
	public void setMID(String mID) {
		MID = mID;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public void setMerchantRef(String merchantRef) {
		this.merchantRef = merchantRef;
	}

	public void setNVR(String nVR) {
		NVR = nVR;
	}

	public void setPID(String pID) {
		PID = pID;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public void setSR(String sR) {
		SR = sR;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public void setTransactionValue(String transactionValue) {
		this.transactionValue = transactionValue;
	}

	public void setUID(String uID) {
		UID = uID;
	}

	public void setUID2(String uID2) {
		UID2 = uID2;
	}

	public void setUID3(String uID3) {
		UID3 = uID3;
	}

	public void setUID4(String uID4) {
		UID4 = uID4;
	}

	public void setUID5(String uID5) {
		UID5 = uID5;
	}

	public void setUKey(String uKey) {
		UKey = uKey;
	}

	public void setVR(String vR) {
		VR = vR;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}

	/**
	 * Writes the thirty fields in declaration order, clickTime first and VR last, matching the
	 * Parcel constructor; flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(clickTime);
		dest.writeString(completed);
		dest.writeString(currency);
		dest.writeString(ex1);
		dest.writeString(ex2);
		dest.writeString(ex3);
		dest.writeString(ex4);
		dest.writeString(ex5);
		dest.writeString(lastUpdated);
		dest.writeString(merchant);
		dest.writeString(merchantRef);
		dest.writeString(MID);
		dest.writeString(NVR);
		dest.writeString(paid);
		dest.writeString(PID);
		dest.writeString(product);
		dest.writeString(referrer);
		dest.writeString(SR);
		dest.writeString(status);
		dest.writeString(transactionID);
		dest.writeString(transactionTime);
		dest.writeString(transactionValue);
		dest.writeString(UID);
		dest.writeString(UID2);
		dest.writeString(UID3);
		dest.writeString(UID4);
		dest.writeString(UID5);
		dest.writeString(UKey);
		dest.writeString(voucherCode);
		dest.writeString(VR);
	}
	
	/**
	 * Found by the Parcelable machinery through this static field. createFromParcel delegates to
	 * the Parcel constructor, and newArray allocates an array of nulls of the requested size.
	 */
	public static Parcelable.Creator<TransactionOverviewModel> CREATOR = new Parcelable.Creator<TransactionOverviewModel>() {
		public TransactionOverviewModel createFromParcel(Parcel in) {
			return new TransactionOverviewModel(in);
		}

		public TransactionOverviewModel[] newArray(int size) {
			return new TransactionOverviewModel[size];
		}
	};
}
