/*
 * Declares the typed binding for the tutorial_importing_frag layout. It holds the layout's six
 * id-bearing views as final fields and carries two bindable variables, a String type and an
 * ImportingViewModel. Its static factories either inflate the layout or attach to an existing
 * view. Every factory goes through DataBindingUtil with the same layout resource, while the
 * concrete subclass supplies the variable setters, so callers get an instance of that subclass
 * typed as this class.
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
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblanor.android.R;
import com.oblanor.android.importing.ImportingViewModel;

public abstract class TutorialImportingFragBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final LinearLayout btSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final MaterialCardView mcvNext;

  /**
   * Read by getType and written only by the subclass setter, so getType returns null until a value
   * has been set.
   */
  @Bindable
  protected String mType;

  @Bindable
  protected ImportingViewModel mViewModel;

  /**
   * Receives the views already located by the subclass, in the order it takes them from its
   * bindings array; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected TutorialImportingFragBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, MaterialButton btNext, LinearLayout btSearch,
      FrameLayout container, TextInputEditText etInput, MaterialCardView mcvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btNext = btNext;
    this.btSearch = btSearch;
    this.container = container;
    this.etInput = etInput;
    this.mcvNext = mcvNext;
  }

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
  public static TutorialImportingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null unless one has been
    // registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialImportingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TutorialImportingFragBinding>inflate(inflater, R.layout.tutorial_importing_frag, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialImportingFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialImportingFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return DataBindingUtil.<TutorialImportingFragBinding>inflate(inflater, R.layout.tutorial_importing_frag, null, false, component);
  }

  public static TutorialImportingFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TutorialImportingFragBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout; the cast relies on ViewDataBinding.bind
    // returning the binding class that belongs to R.layout.tutorial_importing_frag.
    return (TutorialImportingFragBinding)bind(component, view, R.layout.tutorial_importing_frag);
  }
}
