/*
 * Declares the onboarding_import_frag layout's views (four card views, a done button and two text
 * views), one bindable OnboardingImportListener, and factories that inflate or bind that layout. A
 * subclass locates the views, passes them to the protected constructor and implements setListener.
 * getListener returns whatever that setter stored. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.design.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblanor.android.R;
import com.oblanor.android.onboarding.OnboardingImportListener;

public abstract class OnboardingImportFragBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final MaterialCardView btAnonymous;
  @NonNull
  public final MaterialButton btDone;
  @NonNull
  public final MaterialCardView btFb;
  @NonNull
  public final MaterialCardView btTw;
  @NonNull
  public final MaterialCardView btYt;
  @NonNull
  public final TextView tvBegin;
  @NonNull
  public final TextView tvDes;
  /**
   * Read by getListener and written by the subclass's setListener, so it stays null until that
   * setter is called.
   */
  @Bindable
  protected OnboardingImportListener mListener;

  /**
   * The arguments are stored in the order given, so swapping two views of the same class, such as
   * two cards, compiles but wires the wrong field.
   */
  protected OnboardingImportFragBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView btAnonymous, MaterialButton btDone,
      MaterialCardView btFb, MaterialCardView btTw, MaterialCardView btYt, TextView tvBegin,
      TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAnonymous = btAnonymous;
    this.btDone = btDone;
    this.btFb = btFb;
    this.btTw = btTw;
    this.btYt = btYt;
    this.tvBegin = tvBegin;
    this.tvDes = tvDes;
  }

  /**
   * Abstract so the subclass decides whether storing a listener also requests a rebind.
   */
  public abstract void setListener(@Nullable OnboardingImportListener listener);

  @Nullable
  public OnboardingImportListener getListener() {
    return mListener;
  }

  @NonNull
  public static OnboardingImportFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingImportFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.onboarding_import_frag under root, attaching only if attachToRoot is true,
    // and casts the result to this class.
    return (OnboardingImportFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.onboarding_import_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OnboardingImportFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingImportFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and a false attach flag return a detached root that the caller must add
    // itself.
    return (OnboardingImportFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.onboarding_import_frag, null, false, bindingComponent);
  }

  public static OnboardingImportFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OnboardingImportFragBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing onboarding_import_frag view instead of inflating one.
    return (OnboardingImportFragBinding)bind(bindingComponent, view, R.layout.onboarding_import_frag);
  }
}
