/*
 * Keeps one record of 47 string-valued metrics for a product, plus its id and name, and lets
 * Android pass that record between components through a Parcel. Callers either build an instance
 * with the no-argument constructor and fill it through the setters, or rebuild one from a Parcel
 * through CREATOR, which calls the Parcel constructor. writeToParcel and the Parcel constructor
 * share one rule: both walk the same 47 fields in the same order, so the stream has no names or
 * tags and each value is matched to its field only by position. The getters return the stored
 * strings as they are, and the comparator ranks every pair as equal.
 */
package com.soltadex.merchantdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Implements both Parcelable and Comparator on the same type, so one instance can serve as a data
 * row or as a comparator object passed to a sort.
 */
public class MerchantProductBreakDownModel implements Parcelable, Comparator<MerchantProductBreakDownModel> {

    /**
     * Every metric is held as a String rather than a number, so no parsing, rounding or validation
     * happens here, and any field may be null. The fields, the Parcel reads and the Parcel writes
     * all follow the ASCII sort order of the field names (upper case before lower case, so _CTM
     * comes before _Clicks). Keeping that shared order makes it easier to insert a new field in
     * the same slot in all three places.
     */
    private String _BlendedCPA, _CC, _CTM, _Clicks, _Diff_CC, _Diff_CTM, _Diff_Clicks;
    private String _Diff_PC, _Diff_PendingTransaction, _Diff_RC, _Diff_RejectedTransaction, _Diff_TotalTransaction, _Diff_UVC;
    private String _Diff_UniqueVisitors, _Diff_ValidatedTransaction, _PC, _PID, _PendingTransaction, _Percent_CC, _Percent_CTM;
    private String _Percent_Clicks, _Percent_PC, _Percent_PendingTransaction, _Percent_RC, _Percent_RejectedTransaction;
    private String _Percent_TotalTransaction, _Percent_UVC, _Percent_UniqueVisitors, _Percent_ValidatedTransaction, _Previous_CC;
    private String _Previous_CTM, _Previous_Clicks, _Previous_PC, _Previous_PendingTransaction, _Previous_RC, _Previous_RejectedTransaction;
    private String _Previous_TotalTransaction, _Previous_UVC, _Previous_UniqueVisitors, _Previous_ValidatedTransaction, _ProductName;
    private String _RC, _RejectedTransaction, _TotalTransaction, _UVC, _UniqueVisitors, _ValidatedTransaction;

