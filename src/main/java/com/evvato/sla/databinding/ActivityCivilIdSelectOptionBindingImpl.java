/*
 * Connects a CivilIdSelectOptionViewModel to the click handling of four image views on the
 * select-option screen. setVm stores the model and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2; both then ask for a rebind. executeBindings later takes a snapshot of the bits and, if
 * either is set, points four reusable listener objects at the current model and installs them on
 * the views. Each listener forwards its click to one model method, so the model alone decides what
 * a tap does. No observable fields are tracked, so only a new model or a full invalidation
 * refreshes the views.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdSelectOptionViewModel;

public class ActivityCivilIdSelectOptionBindingImpl extends ActivityCivilIdSelectOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions need an id lookup, so image_logo and text_or go
        // to slots 5 and 6 of the seven-slot array. The other slots are filled from the views'
        // binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 5);
        sViewsWithIds.put(R.id.text_or, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl physicalIdClickListener;
    /**
     * Each listener field is created on first use and then reused; only its target model changes
     * between binding passes.
     */
    private OnClickListenerImpl1 cancelClickListener;
    private OnClickListenerImpl2 mobileIdClickListener;
    private OnClickListenerImpl3 backClickListener;

    // Holds all changed properties. executeBindings() decides what actually changed behind the scene
    private long mDirtyFlags = -1L;

    public ActivityCivilIdSelectOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must cover the highest slot index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCivilIdSelectOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.evvato.sla.customWidgets.CustomImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed to find these views in mapBindings, so they are cleared once
        // the views are held in fields.
        this.imageBack.setTag(null);
        this.imageCancel.setTag(null);
        this.imageMobileId.setTag(null);
        this.imagePhysicalId.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Forces the first pass to wire every listener even if setVm is never called; with no
        // model, each view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the current bits rather than adding to them. That is enough
                // because executeBindings treats 0x2 the same as a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each setVm
            // or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known; any other id returns false so the caller can tell the
        // variable doesn't belong to this layout.
        if (1 == variableId) {
            setVm((CivilIdSelectOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same model or a null model still sets bit 0x1 and requests a rebind. With null,
     * every view's listener is removed on the next pass.
     */
    public void setVm(@Nullable CivilIdSelectOptionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under property id 1, the same id setVariable accepts, to anything
        // observing this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local observable fields there is nothing to react to, so every change is
        // ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and zeroed under the lock, so a setVm that arrives during this pass sets
        // fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CivilIdSelectOptionViewModel vm = mVm;
        android.view.View.OnClickListener vmOnPhysicalIdClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnCancelClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnMobileIdClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOnBackClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers a new model (0x1) and a full invalidation (0x2). For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {



            // When vm is null, all four locals stay null and the next block clears the views'
            // listeners.
            if (vm != null) {
                // read vm::onPhysicalIdClicked(android.view.View)
                vmOnPhysicalIdClickedAndroidViewViewOnClickListener = (((physicalIdClickListener == null) ? (physicalIdClickListener = new OnClickListenerImpl()) : physicalIdClickListener).setValue(vm));
                // read vm::onCancelClicked(android.view.View)
                vmOnCancelClickedAndroidViewViewOnClickListener = (((cancelClickListener == null) ? (cancelClickListener = new OnClickListenerImpl1()) : cancelClickListener).setValue(vm));
                // read vm::onMobileIdClicked(android.view.View)
                vmOnMobileIdClickedAndroidViewViewOnClickListener = (((mobileIdClickListener == null) ? (mobileIdClickListener = new OnClickListenerImpl2()) : mobileIdClickListener).setValue(vm));
                // read vm::onBackClicked(android.view.View)
                vmOnBackClickedAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new OnClickListenerImpl3()) : backClickListener).setValue(vm));
            }
        }
        // Both blocks use the same mask, so listeners are installed exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageBack.setOnClickListener(vmOnBackClickedAndroidViewViewOnClickListener);
            this.imageCancel.setOnClickListener(vmOnCancelClickedAndroidViewViewOnClickListener);
            this.imageMobileId.setOnClickListener(vmOnMobileIdClickedAndroidViewViewOnClickListener);
            this.imagePhysicalId.setOnClickListener(vmOnPhysicalIdClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the model and forwards a click to its onPhysicalIdClicked. setValue returns null for a
     * null model, so no listener is installed without a model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CivilIdSelectOptionViewModel value;
        public OnClickListenerImpl setValue(CivilIdSelectOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhysicalIdClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onCancelClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CivilIdSelectOptionViewModel value;
        public OnClickListenerImpl1 setValue(CivilIdSelectOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onMobileIdClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CivilIdSelectOptionViewModel value;
        public OnClickListenerImpl2 setValue(CivilIdSelectOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMobileIdClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding the click to onBackClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CivilIdSelectOptionViewModel value;
        public OnClickListenerImpl3 setValue(CivilIdSelectOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
}
