/*
 * Carries seventeen string fields of a contact's login details (account manager, agency and admin
 * ids, company, country, language, user name and similar) and moves them through an Android
 * Parcel. The setters or the Parcel constructor fill the fields, and writeToParcel flattens them
 * in one fixed order. CREATOR rebuilds an instance from a Parcel by calling that constructor.
 * Sixteen of the fields are declared below the setters, but declaration order plays no part in the
 * parcel layout.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetContactsLoginDataModel implements Parcelable {

	/**
	 * Declared apart from the other sixteen fields, yet it is the first value in the parcel
	 * stream.
	 */
	private String _AccountManagerEmail;

	public GetContactsLoginDataModel() {

	}

	/**
	 * Reads in writeToParcel's order, which is not the accessor order: _Lang is read last, after
	 * _UserName, although its getter and setter sit before those of _LanguageID. Dropping or
	 * inserting one read shifts every later value by one field. For example, without the
	 * _AccountManagerTel read, the admin user id would land in _AccountManagerTel.
	 */
	public GetContactsLoginDataModel(Parcel src) {
		_AccountManagerEmail = src.readString();
		_AccountManagerName = src.readString();
		_AccountManagerTel = src.readString();
		_AdminUserID = src.readString();
		_AffAgencyID = src.readString();
		_AgencyID = src.readString();
		_CompanyName = src.readString();
		_ContactId = src.readString();
		_ContactType = src.readString();
		_CountryID = src.readString();
		_CustomStyleSheet = src.readString();
		_DefaultPage = src.readString();
		_LanguageID = src.readString();
		_Performer = src.readString();
		_ShortCountryName = src.readString();
		_UserName = src.readString();
		_Lang = src.readString();
	}

	public String get_AccountManagerEmail() {
		return _AccountManagerEmail;
	}

	public String get_AccountManagerName() {
		return _AccountManagerName;
	}

	public String get_AccountManagerTel() {
		return _AccountManagerTel;
	}

	public String get_AdminUserID() {
		return _AdminUserID;
	}

	public String get_AffAgencyID() {
		return _AffAgencyID;
	}

	public String get_AgencyID() {
		return _AgencyID;
	}

	public String get_CompanyName() {
		return _CompanyName;
	}

	public String get_ContactId() {
		return _ContactId;
	}

	public String get_ContactType() {
		return _ContactType;
	}

	public String get_CountryID() {
		return _CountryID;
	}

	public String get_CustomStyleSheet() {
		return _CustomStyleSheet;
	}

	public String get_DefaultPage() {
		return _DefaultPage;
	}

	public String get_Lang() {
		return _Lang;
	}

	public String get_LanguageID() {
		return _LanguageID;
	}

	public String get_Performer() {
		return _Performer;
	}

	public String get_ShortCountryName() {
		return _ShortCountryName;
	}

	public String get_UserName() {
		return _UserName;
	}

	public void set_AccountManagerEmail(String _AccountManagerEmail) {
		this._AccountManagerEmail = _AccountManagerEmail;
	}

	public void set_AccountManagerName(String _AccountManagerName) {
		this._AccountManagerName = _AccountManagerName;
	}

	public void set_AccountManagerTel(String _AccountManagerTel) {
		this._AccountManagerTel = _AccountManagerTel;
	}

	public void set_AdminUserID(String _AdminUserID) {
		this._AdminUserID = _AdminUserID;
	}

	public void set_AffAgencyID(String _AffAgencyID) {
		this._AffAgencyID = _AffAgencyID;
	}

	public void set_AgencyID(String _AgencyID) {
		this._AgencyID = _AgencyID;
	}

	public void set_CompanyName(String _CompanyName) {
		this._CompanyName = _CompanyName;
	}

	public void set_ContactId(String _ContactId) {
		this._ContactId = _ContactId;
	}

	public void set_ContactType(String _ContactType) {
		this._ContactType = _ContactType;
	}

	public void set_CountryID(String _CountryID) {
		this._CountryID = _CountryID;
	}

	public void set_CustomStyleSheet(String _CustomStyleSheet) {
		this._CustomStyleSheet = _CustomStyleSheet;
	}

	public void set_DefaultPage(String _DefaultPage) {
		this._DefaultPage = _DefaultPage;
	}

	public void set_Lang(String _Lang) {
		this._Lang = _Lang;
	}

	public void set_LanguageID(String _LanguageID) {
		this._LanguageID = _LanguageID;
	}

	public void set_Performer(String _Performer) {
		this._Performer = _Performer;
	}

	public void set_ShortCountryName(String _ShortCountryName) {
		this._ShortCountryName = _ShortCountryName;
	}

	public void set_UserName(String _UserName) {
		this._UserName = _UserName;
	}

	private String _AccountManagerName;

	private String _AccountManagerTel;

	private String _AdminUserID;

	private String _AffAgencyID;

	private String _AgencyID;

	private String _CompanyName;

	private String _ContactId;

	private String _ContactType;

	private String _CountryID;

	private String _CustomStyleSheet;

	private String _DefaultPage;

	private String _LanguageID;

	private String _Performer;

	private String _ShortCountryName;

	private String _UserName;

	private String _Lang;

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * This sequence is the layout contract with the Parcel constructor: seventeen unnamed strings,
	 * with nulls written and read back as null. A new field must go into both methods at the same
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_AccountManagerEmail);
		dest.writeString(_AccountManagerName);
		dest.writeString(_AccountManagerTel);
		dest.writeString(_AdminUserID);
		dest.writeString(_AffAgencyID);
		dest.writeString(_AgencyID);
		dest.writeString(_CompanyName);
		dest.writeString(_ContactId);
		dest.writeString(_ContactType);
		dest.writeString(_CountryID);
		dest.writeString(_CustomStyleSheet);
		dest.writeString(_DefaultPage);
		dest.writeString(_LanguageID);
		dest.writeString(_Performer);
		dest.writeString(_ShortCountryName);
		dest.writeString(_UserName);
		dest.writeString(_Lang);

	}

	/**
	 * Android looks this field up by the name CREATOR when unparceling. This class offers no
	 * getter or setter for it, so it is reached only through the field itself.
	 */
	public static Parcelable.Creator<GetContactsLoginDataModel> CREATOR = new Parcelable.Creator<GetContactsLoginDataModel>() {

		@Override
		public GetContactsLoginDataModel createFromParcel(Parcel source) {
			return new GetContactsLoginDataModel(source);
		}

		@Override
		public GetContactsLoginDataModel[] newArray(int size) {
			return new GetContactsLoginDataModel[size];
		}
	};

}
