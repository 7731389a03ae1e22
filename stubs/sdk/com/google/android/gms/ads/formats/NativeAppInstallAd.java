// Stand-in for Google Mobile Ads' NativeAppInstallAd (com.google.android.gms:play-services-ads), which no registry serves.
package com.google.android.gms.ads.formats;

/**
 * The assets of an app-install ad.
 */
public abstract class NativeAppInstallAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();
}
