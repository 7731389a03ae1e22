/*
 * Binds a ChooseAccountDialog's list view into its mRecyclerView field and clears that field again
 * on unbind. unbind may run only once.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ChooseAccountDialog_ViewBinding implements Unbinder {
  private ChooseAccountDialog target;

  @UiThread
  public ChooseAccountDialog_ViewBinding(ChooseAccountDialog dialog) {
    // Looks the view up from the window's decor view, so the dialog's content view must already be
    // set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAccountDialog_ViewBinding(ChooseAccountDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAccountDialog target = this.target;
    // Rejects a second unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
