/*
 * Binds AuthSuggestionFragment's recycler view, progress bar and follow button from the inflated
 * layout and routes follow-button clicks to submit through a debouncing listener. unbind releases
 * all of them once.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class AuthSuggestionFragment_ViewBinding implements Unbinder {
  private AuthSuggestionFragment target;

  private View view7f0a004b;

  @UiThread
  public AuthSuggestionFragment_ViewBinding(final AuthSuggestionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_profiles, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.follow_progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bt_follow, "method 'submit'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSuggestionFragment target = this.target;
    // unbind can succeed only once; a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgress = null;

    // Removing the listener drops the click handler's hold on the fragment.
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
