package com.evvato.sla.comman;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.List;

/**
 * The application. It owns the Volley request queue and the cookie store its requests share, and
 * keeps the device session (token and request key) in memory only, for as long as the
 * application timer runs: every delivered reply restarts it, and when it runs out the session is
 * dropped, so the next call pairs a new one.
 */
public class AppController extends Application {

    /** How long the session outlives the last delivered reply. */
    private static final long SESSION_TIMEOUT_MILLIS = 10 * 60 * 1000;

    /** The server every request of the app goes to (restServices). */
    private static final String SERVER_URL = "https://app.remitportal.example/offsite";
    /** A system property that, when given, sends those requests to another address instead. */
    private static final String SERVER_URL_SETTING = "remit.server.url";

    /**
     * Set in onCreate; getInstance returns null before the application is created.
     */
    private static AppController mInstance;

    /**
     * On the main looper, so the expiry runs on the main thread whichever thread resets the timer.
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSessionExpiry = new Runnable() {
        @Override
        public void run() {
            // Only the in-memory session is dropped; the pairing values in preferences stay.
            mSessionToken = null;
            mSessionKey = null;
        }
    };

    private RequestQueue mRequestQueue;
    private CookieManager mCookieManager;
    private String mSessionToken;
    private String mSessionKey;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mCookieManager = new CookieManager();
        // Installed as the process-wide default, so HttpURLConnection, which HurlStack uses,
        // stores and sends cookies through this manager.
        CookieHandler.setDefault(mCookieManager);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use, not in onCreate.
        if (mRequestQueue == null) {
            // Read once, when the queue is built; later changes to the property are not seen.
            final String serverUrl = System.getProperty(SERVER_URL_SETTING);
            HurlStack stack = new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    // Only URLs starting with SERVER_URL are rewritten, and the rest of the URL is
                    // kept: SERVER_URL + "/x" becomes serverUrl + "/x".
                    return serverUrl != null && url.startsWith(SERVER_URL) ? serverUrl + url.substring(SERVER_URL.length()) : url;
                }
            });
            // The application context keeps the queue from holding an activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), stack);
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public List<HttpCookie> getCookie() {
        return mCookieManager.getCookieStore().getCookies();
    }

    /** Restarts the application timer. */
    public void resetTimer() {
        // Removing first leaves a single pending expiry, so the timeout counts from the latest
        // reset.
        mTimerHandler.removeCallbacks(mSessionExpiry);
        mTimerHandler.postDelayed(mSessionExpiry, SESSION_TIMEOUT_MILLIS);
    }

    public String getSessionToken() {
        return mSessionToken;
    }

    public void setSessionToken(String sessionToken) {
        mSessionToken = sessionToken;
    }

    public String getSessionKey() {
        return mSessionKey;
    }

    public void setSessionKey(String sessionKey) {
        mSessionKey = sessionKey;
    }
}
