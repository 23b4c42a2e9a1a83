package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable model of an affiliate programme. All fields are strings, and any of them may be null.
 */
public class AffiliateProgramme implements Parcelable {

	/**
	 * campaignID (string): ID of this programme
	 * commission (string): commission number as entered by the advertiser (can be null)
	 * contactID (string): the contactID of the requested affiliateID
	 * contact_websiteID (string): the ID of the website belonging to the contactID of the affiliate
	 * cookie_duration (string): cookie duration in days as entered by the advertiser. Can be null
	 * countryID (string): an ISO country code representing the CountryID entered by the advertiser. Can be null
	 * country_code (string): the name of the country e.g (United Kingdom)
	 * currencyID (string):  the ISO currency code identifying the currencyID used by the advertiser (can be NULL)
	 * currency_code (string): the name of the currency e.g (GBP, USD)
	 * currency_symbol (string): the symbol of the currency e.g (£, $)
	 * deep_link_enabled (string): 1 if deep linking is on for this merchant, 0 if this is off
	 * merchant_logo_uRL (string): the URL of the merchants logo as provided by the merchant
	 * merchant_name (string): the name of the merchant
	 * pID (string): the pID of this merchant
	 * payout_type (string): the type of payout form the advertiser e.g (CPS)
	 * performer_programme (string): FALSE if not performing, or returns the string(s) why it isn't performing
	 * productTypeID (string): the type of products associated with this programme
	 * product_description (string): the description of products associated with this programme
	 * product_feed_available (string): 0 or 1, indicating whether a product feed is available or not
	 * product_name (string): the name of products associated with this programme
	 * programme_status (string): the status of this programme as entered by the advertiser
	 * sector (string): the sector(s) the merchant feels it is potentially most appealing to
	 * tracking_uRL (string): the tracking URL registered by the advertiser for this programme
	 * uID_tracking (string): the uID_tracking setting as entered by the advertiser (can be null)
	 * website_uRL (string): the URL of the website entered by the advertiser if provided (can be null)
	 */

	private String campaignID;
	private String commission;
	private String contactID;
	private String contact_websiteID;
	private String cookie_duration;
	private String countryID;
	private String country_code;
	private String currencyID;
	private String currency_code;
	private String currency_symbol;
	private String deep_link_enabled;
	private String merchant_logo_uRL;
	private String merchant_name;
	private String pID;
	private String payout_type;
	private String performer_programme;
	private String productTypeID;
	private String product_description;
	private String product_feed_available;
	private String product_name;
	private String programme_status;
	private String sector;
	private String tracking_uRL;
	private String uID_tracking;
	private String website_uRL;

	public AffiliateProgramme() {
		super();

	}

	/**
	 * Fields must be read in exactly the order writeToParcel writes them. Adding, removing or
	 * reordering a field in one place without the other shifts every later value into the wrong
	 * field.
	 */
	public AffiliateProgramme(Parcel in) {

		campaignID = in.readString();
		commission = in.readString();
		contactID = in.readString();
		contact_websiteID = in.readString();
		cookie_duration = in.readString();
		countryID = in.readString();
		country_code = in.readString();
		currencyID = in.readString();
		currency_code = in.readString();
		currency_symbol = in.readString();
		deep_link_enabled = in.readString();
		merchant_logo_uRL = in.readString();
		merchant_name = in.readString();
		pID = in.readString();
		payout_type = in.readString();
		performer_programme = in.readString();
		productTypeID = in.readString();
		product_description = in.readString();
		product_feed_available = in.readString();
		product_name = in.readString();
		programme_status = in.readString();
		sector = in.readString();
		tracking_uRL = in.readString();
		uID_tracking = in.readString();
		website_uRL = in.readString();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor field for
		// field. There are 25 strings in total.
		dest.writeString(campaignID);
		dest.writeString(commission);
		dest.writeString(contactID);
		dest.writeString(contact_websiteID);
		dest.writeString(cookie_duration);
		dest.writeString(countryID);
		dest.writeString(country_code);
		dest.writeString(currencyID);
		dest.writeString(currency_code);
		dest.writeString(currency_symbol);
		dest.writeString(deep_link_enabled);
		dest.writeString(merchant_logo_uRL);
		dest.writeString(merchant_name);
		dest.writeString(pID);
		dest.writeString(payout_type);
		dest.writeString(performer_programme);
		dest.writeString(productTypeID);
		dest.writeString(product_description);
		dest.writeString(product_feed_available);
		dest.writeString(product_name);
		dest.writeString(programme_status);
		dest.writeString(sector);
		dest.writeString(tracking_uRL);
		dest.writeString(uID_tracking);
		dest.writeString(website_uRL);
	}

	/**
	 * CREATOR is non-final and can be replaced through setCREATOR. Android finds it by reflection
	 * when unparcelling, so replacing it changes how every instance is rebuilt.
	 */
	public static Parcelable.Creator<AffiliateProgramme> CREATOR = new Parcelable.Creator<AffiliateProgramme>() {

		@Override
		public AffiliateProgramme createFromParcel(Parcel in) {
			return new AffiliateProgramme(in);
		}

		@Override
		public AffiliateProgramme[] newArray(int size) {
			return new AffiliateProgramme[size];
		}
	};

