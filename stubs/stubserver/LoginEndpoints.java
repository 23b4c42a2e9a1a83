// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.sql.SQLException;
import java.util.List;

/** Login and account selection (types 0, 1 and 2). */
final class LoginEndpoints {

    private LoginEndpoints() {
    }

    /** GetContactsData: the user's contacts; bad credentials give {"GetContactsDataResult":null} with 200. */
    static Reply getContactsData(ApiRequest request) throws SQLException {
        Integer user = request.authenticate();
        Json.Arr contacts = null;
        if (user != null) {
            List<Row> rows = request.rows(
                    "SELECT c.contact_id, c.company_name FROM user_contacts uc"
                            + " JOIN contacts c ON c.contact_id = uc.contact_id"
                            + " WHERE uc.user_id = ? ORDER BY c.contact_id", user);
            if (!rows.isEmpty()) {
                contacts = Json.arr();
                for (Row row : rows) {
                    contacts.add(Json.obj()
                            .put("CompanyName", row.str("company_name"))
                            .put("ContactId", row.str("contact_id")));
                }
            }
        }
        return Reply.json(Json.obj().put("GetContactsDataResult", contacts));
    }

    /** GetContactLoginData: the profile of contact ContactId, which must belong to the user. */
    static Reply getContactLoginData(ApiRequest request) throws SQLException {
        int contactId = request.ownContact("ContactId");
        Row c = request.row("SELECT * FROM contacts WHERE contact_id = ?", contactId);
        Json.Obj contact = Json.obj()
                .put("AccountManagerEmail", c.str("account_manager_email"))
                .put("AccountManagerName", c.str("account_manager_name"))
                .put("AccountManagerTel", c.str("account_manager_tel"))
                .put("AdminUserID", c.str("admin_user_id"))
                .put("AffAgencyID", c.str("aff_agency_id"))
                .put("AgencyID", c.str("agency_id"))
                .put("CompanyName", c.str("company_name"))
                .put("ContactId", c.str("contact_id"))
                .put("ContactType", c.str("contact_type"))
                .put("CountryID", c.str("country_id"))
                .put("CustomStyleSheet", c.str("custom_style_sheet"))
                .put("DefaultPage", c.str("default_page"))
                .put("LanguageID", c.str("language_id"))
                .put("Performer", c.str("performer"))
                .put("ShortCountryName", c.str("short_country_name"))
                .put("UserName", c.str("user_name"))
                .put("lang", c.str("lang"));
        return Reply.json(Json.obj().put("GetContactLoginDataResult", Json.arr().add(contact)));
    }

    /** GetCurrencyData: the contact's currencies, default first; DefaultCurrency is the default's id on every row. */
    static Reply getCurrencyData(ApiRequest request) throws SQLException {
        int contactId = request.ownContact("ContactId");
        List<Row> rows = request.rows(
                "SELECT cu.currency_code, cu.currency_id, c.default_currency_id FROM contact_currencies cc"
                        + " JOIN currencies cu ON cu.currency_id = cc.currency_id"
                        + " JOIN contacts c ON c.contact_id = cc.contact_id"
                        + " WHERE cc.contact_id = ?"
                        + " ORDER BY CASE WHEN cu.currency_id = c.default_currency_id THEN 0 ELSE 1 END, cu.currency_code",
                contactId);
        Json.Arr currencies = Json.arr();
        for (Row row : rows) {
            currencies.add(Json.obj()
                    .put("CurrencyCode", row.str("currency_code"))
                    .put("CurrencyId", row.str("currency_id"))
                    .put("DefaultCurrency", row.str("default_currency_id")));
        }
        return Reply.json(Json.obj().put("GetCurrencyDataResult", currencies));
    }
}
