package com.evvato.sla.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose reply is handed over as the raw body bytes, unparsed, for file downloads
 * (ApiClient.requestFileApi). The params map, which may be null, is sent as form fields on
 * methods that carry a body; headers come from getHeaders(), which callers override.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> mListener;
    private final Map<String, String> mParams;

    public InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, errorListener);
        mListener = listener;
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley sends no body when this is null or empty, so a null map is accepted.
        return mParams;
    }

    /**
     * Runs on the main thread with the body exactly as received; an empty body gives an empty
     * array.
     */
    @Override
    protected void deliverResponse(byte[] response) {
        // A null listener drops the body; failures still go to the error listener.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Runs on a Volley worker thread. parseCacheHeaders lets the reply's headers decide
        // whether the bytes are cached.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
