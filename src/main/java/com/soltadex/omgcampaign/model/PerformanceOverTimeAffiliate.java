/*
 * Stores one row of affiliate performance data as twenty-two strings: click, impression,
 * transaction and commission figures, a merchant name, and the day, week, month and year fields
 * that place the row in time. The row is Parcelable. Nothing is parsed or validated; setters store
 * and getters return the strings as given. The Parcel constructor and writeToParcel must move
 * every field in the same order, and CREATOR rebuilds instances only through that constructor, so
 * the two lists have to be edited together.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO clss for performanve affiliate
 */

public class PerformanceOverTimeAffiliate implements Parcelable {
    /**
     * Every field starts null after the no-argument constructor and stays null until it is set.
     */
    private String _CR;
    private String _CTR;
    private String _CLICKS;
    private String _DayName;
    private String _ECPM;
    private String _EPC;
    private String _FullDate;
    private String _Impressions;
    private String _MerchantName;
    private String _MonthName;
    private String _MonthNo;
    private String _PendingTransactions;
    private String _RejectedTransactions;
    /**
     * Declared before _StandardCommisionPending, but both the Parcel reader and the writer handle
     * Pending first, so the parcel order differs from this declaration order.
     */
    private String _StandardCommisionRejected;
    private String _StandardCommisionPending;
    private String _TotalCommisionEarnd;
    private String _TotalCommisonPending;
    private String _TotalTransactions;
    private String _UniqueVisitor;
    private String _ValidatedTransactions;
    private String _WeekNo;
    private String _Year;

    public PerformanceOverTimeAffiliate() {
    }

    /**
     * getCREATOR and setCREATOR read and replace the one static creator shared by the class.
     */
    public static Creator<PerformanceOverTimeAffiliate> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<PerformanceOverTimeAffiliate> CREATOR) {
        PerformanceOverTimeAffiliate.CREATOR = CREATOR;
    }

    /**
     * Consumes twenty-two strings in the order writeToParcel produced them. A Parcel written in
     * any other order would shift values into the wrong fields, and no error would be raised.
     */
    public PerformanceOverTimeAffiliate(Parcel source) {

        this._CR = source.readString();
        this._CTR = source.readString();
        this._CLICKS = source.readString();
        this._DayName = source.readString();
        this._ECPM = source.readString();
        this._EPC = source.readString();
        this._FullDate = source.readString();
        this._Impressions = source.readString();
        // _MerchantName is the ninth value here; the merchant-side class parcels its name first,
        // so the two layouts differ.
        this._MerchantName = source.readString();
        this._MonthName = source.readString();
        this._MonthNo = source.readString();
        this._PendingTransactions = source.readString();
        this._RejectedTransactions = source.readString();
        // Pending is read before Rejected, matching writeToParcel rather than the declaration
        // order.
        this._StandardCommisionPending = source.readString();
        this._StandardCommisionRejected = source.readString();
        this._TotalCommisionEarnd = source.readString();
        this._TotalCommisonPending = source.readString();
        this._TotalTransactions = source.readString();
        this._UniqueVisitor = source.readString();
        this._ValidatedTransactions = source.readString();
        this._WeekNo = source.readString();
        this._Year = source.readString();

    }

    /**
     * Declared after the Parcel constructor. The position does not matter, because the field is
     * initialised when the class loads, before createFromParcel can run.
     */
    public static Creator<PerformanceOverTimeAffiliate> CREATOR = new Creator<PerformanceOverTimeAffiliate>() {
        @Override
        public PerformanceOverTimeAffiliate createFromParcel(Parcel source) {
            return new PerformanceOverTimeAffiliate(source);
        }

        @Override
        public PerformanceOverTimeAffiliate[] newArray(int size) {
            return new PerformanceOverTimeAffiliate[size];
        }
    };

    /**
     * The _CLICKS accessors sit apart from the rest but behave like every other getter and setter.
     */
    public String get_CLICKS() {
        return _CLICKS;
    }

    public void set_CLICKS(String _CLICKS) {
        this._CLICKS = _CLICKS;
    }

    @Override
    public int describeContents() {
        // Returns 0 since the Parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the parcel format: _CR first and _Year last, twenty-two strings in
        // all. A new field must be added here and at the same place in the constructor.
        dest.writeString(_CR);
        dest.writeString(_CTR);
        dest.writeString(_CLICKS);
        dest.writeString(_DayName);
        dest.writeString(_ECPM);
        dest.writeString(_EPC);
        dest.writeString(_FullDate);
        dest.writeString(_Impressions);
        dest.writeString(_MerchantName);
        dest.writeString(_MonthName);
        dest.writeString(_MonthNo);
        dest.writeString(_PendingTransactions);
        dest.writeString(_RejectedTransactions);
        // Pending before Rejected again, keeping this list aligned with the constructor reads.
        dest.writeString(_StandardCommisionPending);
        dest.writeString(_StandardCommisionRejected);
        dest.writeString(_TotalCommisionEarnd);
        dest.writeString(_TotalCommisonPending);
        dest.writeString(_TotalTransactions);
        dest.writeString(_UniqueVisitor);
        dest.writeString(_ValidatedTransactions);
        dest.writeString(_WeekNo);
        dest.writeString(_Year);


    }

    /**
     * The getters return the stored string unchanged. That is null if the value was never set or
     * was parcelled as null.
     */
    public String get_CR() {
        return _CR;
    }

    public String get_CTR() {
        return _CTR;
    }

    public String get_DayName() {
        return _DayName;
    }

    public String get_ECPM() {
        return _ECPM;
    }

    public String get_EPC() {
        return _EPC;
    }

    /**
     * _FullDate is a plain string with no parsing, so its format is whatever the setter or the
     * Parcel supplied.
     */
    public String get_FullDate() {
        return _FullDate;
    }

    public String get_Impressions() {
        return _Impressions;
    }

    public String get_MerchantName() {
        return _MerchantName;
    }

    public String get_MonthName() {
        return _MonthName;
    }

    public String get_MonthNo() {
        return _MonthNo;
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

    public String get_ValidatedTransactions() {
        return _ValidatedTransactions;
    }

    public String get_WeekNo() {
        return _WeekNo;
    }

    public String get_Year() {
        return _Year;
    }

    /**
     * The setters accept any string, including null, and do no trimming or conversion; the value
     * is later written to a Parcel exactly as given.
     */
    public void set_CR(String _CR) {
        this._CR = _CR;
    }

    public void set_CTR(String _CTR) {
        this._CTR = _CTR;
    }

    public void set_DayName(String _DayName) {
        this._DayName = _DayName;
    }

    public void set_ECPM(String _ECPM) {
        this._ECPM = _ECPM;
    }

    public void set_EPC(String _EPC) {
        this._EPC = _EPC;
    }

    public void set_FullDate(String _FullDate) {
        this._FullDate = _FullDate;
    }

    public void set_Impressions(String _Impressions) {
        this._Impressions = _Impressions;
    }

    public void set_MerchantName(String _MerchantName) {
        this._MerchantName = _MerchantName;
    }

    public void set_MonthName(String _MonthName) {
        this._MonthName = _MonthName;
    }

    public void set_MonthNo(String _MonthNo) {
        this._MonthNo = _MonthNo;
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

    public void set_ValidatedTransactions(String _ValidatedTransactions) {
        this._ValidatedTransactions = _ValidatedTransactions;
    }

    public void set_WeekNo(String _WeekNo) {
        this._WeekNo = _WeekNo;
    }

    /**
     * _Year is the last field both written and read, so it closes the parcel layout.
     */
    public void set_Year(String _Year) {
        this._Year = _Year;
    }

}
