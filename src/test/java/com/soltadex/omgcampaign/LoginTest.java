/*
 * Robolectric tests of the login flow, run through the login form and the shared helpers in
 * AppTestSupport. They cover one-contact and two-contact accounts, remembered credentials, form
 * validation, a wrong password, changing account and logging out. Each test reads the contact in
 * use from the home's intent extra and checks stored preferences where credentials are kept or
 * cleared.
 */
package com.soltadex.omgcampaign;

import static com.soltadex.omgcampaign.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.DashboardTestActivity;
import com.soltadex.omgcampaign.view.LoginActivity;
import com.soltadex.omgcampaign.view.fragments.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * The home carries its contacts as a parcelable list extra; index 0 is the contact in use.
	 */
	private static List<GetContactsLoginDataModel> contact(DashboardTestActivity home) {
		return home.getIntent().getParcelableArrayListExtra("contact_login_data");
	}

	/**
	 * Stops at the first row whose company matches and fails if none does; the clicked view is the
	 * row's visible child.
	 */
	private static void pickContact(DialogFragment dialog, String companyName) {
		ListView list = (ListView) dialog.getView().findViewById(R.id.list_view_contacts_data);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((GetContactsDataModel) list.getAdapter().getItem(i)).getCompanyName().equals(companyName)) {
				list.performItemClick(list.getChildAt(i), i, i);
				return;
			}
		}
		fail("no contact " + companyName);
	}

	@Test
	public void loginWithOneContactOpensItsHome() {
		DashboardTestActivity home = loginAffiliate();

		GetContactsLoginDataModel contact = contact(home).get(0);
		// The affiliate account has one contact, so the login goes straight to the home without a
		// chooser.
		assertEquals("Affiliate", contact.get_ContactType());
		assertEquals("47", contact.get_AgencyID());
		assertEquals(contact.get_CompanyName(), home.getActionBar().getTitle());
		// The currency list is a static field of BaseFragment filled during login, and its first
		// entry's default currency must equal its own currency id.
		assertFalse(BaseFragment.mListCurrencyModel.isEmpty());
		assertEquals(BaseFragment.mListCurrencyModel.get(0).get_DefaultCurrency(),
				BaseFragment.mListCurrencyModel.get(0).get_CurrencyId());
	}

	@Test
	public void loginWithTwoContactsAsksWhichOneAndUsesIt() {
		final LoginActivity login = submitLogin(DEMO_EMAIL, DEMO_PASSWORD);
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		DialogFragment chooser = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity");
		// One looper pass after the chooser appears, so its list adapter is filled before the
		// count is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, ((ListView) chooser.getView().findViewById(R.id.list_view_contacts_data)).getAdapter().getCount());

		// Picks the merchant contact, which must then be the one the home receives.
		pickContact(chooser, "Demo Merchant plc");
		DashboardTestActivity home = followStart(login, DashboardTestActivity.class);

		assertEquals("Merchant", contact(home).get(0).get_ContactType());
	}

	@Test
	public void rememberedCredentialsLogInAtStart() {
		// Written before the login screen is created, so it reads them at start, hides the form
		// and logs in without a click.
		AppSharedPreference.putBoolean("login_details", true, RuntimeEnvironment.getApplication());
		AppSharedPreference.putString("email_id", AFFILIATE_EMAIL, RuntimeEnvironment.getApplication());
		AppSharedPreference.putString("password", AFFILIATE_PASSWORD, RuntimeEnvironment.getApplication());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(View.GONE, login.findViewById(R.id.layout_login).getVisibility());

		DashboardTestActivity home = followStart(login, DashboardTestActivity.class);
		assertEquals("Affiliate", contact(home).get(0).get_ContactType());
	}

	@Test
	public void invalidFormShowsItsToast() {
		// Each case holds an email, a password and the name of the toast expected; a password of
		// one space must count as blank.
		String[][] cases = { { "", "x", "toast_error_blank_email" }, { "not-an-email", "x", "toast_error_valid_email" },
				{ AFFILIATE_EMAIL, " ", "toast_error_blank_password" } };
		int[] messages = { R.string.toast_error_blank_email, R.string.toast_error_valid_email,
				R.string.toast_error_blank_password };
		for (int i = 0; i < cases.length; i++) {
			LoginActivity login = submitLogin(cases[i][0], cases[i][1]);
			// The case's toast name is the failure message, so a failed assertion names the case.
			assertEquals(cases[i][2], login.getString(messages[i]), ShadowToast.getTextOfLatestToast());
			// Invalid input must not start any activity.
			assertNull(shadowOf(login).getNextStartedActivity());
		}
	}

	@Test
	public void wrongPasswordShowsInvalidLoginAndCloseClearsCredentials() {
		final LoginActivity login = submitLogin(AFFILIATE_EMAIL, "wrong-password");
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity");
		// A wrong password shows the invalid-login text in the dialog tagged LoginActivity rather
		// than a toast.
		assertEquals(login.getString(R.string.toast_error_invalid_login),
				((TextView) dialog.getView().findViewById(R.id.text_view_dialog_error)).getText().toString());

		dialog.getView().findViewById(R.id.button_dialog_close).performClick();

		// Closing the dialog must clear the stored email and password to empty strings.
		assertEquals("", pref("email_id"));
		assertEquals("", pref("password"));
		// Read with a default of true, so false proves the flag was written as false.
		assertFalse(AppSharedPreference.getBoolean("login_details", true, login));
		assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
	}

	@Test
	public void changeAccountShowsTheOtherContactsScreens() {
		final LoginActivity login = submitLogin(DEMO_EMAIL, DEMO_PASSWORD);
		waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LoginActivity") != null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pickContact((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity"), "Demo Affiliate Ltd");
		final DashboardTestActivity home = followStart(login, DashboardTestActivity.class);
		assertEquals("Affiliate", contact(home).get(0).get_ContactType());

		// Change account shows a chooser tagged DashboardTestActivity on the home itself, with no
		// new activity started.
		HomeNavigation.open(home, R.string.drawer_change_account);
		waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("DashboardTestActivity") != null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pickContact((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DashboardTestActivity"), "Demo Merchant plc");

		// The home replaces its contact extra in place, so the wait polls the same activity until
		// the merchant contact is in use.
		waitFor(() -> "Merchant".equals(contact(home).get(0).get_ContactType()));
		assertEquals("Demo Merchant plc", home.getActionBar().getTitle());
	}

	@Test
	public void logOutReturnsToTheLoginForm() {
		DashboardTestActivity home = loginAffiliate();

		HomeNavigation.open(home, R.string.drawer_log_out);

		LoginActivity login = followStart(home, LoginActivity.class);
		// Logging out finishes the home and starts the login screen with its form shown and the
		// remember flag false.
		assertTrue(home.isFinishing());
		assertEquals(View.VISIBLE, login.findViewById(R.id.layout_login).getVisibility());
		assertFalse(AppSharedPreference.getBoolean("login_details", true, login));

		// re-created (a rotation), the form keeps what was typed
		ActivityController<LoginActivity> form = Robolectric.buildActivity(LoginActivity.class).setup();
		((EditText) form.get().findViewById(R.id.edit_text_login_screen_login_id)).setText(AFFILIATE_EMAIL);
		// recreate rebuilds the activity as a rotation does, and the email field must keep the
		// typed text.
		assertEquals(AFFILIATE_EMAIL,
				((EditText) form.recreate().get().findViewById(R.id.edit_text_login_screen_login_id)).getText().toString());
	}
}
