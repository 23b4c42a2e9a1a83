/*
 * Drives the merchant dashboard under Robolectric after the demo merchant login. It checks each of
 * the five pager pages against figures fetched straight from the report API for the same query.
 * report builds that query, rows reads what a ListView actually renders, and assertRanked matches
 * those rendered rows by name to the server's rows and checks their order. Most tests move the
 * pager to a page, wait until its chart or list holds data, then compare. The filter test changes
 * date, currency, product and affiliate and checks the choices survive reopening the filter. The
 * error test corrupts the stored password so every page falls back to its no-data view.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AffiliateDashboardTest.*;
import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.Chart;
import com.soltadex.merchantdashboard.view.MerchantDashboardFilterActivity;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

/**
 * The merchant dashboard's five pages and its filter, from the home screen of a merchant login.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantDashboardTest {

	/** A merchant report of 2001 for the range, product, affiliate and currency. */
	static JSONArray report(String method, String from, String to, String pid, String aid, int currency) throws Exception {
		// AgencyID 1 and MID 2001 are fixed. An empty pid or aid sends the parameter with no
		// value, which the tests treat as all products or all affiliates.
		return (JSONArray) api(method, "AgencyID=1&MID=2001&PID=" + pid + "&AID=" + aid + "&DateFrom=" + from + "&DateTo=" + to
				+ "&GroupBy=Day&CurrencyID=" + currency, DEMO_EMAIL, DEMO_PASSWORD);
	}

	static JSONArray today(String method) throws Exception {
		// Today only, every product and affiliate, currency 1: the figures the tests expect on
		// each page before any filter is applied.
		return report(method, TODAY, TODAY, "", "", 1);
	}

	/** The list's rows as name, shown current figure and shown previous figure. */
	static String[][] rows(ListView list, int nameId, int currentId, int previousId) {
		// One entry per adapter row. Passing a null convertView makes the adapter build every row,
		// so rows that are not on screen are read too.
		String[][] rows = new String[list.getAdapter().getCount()][];
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// A column id of 0 skips that column and leaves null in its place, as the blended CPA
			// list does for its missing previous figure.
			rows[i] = new String[] { text(row, nameId), currentId == 0 ? null : text(row, currentId), previousId == 0 ? null : text(row, previousId) };
		}
		return rows;
	}

	/** Asserts the rows show the server's rows of the same names, largest current figure first. */
	static void assertRanked(JSONArray expected, String nameKey, String currentKey, String previousKey, String[][] rows) throws Exception {
		// At most five rows are listed, so a server answer of 8 rows expects 5 shown and an answer
		// of 3 expects 3.
		assertEquals(Math.min(5, expected.length()), rows.length);
		float last = Float.MAX_VALUE;
		for (String[] row : rows) {
			JSONObject match = null;
			for (int i = 0; i < expected.length(); i++) {
				// Rows are matched by name rather than position because the list is ordered by
				// figure. With duplicate names the last match wins. With no match, match stays
				// null and the next line throws.
				if (expected.getJSONObject(i).getString(nameKey).equals(row[0])) {
					match = expected.getJSONObject(i);
				}
			}
			// The shown text must equal the server's string exactly, formatting included.
			assertEquals(row[0], match.getString(currentKey), row[1]);
			if (previousKey != null) {
				assertEquals(row[0], match.getString(previousKey), row[2]);
			}
			// last starts at Float.MAX_VALUE, so the first row always passes. Shown figures of 40,
			// 40, 12 pass; 12 then 40 fails.
			assertTrue("largest first", Float.parseFloat(row[1]) <= last);
			last = Float.parseFloat(row[1]);
		}
	}

	@Test
	public void overallPageShowsTodaysTimelineAndCostAgainstThePreviousDay() throws Exception {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		View page = show(pager(home), 0);
		Chart<?> chart = (Chart<?>) page.findViewById(R.id.line_chart);
		// Nothing is compared until the chart has data.
		waitFor(() -> chart.getData() != null);

		JSONArray timeline = today("Reports/Merchant/Timeline");
		// Dataset 0 holds the current day and dataset 1 the previous day, both compared with no
		// tolerance.
		assertArrayEquals(column(timeline, "Clicks"), values(chart, 0), 0f);
		assertArrayEquals(column(timeline, "PreviousClicks"), values(chart, 1), 0f);
		((Spinner) page.findViewById(R.id.spinner_affiliate_dahboard_events)).setSelection(4);
		// Entry 4 of the events spinner switches the chart to total cost. The wait ends once the
		// first current point equals the server's first TotalCostToMerchant value, and only then
		// is the previous series checked.
		waitFor(() -> values(chart, 0)[0] == column(timeline, "TotalCostToMerchant")[0]);
		assertArrayEquals(column(timeline, "PreviousTotalCostToMerchant"), values(chart, 1), 0f);
	}

	@Test
	public void topPerformersPageRanksProgrammesAndAffiliatesByTheMeasure() throws Exception {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		View page = show(pager(home), 1);
		ListView list = (ListView) page.findViewById(R.id.listView_affliate_dashboard_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// The programme tab is ranked by Clicks, with Previous_Clicks as the shown comparison
		// figure.
		assertRanked(today("Reports/Merchant/ProductBreakdown"), "ProductName", "Clicks", "Previous_Clicks",
				rows(list, R.id.txtv_merchant_name, R.id.txtv_breakdown_from, R.id.txtv_brakdown_to));

		// Fetched before the tab changes so the wait below can look for its names.
		JSONArray affiliates = today("Reports/Merchant/AffiliateBreakdown");
		tab(page, R.id.tab_layout_prog_affiliate, 1);
		// The wait ends when the first shown name appears as an AffiliateName in the server's
		// JSON, which shows the list switched from programmes to affiliates.
		waitFor(() -> affiliates.toString().contains("\"AffiliateName\":\"" + rows(list, R.id.txtv_merchant_name, 0, 0)[0][0] + "\""));
		// Four taps on the right arrow step the measure to total commission, which the label check
		// confirms.
		for (int i = 0; i < 4; i++) {
			page.findViewById(R.id.button_payment_breakdown_rightclick).performClick();
		}
		assertEquals("Total commission", text(page, R.id.textView_aff_breakdown_clicks_event));
		// P1_CC is the current figure and P2_CC the previous one for the commission measure.
		assertRanked(affiliates, "AffiliateName", "P1_CC", "P2_CC",
				rows(list, R.id.txtv_merchant_name, R.id.txtv_breakdown_from, R.id.txtv_brakdown_to));
	}

	@Test
	public void breakdownPageShowsSharesByAffiliateDeviceAndProgramme() throws Exception {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		pager(home).setCurrentItem(1, false);
		View page = show(pager(home), 2);
		Chart<?> pie = (Chart<?>) page.findViewById(R.id.pie_chart);
		JSONArray products = today("Reports/Merchant/ProductBreakdown");
		// Click totals summed over every product give the "previous vs current" caption.
		float now = 0, before = 0;
		for (int i = 0; i < products.length(); i++) {
			now += products.getJSONObject(i).getInt("Clicks");
			before += products.getJSONObject(i).getInt("Previous_Clicks");
		}
		// The expected caption is the previous total, two spaces, "vs", then the current total.
		// Each total is formatted by Util.commaSeparatedValue from a float string such as
		// "1200.0".
		String compare = Util.commaSeparatedValue(String.valueOf(before)) + "  vs " + Util.commaSeparatedValue(String.valueOf(now));
		float[] affiliates = shares(column(today("Reports/Merchant/AffiliateBreakdown"), "P1_Clicks"));
		// Caption, pie data and slice count must all match together before the slices are
		// compared.
		waitFor(() -> compare.equals(text(page, R.id.textView_clicks_event_comapre)) && pie.getData() != null
				&& values(pie, 0).length == affiliates.length);
		assertArrayEquals(affiliates, values(pie, 0), 0.01f);

		// Tab 1 shows devices and tab 2 programmes. The programme tab is checked without a wait,
		// reusing the products fetched above.
		tab(page, R.id.tab_layout_mer_dev_pro, 1);
		float[] devices = shares(column(today("Reports/Merchant/DeviceBreakdown"), "Clicks"));
		waitFor(() -> values(pie, 0).length == devices.length);
		assertArrayEquals(devices, values(pie, 0), 0.01f);
		tab(page, R.id.tab_layout_mer_dev_pro, 2);
		assertArrayEquals(shares(column(products, "Clicks")), values(pie, 0), 0.01f);
	}

	@Test
	public void profilePageShowsSharesByTrafficSource() throws Exception {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		pager(home).setCurrentItem(2, false);
		View page = show(pager(home), 3);
		Chart<?> pie = (Chart<?>) page.findViewById(R.id.pie_chart_aff_profile);
		waitFor(() -> pie.getData() != null);
		JSONArray profiles = today("Reports/Merchant/ProfileBreakdown");
		assertArrayEquals(shares(column(profiles, "Clicks")), values(pie, 0), 0.01f);

		// The right arrow moves the measure from clicks to unique visitors.
		page.findViewById(R.id.button_right_click_event).performClick();
		assertEquals("Unique visitors", text(page, R.id.textView_aff_clicks_event));
		assertArrayEquals(shares(column(profiles, "UniqueVisitors")), values(pie, 0), 0.01f);
	}

	@Test
	public void blendedCpaPageRanksProgrammesByBlendedCpa() throws Exception {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		ViewPager pager = pager(home);
		// Pages 1 to 3 are stepped through in turn before page 4 is shown.
		for (int i = 1; i < 4; i++) {
			pager.setCurrentItem(i, false);
		}
		View page = show(pager, 4);
		ListView list = (ListView) page.findViewById(R.id.listView_blended_cpa_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// previousKey is null and the previous column id is 0, so only BlendedCPA and the
		// descending order are checked.
		assertRanked(today("Reports/Merchant/ProductBreakdown"), "ProductName", "BlendedCPA", null,
				rows(list, R.id.textView_product, R.id.textView_blended_cpa, 0));
	}

	@Test
	public void filterDateProductAffiliateAndCurrencyChangeWhatThePagesShowAndStayWhenReopened() throws Exception {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		ViewPager pager = pager(home);
		Chart<?> chart = (Chart<?>) show(pager, 0).findViewById(R.id.line_chart);
		waitFor(() -> chart.getData() != null);

		MerchantDashboardFilterActivity filter = openFilter(home, MerchantDashboardFilterActivity.class);
		Spinner products = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_merchant);
		Spinner affiliates = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_product);
		// Before any choice the products spinner has 4 entries and the affiliates spinner 6.
		// Choosing a product cuts the affiliates to 4.
		waitFor(() -> products.getCount() == 4 && affiliates.getCount() == 6);
		filter.findViewById(R.id.text_view_date_item).performClick();
		((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_view_dialog)).performItemClick(null, 5, 5);
		filter.findViewById(R.id.text_view_fillter_currency_spinner).performClick();
		((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_view_dialog)).performItemClick(null, 1, 1);
		choose(products, "Demo Electronics App");
		waitFor(() -> affiliates.getCount() == 4);
		choose(affiliates, "AppReach Media");
		// Lets pending main-looper work finish before the filter is applied.
		idle();
		applyFilter(home, filter);

		// Run in March, from is the first of February and to is its last day, the 28th or 29th.
		LocalDate lastMonth = LocalDate.now().minusMonths(1);
		String from = day(lastMonth.withDayOfMonth(1));
		String to = day(lastMonth.withDayOfMonth(lastMonth.lengthOfMonth()));
		// 3002 and 1004 are the ids the test expects for "Demo Electronics App" and "AppReach
		// Media".
		JSONArray timeline = report("Reports/Merchant/Timeline", from, to, "3002", "1004", 2);
		waitFor(() -> values(chart, 0).length == timeline.length());
		assertArrayEquals(column(timeline, "Clicks"), values(chart, 0), 0f);
		assertArrayEquals(column(timeline, "PreviousClicks"), values(chart, 1), 0f);
		// The same range without the affiliate gives a different first click count, so a chart
		// that ignored the affiliate choice would fail here.
		assertFalse(column(timeline, "Clicks")[0] == column(report("Reports/Merchant/Timeline", from, to, "3002", "", 2), "Clicks")[0]);

		for (int i = 1; i < 4; i++) {
			pager.setCurrentItem(i, false);
		}
		View page = show(pager, 4);
		ListView list = (ListView) page.findViewById(R.id.listView_blended_cpa_list);
		// The expected blended CPA of the single product row under the full filter.
		String blended = report("Reports/Merchant/ProductBreakdown", from, to, "3002", "1004", 2).getJSONObject(0).getString("BlendedCPA");
		// Pass 0 checks the list right after applying. Pass 1 checks it again after the filter is
		// reopened and applied unchanged, proving the choices were restored.
		for (int pass = 0; pass < 2; pass++) {
			waitFor(() -> page.findViewById(R.id.main_view).getVisibility() == View.VISIBLE && list.getAdapter() != null);
			assertEquals(1, list.getAdapter().getCount());
			assertEquals("Demo Electronics App", text(list.getAdapter().getView(0, null, list), R.id.textView_product));
			assertEquals(blended, text(list.getAdapter().getView(0, null, list), R.id.textView_blended_cpa));
			if (pass == 0) {
				filter = openFilter(home, MerchantDashboardFilterActivity.class);
				Spinner restored = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_product);
				// The restored affiliate spinner must list the product's 4 affiliates and have a
				// selection past the default entry.
				waitFor(() -> restored.getCount() == 4 && restored.getSelectedItemPosition() > 0);
				applyFilter(home, filter);
			}
		}
		// Currency 1 gives a different value, so a list that ignored the currency choice would
		// fail the check above.
		assertNotEquals(blended, report("Reports/Merchant/ProductBreakdown", from, to, "3002", "1004", 1).getJSONObject(0).getString("BlendedCPA"));
	}

	@Test
	public void serverErrorsShowEachPagesErrorPath() {
		DashboardTestActivity home = loginDemo("Demo Merchant plc");
		ViewPager pager = pager(home);
		View overall = show(pager, 0);
		waitFor(() -> ((Chart<?>) overall.findViewById(R.id.line_chart)).getData() != null);
		// Every later request carries a wrong password.
		AppSharedPreference.putString("password", "not-the-password", home);

		// Indexed by page; pages 0 and 3 use the same no-data id.
		int[] noData = { R.id.txtv_no_data_overall, R.id.txtv_transactions_no_data, R.id.txtv_no_data, R.id.txtv_no_data_overall,
				R.id.textview_no_data };
		// Pages are visited from 4 down to 0, and each must reach its no-data view.
		for (int i = 4; i >= 0; i--) {
			View page = show(pager, i);
			int id = noData[i];
			waitFor(() -> page.findViewById(id).getVisibility() == View.VISIBLE);
		}
	}
}
