/*
 * Turns raw server responses into lists of model objects holding countries, transaction rows,
 * affiliate and merchant dashboard figures, payment summaries, and contact or product filter
 * entries. Every public method takes the same path: wrap the Response data in a String, parse it
 * with org.json as a bare array or as an object that wraps a named array, copy each element's
 * fields into a fresh model through its setters, and collect the models in server order. The
 * methods are static and share no state apart from the log tag, so they can be called in any
 * order. Each method catches JSONException itself; all but one then return whatever list was built
 * so far. The affiliate merchant breakdown instead returns null on that failure, and on success
 * first folds adjacent rows of the same merchant together through the private groupBy helper.
 */
package com.soltadex.omgcampaign.parser;

import android.util.Log;

import com.soltadex.affiliatedashboard.model.AffiliateDashboardDeviceBreakDownModel;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardModel;
import com.soltadex.affiliatedashboard.model.AffiliateDashboardProductBreakdownModel;
import com.soltadex.affiliatedashboard.model.MerchantBreakDownModel;
import com.soltadex.merchantdashboard.model.AffiliateBreakdownModel;
import com.soltadex.merchantdashboard.model.AffiliateProfileModel;
import com.soltadex.merchantdashboard.model.MerchantDashboardModel;
import com.soltadex.merchantdashboard.model.MerchantDeviceBreakDownModel;
import com.soltadex.merchantdashboard.model.MerchantProductBreakDownModel;
import com.soltadex.omgcampaign.model.CountryModel;
import com.soltadex.omgcampaign.model.GetContactsDataModel;
import com.soltadex.omgcampaign.model.GetMerchantsByAffliateDashboardData;
import com.soltadex.omgcampaign.model.GetProductByMerchantDataResultModel;
import com.soltadex.omgcampaign.model.PaymentBreakDownModel;
import com.soltadex.omgcampaign.model.TransactionOverviewModel;
import com.soltadex.utility.network.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class parses the json responses sent by the server.
 */

public class JsonParser {

    /**
     * Tag used by the Log.e calls in the catch blocks; the success-path dumps of the raw body use
     * the tag "responseJsonStr" or System.out instead.
     */
    private static final String LOG_TAG = "JsonParser";

    /**
     * Parses the countries list.
     * @param response Has the countries list.
     * @return A list of the countries parsed so far; empty or partial if an error occurs.
     */
    public static ArrayList<CountryModel> getCountriesList(Response response) {

        // Created before the try so the catch path still has a list to return; countries added
        // before a failure stay in it.
        ArrayList<CountryModel> c_list = new ArrayList<CountryModel>();

        try{

            // The whole body becomes one String before any parsing; the response itself must not
            // be null, since the NullPointerException from calling it is not caught here.
            String responseJsonStr=new String(response.getResponseData());
            // Logs the full raw body at info level before parsing, so a body that then fails to
            // parse is still visible in the log.
            Log.i("responseJsonStr", responseJsonStr);

            // The countries body is an object, not an array; getJSONArray throws JSONException
            // when the wrapping key is absent or does not hold an array, which leaves the list
            // empty.
            JSONObject JObject = new JSONObject(responseJsonStr);
            JSONArray jArray = JObject.getJSONArray("GetContactCountriesResult");

            int length = jArray.length();
            // Elements are read in server order, so the list keeps that order; getJSONObject
            // throws if an element is not an object, which ends the loop with only the countries
            // read before it.
            for(int i = 0; i < length; i ++) {
                CountryModel model = new CountryModel();
                JSONObject jObject = jArray.getJSONObject(i);
                // optString does not throw on a missing key, so a country with absent fields is
                // still added rather than skipped.
                model.setCountryCode(jObject.optString("CountryCode"));
                model.setCountryId(jObject.optString("CountryId"));
                model.setCountryName(jObject.optString("CountryName"));
                c_list.add(model);
            }
        } catch(JSONException jsonex) {
            // The exception is passed to Log.e so its stack trace reaches the log; printStackTrace
            // then writes the same trace to standard error.
            Log.e(LOG_TAG, "getCountriesList", jsonex);
            jsonex.printStackTrace();
        }
        return c_list;
    }
    
    /**
     * Parsing transaction overview response
     */
    public static ArrayList<TransactionOverviewModel> getTransactionOverViewResponse(Response response){
    
    	// Built before parsing so a parse failure still yields a list, possibly empty, instead of
    	// null.
    	ArrayList<TransactionOverviewModel> transactionOverviewList = new ArrayList<TransactionOverviewModel>();
    	try
		{
			String responseJsonStr = new String(response.getResponseData());
			// This response is a bare JSON array of transaction rows; a body that is a JSON object
			// or not JSON at all throws JSONException here, before anything is added.
			JSONArray jsonArray = new JSONArray(responseJsonStr);
			
			// The body is logged only after it parsed as an array, so a body that fails to parse
			// never reaches this log line.
			Log.i("responseJsonStr", responseJsonStr);

			int length = jsonArray.length();
			// One model per array element, in array order; an element that is not an object throws
			// from getJSONObject and stops the loop, keeping the rows already added.
			for (int i = 0; i < length; i++)
			{
				TransactionOverviewModel transactionOverviewModel = new TransactionOverviewModel();
				JSONObject jObject = jsonArray.getJSONObject(i);

				// Most fields go through isNull first; isNull is true both for an absent key and
				// for an explicit JSON null, and both cases store an empty string in the model.
				transactionOverviewModel.setClickTime(jObject.isNull("ClickTime")?
						"":jObject.optString("ClickTime"));
				
				transactionOverviewModel.setCompleted(jObject.isNull("Completed")?
						"":jObject.optString("Completed"));
				
				transactionOverviewModel.setCurrency(jObject.isNull("Currency")?
						"":jObject.optString("Currency"));
				
				// Ex1 to Ex5, like UID to UID5 further down, are copied one to one; none of them
				// is combined, trimmed or checked here.
				transactionOverviewModel.setEx1(jObject.isNull("Ex1")?
						"":jObject.optString("Ex1"));
				
				transactionOverviewModel.setEx2(jObject.isNull("Ex2")?
						"":jObject.optString("Ex2"));
				
				transactionOverviewModel.setEx3(jObject.isNull("Ex3")?
						"":jObject.optString("Ex3"));
				
				transactionOverviewModel.setEx4(jObject.isNull("Ex4")?
						"":jObject.optString("Ex4"));
				
				transactionOverviewModel.setEx5(jObject.isNull("Ex5")?
						"":jObject.optString("Ex5"));
				
				transactionOverviewModel.setLastUpdated(jObject.isNull("LastUpdated")?
						"":jObject.optString("LastUpdated"));
				
				// Merchant is read without the isNull guard, so its value comes straight from
				// optString, for an explicit JSON null as well as for a present value.
				transactionOverviewModel.setMerchant(jObject.optString("Merchant"));
				
				
				
				transactionOverviewModel.setMerchantRef(jObject.isNull("MerchantRef")?
						"":jObject.optString("MerchantRef"));
				
				transactionOverviewModel.setMID(jObject.isNull("MID")?
						"":jObject.optString("MID"));
				
				transactionOverviewModel.setNVR(jObject.isNull("NVR")?
						"":jObject.optString("NVR"));
				
				transactionOverviewModel.setPaid(jObject.isNull("Paid")
						?"":jObject.optString("Paid"));
				
				transactionOverviewModel.setPID(jObject.isNull("PID")?
						"":jObject.optString("PID"));
				
				// Product, like Merchant, skips the isNull guard and takes whatever optString
				// yields.
				transactionOverviewModel.setProduct(jObject.optString("Product"));
				
				transactionOverviewModel.setReferrer(jObject.isNull("Referrer")?
						"":jObject.optString("Referrer"));
				
				transactionOverviewModel.setSR(jObject.isNull("SR")? "":jObject.optString("SR"));
				
				transactionOverviewModel.setStatus(jObject.isNull("Status")? 
						"":jObject.optString("Status"));
				
				transactionOverviewModel.setTransactionID(jObject.isNull("TransactionID")?
						"":jObject.optString("TransactionID"));
				
				transactionOverviewModel.setTransactionTime(jObject.isNull("TransactionTime")?
						"":jObject.optString("TransactionTime"));
				
				// TransactionValue stays text; no field in this method is parsed as a number, so a
				// malformed value cannot make it throw.
				transactionOverviewModel.setTransactionValue(jObject.isNull("TransactionValue")? 
						"":jObject.optString("TransactionValue"));
				
				transactionOverviewModel.setUID(jObject.isNull("UID")?
						"":jObject.optString("UID"));
				
				transactionOverviewModel.setUID2(jObject.isNull("UID2")? 
						"":jObject.optString("UID2"));
				
				transactionOverviewModel.setUID3(jObject.isNull("UID3")?
						"":jObject.optString("UID3"));
				
				transactionOverviewModel.setUID4(jObject.isNull("UID4")? 
						"":jObject.optString("UID4"));
				
				transactionOverviewModel.setUID5(jObject.isNull("UID5")?
						"":jObject.optString("UID5"));
				
				transactionOverviewModel.setUKey(jObject.isNull("UKey")?
						"":jObject.optString("UKey"));
				
				transactionOverviewModel.setVoucherCode(jObject.isNull("VoucherCode")? 
						"":jObject.optString("VoucherCode"));
				
				transactionOverviewModel.setVR(jObject.isNull("VR")?
						"":jObject.optString("VR"));
				
				// The field reads before this point do not throw, so every element that is a JSON
				// object ends up in the list.
				transactionOverviewList.add(transactionOverviewModel);
			}
		}
		catch(JSONException jsonex)
		{
			// Passes the exception to Log.e so the trace is logged under LOG_TAG as well as
			// printed.
			Log.e(LOG_TAG, "getTransactionOverViewResponse", jsonex);
			jsonex.printStackTrace();
		}
    	
    	// Callers get an empty list, never null, when the body is an empty array, not an array, or
    	// not JSON.
    	return transactionOverviewList;
    	
    }


