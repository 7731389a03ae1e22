/*
 * Lists profiles as suggestion or following rows, both inflated from the same layout but bound by
 * different holders. A bulk-unfollow flag is pushed into every following holder at bind time.
 * setBulkUnfollow re-submits a copy of the current items through setItems only when the flag
 * actually changes, so rows can be bound again with the new value.
 */
package com.oblanor.android.presentation.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.holders.ProfileFollowingHolder;
import com.oblanor.android.presentation.ui.adapters.holders.ProfileSuggestionHolder;
import com.oblanor.android.presentation.ui.adapters.listeners.ProfileFollowingListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends GenericRecyclerViewAdapter {

    /**
     * Shared by all following rows; read in onBindViewHolder rather than stored per item.
     */
    private boolean isBulkUnfollow = false;

    public ProfileAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ProfileModel.SUGGESTION){
            return new ProfileSuggestionHolder(this, inflate(R.layout.component_suggested, parent), listener);
        }
        if(viewType == ProfileModel.FOLLOWING){
            // The adapter's listener must implement ProfileFollowingListener once following rows
            // appear, or this cast throws ClassCastException.
            return new ProfileFollowingHolder(this, inflate(R.layout.component_suggested, parent), (ProfileFollowingListener) listener);
        }


        return null;
    }

    /**
     * Rejects null before inserting, then announces a single insertion at index so later rows
     * shift instead of the whole list refreshing.
     */
    public void add(int index, Object item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        }
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public List<ProfileModel> getItems() {
        return super.getItems();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if(holder instanceof ProfileFollowingHolder){
            ((ProfileFollowingHolder) holder).setBulkUnfollow(isBulkUnfollow);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).viewType;
    }

    public void setBulkUnfollow(boolean bulkUnfollow) {
        // Same-value calls return early, avoiding a needless re-submit of the list.
        if(bulkUnfollow != isBulkUnfollow) {
            isBulkUnfollow = bulkUnfollow;
            List<ProfileModel> items = new ArrayList<>();
            items.addAll(getItems());

            setItems(items);
        }
    }

    public boolean isBulkUnfollow() {
        return isBulkUnfollow;
    }
}
