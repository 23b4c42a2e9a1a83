/*
 * Builds network requests for the affiliate and merchant dashboard reports and turns their replies
 * into model objects. getData takes a numeric data type and a caller-built query string. It joins
 * the service root, a report path chosen by the type, that query and the API key into a URL,
 * registers this controller as the request's response handler, and starts an AsyncConnection.
 * parseResponse switches on the same data type and calls a parser, which stores the parsed object
 * on the Response and sets its success flag. The type numbers in the two switches must stay
 * paired. The private builders make JSONObject request bodies from a UrlGeneratorModel, each
 * carrying the encrypted password, API key and output field.
 */
package com.soltadex.affiliatedashboard.controller;

import android.app.Activity;
import android.util.Log;

import com.soltadex.affiliatedashboard.comparator.DeviceBreakDownCompatartor;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardDeviceBreakDownModel;
import com.soltadex.merchantdashboard.model.GetAffiliatesByCampaignResult;
import com.soltadex.omgcampaign.controller.OptimiseBaseController;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of OptimiseBaseController that overrides getData to send report requests and
 * parseResponse to decode their replies, keeping the two switches on a shared set of data type
 * numbers.
 */
public class AffiliateDashboardController extends OptimiseBaseController {

    /**
     * Ends with a slash, so every report path in getData is appended directly without its own
     * leading separator.
     */
    private static final String SERVICE_URL = "https://api.affiliate-network.example/network/NetworkAPI.svc/";

    /**
     * Sent in two places: inside API_PARAMETER on every URL, and as the "Api" field of each JSON
     * body builder.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Starts with "&", so it must follow the caller's query string. With an empty query, the URL
     * becomes "...?&Api=" plus the key.
     */
    private static final String API_PARAMETER = "&Api=" + API_KEY;

    /**
     * Used only by the catch blocks of the JSON body builders; the response parsers log under
     * their own literal tags.
     */
    private final String LOG_TAG = "AffiliateDashboardCntrler";

    /**
     * @param requestingActivity (UI)
     * @param requestingScreen   (UI)
     */
    public AffiliateDashboardController(Activity requestingActivity, IScreen requestingScreen) {
        // Both UI references go straight to the base class; this class keeps no copies of its own.
        super(requestingActivity, requestingScreen);
    }

    @Override
    public void parseResponse(Response response) {
        // Each case number here matches the case with the same number in getData. For a type with
        // no case, the Response is left untouched, so its success flag and response object stay as
        // they were.
        switch (response.getDataType()) {
            case 19:
                parseAffliateDashboardResponse(response);
                break;
            case 21:
                parseAffliateDashboardProductBreakDownResponse(response);
                break;
            case 17:
                parseAffliateDashboardPaymentBreakDown(response);
                break;
            case 22:
                parseAffliateDashboardMerchantBreakDownResponse(response);
                break;
            case 27:
                parseMerchantDashboardResponse(response);
                break;
            case 30:
                parseMerchantDashboardProductBreakDownResponse(response);
                break;
            case 31:
                parseMerchantAffiliateBreakDownResponse(response);
                break;
            case 34:
                parseProductByAffilateDashobardDataResponse(response);
                break;
            case 28:
                parseMerchantDashboardProducttDataResponse(response);
                break;
            case 20:
                parseNewDashboardMerchantDataResponse(response);
                break;
            case 23:
                parseAffliateDashboardDeviceBreakDownResponse(response);
                break;
            case 32:
                parseMerchantDeviceBreakDownResponse(response);
                break;
            case 33:
                parseAffiliateProfileResponse(response);
                break;
            case 29:
                parseMerchantByAffilateDataResponse(response);
                break;
        }
    }

    ///////////////////////////// Server communication ////////////////////////////

