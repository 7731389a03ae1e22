/*
 * Abstract binding for the tutorial_dialog layout, holding its one button, two text views, and a
 * bindable title and description. Every inflate and bind overload passes R.layout.tutorial_dialog
 * to the data binding utilities and uses the default binding component when none is given. The
 * subclass implements the setters that push the strings into the views.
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

public abstract class TutorialDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btGotIt;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Title text, null until setTitle runs; getTitle reads it back unchanged.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  /**
   * The three views are stored exactly as passed and must come from the inflated tutorial_dialog
   * layout.
   */
  protected TutorialDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btGotIt, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGotIt = btGotIt;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TutorialDialogBinding>inflate(inflater, R.layout.tutorial_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TutorialDialogBinding>inflate(inflater, R.layout.tutorial_dialog, null, false, bindingComponent);
  }

  public static TutorialDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tutorial_dialog layout.
   */
  public static TutorialDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (TutorialDialogBinding)bind(bindingComponent, view, R.layout.tutorial_dialog);
  }
}
