// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The performance by merchant (affiliate login, type 5) and by affiliate (merchant login, type 6)
 * report, and the merchant's programmes for its product filter (type 3, also type 28).
 */
final class PerformanceEndpoints {

    /**
     * Traffic and transactions per affiliate and product over [DateFrom, DateTo]; amounts are in the product's
     * currency. The filters are added by {@link #figures}.
     */
    private static final String FACTS = "SELECT f.affiliate_id, f.product_id, a.company_name AS affiliate_name,"
            + " m.company_name AS merchant_name, p.product_name, p.product_type_id, c.rate,"
            + " SUM(f.impressions) AS impressions, SUM(f.clicks) AS clicks, SUM(f.unique_visitors) AS unique_visitors,"
            + " SUM(f.transactions) AS transactions, SUM(f.validated) AS validated, SUM(f.pending) AS pending,"
            + " SUM(f.rejected) AS rejected, SUM(f.validated_commission) AS validated_commission,"
            + " SUM(f.pending_commission) AS pending_commission, SUM(f.rejected_commission) AS rejected_commission,"
            + " SUM(f.cost) AS cost"
            + " FROM ("
            + "  SELECT affiliate_id, product_id, impressions, clicks, unique_visitors, 0 AS transactions,"
            + "   0 AS validated, 0 AS pending, 0 AS rejected, CAST(0 AS DECIMAL(12, 2)) AS validated_commission,"
            + "   CAST(0 AS DECIMAL(12, 2)) AS pending_commission, CAST(0 AS DECIMAL(12, 2)) AS rejected_commission,"
            + "   CAST(0 AS DECIMAL(12, 2)) AS cost"
            + "  FROM traffic WHERE traffic_date BETWEEN ? AND ?"
            + "  UNION ALL"
            + "  SELECT affiliate_id, product_id, 0, 0, 0, 1,"
            + "   CASE WHEN status = 'Validated' THEN 1 ELSE 0 END, CASE WHEN status = 'Pending' THEN 1 ELSE 0 END,"
            + "   CASE WHEN status = 'Rejected' THEN 1 ELSE 0 END,"
            + "   CASE WHEN status = 'Validated' THEN commission ELSE 0 END,"
            + "   CASE WHEN status = 'Pending' THEN commission ELSE 0 END,"
            + "   CASE WHEN status = 'Rejected' THEN commission ELSE 0 END, cost_to_merchant"
            + "  FROM transactions WHERE CAST(transaction_time AS DATE) BETWEEN ? AND ?"
            + " ) f"
            + " JOIN products p ON p.product_id = f.product_id"
            + " JOIN contacts a ON a.contact_id = f.affiliate_id"
            + " JOIN contacts m ON m.contact_id = p.merchant_id"
            + " JOIN currencies c ON c.currency_id = p.currency_id"
            + " WHERE 1 = 1";

    private static final String GROUP_BY = " GROUP BY f.affiliate_id, f.product_id, a.company_name, m.company_name,"
            + " p.product_name, p.product_type_id, c.rate"
            + " ORDER BY m.company_name, a.company_name, p.product_name";

    private PerformanceEndpoints() {
    }

    /** GetProductsByMerchantData: the programmes of merchant ContactId. */
    static Reply productsByMerchantData(ApiRequest r) throws SQLException {
        int merchant = r.ownContact("ContactId");
        Json.Arr products = Json.arr();
        for (Row row : r.rows("SELECT product_id, product_name FROM products WHERE merchant_id = ? ORDER BY product_id",
                merchant)) {
            products.add(Json.obj().put("Name", row.str("product_name")).put("ProductId", row.str("product_id")));
        }
        return Reply.json(Json.obj().put("GetProductsByMerchantDataResult", products));
    }

    /**
     * GetMerchantPerformanceAffiliate: affiliate AID's figures per merchant, and per programme with
     * GroupByProduct=true; MID and ProductID filter when given.
     */
    static Reply merchantPerformanceAffiliate(ApiRequest r) throws SQLException {
        int affiliate = r.ownContact("AID");
        Json.Arr rows = figures(r, affiliate, r.optionalInt("MID"), "Merchant Name", true);
        return Reply.json(Json.obj().put("GetMerchantPerformanceAffiliateResult", rows));
    }

    /**
     * GetAffiliatePerformanceMerchant: merchant MID's figures per affiliate, and per programme with
     * GroupByProduct=true (the rows then repeat the affiliate; there is no product column); ProductID filters.
     */
    static Reply affiliatePerformanceMerchant(ApiRequest r) throws SQLException {
        int merchant = r.ownContact("MID");
        Json.Arr rows = figures(r, null, merchant, "Affiliate Name", false);
        return Reply.json(Json.obj().put("GetAffiliatePerformanceMerchantResult", rows));
    }

