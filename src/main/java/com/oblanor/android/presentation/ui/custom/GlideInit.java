/*
 * Static, non-instantiable helpers that load an image URL or a drawable resource into an ImageView
 * with Glide.
 */
package com.oblanor.android.presentation.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideInit {

    private GlideInit() {
    }

    /**
     * Center-crops the image, caches the transformed resource on disk, shows white while loading
     * or when the URL is null, and cross-fades the result in.
     */
    @SuppressLint("CheckResult")
    public static void loadGlide(ImageView imageView, String imageUrl, Integer height,
                                 Integer width, boolean resize, Context context) {
        RequestOptions options = new RequestOptions();
        options
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(Color.WHITE))
                .fallback(new ColorDrawable(Color.WHITE));

        // override takes int values, so width and height are unboxed here and must be non-null
        // whenever resize is true; when resize is false they are never read.
        if (resize) {
            options.override(width, height);
        }

        Glide.with(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads with Glide's defaults only: no crop, placeholder or transition.
     */
    public static void loadGlide(ImageView imageView, String imageUrl, Context context) {
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    /**
     * Here the int is a resource id, which is loaded rather than a URL.
     */
    public static void loadGlide(ImageView imageView, int imageUrl, Context context) {
        Glide.with(context)
                .load(imageUrl)
                .into(imageView);
    }
}
