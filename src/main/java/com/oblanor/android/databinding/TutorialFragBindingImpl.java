/*
 * Concrete binding that renders a TutorialModel onto the tutorial screen. setModel sets bit 0x1
 * and invalidateAll sets 0x2, and the 0x3 mask in executeBindings lets either one run the whole
 * update. The update reads the model's video flag, title, description and media, loads the media
 * into the image view, shows either the image or the player depending on the flag, and sets both
 * texts with the font. A null model leaves every value at its default: the image shows, the player
 * is hidden, and null text and media are passed on.
 */
package com.oblanor.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblanor.android.BR;
import com.oblanor.android.R;

public class TutorialFragBindingImpl extends TutorialFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two buttons have no binding expressions, so they are found by id at indices 5 and 6 and
    // are left untouched by this binding.
    sViewsWithIds.put(R.id.bt_next, 5);
    sViewsWithIds.put(R.id.bt_back, 6);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public TutorialFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: root at 0, player 1, image 2, title 3, description 4, next 5 and back 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TutorialFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.button.MaterialButton) bindings[6]
        , (android.support.design.button.MaterialButton) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Binding tags are cleared only on the views tied to expressions; the buttons located by id
    // are skipped.
    this.ivImage.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.playerView.setTag(null);
    this.tvDes.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 mask, so the first pass draws the model, even a null one.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.oblanor.android.presentation.ui.models.TutorialModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.oblanor.android.presentation.ui.models.TutorialModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Any call, even with the same instance, redraws all model-driven views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock, so a model set in the middle of a pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oblanor.android.presentation.ui.models.TutorialModel model = mModel;
    // These defaults stand when the model is null.
    boolean modelVideo = false;
    java.lang.String modelDescription = null;
    java.lang.String modelMedia = null;
    java.lang.String modelTitle = null;
    int modelVideoViewVISIBLEViewINVISIBLE = 0;
    int modelVideoViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
          // read model.video
          modelVideo = model.isVideo();
          // read model.description
          modelDescription = model.getDescription();
          // read model.title
          modelTitle = model.getTitle();
          // read model.media
          modelMedia = model.getMedia();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(modelVideo) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }
      // read model.video ? View.INVISIBLE : View.VISIBLE
      modelVideoViewINVISIBLEViewVISIBLE = ((modelVideo) ? (View.INVISIBLE) : (View.VISIBLE));
      // read model.video ? View.VISIBLE : View.INVISIBLE
      modelVideoViewVISIBLEViewINVISIBLE = ((modelVideo) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The media is loaded even when the image is hidden because the model is a video.
      com.oblanor.android.utils.Bindings.loadImage(this.ivImage, modelMedia);
      // Video true gives image INVISIBLE and player VISIBLE, and false gives the reverse;
      // INVISIBLE keeps each view's space in the layout.
      this.ivImage.setVisibility(modelVideoViewINVISIBLEViewVISIBLE);
      this.playerView.setVisibility(modelVideoViewVISIBLEViewINVISIBLE);
      com.oblanor.android.utils.Bindings.oblanorFont(this.tvDes, modelDescription);
      com.oblanor.android.utils.Bindings.oblanorFont(this.tvTitle, modelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): model.video ? View.INVISIBLE : View.VISIBLE
      flag 3 (0x8L): model.video ? View.VISIBLE : View.INVISIBLE
      flag 4 (0x10L): model.video ? View.INVISIBLE : View.VISIBLE
      flag 5 (0x20L): model.video ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
