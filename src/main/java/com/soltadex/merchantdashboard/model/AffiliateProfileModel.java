/*
 * Holds twelve string values for one affiliate record and lets Android pass it between components
 * inside a Parcel. Callers fill an instance through the no-argument constructor and the setters,
 * or rebuild one through the static CREATOR, which hands the Parcel to the reading constructor.
 * writeToParcel is the other half of that pair. Every value, counts included, stays a String, so
 * nothing is parsed or range-checked and a null is carried through unchanged.
 */
package com.soltadex.merchantdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AffiliateProfileModel implements Parcelable {
    private String _CC;
    private String _CTM;
    private String _Clicks;
    private String _PC;
    private String _PendingTransaction;
    private String _PrimaryTrafficSource;
    private String _RC;
    private String _RejectedTransaction;
    private String _TotalTransaction;
    private String _UVC;
    private String _UniqueVisitors;
    private String _ValidatedTransaction;

    public AffiliateProfileModel(){

    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, because a Parcel keeps
     * only positions, not field names. If _Clicks were read second, it would receive the value
     * written for _CTM, and every later field would shift by one.
     */
    public AffiliateProfileModel(Parcel in){
        this._CC = in.readString();
        this._CTM = in.readString();
        this._Clicks = in.readString();
        this._PC = in.readString();
        this._PendingTransaction = in.readString();
        this._PrimaryTrafficSource = in.readString();
        this._RC = in.readString();
        this._RejectedTransaction = in.readString();
        this._TotalTransaction = in.readString();
        this._UVC = in.readString();
        this._UniqueVisitors = in.readString();
        this._ValidatedTransaction = in.readString();

    }

    /**
     * The framework calls createFromParcel to rebuild an instance, and it delegates to the Parcel
     * constructor so the read order lives in one place.
     */
    public static Parcelable.Creator<AffiliateProfileModel> CREATOR = new Parcelable.Creator<AffiliateProfileModel>() {
        @Override
        public AffiliateProfileModel createFromParcel(Parcel source) {
            return new AffiliateProfileModel(source);
        }

        // Returns an array of the requested size whose slots all start as null; the caller fills
        // them.
        @Override
        public AffiliateProfileModel[] newArray(int size) {
            return new AffiliateProfileModel[size];
        }
    };

    public String get_CC() {
        return _CC;
    }

    public void set_CC(String _CC) {
        this._CC = _CC;
    }

    public String get_CTM() {
        return _CTM;
    }

    public void set_CTM(String _CTM) {
        this._CTM = _CTM;
    }

    public String get_Clicks() {
        return _Clicks;
    }

    public void set_Clicks(String _Clicks) {
        this._Clicks = _Clicks;
    }

    public String get_PC() {
        return _PC;
    }

    public void set_PC(String _PC) {
        this._PC = _PC;
    }

    public String get_PendingTransaction() {
        return _PendingTransaction;
    }

    public void set_PendingTransaction(String _PendingTransaction) {
        this._PendingTransaction = _PendingTransaction;
    }

    public String get_PrimaryTrafficSource() {
        return _PrimaryTrafficSource;
    }

    public void set_PrimaryTrafficSource(String _PrimaryTrafficSource) {
        this._PrimaryTrafficSource = _PrimaryTrafficSource;
    }

    public String get_RC() {
        return _RC;
    }

    public void set_RC(String _RC) {
        this._RC = _RC;
    }

    public String get_RejectedTransaction() {
        return _RejectedTransaction;
    }

    public void set_RejectedTransaction(String _RejectedTransaction) {
        this._RejectedTransaction = _RejectedTransaction;
    }

    public String get_TotalTransaction() {
        return _TotalTransaction;
    }

    public void set_TotalTransaction(String _TotalTransaction) {
        this._TotalTransaction = _TotalTransaction;
    }

    public String get_UVC() {
        return _UVC;
    }

    public void set_UVC(String _UVC) {
        this._UVC = _UVC;
    }

    public String get_UniqueVisitors() {
        return _UniqueVisitors;
    }

    public void set_UniqueVisitors(String _UniqueVisitors) {
        this._UniqueVisitors = _UniqueVisitors;
    }

    public String get_ValidatedTransaction() {
        return _ValidatedTransaction;
    }

    public void set_ValidatedTransaction(String _ValidatedTransaction) {
        this._ValidatedTransaction = _ValidatedTransaction;
    }

    public static Creator<AffiliateProfileModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces the creator held in the static field for the whole class, so every later getCREATOR
     * call and any direct read of CREATOR sees the new one.
     */
    public static void setCREATOR(Creator<AffiliateProfileModel> CREATOR) {
        AffiliateProfileModel.CREATOR = CREATOR;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twelve fields with writeString, which accepts null, and readString gives that
     * null back. The flags argument is not used. Any change to this sequence must be made in the
     * Parcel constructor in the same step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_CC);
        dest.writeString(_CTM);
        dest.writeString(_Clicks);
        dest.writeString(_PC);
        dest.writeString(_PendingTransaction);
        dest.writeString(_PrimaryTrafficSource);
        dest.writeString(_RC);
        dest.writeString(_RejectedTransaction);
        dest.writeString(_TotalTransaction);
        dest.writeString(_UVC);
        dest.writeString(_UniqueVisitors);
        dest.writeString(_ValidatedTransaction);

    }
}
