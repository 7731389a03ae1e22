/*
 * Connects SearchFragment's @BindView fields to views found by id under the given root view, and
 * clears them again on unbind.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, and the
    // description names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", PlaceHolderRecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLoMessage = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLoMessage'", LottieAnimationView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvMessage'", ImageView.class);
    target.mTvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvMessageTitle'", TextView.class);
    target.mTvMessageDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvMessageDes'", TextView.class);
    target.mBtImport = Utils.findRequiredViewAsType(source, R.id.bt_import, "field 'mBtImport'", MaterialButton.class);
    target.mIvImport = Utils.findRequiredViewAsType(source, R.id.iv_import, "field 'mIvImport'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to the old views, so these fields
    // must not be used again until they are bound anew.
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mLoMessage = null;
    target.mIvMessage = null;
    target.mTvMessageTitle = null;
    target.mTvMessageDes = null;
    target.mBtImport = null;
    target.mIvImport = null;
  }
}