	public static Parcelable.Creator<AffiliateProgramme> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(
			Parcelable.Creator<AffiliateProgramme> cREATOR) {
		CREATOR = cREATOR;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	public String getCampaignID() {
		return campaignID;
	}

	public String getCommission() {
		return commission;
	}

	public String getContactID() {
		return contactID;
	}

	public String getContact_websiteID() {
		return contact_websiteID;
	}

	public String getCookie_duration() {
		return cookie_duration;
	}

	public String getCountryID() {
		return countryID;
	}

	public String getCountry_code() {
		return country_code;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public String getCurrency_symbol() {
		return currency_symbol;
	}

	public String getDeep_link_enabled() {
		return deep_link_enabled;
	}

	public String getMerchant_logo_uRL() {
		return merchant_logo_uRL;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public String getPayout_type() {
		return payout_type;
	}

	public String getPerformer_programme() {
		return performer_programme;
	}

	public String getProductTypeID() {
		return productTypeID;
	}

	public String getProduct_description() {
		return product_description;
	}

	public String getProduct_feed_available() {
		return product_feed_available;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProgramme_status() {
		return programme_status;
	}

	public String getSector() {
		return sector;
	}

	public String getTracking_uRL() {
		return tracking_uRL;
	}

	public String getWebsite_uRL() {
		return website_uRL;
	}
	
	public String getpID() {
		return pID;
	}

	public String getuID_tracking() {
		return uID_tracking;
	}

	public void setCampaignID(String campaignID) {
		this.campaignID = campaignID;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public void setContactID(String contactID) {
		this.contactID = contactID;
	}

	public void setContact_websiteID(String contact_websiteID) {
		this.contact_websiteID = contact_websiteID;
	}

	public void setCookie_duration(String cookie_duration) {
		this.cookie_duration = cookie_duration;
	}

	public void setCountryID(String countryID) {
		this.countryID = countryID;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	public void setCurrency_symbol(String currency_symbol) {
		this.currency_symbol = currency_symbol;
	}

	public void setDeep_link_enabled(String deep_link_enabled) {
		this.deep_link_enabled = deep_link_enabled;
	}

	public void setMerchant_logo_uRL(String merchant_logo_uRL) {
		this.merchant_logo_uRL = merchant_logo_uRL;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public void setPayout_type(String payout_type) {
		this.payout_type = payout_type;
	}

	public void setPerformer_programme(String performer_programme) {
		this.performer_programme = performer_programme;
	}

	public void setProductTypeID(String productTypeID) {
		this.productTypeID = productTypeID;
	}

	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}

	public void setProduct_feed_available(String product_feed_available) {
		this.product_feed_available = product_feed_available;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProgramme_status(String programme_status) {
		this.programme_status = programme_status;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public void setTracking_uRL(String tracking_uRL) {
		this.tracking_uRL = tracking_uRL;
	}

	public void setWebsite_uRL(String website_uRL) {
		this.website_uRL = website_uRL;
	}
	public void setpID(String pID) {
		this.pID = pID;
	}

	public void setuID_tracking(String uID_tracking) {
		this.uID_tracking = uID_tracking;
	}

	/**
	 * The output lists each field twice, once by field and once by getter. It also calls
	 * hashCode() and super.toString(), which print the identity hash and class name.
	 */
	@Override
	public String toString() {
		return "AffiliateProgramme [campaignID=" + campaignID + ", commission="
				+ commission + ", contactID=" + contactID
				+ ", contact_websiteID=" + contact_websiteID
				+ ", cookie_duration=" + cookie_duration + ", countryID="
				+ countryID + ", country_code=" + country_code
				+ ", currencyID=" + currencyID + ", currency_code="
				+ currency_code + ", currency_symbol=" + currency_symbol
				+ ", deep_link_enabled=" + deep_link_enabled
				+ ", merchant_logo_uRL=" + merchant_logo_uRL
				+ ", merchant_name=" + merchant_name + ", pID=" + pID
				+ ", payout_type=" + payout_type + ", performer_programme="
				+ performer_programme + ", productTypeID=" + productTypeID
				+ ", product_description=" + product_description
				+ ", product_feed_available=" + product_feed_available
				+ ", product_name=" + product_name + ", programme_status="
				+ programme_status + ", sector=" + sector + ", tracking_uRL="
				+ tracking_uRL + ", uID_tracking=" + uID_tracking
				+ ", website_uRL=" + website_uRL + ", getCampaignID()="
				+ getCampaignID() + ", getCommission()=" + getCommission()
				+ ", getContactID()=" + getContactID()
				+ ", getContact_websiteID()=" + getContact_websiteID()
				+ ", getCookie_duration()=" + getCookie_duration()
				+ ", getCountryID()=" + getCountryID() + ", getCountry_code()="
				+ getCountry_code() + ", getCurrencyID()=" + getCurrencyID()
				+ ", getCurrency_code()=" + getCurrency_code()
				+ ", getCurrency_symbol()=" + getCurrency_symbol()
				+ ", getDeep_link_enabled()=" + getDeep_link_enabled()
				+ ", getMerchant_logo_uRL()=" + getMerchant_logo_uRL()
				+ ", getMerchant_name()=" + getMerchant_name() + ", getpID()="
				+ getpID() + ", getPayout_type()=" + getPayout_type()
				+ ", getPerformer_programme()=" + getPerformer_programme()
				+ ", getProductTypeID()=" + getProductTypeID()
				+ ", getProduct_description()=" + getProduct_description()
				+ ", getProduct_feed_available()="
				+ getProduct_feed_available() + ", getProduct_name()="
				+ getProduct_name() + ", getProgramme_status()="
				+ getProgramme_status() + ", getSector()=" + getSector()
				+ ", getTracking_uRL()=" + getTracking_uRL()
				+ ", getuID_tracking()=" + getuID_tracking()
				+ ", getWebsite_uRL()=" + getWebsite_uRL() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

}
