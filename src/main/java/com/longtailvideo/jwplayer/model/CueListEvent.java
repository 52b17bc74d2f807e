package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.CompanionAd;

import java.util.List;

/**
 * Event built from a string and a list of companion ads.
 */
public class CueListEvent implements Event {
    public CueListEvent(String positionBefore, List<CompanionAd> positionAfter) { }
}
