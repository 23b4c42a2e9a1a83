/*
 * Declares what a controller supplies: service requests built from an object, optionally with an
 * int, its Activity and IScreen, and three separate Response-taking methods to handle, parse and
 * forward to the screen.
 */
package com.soltadex.utility.controller;

import android.app.Activity;

import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

public interface IController
{

	public ServiceRequest getData(Object o);

	public ServiceRequest getData(int i, Object o);

	public Activity getActivity();

	public IScreen getScreen();

	public void handleResponse(Response response);

	public void parseResponse(Response response);

	public void sendResponseToScreen(Response response);

}
