// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The affiliate and merchant dashboards. Every figure is computed from the traffic and
 * transactions of the contact for the range asked, with amounts converted to CurrencyID; the previous period is
 * the range of the same length just before.
 */
final class DashboardEndpoints {

    private DashboardEndpoints() {
    }

    // Affiliate dashboard

    /** Reports/Affiliate/Timeline: per period bucket, the current and the matching previous figures. */
    static Reply affiliateTimeline(ApiRequest r) throws SQLException {
        return timelineReply(r, affiliateScope(r), "TotalCommissionEarned", false);
    }

    /** Reports/Affiliate/ProductBreakdown: one row per product, P1 = the range, P2 = the previous period. */
    static Reply affiliateProductBreakdown(ApiRequest r) throws SQLException {
        Scope scope = affiliateScope(r);
        DateRange range = r.dateRange("DateFrom", "DateTo");
        Map<String, Figures> p1 = figures(r, scope, "t.product_id", range);
        Map<String, Figures> p2 = figures(r, scope, "t.product_id", range.previous());
        Json.Arr rows = Json.arr();
        for (Row product : products(r, p1, p2)) {
            String id = product.str("product_id");
            Json.Obj row = Json.obj().put("ProductName", product.str("product_name"));
            p1.getOrDefault(id, new Figures()).put(row, "P1_", true);
            p2.getOrDefault(id, new Figures()).put(row, "P2_", true);
            rows.add(row);
        }
        return Reply.json(rows);
    }

    /** Reports/Affiliate/MerchantBreakdown: one row per merchant over the range. */
    static Reply affiliateMerchantBreakdown(ApiRequest r) throws SQLException {
        Scope scope = affiliateScope(r);
        Map<String, Figures> byMerchant = figures(r, scope, "t.merchant_id", r.dateRange("DateFrom", "DateTo"));
        Json.Arr rows = Json.arr();
        for (Map.Entry<String, Figures> merchant : byName(r, byMerchant, "contacts", "contact_id", "company_name").entrySet()) {
            rows.add(merchant.getValue().put(Json.obj().put("MerchantName", merchant.getKey()), "", true));
        }
        return Reply.json(rows);
    }

    /** Reports/Affiliate/DeviceBreakdown: one row per device type over the range. */
    static Reply affiliateDeviceBreakdown(ApiRequest r) throws SQLException {
        return deviceBreakdown(r, affiliateScope(r), true);
    }

    /** One row per device type over the range; the affiliate's rows have impressions too. */
    private static Reply deviceBreakdown(ApiRequest r, Scope scope, boolean impressions) throws SQLException {
        Json.Arr rows = Json.arr();
        for (Map.Entry<String, Figures> device : figures(r, scope, "t.device_type", r.dateRange("DateFrom", "DateTo")).entrySet()) {
            rows.add(device.getValue().put(Json.obj().put("DeviceType", device.getKey()), "", impressions));
        }
        return Reply.json(rows);
    }

