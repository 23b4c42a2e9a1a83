package com.soltadex.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats and parses the dates shown and sent by the app.
 */
public class DateTimeUtils {

	public static String getFormattedDate(Calendar calendar, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		// Formats in the calendar's own zone, not the device's.
		format.setTimeZone(calendar.getTimeZone());
		return format.format(calendar.getTime());
	}

	public static String getFormattedDate(long millis, String pattern) {
		// Uses the device's default zone.
		return new SimpleDateFormat(pattern, Locale.US).format(millis);
	}

	/**
	 * @param date a date as yyyy-MM-dd
	 * @return the date, or null when it can't be read
	 */
	public static Calendar parseExtendedDate(String date) {
		try {
			Calendar calendar = Calendar.getInstance();
			// The parse is lenient, so "2021-13-01" rolls over into January 2022. The time is
			// midnight in the device's zone.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
			return calendar;
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @return the number of whole field units (Calendar.DAY_OF_MONTH, MONTH, ...) from one date to
	 *         the other
	 */
	public static int elapsed(Calendar before, Calendar after, int field) {
		Calendar clone = (Calendar) before.clone();
		// Starts at -1 because the first pass counts the start date itself. With DAY_OF_MONTH, Jan
		// 1 to Jan 3 gives 2, and an end before the start gives -1.
		int elapsed = -1;
		while (!clone.after(after)) {
			clone.add(field, 1);
			elapsed++;
		}
		return elapsed;
	}
}