    @Override
    public ServiceRequest getData(int dataType, Object data) {
        // A fresh ServiceRequest per call, so concurrent calls for different data types share no
        // request state.
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setResponseController(this);
        serviceRequest.setDataType(dataType);
        // Every data type gets the same priority and, in the switch below, the same HTTP method
        // value. Only the URL differs between cases.
        serviceRequest.setPriority((byte) 0);
        serviceRequest.setResponseController(this);
        // data is cast to String, so callers must pass the query part without a leading "?". A
        // non-String value throws ClassCastException here, while a null becomes the text "null" in
        // the URL.
        switch (dataType) {
            case 19:
                // Example: data "AID=12&CurrencyID=1" yields SERVICE_URL +
                // "Reports/Affiliate/Timeline?AID=12&CurrencyID=1&Api=" + API_KEY.
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/Timeline?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 21:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/ProductBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 17:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/PaymentBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 22:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/MerchantBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 27:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Merchant/Timeline?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 30:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Merchant/ProductBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 31:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Merchant/AffiliateBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 34:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/ProductsByMerchantAndCurrency?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 28:
                // Unlike the other cases, this path sits directly under the service root rather
                // than under "Reports/".
                serviceRequest.setUrl(SERVICE_URL + "GetProductsByMerchantData?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 20:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/MerchantsByAgency?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 23:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Affiliate/DeviceBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 32:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Merchant/DeviceBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 33:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Merchant/ProfileBreakdown?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;
            case 29:
                serviceRequest.setUrl(SERVICE_URL + "Reports/Merchant/AffiliatesByCampaign?" + (String) data + API_PARAMETER);
                serviceRequest.setHttpMethod(0);
                break;

        }
        // The connection runs asynchronously, so this method returns before any reply arrives. For
        // a data type with no case above, the request is still executed with no URL set.
        new AsyncConnection().execute(serviceRequest);
        return serviceRequest;

    }

    /**
     * This method creates the JSON object for a timeline request
     *
     * @return JSONObject
     */
    private JSONObject createJsonRequestForTimeLine(UrlGeneratorModel urlData, String encryptionKey) {
        // Every builder follows one pattern: fill the fields, log any JSONException under LOG_TAG,
        // and return the object anyway. A failure midway therefore returns a partly filled body
        // instead of throwing.
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("AgencyID", urlData.getAgencyId());
            jobjectAffilregist.put("MID", urlData.getMid());
            jobjectAffilregist.put("PID", urlData.getPid());
            jobjectAffilregist.put("AID", urlData.getAid());
            jobjectAffilregist.put("DateFrom", urlData.getDateFrom());
            jobjectAffilregist.put("DateTo", urlData.getDateTo());
            jobjectAffilregist.put("GroupBy", urlData.getGroupBy());
            jobjectAffilregist.put("CurrencyID", urlData.getCurrencyId());
            jobjectAffilregist.put("Email", urlData.getEmail());
            // The raw password never goes into the body. It is passed through Util.Encrypt with
            // the caller's key first, so both ends must agree on that key.
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createJsonRequestForTimeLine" + e);
        }
        return jobjectAffilregist;
    }