    /**
     * Reports/Affiliate/PaymentBreakdown: commission earned this year (pending and validated), invoiced and
     * unpaid, pending, the last payment and the next scheduled one, in CurrencyID.
     */
    static Reply affiliatePaymentBreakdown(ApiRequest r) throws SQLException {
        int affiliate = r.ownContact("AID");
        BigDecimal rate = rate(r);
        String commission = "SELECT SUM(t.commission * ? / cu.rate) AS amount FROM transactions t"
                + " JOIN currencies cu ON cu.currency_id = t.currency_id WHERE t.affiliate_id = ? AND ";
        BigDecimal yearToDate = r.row(commission + "t.status IN ('Pending', 'Validated') AND CAST(t.transaction_time AS DATE) >= ?",
                rate, affiliate, LocalDate.now().withDayOfYear(1)).dec("amount");
        BigDecimal invoiced = r.row(commission + "t.status = 'Validated' AND t.invoiced AND NOT t.paid", rate, affiliate).dec("amount");
        BigDecimal pending = r.row(commission + "t.status = 'Pending'", rate, affiliate).dec("amount");
        String payment = "SELECT p.payment_date, SUM(p.amount * ? / cu.rate) AS amount, MAX(p.sbiid) AS sbiid FROM payments p"
                + " JOIN currencies cu ON cu.currency_id = p.currency_id WHERE p.affiliate_id = ? AND p.status = ?"
                + " GROUP BY p.payment_date ORDER BY p.payment_date ";
        Row last = r.row(payment + "DESC", rate, affiliate, "Paid");
        Row next = r.row(payment + "ASC", rate, affiliate, "Scheduled");
        LocalDate nextDate = next != null ? LocalDate.parse(next.str("payment_date"))
                : LocalDate.now().with(TemporalAdjusters.firstDayOfNextMonth());
        return Reply.json(Json.arr().add(Json.obj()
                .put("YearToDateRevenue", Json.money(yearToDate))
                .put("InvoicedRevenue", Json.money(invoiced))
                .put("PendingRevenue", Json.money(pending))
                .put("LastPaymentAmount", Json.money(last == null ? BigDecimal.ZERO : last.dec("amount")))
                .put("LastPaymentDate", last == null ? "" : msDate(LocalDate.parse(last.str("payment_date"))))
                .put("LastSBIID", last == null ? "" : last.str("sbiid"))
                .put("NextPaymentRevenue", Json.money(next == null ? BigDecimal.ZERO : next.dec("amount")))
                .put("NextPaymentDate", msDate(nextDate))));
    }

    /** Reports/Affiliate/MerchantsByAgency: the merchants of the agency that affiliate AID is live with. */
    static Reply merchantsByAgency(ApiRequest r) throws SQLException {
        int affiliate = r.ownContact("AID");
        Json.Arr rows = Json.arr();
        for (Row merchant : r.rows("SELECT DISTINCT c.contact_id, c.company_name FROM affiliate_programmes ap"
                + " JOIN products p ON p.product_id = ap.product_id JOIN contacts c ON c.contact_id = p.merchant_id"
                + " WHERE ap.affiliate_id = ? AND ap.status = 'Live' AND c.agency_id = ? ORDER BY c.company_name",
                affiliate, r.requiredInt("AgencyID"))) {
            rows.add(Json.obj().put("MerchantName", merchant.str("company_name")).put("MerchantID", merchant.str("contact_id")));
        }
        return Reply.json(rows);
    }

    /**
     * Reports/Affiliate/ProductsByMerchantAndCurrency: the products of merchant MID paying in CurrencyID that
     * an affiliate account of the user is live with. AID is not used.
     */
    static Reply productsByMerchantAndCurrency(ApiRequest r) throws SQLException {
        int user = r.auth();
        Json.Arr rows = Json.arr();
        for (Row product : r.rows("SELECT DISTINCT p.product_id, p.product_name FROM products p"
                + " JOIN affiliate_programmes ap ON ap.product_id = p.product_id AND ap.status = 'Live'"
                + " JOIN user_contacts uc ON uc.contact_id = ap.affiliate_id"
                + " WHERE p.merchant_id = ? AND p.currency_id = ? AND uc.user_id = ? ORDER BY p.product_name",
                r.requiredInt("MID"), r.requiredInt("CurrencyID"), user)) {
            rows.add(Json.obj().put("ProductId", product.str("product_id")).put("ProductName", product.str("product_name")));
        }
        return Reply.json(rows);
    }

    /** The affiliate's own figures: AID (which the user must own), with the MID and PID filters when given. */
    private static Scope affiliateScope(ApiRequest r) throws SQLException {
        return new Scope(rate(r))
                .where("affiliate_id", r.ownContact("AID"))
                .where("merchant_id", r.optionalInt("MID"))
                .where("product_id", r.optionalInt("PID"));
    }

    // Merchant dashboard

    /** Reports/Merchant/Timeline: as Reports/Affiliate/Timeline, with the cost to merchant instead of the commission. */
    static Reply merchantTimeline(ApiRequest r) throws SQLException {
        return timelineReply(r, merchantScope(r), "TotalCostToMerchant", true);
    }

