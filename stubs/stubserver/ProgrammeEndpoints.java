// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** Programmes (types 11, 12, 13 and 15). */
final class ProgrammeEndpoints {

    private ProgrammeEndpoints() {
    }

    /** GetSectors: the sector tree in language Lang, each row with its parent's id and name (null at the top). */
    static Reply getSectors(ApiRequest request) throws SQLException {
        request.auth();
        List<Object> args = new ArrayList<>(List.of(request.required("Lang")));
        String sql = "SELECT s.sector_id, s.parent_id, s.sector_name, p.sector_name AS parent_name FROM sectors s"
                + " LEFT JOIN sectors p ON p.sector_id = s.parent_id AND p.lang = s.lang"
                + " WHERE s.lang = ? ORDER BY COALESCE(s.parent_id, s.sector_id), s.parent_id NULLS FIRST, s.sector_name";
        Json.Arr sectors = Json.arr();
        for (Row row : request.rows(limit(request, sql, args), args.toArray())) {
            sectors.add(Json.obj()
                    .put("ContactSectorID", row.str("sector_id"))
                    .put("Parent", row.str("parent_name"))
                    .put("SectorName", row.str("sector_name"))
                    .put("SectorParentID", row.str("parent_id")));
        }
        return Reply.json(Json.obj().put("GetContactSectorsByLangResult", sectors));
    }

    /**
     * GetProgrammes: the programmes of agency AgencyID's merchants (in CountryID when given) with affiliate
     * ContactID's status for each ("Not Applied" when it has none); ProductName (a part of the name), SectorID and
     * ProgramStatus (spaces left out) narrow them; NumberOfRecords caps the count.
     */
    static Reply getProgrammes(ApiRequest request) throws SQLException {
        int contactId = request.ownContact("ContactID");
        String lang = request.row("SELECT lang FROM contacts WHERE contact_id = ?", contactId).str("lang");
        List<Object> args = new ArrayList<>(List.of(lang, contactId, request.requiredInt("AgencyID")));
        StringBuilder sql = new StringBuilder("SELECT p.*, m.company_name, s.sector_name, co.country_code,"
                + " cu.currency_code, cu.currency_symbol, COALESCE(ap.status, 'Not Applied') AS programme_status,"
                + " ap.website_id, ap.tracking_url FROM products p"
                + " JOIN contacts m ON m.contact_id = p.merchant_id"
                + " JOIN countries co ON co.country_id = p.country_id"
                + " JOIN currencies cu ON cu.currency_id = p.currency_id"
                + " LEFT JOIN sectors s ON s.sector_id = p.sector_id AND s.lang = ?"
                + " LEFT JOIN affiliate_programmes ap ON ap.product_id = p.product_id AND ap.affiliate_id = ?"
                + " WHERE m.agency_id = ?");
        Integer countryId = request.optionalInt("CountryID");
        if (countryId != null) {
            sql.append(" AND p.country_id = ?");
            args.add(countryId);
        }
        String productName = request.optional("ProductName");
        if (productName != null) {
            sql.append(" AND LOCATE(LOWER(?), LOWER(p.product_name)) > 0");
            args.add(productName);
        }
        Integer sectorId = request.optionalInt("SectorID");
        if (sectorId != null) {
            sql.append(" AND p.sector_id = ?");
            args.add(sectorId);
        }
        String status = request.optional("ProgramStatus");
        if (status != null) {
            sql.append(" AND LOWER(REPLACE(COALESCE(ap.status, 'Not Applied'), ' ', '')) = LOWER(REPLACE(?, ' ', ''))");
            args.add(status);
        }
        sql.append(" ORDER BY m.company_name, p.product_name");
        Json.Arr programmes = Json.arr();
        for (Row row : request.rows(limit(request, sql.toString(), args), args.toArray())) {
            programmes.add(Json.obj()
                    .put("CampaignID", row.str("campaign_id"))
                    .put("Commission", row.str("commission"))
                    .put("ContactID", row.str("merchant_id"))
                    .put("Contact WebsiteID", orEmpty(row.str("website_id")))
                    .put("Cookie Duration", row.str("cookie_duration"))
                    .put("CountryID", row.str("country_id"))
                    .put("Country Code", row.str("country_code"))
                    .put("CurrencyID", row.str("currency_id"))
                    .put("Currency Code", row.str("currency_code"))
                    .put("Currency Symbol", row.str("currency_symbol"))
                    .put("Deep Link Enabled", yesNo(row, "deep_link"))
                    .put("Merchant Logo URL", row.str("logo_url"))
                    .put("Merchant Name", row.str("company_name"))
                    .put("PID", row.str("product_id"))
                    .put("Payout Type", row.str("payout_type"))
                    .put("Performer Programme", yesNo(row, "performer"))
                    .put("ProductTypeID", row.str("product_type_id"))
                    .put("Product Description", row.str("description"))
                    .put("Product Feed Available", yesNo(row, "product_feed"))
                    .put("Product Name", row.str("product_name"))
                    .put("Programme Status", row.str("programme_status"))
                    .put("Sector", orEmpty(row.str("sector_name")))
                    .put("Tracking URL", orEmpty(row.str("tracking_url")))
                    .put("UID Tracking", yesNo(row, "uid_tracking"))
                    .put("Website URL", row.str("website_url")));
        }
        return Reply.json(Json.obj().put("GetAffiliateProgrammesListResult", programmes));
    }

