/*
 * Builds GET requests for a network reporting web service, hands them to an AsyncConnection, and
 * turns the JSON replies into lists of model objects. getData maps a numeric service id to a URL
 * and stores that id as the request's data type; parseResponse reads the data type back from the
 * Response and routes it to the matching parse method, so each id must appear in both switches.
 * Every parse method reads the array under the service's result key, builds one model per element,
 * stores the result on the Response and sets its success flag, which stays false on an error
 * message, an empty body or any exception. The two performance parses also fold consecutive rows
 * with the same merchant or affiliate name into one row that carries the group totals. The private
 * builders assemble JSON request bodies from the caller's models, with the password passed through
 * Util.Encrypt under the caller's key.
 */
package com.soltadex.omgcampaign.controller;

import android.app.Activity;
import android.util.Log;

import com.soltadex.omgcampaign.model.GetAffilateByMerchantProductsModel;
import com.soltadex.omgcampaign.model.GetAffiliatePerformanceMerchant;
import com.soltadex.omgcampaign.model.GetContactsLoginDataModel;
import com.soltadex.omgcampaign.model.GetCurrencyModel;
import com.soltadex.omgcampaign.model.GetMerchantPerformanceAffilate;
import com.soltadex.omgcampaign.model.GetProductByAffilateModel;
import com.soltadex.omgcampaign.model.GetProductByMerchantDataResultModel;
import com.soltadex.omgcampaign.model.PerformanceOverTimeAffiliate;
import com.soltadex.omgcampaign.model.PerformanceOverTimeMerchant;
import com.soltadex.omgcampaign.model.UrlGeneratorModel;
import com.soltadex.omgcampaign.model.UserLoginInfo;
import com.soltadex.omgcampaign.view.comparater.CompareAffiliateResultObjects;
import com.soltadex.omgcampaign.view.comparater.CompareObjects;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.AsyncConnection;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles the request for Web service <br> 
 */

public class ContactLoginDataController extends OptimiseBaseController {

	/**
	 * Tag for the error logs of the JSON body builders below; each parse method logs under a tag
	 * of its own instead.
	 */
	private final String LOG_TAG = "ContactLoginDataCntrler";

	/**
	 * Instantiates a new contact login data controller.
	 * 
	 * @param context
	 *            the context
	 * @param observer
	 *            the observer
	 */
	public ContactLoginDataController(Activity context, IScreen observer) {
		super(context, observer);
	}

	/**
	 * Puts the user's email, contact id and encrypted password into a JSON body, then adds the
	 * fixed Api and output fields. If put throws a JSONException, the error is logged and the
	 * object is returned as filled so far, so a caller can receive a body that lacks every key
	 * after the failing one.
	 */
	private JSONObject createJsonRequestForContactLoginData(UserLoginInfo info, String key) {
		JSONObject object = new JSONObject();
		try {
			object.put("Email", info.getEmail());
			object.put("Pass", Util.Encrypt(info.getPassword(), key));
			object.put("ContactID", info.getContactId());
			object.put("Api", "YOUR_API_KEY");
			object.put("output", "json");
			return object;
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createJsonRequestForContactLoginData()" + e);
			return object;
		}
	}

	/**
	 * Follows the same pattern as the contact login body and adds the agency id. The key casing
	 * here ("AgencyId", "ContactId") differs from the other bodies ("ContactID", "AgencyID"), so
	 * each key must be kept exactly as written.
	 */
	private JSONObject createJsonRequestForCurrencyData(GetCurrencyModel model, String key) {
		JSONObject object = new JSONObject();
		try {
			object.put("Email", model.getEmail());
			object.put("Pass", Util.Encrypt(model.getPassword(), key));
			object.put("AgencyId", model.getAgencyId());
			object.put("ContactId", model.getContactId());
			object.put("Api", "YOUR_API_KEY");
			object.put("output", "json");
			return object;
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createJsonRequestForCurrencyData()" + e);
			return object;
		}
	}

	/**
	 * Builds the body for the performance-over-time calls. The common date, merchant, product,
	 * currency, data type and grouping fields are always written. The product id goes under
	 * "ProductID" here, while createPerformanceRequest uses "PID". requestType adds at most one
	 * extra field, and the encrypted password and fixed fields go last.
	 */
	private JSONObject createPerformanceOverTimeRequest(UrlGeneratorModel model, int requestType, String key) {
		JSONObject object = new JSONObject();
		try {
			object.put("AgencyID", model.getAgencyId());
			object.put("DateFrom", model.getDateFrom());
			object.put("DateTo", model.getDateTo());
			object.put("MID", model.getMid());
			object.put("ProductID", model.getProductId());
			object.put("CurrencyID", model.getCurrencyId());
			object.put("DataTypeId", model.getDataTypeId());
			object.put("Email", model.getEmail());
			object.put("GroupBy", model.getGroupBy());
			// Type 0 adds GroupByAffiliate and type 1 adds AID. Any other value adds neither,
			// which leaves a body with only the common fields and no error.
			switch (requestType) {
			case 0:
				object.put("GroupByAffiliate", model.getGroupByAffiliate());
				break;
			case 1:
				object.put("AID", model.getAid());
				break;
			default:
				break;
			}
			object.put("Pass", Util.Encrypt(model.getPassword(), key));
			object.put("Api", "YOUR_API_KEY");
			object.put("output", "json");
			return object;
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createPerformanceOverTimeRequest()" + e);
			return object;
		}
	}

	/**
	 * Builds the body for the performance calls. NumberOfRecords is always sent as an empty
	 * string. The model's single GroupBy value is placed under a different key depending on
	 * requestType, so one model field drives either affiliate grouping or product grouping.
	 */
	private JSONObject createPerformanceRequest(UrlGeneratorModel model, int requestType, String key) {
		JSONObject object = new JSONObject();
		try {
			object.put("AgencyID", model.getAgencyId());
			object.put("DateFrom", model.getDateFrom());
			object.put("DateTo", model.getDateTo());
			object.put("MID", model.getMid());
			object.put("PID", model.getProductId());
			object.put("CurrencyID", model.getCurrencyId());
			object.put("DataTypeId", model.getDataTypeId());
			object.put("NumberOfRecords", "");
			object.put("Email", model.getEmail());
			// With type 0, GroupBy is sent as GroupByAffiliate and GroupByProduct is sent empty.
			// With type 1, AID is added, GroupBy is sent as GroupByProduct and GroupByWebsite is
			// sent empty. Other types send no grouping key at all.
			switch (requestType) {
			case 0:
				object.put("GroupByAffiliate", model.getGroupBy());
				object.put("GroupByProduct", "");
				break;
			case 1:
				object.put("AID", model.getAid());
				object.put("GroupByProduct", model.getGroupBy());
				object.put("GroupByWebsite", "");
				break;
			default:
				break;
			}
			object.put("Pass", Util.Encrypt(model.getPassword(), key));
			object.put("Api", "YOUR_API_KEY");
			object.put("output", "json");
			return object;
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createPerformanceRequest()" + e);
			return object;
		}
	}

