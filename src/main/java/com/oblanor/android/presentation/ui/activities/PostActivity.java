/*
 * Shows one social post, either inside the app or by handing it to an outside handler.
 * startActivity picks the path. The in-app path passes postType and the Parcelable Post to this
 * activity for a result. The outside path builds a VIEW intent to the post's public page, or, for
 * one type, to an app scheme when the matching package is installed. onCreate reads the extras,
 * fills the author header, colours the window by type and hosts a PostFragment. That fragment
 * calls back to animate the app bar shadow and to report like changes, which go to updateFeed.
 */
package com.oblanor.android.presentation.ui.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.fragments.PostFragment;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.utils.DpPixelUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostActivity extends BaseActivity implements PostFragment.Callback, LogInDialog.Callback{

    /**
     * Picks a link form from the installed package's version code. At or above the threshold it
     * wraps the full url in the facewebmodal form, below the threshold it uses the post-id form.
     * When the package is not installed, NameNotFoundException makes it return the plain url.
     */
    private static String getFacebookPageURL(Context context, String url, String postId) {
        PackageManager pkgManager = context.getPackageManager();
        Log.e("Version","Start 3");
        try {
            int versionCode = pkgManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                Log.e("Version","New");
                return "fb://facewebmodal/f?href=" + url;
            } //older versions of fb app
            Log.e("Version","Old");
            return "fb://post/" + postId;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Version","cach");
            return url;
        }
    }

    /**
     * When openInApp is false, a postType that matches none of the four PostModel constants starts
     * nothing.
     */
    public static void startActivity(boolean openInApp,Activity activity,int postType, Post post){

        if(openInApp) {
            Intent intent = new Intent(activity, PostActivity.class);
            intent.putExtra("postType", postType);
            intent.putExtra("post", post);
            activity.startActivityForResult(intent, UPDATE);
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        }else{
            if(postType==PostModel.FACEBOOK){
                Log.e("Version","Start 2");
                String url ="https://www.facebook.com/" + post.getPostId();
                activity.startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }else if(postType==PostModel.INSTAGRAM){
                String url ="https://www.instagram.com/p/" + post.getPostId();
                activity.startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }else if(postType==PostModel.YOUTUBE){
                String url ="https://www.youtube.com/watch?v=" + post.getPostId();
                activity.startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }else if(postType==PostModel.TWITTER){
                Intent viewIntent;
                // getPackageInfo throws when the package is missing. Any exception falls back to
                // the web address, so the app scheme is used only when the lookup succeeds.
                try {
                    activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    viewIntent =    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://status?id=" + post.getPostId()));
                } catch (Exception e) {
                    viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://twitter.com/example/status/"+post.getPostId()));
                }

                activity.startActivity(viewIntent);

            }
        }

    }

    @BindView(R.id.appBar)
    AppBarLayout    mAppBarLayout;
    @BindView(R.id.iv_back)
    ImageView       mIvBack;
    @BindView(R.id.cv_profileImage)
    CircleImageView	mCivProfileImage;
    @BindView(R.id.tv_profileName)
    TextView        mTvProfileName;
    @BindView(R.id.tv_date)
    TextView        mTvDate;


    /**
     * The target elevation is 4dp converted to pixels once in onCreate, and showAppBarShadow
     * animates up to it.
     */
    private float   mElevationAppBar;

    private Post mPost;
    private int  mPostType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mElevationAppBar = DpPixelUtil.dpToPixel(this,4);

        // postType defaults to 0. mPost is used right away, so every launch must carry the post
        // extra, as startActivity's in-app path does.
        mPostType = getIntent().getIntExtra("postType",0);
        mPost = getIntent().getParcelableExtra("post");

        GlideInit.loadGlide(mCivProfileImage,mPost.getProfileImage(),this);
        mTvProfileName.setText(mPost.getProfileName());
        mTvDate.setText(mPost.getDate());

        // Each known type sets a white background, a status bar colour and an app bar colour.
        // Instagram uses one colour for both bars, and an unmatched type keeps the theme's
        // colours.
        if(mPostType == PostModel.FACEBOOK){
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.facebookDark));
            mAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.facebook));
        }else if(mPostType ==PostModel.INSTAGRAM){
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.instagram));
            mAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.instagram));
        }else if(mPostType ==PostModel.TWITTER){
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.twitterDark));
            mAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.twitter));
        }else if(mPostType ==PostModel.YOUTUBE){
            getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.youtubeDark));
            mAppBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.youtube));
        }

        setFragment(PostFragment.getInstance(mPostType,mPost));

        // Tapping the app bar opens the author's profile, using the id and name carried by the
        // post.
        mAppBarLayout.setOnClickListener(v->{
           ProfileActivity.startActivity(this,mPost.getProfileId(),mPost.getProfileName());
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the log-in dialog fragment, if it is shown
        if (getSupportFragmentManager().findFragmentByTag("logInDialog") != null) {
            // Results of activities started from the log-in dialog reach this activity, so they
            // are passed on to the dialog fragment found by its tag.
            getSupportFragmentManager().findFragmentByTag("logInDialog").onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnClick(R.id.iv_back)
    public void onBackClick(View v){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay,R.anim.slide_out_down);
    }


    @Override
    public void showAppBarShadow() {
        // The animation starts only from exactly zero elevation, so repeated calls while already
        // raised do not restart it. It runs from the current value to mElevationAppBar over 225
        // ms.
        if(mAppBarLayout.getElevation() == 0) {

            ValueAnimator va = ValueAnimator.ofFloat(mAppBarLayout.getElevation(), mElevationAppBar);
            va.setDuration(225);
            va.setInterpolator(new LinearOutSlowInInterpolator());
            va.addUpdateListener(animation -> {
                float mult = (Float) animation.getAnimatedValue();
                mAppBarLayout.setElevation(mult);
            });
            va.start();
        }
    }

    @Override
    public void hideAppBarShadow() {
        // This runs only while some elevation remains, and it animates down to 0 over 195 ms with
        // an accelerating interpolator.
        if(mAppBarLayout.getElevation() > 0) {

            ValueAnimator va = ValueAnimator.ofFloat(mAppBarLayout.getElevation(), 0);
            va.setDuration(195);
            va.setInterpolator(new FastOutLinearInInterpolator());
            va.addUpdateListener(animation -> {
                float mult = (Float) animation.getAnimatedValue();
                mAppBarLayout.setElevation(mult);
            });
            va.start();
        }
    }

    @Override
    public void likeStateChanged() {
        // A like change inside the fragment refreshes the feed through the base class's
        // updateFeed.
        updateFeed();
    }

    /**
     * A successful log-in needs no action on this screen.
     */
    @Override
    public void onLogInSuccess(int code) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_post;
    }
}
