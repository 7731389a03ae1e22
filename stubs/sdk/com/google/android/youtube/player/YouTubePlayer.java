// Stand-in for the YouTube Android Player API's YouTubePlayer (YouTubeAndroidPlayerApi.jar), which no registry serves.
package com.google.android.youtube.player;

/**
 * A player handed out by {@link YouTubePlayerSupportFragment#initialize}.
 */
public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    void loadVideo(String videoId, int timeMillis);

    enum PlayerStyle {
        DEFAULT
    }

    /**
     * What a player is initialised through.
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
