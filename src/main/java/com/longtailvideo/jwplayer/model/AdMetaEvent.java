/*
 * Declares an event type whose constructor takes a full description of the playing ad but keeps
 * none of it. This covers its break and play ids, schedule, skip settings, media file, companions
 * and compliance data. Instances have no fields.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.CompanionAd;
import com.longtailvideo.jwplayer.playlist2.MediaFile;

import java.util.ArrayList;

/**
 * Event describing the playing ad.
 */
public class AdMetaEvent implements Event {

    /**
     * Callers pass 35 arguments by position. Most are Strings or ints, so a swapped pair compiles
     * and has to be caught by checking this order. vastVersion is an int here, while
     * AdImpressionEvent takes it as a String. viewable is a boolean here but an int in
     * AdViewableImpressionEvent. companions must be an ArrayList, not just any List.
     */
    public AdMetaEvent(AdSource source,
                             String adBreakId,
                             String adPlayId,
                             String offset,
                             String id,
                             String tag,
                             AdPosition position,
                             int sequence,
                             int witem,
                             int wcount,
                             String adSystem,
                             int skipOffset,
                             AdBreakSpec adSchedule,
                             String adTitle,
                             String description,
                             String adId,
                             String creativeId,
                             String creativeAdId,
                             Boolean conditionalAdOptOut,
                             int vastVersion,
                             String clickThroughUrl,
                             String linear,
                             Boolean mediaFileCompliance,
                             String[] nonComplianceReasons,
                             MediaFile mediaFile,
                             boolean viewable,
                             String creativeType,
                             String[] categories,
                             String adMessage,
                             ArrayList<CompanionAd> companions,
                             String skipMessage,
                             String skipText,
                             String type,
                             String universalAdIdRegistry,
                             String universalAdIdValue) {
    }
}
