/*
 * Abstract binding for the onboarding_start_frag layout: it keeps the five bound views (two
 * buttons and three text views) as final fields, and a click listener plus two HTML strings as
 * bindable state. Every inflate and bind overload ends in the data binding utilities with
 * R.layout.onboarding_start_frag, and fills in DataBindingUtil.getDefaultComponent() when no
 * component is passed. The setters are abstract, so the subclass decides when new values reach the
 * views. The getters return whatever was last stored, which is null until set.
 */
package com.oblanor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblanor.android.R;
import com.oblanor.android.onboarding.OnboardingStartListener;

public abstract class OnboardingStartFragBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btSkip;

  @NonNull
  public final MaterialButton btStart;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLogIn;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Null until setListener is called; the subclass reads it at the moment a click happens.
   */
  @Bindable
  protected OnboardingStartListener mListener;

  @Bindable
  protected String mHtmlLogIn;

  @Bindable
  protected String mHtmlPrivacy;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views are stored
   * exactly as passed.
   */
  protected OnboardingStartFragBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btSkip, MaterialButton btStart, TextView tvLegal,
      TextView tvLogIn, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSkip = btSkip;
    this.btStart = btStart;
    this.tvLegal = tvLegal;
    this.tvLogIn = tvLogIn;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setListener(@Nullable OnboardingStartListener listener);

  @Nullable
  public OnboardingStartListener getListener() {
    return mListener;
  }

  public abstract void setHtmlLogIn(@Nullable String htmlLogIn);

  @Nullable
  public String getHtmlLogIn() {
    return mHtmlLogIn;
  }

  public abstract void setHtmlPrivacy(@Nullable String htmlPrivacy);

  @Nullable
  public String getHtmlPrivacy() {
    return mHtmlPrivacy;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static OnboardingStartFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingStartFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<OnboardingStartFragBinding>inflate(inflater, R.layout.onboarding_start_frag, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static OnboardingStartFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingStartFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<OnboardingStartFragBinding>inflate(inflater, R.layout.onboarding_start_frag, null, false, bindingComponent);
  }

  /**
   * The view must already be the root of an onboarding_start_frag layout.
   */
  public static OnboardingStartFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OnboardingStartFragBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (OnboardingStartFragBinding)bind(bindingComponent, view, R.layout.onboarding_start_frag);
  }
}
