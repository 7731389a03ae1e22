/*
 * Fills the heading row of an import list for one network. The row's payload is a network name
 * string, and that name picks the icon, its tint colour and the label. The body text is a fixed
 * phrase that is passed to TutorialBindings.htmlText. The three view fields are assigned by
 * ImportingHeaderViewHolder_ViewBinding, which looks them up by resource id.
 */
package com.oblanor.android.importing;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.onboarding_1.TutorialBindings;
import com.oblanor.android.presentation.ui.adapters.GenericRecyclerViewAdapter;
import com.oblanor.android.presentation.ui.base.BaseRecyclerListener;
import com.oblanor.android.presentation.ui.base.BaseViewHolder;
import com.oblanor.android.presentation.ui.models.ProfileModel;

public class ImportingHeaderViewHolder extends BaseViewHolder<ProfileModel<String>, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_text)
    TextView mTvText;

    public ImportingHeaderViewHolder(GenericRecyclerViewAdapter mAdapter, View itemView,
                                     @Nullable BaseRecyclerListener baseRecyclerListener) {
        super(mAdapter, itemView, baseRecyclerListener);

    }

    @Override
    public void onBind(ProfileModel<String> object, Context context) {

        // The name is matched case-sensitively against "FACEBOOK", "YOUTUBE" and "TWITTER". Any
        // other value leaves the icon, tint and label untouched, so a recycled row keeps whatever
        // an earlier bind set.
        String type = object.object;
        if (type.equals("FACEBOOK")) {
            mIvIcon.setImageResource(R.drawable.ic_facebook);
            // The colour filter tints the drawable with the network's colour, which is resolved
            // through the bind context.
            mIvIcon.setColorFilter(ContextCompat.getColor(context, R.color.facebook));
            mTvType.setText(R.string.facebook);
        } else if (type.equals("YOUTUBE")) {
            mIvIcon.setImageResource(R.drawable.ic_youtube);
            mIvIcon.setColorFilter(ContextCompat.getColor(context, R.color.youtube));
            mTvType.setText(R.string.youtube);
        } else if (type.equals("TWITTER")) {
            mIvIcon.setImageResource(R.drawable.ic_twitter);
            mIvIcon.setColorFilter(ContextCompat.getColor(context, R.color.twitter));
            mTvType.setText(R.string.twitter);
        }

        // The sentence is the same for every network, and only the icon and label above it change.
        String htmlString = "<b>Import</b> people you would like to follow on Oblanor.";

        TutorialBindings.htmlText(mTvText, htmlString);

    }

    /**
     * The heading row takes no clicks, so no listener is attached here.
     */
    @Override
    public void setupListener(GenericRecyclerViewAdapter mAdapter, @Nullable BaseRecyclerListener baseRecyclerListener) {

    }
}