    /** The timeline rows; amountKey names the commission (cc) or, with costToMerchant, the cost to merchant (ctm). */
    private static Reply timelineReply(ApiRequest r, Scope scope, String amountKey, boolean costToMerchant) throws SQLException {
        Json.Arr rows = Json.arr();
        for (Bucket bucket : timeline(r, scope)) {
            rows.add(Json.obj()
                    .put("Period", bucket.label)
                    .put("Clicks", Json.count(bucket.current.clicks))
                    .put("UniqueVisitors", Json.count(bucket.current.uniqueVisitors))
                    .put("TotalTransaction", Json.count(bucket.current.total))
                    .put("ValidatedTransaction", Json.count(bucket.current.validated))
                    .put(amountKey, Json.money(costToMerchant ? bucket.current.ctm : bucket.current.cc))
                    .put("PreviousClicks", Json.count(bucket.previous.clicks))
                    .put("PreviousUniqueVisitors", Json.count(bucket.previous.uniqueVisitors))
                    .put("PreviousTotalTransaction", Json.count(bucket.previous.total))
                    .put("PreviousValidatedTransaction", Json.count(bucket.previous.validated))
                    .put("Previous" + amountKey, Json.money(costToMerchant ? bucket.previous.ctm : bucket.previous.cc)));
        }
        return Reply.json(rows);
    }

    /**
     * Reports/Merchant/ProductBreakdown: one row per product with the range's figures, the previous period's,
     * their difference and change in percent, and the blended CPA (cost to merchant per validated sale).
     */
    static Reply merchantProductBreakdown(ApiRequest r) throws SQLException {
        Scope scope = merchantScope(r);
        DateRange range = r.dateRange("DateFrom", "DateTo");
        Map<String, Figures> current = figures(r, scope, "t.product_id", range);
        Map<String, Figures> previous = figures(r, scope, "t.product_id", range.previous());
        Json.Arr rows = Json.arr();
        for (Row product : products(r, current, previous)) {
            String id = product.str("product_id");
            Figures now = current.getOrDefault(id, new Figures());
            Figures before = previous.getOrDefault(id, new Figures());
            Json.Obj row = Json.obj().put("PID", id).put("ProductName", product.str("product_name"))
                    .put("BlendedCPA", Json.money(now.validated == 0 ? BigDecimal.ZERO
                            : now.ctm.divide(BigDecimal.valueOf(now.validated), 2, RoundingMode.HALF_UP)));
            now.put(row, "", false);
            before.put(row, "Previous_", false);
            rows.add(now.putChange(row, before));
        }
        return Reply.json(rows);
    }

    /** Reports/Merchant/AffiliateBreakdown: one row per affiliate, P1 = the range, P2 = the previous period. */
    static Reply merchantAffiliateBreakdown(ApiRequest r) throws SQLException {
        Scope scope = merchantScope(r);
        DateRange range = r.dateRange("DateFrom", "DateTo");
        Map<String, Figures> p1 = figures(r, scope, "t.affiliate_id", range);
        Map<String, Figures> p2 = figures(r, scope, "t.affiliate_id", range.previous());
        Json.Arr rows = Json.arr();
        for (Row affiliate : r.rows("SELECT contact_id, company_name FROM contacts ORDER BY company_name, contact_id")) {
            String id = affiliate.str("contact_id");
            if (p1.containsKey(id) || p2.containsKey(id)) {
                Figures now = p1.getOrDefault(id, new Figures());
                Figures before = p2.getOrDefault(id, new Figures());
                Json.Obj row = Json.obj().put("AID", id).put("AffiliateName", affiliate.str("company_name"));
                now.put(row, "P1_", false);
                before.put(row, "P2_", false);
                rows.add(now.putChange(row, before));
            }
        }
        return Reply.json(rows);
    }

    /** Reports/Merchant/DeviceBreakdown: one row per device type over the range. */
    static Reply merchantDeviceBreakdown(ApiRequest r) throws SQLException {
        return deviceBreakdown(r, merchantScope(r), false);
    }

    /** Reports/Merchant/ProfileBreakdown: one row per primary traffic source of the affiliates, over the range. */
    static Reply merchantProfileBreakdown(ApiRequest r) throws SQLException {
        Scope scope = merchantScope(r);
        Json.Arr rows = Json.arr();
        for (Map.Entry<String, Figures> source : figures(r, scope,
                "(SELECT c.primary_traffic_source FROM contacts c WHERE c.contact_id = t.affiliate_id)",
                r.dateRange("DateFrom", "DateTo")).entrySet()) {
            rows.add(source.getValue().put(Json.obj().put("PrimaryTrafficSource", source.getKey()), "", false));
        }
        return Reply.json(rows);
    }

