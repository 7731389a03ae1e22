/*
 * Declares the importing_act layout's view handles and its two bindable variables, a type string
 * and an ImportingViewModel. It also provides static factories that inflate that layout or bind an
 * existing view of it. A concrete subclass passes the located views into the protected constructor
 * and implements the setters; the getters here only return the protected fields those setters
 * write. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblanor.android.R;
import com.oblanor.android.importing.ImportingViewModel;

public abstract class ImportingActBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final LinearLayout btSearch;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextInputEditText etInput;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TabItem tabFb;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TabItem tabTw;
  @NonNull
  public final TabItem tabYt;
  /**
   * Read by getType and written only by the subclass's setType, so it stays null until that setter
   * runs.
   */
  @Bindable
  protected String mType;
  @Bindable
  protected ImportingViewModel mViewModel;

  /**
   * The view arguments are stored in the order given, so swapping two views of the same class,
   * such as the three TabItems, compiles but wires the wrong field; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ImportingActBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout btSearch, FrameLayout container,
      TextInputEditText etInput, ImageView ivBack, TabItem tabFb, TabLayout tabLayout,
      TabItem tabTw, TabItem tabYt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btSearch = btSearch;
    this.container = container;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.tabFb = tabFb;
    this.tabLayout = tabLayout;
    this.tabTw = tabTw;
    this.tabYt = tabYt;
  }

  /**
   * Abstract so the subclass decides what storing the type does, such as whether it marks the
   * binding for a rebind.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable ImportingViewModel viewModel);

  @Nullable
  public ImportingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImportingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.importing_act under root, attaching only when attachToRoot is true, and
    // casts the result, so that layout must produce a binding of this class.
    return (ImportingActBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.importing_act, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ImportingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a view hierarchy.
    return (ImportingActBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.importing_act, null, false, bindingComponent);
  }

  public static ImportingActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImportingActBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from importing_act instead of inflating a new one.
    return (ImportingActBinding)bind(bindingComponent, view, R.layout.importing_act);
  }
}
