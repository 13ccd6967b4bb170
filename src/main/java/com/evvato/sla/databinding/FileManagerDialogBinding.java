/*
 * Provides typed inflate and bind entry points for the file_manager_dialog layout and holds the
 * FileManagerDialogViewModel that the layout binds to. Each public overload without a component
 * argument fills in DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload hands R.layout.file_manager_dialog to ViewDataBinding's inflateInternal or bind.
 * The concrete subclass supplies setVm and the logic that applies the model to the views.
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
import com.evvato.sla.civilIdUpdate.upload.FileManagerDialogViewModel;

public abstract class FileManagerDialogBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setVm, so it stays null, and getVm returns null, until a
   * view model is set.
   */
  @Bindable
  protected FileManagerDialogViewModel mVm;

  protected FileManagerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable FileManagerDialogViewModel vm);

  @Nullable
  public FileManagerDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FileManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers never pass one; the four-argument overload does
    // the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FileManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces the same view tree.
    return inflateInternal(inflater, R.layout.file_manager_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FileManagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FileManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller must add
    // it to a container itself.
    return inflateInternal(inflater, R.layout.file_manager_dialog, null, false, component);
  }

  public static FileManagerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FileManagerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from R.layout.file_manager_dialog.
    return (FileManagerDialogBinding)bind(component, view, R.layout.file_manager_dialog);
  }
}
