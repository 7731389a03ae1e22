// Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer2:exoplayer-ui), which no registry serves.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * A frame that shows a {@link Player}; the stand-in player renders no picture, so it stays empty
 * but for the child views declared in XML (e.g. a full-screen button).
 */
public class PlayerView extends FrameLayout {

    private Player mPlayer;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }

    public Player getPlayer() {
        return mPlayer;
    }
}
