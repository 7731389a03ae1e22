/*
 * Base for the social post rows. It binds the profile image, name and date views, fills them
 * through setupPost, and wires row and profile taps to the PostRecyclerListener. Subclasses call
 * super.setupListener and then add their own handlers. They use showView and liked to toggle
 * visibility and to dim the like control.
 */
package com.oblanor.android.presentation.ui.adapters.holders;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.adapters.PostListAdapter;
import com.oblanor.android.presentation.ui.adapters.listeners.PostRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.Post;
import com.oblanor.android.presentation.ui.models.PostModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PostListHolder extends BaseViewHolder<PostModel<Post>, PostListAdapter, PostRecyclerListener> {


    @BindView(R.id.cv_profileImage)
    CircleImageView mCIVProfileImage;
    @BindView(R.id.tv_profileName)
    TextView mTvProfileName;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    protected boolean mIsLight = false;

    public PostListHolder(PostListAdapter adapter, View itemView, @Nullable PostRecyclerListener listener) {
        super(adapter, itemView, listener);
    }

    /**
     * The profile image is loaded with the item view's context; the name and date are set as
     * given.
     */
    protected void setupPost(String profileImage, String profileName, String date) {
        GlideInit.loadGlide(mCIVProfileImage, profileImage, itemView.getContext());
        mTvProfileName.setText(profileName);
        mTvDate.setText(date);
    }

    /**
     * Each click reads getAdapterPosition at click time, so a row that has moved reports its
     * current item. A row being removed, or not yet laid out after a change, has no position
     * and its click is ignored.
     */
    @Override
    public void setupListener(PostListAdapter adapter, @Nullable PostRecyclerListener listener) {
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onItemClick(adapter.getItem(position), v);
        });
        // The avatar and the name both report onProfileClick, with the same item that a row tap
        // would report.
        mCIVProfileImage.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onProfileClick(adapter.getItem(position), v);
        });
        mTvProfileName.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onProfileClick(adapter.getItem(position), v);
        });
    }

    /**
     * Shows the view and returns true when text is non-null and non-empty. Otherwise it sets the
     * view GONE and returns false, so callers fill the view only on true. Null and an empty string
     * behave the same.
     */
    protected boolean showView(View view, String text) {
        if(text != null && text.length() > 0) {
            view.setVisibility(View.VISIBLE);
            return true;
        } else {
            view.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * A liked item shows at full opacity and an unliked one at 0.65. The flag is returned
     * unchanged.
     */
    public static boolean liked(View view, boolean liked) {
        if (liked) {
            view.setAlpha(1);
            return true;
        } else {
            view.setAlpha(0.65f);
            return false;
        }
    }

}
