/*
 * Builds GET requests for five services of the network API, chosen by data type 11 to 15, and
 * starts each one on an AsyncConnection. When a reply arrives, parseResponse switches on the same
 * data type and hands it to one parser. That parser reads a JSON result field, stores model
 * objects or a string as the response object and, in most cases, sets the success flag. The
 * numbers 11 to 15 are the only link between getData and parseResponse, so a new request type
 * needs a matching case in both. The private create...Request methods build JSON bodies whose
 * password is passed through Util.Encrypt with a caller-given key.
 */
package com.soltadex.omgcampaign.controller;

import android.app.Activity;
import android.util.Log;

import com.soltadex.omgcampaign.model.AffiliateProgramme;
import com.soltadex.omgcampaign.model.ContactSector;
import com.soltadex.omgcampaign.model.ProgrammeURLModel;
import com.soltadex.omgcampaign.model.ShowMessageModel;
import com.soltadex.omgcampaign.model.UrlGeneratorModel;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.AsyncConnection;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the requests for sectors, programmes, affiliate websites and joining
 * programmes, and parses the responses of these services.
 */
public class ProgrammeController extends OptimiseBaseController {
	/** Constant representing the tag for this class. */
	private final String LOG_TAG = "ProgrammeController";

	/**
	 * Passes the activity and screen to OptimiseBaseController unchanged; no state of its own is
	 * set up here.
	 */
	public ProgrammeController(Activity activity, IScreen screen) {
		super(activity, screen);
	}

	/**
	 * Builds the programme search body: filters come from the model, while six optional filters
	 * and NumberOfRecords are sent as empty strings. The password is passed through Util.Encrypt
	 * with the given key, not sent as typed. On a JSONException the error is logged and the partly
	 * filled object is still returned, so the result is never null.
	 */
	private JSONObject createProgrameRequest(UrlGeneratorModel urlGeneratorModel, String password) {
		JSONObject programeObject = new JSONObject();
		try {
			programeObject.put("ContactID", urlGeneratorModel.getContactId());
			programeObject.put("AgencyID", urlGeneratorModel.getAgencyId());
			programeObject.put("ProductName", urlGeneratorModel.getProductName());
			programeObject.put("CountryID", urlGeneratorModel.getCountryId());
			programeObject.put("SectorID", urlGeneratorModel.getSectorId());
			programeObject.put("ProgramStatus", urlGeneratorModel.getStatus());
			programeObject.put("UID", "");
			programeObject.put("PayoutType", "");
			programeObject.put("ProductFeed", "");
			programeObject.put("ExcludeRestictedProgs", "");
			programeObject.put("ProductType", "");
			programeObject.put("Email", urlGeneratorModel.getEmail());
			programeObject.put("Pass", Util.Encrypt(urlGeneratorModel.getPassword(), password));
			programeObject.put("Api", "YOUR_API_KEY");
			programeObject.put("NumberOfRecords", "");
			programeObject.put("output", "json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createProgrameRequest()" + e);
		}
		return programeObject;
	}

	/**
	 * Builds the sector lookup body from the language and the credentials, with the same password
	 * encryption and the same logged, non-null result on a JSONException as createProgrameRequest.
	 */
	private JSONObject createSectorRequest(UrlGeneratorModel urlGeneratorModel, String password) {
		JSONObject sectorObject = new JSONObject();
		try {
			sectorObject.put("Lang", urlGeneratorModel.getLang());
			sectorObject.put("Email", urlGeneratorModel.getEmail());
			sectorObject.put("Pass", Util.Encrypt(urlGeneratorModel.getPassword(), password));
			sectorObject.put("Api", "YOUR_API_KEY");
			sectorObject.put("NumberOfRecords", "");
			sectorObject.put("output", "json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createSectorRequest()" + e);
		}
		return sectorObject;
	}

	/**
	 * Builds the affiliate website lookup body for one agency and affiliate (AgencyID, AID) plus
	 * the encrypted credentials.
	 */
	private JSONObject createRequestForAffiliateWebsite(UrlGeneratorModel urlGeneratorModel, String password) {
		JSONObject affiliateObject = new JSONObject();
		try {
			affiliateObject.put("AgencyID", urlGeneratorModel.getAgencyId());
			affiliateObject.put("AID", urlGeneratorModel.getAid());
			affiliateObject.put("Email", urlGeneratorModel.getEmail());
			affiliateObject.put("Pass", Util.Encrypt(urlGeneratorModel.getPassword(), password));
			affiliateObject.put("Api", "YOUR_API_KEY");
			affiliateObject.put("NumberOfRecords", "");
			affiliateObject.put("output", "json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForAffiliateWebsite()" + e);
		}
		return affiliateObject;
	}

