/*
 * Shows the stored settings on switches and writes each change straight back to
 * AppSharedPreference. Sound and vibration are kept as inverted "turn off" keys, so a checked
 * switch stores false. Do-not-disturb times are kept as minutes since midnight, where -1 means not
 * set. Tapping a time label opens a picker. setDndTime then stores the picked time, schedules a
 * daily alarm for that edge and refreshes both labels through showDndTimes.
 */
package com.soltadex.omgcampaign.view;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.constants.Constants;
import com.soltadex.omgcampaign.constants.GaAction;
import com.soltadex.omgcampaign.notification.SnoozeNotificationReceiver;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;

import java.util.Calendar;
import java.util.Locale;

/**
 * The user's settings: fingerprint login, remembered credentials, notifications with their sound and
 * vibration, and a daily do-not-disturb time.
 */
public class SettingsActivity extends AdminBaseActivity implements CompoundButton.OnCheckedChangeListener,
		View.OnClickListener {

	private TextView mTextViewDndStart;

	private TextView mTextViewDndEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.title_settings);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_left_white);
		sendScreenNameToGoogleAnalytics(getString(R.string.settings_screen), this);

		FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
		// The check short-circuits, so isHardwareDetected is only called on a non-null manager.
		// Without hardware or the permission, the switch is hidden but still set up below.
		if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()
				|| ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
			findViewById(R.id.switch_settings_finger_print).setVisibility(View.GONE);
		}
		setUpSwitch(R.id.switch_settings_finger_print,
				AppSharedPreference.getBoolean(Constants.KEY_PERSISTENCE_FINGER_PRINT_ENABLED, false, this));
		setUpSwitch(R.id.switch_settings_remember_credentials,
				AppSharedPreference.getBoolean(Constants.KEY_PERSISTENCE_IS_LOGIN_DETAILS_REMEMBERED, false, this));
		// Notifications default to on when never stored, while fingerprint and remembered
		// credentials default to off.
		setUpSwitch(R.id.switch_settings_notification, AppSharedPreference.getBoolean(Constants.KEY_ENABLE_SWITCH, true, this));
		setUpSwitch(R.id.switch_settings_sound, !AppSharedPreference.getBoolean(Constants.KEY_TURN_OFF_SOUND, false, this));
		setUpSwitch(R.id.switch_settings_vibration,
				!AppSharedPreference.getBoolean(Constants.KEY_TURN_OFF_VIBRATION, false, this));

		mTextViewDndStart = (TextView) findViewById(R.id.text_view_settings_dnd_start);
		mTextViewDndEnd = (TextView) findViewById(R.id.text_view_settings_dnd_end);
		mTextViewDndStart.setOnClickListener(this);
		mTextViewDndEnd.setOnClickListener(this);
		showDndTimes();
	}

	/**
	 * The checked state is set before the listener is attached, so filling the switches in
	 * onCreate writes nothing back and sends no analytics event.
	 */
	private void setUpSwitch(int id, boolean checked) {
		Switch view = (Switch) findViewById(id);
		view.setChecked(checked);
		view.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		switch (button.getId()) {
			case R.id.switch_settings_finger_print:
				AppSharedPreference.putBoolean(Constants.KEY_PERSISTENCE_FINGER_PRINT_ENABLED, isChecked, this);
				break;
			case R.id.switch_settings_remember_credentials:
				AppSharedPreference.putBoolean(Constants.KEY_PERSISTENCE_IS_LOGIN_DETAILS_REMEMBERED, isChecked, this);
				// The event carries the stored email, or "" when none is stored.
				sendUserToGoogleAnalytics(AppSharedPreference.getString(Constants.KEY_PERSISTENCE_EMAIL_ID, "", this), this,
						GaAction.ACTION_SETTINGS_REMEMBER_CREDENTIALS);
				break;
			case R.id.switch_settings_notification:
				AppSharedPreference.putBoolean(Constants.KEY_ENABLE_SWITCH, isChecked, this);
				break;
			case R.id.switch_settings_sound:
				// The key is inverted: turning the sound switch on stores KEY_TURN_OFF_SOUND as
				// false.
				AppSharedPreference.putBoolean(Constants.KEY_TURN_OFF_SOUND, !isChecked, this);
				break;
			case R.id.switch_settings_vibration:
				AppSharedPreference.putBoolean(Constants.KEY_TURN_OFF_VIBRATION, !isChecked, this);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		// Only the two time labels use this listener, so any view that is not the start label is
		// treated as the end label.
		final boolean start = view.getId() == R.id.text_view_settings_dnd_start;
		int minutes = AppSharedPreference.getInt(start ? Constants.KEY_SNOOZE_START_TIME : Constants.KEY_SNOOZE_END_TIME,
				-1, this);
		if (minutes < 0) {
			// An unset time opens the picker at 22:00 for the start (1320 minutes) or 07:00 for
			// the end (420 minutes).
			minutes = start ? 22 * 60 : 7 * 60;
		}
		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
				// The picked time becomes minutes since midnight: 23:30 gives 23 * 60 + 30 = 1410.
				setDndTime(start, hourOfDay * 60 + minute);
			}
		}, minutes / 60, minutes % 60, true).show();
	}

	/**
	 * Keeps the time and has SnoozeNotificationReceiver turn notifications off (start) or on (end) at it
	 * every day.
	 */
	private void setDndTime(boolean start, int minutes) {
		AppSharedPreference.putInt(start ? Constants.KEY_SNOOZE_START_TIME : Constants.KEY_SNOOZE_END_TIME, minutes, this);

		Calendar next = Calendar.getInstance();
		// 1410 minutes gives hour 23 and minute 30, on today's date.
		next.set(Calendar.HOUR_OF_DAY, minutes / 60);
		next.set(Calendar.MINUTE, minutes % 60);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		// A time that is not later than now moves to tomorrow, because AlarmManager fires a past
		// trigger time at once.
		if (!next.after(Calendar.getInstance())) {
			next.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent = new Intent(this, SnoozeNotificationReceiver.class);
		// The receiver reads this extra to decide whether to turn notifications off (true) or on
		// (false).
		intent.putExtra("start_dnd", start);
		// Both intents target the same receiver and differ only in extras, so request code 0 or 1
		// keeps start and end apart. Setting the same edge again reuses its PendingIntent and
		// replaces the earlier alarm instead of adding one.
		PendingIntent operation = PendingIntent.getBroadcast(this, start ? 0 : 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, operation);
		showDndTimes();
	}

	private void showDndTimes() {
		mTextViewDndStart.setText(getString(R.string.settings_dnd_start,
				formatTime(AppSharedPreference.getInt(Constants.KEY_SNOOZE_START_TIME, -1, this))));
		mTextViewDndEnd.setText(getString(R.string.settings_dnd_end,
				formatTime(AppSharedPreference.getInt(Constants.KEY_SNOOZE_END_TIME, -1, this))));
	}

	/**
	 * Locale.US keeps ASCII digits: 1410 gives "23:30" and 420 gives "07:00", while -1 gives the
	 * not-set text.
	 */
	private String formatTime(int minutes) {
		if (minutes < 0) {
			return getString(R.string.settings_dnd_not_set);
		}
		return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item closes the screen; the toolbar's up arrow reaches here as the home item.
		finish();
		return super.onOptionsItemSelected(item);
	}
}
