/*
 * Shows the online one-time-code screen: it sets the data-bound layout, builds a view model tied
 * to this activity and gives it to the binding, so the layout reads the view model's fields and
 * calls its handlers.
 */
package com.evvato.sla.onlineOtp.activity;

import android.app.Fragment;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evvato.sla.R;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.databinding.ActivityGenerateOnlineOtpBinding;
import com.evvato.sla.onlineOtp.viewModel.GenerateOnlineOTPViewModel;

public class GenerateOnlineOTPActivity extends BaseActivity {

    private GenerateOnlineOTPViewModel mVm;
    private ActivityGenerateOnlineOtpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_generate_online_otp);
        // Building the view model starts the session request at once.
        mVm = new GenerateOnlineOTPViewModel(this);
        mBinding.setVm(mVm);
    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }
}
