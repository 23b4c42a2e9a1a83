/*
 * Holds one affiliate's id and name plus four groups of eleven string values, prefixed P1_, P2_,
 * Diff_ and Percent_, and lets Android pass an instance between components as a Parcel. Code fills
 * an instance built with the no-argument constructor through the setters. writeToParcel flattens
 * all 46 strings in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which must read them back in that same order. No value is parsed or checked here,
 * so numbers stay in whatever text form the setter was given.
 */
package com.soltadex.merchantdashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, so sorting, arithmetic and formatting of these values happen outside
 * this class.
 */
public class AffiliateBreakdownModel implements Parcelable {
	/**
	 * Leaves all 46 fields null until setters fill them; a null affiliate name makes
	 * AffiliateBreakdownComparator throw NullPointerException when it compares this row.
	 */
	public AffiliateBreakdownModel() {

	}

	/**
	 * Not used by AffiliateBreakdownComparator, which compares only the affiliate name.
	 */
	private String _AID;

	/**
	 * Sort key for AffiliateBreakdownComparator, compared case-insensitively.
	 */
	private String _AffiliateName;

	/**
	 * First of the eleven P1_ values; the same eleven suffixes (CTM, UVC, CC, Clicks,
	 * UniqueVisitors, TotalTransaction, PendingTransaction, RejectedTransaction,
	 * ValidatedTransaction, RC, PC) repeat under P2_, Diff_ and Percent_.
	 */
	private String _P1_CTM;

	private String _P1_UVC;

	private String _P1_CC;

	private String _P1_Clicks;

	private String _P1_UniqueVisitors;

	private String _P1_TotalTransaction;

	private String _P1_PendingTransaction;

	private String _P1_RejectedTransaction;

	private String _P1_ValidatedTransaction;

	private String _P1_RC;

	private String _P1_PC;

	/**
	 * Start of the P2_ group, with the same eleven suffixes in the same declaration order as the
	 * P1_ group.
	 */
	private String _P2_CTM;

	private String _P2_UVC;

	private String _P2_CC;

	private String _P2_Clicks;

	private String _P2_UniqueVisitors;

	private String _P2_TotalTransaction;

	private String _P2_PendingTransaction;

	private String _P2_RejectedTransaction;

	private String _P2_ValidatedTransaction;

	private String _P2_RC;

	private String _P2_PC;

	/**
	 * Start of the Diff_ group; it is stored as given, and nothing in this class derives it from
	 * the P1_ or P2_ values.
	 */
	private String _Diff_CTM;

	private String _Diff_UVC;

	private String _Diff_CC;

	private String _Diff_Clicks;

	private String _Diff_UniqueVisitors;

	private String _Diff_TotalTransaction;

	private String _Diff_PendingTransaction;

	private String _Diff_RejectedTransaction;

	private String _Diff_ValidatedTransaction;

	private String _Diff_RC;

	private String _Diff_PC;

	/**
	 * Start of the Percent_ group; like Diff_, it is stored as given and never computed here.
	 */
	private String _Percent_CTM;

	private String _Percent_UVC;

	private String _Percent_CC;

	private String _Percent_Clicks;

	private String _Percent_UniqueVisitors;

	private String _Percent_TotalTransaction;

	private String _Percent_PendingTransaction;

	private String _Percent_RejectedTransaction;

	private String _Percent_ValidatedTransaction;

	private String _Percent_RC;

	private String _Percent_PC;

	/**
	 * Each accessor only returns or stores its field, with no trimming, parsing or null check, so
	 * any text, including null, passes through unchanged.
	 */
	public String get_AID() {
		return _AID;
	}

	public void set_AID(String _aID) {
		_AID = _aID;
	}

	public String get_AffiliateName() {
		return _AffiliateName;
	}

	public void set_AffiliateName(String _affiliateName) {
		_AffiliateName = _affiliateName;
	}

	public String get_P1_CTM() {
		return _P1_CTM;
	}

