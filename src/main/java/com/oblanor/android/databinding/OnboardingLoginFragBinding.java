/*
 * Declares the typed handle for the onboarding_login_frag layout: public fields for an animation
 * view, four buttons, an overlay, a layout row, a progress bar and two text views, plus a bindable
 * mViewModel. The concrete subclass implements setViewModel and decides which views react to the
 * model; this class only stores the views it is given. The static inflate and bind overloads
 * resolve through DataBindingUtil with the onboarding_login_frag layout id, using the default
 * binding component when none is passed.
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

public abstract class OnboardingLoginFragBinding extends ViewDataBinding {
    /**
     * None of these public views is changed by the implementation's executeBindings; only its
     * private loginGroup is.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.support.design.button.MaterialButton buttonFacebook;
    @NonNull
    public final android.support.design.button.MaterialButton buttonGoogle;
    @NonNull
    public final android.support.design.button.MaterialButton buttonInstagram;
    @NonNull
    public final android.support.design.button.MaterialButton buttonTwitter;
    @NonNull
    public final android.widget.FrameLayout flOverlay;
    @NonNull
    public final android.widget.LinearLayout llIgTw;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Null until setViewModel is called. The implementation treats a null model as not logging in
     * and keeps loginGroup visible.
     */
    @Bindable
    protected com.oblanor.android.onboarding_1.OnboardingViewModel mViewModel;

    protected OnboardingLoginFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.support.design.button.MaterialButton buttonFacebook
        , android.support.design.button.MaterialButton buttonGoogle
        , android.support.design.button.MaterialButton buttonInstagram
        , android.support.design.button.MaterialButton buttonTwitter
        , android.widget.FrameLayout flOverlay
        , android.widget.LinearLayout llIgTw
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvDes
        , android.widget.TextView tvTitle
    ) {
        // The implementation passes 1 here, reserving one observation slot for the mIsLoggingIn
        // flag.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.buttonFacebook = buttonFacebook;
        this.buttonGoogle = buttonGoogle;
        this.buttonInstagram = buttonInstagram;
        this.buttonTwitter = buttonTwitter;
        this.flOverlay = flOverlay;
        this.llIgTw = llIgTw;
        this.progressBar = progressBar;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }
    /**
     * Besides storing the model, the implementation marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.oblanor.android.onboarding_1.OnboardingViewModel ViewModel);
    @Nullable
    public com.oblanor.android.onboarding_1.OnboardingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingLoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnboardingLoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OnboardingLoginFragBinding>inflate(inflater, R.layout.onboarding_login_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OnboardingLoginFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnboardingLoginFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root's layout_ attributes produce no
        // LayoutParams, and the caller attaches the returned view itself.
        return DataBindingUtil.<OnboardingLoginFragBinding>inflate(inflater, R.layout.onboarding_login_frag, null, false, bindingComponent);
    }
    public static OnboardingLoginFragBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OnboardingLoginFragBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from onboarding_login_frag.
        return (OnboardingLoginFragBinding)bind(bindingComponent, view, R.layout.onboarding_login_frag);
    }
}
