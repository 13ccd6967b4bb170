/*
 * Wires three clickable text views in the file manager dialog to the camera, gallery and dismiss
 * handlers of a FileManagerDialogViewModel. setVm sets dirty bit 0x1 and invalidateAll sets 0x2;
 * each then requests a rebind. executeBindings takes and clears those bits and, when either is
 * set, attaches reusable listener objects that forward each click to the current view model. No
 * observable field is tracked, so only a new view model or a full invalidation changes what the
 * views do.
 */
package com.evvato.sla.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.civilIdUpdate.upload.FileManagerDialogViewModel;
import com.evvato.sla.customWidgets.CustomTextView;

public class FileManagerDialogBindingImpl extends FileManagerDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no extra id-mapped views, so mapBindings locates views only by their
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final CustomTextView mboundView1;
  @NonNull
  private final CustomTextView mboundView2;
  @NonNull
  private final CustomTextView mboundView3;
  // variables
  private com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl mVmOnCameraClickedAndroidViewViewOnClickListener;
  private com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl1 mVmOnGalleryClickedAndroidViewViewOnClickListener;
  private com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl2 mVmOnDismissedAndroidViewViewOnClickListener;

  public FileManagerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 4 views indexed by tag: 0 is the root RelativeLayout and 1 to 3 are the
    // camera, gallery and dismiss text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FileManagerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 matches onFieldChange returning false for every input, since nothing
    // here is observed.
    super(bindingComponent, root, 0);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Each view's mapping tag is cleared once the view is stored in its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CustomTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (CustomTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Forces a first pass so listeners are set even before a view model arrives; with vm still
    // null that pass installs null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because the full-pass bit 0x2 already covers the view model
      // bit 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the same id setVm reports through notifyPropertyChanged. Any other id returns false
    // and changes nothing. A non-null object of another type under id 1 makes the cast throw
    // ClassCastException.
    if (1 == variableId) {
      setVm((FileManagerDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FileManagerDialogViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 records that the view model reference changed, so the next pass rebinds the
      // listeners.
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
      // Reads and clears the flags together under the lock. A change that arrives during this pass
      // then sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FileManagerDialogViewModel vm = mVm;

    // 0x3 covers the view model bit 0x1 and the full-pass bit 0x2. For example, setVm alone leaves
    // 0x1, and 0x1 & 0x3 is nonzero, so the listeners are rebound.
    if ((dirtyFlags & 0x3L) != 0) {

        com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl vmOnCameraClickedAndroidViewViewOnClickListener = null;
        com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl1 vmOnGalleryClickedAndroidViewViewOnClickListener = null;
        com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl2 vmOnDismissedAndroidViewViewOnClickListener = null;

        if (vm != null) {
            // Each listener object is created on first use and reused on later passes; setValue
            // only swaps the view model it calls.
            vmOnCameraClickedAndroidViewViewOnClickListener = (mVmOnCameraClickedAndroidViewViewOnClickListener == null) ? (mVmOnCameraClickedAndroidViewViewOnClickListener = new com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl()) : mVmOnCameraClickedAndroidViewViewOnClickListener;
            vmOnCameraClickedAndroidViewViewOnClickListener = vmOnCameraClickedAndroidViewViewOnClickListener.setValue(vm);
            vmOnGalleryClickedAndroidViewViewOnClickListener = (mVmOnGalleryClickedAndroidViewViewOnClickListener == null) ? (mVmOnGalleryClickedAndroidViewViewOnClickListener = new com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl1()) : mVmOnGalleryClickedAndroidViewViewOnClickListener;
            vmOnGalleryClickedAndroidViewViewOnClickListener = vmOnGalleryClickedAndroidViewViewOnClickListener.setValue(vm);
            vmOnDismissedAndroidViewViewOnClickListener = (mVmOnDismissedAndroidViewViewOnClickListener == null) ? (mVmOnDismissedAndroidViewViewOnClickListener = new com.evvato.sla.databinding.FileManagerDialogBindingImpl.OnClickListenerImpl2()) : mVmOnDismissedAndroidViewViewOnClickListener;
            vmOnDismissedAndroidViewViewOnClickListener = vmOnDismissedAndroidViewViewOnClickListener.setValue(vm);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When vm is null the three locals stay null, so these calls remove any earlier click
            // listeners.
            this.mboundView1.setOnClickListener(vmOnCameraClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmOnGalleryClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmOnDismissedAndroidViewViewOnClickListener);
        }
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private FileManagerDialogViewModel value;
    /**
     * Returns null for a null model, so the caller installs no listener rather than one whose
     * onClick would dereference null.
     */
    public OnClickListenerImpl setValue(FileManagerDialogViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls the model given to the latest setValue, passing the clicked view.
      this.value.onCameraClicked(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private FileManagerDialogViewModel value;
    public OnClickListenerImpl1 setValue(FileManagerDialogViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the gallery view's click, with the clicked view, to the current model.
      this.value.onGalleryClicked(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private FileManagerDialogViewModel value;
    public OnClickListenerImpl2 setValue(FileManagerDialogViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the dismiss view's click, with the clicked view, to the current model.
      this.value.onDismissed(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
