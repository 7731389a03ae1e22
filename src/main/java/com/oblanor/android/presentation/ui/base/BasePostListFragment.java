/*
 * Shared base for screens that list posts; it serves as the presenter's view, the swipe-refresh
 * target and the row listener for its adapter. setup wires a linear list, the adapter and an
 * endless scroll listener that asks the presenter for 20 older posts keyed by the last post's
 * date, and a swipe refresh reloads the first 20. Presenter callbacks replace the list, append
 * older pages, prepend newer posts or report errors, switching between placeholder rows, the
 * refresh spinner and an error fragment in a container. Likes are applied to the model at once and
 * rolled back when the presenter reports a like error.
 */
package com.oblanor.android.presentation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.api.model.feed.LikeBody;
import com.oblanor.android.presentation.presenters.PostListContract;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.activities.ProfileActivity;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.adapters.holders.PostListHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.custom.EndlessRecyclerViewScrollListener;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.fragments.ErrorFragment;
import com.oblanor.android.presentation.ui.models.Filter;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.local.FeedLocalDataSource;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.utils.LogInHelper;
import com.oblanor.android.utils.NumberFormat;

import java.util.List;

public abstract class BasePostListFragment extends BaseFragment implements PostListContract.View, SwipeRefreshLayout.OnRefreshListener,
        PostRecyclerListener {

    private static final String TAG = BasePostListFragment.class.getSimpleName();

    @BindView(R.id.rv_list)
    public PlaceHolderRecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_container)
    public FrameLayout mFlContainer;

    protected LinearLayoutManager mLayoutManager;
    protected EndlessRecyclerViewScrollListener mScrollListener;
    protected PostListAdapter mAdapter;
    protected PostListContract.Presenter mPresenter;

    /**
     * Filter value passed with every fetch; it stays null unless a subclass sets it.
     */
    protected String mFilter = null;

    @Override
    protected void setup() {

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mAdapter = new PostListAdapter(getActivity());
        mAdapter.setListener(this);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        // The paging cursor is the adapter's last post date rather than the page number the
        // listener supplies.
        mScrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Subclasses get every scroll event after the base listener's paging check has
                // run.
                onRecyclerViewScroll();
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.getOlderPosts(20, mAdapter.getLastPostDate(), mFilter);
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void getBundleData() {
    }

    @Override
    public void setPresenter(PostListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    protected abstract void onRecyclerViewScroll();

    @Override
    public void showLoading() {

        mFlContainer.setVisibility(View.GONE);

        // An empty list shows placeholder rows and disables swipe so a pull cannot start a second
        // load; a filled list shows the spinner instead.
        if (mAdapter.getItems().size() == 0) {
            mSwipeRefreshLayout.setEnabled(false);
            mRecyclerView.showPlaceHolders(getPlaceHolderType());
        } else
            mSwipeRefreshLayout.setRefreshing(true);
    }

    protected abstract int getPlaceHolderType();

    @Override
    public void hideLoading() {
        // Re-enables swipe after the empty-list placeholder phase, or stops the spinner when rows
        // exist.
        if (mAdapter.getItems().size() == 0) {
            mSwipeRefreshLayout.setEnabled(true);
            mRecyclerView.hidePlaceHolder();
        } else
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showPosts(List<PostModel> posts) {

        // resetState restarts the endless listener's page tracking for the new list, and the jump
        // to the top shows its first post.
        mAdapter.setItems(posts);
        mScrollListener.resetState();
        mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showOlderPosts(List<PostModel> posts, String filterDate) {
        if (posts != null && posts.size() > 0) {
            // A page is appended only if the list still ends at the date it was requested from; a
            // refresh in between changes the last date, and the stale page is dropped.
            if (mAdapter.getLastPostDate().equals(filterDate))
                mAdapter.addAll(posts);
        } else {
            // An empty or null page only calls removeLoading on the adapter and leaves the list as
            // it is.
            mAdapter.removeLoading();
        }
    }

    @Override
    public void showNewPosts(List<PostModel> posts) {

        Log.e(TAG, "showNewPosts");

        if (posts != null && posts.size() > 0) {
            Log.e(TAG, "showNewPosts ...1...");
            mAdapter.addNewPosts(posts);
        }
    }

    @Override
    public void showResponseError(Throwable throwable) {
        // With one row or none left after removeLoading, the conflict is shown through
        // onConflictException; a longer list stays, and only a toast appears.
        if (throwable instanceof ConflictException) {
            mAdapter.removeLoading();
            if (mAdapter.getItemCount() <= 1) {
                hideLoading();
                onConflictException(throwable);
            } else {
                if (getContext() != null)
                    Toast.makeText(getContext(), "Up to date!", Toast.LENGTH_SHORT).show();
            }
        } else if (mAdapter.getItems() != null && mAdapter.getItems().size() > 0) {
            // Other errors leave a filled list in place and only drop the loading row.
            mAdapter.removeLoading();
        } else {
            // With nothing to show, the list is hidden and an ErrorFragment for the throwable
            // fills the container.
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mFlContainer.setVisibility(View.VISIBLE);
            hideLoading();
            setFragment(ErrorFragment.getInstance(throwable));
        }
    }

    @Override
    public void showResponseLikeError(Throwable throwable, PostModel<Post> model) {

        // indexOf matches by the model's equals, and either -1 or an off-screen row yields a null
        // view.
        int position = mAdapter.getItems().indexOf(model);
        View v = mLayoutManager.findViewByPosition(position);
        // Toggling a second time rolls back the optimistic change made on click. A row off screen
        // is bound again from the post; a post gone with a refresh is not in the list.
        likeDislike(model, v == null ? null : v.findViewById(R.id.bt_like));
        if (v == null && position >= 0) mAdapter.notifyItemChanged(position);
        Toast.makeText(getContext(), "Like Error: " + model.object.getId(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        mPresenter.getPosts(20, mFilter);
    }

    @Override
    public void onItemClick(PostModel<Post> model, View v) {
        PostActivity.startActivity(false, getActivity(), model.viewType, model.object);
    }

    @Override
    public void onShowReplies(PostModel model, View v, int depth) {

    }

    @Override
    public void onProfileClick(PostModel<Post> model, View v) {
        ProfileActivity.startActivity(getActivity(), model.object.getProfileId(), model.object.getProfileName());
    }

    @Override
    public void onLikeClick(PostModel<Post> model, View v) {
        // The like is toggled locally and sent only after the social login check passes. isLiked
        // is read after the toggle, so the presenter gets the new state, for example true right
        // after liking.
        if (LogInHelper.checkSocialLogIn(getActivity(), getFragmentManager(), model)) {
            likeDislike(model, v);
            mPresenter.likeDislikePost(model.object.isLiked(), model);
        }
    }

    @Override
    public void onCommentClick(PostModel<Post> model, View v) {
        if (LogInHelper.checkSocialLogIn(getActivity(), getFragmentManager(), model)) {
            Toast.makeText(getContext(), "OpenPostComment: " + model.object.getId(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onShareClick(PostModel<Post> model, View v) {
        LogInHelper.checkSocialLogIn(getActivity(), getFragmentManager(), model);
    }

    @Override
    public void onFollowClick(PostModel model, View v) {

    }

    /**
     * Flips the flag and the raw count together (41 liked becomes 40 not liked), records it
     * locally, then reformats the shown count; a null view shows nothing.
     */
    protected void likeDislike(PostModel<Post> model, View v) {

        if (model.object.isLiked()) {
            model.object.setPostLikesRaw(model.object.getPostLikesRaw() - 1);
            model.object.setIsLiked(false);
            FeedLocalDataSource.getInstance(getContext()).dislikePost(new LikeBody(model.object.getId()), null);
        } else {
            model.object.setPostLikesRaw(model.object.getPostLikesRaw() + 1);
            model.object.setIsLiked(true);
            FeedLocalDataSource.getInstance(getContext()).likePost(new LikeBody(model.object.getId()), null);
        }
        model.object.setPostLikes(NumberFormat.format(model.object.getPostLikesRaw()));
        if (v == null) return;
        ((TextView) v).setText(model.object.getPostLikes());
        PostListHolder.liked(v, model.object.isLiked());
    }

    /**
     * Undoes the error layout from showResponseError, shows the loading state and fetches the
     * first page again.
     */
    public void networkErrorTryAgain() {
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mFlContainer.setVisibility(View.GONE);
        showLoading();
        onRefresh();
    }

    @Override
    protected void setAttributeValues() {

    }

    public void setFilter(Filter filter) {
        mAdapter.setFilter(filter);
    }

    public boolean isListEmpty() {
        // The null checks let callers ask before setup has created the adapter.
        return mAdapter == null || mAdapter.getItems() == null || mAdapter.getItems().size() <= 0;
    }

    public void getNewContent() {

        Log.e(TAG, "getNewContent");

        // The first row's raw date is the cursor for newer posts; an empty list asks for nothing.
        if (!isListEmpty()) {
            PostModel<Post> model = mAdapter.getItem(0);
            mPresenter.getNewPosts(model.object.getDateRaw());
        }
    }

    @Override
    public void setUpYoutubePlayer(FrameLayout v) {

    }

    /**
     * Subclasses can override this to show something else for a conflict on an empty list.
     */
    protected void onConflictException(Throwable throwable) {
        mFlContainer.setVisibility(View.VISIBLE);
        setFragment(ErrorFragment.getInstance(throwable));
    }
}
