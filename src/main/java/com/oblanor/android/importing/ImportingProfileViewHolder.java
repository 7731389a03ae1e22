/*
 * Fills one suggested-profile row with a picture loaded through GlideInit, a name, and a follow
 * button whose look follows ProfileDisplay.isFollowing(). The network type given at construction
 * picks the button's accent colour once. enableDisableButton reuses that colour on every bind and
 * after every click. A click hands the adapter item to the listener and then redraws the button
 * from that item's state.
 */
package com.oblanor.android.importing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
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

public class ImportingProfileViewHolder extends BaseViewHolder<ProfileModel<ProfileDisplay>, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    @BindView(R.id.cv_profileImage)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_profileName)
    TextView mTvName;
    @BindView(R.id.bt_follow)
    MaterialButton mBtFollow;

    /**
     * The network name is kept only to choose the accent colour in the constructor.
     */
    private final String mType;
    /**
     * This is the colour for text and stroke while the button offers Follow, fixed for the life of
     * the holder.
     */
    ColorStateList colorStateList;

    public ImportingProfileViewHolder(GenericRecyclerViewAdapter mAdapter, View itemView,
                                      @Nullable BaseRecyclerListener baseRecyclerListener,
                                      String type) {
        super(mAdapter, itemView, baseRecyclerListener);
        this.mType = type;

        // The default is loaded first so that a type outside the three known names, such as
        // "OTHER", still gets colorAccent.
        colorStateList = ContextCompat.getColorStateList(itemView.getContext(), R.color.colorAccent);

        if (mType.equals("FACEBOOK")) {
            colorStateList = ContextCompat.getColorStateList(itemView.getContext(), R.color.facebook);
        } else if (mType.equals("YOUTUBE")) {
            colorStateList = ContextCompat.getColorStateList(itemView.getContext(), R.color.youtube);
        } else if (mType.equals("TWITTER")) {
            colorStateList = ContextCompat.getColorStateList(itemView.getContext(), R.color.twitter);
        }


    }

    @Override
    public void onBind(ProfileModel<ProfileDisplay> object, Context context) {

        GlideInit.loadGlide(mCircleImageView, object.object.getProfileImage(), context);
        mTvName.setText(object.object.getProfileName());

        enableDisableButton(object.object);

    }

    @Override
    public void setupListener(GenericRecyclerViewAdapter mAdapter, @Nullable BaseRecyclerListener baseRecyclerListener) {
        // After the listener runs, the item at the current position is read again and the button
        // is redrawn from it. If the listener set isFollowing on that item, the button turns into
        // the disabled "Following" state at once.
        mBtFollow.setOnClickListener(view -> {
            int position = getAdapterPosition();
            baseRecyclerListener.onItemClick(mAdapter.getItem(position), view);
            enableDisableButton((ProfileDisplay) ((ProfileModel) mAdapter.getItem(getAdapterPosition())).object);
        });
    }


    /**
     * Both branches set enabled state, text, text colour and stroke. A recycled row that last
     * showed "Following" is fully reset when it is bound to a profile that is not followed. The
     * followed state uses the grey textDarkDisabled instead of the network colour.
     */
    private void enableDisableButton(ProfileDisplay profileDisplay) {

        if (profileDisplay.isFollowing()) {
            mBtFollow.setEnabled(false);
            mBtFollow.setText("Following");
            mBtFollow.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.textDarkDisabled));
            mBtFollow.setStrokeColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.textDarkDisabled));
        } else {
            mBtFollow.setEnabled(true);
            mBtFollow.setText("Follow");
            mBtFollow.setStrokeColor(colorStateList);
            mBtFollow.setTextColor(colorStateList);
        }

    }
}
