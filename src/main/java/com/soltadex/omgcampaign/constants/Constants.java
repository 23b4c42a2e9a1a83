/*
 * Collects int codes for filter and dialog kinds, per-region agency numbers, and many string keys
 * for stored preferences, values passed between screens, RSS item element names and chart data.
 * Most fields are final compile-time constants that are copied into the classes using them. A few,
 * such as the token and contact id keys and the two dashboard fragment numbers, are plain static
 * variables that any class can reassign. Only the string value counts when a key is looked up, so
 * two constants with equal values address the same entry.
 */
package com.soltadex.omgcampaign.constants;

public class Constants {

    /**
     * MERCHANT_FILTER and DIALOG_DATA_ACCOUNTS are both 3, so a switch over one int cannot give
     * them separate cases, and code that receives either must tell them apart some other way.
     */
    public static final int TRANSACTION_FILTER = 1;
    public static final int DASHBOARD_FILTER = 2;
    public static final int MERCHANT_FILTER = 3;
    public static final int DIALOG_DATA_ACCOUNTS = 3;


    /**
     * Numeric agency identifiers per region; the values are neither ordered nor contiguous, so
     * compare against these names rather than ranges.
     */
    public static final int AGENCY_ID_AU = 47;
    public static final int AGENCY_ID_BR = 142;
    public static final int AGENCY_ID_IN = 95;
    public static final int AGENCY_ID_UK = 1;
    public static final int AGENCY_ID_PL = 12;
    public static final int AGENCY_ID_SEA = 118;

    // Key
    public static final String KEY_EXTRA_FILTER = "filter";
    /**
     * Same strings as KEY_PERSISTENCE_DATE_PICKER_START_DATE and
     * KEY_PERSISTENCE_DATE_PICKER_END_DATE below, so the two pairs are interchangeable wherever
     * the same map or bundle is read.
     */
    public static final String KEY_START_DATE = "start_date";
    public static final String KEY_END_DATE = "end_date";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_END_TIME = "end_time";
    public static final String KEY_ELAPSED_TIME = "elapsed_time";
    public static final String KEY_NEXT_UPDATE_TIME = "next_snooze_update_time";
    public static final String KEY_TURN_OFF_SOUND = "turn_off_sound";
    public static final String KEY_TURN_OFF_VIBRATION = "turn_off_vibration";
    public static final String KEY_SNOOZE_START_TIME = "snooze_start_time";
    public static final String KEY_SNOOZE_END_TIME = "snooze_end_time";

    public static final String KEY_PERSISTENCE_PASSWORD = "password";
    public static final String KEY_PASSWORD_ENCRYPTION = "PASSWORD_ENCRYPTION_KEY_PLACEHOLDER";
    /**
     * These three keys are not final, so they are not inlined, and any class may point them at
     * another string at run time; readers then get whatever value is current.
     */
    public static String KEY_PERSISTENCE_REFRESH_TOKEN = "refresh_token";
    public static String KEY_PERSISTENCE_JWT_TOKEN = "jwt_token";
    public static String KEY_PERSISTENCE_CONTACT_ID = "contact_id";
    public static final String KEY_PERSISTENCE_EMAIL_ID = "email_id";
    public static final String KEY_PERSISTENCE_IS_FILTER_REMEMBERED = "remember_filters";
    public static final String KEY_PERSISTENCE_IS_LOGIN_DETAILS_REMEMBERED = "login_details";
    public static final String KEY_PERSISTENCE_MERCAHNT_EVENT = "mer_event";

    /**
     * The value is mer_filter_position, so a lookup must use this constant or that exact string
     * rather than one built from the constant's name.
     */
    public static final String KEY_PERSISTENCE_MERCAHNT_FILTER_PRODUCT = "mer_filter_position";

    public static final String KEY_PERSISTENCE_EVENT = "event";
    public static final String KEY_PERSISTENCE_POT_EVENT = "pot_event";

    public static final String KEY_PERSISTENCE_AFFLIATE_EVENT = "aff_event";
    /**
     * Stored strings keep their own spellings, such as afflaite_day_event, and only the value is
     * compared, so renaming a constant changes nothing while editing its value stops it matching
     * entries written under the old string.
     */
    public static final String KEY_PERSISTENCE_DAY_EVENT_AFFLIATE_DASHBOARD = "afflaite_day_event";
    public static final String KEY_PERSISTENCE_DAY_EVENT_MERCAHNT_DASHBOARD = "mer_day_event";
    /**
     * These two names differ only in spelling but hold different strings,
     * merchant_filter_affiliate and mer_filter_affiliate, so they name separate entries.
     */
    public static final String KEY_PERSISTENCE_MERCHANT_FILTER_AFFILIATE = "merchant_filter_affiliate";
    public static final String KEY_PERSISTENCE_MERCAHNT_FILTER_AFFILIATE = "mer_filter_affiliate";
    public static final String KEY_PERSISTENCE_MERCHANT_FILTER_PRODUCT = "merchant_filter_product";
    public static final String KEY_PERSISTENCE_MERCAHNT_FILTER_CURRENCY = "mer_filter_currency";
    public static final String KEY_PERSISTENCE_MERCAHNT_FILTER_CURENCY_ID = "mer_dashboard_filter_currency_id";
    public static final String KEY_PERSISTENCE_DAY_EVENT_PERFORMANCE = "performance_day_event";

