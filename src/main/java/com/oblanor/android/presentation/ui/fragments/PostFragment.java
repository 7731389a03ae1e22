/*
 * Shows one post followed by its comments and replies in a single recycler list, and passes user
 * actions to a PostContract presenter. The post and a type code arrive as arguments and are
 * wrapped in a PostModel. In setup that model becomes the first adapter row, and then the
 * presenter is started to load comments. Results come back through the show and hide methods into
 * the same adapter. Like taps update the post locally, then notify the presenter and the hosting
 * activity through Callback. Video playback through ExoHelper follows the resume, pause and
 * destroy-view steps.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.presentation.presenters.PostContract;
import com.oblanor.android.presentation.presenters.impl.PostPresenter;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.adapters.PostAdapter;
import com.oblanor.android.presentation.ui.adapters.holders.PostListHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostComment;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.utils.ExoHelper;
import com.oblanor.android.utils.LogInHelper;
import com.oblanor.android.utils.NumberFormat;

import java.util.List;

public class PostFragment extends BaseFragment implements PostContract.View, PostRecyclerListener {
    /**
     * The hosting activity, assigned in onAttach and used for app bar shadow and like
     * notifications.
     */
    private Callback mCallback;
    @BindView(R.id.rv_list) public PlaceHolderRecyclerView mRecyclerView;
    protected LinearLayoutManager mLayoutManager;
    /**
     * Type code read from the arguments and compared with PostModel constants such as FACEBOOK.
     */
    protected int mPostType;
    protected Post mPost;
    /**
     * Wrapper around mPost that becomes row 0 of the adapter.
     */
    protected PostModel<Post> mPostModel;
    protected PostAdapter mAdapter;
    /**
     * Assigned only in setPresenter; it must be set before setup calls start.
     */
    private PostContract.Presenter mPresenter;
    @Override
    public void showCommentLoading() {
        mAdapter.showCommentHolders();
    }

    @Override
    public void hideCommentLoading() {
        mAdapter.hideCommentHolders();
    }

    @Override
    public void showReplayLoading(int position) {
        mAdapter.showRepliesHolder(position);
    }

    @Override
    public void hideReplayLoading(int position) {
        mAdapter.hideRepliesHolder(position);
    }

    @Override
    public void showComments(List<PostModel> list) {
        mAdapter.addAll(list);
    }

    /**
     * Inserts the replies at the given position, which is the position passed to getReplays in
     * onShowReplies.
     */
    @Override
    public void showReplays(int position, List<PostModel> list) {
        mAdapter.addAll(position, list);
    }

    /**
     * A failed load only removes the comment loading placeholders; no message is shown.
     */
    @Override
    public void showResponseError(Throwable e) {
        hideCommentLoading();
    }

    @Override
    public void showResponseLikeError(Throwable e) {

    }

    @Override
    public void onCommentClick(PostModel<Post> post, View view) {

    }

    @Override
    public void setPresenter(PostContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Opens PostActivity for this fragment's own post and type, not for the clicked model.
     */
    @Override
    public void onItemClick(PostModel<Post> post, View view) {
        PostActivity.startActivity(false, getActivity(), mPostType, mPost);
    }

    @Override
    public void onLikeClick(PostModel<Post> post, View view) {
        // Nothing else runs unless LogInHelper reports a login. likeDislike flips isLiked first,
        // so the presenter gets the new state: a post that was liked before the tap sends false.
        boolean logged = LogInHelper.checkSocialLogIn(getActivity(), getFragmentManager(), post);
        if (logged) {
            likeDislike(post, view);
            mPresenter.likeDislikePost(post.object.isLiked());
            mCallback.likeStateChanged();
        }
    }

    @Override
    public void onShareClick(PostModel<Post> post, View view) {
        // Only the login check runs; its result is not used.
        LogInHelper.checkSocialLogIn(getActivity(), getFragmentManager(), post);
    }

    @Override
    public void onProfileClick(PostModel<Post> post, View view) {

    }

    @Override
    public void onFollowClick(PostModel post, View view) {

    }

    @Override
    public void onShowReplies(PostModel post, View view, int position) {
        // Hides the clicked view and marks the comment as opened before requesting its replies.
        // The casts assume the model holds a PostComment and throw ClassCastException otherwise.
        view.setVisibility(View.GONE);
        ((PostComment) post.object).setRepliesOpened(true);
        mPresenter.getReplays(((PostComment) post.object).getId(), mPostType, position);
    }

    @Override
    public void setUpYoutubePlayer(FrameLayout layout) {
        // The player fragment gets the post id as its video id. It goes into the given layout
        // through the child fragment manager, and replace drops any player already there.
        PostYTPlayerFragment fragment = PostYTPlayerFragment.getInstance(mPost.getPostId());
        getChildFragmentManager().beginTransaction().replace(layout.getId(), fragment).commit();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_list;
    }

    @Override
    protected void getBundleData() {
        // The arguments come from getInstance. Without any arguments, getArguments() is null and
        // this line throws.
        mPostType = getArguments().getInt("postType");
        mPost = getArguments().getParcelable("post");
        if (mPostType == PostModel.FACEBOOK) {
            Log.e("ZZZ", String.valueOf(mPost.getPostImage()));
        }
        mPostModel = new PostModel<>(mPost, mPostType);
    }

    @Override
    protected void setAttributeValues() {

    }

    @Override
    protected void setup() {
        // Row 0 is always the post itself, added before the adapter is attached; comments follow
        // once the presenter delivers them.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //Initialize adapter
        mAdapter = new PostAdapter(getActivity());
        mAdapter.add(mPostModel);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Loads the comments; the adapter must exist first.
        mPresenter.start();

        //Add scroll listener
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The shadow is hidden only while row 0, the post, is fully visible. Once row 0 is
                // partly off screen, the index becomes 1, or -1 if no row is fully visible, and
                // the shadow shows.
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    mCallback.hideAppBarShadow();
                } else {
                    mCallback.showAppBarShadow();
                }
            }
        });

    }

    @Override
    protected void setupPresenter() {
        // Builds the presenter with use cases from Injection, using the application context. The
        // new instance is not stored here.
        new PostPresenter(this, mPost, mPostType,
                Injection.provideUseCaseHandler(),
                Injection.provideGetComments(getActivity().getApplicationContext()),
                Injection.provideGetReplies(getActivity().getApplicationContext()),
                Injection.provideLike(getActivity().getApplicationContext()),
                Injection.provideDislike(getActivity().getApplicationContext()));
    }

    /**
     * Stores the values that getBundleData reads back, under the keys "post" and "postType".
     */
    public static PostFragment getInstance(int type, Post post) {
        final PostFragment fragment = new PostFragment();
        final Bundle args = new Bundle();
        args.putParcelable("post", post);
        args.putInt("postType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be implemented by the hosting activity, which onAttach checks.
     */
    public interface Callback {
        void showAppBarShadow();
        void hideAppBarShadow();
        void likeStateChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast goes through BaseActivity, so a context that is not a BaseActivity, or that
            // does not implement Callback, ends in ClassCastException.
            mCallback = (Callback)(BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Prepares video only when a first child row exists. The player view is searched from that
     * child's root view, so the whole window hierarchy is searched for pv_videoPlayer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // video playback starts
        if (mLayoutManager != null && mLayoutManager.getChildAt(0) != null)
        ExoHelper.getInstance().prepareExoPlayer(getContext(), mPost.getPostVideo(),
                mLayoutManager.getChildAt(0).getRootView().findViewById(R.id.pv_videoPlayer));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moves the shared ExoHelper player to the background while the fragment is paused.
        ExoHelper.getInstance().goToBackground();
    }

    @Override
    public void onDestroyView() {
        // Releases the shared player together with the views it was attached to.
        super.onDestroyView();
        //video playback stops
        ExoHelper.getInstance().releaseVideoPlayer();
    }

    /**
     * Toggles the like locally. For example, 10 raw likes and liked becomes 9 and not liked, while
     * 10 and not liked becomes 11 and liked.
     */
    private void likeDislike(PostModel<Post> post, View view) {
        if (post.object.isLiked()) {
            post.object.setPostLikesRaw(post.object.getPostLikesRaw() - 1);
            post.object.setIsLiked(false);
        } else {
            post.object.setPostLikesRaw(post.object.getPostLikesRaw() + 1);
            post.object.setIsLiked(true);
        }

        // The display text is recomputed from the raw count and written to the tapped view, which
        // must be a Button. PostListHolder.liked then updates its liked look.
        post.object.setPostLikes(NumberFormat.format(post.object.getPostLikesRaw()));
        Button button = (Button) view;
        button.setText(post.object.getPostLikes());
        PostListHolder.liked(view, post.object.isLiked());
    }
}
