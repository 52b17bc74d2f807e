/*
 * Routes every bridge call from page script to one of several media providers, keyed by
 * ProviderType. Providers are registered with setProvider. activeType is a public field that
 * callers may reassign, and it picks the provider each call reaches, so switching it redirects all
 * later calls without registering anything again. setConfig and setPlayerController push shared
 * state only into the providers registered so far, so they must run after the providers are added.
 */
package com.longtailvideo.jwplayer.provider;

import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.PlayerController;

import java.util.HashMap;
import java.util.Map;

public final class ProviderRouter implements JsProviderBridge {

    public ProviderType activeType;
    /**
     * Holds one provider per type; calling setProvider with a type already present replaces the
     * earlier entry.
     */
    private final Map<ProviderType, AbstractMediaProvider> providers;

    public ProviderRouter(ProviderType type) {
        activeType = type;
        providers = new HashMap<>();
    }

    /**
     * The provider is looked up on every call rather than cached, so a change to activeType takes
     * effect on the next call. If no provider is registered for activeType, the map yields null
     * and every delegating method throws NullPointerException, so a provider must be set for the
     * active type first.
     */
    private AbstractMediaProvider activeProvider() {
        return getProvider(activeType);
    }

    public final AbstractMediaProvider getProvider(ProviderType providerType) {
        return providers.get(providerType);
    }

    public final void setConfig(PlayerConfig config) {
        // Reaches every registered provider, not just the active one, so a later switch of
        // activeType finds the config already applied.
        for (AbstractMediaProvider provider : providers.values()) {
            provider.setConfig(config);
        }
    }

    public final void setPlayerController(PlayerController playerController) {
        for (AbstractMediaProvider provider : providers.values()) {
            // Assigns the field directly; providers added after this call are not updated.
            provider.playerController = playerController;
        }
    }

    public final void setProvider(ProviderType providerType, AbstractMediaProvider provider) {
        providers.put(providerType, provider);
    }

    public final boolean isCastActive() {
        return activeType == ProviderType.CAST_PROVIDER;
    }


    @Override
    public final float getCurrentPositionJS() {
        return activeProvider().getCurrentPositionJS();
    }

    @Override
    public final float getDurationJS() {
        return activeProvider().getDurationJS();
    }

    @Override
    public final int getTickInterval() {
        return activeProvider().getTickInterval();
    }

    @Override
    public final String getWebTickData() {
        // Each value comes from the active provider through the router's own getters. Example:
        // buffer 40, position 12.5, current time 12.5, duration 60 and id "p1" give
        // {"bufferPercent":40,"position":12.5,"currentTime":12.5,"duration":60.0,"providerId":"p1"},
        // since floats use Java's default string form.
        return "{\"bufferPercent\":" + getBufferPercentage() + ",\"position\":" + getPositionJS() + "," +
                "\"currentTime\":" + getCurrentPositionJS() + ",\"duration\":" + getDurationJS() + "," +
                "\"providerId\":\"" + getProviderId() + "\"}";
    }

    @Override
    public final int getBufferPercentage() {
        return activeProvider().getBufferPercentage();
    }

    @Override
    public final String getProviderId() {
        return activeProvider().getProviderId();
    }

    @Override
    public final void setProviderId(String id) {
        activeProvider().setProviderId(id);
    }

    @Override
    public final float getPositionJS() {
        return activeProvider().getPositionJS();
    }

    @Override
    public final void load(String providerId, String mediaSource, String mimeType, String itemJson, String headers, boolean live,
                           float seekTo, boolean autostart, float playbackRate) {
        activeProvider().load(providerId, mediaSource, mimeType, itemJson, headers, live, seekTo, autostart, playbackRate);
    }

    @Override
    public final void play() {
        activeProvider().play();
    }

    @Override
    public final void pause() {
        activeProvider().pause();
    }

    @Override
    public final void stop() {
        activeProvider().stop();
    }

    @Override
    public final void seek(float position) {
        activeProvider().seek(position);
    }

    @Override
    public final void setPlaybackRate(float playbackRate) {
        activeProvider().setPlaybackRate(playbackRate);
    }

    @Override
    public final void mute(boolean mute) {
        activeProvider().mute(mute);
    }

    @Override
    public final String getAudioTracks() {
        return activeProvider().getAudioTracks();
    }

    @Override
    public final void setCurrentAudioTrack(int index) {
        activeProvider().setCurrentAudioTrack(index);
    }

    @Override
    public final int getCurrentAudioTrack() {
        return activeProvider().getCurrentAudioTrack();
    }

    @Override
    public final boolean isAudioFile() {
        return activeProvider().isAudioFile();
    }

    @Override
    public final String getQualityLevels() {
        return activeProvider().getQualityLevels();
    }

    @Override
    public final void setCurrentQuality(int quality) {
        activeProvider().setCurrentQuality(quality);
    }

    @Override
    public final void setSubtitlesTrack(int index) {
        activeProvider().setSubtitlesTrack(index);
    }

    @Override
    public final boolean supports(String source) {
        return activeProvider().supports(source);
    }

    @Override
    public final boolean setFullscreen(boolean fullscreen) {
        return activeProvider().setFullscreen(fullscreen);
    }
}
