/*
 * Requests upload data for a document. The constructor registers fixed document, user and client
 * type values plus the given identity through createUrl, and call applies them to the URL through
 * addParams, then posts an empty JSON body. The reply is read as a JSON array for onResponse, and
 * a failure goes to onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCDNUploadApiCall extends Api {

    private static final String PATH_API = "/docs/upload/url";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/docs/upload/url");
    /**
     * Never filled here, so the body is an empty object and all inputs travel in the URL.
     */
    private JSONObject mParams = new JSONObject();

    public GetCDNUploadApiCall(String identity) {

        createUrl("docType", "KWT_CIVILID");
        createUrl("userType", "C");
        createUrl("userId", identity);
        createUrl("clientType", "NOTP_APP");

    }


    public void call(final ApiClient.Listener<JSONArray, ApiError> listener) {

        addParams(mUrl);

        AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "URL : " + mUrl + " |  Request: " + "NA");

        ApiClient.getInstance().requestApiPost(mUrl.toString(), mParams, new ApiClient.ApiResponse<ApiClient.ApiResult>() {
            @Override
            public void onCompletion(ApiClient.ApiResult apiResult) {
                if (apiResult.success) {
                    listener.onResponse(apiResult.getDataAsArray(), apiResult.getStatus());
                } else {
                    // Error
                    listener.onError(apiResult.getError());
                }
            }
        }, true, false, false);

    }
}
