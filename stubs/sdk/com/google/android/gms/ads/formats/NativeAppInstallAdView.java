// Stand-in for Google Mobile Ads' NativeAppInstallAdView (com.google.android.gms:play-services-ads), which no registry serves.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame of an app-install ad: remembers which child shows which asset, and the ad shown.
 */
public class NativeAppInstallAdView extends FrameLayout {

    private View mHeadlineView;
    private View mIconView;
    private View mBodyView;
    private MediaView mMediaView;
    private View mCallToActionView;
    private NativeAd mNativeAd;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        mHeadlineView = view;
    }

    public View getHeadlineView() {
        return mHeadlineView;
    }

    public void setIconView(View view) {
        mIconView = view;
    }

    public View getIconView() {
        return mIconView;
    }

    public void setBodyView(View view) {
        mBodyView = view;
    }

    public View getBodyView() {
        return mBodyView;
    }

    public void setMediaView(MediaView view) {
        mMediaView = view;
    }

    public void setCallToActionView(View view) {
        mCallToActionView = view;
    }

    public View getCallToActionView() {
        return mCallToActionView;
    }

    /**
     * Only stores the ad here, whereas Google Mobile Ads uses this call to register the ad with
     * the view, so that clicks and impressions on the asset views get tracked.
     */
    public void setNativeAd(NativeAd ad) {
        mNativeAd = ad;
    }
}
