/*
 * An event type whose constructor takes the ad position, source, offset and tag but stores none of
 * them.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

public class AdRequestEvent implements Event {
    public AdRequestEvent(AdPosition position,
                     AdSource source,
                     String offset,
                     String tag) { }

}