	/**
	 * Builds the join body from agency, affiliate, programme id, website ids and user id.
	 * CallVolumes goes as an empty string, and the password is encrypted as in the other builders.
	 */
	private JSONObject createRequestForJoinProgramme(UrlGeneratorModel urlGeneratorModel, String password) {
		JSONObject joinProgrammeObject = new JSONObject();
		try {
			joinProgrammeObject.put("AgencyID", urlGeneratorModel.getAgencyId());
			joinProgrammeObject.put("AID", urlGeneratorModel.getAid());
			joinProgrammeObject.put("PID", urlGeneratorModel.getPid());
			joinProgrammeObject.put("AffiliateWebsiteIDs", urlGeneratorModel.getAffiliateWebsiteIds());
			joinProgrammeObject.put("UserID", urlGeneratorModel.getUserId());
			joinProgrammeObject.put("CallVolumes", "");
			joinProgrammeObject.put("Email", urlGeneratorModel.getEmail());
			joinProgrammeObject.put("Pass", Util.Encrypt(urlGeneratorModel.getPassword(), password));
			joinProgrammeObject.put("Api", "YOUR_API_KEY");
			joinProgrammeObject.put("output", "json");
		} catch (JSONException e) {
			Log.e(LOG_TAG, "createRequestForJoinProgramme()" + e);
		}
		return joinProgrammeObject;
	}

	/**
	 * Turns the GetAffiliateProgrammesListResult array into one AffiliateProgramme per element,
	 * with each of the 25 fields trimmed. Any exception ends in the empty catch, whether from a
	 * missing key, a non-array result, null response data or one element lacking a key. Then no
	 * list is stored and success stays false, so one bad element fails the whole reply. An empty
	 * array gives an empty list with success true. An empty body also leaves success false.
	 */
	private void parsePerformanceOverTimeAffiliateWsResult(Response response) {
		JSONObject mainObject;

		boolean isSuccessful = false;
		ArrayList<AffiliateProgramme> campaignList = new ArrayList<AffiliateProgramme>();
		try {

			// Decodes the raw bytes with the platform default charset.
			String responseData = new String(response.getResponseData());
			if (!StringUtils.isNullOrEmpty(responseData)) {
				mainObject = new JSONObject(responseData);
				JSONArray affiliateimportantfeaturesObject = mainObject.getJSONArray("GetAffiliateProgrammesListResult");
				for (int i = 0; i < affiliateimportantfeaturesObject.length(); i++) {
					AffiliateProgramme programmeModel = new AffiliateProgramme();

					JSONObject som = affiliateimportantfeaturesObject.getJSONObject(i);

					// Keys must match the server text exactly, spaces included (for example
					// "Contact WebsiteID"); getString throws if a key is absent. Trimming throws
					// NullPointerException inside the try only if getString returned null.
					programmeModel.setCampaignID(som.getString("CampaignID").trim());
					programmeModel.setCommission(som.getString("Commission").trim());
					programmeModel.setContactID(som.getString("ContactID").trim());
					programmeModel.setContact_websiteID(som.getString("Contact WebsiteID").trim());
					programmeModel.setCookie_duration(som.getString("Cookie Duration").trim());
					programmeModel.setCountryID(som.getString("CountryID").trim());
					programmeModel.setCountry_code(som.getString("Country Code").trim());
					programmeModel.setCurrencyID(som.getString("CurrencyID").trim());
					programmeModel.setCurrency_code(som.getString("Currency Code").trim());
					programmeModel.setCurrency_symbol(som.getString("Currency Symbol").trim());
					programmeModel.setDeep_link_enabled(som.getString("Deep Link Enabled").trim());
					programmeModel.setMerchant_logo_uRL(som.getString("Merchant Logo URL").trim());
					programmeModel.setMerchant_name(som.getString("Merchant Name").trim());
					programmeModel.setpID(som.getString("PID").trim());
					programmeModel.setPayout_type(som.getString("Payout Type").trim());
					programmeModel.setPerformer_programme(som.getString("Performer Programme").trim());
					programmeModel.setProductTypeID(som.getString("ProductTypeID").trim());
					programmeModel.setProduct_description(som.getString("Product Description").trim());
					programmeModel.setProduct_feed_available(som.getString("Product Feed Available").trim());
					programmeModel.setProduct_name(som.getString("Product Name").trim());
					programmeModel.setProgramme_status(som.getString("Programme Status").trim());
					programmeModel.setSector(som.getString("Sector").trim());
					programmeModel.setTracking_uRL(som.getString("Tracking URL").trim());
					programmeModel.setuID_tracking(som.getString("UID Tracking").trim());
					programmeModel.setWebsite_uRL(som.getString("Website URL").trim());
					campaignList.add(programmeModel);
				}

				response.setResponseObject(campaignList);
				isSuccessful = true;
			}
		} catch (Exception exception) {
		}
		response.setSuccess(isSuccessful);

	}

