/*
 * Declares the view fields and factory methods for the upload-submit screen's binding. It holds
 * the screen's button, cards, images and texts, and the layouts that frame the front, back and
 * mobile upload areas. A subclass fills every field through the constructor and implements setVm.
 * The inflate and bind methods create or look up that binding for the
 * activity_civil_id_upload_submit layout, and the overloads without a component pass the default
 * component from DataBindingUtil. The view model is kept in mVm and read back through getVm.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdPhysicalIdSubmitModel;
import com.evvato.sla.customWidgets.CustomImageView;

/**
 * Abstract so the layout-specific subclass supplies setVm and the rebinding logic, while callers
 * work only with this type.
 */
public abstract class ActivityCivilIdUploadSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final RelativeLayout cardBackFill;

  @NonNull
  public final CardView cardFront;

  @NonNull
  public final RelativeLayout cardFrontFill;

  @NonNull
  public final CardView cardMobile;

  @NonNull
  public final ConstraintLayout cardMobileFill;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageCivilIdMobileUpload;

  @NonNull
  public final CustomImageView imageLogo;

  @NonNull
  public final ImageView imageUploadBack;

  @NonNull
  public final ImageView imageUploadFront;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textUploadTitle;

  @NonNull
  public final LinearLayout viewBack;

  @NonNull
  public final LinearLayout viewBackUpload;

  @NonNull
  public final LinearLayout viewCenter;

  @NonNull
  public final LinearLayout viewCenterFill;

  @NonNull
  public final LinearLayout viewFront;

  @NonNull
  public final LinearLayout viewFrontFill;

  @NonNull
  public final LinearLayout viewStart;

  @NonNull
  public final LinearLayout viewStartFill;

  /**
   * Marked bindable so changes to it can be reported to observers of the binding; it stays null
   * until setVm is called.
   */
  @Bindable
  protected CivilIdPhysicalIdSubmitModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * every view argument is stored as given.
   */
  protected ActivityCivilIdUploadSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSubmit, CardView cardBack, RelativeLayout cardBackFill,
      CardView cardFront, RelativeLayout cardFrontFill, CardView cardMobile,
      ConstraintLayout cardMobileFill, ImageView imageBack, ImageView imageCancel,
      ImageView imageCivilIdMobileUpload, CustomImageView imageLogo, ImageView imageUploadBack,
      ImageView imageUploadFront, TextView textNote, TextView textUploadTitle,
      LinearLayout viewBack, LinearLayout viewBackUpload, LinearLayout viewCenter,
      LinearLayout viewCenterFill, LinearLayout viewFront, LinearLayout viewFrontFill,
      LinearLayout viewStart, LinearLayout viewStartFill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.cardBack = cardBack;
    this.cardBackFill = cardBackFill;
    this.cardFront = cardFront;
    this.cardFrontFill = cardFrontFill;
    this.cardMobile = cardMobile;
    this.cardMobileFill = cardMobileFill;
    this.imageBack = imageBack;
    this.imageCancel = imageCancel;
    this.imageCivilIdMobileUpload = imageCivilIdMobileUpload;
    this.imageLogo = imageLogo;
    this.imageUploadBack = imageUploadBack;
    this.imageUploadFront = imageUploadFront;
    this.textNote = textNote;
    this.textUploadTitle = textUploadTitle;
    this.viewBack = viewBack;
    this.viewBackUpload = viewBackUpload;
    this.viewCenter = viewCenter;
    this.viewCenterFill = viewCenterFill;
    this.viewFront = viewFront;
    this.viewFrontFill = viewFrontFill;
    this.viewStart = viewStart;
    this.viewStartFill = viewStartFill;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable CivilIdPhysicalIdSubmitModel vm);

  @Nullable
  public CivilIdPhysicalIdSubmitModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCivilIdUploadSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCivilIdUploadSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that belongs to this layout id.
    return (ActivityCivilIdUploadSubmitBinding)inflateInternal(inflater, R.layout.activity_civil_id_upload_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCivilIdUploadSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCivilIdUploadSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCivilIdUploadSubmitBinding)inflateInternal(inflater, R.layout.activity_civil_id_upload_submit, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityCivilIdUploadSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCivilIdUploadSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to create for the given view.
    return (ActivityCivilIdUploadSubmitBinding)bind(component, view, R.layout.activity_civil_id_upload_submit);
  }
}
