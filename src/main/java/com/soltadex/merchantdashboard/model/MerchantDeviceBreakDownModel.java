/*
 * Holds twelve string values for one row of figures tagged with _DeviceType and moves the row
 * through an Android Parcel. The setters fill it field by field. writeToParcel flattens it, and
 * the static CREATOR rebuilds it through the Parcel constructor, which must read in the same
 * order. Its fields match AffiliateProfileModel, except that _DeviceType stands where that class
 * has _PrimaryTrafficSource. No value is parsed, so numbers stay text and nulls pass through.
 */
package com.soltadex.merchantdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantDeviceBreakDownModel implements Parcelable {
    private String _CC;
    private String _CTM;
    private String _Clicks;
    /**
     * _DeviceType is fourth in the parcel, while AffiliateProfileModel writes
     * _PrimaryTrafficSource sixth. Both classes carry twelve strings, so reading one class's
     * parcel with the other's creator would not fail. Instead it would put the device type into
     * _PC and shift the next two values into the wrong fields.
     */
    private String _DeviceType;
    private String _PC;
    private String _PendingTransaction;
    private String _RC;
    private String _RejectedTransaction;
    private String _TotalTransaction;
    private String _UVC;
    private String _UniqueVisitors;
    private String _ValidatedTransaction;

    public MerchantDeviceBreakDownModel(){

    }

    /**
     * Reads the twelve strings in writeToParcel's order. With no names in a Parcel, position alone
     * decides which field receives each value.
     */
    public MerchantDeviceBreakDownModel(Parcel in){
        this._CC = in.readString();
        this._CTM = in.readString();
        this._Clicks = in.readString();
        this._DeviceType = in.readString();
        this._PC = in.readString();
        this._PendingTransaction = in.readString();
        this._RC = in.readString();
        this._RejectedTransaction = in.readString();
        this._TotalTransaction = in.readString();
        this._UVC = in.readString();
        this._UniqueVisitors = in.readString();
        this._ValidatedTransaction = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor. newArray returns an array of null
     * slots of the requested size.
     */
    public static Parcelable.Creator<MerchantDeviceBreakDownModel> CREATOR = new Parcelable.Creator<MerchantDeviceBreakDownModel>()
    {
        @Override
        public MerchantDeviceBreakDownModel createFromParcel(Parcel source) {
            return new MerchantDeviceBreakDownModel(source);
        }

        @Override
        public MerchantDeviceBreakDownModel[] newArray(int size) {
            return new MerchantDeviceBreakDownModel[size];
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

    public String get_DeviceType() {
        return _DeviceType;
    }

    public void set_DeviceType(String _DeviceType) {
        this._DeviceType = _DeviceType;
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

    public static Creator<MerchantDeviceBreakDownModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Swaps the class-wide creator, which affects every later caller of getCREATOR.
     */
    public static void setCREATOR(Creator<MerchantDeviceBreakDownModel> CREATOR) {
        MerchantDeviceBreakDownModel.CREATOR = CREATOR;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString, which accepts null, so unset fields round-trip as null.
     * The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_CC);
        dest.writeString(_CTM);
        dest.writeString(_Clicks);
        dest.writeString(_DeviceType);
        dest.writeString(_PC);
        dest.writeString(_PendingTransaction);
        dest.writeString(_RC);
        dest.writeString(_RejectedTransaction);
        dest.writeString(_TotalTransaction);
        dest.writeString(_UVC);
        dest.writeString(_UniqueVisitors);
        dest.writeString(_ValidatedTransaction);

    }
}
