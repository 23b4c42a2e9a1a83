/*
 * Carries eighteen string fields of performance figures (merchant and product names, clicks,
 * impressions, rates, transaction counts and commission totals) and moves them through an Android
 * Parcel. The setters fill the fields, and writeToParcel flattens them in a fixed order. CREATOR
 * rebuilds an instance by handing the Parcel to the Parcel constructor, which reads in that same
 * order. The fields overlap those of GetAffiliatePerformanceMerchant, but the stream layouts
 * differ, starting with _AppsCostToMerchant here instead of _AffiliateName, so the two streams are
 * not interchangeable.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetMerchantPerformanceAffilate implements Parcelable {

	/**
	 * _MerchantName and _ProductName are declared first but are the eighth and tenth values in the
	 * parcel stream, because declaration order has no effect on the layout.
	 */
	private String _MerchantName;
	private String _ProductName;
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

	public GetMerchantPerformanceAffilate() {

	}

	/**
	 * Reads eighteen strings in writeToParcel's order. Dropping or inserting one read shifts every
	 * later value by one field: without the _Impressions read, the merchant name would land in
	 * _Impressions, and each field after it would take its neighbour's value.
	 */
	public GetMerchantPerformanceAffilate(Parcel src) {
		_AppsCostToMerchant = src.readString();
		_CR = src.readString();
		_CTR = src.readString();
		_CLICKS = src.readString();
		_ECPM = src.readString();
		_EPC = src.readString();
		_Impressions = src.readString();
		_MerchantName = src.readString();
		_PendingTransactions = src.readString();
		_ProductName = src.readString();
		_RejectedTransactions = src.readString();
		_StandardCommisionPending = src.readString();
		_StandardCommisionRejected = src.readString();
		_TotalCommisionEarnd = src.readString();
		_TotalCommisonPending = src.readString();
		_TotalTransactions = src.readString();
		_UniqueVisitor = src.readString();
		_ValidatedTransaction = src.readString();

	}

	public static Parcelable.Creator<GetMerchantPerformanceAffilate> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Replaces the shared static creator that Android finds by the name CREATOR, so all later
	 * unparceling of this class in the process goes through the replacement.
	 */
	public static void setCREATOR(
			Parcelable.Creator<GetMerchantPerformanceAffilate> cREATOR) {
		CREATOR = cREATOR;
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * Every getter returns the stored text unchanged. Rates and counts are never parsed, so a null
	 * or non-numeric value reaches the caller as it is.
	 */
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

	public String get_MerchantName() {
		return _MerchantName;
	}

	public String get_PendingTransactions() {
		return _PendingTransactions;
	}

	public String get_ProductName() {
		return _ProductName;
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

	public void set_MerchantName(String _MerchantName) {
		this._MerchantName = _MerchantName;
	}

	public void set_PendingTransactions(String _PendingTransactions) {
		this._PendingTransactions = _PendingTransactions;
	}

	public void set_ProductName(String _ProductName) {
		this._ProductName = _ProductName;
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
	 * Defines the stream layout: eighteen unnamed strings in this order, with null written as
	 * null. A new field must be added here and in the Parcel constructor at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_AppsCostToMerchant);
		dest.writeString(_CR);
		dest.writeString(_CTR);
		dest.writeString(_CLICKS);
		dest.writeString(_ECPM);
		dest.writeString(_EPC);
		dest.writeString(_Impressions);
		dest.writeString(_MerchantName);
		dest.writeString(_PendingTransactions);
		dest.writeString(_ProductName);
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
	 * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
	 * slots are all null.
	 */
	public static Parcelable.Creator<GetMerchantPerformanceAffilate> CREATOR = new Parcelable.Creator<GetMerchantPerformanceAffilate>() {

		@Override
		public GetMerchantPerformanceAffilate createFromParcel(Parcel source) {
			return new GetMerchantPerformanceAffilate(source);
		}

		@Override
		public GetMerchantPerformanceAffilate[] newArray(int size) {
			return new GetMerchantPerformanceAffilate[size];
		}
	};

}
