/*
 * Keeps field-name strings for programme URL, campaign and website list results; each is compared
 * exactly, including case.
 */
package com.soltadex.omgcampaign.constants;

public class URLConstants {
    public static final String KEY_GET_AFFILIATE_PROGRAMMES_URL_LIST_RESULT = "GetAffiliateProgrammesSubURLListResult";
    public static final String KEY_CanApply = "CanApply";
    public static final String KEY_Progress = "Progress";
    public static final String KEY_Campaigns = "Campaigns";
    public static final String KEY_Affliate = "Affiliate";
    public static final String KEY_AID = "AID";
    public static final String KEY_ContactWebsiteID = "ContactWebsiteID";
    public static final String KEY_GET_AFFILIATE_WEBSITES_LIST_RESULT = "GetAffiliateWebsitesListResult";
    public static final String KEY_WebsiteURL = "WebsiteURL";
    /**
     * Holds AffiliateJoinProgrammeResult, the same string as
     * ApplicationConstants.KEY_AFFILIATE_JOIN_PROGRAMME_RESULT, so both constants match the same
     * field.
     */
    public static final String KEY_GET_AFFILIATE_WEBSITES_LIST_RESULT_Message = "AffiliateJoinProgrammeResult";
    public static final String KEY_WebsiteName = "WebsiteName";
    public static final String KEY_SiteVerified = "SiteVerified";
}
