/*
 * Binds a CivilIdPhysicalIdSubmitModel to the upload-submit screen. The back and cancel images
 * forward taps to the model, and the button at slot 3 gets a visibility value derived from the
 * model's isBtnEnabled observable. Three dirty bits drive executeBindings: 0x1 when isBtnEnabled
 * reports a change, 0x2 when setVm supplies a model, and 0x4 for a full invalidation. Any of the
 * three re-reads and re-registers isBtnEnabled, but the click listeners are rebuilt only for 0x2
 * or 0x4, since a flag change can't alter them. The observable is registered as local field 0, so
 * its changes come back through onFieldChange.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.bindingUtils.BindingUtils;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdPhysicalIdSubmitModel;

public class ActivityCivilIdUploadSubmitBindingImpl extends ActivityCivilIdUploadSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are looked up by id into slots 4 to 24. Slot 0 is the
        // root, and slots 1 to 3 (back image, cancel image and the bound button) are found through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.text_upload_title, 5);
        sViewsWithIds.put(R.id.text_note, 6);
        sViewsWithIds.put(R.id.card_front, 7);
        sViewsWithIds.put(R.id.view_front, 8);
        sViewsWithIds.put(R.id.card_front_fill, 9);
        sViewsWithIds.put(R.id.view_front_fill, 10);
        sViewsWithIds.put(R.id.image_upload_front, 11);
        sViewsWithIds.put(R.id.card_back, 12);
        sViewsWithIds.put(R.id.view_back, 13);
        sViewsWithIds.put(R.id.card_back_fill, 14);
        sViewsWithIds.put(R.id.view_back_upload, 15);
        sViewsWithIds.put(R.id.image_upload_back, 16);
        sViewsWithIds.put(R.id.card_mobile, 17);
        sViewsWithIds.put(R.id.view_start, 18);
        sViewsWithIds.put(R.id.view_center, 19);
        sViewsWithIds.put(R.id.card_mobile_fill, 20);
        sViewsWithIds.put(R.id.view_start_fill, 21);
        sViewsWithIds.put(R.id.image_civil_id_mobile_upload, 22);
        sViewsWithIds.put(R.id.view_center_fill, 23);
        sViewsWithIds.put(R.id.button_submit, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The button in slot 3 has no id entry, so it is kept here instead of in the base class. It is
     * a different view from buttonSubmit, which sits in slot 24.
     */
    @NonNull
    private final Button mboundView3;
    // OnClickListener
    private OnClickListenerImpl cancelClickListener;
    /**
     * Both listener objects are made on first use and reused, with only their target model
     * swapped.
     */
    private OnClickListenerImpl1 backClickListener;

    // Holds all changed properties. executeBindings() decides what actually changed behind the scene
    private long mDirtyFlags = -1L;

    public ActivityCivilIdUploadSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCivilIdUploadSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the isBtnEnabled observable.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (com.evvato.sla.customWidgets.CustomImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            );
        this.imageBack.setTag(null);
        this.imageCancel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, so the first pass registers the observable, sets the button's
        // visibility value and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both the 0x7 and 0x6 masks, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any model,
            // flag or full invalidation change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setVm((CivilIdPhysicalIdSubmitModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so the next pass reads isBtnEnabled from the new model and rebuilds both
     * listeners; a null model clears them.
     */
    public void setVm(@Nullable CivilIdPhysicalIdSubmitModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered isBtnEnabled observable; any other id is not tracked and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsBtnEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsBtnEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmIsBtnEnabled, int fieldId) {
        // ObservableField.set reports fieldId 0, so only that sets bit 0x1. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsBtnEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsBtnEnabledGet = false;
        java.lang.Boolean vmIsBtnEnabledGet = null;
        com.evvato.sla.civilIdUpdate.viewModel.CivilIdPhysicalIdSubmitModel vm = mVm;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxVmIsBtnEnabledGet = false;
        android.view.View.OnClickListener vmOnCancelClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnBackClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                    if (vm != null) {
                        // read vm.isBtnEnabled
                        vmIsBtnEnabled = vm.isBtnEnabled;
                    }
                    // Registering the current field, even a null one, drops the registration on
                    // any earlier model's field, so a replaced model no longer triggers rebinds.
                    updateRegistration(0, vmIsBtnEnabled);


                    if (vmIsBtnEnabled != null) {
                        // read vm.isBtnEnabled.get()
                        vmIsBtnEnabledGet = vmIsBtnEnabled.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isBtnEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsBtnEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBtnEnabledGet);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isBtnEnabled.get())
                    notAndroidxDatabindingViewDataBindingSafeUnboxVmIsBtnEnabledGet = !androidxDatabindingViewDataBindingSafeUnboxVmIsBtnEnabledGet;
            // Nested in the 0x7 block, this runs only for a new model or a full invalidation. An
            // isBtnEnabled change alone skips it: flags 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm::onCancelClicked(android.view.View)
                        vmOnCancelClickedAndroidViewViewOnClickListener = (((cancelClickListener == null) ? (cancelClickListener = new OnClickListenerImpl()) : cancelClickListener).setValue(vm));
                        // read vm::onBackClicked(android.view.View)
                        vmOnBackClickedAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new OnClickListenerImpl1()) : backClickListener).setValue(vm));
                    }
            }
        }
        // Installs listeners only when they were recomputed; with a null model, both views lose
        // theirs.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageBack.setOnClickListener(vmOnBackClickedAndroidViewViewOnClickListener);
            this.imageCancel.setOnClickListener(vmOnCancelClickedAndroidViewViewOnClickListener);
        }
        // For example, after isBtnEnabled.set the flags are 0x1, and 0x1 & 0x7 = 1, so only this
        // call runs.
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the negated flag computed above, not isBtnEnabled itself.
            BindingUtils.setVisibility(this.mboundView3, notAndroidxDatabindingViewDataBindingSafeUnboxVmIsBtnEnabledGet);
        }
    }
    /**
     * Forwards a click to the model's onCancelClicked. setValue returns null for a null model, so
     * no listener is installed then.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CivilIdPhysicalIdSubmitModel value;
        public OnClickListenerImpl setValue(CivilIdPhysicalIdSubmitModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onBackClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CivilIdPhysicalIdSubmitModel value;
        public OnClickListenerImpl1 setValue(CivilIdPhysicalIdSubmitModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
}
