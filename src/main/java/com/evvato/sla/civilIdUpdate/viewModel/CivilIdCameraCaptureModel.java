/*
 * Keeps the activity passed to its constructor and exposes no other state or actions.
 */
package com.evvato.sla.civilIdUpdate.viewModel;

import com.evvato.sla.comman.BaseActivity;

public class CivilIdCameraCaptureModel {
    private BaseActivity mBaseActivity;

    public CivilIdCameraCaptureModel(BaseActivity baseActivity) {
        mBaseActivity = baseActivity;
    }
}
