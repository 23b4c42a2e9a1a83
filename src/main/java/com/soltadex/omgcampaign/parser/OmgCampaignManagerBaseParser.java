/*
 * Base class for controllers whose network responses carry XML. It parses an input stream into a
 * DOM document and reads element text for subclasses. handleResponse cannot be overridden: when
 * the response has a stream it calls the subclass's parseResponse. If that throws, the response is
 * marked unsuccessful. In every case the response is then passed to the screen through
 * sendResponseToScreen.
 */
package com.soltadex.omgcampaign.parser;

import android.app.Activity;
import android.util.Log;

import com.soltadex.utility.controller.BaseController;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.ui.IScreen;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public abstract class OmgCampaignManagerBaseParser extends BaseController {

	private final String LOG_TAG = "OmgCompareBaseController";

	public OmgCampaignManagerBaseParser(Activity parameterActivityRef, IScreen parameterIScreenRef)
	{
		super(parameterActivityRef, parameterIScreenRef);
	}

	/**
	 * Get the content of a xml element
	 */
	private final String getElementValue(Node p_element)
	{
		// Returns the first direct child of type TEXT_NODE, or "" for a null or childless node;
		// CDATA children have a different node type, so <title><![CDATA[x]]></title> yields "".
		Node node;
		if (p_element != null)
		{
			if (p_element.hasChildNodes())
				for (node = p_element.getFirstChild(); node != null; node = node.getNextSibling())
				{
					if (node.getNodeType() == Node.TEXT_NODE)
						return node.getNodeValue();
				}
		}
		return "";
	}

	/**
	 * Get the value of a particular xml element
	 */
	protected String getElementText(Element p_ParentElement, final String p_TagName)
	{
		// getElementsByTagName searches all descendants, so this takes the first match in document
		// order; item(0) is null when the tag is absent, which getElementValue turns into "".
		final Node tempElement = p_ParentElement.getElementsByTagName(p_TagName).item(0);
		final String tempText = getElementValue(tempElement);
		return tempText;
	}

	/**
	 * This function is used to parse the input stream in the form of xml document
	 */
	protected Document parseDocument(InputStream p_InputStream)
	{
		// The default factory is not namespace-aware, so prefixed names such as dc:creator remain
		// part of the tag names that subclasses match.
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final Document document = builder.parse(p_InputStream);
			return document;
		} catch (ParserConfigurationException p_Exception)
		{
			Log.e("Error: ", p_Exception.getMessage());
		} catch (SAXException p_Exception)
		{
			Log.e("Error: ", p_Exception.getMessage());
		} catch (IOException p_Exception)
		{
			Log.e("Error: ", p_Exception.getMessage());
		}
		// Any configuration, parse or read failure is logged and reported as null instead of being
		// thrown.
		return null;
	}

	@Override
	public final void handleResponse(Response parameterResponse)
	{
		if(parameterResponse.getInputStream() != null)
		{
			try {
				parseResponse(parameterResponse);
			} catch (Exception e) {
				// A parse failure is recorded on the response rather than thrown, so the screen
				// below still receives it.
				parameterResponse.setSuccess(false);
			}
		}
		sendResponseToScreen(parameterResponse);
	}
}
