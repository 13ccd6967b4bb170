/*
 * Binds one row of a spinner dialog list to its view model. The root layout and a text view show
 * the model's row text, text colour and highlight colour, and a click on the row goes to the
 * model's OnItemClicked. setVm, the three observable-field callbacks and invalidateAll only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose bits are set.
 */
package com.evvato.sla.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSingleSpinnerDialogBindingImpl extends RowSingleSpinnerDialogBinding  {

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
    private final com.evvato.sla.customWidgets.CustomTextView textView;
    // variables
    @Nullable
    private OnClickListenerImpl onItemClickListener;

    public RowSingleSpinnerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are captured from the inflated tree: the root layout at index 0 and the text
        // view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowSingleSpinnerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves one listener slot for each watched field: txtColor, rowItem and
        // highlightColor.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (com.evvato.sla.customWidgets.CustomTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit of mDirtyFlags, so it replaces
        // them with the single invalidate bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask in executeBindings includes it, so a full
                // invalidation re-reads every field and refreshes every view.
                mDirtyFlags = 0x10L;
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
            setVm((com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 marks the whole model as replaced and is in every mask in executeBindings,
            // so a new model re-reads all three fields and rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 is txtColor, 1 is
                // rowItem and 2 is highlightColor. Returning true lets the base class schedule a
                // rebind.
                return onChangeVmTxtColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmRowItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHighlightColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTxtColor(androidx.databinding.ObservableField<java.lang.Integer> VmTxtColor, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what an ObservableField reports
        // on set. Other ids leave the flags untouched and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmRowItem(androidx.databinding.ObservableField<java.lang.String> VmRowItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmHighlightColor(androidx.databinding.ObservableField<java.lang.Integer> VmHighlightColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being set marks new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmTxtColor = null;
        java.lang.String vmRowItemGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmHighlightColor = null;
        int vmTxtColorGetColorOrZero = 0;
        java.lang.Integer vmTxtColorGet = null;
        int vmHighlightColorGetColorOrZero = 0;
        androidx.databinding.ObservableField<java.lang.String> vmRowItem = null;
        java.lang.Integer vmHighlightColorGet = null;
        OnClickListenerImpl vmOnItemClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the invalidate, vm and txtColor bits. For example, after only rowItem
            // changes the flags are 0x2, and 0x2 & 0x19 is 0, so the text colour is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.txtColor
                    vmTxtColor = vm.txtColor;
                }
                // Registering even when vmTxtColor is null drops the listener on a previous view
                // model's field, so an old observable can no longer dirty this row.
                updateRegistration(0, vmTxtColor);


                if (vmTxtColor != null) {
                    // read vm.txtColor.get()
                    vmTxtColorGet = vmTxtColor.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.txtColor.get())
                vmTxtColorGetColorOrZero = androidx.databinding.ViewDataBinding.safeUnbox(vmTxtColorGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.rowItem
                    vmRowItem = vm.rowItem;
                }
                // Slot 1 matches case 1 in onFieldChange, so a later set on rowItem raises bit
                // 0x2.
                updateRegistration(1, vmRowItem);


                if (vmRowItem != null) {
                    // read vm.rowItem.get()
                    vmRowItemGet = vmRowItem.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.highlightColor
                    vmHighlightColor = vm.highlightColor;
                }
                updateRegistration(2, vmHighlightColor);


                if (vmHighlightColor != null) {
                    // read vm.highlightColor.get()
                    vmHighlightColorGet = vmHighlightColor.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.highlightColor.get())
                vmHighlightColorGetColorOrZero = androidx.databinding.ViewDataBinding.safeUnbox(vmHighlightColorGet);
            }
        }

        // The click listener depends only on the model itself, so 0x18 checks just the invalidate
        // and vm bits, and a change in an observable field never rebuilds it.
        if ((dirtyFlags & 0x18L) != 0) {



                // With no model the listener stays null, and the later setOnClickListener(null)
                // leaves the row without a click handler.
                if (vm != null) {
                    // read (vm)::OnItemClicked
                    vmOnItemClickedAndroidViewViewOnClickListener = (((onItemClickListener == null) ? (onItemClickListener = new OnClickListenerImpl()) : onItemClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.evvato.sla.bindingUtils.BindingUtils.bindLayoutBackground(this.rootLayout, vmHighlightColorGetColorOrZero);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(vmOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.textView.setTextColor(vmTxtColorGetColorOrZero);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmRowItemGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel value;
        /**
         * One instance is kept in onItemClickListener and reused across models. A null model
         * yields null, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.evvato.sla.utils.viewModels.RowSingleSpinnerDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model from the last setValue call.
            this.value.OnItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.txtColor
        flag 1 (0x2L): vm.rowItem
        flag 2 (0x4L): vm.highlightColor
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
