/*
 * Wraps another JsProviderBridge and exposes it to a WebView through @JavascriptInterface methods,
 * moving work onto the thread of the given Handler. Commands such as load, play, seek and the
 * setters are posted and return at once, so they run later on the handler's thread in the order
 * they were posted. Most getters call the wrapped provider directly on the calling thread.
 * getWebTickData is instead posted, and the caller blocks until the handler's thread has built the
 * result. The two final fields are the only state and are set once in the constructor.
 */
package com.longtailvideo.jwplayer.provider;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.util.concurrent.CountDownLatch;

public final class MainThreadProvider implements JsProviderBridge {
    private final JsProviderBridge provider;
    private final Handler handler;

    public MainThreadProvider(Handler handler, JsProviderBridge provider) {
        this.handler = handler;
        this.provider = provider;
    }

    // Runs the supplier on the handler's thread and blocks until it has produced a result
    private String fetchOnMainThread(Supplier supplier) {
        // A one-element array carries the value out of the lambda, and countDown happening before
        // await returns makes the write visible to the waiting thread. Calling this on the
        // handler's own thread would wait forever, because the posted task cannot run until the
        // caller returns. If the wait is interrupted, the trace is printed and result[0] is
        // returned, which is null if the supplier has not yet run.
        String[] result = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        handler.post(() -> storeResult(result, supplier, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    private void applyPlaybackRate(float rate) {
        provider.setPlaybackRate(rate);
    }

    private void applySubtitlesTrack(int track) {
        provider.setSubtitlesTrack(track);
    }

    private void applyProviderId(String providerId) {
        provider.setProviderId(providerId);
    }

    private void applyLoad(String providerId, String mediaSource, String mimeType, String itemJson, String headers, boolean live, float seekTo, boolean autostart, float playbackRate) {
        provider.load(providerId, mediaSource, mimeType, itemJson, headers, live, seekTo, autostart, playbackRate);
    }

    private void applyMute(boolean mute) {
        provider.mute(mute);
    }

    private static void storeResult(String[] result, Supplier supplier, CountDownLatch latch) {
        // The value is stored before countDown, so a waiter woken normally never reads an unset
        // slot.
        result[0] = supplier.get();
        latch.countDown();
    }

    private void applySeek(float position) {
        provider.seek(position);
    }

    private void applyQuality(int quality) {
        provider.setCurrentQuality(quality);
    }

    private void applyFullscreen(boolean fullscreen) {
        provider.setFullscreen(fullscreen);
    }

    private void applyAudioTrack(int trackId) {
        provider.setCurrentAudioTrack(trackId);
    }

    @Override
    @JavascriptInterface
    public final String getAudioTracks() {
        return provider.getAudioTracks();
    }

    @Override
    @JavascriptInterface
    public final int getBufferPercentage() {
        return provider.getBufferPercentage();
    }

    @Override
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return provider.getCurrentAudioTrack();
    }

    @Override
    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return provider.getCurrentPositionJS();
    }

    @Override
    @JavascriptInterface
    public final float getDurationJS() {
        return provider.getDurationJS();
    }

    @Override
    @JavascriptInterface
    public final float getPositionJS() {
        return provider.getPositionJS();
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return provider.getProviderId();
    }

    @Override
    @JavascriptInterface
    public final String getQualityLevels() {
        return provider.getQualityLevels();
    }

    @Override
    @JavascriptInterface
    public final int getTickInterval() {
        return provider.getTickInterval();
    }

    @Override
    @JavascriptInterface
    public final String getWebTickData() {
        // This is the only getter routed through the handler's thread, where the tick JSON reads
        // several provider values in one pass.
        return fetchOnMainThread(provider::getWebTickData);
    }

    @Override
    @JavascriptInterface
    public final boolean isAudioFile() {
        return provider.isAudioFile();
    }

    @Override
    @JavascriptInterface
    public final void load(String providerId, String mediaSource, String mimeType, String itemJson, String headers, boolean live, float seekTo, boolean autostart, float playbackRate) {
        // The parameters are captured by the lambda and handed unchanged to the wrapped provider's
        // load when the handler runs it.
        handler.post(() -> applyLoad(providerId, mediaSource, mimeType, itemJson, headers, live, seekTo, autostart, playbackRate));
    }

    @Override
    @JavascriptInterface
    public final void mute(boolean mute) {
        handler.post(() -> applyMute(mute));
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        handler.post(provider::pause);
    }

    @Override
    @JavascriptInterface
    public final void play() {
        handler.post(provider::play);
    }

    @Override
    @JavascriptInterface
    public final void seek(float position) {
        handler.post(() -> applySeek(position));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentAudioTrack(int trackId) {
        handler.post(() -> applyAudioTrack(trackId));
    }

    @Override
    @JavascriptInterface
    public final void setCurrentQuality(int quality) {
        handler.post(() -> applyQuality(quality));
    }

    @Override
    @JavascriptInterface
    public final boolean setFullscreen(boolean fullscreen) {
        // Returns true as soon as the change is queued; the wrapped provider's own boolean result
        // is discarded.
        handler.post(() -> applyFullscreen(fullscreen));
        return true;
    }

    @Override
    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        handler.post(() -> applyPlaybackRate(rate));
    }

    @Override
    @JavascriptInterface
    public final void setProviderId(String id) {
        handler.post(() -> applyProviderId(id));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int subtitleTrackId) {
        handler.post(() -> applySubtitlesTrack(subtitleTrackId));
    }

    @Override
    @JavascriptInterface
    public final void stop() {
        handler.post(provider::stop);
    }

    @Override
    @JavascriptInterface
    public final boolean supports(String source) {
        // Answered synchronously on the calling thread, unlike the posted commands above.
        return provider.supports(source);
    }

    /**
     * A single-method type matching provider::getWebTickData, which lets fetchOnMainThread take
     * any call that produces a String.
     */
    interface Supplier {
        public String get();
    }
}
