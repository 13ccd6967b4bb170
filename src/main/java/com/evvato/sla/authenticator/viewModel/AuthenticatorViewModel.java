/*
 * Backs the authenticator screen. On construction it fetches server metadata, stores the OTP and
 * request time-to-live values, and subscribes Firebase Messaging to each topic the server lists;
 * when the local status is MAPPING it also opens a civil ID dialog whose submit starts device
 * pairing. The view click handlers open the online or offline OTP screens, run a device session
 * check before the civil ID screen, and share the device registration id. API results surface
 * through the shared DialogHelper. showSnackBar draws on the alertDialog and dialogView fields set
 * by showAlertCivilIDDialog, so its messages appear only while that dialog is on screen.
 */
package com.evvato.sla.authenticator.viewModel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.evvato.sla.R;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.AppPreferences;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.customWidgets.CustomButton;
import com.evvato.sla.customWidgets.CustomEdittext;
import com.evvato.sla.customWidgets.PrefixEditText;
import com.evvato.sla.restServices.DevicePairApiCall;
import com.evvato.sla.restServices.DeviceSessionApiCall;
import com.evvato.sla.restServices.MakeMetaApiCall;
import com.evvato.sla.utils.AppUtils;
import com.evvato.sla.utils.AuthHelper;
import com.evvato.sla.utils.BlurView;
import com.evvato.sla.utils.DialogHelper;
import com.evvato.sla.utils.PreferenceManager;
import com.evvato.sla.validations.FormValidations;
import com.evvato.sla.volley.ApiClient;
import com.evvato.sla.volley.ApiError;
import com.evvato.sla.volley.ApiErrorType;
import com.evvato.sla.volley.ApiStatus;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the hosting BaseActivity for its whole life and uses it as the Context for preferences,
 * dialogs, string resources, navigation and the snackbar helpers.
 */
public class AuthenticatorViewModel {
    private AppPreferences mPreferences;
    private DialogHelper mDialogHelper;
    private BaseActivity mBaseActivity;
    private Dialog dialog;
    /**
     * Assigned only in showAlertCivilIDDialog. The pairing success dialog's OK handler and
     * showSnackBar both read it, so they depend on that dialog having been built first.
     */
    private AlertDialog alertDialog;
    /**
     * Collects topic names across every metadata response handled by this instance. Being a set, a
     * topic listed twice by the server is stored and subscribed once, and entries from earlier
     * calls are kept.
     */
    private Set<String> subscriptionSet = new HashSet<>();
    /**
     * Root of the inflated civil ID layout; showSnackBar looks up its rootView to anchor messages
     * inside the dialog.
     */
    private View dialogView;
    /**
     * Observable for data binding. It starts false and is updated from slaAppImageUpload in the
     * metadata response, falling back to false when that key is absent or JSON null.
     */
    public ObservableField<Boolean> isSlaAppImageUpload = new ObservableField<>(false);

    public AuthenticatorViewModel(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
        this.mPreferences = AppPreferences.getInstance(mBaseActivity);
        this.mDialogHelper = new DialogHelper(mBaseActivity);

        // The metadata request is started before the mapping check, so the civil ID dialog can
        // appear while the request is still pending; its results arrive later through the
        // listener.
        makeMetaCall();

        // Only the MAPPING local status opens the civil ID dialog; every other status leaves the
        // screen without it.
        if (AuthHelper.getLocalStatus() == AuthHelper.LOCAL_STATUS.MAPPING) {
            showAlertCivilIDDialog();

        }


    }

    /**
     * Meta api call
     */

