/*
 * Declares the importing_frag layout's button, list, progress bar and empty-state text, its four
 * bindable variables, and factories that inflate or bind that layout. The variables are a type
 * string, an observable loading flag, an observable list and a header flag. Subclasses implement
 * the setters, and the getters return what was stored. Factory overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblanor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblanor.android.R;

public abstract class ImportingFragBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final MaterialButton btDone;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView tvEmpty;
  @Bindable
  protected String mType;
  /**
   * Holds a flag whose own value changes can notify observers, separately from replacing the
   * mLoading reference itself.
   */
  @Bindable
  protected ObservableBoolean mLoading;
  /**
   * Declared with the raw ObservableArrayList type, so its element type is unchecked here.
   */
  @Bindable
  protected ObservableArrayList mList;
  /**
   * A boxed Boolean, so null is a possible state distinct from true or false.
   */
  @Bindable
  protected Boolean mHeader;

  /**
   * Stores the four views in the order given; the caller must pass them already located in the
   * inflated layout.
   */
  protected ImportingFragBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btDone, RecyclerView list, ProgressBar progress,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.list = list;
    this.progress = progress;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setLoading(@Nullable ObservableBoolean loading);

  @Nullable
  public ObservableBoolean getLoading() {
    return mLoading;
  }

  public abstract void setList(@Nullable ObservableArrayList list);

  @Nullable
  public ObservableArrayList getList() {
    return mList;
  }

  public abstract void setHeader(@Nullable Boolean header);

  @Nullable
  public Boolean getHeader() {
    return mHeader;
  }

  @NonNull
  public static ImportingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.importing_frag under root, attaching only if attachToRoot is true, and
    // casts the result to this class.
    return (ImportingFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.importing_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ImportingFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImportingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent with attachToRoot false, leaving the returned root detached for the
    // caller to place.
    return (ImportingFragBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.importing_frag, null, false, bindingComponent);
  }

  public static ImportingFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImportingFragBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ImportingFragBinding)bind(bindingComponent, view, R.layout.importing_frag);
  }
}
