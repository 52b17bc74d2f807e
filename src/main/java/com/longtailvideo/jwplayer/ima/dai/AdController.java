/*
 * A DAI ads controller that passes the SDK factory, its ads loader, the stream request and the
 * player controller straight to ImaAdsController. It adds nothing of its own.
 */
package com.longtailvideo.jwplayer.ima.dai;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.longtailvideo.jwplayer.ads.ima.ImaAdsController;
import com.longtailvideo.jwplayer.dai.DaiStreamRequest;
import com.longtailvideo.jwplayer.m.DefaultPlayerController;

/**
 * The DAI controller the player controller keeps (see ImaAdsController).
 */
public final class AdController extends ImaAdsController {
    /**
     * Package-private, so code outside this package creates one through AdControllerFactory.
     */
    AdController(ImaSdkFactory sdkFactory, AdsLoader adsLoader, DaiStreamRequest daiSettings, DefaultPlayerController controller) {
        super(sdkFactory, adsLoader, daiSettings, controller);
    }
}
