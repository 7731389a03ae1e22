/*
 * Shows the user's liked posts in a three-column grid that pages further back in time as the user
 * scrolls. setupPresenter builds a LikedPresenter but keeps no reference to it; mPresenter is
 * filled only through setPresenter, and setup relies on that for its first request of 40 posts.
 * The presenter reports back through the View methods. The first batch replaces the adapter items
 * and later batches are appended. Errors either swap the grid for an ErrorFragment or show a
 * toast, depending on whether anything is loaded.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.presentation.presenters.LikedContract;
import com.oblanor.android.presentation.presenters.impl.LikedPresenter;
import com.oblanor.android.presentation.ui.activities.PostActivity;
import com.oblanor.android.presentation.ui.adapters.PostGridAdapter;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.custom.EndlessRecyclerViewScrollListener;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.remote.exceptions.ConflictException;
import com.oblanor.android.utils.LogInHelper;

import java.util.ArrayList;
import java.util.List;

public class LikedFragment extends BaseFragment implements LikedContract.View, BaseRecyclerListener<PostModel<Post>> {

    @BindView(R.id.rv_list)
    public PlaceHolderRecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_container)
    public FrameLayout mFlContainer;

    protected PostGridAdapter mAdapter;
    protected GridLayoutManager mLayoutManager;

    private LikedContract.Presenter mPresenter;

    public static LikedFragment getInstance() {
        return new LikedFragment();
    }

    @Override
    protected void setupPresenter() {
        new LikedPresenter(this,
                Injection.provideUseCaseHandler(),
                Injection.provideGetLikedPosts(getContext().getApplicationContext()));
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
        // Three columns with no span lookup, so every post takes one cell.
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //Adapter
        mAdapter = new PostGridAdapter(getContext(), false);
        mAdapter.setListener(this);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh is turned off; posts arrive only through the initial request in setup
        // and through endless scrolling.
        mSwipeRefreshLayout.setEnabled(false);

        //RecyclerView
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page number is ignored. Each load asks for 40 posts older than the adapter's
                // last post date, so paging is keyed by date rather than by offset.
                mPresenter.getOlderPosts(40, mAdapter.getLastPostDate());
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        mPresenter.getPosts(40);
    }

    @Override
    public void setPresenter(LikedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Placeholders appear only for the first load; once items exist, a further load shows no
        // indicator.
        if (mAdapter.getItems().size() == 0) {
            mRecyclerView.showPlaceHolders(PlaceHolderRecyclerView.TYPE_EXPLORE);
        }
    }

    @Override
    public void hideLoading() {
        if (mAdapter.getItems().size() == 0) {
            mRecyclerView.hidePlaceHolder();
        }
    }


    @Override
    public void showPosts(List<PostModel> posts) {
        mAdapter.setItems(posts);
    }

    @Override
    public void showOlderPosts(List<PostModel> posts) {
        mAdapter.addAll(posts);
    }

    @Override
    public void showResponseError(Throwable throwable) {
        // A ConflictException shows nothing to the user; the adapter is just given an empty batch.
        if(throwable instanceof ConflictException){
            mAdapter.addAll(new ArrayList<>());
        }else {
            // With nothing loaded, the swipe layout is hidden and the container is shown, so the
            // ErrorFragment passed to setFragment takes the grid's place. With items already on
            // screen only a toast appears, and the items stay visible.
            if(mAdapter.getItems() == null || mAdapter.getItems().size() <= 0){
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mFlContainer.setVisibility(View.VISIBLE);
                hideLoading();
                setFragment(ErrorFragment.getInstance(throwable));
            }else {
                Toast.makeText(getContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(PostModel<Post> item, View view) {
        // The post opens only when LogInHelper.checkSocialLogIn returns true for it.
        if(LogInHelper.checkSocialLogIn(getActivity(), getFragmentManager(), item)){
            PostActivity.startActivity(true, getActivity(), item.viewType, item.object);
        }
    }
}
