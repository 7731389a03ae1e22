/*
 * Shows one suggested profile in a list row: its picture, its name, and a follow button that
 * reflects whether the profile is already followed. onBind fills the row from the ProfileDisplay
 * wrapped in the item. setupListener attaches the button's click handler, which reports the item
 * to the listener and then redraws the button from that same item. Both paths set the button
 * through enableDisableButton, so a bind and a click produce the same look for the same following
 * flag.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileDisplay;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthSuggestionViewHolder extends BaseViewHolder<ProfileModel<ProfileDisplay>, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    @BindView(R.id.cv_profileImage)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_profileName)
    TextView        mTvName;
    @BindView(R.id.bt_follow)
    MaterialButton  mBtFollow;

    public AuthSuggestionViewHolder(GenericRecyclerViewAdapter adapter, View view, @Nullable BaseRecyclerListener listener) {
        super(adapter, view, listener);
    }

    @Override
    public void onBind(ProfileModel<ProfileDisplay> model, Context context) {
        GlideInit.loadGlide(mCircleImageView, model.object.getProfileImage(), context);
        mTvName.setText(model.object.getProfileName());
        enableDisableButton(model.object);
    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter adapter, @Nullable BaseRecyclerListener listener) {
        mBtFollow.setOnClickListener(v -> {
            // The item is looked up by the holder's current adapter position at click time, so a
            // row that has moved since it was bound still reports the item it now shows.
            listener.onItemClick(adapter.getItem(getAdapterPosition()), v);
            // The item is read again after the listener returns, so if the listener set the
            // profile's following flag, the button switches to the disabled "Following" state at
            // once rather than on the next bind.
            enableDisableButton((ProfileDisplay) ((ProfileModel) adapter.getItem(getAdapterPosition())).object);
        });
    }

    /**
     * A followed profile gets a disabled button labelled "Following", and any other profile gets
     * an enabled "Follow" button. Both branches set the enabled state and the text, so a recycled
     * row never keeps the look of its previous profile.
     */
    private void enableDisableButton(ProfileDisplay profile) {
        if (profile.isFollowing()) {
            mBtFollow.setEnabled(false);
            mBtFollow.setText("Following");
        } else {
            mBtFollow.setEnabled(true);
            mBtFollow.setText("Follow");
        }
    }
}
