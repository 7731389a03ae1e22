/*
 * Shows a native content ad as a row in the post list, reusing the post row's ids for the
 * advertiser name, logo, headline, image and action button. The constructor styles the name and
 * the sponsored label and registers each asset view with the NativeContentAdView once. onBind then
 * takes the ad out of the bound PostModel, fills those same registered views through the ad view's
 * getters and finally attaches the ad to the ad view. No click handlers are set.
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

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

public class PostListAdContentHolder extends BaseViewHolder {

    @BindView(R.id.nativeAdView)
    NativeContentAdView mAdView;
    @BindView(R.id.tv_profileName)
    TextView mTvAdvertiserName;
    @BindView(R.id.cv_profileImage)
    ImageView mIvAdvertiserLogo;
    /**
     * The date slot of the post row holds the fixed sponsored label instead of a date.
     */
    @BindView(R.id.tv_date)
    TextView mTvSponsored;
    @BindView(R.id.tv_postText)
    TextView mTvDescription;
    @BindView(R.id.iv_postImage)
    ImageView mIvAdImage;
    @BindView(R.id.tv_action)
    Button mBtAction;

    public PostListAdContentHolder(GenericRecyclerViewAdapter adapter, View itemView, @Nullable BaseRecyclerListener listener) {
        super(adapter, itemView, listener);
        // The bound fields are used right after super returns, so they must already be bound by
        // then.
        mTvAdvertiserName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textDarkPrimary));
        mTvSponsored.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textDarkSecondary));
        mTvSponsored.setText(itemView.getContext().getString(R.string.sponsored));

        // Registering these views here lets populateContentAdView reach them through the ad view's
        // getters. The sponsored label is not registered.
        mAdView.setAdvertiserView(mTvAdvertiserName);
        mAdView.setLogoView(mIvAdvertiserLogo);
        mAdView.setHeadlineView(mTvDescription);
        mAdView.setImageView(mIvAdImage);
        mAdView.setCallToActionView(mBtAction);
    }

    /**
     * Left empty, so this row gets no click handlers from the adapter's listener.
     */
    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {
    }

    @Override
    public void onBind(Object object, Context context) {
        // Because the cast is unchecked, an item whose object is not a NativeContentAd fails with
        // ClassCastException at this assignment.
        NativeContentAd ad = ((PostModel<NativeContentAd>) object).object;
        populateContentAdView(ad, mAdView);
    }

    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        ((TextView)adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo is hidden with INVISIBLE, which keeps the view's space in the layout,
        // unlike GONE.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView)adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        ((TextView)adView.getHeadlineView()).setText(nativeContentAd.getHeadline());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // With an empty image list the image view is cleared, so a recycled row does not keep the
        // previous ad's image.
        if (images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        } else {
            ((ImageView)adView.getImageView()).setImageDrawable(null);
        }

        ((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }
}
