/*
 * Sends a device pairing request. The constructor puts the client type and identity into a JSON
 * body; call logs the URL and body, then posts the body to a fixed URL through the shared
 * ApiClient. A successful result goes to onResponse with the response object and status, and any
 * other result goes to onError.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePairApiCall {

    private static final String PATH_API = "/pub/device/pair/";
    private String mUrl = "https://app.remitportal.example/offsite/pub/device/pair/";
    private JSONObject mPostParams = new JSONObject();

    public DevicePairApiCall(String deviceClientType, String identity) {

        try {
            mPostParams.put("deivceClientType", deviceClientType);
            mPostParams.put("identity", identity);
        } catch (JSONException e) {
            // On a JSONException only the trace is printed, and call still posts whatever keys
            // were added.
            e.printStackTrace();
        }

    }

    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {
        AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "URL : " + mUrl + " |  Request: " + mPostParams);
        ApiClient.getInstance().requestApiPost(mUrl, mPostParams, new ApiClient.ApiResponse<ApiClient.ApiResult>() {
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
