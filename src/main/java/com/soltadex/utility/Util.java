package com.soltadex.utility;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers for the values the app sends to the server and shows to the user.
 */
public class Util {

	private static final String LOG_TAG = "Util";

	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/**
	 * Encrypts a password for the server's Pass parameter: AES/CBC with the key string's first 16
	 * bytes as key and IV, in Base64.
	 *
	 * @return the encrypted text, or "" when it can't be encrypted
	 */
	public static String Encrypt(String text, String key) {
		try {
			// A key shorter than 16 bytes is padded with zero bytes, and a longer one is cut. The
			// 16 bytes make an AES-128 key.
			byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
			// Base64.DEFAULT wraps lines and ends with a newline; getUrlEncodedPwd trims it off.
			return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Encrypt()", e);
			return "";
		}
	}

	public static String getUrlEncodedPwd(String encryptedPassword, Context context) {
		try {
			// Trimming drops the trailing newline; encoding then turns "+", "/" and "=" into %2B,
			// %2F and %3D.
			return URLEncoder.encode(encryptedPassword.trim(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(LOG_TAG, "getUrlEncodedPwd()", e);
			// UTF-8 is always available, so this return is not expected.
			return encryptedPassword;
		}
	}

	public static boolean checkEmail(String email) {
		// The whole string must match, with a final part of at least two letters.
		return EMAIL_PATTERN.matcher(email).matches();
	}

	/**
	 * @param date a date as dd MMM yyyy
	 * @return the date as d/M/yyyy, as the server expects it, or "" when it can't be read
	 */
	public static String getDate(String date) {
		try {
			// "05 Mar 2021" gives "5/3/2021". Parsing is lenient, so "32 Jan 2021" gives
			// "1/2/2021".
			return new SimpleDateFormat("d/M/yyyy", Locale.US)
					.format(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(date));
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * @return a whole number with thousands separators: "1234.0" gives "1,234"
	 */
	public static String commaSeparatedValue(String value) {
		return format(value, "#,##0");
	}

	/**
	 * @return a number with thousands separators and two decimals: "1234.5" gives "1,234.50"
	 */
	public static String commaSeparatedValueWithDecimal(String value) {
		return format(value, "#,##0.00");
	}

	/**
	 * @return a value rounded to a whole number: "25.0" gives "25", and zero stays "0"
	 */
	public static String getWholeValue(String value) {
		// Rounds halves away from zero: "2.5" gives "3" and "-2.5" gives "-3". Text that is not a
		// number throws a NumberFormatException.
		return new BigDecimal(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	private static String format(String value, String pattern) {
		// US symbols keep the comma and dot on every device. DecimalFormat rounds half-even, so
		// "2.5" gives "2" with "#,##0". Text that is not a number throws.
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
				.format(Double.parseDouble(value));
	}
}
