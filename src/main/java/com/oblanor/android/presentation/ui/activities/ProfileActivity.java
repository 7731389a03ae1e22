/*
 * Shows a profile's post list, with a filter bar that takes the toolbar's place while it is open.
 * The profile and post ids come either from the extras or from the query of a VIEW link. A
 * ProfileListFragment is built from those ids and rebuilt when the error screen's button is
 * pressed. Filter callbacks pass the filter to the current fragment. The filterHiding flag, reset
 * by a Handler after 500 ms, stops scroll events that follow a filter change from closing the bar
 * right away. Follow, like and log-in changes go to the base class's update methods.
 */
package com.oblanor.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.custom.FilterView;
import com.oblanor.android.presentation.ui.dialogs.LogInDialog;
import com.oblanor.android.presentation.ui.fragments.ErrorFragment;
import com.oblanor.android.presentation.ui.fragments.ProfileListFragment;
import com.oblanor.android.presentation.ui.models.Filter;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.utils.AnalyticsUtil;

public class ProfileActivity extends BaseActivity implements LogInDialog.Callback, FilterView.Callback, ErrorFragment.Callback, ProfileListFragment.Callback{
    @BindView(R.id.cl_filter)
    ConstraintLayout    mClFilter;
    @BindView(R.id.toolbar)
    Toolbar             mToolbar;

    /**
     * When true, a list scroll may close the filter bar. applyFilter sets it to false for 500 ms.
     */
    private boolean filterHiding = true;

    /**
     * The ids resolved in onCreate, from the extras or from a VIEW link.
     */
    private String mProfileId, mPostId;

    public static void startActivity(Activity activity, String profileId,String profileName){
        // An empty postId is passed when the caller has no post to target.
        startActivity(activity,profileId,profileName,"");
    }

    public static void startActivity(Activity activity, String profileId,String profileName, String postId){

        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("profileId",profileId);
        intent.putExtra("profileName",profileName);
        intent.putExtra("postId",postId);
        activity.startActivityForResult(intent,UPDATE);
        activity.overridePendingTransition(R.anim.slide_in_up,R.anim.stay);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch flagged as coming from a notification is reported each time onCreate runs with
        // that extra.
        if(getIntent().getBooleanExtra("notification",false)){
            AnalyticsUtil.INSTANCE.notificationOpened(this);
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("profileName"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // FilterView connects itself to the layout and to this callback, so the instance is not
        // kept.
        new FilterView(mClFilter, this);
        mClFilter.setVisibility(View.GONE);

        // A VIEW intent takes the ids from the data URI's query. For example,
        // profileId=42&postId=7 gives "42" and "7", and a missing parameter gives null.
        if(Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();

            mProfileId = uri.getQueryParameter("profileId");
            mPostId = uri.getQueryParameter("postId");
        }else{
            mProfileId = getIntent().getStringExtra("profileId");
            mPostId = getIntent().getStringExtra("postId");
        }
        setFragment(ProfileListFragment.getInstance(mProfileId, mPostId));



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the log-in dialog fragment, if it is shown
        if (getSupportFragmentManager().findFragmentByTag("logInDialog") != null) {
            getSupportFragmentManager().findFragmentByTag("logInDialog").onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay,R.anim.slide_out_down);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onErrorButton() {
        // The retry rebuilds the fragment from the same ids resolved in onCreate.
        setFragment(ProfileListFragment.getInstance(mProfileId, mPostId));
    }

    @Override
    public void onLogInSuccess(int code) {
        updateUser();
    }

    /**
     * Created during field setup on the main thread, so the task runs on the main looper.
     */
    Handler handler = new Handler();
    Runnable hideFilterTask = new Runnable() {
        @Override
        public void run() {
            ProfileActivity.this.filterHiding = true;
        }
    };

    @Override
    public void applyFilter(Filter filter) {
        filterHiding = false;
        // The cast assumes the hosted fragment is the ProfileListFragment set in onCreate.
        ProfileListFragment listFragment =(ProfileListFragment) getCurrentFragment();

        listFragment.setFilter(filter);
        // Removing the task before posting it restarts the 500 ms window. For example, filters
        // applied at 0 ms and 300 ms make filterHiding true again only at 800 ms.
        handler.removeCallbacks(hideFilterTask);
        handler.postDelayed(hideFilterTask, 500);

    }

    @Override
    public void onFeedListScrolled() {

        // The bar closes on scroll only when it is showing and no filter was applied in the last
        // 500 ms.
        if(mClFilter.getVisibility()==View.VISIBLE && filterHiding) {
            hideFilter();
        }
    }

    @Override
    public void showFilter(){
        ((ProfileListFragment)getCurrentFragment()).stopScroll();
        mToolbar.setVisibility(View.GONE);
        mClFilter.setVisibility(View.VISIBLE);
    }

    public void hideFilter(){
        mClFilter.setVisibility(View.GONE);
        mToolbar.setVisibility(View.VISIBLE);


    }

    @Override
    public void followStateChanged(ProfileDisplay pd) {
        // Follow and like changes are passed to the base class so the other screens can refresh.
        updateProfileFollowState(pd);
    }

    @Override
    public void postLikeStateChanged() {
        updateFeed();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_profile;
    }
}