    /** GetAffiliateWebsites: affiliate AID's websites; Campaigns counts the live programmes joined with each. */
    static Reply getAffiliateWebsites(ApiRequest request) throws SQLException {
        int affiliateId = request.ownContact("AID");
        List<Object> args = new ArrayList<>(List.of(affiliateId));
        String sql = "SELECT w.*, c.company_name, (SELECT COUNT(*) FROM affiliate_programmes ap"
                + " WHERE ap.website_id = w.website_id AND ap.status = 'Live') AS campaigns FROM affiliate_websites w"
                + " JOIN contacts c ON c.contact_id = w.affiliate_id WHERE w.affiliate_id = ? ORDER BY w.website_id";
        Json.Arr websites = Json.arr();
        for (Row row : request.rows(limit(request, sql, args), args.toArray())) {
            websites.add(Json.obj()
                    .put("AID", row.str("affiliate_id"))
                    .put("Affiliate", row.str("company_name"))
                    .put("Campaigns", Json.count(row.lng("campaigns")))
                    .put("CanApply", row.str("can_apply"))
                    .put("ContactWebsiteID", row.str("website_id"))
                    .put("Progress", row.str("progress"))
                    .put("SiteVerified", row.str("site_verified"))
                    .put("WebsiteName", row.str("website_name"))
                    .put("WebsiteURL", row.str("website_url")));
        }
        return Reply.json(Json.obj().put("GetAffiliateWebsitesListResult", websites));
    }

    /**
     * AffiliateJoinProgramme: affiliate AID joins programme PID of agency AgencyID with the websites in
     * AffiliateWebsiteIDs (comma-separated; the first is recorded). A restricted programme waits for the merchant,
     * any other is live at once. The answer is the message for the user.
     */
    static Reply affiliateJoinProgramme(ApiRequest request) throws SQLException {
        int affiliateId = request.ownContact("AID");
        int productId = request.requiredInt("PID");
        Row product = request.row("SELECT p.product_name, p.restricted FROM products p"
                + " JOIN contacts m ON m.contact_id = p.merchant_id WHERE p.product_id = ? AND m.agency_id = ?",
                productId, request.requiredInt("AgencyID"));
        if (product == null) {
            throw new HttpError(404, "No programme " + productId + " in this agency");
        }
        List<Row> websites = new ArrayList<>();
        for (String id : request.required("AffiliateWebsiteIDs").split(",")) {
            Row website;
            try {
                website = request.row("SELECT website_id, website_name, can_apply FROM affiliate_websites"
                        + " WHERE website_id = ? AND affiliate_id = ?", Integer.parseInt(id.trim()), affiliateId);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Not a website id: " + id);
            }
            if (website == null) {
                throw new HttpError(400, "Website " + id + " is not this affiliate's");
            }
            websites.add(website);
        }
        String name = product.str("product_name");
        for (Row website : websites) {
            if (!website.bool("can_apply")) {
                return message("The website " + website.str("website_name") + " can't apply to programmes yet.");
            }
        }
        Row current = request.row("SELECT status FROM affiliate_programmes WHERE affiliate_id = ? AND product_id = ?",
                affiliateId, productId);
        if (current != null && List.of("Live", "Waiting").contains(current.str("status"))) {
            return message("You have already joined " + name + ". Status: " + current.str("status") + ".");
        }
        long websiteId = websites.get(0).lng("website_id");
        String status = product.bool("restricted") ? "Waiting" : "Live";
        request.update("MERGE INTO affiliate_programmes (affiliate_id, product_id, website_id, status, tracking_url,"
                + " join_date) KEY (affiliate_id, product_id) VALUES (?, ?, ?, ?, ?, CURRENT_DATE)",
                affiliateId, productId, websiteId, status, "https://track.affiliate.example/click?AID=" + affiliateId
                        + "&PID=" + productId + "&WID=" + websiteId);
        return message(status.equals("Live") ? "You have joined " + name + ". Status: Live."
                : "Your application to join " + name + " has been sent to the merchant. Status: Waiting.");
    }

    private static Reply message(String text) {
        return Reply.json(Json.obj().put("AffiliateJoinProgrammeResult", text));
    }

    /** The query with NumberOfRecords (when given) as its row limit. */
    private static String limit(ApiRequest request, String sql, List<Object> args) {
        Integer count = request.optionalInt("NumberOfRecords");
        if (count == null) {
            return sql;
        }
        args.add(count);
        return sql + " LIMIT ?";
    }

    private static String yesNo(Row row, String column) {
        return row.bool(column) ? "Yes" : "No";
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
