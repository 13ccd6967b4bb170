/*
 * Base type for the online OTP screen binding: it holds the bound GenerateOnlineOTPViewModel and
 * offers static inflate and bind factories for R.layout.activity_generate_online_otp. Subclasses
 * implement setVm to store the view model and schedule a rebind.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.onlineOtp.viewModel.GenerateOnlineOTPViewModel;

public abstract class ActivityGenerateOnlineOtpBinding extends ViewDataBinding {

    @Bindable
    protected GenerateOnlineOTPViewModel mVm;

    protected ActivityGenerateOnlineOtpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityGenerateOnlineOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent; the deprecated overload below accepts an explicit
        // one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGenerateOnlineOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding built for it, which is cast
        // to this type.
        return (ActivityGenerateOnlineOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_generate_online_otp, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityGenerateOnlineOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGenerateOnlineOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attach, so the inflated root is returned unattached.
        return (ActivityGenerateOnlineOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_generate_online_otp, null, false, bindingComponent);
    }

    public static ActivityGenerateOnlineOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGenerateOnlineOtpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view of this layout rather than inflating a new one.
        return (ActivityGenerateOnlineOtpBinding) bind(bindingComponent, view, R.layout.activity_generate_online_otp);
    }

    /**
     * Implementations must store the view model in mVm and trigger a rebind.
     */
    public abstract void setVm(@Nullable GenerateOnlineOTPViewModel vm);

    @Nullable
    public GenerateOnlineOTPViewModel getVm() {
        return mVm;
    }
}
