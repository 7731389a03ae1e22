/*
 * Connects the views of a MainUserFragment layout to the fragment's fields and later disconnects
 * them. The constructor looks up each view by resource id inside source and casts it to the
 * field's type. unbind clears the stored target first and then nulls every one of those fields, so
 * each binding can be unbound only once.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainUserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private MainUserFragment target;

  @UiThread
  public MainUserFragment_ViewBinding(MainUserFragment target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is missing from
    // source or the view has another class, and the message names the field. A layout change that
    // drops or retypes one of these ids therefore fails here, not later as a null field.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFlContainer'", FrameLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mClRoot'", ConstraintLayout.class);
    target.mCivUserImage = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCivUserImage'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'mTvFollowers'", TextView.class);
    target.mSwFb = Utils.findRequiredViewAsType(source, R.id.sw_fb, "field 'mSwFb'", SwitchCompat.class);
    target.mSwIg = Utils.findRequiredViewAsType(source, R.id.sw_ig, "field 'mSwIg'", SwitchCompat.class);
    target.mSwYt = Utils.findRequiredViewAsType(source, R.id.sw_yt, "field 'mSwYt'", SwitchCompat.class);
    target.mSwTw = Utils.findRequiredViewAsType(source, R.id.sw_tw, "field 'mSwTw'", SwitchCompat.class);
    target.mEtBio = Utils.findRequiredViewAsType(source, R.id.et_bio, "field 'mEtBio'", EditText.class);
    target.mBtPatreon = Utils.findRequiredViewAsType(source, R.id.bt_patreon, "field 'mBtPatreon'", Button.class);
    target.mBtShop = Utils.findRequiredViewAsType(source, R.id.bt_shop, "field 'mBtShop'", Button.class);
    target.mTvFollowing = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'mTvFollowing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mLlImport = Utils.findRequiredViewAsType(source, R.id.ll_import, "field 'mLlImport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUserFragment target = this.target;
    // Clearing target before touching the fields makes a repeated call throw IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view hierarchy, so those views can
    // be freed while the fragment itself stays alive.
    target.mFlContainer = null;
    target.mNestedScrollView = null;
    target.mClRoot = null;
    target.mCivUserImage = null;
    target.mTvName = null;
    target.mTvFollowers = null;
    target.mSwFb = null;
    target.mSwIg = null;
    target.mSwYt = null;
    target.mSwTw = null;
    target.mEtBio = null;
    target.mBtPatreon = null;
    target.mBtShop = null;
    target.mTvFollowing = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mLlImport = null;
  }
}
