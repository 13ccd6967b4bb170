/*
 * Abstract binding for the civil ID entry layout: it holds the back, cancel and logo images and
 * the text field named mobileOTP, and keeps an EnterCivilIdViewModel in mVm. A subclass supplies
 * setVm. Every static inflate or bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_enter_civil_id, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel;
import com.evvato.sla.customWidgets.CustomImageView;

public abstract class ActivityEnterCivilIdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final CustomImageView imageLogo;

  @NonNull
  public final EditText mobileOTP;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm; it may be null until a model
   * is set.
   */
  @Bindable
  protected EnterCivilIdViewModel mVm;

  protected ActivityEnterCivilIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, ImageView imageCancel, CustomImageView imageLogo, EditText mobileOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageCancel = imageCancel;
    this.imageLogo = imageLogo;
    this.mobileOTP = mobileOTP;
  }

  public abstract void setVm(@Nullable EnterCivilIdViewModel vm);

  @Nullable
  public EnterCivilIdViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEnterCivilIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The views are added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterCivilIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterCivilIdBinding>inflateInternal(inflater, R.layout.activity_enter_civil_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterCivilIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterCivilIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view tree is not attached to anything.
    return ViewDataBinding.<ActivityEnterCivilIdBinding>inflateInternal(inflater, R.layout.activity_enter_civil_id, null, false, component);
  }

  public static ActivityEnterCivilIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterCivilIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_enter_civil_id; the general binding result is
    // cast to this class.
    return (ActivityEnterCivilIdBinding)bind(component, view, R.layout.activity_enter_civil_id);
  }
}
