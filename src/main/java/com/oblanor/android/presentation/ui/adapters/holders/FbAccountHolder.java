/*
 * Shows one Facebook account per row, wrapped in a ProfileModel whose object field holds the
 * account. onBind loads the account's image into a round image view and sets its name.
 * setupListener makes a tap anywhere on the row pass the item at the row's current adapter
 * position, together with the tapped view, to the listener's onItemClick.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.api.model.facebook.FacebookAccount;
import com.oblanor.android.presentation.ui.adapters.FbAccountAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class FbAccountHolder extends BaseViewHolder<ProfileModel<FacebookAccount>, FbAccountAdapter, BaseRecyclerListener> {
    @BindView(R.id.civ_profileImage)
    CircleImageView mCircleImageView;
    @BindView(R.id.tv_profileName)
    TextView mTvProfileName;


    public FbAccountHolder(FbAccountAdapter adapter, View itemView, @Nullable BaseRecyclerListener baseRecyclerListener) {
        super(adapter, itemView, baseRecyclerListener);
    }

    @Override
    public void onBind(ProfileModel<FacebookAccount> item, Context context) {
        // The image is loaded with the row view's own context, and the context argument is not
        // used.
        GlideInit.loadGlide(mCircleImageView, item.object.getProfileImage(), itemView.getContext());
        mTvProfileName.setText(item.object.getName());
    }

    @Override
    public void setupListener(FbAccountAdapter adapter, @Nullable BaseRecyclerListener baseRecyclerListener) {
        // The position is read when the tap happens, so a recycled row reports the account it
        // shows at that moment.
        itemView.setOnClickListener(v -> baseRecyclerListener.onItemClick(adapter.getItems().get(getAdapterPosition()), v));
    }
}
