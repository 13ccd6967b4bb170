/*
 * Defines the typed binding for the civil ID camera capture layout and exposes its text_capture
 * view as textCapture. Static factories inflate that layout or wrap an existing view, then cast
 * the result to this type. The view model is kept in mVm and written through setVm, which a
 * subclass supplies.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdCameraCaptureModel;

public abstract class ActivityCivilIdCameraCaptureBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from a view the subclass passes in.
     */
    @NonNull
    public final TextView textCapture;
    /**
     * View model for the layout; it is null until setVm runs.
     */
    @Bindable
    protected CivilIdCameraCaptureModel mVm;

    protected ActivityCivilIdCameraCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textCapture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCapture = textCapture;
    }

    public static ActivityCivilIdCameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCivilIdCameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true. The cast holds only if the layout is
        // registered to a subclass of this type.
        return (ActivityCivilIdCameraCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_civil_id_camera_capture, root, attachToRoot, component);
    }

    public static ActivityCivilIdCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCivilIdCameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no container layout parameters are applied.
        return (ActivityCivilIdCameraCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_civil_id_camera_capture, null, false, component);
    }

    public static ActivityCivilIdCameraCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCivilIdCameraCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ActivityCivilIdCameraCaptureBinding) bind(component, view, R.layout.activity_civil_id_camera_capture);
    }

    public abstract void setVm(@Nullable CivilIdCameraCaptureModel vm);

    @Nullable
    public CivilIdCameraCaptureModel getVm() {
        return mVm;
    }
}
