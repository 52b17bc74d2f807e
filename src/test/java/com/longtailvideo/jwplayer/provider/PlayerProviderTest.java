/*
 * setUp registers shadow AAC and H.264 decoders so that Robolectric can decode the generated
 * media. It then builds the real player stack and puts a recording proxy in place of the
 * provider's controller. Each test loads a TestMedia file, pumps the main looper through runUntil
 * until an expected report appears, and checks the recorded strings. It also checks positions and
 * durations read straight from the provider and its engine. tearDown stops the provider after
 * every test.
 */
package com.longtailvideo.jwplayer.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.WebPageListener;
import com.longtailvideo.jwplayer.bridge.events.ButtonClickBridge;
import com.longtailvideo.jwplayer.bridge.events.WebEventHandlers;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.m.PlayerFactory;
import com.longtailvideo.jwplayer.m.WebViewScriptRunner;
import com.longtailvideo.jwplayer.media.quality.Rendition;
import com.longtailvideo.jwplayer.metadata.HlsDateRangeTracker;
import com.longtailvideo.jwplayer.metadata.MetadataDispatcher;
import com.longtailvideo.jwplayer.model.DateRangeMetadata;
import com.longtailvideo.jwplayer.model.ProgramDateTime;
import com.longtailvideo.jwplayer.model.TimedMetadata;
import com.longtailvideo.jwplayer.bridge.events.types.MetaEvent;
import com.longtailvideo.jwplayer.model.TrackMetadataEvent;
import com.longtailvideo.jwplayer.player.ExoPlayerEngine;
import com.longtailvideo.jwplayer.player.ExoPlayerSettings;
import com.longtailvideo.jwplayer.q.o1.MetaListener;
import com.longtailvideo.jwplayer.player.PlayerEngine;
import com.longtailvideo.jwplayer.webview.GuardedWebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Drives the native provider and the ExoPlayer engine, as PlayerFactory joins them, on media files
 * the tests write. The provider's reports to the page are recorded on their way to the controller.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reports are written from the proxy and read by the test thread, and calls can come from
     * other threads, so the list is synchronized.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private GuardedWebView webView;
    private HlsDateRangeTracker dateRangeTracker;
    private WebEventHandlers.HandlerBundle handlers;
    private PlayerProvider provider;

    @Before
    public void setUp() {
        // An AAC decoder for the HLS segments; it puts out a frame of silence for each input.
        MediaFormat aac = new MediaFormat();
        aac.setString(MediaFormat.KEY_MIME, MimeTypes.AUDIO_AAC);
        // Lists the decoder in the shadow codec list so that codec selection can find a decoder
        // for AAC.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).build())
                .build());
        // The input buffer is 1024 bytes and the output buffer 2048. The callback marks all input
        // consumed by moving its position to the limit, then writes 2048 zero bytes.
        ShadowMediaCodec.addDecoder("test.aac.decoder", new ShadowMediaCodec.CodecConfig(1024, 2048, (in, out) -> {
            in.position(in.limit());
            out.put(new byte[2048]);
        }));
        // An H.264 decoder for the HLS video segments; it puts out a small frame for each input.
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MimeTypes.VIDEO_H264);
        avc.setInteger(MediaFormat.KEY_WIDTH, 1920);
        avc.setInteger(MediaFormat.KEY_HEIGHT, 1080);
        // Declares Baseline profile at level 3.1 so the Baseline H.264 streams in the video test
        // fall within the decoder's reported capabilities.
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{baseline})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        // Like the AAC decoder, it swallows each input and emits 64 zero bytes.
        ShadowMediaCodec.addDecoder("test.avc.decoder", new ShadowMediaCodec.CodecConfig(4096, 64, (in, out) -> {
            in.position(in.limit());
            out.put(new byte[64]);
        }));
        Context context = RuntimeEnvironment.getApplication();
        PlayerConfig config = new PlayerConfig.Builder().build();
        JWPlayerView view = new JWPlayerView(context, config);
        webView = new GuardedWebView(context);
        handlers = WebEventHandlers.create(webView);
        dateRangeTracker = new HlsDateRangeTracker(handlers.primary.seek);
        // The controller is built by the same factory the app uses, so the provider and the engine
        // are joined as in production.
        DefaultPlayerController controller = PlayerFactory.createPlayer(context, config, view, webView,
                new WebViewScriptRunner(context, webView), new ButtonClickBridge(), new WebPageListener(),
                new ExoPlayerSettings(), handlers, dateRangeTracker, new MetadataDispatcher());
        provider = controller.getPlayerProvider();
        // Each call is recorded as the method name followed by the List form of its arguments.
        // Enums are shown by name and Rendition values by their JSON. For example,
        // sendStateEvent("p1", PLAYING) becomes "sendStateEvent[p1, PLAYING]".
        provider.playerController = (PlayerController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlayerController.class}, (proxy, method, args) -> {
                    List<Object> shown = new ArrayList<>();
                    // Methods without parameters receive null args, so an empty array stands in
                    // for them.
                    for (Object arg : args == null ? new Object[0] : args) {
                        shown.add(arg instanceof Enum ? ((Enum<?>) arg).name() : arg instanceof Rendition ? ((Rendition) arg).toJson() : arg);
                    }
                    reports.add(method.getName() + shown);
                    try {
                        // The call is forwarded to the real controller, so the page side still
                        // behaves normally.
                        return method.invoke(controller, args);
                    } catch (InvocationTargetException e) {
                        // The wrapped exception is unwrapped so the provider sees the controller's
                        // own exception, not the reflection wrapper.
                        throw e.getCause();
                    }
                });
    }

    @After
    public void tearDown() {
        // Stopping releases the engine between tests. The p2 test shows that stop clears
        // provider.player.
        provider.stop();
    }

    /** Runs the main looper, with the clock, until the condition holds. */
    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is 30 s of wall-clock time. On timeout, the failure message lists every report
        // so far.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; reports: " + reports);
            }
            // Advances the paused main looper, and with it the Robolectric clock, by 20 ms per
            // round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The short real sleep gives the player's background threads time to load and decode
            // between rounds.
            Thread.sleep(2);
        }
    }

    /**
     * Matches the exact recorded string, including the List brackets and the ", " separators.
     */
    private boolean reported(String report) {
        return reports.contains(report);
    }

    private int indexOf(String report) {
        return reports.indexOf(report);
    }

    @Test
    public void loadsAFilePausedReportsItAndPlaysItToTheEnd() throws Exception {
        String url = TestMedia.wav(folder.getRoot(), 2000);
        // The tone is 2000 ms long. This load leaves the engine paused, as the assertions below
        // show.
        provider.load("p1", url, "audio/wav", "{}", null, false, -1, false, 1f);

        // "triggerEvent" marks the load as reported. The numeric state carries the length in
        // seconds, so 2000 ms shows as 2.0.
        runUntil(() -> reported("triggerEvent[p1]"));
        assertTrue(reported("setNumericState[p1, 2.0]"));
        assertEquals(2000, provider.getDuration());
        assertFalse(provider.player.getPlayWhenReady());
        assertFalse(reported("sendStateEvent[p1, PLAYING]"));

        provider.play();
        runUntil(() -> reported("sendStateEvent[p1, COMPLETE]"));
        assertTrue(indexOf("sendStateEvent[p1, PLAYING]") < indexOf("sendStateEvent[p1, COMPLETE]"));
        // A WAV has only an audio track, so the controller is told the media is audio only.
        assertTrue(reported("setAudioOnly[true]"));
        // Audio only: no quality levels, the placeholder level, and the one audio track, selected.
        assertTrue(reported("sendArrayEvent[p1, []]"));
        // The initial quality choice is sent with the reason string "initial choice". The middle
        // argument is left unchecked.
        assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.startsWith("sendCastEvent[p1, true, ") && r.endsWith(", initial choice]")));
        assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.startsWith("appendArray[p1, [{") && r.endsWith("}], 0]")));
        // After completion, the position equals the full 2000 ms duration.
        assertEquals(2000, provider.getPosition());
        assertTrue(provider.isAudioFile());
    }

    @Test
    public void pageCommandsReachTheProviderInOrderAndTheTicksComeFromTheMainThread() throws Exception {
        // The provider bridge is the object registered on the web view as "SDKRouter". The test
        // drives it as the page script would.
        JsProviderBridge router = (JsProviderBridge) shadowOf(webView).getJavascriptInterface("SDKRouter");
        String url = TestMedia.wav(folder.getRoot(), 3000);
        // The play is posted after the load: run before it, it would find no engine and be lost.
        router.load("p2", url, "wav", "{}", "", false, -1, true, 1f);
        router.play();
        runUntil(() -> reported("sendStateEvent[p2, PLAYING]"));
        // The pause and the seek are posted in the same way and run in the order sent. The double
        // event with 1.0 shows that the one-second seek was handled.
        router.pause();
        router.seek(1);
        runUntil(() -> reported("sendDoubleEvent[p2, 1.0]"));
        assertFalse(provider.player.getPlayWhenReady());

        // getWebTickData is called from a separate thread, as the page would call it. The test
        // keeps looping the main looper until the future is done, because the data is gathered on
        // the main thread.
        ExecutorService page = Executors.newSingleThreadExecutor();
        Future<String> tick = page.submit(router::getWebTickData);
        runUntil(tick::isDone);
        page.shutdown();
        JSONObject data = new JSONObject(tick.get());
        assertEquals("p2", data.getString("providerId"));
        // The 3000 ms file reports a 3.0 s duration. The position is the 1 s seek target.
        assertEquals(3.0, data.getDouble("duration"), 0);
        assertEquals(1.0, data.getDouble("position"), 0);
        assertEquals(100, router.getTickInterval());

        // The rate change is reported as a float event with 2.0. Mute is checked directly on
        // ExoPlayer's volume.
        router.setPlaybackRate(2f);
        router.mute(true);
        runUntil(() -> reported("sendFloatEvent[p2, 2.0]"));
        assertEquals(0f, ((ExoPlayerEngine) provider.player).exoPlayer.getVolume(), 0);
        router.stop();
        // The stop is also posted, so the test waits until the provider has dropped its engine.
        runUntil(() -> provider.player == null);
    }

    @Test
    public void aCaptionChoiceTheStreamHasNoTrackForTurnsTheTextOff() throws Exception {
        // The WAV has no text track, so any caption index has nothing to match.
        provider.load("p9", TestMedia.wav(folder.getRoot(), 2000), "wav", "{}", null, false, -1, true, 1f);
        provider.play();
        runUntil(() -> reported("sendStateEvent[p9, PLAYING]"));
        provider.pause();
        provider.setSubtitlesTrack(0);
        // The caption list is sent at once, empty and with index -1, before any looper work.
        assertTrue(reported("sendArrayEventAt[p9, [], -1]"));
        // The engine then disables the whole text track type, rather than picking a track.
        runUntil(() -> ((ExoPlayerEngine) provider.player).exoPlayer.getTrackSelectionParameters()
                .disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    @Test
    public void withSeveralAudioTracksTheSelectedFormatIsSentAsMetadataAndTheUserCanSwitch() throws Exception {
        // A multivariant playlist with one audio-only variant and two audio renditions, English by
        // default and French.
        provider.load("p11", TestMedia.hlsTwoLanguages(folder.getRoot()), "application/x-mpegURL", "{}", null, false, -1, true, 1f);
        provider.play();
        runUntil(() -> reported("sendStateEvent[p11, PLAYING]"));
        provider.pause();
        // The selected format is sent as a JSON string event that contains an "audio" key.
        assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.startsWith("sendStringEvent[p11, {") && r.contains("\"audio\"")));
        // Switching to index 1 is confirmed on the engine first. The list of tracks is then sent
        // again with index 1 selected.
        provider.setCurrentAudioTrack(1);
        runUntil(() -> provider.player.getSelectedTrack(1) == 1);
        assertTrue(reports.stream().anyMatch(r -> r.startsWith("setArrayState[p11, [{") && r.endsWith("}], 1]")));
    }

    @Test
    public void id3FramesInTheStreamBecomeAMetaEvent() throws Exception {
        List<TrackMetadataEvent> metas = Collections.synchronizedList(new ArrayList<>());
        // Every metadata event the handlers dispatch is collected here.
        handlers.primary.metadata.addListener(MetaEvent.META, (MetaListener) metas::add);
        // Two segments are made from the same ADTS file, which carries one ID3 tag after its first
        // frame. Playing to the end should therefore give exactly two meta events.
        provider.load("p10", TestMedia.hls(folder.getRoot(), "id3", 2, false, "hello"), "hls", "{}", null, false, -1, true, 1f);
        provider.play();
        runUntil(() -> reported("sendStateEvent[p10, COMPLETE]"));
        assertEquals(2, metas.size());
    }

    @Test
    public void vodSeeksAreClampedToTheDurationAndNegativeOnesCountFromTheEnd() throws Exception {
        // The engine and the provider share milliseconds, while seek takes seconds.
        provider.load("p3", TestMedia.wav(folder.getRoot(), 2000), "wav", "{}", null, false, -1, false, 1f);
        runUntil(() -> reported("triggerEvent[p3]"));
        // Five seconds is past the 2 s end, so the target is clamped to the duration, give or take
        // 1 ms.
        provider.seek(5);
        assertTrue(provider.player.getPosition() >= provider.getDuration() - 1);
        // A negative target counts back from the end: 2000 - 1500 = 500 ms. The provider and the
        // engine agree on that value.
        provider.seek(-1.5f);
        assertEquals(provider.getDuration() - 1500, provider.player.getPosition());
        assertEquals(provider.getDuration() - 1500, provider.getPosition());
        // A positive target inside the range is exact: 1.7 s gives 1700 ms.
        provider.seek(1.7f);
        assertEquals(1700, provider.player.getPosition());
    }

    @Test
    public void dvrSeeksCountBackFromTheLiveEdgeAndMinus25GoesToTheEdge() throws Exception {
        // A live playlist of 150 one-second segments, with no end tag, gives a 150 s window. The
        // preceding true argument marks the load as live, as in the other live tests.
        String url = TestMedia.hls(folder.getRoot(), "dvr", 150, true, null);
        provider.load("p4", url, "hls", "{}", null, true, -1, false, 1f);
        runUntil(() -> reported("setNumericState[p4, 150.0]"));
        // For this DVR window, the duration is reported as the negative window length in ms.
        assertEquals(-150000, provider.getDuration());

        // A seek to -60 lands 60 s behind the edge, which on the engine is 150000 - 60000 = 90000
        // ms. The provider reports -60000 ms, and the media info reports -60.0 s.
        provider.seek(-60);
        assertEquals(90000, provider.player.getPosition());
        assertEquals(-60000, provider.getPosition());
        assertEquals(-60.0, provider.getMediaInfo().getPosition(), 0);

        // A seek to -25 jumps to the live edge instead. The provider position becomes -1, while
        // the engine sits inside the last 10 s of the window.
        provider.seek(-25);
        assertEquals(-1, provider.getPosition());
        assertTrue(provider.player.getPosition() > 140000);
    }

    @Test
    public void liveWithoutDvrHasNoDuration() throws Exception {
        // The same live setup with only 60 segments is handled as live without DVR. The duration
        // reads -1000 and the position -1, unlike the 150 s window above.
        String url = TestMedia.hls(folder.getRoot(), "live", 60, true, null);
        provider.load("p5", url, "hls", "{}", null, true, -1, false, 1f);
        runUntil(() -> reported("setNumericState[p5, 60.0]"));
        assertEquals(-1000, provider.getDuration());
        assertEquals(-1, provider.getPosition());
    }

    @Test
    public void aLiveStreamFallenBehindItsWindowIsReloadedAndOtherErrorsAreReported() throws Exception {
        String url = TestMedia.hls(folder.getRoot(), "behind", 150, true, null);
        provider.load("p6", url, "hls", "{}", null, true, -1, false, 1f);
        runUntil(() -> reported("setNumericState[p6, 150.0]"));
        // The engine is kept so that the reload can be shown to replace it.
        PlayerEngine first = provider.player;
        // The error is fed straight into the provider's listener. A fallen-behind live stream
        // makes it build a new engine set to play, and no error is sent to the page.
        provider.onPlayerError(ExoPlaybackException.createForSource(new BehindLiveWindowException(),
                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        assertNotSame(first, provider.player);
        assertTrue(provider.player.getPlayWhenReady());
        assertFalse(reports.toString(), reports.stream().anyMatch(r -> r.startsWith("sendErrorEvent")));

        // A file that does not exist fails to load, and that failure is reported as an error
        // event.
        provider.load("p7", "file:///no/such/file.wav", "wav", "{}", null, false, -1, true, 1f);
        runUntil(() -> reports.stream().anyMatch(r -> r.startsWith("sendErrorEvent[p7, ")));
    }

    @Test
    public void hlsDateRangesAndProgramDatesAreDeliveredOnceAtTheirTime() throws Exception {
        List<String> delivered = Collections.synchronizedList(new ArrayList<>());
        // Each delivery is recorded as the type, the engine position in whole seconds, and the
        // metadata's date in epoch ms. A delivery that comes too early or twice therefore shows up
        // in the list.
        dateRangeTracker.listeners.add(metadata -> delivered.add(metadata.getType() + "@"
                + (provider.player.getPosition() / 1000) + (metadata instanceof ProgramDateTime
                ? ((ProgramDateTime) metadata).getProgramDate().getTime() : ((DateRangeMetadata) metadata).getStartDate().getTime())));
        // Each tag is prefixed with the index of the segment it goes before. TestMedia.hls strips
        // the prefix, so the program date precedes segment 0 and the date range precedes segment
        // 2.
        String url = TestMedia.hls(folder.getRoot(), "ranges", 4, false, null,
                "0|#EXT-X-PROGRAM-DATE-TIME:2020-01-01T00:00:00.000Z",
                "2|#EXT-X-DATERANGE:ID=\"ad\",START-DATE=\"2020-01-01T00:00:02.000Z\",PLANNED-DURATION=1");
        provider.load("p8", url, "hls", "{}", null, false, -1, true, 1f);
        provider.play();
        runUntil(() -> reported("sendStateEvent[p8, COMPLETE]"));
        // List equality requires exactly these two deliveries, in this order, at seconds 0 and 2.
        // The long values are the dates written in the tags, in epoch ms.
        assertEquals(Arrays.asList(TimedMetadata.MetadataType.PROGRAM_DATE_TIME + "@0" + 1577836800000L,
                TimedMetadata.MetadataType.DATE_RANGE + "@2" + 1577836802000L), delivered);
    }

    @Test
    public void videoQualitiesArePublishedWithAutoAndABandwidthDropIsReportedAsAnAutomaticSwitch() throws Exception {
        // Two H.264 variants of 60 segments each: 64x48 at 200000 bps and 128x96 at 400000 bps
        // (width × 3125).
        provider.load("p12", TestMedia.hlsTwoVideoQualities(folder.getRoot(), 60), "hls", "{}", null, false, -1, true, 1f);
        // Robolectric's SurfaceView gives no surface, and without one no frame is shown nor its size reported.
        ((ExoPlayerEngine) provider.player).exoPlayer.setVideoSurface(new Surface(new SurfaceTexture(0)));
        provider.play();
        runUntil(() -> reported("sendStateEvent[p12, PLAYING]"));
        // Auto comes first, at index 0 with zero size and bitrate. The variants follow from the
        // highest bitrate down, each labelled by its height followed by "p".
        assertTrue(reports.toString(), reported("sendArrayEvent[p12, [{\"label\":\"Auto\",\"width\":0,\"height\":0,\"bitrate\":0,\"index\":0},"
                + "{\"label\":\"96p\",\"width\":128,\"height\":96,\"bitrate\":400000,\"index\":1},"
                + "{\"label\":\"48p\",\"width\":64,\"height\":48,\"bitrate\":200000,\"index\":2}]]"));
        // The initial choice is the 400 kbps variant.
        assertTrue(reports.toString(), reported("sendCastEvent[p12, true, {\"label\":\"96p\",\"width\":128,\"height\":96,"
                + "\"bitrate\":400000,\"index\":1}, initial choice]"));

        // A slow network transfer (100 kbps over 2 s) makes the selection drop to 48p for the next segment
        // loaded; the seek goes past the 50 s already buffered.
        DefaultBandwidthMeter meter = DefaultBandwidthMeter.getSingletonInstance(RuntimeEnvironment.getApplication());
        DataSpec transfer = new DataSpec(Uri.EMPTY);
        meter.onTransferStart(null, transfer, true);
        meter.onBytesTransferred(null, transfer, true, 25000);
        // The meter's elapsed time comes from the Robolectric clock, so this idle makes the
        // transfer take 2 s. That gives 25000 bytes × 8 / 2 s = 100000 bps, below both variants.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        meter.onTransferEnd(null, transfer, true);
        provider.seek(55);
        // The switch down is reported with the reason AUTO, which sets it apart from the initial
        // choice.
        runUntil(() -> reported("sendCastEvent[p12, true, {\"label\":\"48p\",\"width\":64,\"height\":48,"
                + "\"bitrate\":200000,\"index\":2}, AUTO]"));
    }
}
