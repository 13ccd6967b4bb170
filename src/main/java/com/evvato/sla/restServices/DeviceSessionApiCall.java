/*
 * Requests the device session with a GET to a fixed URL. call first lets the Api base class apply
 * its parameters to the URL builder, then logs and sends it; success hands the response object and
 * status to onResponse, and failure hands the error to onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONObject;

public class DeviceSessionApiCall extends Api {

    private static final String PATH_API = "/pub/device/session";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/pub/device/session");

    public DeviceSessionApiCall() {

    }


    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {

        // Runs before the builder is read, so the logged URL and the requested URL both include
        // what addParams adds.
        addParams(mUrl);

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