    /** Reports/Merchant/AffiliatesByCampaign: the affiliates live on merchant MID's programme PID, or on any. */
    static Reply affiliatesByCampaign(ApiRequest r) throws SQLException {
        int merchant = r.ownContact("MID");
        Integer product = r.optionalInt("PID");
        Json.Arr rows = Json.arr();
        for (Row affiliate : r.rows("SELECT DISTINCT c.contact_id, c.company_name FROM affiliate_programmes ap"
                + " JOIN products p ON p.product_id = ap.product_id JOIN contacts c ON c.contact_id = ap.affiliate_id"
                + " WHERE p.merchant_id = ? AND ap.status = 'Live' AND p.product_id = COALESCE(?, p.product_id)"
                + " ORDER BY c.company_name", merchant, product)) {
            rows.add(Json.obj().put("AffiliateID", affiliate.str("contact_id")).put("AffiliateName", affiliate.str("company_name")));
        }
        return Reply.json(Json.obj().put("GetAffiliatesByCampaignResult", rows));
    }

    /** The merchant's own figures: MID (which the user must own), with the PID and AID filters when given. */
    private static Scope merchantScope(ApiRequest r) throws SQLException {
        return new Scope(rate(r))
                .where("merchant_id", r.ownContact("MID"))
                .where("product_id", r.optionalInt("PID"))
                .where("affiliate_id", r.optionalInt("AID"));
    }

    // Figures

    /** Which traffic and transactions count: column = value on both tables, and the currency to show amounts in. */
    private static final class Scope {

        final BigDecimal rate;
        final Map<String, Object> conditions = new LinkedHashMap<>();

        Scope(BigDecimal rate) {
            this.rate = rate;
        }

        /** Adds column = value; a null value (no filter) adds nothing. */
        Scope where(String column, Object value) {
            if (value != null) {
                conditions.put(column, value);
            }
            return this;
        }
    }

    /** The measures of some traffic and transactions; amounts in the scope's currency. */
    private static final class Figures {

        long impressions, clicks, uniqueVisitors, total, validated, pending, rejected;
        BigDecimal cc = BigDecimal.ZERO, pc = BigDecimal.ZERO, uvc = BigDecimal.ZERO, rc = BigDecimal.ZERO,
                ctm = BigDecimal.ZERO;

        void add(Figures other) {
            impressions += other.impressions;
            clicks += other.clicks;
            uniqueVisitors += other.uniqueVisitors;
            total += other.total;
            validated += other.validated;
            pending += other.pending;
            rejected += other.rejected;
            cc = cc.add(other.cc);
            pc = pc.add(other.pc);
            uvc = uvc.add(other.uvc);
            rc = rc.add(other.rc);
            ctm = ctm.add(other.ctm);
        }

        /** The measures by the app's names, in its key order; Impressions only when asked for. */
        Map<String, BigDecimal> measures(boolean withImpressions) {
            Map<String, BigDecimal> measures = new LinkedHashMap<>();
            measures.put("CC", cc);
            measures.put("CTM", ctm);
            measures.put("Clicks", BigDecimal.valueOf(clicks));
            if (withImpressions) {
                measures.put("Impressions", BigDecimal.valueOf(impressions));
            }
            measures.put("PC", pc);
            measures.put("PendingTransaction", BigDecimal.valueOf(pending));
            measures.put("RC", rc);
            measures.put("RejectedTransaction", BigDecimal.valueOf(rejected));
            measures.put("TotalTransaction", BigDecimal.valueOf(total));
            measures.put("UVC", uvc);
            measures.put("UniqueVisitors", BigDecimal.valueOf(uniqueVisitors));
            measures.put("ValidatedTransaction", BigDecimal.valueOf(validated));
            return measures;
        }

        /** Puts the measures into the row, each key with the prefix ("P1_", "Previous_", "" ...). */
        Json.Obj put(Json.Obj row, String prefix, boolean withImpressions) {
            for (Map.Entry<String, BigDecimal> measure : measures(withImpressions).entrySet()) {
                row.put(prefix + measure.getKey(), format(measure.getKey(), measure.getValue()));
            }
            return row;
        }

