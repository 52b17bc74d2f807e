package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdBreak;
import com.longtailvideo.jwplayer.ads.AdSource;

import java.util.List;

/**
 * Event built from an ad source, a list of ad breaks and an ad tag.
 */
public class AdScheduleEvent implements Event {

    public AdScheduleEvent(AdSource source,
                        List<AdBreak> adBreaks,
                        String tag)
    {
    }
}
