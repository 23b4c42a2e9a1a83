/*
 * Fetches an RSS feed and turns its items into RssFeedListModel objects. getData builds a
 * ServiceRequest with this parser as its response controller. For data type 8 it picks a feed URL
 * from the integer payload and queues the request on the shared HttpClientConnection. When the
 * response arrives, the base class's handleResponse calls parseResponse. For type 8 that reads
 * every item element into a model and stores the list as the response object. The distinct
 * category names become the response list, and then the success flag is set.
 */
package com.soltadex.omgcampaign.parser;

import android.app.Activity;

import com.soltadex.omgcampaign.model.RssFeedListModel;
import com.soltadex.utility.network.HttpClientConnection;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RssFeedParser extends OmgCampaignManagerBaseParser {

	public RssFeedParser(Activity parameterActivityRef, IScreen parameterIScreenRef) {
		super(parameterActivityRef, parameterIScreenRef);
	}

	// extracting the given item from the elements
	public static String getCharacterDataFromElement(Element e) {
		// Returns the data of the first child only when it is text or CDATA, so
		// <description><![CDATA[<p>Hi</p>]]></description> gives "<p>Hi</p>"; a null element or
		// any other first child gives "".
		if (e == null)
			return "";
		Node child = e.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}

	// parses the rss xml feed
	private void parseXmlResponse(Response parameterResponse) {
		boolean isSuccess = true;
		// A response that already carries an error message is not parsed and is reported as
		// unsuccessful.
		if (parameterResponse.getErrorMessage() == null) {
			Document doc = parseDocument(parameterResponse.getInputStream());
			NodeList nodeList = doc.getElementsByTagName("item");
			ArrayList<RssFeedListModel> rssModelList = new ArrayList<RssFeedListModel>();
			// Shared across all items, so a category used by several items appears once, in no
			// fixed order.
			Set<String> categorySet = new HashSet<>();
			for (int i = 0; i < nodeList.getLength(); i++) {
				RssFeedListModel temp = new RssFeedListModel();
				Element element = (Element) nodeList.item(i);

				temp.setTitle(getElementText(element, "title"));
				temp.setLink(getElementText(element, "link"));
				temp.setComments(getElementText(element, "comments"));
				temp.setPubDate(getElementText(element, "pubDate"));
				temp.setDc_creater(getElementText(element, "dc:creator"));
				Node categoryNode;
				//set category list
				NodeList categoryNl = element.getElementsByTagName("category");
				Element categoryEl;
				ArrayList<String> cats = new ArrayList<>();
				for(int tt=0; tt<categoryNl.getLength();tt++){
					categoryEl = (Element) categoryNl.item(tt);
					cats.add(getCharacterDataFromElement(categoryEl));
					categorySet.add(getCharacterDataFromElement(categoryEl));
				}
				temp.setCategory(cats);
				temp.setGuid(getElementText(element, "guid"));
				// Description and content:encoded go through getCharacterDataFromElement so that
				// CDATA bodies are read, which getElementText would return as ""; a missing tag
				// gives a null node and so "".
				categoryNode = element.getElementsByTagName("description").item(0);
				temp.setDescription(getCharacterDataFromElement((Element) categoryNode));
				categoryNode = element.getElementsByTagName("content:encoded").item(0);
				temp.setContent_encoded(getCharacterDataFromElement((Element) categoryNode));
				temp.setWfw_comment_rss(getElementText(element, "wfw:commentRss"));
				temp.setSlash_comments(getElementText(element, "slash:comments"));
				rssModelList.add(temp);
			}
			parameterResponse.setResponseObject(rssModelList);
			// The caller receives the item models as the response object and the distinct category
			// names as the response list.
			parameterResponse.setResponseList(categorySet);
		} else
			isSuccess = false;
		parameterResponse.setSuccess(isSuccess);
	}

	@Override
	public ServiceRequest getData(int parameterDataType, Object parameterObjectData) {

		ServiceRequest request = new ServiceRequest();
		request.setRequestData(parameterObjectData);
		request.setResponseController(this);
		request.setDataType(parameterDataType);
		request.setPriority((byte) 0);
		String temp;
		// For any other data type no URL is set, but the request is still queued below.
		switch (parameterDataType) {
			case 8:
				// For type 8 the payload must be an Integer, because it is unboxed here.
				int index = (Integer) parameterObjectData;
				// Selects one of six feed URLs; an unlisted index falls back to the same URL as
				// index 1. For example, 95 selects the in. feed and 7 selects the www feed.
				switch (index){
					case 1:
						temp="https://www.news-feed.example/feed";
						break;
					case 12:
						temp="http://pl.news-feed.example/feed/";
						break;
					case 142:
						temp="http://br.news-feed.example/feed/";
						break;
					case 95:
						temp="http://in.news-feed.example/feed/";
						break;
					case 118:
						temp="http://sg.news-feed.example/feed/";
						break;
					case 47:
						temp="https://au.news-feed.example/feed/";
						break;
					default:
						temp="https://www.news-feed.example/feed";
						break;
				}

				request.setUrl(temp);
				break;
		}

		request.setHttpMethod(0);
		// Sending the request object to the main application for further procedure
		HttpClientConnection clientConnection = HttpClientConnection.getInstance();
		clientConnection.setRequestType(1);
		clientConnection.addRequest(request);
		// The same request object that was queued is returned to the caller.
		return request;

	}

	@Override
	public void parseResponse(Response parameterResponse) {
		int dataType = parameterResponse.getDataType();
		// Only data type 8 is parsed; any other type leaves the response unchanged, and
		// handleResponse still forwards it.
		switch (dataType) {
			case 8:
				parseXmlResponse(parameterResponse);
				break;
		}
	}
}
