package com.oblanor.android.utils;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters shared by the onboarding and tutorial layouts. The generated bindings call
 * them statically.
 */
public class Bindings {

    /**
     * true sets the Oblanor display typeface; false leaves the view's own.
     */
    @BindingAdapter("app:oblanorFont")
    public static void oblanorFont(TextView textView, boolean oblanorFont) {
        if (oblanorFont)
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/koch.TTF"));
    }

    /**
     * Sets the text rendered from its HTML markup (bold, underline, font color). A null text
     * clears the view.
     */
    @BindingAdapter("app:oblanorFont")
    public static void oblanorFont(TextView textView, String html) {
        if (html == null)
            textView.setText(null);
        // The flags overload of fromHtml exists only from API 24 (N).
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        else
            textView.setText(Html.fromHtml(html));
    }

    /**
     * A null URL leaves the image untouched.
     */
    @BindingAdapter("app:loadImage")
    public static void loadImage(ImageView imageView, String url) {
        if (url != null)
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
    }
}
