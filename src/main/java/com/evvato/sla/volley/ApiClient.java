/*
 * Sends the app's HTTP calls through the request queue held by AppController and turns each reply
 * or failure into an ApiResult passed to an ApiResponse callback. Each entry point removes any
 * cached entry for its URL, builds a Volley request whose getHeaders adds device, session and auth
 * headers, sets a timeout and retry policy, and queues it. Replies go through parseResponse, which
 * may hand them to DataHandler first, copies status fields into ApiStatus and picks the payload
 * into result.data; failures go through parseErrorResponse. The activity, dialog helper and OTP
 * URL those parsers read are static and set only by the three-argument getInstance.
 */
package com.evvato.sla.volley;

import android.provider.Settings;
import android.text.TextUtils;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.upload.MultipartRequest;
import com.evvato.sla.comman.AppController;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.utils.AuthHelper;
import com.evvato.sla.utils.DialogHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static final String TAG = "<<<<Api Response>>>>";
    private static final String REQUEST_TAG = "<<<< Request >>>>";

    /**
     * Maximum retry count of a GET request, after which it reports error. Other methods get no
     * retry, since a resend could repeat their work on the server.
     */
    private static final int MAX_RETRIES = 2;

    /** The retry count for a request of this method: MAX_RETRIES for GET, none for the others. */
    private static int retriesFor(int method) {
        // Worked through: Request.Method.POST and PUT give 0, so DefaultRetryPolicy sends them
        // once; GET gives 2, so a GET that keeps timing out is sent up to three times before the
        // error listener runs.
        return method == Request.Method.GET ? MAX_RETRIES : 0;
    }

    /**
     * Request time out in millis.
     */
    private static final int TIME_OUT_MILLIS = 1000 * 60;
    /**
     * Passed as requestName into parseResponse and on to DataHandler.getActualJSON for JSON-body
     * requests; the next two tag form-data replies and multipart upload replies the same way.
     */
    public static final String REQUEST_API = "request_api";
    public static final String REQUEST_API_FORM_DATA = "request_api_form_data";
    public static final String FILE_UPLOAD_TAG = "file_upload";
    private boolean mIsJSONObject = true;
    private boolean mIsData = true;


    /**
     * Created once at class load, so both getInstance overloads return the same object; the
     * context that replies depend on lives in the static fields below, not per caller.
     */
    private static ApiClient mInstance = new ApiClient();
    private static AppPreferences mPreferences;
    /**
     * DataHandler runs only while this and mDialogHelper are both non-null, and the OTP dialog is
     * dismissed through this activity.
     */
    private static BaseActivity mBaseActivity;
    private static DialogHelper mDialogHelper;
    /**
     * URL of the OTP request; both reply parsers compare the request URL against it before
     * touching the OTP dialog.
     */
    private static String otpUrl ;

    /**
     * Leaves the static activity, dialog helper and OTP URL as the last three-argument call set
     * them, or null if no such call was made.
     */
    public static synchronized ApiClient getInstance() {

        return mInstance;
    }

    /**
     * Overwrites the static context for every later reply, including those of requests already
     * queued, so the most recent caller's activity is the one passed to DataHandler and used to
     * dismiss the OTP dialog.
     */
    public static synchronized ApiClient getInstance(BaseActivity activity, DialogHelper dialogHelper,String otpRequestUrl) {
        mBaseActivity = activity;
        mDialogHelper = dialogHelper;
        mPreferences = AppPreferences.getInstance(activity);
        otpUrl = otpRequestUrl;
        return mInstance;
    }

    /**
     * Always takes the authorised branch below, which queues the request and returns at once.
     */
    public void requestApiGet(String url, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {
        requestApiGet(url, completion, true, isJSONObject, isData);
    }

    /**
     * Goes through the same queued requestApi as an authorised GET, so it carries the headers from
     * addAuthorization.
     */
    public void requestFCMApiGet(String url, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {
        requestApi(Request.Method.GET, url, null, completion, isJSONObject, isData);
    }

    /**
     * True queues the request and returns at once; false calls the seven-argument requestApi,
     * which waits on the calling thread until the reply or error has been passed to completion.
     */
    public void requestApiGet(String url, final ApiResponse<ApiResult> completion, boolean isAuthorization, boolean isJSONObject, boolean isData) {
        if (isAuthorization) {
            requestApi(Request.Method.GET, url, null, completion, isJSONObject, isData);
        } else {
            requestApi(Request.Method.GET, url, null, completion, false, isJSONObject, isData);
        }
    }

    /**
     * Both branches use the queued six-argument form-data path; the false branch passes false for
     * isJSONObject and isData whatever the caller gave, so parseResponse then takes the whole
     * "results" array as result.data.
     */
    public void requestApiGetWithFormData(String url, final ApiResponse<ApiResult> completion, boolean isAuthorization, boolean isJSONObject, boolean isData) {
        if (isAuthorization) {
            requestApiWithFormData(Request.Method.GET, url, null, completion, isJSONObject, isData);
        } else {
            requestApiWithFormData(Request.Method.GET, url, null, completion, false, false);
        }
    }

    /**
     * As with the form-data GET, isAuthorization does not change the headers sent; false only
     * forces both flags to false, so a reply {"results":[{"id":1}]} yields the array itself rather
     * than {"id":1}.
     */
    public void requestApiPost(String url, JSONObject params, final ApiResponse<ApiResult> completion, boolean isAuthorization, boolean isJSONObject, boolean isData) {
        if (isAuthorization) {
            requestApi(Request.Method.POST, url, params, completion, isJSONObject, isData);
        } else {
            requestApi(Request.Method.POST, url, params, completion, false, false);
        }
    }

    /**
     * Sends params as form fields through StringRequest rather than as a JSON body; the false
     * branch again forces isJSONObject and isData to false.
     */
    public void requestApiPostWithFormData(String url, JSONObject params, final ApiResponse<ApiResult> completion, boolean isAuthorization, boolean isJSONObject, boolean isData) {
        if (isAuthorization) {
            requestApiWithFormData(Request.Method.POST, url, params, completion, isJSONObject, isData);
        } else {
            requestApiWithFormData(Request.Method.POST, url, params, completion, false, false);
        }
    }

    /**
     * Queues a GET without a body and blocks on RequestFuture.get until Volley finishes; type and
     * params reach only parseResponse and DataHandler, and isAuthorization is not read. An
     * interrupted wait returns without calling completion.
     */
    private void requestApi(int type, final String url, final JSONObject params, final ApiResponse<ApiResult> completion, boolean isAuthorization, boolean isJSONObject, boolean isData) {

        // Dropping the cached entry makes Volley fetch the URL again instead of answering from a
        // stored copy.
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        // The future serves as both listener and error listener, so either outcome ends the wait
        // below.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, future, future) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorization(headers);
                return headers;
            }
        };


        // Uses MAX_RETRIES whatever type is, unlike the queued paths, which use retriesFor.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, MAX_RETRIES, 1f));

        AppController.getInstance().addToRequestQueue(jsonRequest);

        try {

            // future.get() returns the parsed JSONObject, or throws ExecutionException whose cause
            // is the VolleyError that Volley reported.
            parseResponse(REQUEST_API, type, url, params, future.get(), completion, isJSONObject, isData);

        } catch (InterruptedException e) {
            e.toString();
        } catch (ExecutionException e) {
            // Unwrapping keeps the subtype and networkResponse, so parseErrorResponse can read a
            // server error body or map a TimeoutError and the like to its message.
            if (e.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) e.getCause();

                parseErrorResponse(volleyError, completion);


            } else {
                // A cause that is not a VolleyError has no networkResponse and matches no subtype,
                // so getVolleyApiError yields UNKNOWN with code UNKNOWN_CODE.
                parseErrorResponse(new VolleyError(e), completion);
            }
        }

    }


    /**
     * Downloads raw bytes with a GET whatever type is; on success the bytes go into result.file
     * with success true and nothing is parsed, so DataHandler, AuthHelper and resetTimer are not
     * involved. isAuthorization is not read; headers always come from addAuthorization.
     */
    public void requestFileApi(int type, final String url, final ApiResponse<ApiResult> completion, boolean isAuthorization) {

        AppController.getInstance().getRequestQueue().getCache().remove(url);

        final InputStreamVolleyRequest fileRequest = new InputStreamVolleyRequest(Request.Method.GET, url,

                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(final byte[] response) {
                        ApiResult result = new ApiResult();
                        result.file = response;
                        result.success = true;
                        completion.onCompletion(result);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A wrapped VolleyError is unwrapped. Otherwise the error is passed on as
                        // is, so getVolleyApiError sees its subtype and network response.
                        if (error.getCause() instanceof VolleyError) {
                            VolleyError volleyError = (VolleyError) error.getCause();

                            parseErrorResponse(volleyError, completion);


                        } else {
                            parseErrorResponse(error, completion);
                        }

                    }
                }, null) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorization(headers);
                return headers;
            }
        };


        fileRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, MAX_RETRIES, 1f));

        AppController.getInstance().addToRequestQueue(fileRequest);

    }


    /**
     * Same blocking flow as the seven-argument requestApi, again sending a GET without a body and
     * not reading isAuthorization; only the requestName differs, marking the reply as form data
     * for DataHandler.
     */
    private void requestApiWithFormData(int type, final String url, final JSONObject params, final ApiResponse<ApiResult> completion, boolean isAuthorization, boolean isJSONObject, boolean isData) {

        AppController.getInstance().getRequestQueue().getCache().remove(url);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, future, future) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorization(headers);
                return headers;
            }
        };


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, MAX_RETRIES, 1f));

        AppController.getInstance().addToRequestQueue(jsonRequest);

        try {

            parseResponse(REQUEST_API_FORM_DATA, type, url, params, future.get(), completion, isJSONObject, isData);

        } catch (InterruptedException e) {
            e.toString();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) e.getCause();

                parseErrorResponse(volleyError, completion);


            } else {
                parseErrorResponse(new VolleyError(e), completion);
            }
        }

    }

    /**
     * Copies each top-level key with getString, which on Android's org.json turns a number 5 into
     * "5" and a nested object into its JSON text; an empty object yields an empty map, and key
     * order is not kept.
     */
    public static Map<String, String> toMap(JSONObject jsonobj) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = jsonobj.keys();
        while (keys.hasNext()) {
            String key = keys.next();

            map.put(key, jsonobj.getString(key));

        }
        return map;
    }

    /**
     * Queues a request of the given method with params as its JSON body and returns at once; the
     * reply goes to parseResponse and any error to parseErrorResponse, on the thread Volley
     * delivers to.
     */
    private void requestApi(int type, final String url, final JSONObject params, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {


        AppController.getInstance().getRequestQueue().getCache().remove(url);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(type, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(REQUEST_API, type, url, params, response, completion, isJSONObject, isData);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                // An error whose message contains "logout" ends the call with no completion at
                // all, so the caller gets neither a success nor a failure for it.
                if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {

                    // logout errors are not reported

                } else {

                    parseErrorResponse(error, completion);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorization(headers);
                return headers;
            }
        };


        // retriesFor(type) limits POST and PUT to a single send, so Volley does not resend a
        // timed-out write.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, retriesFor(type), 1f));
        AppController.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Same flow as the queued requestApi, but passes a null requestName to DataHandler.
     */
    private void requestFCMApi(int type, final String url, final JSONObject params, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {

        AppController.getInstance().getRequestQueue().getCache().remove(url);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(type, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(null, type, url, params, response, completion, isJSONObject, isData);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {


                } else {

                    parseErrorResponse(error, completion);
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorization(headers);
                return headers;
            }
        };


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, retriesFor(type), 1f));
        AppController.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Sends params as form fields and reads the reply as text, so a non-JSON body can be caught
     * here and reported as a ParseError.
     */
    private void requestApiWithFormData(int type, final String url, final JSONObject params, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {

        AppController.getInstance().getRequestQueue().getCache().remove(url);
        StringRequest sr = new StringRequest(type, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    // A body that is not valid JSON is reported as a parse error.
                    JSONObject jObj = new JSONObject(response);
                    parseResponse(REQUEST_API_FORM_DATA, type, url, params, jObj, completion, isJSONObject, isData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    parseErrorResponse(new ParseError(e), completion);

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {


                } else {

                    parseErrorResponse(error, completion);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorization(headers);
                return headers;
            }

            // Volley encodes these fields as the body only for methods that carry one, such as
            // POST and PUT; for a GET they are not sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // If toMap throws, the empty map made here is returned, so the request goes out
                // with no fields.
                Map<String, String> formFields = new HashMap<String, String>();
                try {
                    formFields = toMap(params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return formFields;
            }
        };


        sr.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, retriesFor(type), 1f));
        AppController.getInstance().addToRequestQueue(sr);

    }

    /******************** Post ***************************/
    public void requestApiPost(String url, JSONObject params, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {
        // Queued POST with a JSON body and no retries; isJSONObject and isData pick the payload as
        // described in parseResponse.
        requestApi(Request.Method.POST, url, params, completion, isJSONObject, isData);
    }

    public void requestApiPostWithFormData(String url, JSONObject params, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {
        requestApiWithFormData(Request.Method.POST, url, params, completion, isJSONObject, isData);
    }

    /******************** Put ***************************/
    public void requestApiPut(String url, JSONObject params, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {
        // PUT also gets no retries from retriesFor.
        requestApi(Request.Method.PUT, url, params, completion, isJSONObject, isData);
    }

    /**
     * Maps each Volley error subtype to an ApiErrorType and a localized message from
     * AppController's resources. Order matters: NoConnectionError is a NetworkError in Volley, so
     * it is tested first, and the 302 case is tested before the general ServerError.
     */
    private ApiError getVolleyApiError(VolleyError error) {
        ApiError apiError;

        if (error instanceof TimeoutError) {
            apiError = new ApiError(ApiErrorType.TIMEOUT_ERROR, AppController.getInstance().getString(R.string.error_network_timeout));
        } else if (error instanceof AuthFailureError) {
            apiError = new ApiError(ApiErrorType.AUTH_FAILURE_ERROR, AppController.getInstance().getString(R.string.error_auth_failure));
        } else if (error instanceof NoConnectionError) {
            apiError = new ApiError(ApiErrorType.NO_CONNECTION_ERROR, AppController.getInstance().getString(R.string.error_no_internet_connection));
        } else if (error instanceof NetworkError) {
            apiError = new ApiError(ApiErrorType.NETWORK_ERROR, AppController.getInstance().getString(R.string.error_network));
        } else if (error instanceof ParseError) {
            apiError = new ApiError(ApiErrorType.PARSE_ERROR, AppController.getInstance().getString(R.string.error_parse));
        } else if (error instanceof ServerError && error.networkResponse != null && error.networkResponse.statusCode == 302) {
            apiError = new ApiError(ApiErrorType.REDIRECT, AppController.getInstance().getString(R.string.redirect_error));
        } else if (error instanceof ServerError) {
            apiError = new ApiError(ApiErrorType.SERVER_ERROR, AppController.getInstance().getString(R.string.error_server));
        } else {
            // Only this fallback passes the explicit code UNKNOWN_CODE (-1).
            apiError = new ApiError(ApiErrorType.UNKNOWN, AppController.getInstance().getString(R.string.unknown_error), ApiErrorCode.UNKNOWN_CODE);
        }

        return apiError;
    }

    /**
     * Builds a failed ApiResult and always calls completion once. A server body shaped like
     * {"errors":{...}} becomes result.data and a structured ApiError; any other body, no body, or
     * a null error falls back to getVolleyApiError, and a null error there lands on UNKNOWN.
     */
    private void parseErrorResponse(VolleyError error, final ApiResponse<ApiResult> completion) {
        final ApiResult result = new ApiResult();
        result.success = false;

        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String responseBody = new String(error.networkResponse.data);

                JSONObject errorResponse = new JSONObject(responseBody);

                // getString returns a nested object's JSON text, which is parsed again, so
                // "errors" may be an object or a string holding JSON; a missing key throws and
                // leads to the fallback.
                JSONObject errors = new JSONObject(errorResponse.getString("errors"));

                result.data = errors;
                // error_type is null when missing, and error_code falls back to UNKNOWN_CODE (-1).
                result.error = new ApiError(errors.optString("error_type", null), errors.optString("error_description"), errors.optInt("error_code", ApiErrorCode.UNKNOWN_CODE));
                // Example: {"errors":{"error_code":401,"error_description":"Expired"}} gives type
                // null, description "Expired" and code 401; the same errors object is kept on both
                // result.data and result.error.data.
                result.error.data = errors;

            } catch (JSONException ex) {
                result.error = getVolleyApiError(error);
            }
        } else {
            result.error = getVolleyApiError(error);
        }

        completion.onCompletion(result);
    }

    /**
     * Logs the exchange, lets DataHandler replace the reply, passes it to AuthHelper, fills
     * ApiStatus from its top-level keys and picks the payload. Completion and resetTimer run only
     * when both the reply and DataHandler's result are non-null; a null reply only sets message
     * "Object is Null" on a result that is never delivered.
     */
    private void parseResponse(String requestName, int type, String url, final JSONObject params, JSONObject response, final ApiResponse<ApiResult> completion, boolean isJSONObject, boolean isData) {

        if (response != null) {
            AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "Url: " + url + "\nRequest: " + params + "\nResponse: " + response);

        }

        JSONObject dataHandlerResponse = response;
        ApiResult result = new ApiResult();

        if (response != null) {

            DataHandler dataHandler = new DataHandler();

            if (mBaseActivity != null && mDialogHelper != null) {
                // DataHandler also receives completion; a null return makes this method skip both
                // completion and resetTimer.
                dataHandlerResponse = dataHandler.getActualJSON(requestName, mBaseActivity, mDialogHelper,  response, type, url, params, completion, isJSONObject, isData);
            }

            if (dataHandlerResponse != null) {

                // Runs on every reply that gets past DataHandler, before any field is read, and
                // even when later parsing fails.
                AuthHelper.AuthManager.responseHandler(dataHandlerResponse);
                try {

                    ApiStatus apiStatus = new ApiStatus();

                        // Each status field is copied only when present, so a missing key leaves
                        // ApiStatus at its default instead of throwing.
                        if (dataHandlerResponse.has("message")) {
                            apiStatus.setmMessage(dataHandlerResponse.getString("message"));
                        }

                        if (dataHandlerResponse.has("messageKey")) {
                            apiStatus.setmMessageKey(dataHandlerResponse.getString("messageKey"));
                        }

                        if (dataHandlerResponse.has("status")) {
                            apiStatus.setmStatus(dataHandlerResponse.getString("status"));
                        }

                        if (dataHandlerResponse.has("statusKey")) {
                            apiStatus.setmStatusKey(dataHandlerResponse.getString("statusKey"));
                        }

                        if (dataHandlerResponse.has("timestamp")) {
                            apiStatus.setmTimeStamp(dataHandlerResponse.getString("timestamp"));
                        }

                        if (dataHandlerResponse.has("redirectUrl")) {
                            apiStatus.setRedirectUrl(dataHandlerResponse.getString("redirectUrl"));
                        }

                        if (mBaseActivity != null && otpUrl != null && otpUrl.contains(url)) {
                            if (!apiStatus.getmMessageKey().equalsIgnoreCase("INVALID_OTP")) {
                            }
                        }


                        // With or without "meta", result.apiStatus is set and the payload is
                        // picked by the same rule; "meta" only adds apiStatus.setMeta.
                        if (!dataHandlerResponse.has("meta")) {

                            result.apiStatus = apiStatus;
                            if (!TextUtils.isEmpty(apiStatus.getmStatusKey()) && !TextUtils.isEmpty(apiStatus.getmMessageKey())) {

                                if (!TextUtils.isEmpty(AppPreferences.getInstance(AppController.getInstance()).getCivilId())) {
                                }
                            }
                            if (apiStatus.getmStatusKey().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                                // Payload rule: isData takes the "data" object; otherwise the
                                // "results" array, whole when isJSONObject is false or its first
                                // element when true. Example: {"results":[{"id":1},{"id":2}]} with
                                // isData false and isJSONObject true yields {"id":1}.
                                if (isData) {
                                    if (dataHandlerResponse.optJSONObject("data") != null) {
                                        result.data = dataHandlerResponse.optJSONObject("data");
                                    }
                                } else {
                                    if (dataHandlerResponse.optJSONArray("results") != null) {
                                        dataHandlerResponse.optJSONArray("results");
                                        if (!isJSONObject) {
                                            result.data = dataHandlerResponse.optJSONArray("results");
                                        } else {
                                            result.data = dataHandlerResponse.optJSONArray("results").getJSONObject(0);
                                        }
                                    }
                                }
                            } else {
                                if (isData) {
                                    if (dataHandlerResponse.optJSONObject("data") != null) {
                                        result.data = dataHandlerResponse.optJSONObject("data");
                                    }
                                } else {
                                    if (dataHandlerResponse.optJSONArray("results") != null) {
                                        dataHandlerResponse.optJSONArray("results");
                                        if (!isJSONObject) {
                                            result.data = dataHandlerResponse.optJSONArray("results");
                                        } else {
                                            result.data = dataHandlerResponse.optJSONArray("results").getJSONObject(0);
                                        }
                                    }
                                }
                            }
                        } else {

                            // A "meta" that is not an object is logged and skipped; the finally
                            // block still stores apiStatus and the payload.
                            try {
                                apiStatus.setMeta(dataHandlerResponse.getJSONObject("meta"));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            } finally {
                                result.apiStatus = apiStatus;
                                if (apiStatus.getmStatusKey().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                                    if (isData) {
                                        if (dataHandlerResponse.optJSONObject("data") != null) {
                                            result.data = dataHandlerResponse.optJSONObject("data");
                                        }
                                    } else {
                                        if (dataHandlerResponse.optJSONArray("results") != null) {
                                            dataHandlerResponse.optJSONArray("results");
                                            if (!isJSONObject) {
                                                result.data = dataHandlerResponse.optJSONArray("results");
                                            } else {
                                                result.data = dataHandlerResponse.optJSONArray("results").getJSONObject(0);
                                            }
                                        }
                                    }

                                } else {

                                    if (isData) {
                                        if (dataHandlerResponse.optJSONObject("data") != null) {
                                            result.data = dataHandlerResponse.optJSONObject("data");
                                        }
                                    } else {
                                        if (dataHandlerResponse.optJSONArray("results") != null) {
                                            dataHandlerResponse.optJSONArray("results");
                                            if (!isJSONObject) {
                                                result.data = dataHandlerResponse.optJSONArray("results");
                                            } else {
                                                result.data = dataHandlerResponse.optJSONArray("results").getJSONObject(0);
                                            }
                                        }
                                    }

                                }
                            }

                        }


                    } catch(JSONException e){
                        e.printStackTrace();
                        // Reached when the payload step throws, such as getJSONObject(0) on an
                        // empty "results" array; the same rule runs again, and if it throws again
                        // the whole reply becomes result.data. So {"results":[]} with isJSONObject
                        // true ends with the full reply as data.
                        try {
                            if (isData) {
                                if (dataHandlerResponse.optJSONObject("data") != null) {
                                    result.data = dataHandlerResponse.optJSONObject("data");
                                }
                            } else {
                                if (dataHandlerResponse.optJSONArray("results") != null) {
                                    dataHandlerResponse.optJSONArray("results");
                                    if (!isJSONObject) {
                                        result.data = dataHandlerResponse.optJSONArray("results");
                                    } else {
                                        result.data = dataHandlerResponse.optJSONArray("results").getJSONObject(0);
                                    }
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            result.data = dataHandlerResponse;
                        }
                    }
                // Success means a reply was delivered, not that its status key reports success;
                // callers read apiStatus for that.
                result.success = true;
            }

        } else {
            result.message = "Object is Null";
        }

        if (dataHandlerResponse != null) {
            // The timer is reset just before each delivered reply and for no other outcome.
            AppController.getInstance().resetTimer();
            completion.onCompletion(result);
        }
    }

    /**
     * Builds the common request headers. The JSESSIONID cookie from AppController becomes Cookie
     * "JSESSIONID=abc;did=" followed by the device id; with several matches the last non-empty one
     * wins, and with none no Cookie header is set. AuthHelper may return a different map, so its
     * result is used, and x-did, x-device-req-time and Accept are put after it, overriding any
     * same keys.
     */
    public static HashMap<String, String> addAuthorization(HashMap<String, String> headers) {
        // ANDROID_ID identifies the device to the server, both in the cookie and in x-did.
        String did = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

        List<HttpCookie> httpCookieList = AppController.getInstance().getCookie();

        for (HttpCookie httpCookie : httpCookieList) {
            if (httpCookie.getName().equalsIgnoreCase("JSESSIONID")) {
                String cookieValue = httpCookie.getValue();
                if (!TextUtils.isEmpty(cookieValue)) {
                    headers.put("Cookie", "JSESSIONID=" + cookieValue + ";" + "did=" + did);
                }
            }

        }

        headers = AuthHelper.AuthManager.setHeader(headers);
        headers.put("x-did", did);
        // Epoch millis at the moment Volley asks this request for its headers.
        headers.put("x-device-req-time", String.valueOf(System.currentTimeMillis()));
        headers.put("Accept", "application/json");

        // only header names are logged, values may carry session data
        String headerValue = "";
        for (Map.Entry entry : headers.entrySet()) {
            headerValue += "key : " + entry.getKey();
        }

        // Logging problems are caught so they cannot stop the headers from being returned.
        try {
            AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "HEADER : " + headerValue);
            AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "OTPTTL : " + AppPreferences.getInstance(AppController.getInstance()).getOtpTTl());
            AppUtils.Companion.logE(String.valueOf(System.currentTimeMillis()), "REQUESTTL : " + AppPreferences.getInstance(AppController.getInstance()).getRequestTTl());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return headers;
    }

    /**
     * Same JSESSIONID cookie and Accept header as addAuthorization, but without AuthHelper
     * headers, x-did or the request time.
     */
    public static HashMap<String, String> addFCMAuthorization(HashMap<String, String> headers) {
        /** Get DID and set into header  */
        String did = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        /** Get Session list from CookieManager and find JSESSIONID from cookies and set into header  */
        List<HttpCookie> httpCookieList = AppController.getInstance().getCookie();

        for (HttpCookie httpCookie : httpCookieList) {
            if (httpCookie.getName().equalsIgnoreCase("JSESSIONID")) {
                String cookieValue = httpCookie.getValue();
                if (!TextUtils.isEmpty(cookieValue)) {
                    headers.put("Cookie", "JSESSIONID=" + cookieValue + ";" + "did=" + did);
                }
            }

        }
        headers.put("Accept", "application/json");
        String headerValue = "";
        for (Map.Entry entry : headers.entrySet()) {

            headerValue += entry.getKey() + ", " + entry.getValue();

            headerValue += "key : " + entry.getKey() + " value :" + entry.getValue();
        }

        return headers;
    }

    /**
     * Single callback for every path here; queued requests call it from Volley's listeners, while
     * the seven-argument paths call it on the thread that waited.
     */
    public interface ApiResponse<T> {
        void onCompletion(T result);
    }

    /**
     * Two-callback form that receives a payload together with its ApiStatus, or an error value.
     */
    public interface Listener<T, U> {
        void onResponse(T t, ApiStatus status);

        void onError(U u);
    }

    /**
     * Sends files and string fields as one multipart request with no retries, using headers from
     * addAuthorizationForFileUpload. A JSON reply goes to the seven-argument parseResponse tagged
     * FILE_UPLOAD_TAG, a non-JSON reply becomes a ParseError, and errors containing "logout" get
     * no callback.
     */
    public <T> void uploadFile(String url, Map<String, File> fileParams, Map<String, String> stringParams, final ApiResponse<ApiResult> completion, final MultipartRequest.MultipartProgressListener progressListener) {

        AppController.getInstance().getRequestQueue().getCache().remove(url);


        MultipartRequest uploadRequest = new MultipartRequest(url, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                if (error != null && !TextUtils.isEmpty(error.getMessage()) && error.getMessage().contains("logout")) {


                } else {

                    parseErrorResponse(error, completion);
                }
            }

        }, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    // A reply that is not JSON is reported as a parse error.
                    JSONObject jObj = new JSONObject(response);
                    // No params and no JSONArray are passed; the reply is read by the variant that
                    // expects message, status and data keys.
                    parseResponse(FILE_UPLOAD_TAG, Request.Method.POST, url, null, null, jObj, completion);
                } catch (JSONException e) {
                    e.printStackTrace();
                    parseErrorResponse(new ParseError(e), completion);

                }

            }
        }, fileParams, stringParams,progressListener) {


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                ApiClient.addAuthorizationForFileUpload(headers);
                return headers;
            }
        };


        // Zero retries, so a timed-out upload is not sent again and its 60-second timeout applies
        // once.
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MILLIS, 0, 1f));
        AppController.getInstance().addToRequestQueue(uploadRequest);

    }


    /**
     * Upload headers carry only x-did, Accept and lang "en", with no session cookie and nothing
     * from AuthHelper.
     */
    public static HashMap<String, String> addAuthorizationForFileUpload(HashMap<String, String> headers) {

        String did = Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        headers.put("x-did", did);
        headers.put("Accept", "application/json");
        headers.put("lang", "en");


        String headerValue = "";
        for (Map.Entry entry : headers.entrySet()) {

            headerValue += entry.getKey() + ", " + entry.getValue();

            headerValue += "key : " + entry.getKey() + " value :" + entry.getValue();
        }

        return headers;
    }

    /**
     * Reply parser for uploads. It expects all six status keys; a missing key throws before
     * apiStatus is stored, sends the reply to the "data" fallback, and leaves result.apiStatus
     * null. Unless the status key is UNKNOWN_JAX_ERROR, "data" must be an object, or the same
     * fallback runs.
     */
    private void parseResponse(String requestName, final int type, final String url, final JSONObject params, JSONArray response, final JSONObject jsonResonse, final ApiResponse<ApiResult> completion) {

        ApiResult result = new ApiResult();

        JSONObject dataHandlerResponse = jsonResonse;

        if (jsonResonse != null) {

            DataHandler dataHandler = new DataHandler();

            if (mBaseActivity != null && mDialogHelper != null) {
                dataHandlerResponse = dataHandler.getActualJSON(requestName, mBaseActivity, mDialogHelper,  jsonResonse, type, url, params, completion, false, false);
            }

            if (dataHandlerResponse != null) {


                try {
                    try {

                        ApiStatus apiStatus = new ApiStatus();


                        apiStatus.setmMessage(dataHandlerResponse.getString("message"));
                        apiStatus.setmMessageKey(dataHandlerResponse.getString("messageKey"));
                        apiStatus.setmStatus(dataHandlerResponse.getString("status"));
                        apiStatus.setmStatusKey(dataHandlerResponse.getString("statusKey"));
                        apiStatus.setmTimeStamp(dataHandlerResponse.getString("timestamp"));
                        apiStatus.setRedirectUrl(dataHandlerResponse.getString("redirectUrl"));

                        // The OTP dialog is closed for a reply to any URL containing otpUrl unless
                        // its message key is INVALID_OTP.
                        if (mBaseActivity != null && otpUrl != null && url.contains(otpUrl)) {

                            if (!apiStatus.getmMessageKey().equalsIgnoreCase("INVALID_OTP")) {
                                mBaseActivity.dismissOtpDialog();
                            }
                        }

                        if (mBaseActivity != null && otpUrl != null && url.contains(otpUrl) && (apiStatus.getmMessageKey().equalsIgnoreCase(ApiErrorType.EXCHANGE_RATE_CHANGED.name()))) {
                            mBaseActivity.dismissOtpDialog();
                        }


                        if (!dataHandlerResponse.has("meta")) {

                            result.apiStatus = apiStatus;
                            if (apiStatus.getmStatusKey().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                                if (dataHandlerResponse.optJSONObject("data") != null) {
                                    result.data = dataHandlerResponse.optJSONObject("data");
                                }
                            } else {
                                // getJSONObject throws when "data" is missing or not an object,
                                // which moves control to the fallback chain below.
                                result.data = dataHandlerResponse.getJSONObject("data");
                            }
                        } else {
                            try {
                                apiStatus.setMeta(dataHandlerResponse.getJSONObject("meta"));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            } finally {
                                result.apiStatus = apiStatus;

                                if (apiStatus.getmStatusKey().equalsIgnoreCase("UNKNOWN_JAX_ERROR")) {
                                    if (dataHandlerResponse.optJSONObject("data") != null) {
                                        result.data = dataHandlerResponse.optJSONObject("data");
                                    }
                                } else {
                                    result.data = dataHandlerResponse.getJSONObject("data");
                                }
                            }

                        }
                    } catch (JSONException jsonException) {
                        // "data" may hold an object, an array or an int as text
                        try {
                            // Example: "data":"[1,2]" fails as an object and becomes a JSONArray;
                            // "data":7 fails both and becomes Integer 7 through getInt; with no
                            // "data" key at all the whole reply becomes result.data.
                            result.data = new JSONObject(dataHandlerResponse.getString("data"));
                        } catch (JSONException notAnObject) {
                            try {
                                result.data = new JSONArray(dataHandlerResponse.getString("data"));
                            } catch (JSONException notAnArray) {
                                jsonException.printStackTrace();
                                try {
                                    result.data = dataHandlerResponse.getInt("data");
                                } catch (JSONException notAnInt) {
                                    result.data = dataHandlerResponse;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A failure other than JSONException keeps the whole reply only when it has
                    // the key "remittance.promotion.enabled"; otherwise data is null, and success
                    // is still set true below.
                    ex.printStackTrace();
                    try {
                        if (dataHandlerResponse.has("remittance.promotion.enabled")) {
                            result.data = dataHandlerResponse;
                        } else {
                            result.data = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                result.success = true;
            }

        } else {
            result.message = "Object is Null";
        }

        if (dataHandlerResponse != null) {
            AppController.getInstance().resetTimer();
            completion.onCompletion(result);
        }
    }

    /**
     * Outcome of one call. data holds a JSONObject, JSONArray, Integer or null depending on the
     * parser path; file is set only by requestFileApi and error only by parseErrorResponse. As an
     * inner class it is created through an ApiClient instance.
     */
    public class ApiResult {
        public Boolean success;
        public ApiError error;
        public ApiStatus apiStatus;
        public Object data;
        public String message;
        public byte[] file;

        public boolean dataIsArray() {
            return ((this.data != null) && this.data instanceof JSONArray);
        }

        public boolean dataIsObject() {
            return ((this.data != null) && this.data instanceof JSONObject);
        }

        public boolean dataIsInteger() {
            return ((this.data != null) && this.data instanceof Integer);
        }

        public JSONArray getDataAsArray() {
            return (this.dataIsArray() ? (JSONArray) this.data : null);
        }

        public JSONObject getDataAsObject() {
            return (this.dataIsObject() ? (JSONObject) this.data : null);
        }

        /**
         * Non-null only when the upload parser fell back to getInt on "data".
         */
        public Integer getDataAsInteger() {
            return (this.dataIsInteger() ? (Integer) this.data : null);
        }

        public ApiStatus getStatus() {
            return this.apiStatus;
        }

        public void setApiStatus(ApiStatus apiStatus) {
            this.apiStatus = apiStatus;
        }

        public ApiError getError() {
            return this.error;
        }

        public void setError(ApiError error) {
            this.error = error;
        }
    }


}
