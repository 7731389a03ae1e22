package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.ExplorePostHolder;
import com.oblanor.android.presentation.ui.adapters.holders.ExploreShakeHolder;
import com.oblanor.android.presentation.ui.adapters.holders.ExploreSuggestionHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PlaceHolder;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

import java.util.List;

/**
 * Post grid of the explore and liked screens. Rows are typed by PostModel.viewType: the network
 * types are post cells, 10 is the suggestion row on top and -1 the row after the posts (the shake
 * hint on explore). The callers' span lookup decides how wide each row is.
 */
public class PostGridAdapter extends GenericRecyclerViewAdapter {

    private final boolean mShowShake;
    private final RecyclerView.RecycledViewPool mViewPool = new RecyclerView.RecycledViewPool();
    private PostModel mSuggestion;

    public PostGridAdapter(Context context) {
        this(context, true);
    }

    /**
     * With showShake false a -1 row is drawn as a grid loading cell instead of the shake hint.
     */
    public PostGridAdapter(Context context, boolean showShake) {
        super(context);
        mShowShake = showShake;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // suggestion row
            case PostModel.SUGGEST:
                return new ExploreSuggestionHolder(this, inflate(R.layout.row_explore_suggestion, parent), listener, mViewPool);
            // row after the posts
            case PostModel.PLACE_HOLDER:
                if (mShowShake) {
                    return new ExploreShakeHolder(this, inflate(R.layout.row_explore_shake, parent), listener);
                }
                return new PlaceHolder(this, inflate(R.layout.row_grid_post_holder, parent), listener);
            // post cell
            default:
                return new ExplorePostHolder(this, inflate(R.layout.row_grid_post, parent), listener);
        }
    }

    @Override
    public PostModel getItem(int position) {
        return (PostModel) super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).viewType;
    }

    /**
     * Post rows use the post id. The suggestion row and the -1 row hold no Post and get fixed
     * negative ids.
     */
    @Override
    public long getItemId(int position) {
        PostModel item = getItem(position);
        if (item.object instanceof Post) {
            return Long.parseLong(((Post) item.object).getId());
        }
        return item.viewType == PostModel.SUGGEST ? -10 : -1;
    }

    /**
     * Puts the suggestion row at the top of the grid. Posts and suggestions load side by side: a
     * row that comes before the posts waits for them, and the row stays on top when the posts are
     * loaded again. The grid is redrawn: told of an insert, it would keep the first post in view
     * and leave the row above it.
     */
    public void addSuggestion(PostModel suggestion) {
        mSuggestion = suggestion;
        if (!items.isEmpty()) {
            items.add(0, suggestion);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setItems(List items) {
        if (mSuggestion != null) {
            items.add(0, mSuggestion);
        }
        super.setItems(items);
    }

    /**
     * Date of the last post in the grid, the cursor for the next page; "" when there is none.
     */
    public String getLastPostDate() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (getItem(i).object instanceof Post) {
                return ((Post) getItem(i).object).getDateRaw();
            }
        }
        return "";
    }
}
