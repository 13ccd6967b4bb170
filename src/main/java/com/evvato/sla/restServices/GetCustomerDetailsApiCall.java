/*
 * Fetches customer details with a GET to a fixed URL. call applies the parameters registered
 * through createUrl, logs the URL and sends it, then passes the response object and status to
 * onResponse or the error to onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONObject;

public class GetCustomerDetailsApiCall extends Api {

    private static final String PATH_API = "/pub/customer/details";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/pub/customer/details");

    /**
     * Registers no query values, so only what addParams itself adds reaches the URL.
     */
    public GetCustomerDetailsApiCall() {
    }

    public GetCustomerDetailsApiCall(String identity) {
        createUrl("identity", identity);
        // The identity type is the fixed value "198", the same one the document init and upload
        // calls send.
        createUrl("identityType", "198");
    }

    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {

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