	public void set_P1_CTM(String _p1_CTM) {
		_P1_CTM = _p1_CTM;
	}

	public String get_P1_UVC() {
		return _P1_UVC;
	}

	public void set_P1_UVC(String _p1_UVC) {
		_P1_UVC = _p1_UVC;
	}

	public String get_P1_CC() {
		return _P1_CC;
	}

	public void set_P1_CC(String _p1_CC) {
		_P1_CC = _p1_CC;
	}

	public String get_P1_Clicks() {
		return _P1_Clicks;
	}

	public void set_P1_Clicks(String _p1_Clicks) {
		_P1_Clicks = _p1_Clicks;
	}

	public String get_P1_UniqueVisitors() {
		return _P1_UniqueVisitors;
	}

	public void set_P1_UniqueVisitors(String _p1_UniqueVisitors) {
		_P1_UniqueVisitors = _p1_UniqueVisitors;
	}

	public String get_P1_TotalTransaction() {
		return _P1_TotalTransaction;
	}

	public void set_P1_TotalTransaction(String _p1_TotalTransaction) {
		_P1_TotalTransaction = _p1_TotalTransaction;
	}

	public String get_P1_PendingTransaction() {
		return _P1_PendingTransaction;
	}

	public void set_P1_PendingTransaction(String _p1_PendingTransaction) {
		_P1_PendingTransaction = _p1_PendingTransaction;
	}

	public String get_P1_RejectedTransaction() {
		return _P1_RejectedTransaction;
	}

	public void set_P1_RejectedTransaction(String _p1_RejectedTransaction) {
		_P1_RejectedTransaction = _p1_RejectedTransaction;
	}

	public String get_P1_ValidatedTransaction() {
		return _P1_ValidatedTransaction;
	}

	public void set_P1_ValidatedTransaction(String _p1_ValidatedTransaction) {
		_P1_ValidatedTransaction = _p1_ValidatedTransaction;
	}

	public String get_P1_RC() {
		return _P1_RC;
	}

	public void set_P1_RC(String _p1_RC) {
		_P1_RC = _p1_RC;
	}

	public String get_P1_PC() {
		return _P1_PC;
	}

	public void set_P1_PC(String _p1_PC) {
		_P1_PC = _p1_PC;
	}

	public String get_P2_CTM() {
		return _P2_CTM;
	}

	public void set_P2_CTM(String _p2_CTM) {
		_P2_CTM = _p2_CTM;
	}

	public String get_P2_UVC() {
		return _P2_UVC;
	}

	public void set_P2_UVC(String _p2_UVC) {
		_P2_UVC = _p2_UVC;
	}

	public String get_P2_CC() {
		return _P2_CC;
	}

	public void set_P2_CC(String _p2_CC) {
		_P2_CC = _p2_CC;
	}

	public String get_P2_Clicks() {
		return _P2_Clicks;
	}

	public void set_P2_Clicks(String _p2_Clicks) {
		_P2_Clicks = _p2_Clicks;
	}

	public String get_P2_UniqueVisitors() {
		return _P2_UniqueVisitors;
	}

	public void set_P2_UniqueVisitors(String _p2_UniqueVisitors) {
		_P2_UniqueVisitors = _p2_UniqueVisitors;
	}

	public String get_P2_TotalTransaction() {
		return _P2_TotalTransaction;
	}

	public void set_P2_TotalTransaction(String _p2_TotalTransaction) {
		_P2_TotalTransaction = _p2_TotalTransaction;
	}

	public String get_P2_PendingTransaction() {
		return _P2_PendingTransaction;
	}

	public void set_P2_PendingTransaction(String _p2_PendingTransaction) {
		_P2_PendingTransaction = _p2_PendingTransaction;
	}

	public String get_P2_RejectedTransaction() {
		return _P2_RejectedTransaction;
	}

	public void set_P2_RejectedTransaction(String _p2_RejectedTransaction) {
		_P2_RejectedTransaction = _p2_RejectedTransaction;
	}

