/*
 * Connects AuthLogInFragment to its inflated layout. The constructor finds the title text view and
 * the four sign-in buttons in the given root view and stores the title in the fragment's field. It
 * routes each button's click to the matching fragment method through a debouncing listener. The
 * button views are kept in fields so that unbind can detach their listeners and clear the fragment
 * reference; unbind may run only once per binding.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class AuthLogInFragment_ViewBinding implements Unbinder {
  private AuthLogInFragment target;

  private View view7f0a0075;

  private View view7f0a0076;

  private View view7f0a0078;

  private View view7f0a0077;

  @UiThread
  public AuthLogInFragment_ViewBinding(final AuthLogInFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or the view has another type, naming the field
    // in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_facebook, "method 'facebookLogin'");
    view7f0a0075 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap starts
    // one sign-in rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_google, "method 'googleLogin'");
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_twitter, "method 'twitterLogin'");
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_instagram, "method 'instagramLogin'");
    view7f0a0077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instagramLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLogInFragment target = this.target;
    // A second unbind fails here before touching any already cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing each listener drops the click handler's hold on the fragment.
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}
