// Stand-in for ExoPlayer's ExoPlayerFactory (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer();
    }
}
