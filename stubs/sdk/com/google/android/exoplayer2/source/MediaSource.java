// Stand-in for ExoPlayer's MediaSource (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2.source;

/**
 * Media a player is prepared with.
 */
public interface MediaSource {
}
