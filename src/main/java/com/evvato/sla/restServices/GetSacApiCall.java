/*
 * Fetches the status object from which the online code screen reads its sac value. call applies
 * the Api base parameters to the fixed URL, logs it and sends a GET; success passes the object and
 * status to onResponse, and failure passes the error to onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONObject;

public class GetSacApiCall extends Api {

    private static final String PATH_API = "/pub/notipy/status";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/pub/notipy/status");

    public GetSacApiCall() {

    }


    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {

        addParams(mUrl);

        AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "URL : " + mUrl + " |  Request: " + "NA");

        // No body or query values of its own are set; everything beyond the fixed path comes from
        // addParams.
        ApiClient.getInstance().requestApiGet(mUrl.toString(), new ApiClient.ApiResponse<ApiClient.ApiResult>() {
            @Override
            public void onCompletion(ApiClient.ApiResult apiResult) {
                if (apiResult.success) {
                    listener.onResponse(apiResult.getDataAsObject(), apiResult.getStatus());
                } else {
                    // Error
                    listener.onError(apiResult.getError());
                }
            }
        }, true, false);

    }

}
