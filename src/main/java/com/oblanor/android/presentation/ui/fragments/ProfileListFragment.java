/*
 * Shows one profile as a header row followed by that profile's post feed, driven by a
 * ProfilePresenter built from the profileId argument. Adapter row 0 holds the profile:
 * placeholders while loading, then the ProfileDetails. getProfileDetails reads the follow flag
 * back from that row, so the options menu, follow toggling and error handling all depend on it.
 * showPosts puts row 0 in front of each new feed and, only on the first feed, scrolls to the post
 * named by the postId argument. Follow, like, scroll and filter events go to the host activity
 * through Callback.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.presentation.presenters.PostListContract;
import com.oblanor.android.presentation.presenters.ProfileContract;
import com.oblanor.android.presentation.presenters.impl.ProfilePresenter;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BasePostListFragment;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.dialogs.ChangeTextDialog;
import com.oblanor.android.presentation.ui.dialogs.NotificationDialog;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.tutorial.TutorialManager;

import java.util.List;

public class ProfileListFragment extends BasePostListFragment implements ProfileContract.View {

    private boolean isFirstTime = true;
    private Callback mCallback;

    /**
     * Both ids go into the arguments bundle, which the framework keeps across fragment
     * re-creation. setupPresenter reads profileId; showPosts reads postId, which may be null or
     * empty to skip the initial scroll.
     */
    public static ProfileListFragment getInstance(String pId,String postId) {
        ProfileListFragment fragment = new ProfileListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("profileId", pId);
        bundle.putString("postId", postId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void setup() {
        super.setup();
        ((ProfileContract.Presenter) mPresenter).getProfile();
    }

    @Override
    protected void setupPresenter() {
        // The new presenter is not kept here; mPresenter, used throughout, is filled through
        // setPresenter. Each use case comes from Injection with the application context.
        new ProfilePresenter(getArguments().getString("profileId"),
                this,
                Injection.provideUseCaseHandler(),
                Injection.provideGetProfileDetails(getActivity().getApplicationContext()),
                Injection.provideGetProfileFeed(getActivity().getApplicationContext()),
                Injection.provideLike(getActivity().getApplicationContext()),
                Injection.provideDislike(getActivity().getApplicationContext()),
                Injection.provideFollow(getActivity().getApplicationContext()),
                Injection.provideUnfollow(getActivity().getApplicationContext()),
                Injection.provideReportProfile(getActivity().getApplicationContext())
                );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must be a BaseActivity that also implements Callback. If either cast fails,
            // a ClassCastException naming the context is thrown, so attaching to any other
            // activity fails at once.
            mCallback = (Callback) (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_list_refresh;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated only after the profile row has loaded, so no profile items appear
        // before that. showPosts and changeFollowState call invalidateOptionsMenu so this runs
        // again with the current follow flag.
        if (getProfileDetails() != null) {
            getActivity().getMenuInflater().inflate(R.menu.profile_menu, menu);
            // Unfollow and notification settings are shown only for a followed profile.
            if (getProfileDetails().isFollowing()) {
                menu.findItem(R.id.action_unfollow).setVisible(true);
                menu.findItem(R.id.action_manageNotifications).setVisible(true);
            } else {
                menu.findItem(R.id.action_unfollow).setVisible(false);
                menu.findItem(R.id.action_manageNotifications).setVisible(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_unfollow) {
            // Anonymous users are sent to onboarding with anonymous=true instead of changing any
            // state. The same check guards notifications and the header follow button.
            if (((BaseActivity)getActivity()).mSessionManager.isUserLoggedIn()) {
                // Sends the request and flips the local flag at once, before any response.
                changeFollowState(false);
            } else {
                Intent intent = new Intent(getActivity(), OnboardingActivity.class);
                intent.putExtra("anonymous", true);
                startActivity(intent);
            }
            return true;
        }
        else if (item.getItemId() == R.id.action_reportUser) {
            // The dialog opens with empty text. The entered message is sent with the profile id
            // from the arguments, and profileReported then shows the toast.
            new ChangeTextDialog(getContext(), ChangeTextDialog.REPORT_PROFILE, "", (message, type) -> {
                ((ProfilePresenter)mPresenter).reportProfile(getArguments().getString("profileId"),message);
            }).show();
            return true;
        }
        else if (item.getItemId() == R.id.action_manageNotifications) {
            if (((BaseActivity)getActivity()).mSessionManager.isUserLoggedIn()) {
                new NotificationDialog(getActivity(), getProfileDetails(), false).show();
            } else {
                Intent intent = new Intent(getActivity(), OnboardingActivity.class);
                intent.putExtra("anonymous", true);
                startActivity(intent);
            }
            return true;
        }
        else if(item.getItemId()==R.id.action_filter)
        {
            // The fragment only forwards the filter tap; the host does the filtering.
            mCallback.showFilter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(PostListContract.Presenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public void showResponseFollowError(Throwable e) {
        // A failed follow or unfollow request undoes the early flip from changeFollowState by
        // flipping the flag back without sending anything.
        changeFollowState(true);
    }

    @Override
    public void showResponseError(Throwable throwable) {
        // Until the profile has loaded the list holds only the loading items, so a failure drops
        // them and the error page with its retry is shown.
        if (getProfileDetails() == null && !(throwable instanceof ConflictException)) {
            mAdapter.clear();
        }
        super.showResponseError(throwable);
    }

    @Override
    public void profileReported() {
        Toast.makeText(getContext(),"Profile Reported",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // An empty adapter means the first load. It is filled with one profile placeholder (Post
        // 0) and two post placeholders (Posts 1 and 2), with scrolling turned off. Later loads,
        // such as a pull-to-refresh, keep the rows and show the refresh spinner instead.
        if (mAdapter.getItems().size() == 0) {
            mAdapter.setLoading(true);
            mRecyclerView.disableScrolling();
            // While this placeholder is in row 0, getProfileDetails returns null because the row's
            // object is a Post.
            PostModel postModel = new PostModel<>(new Post(0), PostModel.PLACE_HOLDER_PROFILE);
            mAdapter.add(postModel);
            for (int i = 0; i < 2; i++) {
                postModel = new PostModel<>(new Post(i + 1), PostModel.PLACE_HOLDER);
                mAdapter.add(postModel);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // The adapter's loading flag tells which showLoading path was taken. The first-load path
        // ends by setting the layout manager again after disableScrolling. The refresh path only
        // stops the spinner.
        if (mAdapter.isLoading()) {
            mAdapter.setLoading(false);
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProfile(ProfileDetails profile) {
        mAdapter.replaceProfile(profile);
        Log.e("IMAGE Profile "+profile.getId(), String.valueOf(profile.getProfileImage()));
        Handler handler=new Handler();
        // The tutorial check waits one second. If row 0 has no bound view holder by then, nothing
        // happens. The tutorial is shown only when the header's follow button is visible.
        handler.postDelayed(()->{
            if(mRecyclerView.findViewHolderForAdapterPosition(0)!=null) {
                if (mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_follow).getVisibility() == View.VISIBLE) {
                    TutorialManager.Companion.getInstance().showInfluencerProfile(getActivity(),
                            mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_follow),
                            mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_yt));
                }
            }
        },1000);
    }

    @Override
    public void showPosts(List<PostModel> feed) {
        // mFlContainer, which onConflictException makes visible for its error page, is hidden only
        // when posts arrive; an empty feed leaves it as it is.
        if(!feed.isEmpty())
        {
            mFlContainer.setVisibility(View.GONE);
        }
        Log.e("ProfileList", "showPosts: " +mAdapter.getItemCount());
        // Scrolls to the top before the list is swapped, so a refresh starts at the header.
        mLayoutManager.scrollToPositionWithOffset(0,0);
        // The incoming feed has no header, so the current row 0 (the profile or its placeholder)
        // is inserted at its front before the list is replaced. This changes the caller's list.
        feed.add(0,mAdapter.getItem(0));
        mAdapter.setItems(feed);
        // Redraws the menu, since row 0 may now hold the loaded ProfileDetails.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();

        // Only the first feed can jump to the linked post. isFirstTime is cleared even when the
        // post isn't found, so refreshes never scroll. The search starts at row 1 to skip the
        // header; for example, a match in row 3 scrolls to position 3.
        if(isFirstTime&&getArguments().getString("postId")!=null&&getArguments().getString("postId").length()>0) {
            isFirstTime=false;
            for (int i = 1; i < mAdapter.getItems().size(); i++) {
                Post post=(Post)mAdapter.getItem(i).object;
                if(post.getPostId()!=null&&post.getPostId().equals(getArguments().getString("postId"))){
                    mRecyclerView.scrollToPosition(i);
                    break;
                }

            }
        }


        if(mAdapter.isEmpty()){
            Log.e("ProfileList","Empty");
        }

    }

    @Override
    public void onProfileClick(PostModel<Post> post, View view) {
    }

    @Override
    public void onFollowClick(PostModel post, View view) {
        if (((BaseActivity)getActivity()).mSessionManager.isUserLoggedIn()) {
            // The request and the flag flip happen before the dialog opens, so the dialog gets
            // details already marked as followed.
            changeFollowState(false);
            NotificationDialog dialog = new NotificationDialog(getActivity(), getProfileDetails(), true);
            dialog.show();
        } else {
            Intent intent = new Intent(getActivity(), OnboardingActivity.class);
            intent.putExtra("anonymous", true);
            startActivity(intent);
        }
    }

    @Override
    public void onLikeClick(PostModel<Post> post, View view) {
        super.onLikeClick(post, view);
        // The host is told after the base class has handled the like.
        mCallback.postLikeStateChanged();
    }

    @Override
    protected void onRecyclerViewScroll() {
        // Each scroll of the list is forwarded to the host.
        mCallback.onFeedListScrolled();
    }

    /**
     * revert false means a user action, and the presenter gets the state from before the flip.
     * For example, with following true, choosing unfollow sends followUnfollow(true) and the flag
     * becomes false. revert true only flips the flag back. Either way, the header row, the menu
     * and the host are updated.
     */
    private void changeFollowState(boolean revert) {
        if(!revert) {
            ((ProfileContract.Presenter) mPresenter).followUnfollow(getProfileDetails().isFollowing());
        }
        // Callers must reach this only after the profile row has loaded, since getProfileDetails
        // returns null before that. The flag changes on the ProfileDetails object held in row 0,
        // and that row is then redrawn.
        getProfileDetails().setIsFollowing(!getProfileDetails().isFollowing());
        mAdapter.notifyItemChanged(0);
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
        // The host receives the same ProfileDetails instance, typed as ProfileDisplay, after every
        // flip, reverts included.
        mCallback.followStateChanged(getProfileDetails());
    }

    @Override
    protected void onConflictException(Throwable e) {
        // A conflict shows an error page over the list. Its action goes back rather than
        // reloading.
        mFlContainer.setVisibility(View.VISIBLE);
        ErrorFragment fragment = ErrorFragment.getInstance(ErrorFragment.NETWORK_GO_BACK);
        fragment.setCallback(()->{
            Log.e("KKK","SSSS");
            getActivity().onBackPressed();
        });
        setFragment(fragment);
    }

    @Override
    protected int getPlaceHolderType() {
        return PlaceHolderRecyclerView.TYPE_PROFILE;
    }

    public void stopScroll() {
        // Null-guarded because the host may call this when the list view is not set.
        if(mRecyclerView!=null)
        mRecyclerView.stopScroll();
    }

    /**
     * Row 0 is the only place the loaded profile is kept. Returns null when there is no adapter,
     * when the list is empty, or while row 0 still holds a placeholder Post.
     */
    private ProfileDetails getProfileDetails() {
        if(mAdapter != null && mAdapter.getItemCount() > 0 && mAdapter.getItem(0).object instanceof ProfileDetails)
            return (ProfileDetails)mAdapter.getItem(0).object;
        return null;
    }

    /**
     * Implemented by the host activity, as checked in onAttach.
     */
    public interface Callback {
        void followStateChanged(ProfileDisplay profileDisplay);
        void onFeedListScrolled();
        void postLikeStateChanged();
        void showFilter();
    }
}
