/*
 * Shows a profile row with its picture and name for choosing a profile, and the whole row is the
 * click target. The follow view is hidden once at construction, and nothing in this class shows it
 * again. onBind casts the raw item to a ProfileModel that wraps a ProfileDisplay, so the adapter
 * must hand it only such items.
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

public class ChooseProfileHolder extends BaseViewHolder {

    @BindView(R.id.cv_profileImage)
    ImageView mIvProfile;
    @BindView(R.id.tv_profileName)
    TextView  mTvName;
    @BindView(R.id.iv_follow)
    View      mVFollow;

    public ChooseProfileHolder(GenericRecyclerViewAdapter adapter, View view, @Nullable BaseRecyclerListener listener) {
        super(adapter, view, listener);
        // The field must already be bound when super returns, or this call would fail. It is set
        // only here, not on each bind, because no method of this class changes it.
        mVFollow.setVisibility(View.GONE);
    }

    @Override
    public void onBind(Object item, Context context) {
        ProfileDisplay profile = ((ProfileModel<ProfileDisplay>) item).object;
        GlideInit.loadGlide(mIvProfile, profile.getProfileImage(), context);
        mTvName.setText(profile.getProfileName());
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {
        // The item comes from the adapter's list at the holder's current position, read when the
        // row is tapped rather than when it was bound.
        itemView.setOnClickListener(v -> listener.onItemClick(adapter.getItems().get(getAdapterPosition()), v));
    }
}
