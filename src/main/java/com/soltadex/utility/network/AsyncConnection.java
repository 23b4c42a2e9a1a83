package com.soltadex.utility.network;

import android.os.AsyncTask;

/**
 * Runs one request off the main thread and hands its response to the request's controller there,
 * so parsing happens off the main thread too.
 */
public class AsyncConnection extends AsyncTask<ServiceRequest, Void, Void> {

	@Override
	protected Void doInBackground(ServiceRequest... requests) {
		// Requests run one after another, each blocking until its response is in.
		for (ServiceRequest request : requests) {
			Response response = HttpClientConnection.getInstance().execute(request);
			// Runs on the background thread; BaseController posts only the screen update to the
			// main thread.
			request.getResponseController().handleResponse(response);
		}
		return null;
	}
}