	public String get_P2_ValidatedTransaction() {
		return _P2_ValidatedTransaction;
	}

	public void set_P2_ValidatedTransaction(String _p2_ValidatedTransaction) {
		_P2_ValidatedTransaction = _p2_ValidatedTransaction;
	}

	public String get_P2_RC() {
		return _P2_RC;
	}

	public void set_P2_RC(String _p2_RC) {
		_P2_RC = _p2_RC;
	}

	public String get_P2_PC() {
		return _P2_PC;
	}

	public void set_P2_PC(String _p2_PC) {
		_P2_PC = _p2_PC;
	}

	public String get_Diff_CTM() {
		return _Diff_CTM;
	}

	public void set_Diff_CTM(String _diff_CTM) {
		_Diff_CTM = _diff_CTM;
	}

	public String get_Diff_UVC() {
		return _Diff_UVC;
	}

	public void set_Diff_UVC(String _diff_UVC) {
		_Diff_UVC = _diff_UVC;
	}

	public String get_Diff_CC() {
		return _Diff_CC;
	}

	public void set_Diff_CC(String _diff_CC) {
		_Diff_CC = _diff_CC;
	}

	public String get_Diff_Clicks() {
		return _Diff_Clicks;
	}

	public void set_Diff_Clicks(String _diff_Clicks) {
		_Diff_Clicks = _diff_Clicks;
	}

	public String get_Diff_UniqueVisitors() {
		return _Diff_UniqueVisitors;
	}

	public void set_Diff_UniqueVisitors(String _diff_UniqueVisitors) {
		_Diff_UniqueVisitors = _diff_UniqueVisitors;
	}

	public String get_Diff_TotalTransaction() {
		return _Diff_TotalTransaction;
	}

	public void set_Diff_TotalTransaction(String _diff_TotalTransaction) {
		_Diff_TotalTransaction = _diff_TotalTransaction;
	}

	public String get_Diff_PendingTransaction() {
		return _Diff_PendingTransaction;
	}

	public void set_Diff_PendingTransaction(String _diff_PendingTransaction) {
		_Diff_PendingTransaction = _diff_PendingTransaction;
	}

	public String get_Diff_RejectedTransaction() {
		return _Diff_RejectedTransaction;
	}

	public void set_Diff_RejectedTransaction(String _diff_RejectedTransaction) {
		_Diff_RejectedTransaction = _diff_RejectedTransaction;
	}

	public String get_Diff_ValidatedTransaction() {
		return _Diff_ValidatedTransaction;
	}

	public void set_Diff_ValidatedTransaction(String _diff_ValidatedTransaction) {
		_Diff_ValidatedTransaction = _diff_ValidatedTransaction;
	}

	public String get_Diff_RC() {
		return _Diff_RC;
	}

	public void set_Diff_RC(String _diff_RC) {
		_Diff_RC = _diff_RC;
	}

	public String get_Diff_PC() {
		return _Diff_PC;
	}

	public void set_Diff_PC(String _diff_PC) {
		_Diff_PC = _diff_PC;
	}

	public String get_Percent_CTM() {
		return _Percent_CTM;
	}

	public void set_Percent_CTM(String _percent_CTM) {
		_Percent_CTM = _percent_CTM;
	}

	public String get_Percent_UVC() {
		return _Percent_UVC;
	}

	public void set_Percent_UVC(String _percent_UVC) {
		_Percent_UVC = _percent_UVC;
	}

	public String get_Percent_CC() {
		return _Percent_CC;
	}

	public void set_Percent_CC(String _percent_CC) {
		_Percent_CC = _percent_CC;
	}

	public String get_Percent_Clicks() {
		return _Percent_Clicks;
	}

	public void set_Percent_Clicks(String _percent_Clicks) {
		_Percent_Clicks = _percent_Clicks;
	}

