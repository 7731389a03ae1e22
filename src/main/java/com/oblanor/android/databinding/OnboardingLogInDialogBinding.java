/*
 * Declares the typed handle for the onboarding_log_in_dialog layout: public fields for three
 * buttons and two text views, a bindable mListener, and static factories. The inflate overloads
 * either take a parent and an attach flag or inflate with no parent. bind wraps a view that is
 * already inflated. Overloads without a component use DataBindingUtil's default component.
 * setListener is abstract; the concrete subclass stores the value and schedules a rebind.
 */
package com.oblanor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblanor.android.R;

public abstract class OnboardingLogInDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.button.MaterialButton btFb;
    @NonNull
    public final android.support.design.button.MaterialButton btTw;
    @NonNull
    public final android.support.design.button.MaterialButton btYt;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Written by the subclass's setListener, and read by getListener and by the subclass when a
     * button is clicked.
     */
    @Bindable
    protected com.oblanor.android.onboarding.OnboardingLogInListener mListener;

    protected OnboardingLogInDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.button.MaterialButton btFb
        , android.support.design.button.MaterialButton btTw
        , android.support.design.button.MaterialButton btYt
        , android.widget.TextView tvDes
        , android.widget.TextView tvTitle
    ) {
        // The dialog implementation passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btFb = btFb;
        this.btTw = btTw;
        this.btYt = btYt;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }
    /**
     * Null is accepted, and clicks made while it is null do nothing.
     */
    public abstract void setListener(@Nullable com.oblanor.android.onboarding.OnboardingLogInListener Listener);
    @Nullable
    public com.oblanor.android.onboarding.OnboardingLogInListener getListener() {
        return mListener;
    }

    @NonNull
    public static OnboardingLogInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnboardingLogInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OnboardingLogInDialogBinding>inflate(inflater, R.layout.onboarding_log_in_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OnboardingLogInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnboardingLogInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself. Without a parent, the layout root's layout_ attributes produce no
        // LayoutParams.
        return DataBindingUtil.<OnboardingLogInDialogBinding>inflate(inflater, R.layout.onboarding_log_in_dialog, null, false, bindingComponent);
    }
    public static OnboardingLogInDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OnboardingLogInDialogBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from onboarding_log_in_dialog.
        return (OnboardingLogInDialogBinding)bind(bindingComponent, view, R.layout.onboarding_log_in_dialog);
    }
}
