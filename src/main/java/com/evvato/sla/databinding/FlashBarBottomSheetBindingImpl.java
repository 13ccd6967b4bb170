/*
 * Shows a bottom sheet with a title, a message and two buttons. It takes their text, the negative
 * button's visibility and the click handling from a FlashbarBottomSheetViewModel. Each of the
 * model's five ObservableFields owns one local field slot and one dirty bit: title 0x1, negative
 * visibility 0x2, message 0x4, positive text 0x8 and negative text 0x10. Bit 0x20 marks a new view
 * model and 0x40 a full invalidation. setVm, invalidateAll and onFieldChange set bits, and
 * executeBindings then re-reads only the fields whose own bit, 0x20 or 0x40 is set. It
 * re-registers their observers and pushes the values into the matching views.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.civilIdUpdate.upload.FlashbarBottomSheetViewModel;
import com.evvato.sla.customWidgets.CustomButton;
import com.evvato.sla.customWidgets.CustomTextView;

public class FlashBarBottomSheetBindingImpl extends FlashBarBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts or extra id-mapped views; every view is found through its binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final CustomTextView mboundView1;
  @NonNull
  private final CustomTextView mboundView2;
  @NonNull
  private final CustomButton mboundView3;
  @NonNull
  private final CustomButton mboundView4;
  // variables
  private com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl.OnClickListenerImpl mVmOnNegativeBtnClickedAndroidViewViewOnClickListener;
  private com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl.OnClickListenerImpl1 mVmOnPositiveBtnClickedAndroidViewViewOnClickListener;

  public FlashBarBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 5 views by tag: 0 is the root LinearLayout, 1 the title text, 2 the
    // message text, 3 the positive button and 4 the negative button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FlashBarBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local field slots, one per observed ObservableField; executeBindings registers slots 0
    // to 4 and onFieldChange switches on the same numbers.
    super(bindingComponent, root, 5);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CustomTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (CustomButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (CustomButton) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The first pass uses 0x40, which every mask in executeBindings includes, so all fields are
    // read and both listeners set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because 0x40 already selects every read and write in
      // executeBindings.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the all-ones starting value, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 sets the model; any other id returns false with no change, and a wrongly typed
    // non-null object makes the cast throw.
    if (1 == variableId) {
      setVm((FlashbarBottomSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FlashbarBottomSheetViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Every mask in executeBindings includes 0x20, so a new model re-reads all five fields and
      // rebinds both listeners. For example, 0x20 & 0x61 is nonzero.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that executeBindings gave to updateRegistration for that
    // field. A true result means a dirty bit was set and a rebind is wanted; unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmIsNegativeBtnVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeVmMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVmPositiveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeVmNegativeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
    // Only field id 0, the id an ObservableField reports when its value is set, marks title dirty;
    // other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsNegativeBtnVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmIsNegativeBtnVisible, int fieldId) {
    // Same rule for the negative button's visibility field, using bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMessage(androidx.databinding.ObservableField<java.lang.String> VmMessage, int fieldId) {
    // Same rule for the message field, using bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> VmPositiveBtnText, int fieldId) {
    // Same rule for the positive button text, using bit 0x8.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> VmNegativeBtnText, int fieldId) {
    // Same rule for the negative button text, using bit 0x10.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and clears the flags under one lock. Changes that arrive mid-pass then set new bits
      // and cause another pass.
      mDirtyFlags = 0;
    }
    java.lang.String vmTitleGet = null;
    java.lang.Boolean vmIsNegativeBtnVisibleGet = null;
    java.lang.String vmMessageGet = null;
    androidx.databinding.ObservableField<java.lang.String> vmPositiveBtnText = null;
    java.lang.String vmPositiveBtnTextGet = null;
    java.lang.String vmNegativeBtnTextGet = null;
    // Starts false, so a missing model, a missing field or a null Boolean all end as false.
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsNegativeBtnVisibleGet = false;
    com.evvato.sla.civilIdUpdate.upload.FlashbarBottomSheetViewModel vm = mVm;
    androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
    androidx.databinding.ObservableField<java.lang.Boolean> vmIsNegativeBtnVisible = null;
    androidx.databinding.ObservableField<java.lang.String> vmMessage = null;
    androidx.databinding.ObservableField<java.lang.String> vmNegativeBtnText = null;

    // 0x7f covers all seven bits, so the read section is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {

        // Listeners depend only on the model reference, so field bits alone never rebind them;
        // only 0x20 or 0x40 does.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl.OnClickListenerImpl vmOnNegativeBtnClickedAndroidViewViewOnClickListener = null;
            com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl.OnClickListenerImpl1 vmOnPositiveBtnClickedAndroidViewViewOnClickListener = null;

            if (vm != null) {
                vmOnNegativeBtnClickedAndroidViewViewOnClickListener = (mVmOnNegativeBtnClickedAndroidViewViewOnClickListener == null) ? (mVmOnNegativeBtnClickedAndroidViewViewOnClickListener = new com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl.OnClickListenerImpl()) : mVmOnNegativeBtnClickedAndroidViewViewOnClickListener;
                vmOnNegativeBtnClickedAndroidViewViewOnClickListener = vmOnNegativeBtnClickedAndroidViewViewOnClickListener.setValue(vm);

                vmOnPositiveBtnClickedAndroidViewViewOnClickListener = (mVmOnPositiveBtnClickedAndroidViewViewOnClickListener == null) ? (mVmOnPositiveBtnClickedAndroidViewViewOnClickListener = new com.evvato.sla.databinding.FlashBarBottomSheetBindingImpl.OnClickListenerImpl1()) : mVmOnPositiveBtnClickedAndroidViewViewOnClickListener;
                vmOnPositiveBtnClickedAndroidViewViewOnClickListener = vmOnPositiveBtnClickedAndroidViewViewOnClickListener.setValue(vm);
            }
            // The positive handler goes to view 3 and the negative handler to view 4. When vm is
            // null both locals stay null and the listeners are removed.
            this.mboundView3.setOnClickListener(vmOnPositiveBtnClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmOnNegativeBtnClickedAndroidViewViewOnClickListener);
        }
        // Example: setting vm.title alone leaves dirtyFlags at 0x1. 0x1 & 0x61 is nonzero, while
        // its AND with 0x62, 0x64, 0x68 and 0x70 is zero, so only title is re-read and only
        // mboundView1 is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Points slot 0's observer at the current title field, so a replaced model's field
                // stops triggering rebinds; a null field leaves slot 0 unobserved.
                updateRegistration(0, vmTitle);


                // A null field leaves vmTitleGet null, and the title view is then given null text.
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.isNegativeBtnVisible
                    vmIsNegativeBtnVisible = vm.isNegativeBtnVisible;
                }
                // Observes the visibility field in slot 1, matching case 1 in onFieldChange.
                updateRegistration(1, vmIsNegativeBtnVisible);


                // A null field or null value leaves the Boolean null, which safeUnbox turns into
                // false.
                if (vmIsNegativeBtnVisible != null) {
                    // read vm.isNegativeBtnVisible.get()
                    vmIsNegativeBtnVisibleGet = vmIsNegativeBtnVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isNegativeBtnVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsNegativeBtnVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNegativeBtnVisibleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.message
                    vmMessage = vm.message;
                }
                // Slot 2 observes the message field, matching case 2 in onFieldChange.
                updateRegistration(2, vmMessage);


                if (vmMessage != null) {
                    // read vm.message.get()
                    vmMessageGet = vmMessage.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.positiveBtnText
                    vmPositiveBtnText = vm.positiveBtnText;
                }
                // Slot 3 observes the positive button text field.
                updateRegistration(3, vmPositiveBtnText);


                if (vmPositiveBtnText != null) {
                    // read vm.positiveBtnText.get()
                    vmPositiveBtnTextGet = vmPositiveBtnText.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.negativeBtnText
                    vmNegativeBtnText = vm.negativeBtnText;
                }
                // Slot 4 observes the negative button text field.
                updateRegistration(4, vmNegativeBtnText);


                if (vmNegativeBtnText != null) {
                    // read vm.negativeBtnText.get()
                    vmNegativeBtnTextGet = vmNegativeBtnText.get();
                }
        }
    }
    // Writes follow all reads and use the same mask as their read, so a view changes only when its
    // field, the model or the whole binding is dirty.
    if ((dirtyFlags & 0x61L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMessageGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmPositiveBtnTextGet);
    }
    // Passes the unboxed flag, false when model, field or value is null, to
    // BindingUtils.setVisibility for the negative button; its text is set separately under bit
    // 0x10.
    if ((dirtyFlags & 0x62L) != 0) {

        com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmIsNegativeBtnVisibleGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNegativeBtnTextGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private FlashbarBottomSheetViewModel value;
    public OnClickListenerImpl setValue(FlashbarBottomSheetViewModel value) {
      this.value = value;
      // Returns null for a null model, so the button gets no listener rather than one that would
      // dereference null on click.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the negative button's click, with the clicked view, to the model from the latest
      // setValue.
      this.value.onNegativeBtnClicked(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private FlashbarBottomSheetViewModel value;
    public OnClickListenerImpl1 setValue(FlashbarBottomSheetViewModel value) {
      this.value = value;
      // Same null rule as the negative listener, so a missing model leaves the positive button
      // without a listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the positive button's click, with the clicked view, to the current model.
      this.value.onPositiveBtnClicked(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
