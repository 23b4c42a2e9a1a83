/*
 * Holds one device row of thirteen string metrics and writes it to, and rebuilds it from, an
 * Android Parcel. Callers fill an instance through the empty constructor and setters.
 * writeToParcel then flattens the fields in a fixed order, and CREATOR rebuilds a copy through the
 * Parcel constructor, which reads that same order back. Nothing is parsed or checked, so numbers
 * stay text and unset fields come back as null.
 */
package com.soltadex.affiliatedashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AffiliateDashboardDeviceBreakDownModel implements Parcelable {

    /**
     * Every field is a String, including counts such as clicks and transactions, so callers must
     * parse them before doing arithmetic. Any field may be null if it was never set or if null was
     * parcelled.
     */
    private String _CC;

    private String _CTM;

    private String _Clicks;

    private String _DeviceType;

    private String _Impressions;

    private String _PC;

    private String _PendingTransaction;

    private String _RC;

    private String _RejectedTransaction;

    private String _TotalTransaction;

    private String _UVC;

    private String _UniqueVisitors;

    private String _ValidatedTransaction;

    /**
     * Android looks this static field up by name when it unparcels the class. Because it is public
     * and not final, setCREATOR can replace it for every later lookup.
     */
    public static Creator<AffiliateDashboardDeviceBreakDownModel> CREATOR =
            new Creator<AffiliateDashboardDeviceBreakDownModel>() {
                @Override
                public AffiliateDashboardDeviceBreakDownModel createFromParcel(Parcel parcel) {
                    return new AffiliateDashboardDeviceBreakDownModel(parcel);
                }

                @Override
                public AffiliateDashboardDeviceBreakDownModel[] newArray(int size) {
                    return new AffiliateDashboardDeviceBreakDownModel[size];
                }
            };

    /**
     * Leaves every field null until setters run; writeToParcel accepts nulls, so even an empty
     * instance can be parcelled.
     */
    public AffiliateDashboardDeviceBreakDownModel() {
    }

    /**
     * Parcel strings carry no names, so these reads must follow writeToParcel's order exactly. If
     * one list is reordered or gains a field the other lacks, later values shift into the wrong
     * fields; for example, _DeviceType could receive the clicks string.
     */
    public AffiliateDashboardDeviceBreakDownModel(Parcel parcel) {
        _CC = parcel.readString();
        _CTM = parcel.readString();
        _Clicks = parcel.readString();
        _DeviceType = parcel.readString();
        _Impressions = parcel.readString();
        _PC = parcel.readString();
        _PendingTransaction = parcel.readString();
        _RC = parcel.readString();
        _RejectedTransaction = parcel.readString();
        _TotalTransaction = parcel.readString();
        _UVC = parcel.readString();
        _UniqueVisitors = parcel.readString();
        _ValidatedTransaction = parcel.readString();
    }

    public static Creator<AffiliateDashboardDeviceBreakDownModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces the shared creator for the whole class, so every instance unparcelled afterwards
     * goes through the new one.
     */
    public static void setCREATOR(Creator<AffiliateDashboardDeviceBreakDownModel> CREATOR) {
        AffiliateDashboardDeviceBreakDownModel.CREATOR = CREATOR;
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

    public String get_DeviceType() {
        return _DeviceType;
    }

    public String get_Impressions() {
        return _Impressions;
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

    public void set_DeviceType(String _DeviceType) {
        this._DeviceType = _DeviceType;
    }

    public void set_Impressions(String _Impressions) {
        this._Impressions = _Impressions;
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
        parcel.writeString(_DeviceType);
        parcel.writeString(_Impressions);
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
