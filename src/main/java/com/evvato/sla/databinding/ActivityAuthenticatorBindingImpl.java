/*
 * Keeps four buttons' click handlers and one button's visibility in step with an
 * AuthenticatorViewModel. setVm and changes to the model's observable isSlaAppImageUpload field
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and pushes only the affected values to the views. The click listeners are small reusable
 * objects; each forwards to one model method and is retargeted whenever the model changes.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.authenticator.viewModel.AuthenticatorViewModel;
import com.evvato.sla.bindingUtils.BindingUtils;
import com.evvato.sla.customWidgets.CustomTextView;

public class ActivityAuthenticatorBindingImpl extends ActivityAuthenticatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    /**
     * Listener holders are created on the first bind with a model and then reused; later binds
     * only swap the model they forward to.
     */
    private OnClickListenerImpl mVmGenerateOfflineOTPAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmGenerateOnlineOTPAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnShareClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmEnterCivilIdScreenAndroidViewViewOnClickListener;
    // bit 0: vm.isSlaAppImageUpload, bit 1: vm, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public ActivityAuthenticatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views: the root plus four with expressions. There are no
        // includes and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAuthenticatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observable isSlaAppImageUpload, which
        // executeBindings registers as slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first bind is requested only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone still passes both masks in executeBindings, so
            // every value gets rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is vm, and a value of another type here throws ClassCastException. Any
        // other id returns false so the caller knows it was not handled.
        if (1 == variableId) {
            setVm((AuthenticatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AuthenticatorViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 selects both the listener and visibility blocks of executeBindings. A null
            // model is accepted and ends with all four listeners cleared.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property id 1 changed, before the views
        // themselves are rebound.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable; any other slot is ignored.
            case 0:
                return onChangeVmIsSlaAppImageUpload((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsSlaAppImageUpload(ObservableField<Boolean> VmIsSlaAppImageUpload, int fieldId) {
        // Field id 0 signals a change of the whole observable, such as a set call; only then is a
        // rebind requested by returning true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vmIsSlaAppImageUploadGet = null;
        AuthenticatorViewModel vm = mVm;
        OnClickListenerImpl vmGenerateOfflineOTPAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmGenerateOnlineOTPAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnShareClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmEnterCivilIdScreenAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsSlaAppImageUploadGet = false;
        ObservableField<Boolean> vmIsSlaAppImageUpload = null;

        // Mask 0x7 means a field change, a new model or a full invalidation all recompute
        // visibility. For example, flags of 0x1 run this block but skip both listener blocks,
        // since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.isSlaAppImageUpload
                    vmIsSlaAppImageUpload = vm.isSlaAppImageUpload;
                }
                // This runs even when the field is null, so a field from a previous model stops
                // feeding changes into this binding.
                updateRegistration(0, vmIsSlaAppImageUpload);

                // A null model, null field or null value leaves the Boolean null, which safeUnbox
                // turns into false before it reaches the view.
                if (vmIsSlaAppImageUpload != null) {
                    // read vm.isSlaAppImageUpload.get()
                    vmIsSlaAppImageUploadGet = vmIsSlaAppImageUpload.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSlaAppImageUpload.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsSlaAppImageUploadGet = ViewDataBinding.safeUnbox(vmIsSlaAppImageUploadGet);
        }
        // Mask 0x6 means only a new model or a full invalidation touches the listeners, since a
        // field change does not alter what they call.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every local stays null, so the block below removes all four
                // click listeners.
                if (vm != null) {

                    vmGenerateOfflineOTPAndroidViewViewOnClickListener = (((mVmGenerateOfflineOTPAndroidViewViewOnClickListener == null) ? (mVmGenerateOfflineOTPAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGenerateOfflineOTPAndroidViewViewOnClickListener).setValue(vm));
                    vmGenerateOnlineOTPAndroidViewViewOnClickListener = (((mVmGenerateOnlineOTPAndroidViewViewOnClickListener == null) ? (mVmGenerateOnlineOTPAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGenerateOnlineOTPAndroidViewViewOnClickListener).setValue(vm));
                    vmOnShareClickedAndroidViewViewOnClickListener = (((mVmOnShareClickedAndroidViewViewOnClickListener == null) ? (mVmOnShareClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnShareClickedAndroidViewViewOnClickListener).setValue(vm));
                    vmEnterCivilIdScreenAndroidViewViewOnClickListener = (((mVmEnterCivilIdScreenAndroidViewViewOnClickListener == null) ? (mVmEnterCivilIdScreenAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmEnterCivilIdScreenAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // View 1 gets the online handler, view 2 the offline one, view 3 civil ID entry and
            // view 4 share.
            this.mboundView1.setOnClickListener(vmGenerateOnlineOTPAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmGenerateOfflineOTPAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmEnterCivilIdScreenAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmOnShareClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only view 3's visibility depends on the model's flag; the unboxed value goes to
            // BindingUtils.setVisibility.
            BindingUtils.setVisibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmIsSlaAppImageUploadGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model this click forwards to, set by setValue before the listener is attached.
         */
        private AuthenticatorViewModel value;
        public OnClickListenerImpl setValue(AuthenticatorViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's offline handler.
            value.generateOfflineOTP(arg0); 
        }
    }
    /**
     * This class and the two after it repeat the same pattern, each forwarding to a different
     * model method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AuthenticatorViewModel value;
        public OnClickListenerImpl1 setValue(AuthenticatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.generateOnlineOTP(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AuthenticatorViewModel value;
        public OnClickListenerImpl2 setValue(AuthenticatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onShareClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private AuthenticatorViewModel value;
        public OnClickListenerImpl3 setValue(AuthenticatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.enterCivilIdScreen(arg0); 
        }
    }
}