    /**
     * Leaves all 47 fields null until setters are called; such an instance can still be parcelled,
     * because Parcel.writeString accepts null and readString returns it back as null.
     */
    public MerchantProductBreakDownModel() {

    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading one string per field
     * with no field names in the stream. For example, the writer emits _BlendedCPA first and _CC
     * second, so the first readString here must go to _BlendedCPA and the second to _CC. If a read
     * is added, removed or moved without the same change in writeToParcel, every later field takes
     * its neighbour's value and no error is raised.
     */
    public MerchantProductBreakDownModel(Parcel in) {

        // Reading starts at the Parcel's current position, so the caller must hand over a Parcel
        // positioned where writeToParcel began writing this object.
        _BlendedCPA = in.readString();
        _CC = in.readString();
        _CTM = in.readString();
        _Clicks = in.readString();
        _Diff_CC = in.readString();
        _Diff_CTM = in.readString();
        _Diff_Clicks = in.readString();

        _Diff_PC = in.readString();
        _Diff_PendingTransaction = in.readString();
        _Diff_RC = in.readString();
        _Diff_RejectedTransaction = in.readString();
        _Diff_TotalTransaction = in.readString();
        _Diff_UVC = in.readString();
        _Diff_UniqueVisitors = in.readString();
        _Diff_ValidatedTransaction = in.readString();
        _PC = in.readString();

        _PID = in.readString();
        _PendingTransaction = in.readString();
        _Percent_CC = in.readString();
        _Percent_CTM = in.readString();
        _Percent_Clicks = in.readString();
        _Percent_PC = in.readString();
        _Percent_PendingTransaction = in.readString();
        _Percent_RC = in.readString();
        _Percent_RejectedTransaction = in.readString();

        _Percent_TotalTransaction = in.readString();
        _Percent_UVC = in.readString();
        _Percent_UniqueVisitors = in.readString();
        _Percent_ValidatedTransaction = in.readString();
        _Previous_CC = in.readString();
        _Previous_CTM = in.readString();
        _Previous_Clicks = in.readString();
        _Previous_PC = in.readString();
        _Previous_PendingTransaction = in.readString();

        _Previous_RC = in.readString();
        _Previous_RejectedTransaction = in.readString();
        _Previous_TotalTransaction = in.readString();
        _Previous_UVC = in.readString();
        _Previous_UniqueVisitors = in.readString();
        _Previous_ValidatedTransaction = in.readString();
        // _ProductName sits between the _Previous_ group and _RC in the stream, not at the start
        // or end, so it must stay in exactly this slot on both sides.
        _ProductName = in.readString();
        _RC = in.readString();
        _RejectedTransaction = in.readString();
        _TotalTransaction = in.readString();
        _UVC = in.readString();
        _UniqueVisitors = in.readString();
        // This is the 47th and last read, matching the last write in writeToParcel; nothing else
        // follows this object's data in its part of the Parcel.
        _ValidatedTransaction = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR when it unparcels this type, so this
     * field is how Intents, Bundles and saved state get instances back. It is not final and can be
     * replaced through setCREATOR, which changes how every later unparcel builds objects.
     */
    public static Creator<MerchantProductBreakDownModel> CREATOR = new Creator<MerchantProductBreakDownModel>() {

        @Override
        public MerchantProductBreakDownModel createFromParcel(Parcel in) {
            // Passes the Parcel straight to the Parcel constructor, which reads the 47 strings in
            // order.
            return new MerchantProductBreakDownModel(in);
        }

        @Override
        public MerchantProductBreakDownModel[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills it when it
            // unparcels a typed array of this class.
            return new MerchantProductBreakDownModel[size];
        }
    };

    /**
     * Returns 0 because every field is a plain String, so the object carries no file descriptors
     * or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 47 fields as strings in the order the Parcel constructor reads them; the flags
     * argument is not consulted, so the output is the same in every write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing begins at the Parcel's current position, so values written by the caller before
        // this call are left in front of this object's data.
        dest.writeString(_BlendedCPA);
        dest.writeString(_CC);
        dest.writeString(_CTM);
        dest.writeString(_Clicks);
        dest.writeString(_Diff_CC);
        dest.writeString(_Diff_CTM);
        dest.writeString(_Diff_Clicks);

        dest.writeString(_Diff_PC);
        dest.writeString(_Diff_PendingTransaction);
        dest.writeString(_Diff_RC);
        dest.writeString(_Diff_RejectedTransaction);
        dest.writeString(_Diff_TotalTransaction);
        dest.writeString(_Diff_UVC);
        dest.writeString(_Diff_UniqueVisitors);
        dest.writeString(_Diff_ValidatedTransaction);
        // _PC comes after the whole _Diff_ group because D sorts before P; moving it would shift
        // every later value by one slot on read.
        dest.writeString(_PC);

        dest.writeString(_PID);
        dest.writeString(_PendingTransaction);
        dest.writeString(_Percent_CC);
        dest.writeString(_Percent_CTM);
        dest.writeString(_Percent_Clicks);
        dest.writeString(_Percent_PC);
        dest.writeString(_Percent_PendingTransaction);
        dest.writeString(_Percent_RC);
        dest.writeString(_Percent_RejectedTransaction);

        dest.writeString(_Percent_TotalTransaction);
        dest.writeString(_Percent_UVC);
        dest.writeString(_Percent_UniqueVisitors);
        dest.writeString(_Percent_ValidatedTransaction);
        dest.writeString(_Previous_CC);
        dest.writeString(_Previous_CTM);
        dest.writeString(_Previous_Clicks);
        dest.writeString(_Previous_PC);
        dest.writeString(_Previous_PendingTransaction);

        dest.writeString(_Previous_RC);
        dest.writeString(_Previous_RejectedTransaction);
        dest.writeString(_Previous_TotalTransaction);
        dest.writeString(_Previous_UVC);
        dest.writeString(_Previous_UniqueVisitors);
        dest.writeString(_Previous_ValidatedTransaction);
        dest.writeString(_ProductName);
        dest.writeString(_RC);
        dest.writeString(_RejectedTransaction);
        dest.writeString(_TotalTransaction);
        dest.writeString(_UVC);
        dest.writeString(_UniqueVisitors);
        // Last of the 47 writes; the count and order here must match the reads in the Parcel
        // constructor exactly.
        dest.writeString(_ValidatedTransaction);
    }

    /**
     * Returns 0 for every pair, including nulls, without looking at either argument. A sort that
     * uses it sees all elements as equal; a stable sort such as Collections.sort therefore leaves
     * the list in its input order.
     */
    @Override
    public int compare(MerchantProductBreakDownModel lhs, MerchantProductBreakDownModel rhs) {
        return 0;
    }

    /**
     * Each getter returns the stored String reference unchanged, which is null if the field was
     * never set or was parcelled as null. Numeric values must be parsed by the caller.
     */
    public String get_BlendedCPA() {
        return _BlendedCPA;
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

    public String get_Diff_CC() {
        return _Diff_CC;
    }

    public String get_Diff_CTM() {
        return _Diff_CTM;
    }

    public String get_Diff_Clicks() {
        return _Diff_Clicks;
    }

    public String get_Diff_PC() {
        return _Diff_PC;
    }

    public String get_Diff_PendingTransaction() {
        return _Diff_PendingTransaction;
    }

    public String get_Diff_RC() {
        return _Diff_RC;
    }

    public String get_Diff_RejectedTransaction() {
        return _Diff_RejectedTransaction;
    }

    public String get_Diff_TotalTransaction() {
        return _Diff_TotalTransaction;
    }

    public String get_Diff_UVC() {
        return _Diff_UVC;
    }

    public String get_Diff_UniqueVisitors() {
        return _Diff_UniqueVisitors;
    }

    public String get_Diff_ValidatedTransaction() {
        return _Diff_ValidatedTransaction;
    }

    public String get_PC() {
        return _PC;
    }

    /**
     * Returns the id string exactly as stored; nothing in this class checks that it is present or
     * unique.
     */
    public String get_PID() {
        return _PID;
    }

    public String get_PendingTransaction() {
        return _PendingTransaction;
    }

    public String get_Percent_CC() {
        return _Percent_CC;
    }

    public String get_Percent_CTM() {
        return _Percent_CTM;
    }

    public String get_Percent_Clicks() {
        return _Percent_Clicks;
    }

    public String get_Percent_PC() {
        return _Percent_PC;
    }

    public String get_Percent_PendingTransaction() {
        return _Percent_PendingTransaction;
    }

    public String get_Percent_RC() {
        return _Percent_RC;
    }

    public String get_Percent_RejectedTransaction() {
        return _Percent_RejectedTransaction;
    }

    public String get_Percent_TotalTransaction() {
        return _Percent_TotalTransaction;
    }

    public String get_Percent_UVC() {
        return _Percent_UVC;
    }

    public String get_Percent_UniqueVisitors() {
        return _Percent_UniqueVisitors;
    }

    public String get_Percent_ValidatedTransaction() {
        return _Percent_ValidatedTransaction;
    }

    public String get_Previous_CC() {
        return _Previous_CC;
    }

    public String get_Previous_CTM() {
        return _Previous_CTM;
    }

    public String get_Previous_Clicks() {
        return _Previous_Clicks;
    }

    public String get_Previous_PC() {
        return _Previous_PC;
    }

    public String get_Previous_PendingTransaction() {
        return _Previous_PendingTransaction;
    }

    public String get_Previous_RC() {
        return _Previous_RC;
    }

    public String get_Previous_RejectedTransaction() {
        return _Previous_RejectedTransaction;
    }

    public String get_Previous_TotalTransaction() {
        return _Previous_TotalTransaction;
    }

    public String get_Previous_UVC() {
        return _Previous_UVC;
    }

    public String get_Previous_UniqueVisitors() {
        return _Previous_UniqueVisitors;
    }

    public String get_Previous_ValidatedTransaction() {
        return _Previous_ValidatedTransaction;
    }

    /**
     * Returns the name exactly as stored, or null if it was never set.
     */
    public String get_ProductName() {
        return _ProductName;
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

    /**
     * Each setter stores the given reference as it is, with no check on null, empty or non-numeric
     * text. The new value is what a later writeToParcel sends.
     */
    public void set_BlendedCPA(String _BlendedCPA) {
        this._BlendedCPA = _BlendedCPA;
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

    public void set_Diff_CC(String _Diff_CC) {
        this._Diff_CC = _Diff_CC;
    }

    public void set_Diff_CTM(String _Diff_CTM) {
        this._Diff_CTM = _Diff_CTM;
    }

    public void set_Diff_Clicks(String _Diff_Clicks) {
        this._Diff_Clicks = _Diff_Clicks;
    }

    public void set_Diff_PC(String _Diff_PC) {
        this._Diff_PC = _Diff_PC;
    }

    public void set_Diff_PendingTransaction(String _Diff_PendingTransaction) {
        this._Diff_PendingTransaction = _Diff_PendingTransaction;
    }

    public void set_Diff_RC(String _Diff_RC) {
        this._Diff_RC = _Diff_RC;
    }

    public void set_Diff_RejectedTransaction(String _Diff_RejectedTransaction) {
        this._Diff_RejectedTransaction = _Diff_RejectedTransaction;
    }

    public void set_Diff_TotalTransaction(String _Diff_TotalTransaction) {
        this._Diff_TotalTransaction = _Diff_TotalTransaction;
    }

    public void set_Diff_UVC(String _Diff_UVC) {
        this._Diff_UVC = _Diff_UVC;
    }

    public void set_Diff_UniqueVisitors(String _Diff_UniqueVisitors) {
        this._Diff_UniqueVisitors = _Diff_UniqueVisitors;
    }

    public void set_Diff_ValidatedTransaction(String _Diff_ValidatedTransaction) {
        this._Diff_ValidatedTransaction = _Diff_ValidatedTransaction;
    }

    public void set_PC(String _PC) {
        this._PC = _PC;
    }

    /**
     * Accepts any string, including null or a duplicate of another instance's id, since no
     * identity rule is enforced here.
     */
    public void set_PID(String _PID) {
        this._PID = _PID;
    }

    public void set_PendingTransaction(String _PendingTransaction) {
        this._PendingTransaction = _PendingTransaction;
    }

    public void set_Percent_CC(String _Percent_CC) {
        this._Percent_CC = _Percent_CC;
    }

    public void set_Percent_CTM(String _Percent_CTM) {
        this._Percent_CTM = _Percent_CTM;
    }

    public void set_Percent_Clicks(String _Percent_Clicks) {
        this._Percent_Clicks = _Percent_Clicks;
    }

    public void set_Percent_PC(String _Percent_PC) {
        this._Percent_PC = _Percent_PC;
    }

    public void set_Percent_PendingTransaction(String _Percent_PendingTransaction) {
        this._Percent_PendingTransaction = _Percent_PendingTransaction;
    }

    public void set_Percent_RC(String _Percent_RC) {
        this._Percent_RC = _Percent_RC;
    }

    public void set_Percent_RejectedTransaction(String _Percent_RejectedTransaction) {
        this._Percent_RejectedTransaction = _Percent_RejectedTransaction;
    }

    public void set_Percent_TotalTransaction(String _Percent_TotalTransaction) {
        this._Percent_TotalTransaction = _Percent_TotalTransaction;
    }

    public void set_Percent_UVC(String _Percent_UVC) {
        this._Percent_UVC = _Percent_UVC;
    }

    public void set_Percent_UniqueVisitors(String _Percent_UniqueVisitors) {
        this._Percent_UniqueVisitors = _Percent_UniqueVisitors;
    }

    public void set_Percent_ValidatedTransaction(String _Percent_ValidatedTransaction) {
        this._Percent_ValidatedTransaction = _Percent_ValidatedTransaction;
    }

    public void set_Previous_CC(String _Previous_CC) {
        this._Previous_CC = _Previous_CC;
    }

    public void set_Previous_CTM(String _Previous_CTM) {
        this._Previous_CTM = _Previous_CTM;
    }

    public void set_Previous_Clicks(String _Previous_Clicks) {
        this._Previous_Clicks = _Previous_Clicks;
    }

    public void set_Previous_PC(String _Previous_PC) {
        this._Previous_PC = _Previous_PC;
    }

    public void set_Previous_PendingTransaction(String _Previous_PendingTransaction) {
        this._Previous_PendingTransaction = _Previous_PendingTransaction;
    }

    public void set_Previous_RC(String _Previous_RC) {
        this._Previous_RC = _Previous_RC;
    }

    public void set_Previous_RejectedTransaction(String _Previous_RejectedTransaction) {
        this._Previous_RejectedTransaction = _Previous_RejectedTransaction;
    }

    public void set_Previous_TotalTransaction(String _Previous_TotalTransaction) {
        this._Previous_TotalTransaction = _Previous_TotalTransaction;
    }

    public void set_Previous_UVC(String _Previous_UVC) {
        this._Previous_UVC = _Previous_UVC;
    }

    public void set_Previous_UniqueVisitors(String _Previous_UniqueVisitors) {
        this._Previous_UniqueVisitors = _Previous_UniqueVisitors;
    }

    public void set_Previous_ValidatedTransaction(String _Previous_ValidatedTransaction) {
        this._Previous_ValidatedTransaction = _Previous_ValidatedTransaction;
    }

    /**
     * The name is parcelled in the same way as the metrics, so a null set here comes back as null
     * after a round trip.
     */
    public void set_ProductName(String _ProductName) {
        this._ProductName = _ProductName;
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

    /**
     * Returns whatever Creator is currently stored in the static field, so the result reflects any
     * earlier setCREATOR call.
     */
    public static Creator<MerchantProductBreakDownModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces the class-wide Creator for every later unparcel of this type in the process.
     * Passing null leaves Android without a working CREATOR for this class.
     */
    public static void setCREATOR(Creator<MerchantProductBreakDownModel> CREATOR) {
        MerchantProductBreakDownModel.CREATOR = CREATOR;
    }
}
