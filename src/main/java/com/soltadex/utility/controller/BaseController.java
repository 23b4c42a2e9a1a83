/*
 * Subclasses build requests in getData and parse results in parseResponse. handleResponse runs
 * parsing on the calling thread and then posts the response to the screen on the main thread.
 */
package com.soltadex.utility.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

/**
 * Holds the activity and screen of a controller and hands each parsed response to the screen on
 * the main thread.
 */
public abstract class BaseController implements IController {

	private static final String LOG_TAG = "BaseController";

	private final Activity mActivity;

	private final IScreen mScreen;

	protected BaseController(Activity activity, IScreen screen) {
		mActivity = activity;
		mScreen = screen;
	}

	@Override
	public Activity getActivity() {
		return mActivity;
	}

	@Override
	public IScreen getScreen() {
		return mScreen;
	}

	@Override
	public ServiceRequest getData(Object requestData) {
		// The one-argument form always uses data type 0.
		return getData(0, requestData);
	}

	@Override
	public abstract ServiceRequest getData(int dataType, Object requestData);

	@Override
	public void handleResponse(Response response) {
		parseResponse(response);
		sendResponseToScreen(response);
	}

	@Override
	public abstract void parseResponse(Response response);

	@Override
	public void sendResponseToScreen(final Response response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// The response is dropped when there is no screen or the activity is finishing; a
				// null activity does not block delivery.
				if (mScreen == null || (mActivity != null && mActivity.isFinishing())) {
					return;
				}
				// Exceptions from the screen are logged, not rethrown, so a failing UI update
				// cannot crash the main thread.
				try {
					mScreen.handleUiUpdate(response);
				} catch (Exception e) {
					Log.e(LOG_TAG, "sendResponseToScreen()", e);
				}
			}
		});
	}
}
