/*
 * Defines the typed binding for the civil ID details layout and exposes nine of its views as
 * public fields: two Buttons, four ImageViews, a CustomImageView and two TextViews. A concrete
 * subclass maps the views and hands them to the constructor. The static factories inflate the
 * layout or wrap an existing view, then cast the result to this type. The view model is held in
 * mVm and written through the abstract setVm.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.civilIdUpdate.viewModel.CivilIdDetailsViewModel;
import com.evvato.sla.customWidgets.CustomImageView;

public abstract class ActivityCivilIdDetailsBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so a binding always refers
     * to the views it was created with.
     */
    @NonNull
    public final Button btnCloseCivilID;
    @NonNull
    public final Button btnUpdateCivilID;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final ImageView imageIdCard;
    @NonNull
    public final CustomImageView imageLogo;
    @NonNull
    public final ImageView imageUser;
    @NonNull
    public final TextView textExpiryDate;
    @NonNull
    public final TextView textUsername;
    /**
     * View model read by the layout; it is null until setVm is called.
     */
    @Bindable
    protected CivilIdDetailsViewModel mVm;

    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass them in
     * this order.
     */
    protected ActivityCivilIdDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCloseCivilID
            , Button btnUpdateCivilID
            , ImageView imageBack
            , ImageView imageCancel
            , ImageView imageIdCard
            , CustomImageView imageLogo
            , ImageView imageUser
            , TextView textExpiryDate
            , TextView textUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseCivilID = btnCloseCivilID;
        this.btnUpdateCivilID = btnUpdateCivilID;
        this.imageBack = imageBack;
        this.imageCancel = imageCancel;
        this.imageIdCard = imageIdCard;
        this.imageLogo = imageLogo;
        this.imageUser = imageUser;
        this.textExpiryDate = textExpiryDate;
        this.textUsername = textUsername;
    }

    public static ActivityCivilIdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCivilIdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout resource is registered to a subclass of this type.
        return (ActivityCivilIdDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_civil_id_details, root, attachToRoot, component);
    }

    public static ActivityCivilIdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCivilIdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return (ActivityCivilIdDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_civil_id_details, null, false, component);
    }

    public static ActivityCivilIdDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCivilIdDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout rather than creating one.
        return (ActivityCivilIdDetailsBinding) bind(component, view, R.layout.activity_civil_id_details);
    }

    public abstract void setVm(@Nullable CivilIdDetailsViewModel vm);

    @Nullable
    public CivilIdDetailsViewModel getVm() {
        // Returns the current value of mVm, which is null until a subclass's setVm stores one.
        return mVm;
    }
}
