/*
 * Shows a creator's profile header inside the post list: picture, Facebook, Instagram, YouTube and
 * Twitter counts, bio, and follow, Patreon and shop buttons. onBind copies a ProfileDetails taken
 * from the PostModel into the views. On the holder's first bind it also asks the Twitter and
 * YouTube helpers whether the signed-in user already follows the profile. The YouTube and Twitter
 * labels act as toggles: the helpers answer through the callback methods here, which update the
 * shared mProfileDetails, save it locally and recolor the label. The click listeners read
 * mProfileDetails when clicked, so they act on whatever details were bound last.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.R;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.storage.local.UserLocalDataSource;
import com.oblanor.android.storage.local.entity.ProfileEntity;
import com.oblanor.android.utils.LogInHelper;
import com.oblanor.android.utils.OpenLinkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements both helper callback interfaces so it can hand itself to the helpers as the receiver
 * of follow and subscribe results.
 */
public class ProfileHolder extends BaseViewHolder<PostModel, PostListAdapter, PostRecyclerListener> implements YoutubeHelper.SubscribeCallback, TwitterHelper.IsFollowingCallback {

    @BindView(R.id.civ_profileImage)
    CircleImageView mCivProfileImage;

    @BindView(R.id.tv_fb)
    TextView mTvFb;

    @BindView(R.id.tv_ig)
    TextView mTvIg;

    @BindView(R.id.tv_yt)
    TextView mTvYt;

    @BindView(R.id.tv_tw)
    TextView mTvTw;

    @BindView(R.id.bt_follow)
    Button mBtFollow;

    @BindView(R.id.tv_bio)
    TextView mTvBio;

    @BindView(R.id.bt_patreon)
    Button mBtPatreon;

    @BindView(R.id.bt_shop)
    Button mBtStore;

    // social following is checked only on the first bind
    private boolean socialFollowingChecked = false;

    /**
     * Details of the profile bound last. onBind sets it, and the click listeners and callbacks
     * read it, so they need onBind to have run first.
     */
    private ProfileDetails mProfileDetails;
    private Activity mActivity;
    private YoutubeHelper mYoutubeHelper;
    private TwitterHelper mTwitterHelper;


