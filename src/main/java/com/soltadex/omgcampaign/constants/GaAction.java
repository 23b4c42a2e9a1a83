/*
 * Defines string names for user actions and navigation drawer choices, all as compile-time
 * constants. Each value is distinct, so a recorded name maps back to exactly one constant. Every
 * value is lower snake case and starts with either action_ or navigation_drawer_.
 */
package com.soltadex.omgcampaign.constants;

public class GaAction {
    /**
     * LOGIN and ACCOUNT_SELECTION are the only constant names here without the ACTION_ or
     * NAVIGATION_DRAWER_ prefix, but their values still start with action_.
     */
    public static final String LOGIN = "action_user_login";
    public static final String ACCOUNT_SELECTION = "action_select_account";
    public static final String ACTION_DATE_CLICKED = "action_date_clicked";
    /**
     * The pot variants are separate names from the plain date and currency actions, so the two
     * kinds of click stay distinguishable.
     */
    public static final String ACTION_POT_DATE_CLICKED = "action_pot_date_clicked";
    public static final String ACTION_CURRENCY_CLICKED = "action_currency_clicked";
    public static final String ACTION_POT_CURRENCY_CLICKED = "action_pot_currency_clicked";
    public static final String ACTION_POT_METRICS_CLICKED = "action_pot_metric_clicked";
    public static final String ACTION_MERCHANT_POT_PROGRAM_CLICKED = "action_merchant_pot_programs_clicked";
    public static final String ACTION_AFFILIATE_POT_GROUPBY_CLICKED = "action_affiliate_pot_groupby_clicked";
    public static final String ACTION_FACEBOOK_CLICKED = "action_facebook_clicked";
    public static final String ACTION_TWITTER_CLICKED = "action_twitter_clicked";
    public static final String ACTION_KB_CLICKED = "action_kb_clicked";
    public static final String ACTION_LOGOUT = "action_logout";
    public static final String ACTION_FEED_CATEGORY_CLICKED = "action_feed_category_clicked";
    public static final String ACTION_FEED_ROW_CLICKED = "action_feed_row_clicked";
    public static final String ACTION_PROGRAM_STATUS_CLICKED = "action_program_status_clicked";
    public static final String ACTION_PROGRAM_SECTOR_CLICKED = "action_program_sector_clicked";
    public static final String ACTION_PROGRAM_MEASURE_CLICKED = "action_program_measure_clicked";
    /**
     * Both settings names share action_settings_, so they group together when names are sorted or
     * filtered by prefix.
     */
    public static final String ACTION_SETTINGS_REMEMBER_CREDENTIALS = "action_settings_remember_credentials";
    public static final String ACTION_SETTINGS_REMEMBER_FILTER = "action_settings_remember_filter";
    public static final String ACTION_SEARCH_PROGRAM = "action_search_program";
    public static final String ACTION_PROGRAM_ROW_CLICKED = "action_program_row_clicked";

    /**
     * The affiliate and merchant performance names differ only in by_affiliate versus by_merchant,
     * so any code that builds or parses them must keep that segment exact.
     */
    public static final String ACTION_PERFORMANCE_BY_AFFILIATE_PROGRAMS_CLICKED = "action_performance_by_affiliate_programs_clicked";
    public static final String ACTION_PERFORMANCE_BY_AFFILIATE_MEASURES_CLICKED = "action_performance_by_affiliate_measures_clicked";
    public static final String ACTION_PERFORMANCE_BY_MERCHANT_MEASURES_CLICKED = "action_performance_by_merchant_measures_clicked";


    /**
     * Drawer names share navigation_drawer_ and never begin with action_, so the two groups can be
     * told apart by prefix alone.
     */
    public static final String NAVIGATION_DRAWER_CHANGE_ACCOUNT = "navigation_drawer_change_account";
    public static final String NAVIGATION_DRAWER_SOCIAL_SHARE = "navigation_drawer_social_share";
    public static final String NAVIGATION_DRAWER_TRANSACTIONS = "navigation_drawer_transactions";
    public static final String NAVIGATION_DRAWER_NEWSAND_UPDATES = "navigation_drawer_news_and_updates";
    public static final String NAVIGATION_DRAWER_PROGRAMS = "navigation_drawer_programs";
    public static final String NAVIGATION_DRAWER_POT = "navigation_drawer_pot";
    public static final String NAVIGATION_DRAWER_KNOWLEDGEBASE = "navigation_drawer_knowledgebase";
    public static final String NAVIGATION_DRAWER_PERFORMANCE_BY_AFFILIATE = "navigation_drawer_performance_by_affiliate";
    public static final String NAVIGATION_DRAWER_PERFORMANCE_BY_MERCHANT = "navigation_drawer_performance_by_merchant";

}
