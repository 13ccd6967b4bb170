/*
 * Declares the typed view fields and the bindable vm for the activity_civil_id_select_option
 * layout, leaving setVm to a concrete subclass. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent, so they behave the same
 * as the deprecated overloads given that default.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdSelectOptionViewModel;
import com.evvato.sla.customWidgets.CustomImageView;

public abstract class ActivityCivilIdSelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final CustomImageView imageLogo;

  @NonNull
  public final ImageView imageMobileId;

  @NonNull
  public final ImageView imagePhysicalId;

  @NonNull
  public final TextView textOr;

  @Bindable
  protected CivilIdSelectOptionViewModel mVm;

  /**
   * _localFieldCount is passed through to size the superclass's observable slots; the view
   * arguments are stored as-is.
   */
  protected ActivityCivilIdSelectOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, ImageView imageCancel, CustomImageView imageLogo,
      ImageView imageMobileId, ImageView imagePhysicalId, TextView textOr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageCancel = imageCancel;
    this.imageLogo = imageLogo;
    this.imageMobileId = imageMobileId;
    this.imagePhysicalId = imagePhysicalId;
    this.textOr = textOr;
  }

  /**
   * getVm returns whatever the implementation stores in mVm.
   */
  public abstract void setVm(@Nullable CivilIdSelectOptionViewModel vm);

  @Nullable
  public CivilIdSelectOptionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCivilIdSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCivilIdSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the returned binding's root may already be added to root.
    return ViewDataBinding.<ActivityCivilIdSelectOptionBinding>inflateInternal(inflater, R.layout.activity_civil_id_select_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCivilIdSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCivilIdSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached for the caller to
    // add.
    return ViewDataBinding.<ActivityCivilIdSelectOptionBinding>inflateInternal(inflater, R.layout.activity_civil_id_select_option, null, false, component);
  }

  public static ActivityCivilIdSelectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCivilIdSelectOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed with the view, and the result is cast to this binding type.
    return (ActivityCivilIdSelectOptionBinding)bind(component, view, R.layout.activity_civil_id_select_option);
  }
}
