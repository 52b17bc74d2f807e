/*
 * Builds the DAI AdController from the IMA SDK factory. Each call makes a new ads loader with
 * default SDK settings. The state objects, view, player and obstructions passed in are not used.
 */
package com.longtailvideo.jwplayer.ima.dai;

import android.content.Context;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.bridge.events.state.AdDispatcher;
import com.longtailvideo.jwplayer.bridge.events.state.PlaybackState;
import com.longtailvideo.jwplayer.bridge.events.state.PlaylistState;
import com.longtailvideo.jwplayer.bridge.events.state.SeekState;
import com.longtailvideo.jwplayer.dai.DaiStreamRequest;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;
import com.longtailvideo.jwplayer.player.PlayerManager;

import java.util.List;

public final class AdControllerFactory {
    /**
     * The private constructor leaves the static create method as the only entry point.
     */
    private AdControllerFactory() {
    }

    public static AdController create(Context context, DefaultPlayerController controller, PlaybackState playbackState,
                                      AdDispatcher adDispatcher, PlaylistState playlistState, SeekState seekState,
                                      JWPlayerView playerView, PlayerManager player, DaiStreamRequest request,
                                      List<View> obstructions) {
        // getInstance returns the SDK's single factory, which then makes both the settings and the
        // loader.
        ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
        return new AdController(sdkFactory, sdkFactory.createAdsLoader(context, sdkFactory.createImaSdkSettings()), request, controller);
    }
}
