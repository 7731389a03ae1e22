/*
 * Connects PostActivity's app bar, back icon, profile image, name and date fields to their views
 * by id. It also wires the back icon's click to onBackClick. The back view is kept in a field so
 * unbind can remove its click listener after clearing the target's fields. The single-argument
 * constructor searches the activity's window decor view.
 */
package com.oblanor.android.presentation.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  /**
   * This is kept only so unbind can remove the listener it set on the back icon.
   */
  private View ivBackView;

  @UiThread
  public PostActivity_ViewBinding(PostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    // The view is looked up once and then cast, because the same view serves both as the mIvBack
    // field and as the click source for onBackClick. The error message names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onBackClick twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick(clickedView);
      }
    });
    target.mCivProfileImage = Utils.findRequiredViewAsType(source, R.id.cv_profileImage, "field 'mCivProfileImage'", CircleImageView.class);
    target.mTvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profileName, "field 'mTvProfileName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostActivity target = this.target;
    // A second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mIvBack = null;
    target.mCivProfileImage = null;
    target.mTvProfileName = null;
    target.mTvDate = null;

    // Removing the listener breaks the anonymous class's hold on the target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
