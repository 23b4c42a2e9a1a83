package com.soltadex.utility.ui;

/**
 * Receives the events of dialogs and helpers shown over a screen.
 */
public interface CommonEventHandler {

	/**
	 * data can be any object, so receivers cast it according to eventType.
	 */
	public void onEvent(int eventType, Object data, int extra);
}
