// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (YouTubeAndroidPlayerApi.jar), which no registry serves.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Plain stand-in: {@link #initialize} reports success at once with a player that plays nothing
 * but records the video id it is given; the fragment's view is a black panel naming that id.
 * A second initialize (e.g. when the view is made again) gets the same player, as restored.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private Player mPlayer;
    private TextView mView;

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        boolean wasRestored = mPlayer != null;
        if (!wasRestored) mPlayer = new Player();
        listener.onInitializationSuccess(this, mPlayer, wasRestored);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = new TextView(inflater.getContext());
        mView.setBackgroundColor(Color.BLACK);
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        showVideoId();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
    }

    private void showVideoId() {
        if (mView != null && mPlayer != null && mPlayer.mVideoId != null) mView.setText("YouTube " + mPlayer.mVideoId);
    }

    private class Player implements YouTubePlayer {
        private String mVideoId;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            mVideoId = videoId;
            showVideoId();
        }
    }
}
