/*
 * Looks up the image view by id in a source view and assigns it to PreviewImageDialog's field.
 * unbind nulls the field and throws if it runs a second time.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblanor.android.R;

public class PreviewImageDialog_ViewBinding implements Unbinder {
	private PreviewImageDialog target;

	@UiThread
	public PreviewImageDialog_ViewBinding(PreviewImageDialog target) {
		// The source defaults to the window's decor view, which is only valid after
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PreviewImageDialog_ViewBinding(PreviewImageDialog target, View source) {
		this.target = target;

		target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PreviewImageDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvPreview = null;
	}
}
