/*
 * Binds the spinner dialog layout to its view model by passing the model's dialogAdapter to the
 * RecyclerView through the project's bindRecyclerViewAdapter helper. setVm and changes to the
 * dialogAdapter field set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock; if any are set, it re-reads the field and rebinds the adapter.
 * The single watched field uses listener slot 0.
 */
package com.evvato.sla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpinnerDialogLayoutBindingImpl extends SpinnerDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public SpinnerDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root layout and index 1 the RecyclerView; no included layouts or other
        // views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot is reserved, for vm.dialogAdapter.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. The mask 0x7 in executeBindings covers it, so it
                // forces a full refresh.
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
            setVm((com.evvato.sla.utils.viewModels.SpinnerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.evvato.sla.utils.viewModels.SpinnerDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks the model as replaced, so the next pass registers slot 0 against the new
            // model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other localFieldId returns false and
                // causes no rebind.
                return onChangeVmDialogAdapter((androidx.databinding.ObservableField<com.evvato.sla.utils.adapters.DialogAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDialogAdapter(androidx.databinding.ObservableField<com.evvato.sla.utils.adapters.DialogAdapter> VmDialogAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x1 is set only when fieldId is 0, meaning the whole field was replaced.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.evvato.sla.utils.viewModels.SpinnerDialogViewModel vm = mVm;
        androidx.databinding.ObservableField<com.evvato.sla.utils.adapters.DialogAdapter> vmDialogAdapter = null;
        com.evvato.sla.utils.adapters.DialogAdapter vmDialogAdapterGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.dialogAdapter
                    vmDialogAdapter = vm.dialogAdapter;
                }
                // Registering null when there is no model or field drops the listener on a
                // previous model's field.
                updateRegistration(0, vmDialogAdapter);


                if (vmDialogAdapter != null) {
                    // read vm.dialogAdapter.get()
                    vmDialogAdapterGet = vmDialogAdapter.get();
                }
        }
        // This uses the same mask as the read above, so the adapter is pushed whenever it was
        // re-read. With a null model or an empty field, the helper receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evvato.sla.bindingUtils.RecyclerViewBindingUtils.bindRecyclerViewAdapter(this.recyclerView, vmDialogAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dialogAdapter
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
