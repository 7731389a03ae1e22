/*
 * Binding adapters for tutorial pages. One renders an HTML string into a TextView, and the other
 * loads an image URL into an ImageView with Glide.
 */
package com.oblanor.android.onboarding_1;

import android.databinding.BindingAdapter;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class TutorialBindings {
	@BindingAdapter("app:htmlText")
	public static void htmlText(TextView textView, String body) {
		// API 24 and later use the overload that takes flags, in compact mode. Older versions use
		// the one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			textView.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT));
		else
			textView.setText(Html.fromHtml(body));
	}

	@BindingAdapter("app:loadImage")
	public static void loadImage(ImageView imageView, String url) {
		// A null URL leaves the image as it is.
		if (url != null)
			Glide.with(imageView.getContext())
					.load(url)
					.into(imageView);
	}
}
