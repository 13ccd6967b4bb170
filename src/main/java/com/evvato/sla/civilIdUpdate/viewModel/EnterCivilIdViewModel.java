/*
 * Checks a typed civil ID, then looks up the customer and routes to one of two details screens.
 * The input lives in a static observable field, so it is shared across instances. It is cleared
 * after either navigation. On a network error it is kept, so the user can retry without typing
 * again. A loading dialog covers the lookup and is dismissed in both callbacks.
 */
package com.evvato.sla.civilIdUpdate.viewModel;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.restServices.GetCustomerDetailsApiCall;
import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.utils.DialogHelper;
import com.evvato.sla.validations.FormValidations;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;
import com.evvato.sla.volley.ApiErrorType;
import com.evvato.sla.volley.ApiStatus;

import org.json.JSONObject;

public class EnterCivilIdViewModel {
    /**
     * Static, so the last typed value survives for any new instance until a lookup response clears
     * it.
     */
    public static ObservableField<String> civilId = new ObservableField<>("");
    private BaseActivity mBaseActivity;
    private DialogHelper mDialogHelper;

    public void onBackClicked(View view) {
        mBaseActivity.finish();
    }

    public void onCancelClicked(View view) {
        AppNavigator.navigateToAuthenticatorScreen(mBaseActivity);
    }

    public EnterCivilIdViewModel(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
        mDialogHelper = new DialogHelper(baseActivity);
    }

    /**
     * The keyboard is hidden before validation, so any toast or snackbar is not covered by it.
     */
    public void onViewDetailsClicked(View view) {
        AppUtils.Companion.hideKeyboardImplicitly(mBaseActivity);
        if (FormValidations.isNotNull(civilId.get())) {
            // The required length comes from a resource integer, while the toast text states 12
            // digits.
            if (civilId.get().length() == mBaseActivity.getResources().getInteger(R.integer.civil_id_lenght)) {
                makeCustomerDetailsApiCall();
            } else {
                Toast.makeText(mBaseActivity, "Length of Civil ID should be of 12 digits", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mBaseActivity, "Please enter civil id", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog opened here is closed first in both callbacks.
     */
    private void makeCustomerDetailsApiCall() {
        mDialogHelper.setLoadingDialog(mBaseActivity.getResources().getString(R.string.label_loading));
        GetCustomerDetailsApiCall getCustomerDetailsApiCall = new GetCustomerDetailsApiCall(civilId.get());

        getCustomerDetailsApiCall.call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus apiStatus) {
                mDialogHelper.dismissDialog();
                String statusKey = response.optString("statusKey");
                // A not-found status goes to the empty details screen with the typed ID, and no
                // personal fields are read.
                boolean isCustomerNotFound = "CUSTOMER_NOT_FOUND".equals(statusKey);
                if (isCustomerNotFound) {
                    // The ID is read for navigation before the field is cleared on the next line;
                    // doing these in the other order would pass an empty string.
                    AppNavigator.navigateToEmptyCivilIdDetailsActivity(mBaseActivity, civilId.get());
                    civilId.set("");
                } else {
                    JSONObject customerPersonalDetail = response.optJSONObject("customerPersonalDetail");
                    // A missing detail object or missing expiryDate gives -1, which the details
                    // screen shows as a pending civil ID with a dash for the date.
                    Long expiryDate = (customerPersonalDetail != null ? customerPersonalDetail.optLong("expiryDate", -1) : -1);
                    String firstName = (customerPersonalDetail != null ? customerPersonalDetail.optString("firstName", "") : "");
                    String lastName = (customerPersonalDetail != null ? customerPersonalDetail.optString("lastName", "") : "");
                    JSONObject customerFlags = response.optJSONObject("customerFlags");
                    // A missing idProofStatus becomes an empty string, so the rejected-proof check
                    // on the details screen does not match.
                    String idProofStatus = (customerFlags != null ? customerFlags.optString("idProofStatus", "") : "");
                    AppNavigator.navigateToCivilIdDetailsActivity(mBaseActivity, firstName, lastName, civilId.get(), expiryDate, idProofStatus);
                    civilId.set("");
                }
            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                // The error message falls back from no connection, to the server text if it is not
                // empty or "null", to a general error; the typed ID is left in place.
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
