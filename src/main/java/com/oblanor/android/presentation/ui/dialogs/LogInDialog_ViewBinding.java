/*
 * Binds a LogInDialog's network label, message, divider and connect button into its fields, and
 * sends debounced connect clicks to onConnect along with the clicked view. There is only the
 * two-argument constructor, because the fragment binds against the content view it inflates
 * itself. unbind nulls all four fields and removes the listener, and it may run only once.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class LogInDialog_ViewBinding implements Unbinder {
  private LogInDialog target;

  /**
   * Kept so that unbind can remove the listener after mBtConnect has been nulled.
   */
  private View connectView;

  @UiThread
  public LogInDialog_ViewBinding(LogInDialog target, View source) {
    this.target = target;

    target.mTvSocial = Utils.findRequiredViewAsType(source, R.id.tv_social, "field 'mTvSocial'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // Bound as a plain View, so a view of any type with this id satisfies it.
    target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
    View view;
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'mBtConnect' and method 'onConnect'");
    target.mBtConnect = Utils.castView(view, R.id.bt_connect, "field 'mBtConnect'", Button.class);
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view, which onConnect accepts but does not read.
        target.onConnect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogInDialog target = this.target;
    // Rejects a second unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSocial = null;
    target.mTvMessage = null;
    target.mDivider = null;
    target.mBtConnect = null;

    connectView.setOnClickListener(null);
    connectView = null;
  }
}
