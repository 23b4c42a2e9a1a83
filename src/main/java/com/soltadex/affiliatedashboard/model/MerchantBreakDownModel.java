/*
 * Holds one merchant's metrics, the merchant name plus twelve string fields, and writes them to,
 * and rebuilds them from, an Android Parcel. Callers fill an instance through the empty
 * constructor and setters. writeToParcel flattens the thirteen fields in a fixed order, and
 * CREATOR restores a copy through the Parcel constructor, which reads that same order. Nothing is
 * parsed or validated, so values stay as text and unset fields stay null after a round trip.
 */
package com.soltadex.affiliatedashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantBreakDownModel implements Parcelable {

    private String _CC;

    private String _CTM;

    private String _Clicks;

    private String _Impressions;

    /**
     * In the parcel order the name comes fifth, between _Impressions and _PC. In the device model,
     * the label comes right after _Clicks instead. Each class's reads and writes must match their
     * own order, not each other's.
     */
    private String _MerchantName;

    private String _PC;

    private String _PendingTransaction;

    private String _RC;

    private String _RejectedTransaction;

    private String _TotalTransaction;

    private String _UVC;

    private String _UniqueVisitors;

    private String _ValidatedTransaction;

    /**
     * Android finds this static field when it unparcels the class. Being non-final, it can be
     * swapped through setCREATOR for every later lookup.
     */
    public static Creator<MerchantBreakDownModel> CREATOR = new Creator<MerchantBreakDownModel>() {
        @Override
        public MerchantBreakDownModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which consumes thirteen strings from the
            // parcel's current position.
            return new MerchantBreakDownModel(parcel);
        }

        @Override
        public MerchantBreakDownModel[] newArray(int size) {
            // Returns an array of nulls of the given size for array unparcelling.
            return new MerchantBreakDownModel[size];
        }
    };

    /**
     * All fields start as null, and writeToParcel accepts that, so an unfilled instance can still
     * be parcelled.
     */
    public MerchantBreakDownModel() {
    }

    /**
     * The reads must match writeToParcel one for one, because a Parcel stores bare values. If the
     * name and impressions reads were swapped, for example, the impressions string would appear as
     * the merchant name.
     */
    public MerchantBreakDownModel(Parcel parcel) {
        _CC = parcel.readString();
        _CTM = parcel.readString();
        _Clicks = parcel.readString();
        _Impressions = parcel.readString();
        _MerchantName = parcel.readString();
        _PC = parcel.readString();
        _PendingTransaction = parcel.readString();
        _RC = parcel.readString();
        _RejectedTransaction = parcel.readString();
        _TotalTransaction = parcel.readString();
        _UVC = parcel.readString();
        _UniqueVisitors = parcel.readString();
        _ValidatedTransaction = parcel.readString();
    }

    public static Creator<MerchantBreakDownModel> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<MerchantBreakDownModel> CREATOR) {
        // Replaces the creator used for every instance of this class unparcelled afterwards.
        MerchantBreakDownModel.CREATOR = CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String get_CC() {
        return _CC;
    }

    public String get_CTM() {
        return _CTM;
    }

    public String get_Clicks() {
        return _Clicks;
    }

    public String get_Impressions() {
        return _Impressions;
    }

    public String get_MerchantName() {
        return _MerchantName;
    }

    public String get_PC() {
        return _PC;
    }

    public String get_PendingTransaction() {
        return _PendingTransaction;
    }

    public String get_RC() {
        return _RC;
    }

    public String get_RejectedTransaction() {
        return _RejectedTransaction;
    }

    public String get_TotalTransaction() {
        return _TotalTransaction;
    }

    public String get_UVC() {
        return _UVC;
    }

    public String get_UniqueVisitors() {
        return _UniqueVisitors;
    }

    public String get_ValidatedTransaction() {
        return _ValidatedTransaction;
    }

    public void set_CC(String _CC) {
        this._CC = _CC;
    }

    public void set_CTM(String _CTM) {
        this._CTM = _CTM;
    }

    public void set_Clicks(String _Clicks) {
        this._Clicks = _Clicks;
    }

    public void set_Impressions(String _Impressions) {
        this._Impressions = _Impressions;
    }

    public void set_MerchantName(String _MerchantName) {
        this._MerchantName = _MerchantName;
    }

    public void set_PC(String _PC) {
        this._PC = _PC;
    }

    public void set_PendingTransaction(String _PendingTransaction) {
        this._PendingTransaction = _PendingTransaction;
    }

    public void set_RC(String _RC) {
        this._RC = _RC;
    }

    public void set_RejectedTransaction(String _RejectedTransaction) {
        this._RejectedTransaction = _RejectedTransaction;
    }

    public void set_TotalTransaction(String _TotalTransaction) {
        this._TotalTransaction = _TotalTransaction;
    }

    public void set_UVC(String _UVC) {
        this._UVC = _UVC;
    }

    public void set_UniqueVisitors(String _UniqueVisitors) {
        this._UniqueVisitors = _UniqueVisitors;
    }

    public void set_ValidatedTransaction(String _ValidatedTransaction) {
        this._ValidatedTransaction = _ValidatedTransaction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_CC);
        parcel.writeString(_CTM);
        parcel.writeString(_Clicks);
        parcel.writeString(_Impressions);
        parcel.writeString(_MerchantName);
        parcel.writeString(_PC);
        parcel.writeString(_PendingTransaction);
        parcel.writeString(_RC);
        parcel.writeString(_RejectedTransaction);
        parcel.writeString(_TotalTransaction);
        parcel.writeString(_UVC);
        parcel.writeString(_UniqueVisitors);
        parcel.writeString(_ValidatedTransaction);
    }
}
