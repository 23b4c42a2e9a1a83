/*
 * Assigns int codes to request kinds, login kinds and chart kinds, all as compile-time constants.
 * The codes are not unique: several request codes share a value with a login or chart code, so an
 * int alone does not say which constant produced it.
 */
package com.soltadex.omgcampaign.constants;

public class DataType {


    /**
     * The values are not in declaration order, and together they use every number from 0 to 35, so
     * any new code has to be checked against all of them to avoid reuse.
     */
    public static final int GET_AFFILIATE_PERFORMANCE_MERCHANT_RESULT  = 6;
    public static final int GET_CONTACT_LOGIN_DATA = 1;
    public static final int GET_CURRENCY_DATA = 2;
    public static final int GET_PRODUCTS_BY_MERCHANT_DATA = 3;
    public static final int GET_MERCHANT_PERFORMANCE_AFFILIATE_RESULT = 5;
    public static final int GET_PRODUCT_BY_AFFILATE = 7;
    public static final int GET_MERCHANT_BY_AFFILATE = 29;
    public static final int AFFLIATE_DASHBOARD_MERCHANT_REQUEST = 20;

    public static final int GET_PRODUCT_BY_AFFILATE_DASHBOARD  = 34;

    public static final int NEW_AFFLIATE_DASHBOARD  = 19;
    public static final int PAYMENT_BREAK_DOWN  = 17;
    public static final int TRANSACTION_OVER_VIEW = 16;
    public static final int NEWS_RSS_FEED = 8;
    public static final int NEW_MERCHANT_DASHBOARD   = 27;
    public static final int PROGRAMME_URL_RESPONSE = 15 ;

    public static final int  PROGRAMME_SHOW_URL = 14;
    public static final int PROGRAMME_URLLINK  =13 ;
    public static final int PROGRAMME_LISTDATA  = 12;
    public static final int PROGRAMME_SECTOR_LISTDATA  = 11;
    public static final int POST_INSIGHT_API_REQUEST = 35;


    public static final int MERCHANT_DASHBOARD_PRODUCT_REQUEST = 28;
    public static final int MERCHANT_DASHBOARD_PRODUCT_BREAKDOWN = 30;
    public static final int MERCHANT_DASHBOARD_AFFILIATE_BREAKDOWN = 31;
    public static final int MERCHANT_DASHBOARD_DEVICE_BREAKDOWN = 32;

    public static final int AFFLIATE_DASHBOARD_MERCHANT_BREAKDOWN = 22;
    public static final int AFFLIATE_DASHBOARD_PRODUCT_BREAKDOWN = 21;
    public static final int AFFLIATE_DASHBOARD_DEVICE_BREAKDOWN = 23;
    public static final int AFFLIATE_DASHBOARD_LINE_CHART = 24;
    public static final int AFFLIATE_DASHBOARD_BAR_CHART = 25;

    public static final int MERCHANT_AFFILIATE_PROFILE = 33;

    public static final int PERFORMANCE_OVERTIME_MERCHANT  = 9;
    public static final int PERFORMANCE_OVERTIME_AFFILIATE  = 10;

    public static final int TRANSACTION_MERCHANT_REQUEST = 18;
    /**
     * GET_AFFILATE_BY_MERCHANT_PRODUCT and LINE_CHART_AFF_DASHBOARD are both 4, so a single switch
     * cannot list both as cases.
     */
    public static final int GET_AFFILATE_BY_MERCHANT_PRODUCT = 4;

    public static final int TRANSACTION_COUNTRY_REQUEST = 26;

    public static final int LINE_CHART_AFF_DASHBOARD = 4;

    /**
     * LOGIN and AFFILIATE_LOGIN are both 0. MERCHANT_LOGIN and PIE_CHART are both 1, like
     * GET_CONTACT_LOGIN_DATA. LINE_CHART matches GET_CURRENCY_DATA at 2, and BAR_CHART matches
     * GET_PRODUCTS_BY_MERCHANT_DATA at 3.
     */
    public static final int LOGIN = 0;
    public static final int AFFILIATE_LOGIN = 0;
    public static final int MERCHANT_LOGIN = 1;
    public static final int PIE_CHART = 1;
    public static final int LINE_CHART = 2;
    public static final int BAR_CHART = 3;

}
