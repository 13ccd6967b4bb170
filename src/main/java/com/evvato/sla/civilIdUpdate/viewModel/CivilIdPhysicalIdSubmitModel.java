/*
 * Uploads a photographed civil ID through a chain of four network calls behind one loading dialog.
 * First comes document init, then a CDN request that supplies an upload URL. The image is then
 * saved to that URL, which returns a file id, and the upload-file call links that id to the civil
 * ID. Each step starts the next one only from its success callback. Every error, empty result or
 * parse failure dismisses the dialog and stops the chain. The last success navigates to the
 * confirmation screen.
 */
package com.evvato.sla.civilIdUpdate.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.restServices.GetCDNUploadApiCall;
import com.evvato.sla.restServices.GetDocumentInitApiCall;
import com.evvato.sla.restServices.GetUploadFileApiCall;
import com.evvato.sla.restServices.SaveIdentityImageApiCall;
import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.utils.DialogHelper;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;
import com.evvato.sla.volley.ApiErrorType;
import com.evvato.sla.volley.ApiStatus;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CivilIdPhysicalIdSubmitModel {
    private BaseActivity mBaseActivity;
    private String mCivilId;
    private DialogHelper mDialogHelper;

    /**
     * Starts false and is not changed by this class.
     */
    public ObservableField<Boolean> isBtnEnabled = new ObservableField<>(false);

    /**
     * The civil ID is kept and sent with the init, CDN and upload-file requests.
     */
    public CivilIdPhysicalIdSubmitModel(BaseActivity baseActivity, String civilId) {
        mBaseActivity = baseActivity;
        mCivilId = civilId;
        mDialogHelper = new DialogHelper(baseActivity);
    }

    public void onBackClicked(View view) {
        mBaseActivity.finish();
    }

    public void onCancelClicked(View view) {
        AppNavigator.navigateToAuthenticatorScreen(mBaseActivity);
    }

    /**
     * Goes straight to the confirmation screen and does not run the upload chain.
     */
    public void onSubmitClicked(View view) {
        AppNavigator.navigateToCivilIdUploadedSuccessfullyActivity(mBaseActivity);
    }

    /**
     * Entry point of the chain. The loading dialog opened here stays up until some later step
     * succeeds fully or fails.
     */
    public void makeDocumentInitApiCall(File fileToUpload) {
        mDialogHelper.setLoadingDialog(mBaseActivity.getResources().getString(R.string.label_loading));

        GetDocumentInitApiCall getDocumentInitApiCall = new GetDocumentInitApiCall(mCivilId);

        getDocumentInitApiCall.call(new ApiClient.Listener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ApiStatus apiStatus) {
                // The init response body is not read; only a successful response moves the chain
                // on.
                makeCDNUploadApiCall(fileToUpload);
            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                // Error display shared by every step: a no-connection message, else the server
                // message if it is neither empty nor the literal text "null", else a general
                // error.
                if (error.getType().equals(ApiErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_no_internet_connection));
                } else {
                    if (!TextUtils.isEmpty(error.getMessage()) && !error.getMessage().equals("null")) {
                        AppUtils.Companion.showSnackBar(mBaseActivity, error.getMessage());
                    } else {
                        AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    /**
     * Called only after a successful init, while the loading dialog is still showing.
     */
    public void makeCDNUploadApiCall(File fileToUpload) {
        GetCDNUploadApiCall getCDNUploadApiCall = new GetCDNUploadApiCall(mCivilId);

        getCDNUploadApiCall.call(new ApiClient.Listener<JSONArray, ApiError>() {
            @Override
            public void onResponse(JSONArray response, ApiStatus apiStatus) {
                try {
                    // Only the first array element is used, and its uploadUrl is the target for
                    // saving the image.
                    if (response.length() > 0) {
                        JSONObject jsonObject = response.getJSONObject(0);
                        String uploadUrl = jsonObject.getString("uploadUrl");
                        makeSaveIdentityImageApiCall(fileToUpload, uploadUrl);
                    } else {
                        System.out.println("No cdn data found.");
                        mDialogHelper.dismissDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mDialogHelper.dismissDialog();
                }
            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                if (error.getType().equals(ApiErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_no_internet_connection));
                } else {
                    if (!TextUtils.isEmpty(error.getMessage()) && !error.getMessage().equals("null")) {
                        AppUtils.Companion.showSnackBar(mBaseActivity, error.getMessage());
                    } else {
                        AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    /**
     * Sends the file to the URL from the CDN step; its response must carry statusKey and, on
     * success, a numeric FILE_ID.
     */
    public void makeSaveIdentityImageApiCall(File fileToUpload, String uploadUrl) {
        SaveIdentityImageApiCall saveIdentityImageApiCall = new SaveIdentityImageApiCall(fileToUpload, uploadUrl);

        saveIdentityImageApiCall.call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus apiStatus) {
                try {
                    // Retrieve the "statusKey" value
                    String statusKey = response.getString("statusKey");
                    // on success, pass the returned FILE_ID on to the upload file api call
                    if (statusKey.equals("SUCCESS")) {
                        // getInt throws if FILE_ID is missing or not numeric, which goes to the
                        // catch below and closes the dialog.
                        int fileId = response.getInt("FILE_ID");
                        System.out.println("FILE_ID: " + fileId);
                        makeUploadFileApiCall(String.valueOf(fileId));
                    } else {
                        // Any status other than SUCCESS ends the chain silently after the dialog
                        // is closed.
                        System.out.println("Unable to upload file...");
                        mDialogHelper.dismissDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mDialogHelper.dismissDialog();
                }
            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                if (error.getType().equals(ApiErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_no_internet_connection));
                } else {
                    if (!TextUtils.isEmpty(error.getMessage()) && !error.getMessage().equals("null")) {
                        AppUtils.Companion.showSnackBar(mBaseActivity, error.getMessage());
                    } else {
                        AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_general));
                    }
                }
            }
        });

    }

    /**
     * make upload File api call
     * @param imageId
     */

    public void makeUploadFileApiCall(String imageId) {
        // Last step: the file id from the save step is sent together with the stored civil ID.
        GetUploadFileApiCall getUploadFileApiCall = new GetUploadFileApiCall(mCivilId, imageId);

        getUploadFileApiCall.call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus apiStatus) {
                // Success closes the dialog opened in makeDocumentInitApiCall before going to the
                // confirmation screen; the response body is not read.
                mDialogHelper.dismissDialog();
                AppNavigator.navigateToCivilIdUploadedSuccessfullyActivity(mBaseActivity);
            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                if (error.getType().equals(ApiErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_no_internet_connection));
                } else {
                    if (!TextUtils.isEmpty(error.getMessage()) && !error.getMessage().equals("null")) {
                        AppUtils.Companion.showSnackBar(mBaseActivity, error.getMessage());
                    } else {
                        AppUtils.Companion.showSnackBar(mBaseActivity, mBaseActivity.getString(R.string.error_general));
                    }
                }
            }
        });
    }
}
