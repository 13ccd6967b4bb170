/*
 * Abstract binding for the offline OTP layout: it holds the CustomEdittext field mobileOTP and
 * keeps a GenerateOfflineOTPViewModel in mVm, leaving setVm to a subclass. Every static inflate or
 * bind method resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_generate_offline_otp. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.evvato.sla.customWidgets.CustomEdittext;
import com.evvato.sla.offlineOtp.viewModel.GenerateOfflineOTPViewModel;

public abstract class ActivityGenerateOfflineOtpBinding extends ViewDataBinding {
  @NonNull
  public final CustomEdittext mobileOTP;

  @Bindable
  protected GenerateOfflineOTPViewModel mVm;

  /**
   * _localFieldCount is passed to ViewDataBinding for the observable slots the subclass may
   * register; the text field is stored as given.
   */
  protected ActivityGenerateOfflineOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEdittext mobileOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileOTP = mobileOTP;
  }

  public abstract void setVm(@Nullable GenerateOfflineOTPViewModel vm);

  /**
   * Returns whatever the subclass's setVm last stored, or null before any model is set.
   */
  @Nullable
  public GenerateOfflineOTPViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGenerateOfflineOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The views are added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateOfflineOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateOfflineOtpBinding>inflateInternal(inflater, R.layout.activity_generate_offline_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateOfflineOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateOfflineOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view tree is detached.
    return ViewDataBinding.<ActivityGenerateOfflineOtpBinding>inflateInternal(inflater, R.layout.activity_generate_offline_otp, null, false, component);
  }

  public static ActivityGenerateOfflineOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateOfflineOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_generate_offline_otp; the general binding result
    // is cast to this class.
    return (ActivityGenerateOfflineOtpBinding)bind(component, view, R.layout.activity_generate_offline_otp);
  }
}
