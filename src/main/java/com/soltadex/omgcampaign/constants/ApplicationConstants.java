/*
 * Gathers a service base address, response field-name strings and a few mutable static values
 * shared across the app. The final String fields are compile-time constants, so classes that use
 * them hold a copy of the value and must be recompiled if one changes. The non-final fields are
 * ordinary static variables, one copy per loaded class, that any class can read and write at run
 * time.
 */
package com.soltadex.omgcampaign.constants;

public class ApplicationConstants {

    public static final String BASE_URL = "https://reporting-api.example/ReportingService.svc";
    public static final String API_KEY = "YOUR_API_KEY";

    // Constants
    public static String SECTOR_STRING = "";
    /**
     * Like SECTOR_STRING above, this starts empty and can be reassigned by any class;
     * AFFLIATE_DASHBOARD_DIFFERENCE below has no initializer, so it starts at 0.
     */
    public static String STATUS_STRING = "";
    public static int AFFLIATE_DASHBOARD_DIFFERENCE;

    /**
     * Field names with spaces and mixed case, such as Programme Status, must match the keys they
     * are compared with character for character, since string equality is exact.
     */
    public static  final String KEY_GET_AFFILIATE_PROGRAMMES_LIST_RESULT = "GetAffiliateProgrammesListResult";
    public static  final String KEY_PROGRAMM_STATUS = "Programme Status";
    public static  final String KEY_LIVE = "Live";
    public static  final String KEY_CANCELLED = "Cancelled";
    public static  final String KEY_WAITING = "Waiting";
    public static  final String KEY_NOT_APPLIED = "Not Applied";
    public static final String KEY_REJECTED = "Rejected" ;
    public static final String KEY_PARENT = "Parent" ;
    public static final String KEY_PID = "PID";
    public static final String KEY_MERCHANT_NAME = "Merchant Name";
    public static final String KEY_CONTACT_WEBSITEID = "Contact WebsiteID";
    public static final String KEY_CAMPAIGNID = "CampaignID";
    public static final String KEY_MERCHANT_LOGO_URL = "Merchant Logo URL";
    public static final String KEY_COOKIE_DURATION = "Cookie Duration";
    public static final String KEY_COUNTRY_CODE = "Country Code";
    public static final String KEY_COMMISSION = "Commission";
    public static final String KEY_CURRENCY_CODE = "Currency Code";
    public static final String KEY_CURRENCY_SYMBOL = "Currency Symbol";
    public static final String KEY_PRODUCT_FEED_AVAILABLE = "Product Feed Available";
    public static final String KEY_PAYOUT_TYPE = "Payout Type";
    public static final String KEY_PERFORMER_PROGRAMME = "Performer Programme";
    public static final String KEY_UID_TRACKING = "UID Tracking";
    public static final String KEY_DEEP_LINK_ENABLED = "Deep Link Enabled";
    public static final String KEY_TRACKING_URL = "Tracking URL";
    public static final String KEY_SECTOR = "Sector";
    public static final String KEY_PRODUCT_NAME = "Product Name";
    public static final String KEY_PRODUCT_DESCRIPTION = "Product Description";
    public static final String KEY_COUNTRYID = "CountryID";
    public static final String KEY_WEBSITE_URL = "Website URL";
    public static final String KEY_SECTORNAME = "SectorName";
    public static final String KEY_SECTORPARENTID = "SectorParentID";

    //    AffiliateJoinProgrammeResponse

    public static final String KEY_AFFILIATE_JOIN_PROGRAMME_RESULT = "AffiliateJoinProgrammeResult"  ;
    /**
     * These ID keys have no spaces, unlike the field names above, so each naming style has to be
     * kept exactly as written.
     */
    public static final String KEY_GET_CONTACT_SECTORS_BY_LANG_RESULT ="GetContactSectorsByLangResult" ;
    public static final String KEY_CONTACTSECTORID ="ContactSectorID" ;
    public static final String KEY_CONTACTID ="ContactID" ;
    public static final String KEY_CURRENCYID ="CurrencyID" ;
    public static final String KEY_PRODUCTTYPEID ="ProductTypeID" ;

    /**
     * Mutable int shared by every reader in the process and starting at 0; any class may set it,
     * and the value lasts until it is reassigned.
     */
    public static int isClose = 0;

    /**
     * Also a mutable shared int starting at 0 and not a compile-time constant, so it cannot serve
     * as a switch case label.
     */
    public static int COMMISSION_POSITION = 0;
}
