package com.soltadex.omgcampaign.model;

/**
 * Plain holder for one website entry with every value kept as a string; it is not Parcelable, so
 * it cannot be put straight into an Intent or Bundle as a parcel.
 */
public class GetAffiliateWebsitesListResult {

	private String AID;
	private String Affiliate;
	private String Campaigns;
	private String CanApply;
	private String ContactWebsiteID;
	private String Progress;
	private String SiteVerified;
	private String WebsiteName;
	private String WebsiteURL;

	/**
	 * @return the aID
	 */
	public String getAID() {
		return AID;
	}

	/**
	 * @return the affiliate
	 */
	public String getAffiliate() {
		return Affiliate;
	}

	/**
	 * @return the campaigns
	 */
	public String getCampaigns() {
		return Campaigns;
	}

	/**
	 * @return the canApply
	 */
	public String getCanApply() {
		return CanApply;
	}

	/**
	 * @return the contactWebsiteID
	 */
	public String getContactWebsiteID() {
		return ContactWebsiteID;
	}

	/**
	 * @return the progress
	 */
	public String getProgress() {
		return Progress;
	}

	/**
	 * @return the siteVerified
	 */
	public String getSiteVerified() {
		return SiteVerified;
	}

	/**
	 * @return the websiteName
	 */
	public String getWebsiteName() {
		return WebsiteName;
	}

	/**
	 * @return the websiteURL
	 */
	public String getWebsiteURL() {
		return WebsiteURL;
	}

	/**
	 * @param aID
	 *            the aID to set
	 */
	public void setAID(String aID) {
		AID = aID;
	}

	/**
	 * @param affiliate
	 *            the affiliate to set
	 */
	public void setAffiliate(String affiliate) {
		Affiliate = affiliate;
	}

	/**
	 * @param campaigns
	 *            the campaigns to set
	 */
	public void setCampaigns(String campaigns) {
		Campaigns = campaigns;
	}

	/**
	 * @param canApply
	 *            the canApply to set
	 */
	public void setCanApply(String canApply) {
		CanApply = canApply;
	}

	/**
	 * @param contactWebsiteID
	 *            the contactWebsiteID to set
	 */
	public void setContactWebsiteID(String contactWebsiteID) {
		ContactWebsiteID = contactWebsiteID;
	}

	/**
	 * @param progress
	 *            the progress to set
	 */
	public void setProgress(String progress) {
		Progress = progress;
	}

	/**
	 * @param siteVerified
	 *            the siteVerified to set
	 */
	public void setSiteVerified(String siteVerified) {
		SiteVerified = siteVerified;
	}

	/**
	 * @param websiteName
	 *            the websiteName to set
	 */
	public void setWebsiteName(String websiteName) {
		WebsiteName = websiteName;
	}

	/**
	 * @param websiteURL
	 *            the websiteURL to set
	 */
	public void setWebsiteURL(String websiteURL) {
		WebsiteURL = websiteURL;
	}

	/**
	 * The output also includes the runtime class, the identity hash code and Object.toString, so
	 * two equal-looking entries print differently and the text is only for logging.
	 */
	@Override
	public String toString() {
		return "GetAffiliateWebsitesListResult [AID=" + AID + ", Affiliate="
				+ Affiliate + ", Campaigns=" + Campaigns + ", CanApply="
				+ CanApply + ", ContactWebsiteID=" + ContactWebsiteID
				+ ", Progress=" + Progress + ", SiteVerified=" + SiteVerified
				+ ", WebsiteName=" + WebsiteName + ", WebsiteURL="
				+ WebsiteURL + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}

}
