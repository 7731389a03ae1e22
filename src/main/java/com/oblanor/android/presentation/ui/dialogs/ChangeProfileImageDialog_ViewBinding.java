/*
 * Binds the four image circles and the cancel button of ChangeProfileImageDialog from the given
 * view, and routes cancel clicks to onCancel through a debouncing listener. The circles' own click
 * handling is set in the dialog, not here. unbind clears the fields and detaches the cancel
 * listener, and throws if called twice.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblanor.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeProfileImageDialog_ViewBinding implements Unbinder {
    private ChangeProfileImageDialog target;

    /**
     * Keeps the cancel button so unbind can remove its listener after the dialog's field has been
     * cleared.
     */
    private View view2131230785;

    @UiThread
    public ChangeProfileImageDialog_ViewBinding(ChangeProfileImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeProfileImageDialog_ViewBinding(final ChangeProfileImageDialog target, View source) {
        this.target = target;

        View view;
        target.mCivFb = Utils.findRequiredViewAsType(source, R.id.civ_fb, "field 'mCivFb'", CircleImageView.class);
        target.mCivIg = Utils.findRequiredViewAsType(source, R.id.civ_ig, "field 'mCivIg'", CircleImageView.class);
        target.mCivYt = Utils.findRequiredViewAsType(source, R.id.civ_yt, "field 'mCivYt'", CircleImageView.class);
        target.mCivTw = Utils.findRequiredViewAsType(source, R.id.civ_tw, "field 'mCivTw'", CircleImageView.class);
        // One lookup serves both the field and the click binding, so its error message names both.
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBCancel' and method 'onCancel'");
        target.mBCancel = Utils.castView(view, R.id.bt_cancel, "field 'mBCancel'", Button.class);
        view2131230785 = view;
        // The debouncing listener drops further taps until the main thread has handled the first,
        // so a rapid double tap calls onCancel once.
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
        ChangeProfileImageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCivFb = null;
        target.mCivIg = null;
        target.mCivYt = null;
        target.mCivTw = null;
        target.mBCancel = null;

        // Detaching the listener stops a late click from reaching a dialog whose view fields are
        // already null.
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
    }
}
