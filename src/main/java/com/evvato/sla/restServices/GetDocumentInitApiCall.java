/*
 * Posts an identity to a fixed document URL and reads the reply as an array. The one-argument
 * constructor registers the identity and the fixed identity type through createUrl. call applies
 * them through addParams, posts an empty JSON body, and passes the reply to onResponse as a JSON
 * array, or the error to onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDocumentInitApiCall extends Api {

    private static final String PATH_API = "/pub/sla/doc/init";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/pub/sla/doc/init");
    /**
     * Never filled, so the posted body is an empty object.
     */
    private JSONObject mParams = new JSONObject();

    public GetDocumentInitApiCall() {

    }

    public GetDocumentInitApiCall(String identityInt) {

        createUrl("identityInt", identityInt);
        createUrl("identityTypeId", "198");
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
