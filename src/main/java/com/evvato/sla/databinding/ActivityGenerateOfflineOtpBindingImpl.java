/*
 * Connects a GenerateOfflineOTPViewModel to the offline OTP screen. Observable fields on the view
 * model drive the generate button's enabled state, the OTP text and its visibility, and the
 * security code input and its text watcher. Clicks on three views are routed to view model
 * handlers. Each observable change or vm swap sets one bit in mDirtyFlags and requests a rebind,
 * and executeBindings later reads only the fields whose bits are set and pushes them to the views.
 * Edits typed into mobileOTP flow back into vm.securityCodeTxt through an inverse listener, so the
 * security code binding runs both ways.
 */
package com.evvato.sla.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvato.sla.bindingUtils.BindingUtils;
import com.evvato.sla.customWidgets.CustomButton;
import com.evvato.sla.customWidgets.CustomEdittext;
import com.evvato.sla.customWidgets.CustomImageView;
import com.evvato.sla.customWidgets.CustomTextView;
import com.evvato.sla.offlineOtp.viewModel.GenerateOfflineOTPViewModel;

public class ActivityGenerateOfflineOtpBindingImpl extends ActivityGenerateOfflineOtpBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings works from the tagged views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views taken from the bindings array by index in the constructor; index 2 is the mobileOTP
     * input, which the parent class holds.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CustomButton mboundView3;
    @NonNull
    private final CustomImageView mboundView5;
    @NonNull
    private final CustomTextView mboundView4;
    // Writes the edited text back into vm.securityCodeTxt
    private InverseBindingListener mobileOTPandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current input text, then stores it only if both vm and vm.securityCodeTxt
            // are non-null, otherwise the edit is dropped. Setting the field reaches
            // onChangeVmSecurityCodeTxt, which marks bit 0x10, so the next pass writes the same
            // text back into mobileOTP.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileOTP);
            // vm.securityCodeTxt != null
            boolean vmSecurityCodeTxtJavaLangObjectNull = false;
            // vm
            GenerateOfflineOTPViewModel vm = mVm;
            // vm.securityCodeTxt
            ObservableField<String> vmSecurityCodeTxt = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSecurityCodeTxt = vm.securityCodeTxt;

                vmSecurityCodeTxtJavaLangObjectNull = (vmSecurityCodeTxt) != (null);
                if (vmSecurityCodeTxtJavaLangObjectNull) {

                    vmSecurityCodeTxt.set(callbackArg_0);
                }
            }
        }
    };
    // Listeners
    private OnClickListenerImpl1 mGenerateOtpClickListener;
    private OnClickListenerImpl mCloseClickListener;
    private OnClickListenerImpl2 mRefreshClickListener;
    /**
     * The watcher attached on the last pass, kept so it can be detached when the view model
     * supplies a different one.
     */
    private TextWatcher mOldVmSecurityCodeWatcherGet;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityGenerateOfflineOtpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views the layout holds in the bindings array, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityGenerateOfflineOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching local field ids
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (CustomEdittext) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags only served to locate views during mapBindings and are cleared once each view
        // is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (CustomImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mobileOTP.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first bind pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, because 0x40 alone already makes
            // every block in executeBindings run; it is also the only bit that attaches the
            // inverse text listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a field change, a vm swap or invalidation, means a pass has not
            // yet run.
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
            setVm((GenerateOfflineOTPViewModel) variable);
        } else {
            // Any other id is reported as not handled, so the caller can tell the variable does
            // not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable GenerateOfflineOTPViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Every mask in executeBindings includes 0x20, so a new vm refreshes all views and
            // moves the registrations onto the new vm's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property id 1, the vm variable, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids here match the slots passed to updateRegistration in
        // executeBindings, so each registered observable maps back to its own dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsGenerateOTPBtnEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeVmOtp((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVmSecurityCodeWatcher((ObservableField<TextWatcher>) object, fieldId);
            case 3:
                return onChangeVmIsOTPVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeVmSecurityCodeTxt((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsGenerateOTPBtnEnabled(ObservableField<Boolean> VmIsGenerateOTPBtnEnabled, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports a set() as field id 0; any other id is ignored and
            // returns false, so no rebind follows.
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

    private boolean onChangeVmSecurityCodeWatcher(ObservableField<TextWatcher> VmSecurityCodeWatcher, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmIsOTPVisible(ObservableField<Boolean> VmIsOTPVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmSecurityCodeTxt(ObservableField<String> VmSecurityCodeTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vmIsGenerateOTPBtnEnabledGet = null;
        Boolean vmIsOTPVisibleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOTPVisibleGet = false;
        ObservableField<Boolean> vmIsGenerateOTPBtnEnabled = null;
        String vmOtpGet = null;
        GenerateOfflineOTPViewModel vm = mVm;
        TextWatcher vmSecurityCodeWatcherGet = null;
        ObservableField<Boolean> vmIsOTPVisible = null;
        String vmSecurityCodeTxtGet = null;
        ObservableField<String> vmOtp = null;
        ObservableField<String> vmSecurityCodeTxt = null;
        ObservableField<TextWatcher> vmSecurityCodeWatcher = null;
        OnClickListenerImpl closeClickListener = null;
        OnClickListenerImpl1 generateOtpClickListener = null;
        OnClickListenerImpl2 refreshClickListener = null;

        // 0x7f covers all seven bits; if none are set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: after vm.otp.set(...), the flags are 0x2; 0x2 & 0x61 is 0, so this block is
            // skipped, while 0x2 & 0x62 is nonzero and only the OTP text is reread.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.isGenerateOTPBtnEnabled
                    vmIsGenerateOTPBtnEnabled = vm.isGenerateOTPBtnEnabled;
                }
                // If vm is null, this passes null, which drops the listener from the old
                // observable in slot 0.
                updateRegistration(0, vmIsGenerateOTPBtnEnabled);

                if (vmIsGenerateOTPBtnEnabled != null) {
                    // read vm.isGenerateOTPBtnEnabled.get()
                    vmIsGenerateOTPBtnEnabledGet = vmIsGenerateOTPBtnEnabled.get();
                }
            }
            // Listeners are built only for a non-null vm; otherwise the locals stay null and the
            // three views get null click listeners.
            if ((dirtyFlags & 0x60L) != 0 && vm != null) {
                if (mCloseClickListener == null) {
                    mCloseClickListener = new OnClickListenerImpl();
                }
                closeClickListener = mCloseClickListener.setValue(vm);
                if (mGenerateOtpClickListener == null) {
                    mGenerateOtpClickListener = new OnClickListenerImpl1();
                }
                generateOtpClickListener = mGenerateOtpClickListener.setValue(vm);
                if (mRefreshClickListener == null) {
                    mRefreshClickListener = new OnClickListenerImpl2();
                }
                refreshClickListener = mRefreshClickListener.setValue(vm);
            }
            if ((dirtyFlags & 0x62L) != 0) {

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
            if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.securityCodeWatcher
                    vmSecurityCodeWatcher = vm.securityCodeWatcher;
                }
                updateRegistration(2, vmSecurityCodeWatcher);

                if (vmSecurityCodeWatcher != null) {
                    // read vm.securityCodeWatcher.get()
                    vmSecurityCodeWatcherGet = vmSecurityCodeWatcher.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.isOTPVisible
                    vmIsOTPVisible = vm.isOTPVisible;
                }
                updateRegistration(3, vmIsOTPVisible);

                if (vmIsOTPVisible != null) {
                    // read vm.isOTPVisible.get()
                    vmIsOTPVisibleGet = vmIsOTPVisible.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing visibility value counts
                // as not visible.
                androidxDatabindingViewDataBindingSafeUnboxVmIsOTPVisibleGet = ViewDataBinding.safeUnbox(vmIsOTPVisibleGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.securityCodeTxt
                    vmSecurityCodeTxt = vm.securityCodeTxt;
                }
                updateRegistration(4, vmSecurityCodeTxt);

                if (vmSecurityCodeTxt != null) {
                    // read vm.securityCodeTxt.get()
                    vmSecurityCodeTxtGet = vmSecurityCodeTxt.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs only when vm changed or on full invalidation, since that is when the listeners'
            // target can change.
            this.mboundView1.setOnClickListener(refreshClickListener);
            this.mboundView3.setOnClickListener(generateOtpClickListener);
            this.mboundView5.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingUtils.setEnabled(this.mboundView3, vmIsGenerateOTPBtnEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmOtpGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingUtils.setVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmIsOTPVisibleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mobileOTP, vmSecurityCodeTxtGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs on every change of securityCodeWatcher; the earlier watcher is removed first.
            this.mobileOTP.removeTextChangedListener(mOldVmSecurityCodeWatcherGet);
            this.mobileOTP.addTextChangedListener(vmSecurityCodeWatcherGet);
            // Remembers the watcher just added so the next change can detach exactly that one; on
            // the first pass the old value is null.
            mOldVmSecurityCodeWatcherGet = vmSecurityCodeWatcherGet;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Bit 0x40 is set only by invalidateAll, so this hooks the inverse listener into
            // mobileOTP once, not on every text or vm change.
            TextViewBindingAdapter.setTextWatcher(this.mobileOTP, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mobileOTPandroidTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GenerateOfflineOTPViewModel value;

        /**
         * Returns null for a null view model, so a caller passing the result to setOnClickListener
         * clears the click handler instead of attaching one that would dereference null.
         */
        public OnClickListenerImpl setValue(GenerateOfflineOTPViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only while attached, and it is attached only when setValue returned this,
            // that is, for a non-null value.
            this.value.onClosedClicked(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GenerateOfflineOTPViewModel value;

        public OnClickListenerImpl1 setValue(GenerateOfflineOTPViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onGenerateOTPClicked(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private GenerateOfflineOTPViewModel value;

        public OnClickListenerImpl2 setValue(GenerateOfflineOTPViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRefreshClicked(arg0);
        }
    }
}
// flag mapping
//   bit 0 = vm.isGenerateOTPBtnEnabled
//   bit 1 = vm.otp
//   bit 2 = vm.securityCodeWatcher
//   bit 3 = vm.isOTPVisible
//   bit 4 = vm.securityCodeTxt
//   bit 5 = vm
//   bit 6 = invalidate all
// flag mapping end
