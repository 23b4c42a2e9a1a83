package com.soltadex.omgcampaign.view;

/**
 * The base of the home screen that login opens.
 */
public abstract class DashboardActivity extends AdminBaseActivity {
}
