/*
 * Feeds a RecyclerView with posts from several sources, a profile row, ads and a trailing loading
 * placeholder. onCreateViewHolder picks a holder class and layout from each model's viewType.
 * onBindViewHolder then shows or hides source-specific rows according to the current Filter, so
 * filtering never removes items. setItems, addAll and replaceProfile all route through
 * setMasterItems, which diffs the old list against the new one with DiffUtil before swapping the
 * contents of the shared items list. The trailing PLACE_HOLDER_POST marks that another page may
 * follow, and getLastPostDate reads the date of the real post just before it.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.app.Activity;
import android.support.v7.util.DiffUtil;
import android.util.Log;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.PlaceHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostListAdAppInstallHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostListAdContentHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostListFacebookTwitterListHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostListInstagramListHolder;
import com.oblanor.android.presentation.ui.adapters.holders.PostListYoutubeListHolder;
import com.oblanor.android.presentation.ui.adapters.holders.ProfileHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.Filter;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;
import com.oblanor.android.presentation.ui.models.ProfileDetails;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends GenericRecyclerViewAdapter<PostModel, PostListAdapter, PostRecyclerListener, BaseViewHolder<PostModel, PostListAdapter, PostRecyclerListener>> {

    private Activity mActivity;
    /**
     * Only setLoading and isLoading touch this flag; nothing in this class changes it on its own.
     */
    private boolean mIsLoading = false;
    private Filter mFilter;

    public PostListAdapter(Activity activity) {
        super(activity);
        // A default Filter lets onBindViewHolder query visibility before setFilter is ever called.
        mFilter = new Filter();
        this.mActivity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Facebook and Twitter share one holder class but get different layouts; an unrecognised
        // viewType yields null.
        switch (viewType) {
            // loading placeholder
            case PostModel.PLACE_HOLDER:
                return new PlaceHolder(this, inflate(R.layout.row_list_post_holder, parent), listener);
            // profile placeholder
            case PostModel.PLACE_HOLDER_PROFILE:
                return new PlaceHolder(this, inflate(R.layout.row_profile_holder, parent), listener);
            // profile
            case PostModel.PROFILE:
                return new ProfileHolder(this, inflate(R.layout.row_profile, parent), listener);
            // facebook
            case PostModel.FACEBOOK:
                return new PostListFacebookTwitterListHolder(this, inflate(R.layout.row_list_post_facebook, parent), listener);
            // twitter
            case PostModel.TWITTER:
                return new PostListFacebookTwitterListHolder(this, inflate(R.layout.row_list_post_twitter, parent), listener);
            // instagram
            case PostModel.INSTAGRAM:
                return new PostListInstagramListHolder(this, inflate(R.layout.row_list_post_instagram, parent), listener);
            // youtube
            case PostModel.YOUTUBE:
                return new PostListYoutubeListHolder(this, inflate(R.layout.row_list_post_youtube, parent), listener);
            // content ad
            case PostModel.AD_CONTENT:
                return new PostListAdContentHolder(this, inflate(R.layout.row_list_post_ad_content, parent), listener);
            // app install ad
            case PostModel.AD_APP_INSTALL:
                return new PostListAdAppInstallHolder(this, inflate(R.layout.row_list_post_ad_app_install, parent), listener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PostModel, PostListAdapter, PostRecyclerListener> holder, final int position) {
        // The base bind runs first and visibility is applied after it; profile, placeholder and ad
        // rows match none of the four branches and are left as the base bind set them.
        super.onBindViewHolder(holder, position);
        if (getItem(position).viewType == PostModel.FACEBOOK) {
            if (!mFilter.isFacebook()) {
                holder.hideView();
            } else {
                holder.showView();
            }
        } else if (getItem(position).viewType == PostModel.INSTAGRAM) {
            if (!mFilter.isInstagram()) {
                holder.hideView();
            } else {
                holder.showView();
            }
        } else if (getItem(position).viewType == PostModel.YOUTUBE) {
            if (!mFilter.isYouTube()) {
                holder.hideView();
            } else {
                holder.showView();
            }
        } else if (getItem(position).viewType == PostModel.TWITTER) {
            if (!mFilter.isTwitter()) {
                holder.hideView();
            } else {
                holder.showView();
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void setItems(List<PostModel> models) {
        // The placeholder is appended to the caller's own list, so that list must be modifiable
        // and is changed by this call.
        models.add(PlaceHolder.PLACE_HOLDER_POST);
        setMasterItems(models);
    }

    @Override
    public PostModel getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public void addAll(List<PostModel> newList) {
        // Work on a copy so setMasterItems can still diff against the untouched current list.
        List<PostModel> updatedItems = new ArrayList<>();
        updatedItems.addAll(getItems());
        boolean remove = updatedItems.remove(PlaceHolder.PLACE_HOLDER_POST);
        updatedItems.addAll(newList);
        // The placeholder comes back only after a non-empty page: [A, B, P] plus [C] becomes [A,
        // B, C, P], while [A, B, P] plus an empty page becomes [A, B], which ends paging; [A, B]
        // plus an empty page changes nothing.
        if (newList != null & newList.size() > 0) {
            updatedItems.add(PlaceHolder.PLACE_HOLDER_POST);
            setMasterItems
                (updatedItems);
        } else if (remove) {
            setMasterItems(updatedItems);
        }
    }

    private void setMasterItems(List<PostModel> newList) {
        List<PostModel> oldList = getItems();
        // The diff is taken from the old contents before items is cleared and refilled, and is
        // dispatched last so the RecyclerView receives per-item insert, move and remove events
        // that match the new list.
        PostModel.Callback callback = new PostModel.Callback(oldList, newList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        items.clear();
        items.addAll(newList);
        result.dispatchUpdatesTo(this);
    }

    /**
     * Assumes position 0 holds the profile or its placeholder; remove(0) throws
     * IndexOutOfBoundsException on an empty list.
     */
    public void replaceProfile(ProfileDetails details) {
        List<PostModel> updatedItems = new ArrayList<>();
        updatedItems.addAll(getItems());
        updatedItems.remove(0);
        updatedItems.add(0, new PostModel(details, PostModel.PROFILE));
        setMasterItems(updatedItems);
    }

    public void addNewPosts(List<PostModel> newPosts) {
        // Bypasses DiffUtil: new posts go straight to the top and only that inserted range is
        // announced.
        items.addAll(0, newPosts);
        notifyItemRangeInserted(0, newPosts.size());
    }

    @Override
    public long getItemId(int position) {
        // The profile row gets -1; every other row is cast to Post and its id string is parsed as
        // a decimal long.
        if (getItem(position).viewType == PostModel.PROFILE) {
            return -1;
        }
        return Long.parseLong(((Post) getItem(position).object).getId());
    }

    @Override
    public void remove(PostModel item) {
        super.remove(item);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public List<PostModel> getItems() {
        return super.getItems();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).viewType;
    }

    public String getLastPostDate() {
        // With the placeholder present the last real row is at size - 2, so [A, B, P] returns B's
        // date. Without it the last row is used. An empty list, a lone placeholder or a non-Post
        // row yields "".
        if (items.contains(PlaceHolder.PLACE_HOLDER_POST)) {
            if (items.size() > 1) {
                if (getItem(getItems().size() - 2).object instanceof Post) {
                    return ((Post) getItem(getItems().size() - 2).object).getDateRaw();
                } else {
                    return "";
                }
            }
        } else {
            if (items.size() > 0) {
                if (getItem(getItems().size() - 1).object instanceof Post) {
                    return ((Post) getItem(getItems().size() - 1).object).getDateRaw();
                } else {
                    return "";
                }
            }
        }

        return "";
    }

    public Activity getActivity() {
        return mActivity;
    }


    public void setFilter(Filter filter) {
        Log.e("Filter", "" + getItemCount());
        mFilter = filter;
        // Marking every position changed makes onBindViewHolder reapply the new filter's show/hide
        // to each bound row.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void removeLoading() {
        // Matches are collected first and removed in a second loop, so the list is not changed
        // while it is being iterated; only PLACE_HOLDER rows match, not PLACE_HOLDER_PROFILE.
        List<PostModel> loadingItems = new ArrayList<>();
        for (PostModel model : getItems()) {
            if (model.viewType == PostModel.PLACE_HOLDER) {
                loadingItems.add(model);
            }
        }

        for (PostModel model : loadingItems) {
            remove(model);
        }
    }

    public void setLoading(boolean loading) {
        mIsLoading = loading;
    }

    public boolean isLoading() {
        return mIsLoading;
    }
}