    /**
     * Same fields as the timeline body, except that GroupBy is conditional.
     */
    private JSONObject createRequestForBreakDown(UrlGeneratorModel urlData, int urlType, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("AgencyID", urlData.getAgencyId());
            jobjectAffilregist.put("MID", urlData.getMid());
            jobjectAffilregist.put("PID", urlData.getPid());
            jobjectAffilregist.put("AID", urlData.getAid());
            jobjectAffilregist.put("DateFrom", urlData.getDateFrom());
            jobjectAffilregist.put("DateTo", urlData.getDateTo());
            jobjectAffilregist.put("CurrencyID", urlData.getCurrencyId());
            jobjectAffilregist.put("Email", urlData.getEmail());
            // Only urlType 3 adds GroupBy. For example, urlType 1 or 2 sends a body without the
            // GroupBy key.
            if (urlType == 3) {
                jobjectAffilregist.put("GroupBy", urlData.getGroupBy());
            }
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createRequestForBreakDown" + e);
        }
        return jobjectAffilregist;
    }

    /**
     * Carries no date range and no MID or PID, so payment breakdown is scoped only by agency,
     * affiliate and currency.
     */
    private JSONObject createRequestForPaymentBreakDown(UrlGeneratorModel urlData, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("AgencyID", urlData.getAgencyId());
            jobjectAffilregist.put("AID", urlData.getAid());
            jobjectAffilregist.put("CurrencyID", urlData.getCurrencyId());
            jobjectAffilregist.put("Email", urlData.getEmail());
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createRequestForPaymentBreakDown" + e);
        }
        return jobjectAffilregist;
    }

    private JSONObject createRequestForMerchantBreakdown(UrlGeneratorModel urlData, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("AgencyID", urlData.getAgencyId());
            jobjectAffilregist.put("MID", urlData.getMid());
            jobjectAffilregist.put("PID", urlData.getPid());
            jobjectAffilregist.put("AID", urlData.getAid());
            jobjectAffilregist.put("DateFrom", urlData.getDateFrom());
            jobjectAffilregist.put("DateTo", urlData.getDateTo());
            jobjectAffilregist.put("CurrencyID", urlData.getCurrencyId());
            jobjectAffilregist.put("Email", urlData.getEmail());
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createRequestForMerchantBreakdown" + e);
        }
        return jobjectAffilregist;
    }

    /**
     * Keyed by merchant, currency and affiliate, with no agency or date fields.
     */
    private JSONObject createRequestForProductByMerchantAndCurrency(UrlGeneratorModel urlData, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("MID", urlData.getMid());
            jobjectAffilregist.put("CurrencyID", urlData.getCurrencyId());
            jobjectAffilregist.put("AID", urlData.getAid());
            jobjectAffilregist.put("Email", urlData.getEmail());
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createRequestForProductByMerchantAndCurrency" + e);
        }
        return jobjectAffilregist;
    }

    /**
     * Identifies the target by ContactId alone, plus the credential fields shared by all builders.
     */
    private JSONObject createRequestProductByMerchant(UrlGeneratorModel urlData, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("ContactId", urlData.getContactId());
            jobjectAffilregist.put("Email", urlData.getEmail());
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createRequestProductByMerchant" + e);
        }
        return jobjectAffilregist;
    }

    /**
     * Carries only agency and affiliate identifiers with credentials, with no date or currency
     * filter.
     */
    private JSONObject createJsonRequestForMerchantByAgency(UrlGeneratorModel urlData, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("AgencyID", urlData.getAgencyId());
            jobjectAffilregist.put("AID", urlData.getAid());
            jobjectAffilregist.put("Email", urlData.getEmail());
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createJsonRequestForMerchantByAgency" + e);
        }
        return jobjectAffilregist;
    }

    private JSONObject createRequestAffByCampaign(UrlGeneratorModel urlData, String encryptionKey) {
        JSONObject jobjectAffilregist = new JSONObject();
        try {
            jobjectAffilregist.put("AgencyID", urlData.getAgencyId());
            jobjectAffilregist.put("MID", urlData.getMid());
            jobjectAffilregist.put("PID", urlData.getPid());
            // NumberOfRecords is always sent, as an empty string rather than being left out.
            jobjectAffilregist.put("NumberOfRecords", "");
            jobjectAffilregist.put("Email", urlData.getEmail());
            jobjectAffilregist.put("Pass", Util.Encrypt(urlData.getPassword(), encryptionKey));
            jobjectAffilregist.put("Api", API_KEY);
            jobjectAffilregist.put("output", "json");
        } catch (JSONException e) {
            Log.e(LOG_TAG, "createRequestAffByCampaign" + e);
        }
        return jobjectAffilregist;
    }


    ///////////////////////////// Response parsing ////////////////////////////

    /**
     * this method parses the affiliate timeline json response
     * <p>
     * (data type 19)
     *
     * @param response
     */
    private void parseAffliateDashboardResponse(Response response) {
        // Shared parser shape: an empty error message means JsonParser decodes the body and
        // success is set true; a non-empty one sets success false. If JsonParser throws, the
        // exception is only logged, so the success flag and response object keep their earlier
        // values.
        try {
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                response.setResponseObject(JsonParser
                        .getAffliateDashboarModelResponse(response));
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
            }
        } catch (Exception e) {
            // Logs under the literal tag "parseAffiliateResponse" rather than LOG_TAG.
            // String.valueOf keeps a null exception message from failing the log call.
            Log.i("parseAffiliateResponse", String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * this method parses the affiliate product breakdown json response
     * <p>
     * (data type 21)
     *
     * @param response
     */

    private void parseAffliateDashboardProductBreakDownResponse(Response response) {
        // Same flow as the timeline parser, except that an exception is printed with
        // printStackTrace rather than logged.
        try {
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                response.setResponseObject(JsonParser
                        .getAffliateTopPerformingProgramesModelResponse(response));
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the affiliate merchant breakdown json response
     * <p>
     * (data type 22)
     *
     * @param response
     */
    private void parseAffliateDashboardMerchantBreakDownResponse(Response response) {
        try {
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                response.setResponseObject(JsonParser
                        .getAffliateDashboardMerchantBreakDownModelResponse(response));
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the merchant timeline json response
     * <p>
     * (data type 27)
     *
     * @param response
     */
    private void parseMerchantDashboardResponse(Response response) {
        try {
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                response.setResponseObject(JsonParser
                        .getMerchantDashboarModelResponse(response));
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
            }
        } catch (Exception e) {
            // Reuses the affiliate tag literal even though this handles the merchant timeline.
            Log.i("parseAffiliateResponse", String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * this method parses the merchant product breakdown json response
     * <p>
     * (data type 30)
     *
     * @param response
     */

    private void parseMerchantDashboardProductBreakDownResponse(Response response) {
        try {
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                response.setResponseObject(JsonParser
                        .getMerchantTopProgramesModelResponse(response));
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the merchant affiliate breakdown json response
     * <p>
     * (data type 31)
     *
     * @param response
     */
    private void parseMerchantAffiliateBreakDownResponse(Response response) {
        try {
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                response.setResponseObject(JsonParser
                        .getMerchantTopAffiliateModelResponse(response));
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the products by merchant and currency json response
     * <p>
     * (data type 34)
     *
     * @param response
     */

    private void parseProductByAffilateDashobardDataResponse(Response response) {
        // Starts false and turns true only after every array element is converted, so any failure
        // or an empty body leaves the response marked unsuccessful.
        boolean isParsingSuccess = false;
        if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
            try {
                // The raw bytes are decoded with the platform default charset before JSON parsing.
                String products = new String(response.getResponseData());
                Log.i("ProductByAffDashboard", products);
                // An empty body skips parsing entirely: no response object is stored and success
                // stays false.
                if (!StringUtils.isNullOrEmpty(products)) {
                    // Expects a top-level JSON array. For example,
                    // [{"ProductId":"7","ProductName":"Shoes"}] yields a one-element list whose
                    // model has product id "7" and name "Shoes".
                    JSONArray merchantJsonArray = new JSONArray(products);
                    List<GetProductByAffilateModel> merchantDataList = new ArrayList<>();
                    for (int index = 0; index < merchantJsonArray.length(); index++) {
                        GetProductByAffilateModel productDataModel = new GetProductByAffilateModel();
                        JSONObject merchantJsonObject = merchantJsonArray.getJSONObject(index);
                        // getString throws JSONException if a key is missing. The catch then skips
                        // setting the list, so a partial list is never stored.
                        productDataModel.set_ProductId(merchantJsonObject.getString("ProductId"));
                        productDataModel.set_ProductName(merchantJsonObject.getString("ProductName"));
                        merchantDataList.add(productDataModel);
                    }
                    isParsingSuccess = true;
                    response.setResponseObject(merchantDataList);
                }
            } catch (Exception e) {
                Log.e("ProductByAffDashboard", "parseProductByAffilate()", e);
            }
        }
        // Runs on every path, including an error message, an empty body or a parse exception, so
        // the flag always reflects this parse.
        response.setSuccess(isParsingSuccess);
    }

    /**
     * this method parses the products by merchant json response
     * <p>
     * (data type 28)
     *
     * @param response
     */

    private void parseMerchantDashboardProducttDataResponse(Response response) {
        // Has no try block, so an exception from JsonParser propagates to the caller of
        // parseResponse instead of being caught here.
        boolean result = false;
        if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
            // Success is set before parsing, but because setSuccess comes after the parser call, a
            // thrown exception means the flag is never written.
            result = true;
            response.setResponseObject(JsonParser
                    .getMerchantFilterProductData(response));
        }
        response.setSuccess(result);
    }

    /**
     * this method parses the merchants by agency json response
     * <p>
     * (data type 20)
     *
     * @param response
     */

    private void parseNewDashboardMerchantDataResponse(Response response) {
        // Same structure as the products parser, but each array element becomes a contact model.
        boolean isParsingSuccess = false;
        if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
            try {
                String merchants = new String(response.getResponseData());
                Log.i("MerchantByAffDashboard", merchants);
                if (!StringUtils.isNullOrEmpty(merchants)) {
                    JSONArray merchantJsonArray = new JSONArray(merchants);
                    List<GetContactsDataModel> merchantDataList = new ArrayList<>();
                    for (int index = 0; index < merchantJsonArray.length(); index++) {
                        GetContactsDataModel merchantDataModel = new GetContactsDataModel();
                        JSONObject merchantJsonObject = merchantJsonArray.getJSONObject(index);
                        // MerchantName fills companyName and MerchantID fills contactId. For
                        // example, {"MerchantName":"Acme","MerchantID":"42"} produces a contact
                        // with company "Acme" and id "42".
                        merchantDataModel.setCompanyName(merchantJsonObject.getString("MerchantName"));
                        merchantDataModel.setContactId(merchantJsonObject.getString("MerchantID"));
                        merchantDataList.add(merchantDataModel);
                    }
                    isParsingSuccess = true;
                    response.setResponseObject(merchantDataList);
                }
            } catch (Exception e) {
                // The log message names the product parser although this method reads merchants;
                // search for both when tracing logs.
                Log.e("MerchantByAffDashboard", "parseProductByAffilate()", e);
            }
        }
        response.setSuccess(isParsingSuccess);
    }

    /**
     * this method parses the affiliate payment breakdown json response
     * <p>
     * (data type 17)
     *
     * @param response
     */

    private void parseAffliateDashboardPaymentBreakDown(Response response) {

        try {
            // result is local to the try, so if parsing or the cast throws, setSuccess is never
            // reached and the flag keeps its earlier value.
            boolean result = false;
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                result = true;
                // The cast requires JsonParser to return an ArrayList. Any other result type
                // throws ClassCastException, which is caught below.
                response.setResponseObject((ArrayList<?>) JsonParser.getPaymentBreakDownResponse(response));
            }
            response.setSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the affiliate device breakdown json response
     * <p>
     * (data type 23)
     *
     * @param response
     */

    private void parseAffliateDashboardDeviceBreakDownResponse(Response response) {
        try {
            boolean result = false;
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                result = true;
                // The parser's returned list is sorted before it is stored. If it returns null,
                // the size call throws and the catch leaves the success flag unset.
                List<AffiliateDashboardDeviceBreakDownModel> affiliateDashboardDeviceBreakDown = JsonParser.getAffliateDashboardDeviceBreakDownModelResponse(response);
                // Sorting the sublist view also sorts the parsed list
                List<AffiliateDashboardDeviceBreakDownModel> list = affiliateDashboardDeviceBreakDown.subList(0, affiliateDashboardDeviceBreakDown.size());
                // The comparator's order decides the device row order the screen receives; the
                // list is sorted in place rather than copied.
                Collections.sort(list, new DeviceBreakDownCompatartor());
                // The stored object is the subList view over the parsed list, covering indices 0
                // to size, so it contains every parsed element.
                response.setResponseObject(list);
            }
            response.setSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the merchant device breakdown json response
     * <p>
     * (data type 32)
     *
     * @param response
     */

    private void parseMerchantDeviceBreakDownResponse(Response response) {
        try {
            boolean result = false;
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                result = true;
                // Unlike the affiliate device parser, this result is stored exactly as returned,
                // with no sorting.
                response.setResponseObject(JsonParser.getMerchantDeviceBreakModelResponse(response));
            }
            response.setSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the profile breakdown json response
     * <p>
     * (data type 33)
     *
     * @param response
     */
    private void parseAffiliateProfileResponse(Response response) {
        try {
            boolean result = false;
            if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
                result = true;
                // Handles data type 33, whose request in getData targets the merchant profile
                // breakdown path.
                response.setResponseObject(JsonParser.getAffiliateProfileModelResponse(response));
            }
            response.setSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method parses the affiliates by campaign json response
     * <p>
     * (data type 29)
     *
     * @param response
     */
    private void parseMerchantByAffilateDataResponse(Response response) {
        // Same guarded flow as the other list parsers: success stays false unless the whole array
        // converts.
        boolean isParsingSuccess = false;
        if (StringUtils.isNullOrEmpty(response.getErrorMessage())) {
            try {
                String merchants = new String(response.getResponseData());
                Log.i("MerchantByAffiliate", merchants);
                if (!StringUtils.isNullOrEmpty(merchants)) {
                    // Unlike types 20 and 34, this body is a JSON object. The array sits under the
                    // "GetAffiliatesByCampaignResult" key, and a missing key throws and leaves
                    // success false.
                    JSONObject resultDataObject = new JSONObject(merchants);
                    JSONArray merchantJsonArray = resultDataObject.getJSONArray("GetAffiliatesByCampaignResult");
                    List<GetAffiliatesByCampaignResult> merchantDataList = new ArrayList<>();
                    for (int index = 0; index < merchantJsonArray.length(); index++) {
                        GetAffiliatesByCampaignResult merchantDataModel = new GetAffiliatesByCampaignResult();
                        JSONObject merchantJsonObject = merchantJsonArray.getJSONObject(index);
                        // For example,
                        // {"GetAffiliatesByCampaignResult":[{"AffiliateID":"9","AffiliateName":"Blog"}]}
                        // yields one model with affiliate id "9" and name "Blog".
                        merchantDataModel.set_AffiliateId(merchantJsonObject.getString("AffiliateID"));
                        merchantDataModel.set_AffiliateName(merchantJsonObject.getString("AffiliateName"));
                        merchantDataList.add(merchantDataModel);
                    }
                    isParsingSuccess = true;
                    response.setResponseObject(merchantDataList);
                }
            } catch (Exception e) {
                // The error tag "ProductByAffiliate" differs from the "MerchantByAffiliate" tag
                // used for the body log above.
                Log.e("ProductByAffiliate", "parseMerchantByAffilateDataResponse()", e);
            }
        }
        // Written on every path, so an error message, an empty body or a parse failure all end
        // with success false.
        response.setSuccess(isParsingSuccess);
    }
}
