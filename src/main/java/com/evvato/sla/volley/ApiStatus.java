package com.evvato.sla.volley;

import org.json.JSONObject;

/**
 * The type Api status.
 */
public class ApiStatus {
    /**
     * The Status.
     */
    private String mStatus;
    /**
     * The Status key.
     */
    private String mStatusKey;
    /**
     * The Message.
     */
    private String mMessage;
    /**
     * The Message key.
     */
    private String mMessageKey;
    /**
     * The Time stamp.
     */
    private String mTimeStamp;
    /**
     * The Redirect url.
     */
    private String redirectUrl;
    /**
     * The Meta.
     */
    private JSONObject meta;

    /**
     * Instantiates a new Api status.
     *
     * @param status       the status
     * @param statusKey    the status key
     * @param message      the message
     * @param messageKey   the message key
     * @param timeStamp    the time stamp
     * @param redirectUrl  the redirect url
     * @param meta         the meta
     */
    public ApiStatus(String status, String statusKey, String message, String messageKey, String timeStamp, String redirectUrl, JSONObject meta) {

        // The arguments are stored as given, and any of them may be null.
        mStatus = status;
        mStatusKey = statusKey;
        mMessage = message;
        mMessageKey = messageKey;
        mTimeStamp = timeStamp;
        this.redirectUrl = redirectUrl;
        // The same JSONObject instance is kept, so later changes made through the caller's
        // reference show up here too.
        this.meta = meta;
    }

    /**
     * Instantiates a new Api status.
     */
    public ApiStatus() {
    }

    /**
     * Gets m status.
     *
     * @return the m status
     */
    public String getmStatus() {
        return mStatus;
    }

    /**
     * Sets m status.
     *
     * @param mStatus the m status
     */
    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Gets m status key.
     *
     * @return the m status key
     */
    public String getmStatusKey() {
        return mStatusKey;
    }

    /**
     * Sets m status key.
     *
     * @param mStatusKey the m status key
     */
    public void setmStatusKey(String mStatusKey) {
        this.mStatusKey = mStatusKey;
    }

    /**
     * Gets m message.
     *
     * @return the m message
     */
    public String getmMessage() {
        return mMessage;
    }

    /**
     * Sets m message.
     *
     * @param mMessage the m message
     */
    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Gets m message key.
     *
     * @return the m message key
     */
    public String getmMessageKey() {
        return mMessageKey;
    }

    /**
     * Sets m message key.
     *
     * @param mMessageKey the m message key
     */
    public void setmMessageKey(String mMessageKey) {
        this.mMessageKey = mMessageKey;
    }

    /**
     * Gets m time stamp.
     *
     * @return the m time stamp
     */
    public String getmTimeStamp() {
        return mTimeStamp;
    }

    /**
     * Sets m time stamp.
     *
     * @param mTimeStamp the m time stamp
     */
    public void setmTimeStamp(String mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    /**
     * Gets redirect url.
     *
     * @return the redirect url
     */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Sets redirect url.
     *
     * @param redirectUrl the redirect url
     */
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Gets meta.
     *
     * @return the meta
     */
    public JSONObject getMeta() {
        // This returns the held instance, so any change a caller makes to it changes this status
        // object as well.
        return meta;
    }

    /**
     * Sets meta.
     *
     * @param meta the meta
     */
    public void setMeta(JSONObject meta) {
        // The passed instance replaces the held one, and null is accepted.
        this.meta = meta;
    }
}
