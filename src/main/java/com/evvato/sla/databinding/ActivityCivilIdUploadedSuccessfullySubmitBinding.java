/*
 * Declares the binding for the activity_civil_id_uploaded_successfully_submit layout, exposing its
 * close button and civil-id image and holding a CivilIdUploadedSuccessfullyModel in mVm. A
 * subclass fills the two view fields through the constructor and implements setVm. The inflate and
 * bind overloads create or look up that subclass, passing DataBindingUtil's default component when
 * none is given.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel;

public abstract class ActivityCivilIdUploadedSuccessfullySubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageView imageCivilId;

  /**
   * Bindable so changes can be reported to observers of the binding; it stays null until setVm
   * runs.
   */
  @Bindable
  protected CivilIdUploadedSuccessfullyModel mVm;

  protected ActivityCivilIdUploadedSuccessfullySubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonClose, ImageView imageCivilId) {
    // _localFieldCount is passed through so the base class can reserve room for the subclass's
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageCivilId = imageCivilId;
  }

  public abstract void setVm(@Nullable CivilIdUploadedSuccessfullyModel vm);

  @Nullable
  public CivilIdUploadedSuccessfullyModel getVm() {
    // Returns the model last set, or null before any has been set.
    return mVm;
  }

  @NonNull
  public static ActivityCivilIdUploadedSuccessfullySubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCivilIdUploadedSuccessfullySubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityCivilIdUploadedSuccessfullySubmitBinding)inflateInternal(inflater, R.layout.activity_civil_id_uploaded_successfully_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCivilIdUploadedSuccessfullySubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCivilIdUploadedSuccessfullySubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself, for example with
    // setContentView.
    return (ActivityCivilIdUploadedSuccessfullySubmitBinding)inflateInternal(inflater, R.layout.activity_civil_id_uploaded_successfully_submit, null, false, component);
  }

  public static ActivityCivilIdUploadedSuccessfullySubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCivilIdUploadedSuccessfullySubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view.
    return (ActivityCivilIdUploadedSuccessfullySubmitBinding)bind(component, view, R.layout.activity_civil_id_uploaded_successfully_submit);
  }
}
