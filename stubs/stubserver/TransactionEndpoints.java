// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Transactions (type 16). */
final class TransactionEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private TransactionEndpoints() {
    }

    /**
     * Reports/Affiliate/TransactionsOverview: the transactions of affiliate AID in agency AgencyID with a
     * transaction date in [StartDate, EndDate], newest first, as a bare array. MID, PID, CountryCode and Status
     * (a status name; -1 or empty for all) filter when given; NumberOfRecords (empty for all) keeps the first rows.
     */
    static Reply transactionsOverview(ApiRequest request) throws SQLException {
        int affiliateId = request.ownContact("AID");
        DateRange range = request.dateRange("StartDate", "EndDate");
        Integer limit = request.optionalInt("NumberOfRecords");
        String status = request.optional("Status");
        if ("-1".equals(status)) {
            status = null;
        }

        StringBuilder sql = new StringBuilder(
                "SELECT t.*, m.company_name AS merchant, p.product_name, cu.currency_code FROM transactions t"
                        + " JOIN contacts a ON a.contact_id = t.affiliate_id"
                        + " JOIN contacts m ON m.contact_id = t.merchant_id"
                        + " JOIN products p ON p.product_id = t.product_id"
                        + " JOIN currencies cu ON cu.currency_id = t.currency_id"
                        + " JOIN countries co ON co.country_id = t.country_id"
                        + " WHERE t.affiliate_id = ? AND CAST(t.transaction_time AS DATE) BETWEEN ? AND ?");
        List<Object> args = new ArrayList<>(List.of(affiliateId, range.from(), range.to()));
        filter(sql, args, " AND a.agency_id = ?", request.optionalInt("AgencyID"));
        filter(sql, args, " AND t.merchant_id = ?", request.optionalInt("MID"));
        filter(sql, args, " AND t.product_id = ?", request.optionalInt("PID"));
        filter(sql, args, " AND LOWER(co.country_code) = LOWER(?)", request.optional("CountryCode"));
        filter(sql, args, " AND LOWER(t.status) = LOWER(?)", status);
        sql.append(" ORDER BY t.transaction_time DESC, t.transaction_id DESC");
        if (limit != null) {
            sql.append(" LIMIT ?");
            args.add(Math.max(limit, 0));
        }

        Json.Arr transactions = Json.arr();
        for (Row row : request.rows(sql.toString(), args.toArray())) {
            transactions.add(Json.obj()
                    .put("ClickTime", time(row, "click_time"))
                    .put("Completed", time(row, "completed_time"))
                    .put("Currency", row.str("currency_code"))
                    .put("Ex1", row.str("ex1"))
                    .put("Ex2", row.str("ex2"))
                    .put("Ex3", row.str("ex3"))
                    .put("Ex4", row.str("ex4"))
                    .put("Ex5", row.str("ex5"))
                    .put("LastUpdated", time(row, "last_updated"))
                    .put("MID", row.str("merchant_id"))
                    .put("Merchant", row.str("merchant"))
                    .put("MerchantRef", row.str("merchant_ref"))
                    .put("NVR", Json.money(row.dec("nvr")))
                    .put("PID", row.str("product_id"))
                    .put("Paid", row.str("paid"))
                    .put("Product", row.str("product_name"))
                    .put("Referrer", row.str("referrer"))
                    .put("SR", Json.money(row.dec("sr")))
                    .put("Status", row.str("status"))
                    .put("TransactionID", row.str("transaction_id"))
                    .put("TransactionTime", time(row, "transaction_time"))
                    .put("TransactionValue", Json.money(row.dec("transaction_value")))
                    .put("UID", row.str("uid"))
                    .put("UID2", row.str("uid2"))
                    .put("UID3", row.str("uid3"))
                    .put("UID4", row.str("uid4"))
                    .put("UID5", row.str("uid5"))
                    .put("UKey", row.str("ukey"))
                    .put("VR", Json.money(row.dec("vr")))
                    .put("VoucherCode", row.str("voucher_code")));
        }
        return Reply.json(transactions);
    }

    private static void filter(StringBuilder sql, List<Object> args, String condition, Object value) {
        if (value != null) {
            sql.append(condition);
            args.add(value);
        }
    }

    /** A timestamp column as "yyyy-MM-dd HH:mm:ss"; null stays null. */
    private static String time(Row row, String column) {
        Timestamp value = (Timestamp) row.get(column);
        return value == null ? null : value.toLocalDateTime().format(TIME);
    }
}