    /**
     * Parses a bare JSON array of affiliate profile rows; every field is copied as text through
     * optString, so numeric values arrive in their string form and no arithmetic is done here.
     */
    public static ArrayList<AffiliateProfileModel> getAffiliateProfileModelResponse(Response response){

        ArrayList<AffiliateProfileModel> affiliateProfileModelList = new ArrayList<AffiliateProfileModel>();
        try{
            String responseJsonStr = new String(response.getResponseData());
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            // Printed through System.out only after the body parsed as an array, so a body that
            // fails to parse is not dumped by this method.
            System.out.println("AffiliateProfileModel======"+responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                AffiliateProfileModel affiliateProfileModel = new AffiliateProfileModel();
                JSONObject jObject = jsonArray.getJSONObject(i);
                // Short keys such as CC, CTM, PC, RC and UVC are copied under the same letters in
                // the setter names; nothing here relates them to the longer keys.
                affiliateProfileModel.set_CC(jObject.optString("CC"));
                affiliateProfileModel.set_CTM(jObject.optString("CTM"));
                affiliateProfileModel.set_Clicks(jObject.optString("Clicks"));
                affiliateProfileModel.set_PC(jObject.optString("PC"));
                affiliateProfileModel.set_PendingTransaction(jObject.optString("PendingTransaction"));
                affiliateProfileModel.set_PrimaryTrafficSource(jObject.optString("PrimaryTrafficSource"));
                affiliateProfileModel.set_RC(jObject.optString("RC"));
                affiliateProfileModel.set_RejectedTransaction(jObject.optString("RejectedTransaction"));
                affiliateProfileModel.set_TotalTransaction(jObject.optString("TotalTransaction"));
                affiliateProfileModel.set_UVC(jObject.optString("UVC"));
                affiliateProfileModel.set_UniqueVisitors(jObject.optString("UniqueVisitors"));
                affiliateProfileModel.set_ValidatedTransaction(jObject.optString("ValidatedTransaction"));
                affiliateProfileModelList.add(affiliateProfileModel);
            }
        }
        catch(JSONException jsonex)
        {
            // Unlike getCountriesList, the exception is not handed to Log.e, so the log line
            // carries only the method name and the trace goes out through printStackTrace alone.
            Log.e(LOG_TAG, "getAffiliateProfileModelResponse");
            jsonex.printStackTrace();
        }

        return affiliateProfileModelList;

    }

    /*********** Affiliate Dashboard*************************/

