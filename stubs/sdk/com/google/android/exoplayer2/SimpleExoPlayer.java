// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Plain stand-in: decodes and renders nothing. It records the media it was prepared with and
 * whether it should play (true) or is paused (false); {@link #release()} stops it and forgets
 * the media.
 */
public class SimpleExoPlayer implements Player {

    private MediaSource mMediaSource;
    private boolean mPlayWhenReady;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        mMediaSource = mediaSource;
    }

    /**
     * Stand-in only: the media of the last {@link #prepare}, null before it and after release.
     */
    public MediaSource getMediaSource() {
        return mMediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public void release() {
        mPlayWhenReady = false;
        mMediaSource = null;
    }
}