    /** The report rows, named by {@code nameKey}, with the amounts in CurrencyID. */
    private static Json.Arr figures(ApiRequest r, Integer affiliate, Integer merchant, String nameKey,
            boolean withProductName) throws SQLException {
        DateRange range = r.dateRange("DateFrom", "DateTo");
        int currency = r.requiredInt("CurrencyID");
        Row target = r.row("SELECT rate FROM currencies WHERE currency_id = ?", currency);
        if (target == null) {
            throw new HttpError(400, "Unknown currency " + currency);
        }
        boolean byProduct = "true".equalsIgnoreCase(r.optional("GroupByProduct"));
        Integer product = r.optionalInt("ProductID");

        StringBuilder sql = new StringBuilder(FACTS);
        List<Object> args = new ArrayList<>(List.of(range.from(), range.to(), range.from(), range.to()));
        if (affiliate != null) {
            sql.append(" AND f.affiliate_id = ?");
            args.add(affiliate);
        }
        if (merchant != null) {
            sql.append(" AND p.merchant_id = ?");
            args.add(merchant);
        }
        if (product != null) {
            sql.append(" AND p.product_id = ?");
            args.add(product);
        }
        sql.append(GROUP_BY);

        Map<String, Figures> groups = new LinkedHashMap<>();
        for (Row row : r.rows(sql.toString(), args.toArray())) {
            String name = row.str(withProductName ? "merchant_name" : "affiliate_name");
            String productName = byProduct ? row.str("product_name") : "";
            groups.computeIfAbsent(name + "\n" + productName, key -> new Figures(name, productName))
                    .add(row, target.dec("rate"));
        }
        Json.Arr rows = Json.arr();
        for (Figures figures : groups.values()) {
            rows.add(figures.toJson(nameKey, withProductName));
        }
        return rows;
    }

    /** The measures of one report row; amounts already converted to the requested currency. */
    private static final class Figures {

        private final String name;
        private final String productName;
        private long impressions, clicks, uniqueVisitors, transactions, validated, pending, rejected;
        private BigDecimal earned = BigDecimal.ZERO, pendingCommission = BigDecimal.ZERO,
                rejectedCommission = BigDecimal.ZERO, appsCost = BigDecimal.ZERO;

        Figures(String name, String productName) {
            this.name = name;
            this.productName = productName;
        }

        void add(Row row, BigDecimal targetRate) {
            BigDecimal sourceRate = row.dec("rate");
            impressions += row.lng("impressions");
            clicks += row.lng("clicks");
            uniqueVisitors += row.lng("unique_visitors");
            transactions += row.lng("transactions");
            validated += row.lng("validated");
            pending += row.lng("pending");
            rejected += row.lng("rejected");
            earned = earned.add(convert(row.dec("validated_commission"), sourceRate, targetRate));
            pendingCommission = pendingCommission.add(convert(row.dec("pending_commission"), sourceRate, targetRate));
            rejectedCommission = rejectedCommission.add(convert(row.dec("rejected_commission"), sourceRate, targetRate));
            if (row.lng("product_type_id") == 2) {
                appsCost = appsCost.add(convert(row.dec("cost"), sourceRate, targetRate));
            }
        }

        Json.Obj toJson(String nameKey, boolean withProductName) {
            Json.Obj row = Json.obj()
                    .put("Apps Cost To Merchant", Json.money(appsCost))
                    .put("CR", ratio(BigDecimal.valueOf(transactions * 100), clicks))
                    .put("CTR", ratio(BigDecimal.valueOf(clicks * 100), impressions))
                    .put("Clicks", Json.count(clicks))
                    .put("ECPM", ratio(earned.multiply(BigDecimal.valueOf(1000)), impressions))
                    .put("EPC", ratio(earned, clicks))
                    .put("Impressions", Json.count(impressions))
                    .put(nameKey, name)
                    .put("Pending Transactions", Json.count(pending));
            if (withProductName) {
                row.put("Product Name", productName);
            }
            return row.put("Rejected Transactions", Json.count(rejected))
                    .put("Standard Commission Pending", Json.money(pendingCommission))
                    .put("Standard Commission Rejected", Json.money(rejectedCommission))
                    .put("Total Commission Earned", Json.money(earned))
                    .put("Total Commission Pending", Json.money(pendingCommission))
                    .put("Total Transactions", Json.count(transactions))
                    .put("Unique Visitors", Json.count(uniqueVisitors))
                    .put("Validated Transactions", Json.count(validated));
        }

        private static BigDecimal convert(BigDecimal amount, BigDecimal sourceRate, BigDecimal targetRate) {
            return amount.multiply(targetRate).divide(sourceRate, 10, RoundingMode.HALF_UP);
        }

        /** value / divisor with two decimals; "0.00" when the divisor is 0. */
        private static String ratio(BigDecimal value, long divisor) {
            return Json.money(divisor == 0 ? BigDecimal.ZERO
                    : value.divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP));
        }
    }
}
