package com.oblanor.android.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * One video player shared by the post screen and full screen. It moves to whichever PlayerView
 * was prepared last, so leaving full screen hands the same playback back to the post.
 */
public class ExoHelper {

    private static final String USER_AGENT = "Oblanor";

    private static ExoHelper INSTANCE;

    private SimpleExoPlayer mPlayer;
    private PlayerView mPlayerView;
    private String mVideoUrl;

    public static ExoHelper getInstance() {
        if (INSTANCE == null) INSTANCE = new ExoHelper();
        return INSTANCE;
    }

    /**
     * Binds the player to playerView and plays videoUrl. The same url keeps its playback; another
     * url starts over. Posts without a video pass a null url or view and are ignored.
     */
    public void prepareExoPlayer(Context context, String videoUrl, PlayerView playerView) {
        if (videoUrl == null || playerView == null) return;
        if (mPlayer == null) mPlayer = ExoPlayerFactory.newSimpleInstance(context.getApplicationContext());
        if (!videoUrl.equals(mVideoUrl)) {
            mVideoUrl = videoUrl;
            mPlayer.prepare(new ExtractorMediaSource.Factory(new DefaultDataSourceFactory(context, USER_AGENT))
                    .createMediaSource(Uri.parse(videoUrl)));
        }
        // The previous view is left empty; only one view shows the player at a time.
        if (mPlayerView != playerView) {
            if (mPlayerView != null) mPlayerView.setPlayer(null);
            playerView.setPlayer(mPlayer);
            mPlayerView = playerView;
        }
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Resumes playback.
     */
    public void goToForeground() {
        if (mPlayer != null) mPlayer.setPlayWhenReady(true);
    }

    /**
     * Pauses playback; the player keeps its video and position.
     */
    public void goToBackground() {
        if (mPlayer != null) mPlayer.setPlayWhenReady(false);
    }

    /**
     * Stops and frees the player; the next prepareExoPlayer makes a new one.
     */
    public void releaseVideoPlayer() {
        if (mPlayerView != null) mPlayerView.setPlayer(null);
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mPlayerView = null;
        mVideoUrl = null;
    }
}
