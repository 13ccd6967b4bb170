/*
 * Abstract binding for the single-spinner dialog row layout, holding a
 * RowSingleSpinnerDialogViewModel that subclasses set through setVm. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.row_single_spinner_dialog. The non-deprecated variants pass DataBindingUtil's default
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
import com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel;

public abstract class RowSingleSpinnerDialogBinding extends ViewDataBinding {
  @Bindable
  protected RowSingleSpinnerDialogViewModel mVm;

  /**
   * _localFieldCount is how many observable model fields the concrete binding registers slots for.
   */
  protected RowSingleSpinnerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable RowSingleSpinnerDialogViewModel vm);

  @Nullable
  public RowSingleSpinnerDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RowSingleSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean) }
   */
  @NonNull
  @Deprecated
  public static RowSingleSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSingleSpinnerDialogBinding>inflateInternal(inflater, R.layout.row_single_spinner_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RowSingleSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #inflate(LayoutInflater) }
   */
  @NonNull
  @Deprecated
  public static RowSingleSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot returns an unattached row view, which suits
    // callers that place the view themselves.
    return ViewDataBinding.<RowSingleSpinnerDialogBinding>inflateInternal(inflater, R.layout.row_single_spinner_dialog, null, false, component);
  }

  @NonNull
  public static RowSingleSpinnerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #bind(View) }
   */
  @Deprecated
  public static RowSingleSpinnerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, which holds when the view was inflated from
    // row_single_spinner_dialog.
    return (RowSingleSpinnerDialogBinding)bind(component, view, R.layout.row_single_spinner_dialog);
  }
}
