/*
 * Coordinates a web-view player page with native playback, casting and three ad paths: IMA
 * client-side ads, FreeWheel, and IMA DAI streams. The constructor registers this controller with
 * each collaborator as its controller or listener, picks the cast or local provider from the
 * current cast session, and runs setup when the config has a file or playlist. setup resets
 * providers and ad controllers, lets loadItem choose one ad path, whitelists config URLs in the
 * web view client, and builds a JS setup call. That call goes through the script runner, which is
 * handed queueScript while no license information is set; onKeyInformation and onReady later
 * replay queued calls. Native provider events are forwarded to the page as quoted JS event
 * arguments, and play and pause go to whichever ad controller is handling playback before falling
 * back to page commands.
 */
package com.longtailvideo.jwplayer.m;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.gms.cast.framework.CastSession;
import com.longtailvideo.jwplayer.AnalyticsConfig;
import com.longtailvideo.jwplayer.AnalyticsReporter;
import com.longtailvideo.jwplayer.ConnectivityMonitor;
import com.longtailvideo.jwplayer.WebPageListener;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.cast.CastController;
import com.longtailvideo.jwplayer.config.IntlConfig;
import com.longtailvideo.jwplayer.config.LogoConfig;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.config.SkinConfig;
import com.longtailvideo.jwplayer.bridge.events.ErrorTracker;
import com.longtailvideo.jwplayer.bridge.events.KeyStoreBridge;
import com.longtailvideo.jwplayer.bridge.events.SafeRegionBridge;
import com.longtailvideo.jwplayer.bridge.SafeRegionListener;
import com.longtailvideo.jwplayer.bridge.events.PlaybackEventBridge;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.ResizeState;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.state.ViewabilityState;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.provider.AbstractMediaProvider;
import com.longtailvideo.jwplayer.provider.PlayerProvider;
import com.longtailvideo.jwplayer.provider.ProviderRouter;
import com.longtailvideo.jwplayer.provider.ProviderType;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;
import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.dai.DaiStreamItem;
import com.longtailvideo.jwplayer.dai.DaiStreamRequest;
import com.longtailvideo.jwplayer.captions.CaptioningStyler;
import com.longtailvideo.jwplayer.captions.Track;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.errors.PlaybackError;
import com.longtailvideo.jwplayer.engine.PlayerCore;
import com.longtailvideo.jwplayer.freewheel.FwController;
import com.longtailvideo.jwplayer.fw.media.ads.FreeWheelAdvertising;
import com.longtailvideo.jwplayer.ima.ImaController;
import com.longtailvideo.jwplayer.ima.PlayerAdapter;
import com.longtailvideo.jwplayer.ima.ViewAdapter;
import com.longtailvideo.jwplayer.ima.dai.AdController;
import com.longtailvideo.jwplayer.ima.dai.AdControllerFactory;
import com.longtailvideo.jwplayer.licensing.LicenseInfo;
import com.longtailvideo.jwplayer.licensing.scripts.ScriptCallBuilder;
import com.longtailvideo.jwplayer.media.ads.ImaAdvertising;
import com.longtailvideo.jwplayer.media.ads.ImaVMAPAdvertising;
import com.longtailvideo.jwplayer.model.BeforePlayEvent;
import com.longtailvideo.jwplayer.model.PlayEvent;
import com.longtailvideo.jwplayer.q.o1.BeforePlayListener;
import com.longtailvideo.jwplayer.q.o1.PlayListener;
import com.longtailvideo.jwplayer.player.PlayerManager;
import com.longtailvideo.jwplayer.playlist.EntitlementTask;
import com.longtailvideo.jwplayer.playlist.ItemMatcher;
import com.longtailvideo.jwplayer.playlist.PlaylistCache;
import com.longtailvideo.jwplayer.config.ConfigValidator;
import com.longtailvideo.jwplayer.utils.DeviceUtils;
import com.longtailvideo.jwplayer.utils.Integration;
import com.longtailvideo.jwplayer.utils.IoUtils;
import com.longtailvideo.jwplayer.utils.WebViewUtils;
import com.longtailvideo.jwplayer.scripting.requirements.ScriptRequirement;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultPlayerController implements KeyStoreBridge.Listener, PlayerController, EntitlementTask.EntitlementCallback, BeforePlayListener, PlayListener, SafeRegionListener {

    /**
     * Sends commands and UI toggles to the page; it is the JsEventSender passed to the
     * constructor, and getPlayerApi returns it.
     */
    public final PlayerApi webViewBridge;
    public final DefaultPlayerModel playerModel;
    public final PlayerCore fullscreenHandler;
    public final AnalyticsConfig analyticsConfig;
    /**
     * Built from playlistState in the constructor; startImaAds passes it to each new IMA
     * controller and clears it first when clearOverlays is false.
     */
    public final PlaylistCache adRequestCache;
    public final StringPair adStateHolder;
    public final Context context;
    public final WebView webView;
    public InterceptingWebViewClient webViewClient;
    public PlayerManager player;
    /**
     * Set by loadDaiStream and shared with the player provider as imaAds; pauseDai and resumeDai
     * act on it only while it is active.
     */
    public AdController daiController;
    public boolean adsEnabled;
    public CastController castController;
    public ProviderRouter providerRegistry;
    /**
     * Created on the first onReady and reused on later ones.
     */
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Rebuilt by initImaController on each IMA load and shared with the player provider as
     * adsController; play and pause go to it only while it reports playing.
     */
    public ImaController imaController;
    public FwController freeWheelController;
    /**
     * Replaced by setup; setControls and the non-ad branch of loadItem write into it, and
     * getPlayerConfig returns it.
     */
    public PlayerConfig playerConfig;
    private final Handler handler;
    private final JWPlayerView playerView;
    private final PlaybackEventBridge errorLogger;
    private final PlaybackState playbackState;
    private final AdDispatcher adDispatcher;
    private final PlaylistState playlistState;
    private final SeekState seekState;
    private final ViewabilityState viewabilityState;
    private final ResizeState resizeState;
    private final AnalyticsReporter analyticsReporter;
    private final IntlConfig intlConfig;
    private final WebViewScriptRunner scriptRunner;
    private final CastJsBridge eventPublisher;
    /**
     * Listeners waiting for getSafeRegion results, in first-in first-out order: requestSafeRegion
     * appends one, and each parsed result in onSafeRegion polls one.
     */
    private final LinkedList<SizeListener> safeRegionQueue = new LinkedList<>();
    /**
     * Set by onResult; once true, requestAdsIfReady returns without starting another entitlement
     * task.
     */
    private boolean playerConfigPending;
    /**
     * Last entitlement answer from onResult; starts true, and while false startImaAds and
     * startFreewheel do nothing.
     */
    private boolean adsAllowed = true;
    private WebPageListener webPageListener;
    private CaptioningStyler captioningStyler;
    /**
     * Marks that an entitlement check was asked for before LicenseInfo arrived; onKeyInformation
     * starts the task and clears the flag.
     */
    private boolean setupPending;

    /**
     * Assigns every field before any registration or setup, because setup reads adRequestCache,
     * scriptRunner, webViewBridge and providerRegistry, and the provider choice calls into
     * webViewBridge.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public DefaultPlayerController(final Context context,
                      final Handler handler,
                      final WebView webView,
                      final JWPlayerView playerView,
                      final PlayerConfig config,
                      final PlaybackEventBridge errorLogger,
                      final PlaybackState playbackState,
                      final AdDispatcher adDispatcher,
                      final PlaylistState playlistState,
                      final SeekState seekState,
                      final ViewabilityState viewabilityState,
                      final ResizeState resizeState,
                      final DefaultPlayerModel playerModel,
                      final PlayerCore fullscreenHandler,
                      final AnalyticsConfig analyticsConfig,
                      final CaptioningStyler captioningStyler,
                      final InterceptingWebViewClient webViewClient,
                      final AnalyticsReporter analyticsReporter,
                      final CastController castController,
                      final SafeRegionRequester safeRegionRequester,
                      final PlayerManager player,
                      final ProviderRouter providerRegistry,
                      final KeyStoreBridge keyStoreBridge,
                      final SafeRegionBridge safeRegionBridge,
                      final WebPageListener webPageListener,
                      final IntlConfig intlConfig,
                      final WebViewScriptRunner scriptRunner,
                      final JsEventSender jsEventSender,
                      final CastJsBridge eventPublisher,
                      final EmptyHolder emptyHolder,
                      final StringPair adStateHolder) {

        this.context = context;
        this.handler = handler;
        this.webView = webView;
        this.playerView = playerView;
        this.playerConfig = config;
        this.errorLogger = errorLogger;
        this.playbackState = playbackState;
        this.adDispatcher = adDispatcher;
        this.playlistState = playlistState;
        this.seekState = seekState;
        this.viewabilityState = viewabilityState;
        this.resizeState = resizeState;
        this.playerModel = playerModel;
        this.fullscreenHandler = fullscreenHandler;
        this.analyticsConfig = analyticsConfig;
        this.captioningStyler = captioningStyler;
        this.webViewClient = webViewClient;
        this.analyticsReporter = analyticsReporter;
        this.castController = castController;
        this.player = player;
        this.providerRegistry = providerRegistry;
        this.webPageListener = webPageListener;
        this.intlConfig = intlConfig;
        this.scriptRunner = scriptRunner;
        this.webViewBridge = jsEventSender;
        this.eventPublisher = eventPublisher;
        this.adStateHolder = adStateHolder;

        // Each collaborator receives a back reference to this controller; castController may be
        // null, so it is checked before use here and below.
        analyticsReporter.controller = this;
        if (castController != null) {
            castController.controller = this;
        }
        safeRegionRequester.controller = this;
        player.setController(this);
        keyStoreBridge.listener = this;
        safeRegionBridge.listener = this;
        providerRegistry.setPlayerController(this);

        // Cast is chosen only when a cast session exists and is connected: a connected session
        // gives CAST_PROVIDER, while no session, a disconnected session or a null castController
        // gives PLAYER_PROVIDER.
        boolean isCasting = false;
        if (castController != null) {
            final CastSession currentCastSession = castController.castContext.getSessionManager().getCurrentCastSession();
            isCasting = currentCastSession != null && currentCastSession.isConnected();
        }
        final ProviderType providerType = isCasting ? ProviderType.CAST_PROVIDER : ProviderType.PLAYER_PROVIDER;
        setProvider(providerType);

        // adRequestCache must be assigned before setup runs, because startImaAds passes it to the IMA
        // controller.
        adDispatcher.addListener(AdEvent.BEFORE_PLAY, this);
        playbackState.addListener(StateEvent.PLAY, this);
        adRequestCache = new PlaylistCache(playlistState);
        // Setup runs here only when the config names a file or a playlist; a config with neither
        // leaves the controller waiting for a later setup call.
        if (playerConfig.getFile() != null || playerConfig.getPlaylist() != null) {
            setup(playerConfig);
        }
    }

    /**
     * Delegates to the registry; the result can be null for a type the registry does not hold,
     * which switchToCast checks for the cast provider.
     */
    @Override
    public final AbstractMediaProvider findProvider(ProviderType providerType) {
        return providerRegistry.getProvider(providerType);
    }

    /**
     * Provider id of whichever provider is active in the registry, used to tag the startTimers
     * event.
     */
    private String currentProviderId() {
        return providerRegistry.getProvider(providerRegistry.activeType).getProviderId();
    }

    /**
     * Runs only when the IMA integration is enabled, no cast is active and entitlement has not
     * turned ads off. Each call builds a fresh ImaController and replaces the field; setup
     * releases an existing one before it gets here.
     */
    private void startImaAds(PlayerConfig config, List<MediaEntry> playlist, boolean clearOverlays) {
        if (Integration.IMA.isEnabled(true) && !providerRegistry.isCastActive() && adsAllowed) {
            initImaController();
            // With clearOverlays true the cache keeps its contents for the new controller; with
            // false it starts empty.
            if (!clearOverlays) {
                adRequestCache.clear();
            }
            imaController.start(config.getAdvertising(), playlist, handler, clearOverlays, adRequestCache);
            // After the controller starts, an entitlement check runs now if LicenseInfo is known,
            // or is marked pending until it arrives.
            requestAdsIfReady();
        }
    }

    // Scripts are deferred until the license information is known
    private void runJavascript(String script, ScriptRequirement... callbacks) {
        final WebViewScriptRunner runner = scriptRunner;
        // A null adapter means LicenseInfo has not arrived; the script then goes to queueScript,
        // otherwise it is enqueued at once with blocking true and the third argument false.
        if (runner.adapter == null) {
            runner.queueScript(script, callbacks);
            return;
        }
        runner.enqueueScript(script, true, false, callbacks);
    }

    /**
     * Casts the config's advertising to FreeWheelAdvertising; loadItem reaches this only after
     * isFreewheelItem matched that type on playerConfig, and in setup the two configs are the same
     * object.
     */
    private void startFreewheel(PlayerConfig config) {
        if (Integration.FREEWHEEL.isEnabled(true) && !providerRegistry.isCastActive() && adsAllowed) {
            final FreeWheelAdvertising freeWheelAdvertising = (FreeWheelAdvertising) config.getAdvertising();
            final PlayerProvider playerProvider = getPlayerProvider();
            freeWheelController = new FwController(
                    freeWheelAdvertising,
                    playerView,
                    this,
                    playbackState, adDispatcher, playlistState, seekState, viewabilityState, resizeState, playerProvider, player, handler);
            // The provider holds the same controller; releaseFreewheel clears both references.
            playerProvider.freewheelController = freeWheelController;
        }
    }

    /**
     * Reuses the SDK settings carried by IMA or IMA VMAP advertising, otherwise creates default
     * settings; either way autoplay of ad breaks is switched on, overriding whatever the config
     * set.
     */
    private static ImaSdkSettings buildImaSettings(PlayerConfig config) {
        final AbstractAd advertising = config.getAdvertising();
        ImaSdkSettings imaSdkSettings = null;
        if (advertising != null) {
            if (advertising instanceof ImaAdvertising) {
                imaSdkSettings = ((ImaAdvertising) advertising).getImaSdkSettings();
            } else if (advertising instanceof ImaVMAPAdvertising) {
                imaSdkSettings = ((ImaVMAPAdvertising) advertising).getImaSdkSettings();
            }
        }
        if (imaSdkSettings == null) {
            imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        }

        imaSdkSettings.setAutoPlayAdBreaks(true);
        return imaSdkSettings;
    }

    /**
     * Adds every valid track file URL of every playlist entry to the web view client's whitelist;
     * a null playlist or a null track list is skipped.
     */
    private void whitelistTrackUrls(PlayerConfig config) {
        if (config.getPlaylist() != null) {
            for (final MediaEntry item : config.getPlaylist()) {
                if (item.getTracks() != null) {
                    for (final Track track : item.getTracks()) {
                        if (IoUtils.isValidUrl(track.getFile())) {
                            webViewClient.addToWhitelist(track.getFile());
                        }
                    }
                }
            }
        }
    }

    /**
     * Whitelists the logo file URL when the logo exists and its file is non-empty and valid.
     */
    private void whitelistLogoUrl(PlayerConfig config) {
        final LogoConfig logo = config.getLogo();
        final String logoUrl = logo != null ? logo.getFile() : null;
        if (logoUrl != null && !logoUrl.isEmpty() && IoUtils.isValidUrl(logoUrl)) {
            webViewClient.addToWhitelist(logoUrl);
        }
    }

    private void setControlsVisible(boolean visible) {
        // Enabling is skipped unless controls is set; disabling always applies. setControls sets
        // controls first, so setControls(true) enables the view.
        if (visible && !playerModel.controls) return;

        webViewBridge.getPlayerCommands().setControlsVisible(visible);
    }

    /**
     * Whitelists the config-level image and each playlist entry's image, each only when non-null
     * and a valid URL.
     */
    private void whitelistImageUrls(PlayerConfig config) {
        String image = config.getImage();
        if (image != null && IoUtils.isValidUrl(image)) {
            webViewClient.addToWhitelist(image);
        }

        if (config.getPlaylist() != null) {
            for (final MediaEntry mediaEntry : config.getPlaylist()) {
                String itemImage = mediaEntry.getImage();
                if (itemImage != null && IoUtils.isValidUrl(itemImage)) {
                    webViewClient.addToWhitelist(itemImage);
                }
            }
        }
    }

    /**
     * Whitelists the skin URL when a skin is set and its URL is valid.
     */
    private void whitelistSkinUrl(PlayerConfig config) {
        final SkinConfig skin = config.getSkin();
        final String skinUrl = skin != null ? skin.getUrl() : null;
        if (skinUrl != null && IoUtils.isValidUrl(skinUrl)) {
            webViewClient.addToWhitelist(skinUrl);
        }
    }

    /**
     * Runs all four whitelist passes; setup calls it after loadItem, so it reads the playlist that
     * loadItem may have written back into playerConfig.
     */
    private void whitelistUrls(PlayerConfig config) {
        whitelistTrackUrls(config);
        whitelistLogoUrl(config);
        whitelistImageUrls(config);
        whitelistSkinUrl(config);
    }

    /**
     * True only when the advertising is FreeWheelAdvertising and also reports the FW source; a
     * FreeWheel object with another source falls through to the DAI check in loadItem.
     */
    private static boolean isFreewheelItem(PlayerConfig config) {
        AbstractAd advertising = config.getAdvertising();
        return advertising instanceof FreeWheelAdvertising
                && advertising.getSource() == AdSource.FW;
    }

    private static boolean hasDaiAdvertising(PlayerConfig config) {
        // DAI applies if the config advertising is a DaiStreamItem or any playlist entry carries DAI
        // settings. A null playlist counts as none.
        if (config.getAdvertising() != null && config.getAdvertising() instanceof DaiStreamItem) {
            return true;
        } else if (config.getPlaylist() == null) {
            return false;
        } else {
            // Returns on the first entry with DAI settings, e.g. a three-item playlist whose
            // second item has them returns true without reading the third.
            for (final MediaEntry playlistItem : config.getPlaylist()) {
                if (playlistItem.getImaDaiSettings() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    // Create new ImaController from playerConfig
    private void initImaController() {
        final PlayerProvider playerProvider = getPlayerProvider();
        final ImaSdkFactory sdk = ImaSdkFactory.getInstance();
        final ImaSdkSettings settings = buildImaSettings(playerConfig);
        final PlayerAdapter adapter = new PlayerAdapter(player);
        // Obstructions come from the friendly-obstruction list, but a non-empty experimental views
        // list replaces it entirely, with a warning; loadDaiStream applies the same rule.
        List<View> obstructions = playerView.getJWFriendlyAdObstructions().getObstructions();
        List<View> experimentalViews = playerView.getExperimentalAPI().views;
        if (!experimentalViews.isEmpty()) {
            Log.w("Experimental", "Use of ExperimentalAPI is deprecated and will be removed in future versions of the SDK. Please use JWFriendlyAdObstructions API instead");
            obstructions = experimentalViews;
        }
        imaController = new ImaController(context,
                sdk, settings,
                adapter,
                playerView,
                new ViewAdapter(playerView),
                playerProvider,
                player,
                playerModel,
                this,
                playbackState,
                adDispatcher,
                playlistState,
                viewabilityState,
                webPageListener,
                obstructions
        );
        // The provider shares this controller; releaseImaController clears this reference before
        // releasing it.
        playerProvider.adsController = imaController;
    }

    /**
     * Callable with no controller: the provider reference is cleared every time, and release and
     * nulling run only for an existing controller.
     */
    private void releaseImaController() {
        getPlayerProvider().adsController = null;
        if (imaController != null) {
            imaController.release();
            imaController = null;
        }
    }

    /**
     * Clears the provider's FreeWheel reference every time, then destroys and forgets an existing
     * controller.
     */
    private void releaseFreewheel() {
        getPlayerProvider().freewheelController = null;
        if (freeWheelController != null) {
            freeWheelController.destroy();
            freeWheelController = null;
        }
    }

    /**
     * Clears the provider's DAI reference every time, then releases and forgets an existing
     * controller.
     */
    private void releaseDai() {
        getPlayerProvider().imaAds = null;
        if (daiController != null) {
            daiController.release();
            daiController = null;
        }
    }

    /**
     * Throws IllegalStateException when the registry has no cast provider.
     */
    private void switchToCast() {
        AbstractMediaProvider castProvider = providerRegistry.getProvider(ProviderType.CAST_PROVIDER);
        if (castProvider == null) {
            throw new IllegalStateException("CastContext has not been initialized in the correct way! Please see the developer guide on how to initialize the CastContext.");
        }
        // A cast provider without an id takes the local player provider's id, so events sent after
        // the switch carry the same id as before.
        if (castProvider.getProviderId() == null) {
            castProvider.setProviderId(providerRegistry.getProvider(ProviderType.PLAYER_PROVIDER).getProviderId());
        }
        // After announcing the cast state, the page's fullscreen button, control bar and preview
        // defaults are turned off, quality and audio tracks cleared, and the IMA and FreeWheel
        // controllers released; the DAI controller is not touched here.
        notifyCastState();
        webViewBridge.setFullscreenButtonVisible(false);
        webViewBridge.setControlBarDefault(false);
        webViewBridge.setPreviewDefault(false);
        webViewBridge.clearQualityAndAudioTracks();
        releaseImaController();
        releaseFreewheel();
    }

    /**
     * Starts an entitlement task only when LicenseInfo is known and no entitlement result has been
     * recorded. Without LicenseInfo it sets setupPending so onKeyInformation starts the task
     * later; once playerConfigPending is true it returns without marking anything.
     */
    private void requestAdsIfReady() {
        final LicenseInfo licenseInfo = scriptRunner.adapter;
        if (licenseInfo == null || playerConfigPending) {
            if (licenseInfo == null) {
                setupPending = true;
            }
            return;
        }
        // This controller is the task's callback, so its answer arrives in onResult.
        new EntitlementTask(this, licenseInfo.token).execute();
    }

    @Override
    public final PlayerApi getPlayerApi() {
        return webViewBridge;
    }

    public final void setup(PlayerConfig config) {
        // controlsOff is true when the config has controls off. Controls are then forced on for
        // the JS setup, the web view is hidden, and setControls(false) turns them off again at the
        // end.
        final boolean controlsOff = !config.isControls();
        if (controlsOff) config.setControls(true);
        // Script requirements are built after controls are forced on, so they describe the config
        // as it is sent to the page.
        final ScriptRequirement[] callbacks = ScriptCallBuilder.buildCalls(config);

        // The web view stays hidden while controls are off; onReady makes it visible again.
        setWebViewVisible(!controlsOff);
        // The page counts as not ready until onReady sets this back to true.
        scriptRunner.ready = false;
        // playerConfig must be set before loadItem, because loadItem chooses the ad path from
        // playerConfig rather than from its argument.
        playerConfig = config;
        playerModel.config = config;
        // The previous session is stopped and the model reloaded before ad controllers are
        // released and the new item is loaded.
        providerRegistry.stop();
        playerModel.reload();
        getPlayerProvider().clearStreamRequested();

        // Each release runs only for a controller that exists.
        if (imaController != null) {
            releaseImaController();
        }
        if (freeWheelController != null) {
            releaseFreewheel();
        }
        if (daiController != null) {
            releaseDai();
        }
        loadItem(config, false);
        // Caption styling needs KitKat or later and a styler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && captioningStyler != null) {
            captioningStyler.apply(config);
        }
        providerRegistry.setConfig(config);
        whitelistUrls(playerConfig);
        // Validation runs after whitelisting and before the config is serialized.
        ConfigValidator.validate(playerConfig);

        String setup;
        // On API 18 and below an autostarting config is sent as a copy with autostart off, while
        // playerConfig keeps autostart on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 && playerConfig.isAutostart()) {
            final PlayerConfig autoStartPatchConfig = new PlayerConfig(playerConfig);
            autoStartPatchConfig.setAutostart(false);
            setup = "playerInstance.setup(" + autoStartPatchConfig.toJsonString(analyticsConfig, intlConfig) + ");";
        } else {
            // The config is serialized to JSON with the analytics and localization settings inside
            // a playerInstance.setup call.
            setup = "playerInstance.setup(" + playerConfig.toJsonString(analyticsConfig, intlConfig) + ");";
        }

        // Re-register vpaid callbacks
        setup += "vpaidAdSkipWorkaround.registerCallback();";
        setup += "controlBarVisibilityController.registerControlBarVisibilityCallback();";

        // Runs with the requirements built at the start; before LicenseInfo arrives, runJavascript
        // queues this call.
        runJavascript(setup, callbacks);

        // Restores the controls-off setting that was forced on above, updating config, model and
        // page together.
        if (controlsOff) {
            setControls(false);
        }
    }

    /**
     * The playlist is copied first; only the branch with no ad integration writes the copy back
     * into playerConfig, while the IMA branch hands it to the IMA controller. Precedence is IMA,
     * then FreeWheel, then DAI, e.g. a config matched as IMA never reaches the DAI check even when
     * entries carry DAI settings.
     */
    public final void loadItem(PlayerConfig config, boolean clearOverlays) {
        final List<MediaEntry> playlist = MediaEntry.copyList(config.getPlaylist());
        if (ItemMatcher.matchesSource(playerConfig, AdSource.IMA)) {
            startImaAds(config, playlist, clearOverlays);
        } else if (isFreewheelItem(playerConfig)) {
            startFreewheel(config);
        } else if (hasDaiAdvertising(playerConfig)) {
            loadDaiStream();
        } else {
            playerConfig.setPlaylist(playlist);
        }
    }

    /**
     * Page-finished listeners live in the web view client's list; removeEventListener takes them
     * out again.
     */
    public final void addEventListener(InterceptingWebViewClient.PageFinishedListener listener) {
        webViewClient.listeners.add(listener);
    }

    @Override
    public final void requestSafeRegion(SizeListener listener) {
        // The listener is queued before the script runs, so onSafeRegion finds it. Results are
        // matched to listeners in arrival order.
        safeRegionQueue.add(listener);
        WebViewUtils.evaluateScript(webView, "SafeRegionHandler.onSafeRegion(JSON.stringify(playerInstance.getSafeRegion()));");
    }

    /**
     * Registered in the constructor for PLAY events; takes no action.
     */
    @Override
    public final void onPlay(PlayEvent event) {
    }

    /**
     * Registered in the constructor for BEFORE_PLAY ad events; takes no action.
     */
    @Override
    public final void onBeforePlay(BeforePlayEvent event) {
    }

    /**
     * Stores the license info so later scripts run directly, starts any entitlement task deferred
     * by requestAdsIfReady, replays the single deferred script call with its own blocking flag and
     * requirements, and logs console notices.
     */
    @Override
    public final void onKeyInformation(LicenseInfo licenseInfo) {
        scriptRunner.adapter = licenseInfo;
        if (setupPending) {
            new EntitlementTask(this, licenseInfo.token).execute();
            setupPending = false;
        }
        final PendingCallQueue pendingQueue = scriptRunner.pendingQueue;
        final PendingScriptCall deferredCall = pendingQueue.pendingCall;
        if (deferredCall != null) {
            // Only this one pendingCall slot is replayed here; the calls list is replayed by
            // onReady.
            pendingQueue.target.enqueueScript(deferredCall.script, deferredCall.blocking, false, deferredCall.adapters);
            pendingQueue.pendingCall = null;
        }
        // The tier enum's name is compared against three names; any match logs the first notice.
        if (Arrays.asList("FREE", "PLATINUM", "PREMIUM").contains(licenseInfo.tier.name())) {
            Log.e("Important", context.getResources().getString(R.string.eos_console_message));
        }
        // This notice is logged on every license delivery, whatever the tier.
        Log.e("Important", context.getResources().getString(R.string.amazon_sdk_notice));
    }

    @Override
    public final void sendAnalyticsState(String state) {
        // The event name is passed already wrapped in single quotes, as a JS string literal.
        webViewBridge.getPlayerCommands().triggerEvent("'mobile-sdk-lt'", state);
    }

    @Override
    public final void sendDoubleEvent(String providerId, double position) {
        // Sends a seeked event with the provider id quoted and the position unquoted as a number,
        // e.g. 12.5 is sent as 12.5.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("seeked"), CastJsBridge.quote(providerId), String.valueOf(position));
    }

    @Override
    public final void sendFloatEvent(String providerId, float rate) {
        // Sends the playback rate unquoted, e.g. 1.5 is sent as 1.5.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("playbackRateChanged"), CastJsBridge.quote(providerId), String.valueOf(rate));
    }

    @Override
    public final void sendStateEvent(String providerId, JsPlayerState state) {
        // The state is sent as the quoted string form of the JsPlayerState.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("stateChange"), CastJsBridge.quote(providerId), CastJsBridge.quote(state.toString()));
    }

    @Override
    public final void sendErrorEvent(String providerId, Exception e) {
        // Unwrap nested player exceptions to reach the underlying cause
        Throwable cause = e;
        // The loop descends only through ExoPlaybackException wrappers and stops at the first
        // cause of another type or with no cause, e.g. an ExoPlaybackException wrapping an
        // HttpDataSourceException yields the latter.
        while (cause != null && cause.getCause() != null && cause instanceof ExoPlaybackException) {
            cause = cause.getCause();
        }
        final PlaybackError playbackError;
        // Subclasses are tested before their parents: InvalidResponseCodeException comes ahead of
        // HttpDataSourceException, so a bad status code maps to cantPlayVideo rather than
        // badConnection.
        if (cause instanceof UnrecognizedInputFormatException) {
            playbackError = PlaybackError.cantPlayVideo;
        } else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
            // A decoder failure with no codec info maps to cantPlayVideo; with codec info present
            // it maps to technicalError.
            if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                playbackError = PlaybackError.cantPlayVideo;
            } else {
                playbackError = PlaybackError.technicalError;
            }
        } else if (cause instanceof IllegalArgumentException) {
            playbackError = PlaybackError.cantLoadPlayer;
        } else if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            playbackError = PlaybackError.cantPlayVideo;
        } else if (cause instanceof HttpDataSource.HttpDataSourceException) {
            playbackError = PlaybackError.badConnection;
        } else if (cause instanceof HlsPlaylistTracker.PlaylistStuckException) {
            playbackError = PlaybackError.liveStreamDown;
        } else if (cause instanceof MediaCodec.CryptoException) {
            playbackError = PlaybackError.protectedContent;
        } else {
            playbackError = PlaybackError.technicalError;
        }

        final ErrorTracker errorStore = errorLogger.errorTracker;
        final int errorId;
        // A null exception is sent with id -1 and nothing is stored; every instanceof test above
        // fails for it, so it is classed as technicalError.
        if (e == null) {
            errorId = -1;
        } else {
            // The exception is stored under the current id so the page can refer back to it. With
            // errorCount 5, the event carries "5" and errorCount becomes 6.
            errorStore.errorsById.put(errorStore.errorCount, e);
            errorId = errorStore.errorCount;
            errorStore.errorCount = errorId + 1;
        }

        eventPublisher.sender.sendEvent(CastJsBridge.quote("error"), CastJsBridge.quote(providerId), CastJsBridge.quote(playbackError.name()), CastJsBridge.quote(String.valueOf(errorId)));
        // Any DAI controller is released after the error event is sent.
        if (daiController != null) {
            daiController.release();
        }
    }

    @Override
    public final void sendStringEvent(String providerId, String metadata) {
        // The metadata string is passed without quoting, unlike the event name and provider id.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("metadata"), CastJsBridge.quote(providerId), metadata);
    }

    @Override
    public final void sendArrayEvent(String providerId, JSONArray levels) {
        // Quality levels are sent with index 0.
        eventPublisher.sendIndexedEvent("qualityLevels", providerId, levels, 0);
    }

    @Override
    public final void sendArrayEventAt(String providerId, JSONArray tracks, int selectedIndex) {
        // Sends the subtitle track list with the selected index as a subtitlesTrackChanged event.
        eventPublisher.sendIndexedEvent("subtitlesTrackChanged", providerId, tracks, selectedIndex);
    }

    @Override
    public final void sendCastEvent(String providerId, boolean auto, Rendition rendition, String reason) {
        // Sends visualQuality with auto or manual, the rendition as raw JSON and the quoted
        // reason; a null rendition throws when toJson is called.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("visualQuality"), CastJsBridge.quote(providerId), auto ? CastJsBridge.quote("auto") : CastJsBridge.quote("manual"), rendition.toJson().toString(), CastJsBridge.quote(reason));
    }

    /**
     * Keeps config, model and page in step; the model is set before setControlsVisible reads it,
     * so enabling takes effect.
     */
    @Override
    public final void setControls(boolean controls) {
        playerConfig.setControls(controls);
        playerModel.controls = controls;
        setControlsVisible(controls);
    }

    @Override
    public final PlayerModel getPlaybackModel() {
        return playerModel;
    }

    /**
     * Records the active type first. Switching to the local provider announces the cast state and
     * restores captions and page defaults; any other type runs switchToCast only when the
     * Chromecast integration is present, otherwise only the active type changes.
     */
    public final void setProvider(final ProviderType providerType) {
        providerRegistry.activeType = providerType;
        if (providerType == ProviderType.PLAYER_PROVIDER) {
            notifyCastState();
            webViewBridge.showCaptions();
            webViewBridge.setFullscreenButtonVisible(true);
            webViewBridge.setControlBarDefault(true);
            webViewBridge.setPreviewDefault(true);
        } else if (Integration.CHROMECAST.isEnabled(false)) {
            switchToCast();
        }
    }

    public final void removeEventListener(InterceptingWebViewClient.PageFinishedListener listener) {
        webViewClient.listeners.remove(listener);
    }

    @Override
    public final void triggerEvent(String providerId) {
        // Sends itemLoaded tagged with the provider id.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("itemLoaded"), CastJsBridge.quote(providerId));
    }

    @Override
    public final void setNumericState(String providerId, double duration) {
        // The seekable range always starts at 0.0 and ends at the given duration.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("seekableRangeChanged"), CastJsBridge.quote(providerId), "0.0", String.valueOf(duration));
    }

    @Override
    public final void setArrayState(String providerId, JSONArray tracks, int selectedIndex) {
        // Sends the audio track list and selected index as an audioTrackChanged event.
        eventPublisher.sendIndexedEvent("audioTrackChanged", providerId, tracks, selectedIndex);
    }

    @Override
    public final void setAudioOnly(boolean audioOnly) {
        // The preview keeps its default display unless the item is audio only.
        webViewBridge.setPreviewDefault(!audioOnly);
    }

    /**
     * Marks the runner ready, shows the web view, makes the page background transparent, replays
     * every queued script call, then reports orientation, network type and cast state to
     * analytics.
     */
    @Override
    public final void onReady() {
        scriptRunner.ready = true;
        setWebViewVisible(true);
        setBackgroundTransparent();
        final PendingCallQueue pendingQueue = scriptRunner.pendingQueue;
        for (PendingScriptCall call : pendingQueue.calls) {
            // Calls queued while the page was not ready are replayed with the third argument true,
            // where runJavascript and onKeyInformation pass false; the list is then emptied.
            pendingQueue.target.enqueueScript(call.script, call.blocking, true, call.adapters);
        }
        pendingQueue.calls.clear();
        // An active cast at ready time turns the page's fullscreen button, control bar and preview
        // defaults off again.
        if (providerRegistry.isCastActive()) {
            webViewBridge.setFullscreenButtonVisible(false);
            webViewBridge.setControlBarDefault(false);
            webViewBridge.setPreviewDefault(false);
        }
        if (context instanceof Activity) {
            analyticsReporter.setOrientation(DeviceUtils.toOrientation(DeviceUtils.getRotation((Activity) context)));
        }
        if (connectivityMonitor == null) {
            // setup connectivity monitor
            connectivityMonitor = new ConnectivityMonitor(context, analyticsReporter);
        }

        // The connectivity service is queried on each ready; with no active network, networkType
        // stays 0.
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Maps the platform type to a local code: Wi-Fi 3, the three mobile types 2, any other
        // type 1, and no network 0.
        int networkType = 0;
        if (networkInfo != null) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = 3;
                    break;

                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    networkType = 2;
                    break;

                default:
                    networkType = 1;
                    break;
            }
        }

        // Maps local codes to analytics values: 1 to 0, 2 to 3, 3 to 2, and 0 to 1, e.g. Wi-Fi
        // gives 3 and then setNetworkType(2).
        switch (networkType) {
            case 1:
                analyticsReporter.setNetworkType(0);
                break;
            case 2:
                analyticsReporter.setNetworkType(3);
                break;
            case 3:
                analyticsReporter.setNetworkType(2);
                break;

            default:
                analyticsReporter.setNetworkType(1);
                break;
        }

        analyticsReporter.setCastActive(providerRegistry.isCastActive());
        // The fixed code is reported only when a web page listener was passed in.
        if (webPageListener != null) {
            webPageListener.reporter.report("se");
        }
    }

    /**
     * Parses the page's safe-region JSON, converts y and height from dp to pixels with the display
     * density, and gives them to the oldest waiting listener, e.g. y 10 at density 2 gives top 20.
     * A result with no waiting listener is ignored; on a parse failure or missing key the error is
     * logged and the listener stays queued, so the next result goes to it.
     */
    @Override
    public final void onSafeRegion(String jsResult) {
        if (!safeRegionQueue.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(jsResult);
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, jsonObj.getInt("x"), context.getResources().getDisplayMetrics());
                int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, jsonObj.getInt("y"), context.getResources().getDisplayMetrics());
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, jsonObj.getInt("width"), context.getResources().getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, jsonObj.getInt("height"), context.getResources().getDisplayMetrics());
                safeRegionQueue.poll().setSize(top, height);
            } catch (JSONException e) {
                Log.e("SAFEREGION", "Could not parse output of getSafeRegion().");
            }
        }
    }

    @Override
    public final void appendArray(String providerId, JSONArray tracks, int selectedIndex) {
        // Sends the audio track list and selected index as an audioTracks event.
        eventPublisher.sendIndexedEvent("audioTracks", providerId, tracks, selectedIndex);
    }

    /**
     * Records that an entitlement result arrived, which stops requestAdsIfReady from starting
     * another task, and stores whether ads are allowed; a false result releases the IMA controller
     * only.
     */
    @Override
    public final void onResult(boolean asBoolean) {
        this.playerConfigPending = true;
        this.adsAllowed = asBoolean;
        if (!asBoolean) {
            releaseImaController();
        }
    }

    @Override
    public final void setBackgroundTransparent() {
        webViewBridge.getPlayerCommands().setBackgroundTransparent();
    }

    @Override
    public final void sendSubtitlesTracks(String providerId, JSONArray tracks, int selectedIndex) {
        eventPublisher.sendIndexedEvent("subtitlesTracks", providerId, tracks, selectedIndex);
    }

    @Override
    public final void setWebViewVisible(boolean visible) {
        // Hiding uses GONE, so the web view also gives up its layout space.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        webView.setVisibility(visibility);
    }

    @Override
    public final void tapWebView() {
        // Simulates a tap on the web view
        final int targetY = webView.getHeight() / 4;
        final int targetX = webView.getWidth() / 4;
        final long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, targetX, targetY, 0);
        final MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 1, MotionEvent.ACTION_UP, targetX, targetY, 0);

        webView.onTouchEvent(downEvent);
        webView.onTouchEvent(upEvent);
        // Both events are recycled after dispatch, returning them to the MotionEvent pool.
        downEvent.recycle();
        upEvent.recycle();
    }

    @Override
    public final void sendQualityChanged(String providerId, JSONArray levels, int selectedIndex) {
        eventPublisher.sendIndexedEvent("qualityChanged", providerId, levels, selectedIndex);
    }

    @Override
    public final void play() {
        // Ad controllers are tried in the order IMA, FreeWheel, DAI; the || stops at the first
        // that handles the call, and the page is told to play only when none did.
        if (!(playIma() || playFreewheelAd() || resumeDai())) {
            webViewBridge.getPlayerCommands().play();
        }
    }

    public final void pausePlayback() {
        // Same order as play: IMA, FreeWheel, then DAI, with the page paused directly only when no
        // ad controller handled it.
        if (!(pauseIma() || pauseFreewheelAd() || pauseDai())) {
            webViewBridge.getPlayerCommands().pause();
        }
    }

    /**
     * Tells the page the cast state and passes it to the event publisher, tagged with the active
     * provider's id.
     */
    public final void notifyCastState() {
        String providerId = providerRegistry.getProvider(providerRegistry.activeType).getProviderId();
        boolean castActive = providerRegistry.isCastActive();
        // With casting active the page receives "{ active: true }" and the page hides its
        // captions.
        String parameters = String.format("{ active: %s }", castActive);
        // The event name is passed already single-quoted, as a JS string literal.
        webViewBridge.getPlayerCommands().triggerEvent("'cast'", parameters);
        if (castActive) {
            webViewBridge.hideCaptions();
        }
        eventPublisher.sendCastingState(providerId, castActive);
    }

    @Override
    public final void startTimers() {
        // Sends startTimers tagged with the active provider's id.
        eventPublisher.sender.sendEvent(CastJsBridge.quote("startTimers"), CastJsBridge.quote(currentProviderId()));
    }

    @Override
    public final ProviderType getProviderType() {
        return providerRegistry.activeType;
    }

    /**
     * Without the IMA integration it logs and reports an error and creates nothing; otherwise it
     * builds the DAI controller through the factory and shares it with the player provider.
     */
    public final void loadDaiStream() {
        if (!Integration.IMA.isEnabled(false)) {
            final String message = "You must import the jwplayer-ima dependency into your application to use DAI";
            Log.e("JW Player SDK", message);
            errorLogger.sendError(message);
            return;
        }

        // The stream request comes only from DaiStreamItem advertising; when DAI settings exist
        // only on playlist entries, the factory receives null.
        final DaiStreamRequest daiStreamRequest = playerConfig.getAdvertising() != null && playerConfig.getAdvertising() instanceof DaiStreamItem ? ((DaiStreamItem) playerConfig.getAdvertising()).getRequest() : null;
        List<View> obstructions = playerView.getJWFriendlyAdObstructions().getObstructions();
        List<View> experimentalViews = playerView.getExperimentalAPI().views;
        if (!experimentalViews.isEmpty()) {
            Log.w("Experimental", "Use of ExperimentalAPI is deprecated and will be removed in future versions of the SDK. Please use JWFriendlyAdObstructions API instead");
            obstructions = experimentalViews;
        }
        daiController = AdControllerFactory.create(context, this, playbackState, adDispatcher, playlistState, seekState, playerView, player, daiStreamRequest, obstructions);
        getPlayerProvider().imaAds = daiController;
    }

    /**
     * Handled only while the IMA controller reports playing; false lets pausePlayback fall through
     * to the next controller.
     */
    public final boolean pauseIma() {
        if (imaController != null && imaController.isPlaying()) {
            imaController.pause();
            return true;
        }
        return false;
    }

    @Override
    public final PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /**
     * Resumes only while the IMA controller reports playing; false lets play fall through to the
     * next controller.
     */
    public final boolean playIma() {
        if (imaController != null && imaController.isPlaying()) {
            imaController.resume();
            return true;
        }
        return false;
    }

    /**
     * Handled only while a FreeWheel ad is playing; false lets pausePlayback try DAI.
     */
    public final boolean pauseFreewheelAd() {
        if (freeWheelController != null && freeWheelController.isAdPlaying()) {
            freeWheelController.pauseAd();
            return true;
        }
        return false;
    }

    /**
     * Handled only while a FreeWheel ad is playing; false lets play try DAI.
     */
    public final boolean playFreewheelAd() {
        if (freeWheelController != null && freeWheelController.isAdPlaying()) {
            freeWheelController.playAd();
            return true;
        }
        return false;
    }

    /**
     * While a DAI controller is active, both the page and the controller are paused.
     */
    public final boolean pauseDai() {
        if (daiController != null && daiController.active) {
            webViewBridge.getPlayerCommands().pause();
            daiController.pause();
            return true;
        }
        return false;
    }

    /**
     * While a DAI controller is active, both the page and the controller resume.
     */
    public final boolean resumeDai() {
        if (daiController != null && daiController.active) {
            webViewBridge.getPlayerCommands().play();
            daiController.resume();
            return true;
        }
        return false;
    }

    /**
     * True only when the local provider is active and neither IMA nor FreeWheel is playing an ad;
     * DAI state is not checked.
     */
    public final boolean isPlayerProvider() {
        return providerRegistry.activeType == ProviderType.PLAYER_PROVIDER && (imaController == null || !imaController.isPlaying()) && (freeWheelController == null || !freeWheelController.isAdPlaying());
    }

    /**
     * Casts the registry's local provider entry; the release helpers and ad setup dereference it
     * without a null check.
     */
    public final PlayerProvider getPlayerProvider() {
        return (PlayerProvider) providerRegistry.getProvider(ProviderType.PLAYER_PROVIDER);
    }
}
