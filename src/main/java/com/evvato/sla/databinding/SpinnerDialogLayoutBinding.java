/*
 * Declares the binding type for the spinner dialog layout with its single vm variable. Its static
 * inflate and bind helpers all end in the library's inflateInternal or bind with
 * R.layout.spinner_dialog_layout. Overloads without a component pass DataBindingUtil's default
 * component.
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
import com.evvato.sla.utils.viewModels.SpinnerDialogViewModel;

public abstract class SpinnerDialogLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SpinnerDialogViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * SpinnerDialogLayoutBindingImpl passes 1.
   */
  protected SpinnerDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @Nullable
  public SpinnerDialogViewModel getVm() {
    return mVm;
  }
  public abstract void setVm(@Nullable SpinnerDialogViewModel vm);
  @NonNull
  public static SpinnerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SpinnerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<SpinnerDialogLayoutBinding>inflateInternal(inflater, R.layout.spinner_dialog_layout, root, attachToRoot, component);
  }
  @NonNull
  public static SpinnerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SpinnerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<SpinnerDialogLayoutBinding>inflateInternal(inflater, R.layout.spinner_dialog_layout, null, false, component);
  }
  @NonNull
  public static SpinnerDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SpinnerDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the result is cast to
    // this type.
    return (SpinnerDialogLayoutBinding)bind(component, view, R.layout.spinner_dialog_layout);
  }
}
