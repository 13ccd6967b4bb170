/*
 * Produces the screen's one-time code through a chain of requests and a timer. The constructor
 * reads any stored TTL as the step length and calls makeDeviceSessionApiCall. When that succeeds,
 * it stores the TTLs and calls makeGetSacApiCall, whose success sets sac, computes the first code
 * and calls setHandler. setHandler posts a runnable that calls update one second later, and update
 * recomputes the code and calls setHandler again, so the code refreshes every second until the
 * activity is destroyed. The interval, handler and runnable fields are shared by these callbacks,
 * and the observable sac and otp fields feed the bound layout.
 */
package com.evvato.sla.onlineOtp.viewModel;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.restServices.DeviceSessionApiCall;
import com.evvato.sla.restServices.GetSacApiCall;
import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.utils.AuthHelper;
import com.evvato.sla.utils.DialogHelper;
import com.evvato.sla.utils.PreferenceManager;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;
import com.evvato.sla.volley.ApiErrorType;
import com.evvato.sla.volley.ApiStatus;

import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class GenerateOnlineOTPViewModel {
    private BaseActivity mBaseActivity;
    private DialogHelper mDialogHelper;
    /**
     * Set from each successful status response and read by every recomputation, so the code keeps
     * using the last sac until a refresh replaces it.
     */
    public ObservableField<String> sac = new ObservableField<>();
    /**
     * Bound code text: the output of AuthHelper.toNumeric with length argument 6, or the dashed
     * placeholder when the response has no usable sac.
     */
    public ObservableField<String> otp = new ObservableField<>();
    /**
     * Default time step in seconds (ten minutes, in the unit of the server's otpTtl) used as the
     * divisor when no stored TTL exists; a stored TTL of zero keeps this default.
     */
    private long interval = 600L;

    /**
     * Both are replaced on each setHandler call; update calls removeCallbacks on handler first, so
     * an earlier setHandler call must have set them.
     */
    private Runnable runnable;
    private Handler handler;

    /**
     * Reads the stored TTL before any request, so the first code after a restart uses the last
     * step length the server gave; the session request then starts at once behind a loading
     * dialog.
     */
    public GenerateOnlineOTPViewModel(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
        mDialogHelper = new DialogHelper(mBaseActivity);
        if (AppPreferences.getInstance(baseActivity).getOtpTTl() != 0)
            this.interval = AppPreferences.getInstance(baseActivity).getOtpTTl();
        makeDeviceSessionApiCall();
    }

    /**
     * Called by the posted runnable; it cancels that runnable's pending post, recomputes the code
     * from the current sac and interval, and posts again.
     */
    public void update() {
        try {
            handler.removeCallbacks(runnable);
            // The hash input is "step#secret#sac", where step is epoch seconds divided by
            // interval; e.g. 1,200 s with interval 600 gives step 2. The code changes only
            // when the step changes.
            otp.set(AuthHelper.toNumeric(6,
                    AuthHelper.getSHA256Hash(
                            (System.currentTimeMillis() / 1000) / interval
                                    + "#" + AuthHelper.AuthManager.getDeviceSecret()
                                    + "#" + sac.get()).toUpperCase()));
            // Re-arms the one-second timer after each computation, which keeps the loop running
            // until the activity is destroyed.
            setHandler();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    // Re-computes the OTP once per second while the activity lives
    private void setHandler() {
        // Ends the loop once the activity is destroyed; otherwise the timer would keep recomputing
        // the code for a closed screen.
        if (mBaseActivity.isDestroyed()) return;
        runnable = new Runnable() {
            @Override
            public void run() {
                update();
            }
        };
        // A Handler built with no arguments uses the looper of the thread that calls setHandler,
        // so the runnable runs on that same thread.
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Shows a loading dialog and requests the session. Success stores the TTLs and chains into
     * makeGetSacApiCall, a failed status picks an error dialog by message key, and a transport
     * error shows a snackbar.
     */
    public void makeDeviceSessionApiCall() {
        mDialogHelper.setLoadingDialog(mBaseActivity.getResources().getString(R.string.label_loading));
        new DeviceSessionApiCall().call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus status) {
                // Dismissed first in both callbacks so the loading dialog never outlives the
                // reply.
                mDialogHelper.dismissDialog();
                if (response != null) {
                    // otpTtl is stored even when it is zero; the constructor skips zero when
                    // reading it back, and a nonzero one is also the interval from now on.
                    if (response != null && response.has("otpTtl")) {
                        AppPreferences.getInstance(mBaseActivity).setOtpTTl(response.optLong("otpTtl"));
                        if (response.optLong("otpTtl") != 0) interval = response.optLong("otpTtl");
                    }
                    // Unlike otpTtl, requestTtl is stored only when present and nonzero.
                    if (response != null && response.has("requestTtl") && response.optLong("requestTtl") != 0)
                        AppPreferences.getInstance(mBaseActivity).setRequestTTl(response.optLong("requestTtl"));

                    makeGetSacApiCall();

                } else if (status != null) {
                    // CLIENT_NOT_ACTIVE puts the device registration id in the message, and
                    // pressing OK finishes the activity.
                    if (status.getmMessageKey().equalsIgnoreCase("CLIENT_NOT_ACTIVE")) {
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                mBaseActivity.getString(R.string.label_error_message_device_not_active,
                                        AuthHelper.AuthManager.getDeviceRegId()),
                                mBaseActivity.getString(R.string.btn_ok),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialogHelper.dismissDialog();
                                        mBaseActivity.finish();
                                    }
                                });

                    } else if (status.getmMessageKey().equalsIgnoreCase("CLIENT_INVALID_PAIR_TOKEN") || status.getmMessageKey().equalsIgnoreCase("CLIENT_NOT_FOUND")) {
                        // An invalid pair token or unknown client clears the stored pairing
                        // through PreferenceManager before finishing.
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                mBaseActivity.getString(R.string.label_error_invalid_pairing),
                                mBaseActivity.getString(R.string.btn_ok),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialogHelper.dismissDialog();
                                        PreferenceManager.getInstance(mBaseActivity).clearPairing();
                                        mBaseActivity.finish();
                                    }
                                });

                    } else if (status.getmMessage() != null) {
                        // Any other key falls back to the server's message; a status with an
                        // unknown key and no message shows nothing and leaves the screen as it is.
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                status.getmMessage(),
                                mBaseActivity.getString(R.string.btn_ok),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialogHelper.dismissDialog();
                                        mBaseActivity.finish();
                                    }
                                });
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                // No connection gets a fixed message. Otherwise the error's own message is shown
                // unless it is empty or the literal text "null", in which case a general error is
                // shown.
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
     * Reruns the whole chain from the session request, so the TTLs and sac are fetched again as
     * well.
     */
    public void onRefreshClicked(View v) {
        makeDeviceSessionApiCall();
    }

    public void makeGetSacApiCall() {
        new GetSacApiCall().call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus status) {
                if (response != null) {
                    // A missing sac key or the literal text "null" shows a dashed placeholder and
                    // posts no timer.
                    if (!response.has("sac") || "null".equals(response.optString("sac")) || null == response.optString("sac")) {
                        otp.set("- - - - - -");
                        return;
                    }
                    try {
                        // Same formula as in update; if one changes the other must too, or the
                        // first code would differ from later ones in the same step.
                        sac.set(response.optString("sac"));
                        otp.set(AuthHelper.toNumeric(6,
                                AuthHelper.getSHA256Hash(
                                        (System.currentTimeMillis() / 1000)
                                                / interval
                                                + "#"
                                                + AuthHelper.AuthManager.getDeviceSecret()
                                                + "#"
                                                + sac.get()).toUpperCase()));
                        setHandler();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                } else if (status != null) {
                    // A failed status shows its own message when non-empty, else a general error;
                    // otp keeps its previous text.
                    String msg = mBaseActivity.getString(R.string.error_general);

                    if (!TextUtils.isEmpty(status.getmMessage())) {
                        msg = status.getmMessage();
                    }
                    AppUtils.Companion.showSnackBar(mBaseActivity, msg);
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
     * Opens the authenticator screen and finishes this one, so going back does not return to it.
     */
    public void onClosed(View view) {
        AppNavigator.navigateToAuthenticatorActivity(mBaseActivity);
        mBaseActivity.finish();
    }
}
