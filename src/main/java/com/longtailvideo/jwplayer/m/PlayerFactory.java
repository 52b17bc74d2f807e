/*
 * Builds a complete player around a WebView and returns a DefaultPlayerController. It creates the
 * model, the script bridges, the media providers and optional cast support. It then configures the
 * WebView and registers its JavaScript interfaces. Listeners from the handler bundle are wired to
 * each new object as it is created. The WebViewClient carries the concatenated scripts of every
 * ScriptSource and is attached later, through a post to the main-thread Handler. Back-references
 * are filled in last: the fullscreen handler gets the view and the ticker gets the returned
 * player, so the ticker dispatches nothing before createPlayer finishes.
 */
package com.longtailvideo.jwplayer.m;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.cast.framework.CastContext;
import com.longtailvideo.jwplayer.AnalyticsConfig;
import com.longtailvideo.jwplayer.AnalyticsReporter;
import com.longtailvideo.jwplayer.BuildFlags;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.WebPageListener;
import com.longtailvideo.jwplayer.captions.CaptioningStyler;
import com.longtailvideo.jwplayer.cast.CastContextChecker;
import com.longtailvideo.jwplayer.cast.CastSessionListener;
import com.longtailvideo.jwplayer.cast.CastMediaProvider;
import com.longtailvideo.jwplayer.config.IntlConfig;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.bridge.events.ButtonClickBridge;
import com.longtailvideo.jwplayer.bridge.events.WebEventHandlers;
import com.longtailvideo.jwplayer.bridge.events.KeyStoreBridge;
import com.longtailvideo.jwplayer.bridge.events.SafeRegionBridge;
import com.longtailvideo.jwplayer.bridge.events.ScriptSource;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.types.ControlsEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.provider.MainThreadProvider;
import com.longtailvideo.jwplayer.provider.PlayerProvider;
import com.longtailvideo.jwplayer.provider.ProviderRouter;
import com.longtailvideo.jwplayer.provider.ProviderType;
import com.longtailvideo.jwplayer.webview.BlankPosterChromeClient;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;
import com.longtailvideo.jwplayer.metadata.HlsDateRangeTracker;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;
import com.longtailvideo.jwplayer.player.PlayerManager;
import com.longtailvideo.jwplayer.player.UserAgentProvider;
import com.longtailvideo.jwplayer.player.ViewOverlay;
import com.longtailvideo.jwplayer.playlist.ContextChecker;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHandler;
import com.longtailvideo.jwplayer.util.CastSupport;
import com.longtailvideo.jwplayer.util.DeviceInfo;
import com.longtailvideo.jwplayer.util.WebViewBinder;
import com.longtailvideo.jwplayer.utils.Integration;

import java.util.List;

public final class PlayerFactory {
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public static DefaultPlayerController createPlayer(Context context, PlayerConfig config, JWPlayerView view, WebView webView, WebViewScriptRunner webViewScriptRunner, ButtonClickBridge buttonClickBridge, WebPageListener webPageListener, ExoPlayerSettings exoPlayerSettings, WebEventHandlers.HandlerBundle handlerBundle, HlsDateRangeTracker hlsDateRangeTracker, MetadataDispatcher metadataDispatcher) {
        List<ScriptSource> scriptSources = handlerBundle.handlerList.handlers;
        // Handler on the main looper. The ticker, the router wrapper, the safe-region bridge and
        // the client attachment all use it.
        Handler handler = new Handler(context.getMainLooper());
        // The page listener hears playlist-item and setup-error events.
        handlerBundle.primary.playlist.addListener(PlaylistEvent.PLAYLIST_ITEM, webPageListener);
        handlerBundle.primary.general.addListener(SetupEvent.SETUP_ERROR, webPageListener);
        DefaultPlayerModel model = new DefaultPlayerModel(handlerBundle.primary.playback, handlerBundle.primary.advertising, handlerBundle.primary.audio, handlerBundle.primary.buffer, handlerBundle.primary.captions, handlerBundle.primary.playlist, handlerBundle.primary.quality, handlerBundle.primary.seek, handlerBundle.primary.volume, handlerBundle.primary.controls, handlerBundle.primary.resize, config);
        FullscreenHandler fullscreenHandler = new FullscreenHandler();
        IntlConfig intlConfig = new IntlConfig(context);
        // playerCommands and jsEventSender share webViewScriptRunner, so their scripts go through
        // one runner. castJsBridge sends its events through jsEventSender.
        JsPlayerCommands playerCommands = new JsPlayerCommands(webViewScriptRunner);
        JsEventSender jsEventSender = new JsEventSender(webViewScriptRunner, playerCommands);
        CastJsBridge castJsBridge = new CastJsBridge(jsEventSender);
        // Stays null below KitKat, and that null is passed on to the controller.
        CaptioningStyler captioningStyler = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            captioningStyler = new CaptioningStyler((CaptioningManager)context.getSystemService(Context.CAPTIONING_SERVICE));
        }

