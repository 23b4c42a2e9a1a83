/*
 * Builds GET requests for four endpoints of an affiliate network API and turns their replies into
 * model objects stored on the same Response. getData maps an integer request type to an endpoint
 * URL, tags the ServiceRequest with that type and with this controller, and hands it to a new
 * AsyncConnection. parseResponse switches on the response's data type to pick a parser, and it
 * uses the same four codes as getData. Each parser writes the parsed object and a success flag
 * onto the Response instead of returning anything, so callers read both from the Response.
 */
package com.soltadex.omgcampaign.controller;

import android.app.Activity;
import android.util.Log;

import com.soltadex.omgcampaign.model.GetProductByAffilateModel;
import com.soltadex.omgcampaign.model.UrlGeneratorModel;
import com.soltadex.omgcampaign.parser.JsonParser;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.AsyncConnection;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionsOverviewController extends OptimiseBaseController {

	private Activity mActivity;
	private final String LOG_TAG = "TransactionsOverviewController";
	public TransactionsOverviewController(Activity mActivity, IScreen mScreen) {
		super(mActivity, mScreen);
		this.mActivity = mActivity;
	}

	/**
	 * this method parse the response sent by this controller
	 * 
	 * @param response
	 *            response which need to be parsed
	 */
	@Override
	public void parseResponse(Response response) {
		// Dispatches on response.getDataType(). A type not listed here leaves the response's
		// object and success flag untouched.
		switch (response.getDataType()) {
		case 18:
			parseTransactionsFilterMerchantResponse(response);
			break;
		case 16:
			parseTransactionOverViewResponse(response);
			break;
		case 7:
			parseProductByAffilateDataResponse(response);
			break;

		case 26:
			parseCountriesList(response);
			break;		
		}
	}


	/**
	 * Success here only means the server sent no error message. Whatever
	 * JsonParser.getCountriesList returns is stored as the response object without a check.
	 */
	private void parseCountriesList(Response response) {
		boolean result = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			response.setResponseObject(JsonParser.getCountriesList(response));
			result = true;
		} else {
			result = false;
		}

		response.setSuccess(result);
	}

	/**
	 * Parses a top-level JSON array into a list of GetProductByAffilateModel, one per element,
	 * taking the ProductId and ProductName strings. An empty body or any exception (bad JSON, a
	 * missing key) leaves success false, while an empty array [] still succeeds with an empty
	 * list. For example, [{"ProductId":"5","ProductName":"Shoes"}] yields one model with id 5 and
	 * name Shoes.
	 */
	private void parseProductByAffilateDataResponse(Response response) {
		boolean result = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				String productListResponse = new String(
						response.getResponseData());

				Log.i("ProductByAffiliate", productListResponse);
				if (!StringUtils.isNullOrEmpty(productListResponse)) {
					JSONArray productJsonArray = new JSONArray(
							productListResponse);
					List<GetProductByAffilateModel> productList = new ArrayList<GetProductByAffilateModel>();
					// Iterate the product json array, parse each product
					// and add it to the list
					for (int i = 0; i < productJsonArray.length(); i++) {
						GetProductByAffilateModel getProductByAffilateData = new GetProductByAffilateModel();
						// getJSONObject and getString throw if an element is not an object or
						// lacks a key. Because setResponseObject runs only after the loop, one bad
						// element means no list is stored at all, not a partial one.
						JSONObject productData = productJsonArray.getJSONObject(i);
						getProductByAffilateData.set_ProductId(productData.getString("ProductId"));
						getProductByAffilateData.set_ProductName(productData.getString("ProductName"));
						productList.add(getProductByAffilateData);
					}
					response.setResponseObject(productList);
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				// The exception is only logged. result is still false at this point, so the
				// success flag written below reports the failure.
				Log.e("TransactionController", "parseProductByAffilateDataResponse()", e);
			}
		} else {
			result = false;
		}
		// Reached on every path, so the success flag is always written once this method returns.
		response.setSuccess(result);
	}

	/**
	 * Follows the same rule as the other JsonParser delegates: success depends only on the absence
	 * of an error message, not on what the parser produced.
	 */
	private void parseTransactionOverViewResponse(Response response) {
		boolean result = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			response.setResponseObject(JsonParser.getTransactionOverViewResponse(response));
			result = true;
		} else {
			result = false;
		}
		
		response.setSuccess(result);
	}

	/**
	 * this method parse the getMerchant's items
	 * 
	 * @param response
	 *            contains information about server status,error message and
	 *            server response data
	 */
	private void parseTransactionsFilterMerchantResponse(Response response) {
		boolean isValidResponse = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			// The parser reads the whole Response itself. As in the other delegates, the flag set
			// below is true whenever the error message is null or empty.
			response.setResponseObject(JsonParser.getMerchantContactsData(response));
			isValidResponse = true;
		} else {
			isValidResponse = false;
		}
		response.setSuccess(isValidResponse);
	}

	/**
	 * this method deal with the request of all http
	 * 
	 * @param requestType
	 *            request type of every request(Ex: 26 for contact countries)
	 * @param obj
	 *            query string appended to the request url
	 */
	@Override
	public ServiceRequest getData(int requestType, Object obj) {

		ServiceRequest request = new ServiceRequest();
		request.setResponseController(this);
		// parseResponse switches on the data type with these same codes (18, 16, 7, 26), so adding
		// an endpoint means adding a case in both switches.
		request.setDataType(requestType);
		request.setPriority((byte) 0);
		request.setResponseController(this);
		// obj must be a String holding an already-built query string without a leading '?'. Any
		// other type throws ClassCastException, and null becomes the text "null" in the URL. For
		// example, type 18 with "AgencyID=1&AID=2" gives
		// .../GetMerchantsByAffData?AgencyID=1&AID=2&Api=... .
		switch (requestType) {
		
		case 18:
			request.setUrl("https://api.affiliates.example/network/NetworkAPI.svc/"
					+ "GetMerchantsByAffData?" + (String) obj
					+ "&Api=YOUR_API_KEY");
			request.setHttpMethod(0);
			break;
		case 16:
			request.setUrl("https://api.affiliates.example/network/NetworkAPI.svc/"
					+ "Reports/Affiliate/TransactionsOverview?" + (String) obj
					+ "&Api=YOUR_API_KEY");
			request.setHttpMethod(0);
			break;
		case 7:
			request.setUrl("https://api.affiliates.example/network/NetworkAPI.svc/" + "GetProductsByCountry?" + (String) obj
					+ "&Api=YOUR_API_KEY");
				request.setHttpMethod(0);
				break;

		case 26:
			request.setUrl("https://api.affiliates.example/network/NetworkAPI.svc/" + "GetContactCountries?" + (String) obj
					+ "&Api=YOUR_API_KEY");
			request.setHttpMethod(0);
			break;
		}

		// A new AsyncConnection is created for each call, so separate requests never share a
		// connection object. The same request object that was executed is returned to the caller.
		AsyncConnection connection = new AsyncConnection();
		connection.execute(request);
		return request;
	}

	private JSONObject createRequestForTransactionOverView(UrlGeneratorModel urlGeneratorModel, String pass) {
		JSONObject transactionOverViewJson = new JSONObject();
		try {
			transactionOverViewJson.put("AID", urlGeneratorModel.getAid());
			transactionOverViewJson.put("CountryCode", urlGeneratorModel.getCountryCode());
			transactionOverViewJson.put("AgencyID", urlGeneratorModel.getAgencyId());
			transactionOverViewJson.put("MID", urlGeneratorModel.getMid());
			transactionOverViewJson.put("PID", urlGeneratorModel.getPid());
			transactionOverViewJson.put("Status", urlGeneratorModel.getStatus());
			transactionOverViewJson.put("StartDate", urlGeneratorModel.getDateFrom());
			transactionOverViewJson.put("EndDate", urlGeneratorModel.getDateTo());
			transactionOverViewJson.put("DateType", "");
			transactionOverViewJson.put("UID", "");
			transactionOverViewJson.put("UIDRestrict", "");
			transactionOverViewJson.put("PaidOnly", "");
			transactionOverViewJson.put("NumberOfRecords", urlGeneratorModel.getNumberOfRecords());
			transactionOverViewJson.put("Email", urlGeneratorModel.getEmail());
			transactionOverViewJson.put("Pass", Util.Encrypt(urlGeneratorModel.getPassword(), pass));
			transactionOverViewJson.put("Api", "YOUR_API_KEY");
			transactionOverViewJson.put("output", "json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForTransactionOverView" + e);
		}
		return transactionOverViewJson;
	}
	
	private JSONObject createRequestForGetContactCountries(UrlGeneratorModel urlGeneratorModel, String pass) {
		JSONObject getContactCountriesJson = new JSONObject();
		try {
			getContactCountriesJson.put("AgencyId",
					urlGeneratorModel.getAgencyId());
			getContactCountriesJson.put("ContactId",
					urlGeneratorModel.getContactId());
			getContactCountriesJson.put("Email",
					urlGeneratorModel.getEmail());
			getContactCountriesJson.put("Pass",
					Util.Encrypt(urlGeneratorModel.getPassword(), pass));
			getContactCountriesJson.put("Api",
					"YOUR_API_KEY");
			getContactCountriesJson.put("output",
					"json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForGetContactCountries" + e);
		}
		return getContactCountriesJson;
	}
	
	private JSONObject createRequestForGetMerchantByAfsData(UrlGeneratorModel urlGeneratorModel, String pass) {
		JSONObject getMerchantByAfsJson = new JSONObject();
		try {
			getMerchantByAfsJson.put("AgencyId",
					urlGeneratorModel.getAgencyId());
			getMerchantByAfsJson.put("ContactId",
					urlGeneratorModel.getContactId());
			getMerchantByAfsJson.put("Email",
					urlGeneratorModel.getEmail());
			getMerchantByAfsJson.put("Pass",
					Util.Encrypt(urlGeneratorModel.getPassword(), pass));
			getMerchantByAfsJson.put("Api",
					"YOUR_API_KEY");
			getMerchantByAfsJson.put("output",
					"json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForGetMerchantByAfsData" + e);
		}
		return getMerchantByAfsJson;
	}

	private JSONObject createRequestForGetProductsByCountry( UrlGeneratorModel requestModel, String pass) {
		JSONObject getMerchantByAfsJson = new JSONObject();
		try {
			getMerchantByAfsJson.put("AgencyID", requestModel.getAgencyId());
			getMerchantByAfsJson.put("CountryID", "");
			getMerchantByAfsJson.put("AID", requestModel.getAid());
			getMerchantByAfsJson.put("MID", requestModel.getMid());
			getMerchantByAfsJson.put("Email", requestModel.getEmail());
			getMerchantByAfsJson.put("Pass", Util.Encrypt(requestModel.getPassword(), pass));
			getMerchantByAfsJson.put("Api", "YOUR_API_KEY");
			getMerchantByAfsJson.put("output", "json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForGetProductsByCountry" + e);
		}
		return getMerchantByAfsJson;
	}

}
