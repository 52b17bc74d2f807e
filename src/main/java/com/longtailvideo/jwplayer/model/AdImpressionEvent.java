/*
 * Declares an event type whose constructor takes the full set of ad impression details but stores
 * none of them. An instance therefore carries no data beyond its type.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.VmapInfo;
import com.longtailvideo.jwplayer.playlist2.MediaFile;

/**
 * Event built from ad position, ad source, media file and VMAP info plus many string, boolean
 * and array fields.
 */
public class AdImpressionEvent implements Event {
    /**
     * Many parameters share the String type, so swapping two of them, such as adId and creativeId,
     * still compiles. Callers must follow this order exactly. The Boolean parameters are boxed and
     * accept null.
     */
    public AdImpressionEvent(AdPosition position,
                         String adSystem,
                         String adTitle,
                         String adId,
                         String clickThroughUrl,
                         AdSource source,
                         String creativeType,
                         String linear,
                         MediaFile mediaFile,
                         String tag,
                         String vastVersion,
                         String wrapper,
                         VmapInfo vmapInfo,
                         String universalAdIdRegistry,
                         String universalAdIdValue,
                         Boolean conditionalAdOptOut,
                         String[] categories,
                         Boolean mediaFileCompliance,
                         String[] nonComplianceReasons,
                         String creativeId,
                         String creativeAdId) {
    }
}
