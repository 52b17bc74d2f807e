package com.longtailvideo.jwplayer.media.ads;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.ScheduledAd;

import java.util.List;

/**
 * A schedule of ads played through the Google IMA SDK, with the SDK settings to use.
 */
public class ImaAdvertising extends ScheduledAd {
    private ImaSdkSettings imaSdkSettings;

    /**
     * The source is always AdSource.IMA. The schedule goes to ScheduledAd unchanged.
     */
    public ImaAdvertising(List<AdConfig> schedule, ImaSdkSettings imaSdkSettings) {
        super(AdSource.IMA, schedule);
        this.imaSdkSettings = imaSdkSettings;
    }

    // Copy constructor; the SDK settings object is shared.
    public ImaAdvertising(ImaAdvertising other) {
        super(other);
        this.imaSdkSettings = other.imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }

    /**
     * Copying keeps the runtime type, so the copy still carries its IMA SDK settings.
     */
    @Override
    public AbstractAd copy() {
        return new ImaAdvertising(this);
    }
}
