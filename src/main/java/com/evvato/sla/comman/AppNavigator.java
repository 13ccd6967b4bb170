package com.evvato.sla.comman;

import android.content.Intent;

import com.evvato.sla.authenticator.activity.AuthenticatorActivity;
import com.evvato.sla.civilIdUpdate.activity.CivilIdDetailsActivity;
import com.evvato.sla.civilIdUpdate.activity.CivilIdSelectOptionActivity;
import com.evvato.sla.civilIdUpdate.activity.CivilIdUploadSubmitActivity;
import com.evvato.sla.civilIdUpdate.activity.CivilIdUploadedSuccessfullyActivity;
import com.evvato.sla.civilIdUpdate.activity.EnterCivilIdActivity;
import com.evvato.sla.offlineOtp.activity.GenerateOfflineOTPActivity;
import com.evvato.sla.onlineOtp.activity.GenerateOnlineOTPActivity;

/**
 * Starts each screen from the given activity with the extras that screen reads.
 */
public class AppNavigator {

    public static void navigateToGenerateOnlineOTPActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, GenerateOnlineOTPActivity.class));
    }

    public static void navigateToGenerateOfflineOTPActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, GenerateOfflineOTPActivity.class));
    }

    public static void navigateToEnterCivilIdActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, EnterCivilIdActivity.class));
    }

    /**
     * Returns to the authenticator screen already in the task, closing every screen above it; the
     * callers finish themselves afterwards.
     */
    public static void navigateToAuthenticatorActivity(BaseActivity activity) {
        Intent intent = new Intent(activity, AuthenticatorActivity.class);
        // CLEAR_TOP finishes the screens above the existing authenticator. SINGLE_TOP hands it
        // this intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Same target as navigateToAuthenticatorActivity, for the civil id screens, which do not
     * finish themselves: the calling screen is finished here.
     */
    public static void navigateToAuthenticatorScreen(BaseActivity activity) {
        navigateToAuthenticatorActivity(activity);
        activity.finish();
    }

    /**
     * Opens the details screen in its empty state, for a civil id the server does not know.
     */
    public static void navigateToEmptyCivilIdDetailsActivity(BaseActivity activity, String civilId) {
        Intent intent = new Intent(activity, CivilIdDetailsActivity.class);
        // true tells the details screen there is no name, expiry or status; only the civil id is
        // sent.
        intent.putExtra("isEmpty", true);
        intent.putExtra("civilId", civilId);
        activity.startActivity(intent);
    }

    /**
     * The name extra is first and last name joined by a space. A null expiry is sent as -1,
     * which the details screen shows as pending.
     */
    public static void navigateToCivilIdDetailsActivity(BaseActivity activity, String firstName, String lastName, String civilId, Long expiryDate, String idProofStatus) {
        // Missing parts become empty and the result is trimmed: ("A", null) gives "A", and (null,
        // null) gives "".
        String name = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
        Intent intent = new Intent(activity, CivilIdDetailsActivity.class);
        intent.putExtra("isEmpty", false);
        intent.putExtra("civilId", civilId);
        intent.putExtra("name", name);
        intent.putExtra("expiryDate", expiryDate != null ? expiryDate.longValue() : -1L);
        // A null status is sent as "", so the extra is always present.
        intent.putExtra("idProofStatus", idProofStatus != null ? idProofStatus : "");
        activity.startActivity(intent);
    }

    public static void navigateToCivilIdSelectOptionActivity(BaseActivity activity, String civilId) {
        Intent intent = new Intent(activity, CivilIdSelectOptionActivity.class);
        // The select-option screen reads the id under this same key.
        intent.putExtra("civilId", civilId);
        activity.startActivity(intent);
    }

    public static void navigateToCivilIdUploadSubmitActivity(BaseActivity activity, String civilId, boolean isMobile) {
        Intent intent = new Intent(activity, CivilIdUploadSubmitActivity.class);
        intent.putExtra("civilId", civilId);
        intent.putExtra("isMobile", isMobile);
        activity.startActivity(intent);
    }

    public static void navigateToCivilIdUploadedSuccessfullyActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, CivilIdUploadedSuccessfullyActivity.class));
    }
}
