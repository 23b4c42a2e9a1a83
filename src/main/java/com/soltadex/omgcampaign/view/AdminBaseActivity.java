package com.soltadex.omgcampaign.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.soltadex.omgcampaign.R;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The base of the app's logged-in screens: analytics, the password cipher and the number, month
 * and list helpers that the screens share.
 */
public abstract class AdminBaseActivity extends BaseActivity {

	protected boolean isHardwareFingerPrintDetected;

	@Override
	protected void updateUi(Response response) {
		handleResponse(response);
	}

	/**
	 * Shows the response of one of the screen's requests.
	 */
	protected void handleResponse(Response response) {
	}

	protected int getEditTextSizeInDp() {
		return (int) (getResources().getDimension(R.dimen.edit_text_size_login) / getResources().getDisplayMetrics().density);
	}

	public static String Encrypt(String text, String key) throws UnsupportedEncodingException {
		return Util.Encrypt(text, key);
	}

	/**
	 * @param month a month name such as "Mar", in English or the default locale
	 * @return the month's number, 1 for January, or 0 when the name is unknown
	 */
	public static int getNumericValueOfMonth(String month) {
		for (Locale locale : new Locale[] { Locale.US, Locale.getDefault() }) {
			String[] names = new DateFormatSymbols(locale).getShortMonths();
			for (int i = 0; i < 12; i++) {
				if (names[i].length() >= 3 && month.length() >= 3
						&& names[i].substring(0, 3).equalsIgnoreCase(month.substring(0, 3))) {
					return i + 1;
				}
			}
		}
		return 0;
	}

	private Tracker getTracker(Activity activity) {
		return ((OmgApplication) activity.getApplication()).getTracker(OmgApplication.TrackerName.APP_TRACKER);
	}

	public void sendScreenNameToGoogleAnalytics(String screenName, Activity activity) {
		Tracker tracker = getTracker(activity);
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public void sendUserToGoogleAnalytics(String email, Activity activity, String action) {
		getTracker(activity).send(new HitBuilders.EventBuilder().setCategory("User").setAction(action)
				.setLabel(email).build());
	}

	/**
	 * @return a figure for display: whole numbers as they are, others with two decimals
	 */
	public String roundOffValues(String value) {
		BigDecimal number = new BigDecimal(value);
		if (number.stripTrailingZeros().scale() <= 0) {
			return number.setScale(0, RoundingMode.HALF_UP).toPlainString();
		}
		return number.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * @return the value rounded to two decimals with a '.' and no grouping, so that it can be
	 *         parsed again; zero gives "0"
	 */
	public static String roundOffDecimalSeparatedValues(String value) {
		String rounded = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(value));
		return rounded.equals("-0") ? "0" : rounded;
	}

	/**
	 * Gives a list its full height, so that it can sit in a scroll view.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(width, View.MeasureSpec.UNSPECIFIED);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
		listView.requestLayout();
	}
}
