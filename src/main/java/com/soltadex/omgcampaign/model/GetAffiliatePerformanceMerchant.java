/*
 * Carries seventeen string fields of performance figures (names such as affiliate name, clicks,
 * impressions, rates, transaction counts and commission totals) and moves them through an Android
 * Parcel. Callers fill an instance through the no-argument constructor and the setters.
 * writeToParcel flattens every field in one fixed order, and CREATOR rebuilds an instance by
 * handing the Parcel to the Parcel constructor, which reads the fields back in that same order. No
 * value is parsed or checked, so counts and rates stay as text, and fields that were never set
 * stay null.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAffiliatePerformanceMerchant implements Parcelable {

	/**
	 * Every field is a String, even counts and rates such as _CLICKS or _CR, so any arithmetic
	 * needs the caller to parse the text first.
	 */
	private String _AffiliateName;
	private String _AppsCostToMerchant;

	private String _CR;

	private String _CTR;

	private String _CLICKS;

	private String _ECPM;

	private String _EPC;

	private String _Impressions;

	private String _PendingTransactions;

	private String _RejectedTransactions;

	private String _StandardCommisionPending;

	private String _StandardCommisionRejected;

	private String _TotalCommisionEarnd;

	private String _TotalCommisonPending;

	private String _TotalTransactions;

	private String _UniqueVisitor;

	private String _ValidatedTransaction;

	public GetAffiliatePerformanceMerchant() {

	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {

		return 0;
	}

	public String get_AffiliateName() {
		return _AffiliateName;
	}

	public String get_AppsCostToMerchant() {
		return _AppsCostToMerchant;
	}

	public String get_CLICKS() {
		return _CLICKS;
	}

	public String get_CR() {
		return _CR;
	}

	public String get_CTR() {
		return _CTR;
	}

	public String get_ECPM() {
		return _ECPM;
	}

	public String get_EPC() {
		return _EPC;
	}

	public String get_Impressions() {
		return _Impressions;
	}

	public String get_PendingTransactions() {
		return _PendingTransactions;
	}

	public String get_RejectedTransactions() {
		return _RejectedTransactions;
	}

	public String get_StandardCommisionPending() {
		return _StandardCommisionPending;
	}

	public String get_StandardCommisionRejected() {
		return _StandardCommisionRejected;
	}

	public String get_TotalCommisionEarnd() {
		return _TotalCommisionEarnd;
	}

	public String get_TotalCommisonPending() {
		return _TotalCommisonPending;
	}

	public String get_TotalTransactions() {
		return _TotalTransactions;
	}

	public String get_UniqueVisitor() {
		return _UniqueVisitor;
	}

	public String get_ValidatedTransaction() {
		return _ValidatedTransaction;
	}

	public void set_AffiliateName(String _AffiliateName) {
		this._AffiliateName = _AffiliateName;
	}

	public void set_AppsCostToMerchant(String _AppsCostToMerchant) {
		this._AppsCostToMerchant = _AppsCostToMerchant;
	}

	public void set_CLICKS(String _CLICKS) {
		this._CLICKS = _CLICKS;
	}

	public void set_CR(String _CR) {
		this._CR = _CR;
	}

	public void set_CTR(String _CTR) {
		this._CTR = _CTR;
	}

	public void set_ECPM(String _ECPM) {
		this._ECPM = _ECPM;
	}

	public void set_EPC(String _EPC) {
		this._EPC = _EPC;
	}

	public void set_Impressions(String _Impressions) {
		this._Impressions = _Impressions;
	}

	public void set_PendingTransactions(String _PendingTransactions) {
		this._PendingTransactions = _PendingTransactions;
	}

	public void set_RejectedTransactions(String _RejectedTransactions) {
		this._RejectedTransactions = _RejectedTransactions;
	}

	public void set_StandardCommisionPending(String _StandardCommisionPending) {
		this._StandardCommisionPending = _StandardCommisionPending;
	}

	public void set_StandardCommisionRejected(String _StandardCommisionRejected) {
		this._StandardCommisionRejected = _StandardCommisionRejected;
	}

	public void set_TotalCommisionEarnd(String _TotalCommisionEarnd) {
		this._TotalCommisionEarnd = _TotalCommisionEarnd;
	}

	public void set_TotalCommisonPending(String _TotalCommisonPending) {
		this._TotalCommisonPending = _TotalCommisonPending;
	}

	public void set_TotalTransactions(String _TotalTransactions) {
		this._TotalTransactions = _TotalTransactions;
	}

	public void set_UniqueVisitor(String _UniqueVisitor) {
		this._UniqueVisitor = _UniqueVisitor;
	}

	public void set_ValidatedTransaction(String _ValidatedTransaction) {
		this._ValidatedTransaction = _ValidatedTransaction;
	}

	/**
	 * Writes the seventeen fields as unnamed strings with no count, so a value's position in the
	 * stream is the only thing tying it to its field. The Parcel constructor must read in exactly
	 * this order. Null fields are written as null and come back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_AffiliateName);
		dest.writeString(_AppsCostToMerchant);
		dest.writeString(_CR);
		dest.writeString(_CTR);
		dest.writeString(_CLICKS);
		dest.writeString(_ECPM);
		dest.writeString(_EPC);
		dest.writeString(_Impressions);

		dest.writeString(_PendingTransactions);
		dest.writeString(_RejectedTransactions);
		dest.writeString(_StandardCommisionPending);
		dest.writeString(_StandardCommisionRejected);
		dest.writeString(_TotalCommisionEarnd);
		dest.writeString(_TotalCommisonPending);
		dest.writeString(_TotalTransactions);

		dest.writeString(_UniqueVisitor);
		dest.writeString(_ValidatedTransaction);

	}

	/**
	 * Reads the strings in writeToParcel's order. If, say, the _CTR and _CLICKS reads were
	 * swapped, a parcel carrying CTR "2.5" and clicks "40" would rebuild with _CTR "40" and
	 * _CLICKS "2.5", and no error would be raised. A new field must be added at the same position
	 * in both methods.
	 */
	public GetAffiliatePerformanceMerchant(Parcel src) {

		_AffiliateName = src.readString();
		_AppsCostToMerchant = src.readString();
		_CR = src.readString();
		_CTR = src.readString();
		_CLICKS = src.readString();
		_ECPM = src.readString();
		_EPC = src.readString();
		_Impressions = src.readString();

		_PendingTransactions = src.readString();
		_RejectedTransactions = src.readString();
		_StandardCommisionPending = src.readString();
		_StandardCommisionRejected = src.readString();
		_TotalCommisionEarnd = src.readString();
		_TotalCommisonPending = src.readString();
		_TotalTransactions = src.readString();

		_UniqueVisitor = src.readString();
		_ValidatedTransaction = src.readString();

	}

	/**
	 * Android finds this static field by the name CREATOR when unparceling. createFromParcel
	 * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
	 */
	public static Parcelable.Creator<GetAffiliatePerformanceMerchant> CREATOR = new Parcelable.Creator<GetAffiliatePerformanceMerchant>() {

		@Override
		public GetAffiliatePerformanceMerchant createFromParcel(Parcel in) {

			return new GetAffiliatePerformanceMerchant(in);
		}

		@Override
		public GetAffiliatePerformanceMerchant[] newArray(int size) {

			return new GetAffiliatePerformanceMerchant[size];
		}

	};

	public static Parcelable.Creator<GetAffiliatePerformanceMerchant> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Replaces the shared static creator, so every later unparceling of this class in the process
	 * goes through the replacement.
	 */
	public static void setCREATOR(
			Parcelable.Creator<GetAffiliatePerformanceMerchant> cREATOR) {
		CREATOR = cREATOR;
	}

}
