/*
 * Connects the civil-ID details screen to a CivilIdDetailsViewModel, refreshing only the views
 * whose inputs changed. Six ObservableFields are read as static fields of the view-model class and
 * registered as local fields 0–5, so each one's changes set its own bit in mDirtyFlags. Replacing
 * the view model sets bit 0x40, which rebuilds only the three click listeners. invalidateAll sets
 * bit 0x80, and every mask tested in executeBindings includes it, forcing a full refresh.
 * executeBindings takes a snapshot of the flags, clears them, reads the dirty inputs and pushes
 * them to the views; all flag access is synchronized on this.
 */
package com.evvato.sla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvato.sla.BR;
import com.evvato.sla.R;

/**
 * Keeps the 19 mapped views either as superclass fields or as the private mboundView fields below,
 * and owns the dirty-bit state that drives rebinding.
 */
public class ActivityCivilIdDetailsBindingImpl extends ActivityCivilIdDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are given fixed slots 15–18 in the bindings
     * array, after the slots used by bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 15–18 must stay within the array size of 19 passed to mapBindings in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 15);
        sViewsWithIds.put(R.id.image_user, 16);
        sViewsWithIds.put(R.id.image_id_card, 17);
        sViewsWithIds.put(R.id.text_expiry_date, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    // variables
    private OnClickListenerImpl mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnCancelClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnBackClickedAndroidViewViewOnClickListener;

    public ActivityCivilIdDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills an array of 19 views, which
        // covers the highest slot, 18; the private constructor then picks views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCivilIdDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching updateRegistration ids 0–5 and the
        // cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.evvato.sla.customWidgets.CustomImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to find views while mapping are cleared so they don't linger on the views.
        this.btnCloseCivilID.setTag(null);
        this.btnUpdateCivilID.setTag(null);
        this.imageBack.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textUsername.setTag(null);
        // The root is tagged so the binding can be looked up from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is harmless because 0x80 alone makes every branch
                // in executeBindings run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a pending invalidate-all, means executeBindings still has work to
        // do.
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
        // Variable id 1 is the vm, the same id passed to notifyPropertyChanged in setVm; any other
        // id returns false so the caller knows it was not accepted.
        if (1 == variableId) {
            setVm((com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the listener branches (mask 0xc0) depend on this bit, because text and
            // visibility come from static fields rather than from the vm instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the id given to updateRegistration and maps to bit 1 << id: 0 to
        // 0x1, 1 to 0x2, up to 5 to 0x20. Returning true tells the framework to schedule a rebind;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNoteExpiry((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsEmptyDetails((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmExpiryDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsUploadEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmCivilId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNoteExpiry(androidx.databinding.ObservableField<java.lang.String> VmNoteExpiry, int fieldId) {
        // ObservableField reports a value change with BR._all, so only that id marks the field
        // dirty; any other fieldId is ignored and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the button text and both visibility groups in executeBindings.
     */
    private boolean onChangeVmIsEmptyDetails(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEmptyDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExpiryDate(androidx.databinding.ObservableField<java.lang.String> VmExpiryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of the close and update buttons.
     */
    private boolean onChangeVmIsUploadEnable(androidx.databinding.ObservableField<java.lang.Boolean> VmIsUploadEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCivilId(androidx.databinding.ObservableField<java.lang.String> VmCivilId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a change that arrives while binding sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNoteExpiryGet = null;
        java.lang.Boolean vmIsEmptyDetailsGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyDetailsGet = false;
        boolean notVmIsEmptyDetailsGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEmptyDetails = null;
        java.lang.String btnUpdateCivilIDText = null;
        java.lang.String vmExpiryDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmExpiryDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsUploadEnable = null;
        java.lang.Boolean vmIsUploadEnableGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGet = false;
        java.lang.String vmCivilIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNoteExpiry = null;
        java.lang.String vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCivilId = null;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGetBooleanFalseBooleanTrue = false;
        // A local copy keeps the whole pass on one vm even if setVm runs on another thread.
        com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel vm = mVm;
        OnClickListenerImpl vmOnUpdateCivilIDClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnCancelClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnBackClickedAndroidViewViewOnClickListener = null;

        // Example: when only noteExpiry changes, dirtyFlags is 0x1, so only this branch and the
        // matching setText for mboundView9 run. updateRegistration re-points slot 0 at whatever
        // object the static field holds now.
        if ((dirtyFlags & 0x81L) != 0) {

                // read CivilIdDetailsViewModel.noteExpiry
                vmNoteExpiry = com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel.noteExpiry;
                updateRegistration(0, vmNoteExpiry);


                // A null field leaves the text null, so the view is cleared rather than keeping
                // stale text.
                if (vmNoteExpiry != null) {
                    // read CivilIdDetailsViewModel.noteExpiry.get()
                    vmNoteExpiryGet = vmNoteExpiry.get();
                }
        }
        // Listener objects are created once, cached in the m* fields and re-pointed at the current
        // vm. When vm is null, all three locals stay null and the later setOnClickListener calls
        // clear click handling.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (vm != null) {
                    // read vm::onUpdateCivilIDClicked(android.view.View)
                    vmOnUpdateCivilIDClickedAndroidViewViewOnClickListener = ((mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener == null) ? (mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener).setValue(vm);
                }
                if (vm != null) {
                    // read vm::onCancelClicked(android.view.View)
                    vmOnCancelClickedAndroidViewViewOnClickListener = ((mVmOnCancelClickedAndroidViewViewOnClickListener == null) ? (mVmOnCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnCancelClickedAndroidViewViewOnClickListener).setValue(vm);
                }
                if (vm != null) {
                    // read vm::onBackClicked(android.view.View)
                    vmOnBackClickedAndroidViewViewOnClickListener = ((mVmOnBackClickedAndroidViewViewOnClickListener == null) ? (mVmOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnBackClickedAndroidViewViewOnClickListener).setValue(vm);
                }
        }
        // safeUnbox turns a null Boolean into false. Example: isEmptyDetails is null, so the flag
        // is false, the details views get true, mboundView10 gets false and the button shows
        // update_civil_id.
        if ((dirtyFlags & 0x82L) != 0) {

                // read CivilIdDetailsViewModel.isEmptyDetails
                vmIsEmptyDetails = com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel.isEmptyDetails;
                updateRegistration(1, vmIsEmptyDetails);


                if (vmIsEmptyDetails != null) {
                    // read CivilIdDetailsViewModel.isEmptyDetails.get()
                    vmIsEmptyDetailsGet = vmIsEmptyDetails.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(CivilIdDetailsViewModel.isEmptyDetails.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyDetailsGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmptyDetailsGet);
            if((dirtyFlags & 0x82L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyDetailsGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(CivilIdDetailsViewModel.isEmptyDetails.get())
                notVmIsEmptyDetailsGet = !androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyDetailsGet;
                // read btnUpdateCivilID.getResources().getString(androidx.databinding.ViewDataBinding.safeUnbox(CivilIdDetailsViewModel.isEmptyDetails.get()) ? R.string.upload_civil_id : R.string.update_civil_id)
                btnUpdateCivilIDText = btnUpdateCivilID.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyDetailsGet ? R.string.upload_civil_id : R.string.update_civil_id);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read CivilIdDetailsViewModel.expiryDate
                vmExpiryDate = com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel.expiryDate;
                updateRegistration(2, vmExpiryDate);


                if (vmExpiryDate != null) {
                    // read CivilIdDetailsViewModel.expiryDate.get()
                    vmExpiryDateGet = vmExpiryDate.get();
                }
        }
        // A null field or a null value unboxes to false, so the close button gets false and the
        // update button gets true.
        if ((dirtyFlags & 0x88L) != 0) {

                // read CivilIdDetailsViewModel.isUploadEnable
                vmIsUploadEnable = com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel.isUploadEnable;
                updateRegistration(3, vmIsUploadEnable);


                if (vmIsUploadEnable != null) {
                    // read CivilIdDetailsViewModel.isUploadEnable.get()
                    vmIsUploadEnableGet = vmIsUploadEnable.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(CivilIdDetailsViewModel.isUploadEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUploadEnableGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(CivilIdDetailsViewModel.isUploadEnable.get()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGetBooleanFalseBooleanTrue = androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGet ? false : true;
        }
        if ((dirtyFlags & 0x90L) != 0) {
                // read CivilIdDetailsViewModel.civilId
                vmCivilId = com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel.civilId;
                updateRegistration(4, vmCivilId);
                if (vmCivilId != null) {
                    // read CivilIdDetailsViewModel.civilId.get()
                    vmCivilIdGet = vmCivilId.get();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // read CivilIdDetailsViewModel.name
                vmName = com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel.name;
                updateRegistration(5, vmName);


                if (vmName != null) {
                    // read CivilIdDetailsViewModel.name.get()
                    vmNameGet = vmName.get();
                }
        }
        // The two buttons always receive opposite flags, so toggling isUploadEnable swaps which
        // button the helper shows.
        if ((dirtyFlags & 0x88L) != 0) {

            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.btnCloseCivilID, androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGet);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.btnUpdateCivilID, androidxDatabindingViewDataBindingSafeUnboxVmIsUploadEnableGetBooleanFalseBooleanTrue);
        }
        // imageCancel and btnCloseCivilID share one cancel listener instance, so both trigger
        // onCancelClicked.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnCloseCivilID.setOnClickListener(vmOnCancelClickedAndroidViewViewOnClickListener);
            this.btnUpdateCivilID.setOnClickListener(vmOnUpdateCivilIDClickedAndroidViewViewOnClickListener);
            this.imageBack.setOnClickListener(vmOnBackClickedAndroidViewViewOnClickListener);
            this.imageCancel.setOnClickListener(vmOnCancelClickedAndroidViewViewOnClickListener);
        }
        // mboundView1, 4, 5, 7 and 8 get the negated flag while mboundView10 gets the flag itself,
        // so the two groups always receive opposite values.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateCivilID, btnUpdateCivilIDText);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView1, notVmIsEmptyDetailsGet);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxVmIsEmptyDetailsGet);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView4, notVmIsEmptyDetailsGet);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView5, notVmIsEmptyDetailsGet);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView7, notVmIsEmptyDetailsGet);
            com.evvato.sla.bindingUtils.BindingUtils.setVisibility(this.mboundView8, notVmIsEmptyDetailsGet);
        }
        // Each text view is written only when its own field bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCivilIdGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmExpiryDateGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmNoteExpiryGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUsername, vmNameGet);
        }
    }
    // callback impl
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each listener rebuild
         * rather than making a new object.
         */
        private com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel value;
        /**
         * Returns null for a null vm so the caller attaches no listener, and this otherwise so the
         * cached instance can be assigned in one expression.
         */
        public OnClickListenerImpl setValue(com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null vm; executeBindings attaches this
            // listener only in that case.
            this.value.onUpdateCivilIDClicked(arg0); 
        }
    }
    // callback impl
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel value;
        /**
         * Same contract as the first listener: null in gives null out, so no cancel handler is
         * attached without a vm.
         */
        public OnClickListenerImpl1 setValue(com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    // callback impl
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel value;
        /**
         * Same contract: the back handler is attached only when a vm was stored.
         */
        public OnClickListenerImpl2 setValue(com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
