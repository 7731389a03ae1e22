// Stand-in for Google Mobile Ads' NativeContentAdView (com.google.android.gms:play-services-ads), which no registry serves.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame of a content ad: remembers which child shows which asset, and the ad shown.
 */
public class NativeContentAdView extends FrameLayout {

    private View mAdvertiserView;
    private View mLogoView;
    private View mHeadlineView;
    private View mImageView;
    private View mCallToActionView;
    private NativeAd mNativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdvertiserView(View view) {
        mAdvertiserView = view;
    }

    public View getAdvertiserView() {
        return mAdvertiserView;
    }

    public void setLogoView(View view) {
        mLogoView = view;
    }

    public View getLogoView() {
        return mLogoView;
    }

    public void setHeadlineView(View view) {
        mHeadlineView = view;
    }

    public View getHeadlineView() {
        return mHeadlineView;
    }

    public void setImageView(View view) {
        mImageView = view;
    }

    public View getImageView() {
        return mImageView;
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
