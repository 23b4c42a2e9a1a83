/*
 * Robolectric tests of the affiliate transactions screen: the date range in its header, rows
 * compared against the same server's answer fetched over HTTP, paging ten rows at a time on a
 * swipe, the details screen, the no-data text and a custom range dialog that survives recreation.
 * Tests keep the dashboard in home; fragment() looks up the fragment afresh on each call, and
 * awaitLoaded waits for its progress dialog to close before anything is asserted. Date strings are
 * built in two formats: appDate for the request URL and shownDate for the header text.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.TransactionOverviewModel;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;
import com.soltadex.omgcampaign.view.TransactionDetailActivity;
import com.soltadex.omgcampaign.view.fragments.TransactionOverview;
import com.soltadex.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

	/** The detail screen's rows, in order, as keys of the server's answer. */
	private static final String[] DETAIL_KEYS = { "TransactionID", "TransactionTime", "ClickTime", "Merchant", "MID",
			"Product", "PID", "Status", "TransactionValue", "Currency", "SR", "VR", "NVR", "Paid", "Completed",
			"LastUpdated", "MerchantRef", "Referrer", "VoucherCode", "UKey", "UID", "UID2", "UID3", "UID4", "UID5",
			"Ex1", "Ex2", "Ex3", "Ex4", "Ex5" };

	/**
	 * Positions in the date presets list that pickDate clicks.
	 */
	private static final int LAST_MONTH = 5, CUSTOM = 8;

	/**
	 * Fixed when the class loads, so a run that crosses midnight still uses the earlier day.
	 */
	private static final LocalDate TODAY = LocalDate.now();
	/**
	 * For a day in March, the start is 1 February and the end is the day before 1 March, the last
	 * day of February.
	 */
	private static final LocalDate LAST_MONTH_START = TODAY.minusMonths(1).withDayOfMonth(1);
	private static final LocalDate LAST_MONTH_END = LAST_MONTH_START.plusMonths(1).minusDays(1);

	private DashboardTestActivity home;

	/** The server's answer for the affiliate's transactions in the range, asked for over HTTP. */
	private static JSONArray serverTransactions(LocalDate from, LocalDate to) throws Exception {
		// The encrypted password is trimmed, then URL-encoded, because it goes into a query
		// string.
		String pass = URLEncoder.encode(Util.Encrypt(AFFILIATE_PASSWORD, "ENCRYPTION_KEY").trim(), "UTF-8");
		URL url = new URL("https://api.affiliates.example/network/NetworkAPI.svc/Reports/Affiliate/TransactionsOverview"
				+ "?AID=4701&AgencyID=47&Status=-1&StartDate=" + appDate(from) + "&EndDate=" + appDate(to)
				+ "&NumberOfRecords=&Email=" + AFFILIATE_EMAIL + "&Pass=" + pass + "&Api=YOUR_API_KEY");
		try (InputStream in = url.openStream()) {
			return new JSONArray(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	private static String appDate(LocalDate date) {
		// No zero padding: the 5th of March becomes "5/3/" followed by the year.
		return date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear();
	}

	private static String shownDate(LocalDate date) {
		// US locale keeps month names in English, e.g. "05 Mar" followed by the year; the day is
		// always two digits.
		return date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US));
	}

	private TransactionOverview openTransactions() {
		home = loginAffiliate();
		HomeNavigation.open(home, R.string.drawer_transactions);
		// Waits until the fragment exists and has created its progress dialog, since awaitLoaded
		// reads that dialog without a null check.
		waitFor(() -> fragment() != null && fragment().mProgressDialog != null);
		return awaitLoaded();
	}

	private TransactionOverview fragment() {
		return (TransactionOverview) home.getSupportFragmentManager().findFragmentById(R.id.dashboard_content);
	}

	private TransactionOverview awaitLoaded() {
		waitFor(() -> !fragment().mProgressDialog.isShowing());
		return fragment();
	}

	private void pickDate(int position) {
		home.findViewById(R.id.text_view_date_transactions_overview).performClick();
		waitFor(() -> true);
		ListView presets = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view_dialog);
		// Clicks by position with no row view, which is enough to fire the list's item listener.
		presets.performItemClick(null, position, position);
	}

	private void pickCustomRange(LocalDate from, LocalDate to) {
		pickDate(CUSTOM);
		waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("start_date") != null);
		// The range dialog holds two date pickers, one for each end; DatePicker months are
		// zero-based, hence the minus 1 below.
		View picker = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("start_date")).getView();
		((DatePicker) picker.findViewById(R.id.date_picker_one)).updateDate(from.getYear(), from.getMonthValue() - 1,
				from.getDayOfMonth());
		((DatePicker) picker.findViewById(R.id.date_picker_two)).updateDate(to.getYear(), to.getMonthValue() - 1,
				to.getDayOfMonth());
		picker.findViewById(R.id.btn_dilog_ok).performClick();
	}

	private ListView list() {
		return (ListView) home.findViewById(R.id.list_view_transactions);
	}

	private int shownRows() {
		// The footer row is not a transaction, so it is left out of the count.
		return list().getCount() - list().getFooterViewsCount();
	}

	/** The list shows exactly the first {@code rows} of the server's transactions, each row laid out. */
	private void assertShows(JSONArray expected, int rows) throws Exception {
		assertEquals(View.VISIBLE, list().getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.txtv_transactions_no_data).getVisibility());
		assertEquals(rows, shownRows());
		for (int i = 0; i < rows; i++) {
			JSONObject transaction = expected.getJSONObject(i);
			assertEquals(transaction.getString("TransactionID"),
					((TransactionOverviewModel) list().getItemAtPosition(i)).getTransactionID());
			// getChildAt indexes only the visible children, so the adapter position is shifted by
			// the first visible one; a row scrolled off screen gives null.
			View row = list().getChildAt(i - list().getFirstVisiblePosition());
			assertNotNull("row " + i + " is not laid out", row);
			assertEquals(transaction.getString("Merchant"),
					((TextView) row.findViewById(R.id.text_view_transactions_overview_merchant)).getText().toString());
			assertEquals(transaction.getString("Product"),
					((TextView) row.findViewById(R.id.text_view_transactions_overview_product)).getText().toString());
		}
	}

	private void swipeUp() {
		View scrollView = home.findViewById(R.id.transactions_scroll_view);
		long now = SystemClock.uptimeMillis();
		// A synthetic swipe: down at y 400, moves up in 50 px steps to y 100, then up, with event
		// times growing as y falls; the two idle seconds let the scroll and the load it starts
		// run.
		scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
		for (int y = 350; y >= 100; y -= 50) {
			scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void onlyAnAffiliateHasTheTransactionsEntry() {
		final LoginActivity login = submitLogin(DEMO_EMAIL, DEMO_PASSWORD);
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		shadowOf(Looper.getMainLooper()).idle();
		ListView contacts = (ListView) ((DialogFragment) login.getSupportFragmentManager()
				.findFragmentByTag("LoginActivity")).getView().findViewById(R.id.list_view_contacts_data);
		for (int i = 0; i < contacts.getCount(); i++) {
			// Clicks the contact of the merchant company, so the dashboard opens as a
			// non-affiliate.
			if (((GetContactsDataModel) contacts.getItemAtPosition(i)).getCompanyName().equals("Demo Merchant plc")) {
				contacts.performItemClick(contacts.getChildAt(i), i, i);
			}
		}
		home = followStart(login, DashboardTestActivity.class);

		ListView drawer = (ListView) home.findViewById(R.id.list_view_navigation_drawer);
		for (int i = 0; i < drawer.getCount(); i++) {
			// No drawer item may equal the transactions label.
			assertNotEquals(home.getString(R.string.drawer_transactions), drawer.getItemAtPosition(i));
		}
	}

	@Test
	public void listShowsTheServersTransactionsForTodayAndForAChosenRange() throws Exception {
		openTransactions();
		assertEquals(shownDate(TODAY) + " - " + shownDate(TODAY),
				((TextView) home.findViewById(R.id.text_view_date_transactions_overview)).getText().toString());
		JSONArray today = serverTransactions(TODAY, TODAY);
		assertTrue("the data has a transaction today", today.length() > 0);
		// The first page shows at most ten rows.
		assertShows(today, Math.min(today.length(), 10));

		pickDate(LAST_MONTH);
		awaitLoaded();

		assertEquals(shownDate(LAST_MONTH_START) + " - " + shownDate(LAST_MONTH_END),
				((TextView) home.findViewById(R.id.text_view_date_transactions_overview)).getText().toString());
		assertShows(serverTransactions(LAST_MONTH_START, LAST_MONTH_END), 10);
		// The chosen start is also saved under a key that ends in the affiliate id used in the
		// request, in the header's format.
		assertEquals(shownDate(LAST_MONTH_START), pref("transactions_overview_start_date4701"));
	}

	@Test
	public void yesterdayAndTheWeekPresetsShowThoseDays() {
		openTransactions();
		// with(MONDAY) gives the Monday of the current Monday-first week; on a Sunday, for
		// example, that is six days back.
		LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
		String[] expected = { shownDate(TODAY.minusDays(1)) + " - " + shownDate(TODAY.minusDays(1)),
				shownDate(monday) + " - " + shownDate(TODAY),
				shownDate(monday.minusDays(7)) + " - " + shownDate(monday.minusDays(1)) };
		// Presets 1 to 3 are checked against expected[preset - 1]: yesterday, this week so far,
		// and last week from Monday to Sunday.
		for (int preset = 1; preset <= 3; preset++) {
			pickDate(preset);
			awaitLoaded();
			assertEquals(expected[preset - 1],
					((TextView) home.findViewById(R.id.text_view_date_transactions_overview)).getText().toString());
		}
	}

	@Test
	public void swipingUpShowsTenMoreRowsUntilAllAreShown() throws Exception {
		openTransactions();
		pickDate(LAST_MONTH);
		awaitLoaded();
		JSONArray expected = serverTransactions(LAST_MONTH_START, LAST_MONTH_END);
		assertTrue("last month has more than a page", expected.length() > 10);

		// While rows remain, a footer shows and each swipe adds up to ten; with 23 transactions
		// the counts go 10, 20, 23.
		for (int rows = 10; rows < expected.length(); rows += 10) {
			assertEquals(1, list().getFooterViewsCount());
			final int next = Math.min(rows + 10, expected.length());
			swipeUp();
			waitFor(() -> shownRows() == next);
			assertShows(expected, next);
		}
		// Once all rows are shown the footer is removed, and one more swipe adds nothing.
		assertEquals(0, list().getFooterViewsCount());
		swipeUp();
		waitFor(() -> true);
		assertEquals(expected.length(), shownRows());
	}

	@Test
	public void tappingARowShowsThatTransactionsDetails() throws Exception {
		openTransactions();
		pickDate(LAST_MONTH);
		awaitLoaded();
		// The server's fourth transaction must match the list row at position 3.
		JSONObject expected = serverTransactions(LAST_MONTH_START, LAST_MONTH_END).getJSONObject(3);

		list().performItemClick(list().getChildAt(3), 3, 3);
		Intent intent = shadowOf(home).getNextStartedActivity();
		TransactionDetailActivity details = Robolectric.buildActivity(TransactionDetailActivity.class, intent).setup()
				.get();

		LinearLayout rows = (LinearLayout) details.findViewById(R.id.layout_transaction_details);
		assertEquals(DETAIL_KEYS.length, rows.getChildCount());
		for (int i = 0; i < DETAIL_KEYS.length; i++) {
			String value = ((TextView) rows.getChildAt(i).findViewById(R.id.text_view_transaction_detail_value))
					.getText().toString();
			// A JSON null must show as an empty value; the key is the failure message.
			assertEquals(DETAIL_KEYS[i], expected.isNull(DETAIL_KEYS[i]) ? "" : expected.getString(DETAIL_KEYS[i]), value);
		}

		ViewGroup toolbar = (ViewGroup) details.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// Clicks every ImageButton in the toolbar; after that the details screen must be
			// finishing.
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		assertTrue(details.isFinishing());
	}

	@Test
	public void aRangeWithoutTransactionsShowsTheNoDataText() throws Exception {
		openTransactions();
		// A 21-day range starting on the first of a month three years back, checked empty on the
		// server first.
		LocalDate from = TODAY.minusYears(3).withDayOfMonth(1);
		LocalDate to = from.plusDays(20);
		assertEquals(0, serverTransactions(from, to).length());

		pickCustomRange(from, to);
		awaitLoaded();

		// The custom range header has no leading zero on the day, so it is stripped from the
		// expected dates.
		assertEquals(shownDate(from).replaceFirst("^0", "") + " - " + shownDate(to).replaceFirst("^0", ""),
				((TextView) home.findViewById(R.id.text_view_date_transactions_overview)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.txtv_transactions_no_data).getVisibility());
		assertEquals(View.GONE, list().getVisibility());
	}

	@Test
	public void aRangeChosenInThePickerThatARotationKeptIsShown() {
		LoginActivity login = submitLogin(AFFILIATE_EMAIL, AFFILIATE_PASSWORD);
		// A one-element array lets the lambda store the intent it finds.
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
		// The controller is kept so that recreate can rebuild the activity as a rotation would.
		ActivityController<DashboardTestActivity> rotating = Robolectric.buildActivity(DashboardTestActivity.class, started[0]).setup();
		home = rotating.get();
		HomeNavigation.open(home, R.string.drawer_transactions);
		waitFor(() -> fragment() != null && fragment().mProgressDialog != null);
		awaitLoaded();
		pickDate(CUSTOM);
		waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("start_date") != null);

		// Recreates the activity while the range dialog is open; OK in the restored dialog must
		// still apply its untouched range, which is today to today.
		rotating.recreate();
		home = rotating.get();
		waitFor(() -> true);
		((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("start_date")).getView()
				.findViewById(R.id.btn_dilog_ok).performClick();
		awaitLoaded();

		String today = shownDate(TODAY).replaceFirst("^0", "");
		assertEquals(today + " - " + today,
				((TextView) home.findViewById(R.id.text_view_date_transactions_overview)).getText().toString());
	}
}
