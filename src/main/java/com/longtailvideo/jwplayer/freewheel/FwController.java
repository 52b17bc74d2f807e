package com.longtailvideo.jwplayer.freewheel;

import android.os.Handler;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.state.ResizeState;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.bridge.events.state.ViewabilityState;
import com.longtailvideo.jwplayer.fw.media.ads.FreeWheelAdvertising;
import com.longtailvideo.jwplayer.m.JsPlayerState;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.player.PlayerManager;
import com.longtailvideo.jwplayer.provider.PlayerProvider;

/**
 * Plain stand-in for the FreeWheel SDK glue: ad slots around the native content. The FreeWheel
 * SDK is not part of this build (Integration.FREEWHEEL is off, so the player controller makes no
 * FwController); without it no ad server fills a slot, so every slot is empty and the content
 * runs through.
 */
public final class FwController {
    /**
     * The only collaborator kept. All the other constructor arguments are ignored.
     */
    private final PlayerProvider playerProvider;

    public FwController(FreeWheelAdvertising advertising, JWPlayerView playerView, DefaultPlayerController controller,
                        PlaybackState playbackState, AdDispatcher adDispatcher, PlaylistState playlistState,
                        SeekState seekState, ViewabilityState viewabilityState, ResizeState resizeState,
                        PlayerProvider playerProvider, PlayerManager player, Handler handler) {
        this.playerProvider = playerProvider;
    }

    /**
     * Always false, because no slot ever holds an ad.
     */
    public boolean isAdPlaying() {
        return false;
    }

    public void pauseAd() {
    }

    public void playAd() {
    }

    public void destroy() {
    }

    // The pre-roll slot is empty: nothing to prepare.
    public void onContentLoaded() {
    }

    public void onContentPlay() {
        // The player may not exist yet. In that case the play request does nothing here.
        if (playerProvider.player != null) {
            playerProvider.player.setPlayWhenReady(true);
        }
    }

    // The post-roll slot is empty: the content completes.
    public void onBeforeComplete() {
        // Nothing checks for null here, unlike in onContentPlay, so playerController must be set
        // by the time content completes.
        playerProvider.playerController.sendStateEvent(playerProvider.getProviderId(), JsPlayerState.COMPLETE);
    }
}
