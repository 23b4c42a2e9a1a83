/*
 * Carries one RSS feed item as ten strings and a list of category names, and passes it between
 * Android components through a Parcel. The Parcel constructor and writeToParcel share one fixed
 * order, with the category list in sixth place. The static CREATOR builds instances from that
 * order.
 */
package com.soltadex.omgcampaign.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RssFeedListModel implements Parcelable {
	private String title;
	private String link;
	private String comments;
	private String pubDate;
	private String dc_creater;
	/**
	 * getCategory hands out this same list object, so a caller that adds to it changes the model
	 * too.
	 */
	private ArrayList<String> category;
	private String guid;
	private String description;
	private String content_encoded;
	private String wfw_comment_rss;
	private String slash_comments;
	
	/**
	 * Leaves every field null, including the category list, until the setters run.
	 */
	public RssFeedListModel(){
		
	}
	
	/**
	 * Must mirror writeToParcel field for field. The list is read with createStringArrayList
	 * because it was written with writeStringList, and a mismatch there would misread every later
	 * field.
	 */
	public RssFeedListModel(Parcel in) {
		title = in.readString();
		link = in.readString();
		comments = in.readString();
		pubDate = in.readString();
		dc_creater = in.readString();
		category = in.createStringArrayList();
		guid = in.readString();
		description = in.readString();
		content_encoded = in.readString();
		wfw_comment_rss = in.readString();
		slash_comments = in.readString();
	}

	public static Parcelable.Creator<RssFeedListModel> getCREATOR() {
		return CREATOR;
	}

	public static void setCREATOR(Parcelable.Creator<RssFeedListModel> cREATOR) {
		CREATOR = cREATOR;
	}

	/**
	 * Returns 0 because none of the parcelled values is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	public ArrayList<String> getCategory() {
		return category;
	}

	public String getComments() {
		return comments;
	}

	public String getContent_encoded() {
		return content_encoded;
	}

	public String getDc_creater() {
		return dc_creater;
	}

	public String getDescription() {
		return description;
	}

	public String getGuid() {
		return guid;
	}

	public String getLink() {
		return link;
	}

	public String getPubDate() {
		return pubDate;
	}

	public String getSlash_comments() {
		return slash_comments;
	}

	public String getTitle() {
		return title;
	}

	public String getWfw_comment_rss() {
		return wfw_comment_rss;
	}

	public void setCategory(ArrayList<String> category) {
		this.category = category;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setContent_encoded(String content_encoded) {
		this.content_encoded = content_encoded;
	}

	public void setDc_creater(String dc_creater) {
		this.dc_creater = dc_creater;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public void setSlash_comments(String slash_comments) {
		this.slash_comments = slash_comments;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWfw_comment_rss(String wfw_comment_rss) {
		this.wfw_comment_rss = wfw_comment_rss;
	}

	/**
	 * Strings go out with writeString and the category list with writeStringList, in declaration
	 * order; flags is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(link);
		dest.writeString(comments);
		dest.writeString(pubDate);
		dest.writeString(dc_creater);
		dest.writeStringList(category);
		dest.writeString(guid);
		dest.writeString(description);
		dest.writeString(content_encoded);
		dest.writeString(wfw_comment_rss);
		dest.writeString(slash_comments);
	}
	
	/**
	 * createFromParcel calls the Parcel constructor; newArray only allocates an array of the given
	 * size holding nulls.
	 */
	public static Parcelable.Creator<RssFeedListModel> CREATOR = new Parcelable.Creator<RssFeedListModel>() {
		@Override
		public RssFeedListModel createFromParcel(Parcel in) {
			return new RssFeedListModel(in);
		}

		@Override
		public RssFeedListModel[] newArray(int size) {
			return new RssFeedListModel[size];
		}
	};
	
}
