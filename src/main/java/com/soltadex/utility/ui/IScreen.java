package com.soltadex.utility.ui;

import com.soltadex.utility.network.Response;

/**
 * A screen that receives the responses of the requests it started.
 */
public interface IScreen {

	/**
	 * BaseActivity moves this call to the UI thread, so it may be called from any thread.
	 */
	public void handleUiUpdate(Response response);
}
