package com.soltadex.utility.network;

import android.util.Log;

import com.soltadex.utility.DataUtils;
import com.soltadex.utility.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the requests of the app over HTTP(S). Requests added with addRequest run one after another
 * on a worker thread; the controller of each request gets its response on that thread.
 */
public class HttpClientConnection {

	private static final String LOG_TAG = "HttpClientConnection";

	/**
	 * Used for connecting and again for reading.
	 */
	private static final int TIMEOUT_MILLIS = 30000;

	private static HttpClientConnection sInstance;

	/**
	 * Tells which HTTP status codes count as success.
	 */
	public interface StatusCodeChecker {

		public boolean isSuccess(int code);
	}

	private StatusCodeChecker mStatusCodeChecker = new StatusCodeChecker() {

		@Override
		public boolean isSuccess(int code) {
			// Only 200 to 299 count as success, so 304 is an error.
			return code / 100 == 2;
		}
	};

	private int mRequestType;

	/**
	 * One thread, so requests added with addRequest run one at a time in the order they were
	 * added.
	 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	private HttpClientConnection() {
	}

	public static synchronized HttpClientConnection getInstance() {
		if (sInstance == null) {
			sInstance = new HttpClientConnection();
		}
		return sInstance;
	}

	/**
	 * The connection is shared, so this applies to every later request in the app.
	 */
	public void setDefaultStatusCodeChecker(StatusCodeChecker statusCodeChecker) {
		mStatusCodeChecker = statusCodeChecker;
	}

	/**
	 * @param requestType 0 reads the body into bytes, 1 keeps the stream open for the parser.
	 *                    It applies to the requests added after it.
	 */
	public void setRequestType(int requestType) {
		mRequestType = requestType;
	}

	public void addRequest(final ServiceRequest request) {
		// The type is taken when the request is added, so a later setRequestType doesn't change
		// it.
		request.setRequestType(mRequestType);
		mExecutor.execute(new Runnable() {

			@Override
			public void run() {
				Response response = execute(request);
				request.getResponseController().handleResponse(response);
				// Closed after handleResponse returns, so a stream response must be read within
				// handleResponse.
				closeStream(response);
			}
		});
	}

	/**
	 * Runs the request on the calling thread.
	 */
	public Response execute(ServiceRequest request) {
		Response response = new Response();
		response.setDataType(request.getDataType());
		response.setRequestData(request.getRequestData());
		HttpURLConnection connection = null;
		try {
			// Only spaces in the URL are encoded.
			connection = (HttpURLConnection) new URL(StringUtils.getFormattedURL(request.getUrl())).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			// The request is sent here; a network failure throws an IOException and is caught
			// below.
			int code = connection.getResponseCode();
			response.setHttpResponseCode(code);
			boolean success = mStatusCodeChecker.isSuccess(code);
			// The error stream is null when the server sends no body.
			InputStream stream = success ? connection.getInputStream() : connection.getErrorStream();
			if (!success) {
				// An empty error body becomes "HTTP 404", for example. The body is decoded in the
				// default charset.
				String body = stream == null ? "" : new String(DataUtils.convertStreamToBytes(stream)).trim();
				response.setErrorMessage(StringUtils.isNullOrEmpty(body) ? "HTTP " + code : body);
			} else if (request.getRequestType() == 1) {
				// Left open for the parser; closeStream closes it only for requests run through
				// addRequest.
				response.setInputStream(stream);
			} else {
				response.setResponseData(DataUtils.convertStreamToBytes(stream));
			}
		} catch (IOException e) {
			Log.e(LOG_TAG, "execute()", e);
			response.setErrorMessage(e.toString());
		}
		return response;
	}

	private void closeStream(Response response) {
		if (response.getInputStream() != null) {
			try {
				response.getInputStream().close();
			} catch (IOException e) {
				Log.e(LOG_TAG, "closeStream()", e);
			}
		}
	}
}
