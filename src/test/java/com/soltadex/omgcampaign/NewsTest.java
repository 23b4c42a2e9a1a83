/*
 * Checks the News & updates screen against the RSS feed it shows, which is read here independently
 * with the JDK XML parser. openNews opens the screen and waits for its list, titles reads the
 * listed models, and feed returns each item's title mapped to its link followed by its categories,
 * in feed order. The tests cover one feed per agency region with loaded thumbnails, category
 * filtering, opening a link, and an unreadable feed. The unreadable feed is made by inserting a
 * row into the in-memory H2 database named stubserver and deleting it afterwards.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.RssFeedListModel;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	/**
	 * The feed the tests expect for the agency that loginAffiliate signs into.
	 */
	private static final String AU_FEED = "https://au.news-feed.example/feed/";

	/** Opens News & updates from the home and waits until the feed's rows are listed. */
	private static ListView openNews(DashboardTestActivity home) {
		HomeNavigation.open(home, R.string.drawer_news_and_updates);
		// Both the list and its adapter must exist. The adapter stays null when the feed fails,
		// which the error test checks.
		waitFor(() -> home.findViewById(R.id.list_view_rss_feed) != null
				&& ((ListView) home.findViewById(R.id.list_view_rss_feed)).getAdapter() != null);
		return (ListView) home.findViewById(R.id.list_view_rss_feed);
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(((RssFeedListModel) list.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	/** The feed as the server sends it: each item's title, in order, with its link and categories. */
	private static Map<String, List<String>> feed(String url) throws Exception {
		// LinkedHashMap keeps feed order, so keySet can be compared with the list's order. A
		// repeated title replaces the earlier value but keeps its first position.
		Map<String, List<String>> items = new LinkedHashMap<String, List<String>>();
		try (InputStream in = new URL(url).openStream()) {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("item");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element item = (Element) nodes.item(i);
				List<String> values = new ArrayList<String>();
				// The link goes at index 0 and categories follow from index 1, which the category
				// test relies on. An item with no link element throws here.
				values.add(item.getElementsByTagName("link").item(0).getTextContent());
				NodeList categories = item.getElementsByTagName("category");
				for (int j = 0; j < categories.getLength(); j++) {
					values.add(categories.item(j).getTextContent());
				}
				items.put(item.getElementsByTagName("title").item(0).getTextContent(), values);
			}
		}
		return items;
	}

	/** Logs in on the given login form as the demo user and chooses the demo affiliate (agency 1). */
	private static DashboardTestActivity loginDemoAffiliate(final LoginActivity login) {
		((EditText) login.findViewById(R.id.edit_text_login_screen_login_id)).setText(DEMO_EMAIL);
		((EditText) login.findViewById(R.id.edit_text_login_screen_password)).setText(DEMO_PASSWORD);
		login.findViewById(R.id.button_login).performClick();
		// Successful login shows the company chooser dialog under the tag "LoginActivity".
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		// Runs pending main-looper work so the dialog's view exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment chooser = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity");
		ListView contacts = (ListView) chooser.getView().findViewById(R.id.list_view_contacts_data);
		for (int i = 0; i < contacts.getAdapter().getCount(); i++) {
			if (((GetContactsDataModel) contacts.getAdapter().getItem(i)).getCompanyName().equals("Demo Affiliate Ltd")) {
				// Clicks the first row whose company is "Demo Affiliate Ltd" and stops.
				contacts.performItemClick(contacts.getChildAt(i), i, i);
				break;
			}
		}
		// Returns the dashboard activity that the choice starts.
		return followStart(login, DashboardTestActivity.class);
	}

	@Test
	public void agenciesOfTwoRegionsGetTheirOwnFeedWithThumbnails() throws Exception {
		DashboardTestActivity auHome = loginAffiliate();
		ListView au = openNews(auHome);
		Map<String, List<String>> auFeed = feed(AU_FEED);
		assertEquals(new ArrayList<String>(auFeed.keySet()), titles(au));
		for (List<String> item : auFeed.values()) {
			// Every AU link must be on the AU host.
			assertTrue(item.get(0), item.get(0).startsWith("https://au.news-feed.example/"));
		}

		// The first row's thumbnail is the image that its description names, loaded from the server.
		final ImageView thumbnail = (ImageView) au.getChildAt(0).findViewById(R.id.image_view_image_rss_feed);
		String description = ((RssFeedListModel) au.getAdapter().getItem(0)).getDescription();
		// The image view's tag must appear in the description as a src attribute with a space on
		// each side.
		assertTrue(description, description.contains(" src=\"" + thumbnail.getTag() + "\" "));
		// Waits until a bitmap has loaded and its width equals the view's layout width.
		waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == thumbnail.getLayoutParams().width);

		// Logging out returns to the login screen, where the demo affiliate agency is chosen; its
		// feed is the www one.
		HomeNavigation.open(auHome, R.string.drawer_log_out);
		ListView www = openNews(loginDemoAffiliate(followStart(auHome, LoginActivity.class)));
		Map<String, List<String>> wwwFeed = feed("https://www.news-feed.example/feed");
		assertEquals(new ArrayList<String>(wwwFeed.keySet()), titles(www));
		for (List<String> item : wwwFeed.values()) {
			assertTrue(item.get(0), item.get(0).startsWith("https://www.news-feed.example/"));
		}
	}

	@Test
	public void choosingACategoryShowsOnlyItsItems() throws Exception {
		ListView list = openNews(loginAffiliate());
		Map<String, List<String>> feed = feed(AU_FEED);
		Spinner categories = (Spinner) ((View) list.getParent()).findViewById(R.id.spinner_item_selector_rss_feed);
		// Position 0 is the default entry; more than two entries means at least two real
		// categories.
		assertEquals(list.getContext().getString(R.string.merchant_product_default), categories.getItemAtPosition(0));
		assertTrue(categories.getCount() > 2);

		for (int position = 1; position < categories.getCount(); position++) {
			String category = (String) categories.getItemAtPosition(position);
			List<String> expected = new ArrayList<String>();
			for (Map.Entry<String, List<String>> item : feed.entrySet()) {
				// subList(1, ...) skips the link so only categories are matched.
				if (item.getValue().subList(1, item.getValue().size()).contains(category)) {
					expected.add(item.getKey());
				}
			}
			categories.setSelection(position);
			// Runs the selection's work before the list is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(category, expected, titles(list));
			// Each category must narrow the list, not show everything.
			assertTrue(category, expected.size() < feed.size());
		}
		// Returning to the default entry must restore every item in feed order.
		categories.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new ArrayList<String>(feed.keySet()), titles(list));
	}

	@Test
	public void tappingATitleOpensItsLinkInTheBrowser() {
		DashboardTestActivity home = loginAffiliate();
		ListView list = openNews(home);

		list.getChildAt(1).findViewById(R.id.txtv_rss_feed_link).performClick();

		// Robolectric records the started intent instead of launching a browser.
		Intent browser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(((RssFeedListModel) list.getAdapter().getItem(1)).getLink(), browser.getDataString());
	}

	@Test
	public void aFeedTheParserCannotReadShowsTheDataError() throws Exception {
		// A control character cannot appear in XML 1.0, so an item holding one makes the whole feed unreadable.
		try (Connection db = DriverManager.getConnection("jdbc:h2:mem:stubserver")) {
			// Copies one AU row as news_id 900 with CHAR(1) inside its title, which XML 1.0 cannot
			// carry.
			db.createStatement().execute("INSERT INTO news_items SELECT 900, region, 'Broken' || CHAR(1) || 'title', link,"
					+ " guid, pub_date, creator, description, content, image_file FROM news_items WHERE region = 'au' LIMIT 1");
			try {
				final DashboardTestActivity home = loginAffiliate();
				HomeNavigation.open(home, R.string.drawer_news_and_updates);
				// Waits for the data error toast; the list is then left with no adapter.
				waitFor(() -> home.getString(R.string.toast_error_data_error).equals(ShadowToast.getTextOfLatestToast()));
				assertNull(((ListView) home.findViewById(R.id.list_view_rss_feed)).getAdapter());
			} finally {
				// Runs in finally so the broken item is removed even if the assertions fail.
				db.createStatement().execute("DELETE FROM news_items WHERE news_id = 900");
			}
		}
	}
}