    public void makeMetaCall() {

        // The fixed device registration topic is subscribed on every call, whether or not the
        // metadata request later succeeds; the success listener only logs.
        FirebaseMessaging.getInstance().subscribeToTopic("local-kwt-filter-devicereg-all_and")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.e("AuthenticationViewModel", "local-kwt-filter-devicereg-all_and");
                    }
                });
        // A non-null response body counts as success. With a null body, the ApiStatus message key
        // selects the error dialog. onError is empty, so transport failures produce no message
        // from this call.
        new MakeMetaApiCall().call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus status) {
                if (response != null) {
                    if (response != null) {
                        // otpTtl is stored whenever the key exists, even when optLong yields 0 for
                        // a value it cannot convert. requestTtl below is stored only when
                        // non-zero, so a zero there keeps the previously saved value.
                        if (response.has("otpTtl")) {
                            AppPreferences.getInstance(mBaseActivity).setOtpTTl(response.optLong("otpTtl"));
                        }

                    }
                    if (response != null) {
                        if (response.has("requestTtl") && response.optLong("requestTtl") != 0) {
                            AppPreferences.getInstance(mBaseActivity).setRequestTTl(response.optLong("requestTtl"));
                        }

                    }
                    // The image upload flag and the topic list are read only when the
                    // subscriptions key is present; without it, isSlaAppImageUpload keeps whatever
                    // value it already had.
                    if (response.has("subscriptions")) {
                        try {

                            if (response.has("slaAppImageUpload") && !response.isNull("slaAppImageUpload")) {
                                // getBoolean accepts a JSON boolean or the strings "true"/"false"
                                // and throws JSONException otherwise. The catch then skips the
                                // whole topic loop as well.
                                boolean isSlaAppImageUpload = response.getBoolean("slaAppImageUpload");
                                AuthenticatorViewModel.this.isSlaAppImageUpload.set(isSlaAppImageUpload);
                            } else {
                                AuthenticatorViewModel.this.isSlaAppImageUpload.set(false);
                            }

                            JSONArray jsonArray = response.getJSONArray("subscriptions");
                            // The bound is length minus one with an inclusive test, so indexes 0
                            // through length-1 are all visited; an empty array gives a bound of -1
                            // and no iterations.
                            for (int i = 0, size = jsonArray.length() - 1; i <= size; i++) {
                                final String entry = jsonArray.getString(i);
                                // Removes every "/topics/" occurrence. For example "/topics/news"
                                // becomes "news", which is later subscribed as "news_and".
                                String topic = entry.replace("/topics/", "");
                                Log.e("Subscription", topic);
                                subscriptionSet.add(topic);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The set is saved and the subscriptions made only when at least one topic
                        // was collected, so an empty list never overwrites the stored set. Topics
                        // read before a JSONException in the loop are still saved here.
                        if (subscriptionSet.size() > 0) {
                            PreferenceManager.getInstance(mBaseActivity).setSubscriptionSet(subscriptionSet);

                            // Each subscription is asynchronous. The loop variable is final so the
                            // anonymous listener can capture it for its log line.
                            for (final String subscription : subscriptionSet) {
                                FirebaseMessaging.getInstance().subscribeToTopic(subscription + "_and")
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Log.e("AuthenticationViewModel", subscription);

                                            }
                                        });
                            }
                        }
                    }

                } else if (status != null) {
                    // Keys are compared ignoring case. CLIENT_NOT_ACTIVE shows a message built
                    // with the device registration id, and OK only closes it.
                    if (status.getmMessageKey().equalsIgnoreCase("CLIENT_NOT_ACTIVE")) {
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                mBaseActivity.getString(R.string.label_error_message_device_not_active, AuthHelper.AuthManager.getDeviceRegId()),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialogHelper.dismissDialog();
                                    }
                                });

                    } else if (status.getmMessageKey().equalsIgnoreCase("CLIENT_INVALID_PAIR_TOKEN") || status.getmMessageKey().equalsIgnoreCase("CLIENT_NOT_FOUND")) {
                        // An invalid pair token or an unknown client means the stored pairing is
                        // no longer usable. OK closes the dialog and then clears that pairing.
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                mBaseActivity.getString(R.string.label_error_invalid_pairing),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialogHelper.dismissDialog();
                                        PreferenceManager.getInstance(mBaseActivity).clearPairing();
                                    }
                                });

                    } else if (status.getmMessage() != null) {
                        // Any other key falls back to the server's own message; when that message
                        // is null, nothing is shown.
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                status.getmMessage(),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialogHelper.dismissDialog();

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

    /**
     * Data-binding click handlers. The View argument is not used; each only navigates from the
     * hosting activity.
     */
    public void generateOnlineOTP(View view) {
        AppNavigator.navigateToGenerateOnlineOTPActivity(mBaseActivity);
    }

    public void generateOfflineOTP(View view) {
        AppNavigator.navigateToGenerateOfflineOTPActivity(mBaseActivity);
    }


    /**
     * Enter CivilId Screen
     *
     * @param view
     */
    public void enterCivilIdScreen(View view) {
        // The civil ID screen opens only from the session call's success branch, so an error
        // response or failed request keeps the user here.
        makeDeviceSessionApiCall();
    }


    /**
     * Sends the entered civil ID with a fixed client type behind a loading dialog. Both callbacks
     * dismiss that loading dialog before doing anything else.
     */
    private void makeDevicePairApiCall(String civilId) {
        mDialogHelper.setLoadingDialog(mBaseActivity.getResources().getString(R.string.label_loading));
        new DevicePairApiCall("NOTP_APP", civilId).call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus status) {
                mDialogHelper.dismissDialog();
                // Success needs both the status key SUCCESS and the status "200". Even then, the
                // TTLs and the alert are handled only while the local status is PAIRING; any other
                // status shows nothing.
                if (status.getmStatusKey().equals("SUCCESS") && status.getmStatus().equals("200")) {
                    if (AuthHelper.getLocalStatus() == AuthHelper.LOCAL_STATUS.PAIRING) {
                        if (response != null) {
                            if (response.has("otpTtl")) {
                                AppPreferences.getInstance(mBaseActivity).setOtpTTl(response.optLong("otpTtl"));
                            }

                        }
                        if (response != null) {
                            // Unlike the metadata and session handlers, this stores requestTtl
                            // even when its value is 0.
                            if (response.has("requestTtl")) {
                                AppPreferences.getInstance(mBaseActivity).setRequestTTl(response.optLong("requestTtl"));
                            }

                        }

                        // The alert shows the device registration id. Its OK handler closes both
                        // the civil ID alertDialog and the helper's dialog.
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_alert),
                                mBaseActivity.getString(R.string.label_reg_id_note, AuthHelper.AuthManager.getDeviceRegId()),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                        mDialogHelper.dismissDialog();
                                    }
                                });
                    }
                } else if (status.getmStatusKey().equals("CLIENT_ALREADY_REGISTERED")) {
                    // Failures are checked in order: the two known status keys, then a non-empty
                    // server message, then a general error. All go through showSnackBar, so they
                    // are visible only while the civil ID dialog is showing.
                    showSnackBar("Client already registered");

                } else if (status.getmStatusKey().equals("CLIENT_UNKNOWN")) {
                    showSnackBar("Unknown client");

                } else if (!TextUtils.isEmpty(status.getmMessage())) {
                    showSnackBar(status.getmMessage());

                } else {
                    showSnackBar(mBaseActivity.getString(R.string.error_general));
                }

            }

            @Override
            public void onError(ApiError error) {
                mDialogHelper.dismissDialog();
                // A missing connection gets its own message. Otherwise the error's message is used
                // unless it is empty or the literal text "null", in which case a general error is
                // shown. These snackbars attach to the activity, not to the dialog.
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
     * Checks the device session before entering the civil ID screen. It applies the same TTL rules
     * as the metadata call: otpTtl stored whenever present, requestTtl only when non-zero.
     */
    public void makeDeviceSessionApiCall() {
        mDialogHelper.setLoadingDialog(mBaseActivity.getResources().getString(R.string.label_loading));
        new DeviceSessionApiCall().call(new ApiClient.Listener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject response, ApiStatus status) {
                mDialogHelper.dismissDialog();
                if (response != null) {
                    if (response != null) {
                        if (response.has("otpTtl")) {
                            AppPreferences.getInstance(mBaseActivity).setOtpTTl(response.optLong("otpTtl"));
                        }

                    }
                    if (response != null) {
                        if (response.has("requestTtl") && response.optLong("requestTtl") != 0) {
                            AppPreferences.getInstance(mBaseActivity).setRequestTTl(response.optLong("requestTtl"));
                        }

                    }

                    // Navigation comes after the TTLs are saved, so the next screen reads the
                    // updated values.
                    AppNavigator.navigateToEnterCivilIdActivity(mBaseActivity);


                } else if (status != null) {
                    // Handles the same two status groups as the metadata call but has no generic
                    // fallback. Any other key leaves the user with only the loading dialog
                    // dismissed.
                    if (status.getmMessageKey().equalsIgnoreCase("CLIENT_NOT_ACTIVE")) {
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                mBaseActivity.getString(R.string.label_error_message_device_not_active, AuthHelper.AuthManager.getDeviceRegId()),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialogHelper.dismissDialog();
                                    }
                                });

                    } else if (status.getmMessageKey().equalsIgnoreCase("CLIENT_INVALID_PAIR_TOKEN") || status.getmMessageKey().equalsIgnoreCase("CLIENT_NOT_FOUND")) {
                        mDialogHelper.setErrorDialog(mBaseActivity.getString(R.string.label_error),
                                mBaseActivity.getString(R.string.label_error_invalid_pairing),
                                mBaseActivity.getString(R.string.btn_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDialogHelper.dismissDialog();
                                        PreferenceManager.getInstance(mBaseActivity).clearPairing();
                                    }
                                });

                    }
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
     * Builds the civil ID dialog and stores dialogView and alertDialog in fields, which
     * showSnackBar and the pairing success handler rely on.
     */
    private void showAlertCivilIDDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.civilid_dialog, null);
        builder.setView(dialogView);
        final CustomEdittext civilIdET = dialogView.findViewById(R.id.civilId);
        final CustomButton submitButton = dialogView.findViewById(R.id.submitCivilId);
        final CustomButton cancelButton = dialogView.findViewById(R.id.cancelCivilId);
        final CustomButton sendOtpButton = dialogView.findViewById(R.id.sendOTPBtn);
        final PrefixEditText mobileOTP = dialogView.findViewById(R.id.mobileOTP);
        mobileOTP.setTag("OTP - ");
        final InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // When the civil ID field gains focus, the soft keyboard is forced open. Any exception
        // from the input manager is printed and ignored.
        civilIdET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Enables the OTP field and shows a toast; nothing else happens on this button.
        sendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileOTP.setEnabled(true);
                AppUtils.Companion.showToast(mBaseActivity, "Send OTP api call", false);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: the field must be non-empty, then its length must equal the
                // civil_id_lenght resource unless app_country is OMAN (any case). For example,
                // with that resource at 12, an 11-character entry shows the length error and no
                // request is sent.
                if (FormValidations.isNotNull(civilIdET.getText().toString())) {
                    // the ID length check is skipped for Oman
                    if (mBaseActivity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") ||
                            civilIdET.getText().length() == mBaseActivity.getResources().getInteger(R.integer.civil_id_lenght)) {
                        makeDevicePairApiCall(civilIdET.getText().toString());
                    }else{
                        showSnackBar(mBaseActivity.getResources().getString(R.string.id_lenght_error));

                    }
                } else {
                    showSnackBar(mBaseActivity.getResources().getString(R.string.id_msg));
                }
            }
        });
        // A non-cancelable dialog ignores outside touches and the default back behaviour, so the
        // key listener below is the only way back leaves this screen.
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // The transparent window background lets the layout's own background show without the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Requesting focus after show fires the focus listener above, which raises the keyboard.
        civilIdET.requestFocus();
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // Back closes the dialog and finishes the activity, leaving the screen entirely.
                // Returning false lets the event continue, but since the dialog is non-cancelable,
                // it is not dismissed a second time by default.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    alertDialog.dismiss();
                    mBaseActivity.finish();
                }
                return false;
            }
        });

    }

    /**
     * The message is dropped silently unless the civil ID alertDialog exists, is showing, and
     * dialogView is set. Anchoring to the dialog's rootView places the bar over the dialog rather
     * than the activity behind it.
     */
    private void showSnackBar(String alertMessage) {
        if (alertDialog != null && alertDialog.isShowing()) {
            if (dialogView != null) {
                Snackbar snack = Snackbar.make(dialogView.findViewById(R.id.rootView), alertMessage, Snackbar.LENGTH_LONG);
                View view = snack.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.parseColor("#FFFFFF"));
                // Text colour and background are set to fixed values; bottom gravity keeps the bar
                // at the foot of the dialog's layout.
                view.setBackgroundColor(Color.parseColor("#06BB62"));
                view.setLayoutParams(params);
                snack.show();

            }
        }

    }

    /**
     * Builds the same civil ID layout as a plain Dialog stored in the dialog field, reporting
     * validation problems with toasts instead of the dialog snackbar.
     */
    private void showCivilIdDialog() {


        // custom dialog
        dialog = new Dialog(mBaseActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.civilid_dialog);
        final CustomEdittext civilIdET = dialog.findViewById(R.id.civilId);
        final CustomButton submitButton = dialog.findViewById(R.id.submitCivilId);
        final CustomButton cancelButton = dialog.findViewById(R.id.cancelCivilId);
        final CustomButton sendOtpButton = dialog.findViewById(R.id.sendOTPBtn);
        final PrefixEditText mobileOTP = dialog.findViewById(R.id.mobileOTP);
        // A fixed-text snackbar with indefinite length is anchored to the dialog's rootView and
        // shown just before the dialog. It stays until something dismisses it.
        Snackbar snack = Snackbar.make(dialog.findViewById(R.id.rootView), "ACD", Snackbar.LENGTH_INDEFINITE);
        View view = snack.getView();
        FrameLayout.LayoutParams vp = (FrameLayout.LayoutParams) view.getLayoutParams();
        vp.gravity = Gravity.BOTTOM;
        view.setLayoutParams(vp);
        mobileOTP.setTag("OTP - ");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        sendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileOTP.setEnabled(true);

                AppUtils.Companion.showToast(mBaseActivity, "Send OTP api call", false);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (FormValidations.isNotNull(civilIdET.getText().toString())) {
                    // Unlike showAlertCivilIDDialog, there is no country exception here; the
                    // length must always match civil_id_lenght exactly.
                    if (civilIdET.getText().length() == mBaseActivity.getResources().getInteger(R.integer.civil_id_lenght)) {
                        makeDevicePairApiCall(civilIdET.getText().toString());
                    } else {
                        AppUtils.Companion.showToast(
                                mBaseActivity, "Please enter valid civil id", false);
                    }
                } else {
                    AppUtils.Companion.showToast(mBaseActivity, "Please enter civil id", false);
                }
            }
        });

        // The current window attributes are copied, then overridden to full width, content height
        // and centred. Any exception while applying them or showing is printed and swallowed.
        try {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;

            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            snack.show();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Captures the activity content in the background, blurs it with radius 10, and on the main
     * thread uses the result as the full-screen background of the dialog field before showing it.
     * dialog must already be created before this task runs.
     */
    class BlurAsyncTask extends AsyncTask<Void, Integer, Bitmap> {
        private final String TAG = BlurAsyncTask.class.getName();

        @Override
        protected Bitmap doInBackground(Void... params) {

            Bitmap bitmap = takeScreenShot(mBaseActivity);
            return new BlurView().fastBlur(bitmap, 10);


        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap skips both the background change and dialog.show(), so the dialog
            // stays hidden.
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(mBaseActivity.getResources(), bitmap);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(drawable);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
                dialog.show();
            }
        }
    }

    /**
     * Enables the drawing cache on the activity's content view and returns the cached bitmap. The
     * cache stays enabled after the call returns.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Shares the device registration id as plain text. The chooser lets the user pick the
     * receiving app each time, under the share_registration_id title.
     */
    public void onShareClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AuthHelper.AuthManager.getDeviceRegId());
        mBaseActivity.startActivity(Intent.createChooser(intent, mBaseActivity.getString(R.string.share_registration_id)));
    }
}
