package com.evvato.sla.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvato.sla.comman.AppController;

import java.util.HashSet;
import java.util.Set;

/**
 * Device pairing values kept in SharedPreferences. The session token and request key are not
 * kept here; they live in AppController memory only.
 */
public class PreferenceManager {

    private static final String PREF_NAME = "device_preferences";
    private static final String KEY_DEVICE_REG_TOKEN = "deviceRegToken";
    private static final String KEY_DEVICE_REG_ID = "deviceRegId";
    private static final String KEY_DEVICE_SECRET = "deviceSecret";
    private static final String KEY_SUBSCRIPTIONS = "subscriptions";

    private static PreferenceManager mInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferenceManager(Context context) {
        this.mContext = context;
        // A separate file from AppPreferences, so clearing pairing leaves the app settings
        // untouched.
        this.mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Kept against the application context, so an activity passed in is not leaked.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new PreferenceManager(appContext);
        }
        return mInstance;
    }

    public String getDeviceRegToken() {
        // null when nothing has been stored.
        return mPreferences.getString(KEY_DEVICE_REG_TOKEN, null);
    }

    public void setDeviceRegToken(String deviceRegToken) {
        mPreferences.edit().putString(KEY_DEVICE_REG_TOKEN, deviceRegToken).apply();
    }

    public String getDeviceRegistrationID() {
        return mPreferences.getString(KEY_DEVICE_REG_ID, null);
    }

    public void setDeviceRegistrationID(String deviceRegistrationID) {
        mPreferences.edit().putString(KEY_DEVICE_REG_ID, deviceRegistrationID).apply();
    }

    public String getDeviceSecret() {
        return mPreferences.getString(KEY_DEVICE_SECRET, null);
    }

    public void setDeviceSecret(String deviceSecret) {
        mPreferences.edit().putString(KEY_DEVICE_SECRET, deviceSecret).apply();
    }

    /**
     * A copy is stored, so later changes to the caller's set are not written through.
     */
    public void setSubscriptionSet(Set<String> subscriptionSet) {
        // A null set throws here, in the HashSet copy.
        mPreferences.edit().putStringSet(KEY_SUBSCRIPTIONS, new HashSet<>(subscriptionSet)).apply();
    }

    /**
     * Forgets everything pairing stored: the registration token, registration id and secret here,
     * and the session token and request key held in memory. AuthHelper.getLocalStatus() then
     * reports MAPPING again. Topic subscriptions are kept.
     */
    public void clearPairing() {
        // One edit, so all three keys are removed together.
        mPreferences.edit()
                .remove(KEY_DEVICE_REG_TOKEN)
                .remove(KEY_DEVICE_REG_ID)
                .remove(KEY_DEVICE_SECRET)
                .apply();
        // The in-memory session goes too, so it cannot outlive the pairing it came from.
        AppController.getInstance().setSessionToken(null);
        AppController.getInstance().setSessionKey(null);
    }
}
