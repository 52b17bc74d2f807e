/*
 * Base for media providers that answers the JavaScript bridge with defaults: empty track and
 * quality lists, zero buffer, not an audio file, and no-op playback commands. Subclasses supply
 * duration and positions as longs, which the JS getters divide by 1000, and getWebTickData gathers
 * those getters into one JSON string per tick. load records the provider id, resolved stream type,
 * URL, live flag and parsed headers in fields. It also keeps the last absolute URL's scheme across
 * calls so it can complete protocol-relative URLs.
 */
package com.longtailvideo.jwplayer.provider;

import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.PlayerController;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.utils.QueryParser;
import com.longtailvideo.jwplayer.playlist2.MediaType;
import com.longtailvideo.jwplayer.playlist2.MediaSource;
import com.longtailvideo.jwplayer.media.StreamTypeResolver;

import java.util.Map;

import org.json.JSONException;

public abstract class AbstractMediaProvider implements JsProviderBridge {

    public String url;
    public boolean live;
    public int streamType;
    public Map<String, String> headers;
    public PlayerController playerController;

    protected PlayerConfig config;

    /**
     * Scheme, including its colon, taken from the last http or https URL given to load; it starts
     * as "http:", so a protocol-relative URL loaded before any absolute one resolves to http.
     */
    private String scheme = "http:";
    private String providerId;


    public AbstractMediaProvider(PlayerConfig config) {
        this.config = config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public abstract long getDuration();

    public abstract long getPosition();

    public abstract long getCurrentPosition();

    public abstract RangeEvent getMediaInfo();

    @Override
    public String getAudioTracks() {
        return "[]";
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public int getCurrentAudioTrack() {
        return 0;
    }

    @Override
    public String getQualityLevels() {
        return "[]";
    }

    @Override
    public float getCurrentPositionJS() {
        // Float division by 1000, so a position of 2500 becomes 2.5; the duration and position
        // getters below scale the same way.
        return (float) getCurrentPosition() / 1000;
    }

    @Override
    public float getDurationJS() {
        return (float) getDuration() / 1000;
    }

    @Override
    public float getPositionJS() {
        return (float) getPosition() / 1000;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    /**
     * Final, so no subclass can report a tick interval other than 100 to the bridge.
     */
    @Override
    public final int getTickInterval() {
        return 100;
    }

    @Override
    public String getWebTickData() {
        // Calls each getter afresh on every tick, so the values reflect the moment the string is
        // built.
        return "{" +
                "\"bufferPercent\":" + getBufferPercentage() + "," +
                "\"position\":" + getPositionJS() + "," +
                "\"currentTime\":" + getCurrentPositionJS() + "," +
                "\"duration\":" + getDurationJS() + "," +
                "\"providerId\":\"" + getProviderId() + "\"" +
                "}";
    }

    @Override
    public boolean isAudioFile() {
        return false;
    }

    @Override
    public void load(String providerId, String mediaSource, String mimeType, String itemJson, String headers, boolean live, float seekTo, boolean autostart, float playbackRate) {
        this.providerId = providerId;
        this.streamType = StreamTypeResolver.resolve(mimeType);
        // Protocol-relative URLs reuse the scheme of the last absolute URL
        if (mediaSource.startsWith("//")) {
            mediaSource = scheme + mediaSource;
        } else if (mediaSource.startsWith("http://") || mediaSource.startsWith("https://")) {
            scheme = mediaSource.substring(0, mediaSource.indexOf("://") + 1);
        }
        this.url = mediaSource;
        this.live = live;
        this.headers = QueryParser.parse(headers);
    }


    @Override
    public void mute(boolean mute) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void play() {

    }

    @Override
    public void seek(float position) {

    }

    @Override
    public void setPlaybackRate(float rate) {

    }


    @Override
    public void setProviderId(String id) {
        this.providerId = id;
    }

    @Override
    public void stop() {

    }


    @Override
    public boolean supports(String source) {
        // Answers true only when the source parses and yields a non-null media type; a
        // JSONException is printed and answered with false.
        try {
            MediaSource mediaSource = MediaSource.parse(source);
            MediaType format = mediaSource.getType();
            return format != null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
