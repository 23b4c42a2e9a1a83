package com.soltadex.dbhelper;

/**
 * One row of the notification table.
 */
public class Notification {

	private int id;

	private String icon;

	private String title;

	private String body;

	/** Seconds since the epoch. */
	private long timestamp;

	/** 1 once read, else 0. */
	private int read;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int isRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}
}
