/*
 * Holds one product's metrics as two parallel groups of twelve strings, prefixed P1 and P2, plus
 * the product name, and serves as its own Comparator. Callers fill an instance with setters.
 * writeToParcel writes twenty-five strings in a fixed order, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads that same order. The compare method parses only the
 * P1 total-transaction string of each argument and puts larger totals first. It reads nothing from
 * the instance it is called on, so any instance, even an empty one, can act as the comparator.
 */
package com.soltadex.affiliatedashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Because the model implements Comparator itself, a sort takes an instance as its comparator, for
 * example Collections.sort(list, new AffiliateDashboardProductBreakdownModel()).
 */
public class AffiliateDashboardProductBreakdownModel implements Parcelable,
        Comparator<AffiliateDashboardProductBreakdownModel> {

    /**
     * The P1 group. Of these fields, only _P1TotalTransaction is read by compare; the rest are
     * carried as text.
     */
    private String _P1CC;
    private String _P1CTM;
    private String _P1Clicks;
    private String _P1Impressions;
    private String _P1PC;
    private String _P1PendingTransaction;
    private String _P1RC;
    private String _P1RejectedTransaction;
    private String _P1TotalTransaction;
    private String _P1UVC;
    private String _P1UniqueVisitors;
    private String _P1ValidatedTransaction;

    /**
     * The P2 group mirrors P1 field for field. It plays no part in ordering, and its values pass
     * through unparsed.
     */
    private String _P2CC;
    private String _P2CTM;
    private String _P2Clicks;
    private String _P2Impressions;
    private String _P2PC;
    private String _P2PendingTransaction;
    private String _P2RC;
    private String _P2RejectedTransaction;
    private String _P2TotalTransaction;
    private String _P2UVC;
    private String _P2UniqueVisitors;
    private String _P2ValidatedTransaction;

    /**
     * The product name is the last of the twenty-five parcelled strings, after both metric groups.
     */
    private String _ProductName;

    /**
     * Android looks this static field up when it unparcels the class. Since it is not final,
     * setCREATOR can replace it for every later lookup.
     */
    public static Creator<AffiliateDashboardProductBreakdownModel> CREATOR =
            new Creator<AffiliateDashboardProductBreakdownModel>() {
                @Override
                public AffiliateDashboardProductBreakdownModel createFromParcel(Parcel parcel) {
                    // Hands the parcel to the constructor below, which reads twenty-five strings
                    // in sequence.
                    return new AffiliateDashboardProductBreakdownModel(parcel);
                }

                @Override
                public AffiliateDashboardProductBreakdownModel[] newArray(int size) {
                    // Returns an array of nulls of the given size for array unparcelling.
                    return new AffiliateDashboardProductBreakdownModel[size];
                }
            };

    /**
     * Every field starts as null. An instance that never has _P1TotalTransaction set can still be
     * parcelled, but it makes compare throw whenever it is one of the compared items.
     */
    public AffiliateDashboardProductBreakdownModel() {
    }

    /**
     * The reads follow the write order: the P1 group, then the P2 group, then the name. If one
     * read were dropped, every later field would take its predecessor's value. For example,
     * _ProductName would receive the _P2ValidatedTransaction string.
     */
    public AffiliateDashboardProductBreakdownModel(Parcel parcel) {
        _P1CC = parcel.readString();
        _P1CTM = parcel.readString();
        _P1Clicks = parcel.readString();
        _P1Impressions = parcel.readString();
        _P1PC = parcel.readString();
        _P1PendingTransaction = parcel.readString();
        _P1RC = parcel.readString();
        _P1RejectedTransaction = parcel.readString();
        _P1TotalTransaction = parcel.readString();
        _P1UVC = parcel.readString();
        _P1UniqueVisitors = parcel.readString();
        _P1ValidatedTransaction = parcel.readString();
        _P2CC = parcel.readString();
        _P2CTM = parcel.readString();
        _P2Clicks = parcel.readString();
        _P2Impressions = parcel.readString();
        _P2PC = parcel.readString();
        _P2PendingTransaction = parcel.readString();
        _P2RC = parcel.readString();
        _P2RejectedTransaction = parcel.readString();
        _P2TotalTransaction = parcel.readString();
        _P2UVC = parcel.readString();
        _P2UniqueVisitors = parcel.readString();
        _P2ValidatedTransaction = parcel.readString();
        _ProductName = parcel.readString();
    }

    public static Creator<AffiliateDashboardProductBreakdownModel> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<AffiliateDashboardProductBreakdownModel> CREATOR) {
        // Replaces the creator shared by all instances, so every instance unparcelled after the
        // call uses the new one.
        AffiliateDashboardProductBreakdownModel.CREATOR = CREATOR;
    }

    @Override
    public int compare(AffiliateDashboardProductBreakdownModel first,
                       AffiliateDashboardProductBreakdownModel second) {

        // Both totals go through Integer.parseInt, so a null, empty, decimal or out-of-int-range
        // string throws NumberFormatException and aborts the whole sort. When the first comparison
        // fails, both strings are parsed a second time.
        if(Integer.parseInt(first.get_P1TotalTransaction())
                < Integer.parseInt(second.get_P1TotalTransaction())){
            // Returns 1 when first has the smaller total, which places it after second. With
            // totals "5" and "12" the result is 1, so "12" sorts ahead, and the order is
            // descending.
            return 1;
        } else if(Integer.parseInt(first.get_P1TotalTransaction())
                > Integer.parseInt(second.get_P1TotalTransaction())) {
            // The mirror case: a larger first total returns -1, which moves first ahead of second.
            return -1;
        }
        // Totals that parse to the same int, such as "7" and "07", return 0. A stable sort like
        // Collections.sort then keeps their incoming order, since product names are not used to
        // break ties.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String get_P1CC() {
        return _P1CC;
    }

    public String get_P1CTM() {
        return _P1CTM;
    }

    public String get_P1Clicks() {
        return _P1Clicks;
    }

    public String get_P1Impressions() {
        return _P1Impressions;
    }

    public String get_P1PC() {
        return _P1PC;
    }

    public String get_P1PendingTransaction() {
        return _P1PendingTransaction;
    }

    public String get_P1RC() {
        return _P1RC;
    }

    public String get_P1RejectedTransaction() {
        return _P1RejectedTransaction;
    }

    /**
     * This value is the sort key read by compare. A non-integer string here makes any sort that
     * includes this instance throw.
     */
    public String get_P1TotalTransaction() {
        return _P1TotalTransaction;
    }

    public String get_P1UVC() {
        return _P1UVC;
    }

    public String get_P1UniqueVisitors() {
        return _P1UniqueVisitors;
    }

    public String get_P1ValidatedTransaction() {
        return _P1ValidatedTransaction;
    }

    public String get_P2CC() {
        return _P2CC;
    }

    public String get_P2CTM() {
        return _P2CTM;
    }

    public String get_P2Clicks() {
        return _P2Clicks;
    }

    public String get_P2Impressions() {
        return _P2Impressions;
    }

    public String get_P2PC() {
        return _P2PC;
    }

    public String get_P2PendingTransaction() {
        return _P2PendingTransaction;
    }

    public String get_P2RC() {
        return _P2RC;
    }

    public String get_P2RejectedTransaction() {
        return _P2RejectedTransaction;
    }

    public String get_P2TotalTransaction() {
        return _P2TotalTransaction;
    }

    public String get_P2UVC() {
        return _P2UVC;
    }

    public String get_P2UniqueVisitors() {
        return _P2UniqueVisitors;
    }

    public String get_P2ValidatedTransaction() {
        return _P2ValidatedTransaction;
    }

    public String get_ProductName() {
        return _ProductName;
    }

    public void set_P1CC(String _P1CC) {
        this._P1CC = _P1CC;
    }

    public void set_P1CTM(String _P1CTM) {
        this._P1CTM = _P1CTM;
    }

    public void set_P1Clicks(String _P1Clicks) {
        this._P1Clicks = _P1Clicks;
    }

    public void set_P1Impressions(String _P1Impressions) {
        this._P1Impressions = _P1Impressions;
    }

    public void set_P1PC(String _P1PC) {
        this._P1PC = _P1PC;
    }

    public void set_P1PendingTransaction(String _P1PendingTransaction) {
        this._P1PendingTransaction = _P1PendingTransaction;
    }

    public void set_P1RC(String _P1RC) {
        this._P1RC = _P1RC;
    }

    public void set_P1RejectedTransaction(String _P1RejectedTransaction) {
        this._P1RejectedTransaction = _P1RejectedTransaction;
    }

    public void set_P1TotalTransaction(String _P1TotalTransaction) {
        this._P1TotalTransaction = _P1TotalTransaction;
    }

    public void set_P1UVC(String _P1UVC) {
        this._P1UVC = _P1UVC;
    }

    public void set_P1UniqueVisitors(String _P1UniqueVisitors) {
        this._P1UniqueVisitors = _P1UniqueVisitors;
    }

    public void set_P1ValidatedTransaction(String _P1ValidatedTransaction) {
        this._P1ValidatedTransaction = _P1ValidatedTransaction;
    }

    public void set_P2CC(String _P2CC) {
        this._P2CC = _P2CC;
    }

    public void set_P2CTM(String _P2CTM) {
        this._P2CTM = _P2CTM;
    }

    public void set_P2Clicks(String _P2Clicks) {
        this._P2Clicks = _P2Clicks;
    }

    public void set_P2Impressions(String _P2Impressions) {
        this._P2Impressions = _P2Impressions;
    }

    public void set_P2PC(String _P2PC) {
        this._P2PC = _P2PC;
    }

    public void set_P2PendingTransaction(String _P2PendingTransaction) {
        this._P2PendingTransaction = _P2PendingTransaction;
    }

    public void set_P2RC(String _P2RC) {
        this._P2RC = _P2RC;
    }

    public void set_P2RejectedTransaction(String _P2RejectedTransaction) {
        this._P2RejectedTransaction = _P2RejectedTransaction;
    }

    public void set_P2TotalTransaction(String _P2TotalTransaction) {
        this._P2TotalTransaction = _P2TotalTransaction;
    }

    public void set_P2UVC(String _P2UVC) {
        this._P2UVC = _P2UVC;
    }

    public void set_P2UniqueVisitors(String _P2UniqueVisitors) {
        this._P2UniqueVisitors = _P2UniqueVisitors;
    }

    public void set_P2ValidatedTransaction(String _P2ValidatedTransaction) {
        this._P2ValidatedTransaction = _P2ValidatedTransaction;
    }

    public void set_ProductName(String _ProductName) {
        this._ProductName = _ProductName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_P1CC);
        parcel.writeString(_P1CTM);
        parcel.writeString(_P1Clicks);
        parcel.writeString(_P1Impressions);
        parcel.writeString(_P1PC);
        parcel.writeString(_P1PendingTransaction);
        parcel.writeString(_P1RC);
        parcel.writeString(_P1RejectedTransaction);
        parcel.writeString(_P1TotalTransaction);
        parcel.writeString(_P1UVC);
        parcel.writeString(_P1UniqueVisitors);
        parcel.writeString(_P1ValidatedTransaction);
        parcel.writeString(_P2CC);
        parcel.writeString(_P2CTM);
        parcel.writeString(_P2Clicks);
        parcel.writeString(_P2Impressions);
        parcel.writeString(_P2PC);
        parcel.writeString(_P2PendingTransaction);
        parcel.writeString(_P2RC);
        parcel.writeString(_P2RejectedTransaction);
        parcel.writeString(_P2TotalTransaction);
        parcel.writeString(_P2UVC);
        parcel.writeString(_P2UniqueVisitors);
        parcel.writeString(_P2ValidatedTransaction);
        // The name is written last, to match the constructor's final read.
        parcel.writeString(_ProductName);
    }
}
