/*
 * Shows one suggested profile as a name and a picture, and reports taps on the whole row to the
 * listener. onBind takes a ProfileModel whose payload is a ProfileDisplay. The click handler looks
 * the item up by the current adapter position instead of reusing the bound object.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

public class ProfileSuggestionHolder extends BaseViewHolder {

    @BindView(R.id.follow_name)
    TextView mProfileName;
    @BindView(R.id.follow_profile)
    ImageView mProfileImage;

    public ProfileSuggestionHolder(GenericRecyclerViewAdapter genericRecyclerViewAdapter, View itemView, @Nullable BaseRecyclerListener listener) {
        super(genericRecyclerViewAdapter, itemView, listener);
    }

    @Override
    public void onBind(Object object, Context context) {
        // Two casts: the item must be a ProfileModel and its object a ProfileDisplay; either
        // mismatch throws ClassCastException.
        ProfileDisplay profile = (ProfileDisplay) ((ProfileModel) object).object;
        mProfileName.setText(profile.getProfileName());
        GlideInit.loadGlide(mProfileImage, profile.getProfileImage(), context);
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {
        // The item is fetched from the adapter at click time, so it matches the row's position
        // after the list has changed.
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            listener.onItemClick(adapter.getItem(position), v);
        });
    }
}
