package com.soltadex.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class ToastUtils {

	public static void showToast(Context context, String message) {
		// Must run on a thread with a Looper, normally the main thread.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
