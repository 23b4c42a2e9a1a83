/*
 * Declares one callback, handleUiUpdate, which hands an arbitrary object to its implementer.
 */
package com.soltadex.utility;

public interface Iscreen {
	public void handleUiUpdate(Object obj);
}
