/*
 * Holds eight payment summary values (revenues, amounts, dates and lastSBIID), all as unparsed
 * strings, and makes them Parcelable. writeToParcel and the Parcel constructor move the fields in
 * one fixed order: year-to-date revenue, next payment revenue, next payment date, invoiced
 * revenue, lastSBIID, last payment amount, last payment date and pending revenue. CREATOR routes
 * unparcelling through that constructor. The getters and setters only store and return the
 * strings, without checks.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO class for payment breakdown
 */
public class PaymentBreakDownModel implements Parcelable {

    /**
     * Kept as strings, so any number or date formatting is left to whoever sets and reads them;
     * null is allowed and survives a Parcel round trip as null.
     */
    private String yearToDateRevenue;
    private String nextPaymentRevenue;
    private String nextPaymentDate;
    private String invoicedRevenue;
    private String lastSBIID;
    private String lastPaymentAmount;
    private String lastPaymentDate;
    private String pendingRevenue;

    public PaymentBreakDownModel() {
    }

    public static Creator<PaymentBreakDownModel> getCREATOR() {
        return CREATOR;
    }

    public static void setCREATOR(Creator<PaymentBreakDownModel> CREATOR) {
        PaymentBreakDownModel.CREATOR = CREATOR;
    }

    /**
     * Declared after getCREATOR, which does not matter: the static method reads the field only
     * when called, after class initialisation has set it.
     */
    public static Creator<PaymentBreakDownModel> CREATOR = new Creator<PaymentBreakDownModel>() {
        @Override
        public PaymentBreakDownModel createFromParcel(Parcel source) {
            return new PaymentBreakDownModel(source);
        }

        @Override
        public PaymentBreakDownModel[] newArray(int size) {
            return new PaymentBreakDownModel[size];
        }
    };

    /**
     * Each read takes the next string in the Parcel, so this sequence must mirror writeToParcel.
     * For example, reading invoicedRevenue before nextPaymentDate would leave the date in the
     * revenue field, and no error would be raised.
     */
    public PaymentBreakDownModel(Parcel source) {
        this.yearToDateRevenue = source.readString();
        this.nextPaymentRevenue = source.readString();
        this.nextPaymentDate = source.readString();
        this.invoicedRevenue = source.readString();
        this.lastSBIID = source.readString();
        this.lastPaymentAmount = source.readString();
        this.lastPaymentDate = source.readString();
        this.pendingRevenue = source.readString();

    }

    public String getInvoicedRevenue() {
        return invoicedRevenue;
    }

    public String getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getLastSBIID() {
        return lastSBIID;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public String getNextPaymentRevenue() {
        return nextPaymentRevenue;
    }

    public String getPendingRevenue() {
        return pendingRevenue;
    }

    public String getYearToDateRevenue() {
        return yearToDateRevenue;
    }

    public void setInvoicedRevenue(String invoicedRevenue) {
        this.invoicedRevenue = invoicedRevenue;
    }

    public void setLastPaymentAmount(String lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setLastSBIID(String lastSBIID) {
        this.lastSBIID = lastSBIID;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public void setNextPaymentRevenue(String nextPaymentRevenue) {
        this.nextPaymentRevenue = nextPaymentRevenue;
    }

    public void setPendingRevenue(String pendingRevenue) {
        this.pendingRevenue = pendingRevenue;
    }

    public void setYearToDateRevenue(String yearToDateRevenue) {
        this.yearToDateRevenue = yearToDateRevenue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The blank lines only group the fields; the eight writes still form one contiguous
        // sequence that the Parcel constructor consumes in full.
        dest.writeString(this.yearToDateRevenue);
        dest.writeString(this.nextPaymentRevenue);
        dest.writeString(this.nextPaymentDate);
        dest.writeString(this.invoicedRevenue);

        dest.writeString(this.lastSBIID);
        dest.writeString(this.lastPaymentAmount);
        dest.writeString(this.lastPaymentDate);

        dest.writeString(this.pendingRevenue);

    }
}
