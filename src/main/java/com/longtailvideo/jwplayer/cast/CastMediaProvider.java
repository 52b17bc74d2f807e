/*
 * Plays items on the receiver of the connected cast session and reports the receiver's state to
 * the page. client() resolves the current session's media client on every call. Without a session
 * each command does nothing and the position and duration queries return 0. load registers the
 * status callback with the client it sends media to, so the state reports come only from that
 * client. Status updates are mapped to page states and sent under this provider's id.
 */
package com.longtailvideo.jwplayer.cast;

import android.webkit.WebView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.longtailvideo.jwplayer.config.PlayerConfig;
import com.longtailvideo.jwplayer.m.DefaultPlayerModel;
import com.longtailvideo.jwplayer.m.JsPlayerState;
import com.longtailvideo.jwplayer.model.RangeEvent;
import com.longtailvideo.jwplayer.provider.AbstractMediaProvider;

/**
 * The cast media provider (CAST_PROVIDER): plays the page's items on the receiver of the current
 * cast session and reports the receiver's state back to the page. Without a session it does nothing.
 */
public final class CastMediaProvider extends AbstractMediaProvider {
    private final CastContext castContext;
    /**
     * The client the status callback is registered with, so that a client is registered only once.
     */
    private RemoteMediaClient listenedClient;

    private final RemoteMediaClient.Callback statusCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            RemoteMediaClient client = client();
            // Updates that come before the controller is set are dropped.
            if (client == null || playerController == null) {
                return;
            }
            JsPlayerState state;
            switch (client.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    state = JsPlayerState.PLAYING;
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    state = JsPlayerState.PAUSED;
                    break;
                // Loading and buffering both show as buffering.
                case MediaStatus.PLAYER_STATE_BUFFERING:
                case MediaStatus.PLAYER_STATE_LOADING:
                    state = JsPlayerState.BUFFERING;
                    break;
                default:
                    // Idle: only a finished item is reported.
                    if (client.getIdleReason() != MediaStatus.IDLE_REASON_FINISHED) {
                        return;
                    }
                    state = JsPlayerState.COMPLETE;
                    break;
            }
            playerController.sendStateEvent(getProviderId(), state);
        }
    };

    public CastMediaProvider(PlayerConfig config, CastContext castContext, DefaultPlayerModel model, WebView webView) {
        super(config);
        this.castContext = castContext;
    }

    private RemoteMediaClient client() {
        com.google.android.gms.cast.framework.CastSession session = castContext.getSessionManager().getCurrentCastSession();
        // A session that exists but is not connected counts as none.
        return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
    }

    @Override
    public void load(String providerId, String mediaSource, String mimeType, String itemJson, String headers, boolean live, float seekTo, boolean autostart, float playbackRate) {
        // The base load runs first; the url given to MediaInfo below is its field.
        super.load(providerId, mediaSource, mimeType, itemJson, headers, live, seekTo, autostart, playbackRate);
        RemoteMediaClient client = client();
        if (client == null) {
            return;
        }
        // When the session's client changes, the callback moves to the new client, so the old one
        // reports no more.
        if (listenedClient != client) {
            if (listenedClient != null) {
                listenedClient.unregisterCallback(statusCallback);
            }
            client.registerCallback(statusCallback);
            listenedClient = client;
        }
        // A live item is sent as a live stream, any other as buffered.
        MediaInfo media = new MediaInfo.Builder(url)
                .setContentType(mimeType)
                .setStreamType(live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .build();
        // Seconds become milliseconds: seekTo 12.5 starts at 12500 ms, and zero or a negative
        // value starts at 0.
        client.load(media, autostart, seekTo > 0 ? (long) (seekTo * 1000) : 0);
    }

    @Override
    public void play() {
        RemoteMediaClient client = client();
        if (client != null) {
            client.play();
        }
    }

    @Override
    public void pause() {
        RemoteMediaClient client = client();
        if (client != null) {
            client.pause();
        }
    }

    @Override
    public void stop() {
        RemoteMediaClient client = client();
        if (client != null) {
            client.stop();
        }
    }

    @Override
    public void seek(float position) {
        RemoteMediaClient client = client();
        if (client != null) {
            // Seconds to milliseconds, cut off toward zero: 3.2 becomes 3200.
            client.seek((long) (position * 1000));
        }
    }

    @Override
    public void mute(boolean mute) {
        RemoteMediaClient client = client();
        if (client != null) {
            client.setStreamMute(mute);
        }
    }

    @Override
    public void setPlaybackRate(float rate) {
        RemoteMediaClient client = client();
        if (client != null) {
            client.setPlaybackRate(rate);
        }
    }

    // The receiver picks its own tracks and has no fullscreen of its own.
    @Override
    public void setCurrentAudioTrack(int index) {
    }

    @Override
    public void setCurrentQuality(int quality) {
    }

    @Override
    public void setSubtitlesTrack(int index) {
    }

    @Override
    public boolean setFullscreen(boolean fullscreen) {
        // The receiver has no fullscreen, so the call reports false.
        return false;
    }

    @Override
    public long getDuration() {
        RemoteMediaClient client = client();
        return client != null ? client.getStreamDuration() : 0;
    }

    @Override
    public long getPosition() {
        RemoteMediaClient client = client();
        // The client estimates the position between status updates.
        return client != null ? client.getApproximateStreamPosition() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return getPosition();
    }

    @Override
    public RangeEvent getMediaInfo() {
        // Milliseconds to seconds: a position of 90500 and a duration of 180000 become 90.5 and
        // 180.0.
        return new RangeEvent(getPosition() / 1000.0, getDuration() / 1000.0);
    }
}
