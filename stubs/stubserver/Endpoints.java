// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The registered endpoints, one line each. Handlers live in one class per area (LoginEndpoints, ...).
 * {@link #API}: NetworkAPI method name (case-insensitive; may contain slashes, e.g. "Reports/Affiliate/Timeline").
 * {@link #PATHS}: any other path on any host; a key ending in "/" matches every path below it, other keys match
 * exactly, and the longest match wins. Such a handler checks {@link ApiRequest#host()} itself.
 */
final class Endpoints {

    static final Map<String, Handler> API = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    static final Map<String, Handler> PATHS = new LinkedHashMap<>();

    static {
        // Login and account selection
        API.put("GetContactsData", LoginEndpoints::getContactsData);
        API.put("GetContactLoginData", LoginEndpoints::getContactLoginData);
        API.put("GetCurrencyData", LoginEndpoints::getCurrencyData);
        // News feeds and their item images
        PATHS.put("/feed", NewsEndpoints::feed);
        PATHS.put("/feed/", NewsEndpoints::feed);
        PATHS.put("/", NewsEndpoints::image);
        // Transactions
        API.put("Reports/Affiliate/TransactionsOverview", TransactionEndpoints::transactionsOverview);
        // Performance by merchant / by affiliate (GetProductsByMerchantData: also the merchant dashboard filter's)
        API.put("GetProductsByMerchantData", PerformanceEndpoints::productsByMerchantData);
        API.put("GetMerchantPerformanceAffiliate", PerformanceEndpoints::merchantPerformanceAffiliate);
        API.put("GetAffiliatePerformanceMerchant", PerformanceEndpoints::affiliatePerformanceMerchant);
        // Programmes
        API.put("GetSectors", ProgrammeEndpoints::getSectors);
        API.put("GetProgrammes", ProgrammeEndpoints::getProgrammes);
        API.put("GetAffiliateWebsites", ProgrammeEndpoints::getAffiliateWebsites);
        API.put("AffiliateJoinProgramme", ProgrammeEndpoints::affiliateJoinProgramme);

        // Token (the notification socket is NotificationSocket)
        PATHS.put("/connect/token", TokenEndpoints::token);

        // Affiliate dashboard
        API.put("Reports/Affiliate/Timeline", DashboardEndpoints::affiliateTimeline);
        API.put("Reports/Affiliate/ProductBreakdown", DashboardEndpoints::affiliateProductBreakdown);
        API.put("Reports/Affiliate/MerchantBreakdown", DashboardEndpoints::affiliateMerchantBreakdown);
        API.put("Reports/Affiliate/DeviceBreakdown", DashboardEndpoints::affiliateDeviceBreakdown);
        API.put("Reports/Affiliate/PaymentBreakdown", DashboardEndpoints::affiliatePaymentBreakdown);
        API.put("Reports/Affiliate/MerchantsByAgency", DashboardEndpoints::merchantsByAgency);
        API.put("Reports/Affiliate/ProductsByMerchantAndCurrency", DashboardEndpoints::productsByMerchantAndCurrency);

        // Merchant dashboard
        API.put("Reports/Merchant/Timeline", DashboardEndpoints::merchantTimeline);
        API.put("Reports/Merchant/ProductBreakdown", DashboardEndpoints::merchantProductBreakdown);
        API.put("Reports/Merchant/AffiliateBreakdown", DashboardEndpoints::merchantAffiliateBreakdown);
        API.put("Reports/Merchant/DeviceBreakdown", DashboardEndpoints::merchantDeviceBreakdown);
        API.put("Reports/Merchant/ProfileBreakdown", DashboardEndpoints::merchantProfileBreakdown);
        API.put("Reports/Merchant/AffiliatesByCampaign", DashboardEndpoints::affiliatesByCampaign);
    }

    private Endpoints() {
    }
}
