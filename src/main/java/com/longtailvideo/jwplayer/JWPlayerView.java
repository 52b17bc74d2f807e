/*
 * The embeddable player view. Whichever constructor runs, start builds the full-size web view, the
 * script runner, the page event handlers, the date-range tracker and the player, in that order.
 * Later steps need the earlier ones: the callback bridge takes the player's commands, and the
 * UpdateManager registration takes the player and the playback handler. After construction, apps
 * reach the page through getEventHandlers and getPlayerCommands. Fullscreen is done by changing
 * the activity window's system UI flags.
 */
package com.longtailvideo.jwplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.bridge.events.ButtonClickBridge;
import com.longtailvideo.jwplayer.bridge.events.WebEventHandlers;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.fullscreen.FullscreenController;
import com.longtailvideo.jwplayer.m.PlayerCommands;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.m.PlayerFactory;
import com.longtailvideo.jwplayer.m.PlaylistItemCallbackBridge;
import com.longtailvideo.jwplayer.m.WebViewScriptRunner;
import com.longtailvideo.jwplayer.metadata.HlsDateRangeTracker;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;
import com.longtailvideo.jwplayer.q.o1.PlaylistItemCallbackListener;
import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.update.UpdateManager;
import com.longtailvideo.jwplayer.webview.GuardedWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view an app embeds. It holds the page's web view (and the video layer under it), creates the
 * player for its config and registers with the UpdateManager, which loads the page.
 */
public class JWPlayerView extends FrameLayout implements FullscreenController {
    /**
     * The version given to the UpdateManager when the view registers.
     */
    static final String SDK_VERSION = "1.0.0";

    /**
     * Both lists start empty and are filled by the app through their getters.
     */
    private final JWFriendlyAdObstructions friendlyAdObstructions = new JWFriendlyAdObstructions();
    private final ExperimentalAPI experimentalAPI = new ExperimentalAPI();
    /**
     * These four are assigned once, in start, during construction.
     */
    GuardedWebView webView;
    DefaultPlayerController player;
    PlaylistItemCallbackBridge playlistItemCallbackBridge;
    WebEventHandlers.HandlerBundle handlers;

    public JWPlayerView(Context context, PlayerConfig config) {
        // Uses default ExoPlayer settings.
        this(context, config, new ExoPlayerSettings());
    }

    public JWPlayerView(Context context, PlayerConfig config, ExoPlayerSettings exoPlayerSettings) {
        super(context);
        start(config, exoPlayerSettings);
    }

    /**
     * The layout inflation constructor: the config comes from the view's XML attributes, and the
     * TypedArray is recycled once the config is built.
     */
    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableResources.JWPlayerView);
        PlayerConfig config = new PlayerConfig.Builder(array).build();
        array.recycle();
        start(config, new ExoPlayerSettings());
    }

    private void start(PlayerConfig config, ExoPlayerSettings exoPlayerSettings) {
        Context context = getContext();
        webView = new GuardedWebView(context);
        // MATCH_PARENT on both axes makes the web view fill this view.
        addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebViewScriptRunner runner = new WebViewScriptRunner(context, webView);
        WebPageListener webPageListener = new WebPageListener();
        handlers = WebEventHandlers.create(webView);
        // The tracker is given the primary handlers' seek dispatcher.
        HlsDateRangeTracker hlsDateRangeTracker = new HlsDateRangeTracker(handlers.primary.seek);
        player = PlayerFactory.createPlayer(context, config, this, webView, runner, new ButtonClickBridge(), webPageListener,
                exoPlayerSettings, handlers, hlsDateRangeTracker, new MetadataDispatcher());
        // Needs the player's commands, so it must follow createPlayer.
        playlistItemCallbackBridge = new PlaylistItemCallbackBridge(webView, player.getPlayerApi().getPlayerCommands());
        // Done last, once the player and the playback handler both exist.
        UpdateManager.getInstance(context, SDK_VERSION).register(player, handlers.handlerList.playback, null, null);
    }

    /**
     * The listener is asked before each playlist item; without one the page goes on at once.
     */
    public void setPlaylistItemCallbackListener(PlaylistItemCallbackListener listener) {
        // The listener is stored before registering, so any callback after registration already
        // finds it.
        playlistItemCallbackBridge.listener = listener;
        if (listener != null) {
            player.getPlayerApi().getPlayerCommands().registerPlaylistCallback();
        } else {
            // A null listener does not register; it clears the bridge's item callback instead.
            playlistItemCallbackBridge.clearPlaylistItemCallback();
        }
    }

    /**
     * The page's event dispatchers: an app adds its typed listeners to them, e.g.
     * {@code getEventHandlers().primary.general.addListener(SetupEvent.SETUP_ERROR, listener)}.
     */
    public WebEventHandlers.HandlerBundle getEventHandlers() {
        // The same bundle that start created, on every call.
        return handlers;
    }

    /**
     * The commands an app sends to the page (play, pause, setMute, setQuality, ...).
     */
    public PlayerCommands getPlayerCommands() {
        // Looked up through the player's API on each call.
        return player.getPlayerApi().getPlayerCommands();
    }

    public JWFriendlyAdObstructions getJWFriendlyAdObstructions() {
        return friendlyAdObstructions;
    }

    public ExperimentalAPI getExperimentalAPI() {
        return experimentalAPI;
    }

    @Override
    public void enterFullscreen() {
        // Hides the status and navigation bars; in sticky immersive mode a swipe shows them for a
        // moment, and they hide again.
        setSystemUi(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void exitFullscreen() {
        // SYSTEM_UI_FLAG_VISIBLE clears every flag set on entering.
        setSystemUi(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private void setSystemUi(int flags) {
        // Only an Activity context is given a window here; with any other context the call does
        // nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Views over the player that ad viewability measurement should not count as covering it.
     */
    public static final class JWFriendlyAdObstructions {
        private final List<View> obstructions = new ArrayList<>();

        /**
         * Returns the live list, so views the app adds to it are part of it.
         */
        public List<View> getObstructions() {
            return obstructions;
        }
    }

    /**
     * The older form of the friendly obstruction list.
     */
    public static final class ExperimentalAPI {
        /**
         * A public list the app changes directly.
         */
        public final List<View> views = new ArrayList<>();
    }
}
