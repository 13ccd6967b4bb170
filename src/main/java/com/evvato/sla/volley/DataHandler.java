package com.evvato.sla.volley;

import android.text.TextUtils;

import com.evvato.sla.R;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.interfaces.OtpListener;
import com.evvato.sla.utils.DialogHelper;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Data handler.
 */
public class DataHandler implements OtpListener {
    /**
     * The M result.
     */
    private ApiClient.ApiResponse<ApiClient.ApiResult> mResult;


    /**
     * The enum Handler tag.
     */
    public enum HANDLER_TAG {
        /**
         * Motp required handler tag.
         */
        MOTP_REQUIRED,
        /**
         * Dotp required handler tag.
         */
        DOTP_REQUIRED;
        /**
         * To enum string.
         *
         * @param enumData the enum data
         * @return the string
         */
        public String toEnum(String enumData){
            return toString();
        }
    }
    /**
     * The M method.
     */
    private int mMethod;
    /**
     * The M url.
     */
    private String mUrl;
    /**
     * The M params.
     */
    private JSONObject mParams;
    /**
     * The M response object.
     */
    private JSONObject mResponseObject;
    /**
     * The M tag.
     */
    private String mTag;

    private BaseActivity mBaseActivity;

    private DialogHelper mDialogHelper;

    private boolean isJSONObject;
    private boolean isData;

    /**
     * This relies on getActualJSON having been called first, because mDialogHelper, mBaseActivity,
     * mUrl and mTag are only set there. Without it this throws a NullPointerException.
     */
    @Override
    public void onVerify(String mOtp, String eOtp) {
        // The loading dialog is shown before the request is sent again, and ApiClient's callback
        // is left to close it.
        mDialogHelper.setLoadingDialog(mBaseActivity.getString(R.string.label_loading));
        // The retried URL always starts from the stored mUrl, so earlier OTP values are not
        // carried over between calls.
        StringBuffer sb = new StringBuffer(mUrl);
        if (!TextUtils.isEmpty(mOtp)) {
            sb = sb.append("?").append(JsonKeys.KEY_M_OTP).append("=").append(mOtp);
        }
        if (!TextUtils.isEmpty(eOtp)) {
            if (TextUtils.isEmpty(mOtp)) {
                sb = sb.append("?").append(JsonKeys.KEY_E_OTP).append("=").append(eOtp);
            } else {
                sb = sb.append("&").append(JsonKeys.KEY_E_OTP).append("=").append(eOtp);
            }
        }
        // Tags are compared ignoring case, and any other tag sends no request.
        if (mTag.equalsIgnoreCase("request_api")) {
            if (mMethod == Request.Method.GET) {
                ApiClient.getInstance().requestApiGet(sb.toString(), mResult, true,isJSONObject,isData);
            } else if (mMethod == Request.Method.POST) {
                ApiClient.getInstance().requestApiPost(sb.toString(), mParams, mResult, isJSONObject,isData);
            }
        } else if (mTag.equalsIgnoreCase("request_api_form_data")) {
            if (mMethod == Request.Method.POST) {
                ApiClient.getInstance().requestApiPostWithFormData(sb.toString(), mParams, mResult, true,isJSONObject,isData);
            } else if (mMethod == Request.Method.GET) {
                ApiClient.getInstance().requestApiGetWithFormData(sb.toString(), mResult, true,isJSONObject,isData);
            }
        } else if(mTag.equalsIgnoreCase("file_upload")) {
        }
    }

    @Override
    public void onResend() {
        // The OTP dialog is closed before the retry. Unlike onVerify, the stored URL is sent again
        // without OTP parameters.
        mBaseActivity.dismissOtpDialog();
        mDialogHelper.setLoadingDialog(mBaseActivity.getString(R.string.label_loading));
        if (mTag.equalsIgnoreCase("request_api")) {
            if (mMethod == Request.Method.GET) {
                ApiClient.getInstance().requestApiGet(mUrl, mResult, true,isJSONObject,isData);
            } else if (mMethod == Request.Method.POST) {
                ApiClient.getInstance().requestApiPost(mUrl, mParams, mResult, true,isJSONObject,isData);
            }
        } else if (mTag.equalsIgnoreCase("request_api_form_data")) {
            if (mMethod == Request.Method.POST) {
                ApiClient.getInstance().requestApiPostWithFormData(mUrl, mParams, mResult, true,isJSONObject,isData);
            } else if (mMethod == Request.Method.GET) {
                ApiClient.getInstance().requestApiGetWithFormData(mUrl, mResult, true,isJSONObject,isData);
            }
        } else if(mTag.equalsIgnoreCase("file_upload")) {
        }
    }

    @Override
    public void onCancel() {
        mBaseActivity.dismissOtpDialog();
    }

    /**
     * Is handler present boolean.
     *
     * @param mValue the m value
     * @return the boolean
     */
    public boolean isHandlerPresent(String mValue) {
        // This matches the enum constant names ignoring case. For example, "motp_required" matches
        // MOTP_REQUIRED, and a null value matches nothing.
        for (HANDLER_TAG c : HANDLER_TAG.values()) {
            if (c.name().equalsIgnoreCase(mValue))
                return true;
        }
        return false;
    }

    /**
     * Gets actual json.
     *
     * @param mHandlerTag  the m handler tag
     * @param mActivity    the m base activity
     * @param mDHelper     the m dialog helper
     * @param mResponseObject the m response object
     * @param mMethod      the m method
     * @param mUrl         the m url
     * @param mParams      the m params
     * @param mApiResponse the m result
     * @param isJSONObject the is json object
     * @param isData       the is data
     * @return the actual json
     */
    public JSONObject getActualJSON(String mHandlerTag,BaseActivity mActivity,DialogHelper mDHelper,JSONObject mResponseObject, int mMethod, String mUrl, JSONObject mParams, ApiClient.ApiResponse<ApiClient.ApiResult> mApiResponse,boolean isJSONObject,boolean isData) {
        // All request state is captured before the null check. The OTP callbacks then replay the
        // request from the most recent call, even when the response was null.
        this.mBaseActivity = mActivity;
        this.mResponseObject = mResponseObject;
        this.mMethod = mMethod;
        this.mUrl = mUrl;
        this.mParams = mParams;
        this.mResult = mApiResponse;
        this.mTag = mHandlerTag;
        this.mDialogHelper = mDHelper;
        this.isJSONObject = isJSONObject;
        this.isData = isData;

        // A null response returns null. Otherwise the same object that was passed in comes back
        // unchanged.
        if (mResponseObject != null) {
            if (mResponseObject.has(JsonKeys.KEY_STATUS_KEY)) {
                try {
                    String statusKey = mResponseObject.getString(JsonKeys.KEY_STATUS_KEY);
                    isHandlerPresent(statusKey);
                } catch (JSONException e) {
                    // A statusKey that cannot be read as a string is only logged, and the response
                    // is still returned.
                    e.printStackTrace();
                }
            }
            return mResponseObject;
        }
        return null;
    }

}
