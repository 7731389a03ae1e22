/*
 * Shows one followed profile, with its name and image, and can switch it into a bulk unfollow
 * mode. setBulkUnfollow shows the unfollow button and starts a shake animation, or hides the
 * button and stops the animation. The adapter's isBulkUnfollow flag decides whether a tap opens
 * the item. Long press and the unfollow button report to the listener cast to
 * ProfileFollowingListener, so the listener passed in must be of that type.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.adapters.ProfileAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.ProfileFollowingListener;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

/**
 * Extends the raw BaseViewHolder, so onBind and setupListener get untyped items and cast them.
 */
public class ProfileFollowingHolder extends BaseViewHolder {

    @BindView(R.id.follow_profile)
    ImageView mProfileImage;

    @BindView(R.id.follow_name)
    TextView mProfileName;

    @BindView(R.id.bt_unfollow)
    FloatingActionButton mFabUnfollow;



    public ProfileFollowingHolder(GenericRecyclerViewAdapter adapter, View itemView,
                                  @Nullable ProfileFollowingListener listener) {
        super(adapter, itemView, listener);
    }

    @Override
    public void onBind(Object object, Context context) {
        // The item must be a ProfileModel whose object is a ProfileDisplay; any other item throws
        // ClassCastException.
        ProfileDisplay item = (ProfileDisplay) ((ProfileModel) object).object;
        mProfileName.setText(item.getProfileName());
        GlideInit.loadGlide(mProfileImage, item.getProfileImage(), context);
    }

    /**
     * Nothing here stores the mode, so the button and animation stay as last set until this is
     * called again.
     */
    public void setBulkUnfollow(boolean bulkUnfollow) {
        if(bulkUnfollow) {
            mFabUnfollow.show();
            // The shake animation from R.anim.shake_anim runs on the whole row.
            itemView
                    .startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.shake_anim));
        } else {
            mFabUnfollow.hide();
            // clearAnimation stops the shake started above.
            itemView.clearAnimation();
        }
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {
        itemView.setOnClickListener(v -> {
            // Taps are ignored in bulk unfollow mode. The adapter must be a ProfileAdapter for
            // this cast.
            if(!((ProfileAdapter) adapter).isBulkUnfollow()){
                listener.onItemClick(adapter.getItem(getAdapterPosition()), v);
            }
        });

        // Returning true consumes the long press, so no click follows it.
        itemView.setOnLongClickListener(v -> {
            ((ProfileFollowingListener) listener).onLongPress((ProfileModel) adapter.getItem(getAdapterPosition()), v);
            return true;
        });

        mFabUnfollow.setOnClickListener(v -> {
            // NO_POSITION means the row has no adapter item at the moment, so the tap is dropped.
            if(getAdapterPosition() != RecyclerView.NO_POSITION) {
                ((ProfileFollowingListener) listener).onUnfollowClick((ProfileModel) adapter.getItem(getAdapterPosition()), v);
            }
        });
    }
}
