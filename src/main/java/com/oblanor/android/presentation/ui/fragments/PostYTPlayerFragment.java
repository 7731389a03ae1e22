/*
 * Plays one YouTube video inside a YouTubePlayerSupportFragment; the video id arrives as the
 * "sourceId" argument set by getInstance. Player initialization is started each time the view is
 * created, before the superclass builds it. On success the player gets the default style and loads
 * the video, unless it was restored.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class PostYTPlayerFragment extends YouTubePlayerSupportFragment {
    private YouTubePlayer activePlayer;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        init();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    private void init(){
        initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

                activePlayer = player;
                activePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                if (!wasRestored) {
                    // The 0 is the start time in milliseconds, so playback begins at the start of
                    // the video.
                    activePlayer.loadVideo(getArguments().getString("sourceId"), 0);
                }
            }

            // Failures are ignored, which leaves the view without a video.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
    }

    public static PostYTPlayerFragment getInstance(String sourceId) {
        PostYTPlayerFragment fragment = new PostYTPlayerFragment();
        Bundle args = new Bundle();
        args.putString("sourceId", sourceId);
        fragment.setArguments(args);
        return fragment;
    }
}