	/**
	 * Smallest of the bodies: contact id, email and encrypted password plus the fixed Api and
	 * output fields. A JSONException is logged and the partly filled object is returned.
	 */
	private JSONObject createRequestForGetProductByMerchantData(UrlGeneratorModel model, String key) {
		JSONObject object = new JSONObject();
		try {
			object.put("ContactId", model.getContactId());
			object.put("Email", model.getEmail());
			object.put("Pass", Util.Encrypt(model.getPassword(), key));
			object.put("Api", "YOUR_API_KEY");
			object.put("output", "json");
			return object;
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForGetProductByMerchantData()" + e);
			return object;
		}
	}

	/**
	 * Builds the URL for serviceID, attaches it to a new ServiceRequest, starts a new
	 * AsyncConnection with it and returns the request without waiting for the reply. For id 1,
	 * reqObject must be a UserLoginInfo. For the other listed ids, it must be a ready query
	 * string, because a wrong type throws ClassCastException before any connection is started.
	 */
	@Override
	public ServiceRequest getData(int serviceID, Object reqObject) {

		ServiceRequest request = new ServiceRequest();
		request.setResponseController(this);

		// The service id doubles as the data type that parseResponse switches on. A new service
		// therefore needs a case with the same number in both methods, or its reply is never
		// parsed.
		request.setDataType(serviceID);
		request.setPriority((byte) 0);
		request.setResponseController(this);
		// Stays empty if URL encoding fails in case 1, and the request is then sent with an empty
		// URL.
		String url = "";
		switch (serviceID) {

		case 1:

			UserLoginInfo userLoginInfo = (UserLoginInfo) reqObject;

			String email = userLoginInfo.getEmail();
			String password = userLoginInfo.getPassword();
			String contactId = userLoginInfo.getContactId();
			try {
				// Email is URL-encoded only when present; a null email is concatenated below as
				// the text "null".
				String encodedEmail = email != null ? URLEncoder.encode(email, "UTF-8") : email;
				// The password is trimmed before encoding, so leading and trailing spaces are
				// never sent. For example, " a b&c " becomes "a+b%26c". A null password makes trim
				// throw a NullPointerException, which the UnsupportedEncodingException catch does
				// not handle. The contact id is appended without any encoding.
				url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + "GetContactLoginData?"
						+ "Email=" + encodedEmail + "&Pass="
						+ URLEncoder.encode(password.trim(), "UTF-8")
						+ "&ContactId=" + contactId + "&Api=YOUR_API_KEY";

			} catch (UnsupportedEncodingException e) {
				// UTF-8 support is required on every Java platform, so this path is not expected
				// to run. If it did, url would keep its empty value.
				e.printStackTrace();
			}
			break;

		// reqObject is appended right after the '?' as is. For example, "a=1&b=2" gives
		// "...GetCurrencyData?a=1&b=2&Api=...". The caller is responsible for encoding its values.
		case 2:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + "GetCurrencyData?"
					+ (String) reqObject + "&Api=YOUR_API_KEY";
			break;

		case 3:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + "GetProductsByMerchantData?"
					+ (String) reqObject + "&Api=YOUR_API_KEY";
			break;

		// No method name is added in this case, so reqObject must start with the method name and
		// its '?' as well as the parameters.
		case 4:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + (String) reqObject
					+ "&Api=YOUR_API_KEY";
			break;

		// The empty NumberOfRecords and GroupByProduct=true are always appended. If reqObject also
		// contains these parameters, they appear twice in the URL.
		case 5:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/"
					+ "GetMerchantPerformanceAffiliate?" + (String) reqObject
					+ "&Api=YOUR_API_KEY"
					+ "&NumberOfRecords=&GroupByProduct=true";
			break;

		case 6:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/"
					+ "GetAffiliatePerformanceMerchant?" + (String) reqObject
					+ "&Api=YOUR_API_KEY"
					+ "&NumberOfRecords=&GroupByProduct=true";
			break;

		case 7:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + "GetProductsByAffiliate?"
					+ (String) reqObject + "&Api=YOUR_API_KEY";
			break;

		// The over-time calls add only an empty NumberOfRecords; unlike cases 5 and 6, no
		// GroupByProduct is forced.
		case 9:
			url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + "GetPerformanceOverTimeMerchant?" + (String) reqObject + "&Api=YOUR_API_KEY" + "&NumberOfRecords=";
			break;

		case 10:

			url = "https://api.affnetwork.example/network/NetworkAPI.svc/" + "GetPerformanceOverTimeAffiliate?" + (String) reqObject + "&Api=YOUR_API_KEY" + "&NumberOfRecords=";
			break;

		default:
			// unknown service: the request is started without a url
			new AsyncConnection().execute(request);
			return request;
		}

		// Only the listed cases reach this point, so only they get a URL and an HTTP method set
		// before the connection starts.
		request.setUrl(url);
		request.setHttpMethod(0);
		new AsyncConnection().execute(request);
		return request;
	}

	/**
	 * Dispatches on the data type that getData copied from the service id. Unknown types, such as
	 * ids with no case in getData, are ignored and leave the Response's success flag as it was.
	 */
	@Override
	public void parseResponse(Response response) {
		switch (response.getDataType()) {

		case 1:
			parseLoginContactWsResponse(response);
			break;

		case 2:
			parseCurrencyWsResponse(response);
			break;

		case 3:
			parseProductMerchantDataWsResponse(response);
			break;

		case 4:

			parseAffilateByMerchantProductDataResponse(response);
			break;

		case 5:

			parseGetMerchantPerformanceAffiliateResult(response);
			break;

		case 6:

			parseGetAffiliatePerformanceMerchantResult(response);
			break;

		case 7:

			parseProductByAffilateDataResponse(response);
			break;

		case 9:
			parsePerformanceOverTimeMerchantWsResult(response);
			break;

		case 10:
			parsePerformanceOverTimeAffiliateWsResult(response);
			break;

		default:
			break;
		}

	}