	public String get_Percent_UniqueVisitors() {
		return _Percent_UniqueVisitors;
	}

	public void set_Percent_UniqueVisitors(String _percent_UniqueVisitors) {
		_Percent_UniqueVisitors = _percent_UniqueVisitors;
	}

	public String get_Percent_TotalTransaction() {
		return _Percent_TotalTransaction;
	}

	public void set_Percent_TotalTransaction(String _percent_TotalTransaction) {
		_Percent_TotalTransaction = _percent_TotalTransaction;
	}

	public String get_Percent_PendingTransaction() {
		return _Percent_PendingTransaction;
	}

	public void set_Percent_PendingTransaction(String _percent_PendingTransaction) {
		_Percent_PendingTransaction = _percent_PendingTransaction;
	}

	public String get_Percent_RejectedTransaction() {
		return _Percent_RejectedTransaction;
	}

	public void set_Percent_RejectedTransaction(String _percent_RejectedTransaction) {
		_Percent_RejectedTransaction = _percent_RejectedTransaction;
	}

	public String get_Percent_ValidatedTransaction() {
		return _Percent_ValidatedTransaction;
	}

	public void set_Percent_ValidatedTransaction(String _percent_ValidatedTransaction) {
		_Percent_ValidatedTransaction = _percent_ValidatedTransaction;
	}

	public String get_Percent_RC() {
		return _Percent_RC;
	}

	public void set_Percent_RC(String _percent_RC) {
		_Percent_RC = _percent_RC;
	}

	public String get_Percent_PC() {
		return _Percent_PC;
	}

	public void set_Percent_PC(String _percent_PC) {
		_Percent_PC = _percent_PC;
	}

	/**
	 * Android's Parcel looks up a static field named CREATOR to rebuild a Parcelable, so this
	 * field's name cannot change without breaking unparcelling.
	 */
	public static Parcelable.Creator<AffiliateBreakdownModel> CREATOR = new Creator<AffiliateBreakdownModel>() {

		@Override
		public AffiliateBreakdownModel createFromParcel(Parcel source) {

			// Delegates to the Parcel constructor, which consumes exactly the 46 strings that
			// writeToParcel wrote.
			return new AffiliateBreakdownModel(source);
		}

		@Override
		public AffiliateBreakdownModel[] newArray(int size) {

			// Returns an array of the requested size whose slots are all null; the Parcel fills
			// them.
			return new AffiliateBreakdownModel[size];
		}
	};

	public static Parcelable.Creator<AffiliateBreakdownModel> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Because the field is static, a replacement applies to every use of this class, not to one
	 * instance.
	 */
	public static void setCREATOR(Parcelable.Creator<AffiliateBreakdownModel> creator) {
		CREATOR = creator;
	}

