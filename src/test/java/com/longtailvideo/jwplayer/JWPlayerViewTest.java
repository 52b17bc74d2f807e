/*
 * Starts a JWPlayerView inside a Robolectric activity, with its update code pointed at a local
 * ManifestServer that serves copies of the player's own web assets, then acts as the page by
 * calling the JavaScript interface objects the view registered on its WebView. Each check reads
 * back what the view sent to the page through PageScripts, or the WebView, model and activity
 * state the view changed. startPlayer runs before every test and stopServer after it. Most tests
 * first finish the page load and store a key edition, because the setup script is only sent once
 * that key information arrives.
 */
package com.longtailvideo.jwplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.app.ritmuTv.R;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.longtailvideo.jwplayer.bridge.events.EventBridge;
import com.longtailvideo.jwplayer.bridge.events.KeyStoreBridge;
import com.longtailvideo.jwplayer.bridge.events.types.AdEvent;
import com.longtailvideo.jwplayer.bridge.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.bridge.events.types.StateEvent;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.JsPlayerState;
import com.longtailvideo.jwplayer.m.PlayerState;
import com.longtailvideo.jwplayer.m.PlaylistItemCallbackBridge;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.q.o1.SetupErrorListener;
import com.longtailvideo.jwplayer.update.UpdateManager;
import com.longtailvideo.jwplayer.webview.InterceptingWebViewClient;
import com.longtailvideo.stubs.ManifestServer;
import com.longtailvideo.stubs.PageScripts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the player from JWPlayerView with the stand-in web core served by the stand-in manifest
 * server, and plays the page's part by calling the JavaScript interfaces the page would call.
 */
@RunWith(RobolectricTestRunner.class)
public class JWPlayerViewTest {
    /**
     * Media URL used as the single playlist entry and as the jw_file attribute; later checks look
     * for it in the setup script and in model state.
     */
    private static final String VIDEO = "https://media.example/video.mp4";

    /**
     * Created fresh in startPlayer over a temp folder and stopped in stopServer after each test.
     */
    private ManifestServer server;
    private Activity activity;
    private JWPlayerView view;
    /**
     * Robolectric shadow of the view's WebView, used to reach the registered JavaScript
     * interfaces, the installed WebViewClient and the last loadDataWithBaseURL call.
     */
    private ShadowWebView web;
    /**
     * Wraps the same WebView: awaitPage gates the start, sent(fragment) is what every check of
     * outgoing scripts uses, and pageEvent calls runMain after each event.
     */
    private PageScripts scripts;

