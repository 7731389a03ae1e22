/*
 * Exposes the onboarding_act layout's single FrameLayout container and the static factories that
 * inflate that layout or bind an existing view of it. It declares no bindable variables. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the fuller ones.
 */
package com.oblanor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oblanor.android.R;

public abstract class OnboardingActBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The container must be the view already located in the inflated layout; it is kept in a final
   * field.
   */
  protected OnboardingActBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static OnboardingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.onboarding_act under root, attaching only when attachToRoot is true, and
    // casts the result to this class.
    return (OnboardingActBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.onboarding_act, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OnboardingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and a false attach flag leave the returned root detached for the caller to
    // add.
    return (OnboardingActBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.onboarding_act, null, false, bindingComponent);
  }

  public static OnboardingActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OnboardingActBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated onboarding_act view rather than inflating a new one.
    return (OnboardingActBinding)bind(bindingComponent, view, R.layout.onboarding_act);
  }
}
