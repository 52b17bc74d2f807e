package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.m.DefaultPlayerModel;

/**
 * The layer under the page in the player view that holds the video surface.
 */
public final class ViewOverlay extends FrameLayout {
    final DefaultPlayerModel model;

    public ViewOverlay(Context context, JWPlayerView playerView, Handler handler, DefaultPlayerModel model) {
        super(context);
        this.model = model;
        // Adding it at index 0 places it below every other child of the player view, filling the
        // view.
        playerView.addView(this, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
