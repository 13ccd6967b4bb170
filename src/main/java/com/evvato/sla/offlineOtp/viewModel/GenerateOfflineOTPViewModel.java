/*
 * Generates a rolling offline OTP from the current time window, the device secret and a security
 * code, and exposes it to a data-bound layout through observable fields. Construction loads the
 * window length, installs the text watcher and starts a device-session request, whose success
 * stores the returned TTLs and chains into the SAC request. That response fills the security code,
 * computes the first OTP and starts a one-second timer that calls update(). The click handlers
 * compute the same value on demand and restart the timer.
 */
package com.evvato.sla.offlineOtp.viewModel;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.restServices.DeviceSessionApiCall;
import com.evvato.sla.restServices.GetSacApiCall;
import com.evvato.sla.utils.AuthHelper;
import com.evvato.sla.utils.DialogHelper;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;
import com.evvato.sla.volley.ApiStatus;

import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class GenerateOfflineOTPViewModel{
    /**
     * The two visibility flags start false and are switched on by the SAC response and the click
     * handlers; the button flag is driven only by the watcher's length check.
     */
    public final ObservableField<Boolean> isOTPVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> isProgressVisible = new ObservableField<>(false);
    private BaseActivity mBaseActivity;
    public final ObservableField<TextWatcher> securityCodeWatcher = new ObservableField<>();
    public final ObservableField<String> securityCodeTxt = new ObservableField<>("");
    public final ObservableField<String> otp = new ObservableField<>("");
    public final ObservableField<Boolean> isGenerateOTPBtnEnabled = new ObservableField<>(false);
    /**
     * Both hold the latest timer pair from setHandler, are replaced on each call, and stay null
     * until its first run.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Length of one OTP time window in seconds, the unit of the server's otpTtl. Ten minutes is
     * the default, and a nonzero stored otpTtl replaces it.
     */
    private long interval = 10 * 60;

    public GenerateOfflineOTPViewModel(BaseActivity activity) {
        mBaseActivity = activity;
        // A stored value of 0 means no TTL has been saved yet, so the default is kept. A nonzero
        // TTL from the session call below replaces it.
        if (AppPreferences.getInstance(activity).getOtpTTl() != 0) {
            interval = AppPreferences.getInstance(activity).getOtpTTl();
        }
        // The watcher is installed before the session request starts because the SAC response
        // handler calls securityCodeWatcher.get() directly.
        securityCodeWatcher.set(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads securityCodeTxt rather than the Editable, so a call with null works; only
                // an exact length match enables the button, and a null, shorter or longer code
                // disables it.
                if(securityCodeTxt.get() != null && securityCodeTxt.get().length() == activity.getResources().getInteger(R.integer.security_code_length)){
                    isGenerateOTPBtnEnabled.set(true);
                }else {
                    isGenerateOTPBtnEnabled.set(false);
                }
            }
        });
        makeDeviceSessionApiCall();
    }

    /**
     * Called once a second by the handler; the OTP changes only when the time window rolls over,
     * for example every 600 seconds with the default.
     */
    public void update() {
        try {
            // While the button is disabled nothing is reposted, so the once-a-second loop ends
            // until a click or response calls setHandler again.
            if (isGenerateOTPBtnEnabled.get() != null && isGenerateOTPBtnEnabled.get()) {
                // Clears any still-queued post of the current runnable before setHandler replaces
                // both fields, after which that old pair could no longer be reached.
                handler.removeCallbacks(runnable);
                // The window number is whole seconds divided by interval: at 1,250,000 ms with
                // interval 600 it is 1250 / 600 = 2, and it stays 2 from second 1200 to 1799, so
                // the OTP holds steady within a window. The hash input is
                // window#deviceSecret#securityCode, and the hash string is upper-cased before
                // toNumeric gets it with 6.
                otp.set(AuthHelper.toNumeric(6, AuthHelper.getSHA256Hash(String.valueOf(System.currentTimeMillis() / 1000 / interval) + "#" + AuthHelper.AuthManager.getDeviceSecret() + "#" + securityCodeTxt.get()).toUpperCase()));
                setHandler();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public void onClosedClicked(View v){
        AppNavigator.navigateToAuthenticatorActivity(mBaseActivity);
        mBaseActivity.finish();
    }

    public void makeDeviceSessionApiCall() {
        new DeviceSessionApiCall().call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject jsonObject, ApiStatus status) {

                // Only a non-null body leads on to the SAC request, so no OTP is produced without
                // a session response.
                if (jsonObject != null) {
                    // TTLs are stored only when the response carries them; missing keys leave the
                    // earlier values in place. A nonzero otpTtl is also the interval from now on.
                    if (jsonObject!=null && jsonObject.has("otpTtl")) {
                        AppPreferences.getInstance(mBaseActivity).setOtpTTl(jsonObject.optLong("otpTtl"));
                        // Example: otpTtl 300 makes the window five minutes here and, through the
                        // stored value, on later screens; otpTtl 0 is stored but leaves interval
                        // unchanged.
                        if (jsonObject.optLong("otpTtl") != 0) interval = jsonObject.optLong("otpTtl");
                    }
                    if (jsonObject!=null && jsonObject.has("requestTtl")) {
                        AppPreferences.getInstance(mBaseActivity).setRequestTTl(jsonObject.optLong("requestTtl"));
                    }
                    makeGetSacApiCall();
                } else {
                    // The error dialog appears only when the status carries a message; its button
                    // closes the dialog and finishes the activity.
                    if (status.getmMessage() != null) {
                        DialogHelper dialogHelper = new DialogHelper(mBaseActivity);
                        dialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                status.getmMessage(),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogHelper.dismissDialog();
                                        mBaseActivity.finish();
                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

    public void makeGetSacApiCall() {
        new GetSacApiCall().call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject jsonObject, ApiStatus status) {

                if (jsonObject != null) {

                    if (jsonObject.has("sac")) {
                        try {
                            // A value that reads as the text null is not copied, so the code field
                            // keeps what it held.
                            if(jsonObject.optString("sac")!=null && !(jsonObject.optString("sac").equals("null"))){
                                securityCodeTxt.set(jsonObject.optString("sac"));
                            }
                            // The OTP is computed from whatever securityCodeTxt holds, even when
                            // no SAC was set above; the button keeps the watcher's length rule.
                            otp.set(AuthHelper.toNumeric(6, AuthHelper.getSHA256Hash(String.valueOf(System.currentTimeMillis() / 1000 / interval) + "#" + AuthHelper.AuthManager.getDeviceSecret() + "#" + securityCodeTxt.get()).toUpperCase()));
                            setHandler();
                            isOTPVisible.set(true);
                            // Runs the watcher by hand so the button state matches the code just
                            // loaded; its Editable argument is unused, so null is passed.
                            securityCodeWatcher.get().afterTextChanged(null);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a sac key a dashed placeholder is shown and no timer is started.
                        otp.set("- - - - - -");
                    }
                }


            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

    public void onRefreshClicked(View v) {
        // Refresh does nothing until the code has the full length; it hides the keyboard before
        // computing and announcing the new OTP.
        if (isGenerateOTPBtnEnabled.get() != null && isGenerateOTPBtnEnabled.get()) {
            InputMethodManager inputManager = (InputMethodManager)
                    mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            isOTPVisible.set(true);
            isProgressVisible.set(true);
            try {
                otp.set(AuthHelper.toNumeric(6, AuthHelper.getSHA256Hash(String.valueOf(System.currentTimeMillis() / 1000 / interval) + "#" + AuthHelper.AuthManager.getDeviceSecret() + "#" + securityCodeTxt.get()).toUpperCase()));
                mBaseActivity.showTopSnackBar("OTP Refreshed");
                setHandler();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike onRefreshClicked, this does not check isGenerateOTPBtnEnabled before computing the
     * OTP from the current code.
     */
    public void onGenerateOTPClicked(View view) {

        InputMethodManager inputManager = (InputMethodManager)
                mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        isOTPVisible.set(true);
        isProgressVisible.set(true);
        try {
            otp.set(AuthHelper.toNumeric(6, AuthHelper.getSHA256Hash(String.valueOf(System.currentTimeMillis() / 1000 / interval) + "#" + AuthHelper.AuthManager.getDeviceSecret() + "#" + securityCodeTxt.get()).toUpperCase()));
            setHandler();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new Handler on every call, bound to the calling thread's looper, and schedules one
     * update after a second. update() reschedules itself, which keeps the loop going until the
     * activity is destroyed.
     */
    private void setHandler() {
        // Returning early once the activity is destroyed is what ends the chain after the screen
        // is gone, since update() would otherwise keep reposting.
        if (mBaseActivity.isDestroyed()) return;
        runnable = new Runnable() {
            @Override
            public void run() {
                update();
            }
        };
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
    }
}
