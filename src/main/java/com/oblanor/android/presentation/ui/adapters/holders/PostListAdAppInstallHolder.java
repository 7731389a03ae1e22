/*
 * Shows a native app-install ad as one row in a post list. The constructor styles the advertiser
 * and sponsored labels once per holder. It also registers the row's views with the
 * NativeAppInstallAdView as headline, icon, body, media and call-to-action. onBind expects a
 * PostModel whose object is a NativeAppInstallAd and passes it to populateAppInstallAdView, which
 * fills the registered views from the ad and then attaches the ad to the view. The row sets no
 * click listeners of its own.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.PostModel;

public class PostListAdAppInstallHolder extends BaseViewHolder {
    @BindView(R.id.nativeAdView)
    NativeAppInstallAdView mAdView;
    @BindView(R.id.cv_profileImage)
    ImageView mIvAdvertiserLogo;
    @BindView(R.id.tv_profileName)
    TextView mTvAdvertiserName;
    @BindView(R.id.tv_date)
    TextView mTvSponsored;
    @BindView(R.id.tv_postText)
    TextView mTvDescription;
    @BindView(R.id.iv_postImage)
    MediaView mMvAd;
    @BindView(R.id.tv_action)
    Button mBtAction;
    public PostListAdAppInstallHolder(GenericRecyclerViewAdapter adapter, View itemView, @Nullable BaseRecyclerListener baseRecyclerListener) {
        super(adapter, itemView, baseRecyclerListener);
        // The profile-name and date views of the post layout are reused as headline and sponsored
        // label, so their colors and the sponsored text are set once here and never changed on
        // bind.
        mTvAdvertiserName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textDarkPrimary));
        mTvSponsored.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textDarkSecondary));
        mTvSponsored.setText(itemView.getContext().getString(R.string.sponsored));
        mAdView.setHeadlineView(mTvAdvertiserName);
        mAdView.setIconView(mIvAdvertiserLogo);
        mAdView.setBodyView(mTvDescription);
        mAdView.setMediaView(mMvAd);
        mAdView.setCallToActionView(mBtAction);

    }

    @Override
    public void onBind(Object item, Context context) {
        // Both casts are unchecked, so an item that is not a PostModel holding a
        // NativeAppInstallAd throws ClassCastException here.
        populateAppInstallAdView((NativeAppInstallAd)((PostModel)item).object, mAdView);
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener baseRecyclerListener) {

    }
    /**
     * Each view is read back through the ad view's getters, so this relies on the constructor
     * having registered them. The casts match the types registered there.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((ImageView)adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        ((TextView)adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // The ad is attached only after its headline, icon, body and call-to-action text are in
        // the registered views.
        adView.setNativeAd(nativeAppInstallAd);
    }
}
