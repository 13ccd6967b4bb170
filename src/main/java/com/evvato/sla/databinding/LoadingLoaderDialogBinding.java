/*
 * Abstract binding for the loading loader dialog layout, exposing a LoadingDialogViewModel that
 * subclasses store through setVm and getVm returns. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with R.layout.loading_loader_dialog. The
 * non-deprecated overloads fill in DataBindingUtil's default component.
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
import com.evvato.sla.utils.viewModels.LoadingDialogViewModel;

public abstract class LoadingLoaderDialogBinding extends ViewDataBinding {
  @Bindable
  protected LoadingDialogViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the loader
   * implementation passes 1.
   */
  protected LoadingLoaderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LoadingDialogViewModel vm);

  @Nullable
  public LoadingDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoadingLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #inflate(LayoutInflater, ViewGroup, boolean) }
   */
  @NonNull
  @Deprecated
  public static LoadingLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingLoaderDialogBinding>inflateInternal(inflater, R.layout.loading_loader_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #inflate(LayoutInflater) }
   */
  @NonNull
  @Deprecated
  public static LoadingLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller attaches the root view.
    return ViewDataBinding.<LoadingLoaderDialogBinding>inflateInternal(inflater, R.layout.loading_loader_dialog, null, false, component);
  }

  @NonNull
  public static LoadingLoaderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated  use {@link #bind(View) }
   */
  @Deprecated
  public static LoadingLoaderDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast relies on the view coming from
    // loading_loader_dialog, so that the binding created for it is of this type.
    return (LoadingLoaderDialogBinding)bind(component, view, R.layout.loading_loader_dialog);
  }
}
