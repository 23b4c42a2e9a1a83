/*
 * Robolectric tests that log in through the login screen and open the affiliate dashboard's four
 * ViewPager pages and its filter. Each test waits on the main looper until a chart, list or label
 * has filled. It then fetches the same report straight from the server with the same credentials
 * and compares the two. The helpers values, column and shares turn chart entries and JSON rows
 * into float arrays for assertArrayEquals. The filter is opened from the toolbar, and its result
 * is handed back to the home by hand. All tests read one shared server dataset, so a test that
 * changes it must restore it.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.soltadex.affiliatedashboard.view.AffliateDashboardFilterActivity;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;
import com.soltadex.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The affiliate dashboard's four pages and its filter, from the home screen of an affiliate login.
 */
@RunWith(RobolectricTestRunner.class)
public class AffiliateDashboardTest {

	/**
	 * Computed once when the class loads, with d/M/yyyy and no zero padding: the fifth day of the
	 * third month gives 5/3/<year>.
	 */
	static final String TODAY = day(LocalDate.now());

	static String day(LocalDate date) {
		return date.format(DateTimeFormatter.ofPattern("d/M/yyyy"));
	}

	/** A NetworkAPI answer of the dashboard host, asked as the given user. */
	static Object api(String method, String query, String email, String password) throws Exception {
		// The password enters the query encrypted by Util.Encrypt, trimmed and URL-encoded, so any
		// + or / in the encrypted text survives as query text.
		String pass = URLEncoder.encode(Util.Encrypt(password, "YOUR_ENCRYPTION_KEY").trim(), "UTF-8");
		URL url = new URL("https://api.affiliate-network.example/network/NetworkAPI.svc/" + method + "?" + query
				+ "&Email=" + email + "&Pass=" + pass + "&Api=YOUR_API_KEY");
		try (InputStream in = url.openStream()) {
			String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// A body starting with [ is parsed as a JSONArray and anything else as a JSONObject;
			// callers cast to the one they expect, and a wrong guess throws ClassCastException.
			return body.startsWith("[") ? new JSONArray(body) : new JSONObject(body);
		}
	}

	/** An affiliate report of 4701 (AUD) for the range, merchant and product. */
	static JSONArray report(String method, String from, String to, String mid, String pid) throws Exception {
		// Agency 47, affiliate 4701, currency 4 and day grouping are fixed; an empty mid or pid is
		// sent as an empty MID= or PID= parameter, as the unfiltered tests do.
		return (JSONArray) api(method, "AgencyID=47&MID=" + mid + "&PID=" + pid + "&AID=4701&DateFrom=" + from + "&DateTo=" + to
				+ "&GroupBy=Day&CurrencyID=4", AFFILIATE_EMAIL, AFFILIATE_PASSWORD);
	}

	static ViewPager pager(DashboardTestActivity home) {
		return (ViewPager) home.findViewById(R.id.dashboard_pager);
	}