	/**
	 * Parses the login contact ws response.
	 * 
	 * @param response
	 *            the response
	 */
	private void parseLoginContactWsResponse(Response response) {
		// Maps each element of GetContactLoginDataResult to a GetContactsLoginDataModel. Success
		// requires no error message, a non-empty body, and every key read below present in every
		// element. The list is stored only after the whole array has been read, so one bad element
		// discards the entire result.
		boolean isSuccess = false;
		// An error message from the connection skips parsing entirely: no response object is set
		// and success is false.
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				// The raw bytes are decoded with the platform default charset.
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObj = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObj
							.getJSONArray("GetContactLoginDataResult");

					GetContactsLoginDataModel loginModel = null;

					List<GetContactsLoginDataModel> array = new ArrayList<GetContactsLoginDataModel>();

					// JSONObject.getString throws JSONException when a key is missing and coerces
					// numbers and booleans to text. The catch below therefore turns any missing
					// field into a failed parse.
					for (int i = 0; i < mainJsonArray.length(); i++) {

						loginModel = new GetContactsLoginDataModel();
						JSONObject jsonObject = mainJsonArray.getJSONObject(i);
						loginModel
								.set_AccountManagerEmail(jsonObject
										.getString("AccountManagerEmail"));
						loginModel
								.set_AccountManagerName(jsonObject
										.getString("AccountManagerName"));
						loginModel
								.set_AccountManagerTel(jsonObject
										.getString("AccountManagerTel"));
						loginModel.set_AdminUserID(jsonObject
								.getString("AdminUserID"));
						loginModel
								.set_AffAgencyID(jsonObject
										.getString("AffAgencyID"));
						loginModel.set_AgencyID(jsonObject
								.getString("AgencyID"));
						loginModel.set_CompanyName(jsonObject
								.getString("CompanyName"));
						loginModel.set_ContactId(jsonObject
								.getString("ContactId"));
						loginModel.set_ContactType(jsonObject
								.getString("ContactType"));
						loginModel.set_CountryID(jsonObject
								.getString("CountryID"));
						loginModel.set_CustomStyleSheet(jsonObject
								.getString("CustomStyleSheet"));
						loginModel.set_DefaultPage(jsonObject
								.getString("DefaultPage"));
						loginModel.set_LanguageID(jsonObject
								.getString("LanguageID"));
						loginModel.set_Performer(jsonObject
								.getString("Performer"));
						loginModel.set_ShortCountryName(jsonObject
								.getString("ShortCountryName"));
						loginModel.set_UserName(jsonObject
								.getString("UserName"));
						loginModel.set_Lang(jsonObject
								.getString("lang"));

						array.add(loginModel);
					}

					// An empty result array still yields an empty list with success true.
					response.setResponseObject(array);
					isSuccess = true;

				}

			} catch (Exception e) {
				Log.e("LoginContactData",
						"parseLoginContactWsResponse()", e);
			}
		}
		response.setSuccess(isSuccess);
	}

	/**
	 * Parses the currency ws response.
	 * 
	 * @param response
	 *            the response
	 */
	private void parseCurrencyWsResponse(Response response) {
		// Reads GetCurrencyDataResult into GetCurrencyModel rows, then keeps one row per run of
		// consecutive rows that share a currency code. No sort is done first, so only neighbouring
		// duplicates are merged.
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObj = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObj
							.getJSONArray("GetCurrencyDataResult");

					GetCurrencyModel currenyModel = null;

					List<GetCurrencyModel> array = new ArrayList<GetCurrencyModel>();

					for (int i = 0; i < mainJsonArray.length(); i++) {

						currenyModel = new GetCurrencyModel();
						JSONObject jsonObject = mainJsonArray.getJSONObject(i);
						currenyModel.set_CurrencyCode(jsonObject
								.getString("CurrencyCode"));
						currenyModel.set_CurrencyId(jsonObject
								.getString("CurrencyId"));
						currenyModel.set_DefaultCurrency(jsonObject
								.getString("DefaultCurrency"));

						array.add(currenyModel);
					}

					// An empty list skips grouping and is stored unchanged with success true.
					if (array != null && !array.isEmpty()) {

						List<List<GetCurrencyModel>> parentList = new ArrayList<List<GetCurrencyModel>>();

						// groupByCurrency may move a row to the front of its group, which decides
						// which row survives below.
						parentList = groupByCurrency(array);

						List<GetCurrencyModel> tempArray = new ArrayList<GetCurrencyModel>();
						for (List<GetCurrencyModel> list : parentList) {
							// Each group is created with at least one row, so get(0) cannot fail.
							// The surviving row is the one groupByCurrency placed first.
							tempArray.add(list.get(0));
						}
						array = tempArray;

					}	
					response.setResponseObject(array);
					isSuccess = true;

				}

			} catch (Exception e) {
				Log.e("CurrencyResponse", "parseCurrencyWsResponse()", e);
			}
		}
		response.setSuccess(isSuccess);
	}

	/**
	 * Parses the product merchant data ws response.
	 * 
	 * @param response
	 *            the response
	 */
	private void parseProductMerchantDataWsResponse(Response response) {
		// Reads GetProductsByMerchantDataResult into GetProductByMerchantDataResultModel rows,
		// taking only Name and ProductId from each element and keeping the service's order.
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObj = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObj
							.getJSONArray("GetProductsByMerchantDataResult");

					GetProductByMerchantDataResultModel productByMerchantDataResultModel = null;

					List<GetProductByMerchantDataResultModel> array = new ArrayList<GetProductByMerchantDataResultModel>();

					for (int i = 0; i < mainJsonArray.length(); i++) {

						productByMerchantDataResultModel = new GetProductByMerchantDataResultModel();
						JSONObject jsonObject = mainJsonArray.getJSONObject(i);
						productByMerchantDataResultModel
								.setName(jsonObject
										.getString("Name"));
						productByMerchantDataResultModel
								.setProductId(jsonObject
										.getString("ProductId"));

						array.add(productByMerchantDataResultModel);
					}

					response.setResponseObject(array);
					isSuccess = true;

				}

			} catch (Exception e) {
				Log.e("ProductMerchantData",
						"parseProductMerchantDataWsResponse()", e);
			}
		}
		response.setSuccess(isSuccess);
	}

	/**
	 * Parses the affilate by merchant product data response.
	 * 
	 * @param response
	 *            the response
	 */
	private void parseAffilateByMerchantProductDataResponse(Response response) {
		// Reads GetAffiliatesByMerchantProductsResult, mapping CompanyName and ContactId onto each
		// GetAffilateByMerchantProductsModel. Any missing key fails the whole parse.
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObj = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObj
							.getJSONArray("GetAffiliatesByMerchantProductsResult");

					GetAffilateByMerchantProductsModel model = null;

					List<GetAffilateByMerchantProductsModel> array = new ArrayList<GetAffilateByMerchantProductsModel>();

					for (int i = 0; i < mainJsonArray.length(); i++) {

						model = new GetAffilateByMerchantProductsModel();
						JSONObject jsonObject = mainJsonArray.getJSONObject(i);
						model.setCompany_name(jsonObject
								.getString("CompanyName"));
						model.setContact_id(jsonObject
								.getString("ContactId"));

						array.add(model);
					}

					response.setResponseObject(array);
					isSuccess = true;

				}

			} catch (Exception e) {
				Log.e("AffiliateProduct",
						"parseAffilateByMerchantProductDataResponse()", e);
			}
		}
		response.setSuccess(isSuccess);
	}

	/**
	 * Parses the get merchant performance affiliate result.
	 * 
	 * @param response
	 *            the response
	 */
	private void parseGetMerchantPerformanceAffiliateResult(Response response) {
		// Parses per-product merchant performance rows, sorts them, and produces two results. The
		// response object gets the sorted per-product rows as parsed. The response list gets one
		// row per run of equal merchant names, with the counters and commissions summed into that
		// row.
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				// The full body is written to standard output as well as to the log.
				System.out.println("*********Dashboard report" +responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObj = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObj
							.getJSONArray("GetMerchantPerformanceAffiliateResult");

					GetMerchantPerformanceAffilate model = null;

					final List<GetMerchantPerformanceAffilate> array = new ArrayList<GetMerchantPerformanceAffilate>();

					// The JSON keys contain spaces (for example "Apps Cost To Merchant") and must
					// match the service exactly, because getString fails on any other spelling.
					for (int i = 0; i < mainJsonArray.length(); i++) {

						model = new GetMerchantPerformanceAffilate();
						JSONObject jsonObject = mainJsonArray.getJSONObject(i);
						model.set_AppsCostToMerchant(jsonObject
								.getString("Apps Cost To Merchant"));
						model.set_CR(jsonObject.getString("CR"));
						model.set_CTR(jsonObject.getString("CTR"));
						model.set_CLICKS(jsonObject
								.getString("Clicks"));
						model.set_ECPM(jsonObject
								.getString("ECPM"));
						model.set_EPC(jsonObject.getString("EPC"));
						model.set_Impressions(jsonObject
								.getString("Impressions"));
						model.set_MerchantName(jsonObject
								.getString("Merchant Name"));
						model.set_PendingTransactions(jsonObject
								.getString("Pending Transactions"));
						model.set_ProductName(jsonObject
								.getString("Product Name"
										));
						model.set_RejectedTransactions(jsonObject
								.getString("Rejected Transactions"));
						model.set_StandardCommisionPending(jsonObject
								.getString("Standard Commission Pending"));
						model.set_StandardCommisionRejected(jsonObject
								.getString("Standard Commission Rejected"));
						model.set_TotalCommisionEarnd(jsonObject
								.getString("Total Commission Earned"));
						model.set_TotalCommisonPending(jsonObject
								.getString("Total Commission Pending"));
						model.set_TotalTransactions(jsonObject
								.getString("Total Transactions"));
						model.set_UniqueVisitor(jsonObject
								.getString("Unique Visitors"));
						model.set_ValidatedTransaction(jsonObject
								.getString("Validated Transactions"));

						array.add(model);
					}

					if (array != null && !array.isEmpty()) {

						// CompareObjects fixes the order. groupBy merges only consecutive rows
						// with equal merchant names, so this order decides which rows end up in
						// one group.
						Collections.sort(array, new CompareObjects());

						// grouping works on copies, since groupBy writes the totals into the first row of each group
						List<GetMerchantPerformanceAffilate> copyArray = new ArrayList<GetMerchantPerformanceAffilate>();
						// The copy sets every field that the parse loop sets; a field added to the
						// loop must also be copied here, or the grouped rows will lack it.
						for (int i = 0; i < array.size(); i++) {
							GetMerchantPerformanceAffilate copy = new GetMerchantPerformanceAffilate();
							copy.set_AppsCostToMerchant(array.get(i).get_AppsCostToMerchant());
							copy.set_CR(array.get(i).get_CR());
							copy.set_CTR(array.get(i).get_CTR());
							copy.set_CLICKS(array.get(i).get_CLICKS());
							copy.set_ECPM(array.get(i).get_ECPM());
							copy.set_EPC(array.get(i).get_EPC());
							copy.set_Impressions(array.get(i).get_Impressions());
							copy.set_MerchantName(array.get(i).get_MerchantName());
							copy.set_PendingTransactions(array.get(i).get_PendingTransactions());
							copy.set_ProductName(array.get(i).get_ProductName());
							copy.set_RejectedTransactions(array.get(i).get_RejectedTransactions());
							copy.set_StandardCommisionPending(array.get(i).get_StandardCommisionPending());
							copy.set_StandardCommisionRejected(array.get(i).get_StandardCommisionRejected());
							copy.set_TotalCommisionEarnd(array.get(i).get_TotalCommisionEarnd());
							copy.set_TotalCommisonPending(array.get(i).get_TotalCommisonPending());
							copy.set_TotalTransactions(array.get(i).get_TotalTransactions());
							copy.set_UniqueVisitor(array.get(i).get_UniqueVisitor());
							copy.set_ValidatedTransaction(array.get(i).get_ValidatedTransaction());
							copyArray.add(copy);
						}

						List<List<GetMerchantPerformanceAffilate>> parentList = new ArrayList<List<GetMerchantPerformanceAffilate>>();

						// groupBy rewrites the first row of each group in copyArray, so array
						// keeps the per-row values.
						parentList = groupBy(copyArray);

						List<GetMerchantPerformanceAffilate> tempArray = new ArrayList<GetMerchantPerformanceAffilate>();
						for (List<GetMerchantPerformanceAffilate> list : parentList) {
							tempArray.add(list.get(0));
						}
						// Set only when at least one row was parsed; for an empty result the
						// response list is left untouched.
						response.setResponseList(tempArray);

					}

					// The sorted, ungrouped rows; they are the same objects that were sorted
					// above.
					response.setResponseObject(array);
					isSuccess = true;

				}

			} catch (Exception e) {
				Log.e("MerchantPerformance",
						"parseGetMerchantPerformanceAffiliateResult()", e);
			}
		}
		response.setSuccess(isSuccess);
	}

	/**
	 * Parses the get affiliate performance merchant result.
	 * 
	 * @param response
	 *            the response
	 */
	private void parseGetAffiliatePerformanceMerchantResult(Response response) {
		// Parses affiliate performance rows into two parallel lists from the same JSON elements.
		// The sorted and grouped list, with totals written into each group's first row, becomes
		// the response object. The unsorted, ungrouped twins become the response list.
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObj = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObj
							.getJSONArray("GetAffiliatePerformanceMerchantResult");

					GetAffiliatePerformanceMerchant model = null;

					List<GetAffiliatePerformanceMerchant> array = new ArrayList<GetAffiliatePerformanceMerchant>();

					// Holds a separately built model per element. The grouping below writes totals
					// into rows of array itself, and these twins are what keep the original
					// per-row values.
					final List<GetAffiliatePerformanceMerchant> dashModArray = new ArrayList<GetAffiliatePerformanceMerchant>();

					for (int i = 0; i < mainJsonArray.length(); i++) {

						model = new GetAffiliatePerformanceMerchant();
						GetAffiliatePerformanceMerchant dashModel = new GetAffiliatePerformanceMerchant();

						JSONObject jsonObject = mainJsonArray.getJSONObject(i);
						model.set_AffiliateName(jsonObject
								.getString("Affiliate Name"));
						model.set_AppsCostToMerchant(jsonObject
								.getString("Apps Cost To Merchant"));
						model.set_CR(jsonObject.getString("CR"));
						model.set_CTR(jsonObject.getString("CTR"));
						model.set_CLICKS(jsonObject
								.getString("Clicks"));
						model.set_ECPM(jsonObject
								.getString("ECPM"));
						model.set_EPC(jsonObject.getString("EPC"));
						model.set_Impressions(jsonObject
								.getString("Impressions"));
						model.set_PendingTransactions(jsonObject
								.getString("Pending Transactions"));
						model.set_RejectedTransactions(jsonObject
								.getString("Rejected Transactions"));
						model.set_StandardCommisionPending(jsonObject
								.getString("Standard Commission Pending"));
						model.set_StandardCommisionRejected(jsonObject
								.getString("Standard Commission Rejected"));
						model.set_TotalCommisionEarnd(jsonObject
								.getString("Total Commission Earned"));
						model.set_TotalCommisonPending(jsonObject
								.getString("Total Commission Pending"));
						model.set_TotalTransactions(jsonObject
								.getString("Total Transactions"));
						model.set_UniqueVisitor(jsonObject
								.getString("Unique Visitors"));
						model.set_ValidatedTransaction(jsonObject
								.getString("Validated Transactions"));

						// ---------------- ungrouped copy kept for the
						// response list--------------------------------------------------------------------------

						dashModel.set_AffiliateName(jsonObject
								.getString("Affiliate Name"));
						dashModel.set_AppsCostToMerchant(jsonObject
								.getString("Apps Cost To Merchant"));
						dashModel.set_CR(jsonObject.getString("CR"));
						dashModel.set_CTR(jsonObject
								.getString("CTR"));
						dashModel.set_CLICKS(jsonObject
								.getString("Clicks"));
						dashModel.set_ECPM(jsonObject
								.getString("ECPM"));
						dashModel.set_EPC(jsonObject.getString("EPC"));
						dashModel
								.set_Impressions(jsonObject
										.getString("Impressions"));
						dashModel
								.set_PendingTransactions(jsonObject
										.getString("Pending Transactions"));
						dashModel
								.set_RejectedTransactions(jsonObject
										.getString("Rejected Transactions"));
						dashModel
								.set_StandardCommisionPending(jsonObject
										.getString("Standard Commission Pending"));
						dashModel
								.set_StandardCommisionRejected(jsonObject
										.getString("Standard Commission Rejected"));
						dashModel
								.set_TotalCommisionEarnd(jsonObject
										.getString("Total Commission Earned"));
						dashModel
								.set_TotalCommisonPending(jsonObject
										.getString("Total Commission Pending"));
						dashModel
								.set_TotalTransactions(jsonObject
										.getString("Total Transactions"));
						dashModel
								.set_UniqueVisitor(jsonObject
										.getString("Unique Visitors"));
						dashModel
								.set_ValidatedTransaction(jsonObject
										.getString("Validated Transactions"));

						// Both lists receive their model in the same iteration, so they have equal
						// length and element order before the sort.
						array.add(model);
						dashModArray.add(dashModel);
					}

					if (array != null && !array.isEmpty()) {

						// groupForAffiliateReslt merges only consecutive rows with equal affiliate
						// names, so CompareAffiliateResultObjects' order decides the groups.
						Collections.sort(array, new CompareAffiliateResultObjects());

						List<List<GetAffiliatePerformanceMerchant>> parentList = new ArrayList<List<GetAffiliatePerformanceMerchant>>();

						// Unlike the merchant parse, no copies are made: the first row of each
						// group in array is overwritten with the totals.
						parentList = groupForAffiliateReslt(array);

						List<GetAffiliatePerformanceMerchant> tempArray = new ArrayList<GetAffiliatePerformanceMerchant>();
						for (List<GetAffiliatePerformanceMerchant> list : parentList) {
							tempArray.add(list.get(0));
						}
						array = tempArray;

						// One row per group, each being the group's first row carrying the totals.
						// The else branch stores the empty list.
						response.setResponseObject(array);
					} else {
						response.setResponseObject(array);
					}

					// The ungrouped twins, left in the order the service returned them.
					response.setResponseList(dashModArray);
					isSuccess = true;

				}

			} catch (Exception e) {
				Log.e("AffiliatePerformance",
						"parseGetAffiliatePerformanceMerchantResult()", e);
			}
		}
		response.setSuccess(isSuccess);
	}
	/**
	 * Groups the products by affilate result according to their affiliate name.<br>
	 * The totals of each group are written into its first entry.
	 * 
	 * @param array
	 *            production list of by affilate
	 * @return the list< list< get affiliate performance merchant>>
	 */
	private List<List<GetAffiliatePerformanceMerchant>> groupForAffiliateReslt(
			List<GetAffiliatePerformanceMerchant> array) {
		// Walks the sorted list once. A new group starts whenever the affiliate name differs from
		// the current group's first row, and the running totals are reset from that row. Each
		// later row with the same name is appended, its counters are added to the totals, and the
		// totals are rewritten as strings into the group's first row. A one-row group is returned
		// unchanged.
		List<List<GetAffiliatePerformanceMerchant>> parentList = new ArrayList<List<GetAffiliatePerformanceMerchant>>();

		List<GetAffiliatePerformanceMerchant> child = null;

		// running totals of the current group

		int totalImpressions = 0;
		int totalClicks = 0;
		int totalUniqueresults = 0;
		int totalAllTransactions = 0;
		int totalValiadted = 0;
		int totalPendingTransactions = 0;
		int totalRejctedTransactions = 0;

		float totalStdCommission = 0;
		float totalStdPendingCommission = 0;
		float totalStdRejectedCommission = 0;

		// A null affiliate name on a group's first row makes the equals call throw a
		// NullPointerException, which fails the caller's parse.
		for (GetAffiliatePerformanceMerchant obj : array) {
			if (child != null
					&& child.get(0).get_AffiliateName()
							.equals(obj.get_AffiliateName())) {

				// The row just appended is obj, so child.get(child.size() - 1) below always reads
				// the incoming row.
				child.add(obj);

				// ----------------performing calculations for the
				// dashboard---------------------------------

				if (child.get(child.size() - 1).get_Impressions() != null) {
					// Null counts as zero, but an empty or non-numeric string makes
					// Integer.parseInt throw NumberFormatException, which the caller catches as a
					// failed parse. Sums past the int range wrap silently.
					totalImpressions = totalImpressions
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_Impressions());
				} else {
					totalImpressions = totalImpressions + 0;
				}

				if (child.get(child.size() - 1).get_CLICKS() != null) {
					totalClicks = totalClicks
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_CLICKS());
				} else {
					totalClicks = totalClicks + 0;
				}

				if (child.get(child.size() - 1).get_UniqueVisitor() != null) {
					totalUniqueresults = totalUniqueresults
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_UniqueVisitor());
				} else {
					totalUniqueresults = totalUniqueresults + 0;
				}

				if (child.get(child.size() - 1).get_TotalTransactions() != null) {
					totalAllTransactions = totalAllTransactions
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_TotalTransactions());
				} else {
					totalAllTransactions = totalAllTransactions + 0;
				}

				if (child.get(child.size() - 1).get_ValidatedTransaction() != null) {
					totalValiadted = totalValiadted
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_ValidatedTransaction());
				} else {
					totalValiadted = totalValiadted + 0;
				}

				if (child.get(child.size() - 1).get_PendingTransactions() != null) {
					totalPendingTransactions = totalPendingTransactions
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_PendingTransactions());
				} else {
					totalPendingTransactions = totalPendingTransactions + 0;
				}

				if (child.get(child.size() - 1).get_RejectedTransactions() != null) {
					totalRejctedTransactions = totalRejctedTransactions
							+ Integer.parseInt(child.get(child.size() - 1)
									.get_RejectedTransactions());
				} else {
					totalRejctedTransactions = totalRejctedTransactions + 0;
				}

				// Totals of earned commission are summed as float from TotalCommisionEarnd and
				// written back into the same field.
				totalStdCommission = totalStdCommission
						+ (child.get(child.size() - 1).get_TotalCommisionEarnd() != null ? Float
								.parseFloat(child.get(child.size() - 1)
										.get_TotalCommisionEarnd())
								: 0);

				// Follows the same pattern for TotalCommisonPending, with null counting as zero.
				totalStdPendingCommission = totalStdPendingCommission
						+ (child.get(child.size() - 1)
								.get_TotalCommisonPending() != null ? Float
								.parseFloat(child.get(child.size() - 1)
										.get_TotalCommisonPending()) : 0);

				// The running value named for rejected commission is summed from
				// StandardCommisionPending and written back into StandardCommisionPending.
				// StandardCommisionRejected, CR, CTR, ECPM, EPC and AppsCostToMerchant are not
				// totalled and keep the first row's values.
				if (child.get(child.size() - 1)
						.get_StandardCommisionPending() != null) {
					totalStdRejectedCommission = totalStdRejectedCommission
							+ Float.parseFloat(child.get(child.size() - 1)
									.get_StandardCommisionPending());
				} else {
					totalStdRejectedCommission = totalStdRejectedCommission + 0;
				}

				// ------end dashboard
				// calculations--------------------------------------------------------------

				// ------------------------setting up dashboard totals in
				// 1st index------------------------------------------------
				GetAffiliatePerformanceMerchant dashbordObj = child.get(0);

				// The totals are rewritten after every added row, so the first row always holds
				// the sum up to the latest row. For example, impressions "10", "20", "5" make the
				// first row read "30" and then "35".
				dashbordObj.set_Impressions(String.valueOf(totalImpressions));
				dashbordObj.set_CLICKS(String.valueOf(totalClicks));
				dashbordObj.set_UniqueVisitor(String.valueOf(totalUniqueresults));
				dashbordObj.set_TotalTransactions(String.valueOf(totalAllTransactions));
				dashbordObj.set_ValidatedTransaction(String.valueOf(totalValiadted));
				dashbordObj.set_PendingTransactions(String.valueOf(totalPendingTransactions));
				dashbordObj.set_RejectedTransactions(String
						.valueOf(totalRejctedTransactions));
				// Floats are written with String.valueOf, so merged commissions read like "3.5" or
				// "3.0", while a single-row group keeps the service's own text, such as "3".
				dashbordObj.set_TotalCommisionEarnd(String.valueOf(totalStdCommission));
				dashbordObj.set_TotalCommisonPending(String
						.valueOf(totalStdPendingCommission));
				dashbordObj.set_StandardCommisionPending(String
						.valueOf(totalStdRejectedCommission));

				// ------------end setting up dashboard totals in 1st
				// index----------------------------------------------

			} else {
				// The totals start from this row's own values rather than from zero, because the
				// row is not rewritten until a second row joins the group; its parsed strings
				// already hold its values.
				child = new ArrayList<GetAffiliatePerformanceMerchant>();
				child.add(obj);

				parentList.add(child);

				// ----------------performing calculations for the
				// dashboard---------------------------------

				if (child.get(0).get_Impressions() != null) {
					totalImpressions = Integer.parseInt(child.get(0)
							.get_Impressions());
				} else {
					totalImpressions = 0;
				}

				if (child.get(0).get_CLICKS() != null) {
					totalClicks = Integer.parseInt(child.get(0).get_CLICKS());
				} else {
					totalClicks = 0;
				}

				if (child.get(0).get_UniqueVisitor() != null) {
					totalUniqueresults = Integer.parseInt(child.get(0)
							.get_UniqueVisitor());
				} else {
					totalUniqueresults = 0;
				}

				if (child.get(0).get_TotalTransactions() != null) {
					totalAllTransactions = Integer.parseInt(child.get(0)
							.get_TotalTransactions());
				} else {
					totalAllTransactions = 0;
				}

				if (child.get(0).get_ValidatedTransaction() != null) {
					totalValiadted = Integer.parseInt(child.get(0)
							.get_ValidatedTransaction());
				} else {
					totalValiadted = 0;
				}

				if (child.get(0).get_PendingTransactions() != null) {
					totalPendingTransactions = Integer.parseInt(child.get(0)
							.get_PendingTransactions());
				} else {
					totalPendingTransactions = 0;
				}

				if (child.get(0).get_RejectedTransactions() != null) {
					totalRejctedTransactions = Integer.parseInt(child.get(0)
							.get_RejectedTransactions());
				} else {
					totalRejctedTransactions = 0;
				}

				// A null commission counts as zero here, just as it does when later rows are
				// added.
				totalStdCommission = child.get(0).get_TotalCommisionEarnd() != null ? Float
								.parseFloat(child.get(0)
										.get_TotalCommisionEarnd()) : 0;

				totalStdPendingCommission = child.get(0).get_TotalCommisonPending() != null ? Float
								.parseFloat(child.get(0)
										.get_TotalCommisonPending()) : 0;

				if (child.get(0).get_StandardCommisionPending() != null) {
					totalStdRejectedCommission = Float.parseFloat(child.get(0)
									.get_StandardCommisionPending());
				} else {
					totalStdRejectedCommission = 0;
				}
			}
		}

		return parentList;
	}

	/**
	 * Groups the products by currency according to their id.<br>
	 * 
	 * @param array
	 *            production list of by currency
	 * @return the list< list< get currency model>>
	 */
	private List<List<GetCurrencyModel>> groupByCurrency(
			List<GetCurrencyModel> array) {
		// Groups consecutive rows with the same currency code, without any sort. When a row joins
		// a group and its DefaultCurrency equals the CurrencyId of the group's current first row,
		// it is inserted at the front. Otherwise it is appended.
		List<List<GetCurrencyModel>> parentList = new ArrayList<List<GetCurrencyModel>>();

		List<GetCurrencyModel> child = null;

		for (GetCurrencyModel obj : array) {
			if (child != null
					&& child.get(0).get_CurrencyCode()
							.equals(obj.get_CurrencyCode())) {

				// For example, with row A (code "X", id "1") followed by row B (code "X",
				// DefaultCurrency "1"), B is inserted before A, so B is the row the currency parse
				// keeps. Later rows are then compared against B's id.
				if (child.get(0).get_CurrencyId()
						.equals(obj.get_DefaultCurrency())) {
					child.add(0, obj);

				} else {
					child.add(obj);
				}

			} else {
				// A new code, or the very first row, opens a new group that already holds this
				// row.
				child = new ArrayList<GetCurrencyModel>();

				child.add(obj);

				parentList.add(child);
			}
		}

		return parentList;
	}

	/**
	 * Groups the products by merchant according to their name.<br>
	 * The totals of each group are written into its first entry.
	 * 
	 * @param array
	 *            production list of by merchant
	 * @return the list< list< get merchant performance affilate>>
	 */
	private List<List<GetMerchantPerformanceAffilate>> groupBy(
			List<GetMerchantPerformanceAffilate> array) {
		// Works like groupForAffiliateReslt but is keyed by merchant name, and tracks the incoming
		// row with currentIndex instead of child.size() - 1. The caller passes copies, so the
		// first row of each group can be overwritten with the totals. Null fields count as zero,
		// and unparseable numbers throw to the caller.
		List<List<GetMerchantPerformanceAffilate>> parentList = new ArrayList<List<GetMerchantPerformanceAffilate>>();

		List<GetMerchantPerformanceAffilate> child = null;
		// Index of the last row appended to the current group: reset to 0 when a group starts and
		// raised by one per added row, so it always equals child.size() - 1.
		int currentIndex = 0;
		
		// running totals of the current group

		int totalImpressions = 0;
		int totalClicks = 0;
		int totalUniqueresults = 0;
		int totalAllTransactions = 0;
		int totalValiadted = 0;
		int totalPendingTransactions = 0;
		int totalRejctedTransactions = 0;

		float totalStdCommission = 0;
		float totalStdPendingCommission = 0;
		float totalStdRejectedCommission = 0;

		for (GetMerchantPerformanceAffilate obj : array) {
			if (child != null
					&& child.get(0).get_MerchantName()
							.equals(obj.get_MerchantName())) {

				// The row must be added before currentIndex is raised, or child.get(currentIndex)
				// would point past the end of the group.
				child.add(obj);

				// ----------------performing calculations for the
				// dashboard---------------------------------

				currentIndex++;
				if (child.get(currentIndex).get_Impressions() != null) {
					// Integer sums can wrap silently past the int range, and an empty or
					// non-numeric string throws NumberFormatException.
					totalImpressions = totalImpressions
							+ Integer.parseInt(child.get(currentIndex)
									.get_Impressions());
				} else {
					totalImpressions = totalImpressions + 0;
				}

				if (child.get(currentIndex).get_CLICKS() != null) {
					totalClicks = totalClicks
							+ Integer.parseInt(child.get(currentIndex)
									.get_CLICKS());
				} else {
					totalClicks = totalClicks + 0;
				}

				if (child.get(currentIndex).get_UniqueVisitor() != null) {
					totalUniqueresults = totalUniqueresults
							+ Integer.parseInt(child.get(currentIndex)
									.get_UniqueVisitor());
				} else {
					totalUniqueresults = totalUniqueresults + 0;
				}

				if (child.get(currentIndex).get_TotalTransactions() != null) {
					totalAllTransactions = totalAllTransactions
							+ Integer.parseInt(child.get(currentIndex)
									.get_TotalTransactions());
				} else {
					totalAllTransactions = totalAllTransactions + 0;
				}

				if (child.get(currentIndex).get_ValidatedTransaction() != null) {
					totalValiadted = totalValiadted
							+ Integer.parseInt(child.get(currentIndex)
									.get_ValidatedTransaction());
				} else {
					totalValiadted = totalValiadted + 0;
				}

				if (child.get(currentIndex).get_PendingTransactions() != null) {
					totalPendingTransactions = totalPendingTransactions
							+ Integer.parseInt(child.get(currentIndex)
									.get_PendingTransactions());
				} else {
					totalPendingTransactions = totalPendingTransactions + 0;
				}

				if (child.get(currentIndex).get_RejectedTransactions() != null) {
					totalRejctedTransactions = totalRejctedTransactions
							+ Integer.parseInt(child.get(currentIndex)
									.get_RejectedTransactions());
				} else {
					totalRejctedTransactions = totalRejctedTransactions + 0;
				}

				// Sums TotalCommisionEarnd as float; the total is written back into that same
				// field below.
				totalStdCommission = totalStdCommission
						+ (child.get(currentIndex).get_TotalCommisionEarnd() != null ? Float
								.parseFloat(child.get(currentIndex)
										.get_TotalCommisionEarnd()) : 0);

				totalStdPendingCommission = totalStdPendingCommission
						+ (child.get(currentIndex).get_TotalCommisonPending() != null ? Float
								.parseFloat(child.get(currentIndex)
										.get_TotalCommisonPending()) : 0);

				// As in the affiliate grouping, this value is summed from StandardCommisionPending
				// and written back into it. The rates, the rejected commission and the merchant's
				// cost keep the first row's values.
				if (child.get(currentIndex).get_StandardCommisionPending() != null) {
					totalStdRejectedCommission = totalStdRejectedCommission
							+ Float.parseFloat(child.get(currentIndex)
									.get_StandardCommisionPending());
				} else {
					totalStdRejectedCommission = totalStdRejectedCommission + 0;
				}

				// ------end dashboard
				// calculations--------------------------------------------------------------

				// ------------------------setting up dashboard totals in
				// 1st index------------------------------------------------
				GetMerchantPerformanceAffilate dashbordObj = child.get(0);

				// These setters run after every added row, so the first row always holds the
				// totals up to the latest row. For example, clicks "4" and "6" give "10".
				dashbordObj.set_Impressions(String.valueOf(totalImpressions));
				dashbordObj.set_CLICKS(String.valueOf(totalClicks));
				dashbordObj.set_UniqueVisitor(String
						.valueOf(totalUniqueresults));
				dashbordObj.set_TotalTransactions(String
						.valueOf(totalAllTransactions));
				dashbordObj.set_ValidatedTransaction(String
						.valueOf(totalValiadted));
				dashbordObj.set_PendingTransactions(String
						.valueOf(totalPendingTransactions));
				dashbordObj.set_RejectedTransactions(String
						.valueOf(totalRejctedTransactions));
				dashbordObj.set_TotalCommisionEarnd(String
						.valueOf(totalStdCommission));
				dashbordObj.set_TotalCommisonPending(String
						.valueOf(totalStdPendingCommission));
				dashbordObj.set_StandardCommisionPending(String
						.valueOf(totalStdRejectedCommission));

				// ------------end setting up dashboard totals in 1st
				// index----------------------------------------------
			} else {
				child = new ArrayList<GetMerchantPerformanceAffilate>();
				child.add(obj);

				parentList.add(child);
				// The reset must match the single-row group just created, so that the next
				// matching row is read at index 1.
				currentIndex = 0;
				// ----------------performing calculations for the
				// dashboard---------------------------------

				if (child.get(currentIndex).get_Impressions() != null) {
					// Each total starts from the new group's first row, with null read as zero.
					totalImpressions = Integer.parseInt(child.get(currentIndex)
							.get_Impressions());
				} else {
					totalImpressions = 0;
				}

				if (child.get(currentIndex).get_CLICKS() != null) {
					totalClicks = Integer.parseInt(child.get(currentIndex)
							.get_CLICKS());
				} else {
					totalClicks = 0;
				}

				if (child.get(currentIndex).get_UniqueVisitor() != null) {
					totalUniqueresults = Integer.parseInt(child
							.get(currentIndex).get_UniqueVisitor());
				} else {
					totalUniqueresults = 0;
				}

				if (child.get(currentIndex).get_TotalTransactions() != null) {
					totalAllTransactions = Integer.parseInt(child
							.get(currentIndex).get_TotalTransactions());
				} else {
					totalAllTransactions = 0;
				}

				if (child.get(currentIndex).get_ValidatedTransaction() != null) {
					totalValiadted = Integer.parseInt(child.get(currentIndex)
							.get_ValidatedTransaction());
				} else {
					totalValiadted = 0;
				}

				if (child.get(currentIndex).get_PendingTransactions() != null) {
					totalPendingTransactions = Integer.parseInt(child.get(
							currentIndex).get_PendingTransactions());
				} else {
					totalPendingTransactions = 0;
				}

				if (child.get(currentIndex).get_RejectedTransactions() != null) {
					totalRejctedTransactions = Integer.parseInt(child.get(
							currentIndex).get_RejectedTransactions());
				} else {
					totalRejctedTransactions = 0;
				}

				totalStdCommission = child.get(currentIndex).get_TotalCommisionEarnd() != null ? Float
								.parseFloat(child.get(currentIndex)
										.get_TotalCommisionEarnd()) : 0;

				totalStdPendingCommission = child.get(currentIndex).get_TotalCommisonPending() != null ? Float
								.parseFloat(child.get(currentIndex)
										.get_TotalCommisonPending()) : 0;

				if (child.get(currentIndex).get_StandardCommisionPending() != null) {
					totalStdRejectedCommission = Float.parseFloat(child.get(currentIndex)
									.get_StandardCommisionPending());
				} else {
					totalStdRejectedCommission = 0;
				}
			}
		}

		return parentList;
	}
	
	
	/**
	 * Reads GetProductsByAffiliateResult into GetProductByAffilateModel rows holding product id
	 * and name, in the service's order.
	 */
	private void parseProductByAffilateDataResponse(Response response) {
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {

				GetProductByAffilateModel model = null;

				String responseJsonStr = new String(response.getResponseData());
				// Logs the body under the "ProductByAffiliate" tag rather than the
				// "responseJsonStr" tag that the other parses use.
				Log.i("ProductByAffiliate", responseJsonStr);
				if (!StringUtils.isNullOrEmpty(responseJsonStr)) {
					JSONObject jsonObject = new JSONObject(responseJsonStr);
					JSONArray mainJsonArray = jsonObject
							.getJSONArray("GetProductsByAffiliateResult");

					List<GetProductByAffilateModel> productArray = new ArrayList<GetProductByAffilateModel>();

					for (int i = 0; i < mainJsonArray.length(); i++) {

						model = new GetProductByAffilateModel();
						JSONObject jsonObject2 = mainJsonArray
								.getJSONObject(i);

						model.set_ProductId(jsonObject2
								.getString("ProductId"));
						model.set_ProductName(jsonObject2
								.getString("ProductName"));

						productArray.add(model);
					}

					response.setResponseObject(productArray);
					isSuccess = true;
				}

			} catch (Exception e) {
				Log.e("ProductByAffiliate",
						"parseProductByAffilateDataResponse()", e);
			}
		}
		response.setSuccess(isSuccess);
	}
	
	/**
	 * Maps each element of GetPerformanceOverTimeMerchantResult to one
	 * PerformanceOverTimeMerchant, with no sorting or grouping, so rows keep the service's order.
	 * Every listed key must be present, or the whole parse fails.
	 */
	private void parsePerformanceOverTimeMerchantWsResult(Response response){
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				PerformanceOverTimeMerchant model = null;
				String responseJsonStr = new String(response.getResponseData());
				
				if(!StringUtils.isNullOrEmpty(responseJsonStr)){
					Log.i("responseJsonStr", responseJsonStr);
					JSONObject jsonObject = new JSONObject(responseJsonStr);
					// A body without this array key makes getJSONArray throw, so success stays
					// false.
					JSONArray mainJsonArray = jsonObject.getJSONArray("GetPerformanceOverTimeMerchantResult");
					List<PerformanceOverTimeMerchant> array = new ArrayList<PerformanceOverTimeMerchant>();
					for (int i = 0; i < mainJsonArray.length(); i++) {
						model = new PerformanceOverTimeMerchant();
						JSONObject jsonObject2 = mainJsonArray.getJSONObject(i);
						
						model.set_AffiliateName(jsonObject2.getString("Affiliate Name"));
						model.set_CR(jsonObject2.getString("CR"));
						model.set_CTR(jsonObject2.getString("CTR"));
						model.set_CLICKS(jsonObject2.getString("Clicks"));
						model.set_DayName(jsonObject2.getString("Day Name"));
						model.set_ECPM(jsonObject2.getString("ECPM"));
						model.set_EPC(jsonObject2.getString("EPC"));
						model.set_FullDate(jsonObject2.getString("Full Date"));
						model.set_Impressions(jsonObject2.getString("Impressions"));
						model.set_MonthName(jsonObject2.getString("Month Name"));
						model.set_MonthNo(jsonObject2.getString("Month No"));
						model.set_PendingTransactions(jsonObject2.getString("Pending Transactions"));
						model.set_RejectedTransactions(jsonObject2.getString("Rejected Transactions"));
						model.set_StandardCommisionPending(jsonObject2.getString("Standard Commission Pending"));
						model.set_StandardCommisionRejected(jsonObject2.getString("Standard Commission Rejected"));
						model.set_TotalCommisionEarnd(jsonObject2.getString("Total Commission Earned"));
						model.set_TotalCommisonPending(jsonObject2.getString("Total Commission Pending"));
						model.set_TotalTransactions(jsonObject2.getString("Total Transactions"));
						model.set_UniqueVisitor(jsonObject2.getString("Unique Visitors"));
						model.set_ValidatedTransactions(jsonObject2.getString("Validated Transactions"));
						model.set_WeekNo(jsonObject2.getString("Week No"));
						model.set_Year(jsonObject2.getString("Year"));
						
						array.add(model);
					}
					response.setResponseObject(array);
					isSuccess = true;
				}
			} catch (Exception e) {
				Log.e("PerformanceOverTime","parsePerformanceOverTimeMerchantWsResult()", e);
			}
		}
		response.setSuccess(isSuccess);
	}
	
	
	/**
	 * Follows the same steps as the merchant over-time parse, reading each row's merchant name
	 * where that parse reads an affiliate name, and keeps the rows in the service's order with no
	 * grouping.
	 */
	private void parsePerformanceOverTimeAffiliateWsResult(Response response){
		boolean isSuccess = false;
		if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
			try {
				PerformanceOverTimeAffiliate model = null;
				String responseJsonStr = new String(response.getResponseData());
				Log.i("responseJsonStr", responseJsonStr);
				
				if(!StringUtils.isNullOrEmpty(responseJsonStr)){
					JSONObject jsonObject = new JSONObject(responseJsonStr);
					// If this key is missing, getJSONArray throws and the response is marked
					// unsuccessful.
					JSONArray mainJsonArray = jsonObject.getJSONArray("GetPerformanceOverTimeAffiliateResult");
					List<PerformanceOverTimeAffiliate> array = new ArrayList<PerformanceOverTimeAffiliate>();
					for (int i = 0; i < mainJsonArray.length(); i++) {
						model = new PerformanceOverTimeAffiliate();
						JSONObject jsonObject2 = mainJsonArray.getJSONObject(i);
						
						model.set_CR(jsonObject2.getString("CR"));
						model.set_CTR(jsonObject2.getString("CTR"));
						model.set_CLICKS(jsonObject2.getString("Clicks"));
						model.set_DayName(jsonObject2.getString("Day Name"));
						model.set_ECPM(jsonObject2.getString("ECPM"));
						model.set_EPC(jsonObject2.getString("EPC"));
						model.set_FullDate(jsonObject2.getString("Full Date"));
						model.set_Impressions(jsonObject2.getString("Impressions"));
						model.set_MerchantName(jsonObject2.getString("Merchant Name"));
						model.set_MonthName(jsonObject2.getString("Month Name"));
						model.set_MonthNo(jsonObject2.getString("Month No"));
						model.set_PendingTransactions(jsonObject2.getString("Pending Transactions"));
						model.set_RejectedTransactions(jsonObject2.getString("Rejected Transactions"));
						model.set_StandardCommisionPending(jsonObject2.getString("Standard Commission Pending"));
						model.set_StandardCommisionRejected(jsonObject2.getString("Standard Commission Rejected"));
						model.set_TotalCommisionEarnd(jsonObject2.getString("Total Commission Earned"));
						model.set_TotalCommisonPending(jsonObject2.getString("Total Commission Pending"));
						model.set_TotalTransactions(jsonObject2.getString("Total Transactions"));
						model.set_UniqueVisitor(jsonObject2.getString("Unique Visitors"));
						model.set_ValidatedTransactions(jsonObject2.getString("Validated Transactions"));
						model.set_WeekNo(jsonObject2.getString("Week No"));
						model.set_Year(jsonObject2.getString("Year"));
						
						array.add(model);
					}
					response.setResponseObject(array);
					isSuccess = true;
				}
			} catch (Exception e) {
				Log.e("PerformanceOverTime","parsePerformanceOverTimeAffiliateWsResult()", e);
			}
		}
		response.setSuccess(isSuccess);
	}

}
