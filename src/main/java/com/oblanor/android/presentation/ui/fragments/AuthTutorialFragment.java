/*
 * Shows one tutorial page from a TutorialModel passed in the arguments. The model decides whether
 * the inherited player view plays its media as video or an image view loads it with Glide, and its
 * title and HTML description fill two text views. The fragment must be created with newInstance,
 * because onCreateView reads the model back from the arguments bundle under the same key.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.models.TutorialModel;
import com.oblanor.android.utils.PlayerFragment;

public class AuthTutorialFragment extends PlayerFragment {
    private TextView mTvTitle, mTvDes;
    private ImageView mImageView;

    private TutorialModel mTutorialModel;

    public static AuthTutorialFragment newInstance(TutorialModel tutorialModel) {

        AuthTutorialFragment fragment = new AuthTutorialFragment();

        Bundle bundle = new Bundle();
        // The key must match the one read in onCreateView; the model is stored as a Parcelable so
        // the arguments bundle can hold it across fragment recreation.
        bundle.putParcelable("tutorialModel", tutorialModel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_frag, container, false);

        // mPlayerView is inherited from PlayerFragment and must be assigned here before its
        // visibility is set and setVideo is called below.
        mPlayerView = view.findViewById(R.id.playerView);
        mImageView = view.findViewById(R.id.iv_image);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDes = view.findViewById(R.id.tv_des);

        mTutorialModel = getArguments().getParcelable("tutorialModel");

        if(mTutorialModel.isVideo()){
            mPlayerView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
            // shift between video pages and image pages.
            mImageView.setVisibility(View.INVISIBLE);

            setVideo(mTutorialModel.getMedia());
        }else {
            mPlayerView.setVisibility(View.INVISIBLE);
            mImageView.setVisibility(View.VISIBLE);

            // The layout is also data-bound and tags its views; Glide keeps its request in the tag.
            mImageView.setTag(null);
            Glide.with(getContext())
                    .load(mTutorialModel.getMedia())
                    .into(mImageView);
        }

        mTvTitle.setText(mTutorialModel.getTitle());
        // On API 24 and later the flagged overload is used with compact mode; older releases only
        // offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvDes.setText(Html.fromHtml(mTutorialModel.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTvDes.setText((Html.fromHtml(mTutorialModel.getDescription())));
        }

        return view;
    }
}
