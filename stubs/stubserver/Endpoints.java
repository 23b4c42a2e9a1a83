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
        // 4.A Login and account selection
        API.put("GetContactsData", LoginEndpoints::getContactsData);
        API.put("GetContactLoginData", LoginEndpoints::getContactLoginData);
        API.put("GetCurrencyData", LoginEndpoints::getCurrencyData);
        // 4.G News feeds and their item images
        PATHS.put("/feed", NewsEndpoints::feed);
        PATHS.put("/feed/", NewsEndpoints::feed);
        PATHS.put("/", NewsEndpoints::image);
        // 4.D Transactions
        API.put("Reports/Affiliate/TransactionsOverview", TransactionEndpoints::transactionsOverview);
        // 4.B Performance by merchant / by affiliate (GetProductsByMerchantData: also F7)
        API.put("GetProductsByMerchantData", PerformanceEndpoints::productsByMerchantData);
        API.put("GetMerchantPerformanceAffiliate", PerformanceEndpoints::merchantPerformanceAffiliate);
        API.put("GetAffiliatePerformanceMerchant", PerformanceEndpoints::affiliatePerformanceMerchant);
        // 4.C Programmes
        API.put("GetSectors", ProgrammeEndpoints::getSectors);
        API.put("GetProgrammes", ProgrammeEndpoints::getProgrammes);
        API.put("GetAffiliateWebsites", ProgrammeEndpoints::getAffiliateWebsites);
        API.put("AffiliateJoinProgramme", ProgrammeEndpoints::affiliateJoinProgramme);

        // 4.H Token (4.I, the notification socket, is NotificationSocket)
        PATHS.put("/connect/token", TokenEndpoints::token);

        // 4.E Affiliate dashboard
        API.put("Reports/Affiliate/Timeline", DashboardEndpoints::affiliateTimeline);
        API.put("Reports/Affiliate/ProductBreakdown", DashboardEndpoints::affiliateProductBreakdown);
        API.put("Reports/Affiliate/MerchantBreakdown", DashboardEndpoints::affiliateMerchantBreakdown);
        API.put("Reports/Affiliate/DeviceBreakdown", DashboardEndpoints::affiliateDeviceBreakdown);
        API.put("Reports/Affiliate/PaymentBreakdown", DashboardEndpoints::affiliatePaymentBreakdown);
        API.put("Reports/Affiliate/MerchantsByAgency", DashboardEndpoints::merchantsByAgency);
        API.put("Reports/Affiliate/ProductsByMerchantAndCurrency", DashboardEndpoints::productsByMerchantAndCurrency);

        // 4.F Merchant dashboard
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
