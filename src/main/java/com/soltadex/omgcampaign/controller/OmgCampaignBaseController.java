package com.soltadex.omgcampaign.controller;

import android.app.Activity;
import android.util.Log;

import com.soltadex.utility.controller.BaseController;
import com.soltadex.utility.network.HttpClientConnection;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.IScreen;

import java.util.ArrayList;

/**
 * OmgCampaignBaseController contains the implementation that are common to all
 * the controllers.
 * 
 * This is an abstract class and the controllers that are specific to a screen
 * are implemented by extending OmgCampaignBaseController (or its subclass)
 */

public abstract class OmgCampaignBaseController extends BaseController {

    /** Constant representing the tag for this class. */
    private final String LOG_TAG = "FastacashBaseController";

	/*
	 * Using custom status code checker for interpreting the http response in
	 * HttpClientConnection.
	 */
    static {

	// The static block runs once when the class loads. It replaces the checker on the shared
	// HttpClientConnection instance, so every request made through it is affected.
	HttpClientConnection.getInstance().setDefaultStatusCodeChecker(
		new HttpClientConnection.StatusCodeChecker() {

		    @Override
		    public boolean isSuccess(int code) {

			// Any 2xx code counts as success. For example, 204 / 100 = 2, while 199 and 300 fail.
			return code / 100 == 2;
		    }
		});
    }

    /**
     * Constructor of OmgCampaignBaseController
     * 
     * @param activity
     *            Activity that is associated with this OmgCampaignBaseController
     * @param screen
     *            Class implementing IScreen, respective screen class
     */
    public OmgCampaignBaseController(Activity activity, IScreen screen) {
	super(activity, screen);
    }

    /**
     * Returns the number of items in the passed list.
     * 
     * @param responseObj
     *            objects that contains list in which the count of elements has
     *            to be found out
     * @return count of items in the list
     */
    private int getListItemCount(Object responseObj) {
	int count = 0;
	// Anything other than an ArrayList, including null, counts as zero items.
	if (responseObj instanceof ArrayList<?>)
	    count = ((ArrayList<?>) responseObj).size();
	return count;
    }

    /**
     * Called when the server denies access. Only reads the details of the
     * failed request; the request is not sent again.
     * 
     * @param response
     *            Response of the request that was denied.
     */
    private void resendCurrentRequestWithFreshToken(final Response response) {

	int dataType = response.getDataType();
	Object requestData = response.getRequestData();

	new IScreen() {

	    @Override
	    public void handleUiUpdate(Response response) {
		response.getDataType();
	    }
	};
    }

    /**
     * Handles Http1.1 Status Code 401 "Unauthorized" by calling
     * resendCurrentRequestWithFreshToken().
     * 
     * Otherwise calls parseResponse() when response data is available and
     * passes the response on to the screen.
     * 
     * @param response
     *            object that stores Response object
     */
    @Override
    public final void handleResponse(Response response) {

	// Handling for http response 401.
	if (response.getHttpResponseCode() == 401) {
	    // A 401 returns before any parsing and before the screen is told of the response.
	    Log.i(LOG_TAG, "Access Denied.");
	    resendCurrentRequestWithFreshToken(response);
	    return;
	}

	// Parsing runs only when there is byte data or a stream. Otherwise the response goes to the
	// screen exactly as it arrived.
	if (response.getResponseData() instanceof byte[]
		|| response.getInputStream() != null) {
	    try {
		parseResponse(response);
	    } catch (Exception e) {
		Log.i(LOG_TAG, "parseResponse()");
		// An exception from a parser is not rethrown. The response is marked failed and is still
		// delivered to the screen.
		response.setSuccess(false);
	    }
	}
	sendResponseToScreen(response);
    }

}
