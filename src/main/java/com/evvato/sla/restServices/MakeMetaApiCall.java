/*
 * Fetches the user meta object with a GET to a fixed URL after addParams applies the Api base
 * parameters; success passes the object and status to onResponse, and failure passes the error to
 * onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONObject;

public class MakeMetaApiCall extends Api {

    private static final String PATH_API = "/pub/user/meta";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/pub/user/meta");

    /**
     * Takes no input, so the request carries only what addParams adds to the URL.
     */
    public MakeMetaApiCall() {

    }


    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {

        addParams(mUrl);
        // The log shows the full URL with its parameters; "NA" marks that no body is sent.
        AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "URL : " + mUrl + " |  Request: " + "NA");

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
