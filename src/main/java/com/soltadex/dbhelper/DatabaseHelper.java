/*
 * Keeps notifications in one SQLite table and reads them back as Notification objects.
 * SQLiteOpenHelper runs onCreate when the database file is first created, and onUpgrade when the
 * stored version is below DATABASE_VERSION; both leave the same single table. deleteTable empties
 * the table by dropping and recreating it, updateNote rewrites only the read flag of one row, and
 * getAllNotifications returns every row, oldest timestamp first.
 */
package com.soltadex.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Database Version.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Database Name.
	 */
	private static final String DATABASE_NAME = "omg_campaign_db";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A row inserted without an id gets one assigned by SQLite, and a row without a timestamp
		// gets the current UTC time as text.
		db.execSQL("CREATE TABLE notification(id INTEGER PRIMARY KEY,"
				+ "icon TEXT," + "title TITLE," + "body BODY," + "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP,"
				+ "read INTEGER)");
	}

	/**
	 * The table is dropped rather than migrated, so every stored notification is lost when the
	 * version rises.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older note table if existed.
		db.execSQL("DROP TABLE IF EXISTS notification");

		// Create tables again.
		onCreate(db);
	}

	/**
	 * Recreating the table straight after the drop means later reads find an empty table instead
	 * of failing on a missing one.
	 */
	public void deleteTable() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("DROP TABLE IF EXISTS notification");

		// Create tables again.
		onCreate(db);
	}

	/**
	 * Returns the number of rows changed, which is 0 when no row has that id.
	 */
	public int updateNote(Notification notification) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("read", notification.isRead());

		// updating row.
		return db.update("notification", values, "id" + " = ?",
				new String[] { String.valueOf(notification.getId()) });
	}

	/**
	 * Any exception is logged and swallowed, so the caller gets whatever was collected before it,
	 * possibly an empty list, rather than an error.
	 */
	public List<Notification> getAllNotifications() {
		List<Notification> notifications = new ArrayList<Notification>();

		try {
			SQLiteDatabase db = this.getWritableDatabase();

			Cursor cursor = null;
			try {
			cursor = db
					.rawQuery(
							"SELECT  * FROM notification ORDER BY timestamp ASC",
							null);

			// On an empty table moveToFirst returns false, so the loop is skipped and an empty
			// list is returned.
			if (cursor.moveToFirst()) {
				do {
					Notification notification = new Notification();
					notification
							.setId((cursor.getInt(cursor.getColumnIndex("id"))));
					notification
							.setIcon((cursor.getString(cursor
									.getColumnIndex("icon"))));
					notification.setTitle((cursor.getString(cursor
							.getColumnIndex("title"))));
					notification.setBody((cursor.getString(cursor
							.getColumnIndex("body"))));
					notification
							.setTimestamp((cursor.getLong(cursor
									.getColumnIndex("timestamp"))));
					notification
							.setRead((cursor.getInt(cursor
									.getColumnIndex("read"))));

					notifications.add(notification);
				} while (cursor.moveToNext());
			}

			} finally {
				// rawQuery can throw before cursor is assigned, so it may still be null here.
				if (cursor != null) {
					cursor.close();
				}
				// Close the db connection.
				db.close();
			}

		} catch (Exception e) {
			Log.i("DBHelper", "Exception in getAllNotifications()" + e);

		}

		return notifications;
	}
}
