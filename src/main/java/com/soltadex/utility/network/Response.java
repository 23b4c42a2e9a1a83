/*
 * Holds the outcome of one request as plain mutable fields with getters and setters. It keeps the
 * data type, a success flag with its error message, the HTTP status code and the data the request
 * carried. It also keeps the body, as an open InputStream and as bytes, and the object or list
 * parsed from it. Setters store the reference they are given without checks or copies, so any
 * field stays null, false or zero until set.
 */
package com.soltadex.utility.network;

import java.io.InputStream;

/**
 * The outcome of one ServiceRequest: what the server sent and what the controller parsed from it.
 */
public class Response {

	private int dataType;

	private boolean success;

	private String errorMessage;

	private int httpResponseCode;

	/**
	 * Typed as Object, so a reader must cast it back to whatever the request put in.
	 */
	private Object requestData;

	private InputStream inputStream;

	private byte[] responseData;

	private Object responseObject;

	/**
	 * Declared as Object rather than a List, so a reader casts it to the list type it expects; it
	 * stays null until set.
	 */
	private Object responseList;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public int getHttpResponseCode() {
		return httpResponseCode;
	}

	public void setHttpResponseCode(int httpResponseCode) {
		this.httpResponseCode = httpResponseCode;
	}

	public Object getRequestData() {
		return requestData;
	}

	public void setRequestData(Object requestData) {
		this.requestData = requestData;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public byte[] getResponseData() {
		return responseData;
	}

	public void setResponseData(byte[] responseData) {
		this.responseData = responseData;
	}

	public Object getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(Object responseObject) {
		this.responseObject = responseObject;
	}

	public Object getResponseList() {
		return responseList;
	}

	public void setResponseList(Object responseList) {
		this.responseList = responseList;
	}
}
