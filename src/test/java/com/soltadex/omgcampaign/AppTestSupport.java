package com.soltadex.omgcampaign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubserver.StubServers;

/**
 * Test helpers: the stand-in servers, waiting for the app's requests, and logging in through the
 * login screen.
 */
public class AppTestSupport {

	public static final String DEMO_EMAIL = "demo@example.com";
	public static final String DEMO_PASSWORD = "demo1234";
	public static final String AFFILIATE_EMAIL = "affiliate@example.com";
	public static final String AFFILIATE_PASSWORD = "affiliate1234";

	static {
		// Runs once, when the class is first initialized. Reading its constants alone doesn't do
		// that.
		StubServers.start();
	}

	/**
	 * Runs the main looper until the condition holds; fails after 20 seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) {
		// Wall-clock time, not looper time, so a slow request counts against the 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		try {
			while (true) {
				// Main-looper tasks run before each check, so responses posted from request
				// threads are handled first.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				// The condition is checked before the deadline, so one that holds on the last pass
				// still passes.
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			// Checked exceptions from the condition, such as JSONException, are rethrown
			// unchecked.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills the login form and presses Login.
	 */
	public static LoginActivity submitLogin(String email, String password) {
		// setup creates, starts and resumes the screen before the fields are filled.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_text_login_screen_login_id)).setText(email);
		((EditText) login.findViewById(R.id.edit_text_login_screen_password)).setText(password);
		login.findViewById(R.id.button_login).performClick();
		return login;
	}

	/**
	 * Waits for the activity to start another one and starts that one.
	 */
	public static <T extends Activity> T followStart(Activity from, Class<T> type) {
		final Activity source = from;
		final Intent[] started = new Intent[1];
		// getNextStartedActivity takes the intent off the queue, so it is kept here for the checks
		// below.
		waitFor(() -> (started[0] = shadowOf(source).getNextStartedActivity()) != null);
		// A start of the wrong screen fails at once instead of waiting out the timeout.
		if (!started[0].getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + started[0].getComponent());
		}
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/**
	 * Logs in with the one-contact affiliate account and opens its home screen.
	 */
	public static DashboardTestActivity loginAffiliate() {
		return followStart(submitLogin(AFFILIATE_EMAIL, AFFILIATE_PASSWORD), DashboardTestActivity.class);
	}

	public static String pref(String key) {
		// A missing key gives null, which tests tell apart from "".
		return AppSharedPreference.getString(key, null, RuntimeEnvironment.getApplication());
	}
}
