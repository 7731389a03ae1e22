// Stand-in for Google Mobile Ads' NativeContentAd (com.google.android.gms:play-services-ads), which no registry serves.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * The assets of a content ad.
 */
public abstract class NativeContentAd extends NativeAd {

    public abstract CharSequence getAdvertiser();

    public abstract NativeAd.Image getLogo();

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getCallToAction();
}
