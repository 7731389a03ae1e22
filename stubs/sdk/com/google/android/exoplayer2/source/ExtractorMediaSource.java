// Stand-in for ExoPlayer's ExtractorMediaSource (com.google.android.exoplayer2:exoplayer-core), which no registry serves.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * A media file at a URI (http(s):// or asset:///); this stand-in only records the URI.
 */
public final class ExtractorMediaSource implements MediaSource {

    private final Uri mUri;

    private ExtractorMediaSource(Uri uri) {
        mUri = uri;
    }

    /**
     * Stand-in only: the URI this source was made for.
     */
    public Uri getUri() {
        return mUri;
    }

    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
