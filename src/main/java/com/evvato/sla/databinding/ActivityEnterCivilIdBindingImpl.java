/*
 * Keeps the civil ID layout and an EnterCivilIdViewModel in two-way sync. Three dirty bits drive
 * executeBindings: 0x1 when the static civilId ObservableField changes, 0x2 when a new model is
 * set, and 0x4 for a full refresh. A model change reattaches click listeners that forward back,
 * cancel and details taps to the model. A civilId change copies its text into the mobileOTP field,
 * and a text watcher, installed on full refresh, writes typed text back into civilId. Each
 * listener object is created once and reused, with its target model replaced on every rebind.
 */
package com.evvato.sla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;

public class ActivityEnterCivilIdBindingImpl extends ActivityEnterCivilIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo has only an id, so it lands in slot 5; the other views fill slots 0 to 4, as
        // the private constructor casts them.
        sViewsWithIds.put(R.id.image_logo, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnViewDetailsClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOnBackClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmOnCancelClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mobileOTPandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. It stores the text into the static civilId field,
        // which does not depend on mVm, so typing is kept even with no model set. Storing it
        // notifies civilId, which sets bit 0x1 and makes executeBindings set the same text back;
        // the library's setText skips text that has not changed, so this does not loop.
        @Override
        public void onChange() {
            // Inverse of vmCivilId.get()
            //         is vmCivilId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileOTP);
            // localize variables for thread safety
            // vmCivilId != null
            boolean vmCivilIdJavaLangObjectNull = false;
            // vmCivilId
            androidx.databinding.ObservableField<java.lang.String> vmCivilId = null;
            // vm
            com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel vm = mVm;



            vmCivilId = com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel.civilId;

            // If civilId is null, the typed text is dropped.
            vmCivilIdJavaLangObjectNull = (vmCivilId) != (null);
            if (vmCivilIdJavaLangObjectNull) {




                vmCivilId.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Dirty Flag  that decide if a ui need be refreshed, every bit stand for a ui or many ui
    private  long mDirtyFlags = -1;

    public ActivityEnterCivilIdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEnterCivilIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the civilId observable registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.evvato.sla.customWidgets.CustomImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.imageBack.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mobileOTP.setTag(null);
        setRootTag(root);
        // Forces the first pass to install the text watcher, which only bit 0x4 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed because every mask in executeBindings (0x4, 0x5, 0x6)
                // includes it.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setVm((com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reattaches the listeners but does not re-read civilId, since that field is
            // static and not read through the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is civilId; the cast matches what updateRegistration(0, ...)
                // registered.
                return onChangeVmCivilId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCivilId(androidx.databinding.ObservableField<java.lang.String> VmCivilId, int fieldId) {
        // Only field id 0 marks the field dirty; any other id returns false and schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmCivilIdGet = null;
        android.view.View.OnClickListener vmOnViewDetailsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnBackClickedAndroidViewViewOnClickListener = null;
        com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmCivilId = null;
        android.view.View.OnClickListener vmOnCancelClickedAndroidViewViewOnClickListener = null;

        // Example: setVm leaves 0x2, and 0x2 & 0x6 is nonzero, so the listeners are rebuilt; 0x2 &
        // 0x5 is zero, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves all three listeners null, which removes the click handling
                // from the back, cancel and details views.
                if (vm != null) {
                    // read vm.onViewDetailsClicked(android.view.View)
                    vmOnViewDetailsClickedAndroidViewViewOnClickListener = (((mVmOnViewDetailsClickedAndroidViewViewOnClickListener == null) ? (mVmOnViewDetailsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnViewDetailsClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.onBackClicked(android.view.View)
                    vmOnBackClickedAndroidViewViewOnClickListener = (((mVmOnBackClickedAndroidViewViewOnClickListener == null) ? (mVmOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnBackClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.onCancelClicked(android.view.View)
                    vmOnCancelClickedAndroidViewViewOnClickListener = (((mVmOnCancelClickedAndroidViewViewOnClickListener == null) ? (mVmOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnCancelClickedAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        // The watcher is set only on a full refresh; later passes keep the same one.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileOTP, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileOTPandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {



                    // read vm.civilId and observe it
                    vmCivilId = com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel.civilId;
                    // Registering slot 0 routes later civilId changes through onFieldChange to bit
                    // 0x1.
                    updateRegistration(0, vmCivilId);

                    // If the field is null, vmCivilIdGet stays null and the text field is given
                    // null.
                    if (vmCivilId != null) {
                        // read vmCivilId.get()
                        vmCivilIdGet = vmCivilId.get();
                    }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // Back and cancel images go to onBackClicked and onCancelClicked; the button in slot 2
            // goes to onViewDetailsClicked.
            this.imageBack.setOnClickListener(vmOnBackClickedAndroidViewViewOnClickListener);
            this.imageCancel.setOnClickListener(vmOnCancelClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmOnViewDetailsClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileOTP, vmCivilIdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel value;
        /**
         * Returns null for a null model, so no listener holding a null target is attached.
         */
        public OnClickListenerImpl setValue(com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the details button (slot 2) to the model.
            this.value.onViewDetailsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel value;
        public OnClickListenerImpl2 setValue(com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the back image to the model.
            this.value.onBackClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel value;
        public OnClickListenerImpl1 setValue(com.evvato.sla.civilIdUpdate.viewModel.EnterCivilIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps on the cancel image to the model.
            this.value.onCancelClicked(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.civilId
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
