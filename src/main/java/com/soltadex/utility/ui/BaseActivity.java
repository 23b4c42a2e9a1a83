package com.soltadex.utility.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.soltadex.utility.network.Response;

/**
 * The base of the app's screens: the screen size, one progress dialog, the responses of the
 * screen's requests and the state kept over a configuration change.
 */
public abstract class BaseActivity extends AppCompatActivity implements IScreen {

	public int _ScreenWidth;

	public int _ScreenHeight;

	protected ProgressDialog mProgressDialog;

	protected boolean mProgressDialogShowing;

	protected boolean mISDialogShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read only in onCreate, so these sizes change only when the activity is created again.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		_ScreenWidth = metrics.widthPixels;
		_ScreenHeight = metrics.heightPixels;
		Object retained = getLastCustomNonConfigurationInstance();
		// Only a Bundle reaches restoreState; null or any other retained object is ignored.
		if (retained instanceof Bundle) {
			restoreState((Bundle) retained);
		}
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// What this returns is what the next instance gets from
		// getLastCustomNonConfigurationInstance.
		return getRetainedObject();
	}

	/**
	 * @return what the screen keeps over a configuration change
	 */
	protected Object getRetainedObject() {
		// Nothing is kept by default, so restoreState is never called unless a screen overrides
		// this.
		return null;
	}

	/**
	 * Takes back what getRetainedObject kept.
	 */
	protected void restoreState(Bundle state) {
	}

	public void showProgressDialog(String message) {
		// One dialog is made and reused, so later calls only change its message.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			// Not cancelable, so the back key doesn't close it.
			mProgressDialog.setCancelable(false);
		}
		mProgressDialog.setMessage(message);
		// Not shown a second time, and not shown while the activity is finishing and its window
		// may be going away.
		if (!mProgressDialog.isShowing() && !isFinishing()) {
			mProgressDialog.show();
		}
	}

	public void removeProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		mProgressDialogShowing = false;
	}

	@Override
	public void handleUiUpdate(final Response response) {
		// Responses may come from any thread, and views may only be touched on the UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Checked when the runnable runs, so a response for a screen that started
				// finishing meanwhile is dropped.
				if (!isFinishing()) {
					updateUi(response);
				}
			}
		});
	}

	/**
	 * Shows the response of one of the screen's requests.
	 */
	protected abstract void updateUi(Response response);
}
