/*
 * Gives typed access to the four views of the layout_toolbar layout, along with typed inflate and
 * bind entry points for it. A subclass passes the views in through the constructor, and they are
 * kept in final public fields for the binding's lifetime. No binding variable or view model
 * accessor is declared here. Public overloads without a component argument supply
 * DataBindingUtil's default component and forward to deprecated overloads, which pass
 * R.layout.layout_toolbar to ViewDataBinding's inflateInternal or bind.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.customWidgets.CustomImageView;
import com.evvato.sla.customWidgets.CustomTextView;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  /**
   * Final and marked NonNull, so the subclass must hand over every one of the four views when it
   * constructs the binding.
   */
  @NonNull
  public final CustomImageView actionBarLogo;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView txtTitle;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView actionBarLogo, RelativeLayout rlToolBar, Toolbar toolbar,
      CustomTextView txtTitle) {
    // The local field count comes from the subclass, since this class observes no fields itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLogo = actionBarLogo;
    this.rlToolBar = rlToolBar;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each inflate path fills the same four fields.
    return inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the toolbar root detached until the caller adds
    // it to a container.
    return inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from R.layout.layout_toolbar.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