    public static ArrayList<AffiliateDashboardModel> getAffliateDashboarModelResponse(Response response){

        // Holds dashboard summary rows; it is returned as is, empty or partial, when parsing
        // fails.
        ArrayList<AffiliateDashboardModel> affliateDashboardModelList = new ArrayList<AffiliateDashboardModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // This parser neither logs nor prints the body; the response is expected to be a bare
            // array.
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                AffiliateDashboardModel affliateDashboardModel = new AffiliateDashboardModel();
                JSONObject jObject = jsonArray.getJSONObject(i);
                // The JSON key is plural Clicks while the setter is setClick; both refer to the
                // same value here.
                affliateDashboardModel.setClick(jObject.optString("Clicks"));
                // Each row carries current figures and Previous counterparts of the same metrics,
                // all stored as text; no change between periods is worked out in this method.
                affliateDashboardModel.setPeriod(jObject.optString("Period"));
                affliateDashboardModel.setPreviousClicks(jObject.optString("PreviousClicks"));
                affliateDashboardModel.setPreviousTotalCommissionEarned(jObject.optString("PreviousTotalCommissionEarned"));
                affliateDashboardModel.setPreviousTotalTransaction(jObject.optString("PreviousTotalTransaction"));
                affliateDashboardModel.setPreviousUniqueVisitors(jObject.optString("PreviousUniqueVisitors"));
                affliateDashboardModel.setPreviousValidatedTransaction(jObject.optString("PreviousValidatedTransaction"));
                affliateDashboardModel.setTotalCommissionEarned(jObject.optString("TotalCommissionEarned"));
                affliateDashboardModel.setTotalTransaction(jObject.optString("TotalTransaction"));
                affliateDashboardModel.setUniqueVisitors(jObject.optString("UniqueVisitors"));
                affliateDashboardModel.setValidatedTransaction(jObject.optString("ValidatedTransaction"));
                affliateDashboardModelList.add(affliateDashboardModel);
            }
        }
        catch(JSONException jsonex)
        {
            Log.e(LOG_TAG, "getAffliateDashboarModelResponse");
            jsonex.printStackTrace();
        }

        return affliateDashboardModelList;

    }
    /**
     * Parses a bare array of per-device rows, one model per element, each holding DeviceType plus
     * thirteen text fields in all read with optString.
     */
    public static ArrayList<AffiliateDashboardDeviceBreakDownModel> getAffliateDashboardDeviceBreakDownModelResponse(Response response){

        ArrayList<AffiliateDashboardDeviceBreakDownModel> affliateDashboardDeviceBreakDownModelList = new ArrayList<AffiliateDashboardDeviceBreakDownModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // Printed before parsing, so the raw body is visible even when the next line throws.
            System.out.println("AffiliateDashboardDeviceBreakDownModel======"+responseJsonStr);
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                AffiliateDashboardDeviceBreakDownModel affiliateDashboardDeviceBreakDownModel = new AffiliateDashboardDeviceBreakDownModel();
                JSONObject jObject = jsonArray.getJSONObject(i);
                // Device rows use the same short metric keys as the profile parser plus DeviceType
                // and Impressions.
                affiliateDashboardDeviceBreakDownModel.set_CC(jObject.optString("CC"));
                affiliateDashboardDeviceBreakDownModel.set_CTM(jObject.optString("CTM"));
                affiliateDashboardDeviceBreakDownModel.set_Clicks(jObject.optString("Clicks"));
                affiliateDashboardDeviceBreakDownModel.set_DeviceType(jObject.optString("DeviceType"));
                affiliateDashboardDeviceBreakDownModel.set_Impressions(jObject.optString("Impressions"));
                affiliateDashboardDeviceBreakDownModel.set_PC(jObject.optString("PC"));
                affiliateDashboardDeviceBreakDownModel.set_PendingTransaction(jObject.optString("PendingTransaction"));
                affiliateDashboardDeviceBreakDownModel.set_RC(jObject.optString("RC"));
                affiliateDashboardDeviceBreakDownModel.set_RejectedTransaction(jObject.optString("RejectedTransaction"));
                affiliateDashboardDeviceBreakDownModel.set_TotalTransaction(jObject.optString("TotalTransaction"));
                affiliateDashboardDeviceBreakDownModel.set_UVC(jObject.optString("UVC"));
                affiliateDashboardDeviceBreakDownModel.set_UniqueVisitors(jObject.optString("UniqueVisitors"));
                affiliateDashboardDeviceBreakDownModel.set_ValidatedTransaction(jObject.optString("ValidatedTransaction"));
                affliateDashboardDeviceBreakDownModelList.add(affiliateDashboardDeviceBreakDownModel);
            }
        }
        catch(JSONException jsonex)
        {
            // Logs only the method name; the trace itself is printed by the next line.
            Log.e(LOG_TAG, "getAffliateDashboardDeviceBreakDownModelResponse");
            jsonex.printStackTrace();
        }

        return affliateDashboardDeviceBreakDownModelList;

    }


    /**
     * Unlike the other parsers, this one merges adjacent rows that share a MerchantName, and it
     * returns null rather than a list when the body cannot be parsed as a JSON array.
     */
    public static ArrayList<MerchantBreakDownModel> getAffliateDashboardMerchantBreakDownModelResponse(Response response){

        ArrayList<MerchantBreakDownModel> merchantBreakDownModelList = new ArrayList<MerchantBreakDownModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // Printed before parsing, so a malformed body still reaches standard output.
            System.out.println("MerchantBreakDownModel======"+responseJsonStr);
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                MerchantBreakDownModel merchantBreakDownModel = new MerchantBreakDownModel();
                JSONObject jObject = jsonArray.getJSONObject(i);
                // Every numeric field copied here is later parsed as a number by groupBy, so these
                // values must hold numeric text for the merge to succeed.
                merchantBreakDownModel.set_CC(jObject.optString("CC"));
                merchantBreakDownModel.set_CTM(jObject.optString("CTM"));
                merchantBreakDownModel.set_Clicks(jObject.optString("Clicks"));
                merchantBreakDownModel.set_Impressions(jObject.optString("Impressions"));
                // MerchantName is the grouping key used by groupBy; only rows that follow each
                // other with exactly equal names are merged.
                merchantBreakDownModel.set_MerchantName(jObject.optString("MerchantName"));
                merchantBreakDownModel.set_PC(jObject.optString("PC"));
                merchantBreakDownModel.set_PendingTransaction(jObject.optString("PendingTransaction"));
                merchantBreakDownModel.set_RC(jObject.optString("RC"));
                merchantBreakDownModel.set_RejectedTransaction(jObject.optString("RejectedTransaction"));
                merchantBreakDownModel.set_TotalTransaction(jObject.optString("TotalTransaction"));
                merchantBreakDownModel.set_UVC(jObject.optString("UVC"));
                merchantBreakDownModel.set_UniqueVisitors(jObject.optString("UniqueVisitors"));
                merchantBreakDownModel.set_ValidatedTransaction(jObject.optString("ValidatedTransaction"));
                merchantBreakDownModelList.add(merchantBreakDownModel);
            }

            // The list was created in this method, so this test always passes and a successful
            // parse always returns from inside the try; the return null at the end is reached only
            // through the catch.
            if (merchantBreakDownModelList != null) {
                // An empty array skips grouping and returns the empty list unchanged.
                if (!merchantBreakDownModelList.isEmpty()) {
                    List<List<MerchantBreakDownModel>> mBreakDownList = new ArrayList<>();
                    // groupBy splits the rows into runs of the same MerchantName and, for a run of
                    // two or more rows, rewrites the first row's figures to the run's sums; only
                    // JSONException is caught below, so a NumberFormatException from that number
                    // parsing passes out to the caller.
                    mBreakDownList = groupBy(merchantBreakDownModelList);
                    final List<List<MerchantBreakDownModel>> finalMBreakDownList = mBreakDownList;
                    // The parsed list is replaced by a new one holding a single row per run.
                    // Example: rows A, A, B form two runs, and the result holds the first A, now
                    // carrying both A rows' sums, followed by B.
                    merchantBreakDownModelList = new ArrayList<MerchantBreakDownModel>();
                    for (List<MerchantBreakDownModel> mBModelList : finalMBreakDownList){
                        // get(0) cannot fail because groupBy opens every group with the row that
                        // started it, so no group is empty.
                        merchantBreakDownModelList.add(mBModelList.get(0));
                    }
                }
                // The summed rows returned here are the same objects that were parsed, so the
                // first row of each run now holds totals rather than its own values.
                return merchantBreakDownModelList;
            }
        }
        catch(JSONException jsonex)
        {
            // Logs only the method name; the trace goes through printStackTrace.
            Log.e(LOG_TAG, "getAffliateDashboardMerchantBreakDownModelResponse");
            jsonex.printStackTrace();
        }

        // Reached only after a JSONException; callers of this method must handle null, unlike the
        // other parsers in this class.
        return null;

    }
    /**
     * Parses a bare array of product rows, each holding two sets of the same twelve metrics under
     * P1_ and P2_ prefixes plus ProductName.
     */
    public static ArrayList<AffiliateDashboardProductBreakdownModel> getAffliateTopPerformingProgramesModelResponse(Response response){

        ArrayList<AffiliateDashboardProductBreakdownModel> affliateDashboardProductBreakdownModelList = new ArrayList<AffiliateDashboardProductBreakdownModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // Printed before parsing, so the body is visible even if it is not a JSON array.
            System.out.println("AffiliateDashboardProductBreakdownModel======"+responseJsonStr);
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                AffiliateDashboardProductBreakdownModel affiliateDashboardProductBreakdownModel = new AffiliateDashboardProductBreakdownModel();
                JSONObject jObject = jsonArray.getJSONObject(i);

                // The JSON keys keep the underscore after P1 and P2 while the setter names drop
                // it; a key renamed on one side only leaves that field as optString's empty value.
                affiliateDashboardProductBreakdownModel.set_P1CC(jObject.optString("P1_CC"));
                affiliateDashboardProductBreakdownModel.set_P1CTM(jObject.optString("P1_CTM"));
                affiliateDashboardProductBreakdownModel.set_P1Clicks(jObject.optString("P1_Clicks"));
                affiliateDashboardProductBreakdownModel.set_P1Impressions(jObject.optString("P1_Impressions"));
                affiliateDashboardProductBreakdownModel.set_P1PC(jObject.optString("P1_PC"));
                affiliateDashboardProductBreakdownModel.set_P1PendingTransaction(jObject.optString("P1_PendingTransaction"));
                affiliateDashboardProductBreakdownModel.set_P1RC(jObject.optString("P1_RC"));
                affiliateDashboardProductBreakdownModel.set_P1RejectedTransaction(jObject.optString("P1_RejectedTransaction"));
                affiliateDashboardProductBreakdownModel.set_P1TotalTransaction(jObject.optString("P1_TotalTransaction"));
                affiliateDashboardProductBreakdownModel.set_P1UVC(jObject.optString("P1_UVC"));
                affiliateDashboardProductBreakdownModel.set_P1UniqueVisitors(jObject.optString("P1_UniqueVisitors"));
                affiliateDashboardProductBreakdownModel.set_P1ValidatedTransaction(jObject.optString("P1_ValidatedTransaction"));
                affiliateDashboardProductBreakdownModel.set_P2CC(jObject.optString("P2_CC"));
                affiliateDashboardProductBreakdownModel.set_P2CTM(jObject.optString("P2_CTM"));
                affiliateDashboardProductBreakdownModel.set_P2Clicks(jObject.optString("P2_Clicks"));
                affiliateDashboardProductBreakdownModel.set_P2Impressions(jObject.optString("P2_Impressions"));
                affiliateDashboardProductBreakdownModel.set_P2PC(jObject.optString("P2_PC"));
                affiliateDashboardProductBreakdownModel.set_P2PendingTransaction(jObject.optString("P2_PendingTransaction"));
                affiliateDashboardProductBreakdownModel.set_P2RC(jObject.optString("P2_RC"));
                affiliateDashboardProductBreakdownModel.set_P2RejectedTransaction(jObject.optString("P2_RejectedTransaction"));
                affiliateDashboardProductBreakdownModel.set_P2TotalTransaction(jObject.optString("P2_TotalTransaction"));
                affiliateDashboardProductBreakdownModel.set_P2UVC(jObject.optString("P2_UVC"));
                affiliateDashboardProductBreakdownModel.set_P2UniqueVisitors(jObject.optString("P2_UniqueVisitors"));
                affiliateDashboardProductBreakdownModel.set_P2ValidatedTransaction(jObject.optString("P2_ValidatedTransaction"));
                // ProductName is the only unprefixed field in these rows.
                affiliateDashboardProductBreakdownModel.set_ProductName(jObject.optString("ProductName"));


                // Rows are added in server order; no sorting or ranking happens here, whatever
                // order the server sends is kept.
                affliateDashboardProductBreakdownModelList.add(affiliateDashboardProductBreakdownModel);
            }
        }
        catch(JSONException jsonex)
        {
            // Logs only the method name; the trace goes out through printStackTrace.
            Log.e(LOG_TAG, "getAffliateTopPerformingProgramesModelResponse");
            jsonex.printStackTrace();
        }

        return affliateDashboardProductBreakdownModelList;

    }





    /**************Merchant Dashboard parsing******************/
    public static ArrayList<MerchantDashboardModel> getMerchantDashboarModelResponse(Response response){

        // Holds merchant summary rows; it is returned empty or partial if parsing fails.
        ArrayList<MerchantDashboardModel> merchantDashboardModelList = new ArrayList<MerchantDashboardModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // Printed before parsing, so a malformed body still reaches standard output.
            System.out.println("MerchantDashboardModel======"+responseJsonStr);
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                MerchantDashboardModel merchantDashboardModel = new MerchantDashboardModel();
                JSONObject jObject = jsonArray.getJSONObject(i);
                merchantDashboardModel.setClick(jObject.optString("Clicks"));
                merchantDashboardModel.setPeriod(jObject.optString("Period"));
                merchantDashboardModel.setPreviousClicks(jObject.optString("PreviousClicks"));
                // Merchant rows carry TotalCostToMerchant and PreviousTotalCostToMerchant where
                // the affiliate dashboard has the commission pair; the other nine keys are the
                // same as in that parser.
                merchantDashboardModel.setPreviousTotalCostToMerchant(jObject.optString("PreviousTotalCostToMerchant"));
                merchantDashboardModel.setPreviousTotalTransaction(jObject.optString("PreviousTotalTransaction"));
                merchantDashboardModel.setPreviousUniqueVisitors(jObject.optString("PreviousUniqueVisitors"));
                merchantDashboardModel.setPreviousValidatedTransaction(jObject.optString("PreviousValidatedTransaction"));
                merchantDashboardModel.setTotalCostToMerchant(jObject.optString("TotalCostToMerchant"));
                merchantDashboardModel.setTotalTransaction(jObject.optString("TotalTransaction"));
                merchantDashboardModel.setUniqueVisitors(jObject.optString("UniqueVisitors"));
                merchantDashboardModel.setValidatedTransaction(jObject.optString("ValidatedTransaction"));
                merchantDashboardModelList.add(merchantDashboardModel);
            }
        }
        catch(JSONException jsonex)
        {
            Log.e(LOG_TAG, "getAffliateDashboarModelResponse");
            jsonex.printStackTrace();
        }

        return merchantDashboardModelList;

    }

    /**
     * Parses a bare array of per-device rows with the same keys as the affiliate device breakdown
     * except Impressions, which this parser does not read.
     */
    public static ArrayList<MerchantDeviceBreakDownModel> getMerchantDeviceBreakModelResponse(Response response){

        ArrayList<MerchantDeviceBreakDownModel> merchantDeviceBreakDownModelList = new ArrayList<MerchantDeviceBreakDownModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // Printed before parsing, so the body is visible even when it is not an array.
            System.out.println("MerchantDeviceBreakDownModel======"+responseJsonStr);
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                MerchantDeviceBreakDownModel merchantDeviceBreakDownModel = new MerchantDeviceBreakDownModel();
                JSONObject jObject = jsonArray.getJSONObject(i);
                merchantDeviceBreakDownModel.set_CC(jObject.optString("CC"));
                merchantDeviceBreakDownModel.set_CTM(jObject.optString("CTM"));
                merchantDeviceBreakDownModel.set_Clicks(jObject.optString("Clicks"));
                // DeviceType is copied as text; rows are neither grouped nor merged by device
                // here, so duplicate device types stay as separate entries.
                merchantDeviceBreakDownModel.set_DeviceType(jObject.optString("DeviceType"));
                merchantDeviceBreakDownModel.set_PC(jObject.optString("PC"));
                merchantDeviceBreakDownModel.set_PendingTransaction(jObject.optString("PendingTransaction"));
                merchantDeviceBreakDownModel.set_RC(jObject.optString("RC"));
                merchantDeviceBreakDownModel.set_RejectedTransaction(jObject.optString("RejectedTransaction"));
                merchantDeviceBreakDownModel.set_TotalTransaction(jObject.optString("TotalTransaction"));
                merchantDeviceBreakDownModel.set_UVC(jObject.optString("UVC"));
                merchantDeviceBreakDownModel.set_UniqueVisitors(jObject.optString("UniqueVisitors"));
                merchantDeviceBreakDownModel.set_ValidatedTransaction(jObject.optString("ValidatedTransaction"));
                merchantDeviceBreakDownModelList.add(merchantDeviceBreakDownModel);
            }
        }
        catch(JSONException jsonex)
        {
            // Logs only the method name; the trace is printed by the next line.
            Log.e(LOG_TAG, "getMerchantDeviceBreakModelResponse");
            jsonex.printStackTrace();
        }

        return merchantDeviceBreakDownModelList;

    }
    /**
     * Parses a bare array of affiliate rows, each with AID and AffiliateName followed by eleven
     * metrics in four forms, under Diff_, P1_, P2_ and Percent_ prefixes.
     */
    public static ArrayList<AffiliateBreakdownModel> getMerchantTopAffiliateModelResponse(Response response){

        ArrayList<AffiliateBreakdownModel> affiliateBreakdownModelList = new ArrayList<AffiliateBreakdownModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // Printed before parsing, so a malformed body still reaches standard output.
            System.out.println("AffiliateBreakdownModel======"+responseJsonStr);
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                AffiliateBreakdownModel affiliateBreakdownModel = new AffiliateBreakdownModel();
                JSONObject jObject = jsonArray.getJSONObject(i);

                affiliateBreakdownModel.set_AID(jObject.optString("AID"));
                affiliateBreakdownModel.set_AffiliateName(jObject.optString("AffiliateName"));
                // Differences and percentages are read as given by the response; nothing is
                // computed from the P1_ and P2_ values here.
                affiliateBreakdownModel.set_Diff_CC(jObject.optString("Diff_CC"));
                affiliateBreakdownModel.set_Diff_CTM(jObject.optString("Diff_CTM"));
                affiliateBreakdownModel.set_Diff_Clicks(jObject.optString("Diff_Clicks"));
                affiliateBreakdownModel.set_Diff_PC(jObject.optString("Diff_PC"));
                affiliateBreakdownModel.set_Diff_PendingTransaction(jObject.optString("Diff_PendingTransaction"));
                affiliateBreakdownModel.set_Diff_RC(jObject.optString("Diff_RC"));
                affiliateBreakdownModel.set_Diff_RejectedTransaction(jObject.optString("Diff_RejectedTransaction"));
                affiliateBreakdownModel.set_Diff_TotalTransaction(jObject.optString("Diff_TotalTransaction"));
                affiliateBreakdownModel.set_Diff_UVC(jObject.optString("Diff_UVC"));
                affiliateBreakdownModel.set_Diff_UniqueVisitors(jObject.optString("Diff_UniqueVisitors"));
                affiliateBreakdownModel.set_Diff_ValidatedTransaction(jObject.optString("Diff_ValidatedTransaction"));
                affiliateBreakdownModel.set_P1_CC(jObject.optString("P1_CC"));
                affiliateBreakdownModel.set_P1_CTM(jObject.optString("P1_CTM"));
                affiliateBreakdownModel.set_P1_Clicks(jObject.optString("P1_Clicks"));
                affiliateBreakdownModel.set_P1_PC(jObject.optString("P1_PC"));
                affiliateBreakdownModel.set_P1_PendingTransaction(jObject.optString("P1_PendingTransaction"));
                affiliateBreakdownModel.set_P1_RC(jObject.optString("P1_RC"));
                affiliateBreakdownModel.set_P1_RejectedTransaction(jObject.optString("P1_RejectedTransaction"));
                affiliateBreakdownModel.set_P1_TotalTransaction(jObject.optString("P1_TotalTransaction"));
                affiliateBreakdownModel.set_P1_UVC(jObject.optString("P1_UVC"));
                affiliateBreakdownModel.set_P1_UniqueVisitors(jObject.optString("P1_UniqueVisitors"));
                affiliateBreakdownModel.set_P1_ValidatedTransaction(jObject.optString("P1_ValidatedTransaction"));
                affiliateBreakdownModel.set_P2_CC(jObject.optString("P2_CC"));
                affiliateBreakdownModel.set_P2_CTM(jObject.optString("P2_CTM"));
                affiliateBreakdownModel.set_P2_Clicks(jObject.optString("P2_Clicks"));
                affiliateBreakdownModel.set_P2_PC(jObject.optString("P2_PC"));
                affiliateBreakdownModel.set_P2_PendingTransaction(jObject.optString("P2_PendingTransaction"));
                affiliateBreakdownModel.set_P2_RC(jObject.optString("P2_RC"));
                affiliateBreakdownModel.set_P2_RejectedTransaction(jObject.optString("P2_RejectedTransaction"));
                affiliateBreakdownModel.set_P2_TotalTransaction(jObject.optString("P2_TotalTransaction"));
                affiliateBreakdownModel.set_P2_UVC(jObject.optString("P2_UVC"));
                affiliateBreakdownModel.set_P2_UniqueVisitors(jObject.optString("P2_UniqueVisitors"));
                affiliateBreakdownModel.set_P2_ValidatedTransaction(jObject.optString("P2_ValidatedTransaction"));
                affiliateBreakdownModel.set_Percent_CC(jObject.optString("Percent_CC"));
                affiliateBreakdownModel.set_Percent_CTM(jObject.optString("Percent_CTM"));
                affiliateBreakdownModel.set_Percent_Clicks(jObject.optString("Percent_Clicks"));
                affiliateBreakdownModel.set_Percent_PC(jObject.optString("Percent_PC"));
                affiliateBreakdownModel.set_Percent_PendingTransaction(jObject.optString("Percent_PendingTransaction"));
                affiliateBreakdownModel.set_Percent_RC(jObject.optString("Percent_RC"));
                affiliateBreakdownModel.set_Percent_RejectedTransaction(jObject.optString("Percent_RejectedTransaction"));
                affiliateBreakdownModel.set_Percent_TotalTransaction(jObject.optString("Percent_TotalTransaction"));
                affiliateBreakdownModel.set_Percent_UVC(jObject.optString("Percent_UVC"));
                affiliateBreakdownModel.set_Percent_UniqueVisitors(jObject.optString("Percent_UniqueVisitors"));
                affiliateBreakdownModel.set_Percent_ValidatedTransaction(jObject.optString("Percent_ValidatedTransaction"));


                // Each row is added once all forty-six fields are set; none of those reads throws.
                affiliateBreakdownModelList.add(affiliateBreakdownModel);
            }
        }
        catch(JSONException jsonex)
        {
            Log.e(LOG_TAG, "getMerchantTopProgramesModelResponse");
            jsonex.printStackTrace();
        }

        return affiliateBreakdownModelList;

    }

    /**
     * Parses a bare array of product rows carrying ProductName, PID and BlendedCPA, and the same
     * eleven metrics unprefixed and under Previous_, Diff_ and Percent_ prefixes.
     */
    public static ArrayList<MerchantProductBreakDownModel> getMerchantTopProgramesModelResponse(Response response){

        ArrayList<MerchantProductBreakDownModel> merchantProductBreakDownModelList = new ArrayList<MerchantProductBreakDownModel>();
        try
        {
            String responseJsonStr = new String(response.getResponseData());
            // This parser neither logs nor prints the body before parsing.
            JSONArray jsonArray = new JSONArray(responseJsonStr);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++)
            {
                MerchantProductBreakDownModel merchantProductBreakDownModel = new MerchantProductBreakDownModel();
                JSONObject jObject = jsonArray.getJSONObject(i);

                // The setters are independent of each other, so their order has no effect; each
                // reads one key with optString.
                merchantProductBreakDownModel.set_BlendedCPA(jObject.optString("BlendedCPA"));
                merchantProductBreakDownModel.set_CC(jObject.optString("CC"));
                merchantProductBreakDownModel.set_CTM(jObject.optString("CTM"));
                merchantProductBreakDownModel.set_Clicks(jObject.optString("Clicks"));
                // Diff_ and Percent_ values come ready-made from the response; no value here is
                // derived from the current and Previous_ figures.
                merchantProductBreakDownModel.set_Diff_CC(jObject.optString("Diff_CC"));
                merchantProductBreakDownModel.set_Diff_CTM(jObject.optString("Diff_CTM"));
                merchantProductBreakDownModel.set_Diff_Clicks(jObject.optString("Diff_Clicks"));
                merchantProductBreakDownModel.set_Diff_PC(jObject.optString("Diff_PC"));
                merchantProductBreakDownModel.set_Diff_PendingTransaction(jObject.optString("Diff_PendingTransaction"));
                merchantProductBreakDownModel.set_Diff_RC(jObject.optString("Diff_RC"));
                merchantProductBreakDownModel.set_Diff_RejectedTransaction(jObject.optString("Diff_RejectedTransaction"));
                merchantProductBreakDownModel.set_Diff_TotalTransaction(jObject.optString("Diff_TotalTransaction"));
                merchantProductBreakDownModel.set_Diff_UVC(jObject.optString("Diff_UVC"));
                merchantProductBreakDownModel.set_Diff_UniqueVisitors(jObject.optString("Diff_UniqueVisitors"));
                merchantProductBreakDownModel.set_Diff_ValidatedTransaction(jObject.optString("Diff_ValidatedTransaction"));
                merchantProductBreakDownModel.set_PC(jObject.optString("PC"));
                merchantProductBreakDownModel.set_PID(jObject.optString("PID"));
                merchantProductBreakDownModel.set_PendingTransaction(jObject.optString("PendingTransaction"));
                merchantProductBreakDownModel.set_Percent_CC(jObject.optString("Percent_CC"));
                merchantProductBreakDownModel.set_Percent_CTM(jObject.optString("Percent_CTM"));
                merchantProductBreakDownModel.set_Percent_Clicks(jObject.optString("Percent_Clicks"));
                merchantProductBreakDownModel.set_Percent_PC(jObject.optString("Percent_PC"));
                merchantProductBreakDownModel.set_Percent_PendingTransaction(jObject.optString("Percent_PendingTransaction"));
                merchantProductBreakDownModel.set_Percent_RC(jObject.optString("Percent_RC"));
                merchantProductBreakDownModel.set_Percent_RejectedTransaction(jObject.optString("Percent_RejectedTransaction"));
                merchantProductBreakDownModel.set_Percent_TotalTransaction(jObject.optString("Percent_TotalTransaction"));
                merchantProductBreakDownModel.set_Percent_UVC(jObject.optString("Percent_UVC"));
                merchantProductBreakDownModel.set_Percent_UniqueVisitors(jObject.optString("Percent_UniqueVisitors"));
                merchantProductBreakDownModel.set_Percent_ValidatedTransaction(jObject.optString("Percent_ValidatedTransaction"));
                merchantProductBreakDownModel.set_Previous_CC(jObject.optString("Previous_CC"));
                merchantProductBreakDownModel.set_Previous_CTM(jObject.optString("Previous_CTM"));
                merchantProductBreakDownModel.set_Previous_Clicks(jObject.optString("Previous_Clicks"));
                merchantProductBreakDownModel.set_Previous_PC(jObject.optString("Previous_PC"));
                merchantProductBreakDownModel.set_Previous_PendingTransaction(jObject.optString("Previous_PendingTransaction"));
                merchantProductBreakDownModel.set_Previous_RC(jObject.optString("Previous_RC"));
                merchantProductBreakDownModel.set_Previous_RejectedTransaction(jObject.optString("Previous_RejectedTransaction"));
                merchantProductBreakDownModel.set_Previous_TotalTransaction(jObject.optString("Previous_TotalTransaction"));
                merchantProductBreakDownModel.set_Previous_UVC(jObject.optString("Previous_UVC"));
                merchantProductBreakDownModel.set_Previous_UniqueVisitors(jObject.optString("Previous_UniqueVisitors"));
                merchantProductBreakDownModel.set_Previous_ValidatedTransaction(jObject.optString("Previous_ValidatedTransaction"));
                merchantProductBreakDownModel.set_ProductName(jObject.optString("ProductName"));
                merchantProductBreakDownModel.set_RC(jObject.optString("RC"));
                merchantProductBreakDownModel.set_RejectedTransaction(jObject.optString("RejectedTransaction"));
                merchantProductBreakDownModel.set_TotalTransaction(jObject.optString("TotalTransaction"));
                merchantProductBreakDownModel.set_UVC(jObject.optString("UVC"));
                merchantProductBreakDownModel.set_UniqueVisitors(jObject.optString("UniqueVisitors"));
                merchantProductBreakDownModel.set_ValidatedTransaction(jObject.optString("ValidatedTransaction"));


                // Rows keep the server's order; nothing here sorts them by any metric.
                merchantProductBreakDownModelList.add(merchantProductBreakDownModel);
            }
        }
        catch(JSONException jsonex)
        {
            Log.e(LOG_TAG, "getMerchantTopProgramesModelResponse");
            jsonex.printStackTrace();
        }

        return merchantProductBreakDownModelList;

    }


    /**
     * Declared to return List rather than ArrayList, so callers see only the List interface even
     * though an ArrayList is built.
     */
    public static List<PaymentBreakDownModel> getPaymentBreakDownResponse(Response response){
        List<PaymentBreakDownModel> paymentBreakDownModelList = new ArrayList<PaymentBreakDownModel>();

        try{
            String responseStr = new String(response.getResponseData());
            // A bare array is expected; the body is not logged here, so a parse failure shows only
            // the method name in the log.
            JSONArray jArray = new JSONArray(responseStr);
            int length = jArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jObject = jArray.getJSONObject(i);
                PaymentBreakDownModel model = new PaymentBreakDownModel();
                // All eight payment fields, amounts and dates alike, are stored as the text
                // optString yields; no date or number parsing happens, so this method cannot fail
                // on their format.
                model.setInvoicedRevenue(jObject.optString("InvoicedRevenue"));
                model.setLastPaymentAmount(jObject.optString("LastPaymentAmount"));
                model.setLastPaymentDate(jObject.optString("LastPaymentDate"));
                model.setLastSBIID(jObject.optString("LastSBIID"));
                model.setNextPaymentDate(jObject.optString("NextPaymentDate"));
                model.setNextPaymentRevenue(jObject.optString("NextPaymentRevenue"));
                model.setPendingRevenue(jObject.optString("PendingRevenue"));
                model.setYearToDateRevenue(jObject.optString("YearToDateRevenue"));
                paymentBreakDownModelList.add(model);
            }
        } catch(JSONException jsonex){
            // Logs only the method name; the trace goes out through printStackTrace.
            Log.e(LOG_TAG, "getPaymentBreakDownResponse");
            jsonex.printStackTrace();
        }
        return paymentBreakDownModelList;
    }



    /**
     * Reads a JSON object that wraps its array under GetMerchantsByAffDataResult and reduces each
     * entry to CompanyName and ContactId.
     */
    public static ArrayList<GetContactsDataModel> getMerchantContactsData(Response response)
    {
        ArrayList<GetContactsDataModel> list =new ArrayList<GetContactsDataModel>();
        try
        {
            String responseJsonStr=new String(response.getResponseData());
            // The raw body is logged before parsing, so it is visible even when the wrapping key
            // is missing.
            Log.i("responseJsonStr", responseJsonStr);

            JSONObject JObject = new JSONObject(responseJsonStr);
            // getJSONArray throws when the key is absent or not an array, so such a body yields an
            // empty list.
            JSONArray jArray = JObject.getJSONArray("GetMerchantsByAffDataResult");

            int length = jArray.length();
            for(int i = 0; i < length; i ++)
            {
                JSONObject jObject = jArray.getJSONObject(i);
                GetContactsDataModel model=new GetContactsDataModel();
                // Only these two keys are read; any other fields in an entry are ignored.
                model.setCompanyName(jObject.optString("CompanyName"));
                model.setContactId(jObject.optString("ContactId"));
                list.add(model);
            }
        }
        catch(JSONException jsonex)
        {
            Log.e(LOG_TAG, "getMerchantContactsData", jsonex);
            jsonex.printStackTrace();
        }
        return list;
    }



    /**
     * Reads a JSON object that wraps its array under GetProductsByMerchantDataResult and reduces
     * each entry to Name and ProductId.
     */
    public static ArrayList<GetProductByMerchantDataResultModel> getMerchantFilterProductData(Response response)
    {
        ArrayList<GetProductByMerchantDataResultModel> list =new ArrayList<GetProductByMerchantDataResultModel>();
        try
        {
            String responseJsonStr=new String(response.getResponseData());
            // The raw body is logged before parsing, so it is visible even when parsing fails.
            Log.i("responseJsonStr", responseJsonStr);

            JSONObject JObject = new JSONObject(responseJsonStr);
            // getJSONArray throws when the key is absent or not an array, so such a body yields an
            // empty list.
            JSONArray jArray = JObject.getJSONArray("GetProductsByMerchantDataResult");

            int length = jArray.length();
            for(int i = 0; i < length; i ++)
            {
                JSONObject jObject = jArray.getJSONObject(i);
                GetProductByMerchantDataResultModel model=new GetProductByMerchantDataResultModel();
                // Only Name and ProductId are read; duplicates are kept, since nothing here checks
                // for repeated ids.
                model.setName(jObject.optString("Name"));
                model.setProductId(jObject.optString("ProductId"));
                list.add(model);
            }
        }
        catch(JSONException jsonex)
        {
            Log.e(LOG_TAG, "getMerchantFilterProductData", jsonex);
            jsonex.printStackTrace();
        }
        return list;
    }


    /**
     * Returns a List built as an ArrayList and never null; a body that is not a JSON object leaves
     * it empty.
     */
    public static List<GetMerchantsByAffliateDashboardData> getMerchantsByAffliateDashboardResponse(Response response){
        List<GetMerchantsByAffliateDashboardData> getMerchantsByAffliateDashboardDataList = new ArrayList<GetMerchantsByAffliateDashboardData>();
        try{
            String responseStr = new String(response.getResponseData());
            // This body is parsed as a single JSON object rather than an array, and CompanyName
            // and ContactId are read from that object's top level.
            JSONObject jObject = new JSONObject(responseStr);
            int length = jObject.length();
            for (int i = 0; i < length; i++) {
                GetMerchantsByAffliateDashboardData getMerchantsByAffliateDashboardData = new GetMerchantsByAffliateDashboardData();
                getMerchantsByAffliateDashboardData.set_MerchantName(jObject.optString("CompanyName"));
                getMerchantsByAffliateDashboardData.set_ContactId(jObject.optString("ContactId"));
                getMerchantsByAffliateDashboardDataList.add(getMerchantsByAffliateDashboardData);
            }
        } catch(JSONException jsonex){
            // Logs only the method name; the trace goes out through printStackTrace.
            Log.e(LOG_TAG, "getMerchantsByAffliateDashboardResponse");
            jsonex.printStackTrace();
        }
        // The list built above is returned, empty or partial if parsing fails.
        return getMerchantsByAffliateDashboardDataList;
    }





    /**
     * Groups together consecutive merchant entries having the same merchant name
     * and sums their figures into the first entry of each group.
     *
     * @param initList
     *            The List containing all merchant entries.
     * @return List of groups having those entries.
     */
    private static List<List<MerchantBreakDownModel>> groupBy(final List<MerchantBreakDownModel> initList) {
        // Groups appear in the order their runs first occur in the input; each group is a list
        // whose first element receives the run's sums.
        final List<List<MerchantBreakDownModel>> groupList = new ArrayList<List<MerchantBreakDownModel>>();
        // Null until the first entry is seen; after that it always refers to the group being
        // filled, which is also the last element of groupList.
        List<MerchantBreakDownModel> tempList = null;

        // Running totals for the current group only; they are seeded from each group's first entry
        // and reseeded when a new group opens, so nothing carries over between runs. Seven
        // counters sum as int and five as float, and int sums wrap around silently past
        // Integer.MAX_VALUE.
        int impressionsTotal = 0;
        int clickTotal = 0;
        int uniqueVisitorsTotal = 0;
        int totalTransactionTotal = 0;
        int validatedTransactionTotal = 0;
        int pendingTransactionTotal = 0;
        int rejectedTransactionTotal = 0;
        float cCTotal = 0 ;
        float pCTotal = 0;
        float uVCTotal = 0;
        float rCTotal = 0;
        float cTMTotal = 0;
        // Index of the entry most recently added to the current group, so tempList.get(count) in
        // each branch is always the entry the loop is processing.
        int count = 0;

        // Entries are processed strictly in input order and only adjacent equal names merge: names
        // A, B, A give three groups, not two.
        for (final MerchantBreakDownModel list : initList) {

            // first entry: create the first group and add it in it.
            if (tempList == null) {
                // The first group is opened with the first entry; count stays 0, so the reads
                // below all refer to that entry.
                tempList = new ArrayList<MerchantBreakDownModel>();
                tempList.add(list);

                // add tempList in groupList
                groupList.add(tempList);

                // Seeds each total from the first entry; the null tests skip a getter that returns
                // null, but present text that is not a number makes parseInt or parseFloat throw
                // NumberFormatException, which is not caught in this method.
                if (tempList.get(count).get_Impressions() != null) {
                    impressionsTotal = Integer.parseInt(tempList.get(count).get_Impressions());
                }
                else {
                    // Adding zero leaves the total at its initial zero, the same effect as the
                    // plain assignment used for the pending count below.
                    impressionsTotal += 0;
                }
                if (tempList.get(count).get_Clicks() != null) {
                    clickTotal = Integer.parseInt(tempList.get(count).get_Clicks());
                }
                else {
                    clickTotal += 0;
                }
                if (tempList.get(count).get_UniqueVisitors() != null) {
                    uniqueVisitorsTotal = Integer.parseInt(tempList.get(count).get_UniqueVisitors()) ;
                }
                else {
                    uniqueVisitorsTotal += 0;
                }
                if (tempList.get(count).get_TotalTransaction() != null) {
                    totalTransactionTotal = Integer.parseInt(tempList.get(count).get_TotalTransaction());
                }
                else {
                    totalTransactionTotal += 0;
                }
                if (tempList.get(count).get_ValidatedTransaction() != null) {
                    validatedTransactionTotal = Integer.parseInt(tempList.get(count).get_ValidatedTransaction());
                }
                else {
                    validatedTransactionTotal += 0;
                }
                if (tempList.get(count).get_PendingTransaction() != null){
                    pendingTransactionTotal = Integer.parseInt(tempList.get(count).get_PendingTransaction());
                }
                else {
                    pendingTransactionTotal = 0;
                }
                if (tempList.get(count).get_RejectedTransaction() != null) {
                    rejectedTransactionTotal = Integer.parseInt(tempList.get(count).get_RejectedTransaction());
                }
                else {
                    rejectedTransactionTotal += 0;
                }
                if (tempList.get(count).get_CC() != null) {
                    // The five float totals come from Float.parseFloat, which also accepts decimal
                    // and exponent forms such as "2.5" or "1e3".
                    cCTotal = Float.parseFloat(tempList.get(count).get_CC());
                }
                else {
                    cCTotal += 0;
                }
                if (tempList.get(count).get_PC() != null) {
                    pCTotal = Float.parseFloat(tempList.get(count).get_PC());
                }
                else {
                    pCTotal += 0;
                }
                if (tempList.get(count).get_UVC() != null) {
                    uVCTotal = Float.parseFloat(tempList.get(count).get_UVC());
                }
                else {
                    uVCTotal += 0;
                }
                if (tempList.get(count).get_RC() != null) {
                    rCTotal = Float.parseFloat(tempList.get(count).get_RC());
                }
                else {
                    rCTotal += 0;
                }
                if (tempList.get(count).get_CTM() != null) {
                    cTMTotal = Float.parseFloat(tempList.get(count).get_CTM());
                }
                else {
                    cTMTotal += 0;
                }
            }
            // same merchant name as the current group: add the entry to it
            // and update the totals kept in the group's first entry.
            else if (tempList.get(0).get_MerchantName().equals(list.get_MerchantName())) {
                // The match uses String.equals on the group's first name, so it is exact and
                // case-sensitive, and that first name must not be null or equals throws
                // NullPointerException.
                tempList.add(list);
                // Advancing count makes get(count) refer to the entry just appended, whose values
                // are added below.
                count++;

                if (tempList.get(count).get_Impressions() != null) {
                    // Adds this entry to the total seeded by the run's first entry. Example:
                    // Clicks "3" then "5" gives clickTotal 8.
                    impressionsTotal += Integer.parseInt(tempList.get(count).get_Impressions());
                }
                else {
                    impressionsTotal += 0;
                }
                if (tempList.get(count).get_Clicks() != null) {
                    clickTotal += Integer.parseInt(tempList.get(count).get_Clicks());
                }
                else {
                    clickTotal += 0;
                }
                if (tempList.get(count).get_UniqueVisitors() != null) {
                    uniqueVisitorsTotal += Integer.parseInt(tempList.get(count).get_UniqueVisitors()) ;
                }
                else {
                    uniqueVisitorsTotal += 0;
                }
                if (tempList.get(count).get_TotalTransaction() != null) {
                    totalTransactionTotal += Integer.parseInt(tempList.get(count).get_TotalTransaction());
                }
                else {
                    totalTransactionTotal += 0;
                }
                if (tempList.get(count).get_ValidatedTransaction() != null) {
                    validatedTransactionTotal += Integer.parseInt(tempList.get(count).get_ValidatedTransaction());
                }
                else {
                    validatedTransactionTotal += 0;
                }
                if (tempList.get(count).get_PendingTransaction() != null){
                    pendingTransactionTotal += Integer.parseInt(tempList.get(count).get_PendingTransaction());
                }
                else {
                    pendingTransactionTotal += 0;
                }
                if (tempList.get(count).get_RejectedTransaction() != null) {
                    rejectedTransactionTotal += Integer.parseInt(tempList.get(count).get_RejectedTransaction());
                }
                else {
                    rejectedTransactionTotal += 0;
                }
                if (tempList.get(count).get_CC() != null) {
                    // Float sums accumulate the same way. Example: CC "1.5" then "2.25" gives
                    // cCTotal 3.75.
                    cCTotal += Float.parseFloat(tempList.get(count).get_CC());
                }
                else {
                    cCTotal += 0;
                }
                if (tempList.get(count).get_PC() != null) {
                    pCTotal += Float.parseFloat(tempList.get(count).get_PC());
                }
                else {
                    pCTotal += 0;
                }
                if (tempList.get(count).get_UVC() != null) {
                    uVCTotal += Float.parseFloat(tempList.get(count).get_UVC());
                }
                else {
                    uVCTotal += 0;
                }
                if (tempList.get(count).get_RC() != null) {
                    rCTotal += Float.parseFloat(tempList.get(count).get_RC());
                }
                else {
                    rCTotal += 0;
                }
                if (tempList.get(count).get_CTM() != null) {
                    cTMTotal += Float.parseFloat(tempList.get(count).get_CTM());
                }
                else {
                    cTMTotal += 0;
                }

                // Totals are written into the first entry after every match, so after a run's last
                // match it holds the full sums; every figure is summed and only MerchantName is
                // left as it was. Float sums are written through String.valueOf, so CC "1" and "3"
                // come back as "4.0". A run of one never reaches here, so its entry keeps its
                // original text, such as "4".
                tempList.get(0).set_Impressions(String.valueOf(impressionsTotal));
                tempList.get(0).set_Clicks(String.valueOf(clickTotal));
                tempList.get(0).set_UniqueVisitors(String.valueOf(uniqueVisitorsTotal));
                tempList.get(0).set_TotalTransaction(String.valueOf(totalTransactionTotal));
                tempList.get(0).set_ValidatedTransaction(String.valueOf(validatedTransactionTotal));
                tempList.get(0).set_PendingTransaction(String.valueOf(pendingTransactionTotal));
                tempList.get(0).set_RejectedTransaction(String.valueOf(rejectedTransactionTotal));
                tempList.get(0).set_CC(String.valueOf(cCTotal));
                tempList.get(0).set_PC(String.valueOf(pCTotal));
                tempList.get(0).set_UVC(String.valueOf(uVCTotal));
                tempList.get(0).set_RC(String.valueOf(rCTotal));
                // The later entries of a run keep their own values; only the first entry is read
                // by the caller, so they are left unchanged.
                tempList.get(0).set_CTM(String.valueOf(cTMTotal));
            }

            // a different merchant, so create a new group.
            else {
                // change the tempList reference so a new list can be created.
                count = 0;
                // The new list becomes the current group and its entry is index 0, matching the
                // count reset just above.
                tempList = new ArrayList<MerchantBreakDownModel>();
                tempList.add(list);

                // add new list in groupList
                groupList.add(tempList);

                if (tempList.get(count).get_Impressions() != null) {
                    // Totals restart with plain assignment rather than addition, so the previous
                    // run's sums do not leak into this one.
                    impressionsTotal = Integer.parseInt(tempList.get(count).get_Impressions());
                }
                else {
                    // A null value sets the total to zero here, since the total may still hold the
                    // previous run's sum.
                    impressionsTotal = 0;
                }
                if (tempList.get(count).get_Clicks() != null) {
                    clickTotal = Integer.parseInt(tempList.get(count).get_Clicks());
                }
                else {
                    clickTotal = 0;
                }
                if (tempList.get(count).get_UniqueVisitors() != null) {
                    uniqueVisitorsTotal = Integer.parseInt(tempList.get(count).get_UniqueVisitors()) ;
                }
                else {
                    uniqueVisitorsTotal = 0;
                }
                if (tempList.get(count).get_TotalTransaction() != null) {
                    totalTransactionTotal = Integer.parseInt(tempList.get(count).get_TotalTransaction());
                }
                else {
                    totalTransactionTotal = 0;
                }
                if (tempList.get(count).get_ValidatedTransaction() != null) {
                    validatedTransactionTotal = Integer.parseInt(tempList.get(count).get_ValidatedTransaction());
                }
                else {
                    validatedTransactionTotal = 0;
                }
                if (tempList.get(count).get_PendingTransaction() != null){
                    pendingTransactionTotal = Integer.parseInt(tempList.get(count).get_PendingTransaction());
                }
                else {
                    pendingTransactionTotal = 0;
                }
                if (tempList.get(count).get_RejectedTransaction() != null) {
                    rejectedTransactionTotal = Integer.parseInt(tempList.get(count).get_RejectedTransaction());
                }
                else {
                    rejectedTransactionTotal = 0;
                }
                if (tempList.get(count).get_CC() != null) {
                    cCTotal = Float.parseFloat(tempList.get(count).get_CC());
                }
                else {
                    cCTotal = 0;
                }
                if (tempList.get(count).get_PC() != null) {
                    pCTotal = Float.parseFloat(tempList.get(count).get_PC());
                }
                else {
                    pCTotal = 0;
                }
                if (tempList.get(count).get_UVC() != null) {
                    uVCTotal = Float.parseFloat(tempList.get(count).get_UVC());
                }
                else {
                    uVCTotal = 0;
                }
                if (tempList.get(count).get_RC() != null) {
                    rCTotal = Float.parseFloat(tempList.get(count).get_RC());
                }
                else {
                    rCTotal = 0;
                }
                if (tempList.get(count).get_CTM() != null) {
                    cTMTotal = Float.parseFloat(tempList.get(count).get_CTM());
                }
                else {
                    cTMTotal = 0;
                }
            }
        }

        // Every group holds at least one entry, and the caller keeps only get(0) of each, which
        // carries the run's sums.
        return groupList;
    }

}
