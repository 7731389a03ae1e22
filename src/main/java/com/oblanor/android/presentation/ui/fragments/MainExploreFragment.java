/*
 * Runs the main explore grid: a three-column feed of posts with a row of suggested profiles,
 * pull-to-refresh, shake-to-refresh and follow actions. setupPresenter builds a
 * MainExplorePresenter without keeping it, and setup relies on mPresenter having been set through
 * setPresenter before it requests 70 posts and 10 suggestions. Results come back through the
 * ExploreContract.View methods and land in one PostGridAdapter. Clicks from the adapter open posts
 * or profiles, and follows go back through the presenter. The host activity must be a MainActivity
 * for follow results and menu visibility to work.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.presentation.presenters.ExploreContract;
import com.oblanor.android.presentation.presenters.impl.MainExplorePresenter;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.adapters.ExploreSuggestionAdapter;
import com.oblanor.android.presentation.ui.adapters.PostGridAdapter;
import com.oblanor.android.presentation.ui.adapters.holders.ExploreSuggestionHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.ExploreRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.tutorial.TutorialManager;

import java.util.ArrayList;
import java.util.List;

public class MainExploreFragment extends BaseFragment implements ExploreContract.View, ExploreRecyclerListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A shake counts only when total acceleration exceeds twice Earth's gravity, and shakes within
     * 340 ms of the last accepted one are dropped.
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2f;
    private static final int SHAKE_SLOP_TIME_MS = 340;

    @BindView(R.id.rv_list)
    public PlaceHolderRecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_container)
    public FrameLayout mFlContainer;

    protected PostGridAdapter mAdapter;
    protected GridLayoutManager mLayoutManager;

    private long mShakeTimestamp;
    private ExploreContract.Presenter mPresenter;

    public static MainExploreFragment getInstance() {
        return new MainExploreFragment();
    }

    @Override
    protected void setupPresenter() {
        new MainExplorePresenter(this,
                Injection.provideUseCaseHandler(),
                Injection.provideGetExplore(getActivity().getApplicationContext()),
                Injection.provideGetExploreSuggestion(getContext().getApplicationContext()),
                Injection.provideFollow(getContext().getApplicationContext()));
    }

    @Override
    protected void getBundleData() {

    }

    @Override
    protected void setAttributeValues() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_explore;
    }

    @Override
    protected void setup() {
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Spans out of three columns: YouTube posts take two cells, while the suggestion row and
        // the -1 footer appended in showPosts take a full row. Everything else takes one cell.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItem(position).viewType == PostModel.YOUTUBE) {
                    return 2;
                } else if (mAdapter.getItem(position).viewType == PostModel.SUGGEST || mAdapter.getItem(position).viewType == -1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //Adapter
        mAdapter = new PostGridAdapter(getContext());
        mAdapter.setListener(this);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        //SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Both requests go out together; the suggestion row reaches the adapter separately from
        // the posts, through showSuggestion.
        mPresenter.getPosts(70);
        mPresenter.getSuggestions(10);
    }

    @Override
    public void setPresenter(ExploreContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // An empty grid shows placeholders and disables pull-to-refresh, which also blocks
        // onShake; a grid with items shows the refresh spinner instead.
        if (mAdapter.getItems().size() == 0) {
            mSwipeRefreshLayout.setEnabled(false);
            mRecyclerView.showPlaceHolders(PlaceHolderRecyclerView.TYPE_EXPLORE);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mAdapter.getItems().size() == 0) {
            mSwipeRefreshLayout.setEnabled(true);
            mRecyclerView.hidePlaceHolder();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showPosts(List<PostModel> posts) {
        // Appends an item with view type -1 to the presenter's list before handing it over, giving
        // the grid a full-width last row. The passed list itself is modified.
        posts.add(new PostModel(null, -1));
        mAdapter.setItems(posts);
    }

    @Override
    public void showSuggestion(List<ProfileDisplay> suggestions) {
        // An empty suggestion list adds no row.
        if (suggestions.size() > 0) {
            mAdapter.addSuggestion(new PostModel<>(suggestions, PostModel.SUGGEST));
        }
    }

    @Override
    public void onFollowSuccess() {
        ((MainActivity) getActivity()).updateUserFragment();
    }

    @Override
    public void showResponseError(Throwable throwable) {
        // A ConflictException only gives the adapter an empty batch. Other errors replace an empty
        // grid with an ErrorFragment in the container, or show a toast when posts are already on
        // screen.
        if (throwable instanceof ConflictException) {
            mAdapter.addAll(new ArrayList<>());
        } else {
            if (mAdapter.getItems() == null || mAdapter.getItems().size() <= 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mFlContainer.setVisibility(View.VISIBLE);
                hideLoading();
                setFragment(ErrorFragment.getInstance(throwable));
            } else {
                Toast.makeText(getContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(PostModel<Post> item, View view) {
        if(item.viewType == PostModel.FACEBOOK){
            Log.e("ZUZUZUZU", String.valueOf(item.object.getPostImage()));
        }
        PostActivity.startActivity(true, getActivity(), item.viewType, item.object);
    }

    @Override
    public void openProfile(ProfileDisplay item) {
        ProfileActivity.startActivity(getActivity(), item.getId(), item.getProfileName());
    }

    @Override
    public void followProfile(ProfileDisplay item) {
        mPresenter.follow(item.getId());
    }

    @Override
    public void onRefresh() {
        // Jumps to the top before asking for 70 fresh posts, which showPosts then uses to replace
        // the current items.
        mRecyclerView.scrollToPosition(0);
        mPresenter.getPosts(70);
    }

    public void onShake(SensorEvent event) {
        // Shakes are ignored while a refresh is running, or while pull-to-refresh is disabled
        // during the first load.
        if (!mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout.isEnabled()) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // Example: readings of 20, 0 and 9.81 m/s² give about 2.04, 0 and 1 g, so gForce is
            // about 2.27 and passes the threshold. A device lying still reads about 1 g and does
            // not.
            float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                long now = System.currentTimeMillis();
                // mShakeTimestamp starts at 0, so the first shake passes; later shakes within 340
                // ms of the last accepted one return here without refreshing.
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }
                mShakeTimestamp = now;
                onRefresh();
            }
        }
    }

    /**
     * Undoes the view swap made by showResponseError, showing the grid again and hiding the error
     * container, then refreshes.
     */
    public void networkErrorTryAgain() {
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mFlContainer.setVisibility(View.GONE);
        showLoading();
        onRefresh();
    }

    public void toTop() {
        // From deep in the list it first jumps to position 10, so the smooth scroll only animates
        // through the top ten items.
        if (mLayoutManager.findFirstVisibleItemPosition() > 10) {
            mRecyclerView.scrollToPosition(10);
        }
        mRecyclerView.smoothScrollToPosition(0);
    }

    public void stopScroll() {
        if (mRecyclerView != null)
            mRecyclerView.stopScroll();
    }

    // Removes the profile with the given id from the suggestion row at the top of the grid
    public void updateSuggested(String id) {
        // Acts only when the first item is the suggestion row and its holder is currently bound;
        // otherwise nothing is removed and the row keeps the profile.
        if (mAdapter.getItems().size() > 0) {
            if (mAdapter.getItem(0).viewType == PostModel.SUGGEST) {
                ExploreSuggestionHolder holder = (ExploreSuggestionHolder) mRecyclerView.findViewHolderForAdapterPosition(0);
                if (holder == null) {
                    return;
                }
                ExploreSuggestionAdapter suggestionAdapter = (ExploreSuggestionAdapter) holder.getRecyclerView().getAdapter();
                // Removes only the first matching profile, and tells the nested adapter of that
                // single removal so it animates out.
                for (int i = 0; i < suggestionAdapter.getItems().size(); i++) {
                    if (suggestionAdapter.getItem(i).getId().equals(id)) {
                        suggestionAdapter.getItems().remove(i);
                        suggestionAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            }
        }
    }

    public void setShouldSetup(boolean shouldSetup) {

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Each time the fragment's menu becomes visible while it is attached, the explore tutorial
        // is offered and the host MainActivity's view pager is unlocked.
        if (menuVisible && getActivity() != null) {
            TutorialManager.Companion.getInstance().showExplore(getActivity());
            ((MainActivity) getActivity()).unlockViewPager();
        }
    }
}
