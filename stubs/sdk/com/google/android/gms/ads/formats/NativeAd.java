// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms:play-services-ads), which no registry serves.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * A native ad's assets. Plain stand-in: nothing loads ads, so no instance is ever made here.
 */
public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