    public static final String KEY_PERSISTENCE_AFFLIATE_FILTER_CURENCY_ID = "affliate_dashboard_filter_currency_id";
    public static final String KEY_PERSISTENCE_AFFLIATE_FILTER_CURRENCY = "afflaite_filter_currency";
    public static final String KEY_PERSISTENCE_AFFLIATE_FILTER_PRODUCT = "afflaite_filter_product";
    public static final String KEY_PERSISTENCE_AFFLIATE_FILTER_MERCHANT = "afflaite_filter_merchnat";

    /**
     * Four separate default-currency keys, one per screen area, each with its own string, so
     * setting one leaves the others unchanged.
     */
    public static final String KEY_PERSISTENCE_IS_DEFAULT_CURRENCY_SELECTED = "default_currency";
    public static final String KEY_PERSISTENCE_IS_DEFAULT_CURRENCY_SELECTED_AFF_FILTER = "aff_filter_default_currency";
    public static final String KEY_PERSISTENCE_IS_DEFAULT_CURRENCY_SELECTED_MER_FILTER = "mer_filter_default_currency";
    public static final String KEY_PERSISTENCE_IS_DEFAULT_CURRENCY_SELECTED_PERFORMANCE = "performance_default_currency";


    public static final String KEY_PERSISTENCE_CURRENCY = "currency";
    public static final String KEY_PERSISTENCE_POT_CURRENCY = "pot_currency";
    // Settings

    public static final String KEY_PERSISTENCE_ENABLE_NOTIFICATION = "enable_notification";

    // entry points for start date and end date
    public static final String KEY_PERSISTENCE_DATE_PICKER_START_DATE = "start_date";
    /**
     * Shares end_date with KEY_END_DATE, just as the start-date key above shares start_date with
     * KEY_START_DATE.
     */
    public static final String KEY_PERSISTENCE_DATE_PICKER_END_DATE = "end_date";

    public static final String KEY_PERSISTENCE_TRANSACTIONS_OVERVIEW_START_DATE = "transactions_overview_start_date";
    public static final String KEY_PERSISTENCE_TRANSACTIONS_OVERVIEW_END_DATE = "transactions_overview_end_date";

    public static final String KEY_PERSISTENCE_POT_DATE_PICKER_START_DATE = "pot_start_date";
    public static final String KEY_PERSISTENCE_POT_DATE_PICKER_END_DATE = "pot_end_date";

    //    Filters
    public static final String KEY_PERSISTENCE_IS_FILTER_CHANGED = "is_filter_changed";
    public static final String KEY_PERSISTENCE_FILTER_CURRENCY = "filter_currency";

    // Item field name
    public static final String KEY_ROOT_ITEM_RSS_FEED = "item";
    /**
     * Element names read inside each RSS item, whose root element name is given by
     * KEY_ROOT_ITEM_RSS_FEED.
     */
    public static final String KEY_ITEM_TITLE = "title";
    public static final String KEY_ITEM_LINK = "link";
    public static final String KEY_ITEM_GUID = "guid";
    public static final String KEY_ITEM_PUBDATE = "pubDate";
    public static final String KEY_ITEM_CATEGORY = "category";

    public static final String KEY_ITEM_DESCRIPTION = "description";
    /**
     * Prefixed names such as content:encoded and dc:creator include the namespace prefix, so they
     * match only where element names are read with their prefix, as happens when namespace
     * processing is off.
     */
    public static final String KEY_ITEM_CONTENT_ENCODED = "content:encoded";
    public static final String KEY_ITEM_COMMENTS = "comments";
    public static final String KEY_ITEM_WFW_COMMENTRSS = "wfw:commentRss";
    public static final String KEY_ITEM_DC_CREATER = "dc:creator";
    public static final String KEY_ITEM_SLASH_COMMENTS = "slash:comments";
    public static final String IS_ACTIVITY = "isActivity";

    public static final String KEY_PERSISTENCE_TRANSACTIONS_FILTER_SEARCH_EVENT = "transactions_overview_search_event" ;
    public static final String KEY_PERSISTENCE_TRANSACTIONS_FILTER_COUNTRY = "transactions_country" ;
    public static final String KEY_PERSISTENCE_TRANSACTIONS_FILTER_COUNTRY_ID = "transactions_country_id" ;
    public static final String KEY_PERSISTENCE_TRANSACTIONS_FILTER_STATUS = "transactions_filter_status" ;
    public static final String KEY_PERSISTENCE_TRANSACTIONS_FILTER_PRODUCT = "transactions_filter_product" ;
    public static final String KEY_PERSISTENCE_TRANSACTIONS_FILTER_MERCHANT = "transactions_filter_merchant" ;
    /**
     * Holds the same string as ApplicationConstants.API_KEY but is a separate field, so a change
     * to one is not reflected in the other.
     */
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String KEY_EXTRA_TRANSACTION_PRODUCT = "txn_product";

