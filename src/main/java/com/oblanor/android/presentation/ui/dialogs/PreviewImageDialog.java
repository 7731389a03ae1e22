/*
 * Shows one image, loaded from a URL through GlideInit, in a dialog without a title bar. The
 * dialog closes on the first touch that the window's views do not consume.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.custom.GlideInit;

public class PreviewImageDialog extends Dialog {
	@BindView(R.id.iv_preview) ImageView mIvPreview;
	private String mUrl;

	public PreviewImageDialog(@NonNull Context context, String url) {
		super(context);
		mUrl = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_image_preview);

		ButterKnife.bind(this);

		GlideInit.loadGlide(mIvPreview, mUrl, getContext());
	}

	@Override
	public boolean onTouchEvent(@NonNull MotionEvent event) {
		// close on any touch
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			Log.e("PreviewImageDialog", "ACTION_DOWN");
			dismiss();

		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			Log.e("PreviewImageDialog", "ACTION_UP");
			dismiss();
		}
		// Passing the event on keeps Dialog's default handling, such as cancelling on an outside
		// touch.
		return super.onTouchEvent(event);
	}
}
