/*
 * Renders one search result: picture, name, follower count and an icon showing whether the user
 * follows the profile. Row taps and icon taps go to separate listener methods. Each passes the
 * item found at the row's current position.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.SearchAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.SearchRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchHolder extends BaseViewHolder<ProfileModel<ProfileDisplay>, SearchAdapter, SearchRecyclerListener> {

    @BindView(R.id.cv_profileImage)
    CircleImageView mCircleImageView;

    @BindView(R.id.tv_profileName)
    TextView mTvName;

    @BindView(R.id.tv_followers)
    TextView mTvFollowers;

    @BindView(R.id.iv_follow)
    ImageView mIvFollow;



    public SearchHolder(SearchAdapter genericRecyclerViewAdapter, View itemView, @Nullable SearchRecyclerListener listener) {
        super(genericRecyclerViewAdapter, itemView, listener);
        // Runs right after super, so mTvFollowers must already be bound by then. The count line is
        // made visible for every search row.
        mTvFollowers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBind(ProfileModel<ProfileDisplay> object, Context context) {
        // Logs the profile id and image URL at error level on each bind.
        Log.e("IMAGE SEARCH "+object.object.getId(),String.valueOf(object.object.getProfileImage()));
        GlideInit.loadGlide(mCircleImageView, object.object.getProfileImage(), context);
        mTvName.setText(object.object.getProfileName());
        mTvFollowers.setText("Followers: "+ object.object.getFollowersSearch());
        // A done icon for followed profiles, an add-person icon otherwise. Both branches set an
        // image, so a reused row shows no stale icon.
        if(object.object.isFollowing())
            mIvFollow.setImageResource(R.drawable.ic_done);
        else
            mIvFollow.setImageResource(R.drawable.ic_person_add);
    }

    @Override
    public void setupListener(SearchAdapter adapter, @Nullable SearchRecyclerListener listener) {
        itemView.setOnClickListener(v -> {
            // Both handlers look up the item by the current adapter position at click time, not by
            // the object given to onBind. While the list is being changed there is no position (-1),
            // and the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            listener.onItemClick(adapter.getItems().get(position), v);
        });
        // Reports through onFollowClick instead of onItemClick, so the icon has its own action
        // apart from the row.
        mIvFollow.setOnClickListener(v ->{
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            listener.onFollowClick(adapter.getItems().get(position), v);
        });
    }



}
