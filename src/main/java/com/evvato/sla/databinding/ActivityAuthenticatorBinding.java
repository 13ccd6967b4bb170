/*
 * Defines the typed binding for the authenticator layout. Static factories either inflate that
 * layout or wrap an already inflated view, and return the result cast to this type. The view model
 * lives in mVm, which is read back through getVm and written only through setVm, a method a
 * concrete subclass supplies.
 */
package com.evvato.sla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.sla.R;
import com.evvato.sla.authenticator.viewModel.AuthenticatorViewModel;

public abstract class ActivityAuthenticatorBinding extends ViewDataBinding {
    /**
     * Holds the view model that the layout's expressions read; it is null until setVm is called.
     */
    @Bindable
    protected AuthenticatorViewModel mVm;

    protected ActivityAuthenticatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout resource is registered to a subclass of this type.
        return (ActivityAuthenticatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authenticator, root, attachToRoot, component);
    }

    public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no container layout parameters are applied and the view is not
        // attached anywhere.
        return (ActivityAuthenticatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_authenticator, null, false, component);
    }

    public static ActivityAuthenticatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuthenticatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthenticatorBinding) bind(component, view, R.layout.activity_authenticator);
    }

    public abstract void setVm(@Nullable AuthenticatorViewModel vm);

    @Nullable
    public AuthenticatorViewModel getVm() {
        return mVm;
    }
}
