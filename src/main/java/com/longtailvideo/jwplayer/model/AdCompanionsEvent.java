package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.CompanionAd;

import java.util.List;

/**
 * Event built from an ad tag and a list of companion ads.
 */
public class AdCompanionsEvent implements Event {
    /**
     * Accepts any tag and list, null or empty included, without checks.
     */
    public AdCompanionsEvent(String tag, List<CompanionAd> companions) { }
}