    public static final String KEY_EXTRA_TRANSACTION_MERCHANT = "txn_merchant";
    public static final String KEY_EXTRA_COUNTRY_CODE = "country_code";
    public static final String KEY_EXTRA_TRANSACTION_STATUS = "txn_status";
    public static final String KEY_EXTRA_CONTACT_DATA = "contact_data" ;
    public static final String KEY_CONTACTS_DATA = "contacts_data";
    public static final String KEY_EXTRA_CONTACT_LOGIN_DATA = "contact_login_data";
    /**
     * KEY_EXTRA_MERCHANT_DASHBOARD_MODEL_LIST and KEY_EXTRA_MERCAHNT_DASHBOARD_MODEL_LIST below
     * hold different strings, merchant_dashboard_model_list and mer_dashboard_model_list, so a
     * value put under one is not found under the other.
     */
    public static final String KEY_EXTRA_AFFLIATE_DASHBOARD_MODEL_LIST ="affliate_dashboard_model_list" ;
    public static final String KEY_EXTRA_MERCHANT_OVER_ALL_MODEL_LIST ="merchant_overall_performance_list" ;
    public static final String KEY_EXTRA_MERCHANT_DASHBOARD_MODEL_LIST ="merchant_dashboard_model_list" ;
    public static final String KEY_EXTRA_BLENDED_MODEL_LIST ="blended_model_list" ;
    public static final String KEY_EXTRA_MERCAHNT_DASHBOARD_MODEL_LIST ="mer_dashboard_model_list" ;
    public static final String KEY_EXTRA_TRANSACTION_SEARCH_EVENT = "txn_search_event";
    public static final String KEY_EXTRA_TRANSACTIONS_MODEL_LIST = "transactions_model_list" ;
    public static final String KEY_EXTRA_PAYMENT_MODEL_LIST = "affiliate_model_list";

    /**
     * The six affiliate filter keys use an aff_ prefix, and none of them equals any of the mer_
     * merchant filter keys further down, so the two sets of values stay apart.
     */
    public static final String KEY_EXTRA_AFFLIATE_FILTER_MERCHANT = "aff_filter_merchant";
    public static final String KEY_EXTRA_AFFLIATE_FILTER_PRODUCT = "aff_filter_product";
    public static final String KEY_EXTRA_AFFLIATE_FILTER_START_DATE = "aff_filter_start_date";
    public static final String KEY_EXTRA_AFFLIATE_FILTER_END_DATE = "aff_filter_end_date";
    public static final String KEY_EXTRA_AFFLIATE_FILTER_PICKER_CURRENCY = "aff_currency_picker";
    public static final String KEY_EXTRA_AFFLIATE_FILTER_PICKER_CURRENCY_NAME = "aff_currency_name_picker";

    public static final String KEY_EXTRA_PROFILE_MODEL_LIST = "profile_model_list";
    /**
     * Unlike every other key in this class, the chart key values carry a key_ prefix.
     */
    public static final String KEY_CHART_DATA = "key_chart_data";
    public static final String KEY_CHART_MERCHANT_BREAKDOWN = "key_merchant_breakdown";
    public static final String KEY_CHART_AFFILIATE_PROFILE = "key_affiliate_profile";

    public static final String KEY_ENABLE_SWITCH = "enable_switch";

    public static final String KEY_EXTRA_MERCAHNT_FILTER_AFFILIATE = "mer_filter_product" ;
    public static final String KEY_EXTRA_MERCAHNT_FILTER_PRODUCT = "mer_filter_merchant";
    public static final String KEY_EXTRA_MERCAHNT_FILTER_PICKER_CURRENCY = "mer_currency_picker" ;
    public static final String KEY_EXTRA_MERCAHNT_FILTER_PICKER_CURRENCY_NAME = "mer_currency_name_picker" ;

    public static final String KEY_EXTRA_MERCHANT_FILTER_END_DATE = "mer_filter_end_date";
    public static final String KEY_EXTRA_MERCHANT_FILTER_START_DATE = "mer_filter_start_date";

    public static final String KEY_PERSISTENCE_PRODUCT_SELECTED = "product_selected";
    public static final String KEY_TURN_SECOND_LIST_ITEM_SELECTED = "second_list_item_selected";
    public static final String KEY_PERSISTENCE_FINGER_PRINT_ENABLED = "enable_finger_print";
    public static final String KEY_PERSISTENCE_FINGER_PRINT_DIALOG_SHOWN = "show_finger_print_dialog";
    public static final String KEY_PERSISTENCE_PRODUCT_SELECTED_PERFORMANCE ="performance_product_selected";
    /**
     * These are not final, so they are not constant expressions and cannot be switch case labels;
     * any class can also reassign them, which changes the value every other reader sees.
     */
    public static int AFFILIATE_DASHBOARD_FRAGMENT = 0;
    public static int MERCAHNT_DASHBOARD_FRAGMENT = 1;

}