	/**
	 * Success is set true before parsing, as soon as the error message is null or empty. Only a
	 * JSONException turns it back to false. Any other exception, such as a NullPointerException
	 * from null response data, is not caught here.
	 */
	private void parseProgrammeSectorResponse(Response response) {

		boolean isSuccessful = false;

		String errorMessage = response.getErrorMessage();
		if (StringUtils.isNullOrEmpty(errorMessage)) {
			isSuccessful = true;

			ArrayList<ContactSector> sectorList = new ArrayList<ContactSector>();
			try {
				JSONObject jsonObject = null;
				String responseData = new String(response.getResponseData());
				jsonObject = new JSONObject(responseData);
				JSONArray jsonArray = jsonObject.getJSONArray("GetContactSectorsByLangResult");
				for (int i = 0; i < jsonArray.length(); i++) {

					ContactSector sectorModel = new ContactSector();

					JSONObject mainJsonObject = jsonArray.getJSONObject(i);

					// Only sectors that have a parent are listed.
					String sectorParentID = mainJsonObject.getString("SectorParentID").trim();
					// A JSON null parent arrives from getString as the text "null", and such
					// top-level sectors are skipped. Example: three elements, one with a null
					// SectorParentID, give a list of two.
					if (!sectorParentID.equals("null")) {
						sectorModel.setContactSectorID(mainJsonObject.getString("ContactSectorID").trim());
						sectorModel.setParent(mainJsonObject.getString("Parent").trim());
						sectorModel.setSectorName(mainJsonObject.getString("SectorName").trim());
						sectorModel.setSectorParentID(mainJsonObject.getString("SectorParentID").trim());
						sectorList.add(sectorModel);
					}
				}
				response.setResponseObject(sectorList);
			} catch (JSONException e) {
				isSuccessful = false;
				e.printStackTrace();
			}
		}

		response.setSuccess(isSuccessful);
	}

	/**
	 * Unlike the sector parser, this checks for an error message equal to null. An empty error
	 * string therefore counts as an error here, and success stays false.
	 */
	private void parseProgrammeURLResponse(Response response) {

		boolean isSuccessful = false;
		String errorMessage = response.getErrorMessage();
		
		if (errorMessage == null) {
			isSuccessful = true;

			ArrayList<ProgrammeURLModel> sectorList = new ArrayList<ProgrammeURLModel>();
		
			try {
				String responseData = new String(response.getResponseData());
				JSONObject jsonObject = new JSONObject(responseData);
				// Each element must have all nine keys read below. One missing key raises a
				// JSONException, which sets success to false and stores no list.
				JSONArray jsonArray = jsonObject.getJSONArray("GetAffiliateWebsitesListResult");
				for (int i = 0; i < jsonArray.length(); i++) {
					
					ProgrammeURLModel sectorModel = new ProgrammeURLModel();

					JSONObject mainJsonObject = jsonArray.getJSONObject(i);

						sectorModel.setAID(mainJsonObject.getString("AID").trim());
						sectorModel.setAffiliate(mainJsonObject.getString("Affiliate").trim());
						sectorModel.setCampaigns(mainJsonObject.getString("Campaigns").trim());
						sectorModel.setCanApply(mainJsonObject.getString("CanApply").trim());
						sectorModel.setContactWebsiteID(mainJsonObject.getString("ContactWebsiteID").trim());
						sectorModel.setProgress(mainJsonObject.getString("Progress").trim());
						sectorModel.setSiteVerified(mainJsonObject.getString("SiteVerified").trim());
						sectorModel.setWebsiteName(mainJsonObject.getString("WebsiteName").trim());
						sectorModel.setWebsiteURL(mainJsonObject.getString("WebsiteURL").trim());

					sectorList.add(sectorModel);
				}
				response.setResponseObject(sectorList);
			} catch (JSONException e) {
				isSuccessful = false;
				e.printStackTrace();
			}
		}

	
		response.setSuccess(isSuccessful);
	}

	/**
	 * Parses the response of the show message service into a list of
	 * ShowMessageModel.
	 * 
	 * @param response
	 *            object that stores Response received for the service.
	 */
	private void urldataResponse(Response response) {
        // Returns at once when there is an error message, so the response object and the success
        // flag stay as they were. On success this reads the same GetAffiliateWebsitesListResult
        // array as data type 13, but keeps only each WebsiteURL. It sets no success flag on either
        // path.
        String errorMessage =response.getErrorMessage();
		if (errorMessage != null) {
			return;
		}
		ArrayList<ShowMessageModel> messgaeList = new ArrayList<ShowMessageModel>();
		try {
			String responseData = new String(response.getResponseData());
			JSONObject jsonObject=new JSONObject(responseData);
			 jsonObject = new JSONObject(responseData);
			JSONArray websitesArray = jsonObject.getJSONArray("GetAffiliateWebsitesListResult");
			for (int i = 0; i < websitesArray.length(); i++) {
				ShowMessageModel messageModel = new ShowMessageModel();
				JSONObject productObject = websitesArray .getJSONObject(i);
				messageModel.setMessageURL(productObject.getString("WebsiteURL").trim());
				messgaeList.add(messageModel);
			}
			response.setResponseObject(messgaeList);
			Log.e("URLPrg", messgaeList.toString());
		} catch (Exception exception) {
		}
		

	}

