/*
 * Shows the main feed as a post list and asks its presenter for the first 10 posts during setup.
 * When new posts arrive while the user is scrolled past them, a button reading "N New Posts"
 * appears; tapping it scrolls the list to the top. Any scroll hides that button and notifies the
 * host activity, which must implement Callback. After a non-empty load, the page either shows the
 * feed tutorial or stores the "tutorial_feed" flag, and then unlocks the MainActivity pager. A
 * conflict error replaces the list with an error page whose action opens search.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.presentation.presenters.PostListContract;
import com.oblanor.android.presentation.presenters.impl.MainFeedPresenter;
import com.oblanor.android.presentation.ui.activities.MainActivity;
import com.oblanor.android.presentation.ui.adapters.holders.PostListHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.base.BasePostListFragment;
import com.oblanor.android.presentation.ui.custom.PlaceHolderRecyclerView;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.storage.local.FeedLocalDataSource;
import com.oblanor.android.storage.repository.IFeedRepository;
import com.oblanor.android.tutorial.TutorialManager;

import java.util.List;

public class MainFeedFragment extends BasePostListFragment implements PostListContract.View, SwipeRefreshLayout.OnRefreshListener, PostRecyclerListener {

    @BindView(R.id.bt_newContent)
    public Button mBtNewContent;
    /**
     * Holds the last value passed to setMenuVisibility, and the delayed task in showPosts reads
     * it. A page that is not the visible one therefore records the tutorial flag instead of
     * anchoring the tutorial.
     */
    private boolean isVisible = false;
    /**
     * Assigned in onAttach, and onRecyclerViewScroll relies on it being set.
     */
    private Callback mCallback;

    public static MainFeedFragment getInstance() {
        return new MainFeedFragment();
    }

    public interface Callback {

        /**
         * Invoked from onRecyclerViewScroll on each scroll event that the base class reports.
         */
        void onFeedListScrolled();
    }

    @Override
    protected void setup() {
        super.setup();
        // Asks for a first page of 10 posts, passing null as the second argument straight to the
        // presenter.
        mPresenter.getPosts(10, null);
        mBtNewContent.setOnClickListener(view -> {
           toTop();
           mBtNewContent.setVisibility(View.GONE);
        });
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        isVisible = visible;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_list_refresh;
    }

    @Override
    public void showNewPosts(List<PostModel> data) {
        super.showNewPosts(data);
        // Example: 3 new posts arrive and the first visible position is 5. Since 5 >= 3 the button
        // reads "3 New Posts". If the first visible position were 1, the check fails and no button
        // appears.
        if(data!=null && data.size()>0 && isScrolledPast(data.size())){
            mBtNewContent.setVisibility(View.VISIBLE);
            mBtNewContent.setText(data.size()+" New Posts");
        }
    }

    private boolean isScrolledPast(int size) {

        // The comparison is against the count of new posts, so position 0 with any non-empty batch
        // gives false.
        return mLayoutManager.findFirstVisibleItemPosition()>=size;
    }

    @Override
    protected void setupPresenter() {
        // Builds the presenter with this view and with use cases from Injection, each given the
        // application context rather than the activity.
        new MainFeedPresenter(this, Injection.provideUseCaseHandler(),
                Injection.provideGetFeed(getActivity().getApplicationContext()),
                Injection.provideLike(getActivity().getApplicationContext()),
                Injection.provideDislike(getActivity().getApplicationContext()));
    }
  @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A context that is not a BaseActivity, or whose class does not implement Callback,
            // fails here and is rethrown as a ClassCastException carrying the context's string.
            mCallback = (Callback) (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    protected void onRecyclerViewScroll() {
        mCallback.onFeedListScrolled();
        mBtNewContent.setVisibility(View.GONE);
    }

    public void stopScroll() {
        if (mRecyclerView != null)
            mRecyclerView.stopScroll();
    }

    public void toTop() {
        // When the list is deep (first visible row beyond 10), it first jumps to row 10 so the
        // smooth scroll animates over at most ten rows. For example, at row 200 it snaps to 10 and
        // then glides to 0.
        if(mLayoutManager.findFirstVisibleItemPosition()>10)
            mRecyclerView.scrollToPosition(10);
        mRecyclerView.smoothScrollToPosition(0);
    }

    public void updateFromLocal() {
        // Replaces the adapter items with the locally cached feed posts (arguments 0 and null). On
        // error the adapter is left unchanged.
        FeedLocalDataSource.getInstance(getContext()).getFeedPosts(0, null, new IFeedRepository.OnPostCallback() {
            @Override
            public void onSuccess(List<PostModel> feed) {
                mAdapter.setItems(feed);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onConflictException(Throwable throwable) {
        ((MainActivity) getActivity()).unlockViewPager();
        // Shows the container and places an error fragment in it; the error fragment's callback
        // clicks the activity's search icon.
        mFlContainer.setVisibility(View.VISIBLE);
        ErrorFragment instance = ErrorFragment.getInstance(ErrorFragment.NETWORK_GO_SEARCH);
        instance.setCallback(() -> {
            Log.e("KKK", "SSSS");
            ((MainActivity)getActivity()).mIvSearch.callOnClick();
        });
        setFragment(instance);
    }

    @Override
    protected int getPlaceHolderType() {
        return PlaceHolderRecyclerView.TYPE_FEED;
    }

    @Override
    public void showPosts(List<PostModel> data) {
        super.showPosts(data);
        Log.e("MainFeed", "showPosts: "+mAdapter.getItemCount());
        if(mAdapter.isEmpty()){
            Log.e("MainFeed", "Empty");
        }
        if(data!=null && data.size()>0){
            // The 100 ms delay gives the rows just handed to the adapter a chance to be laid out
            // before view holders are looked up.
            new Handler().postDelayed(() -> {
                // The tutorial anchors to the first fully visible row, and only if that row is a
                // PostListHolder on the visible page. Otherwise the "tutorial_feed" flag is stored
                // instead. The pager is unlocked either way, unless the page has left its screen.
                if (getActivity() == null) return;
                // If no row is completely visible, the position is RecyclerView.NO_POSITION. The
                // holder lookup then yields null, instanceof is false, and the flag branch runs.
                if(isVisible &&  mRecyclerView.findViewHolderForAdapterPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition()) instanceof PostListHolder) {
                    TutorialManager.Companion.getInstance().showFeed(getActivity(),
                            mRecyclerView.findViewHolderForAdapterPosition(mLayoutManager.findFirstCompletelyVisibleItemPosition()).itemView.findViewById(R.id.iv_socialPlatform),
                            getActivity().findViewById(R.id.iv_filter));
                }
                else
                    Hawk.put("tutorial_feed",true);
                ((MainActivity)getActivity()).unlockViewPager();
            }, 100);

        }
    }
}
