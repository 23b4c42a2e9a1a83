/*
 * Carries a currency code, a currency id and a default-currency value as three strings and moves
 * them through an Android Parcel. writeToParcel and the Parcel constructor use the same order:
 * code, id, then default. The class extends BaseModel, but only the three fields declared here are
 * written to or read from the parcel.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCurrencyModel extends BaseModel implements Parcelable {

	private String _CurrencyCode;

	public GetCurrencyModel() {

	}

	/**
	 * _CurrencyId and _DefaultCurrency are declared further down the class, yet they are read
	 * second and third here to mirror writeToParcel.
	 */
	public GetCurrencyModel(Parcel src) {
		_CurrencyCode = src.readString();
		_CurrencyId = src.readString();
		_DefaultCurrency = src.readString();

	}

	@Override
	public int describeContents() {

		return 0;
	}

	public String get_CurrencyCode() {
		return _CurrencyCode;
	}

	public String get_CurrencyId() {
		return _CurrencyId;
	}

	public String get_DefaultCurrency() {
		return _DefaultCurrency;
	}

	public void set_CurrencyCode(String _CurrencyCode) {
		this._CurrencyCode = _CurrencyCode;
	}

	public void set_CurrencyId(String _CurrencyId) {
		this._CurrencyId = _CurrencyId;
	}

	public void set_DefaultCurrency(String _DefaultCurrency) {
		this._DefaultCurrency = _DefaultCurrency;
	}

	private String _CurrencyId;

	/**
	 * Null fields are written as null and come back as null from the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_CurrencyCode);
		dest.writeString(_CurrencyId);
		dest.writeString(_DefaultCurrency);
		

	}

	public static Parcelable.Creator<GetCurrencyModel> CREATOR = new Parcelable.Creator<GetCurrencyModel>() {

		@Override
		public GetCurrencyModel createFromParcel(Parcel in) {

			return new GetCurrencyModel(in);
		}

		@Override
		public GetCurrencyModel[] newArray(int size) {

			return new GetCurrencyModel[size];
		}

	};

	public static Parcelable.Creator<GetCurrencyModel> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(Parcelable.Creator<GetCurrencyModel> cREATOR) {
		CREATOR = cREATOR;
	}

	private String _DefaultCurrency;

}
