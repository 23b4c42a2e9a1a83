/*
 * Shows the stored notifications in an expandable list read from the application's database
 * helper. onCreate builds the list at once when rows exist or the application already holds
 * notification data, and otherwise shows a loading dialog. setData, the socket event listener
 * callback, rebuilds the screen on the UI thread, which also dismisses that dialog.
 * setNotificationsScreen queries the database again on each call and switches between an
 * empty-state layout and the list. The latest created instance is exposed through a static field.
 */
package com.soltadex.omgcampaign.notification;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.soltadex.dbhelper.Notification;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.view.OmgApplication;
import com.soltadex.socket.SocketService;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.BaseActivity;

import java.util.List;

/**
 * Activity class for Notifications.
 */
public class NotificationActivity extends BaseActivity implements SocketService.onEventListener {


    private Toolbar mToolBar;
    private List<Notification> mNotificationsList;

    private ExpandableListView expandableListView;
    private NotificationAdapter notificationAdapter;
    /**
     * Records the outcome of the most recent group click: true after an expand, false after a
     * collapse.
     */
    boolean groupExpanded = false;

    /**
     * Assigned in onCreate, so it points at the most recently created activity.
     */
    public static NotificationActivity instanceNotificationActivity;

    @Override
    protected void updateUi(Response response) {

    }

    /**
     * Toolbar builder
     */
    public void buildToolBar() {
        // mToolBar must already be found by onCreate; installing it as the support action bar is
        // what lets the getSupportActionBar calls below return it.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar title is blanked so that only the toolbar's own title resource is shown.
        getSupportActionBar().setTitle("");
        mToolBar.setTitle(R.string.title_notifications);
        mToolBar.setNavigationIcon(R.drawable.ic_arrow_left_white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_activity);
        instanceNotificationActivity = this;
        mToolBar = (Toolbar) findViewById(R.id.toolbar);

        expandableListView = (ExpandableListView) findViewById(R.id.notification_expandable_list_view);
        // This first read only decides between drawing the list now and waiting behind the loading
        // dialog; setNotificationsScreen reads the table again.
        mNotificationsList = OmgApplication.getInstance().DBHelper.getAllNotifications();
        // without notifications, wait only until the socket has answered
        if(!mNotificationsList.isEmpty() || OmgApplication.getInstance().notificationData != null)
            setNotificationsScreen();
        else
            showProgressDialog(getString(R.string.loading));
        // Runs after findViewById so that mToolBar is set.
        buildToolBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setData() {
        // Views may only be changed on the UI thread, so the rebuild is posted there whatever
        // thread delivers the socket event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setNotificationsScreen();
            }
        });
    }

    /**
     * this method is setting the notification screen in activity
     */
    public void setNotificationsScreen() {
        // Re-queried so that rows written since onCreate, such as those saved after a socket
        // event, are shown.
        mNotificationsList = OmgApplication.getInstance().DBHelper.getAllNotifications();
        if (mNotificationsList.isEmpty())// no data exists
        {
            this.findViewById(R.id.not_notification_layout).setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.not_notification_layout).setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            // A new adapter is built on each call, so groups that were expanded before a rebuild
            // come back collapsed.
            notificationAdapter = new NotificationAdapter(mNotificationsList, NotificationActivity.this);
            expandableListView.setAdapter(notificationAdapter);
            // _ScreenWidth comes from BaseActivity; with a width of 1080 the indicator bounds are
            // 1080 - 120 = 960 on the left and 0 on the right.
            expandableListView.setIndicatorBounds(_ScreenWidth - (_ScreenWidth / 9), 0);// to change indicator position
            notificationAdapter.notifyDataSetChanged();
            // Listener for expandableListView on group click
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Both branches return true, which consumes the click so the list does not
                    // also run its default toggle on top of this manual one.
                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                        groupExpanded = false;
                        return true;
                    } else {
                        parent.expandGroup(groupPosition);
                        groupExpanded = true;
                        return true;
                    }
                }
            });
        }
        // Runs on both branches, so the loading dialog from onCreate is dismissed whether or not
        // any rows were found.
        removeProgressDialog();
    }

}
