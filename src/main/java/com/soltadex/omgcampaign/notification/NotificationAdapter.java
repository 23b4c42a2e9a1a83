/*
 * Binds stored notifications to an expandable list in which each notification is one group row,
 * showing an icon, title, relative time and a "new" marker, with exactly one child row showing its
 * body. Group and child calls both read the same list entry by group position. When an unread
 * notification's group is drawn expanded while the socket is connected, it is marked read,
 * reported to the server, saved through the database helper, and the whole list is reloaded and
 * redrawn. The view fields are reassigned on every bind, so they only hold the most recently bound
 * row's views.
 */
package com.soltadex.omgcampaign.notification;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.soltadex.dbhelper.Notification;
import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.view.OmgApplication;
import com.soltadex.omgcampaign.view.Widget.OptimiseTextView;
import com.soltadex.socket.SocketService;
import com.soltadex.utility.DateTimeUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

/*
 * Adapter for NotificationHolder
 */
public class NotificationAdapter extends BaseExpandableListAdapter {

    private List<Notification> mRecentList;
    private Activity mContext;
    AppCompatImageView iconView;
    OptimiseTextView titleView;
    OptimiseTextView timeView;
    OptimiseTextView messageView;
    OptimiseTextView newMessageView;
    /**
     * Indexes match the slots of args in timeToGo, so index i names that unit; an "s" is added
     * unless the count is exactly 1.
     */
    public static final List<String> timesString = Arrays.asList("year", "month", "day", "hour", "minute", "second");

    public NotificationAdapter(List<Notification> notes, Activity context) {
        mRecentList = notes;
        this.mContext = context;
    }

    //the time since the incident occurred in a human readable format
    private String timeToGo(long unixEpochtime) {
        Calendar calendar1 = null;
        Date date = new Date();
        // The timestamp is in seconds and is scaled to milliseconds for Date.
        date.setTime(unixEpochtime * 1000);
        calendar1 = Calendar.getInstance();
        calendar1.setTime(date);
        Calendar calendar2 = Calendar.getInstance(); // now
        calendar2.setTime(new Date());

        // each unit is counted from the remainder left by the larger units
        Integer[] args = new Integer[6];
        // A clone is advanced by each counted unit so the next unit is measured only on what
        // remains, while calendar1 keeps the original instant.
        Calendar elapsedCalendar = (Calendar) calendar1.clone();
        args[0] = DateTimeUtils.elapsed(elapsedCalendar, calendar2, Calendar.YEAR);
        elapsedCalendar.add(Calendar.YEAR, args[0]);
        args[1] = DateTimeUtils.elapsed(elapsedCalendar, calendar2, Calendar.MONTH);
        elapsedCalendar.add(Calendar.MONTH, args[1]);
        args[2] = DateTimeUtils.elapsed(elapsedCalendar, calendar2, Calendar.DATE);
        elapsedCalendar.add(Calendar.DATE, args[2]);
        // The hour, minute and second counts come from the remaining millisecond gap; for example
        // a gap of 5,400,000 ms gives 1 hour, which leaves 1,800,000 ms, or 30 minutes.
        args[3] = (int) (calendar2.getTimeInMillis() - elapsedCalendar.getTimeInMillis()) / (1000 * 60 * 60);
        elapsedCalendar.add(Calendar.HOUR, args[3]);
        args[4] = (int) (calendar2.getTimeInMillis() - elapsedCalendar.getTimeInMillis()) / (1000 * 60);
        elapsedCalendar.add(Calendar.MINUTE, args[4]);
        args[5] = (int) (calendar2.getTimeInMillis() - elapsedCalendar.getTimeInMillis()) / 1000;

        StringBuffer result = new StringBuffer();

        boolean retVal = false;
        // The loop stops at the first positive unit, so only the largest one is shown; counts of 0
        // years, 0 months, 2 days and 5 hours give "2 days ago".
        for (int i = 0; (i < args.length) && !retVal; i++) {
            int timeVal = args[i].intValue();
            if (timeVal > 0) {
                result.append(timeVal);
                result.append(" " + timesString.get(i) + ((timeVal == 1) ? "" : "s") + " ago");
                retVal = true;
            }
        }
        // When no unit is positive, for example an instant within the last second, this fixed text
        // is used.
        if ("".equals(result.toString())) {
            result.append("0 sec ago");
        }
        return result.toString();
    }