        /**
         * Puts Diff_ (these figures less the previous ones) and Percent_ (the difference in percent of the previous
         * figure, 0 when that is 0) of each measure but Impressions.
         */
        Json.Obj putChange(Json.Obj row, Figures previous) {
            Map<String, BigDecimal> before = previous.measures(false);
            for (Map.Entry<String, BigDecimal> measure : measures(false).entrySet()) {
                BigDecimal was = before.get(measure.getKey());
                BigDecimal diff = measure.getValue().subtract(was);
                row.put("Diff_" + measure.getKey(), format(measure.getKey(), diff));
                row.put("Percent_" + measure.getKey(), Json.money(was.signum() == 0 ? BigDecimal.ZERO
                        : diff.multiply(BigDecimal.valueOf(100)).divide(was, 2, RoundingMode.HALF_UP)));
            }
            return row;
        }

        private static final Set<String> AMOUNTS = Set.of("CC", "CTM", "PC", "RC", "UVC");

        private static String format(String measure, BigDecimal value) {
            return AMOUNTS.contains(measure) ? Json.money(value) : Json.count(value.longValueExact());
        }
    }

    /** The units of CurrencyID per 1 GBP; 400 for an unknown currency. */
    private static BigDecimal rate(ApiRequest r) throws SQLException {
        int currency = r.requiredInt("CurrencyID");
        Row row = r.row("SELECT rate FROM currencies WHERE currency_id = ?", currency);
        if (row == null) {
            throw new HttpError(400, "Unknown CurrencyID " + currency);
        }
        return row.dec("rate");
    }

    /**
     * The figures of the scope over the range, per key: an SQL expression over a traffic or transactions row t,
     * where {date} stands for the row's day. Keys are sorted; a key with no traffic and no transactions is absent.
     */
    private static Map<String, Figures> figures(ApiRequest r, Scope scope, String key, DateRange range) throws SQLException {
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        args.add(range.from());
        args.add(range.to());
        for (Map.Entry<String, Object> condition : scope.conditions.entrySet()) {
            where.append(" AND t.").append(condition.getKey()).append(" = ?");
            args.add(condition.getValue());
        }
        Map<String, Figures> figures = new TreeMap<>();
        for (Row row : r.rows("SELECT x.k, SUM(x.impressions) AS impressions, SUM(x.clicks) AS clicks,"
                + " SUM(x.unique_visitors) AS unique_visitors FROM (SELECT CAST(" + key.replace("{date}", "t.traffic_date")
                + " AS VARCHAR) AS k, t.* FROM traffic t WHERE t.traffic_date BETWEEN ? AND ?" + where + ") x GROUP BY x.k",
                args.toArray())) {
            Figures f = figures.computeIfAbsent(row.str("k"), k -> new Figures());
            f.impressions = row.lng("impressions");
            f.clicks = row.lng("clicks");
            f.uniqueVisitors = row.lng("unique_visitors");
        }
        List<Object> txnArgs = new ArrayList<>();
        txnArgs.add(scope.rate);
        txnArgs.add(scope.rate);
        txnArgs.addAll(args);
        for (Row row : r.rows("SELECT x.k, COUNT(*) AS total,"
                + " SUM(CASE WHEN x.status = 'Validated' THEN 1 ELSE 0 END) AS validated,"
                + " SUM(CASE WHEN x.status = 'Pending' THEN 1 ELSE 0 END) AS pending,"
                + " SUM(CASE WHEN x.status = 'Rejected' THEN 1 ELSE 0 END) AS rejected,"
                + " SUM(x.c) AS cc, SUM(CASE WHEN x.status = 'Pending' THEN x.c END) AS pc,"
                + " SUM(CASE WHEN x.status = 'Validated' THEN x.c END) AS uvc,"
                + " SUM(CASE WHEN x.status = 'Rejected' THEN x.c END) AS rc, SUM(x.m) AS ctm"
                + " FROM (SELECT CAST(" + key.replace("{date}", "CAST(t.transaction_time AS DATE)") + " AS VARCHAR) AS k,"
                + " t.status, t.commission * ? / cu.rate AS c, t.cost_to_merchant * ? / cu.rate AS m FROM transactions t"
                + " JOIN currencies cu ON cu.currency_id = t.currency_id"
                + " WHERE CAST(t.transaction_time AS DATE) BETWEEN ? AND ?" + where + ") x GROUP BY x.k",
                txnArgs.toArray())) {
            Figures f = figures.computeIfAbsent(row.str("k"), k -> new Figures());
            f.total = row.lng("total");
            f.validated = row.lng("validated");
            f.pending = row.lng("pending");
            f.rejected = row.lng("rejected");
            f.cc = row.dec("cc");
            f.pc = row.dec("pc");
            f.uvc = row.dec("uvc");
            f.rc = row.dec("rc");
            f.ctm = row.dec("ctm");
        }
        return figures;
    }

