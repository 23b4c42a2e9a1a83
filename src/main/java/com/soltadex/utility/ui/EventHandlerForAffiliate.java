package com.soltadex.utility.ui;

/**
 * Receives the events of the chart helpers shown over a dashboard page.
 */
public interface EventHandlerForAffiliate {

	/**
	 * Like CommonEventHandler.onEvent without the extra int.
	 */
	public void onEvent(int type, Object data);
}
