package com.longtailvideo.jwplayer.player;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.ControlsDispatcher;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.m.PlayerModel;
import com.longtailvideo.jwplayer.provider.PlayerProvider;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hosts the native engine in the player view: it builds an {@link ExoPlayerEngine} for each load,
 * shows its video in the view overlay and hands it to the attached providers.
 */
public final class PlayerManager {
    private final Context context;
    private final ExoPlayerSettings exoPlayerSettings;
    private final ViewOverlay viewOverlay;
    /**
     * The set is copy-on-write, so providers can attach or detach while load is iterating over
     * them.
     */
    private final Set<PlayerProvider> providers = new CopyOnWriteArraySet<>();
    private PlayerConfig config;
    private PlayerController controller;
    private ExoPlayerEngine engine;
    private View videoView;
    /** Where the next load starts when it names no start, after a release that kept the position. */
    private long keptPosition = -1;

    public PlayerManager(Context context, JWPlayerView playerView, Handler handler, PlayerModel model,
                         ExoPlayerSettings exoPlayerSettings, AdDispatcher adDispatcher,
                         ControlsDispatcher controlsDispatcher, ViewOverlay viewOverlay) {
        this.context = context;
        this.exoPlayerSettings = exoPlayerSettings;
        this.viewOverlay = viewOverlay;
    }

    public void setController(PlayerController controller) {
        this.controller = controller;
    }

    public void updateConfig(PlayerConfig config) {
        this.config = config;
    }

    public void attachProvider(PlayerProvider provider) {
        providers.add(provider);
    }

    public void detachProvider(PlayerProvider provider) {
        providers.remove(provider);
    }

    /**
     * Builds an engine for the stream and attaches it to the providers before it starts loading,
     * so they see all its events. A start of -1 means none.
     */
    public void load(String url, boolean playWhenReady, long startMs, boolean resetPosition, int streamType,
                     Map<String, String> headers, float rate) {
        // release(true) only acts while an engine is live. After release(false) the engine is
        // null, so the kept position survives for the start below.
        release(true);
        // Without a config, cross-protocol redirects are off and a SurfaceView is used.
        boolean allowCrossProtocolRedirects = config != null && config.isAllowCrossProtocolRedirects();
        engine = new ExoPlayerEngine(context, exoPlayerSettings.getLoadControl(), allowCrossProtocolRedirects);
        if (config != null && config.isUseTextureView()) {
            // A TextureView draws like an ordinary view, whereas a SurfaceView draws in its own
            // window behind the view's content.
            TextureView textureView = new TextureView(context);
            engine.exoPlayer.setVideoTextureView(textureView);
            videoView = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(context);
            engine.exoPlayer.setVideoSurfaceView(surfaceView);
            videoView = surfaceView;
        }
        // The video fills the overlay, which sits below the page in the player view.
        viewOverlay.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (PlayerProvider provider : providers) {
            provider.attachPlayer(engine);
        }
        // An explicit start wins; otherwise the position kept by release(false) is used once and
        // then cleared. For example, release(false) at 42000 followed by a load with -1 starts at
        // 42000, and the next load with -1 gets no start.
        long start = startMs > -1 ? startMs : keptPosition;
        keptPosition = -1;
        engine.load(url, streamType, headers, start, resetPosition, playWhenReady, rate);
    }

    /** Releases the engine; without resetPosition the next load starts where this one was. */
    public void release(boolean resetPosition) {
        if (engine == null) {
            return;
        }
        // The position is read before release, since the engine is not queried after it.
        keptPosition = resetPosition ? -1 : engine.getPosition();
        engine.release();
        // Removing the view leaves the next load's surface as the only one in the overlay.
        viewOverlay.removeView(videoView);
        videoView = null;
        engine = null;
    }
}
