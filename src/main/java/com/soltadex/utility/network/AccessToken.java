/*
 * Requests a token by POSTing the caller's parameters as form fields, then parses the JSON reply.
 * On success, parseToken saves the access and refresh tokens to shared preferences and starts
 * SocketService. doInBackground only queues the Volley request, and the reply arrives later in
 * Volley's callbacks, so onPostExecute may run before any token is parsed. Parse and network
 * errors are only logged.
 */
package com.soltadex.utility.network;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soltadex.omgcampaign.constants.Constants;
import com.soltadex.omgcampaign.model.AccessTokenModel;
import com.soltadex.omgcampaign.persistence.AppSharedPreference;
import com.soltadex.socket.SocketService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessToken extends AsyncTask
{
    /**
     * Set only by parseToken after the reply parses as JSON; null until then.
     */
    private AccessTokenModel mAccessTokenModel;

    /**
     * Sent as the POST body through getParams, so its keys and values must be strings.
     */
    private HashMap mParams;

    private Context mContext;


    public AccessToken(HashMap params, Context context)
    {
        mParams = params;
        mContext = context;
    }


    /**
     * Missing fields do not throw: optString gives an empty string and optLong gives 0. Only
     * malformed JSON throws, and then nothing is stored and the service is not started.
     */
    private void parseToken(String response)
    {
        try
        {
            JSONObject tokenObject = new JSONObject(response);
            mAccessTokenModel = new AccessTokenModel();
            mAccessTokenModel.setAccessToken(tokenObject.optString("access_token"));
            mAccessTokenModel.setExpiresIn(tokenObject.optLong("expires_in"));
            mAccessTokenModel.setTokenType(tokenObject.optString("token_type"));
            mAccessTokenModel.setRefreshToken(tokenObject.optString("refresh_token"));
            AppSharedPreference.putString(Constants.KEY_PERSISTENCE_JWT_TOKEN, tokenObject.optString("access_token"), mContext);
            AppSharedPreference.putString(Constants.KEY_PERSISTENCE_REFRESH_TOKEN, tokenObject.optString("refresh_token"), mContext);

            Intent socketServiceIntent =new Intent(mContext, SocketService.class);
            mContext.startService(socketServiceIntent);

            Log.i("JWT_TOKEN", "Access token received");
        }
        catch (JSONException je)
        {
            je.printStackTrace();
        }
    }



    private void postRequest()
    {
        // A new request queue is built on every call, bound to the stored context.
        RequestQueue queue = Volley.newRequestQueue(mContext);

        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://api-dashboard.example/connect/token",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        parseToken(response);
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        try
                        {
                            // Reads the server's error body for output; any exception while doing
                            // so is logged under ACCESS_TOKEN_ERROR rather than thrown.
                            String responseBody = new String(error.networkResponse.data);
                            System.out.println(responseBody);

                        }
                        catch (Exception e)
                        {
                            Log.e("ACCESS_TOKEN_ERROR",e.toString());
                        }
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley form-encodes this map as the request body.
                return mParams;
            }
        };

        queue.add(postRequest);
        // Initial timeout of 5000 ms, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        5000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected  Object doInBackground(Object[] objects)
    {
        // Returns right away; the network call and its callbacks run outside this background task.
        postRequest();
        return null;
    }

    @Override
    protected void onPostExecute(Object objects)
    {
        super.onPostExecute(objects);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }


    interface TokenInterface
    {
        void onTokenReceived();
    }
}
