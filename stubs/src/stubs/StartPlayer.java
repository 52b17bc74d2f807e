/*
 * Starts the player library's example (PlayerActivity below, an app's activity outside the player's package) under
 * Robolectric, the host here in place of a device, with the manifest and ad entitlement stand-in servers running.
 * Robolectric's WebView runs no script, so this plays the stand-in page's part (src/main/assets/com/longtailvideo)
 * through the JavaScript interfaces it would call, and prints what comes back. Run: mvn -q test -Dtest=StartPlayer
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.bridge.events.EventBridge;
import com.longtailvideo.jwplayer.bridge.events.KeyStoreBridge;
import com.longtailvideo.jwplayer.bridge.events.WebEventHandlers;
import com.longtailvideo.jwplayer.bridge.events.types.SetupEvent;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.q.o1.SetupErrorListener;
import com.longtailvideo.jwplayer.q.o1.ReadyListener;
import com.longtailvideo.jwplayer.update.UpdateManager;
import com.longtailvideo.stubs.EntitlementServer;
import com.longtailvideo.stubs.ManifestServer;
import com.longtailvideo.stubs.PageScripts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartPlayer {

    /** The example: an activity that embeds the player, listens to it and sends it a command. */
    public static class PlayerActivity extends Activity {
        JWPlayerView playerView;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            MediaEntry first = new MediaEntry("https://media.example/first.mp4");
            first.setAdSchedule(Collections.singletonList(new AdConfig.Builder()
                    .setSource(AdSource.IMA).setTagArray("https://ads.example/pre.xml").setOffset("pre").build()));
            PlayerConfig config = new PlayerConfig.Builder()
                    .setPlaylist(new ArrayList<>(Arrays.asList(first, new MediaEntry("https://media.example/second.mp4"))))
                    .build();
            playerView = new JWPlayerView(this, config);
            setContentView(playerView);

            WebEventHandlers.HandlerSet events = playerView.getEventHandlers().primary;
            events.general.addListener(SetupEvent.READY, (ReadyListener) ready -> System.out.println("App: the player is ready"));
            events.general.addListener(SetupEvent.SETUP_ERROR, (SetupErrorListener) error -> System.out.println("App: setup error \"" + error.getMessage() + "\""));
            playerView.getPlayerCommands().setMute(true);
        }
    }

    @Test
    public void start() throws Exception {
        File core = Files.createTempDirectory("webcore").toFile();
        for (String asset : new String[]{"android/jwplayer_container.html", "player/jwplayer.js", "player/jw_pings.js"}) {
            File from = new File("src/main/assets/com/longtailvideo/" + asset);
            Files.copy(from.toPath(), new File(core, from.getName()).toPath());
        }
        ManifestServer manifests = new ManifestServer(core, 0);
        EntitlementServer entitlements = new EntitlementServer();
        System.setProperty("jwplayer.entitlements.url", entitlements.urlTemplate());
        try {
            Bundle metaData = new Bundle();
            metaData.putString(UpdateManager.MANIFEST_HOST_NAME, manifests.host());
            String name = RuntimeEnvironment.getApplication().getPackageName();
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).applicationInfo.metaData = metaData;

            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
            WebView webView = null;
            for (int i = 0; i < activity.playerView.getChildCount(); i++) {
                if (activity.playerView.getChildAt(i) instanceof WebView) {
                    webView = (WebView) activity.playerView.getChildAt(i);
                }
            }
            ShadowWebView web = shadowOf(webView);
            PageScripts scripts = new PageScripts(webView);
            System.out.println("Page loaded: " + scripts.awaitPage());
            System.out.println("Web core from the manifest host " + manifests.host() + ":");
            for (String line : Files.readAllLines(new File(activity.getFilesDir(), "jwplayer/jw_core/manifest").toPath())) {
                System.out.println("      " + line);
            }

            ((WebViewClient) web.getWebViewClient()).onPageFinished(webView, "about:blank");
            System.out.println("Page finished; licence asked: " + scripts.sent("InitializationHandler.storeKeyInformation(")
                    + ", setup sent before the licence answer: " + scripts.sent("playerInstance.setup("));
            // The stand-in page's key check: every key reads as edition "invalid", with no token.
            ((KeyStoreBridge) web.getJavascriptInterface("InitializationHandler")).storeKeyInformation("invalid", "", -1);
            System.out.println("Licence answered; setup sent: " + scripts.sent("playerInstance.setup("));
            for (long end = System.currentTimeMillis() + 5000; !entitlements.asked() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            Thread.sleep(100);
            scripts.runMain();
            System.out.println("Ad entitlement asked of the refusing stand-in " + entitlements.urlTemplate() + ": " + entitlements.asked());

            // The stand-in page's setup refuses the key.
            ((EventBridge<?>) web.getJavascriptInterface("GeneralEventHandler")).onEvent(SetupEvent.SETUP_ERROR.ordinal(), "{\"message\":\"Invalid license key\"}");
            scripts.runMain();
            System.out.println("The app's command setMute(true), held until the page is ready, reached the page: " + scripts.sent("playerInstance.setMute(true);"));
        } finally {
            manifests.stop();
            entitlements.stop();
        }
    }
}
