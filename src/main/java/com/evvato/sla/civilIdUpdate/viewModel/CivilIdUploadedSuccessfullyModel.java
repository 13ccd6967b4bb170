/*
 * Final screen of the civil ID update, which returns the user to the authenticator screen.
 */
package com.evvato.sla.civilIdUpdate.viewModel;

import android.view.View;

import com.evvato.sla.civilIdUpdate.upload.BitmapSingleton;
import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.BaseActivity;

public class CivilIdUploadedSuccessfullyModel {
    private BaseActivity mBaseActivity;

    public CivilIdUploadedSuccessfullyModel(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }


    public void onUpdateCivilIDClicked(View view) {
        // Clears the shared captured bitmap before leaving, so a later update does not start with
        // the previous image.
        BitmapSingleton.getInstance().clearBitmap();
        AppNavigator.navigateToAuthenticatorScreen(mBaseActivity);
    }
}
