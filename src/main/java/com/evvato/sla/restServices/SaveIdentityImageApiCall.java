/*
 * Uploads one image file as a multipart request to a URL the caller supplies. The constructor
 * stores the URL and maps the file under the part name "file". call hands that map to
 * ApiClient.uploadFile with a completion callback that forwards the result object or error to the
 * listener. stringParams is never assigned, so it is passed as null, and the progress callback
 * only prints a line to standard output without reaching the listener.
 */
package com.evvato.sla.restServices;

import com.evvato.sla.civilIdUpdate.upload.MultipartRequest;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SaveIdentityImageApiCall {

    private String mUrl = "";
    private JSONObject mPostParams = new JSONObject();
    private Map<String, String> stringParams;
    private Map<String, File> fileParams;

    /**
     * The URL is used as given; this class adds no parameters to it.
     */
    public SaveIdentityImageApiCall(File frontImage, String url) {

        try {
            mUrl = url;
            fileParams = new HashMap<>();
            // File Params
            fileParams.put("file", frontImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void call(final ApiClient.Listener<JSONObject, ApiError> listener) {

        ApiClient.getInstance().uploadFile(mUrl, fileParams, stringParams, new ApiClient.ApiResponse<ApiClient.ApiResult>() {
                    @Override
                    public void onCompletion(ApiClient.ApiResult apiResult) {
                        if (apiResult.success) {
                            listener.onResponse(apiResult.getDataAsObject(), apiResult.getStatus());
                        } else {
                            // Error
                            listener.onError(apiResult.getError());
                        }
                    }
                }, new MultipartRequest.MultipartProgressListener() {
                    @Override
                    public void transferred(long bytesUploaded, int progress) {
                        System.out.println("Error");
                    }
                }
        );
    }


}