        // Created only for the listeners its constructor registers on playback and advertising. No
        // reference is kept here.
        new VolumeStreamController(context, handlerBundle.primary.playback, handlerBundle.primary.advertising);
        AnalyticsReporter analyticsReporter = new AnalyticsReporter();
        SafeRegionRequester safeRegionRequester = new SafeRegionRequester();
        // Display clicks on the controls dispatcher reach safeRegionRequester, which asks its
        // controller for a safe region.
        handlerBundle.primary.controls.addListener(ControlsEvent.DISPLAY_CLICK, safeRegionRequester);
        ViewOverlay viewOverlay = new ViewOverlay(context, view, handler, model);
        PlayerManager playerManager = new PlayerManager(context, view, handler, model, exoPlayerSettings, handlerBundle.primary.advertising, handlerBundle.primary.controls, viewOverlay);
        // Time updates go to both the primary and the secondary seek state. Stops come from
        // primary advertising and playback events.
        PlaybackTimeTicker ticker = new PlaybackTimeTicker(handler, new SeekState[]{handlerBundle.primary.seek, handlerBundle.secondary.seek}, handlerBundle.primary.advertising, handlerBundle.primary.playback);
        // The router is constructed with PLAYER_PROVIDER. The cast provider is registered only if
        // the cast checks below pass.
        ProviderRouter providerRouter = new ProviderRouter(ProviderType.PLAYER_PROVIDER);
        MainThreadProvider mainThreadProvider = new MainThreadProvider(handler, providerRouter);
        boolean isTV = DeviceInfo.isTvDevice();
        CastSessionListener castSessionListener = null;
        ContextChecker contextChecker = null;
        // The cast checker exists only when the Chromecast integration is enabled. The false
        // argument is passed to isEnabled unchanged.
        if (Integration.CHROMECAST.isEnabled(false)) {
            contextChecker = new CastContextChecker();
        }

        // Cast setup needs all four conditions: not a TV, a checker exists, the checker reports
        // availability, and CastSupport reports support. Otherwise castSessionListener stays null
        // and reaches PlayerProvider and the controller as null.
        if (!isTV && contextChecker != null && contextChecker.isAvailable(context) && CastSupport.isSupported(context)) {
            CastContext castContext = CastContext.getSharedInstance(context);
            CastMediaProvider castMediaProvider = new CastMediaProvider(config, castContext, model, webView);
            castSessionListener = new CastSessionListener(context, model, view, analyticsReporter, castMediaProvider, webPageListener.jsCallbacks, handlerBundle.primary.captions, handlerBundle.primary.playlist, webView, ticker);
            providerRouter.setProvider(ProviderType.CAST_PROVIDER, castMediaProvider);
        }

        // PlayerProvider shares the same ticker, and !isTV is passed to it as a flag.
        PlayerProvider playerProvider = new PlayerProvider(handler, playerManager, model, handlerBundle.handlerList.quality, config, fullscreenHandler, webPageListener, castSessionListener, hlsDateRangeTracker, handlerBundle.handlerList.metadata, metadataDispatcher, !isTV, ticker);
        providerRouter.setProvider(ProviderType.PLAYER_PROVIDER, playerProvider);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Remote debugging and wide viewport are turned on only on KitKat or later, and only when
        // debugBuild is set or releaseBuild is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (BuildFlags.debugBuild || !BuildFlags.releaseBuild)) {
            WebView.setWebContentsDebuggingEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
        }

        // On API 18 and below the WebView cache is bypassed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // The WebView uses a software layer only on API 16 exactly, and a hardware layer on every
        // other version.
        webView.setLayerType(Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE, null);
        // Every script runner and JavaScript interface set up here depends on JavaScript being
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(UserAgentProvider.getUserAgent(context));
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // On TV devices the WebView cannot take focus, whether by key navigation or by touch.
        if (isTV) {
            webView.setFocusable(false);
            webView.setFocusableInTouchMode(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17 and later, media in the page may start without a user gesture.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        webView.setWebChromeClient(new BlankPosterChromeClient());
        KeyStoreBridge keyStoreBridge =  new KeyStoreBridge(context, handlerBundle.primary.general);
        SafeRegionBridge safeRegionBridge = new SafeRegionBridge(handler);
        // Page scripts reach these four objects by these names. Router calls go through
        // mainThreadProvider, which holds the main Handler and the router.
        webView.addJavascriptInterface(mainThreadProvider, "SDKRouter");
        webView.addJavascriptInterface(keyStoreBridge, "InitializationHandler");
        webView.addJavascriptInterface(safeRegionBridge, "SafeRegionHandler");
        webView.addJavascriptInterface(buttonClickBridge, "CustomButtonHandler");
        EmptyHolder emptyHolder = new EmptyHolder();
        EmptyStringPair emptyStringPair = new EmptyStringPair();
        StringBuilder scriptBuilder = new StringBuilder();

        // Appends every ScriptSource's script in list order into one string for the client.
        for (ScriptSource scriptSource : scriptSources) {
            scriptBuilder.append(scriptSource.buildScript());
        }

        String scripts = scriptBuilder.toString();
        InterceptingWebViewClient client = new InterceptingWebViewClient(
                context, webPageListener, scripts
        );

        // Because attachment is posted, the client is set after the current main-thread message
        // finishes, not during createPlayer.
        handler.post(() -> attachWebViewClient(webView, client));
        DefaultPlayerController player =
                new DefaultPlayerController(context, handler, webView, view, config, handlerBundle.handlerList.playback, handlerBundle.primary.playback, handlerBundle.primary.advertising, handlerBundle.primary.playlist, handlerBundle.primary.seek, handlerBundle.primary.viewability, handlerBundle.primary.resize, model, fullscreenHandler, AnalyticsConfig.create(context), captioningStyler, client, analyticsReporter, castSessionListener, safeRegionRequester, playerManager, providerRouter, keyStoreBridge, safeRegionBridge, webPageListener, intlConfig, webViewScriptRunner, jsEventSender, castJsBridge, emptyHolder, emptyStringPair);
        fullscreenHandler.controller = view;
        // Created for what its constructor does with the WebView, player, dispatchers and
        // provider. No reference is kept here.
        new WebViewBinder(
                webView,
                player,
                handlerBundle.primary.advertising,
                handlerBundle.primary.general,
                playerProvider
        );

        // Set last, so firePlaybackTime returns without dispatching until this point.
        ticker.controller = player;
        return player;
    }

    private static void attachWebViewClient(WebView webView, InterceptingWebViewClient client) {
        webView.setWebViewClient(client);
    }
}
