package com.soltadex.omgcampaign.controller;

import android.app.Activity;
import android.util.Log;

import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.UserLoginInfo;
import com.soltadex.utility.StringUtils;
import com.soltadex.utility.Util;
import com.soltadex.utility.network.AsyncConnection;
import com.soltadex.utility.network.Response;
import com.soltadex.utility.network.ServiceRequest;
import com.soltadex.utility.ui.IScreen;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the login request for the network API and parses its response into
 * the list of contacts of the user.
 */
public class LoginController extends OptimiseBaseController {

	private final String LOG_TAG = "LoginController";

	/**
	 * Creates a new instance of LoginController with the passed params.
	 * 
	 * @param activity
	 *            Activity that is associated with this LoginController
	 * @param screen
	 *            Class implementing IScreen, respective screen class
	 */
	public LoginController(Activity activity, IScreen screen) {
		super(activity, screen);
	}

	/**
	 * Method for creating request object for Login.
	 * 
	 * @param loginInfoModel
	 *            object that stores login info.
	 * @param apiKey
	 *            key used to encrypt the password.
	 * @return JSONObject that has to be sent to server as request data
	 */
	private JSONObject createPostRequestForLogin(UserLoginInfo loginInfoModel,
			String apiKey) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Email", loginInfoModel.getEmail());
			// Pass carries the result of Util.Encrypt on the password with apiKey, not the
			// password as typed.
			jsonObject.put("Pass", Util.Encrypt(loginInfoModel.getPassword(), apiKey));
			jsonObject.put("Api", "YOUR_API_KEY");
			jsonObject.put("output", "json");
		} catch (JSONException e) {

			// On a JSONException the object is still returned, holding only the fields put before
			// the failure.
			Log.e(LOG_TAG, "createPostRequestForLogin()" + e);
		}
		return jsonObject;
	}

	/**
	 * Parses the response for the login service.
	 * 
	 * @param response
	 *            object that stores Response received for the login service.
	 */
	private void parseSignInWsResponse(Response response) {
		String errorMessage = response.getErrorMessage();
		boolean isSuccessful = false;
	
		// A response that carries an error message is not parsed and is reported as unsuccessful.
		if (errorMessage == null) {
			try {
				String responseData = new String(response.getResponseData());
				if (!StringUtils.isNullOrEmpty(responseData)) {
					JSONObject signinRootObject = new JSONObject(responseData);
					// getString turns a JSON null into the text "null", so that text is ruled out
					// before the value is read as an array. A missing key throws, is caught below,
					// and leaves success false.
					String resone=signinRootObject.getString("GetContactsDataResult");
					if(!resone.equals("null")&&!StringUtils.isNullOrEmpty(resone)){
					JSONArray contactsArray = signinRootObject.getJSONArray("GetContactsDataResult");
					
					ArrayList<GetContactsDataModel> contactListModels = new ArrayList<GetContactsDataModel>();
					for (int i = 0; i < contactsArray.length(); i++) {
						GetContactsDataModel contactsDataModel = new GetContactsDataModel();
						JSONObject contactObject = contactsArray.getJSONObject(i);
						
						String companyName = contactObject.getString("CompanyName");
						String contactId  =  contactObject.getString("ContactId");

						contactsDataModel.setCompanyName(companyName);
						contactsDataModel.setContactId(contactId);
						contactListModels.add(contactsDataModel);
					}
					

					response.setResponseObject(contactListModels);
					isSuccessful = true;
				}
				}
			} catch (Exception e) {
				Log.e(LOG_TAG, "parseSignInWsResponse()", e);
			}
		}
		// Success is set on every path. It is false unless the whole contacts array was read and
		// stored.
		response.setSuccess(isSuccessful);
	}

	@Override
	public ServiceRequest getData(int dataType, Object requestData) {
		ServiceRequest request = new ServiceRequest();
		request.setRequestData(requestData);
		String fullUrl;
		// Setting parameters of the new request.
		request.setResponseController(this); 
		request.setDataType(dataType);
		request.setPriority((byte) 0);
		request.setResponseController(this);

		// Login request.
		if (dataType == 0) {
			String username=((UserLoginInfo) requestData).getEmail();
			String passwordString=((UserLoginInfo) requestData).getPassword();
			try {
				// Both values are URL-encoded as UTF-8 so characters such as & or + cannot split
				// the query. Only the password is trimmed, and a null email is concatenated as the
				// text null.
				String passwordEnc = URLEncoder.encode(passwordString.trim(), "UTF-8");
				String usernameEnc = username == null ? null : URLEncoder.encode(username, "UTF-8");
				 fullUrl = "https://api.affiliate.example/network/NetworkAPI.svc/"+
						"GetContactsData?Email="+usernameEnc+"&Pass="+passwordEnc+"&Api=YOUR_API_KEY";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				 // Java always supports UTF-8, so this branch is not expected. If it is taken, the
				 // URL names no method and has no query.
				 fullUrl = "https://api.affiliate.example/network/NetworkAPI.svc/"; 

			} 
			// Setting Url and request method.
			
			request.setUrl(fullUrl);
			request.setHttpMethod(0);
			
		}
		// Starting Async Task.
		AsyncConnection asyncConnection = new AsyncConnection(); 

		// The request runs asynchronously. The returned object is only a handle, and the result
		// comes back through parseResponse via the controller set above.
		asyncConnection.execute(request);	
		return request;
	}


	@Override
	public void parseResponse(Response response) {

		switch (response.getDataType()) {

		case 0:
			parseSignInWsResponse(response);
			break;

		default:
			break;
		}

	}

}
