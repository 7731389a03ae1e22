/*
 * Abstract binding for tutorial_frag: it keeps six views, among them two buttons, an image view
 * and a video player view, plus one bindable TutorialModel. The inflate and bind overloads all
 * resolve R.layout.tutorial_frag through the data binding utilities and use the default component
 * when none is passed. setModel is left to the subclass, which turns the model into view state.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.models.TutorialModel;

public abstract class TutorialFragBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btBack;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setModel runs; getModel returns the stored instance.
   */
  @Bindable
  protected TutorialModel mModel;

  /**
   * The views are stored exactly as passed and must come from the inflated tutorial_frag layout.
   */
  protected TutorialFragBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btBack, MaterialButton btNext, ImageView ivImage,
      PlayerView playerView, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btNext = btNext;
    this.ivImage = ivImage;
    this.playerView = playerView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass marks the model dirty and redraws every model-driven view on the next pass.
   */
  public abstract void setModel(@Nullable TutorialModel model);

  @Nullable
  public TutorialModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static TutorialFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TutorialFragBinding>inflate(inflater, R.layout.tutorial_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TutorialFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so no container layout parameters are applied.
   */
  @NonNull
  public static TutorialFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TutorialFragBinding>inflate(inflater, R.layout.tutorial_frag, null, false, bindingComponent);
  }

  public static TutorialFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tutorial_frag layout.
   */
  public static TutorialFragBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (TutorialFragBinding)bind(bindingComponent, view, R.layout.tutorial_frag);
  }
}