    /** The figures per id, re-keyed by the name in table.column, sorted by name; rows of one name are summed. */
    private static Map<String, Figures> byName(ApiRequest r, Map<String, Figures> byId, String table, String idColumn,
            String nameColumn) throws SQLException {
        Map<String, Figures> named = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, Figures> entry : byId.entrySet()) {
            Row row = r.row("SELECT " + nameColumn + " AS name FROM " + table + " WHERE " + idColumn + " = ?",
                    Integer.valueOf(entry.getKey()));
            named.computeIfAbsent(row.str("name"), k -> new Figures()).add(entry.getValue());
        }
        return named;
    }

    /** The products (id, name) that have figures in either map, sorted by name. */
    @SafeVarargs
    private static List<Row> products(ApiRequest r, Map<String, Figures>... figures) throws SQLException {
        List<Row> products = new ArrayList<>();
        for (Row product : r.rows("SELECT product_id, product_name FROM products ORDER BY product_name, product_id")) {
            for (Map<String, Figures> map : figures) {
                if (map.containsKey(product.str("product_id"))) {
                    products.add(product);
                    break;
                }
            }
        }
        return products;
    }

    // Timelines

    /** One period of a timeline: its label, the figures of its days and of the same days one period before. */
    private record Bucket(String label, Figures current, Figures previous) {
    }

    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("dd MMM", Locale.US);
    private static final DateTimeFormatter MONTH_LABEL = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US);

    /**
     * The range DateFrom..DateTo split by GroupBy (Day, Week from Monday, Month or Year, cut to the range); each
     * bucket's previous figures are those of its days moved back by the length of the range.
     */
    private static List<Bucket> timeline(ApiRequest r, Scope scope) throws SQLException {
        DateRange range = r.dateRange("DateFrom", "DateTo");
        String groupBy = r.required("GroupBy");
        Map<String, Figures> days = figures(r, scope, "{date}", new DateRange(range.previous().from(), range.to()));
        List<Bucket> buckets = new ArrayList<>();
        LocalDate start = range.from();
        while (!start.isAfter(range.to())) {
            LocalDate end;
            String label;
            switch (groupBy.toLowerCase(Locale.ROOT)) {
                case "day" -> {
                    end = start;
                    label = start.format(DAY_LABEL);
                }
                case "week" -> {
                    end = start.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
                    label = start.format(DAY_LABEL);
                }
                case "month" -> {
                    end = start.with(TemporalAdjusters.lastDayOfMonth());
                    label = start.format(MONTH_LABEL);
                }
                case "year" -> {
                    end = start.with(TemporalAdjusters.lastDayOfYear());
                    label = Integer.toString(start.getYear());
                }
                default -> throw new HttpError(400, "Unknown GroupBy " + groupBy);
            }
            if (end.isAfter(range.to())) {
                end = range.to();
            }
            Figures current = new Figures();
            Figures previous = new Figures();
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                current.add(days.getOrDefault(day.toString(), new Figures()));
                previous.add(days.getOrDefault(day.minusDays(range.days()).toString(), new Figures()));
            }
            buckets.add(new Bucket(label, current, previous));
            start = end.plusDays(1);
        }
        return buckets;
    }

    /** The app's .NET date of a day at midnight UTC. */
    private static String msDate(LocalDate day) {
        return Json.msDate(day.atStartOfDay(ZoneOffset.UTC).toInstant());
    }
}
