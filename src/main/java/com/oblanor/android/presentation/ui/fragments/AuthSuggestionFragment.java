/*
 * Shows suggested influencer profiles to follow during onboarding and reports back to the tutorial
 * through its Callback. Once the presenter is set, it either reuses profiles the AuthActivity
 * already holds or seeds a presenter request from one signed-in network. That network is Twitter
 * first, then Facebook, then YouTube, which supply followings, likes or subscriptions. The
 * presenter fills the list through loadProfiles. Tapping a profile toggles its following flag and
 * sends a follow request, and the follow button moves the tour on.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;
import com.oblanor.android.presentation.presenters.AuthSuggestionContract;
import com.oblanor.android.presentation.presenters.impl.FollowSuggestionPresenter;
import com.oblanor.android.presentation.ui.activities.AuthActivity;
import com.oblanor.android.presentation.ui.adapters.AuthSuggestionAdapter;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public class AuthSuggestionFragment extends BaseFragment implements AuthSuggestionContract.View, BaseRecyclerListener {

    private AuthSuggestionAdapter mAdapter;
    /**
     * Set by the parent through setCallback, not in onAttach; showResponseError,
     * onSuccessfullyFollowed and submit use it without a null check.
     */
    private Callback mCallback;
    @BindView(R.id.rv_profiles)
    RecyclerView mRecyclerView;
    @BindView(R.id.follow_progress)
    ProgressBar mProgress;
    private AuthSuggestionContract.Presenter mPresenter;

    public interface Callback {
        void onSuggestionSuccess();
        void onSuggestionInternetError(Throwable error);
    }

    @Override
    protected void getBundleData() {

    }

    @Override
    protected void setup() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new AuthSuggestionAdapter(getContext());
        mAdapter.setHasStableIds(true);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setAttributeValues() {

    }

    @Override
    protected void setupPresenter() {
        new FollowSuggestionPresenter(Injection.provideGetSuggested(getActivity().getApplicationContext()),
                Injection.provideFollow(getActivity().getApplicationContext()), this,
                Injection.provideUpdateNotifications(getContext().getApplicationContext()),
                Injection.provideUseCaseHandler());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_follow_suggestion;
    }

    @Override
    public void setPresenter(AuthSuggestionContract.Presenter presenter) {
        mPresenter = presenter;
        // Notifications are activated each time a presenter is attached, before any profiles load.
        mPresenter.activateNotifications();

        List<ProfileDisplay> list = ((AuthActivity)getActivity()).getSuggestionProfiles();
        // Profiles the activity already holds are shown after 300 ms and the presenter is not
        // asked; loadProfiles then trims them to nine.
        if (list != null && list.size() != 0) {
            new Handler().postDelayed(() -> loadProfiles(list), 300);
        } else if (TwitterHelper.isLoggedIn()){
            new TwitterHelper(getContext()).getFollowing(new TwitterHelper.GetFollowingCallback() {
                @Override
                public void getFollowingSuccess(List<String> body) {
                    getSugg(body, "TWITTER");
                }

                @Override
                public void getFollowingFailed() {
                    getSugg(new ArrayList<>(), "TWITTER");
                }
            });

        } else if (FacebookHelper.isLoggedIn()) {
            new FacebookHelper(getContext()).getLikes(new FacebookHelper.GetLikesCallback() {
                @Override
                public void onSuccess(List<String> likes) {
                    getSugg(likes, "FACEBOOK");
                }

                @Override
                public void onError() {
                    getSugg(new ArrayList<>(), "FACEBOOK");
                }
            });
        } else if (YoutubeHelper.isLoggedIn(getActivity())) {
            new YoutubeHelper(getContext()).getSubscriptionList(new YoutubeHelper.GetSubscribersCallback() {
                @Override
                public void onSuccess(List<String> subscribers) {
                    getSugg(subscribers, "YOUTUBE");
                }

                @Override
                public void onError() {
                    getSugg(new ArrayList<>(), "YOUTUBE");
                }
            }, false);

        } else {
            // With no network signed in, the network tag is an empty string.
            getSugg(new ArrayList<>(), "");
        }
    }

    private void getSugg(List<String> list, String network){
        // An empty seed list gets one empty string, so the presenter always receives at least one
        // entry; for example, a failed Twitter lookup sends [""] with TWITTER.
        if (list.size() == 0)
            list.add("");

        // 18 is passed as given; whatever comes back, loadProfiles shows at most nine.
        mPresenter.getSuggestedProfiles(18, list, network);
    }

    @Override
    public void showLoadingIndicator() {
        // The list stays hidden until loadProfiles shows it again; hideLoadingIndicator hides only
        // the progress bar.
        mRecyclerView.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingIndicator() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void loadProfiles(List<ProfileDisplay> profiles) {
        List<ProfileModel> items = new ArrayList<>();
        for (ProfileDisplay item: profiles) {
            // The size check runs before each add, so at most nine items are kept: with 8 items
            // the ninth is added, and the check on 9 then stops the loop.
            if (items.size() > 8) break;
            items.add(new ProfileModel(item, ProfileModel.SUGGESTION));
        }
        mAdapter.setItems(items);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResponseError(Throwable e) {
        Log.e("AuthSuggestionF", "Error");
        // A response error goes up to the tutorial, which replaces this screen with an error page.
        mCallback.onSuggestionInternetError(e);
    }

    @Override
    public void showSelectProfilesError() {
        Toast.makeText(getContext(), "Please select at least one influencer", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessfullyFollowed() {
        mCallback.onSuggestionSuccess();
    }

    @Override
    public void onItemClick(Object item, View view) {
        // The tap flips the profile's following flag locally before the request, and the same
        // follow call is made whether the flag turned on or off.
        ProfileModel profileModel = (ProfileModel)item;

        //Update as tapped
        ((ProfileDisplay)(profileModel).object).setIsFollowing(!((ProfileDisplay)(profileModel).object).isFollowing());

        mPresenter.follow(((ProfileDisplay)(profileModel).object).getId());
    }

    @OnClick(R.id.bt_follow)
    void submit() {
        // The follow button moves the tour on directly, just as a successful follow from the
        // presenter does.
        mCallback.onSuggestionSuccess();
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

}
