package com.soltadex.omgcampaign.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and remembered values, in one private preferences file.
 */
public class AppSharedPreference {

	private static final String PREFERENCES_NAME = "omg_campaign_preferences";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void putString(String key, String value, Context context) {
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static String getString(String key, String defaultValue, Context context) {
		return getPreferences(context).getString(key, defaultValue);
	}

	public static void putInt(String key, int value, Context context) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public static int getInt(String key, int defaultValue, Context context) {
		return getPreferences(context).getInt(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value, Context context) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defaultValue, Context context) {
		return getPreferences(context).getBoolean(key, defaultValue);
	}

	public static void putLong(String key, long value, Context context) {
		getPreferences(context).edit().putLong(key, value).apply();
	}
}
