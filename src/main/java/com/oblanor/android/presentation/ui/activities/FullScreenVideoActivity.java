/*
 * Activity that plays one video link full screen with the shared ExoHelper player and keeps the
 * screen on while it is shown. The link arrives as the "source" extra set by startActivity.
 * mDestroyVideo decides in onDestroy whether the player is released. The exit-fullscreen button
 * and the back press both clear it, so playback survives leaving through those, while any other
 * way out releases the player.
 */
package com.oblanor.android.presentation.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.utils.ExoHelper;

public class FullScreenVideoActivity extends BaseActivity {
    @BindView(R.id.pv_videoPlayer)
    PlayerView mExoPlayerView;

    @BindView(R.id.exo_fullscreen)
    ImageView mFullScreen;

    private boolean mDestroyVideo = true;

    public static void startActivity(Context context, String videoLink) {
        Intent intent = new Intent(context, FullScreenVideoActivity.class);
        intent.putExtra("source", videoLink);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is prepared and brought to the foreground on every resume, and onPause sends
        // it to the background, so playback follows the activity's visible lifecycle.
        ExoHelper.getInstance().prepareExoPlayer(
                getApplicationContext(),
                getIntent().getStringExtra("source"),
                mExoPlayerView
        );
        ExoHelper.getInstance().goToForeground();
        mFullScreen.setImageResource(R.drawable.ic_fullscreen_exit);
        mFullScreen.setOnClickListener(view -> {
            mDestroyVideo = false;
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        mDestroyVideo = false;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ExoHelper.getInstance().goToBackground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDestroyVideo) ExoHelper.getInstance().releaseVideoPlayer();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_full_screen_video;
    }
}
