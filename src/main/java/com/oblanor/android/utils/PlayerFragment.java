package com.oblanor.android.utils;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Base of the tutorial pages that play a video from the app's assets. A subclass assigns
 * mPlayerView, then calls setVideo. The page's own player runs while it is resumed and is released
 * when it pauses.
 */
public abstract class PlayerFragment extends Fragment {

    private static final String USER_AGENT = "Oblanor";

    protected PlayerView mPlayerView;

    private SimpleExoPlayer mPlayer;
    private String mMedia;

    /**
     * Plays the asset at media, a path relative to the assets folder such as
     * "tutorial/video_1.mp4".
     */
    protected void setVideo(String media) {
        mMedia = media;
        startPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page coming back from the background plays its video again.
        if (mMedia != null && mPlayer == null) startPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayerView.setPlayer(null);
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void startPlayer() {
        mPlayer = ExoPlayerFactory.newSimpleInstance(getContext());
        mPlayer.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(getContext(), USER_AGENT))
                .createMediaSource(Uri.parse("asset:///" + mMedia)));
        mPlayer.setPlayWhenReady(true);
        mPlayerView.setPlayer(mPlayer);
    }
}
