/*
 * Each test writes a short silent WAV to a temporary folder, builds a JWPlayerView whose one
 * playlist item points at it, and calls the view's bridge, idling the main looper after each step
 * so posted work runs. The IMA tests read the ad schedule before and after play. The DAI test
 * steps through the stream request one looper task at a time, and the cast test checks that
 * setProvider refuses casting.
 */
package com.longtailvideo.jwplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.provider.JsProviderBridge;
import com.longtailvideo.jwplayer.provider.PlayerProvider;
import com.longtailvideo.jwplayer.provider.ProviderType;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad paths and the cast path of an item, from the view, with the test as the page: it loads and
 * plays the item through the page's SDKRouter bridge. No ad server stands behind the IMA stand-in
 * and no CastContext is there, so each path ends in the code's own fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPathsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String content;

    @Before
    public void writeContent() throws Exception {
        // One tenth of a second of 8 kHz 16-bit mono silence as a WAV file.
        int bytes = 1600;
        // 44 header bytes plus 1600 data bytes; allocate leaves the data zeroed, which 16-bit PCM
        // plays as silence. WAV fields are little-endian.
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 + 1600, the file length less 8. The fmt chunk is 16 bytes: PCM (1), mono
        // (1), 8000 Hz, byte rate 16000 = 8000 × 2 bytes, block align 2, 16 bits. Then comes the
        // data size, 1600 = 8000 × 2 × 0.1 s.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + bytes).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytes);
        File file = folder.newFile("content.wav");
        Files.write(file.toPath(), wav.array());
        content = Uri.fromFile(file).toString();
    }

    /**
     * The same item JSON later goes to load, so the playlist and the page describe one item.
     */
    private static PlayerConfig config(String itemJson) throws Exception {
        return new PlayerConfig.Builder().setPlaylist(Collections.singletonList(MediaEntry.parse(itemJson))).build();
    }

    /**
     * Idles once so that work the view posts while it is built has run before a test reads player
     * or webView.
     */
    private static JWPlayerView view(PlayerConfig config) {
        JWPlayerView view = new JWPlayerView(RuntimeEnvironment.getApplication(), config);
        idle();
        return view;
    }

    private static JsProviderBridge page(JWPlayerView view) {
        // Robolectric's shadow returns the object added to the WebView under SDKRouter, so the
        // test calls it just as the page's script would.
        return (JsProviderBridge) shadowOf(view.webView).getJavascriptInterface("SDKRouter");
    }

    private void load(JsProviderBridge page, String itemJson) {
        page.load("item-0", content, "wav", itemJson, "{}", false, -1, false, 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imaPreRollWithNoAdServerGivesWayToTheContent() throws Exception {
        String item = "{\"file\":\"" + content + "\",\"adschedule\":[{\"offset\":\"pre\",\"source\":\"googima\",\"tag\":\"https://ads.example/pre.xml\"}]}";
        JWPlayerView view = view(config(item));
        DefaultPlayerController player = view.player;
        PlayerProvider provider = player.getPlayerProvider();
        // The provider must use the player's imaController as its ads controller, so both see one
        // ad schedule.
        assertSame(player.imaController, provider.adsController);
        JsProviderBridge page = page(view);
        load(page, item);
        idle();
        assertFalse(provider.adsController.adSchedule.isContentAllowed());

        page.play();
        idle();
        assertTrue(provider.adsController.adSchedule.isFinished());
        assertFalse(player.imaController.isPlaying());
        assertTrue(provider.player.getPlayWhenReady());
    }

    @Test
    public void imaPostRollWithNoAdServerLetsTheContentCompleteOnce() throws Exception {
        String item = "{\"file\":\"" + content + "\",\"adschedule\":[{\"offset\":\"post\",\"source\":\"googima\",\"tag\":\"https://ads.example/post.xml\"}]}";
        JWPlayerView view = view(config(item));
        DefaultPlayerController player = view.player;
        PlayerProvider provider = player.getPlayerProvider();
        List<String> states = new ArrayList<>();
        // Replaces the provider's controller with a proxy that records argument 1 of each
        // sendStateEvent call and forwards every call to player. Unwrapping
        // InvocationTargetException rethrows the controller's own exception unchanged.
        provider.playerController = (PlayerController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PlayerController.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendStateEvent")) {
                        states.add(String.valueOf(args[1]));
                    }
                    try {
                        return method.invoke(player, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        JsProviderBridge page = page(view);
        load(page, item);
        page.play();
        idle();
        assertTrue(provider.player.getPlayWhenReady());

        // Polls for up to 30 s of wall time, moving the looper clock 20 ms per step and sleeping 2
        // ms, until the schedule is finished and at least one state has been recorded.
        long end = System.currentTimeMillis() + 30000;
        while (!provider.adsController.adSchedule.isFinished() || states.isEmpty()) {
            assertTrue("timed out; states " + states, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(2);
        }
        idle();
        // Content must complete exactly once, and COMPLETE must be the last state, so a second
        // COMPLETE sent after the post-roll falls through would fail this check.
        assertEquals(1, Collections.frequency(states, "states.COMPLETE"));
        assertEquals("states.COMPLETE", states.get(states.size() - 1));
    }

    @Test
    public void daiStreamWithNoAdServerPlaysTheItemsContent() throws Exception {
        String item = "{\"file\":\"" + content + "\",\"imaDaiSettings\":{\"cmsId\":\"2528370\",\"videoId\":\"tears-of-steel\",\"streamType\":\"hls\"}}";
        JWPlayerView view = view(config(item));
        PlayerProvider provider = view.player.getPlayerProvider();
        assertSame(view.player.daiController, provider.imaAds);
        JsProviderBridge page = page(view);
        load(page, item);
        // runOneTask runs only the first posted task; after it the stream has been requested and
        // no native player exists yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(provider.streamRequested);
        assertNull(provider.player);

        // The remaining tasks end the stream request, and the provider then takes the item's own
        // file as its URL.
        idle();
        assertFalse(provider.streamRequested);
        assertEquals(content, provider.url);
        page.play();
        idle();
        assertTrue(provider.player.getPlayWhenReady());
    }

    @Test
    public void withNoCastContextTheNativeProviderStaysAndCastingIsRefused() throws Exception {
        JWPlayerView view = view(config("{\"file\":\"" + content + "\"}"));
        DefaultPlayerController player = view.player;
        // So the player built neither a cast controller nor a cast provider, and the native
        // provider stays current.
        assertNull(player.castController);
        assertNull(player.findProvider(ProviderType.CAST_PROVIDER));
        assertEquals(ProviderType.PLAYER_PROVIDER, player.getProviderType());
        try {
            player.setProvider(ProviderType.CAST_PROVIDER);
            fail("casting without a cast provider");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("CastContext"));
        }
    }
}
