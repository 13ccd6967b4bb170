/*
 * Sends a document upload request that carries a file id rather than file content. The constructor
 * builds a JSON body with a fixed scan indicator, the internal identity, the fixed identity type
 * and the file id. call applies addParams to the URL and posts the body, then passes the reply
 * object or the error to the listener.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.Api;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUploadFileApiCall extends Api {

    private static final String PATH_API = "/pub/sla/doc/upload";
    private StringBuilder mUrl = new StringBuilder("https://app.remitportal.example/offsite/pub/sla/doc/upload");
    private JSONObject mPostParams = new JSONObject();

    public GetUploadFileApiCall(String identityInt, String slaFileid) {

        try {
            mPostParams.put("documentScanIndic", "DMS");
            mPostParams.put("identityInt", identityInt);
            mPostParams.put("identityTypeId", "198");
            mPostParams.put("slaFileId", slaFileid);
        } catch (JSONException e) {
            // On a JSONException only the trace is printed, and the body keeps the keys added
            // before it.
            e.printStackTrace();
        }

    }


    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {

        addParams(mUrl);
        AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "URL : " + mUrl + " |  Request: " + "NA");

        ApiClient.getInstance().requestApiPost(mUrl.toString(), mPostParams, new ApiClient.ApiResponse<ApiClient.ApiResult>() {
            @Override
            public void onCompletion(ApiClient.ApiResult apiResult) {
                if (apiResult.success) {
                    listener.onResponse(apiResult.getDataAsObject(), apiResult.getStatus());
                } else {
                    // Error
                    listener.onError(apiResult.getError());
                }
            }
        }, true, true, true);

    }
}
