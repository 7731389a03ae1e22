/*
 * Connects each view field of the activity to its view in the layout by resource id, and later
 * clears them again. The one-argument constructor uses the window's decor view as the root to
 * search. Each lookup fails with an exception when its id is missing or has the wrong type, so
 * binding never leaves a field null.
 */
package com.oblanor.android.presentation.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.MainViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window: the activity's content sits under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description string names the field, so a missing or wrongly typed view is reported
    // against that field.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mainViewPager, "field 'mViewPager'", MainViewPager.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'mBottomNavigation'", ViewGroup.class);
    target.mFlExplore = Utils.findRequiredViewAsType(source, R.id.fl_explore, "field 'mFlExplore'", FrameLayout.class);
    target.mFlFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'mFlFeed'", FrameLayout.class);
    target.mLlProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'mLlProfile'", LinearLayout.class);
    target.mCivUserImage = Utils.findRequiredViewAsType(source, R.id.civ_profileImage, "field 'mCivUserImage'", CircleImageView.class);
    target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvUnfollowDone = Utils.findRequiredViewAsType(source, R.id.tv_unfollowDone, "field 'mTvUnfollowDone'", TextView.class);
  }

  /**
   * Unbinding can happen only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulls every bound field so the activity stops holding references to those views.
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mClFilter = null;
    target.mViewPager = null;
    target.mBottomNavigation = null;
    target.mFlExplore = null;
    target.mFlFeed = null;
    target.mLlProfile = null;
    target.mCivUserImage = null;
    target.mIvFilter = null;
    target.mIvSearch = null;
    target.mIvMore = null;
    target.mTvUnfollowDone = null;
  }
}
