/*
 * Connects a GenerateOnlineOTPViewModel to the online OTP screen. The view model's sac and otp
 * fields are shown in two text views, and clicks on two views go to its refresh and close
 * handlers. A field change or vm swap sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings then reads only the fields whose bits are set and writes them to the matching
 * views.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvato.sla.customWidgets.CustomImageView;
import com.evvato.sla.customWidgets.CustomTextView;
import com.evvato.sla.onlineOtp.viewModel.GenerateOnlineOTPViewModel;

public class ActivityGenerateOnlineOtpBindingImpl extends ActivityGenerateOnlineOtpBinding {

    /**
     * Both tables are null: the layout has no included layouts and no id-only views, so
     * mapBindings collects the five tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomImageView mboundView4;
    // Listeners
    private OnClickListenerImpl mRefreshClickListener;
    private OnClickListenerImpl1 mCloseClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityGenerateOnlineOtpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityGenerateOnlineOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching local field ids 0 (sac) and 1 (otp) in
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags only served to locate views during mapBindings and are cleared once each view
        // is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called after all view fields are assigned, so the first pass finds every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask below (0xd, 0xc, 0xe), so a full invalidation rereads both
            // fields and resets both listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((GenerateOnlineOTPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GenerateOnlineOTPViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 is in every mask, so a new vm rebinds everything and moves the registrations
            // onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots in updateRegistration, so each observable maps back to its own
        // dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeVmSac((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmOtp((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSac(ObservableField<String> VmSac, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports field id 0; other ids return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmOtp(ObservableField<String> VmOtp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmSacGet = null;
        ObservableField<String> vmSac = null;
        GenerateOnlineOTPViewModel vm = mVm;
        String vmOtpGet = null;
        ObservableField<String> vmOtp = null;
        OnClickListenerImpl refreshClickListener = null;
        OnClickListenerImpl1 closeClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the sac bit plus vm and invalidate. Example: vm.sac.set(...) gives flags 0x1;
            // 0x1 & 0xd is nonzero, so sac is reread, while 0x1 & 0xe is 0, so the otp block is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.sac
                    vmSac = vm.sac;
                }
                // With a null vm, this passes null, which unregisters whatever observable held
                // slot 0.
                updateRegistration(0, vmSac);

                if (vmSac != null) {
                    // read vm.sac.get()
                    vmSacGet = vmSac.get();
                }
            }
            // Listeners are built only for a non-null vm; otherwise the locals stay null and both
            // views get null click listeners.
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                if (mRefreshClickListener == null) {
                    mRefreshClickListener = new OnClickListenerImpl();
                }
                refreshClickListener = mRefreshClickListener.setValue(vm);
                if (mCloseClickListener == null) {
                    mCloseClickListener = new OnClickListenerImpl1();
                }
                closeClickListener = mCloseClickListener.setValue(vm);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.otp
                    vmOtp = vm.otp;
                }
                updateRegistration(1, vmOtp);

                if (vmOtp != null) {
                    // read vm.otp.get()
                    vmOtpGet = vmOtp.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only on a vm change or full invalidation, since only those can change the
            // listeners' target.
            this.mboundView1.setOnClickListener(refreshClickListener);
            this.mboundView4.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmSacGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmOtpGet);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GenerateOnlineOTPViewModel value;

        public OnClickListenerImpl setValue(GenerateOnlineOTPViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a caller passing the result to
            // setOnClickListener clears the click handler instead of attaching one that would
            // dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only while attached, and it is attached only when setValue returned this,
            // that is, for a non-null value.
            this.value.onRefreshClicked(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GenerateOnlineOTPViewModel value;

        public OnClickListenerImpl1 setValue(GenerateOnlineOTPViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClosed(arg0);
        }
    }
}
// flag mapping
//   bit 0 = vm.sac
//   bit 1 = vm.otp
//   bit 2 = vm
//   bit 3 = invalidate all
// flag mapping end
