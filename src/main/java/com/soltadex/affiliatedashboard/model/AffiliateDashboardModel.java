/*
 * Carries the dashboard's headline figures as twelve string fields that can be written to, and
 * rebuilt from, an Android Parcel. Five of the fields have a counterpart prefixed previous, and
 * period and currency stand alone. Callers fill an instance through the empty constructor and
 * setters. writeToParcel flattens the fields in one fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads that order back. Values are never parsed or compared
 * here, so any change between a figure and its previous counterpart, or any currency formatting,
 * is left to the caller.
 */
package com.soltadex.affiliatedashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AffiliateDashboardModel implements Parcelable {

    /**
     * Paired with previousClicks, although its accessors use the singular name, getClick and
     * setClick.
     */
    private String click;

    /**
     * Period and currency are free text with no previous counterpart, and nothing here checks
     * their format.
     */
    private String period;

    private String currency;

    /**
     * Like every previous-prefixed field, it is stored as text beside its current counterpart and
     * is never subtracted or compared with it in this class.
     */
    private String previousClicks;

    private String previousTotalCommissionEarned;

    private String previousTotalTransaction;

    private String previousUniqueVisitors;

    private String previousValidatedTransaction;

    private String totalCommissionEarned;

    private String totalTransaction;

    private String uniqueVisitors;

    private String validatedTransaction;

    /**
     * Android reads this static field when it unparcels the class. Because it is not final,
     * setCREATOR can replace it for all later reads.
     */
    public static Creator<AffiliateDashboardModel> CREATOR = new Creator<AffiliateDashboardModel>() {
        @Override
        public AffiliateDashboardModel createFromParcel(Parcel parcel) {
            // Passes the parcel to the constructor below, which consumes twelve strings from the
            // parcel's current position.
            return new AffiliateDashboardModel(parcel);
        }

        @Override
        public AffiliateDashboardModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for use when an array of these
            // models is unparcelled.
            return new AffiliateDashboardModel[size];
        }
    };

    /**
     * All fields start as null; nothing requires a setter to run before the object is parcelled.
     */
    public AffiliateDashboardModel() {
    }

    /**
     * The reads must follow writeToParcel's sequence exactly, because the Parcel stores only
     * values. For example, swapping the period and currency reads would put the currency text into
     * period and the period text into currency.
     */
    public AffiliateDashboardModel(Parcel parcel) {
        click = parcel.readString();
        period = parcel.readString();
        currency = parcel.readString();
        previousClicks = parcel.readString();
        previousTotalCommissionEarned = parcel.readString();
        previousTotalTransaction = parcel.readString();
        previousUniqueVisitors = parcel.readString();
        previousValidatedTransaction = parcel.readString();
        totalCommissionEarned = parcel.readString();
        totalTransaction = parcel.readString();
        uniqueVisitors = parcel.readString();
        validatedTransaction = parcel.readString();
    }

    public static Creator<AffiliateDashboardModel> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<AffiliateDashboardModel> CREATOR) {
        // Swaps the creator for the whole class, which affects every instance unparcelled after
        // the call.
        AffiliateDashboardModel.CREATOR = CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors are involved.
        return 0;
    }

    public String getClick() {
        return click;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPeriod() {
        return period;
    }

    public String getPreviousClicks() {
        return previousClicks;
    }

    public String getPreviousTotalCommissionEarned() {
        return previousTotalCommissionEarned;
    }

    public String getPreviousTotalTransaction() {
        return previousTotalTransaction;
    }

    public String getPreviousUniqueVisitors() {
        return previousUniqueVisitors;
    }

    public String getPreviousValidatedTransaction() {
        return previousValidatedTransaction;
    }

    public String getTotalCommissionEarned() {
        return totalCommissionEarned;
    }

    public String getTotalTransaction() {
        return totalTransaction;
    }

    public String getUniqueVisitors() {
        return uniqueVisitors;
    }

    public String getValidatedTransaction() {
        return validatedTransaction;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPreviousClicks(String previousClicks) {
        this.previousClicks = previousClicks;
    }

    public void setPreviousTotalCommissionEarned(String previousTotalCommissionEarned) {
        this.previousTotalCommissionEarned = previousTotalCommissionEarned;
    }

    public void setPreviousTotalTransaction(String previousTotalTransaction) {
        this.previousTotalTransaction = previousTotalTransaction;
    }

    public void setPreviousUniqueVisitors(String previousUniqueVisitors) {
        this.previousUniqueVisitors = previousUniqueVisitors;
    }

    public void setPreviousValidatedTransaction(String previousValidatedTransaction) {
        this.previousValidatedTransaction = previousValidatedTransaction;
    }

    public void setTotalCommissionEarned(String totalCommissionEarned) {
        this.totalCommissionEarned = totalCommissionEarned;
    }

    public void setTotalTransaction(String totalTransaction) {
        this.totalTransaction = totalTransaction;
    }

    public void setUniqueVisitors(String uniqueVisitors) {
        this.uniqueVisitors = uniqueVisitors;
    }

    public void setValidatedTransaction(String validatedTransaction) {
        this.validatedTransaction = validatedTransaction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(click);
        parcel.writeString(period);
        parcel.writeString(currency);
        parcel.writeString(previousClicks);
        parcel.writeString(previousTotalCommissionEarned);
        parcel.writeString(previousTotalTransaction);
        parcel.writeString(previousUniqueVisitors);
        parcel.writeString(previousValidatedTransaction);
        parcel.writeString(totalCommissionEarned);
        parcel.writeString(totalTransaction);
        parcel.writeString(uniqueVisitors);
        parcel.writeString(validatedTransaction);
    }
}