    /**
     * The activity is taken from the adapter first because both helper singletons are obtained
     * with it. The views are bound from itemView last.
     */
    public ProfileHolder(PostListAdapter genericRecyclerViewAdapter, View itemView, PostRecyclerListener listener) {
        super(genericRecyclerViewAdapter, itemView, listener);
        mActivity = genericRecyclerViewAdapter.getActivity();
        mYoutubeHelper = YoutubeHelper.getInstance(mActivity);
        mTwitterHelper = TwitterHelper.getInstance(mActivity);
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBind(PostModel postModel, Context context) {
        // The post's object must be a ProfileDetails; any other type fails this cast.
        mProfileDetails = (ProfileDetails) postModel.object;
        if (!socialFollowingChecked) {
            socialFollowingChecked = true;
            checkSocialFollowing(mProfileDetails);
        }
        GlideInit.loadGlide(mCivProfileImage, mProfileDetails.getProfileImage(), mActivity);
        // A missing or empty count shows a dimmed dash instead of a number.
        checkConnectAccount(mTvFb, mProfileDetails.getFbLikes());
        checkConnectAccount(mTvIg, mProfileDetails.getIgFollowrs());
        // The following flag is read only when a subscriber count is shown, so a profile without a
        // count is never drawn in the highlighted YouTube style here; a highlight from an earlier
        // bind is cleared.
        selectYt(checkConnectAccount(mTvYt, mProfileDetails.getYTSubscribers()) && mProfileDetails.getYtIsFollowing());
        // The count text is set in every case, and the stored following flag is read only when a
        // count exists, because && stops early.
        selectTw(checkConnectAccount(mTvTw, mProfileDetails.getTwFollowers()) && mProfileDetails.getTwIsFollowing());
        checkText(mTvBio, mProfileDetails.getBio());
        // Both branches set visibility, so a reused holder never keeps the state from an earlier
        // profile.
        if (mProfileDetails.isFollowing())
            mBtFollow.setVisibility(View.GONE);
        else
            mBtFollow.setVisibility(View.VISIBLE);
        // A link button is visible only for a non-null, non-empty link; the store button below
        // uses the same rule.
        if (mProfileDetails.getLinkPatreon() != null && mProfileDetails.getLinkPatreon().length() > 0)
            mBtPatreon.setVisibility(View.VISIBLE);
        else
            mBtPatreon.setVisibility(View.GONE);
        if (mProfileDetails.getLinkStore() != null && mProfileDetails.getLinkStore().length() > 0)
            mBtStore.setVisibility(View.VISIBLE);
        else
            mBtStore.setVisibility(View.GONE);
    }

    /**
     * Each check runs only when the user is signed in to that service and the profile has a
     * non-empty id for it. Results arrive later through the callback methods of this holder.
     */
    public void checkSocialFollowing(ProfileDetails mProfileDetails) {
        if (TwitterHelper.isLoggedIn() && mProfileDetails.getIdTw() != null && mProfileDetails.getIdTw().length() > 0) {
            mTwitterHelper.isFollowing(mProfileDetails.getIdTw(), this, false);
        }
        if (YoutubeHelper.isLoggedIn(mActivity) && mProfileDetails.getIdYT() != null && mProfileDetails.getIdYT().length() > 0) {
            mYoutubeHelper.isSubscribed(this, mProfileDetails.getIdYT(), false, false);
        }
    }

    @Override
    public void setupListener(PostListAdapter adapter, @Nullable PostRecyclerListener listener) {
        // The follow button passes no item to the listener, only the clicked view.
        mBtFollow.setOnClickListener(view -> listener.onFollowClick(null, view));
        mBtPatreon.setOnClickListener(view -> {
            // The link is read again at click time because mProfileDetails may have been replaced
            // by a later bind.
            String url = mProfileDetails.getLinkPatreon();
            if (url != null && url.length() > 0)
                OpenLinkUtil.open(mActivity, url);
        });
        mBtStore.setOnClickListener(view -> {
            String url = mProfileDetails.getLinkStore();
            if (url != null && url.length() > 0)
                OpenLinkUtil.open(mActivity, url);
        });
        mTvYt.setOnClickListener(view -> {
            // Acts only when checkSocialLogIn returns true. The activity is cast to BaseActivity
            // to reach its fragment manager, so the adapter's activity must be one.
            if (LogInHelper.checkSocialLogIn(mActivity, ((BaseActivity) mActivity).getSupportFragmentManager(), new PostModel(null, PostModel.YOUTUBE))) {
                String id = mProfileDetails.getIdYT();
                if (id != null && id.length() > 0)
                    mYoutubeHelper.subscribe(!mProfileDetails.getYtIsFollowing(), ProfileHolder.this, id, true, false);
            }
        });
        mTvTw.setOnClickListener(view -> {
            if (LogInHelper.checkSocialLogIn(mActivity, ((BaseActivity) mActivity).getSupportFragmentManager(), new PostModel(null, PostModel.TWITTER))) {
                String id = mProfileDetails.getIdTw();
                if (id != null && id.length() > 0)
                    mTwitterHelper.follow(!mProfileDetails.getTwIsFollowing(), id, ProfileHolder.this, true);
            }
        });
    }


    /**
     * Hides the view entirely when the text is null or empty; otherwise shows it with the text.
     */
    private void checkText(TextView textView, String text) {
        if (text != null && text.length() > 0) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else
            textView.setVisibility(View.GONE);
    }

    /**
     * Returns whether a real value was shown. For example, "1.2K" is shown at full opacity and
     * returns true, while null or "" shows "-" at 0.38 opacity and returns false.
     */
    private boolean checkConnectAccount(TextView textView, String text) {
        if (text != null && text.length() > 0) {
            textView.setText(text);
            textView.setAlpha(1f);
            return true;
        } else {
            textView.setText("-");
            textView.setAlpha(0.38f);
            return false;
        }
    }

    @Override
    public void onSubscribeSuccess(boolean subscribed, boolean showMessage) {
        // A toast appears only when the request asked for a message.
        if (showMessage)
            Toast.makeText(mActivity, (subscribed ? "You are subscribed to " : "You have unsubscribed from ")
                    + mProfileDetails.getProfileName() + " on Youtube", Toast.LENGTH_SHORT).show();
        // State is saved and the label recolored only when the result differs from the stored
        // flag, so a repeated answer causes no write. Unlike onBind, this highlight does not
        // depend on a subscriber count being shown.
        if (mProfileDetails.getYtIsFollowing() != subscribed) {
            mProfileDetails.setYtIsFollowing(subscribed);
            // Saves the whole profile, wrapped in a new ProfileEntity built from the current
            // details.
            UserLocalDataSource.getInstance(mActivity).saveProfile(new ProfileEntity(mProfileDetails));
            selectYt(subscribed);
        }
    }

    @Override
    public void onSubscribeFailed(boolean showMessage) {
        // A failure changes no state. A message is shown only when requested.
        if (showMessage)
            Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onTwIsFollowSuccess(boolean isFollowing, boolean showMessage) {
        if (showMessage) {
            if (isFollowing)
                Toast.makeText(mActivity, "You are following " + mProfileDetails.getProfileName() + " on Twitter", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(mActivity, "You have unfollowed " + mProfileDetails.getProfileName() + " on Twitter", Toast.LENGTH_SHORT).show();
        }
        // Follows the same rule as the YouTube callback: it writes and recolors only when the
        // state changes.
        if (mProfileDetails.getTwIsFollowing() != isFollowing) {
            mProfileDetails.setTwIsFollowing(isFollowing);
            UserLocalDataSource.getInstance(mActivity).saveProfile(new ProfileEntity(mProfileDetails));
            selectTw(isFollowing);
        }

    }

    @Override
    public void onTwIsFollowFailed(boolean showMessage) {
        if (showMessage)
            Toast.makeText(mActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    /**
     * Colors the Twitter label's text and each of its non-null compound drawables: the Twitter
     * color when checked, the dark text color otherwise. SRC_IN keeps each icon's shape and
     * replaces its color.
     */
    private void selectTw(boolean checked) {
        if (checked) {
            mTvTw.setTextColor(ContextCompat.getColor(mActivity, R.color.twitter));
            // getCompoundDrawables returns four slots (left, top, right, bottom), with null
            // wherever no icon is set, hence the check.
            for (Drawable d : mTvTw.getCompoundDrawables()) {
                if (d != null)
                    d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mActivity, R.color.twitter), PorterDuff.Mode.SRC_IN));
            }

        } else {
            mTvTw.setTextColor(ContextCompat.getColor(mActivity, R.color.textDarkPrimary));
            for (Drawable d : mTvTw.getCompoundDrawables()) {
                if (d != null)
                    d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mActivity, R.color.textDarkPrimary), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Works the same way as selectTw, for the YouTube label and color.
     */
    private void selectYt(boolean checked) {
        if (checked) {
            mTvYt.setTextColor(ContextCompat.getColor(mActivity, R.color.youtube));
            for (Drawable d : mTvYt.getCompoundDrawables()) {
                if (d != null)
                    d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mActivity, R.color.youtube), PorterDuff.Mode.SRC_IN));
            }
        } else {
            mTvYt.setTextColor(ContextCompat.getColor(mActivity, R.color.textDarkPrimary));
            for (Drawable d : mTvYt.getCompoundDrawables()) {
                if (d != null)
                    d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mActivity, R.color.textDarkPrimary), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
