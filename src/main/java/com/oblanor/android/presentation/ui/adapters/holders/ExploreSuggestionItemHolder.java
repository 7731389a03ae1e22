/*
 * Shows one suggested profile per row with its name and image, and turns taps into listener calls.
 * onBind sets the name and loads the image through GlideInit. setupListener attaches two click
 * handlers that look up the row's current item in the adapter at tap time. A tap on the image asks
 * the listener to open that profile. A tap on the button asks it to follow the profile, then
 * removes the row from the adapter's list and tells the adapter, so the suggestion disappears.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.ExploreSuggestionAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.ExploreRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;

public class ExploreSuggestionItemHolder extends BaseViewHolder<ProfileDisplay, ExploreSuggestionAdapter, ExploreRecyclerListener> {
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.image)
    ImageView mImageView;


    public ExploreSuggestionItemHolder(ExploreSuggestionAdapter adapter, View itemView, @Nullable ExploreRecyclerListener baseRecyclerListener) {
        super(adapter, itemView, baseRecyclerListener);

    }

    @Override
    public void onBind(ProfileDisplay item, Context context) {
        mTvName.setText(item.getProfileName());
        // The image is loaded with the context passed to onBind, not with the row view's own
        // context.
        GlideInit.loadGlide(mImageView, item.getProfileImage(), context);

    }

    @Override
    public void setupListener(ExploreSuggestionAdapter adapter, @Nullable ExploreRecyclerListener baseRecyclerListener) {
        // The position is read when the click happens, so a recycled row acts on its current item
        // and not on the item it was first bound to.
        // A row that is leaving the list has no position (-1), so its taps are ignored.
        mImageView.setOnClickListener(v -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            Log.e("Log1", getAdapterPosition() + "  ..");
            Log.e("Log1", adapter.getItem(getAdapterPosition()).getProfileName() + "  ..");
            // The item is fetched again from the adapter at the current position, so the listener
            // gets the profile the row shows now.
            baseRecyclerListener.openProfile(adapter.getItem(getAdapterPosition()));
        });
        mFab.setOnClickListener(v -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            Log.e("Log", getAdapterPosition() + "  ..");
            Log.e("Log", adapter.getItem(getAdapterPosition()).getProfileName() + "  ..");
            baseRecyclerListener.followProfile(adapter.getItem(getAdapterPosition()));
            // The backing list is changed first and the adapter told second, so the item count the
            // RecyclerView reads after notifyItemRemoved already excludes the followed profile.
            adapter.getItems().remove(getAdapterPosition());
            adapter.notifyItemRemoved(getAdapterPosition());
        });
    }
}
