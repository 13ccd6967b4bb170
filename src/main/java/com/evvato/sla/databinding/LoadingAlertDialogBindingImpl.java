/*
 * Connects the loading alert dialog's five views to a DialogViewModel. setVm, or a change in one
 * of the model's four observable fields, sets a bit in mDirtyFlags and schedules a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Bits 0x1, 0x2, 0x4 and 0x8 stand for title, buttonText, subTitle and isCancelVisible, 0x10
 * for the model itself and 0x20 for invalidateAll. The model's onButtonClick and onDismissClick
 * are reached through two reusable listener holders that carry the current model.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.customWidgets.CustomButton;
import com.evvato.sla.customWidgets.CustomTextView;

@SuppressWarnings("unchecked")
public class LoadingAlertDialogBindingImpl extends LoadingAlertDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, mapBindings fills the five view slots from the layout's binding tags
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomButton mboundView3;
    @NonNull
    private final CustomButton mboundView4;
    /**
     * Created the first time executeBindings runs with a non-null model and reused after that. A
     * rebind swaps the model inside the holder instead of allocating a new listener.
     */
    private OnClickListenerImpl mVmOnDismissClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnButtonClickAndroidViewViewOnClickListener;

    public LoadingAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: title, buttonText, subTitle and isCancelVisible,
        // matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evvato.sla.customWidgets.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evvato.sla.customWidgets.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.evvato.sla.customWidgets.CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.evvato.sla.customWidgets.CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x20 bit, which every mask in executeBindings includes, so the
                // next pass rereads all fields and reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the vm property; any other id returns false and changes nothing.
        if (1 == variableId) {
            setVm((com.evvato.sla.utils.viewModels.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evvato.sla.utils.viewModels.DialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The model bit 0x10 is in every view mask, so replacing the model, even with null,
            // refreshes all views, registrations and listeners.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 1, vm, changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. An
        // unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
        case 0 :
            return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVmButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeVmSubTitle((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        case 3 :
            return onChangeVmIsCancelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // fieldId 0 signals that the ObservableField's value itself changed. For example, a new
        // title sets bit 0x1, and the next pass refreshes only mboundView1's text, because 0x1 is
        // outside the 0x30 listener mask and the other field masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmButtonText(androidx.databinding.ObservableField<java.lang.String> VmButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubTitle(androidx.databinding.ObservableField<android.text.Spanned> VmSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCancelVisible(androidx.databinding.ObservableField<java.lang.Boolean> VmIsCancelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.text.Spanned vmSubTitleGet = null;
        java.lang.String vmButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmButtonText = null;
        java.lang.Boolean vmIsCancelVisibleGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> vmSubTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsCancelVisible = null;
        com.evvato.sla.utils.viewModels.DialogViewModel vm = mVm;
        java.lang.String vmTitleGet = null;
        OnClickListenerImpl vmOnDismissClickAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 vmOnButtonClickAndroidViewViewOnClickListenerValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsCancelVisibleGet = false;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers all six bits, so the reads below run whenever anything at all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title (0x1), model (0x10) and full invalidation (0x20). The later blocks
            // follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Registers the title field in slot 0 so its changes reach onFieldChange. A
                    // null field, as from a null model, leaves slot 0 unwatched.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            // Listeners depend only on the model, so mask 0x30 leaves out the four field bits; a
            // title change alone does not touch them.
            if ((dirtyFlags & 0x30L) != 0) {



                    // With a null model both listener values stay null, so the buttons lose their
                    // click listeners further down.
                    if (vm != null) {
                        // read vm::onDismissClick
                        vmOnDismissClickAndroidViewViewOnClickListenerValue = (((mVmOnDismissClickAndroidViewViewOnClickListener == null) ? (mVmOnDismissClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnDismissClickAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::onButtonClick
                        vmOnButtonClickAndroidViewViewOnClickListenerValue = (((mVmOnButtonClickAndroidViewViewOnClickListener == null) ? (mVmOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnButtonClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.buttonText
                        vmButtonText = vm.buttonText;
                    }
                    updateRegistration(1, vmButtonText);


                    if (vmButtonText != null) {
                        // read vm.buttonText.get()
                        vmButtonTextGet = vmButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.subTitle
                        vmSubTitle = vm.subTitle;
                    }
                    updateRegistration(2, vmSubTitle);


                    if (vmSubTitle != null) {
                        // read vm.subTitle.get()
                        vmSubTitleGet = vmSubTitle.get();
                    }
            }
            // Later in this block, safeUnbox turns a null Boolean, from a missing model or an
            // unset field, into false before it reaches setVisibility.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.isCancelVisible
                        vmIsCancelVisible = vm.isCancelVisible;
                    }
                    updateRegistration(3, vmIsCancelVisible);


                    if (vmIsCancelVisible != null) {
                        // read vm.isCancelVisible.get()
                        vmIsCancelVisibleGet = vmIsCancelVisible.get();
                    }


                    // read safeUnbox(vm.isCancelVisible.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsCancelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsCancelVisibleGet);
            }
        }
        // The view updates repeat the read masks, so each view is written only when a value it
        // shows was reread in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.evvato.sla.bindingUtils.BindingUtils.bindSpannable(this.mboundView2, vmSubTitleGet);
        }
        // mboundView3 gets onButtonClick and mboundView4 gets onDismissClick. mboundView4 is also
        // the view whose visibility follows isCancelVisible.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView3.setOnClickListener(vmOnButtonClickAndroidViewViewOnClickListenerValue);
            this.mboundView4.setOnClickListener(vmOnDismissClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmButtonTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmIsCancelVisibleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evvato.sla.utils.viewModels.DialogViewModel value;
        public OnClickListenerImpl setValue(com.evvato.sla.utils.viewModels.DialogViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the view's listener while
            // this holder is kept for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model the last setValue stored.
            this.value.onDismissClick(arg0); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, but it forwards to onButtonClick and is attached
     * to mboundView3.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evvato.sla.utils.viewModels.DialogViewModel value;
        public OnClickListenerImpl1 setValue(com.evvato.sla.utils.viewModels.DialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onButtonClick on the model stored by the last setValue.
            this.value.onButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
