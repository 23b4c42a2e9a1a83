/*
 * Describes one request to the server as plain mutable fields. It holds the URL, an int HTTP
 * method code, the data type, a byte priority, the payload and the IController that takes the
 * response. It also holds the request type, which picks whether the body is read into bytes or
 * handed over as an open stream. Setters store what they are given without checks.
 */
package com.soltadex.utility.network;

import com.soltadex.utility.controller.IController;

/**
 * One request to the server and the controller that parses its response.
 */
public class ServiceRequest {

	private String url;

	private int httpMethod;

	private int dataType;

	/**
	 * Held as a byte, so a priority can only range from -128 to 127.
	 */
	private byte priority;

	private Object requestData;

	/**
	 * Null until set; the request itself holds no parsing logic.
	 */
	private IController responseController;

	/** 0 reads the body into bytes, 1 hands over the open stream. */
	private int requestType;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(int httpMethod) {
		this.httpMethod = httpMethod;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public byte getPriority() {
		return priority;
	}

	public void setPriority(byte priority) {
		this.priority = priority;
	}

	public Object getRequestData() {
		return requestData;
	}

	public void setRequestData(Object requestData) {
		this.requestData = requestData;
	}

	public IController getResponseController() {
		return responseController;
	}

	public void setResponseController(IController responseController) {
		this.responseController = responseController;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}
}
