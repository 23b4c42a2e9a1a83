package com.soltadex.utility;

/**
 * String checks and conversions used across the app.
 */
public class StringUtils {

	public static boolean isNullOrEmpty(String value) {
		// Whitespace alone counts as empty.
		return value == null || value.trim().length() == 0;
	}

	/**
	 * Makes a URL usable by java.net.URL by encoding its spaces.
	 */
	public static String getFormattedURL(String url) {
		// Only spaces are encoded; every other character is left as is.
		return url == null ? null : url.trim().replace(" ", "%20");
	}
}
