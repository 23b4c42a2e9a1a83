package com.soltadex.omgcampaign.controller;

import android.app.Activity;

import com.soltadex.utility.ui.IScreen;

/**
 * The base of the app's controllers: OmgCampaignBaseController's response handling and its status
 * code checker.
 */
public abstract class OptimiseBaseController extends OmgCampaignBaseController {

	public OptimiseBaseController(Activity activity, IScreen screen) {
		super(activity, screen);
	}
}
