package com.soltadex.socket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.soltadex.omgcampaign.R;
import com.soltadex.omgcampaign.constants.Constants;
import com.soltadex.omgcampaign.constants.WebConstants;
import com.soltadex.omgcampaign.notification.NotificationActivity;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.omgcampaign.view.OmgApplication;

import java.net.URI;
import java.util.Collections;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the notification socket open with the stored token. Each notification it receives is kept in
 * the notification table, shown in NotificationActivity and, when notifications are on, posted as a
 * system notification.
 */
public class SocketService extends Service {

	private static final String LOG_TAG = "SocketService";

	/** The socket's namespace on the server. */
	private static final String NAMESPACE = "notifications";

	/** The server's event: an array of notifications, each {id, icon, title, body, timestamp}. */
	public static final String EVENT_NOTIFICATIONS = "notifications";

	/**
	 * Set in onCreate; null until the service has been created.
	 */
	private static SocketService instance;

	public Socket socket;

	private Handler mHandler;

	public static SocketService getInstance() {
		return instance;
	}

	/**
	 * Told when new notifications are in the notification table.
	 */
	public static interface onEventListener {
		void setData();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Connects with the token that was stored last, closing an earlier connection.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start keeps only one connection, made with the token stored at that moment.
		if (socket != null) {
			socket.close();
		}
		// The cached notifications are dropped until the new connection delivers some.
		OmgApplication.getInstance().setNotificationData(null);
		IO.Options options = new IO.Options();
		// A new manager is made rather than one reused for the same address, so this token is the
		// one sent.
		options.forceNew = true;
		// Sent as "" when no token is stored.
		options.auth = Collections.singletonMap("token",
				AppSharedPreference.getString(Constants.KEY_PERSISTENCE_JWT_TOKEN, "", this));
		socket = IO.socket(URI.create(WebConstants.SOCKET_CONNECTION_API + NAMESPACE), options);
		socket.on(EVENT_NOTIFICATIONS, new Emitter.Listener() {

			@Override
			public void call(final Object... args) {
				// the table and the screens are used on the main thread
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						// The first argument has to be a JSONArray; any other type throws a
						// ClassCastException here, on the main thread.
						onNotifications((JSONArray) args[0]);
					}
				});
			}
		});
		socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				// Only logged; nothing is shown to the user.
				Log.e(LOG_TAG, "connect error: " + (args.length > 0 ? args[0] : ""));
			}
		});
		socket.connect();
		// After the system kills the service it is recreated and reconnects with the stored token.
		// The intent, which may then be null, is not read.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (socket != null) {
			socket.close();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only; the service can't be bound.
		return null;
	}

	/**
	 * Keeps the notifications that are not in the table yet, posts them and tells NotificationActivity.
	 */
	private void onNotifications(JSONArray notifications) {
		// The whole array is cached, including entries already in the table.
		OmgApplication.getInstance().setNotificationData(notifications.toString());
		SQLiteDatabase db = OmgApplication.getInstance().DBHelper.getWritableDatabase();
		for (int i = 0; i < notifications.length(); i++) {
			try {
				JSONObject notification = notifications.getJSONObject(i);
				ContentValues values = new ContentValues();
				values.put("id", notification.getInt("id"));
				values.put("icon", notification.getString("icon"));
				values.put("title", notification.getString("title"));
				values.put("body", notification.getString("body"));
				values.put("timestamp", notification.getLong("timestamp"));
				// New rows start unread.
				values.put("read", 0);
				// A row that conflicts is ignored and gives -1, so a notification is posted only
				// when it is newly kept.
				if (db.insertWithOnConflict("notification", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1) {
					postNotification(notification.getInt("id"), notification.getString("title"),
							notification.getString("body"));
				}
			} catch (JSONException e) {
				// A malformed entry is skipped and the rest are still handled.
				Log.e(LOG_TAG, "bad notification", e);
			}
		}
		// Told once per batch, even when nothing new was kept.
		onEventListener listener = NotificationActivity.instanceNotificationActivity;
		if (listener != null) {
			listener.setData();
		}
	}

	private void postNotification(int id, String title, String body) {
		// the settings switch, and no do-not-disturb time now
		if (!AppSharedPreference.getBoolean(Constants.KEY_ENABLE_SWITCH, true, this)
				|| !AppSharedPreference.getBoolean(Constants.KEY_PERSISTENCE_ENABLE_NOTIFICATION, true, this)) {
			return;
		}
		boolean noSound = AppSharedPreference.getBoolean(Constants.KEY_TURN_OFF_SOUND, false, this);
		boolean noVibration = AppSharedPreference.getBoolean(Constants.KEY_TURN_OFF_VIBRATION, false, this);
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// a channel's sound and vibration are fixed once it exists, so each choice has its own
			String channelId = "notifications" + (noSound ? "_silent" : "") + (noVibration ? "_still" : "");
			// For example, sound off with vibration on gives "notifications_silent". Creating an
			// existing channel again leaves its sound and vibration as they were.
			NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.title_notifications),
					NotificationManager.IMPORTANCE_DEFAULT);
			if (noSound) {
				channel.setSound(null, null);
			}
			channel.enableVibration(!noVibration);
			manager.createNotificationChannel(channel);
			builder = new Notification.Builder(this, channelId);
		} else {
			builder = new Notification.Builder(this);
			// Before API 26, sound and vibration are set on each notification; 0 when both are
			// off.
			builder.setDefaults((noSound ? 0 : Notification.DEFAULT_SOUND) | (noVibration ? 0 : Notification.DEFAULT_VIBRATE));
		}
		builder.setSmallIcon(R.drawable.omg_logo)
				.setContentTitle(title)
				.setContentText(body)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, NotificationActivity.class),
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// The server id is the notification id, so a later notification with the same id replaces
		// the one shown.
		manager.notify(id, builder.build());
	}
}
