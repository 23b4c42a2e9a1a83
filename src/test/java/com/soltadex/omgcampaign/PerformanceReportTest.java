/*
 * Checks the performance report screen against the report API. Performance by merchant is checked
 * for an affiliate login and performance by affiliate for a merchant login. fetch asks the API for
 * the same rows the app requests, using the credentials the app stored. assertShows rebuilds the
 * expected rows and total from that answer and compares them with the rendered list, total, chart
 * and measure label. await marks the end of each load by the report's progress dialog closing, so
 * every action that reloads is followed by it. Further tests cover date, currency and measure
 * choices, a custom empty period, and server errors.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;
import com.soltadex.omgcampaign.view.fragments.DashboardReport;
import com.soltadex.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Performance by merchant (affiliate login) and by affiliate (merchant login): DashboardReport
 * against the stand-in server. Expected figures come from the server's own answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceReportTest {

	/**
	 * Order matches R.array.events and the server's column names, so an index picks both the label
	 * and the column; index 7 is "Total Commission Earned".
	 */
	private static final String[] MEASURES = { "Impressions", "Clicks", "Unique Visitors", "Total Transactions",
			"Validated Transactions", "Pending Transactions", "Rejected Transactions", "Total Commission Earned",
			"Total Commission Pending", "Standard Commission Pending" };

	private static DashboardReport report(DashboardTestActivity home) {
		return (DashboardReport) home.getSupportFragmentManager().findFragmentById(R.id.dashboard_content);
	}

	/** Waits until the report's requests are answered: its progress dialog is gone. */
	private static View await(final DashboardTestActivity home) {
		// The dialog must exist and be closed. A dialog that has not been created yet does not
		// count as finished.
		waitFor(() -> report(home) != null && report(home).getView() != null && report(home).mProgressDialog != null
				&& !report(home).mProgressDialog.isShowing());
		return report(home).getView();
	}

	private static View open(DashboardTestActivity home, int label) {
		HomeNavigation.open(home, label);
		return await(home);
	}

	private static DashboardTestActivity loginMerchant() {
		// Every row whose company is "Demo Merchant plc" is clicked.
		final LoginActivity login = submitLogin(DEMO_EMAIL, DEMO_PASSWORD);
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity"))
				.getView().findViewById(R.id.list_view_contacts_data);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((GetContactsDataModel) list.getAdapter().getItem(i)).getCompanyName().equals("Demo Merchant plc")) {
				list.performItemClick(null, i, i);
			}
		}
		return followStart(login, DashboardTestActivity.class);
	}

	/** The server's rows for a report request, asked as the app asks it. */
	private static JSONArray fetch(String method, String query) throws Exception {
		// The password comes from the app's stored preferences, encrypted with Util.Encrypt,
		// trimmed and URL-encoded. When a test changes the stored password, fetch sends the
		// changed one too.
		String pass = URLEncoder.encode(Util.Encrypt(pref("password"), "ENCRYPTION_KEY_PLACEHOLDER").trim(), "UTF-8");
		URL url = new URL("https://api.affnetwork.example/network/NetworkAPI.svc/" + method + "?" + query
				+ "&DataTypeId=1&Email=" + pref("email_id") + "&Pass=" + pass + "&Api=YOUR_API_KEY&GroupByProduct=true");
		try (InputStream in = url.openStream()) {
			// The rows are under the method name plus "Result", for example
			// GetMerchantPerformanceAffiliateResult.
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(method + "Result");
		}
	}

	private static String range(LocalDate from, LocalDate to) {
		// Day and month have no leading zero: day 5 of month 3 gives 5/3 followed by the year.
		return "&DateFrom=" + from.getDayOfMonth() + "/" + from.getMonthValue() + "/" + from.getYear()
				+ "&DateTo=" + to.getDayOfMonth() + "/" + to.getMonthValue() + "/" + to.getYear();
	}

	private static String number(String text) {
		// Makes "12.50" and "12.5" compare equal. toPlainString keeps "100.00" as "100" rather
		// than 1E+2. Blank text throws NumberFormatException.
		return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The list as shown: "merchant|programme|value" (merchant logins: "|affiliate|value"), sorted. */
	private static List<String> shownRows(View root) {
		ListView list = (ListView) root.findViewById(R.id.list_view_progr);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Null items are skipped, so only real rows are compared.
			if (adapter.getItem(i) != null) {
				View row = adapter.getView(i, null, list);
				rows.add(text(row, R.id.txtv_item_merchant_name) + "|" + text(row, R.id.txtv_item_programme) + "|"
						+ number(text(row, R.id.txtv_item_value)));
			}
		}
		// Sorting makes the comparison independent of the list's ranking.
		Collections.sort(rows);
		return rows;
	}

	/** Checks the list and the total against the server's rows for the measure at that position. */
	private static void assertShows(View root, JSONArray expected, int measure, boolean affiliateLogin)
			throws Exception {
		List<String> rows = new ArrayList<String>();
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < expected.length(); i++) {
			JSONObject row = expected.getJSONObject(i);
			// For an affiliate login a row is merchant|product. For a merchant login the name part
			// is empty before the affiliate, matching the blank merchant column the app shows.
			rows.add(affiliateLogin ? row.getString("Merchant Name") + "|" + row.getString("Product Name")
					: "|" + row.getString("Affiliate Name"));
			rows.set(i, rows.get(i) + "|" + number(row.getString(MEASURES[measure])));
			// Summed in BigDecimal so the expected total gains no floating-point error.
			total = total.add(new BigDecimal(row.getString(MEASURES[measure])));
		}
		Collections.sort(rows);
		// An empty server answer would otherwise match an empty list.
		assertFalse(rows.isEmpty());
		assertEquals(rows, shownRows(root));
		String shownTotal = text(root, affiliateLogin ? R.id.txtv_total_value_affiliate : R.id.txtv_total_value_merchant);
		// A tolerance of 0.011 allows the shown total to be rounded to two decimals.
		assertEquals(total.doubleValue(), Double.parseDouble(shownTotal), 0.011);
		assertEquals(View.VISIBLE, root.findViewById(R.id.pie_chart_dashboard_layout).getVisibility());
		assertEquals(root.getResources().getStringArray(R.array.events)[measure], text(root, R.id.text_view_events));
	}

	/** Opens the date or currency list of the report and picks an entry. */
	private static void pick(View root, int field, int position) {
		root.findViewById(field).performClick();
		// The date or currency choices open in the latest alert dialog.
		ListView list = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_view_dialog);
		list.performItemClick(null, position, position);
	}

	@Test
	public void affiliateSeesItsMerchantsFiguresAndTotal() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		View root = open(home, R.string.drawer_performance_by_merchant);

		LocalDate today = LocalDate.now();
		// The affiliate login uses agency 47, AID 4701 and currency 4 (shown as AUD), for today
		// only.
		assertShows(root, fetch("GetMerchantPerformanceAffiliate", "AgencyID=47&MID=&ProductID=&CurrencyID=4&AID=4701"
				+ range(today, today)), 0, true);
		assertEquals("AUD", text(root, R.id.text_view_currency_spinner));
		assertEquals(View.GONE, root.findViewById(R.id.layout_for_merchant_login_products).getVisibility());

		ListView list = (ListView) root.findViewById(R.id.list_view_progr);
		View first = list.getAdapter().getView(0, null, list);
		// Tapping a merchant name opens a dialog whose text is that name.
		first.findViewById(R.id.txtv_item_merchant_name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("AffilliateProgramListAdapter");
		assertEquals(text(first, R.id.txtv_item_merchant_name), text(dialog.getView(), R.id.text_view_dialog_error));
		// Closing removes the dialog but leaves the dashboard running.
		dialog.getView().findViewById(R.id.button_dialog_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(home.getSupportFragmentManager().findFragmentByTag("AffilliateProgramListAdapter"));
		assertFalse(home.isFinishing());
	}

	@Test
	public void merchantSeesItsAffiliatesFiguresAndFiltersByProgramme() throws Exception {
		DashboardTestActivity home = loginMerchant();
		View root = open(home, R.string.drawer_performance_by_affiliate);

		// Merchant 2001 in currency 1, grouped by affiliate, for today.
		String query = "AgencyId=1&MID=2001&CurrencyID=1&GroupByAffiliate=true" + range(LocalDate.now(), LocalDate.now());
		assertShows(root, fetch("GetAffiliatePerformanceMerchant", query + "&ProductID="), 0, false);
		JSONArray products = fetch("GetProductsByMerchantData", "ContactId=2001");
		Spinner programmes = (Spinner) root.findViewById(R.id.spinner_merchant_affilates);
		// One entry more than the products: the default entry at position 0.
		assertEquals(products.length() + 1, programmes.getAdapter().getCount());
		assertEquals(home.getString(R.string.merchant_product_default), text(root, R.id.text_view_merchant_affiliates));

		// Because of the default entry, position 2 is products[1].
		programmes.setSelection(2);
		root = await(home);
		JSONObject programme = products.getJSONObject(1);
		assertEquals(programme.getString("Name"), text(root, R.id.text_view_merchant_affiliates));
		assertShows(root, fetch("GetAffiliatePerformanceMerchant", query + "&ProductID=" + programme.getString("ProductId")),
				0, false);
	}

	@Test
	public void affiliateDateCurrencyAndMeasureChangeTheRequestAndFigures() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		View root = open(home, R.string.drawer_performance_by_merchant);

		// Date entry 5 is checked as the previous calendar month.
		pick(root, R.id.text_view_spinner_item, 5);
		root = await(home);
		LocalDate from = LocalDate.now().minusMonths(1).withDayOfMonth(1);
		String lastMonth = range(from, from.withDayOfMonth(from.lengthOfMonth()));
		assertShows(root, fetch("GetMerchantPerformanceAffiliate", "AgencyID=47&MID=&ProductID=&CurrencyID=4&AID=4701"
				+ lastMonth), 0, true);

		pick(root, R.id.text_view_currency_spinner, 1);
		root = await(home);
		assertEquals(BaseFragment.mListCurrencyModel.get(1).get_CurrencyCode(), text(root, R.id.text_view_currency_spinner));

		((Spinner) root.findViewById(R.id.txtv_spinner_programme)).setSelection(7);
		// Advances the looper clock three seconds so delayed work from the measure change runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		root = await(home);
		// The expected query uses the chosen currency's id, the previous month and measure 7.
		JSONArray expected = fetch("GetMerchantPerformanceAffiliate", "AgencyID=47&MID=&ProductID=&AID=4701&CurrencyID="
				+ BaseFragment.mListCurrencyModel.get(1).get_CurrencyId() + lastMonth);
		assertShows(root, expected, 7, true);
		assertRanked(root);

		// reloaded for another period, the list keeps the measure's ranking
		pick(root, R.id.text_view_spinner_item, 6);
		assertRanked(await(home));
	}

	private static void assertRanked(View root) {
		ListView list = (ListView) root.findViewById(R.id.list_view_progr);
		// The loop stops at the first null item, leaving non-row entries unchecked.
		for (int i = 1; i < list.getAdapter().getCount() && list.getAdapter().getItem(i) != null; i++) {
			assertTrue("sorted by the measure, largest first",
					Double.parseDouble(text(list.getAdapter().getView(i - 1, null, list), R.id.txtv_item_value))
							>= Double.parseDouble(text(list.getAdapter().getView(i, null, list), R.id.txtv_item_value)));
		}
	}

	@Test
	public void periodWithoutFiguresShowsNoData() {
		DashboardTestActivity home = loginAffiliate();
		View root = open(home, R.string.drawer_performance_by_merchant);

		// Date entry 8 opens the custom range picker tagged "start_date".
		pick(root, R.id.text_view_spinner_item, 8);
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("start_date");
		((DatePicker) picker.getView().findViewById(R.id.date_picker_one)).updateDate(2001, 0, 1);
		((DatePicker) picker.getView().findViewById(R.id.date_picker_two)).updateDate(2001, 0, 2);
		// OK applies the two picked dates.
		picker.getView().findViewById(R.id.btn_dilog_ok).performClick();
		root = await(home);

		// The custom range is shown as day, short month and year for each end.
		assertEquals("1 Jan 2001 - 2 Jan 2001", text(root, R.id.text_view_spinner_item));
		assertEquals(View.VISIBLE, root.findViewById(R.id.txtv_no_data).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.pie_chart_dashboard_layout).getVisibility());
		assertEquals(View.VISIBLE, root.findViewById(R.id.text_view_empty_list).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.list_view_progr).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.layout_total_values).getVisibility());
	}

	@Test
	public void serverErrorsShowTheGenericMessageOrTheServers() {
		DashboardTestActivity home = loginAffiliate();
		// Unreadable stored dates for affiliate 4701 make the first load fail with the generic
		// message.
		AppSharedPreference.putString("start_date4701", "someday", home);
		AppSharedPreference.putString("end_date4701", "someday", home);
		View root = open(home, R.string.drawer_performance_by_merchant);
		assertEquals("Error in loading data", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, root.findViewById(R.id.layout_total_values).getVisibility());

		// Date entry 0 replaces the bad stored dates, so this load succeeds.
		pick(root, R.id.text_view_spinner_item, 0);
		await(home);
		// With the stored password changed, the currency reload is rejected and the server's own
		// message is shown.
		AppSharedPreference.putString("password", "changed-elsewhere", home);
		pick(root, R.id.text_view_currency_spinner, 1);
		await(home);
		assertEquals("Invalid Email or Pass", ShadowToast.getTextOfLatestToast());
	}
}
