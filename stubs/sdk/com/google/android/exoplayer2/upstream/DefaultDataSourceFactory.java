// Stand-in for ExoPlayer's DefaultDataSourceFactory (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Reads http(s), file and asset URIs in the real library; here it is only passed along.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
