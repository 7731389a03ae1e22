// Stand-in for ExoPlayer's DataSource (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2.upstream;

/**
 * Where media bytes come from; the stand-in player reads none.
 */
public interface DataSource {

    interface Factory {
    }
}
