/*
 * An event type whose constructor takes an ad position and source but keeps neither.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

public class AdBreakIgnoredEvent implements Event {
    public AdBreakIgnoredEvent(AdPosition position, AdSource source) {
    }
}
