/*
 * Screen that shows an offline OTP: it inflates its layout through data binding and hands all
 * layout state and click handling to a GenerateOfflineOTPViewModel built with this activity.
 */
package com.evvato.sla.offlineOtp.activity;

import android.app.Fragment;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evvato.sla.R;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.databinding.ActivityGenerateOfflineOtpBinding;
import com.evvato.sla.offlineOtp.viewModel.GenerateOfflineOTPViewModel;

public class GenerateOfflineOTPActivity extends BaseActivity {
    private ActivityGenerateOfflineOtpBinding mBinding;
    private GenerateOfflineOTPViewModel mVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_generate_offline_otp);
        // The view model starts its network requests in its constructor, so creating it here
        // begins fetching.
        mVm = new GenerateOfflineOTPViewModel(this);
        mBinding.setVm(mVm);
    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }
}
