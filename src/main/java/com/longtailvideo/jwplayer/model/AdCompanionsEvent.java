package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.CompanionAd;

import java.util.List;

/**
 * Event built from a string and a list of companion ads.
 */
public class AdCompanionsEvent implements Event {
    public AdCompanionsEvent(String positionBefore, List<CompanionAd> positionAfter) { }
}
