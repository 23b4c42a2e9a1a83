/*
 * Robolectric tests of the app's notification flow: a socket service stores the servers'
 * notifications in a local table, a list screen shows them and marks them read, and preferences
 * decide whether system notifications appear and with what sound or vibration. Other tests in the
 * class cover the settings switches, do-not-disturb alarms, fingerprint login and the social links
 * dialog. Each test logs in through shared helpers, then calls startSocketService to run the
 * service that the login queued, and the @After hook destroys it so no socket outlives a test.
 * unreadOnServer connects to the stub servers as a separate client, so expected ids come from the
 * server and not from the app under test.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.soltadex.dbhelper.Notification;
import com.soltadex.omgcampaign.constants.WebConstants;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.notification.NotificationActivity;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;
import com.soltadex.omgcampaign.view.OmgApplication;
import com.soltadex.omgcampaign.view.SettingsActivity;
import com.soltadex.omgcampaign.view.dialog.DialogEnableFingerPrint;
import com.soltadex.socket.SocketService;
import com.soltadex.utility.Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import devicekeystore.AndroidKeyStore;
import io.socket.client.IO;
import io.socket.client.Socket;
import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Set only by startSocketService, so it stays null in tests that never start the socket, which
	 * is why closeSocket checks it.
	 */
	private ServiceController<SocketService> service;

	@After
	public void closeSocket() {
		if (service != null) {
			service.destroy();
		}
	}

	/** Starts the socket service as the system does, once the home's token request has asked for it. */
	private void startSocketService() {
		// The stored token shows that the token request has finished, so the service start that it
		// triggers is already queued when the loop below reads it.
		waitFor(() -> pref("jwt_token") != null);
		Intent started = null;
		// Drains every queued service start and keeps the last one; if none was queued, started
		// stays null and the assertion below fails with a NullPointerException.
		for (Intent next; (next = shadowOf(app).getNextStartedService()) != null;) {
			started = next;
		}
		assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
		// Runs the service with start id 1; a later test sends start id 2 to make the same
		// instance handle a second command.
		service = Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);
	}

	/** The ids of the unread notifications that the servers send a new client of the user. */
	private static List<Integer> unreadOnServer(String email, String password) throws Exception {
		// Starts the stub servers first so the token request and the socket connection below get
		// answers.
		StubServers.start();
		HttpURLConnection connection = (HttpURLConnection) new URL("https://api-dashboard.example/connect/token").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			// The email and the encrypted password are URL-encoded because the body is
			// form-encoded, where characters such as + or = in the cipher text would otherwise be
			// misread.
			out.write(("grant_type=password&client_id=omg-android&Email=" + URLEncoder.encode(email, "UTF-8") + "&Pass="
					+ URLEncoder.encode(Util.Encrypt(password, "YOUR_ENCRYPTION_KEY"), "UTF-8")).getBytes(StandardCharsets.UTF_8));
		}
		String token = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
				.getString("access_token");
		IO.Options options = new IO.Options();
		// forceNew gives this check its own connection manager, so it does not share a connection
		// with the app's socket.
		options.forceNew = true;
		options.auth = Collections.singletonMap("token", token);
		Socket socket = IO.socket(URI.create(WebConstants.SOCKET_CONNECTION_API + "notifications"), options);
		// Capacity 1 keeps only the first notifications event; any later offer returns false and
		// is dropped.
		BlockingQueue<JSONArray> received = new ArrayBlockingQueue<>(1);
		socket.on(SocketService.EVENT_NOTIFICATIONS, args -> received.offer((JSONArray) args[0]));
		socket.connect();
		// Returns null after 20 seconds without an event, and the loop below then throws a
		// NullPointerException, which fails the test.
		JSONArray notifications = received.poll(20, TimeUnit.SECONDS);
		socket.close();
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < notifications.length(); i++) {
			ids.add(notifications.getJSONObject(i).getInt("id"));
		}
		return ids;
	}

	/**
	 * Opens the drawer entry and returns the NotificationActivity that the home screen started.
	 */
	private static NotificationActivity openNotifications(DashboardTestActivity home) {
		HomeNavigation.open(home, R.string.drawer_notifications);
		return followStart(home, NotificationActivity.class);
	}

	private static ExpandableListView list(NotificationActivity activity) {
		return (ExpandableListView) activity.findViewById(R.id.notification_expandable_list_view);
	}

	private static List<Notification> table() {
		return OmgApplication.getInstance().DBHelper.getAllNotifications();
	}

	@Test
	public void afterLoginTheServersNotificationsAppearInTheList() throws Exception {
		// Fetches the expected ids before the app logs in; the non-empty check keeps the loop
		// below from passing with nothing to compare.
		List<Integer> unread = unreadOnServer(AFFILIATE_EMAIL, AFFILIATE_PASSWORD);
		assertFalse(unread.isEmpty());
		DashboardTestActivity home = loginAffiliate();
		startSocketService();
		final NotificationActivity screen = openNotifications(home);

		// getChildCount counts only laid-out group rows, so this waits until every unread
		// notification has its own collapsed row on screen.
		waitFor(() -> list(screen).getAdapter() != null && list(screen).getChildCount() == unread.size());
		for (int i = 0; i < unread.size(); i++) {
			Notification notification = (Notification) list(screen).getExpandableListAdapter().getGroup(i);
			// The list must keep the server's order: group i has the server's i-th id.
			assertEquals(unread.get(i).intValue(), notification.getId());
			View row = list(screen).getChildAt(i);
			assertEquals(notification.getTitle(), ((TextView) row.findViewById(R.id.txt_view_title)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.txt_time_stamp)).getText().toString().endsWith("ago"));
			assertEquals(View.VISIBLE, row.findViewById(R.id.new_message).getVisibility());
		}
		// a system notification each, with sound and vibration (the login turns them on)
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// Expects one system notification for each unread notification.
		assertEquals(unread.size(), shadowOf(manager).size());
		// Sound and vibration belong to the notification channel, so they are read from the
		// channel of the first posted notification.
		android.app.NotificationChannel channel = manager.getNotificationChannel(
				shadowOf(manager).getAllNotifications().get(0).getChannelId());
		assertNotNull(channel.getSound());
		assertTrue(channel.shouldVibrate());
	}

	@Test
	public void withNoNotificationsStoredTheScreenSaysSoOnceTheSocketHasAnswered() {
		DashboardTestActivity home = loginAffiliate();
		startSocketService();
		// Waits until the socket has filled the table, then empties it, so the screen opens on an
		// empty table after the answer has arrived and must show the empty layout with no dialog
		// left open.
		waitFor(() -> !table().isEmpty());
		OmgApplication.getInstance().DBHelper.deleteTable();

		NotificationActivity screen = openNotifications(home);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.not_notification_layout).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void expandingAnUnreadNotificationMarksItReadOnTheServerAndInTheTable() throws Exception {
		// A demo login shows a contact picker dialog fragment tagged "LoginActivity"; idling the
		// main looper lets its list lay out before the first contact is clicked.
		final LoginActivity login = submitLogin(DEMO_EMAIL, DEMO_PASSWORD);
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		shadowOf(Looper.getMainLooper()).idle();
		ListView contacts = (ListView) ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity"))
				.getView().findViewById(R.id.list_view_contacts_data);
		contacts.performItemClick(contacts.getChildAt(0), 0, 0);
		DashboardTestActivity home = followStart(login, DashboardTestActivity.class);
		startSocketService();
		final NotificationActivity screen = openNotifications(home);
		waitFor(() -> list(screen).getChildCount() > 0);
		// Takes the first stored notification and checks that the server still counts it as unread
		// before it is expanded.
		final int id = table().get(0).getId();
		assertTrue(unreadOnServer(DEMO_EMAIL, DEMO_PASSWORD).contains(id));
		// a notification stored before the list hears of it
		ContentValues stored = new ContentValues();
		// A row written straight into the notification table rather than through the socket; the
		// count check below compares the list with its adapter, not with the table.
		stored.put("id", 999);
		stored.put("icon", "info");
		stored.put("title", "Stored");
		stored.put("body", "Not shown yet");
		// The timestamp is stored in seconds, not milliseconds.
		stored.put("timestamp", System.currentTimeMillis() / 1000);
		stored.put("read", 0);
		OmgApplication.getInstance().DBHelper.getWritableDatabase().insert("notification", null, stored);

		list(screen).performItemClick(list(screen).getChildAt(0), 0, 0);

		// Waits for both effects of the click: the group expanded in the UI and the row's read
		// flag set in the table.
		waitFor(() -> list(screen).isGroupExpanded(0) && table().get(0).isRead() == 1);
		shadowOf(Looper.getMainLooper()).idle();
		// the list shows each group that its adapter holds, and the expanded one's message
		assertEquals(list(screen).getExpandableListAdapter().getGroupCount() + 1, list(screen).getCount());
		assertEquals(View.GONE, list(screen).getChildAt(0).findViewById(R.id.new_message).getVisibility());
		// The server updates the read state asynchronously, so it is polled until the id leaves
		// the unread list.
		waitFor(() -> !unreadOnServer(DEMO_EMAIL, DEMO_PASSWORD).contains(id));
	}

	@Test
	public void noSystemNotificationWhileNotificationsAreOffAndNoSoundOrVibrationWhereTurnedOff() {
		DashboardTestActivity home = loginAffiliate();
		// Turned off before the service starts, so the first batch must post no system
		// notifications.
		AppSharedPreference.putBoolean("enable_notification", false, app);
		startSocketService();
		waitFor(() -> !table().isEmpty());
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		assertEquals(0, shadowOf(manager).size());

		AppSharedPreference.putBoolean("enable_notification", true, app);
		AppSharedPreference.putBoolean("turn_off_sound", true, app);
		AppSharedPreference.putBoolean("turn_off_vibration", true, app);
		OmgApplication.getInstance().DBHelper.deleteTable();
		// Empties the table and sends a second start command so that the service fetches again
		// under the new settings, then waits until each stored row has its system notification.
		service.startCommand(0, 2);
		waitFor(() -> shadowOf(manager).size() == table().size() && !table().isEmpty());
		android.app.NotificationChannel channel = manager.getNotificationChannel(
				shadowOf(manager).getAllNotifications().get(0).getChannelId());
		assertNull(channel.getSound());
		assertFalse(channel.shouldVibrate());

		// logging out ends the socket and forgets the user's notifications
		HomeNavigation.open(home, R.string.drawer_log_out);
		// Logging out must stop the socket service; the @After destroy still runs on the
		// controller afterwards.
		assertEquals(SocketService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertTrue(table().isEmpty());
	}

	/** Picks a time in the time picker that the settings' do-not-disturb row opens. */
	private static void pickTime(SettingsActivity settings, int viewId, int hour, int minute) {
		settings.findViewById(viewId).performClick();
		// The click opened a time picker, which is the latest alert dialog.
		TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void doNotDisturbTurnsNotificationsOffAtItsStartAndOnAtItsEnd() {
		DashboardTestActivity home = loginAffiliate();
		HomeNavigation.open(home, R.string.drawer_settings);
		SettingsActivity settings = followStart(home, SettingsActivity.class);
		pickTime(settings, R.id.text_view_settings_dnd_start, 22, 30);
		pickTime(settings, R.id.text_view_settings_dnd_end, 6, 45);

		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		// One alarm is scheduled for the start time and one for the end time.
		assertEquals(2, alarms.getScheduledAlarms().size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarm.getTriggerAtMs());
			// The start alarm is told apart by hour 22; the other is the 6:45 end.
			boolean start = at.get(Calendar.HOUR_OF_DAY) == 22;
			assertEquals(start ? 30 : 45, at.get(Calendar.MINUTE));
			// Each trigger is the next occurrence, so it lies in the future; at 23:00, for
			// example, the 22:30 start is set for the next day.
			assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
			// Both alarms repeat daily.
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

			alarms.fireAlarm(alarm);
			shadowOf(Looper.getMainLooper()).idle();
			// The default equals start so that an unset key fails: after the start alarm the flag
			// must be false, and it is read with default true; after the end alarm it must be
			// true, and it is read with default false.
			assertEquals(!start, AppSharedPreference.getBoolean("enable_notification", start, app));
		}
		// The start row's label shows the chosen time as 22:30.
		assertEquals("Do not disturb from: 22:30",
				((TextView) settings.findViewById(R.id.text_view_settings_dnd_start)).getText().toString());
	}

	@Test
	public void theEndOfDoNotDisturbLeavesNotificationsThatSettingsTurnedOffOff() {
		DashboardTestActivity home = loginAffiliate();
		HomeNavigation.open(home, R.string.drawer_settings);
		SettingsActivity settings = followStart(home, SettingsActivity.class);
		// Turns notifications off in settings, then sets only an end time, so exactly one alarm is
		// scheduled and fired.
		settings.findViewById(R.id.switch_settings_notification).performClick();
		pickTime(settings, R.id.text_view_settings_dnd_end, 6, 45);
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		shadowOf(Looper.getMainLooper()).idle();

		// A newly built SettingsActivity reads the stored state, so its unchecked switch shows
		// that the end alarm did not turn notifications back on.
		assertFalse(((Switch) Robolectric.buildActivity(SettingsActivity.class).setup().get()
				.findViewById(R.id.switch_settings_notification)).isChecked());
		startSocketService();
		waitFor(() -> !table().isEmpty());
		assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
	}

	private static String contactId(DashboardTestActivity home) {
		// Reads the first contact's id from the login data the dashboard was started with, so two
		// logins can be compared.
		return home.getIntent().<GetContactsLoginDataModel>getParcelableArrayListExtra("contact_login_data").get(0).get_ContactId();
	}

	private ShadowFingerprintManager enrolledFinger() {
		// Grants the permission, installs the test keystore, and reports detected hardware with
		// one enrolled fingerprint, so the app's fingerprint checks pass.
		shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
		AndroidKeyStore.install();
		ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
		fingerprints.setIsHardwareDetected(true);
		fingerprints.setDefaultFingerprints(1);
		return fingerprints;
	}

	@Test
	public void settingsSwitchesChangeWhatTheAppReadsAndAFingerprintLogsIn() {
		ShadowFingerprintManager fingerprints = enrolledFinger();
		DashboardTestActivity home = loginAffiliate();
		HomeNavigation.open(home, R.string.drawer_settings);
		SettingsActivity settings = followStart(home, SettingsActivity.class);
		// keys and switches are parallel arrays: the switch at index i must flip the preference at
		// index i.
		String[] keys = { "enable_finger_print", "login_details", "enable_switch", "turn_off_sound", "turn_off_vibration" };
		int[] switches = { R.id.switch_settings_finger_print, R.id.switch_settings_remember_credentials,
				R.id.switch_settings_notification, R.id.switch_settings_sound, R.id.switch_settings_vibration };
		for (int i = 0; i < keys.length; i++) {
			boolean before = AppSharedPreference.getBoolean(keys[i], false, app);
			settings.findViewById(switches[i]).performClick();
			// Each click must change the stored value; the key is the failure message.
			assertNotEquals(keys[i], before, AppSharedPreference.getBoolean(keys[i], false, app));
		}
		// The fingerprint flag started false, so after its single flip it must be true, which the
		// login below depends on.
		assertTrue(AppSharedPreference.getBoolean("enable_finger_print", false, app));

		// the next start: no automatic login, the fingerprint is offered and a scan logs in
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
		assertEquals(View.VISIBLE, login.findViewById(R.id.text_view_use_finger_print_login).getVisibility());
		fingerprints.authenticationSucceeds();
		DashboardTestActivity next = followStart(login, DashboardTestActivity.class);
		// The fingerprint login must reach the same contact as the password login.
		assertEquals(contactId(home), contactId(next));
	}

	@Test
	public void theFingerprintPromptShowsOnceAndItsOkOpensSettings() {
		enrolledFinger();
		DashboardTestActivity home = loginAffiliate();
		shadowOf(Looper.getMainLooper()).idle();
		// The enable-fingerprint prompt that the dashboard shows after login; its OK button must
		// open settings.
		DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(DialogEnableFingerPrint.TAG);
		prompt.getView().findViewById(R.id.button_finger_print_dialog_ok).performClick();
		followStart(home, SettingsActivity.class);

		// A second dashboard built from the same intent must not show the prompt again.
		DashboardTestActivity again = Robolectric.buildActivity(DashboardTestActivity.class, home.getIntent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(again.getSupportFragmentManager().findFragmentByTag(DialogEnableFingerPrint.TAG));
	}

	private static Uri openSocialLink(DashboardTestActivity home, int iconId) {
		HomeNavigation.open(home, R.string.drawer_social);
		shadowOf(Looper.getMainLooper()).idle();
		// The social links dialog opened from the drawer; each icon click must start a VIEW
		// intent, whose URI is returned.
		DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SocialLinksDialog");
		dialog.getView().findViewById(iconId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData();
	}

	@Test
	public void socialLinksOpenInTheBrowserOrInTheInstalledApp() {
		DashboardTestActivity home = loginAffiliate();
		assertEquals("https://www.facebook.com/examplecompany", openSocialLink(home, R.id.facebook_icon).toString());
		assertEquals("https://twitter.com/examplecompany", openSocialLink(home, R.id.twitter_icon).toString());

		// Installs the two social apps' packages, after which the same icons must open app-scheme
		// URIs instead of web pages.
		for (String app : new String[] { "com.facebook.katana", "com.twitter.android" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			info.versionCode = 3002850;
			shadowOf(home.getPackageManager()).installPackage(info);
		}
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplecompany",
				openSocialLink(home, R.id.facebook_icon).toString());
		assertEquals("twitter://user?screen_name=examplecompany", openSocialLink(home, R.id.twitter_icon).toString());
	}
}
