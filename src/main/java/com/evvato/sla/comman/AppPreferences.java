package com.evvato.sla.comman;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences, so they survive restarts. A TTL of 0 means the server
 * never sent one; the app version defaults to "0" because callers parse it with
 * Integer.parseInt.
 */
public class AppPreferences {

    private static final String PREF_NAME = "app_preferences";
    private static final String KEY_OTP_TTL = "otpTtl";
    private static final String KEY_REQUEST_TTL = "requestTtl";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String KEY_FORCE_UPDATE = "forceUpdate";
    private static final String KEY_REDIRECT_URL = "redirectUrl";
    private static final String KEY_CIVIL_ID = "civilId";

    private static AppPreferences mInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private AppPreferences(Context context) {
        this.mContext = context;
        // MODE_PRIVATE: only this app can read the file.
        this.mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Kept against the application context, so an activity passed in is not leaked.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Rebuilt only when the application context differs from the one the instance holds.
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new AppPreferences(appContext);
        }
        return mInstance;
    }

    public long getOtpTTl() {
        return mPreferences.getLong(KEY_OTP_TTL, 0);
    }

    public void setOtpTTl(long otpTTl) {
        // apply() writes to disk in the background, and this instance reads the new value at once.
        mPreferences.edit().putLong(KEY_OTP_TTL, otpTTl).apply();
    }

    public long getRequestTTl() {
        return mPreferences.getLong(KEY_REQUEST_TTL, 0);
    }

    public void setRequestTTl(long requestTTl) {
        mPreferences.edit().putLong(KEY_REQUEST_TTL, requestTTl).apply();
    }

    public String getAppVersion() {
        return mPreferences.getString(KEY_APP_VERSION, "0");
    }

    public void setAppVersion(String appVersion) {
        mPreferences.edit().putString(KEY_APP_VERSION, appVersion).apply();
    }

    public boolean getForceUpdate() {
        return mPreferences.getBoolean(KEY_FORCE_UPDATE, false);
    }

    public void setForceUpdate(boolean forceUpdate) {
        mPreferences.edit().putBoolean(KEY_FORCE_UPDATE, forceUpdate).apply();
    }

    public String getRedirectUrl() {
        // Empty, not null, when never set.
        return mPreferences.getString(KEY_REDIRECT_URL, "");
    }

    public void setRedirectUrl(String redirectUrl) {
        // A null value removes the key, so the getter returns "" again.
        mPreferences.edit().putString(KEY_REDIRECT_URL, redirectUrl).apply();
    }

    /**
     * Nothing in the app stores a civil id yet, so this reads "" until something does.
     */
    public String getCivilId() {
        return mPreferences.getString(KEY_CIVIL_ID, "");
    }
}
