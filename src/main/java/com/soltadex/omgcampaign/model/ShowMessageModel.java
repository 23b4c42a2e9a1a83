/*
 * Holds a single message URL string with a getter and setter; toString prints it twice along with
 * the class, hash code and Object's default text.
 */
package com.soltadex.omgcampaign.model;

public class ShowMessageModel {

	private String MessageURL;

	public String getMessageURL() {
		return MessageURL;
	}

	public void setMessageURL(String messageURL) {
		MessageURL = messageURL;
	}

	@Override
	public String toString() {
		return "ShowMessageModel [MessageURL=" + MessageURL
				+ ", getMessageURL()=" + getMessageURL() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}
	
	
	
}