    @Before
    public void startPlayer() throws Exception {
        // The UpdateManager singleton is cleared by reflection before anything else, so a view
        // made in this test cannot reuse an instance built for an earlier test and its earlier
        // server.
        Field instance = UpdateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Each test gets its own temp folder, and the three assets are copied flat by file name,
        // so android/jwplayer_container.html lands as jwplayer_container.html next to jwplayer.js
        // and jw_pings.js.
        File folder = Files.createTempDirectory("webcore").toFile();
        for (String asset : new String[]{"android/jwplayer_container.html", "player/jwplayer.js", "player/jw_pings.js"}) {
            File from = new File("src/main/assets/com/longtailvideo/" + asset);
            Files.copy(from.toPath(), new File(folder, from.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        server = new ManifestServer(folder, 0);
        // setup() takes the activity through create, start and resume so content can be set on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manifest host goes into the application meta-data through the shadow package
        // manager, and it is set before the view below is built.
        Bundle metaData = new Bundle();
        metaData.putString(UpdateManager.MANIFEST_HOST_NAME, server.host());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;

        // Default view: one MediaEntry for VIDEO, in an ArrayList so the playlist is a modifiable
        // list, and no other config.
        start(new JWPlayerView(activity, new PlayerConfig.Builder()
                .setPlaylist(new ArrayList<>(Collections.singletonList(new MediaEntry(VIDEO)))).build()));
    }

    /**
     * Replaces the current view, WebView shadow and PageScripts; tests that need another config
     * call it again after startPlayer has made the default view, and each call fails unless the
     * new page loads.
     */
    private void start(JWPlayerView playerView) throws InterruptedException {
        view = playerView;
        activity.setContentView(view);
        web = shadowOf(view.webView);
        scripts = new PageScripts(view.webView);
        assertTrue("page loaded", scripts.awaitPage());
    }

    /**
     * Builds a view from XML attributes that always set jw_file to VIDEO; each extra attribute
     * gets "false" when it is jw_controls and the logo URL otherwise, so
     * fromXml(R.attr.jw_logo_file) adds jw_logo_file with that URL.
     */
    private JWPlayerView fromXml(int... attrs) {
        AttributeSetBuilder xml = Robolectric.buildAttributeSet().addAttribute(R.attr.jw_file, VIDEO);
        for (int attr : attrs) {
            xml.addAttribute(attr, attr == R.attr.jw_controls ? "false" : "https://media.example/logo.png");
        }
        return new JWPlayerView(activity, xml.build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The page finishes loading and reports the edition its key check found. */
    private void pageLoadedWithEdition(String edition) {
        ((WebViewClient) web.getWebViewClient()).onPageFinished(view.webView, "about:blank");
        ((KeyStoreBridge) web.getJavascriptInterface("InitializationHandler")).storeKeyInformation(edition, "", -1);
    }

    /**
     * Delivers a page event the way the page does: the handler is looked up by its interface name
     * and given the enum constant's ordinal as the event id with the JSON payload, so the ids
     * depend on the enum's order. runMain then runs before the caller asserts.
     */
    private void pageEvent(String handler, Enum<?> event, String json) {
        ((EventBridge<?>) web.getJavascriptInterface(handler)).onEvent(event.ordinal(), json);
        scripts.runMain();
    }

    @Test
    public void startRegistersTheBridgesAndLoadsTheServedCore() {
        // Every one of these interface names must be registered once the page has loaded.
        for (String name : new String[]{"SDKRouter", "InitializationHandler", "SafeRegionHandler", "CustomButtonHandler",
                "SDKPlaylistItemCallbackController", "PlaybackEventHandler", "GeneralEventHandler"}) {
            assertNotNull(name, web.getJavascriptInterface(name));
        }
        assertTrue(web.getWebViewClient() instanceof InterceptingWebViewClient);
        // Universal access from file URLs stays off; the core files reach the page through the
        // intercepting client instead, as the next test checks.
        assertFalse(view.webView.getSettings().getAllowUniversalAccessFromFileURLs());

        // Absolute path of the core folder in app storage; it appears in the base URL and in the
        // served URLs.
        String core = activity.getFilesDir() + "/jwplayer/jw_core";
        ShadowWebView.LoadDataWithBaseURL page = web.getLastLoadDataWithBaseURL();
        // The base URL is the intercept host followed by the absolute core path, so the relative
        // src attributes below resolve to URLs that shouldInterceptRequest maps to files in that
        // folder.
        assertEquals("https://intercept.example/" + core + "/", page.baseUrl);
        assertTrue(page.data.contains("<script type=\"text/javascript\" src=\"jwplayer.js\"></script>"));
        assertTrue(page.data.contains("<script type=\"text/javascript\" src=\"jw_pings.js\"></script>"));
        // No licence key is set and the key pair is empty, so the page gets no usable key.
        assertTrue(page.data.contains("jwplayer.key='null'"));
        // The analytics values carry the app's package name as bundleId.
        assertTrue(page.data.contains("analyticsValues={\"bundleId\":\"" + activity.getPackageName() + "\""));
        assertTrue(page.data.contains("<div id=\"container\">"));
        // The core came from the server: its manifest lists the served URLs.
        assertTrue(new File(core, "jwplayer.js").isFile());
        // A manifest file is written next to the downloaded core files.
        assertTrue(new File(core, "manifest").isFile());
    }

    @Test
    public void onlyWhitelistedCoreFilesAreServed() throws IOException {
        // The client answers only for the intercept host: a whitelisted core file comes back with
        // its content, a file outside the whitelist in the same folder gets 403, and another host
        // gets null so the WebView loads it itself.
        InterceptingWebViewClient client = (InterceptingWebViewClient) web.getWebViewClient();
        String core = activity.getFilesDir() + "/jwplayer/jw_core";
        WebResourceResponse script = client.shouldInterceptRequest(view.webView, request("https://intercept.example/" + core + "/jwplayer.js"));
        assertTrue(new String(script.getData().readAllBytes()).contains("jwplayer.utils = { key: Key }"));
        WebResourceResponse other = client.shouldInterceptRequest(view.webView, request("https://intercept.example/" + core + "/manifest"));
        assertEquals(403, other.getStatusCode());
        assertNull(client.shouldInterceptRequest(view.webView, request("https://media.example/poster.jpg")));
    }

    @Test
    public void setupWaitsForTheKeyAndTheRefusedKeyEndsInASetupError() {
        ((WebViewClient) web.getWebViewClient()).onPageFinished(view.webView, "about:blank");
        // After the page finishes loading, the key-check script and the general event hook are
        // sent, but setup is held back.
        assertTrue(scripts.sent("InitializationHandler.storeKeyInformation(licenseInfo.edition"));
        assertTrue(scripts.sent("GeneralEventHandler.onEvent("));
        assertFalse(scripts.sent("playerInstance.setup("));

        ((KeyStoreBridge) web.getJavascriptInterface("InitializationHandler")).storeKeyInformation("invalid", "", -1);
        // The reported edition, here "invalid", releases the setup call.
        assertTrue(scripts.sent("playerInstance.setup({"));
        // The setup JSON carries VIDEO with each slash escaped as \/, so the search string is
        // escaped the same way.
        assertTrue(scripts.sent(VIDEO.replace("/", "\\/")));

        List<String> errors = new ArrayList<>();
        // Listener on the primary general handler; the cast picks the listener interface that
        // SETUP_ERROR requires.
        view.getEventHandlers().primary.general.addListener(SetupEvent.SETUP_ERROR, (SetupErrorListener) error -> errors.add(error.getMessage()));
        pageEvent("GeneralEventHandler", SetupEvent.SETUP_ERROR, "{\"message\":\"Invalid license key\"}");
        assertEquals(Collections.singletonList("Invalid license key"), errors);
        // A setup error sends the 'e' ping and not the 'se' ping, which READY sends.
        assertTrue(scripts.sent("jwPings.report('e')"));
        assertFalse(scripts.sent("jwPings.report('se')"));
    }

    @Test
    public void commandsWaitUntilThePageIsReady() {
        // Commands issued before READY are held, so neither the quality change nor play reaches
        // the page yet.
        pageLoadedWithEdition("invalid");
        view.getPlayerCommands().setQuality(2);
        view.player.play();
        assertFalse(scripts.sent("playerInstance.setCurrentQuality(2);"));

        pageEvent("GeneralEventHandler", SetupEvent.READY, "{\"setupTime\":12}");
        // READY sends both held commands and the 'se' ping and makes the WebView visible.
        assertTrue(scripts.sent("playerInstance.setCurrentQuality(2);"));
        assertTrue(scripts.sent("playerInstance.play(true);"));
        assertTrue(scripts.sent("jwPings.report('se')"));
        assertEquals(View.VISIBLE, view.webView.getVisibility());
    }

    @Test
    public void providerEventsReachThePageWithTheirErrorType() {
        pageLoadedWithEdition("invalid");
        pageEvent("GeneralEventHandler", SetupEvent.READY, "{}");
        // Provider events go to the page through jwTriggerEvent with the provider id, and states
        // are written as states.NAME.
        view.player.sendStateEvent("provider1", JsPlayerState.PLAYING);
        assertTrue(scripts.sent("jwTriggerEvent('stateChange', 'provider1', 'states.PLAYING');"));
        view.player.webViewBridge.clearQualityAndAudioTracks();
        // Clearing the tracks sends an empty quality list with index 0.
        assertTrue(scripts.sent("jwTriggerEvent('qualityLevels', [], 0);"));

        // A 404 response-code exception with no cause, empty headers, a DataSpec for VIDEO and an
        // empty body.
        HttpDataSource.InvalidResponseCodeException notFound = new HttpDataSource.InvalidResponseCodeException(
                404, "Not Found", null, new HashMap<String, List<String>>(), new DataSpec(Uri.parse(VIDEO)), new byte[0]);
        view.player.sendErrorEvent("provider1", notFound);
        view.player.sendErrorEvent("provider1", new IllegalStateException("decoder"));
        // The 404 maps to cantPlayVideo and the decoder failure to technicalError; the last
        // argument counts the errors sent, '0' then '1'.
        assertTrue(scripts.sent("jwTriggerEvent('error', 'provider1', 'cantPlayVideo', '0');"));
        assertTrue(scripts.sent("jwTriggerEvent('error', 'provider1', 'technicalError', '1');"));
    }

    @Test
    public void pageEventsKeepTheModelAndTheVolumeStream() {
        pageLoadedWithEdition("invalid");
        // The playlist item event fills the model's playlistItem, and the play event moves its
        // state to PLAYING.
        pageEvent("PlaylistEventHandler", PlaylistEvent.PLAYLIST_ITEM, "{\"index\":0,\"item\":{\"file\":\"" + VIDEO + "\"}}");
        pageEvent("PlaybackEventHandler", StateEvent.PLAY, "{\"oldstate\":\"paused\",\"newstate\":\"playing\"}");
        assertEquals(PlayerState.PLAYING, view.player.playerModel.getState());
        assertEquals(VIDEO, view.player.playerModel.playlistItem.getFile());

        // An ad BEFORE_PLAY switches the activity's volume keys to STREAM_MUSIC, and a content
        // PAUSE hands them back to the default stream.
        pageEvent("AdvertisingEventHandler", AdEvent.BEFORE_PLAY, "{}");
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        pageEvent("PlaybackEventHandler", StateEvent.PAUSE, "{\"oldstate\":\"playing\",\"newstate\":\"paused\"}");
        assertEquals(AudioManager.USE_DEFAULT_STREAM_TYPE, activity.getVolumeControlStream());
    }

    @Test
    public void playlistItemCallbackGoesToTheAppOrLetsThePageGoOn() {
        pageLoadedWithEdition("invalid");
        pageEvent("GeneralEventHandler", SetupEvent.READY, "{}");
        PlaylistItemCallbackBridge bridge = (PlaylistItemCallbackBridge) web.getJavascriptInterface("SDKPlaylistItemCallbackController");
        // With no app listener, the view answers the page's callback with resolvePromise so the
        // page can go on.
        bridge.onPlaylistItemCallbackInvoked("{\"file\":\"" + VIDEO + "\"}", 0);
        assertTrue(scripts.sent("resolvePromise()"));

        final List<String> asked = new ArrayList<>();
        // Setting a listener registers the callback with the page, and later calls go to the
        // listener with their index and parsed item instead.
        view.setPlaylistItemCallbackListener((handle, item, index) -> asked.add(index + " " + item.getFile()));
        assertTrue(scripts.sent("registerSDKPlaylistItemCallback()"));
        bridge.onPlaylistItemCallbackInvoked("{\"file\":\"" + VIDEO + "\"}", 3);
        assertEquals(Collections.singletonList("3 " + VIDEO), asked);
    }

    @Test
    public void setupWithControlsOffShowsThePageOnlyAfterReadyAndThenHidesControls() throws InterruptedException {
        // With jw_controls set to false, the WebView is GONE until READY, setup still asks for
        // controls, and setControls(false) is only sent once READY arrives.
        start(fromXml(R.attr.jw_controls));
        assertEquals(View.GONE, view.webView.getVisibility());
        pageLoadedWithEdition("invalid");
        assertTrue(scripts.sent("\"controls\":true"));
        assertFalse(scripts.sent("playerInstance.setControls(false);"));

        pageEvent("GeneralEventHandler", SetupEvent.READY, "{}");
        assertTrue(scripts.sent("playerInstance.setControls(false);"));
        assertEquals(View.VISIBLE, view.webView.getVisibility());
    }

    @Test
    public void editionsWithoutAFeatureTheConfigUsesGetNoSetup() throws InterruptedException {
        // A logo in the config with the "free" edition gets no setup call, while the same XML
        // without the logo does; start replaces the view each time.
        start(fromXml(R.attr.jw_logo_file));
        pageLoadedWithEdition("free");
        assertFalse(scripts.sent("playerInstance.setup("));

        start(fromXml());
        pageLoadedWithEdition("free");
        assertTrue(scripts.sent("playerInstance.setup("));
    }

    @Test
    public void anUnreachableManifestServerLeavesTheBundledCore() throws InterruptedException {
        // The server is stopped and the jw-prefs preferences cleared before a new view with an
        // empty config starts.
        server.stop();
        activity.getSharedPreferences("jw-prefs", 0).edit().clear().commit();
        start(new JWPlayerView(activity, new PlayerConfig.Builder().build()));
        File manifest = new File(activity.getFilesDir() + "/jwplayer/jw_core/manifest");
        // The core folder still holds a manifest listing jw_pings.js on its own line, and the page
        // still references jwplayer.js.
        assertTrue(com.longtailvideo.jwplayer.util.IoUtils.readFile(manifest).contains("jw_pings.js\n"));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("src=\"jwplayer.js\""));
    }

    /**
     * Minimal GET request with no headers, not for the main frame; only the URL differs between
     * calls.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
