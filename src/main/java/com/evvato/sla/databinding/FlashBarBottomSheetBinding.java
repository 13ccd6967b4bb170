/*
 * Provides typed inflate and bind entry points for the flash_bar_bottom_sheet layout and keeps the
 * FlashbarBottomSheetViewModel that the layout binds. Public overloads without a component
 * argument add DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads pass R.layout.flash_bar_bottom_sheet to ViewDataBinding's inflateInternal or bind. The
 * subclass implements setVm and applies the model's values to the views.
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
import com.evvato.sla.civilIdUpdate.upload.FlashbarBottomSheetViewModel;

public abstract class FlashBarBottomSheetBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setVm, so getVm returns null until a model is set.
   */
  @Bindable
  protected FlashbarBottomSheetViewModel mVm;

  protected FlashBarBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable FlashbarBottomSheetViewModel vm);

  @Nullable
  public FlashbarBottomSheetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FlashBarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and lets the four-argument overload perform the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FlashBarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields the same view tree.
    return inflateInternal(inflater, R.layout.flash_bar_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FlashBarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FlashBarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach
    // itself.
    return inflateInternal(inflater, R.layout.flash_bar_bottom_sheet, null, false, component);
  }

  public static FlashBarBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FlashBarBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from R.layout.flash_bar_bottom_sheet.
    return (FlashBarBottomSheetBinding)bind(component, view, R.layout.flash_bar_bottom_sheet);
  }
}
