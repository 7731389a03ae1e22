// Stand-in for ExoPlayer's Player interface (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2;

/**
 * What a {@link com.google.android.exoplayer2.ui.PlayerView} shows.
 */
public interface Player {

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void release();
}
