package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

/**
 * Event naming the selected ad provider.
 */
public class ProviderSelectEvent implements Event {

    private final AdSource provider;

    public ProviderSelectEvent(AdPosition position, AdSource provider) {
        this.provider = provider;
    }

    public AdSource getProvider() {
        return provider;
    }

}