    /**
     * The notification for the group is returned whatever the child position, which works because
     * each group has a single child.
     */
    @Override
    public Object getChild(
            int groupPosition, int childPosition) {
        return mRecentList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // A new row is inflated only when the list offers no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.expandable_child_items, null);
        }
        messageView = (OptimiseTextView) convertView.findViewById(R.id.text_view_notification_message);

        // set values to layout
        messageView.setText(mRecentList.get(groupPosition).getBody());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the notification body.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mRecentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mRecentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds reports false, so the list does not rely on them
        // staying tied to one notification.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.group_items, null);
        }
        iconView= (AppCompatImageView) convertView.findViewById(R.id.image_view_notification_type);
        titleView = (OptimiseTextView) convertView.findViewById(R.id.txt_view_title);
        timeView = (OptimiseTextView) convertView.findViewById(R.id.txt_time_stamp);
        newMessageView = (OptimiseTextView) convertView.findViewById(R.id.new_message);

        final Notification notificationHolder = mRecentList.get(groupPosition);

        // set values to layout

            if (notificationHolder.getIcon().equals("assignment")) {
                // Only these icon names set an image; any other name sets none, so a reused row
                // keeps the image it already had.
                iconView.setImageResource(R.mipmap.ic_assignment);
            } else if (notificationHolder.getIcon().equals("trending_up")) {
                    iconView.setImageResource(R.drawable.ic_trending_up);
            } else if (notificationHolder.getIcon().equals("announcement")) {
                iconView.setImageResource(R.drawable.ic_announcement);
            } else if (notificationHolder.getIcon().equals("warning")) {
                iconView.setImageResource(R.drawable.ic_warning);
            } else if (notificationHolder.getIcon().equals("info")) {
                iconView.setImageResource(R.drawable.ic_info);
            } else if (notificationHolder.getIcon().equals("trending_down")) {
                iconView.setImageResource(R.drawable.ic_trending_down);
            } else if (notificationHolder.getIcon().equals("trending_flat")) {
                iconView.setImageResource(R.drawable.ic_trending_flat);
            }

        titleView.setText(notificationHolder.getTitle());

        //prettytime implementation for human readable time format
        PrettyTime p = new PrettyTime(Locale.getDefault());
        // Seconds are scaled to milliseconds with a long multiplier before PrettyTime formats the
        // gap from now.
        String strDateValue = p.format(new Date(notificationHolder.getTimestamp() * 1000L));

        // These exact English strings are replaced with friendlier wording, so the swap only
        // happens when the locale yields these texts.
        if (strDateValue.equals("60 minutes ago") || strDateValue.equals("1 hour ago")) {
            strDateValue = "an hour ago";
        } else if (strDateValue.equals("1 minute ago")) {
            strDateValue = "a minute ago";
        }

        timeView.setText(strDateValue);

        // Marking as read only happens while the row is drawn expanded.
        if(isExpanded){
            // if the socket is connected, mark an unread notification as read on the server
            if (SocketService.getInstance().socket.connected() && notificationHolder.isRead() == 0) {
                // The flag is set before the update so the saved row and the emitted event both
                // reflect the read state.
                notificationHolder.setRead(1);
                SocketService.getInstance().socket.emit("mark-read", notificationHolder.getId());
                OmgApplication.getInstance().DBHelper.updateNote(notificationHolder);
                // The list is replaced by a fresh database read, dropping the one given to the
                // constructor; the redraw then sees the notification as read, so this branch does
                // not run again for it.
                mRecentList = OmgApplication.getInstance().DBHelper.getAllNotifications();
                notifyDataSetChanged();
            }
        }
        // if read = 0 show new message layout
            if (notificationHolder.isRead()==0) {
                // GONE rather than INVISIBLE frees the marker's space for read notifications.
                newMessageView.setVisibility(View.VISIBLE);
            } else {
                newMessageView.setVisibility(View.GONE);
            }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows only display the body and cannot be selected.
        return false;
    }
}
