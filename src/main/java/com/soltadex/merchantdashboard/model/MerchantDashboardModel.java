/*
 * Holds one period's dashboard figures beside values stored under matching previous-prefixed
 * names, all as strings, and moves them through an Android Parcel. Callers fill an instance with
 * the setters or rebuild one via the static CREATOR, which passes the Parcel to the reading
 * constructor, while writeToParcel produces that Parcel. No value is parsed or compared here. Any
 * difference between current and previous figures must be worked out by the code that reads the
 * getters.
 */
package com.soltadex.merchantdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantDashboardModel implements Parcelable
{
    /**
     * Five fields have a counterpart prefixed with previous, such as click and previousClicks, and
     * totalCostToMerchant and previousTotalCostToMerchant; period has none.
     */
    private String click;
    private String period;
    private String previousClicks;
    private String previousTotalCostToMerchant;
    private String previousTotalTransaction;
    private String previousUniqueVisitors;
    private String previousValidatedTransaction;
    private String totalCostToMerchant;
    private String totalTransaction;
    private String uniqueVisitors;
    private String validatedTransaction;

    public MerchantDashboardModel(){}

    /**
     * Reads eleven strings in the order writeToParcel emits them. For example, click is the first
     * value and period the second, so reading period first would silently swap those two fields.
     */
    public MerchantDashboardModel(Parcel in){
        this.click = in.readString();
        this.period = in.readString();
        this.previousClicks = in.readString();
        this.previousTotalCostToMerchant = in.readString();
        this.previousTotalTransaction = in.readString();
        this.previousUniqueVisitors = in.readString();
        this.previousValidatedTransaction = in.readString();
        this.totalCostToMerchant = in.readString();
        this.totalTransaction = in.readString();
        this.uniqueVisitors = in.readString();
        this.validatedTransaction = in.readString();
    }

    /**
     * The framework calls createFromParcel, which delegates to the Parcel constructor, to rebuild
     * an instance. It calls newArray to get an array of null slots of the given size.
     */
    public static Parcelable.Creator<MerchantDashboardModel> CREATOR = new Parcelable.Creator<MerchantDashboardModel>()
    {
        @Override
        public MerchantDashboardModel createFromParcel(Parcel source) {
            return new MerchantDashboardModel(source);
        }

        @Override
        public MerchantDashboardModel[] newArray(int size) {
            return new MerchantDashboardModel[size];
        }
    };

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPreviousClicks() {
        return previousClicks;
    }

    public void setPreviousClicks(String previousClicks) {
        this.previousClicks = previousClicks;
    }

    public String getPreviousTotalCostToMerchant() {
        return previousTotalCostToMerchant;
    }

    public void setPreviousTotalCostToMerchant(String previousTotalCostToMerchant) {
        this.previousTotalCostToMerchant = previousTotalCostToMerchant;
    }

    public String getPreviousTotalTransaction() {
        return previousTotalTransaction;
    }

    public void setPreviousTotalTransaction(String previousTotalTransaction) {
        this.previousTotalTransaction = previousTotalTransaction;
    }

    public String getPreviousUniqueVisitors() {
        return previousUniqueVisitors;
    }

    public void setPreviousUniqueVisitors(String previousUniqueVisitors) {
        this.previousUniqueVisitors = previousUniqueVisitors;
    }

    public String getPreviousValidatedTransaction() {
        return previousValidatedTransaction;
    }

    public void setPreviousValidatedTransaction(String previousValidatedTransaction) {
        this.previousValidatedTransaction = previousValidatedTransaction;
    }

    public String getTotalCostToMerchant() {
        return totalCostToMerchant;
    }

    public void setTotalCostToMerchant(String totalCostToMerchant) {
        this.totalCostToMerchant = totalCostToMerchant;
    }

    public String getTotalTransaction() {
        return totalTransaction;
    }

    public void setTotalTransaction(String totalTransaction) {
        this.totalTransaction = totalTransaction;
    }

    public String getUniqueVisitors() {
        return uniqueVisitors;
    }

    public void setUniqueVisitors(String uniqueVisitors) {
        this.uniqueVisitors = uniqueVisitors;
    }

    public String getValidatedTransaction() {
        return validatedTransaction;
    }

    public void setValidatedTransaction(String validatedTransaction) {
        this.validatedTransaction = validatedTransaction;
    }

    public static Creator<MerchantDashboardModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces the class-wide creator for every later caller of getCREATOR and every direct reader
     * of CREATOR.
     */
    public static void setCREATOR(Creator<MerchantDashboardModel> CREATOR) {
        MerchantDashboardModel.CREATOR = CREATOR;
    }

    /**
     * Returns 0 because the parcel carries only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes click and period first, then the five previous-prefixed values as one block, then the
     * four remaining current values. When a field is added, this sequence and the constructor's
     * must change together. Null strings are written as null markers and read back as null, and
     * flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(click);
        dest.writeString(period);
        dest.writeString(previousClicks);
        dest.writeString(previousTotalCostToMerchant);
        dest.writeString(previousTotalTransaction);
        dest.writeString(previousUniqueVisitors);
        dest.writeString(previousValidatedTransaction);
        dest.writeString(totalCostToMerchant);
        dest.writeString(totalTransaction);
        dest.writeString(uniqueVisitors);
        dest.writeString(validatedTransaction);

    }
}