	/**
	 * A Parcel stores no field names, only a sequence of values, so these reads must follow
	 * writeToParcel's order exactly. That order is AID, name, then the Diff_, P1_, P2_ and
	 * Percent_ groups, each group sorted as CC, CTM, Clicks, PC, PendingTransaction, RC,
	 * RejectedTransaction, TotalTransaction, UVC, UniqueVisitors, ValidatedTransaction. This
	 * differs from the declaration order. Swapping two reads would, for example, put the written
	 * Diff_CTM value into _Diff_CC with no error. A new field needs a read and a write at matching
	 * positions.
	 */
	public AffiliateBreakdownModel(Parcel parcel) {

		// readString returns null wherever writeString was given null, so unset fields survive the
		// round trip as null.
		_AID = parcel.readString();

		_AffiliateName = parcel.readString();

		// The Diff_ group comes before the P1_ and P2_ groups here, matching the write side rather
		// than the declaration order.
		_Diff_CC = parcel.readString();

		_Diff_CTM = parcel.readString();

		_Diff_Clicks = parcel.readString();

		_Diff_PC = parcel.readString();

		_Diff_PendingTransaction = parcel.readString();

		_Diff_RC = parcel.readString();

		_Diff_RejectedTransaction = parcel.readString();

		_Diff_TotalTransaction = parcel.readString();

		_Diff_UVC = parcel.readString();

		_Diff_UniqueVisitors = parcel.readString();

		_Diff_ValidatedTransaction = parcel.readString();

		// P1_ group, read third, in the same suffix order used for the Diff_ group.
		_P1_CC = parcel.readString();

		_P1_CTM = parcel.readString();

		_P1_Clicks = parcel.readString();

		_P1_PC = parcel.readString();

		_P1_PendingTransaction = parcel.readString();

		_P1_RC = parcel.readString();

		_P1_RejectedTransaction = parcel.readString();

		_P1_TotalTransaction = parcel.readString();

		_P1_UVC = parcel.readString();

		_P1_UniqueVisitors = parcel.readString();

		_P1_ValidatedTransaction = parcel.readString();

		// P2_ group, read fourth, in the same suffix order.
		_P2_CC = parcel.readString();

		_P2_CTM = parcel.readString();

		_P2_Clicks = parcel.readString();

		_P2_PC = parcel.readString();

		_P2_PendingTransaction = parcel.readString();

		_P2_RC = parcel.readString();

		_P2_RejectedTransaction = parcel.readString();

		_P2_TotalTransaction = parcel.readString();

		_P2_UVC = parcel.readString();

		_P2_UniqueVisitors = parcel.readString();

		_P2_ValidatedTransaction = parcel.readString();

		// Percent_ group is read last; if a write is added after it, a read must be added here
		// too.
		_Percent_CC = parcel.readString();

		_Percent_CTM = parcel.readString();

		_Percent_Clicks = parcel.readString();

		_Percent_PC = parcel.readString();

		_Percent_PendingTransaction = parcel.readString();

		_Percent_RC = parcel.readString();

		_Percent_RejectedTransaction = parcel.readString();

		_Percent_TotalTransaction = parcel.readString();

		_Percent_UVC = parcel.readString();

		_Percent_UniqueVisitors = parcel.readString();

		_Percent_ValidatedTransaction = parcel.readString();

	}

	/**
	 * The flags parameter, named id here, is ignored because every value is a plain string with no
	 * nested Parcelable. For example, an instance with only AID and name set writes those two
	 * strings followed by 44 nulls, and the Parcel constructor restores them as the same two
	 * strings and 44 nulls.
	 */
	@Override
	public void writeToParcel(Parcel dest, int id) {

		dest.writeString(_AID);

		dest.writeString(_AffiliateName);

		// Diff_ group written right after the name, and it must stay in this position to match the
		// read side.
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

		// P1_ group, written third, in the same suffix order as the Diff_ group.
		dest.writeString(_P1_CC);

		dest.writeString(_P1_CTM);

		dest.writeString(_P1_Clicks);

		dest.writeString(_P1_PC);

		dest.writeString(_P1_PendingTransaction);

		dest.writeString(_P1_RC);

		dest.writeString(_P1_RejectedTransaction);

		dest.writeString(_P1_TotalTransaction);

		dest.writeString(_P1_UVC);

		dest.writeString(_P1_UniqueVisitors);

		dest.writeString(_P1_ValidatedTransaction);

		// P2_ group, written fourth, in the same suffix order.
		dest.writeString(_P2_CC);

		dest.writeString(_P2_CTM);

		dest.writeString(_P2_Clicks);

		dest.writeString(_P2_PC);

		dest.writeString(_P2_PendingTransaction);

		dest.writeString(_P2_RC);

		dest.writeString(_P2_RejectedTransaction);

		dest.writeString(_P2_TotalTransaction);

		dest.writeString(_P2_UVC);

		dest.writeString(_P2_UniqueVisitors);

		dest.writeString(_P2_ValidatedTransaction);

		// Percent_ group is written last, mirroring the final reads in the Parcel constructor.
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

	}

	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {

		return 0;
	}

}
