/*
 * Wires a ChangeTextDialog's title, text field and done button into its fields, and sends clicks
 * on the done and cancel buttons to its onDone and onCancel methods. The constructor looks up each
 * view and sets debounced click listeners. unbind undoes this by nulling the fields and removing
 * both listeners. unbind may run only once per binding.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class ChangeTextDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as already cleared.
   */
  private ChangeTextDialog target;

  /**
   * Kept apart from target.mBtDone so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View doneView;

  /**
   * The cancel button is bound only to a method and has no field on the dialog, so this reference
   * is the only way unbind can reach it.
   */
  private View cancelView;

  @UiThread
  public ChangeTextDialog_ViewBinding(ChangeTextDialog dialog) {
    // Looks views up from the dialog window's decor view, so the dialog's content must already be
    // set or the required lookups throw.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTextDialog_ViewBinding(final ChangeTextDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtMain = Utils.findRequiredViewAsType(source, R.id.et_main, "field 'mEtMain'", EditText.class);
    View view;
    // One lookup serves both the field and the click binding. The description string is used only
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'mBtDone' and method 'onDone'");
    target.mBtDone = Utils.castView(view, R.id.bt_done, "field 'mBtDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTextDialog target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtMain = null;
    target.mBtDone = null;

    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
