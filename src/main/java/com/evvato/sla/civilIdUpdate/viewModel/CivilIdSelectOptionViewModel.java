/*
 * Lets the user pick mobile or physical ID upload for the civil ID passed in, or leave the flow.
 */
package com.evvato.sla.civilIdUpdate.viewModel;

import android.view.View;

import com.evvato.sla.comman.AppNavigator;
import com.evvato.sla.comman.BaseActivity;

public class CivilIdSelectOptionViewModel {
    private BaseActivity mBaseActivity;
    private String mCivilId;

    public CivilIdSelectOptionViewModel(BaseActivity baseActivity, String civilId) {
        mBaseActivity = baseActivity;
        mCivilId = civilId;
    }

    public void onBackClicked(View v) {
        mBaseActivity.finish();
    }

    public void onMobileIdClicked(View v) {
        // The flag is true here for mobile ID, and false in the physical ID handler below.
        AppNavigator.navigateToCivilIdUploadSubmitActivity(mBaseActivity, mCivilId,true);
    }

    public void onPhysicalIdClicked(View v) {
        AppNavigator.navigateToCivilIdUploadSubmitActivity(mBaseActivity, mCivilId,false);
    }

    public void onCancelClicked(View view) {
        AppNavigator.navigateToAuthenticatorScreen(mBaseActivity);
    }
}
