/*
 * Robolectric tests of the programmes list and details screens. Each test checks what the app
 * shows against JSON fetched straight from the network API with the same affiliate login.
 * openPrograms logs in once, keeps the activity in home, and opens the list. Each test then drives
 * widgets as a user would and polls with waitFor until the rows, read through shown or texts,
 * equal the server's values from field, in the same order. Spinner selection is switched to the
 * real mode before each test, and that mode and the static commission position are reset after it.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltadex.omgcampaign.constants.ApplicationConstants;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.ProgrammeSubView;
import com.soltadex.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {

	/**
	 * Starts null for each test instance; the first openPrograms fills it, and later calls in the
	 * same test reuse it without logging in again.
	 */
	private DashboardTestActivity home;

	/** Spinners select as on a device: one onItemSelected per change, from their layout. */
	@Before
	public void realSpinnerSelection() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void reset() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
		// A static field outlives the activity, so resetting it to 0 keeps one test's measure
		// choice from carrying into the next test in the same JVM.
		ApplicationConstants.COMMISSION_POSITION = 0;
	}

	/** Logs in as the affiliate and opens Programs from the drawer; waits for its first rows. */
	private ListView openPrograms() {
		if (home == null) {
			home = loginAffiliate();
		}
		HomeNavigation.open(home, R.string.drawer_programs);
		// The null check must come first, because shown reads the adapter of the list it is given.
		// The condition holds only once at least one merchant cell is shown.
		waitFor(() -> home.findViewById(R.id.listView_programmes) != null
				&& shown((ListView) home.findViewById(R.id.listView_programmes), 0).size() > 0);
		return (ListView) home.findViewById(R.id.listView_programmes);
	}

	/** Column {@code column} (0 merchant, 1 programme, 2 the measure) of each shown row. */
	private static List<String> shown(ListView list, int column) {
		int[] ids = { R.id.textView_merchant, R.id.textView_programmes, R.id.textView_commission };
		List<String> values = new ArrayList<String>();
		// Rows are read from the wrapped adapter so header rows are not counted. With no adapter
		// yet the result is an empty list, and waitFor keeps polling.
		ListAdapter rows = list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			// A null convertView makes the adapter build a new row each time, so the text comes
			// from the adapter's data and not from a recycled view.
			values.add(((TextView) rows.getView(i, null, list).findViewById(ids[column])).getText().toString());
		}
		return values;
	}

	/** The server's answer to a NetworkAPI method, as the affiliate. */
	private JSONArray server(String method, String result, String query) throws Exception {
		// The encrypted, trimmed password is URL-encoded so reserved characters in it reach the
		// server unchanged in the query string.
		String pass = URLEncoder.encode(Util.Encrypt(AFFILIATE_PASSWORD, "YOUR_ENCRYPTION_KEY").trim(), "UTF-8");
		// The query must begin with its own first parameter; the credentials are added after it
		// with leading ampersands.
		URL url = new URL("https://api.affiliate.example/network/NetworkAPI.svc/" + method + "?" + query
				+ "&Email=" + AFFILIATE_EMAIL + "&Pass=" + pass + "&Api=YOUR_API_KEY");
		try (InputStream in = url.openStream()) {
			// The answer is a JSON object, and result names the array inside it to return; a
			// missing key throws and fails the test.
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(result);
		}
	}

	private JSONArray programmes(String filter) throws Exception {
		// The first login record in the intent gives the contact, agency and country IDs. The
		// filter is appended as is, for example "&ProgramStatus=Live", or "" for every programme.
		GetContactsLoginDataModel c = home.getIntent()
				.<GetContactsLoginDataModel>getParcelableArrayListExtra("contact_login_data").get(0);
		return server("GetProgrammes", "GetAffiliateProgrammesListResult", "ContactID=" + c.get_ContactId()
				+ "&AgencyID=" + c.get_AgencyID() + "&CountryID=" + c.get_CountryID() + filter);
	}

	/**
	 * getString throws on a missing key, so a renamed server field fails the test instead of
	 * comparing nulls.
	 */
	private static List<String> field(JSONArray rows, String key) throws Exception {
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < rows.length(); i++) {
			values.add(rows.getJSONObject(i).getString(key));
		}
		return values;
	}

	/** Selects a spinner position as a user does and waits for the list to show {@code expected} programmes. */
	private static void select(Spinner spinner, int position, ListView list, List<String> expected) {
		spinner.setSelection(position);
		// The list equals expected only when both the programme names and their order match.
		waitFor(() -> shown(list, 1).equals(expected));
	}

	private static int position(Spinner spinner, String label) {
		for (int i = 0; i < spinner.getCount(); i++) {
			TextView row = (TextView) spinner.getAdapter().getView(i, null, spinner);
			if (row.getText().toString().equals(label)) {
				return i;
			}
		}
		// Fails with the missing label so a changed spinner entry is easy to spot.
		throw new AssertionError("no " + label);
	}

	@Test
	public void listShowsTheServersProgrammes() throws Exception {
		ListView list = openPrograms();
		JSONArray all = programmes("");

		// At least two programmes are needed so the column comparisons cover more than one row.
		assertTrue(all.length() > 1);
		assertEquals(field(all, "Merchant Name"), shown(list, 0));
		assertEquals(field(all, "Product Name"), shown(list, 1));
		assertEquals(field(all, "Commission"), shown(list, 2));
	}

	@Test
	public void searchSectorAndStatusEachNarrowTheList() throws Exception {
		ListView list = openPrograms();
		int all = programmes("").length();

		// The space is already percent-encoded because the filter goes into the URL unchanged.
		List<String> found = field(programmes("&ProductName=sports%20store"), "Product Name");
		// The filter must match some programmes but not all, or the on-screen narrowing would
		// prove nothing.
		assertTrue(found.size() > 0 && found.size() < all);
		EditText search = (EditText) home.findViewById(R.id.edit_text_search_view);
		search.setText("sports store");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> shown(list, 1).equals(found));

		search.setText("no such programme");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// An empty search must both show the alert message and leave the list with no rows.
		waitFor(() -> "No data available".equals(String.valueOf(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())) && shown(list, 1).isEmpty());

		// the cross icon clears the search and shows them all again
		home.findViewById(R.id.image_view_search_icon).performClick();
		waitFor(() -> shown(list, 1).size() == all);

		Spinner sector = (Spinner) home.findViewById(R.id.spinner_sector);
		JSONArray sectors = server("GetSectors", "GetContactSectorsByLangResult", "Lang=en");
		// If no sector has this name, the value stays null and the lookup below throws.
		JSONObject homeAndGarden = null;
		for (int i = 0; i < sectors.length(); i++) {
			if (sectors.getJSONObject(i).getString("SectorName").equals("Home & Garden")) {
				homeAndGarden = sectors.getJSONObject(i);
			}
		}
		List<String> inSector = field(programmes("&SectorID=" + homeAndGarden.getString("ContactSectorID")),
				"Product Name");
		assertTrue(inSector.size() > 0 && inSector.size() < all);
		select(sector, position(sector, "Home & Garden"), list, inSector);

		// The sector is set back to its first entry and the full list is awaited, so the status
		// filter below is tested on its own.
		select(sector, 0, list, field(programmes(""), "Product Name"));
		List<String> live = field(programmes("&ProgramStatus=Live"), "Product Name");
		assertTrue(live.size() > 0 && live.size() < all);
		Spinner status = (Spinner) home.findViewById(R.id.spinner_status);
		select(status, position(status, "Live"), list, live);
	}

	@Test
	public void measureSpinnerChangesTheShownColumn() throws Exception {
		ListView list = openPrograms();
		JSONArray all = programmes("");
		Spinner measure = (Spinner) home.findViewById(R.id.spinner_commission);
		// Each pair maps a measure spinner label to the JSON key its column shows. Commission
		// comes last, so the loop ends on the default measure.
		String[][] columns = { { "Payout Type", "Payout Type" }, { "Status", "Programme Status" },
				{ "Cookie Duration", "Cookie Duration" }, { "Product Feed", "Product Feed Available" },
				{ "Deep Link", "Deep Link Enabled" }, { "UID Tracking", "UID Tracking" },
				{ "Commission", "Commission" } };
		for (String[] column : columns) {
			measure.setSelection(position(measure, column[0]));
			// Each pass waits for the new column before the next selection, so one pass never
			// checks a column left from the previous one.
			waitFor(() -> shown(list, 2).equals(field(all, column[1])));
		}

		// opened again after choosing Status: the new spinner shows Commission, and so does the column
		measure.setSelection(position(measure, "Status"));
		waitFor(() -> shown(list, 2).equals(field(all, "Programme Status")));
		// Going to the dashboard and opening Programs again builds a new list screen; home is
		// already set, so there is no new login.
		HomeNavigation.open(home, R.string.drawer_dashboard);
		assertEquals(field(all, "Commission"), shown(openPrograms(), 2));
	}

	/** Taps the programme with this PID in the list and starts the details screen it opens. */
	private ProgrammeSubView openDetails(ListView list, JSONArray all, String pid) throws Exception {
		// The list position is the JSON index plus one, because position 0 is the header. For
		// example, the PID at index 3 is tapped at position 4.
		int row = field(all, "PID").indexOf(pid);
		list.performItemClick(null, row + 1, 0);
		ProgrammeSubView details = followStart(home, ProgrammeSubView.class);
		// The details screen counts as open only once its websites list has rows.
		waitFor(() -> ((ListView) details.findViewById(R.id.list_view_programme_websites)).getCount() > 0);
		return details;
	}

	private static List<String> texts(ListView list, int id) {
		List<String> values = new ArrayList<String>();
		// The adapter is read directly, so every row it reports is counted.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			values.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return values;
	}

	@Test
	public void tapOpensTheDetailsWithTheAffiliatesWebsites() throws Exception {
		ListView list = openPrograms();
		JSONArray all = programmes("");
		JSONObject programme = all.getJSONObject(all.length() - 1);

		ProgrammeSubView details = openDetails(list, all, programme.getString("PID"));

		assertEquals(programme.getString("Product Name"),
				((TextView) details.findViewById(R.id.text_view_programme_title)).getText().toString());
		ListView commission = (ListView) details.findViewById(R.id.list_view_programme_commission);
		// Only the first commission row is compared, against the programme's payout type and
		// commission.
		assertEquals(programme.getString("Payout Type"), texts(commission, R.id.textView_commision).get(0));
		assertEquals(programme.getString("Commission"), texts(commission, R.id.textView_commidata).get(0));
		List<String> shown = texts((ListView) details.findViewById(R.id.list_view_programme_details),
				R.id.programe_record);
		for (String key : new String[] { "Merchant Name", "Sector", "Programme Status", "Cookie Duration",
				"Website URL", "Product Description" }) {
			// The key is the failure message, so a failed check names the missing field.
			assertTrue(key, shown.contains(programme.getString(key)));
		}

		GetContactsLoginDataModel c = home.getIntent()
				.<GetContactsLoginDataModel>getParcelableArrayListExtra("contact_login_data").get(0);
		JSONArray websites = server("GetAffiliateWebsites", "GetAffiliateWebsitesListResult",
				"AgencyID=" + c.get_AgencyID() + "&AID=" + c.get_ContactId());
		ListView sites = (ListView) details.findViewById(R.id.list_view_programme_websites);
		assertEquals(field(websites, "WebsiteURL"), texts(sites, R.id.rowTextView));
		// Each website row's checkbox text holds that website's ID.
		assertEquals(field(websites, "ContactWebsiteID"), texts(sites, R.id.url_CheckBox));
	}

	@Test
	public void joiningWithACheckedWebsiteShowsTheAnswerAndThenJoined() throws Exception {
		ListView list = openPrograms();
		JSONArray all = programmes("");
		// A programme that is not applied to yet is chosen, so joining must change its status.
		String pid = field(programmes("&ProgramStatus=NotApplied"), "PID").get(0);
		ProgrammeSubView details = openDetails(list, all, pid);

		details.findViewById(R.id.button_join_programme).performClick();
		// Joining with no website checked shows this toast.
		assertEquals(details.getString(R.string.toast_select_website), ShadowToast.getTextOfLatestToast());

		ListView sites = (ListView) details.findViewById(R.id.list_view_programme_websites);
		// Idling the main looper lays out the list's child views; getChildAt returns laid-out
		// views, so it needs this step.
		shadowOf(Looper.getMainLooper()).idle();
		CheckBox last = (CheckBox) sites.getChildAt(sites.getCount() - 1).findViewById(R.id.url_CheckBox);
		last.performClick();
		details.findViewById(R.id.button_join_programme).performClick();

		waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("ProgrammeSubView") != null);
		shadowOf(Looper.getMainLooper()).idle();
		// The answer dialog is the fragment added under this tag once the join request returns.
		DialogFragment answer = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ProgrammeSubView");
		String message = ((TextView) answer.getView().findViewById(R.id.text_view_program_message)).getText().toString();
		// The list is fetched again after joining. The old index is reused, which relies on the
		// server keeping the same order.
		JSONObject joined = programmes("").getJSONObject(field(all, "PID").indexOf(pid));
		// The server must record the checked website, whose ID is the checkbox text.
		assertEquals(last.getText().toString(), joined.getString("Contact WebsiteID"));
		assertNotEquals("Not Applied", joined.getString("Programme Status"));
		assertTrue(message, message.contains(joined.getString("Product Name"))
				&& message.contains(joined.getString("Programme Status")));
		answer.getView().findViewById(R.id.button_program_ok).performClick();
		// OK on the answer closes the details screen.
		assertTrue(details.isFinishing());

		ListView reopened = openPrograms();
		Spinner measure = (Spinner) home.findViewById(R.id.spinner_commission);
		measure.setSelection(position(measure, "Status"));
		// After reopening, the Status column must show the joined programme's new status in its
		// row.
		waitFor(() -> shown(reopened, 2).get(field(all, "PID").indexOf(pid)).equals(joined.getString("Programme Status")));
	}
}
