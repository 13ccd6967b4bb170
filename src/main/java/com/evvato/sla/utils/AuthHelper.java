/*
 * Keeps a device's authentication credentials and turns them into request headers and a local
 * status. AuthManager.responseHandler copies credential values from the first result of a server
 * JSON reply into two shared stores, PreferenceManager and AppController, which every AuthManager
 * getter and setter reads or writes. setHeader reads the same stores to fill outgoing headers,
 * including a time-windowed SHA-256 request token. getLocalStatus derives a pairing stage from
 * those values, so it advances past MAPPING only once a registration id or token has been stored.
 * toNumeric and getSHA256Hash are standalone helpers.
 */
package com.evvato.sla.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evvato.sla.comman.AppController;
import com.evvato.sla.comman.AppPreferences;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthHelper {


    public enum DEVICE_STATUS {
        REGISTERED_NOT_ACTIVE,
        REGISTERED,
        DEVICE_PAIRED,
        SESSION_PAIRED,
        SIGNING
    }

    /**
     * Results of getLocalStatus, ordered from fewest stored credentials (MAPPING) to most
     * (POLLING).
     */
    public enum LOCAL_STATUS {
        MAPPING,
        PAIRING,
        POLLING
    }

    /**
     * JSON field names that responseHandler looks for in the first result object.
     */
    public static final String KEY_DEVICE_REG_KEY = "deviceRegId";
    public static final String KEY_DEVICE_SESSION_TOKEN = "deviceSessionToken";
    public static final String KEY_DEVICE_REG_TOKEN = "deviceRegToken";
    public static final String KEY_DEVICE_SECRET = "deviceSecret";
    public static final String KEY_DEVICE_REQUEST_KEY = "deviceRequestKey";
    public static final String KEY_SESSION_OTP = "sessionOTP";

    /**
     * Static accessors over the credential stores: registration token, registration id and secret
     * go through PreferenceManager, while session token and request key are held on AppController.
     */
    public static class AuthManager {
        /**
         * Joins the parts hashed into the request token and the value built in getOtp.
         */
        public static final String DELIMITER = "#";

        /**
         * Reads only the first element of "results"; an empty or absent array changes nothing.
         * Each credential is written only when present, non-empty and not the text "null" in any
         * case, so a reply lacking a field keeps the previously stored value.
         */
        public static void responseHandler(JSONObject response) {
            JSONObject reservationObject = null;
            if (response.has("results")) {
                JSONArray reservations = response.optJSONArray("results");
                if (reservations.length() > 0) {
                    reservationObject = reservations.optJSONObject(0);
                }
            }
            if (reservationObject != null) {
                if (reservationObject.has(KEY_DEVICE_REG_TOKEN) && !TextUtils.isEmpty(reservationObject.optString(KEY_DEVICE_REG_TOKEN)) && !reservationObject.optString(KEY_DEVICE_REG_TOKEN).equalsIgnoreCase("null"))
                    setDeviceRegToken(reservationObject.optString(KEY_DEVICE_REG_TOKEN));

                if (reservationObject.has(KEY_DEVICE_REG_KEY) && !TextUtils.isEmpty(reservationObject.optString(KEY_DEVICE_REG_KEY)) && !reservationObject.optString(KEY_DEVICE_REG_KEY).equalsIgnoreCase("null"))
                    setDeviceRegId(reservationObject.optString(KEY_DEVICE_REG_KEY));
                if (reservationObject.has(KEY_DEVICE_SESSION_TOKEN) && !TextUtils.isEmpty(reservationObject.optString(KEY_DEVICE_SESSION_TOKEN)) && !reservationObject.optString(KEY_DEVICE_SESSION_TOKEN).equalsIgnoreCase("null"))
                    setDeviceSessionToken(reservationObject.optString(KEY_DEVICE_SESSION_TOKEN));

                if (reservationObject.has(KEY_DEVICE_REQUEST_KEY) && !TextUtils.isEmpty(reservationObject.optString(KEY_DEVICE_REQUEST_KEY)) && !reservationObject.optString(KEY_DEVICE_REQUEST_KEY).equalsIgnoreCase("null"))
                    setDeviceRequestKey(reservationObject.optString(KEY_DEVICE_REQUEST_KEY));
                if (reservationObject.has(KEY_DEVICE_SECRET) && !TextUtils.isEmpty(reservationObject.optString(KEY_DEVICE_SECRET)) && !reservationObject.optString(KEY_DEVICE_SECRET).equalsIgnoreCase("null"))
                    setDeviceSecret(reservationObject.optString(KEY_DEVICE_SECRET));
            }
        }

        /**
         * Fills the given map in place and returns that same map; each header is skipped when its
         * stored value is empty, so a device with nothing stored gets no headers added.
         */
        public static HashMap<String, String> setHeader(HashMap<String, String> headers) {
            if (!TextUtils.isEmpty(getDeviceRegToken())) {
                headers.put("x-device-reg-token", getDeviceRegToken());
            }
            if (!TextUtils.isEmpty(getDeviceRegId())) {
                headers.put("x-device-reg-id", getDeviceRegId());
            }
            if (!TextUtils.isEmpty(getDeviceSessionToken())) {
                headers.put("x-device-session-token", getDeviceSessionToken());
            }
            if (!TextUtils.isEmpty(getDeviceSessionToken()) && !TextUtils.isEmpty(getDeviceRegId())) {
                // Window length in seconds: 60 unless a non-zero TTL preference is set, which also
                // keeps the division below from dividing by zero.
                long ttl = 60;
                if (AppPreferences.getInstance(AppController.getInstance()).getRequestTTl() != 0)
                    ttl = AppPreferences.getInstance(AppController.getInstance()).getRequestTTl();
                try {
                    // Counts whole TTL windows since the epoch, so the hash stays the same within
                    // a window: at 1,700,000,000 seconds with ttl 60 this is 28333333, hashed as
                    // "28333333#<requestKey>#<regId>".
                    String timeFactor = String.valueOf(System.currentTimeMillis() / 1000 / ttl);
                    headers.put("x-device-req-token", AuthHelper.getSHA256Hash(timeFactor + DELIMITER + getDeviceRequestKey() + DELIMITER + getDeviceRegId()).toUpperCase());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            return headers;
        }

        public static void setDeviceRegToken(String deviceRegToken) {
            PreferenceManager.getInstance(AppController.getInstance()).setDeviceRegToken(deviceRegToken);
        }

        public static String getDeviceRegToken() {
            return PreferenceManager.getInstance(AppController.getInstance()).getDeviceRegToken();
        }

        public static void setDeviceRegId(String deviceRegId) {
            PreferenceManager.getInstance(AppController.getInstance()).setDeviceRegistrationID(deviceRegId);
        }

        public static String getDeviceRegId() {
            return PreferenceManager.getInstance(AppController.getInstance()).getDeviceRegistrationID();
        }

        public static void setDeviceSessionToken(String sessionToken) {
            AppController.getInstance().setSessionToken(sessionToken);
        }

        public static String getDeviceSessionToken() {
            return AppController.getInstance().getSessionToken();
        }

        /**
         * Private, so only code within AuthHelper can write the secret; here that is
         * responseHandler.
         */
        private static void setDeviceSecret(String secret) {
            PreferenceManager.getInstance(AppController.getInstance()).setDeviceSecret(secret);
        }

        public static String getDeviceSecret() {
            return PreferenceManager.getInstance(AppController.getInstance()).getDeviceSecret();
        }

        public static void setDeviceRequestKey(String requestKey) {
            AppController.getInstance().setSessionKey(requestKey);
        }

        public static String getDeviceRequestKey() {
            return AppController.getInstance().getSessionKey();
        }
    }

    public static void handleStatus(Context context, AuthHelper.DEVICE_STATUS status) {
        switch (status) {

            case REGISTERED_NOT_ACTIVE:
                break;
            case REGISTERED:
                break;
            case DEVICE_PAIRED:
                break;
            case SESSION_PAIRED:
                break;
            case SIGNING:
                break;
        }

    }

    /**
     * Output alphabet for toNumeric; with ten characters, lowPair % 10 picks the ones digit of
     * each pair.
     */
    private static final String COMPLEX_CHARS = "0123456789";

    private static final int COMPLEX_CHARS_LEN = COMPLEX_CHARS.length();

    /**
     * Turns value into a string of decimal digits. Each pair of the lowest two decimal digits of
     * the padded value produces one output digit, lowest pair first.
     */
    public static String toNumeric(int digit, String value) {

        char[] chars = value.toCharArray();
        int res = 0;
        for (int i = 0; i < chars.length; i++) {
            // Weights each character code squared by its index, so the first character adds
            // nothing: for "AB" res is 65*65*0 + 66*66*1 = 4356.
            res += chars[i] * chars[i] * i;
        }
        // Keeps the lowest 2*digit decimal digits, floored at 2 so a zero or negative remainder
        // still yields output. With digit 2, 4356 stays 4356 and the pairs 56 then 43 give "63".
        long reduced = Math.max((res % Math.round(Math.pow(10, digit * 2))), 2L);
        int shift = (digit * 2) - String.valueOf(reduced).length();
        // Pads short values by multiplying by 10^shift - 1, floored at 1. For 9604 the shift is 0,
        // so padFactor is 1 and padded is 9604. The output is "46": 04 gives 4, then 96 gives 6.
        long padFactor = (Math.max(Math.round(Math.pow(10, shift)) - 1, 1));
        // padded stays below 10^(2*digit) yet has at least 2*digit-1 digits, so for digit from 1
        // to 9 the result has exactly digit characters. With digit 2 and reduced 5, shift is 3,
        // padFactor 999 and padded 4995, giving "59".
        long padded = reduced * padFactor;
        StringBuilder result = new StringBuilder();
        while (padded > 0) {
            // take the two lowest digits
            long lowPair = (padded % 100);
            padded = (padded - lowPair) / 100;
            result.append(COMPLEX_CHARS.charAt((int) (lowPair % COMPLEX_CHARS_LEN)));
        }
        return result.toString();
    }

    /**
     * Hashes the UTF-8 bytes; signum 1 reads the digest as unsigned, and the width of 64 left-pads
     * with zeros so the result is always 64 lowercase hex characters, which setHeader upper-cases.
     */
    public static String getSHA256Hash(String data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(data.getBytes(StandardCharsets.UTF_8));
        byte[] hash = digest.digest();
        BigInteger bi = new BigInteger(1, hash);
        return String.format("%0" + (hash.length << 1) + "x", bi);
    }


    /**
     * A registration id or token counts as present unless empty or the text "null"; with neither
     * the result is MAPPING, with one but no usable session token PAIRING, and with a session
     * token as well POLLING.
     */
    public static LOCAL_STATUS getLocalStatus() {
        if ((!TextUtils.isEmpty(AuthManager.getDeviceRegId()) && !AuthManager.getDeviceRegId().equalsIgnoreCase("null")) || (!TextUtils.isEmpty(AuthManager.getDeviceRegToken()) && !AuthManager.getDeviceRegToken().equalsIgnoreCase("null"))) {
            if (!TextUtils.isEmpty(AuthManager.getDeviceSessionToken()) && !AuthManager.getDeviceSessionToken().equalsIgnoreCase("null")) {
                return LOCAL_STATUS.POLLING;
            } else {
                return LOCAL_STATUS.PAIRING;
            }
        } else {
            return LOCAL_STATUS.MAPPING;

        }
    }

    /**
     * Builds its input from the same session token and registration id that setHeader sends,
     * joined with the shared delimiter.
     */
    public static String getOtp() {
        String value = AuthManager.getDeviceSessionToken() + AuthManager.DELIMITER + AuthManager.getDeviceRegId();
        ShaGenerator.getShaFromLibrary(AppController.getInstance(), value);

        return null;
    }

}
