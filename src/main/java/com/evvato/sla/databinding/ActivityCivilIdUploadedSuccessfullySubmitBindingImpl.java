/*
 * Connects the layout's root RelativeLayout and close button to a
 * CivilIdUploadedSuccessfullyModel, so that tapping the button calls the model's
 * onUpdateCivilIDClicked. Setting the model or invalidating everything sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object's
 * lock. When either bit is set, it wraps the current model in a reused click listener and attaches
 * that listener to the button. No observable fields are watched, so only setVm and invalidateAll
 * cause a refresh.
 */
package com.evvato.sla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;

public class ActivityCivilIdUploadedSuccessfullySubmitBindingImpl extends ActivityCivilIdUploadedSuccessfullySubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image has only an id, so it is mapped to slot 2 of the bindings array; the button
        // and root fill slots 1 and 0, as the private constructor casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_civil_id, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener;

    // Dirty Flag  that decide if a ui need be refreshed, every bit stand for a ui or many ui
    private  long mDirtyFlags = -1;

    public ActivityCivilIdUploadedSuccessfullySubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the highest index used, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCivilIdUploadedSuccessfullySubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.buttonClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the listener is applied on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x2 alone is enough because executeBindings
                // tests 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the vm; any other id returns false so the caller knows it was not
        // taken, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setVm((com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setVm arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel vm = mVm;
        android.view.View.OnClickListener vmOnUpdateCivilIDClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null, so the button's click listener is
                // removed.
                if (vm != null) {
                    // read vm.onUpdateCivilIDClicked(android.view.View)
                    vmOnUpdateCivilIDClickedAndroidViewViewOnClickListener = (((mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener == null) ? (mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnUpdateCivilIDClickedAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonClose.setOnClickListener(vmOnUpdateCivilIDClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel value;
        public OnClickListenerImpl setValue(com.evvato.sla.civilIdUpdate.viewModel.CivilIdUploadedSuccessfullyModel value) {
            this.value = value;
            // Returns null when given no model, so a caller attaches no listener rather than one
            // whose onClick would dereference a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateCivilIDClicked(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