	/**
	 * Stores the whole AffiliateJoinProgrammeResult value as a String. getString also returns a
	 * number or a nested object as text. An error message makes the method return early, and the
	 * success flag is then left as it was.
	 */
	private void urlgetresponsedata(Response response) {
		String errorMessage = response.getErrorMessage();
		if (errorMessage != null) {
			return;
		}
		boolean isSuccessful = false;

		try {
			// Extracting the response data and creating a JSONObject out of it.
			JSONObject jsono;
			String responseData = new String(response.getResponseData());
			jsono = new JSONObject(responseData);
			String finduRLString = jsono.getString("AffiliateJoinProgrammeResult");
			response.setResponseObject(finduRLString);
			isSuccessful = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		response.setSuccess(isSuccessful);

	}

	/**
	 * method to create and send the ServiceRequest object for the given data
	 * type.
	 * 
	 * @param dataType
	 *            Type of data.
	 * @param requestData
	 *            Query string of the request.
	 * @return the ServiceRequest that was sent.
	 */
	@Override
	public ServiceRequest getData(int dataType, Object requestData) {
		ServiceRequest request = new ServiceRequest();

		// Setting parameters of the new request.
		request.setResponseController(this);
		// The data type travels with the request into the Response, where parseResponse uses it to
		// pick the parser.
		request.setDataType(dataType);
		request.setPriority((byte) 0);
		request.setResponseController(this);

		String fullUrl2;
		String fullUrl11;
		String fullUrl12;
		String fullUrl13;
		String fullUrl14;
		// Every case casts requestData to String, so any other type throws a ClassCastException.
		// The string must already hold encoded query parameters. Example: type 12 with "a=1&b=2"
		// gives ".../NetworkAPI.svc/GetProgrammes?a=1&b=2". Type 14 adds no method name, so its
		// requestData must start with the method path itself.
		switch (dataType) {
		case 11:
			fullUrl12 = "https://api.affiliate.example/network/NetworkAPI.svc/" + "GetSectors?" + (String) requestData;
			request.setUrl(fullUrl12);
			request.setHttpMethod(0);
			break;

		case 12:
			fullUrl11 = "https://api.affiliate.example/network/NetworkAPI.svc/" + "GetProgrammes?" + (String) requestData;
			request.setUrl(fullUrl11);
			request.setHttpMethod(0);
			break;

		case 13:
			fullUrl13 = "https://api.affiliate.example/network/NetworkAPI.svc/" + "GetAffiliateWebsites?" + (String) requestData;
			request.setUrl(fullUrl13);
			request.setHttpMethod(0);
			break;

		case 14:
			fullUrl2 = "https://api.affiliate.example/network/NetworkAPI.svc/" + (String) requestData;
			request.setUrl(fullUrl2);
			request.setHttpMethod(0);
			break;

		case 15:
			fullUrl14 = "https://api.affiliate.example/network/NetworkAPI.svc/" + "AffiliateJoinProgramme?" + (String) requestData;
			request.setUrl(fullUrl14);
			request.setHttpMethod(0);
			break;
		// For an unknown data type no URL or HTTP method is set, yet the request is still executed
		// below.
		default:
			break;
		}

		// Starting Async Task.

		AsyncConnection asyncConnection = new AsyncConnection();
		// The same ServiceRequest is returned once execution has started. Its result is handled
		// later, through parseResponse.
		asyncConnection.execute(request);

		return request;
	}

	/**
	 * parseResponse is the starting point of method call to parse Responce.
	 * 
	 * @param response
	 *            is object of Response class.
	 */
	@Override
	public void parseResponse(Response response) {

		// These codes must match the ones set in getData. For any other code the response is left
		// unparsed, and its success flag is not changed here.
		switch (response.getDataType()) {
		case 11:
			parseProgrammeSectorResponse(response);
			break;
		case 12:
			parsePerformanceOverTimeAffiliateWsResult(response);
			break;

		case 13:
			parseProgrammeURLResponse(response);
			break;
		case 14:
			urldataResponse(response);
			break;
		case 15:
			urlgetresponsedata(response);
			break;
		default:
			break;
		}
	}

}