	/** Swipes to the page and returns its view. */
	static View show(ViewPager pager, int position) {
		// Jumps without smooth scrolling; instantiateItem then hands back the adapter's fragment
		// for that position, so getView reaches the page being shown.
		pager.setCurrentItem(position, false);
		return ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position)).getView();
	}

	static float[] values(Chart<?> chart, int dataSet) {
		// Reads the y value of each entry of one data set in order; in these tests data set 0 is
		// the current period and data set 1 the previous one.
		DataSet<?> set = chart.getData().getDataSets().get(dataSet);
		float[] values = new float[set.getEntryCount()];
		for (int i = 0; i < values.length; i++) {
			values[i] = set.getEntryForIndex(i).getY();
		}
		return values;
	}

	static float[] column(JSONArray rows, String key) throws Exception {
		float[] values = new float[rows.length()];
		for (int i = 0; i < values.length; i++) {
			// Each field is read as a string and parsed, so "12.5" becomes 12.5f; a missing key
			// throws JSONException and a non-numeric value throws NumberFormatException.
			values[i] = Float.parseFloat(rows.getJSONObject(i).getString(key));
		}
		return values;
	}

	/** Each value's share of the total in percent, leaving out zeros, as the pie charts show them. */
	static float[] shares(float[] values) {
		// The total sums every value while count takes only positive ones: {2, 0, 6} gives a total
		// of 8, a count of 2 and shares {25, 75}.
		float total = 0;
		int count = 0;
		for (float value : values) {
			total += value;
			count += value > 0 ? 1 : 0;
		}
		float[] shares = new float[count];
		for (int i = 0, j = 0; i < values.length; i++) {
			if (values[i] > 0) {
				// j advances only on kept values, so the shares stay packed in the order of the
				// input.
				shares[j++] = values[i] / total * 100;
			}
		}
		return shares;
	}

	/** Lets the views lay out and tell their listeners. */
	static void idle() {
		// Each of three rounds advances the paused main looper's clock by 50 ms and runs what was
		// posted or delayed up to then.
		for (int i = 0; i < 3; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		}
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Taps a tab of one of the stand-in tab strips. */
	static void tab(View page, int tabLayout, int position) {
		((ViewGroup) ((ViewGroup) page.findViewById(tabLayout)).getChildAt(0)).getChildAt(position).performClick();
	}

	/** Picks the entry with this label in a filter's spinner, as a user does. */
	static void choose(Spinner spinner, String label) {
		// Idles first so the spinner's adapter has its entries, then reports a user interaction on
		// the spinner's activity before selecting, as a real touch does.
		idle();
		((android.app.Activity) spinner.getContext()).onUserInteraction();
		// Compares the label with the adapter item itself, so the items must be Strings; finding
		// no match fails the test.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (label.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
				return;
			}
		}
		fail("no entry " + label);
	}

	/** Opens the dashboard filter from the home's toolbar. */
	static <T extends android.app.Activity> T openFilter(DashboardTestActivity home, Class<T> type) {
		// Clicks the toolbar item and takes the intent the home started for a result. It checks
		// that the intent names the expected class, then builds that activity from it through
		// create, start and resume.
		shadowOf(home).clickMenuItem(R.id.action_dashboard_filter);
		Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/** Presses Done and hands the filter's result to the home, as the system does. */
	static void applyFilter(DashboardTestActivity home, android.app.Activity filter) {
		// Done must finish the filter with result code 101. receiveResult then delivers that code
		// and the filter's result intent to the home, matched by an intent that names the filter
		// class.
		shadowOf(filter).clickMenuItem(R.id.action_done);
		assertTrue(filter.isFinishing());
		assertEquals(101, shadowOf(filter).getResultCode());
		shadowOf(home).receiveResult(new Intent(home, filter.getClass()), 101, shadowOf(filter).getResultIntent());
	}

	/** Logs in with the demo account and picks the contact of that name. */
	static DashboardTestActivity loginDemo(String companyName) {
		// The demo account has two contacts, so the login shows the chooser tagged LoginActivity
		// instead of starting the home.
		final LoginActivity login = submitLogin(DEMO_EMAIL, DEMO_PASSWORD);
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		// A condition that is always true gives exactly one more looper pass, so the chooser's
		// list is filled before it is read.
		waitFor(() -> true);
		DialogFragment chooser = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity");
		ListView list = (ListView) chooser.getView().findViewById(R.id.list_view_contacts_data);
		// Clicks every row whose company matches without stopping early; getChildAt(i) counts
		// visible children, so the row must be on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((GetContactsDataModel) list.getAdapter().getItem(i)).getCompanyName().equals(companyName)) {
				list.performItemClick(list.getChildAt(i), i, i);
			}
		}
		return followStart(login, DashboardTestActivity.class);
	}

	@Test
	public void overallPageShowsTodaysTimelineAgainstThePreviousDay() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		View page = show(pager(home), 0);
		Chart<?> chart = (Chart<?>) page.findViewById(R.id.line_chart);
		waitFor(() -> chart.getData() != null);

		// Fetched after the chart filled; with a delta of 0, data set 0 must equal Clicks exactly
		// and data set 1 PreviousClicks.
		JSONArray timeline = report("Reports/Affiliate/Timeline", TODAY, TODAY, "", "");
		assertArrayEquals(column(timeline, "Clicks"), values(chart, 0), 0f);
		assertArrayEquals(column(timeline, "PreviousClicks"), values(chart, 1), 0f);

		((Spinner) page.findViewById(R.id.spinner_affiliate_dahboard_events)).setSelection(4);
		// Selecting entry 4 of the events spinner must switch the chart to TotalCommissionEarned;
		// the wait checks only the first value, and the previous line is then compared in full.
		waitFor(() -> values(chart, 0)[0] == column(timeline, "TotalCommissionEarned")[0]);
		assertArrayEquals(column(timeline, "PreviousTotalCommissionEarned"), values(chart, 1), 0f);
	}

	@Test
	public void anEmailWithAPlusLogsInAndLoadsTheOverallPage() throws Exception {
		// Started here, before the direct report request below reads from the server.
		StubServers.start();
		// Read before the rename, because report logs in with AFFILIATE_EMAIL and would not find
		// the account afterwards.
		float[] clicks = column(report("Reports/Affiliate/Timeline", TODAY, TODAY, "", ""), "Clicks");
		// Renames the affiliate user in the in-memory H2 database stubserver, so the login below
		// must succeed with an email that contains a +.
		try (Connection db = DriverManager.getConnection("jdbc:h2:mem:stubserver");
				PreparedStatement rename = db.prepareStatement("UPDATE users SET email = ? WHERE email = ?")) {
			rename.setString(1, "affiliate+au@example.com");
			rename.setString(2, AFFILIATE_EMAIL);
			rename.executeUpdate();
			try {
				// The chart for the renamed login must show the same clicks as the report read
				// under the usual email.
				DashboardTestActivity home = followStart(submitLogin("affiliate+au@example.com", AFFILIATE_PASSWORD),
						DashboardTestActivity.class);
				Chart<?> chart = (Chart<?>) show(pager(home), 0).findViewById(R.id.line_chart);
				waitFor(() -> chart.getData() != null);
				assertArrayEquals(clicks, values(chart, 0), 0f);
				// the page beside it loads too; its answer must not come in after the test
				waitFor(() -> {
					// Polls the fragment at position 1 until its pie chart has data, so that
					// page's request is answered before the finally block renames the user back.
					View next = ((Fragment) ((FragmentStatePagerAdapter) pager(home).getAdapter()).instantiateItem(pager(home), 1)).getView();
					return next != null && ((Chart<?>) next.findViewById(R.id.pie_chart)).getData() != null;
				});
			} finally {
				// Restored in finally, so later tests that log in with AFFILIATE_EMAIL find the
				// account even when an assertion above fails.
				rename.setString(1, AFFILIATE_EMAIL);
				rename.setString(2, "affiliate+au@example.com");
				rename.executeUpdate();
			}
		}
	}

	@Test
	public void merchantPageShowsSharesByMerchantAndDeviceAndTheChange() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		View page = show(pager(home), 1);
		Chart<?> pie = (Chart<?>) page.findViewById(R.id.pie_chart);
		// Sums the rows of every product: P1 is today and P2 the previous day, and the page's
		// compare text shows P2 vs P1.
		JSONArray products = report("Reports/Affiliate/ProductBreakdown", TODAY, TODAY, "", "");
		float p1 = 0, p2 = 0;
		for (int i = 0; i < products.length(); i++) {
			p1 += products.getJSONObject(i).getInt("P1_Clicks");
			p2 += products.getJSONObject(i).getInt("P2_Clicks");
		}
		// p1 and p2 are floats, so the strings given to Util.commaSeparatedValue look like 1200.0.
		String compare = Util.commaSeparatedValue(String.valueOf(p2)) + " vs " + Util.commaSeparatedValue(String.valueOf(p1));
		// Waits for the exact compare text as well as the pie data, since either can be filled
		// first.
		waitFor(() -> pie.getData() != null && compare.equals(text(page, R.id.textView_clicks_event_comapre)));

		assertEquals("Clicks", text(page, R.id.textView_clicks_event));
		float change = Float.parseFloat(text(page, R.id.textView_clicks_event_value).replace("%", ""));
		// The change is (P1 - P2) / P2 * 100: P1 150 and P2 120 give 25.0. The % sign is stripped
		// before parsing, and a delta of 0.01 allows for rounding.
		assertEquals((p1 - p2) / p2 * 100, change, 0.01f);
		// The pie's data set 0 must hold each merchant's share of the clicks in percent, with
		// merchants that have zero clicks left out.
		assertArrayEquals(shares(column(report("Reports/Affiliate/MerchantBreakdown", TODAY, TODAY, "", ""), "Clicks")),
				values(pie, 0), 0.01f);

		// The second tab of the merchant, device and product strip switches the pie to devices.
		tab(page, R.id.tab_layout_mer_dev_pro, 1);
		float[] devices = shares(column(report("Reports/Affiliate/DeviceBreakdown", TODAY, TODAY, "", ""), "Clicks"));
		// Waits on the entry count, because the pie still holds the merchant data until the device
		// answer arrives.
		waitFor(() -> values(pie, 0).length == devices.length);
		assertArrayEquals(devices, values(pie, 0), 0.01f);
	}

	@Test
	public void productPageListsProductsByMeasureWithThePreviousDay() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		// Steps to page 1 first, so page 2 is already created as its neighbour when it is shown.
		pager(home).setCurrentItem(1, false);
		final View page = show(pager(home), 2);
		final ListView list = (ListView) page.findViewById(R.id.listView_affliate_dashboard_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

		// The from label shows today's range and the to label shows yesterday's, each as the day,
		// a newline, to, a newline and the day again.
		assertEquals(TODAY + "\n to \n" + TODAY, text(page, R.id.txtv_merchant_date_from));
		String yesterday = day(LocalDate.now().minusDays(1));
		assertEquals(yesterday + "\n to \n" + yesterday, text(page, R.id.txtv_merchant_date_to));
		JSONArray products = report("Reports/Affiliate/ProductBreakdown", TODAY, TODAY, "", "");
		assertEquals(products.length(), list.getAdapter().getCount());
		// One press of the right arrow must move the measure to Unique visitors, and the rows then
		// show that measure.
		page.findViewById(R.id.button_payment_breakdown_rightclick).performClick();
		assertEquals("Unique visitors", text(page, R.id.textView_aff_breakdown_clicks_event));
		// Starting at Integer.MAX_VALUE lets the first row pass; each later row's P1 must be no
		// greater, so the list is sorted in descending order by today's value.
		int previous = Integer.MAX_VALUE;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			JSONObject product = null;
			// Matches a row to the report by product name, and the last match wins; a name missing
			// from the report leaves product null, and the next line then throws.
			for (int j = 0; j < products.length(); j++) {
				if (products.getJSONObject(j).getString("ProductName").equals(text(row, R.id.txtv_merchant_name))) {
					product = products.getJSONObject(j);
				}
			}
			assertEquals(product.getString("P1_UniqueVisitors"), text(row, R.id.txtv_breakdown_from));
			assertEquals(product.getString("P2_UniqueVisitors"), text(row, R.id.txtv_brakdown_to));
			assertTrue("sorted by the measure", product.getInt("P1_UniqueVisitors") <= previous);
			previous = product.getInt("P1_UniqueVisitors");
		}
	}

	@Test
	public void paymentPageShowsPaymentsAndTheNextPaymentOutsideAgencies12And47() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		pager(home).setCurrentItem(2, false);
		final View page = show(pager(home), 3);
		waitFor(() -> text(page, R.id.textView_earntodate_amount).length() > 0);
		// For this agency-47 account the four amounts must match the report, and the next-payment
		// block must be GONE.
		JSONObject payments = ((JSONArray) api("Reports/Affiliate/PaymentBreakdown", "AgencyID=47&AID=4701&CurrencyID=4",
				AFFILIATE_EMAIL, AFFILIATE_PASSWORD)).getJSONObject(0);
		// Each expected amount is the report's string passed through
		// Util.commaSeparatedValueWithDecimal, so the formatting must match the page's.
		assertEquals(Util.commaSeparatedValueWithDecimal(payments.getString("YearToDateRevenue")), text(page, R.id.textView_earntodate_amount));
		assertEquals(Util.commaSeparatedValueWithDecimal(payments.getString("InvoicedRevenue")), text(page, R.id.textView_invoice_amount));
		assertEquals(Util.commaSeparatedValueWithDecimal(payments.getString("LastPaymentAmount")), text(page, R.id.textView_lastPayment_amount));
		assertEquals(Util.commaSeparatedValueWithDecimal(payments.getString("PendingRevenue")), text(page, R.id.textView_pendingRevenue_amount));
		assertEquals(View.GONE, page.findViewById(R.id.layoutView_nextPayment).getVisibility());

		// Logs out and logs in again with the demo account's affiliate contact, which is read
		// below with agency 1 and affiliate 1001.
		HomeNavigation.open(home, R.string.drawer_log_out);
		followStart(home, LoginActivity.class);
		DashboardTestActivity demo = loginDemo("Demo Affiliate Ltd");
		pager(demo).setCurrentItem(2, false);
		final View demoPage = show(pager(demo), 3);
		// Waits for the next-payment amount itself, since this block only appears for this
		// account.
		waitFor(() -> text(demoPage, R.id.textView_nextPayment_amount).length() > 0);
		JSONObject next = ((JSONArray) api("Reports/Affiliate/PaymentBreakdown", "AgencyID=1&AID=1001&CurrencyID=1",
				DEMO_EMAIL, DEMO_PASSWORD)).getJSONObject(0);
		assertEquals(View.VISIBLE, demoPage.findViewById(R.id.layoutView_nextPayment).getVisibility());
		assertEquals(Util.commaSeparatedValueWithDecimal(next.getString("NextPaymentRevenue")), text(demoPage, R.id.textView_nextPayment_amount));
		String date = next.getString("NextPaymentDate");
		// Takes the characters from index 6 up to the first + as epoch milliseconds, formats them,
		// and expects the next_payment text followed by that date in parentheses.
		assertEquals(demo.getString(R.string.next_payment) + "(" + new java.text.SimpleDateFormat("dd/MM/yyy")
				.format(Long.parseLong(date.substring(6, date.indexOf('+')))) + ")", text(demoPage, R.id.textView_nextPayment));
	}

	@Test
	public void filterDateMerchantAndProductChangeWhatThePagesShow() throws Exception {
		DashboardTestActivity home = loginAffiliate();
		ViewPager pager = pager(home);
		View overall = show(pager, 0);
		Chart<?> chart = (Chart<?>) overall.findViewById(R.id.line_chart);
		waitFor(() -> chart.getData() != null);

		AffliateDashboardFilterActivity filter = openFilter(home, AffliateDashboardFilterActivity.class);
		Spinner merchants = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_merchant);
		Spinner products = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_product);
		// The merchant list loads asynchronously; three entries must be there before one is
		// chosen.
		waitFor(() -> merchants.getCount() == 3);
		filter.findViewById(R.id.text_view_date_item).performClick();
		((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_view_dialog)).performItemClick(null, 5, 5);
		// Choosing a merchant reloads the product spinner, so the wait for two entries comes
		// before picking a product.
		choose(merchants, "Sydney Sports");
		waitFor(() -> products.getCount() == 2);
		choose(products, "Sydney Sports Store");
		// Lets the selections settle before Done is pressed.
		idle();
		applyFilter(home, filter);

		// The whole previous month is the expected range: if the current month is March of a
		// non-leap year, it runs from 1/2/<year> to 28/2/<year>.
		LocalDate lastMonth = LocalDate.now().minusMonths(1);
		String from = day(lastMonth.withDayOfMonth(1));
		String to = day(lastMonth.withDayOfMonth(lastMonth.lengthOfMonth()));
		// Filtered by merchant 2005 and product 3009 over that range; the chart must match this
		// report and not the unfiltered one.
		JSONArray timeline = report("Reports/Affiliate/Timeline", from, to, "2005", "3009");
		waitFor(() -> values(chart, 0).length == timeline.length());
		assertArrayEquals(column(timeline, "Clicks"), values(chart, 0), 0f);
		assertArrayEquals(column(timeline, "PreviousClicks"), values(chart, 1), 0f);
		// The filtered and unfiltered reports must differ in their first value, or the assertions
		// above could pass without the filter taking effect.
		assertFalse(column(timeline, "Clicks")[0] == column(report("Reports/Affiliate/Timeline", from, to, "", ""), "Clicks")[0]);

		pager.setCurrentItem(1, false);
		View productPage = show(pager, 2);
		ListView list = (ListView) productPage.findViewById(R.id.listView_affliate_dashboard_list);
		// Waits for the new date label and a single list row, because the filter keeps one
		// product.
		waitFor(() -> (from + "\n to \n" + to).equals(text(productPage, R.id.txtv_merchant_date_from))
				&& list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("Sydney Sports Store", text(list.getAdapter().getView(0, null, list), R.id.txtv_merchant_name));

		filter = openFilter(home, AffliateDashboardFilterActivity.class);
		Spinner merchantsAgain = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_merchant);
		Spinner productsAgain = (Spinner) filter.findViewById(R.id.spinner_dashboard_filter_product);
		// The reopened filter must restore the last choice: merchant entry 2 selected and two
		// product entries loaded.
		waitFor(() -> productsAgain.getCount() == 2 && merchantsAgain.getSelectedItemPosition() == 2);
		choose(merchantsAgain, "All");
		choose(productsAgain, "All");
		idle();
		applyFilter(home, filter);
		// Resetting to All and All brings back both products and stores an empty merchant
		// preference under a key that ends with the affiliate id 4701.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("", pref("aff_filter_merchant4701"));
	}

	@Test
	public void serverErrorsShowEachPagesErrorPath() {
		DashboardTestActivity home = loginAffiliate();
		ViewPager pager = pager(home);
		View overall = show(pager, 0);
		waitFor(() -> ((Chart<?>) overall.findViewById(R.id.line_chart)).getData() != null);
		// The overall page has already loaded, so only the pages requested after this use the
		// wrong stored password.
		AppSharedPreference.putString("password", "not-the-password", home);

		View merchants = show(pager, 1);
		// The merchant page must show its no-data text and hide its progress bar; waiting on both
		// means the error path finished.
		waitFor(() -> merchants.findViewById(R.id.txtv_no_data).getVisibility() == View.VISIBLE
				&& merchants.findViewById(R.id.merchant_progress_bar).getVisibility() == View.GONE);
		View products = show(pager, 2);
		waitFor(() -> products.findViewById(R.id.txtv_transactions_no_data).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, products.findViewById(R.id.listView_affliate_dashboard_list).getVisibility());
		show(pager, 3);
		// The payment page shows its error as a toast rather than a no-data view.
		waitFor(() -> home.getString(R.string.toast_error_data_error).equals(ShadowToast.getTextOfLatestToast()));
		// Showing the overall page again requests it again, and that request now fails as well.
		View overallAgain = show(pager, 0);
		waitFor(() -> overallAgain.findViewById(R.id.txtv_no_data_overall).getVisibility() == View.VISIBLE
				&& overallAgain.findViewById(R.id.over_all_progress_bar).getVisibility() == View.GONE);
		// Steps through page 1 again before page 2, so the product page is requested again and
		// must also show no data.
		pager.setCurrentItem(1, false);
		View productsAgain = show(pager, 2);
		waitFor(() -> productsAgain.findViewById(R.id.txtv_transactions_no_data).getVisibility() == View.VISIBLE);
	}
}
