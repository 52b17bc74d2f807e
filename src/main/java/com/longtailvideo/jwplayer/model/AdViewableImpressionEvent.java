/*
 * An event type whose constructor takes the viewable-impression details and stores none of them.
 * When an ad schedule object is given and has an "adschedule" key, the constructor builds an
 * AdScheduleEntry from it.
 */
package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

import org.json.JSONObject;

/**
 * Event built from the viewable-impression fields and an optional ad schedule object.
 */
public class AdViewableImpressionEvent implements Event {
    public AdViewableImpressionEvent(int skipOffset,
                           JSONObject adSchedule,
                           String id,
                           String tag,
                           AdSource source,
                           AdPosition position,
                           String offset,
                           int witem,
                           int wcount,
                           String adBreakId,
                           String adPlayId,
                           int viewable,
                           String creativeType,
                           String type) {
        // A null object, or one without "adschedule", skips the entry, so AdBreakSpec only ever
        // sees a schedule that has that key.
        if (adSchedule != null) {
            if (adSchedule.has("adschedule")) {
                // AdScheduleEntry is an inner class, so this call uses the event under
                // construction as its enclosing instance.
                new AdScheduleEntry(adSchedule);
            }
        }
    }

    /**
     * A non-static inner class, so it needs an enclosing AdViewableImpressionEvent instance.
     */
    public class AdScheduleEntry extends AdBreakSpec {
        /**
         * Passes the whole object, not just its "adschedule" value, to AdBreakSpec.
         */
        public AdScheduleEntry(JSONObject obj) {
            super(obj);
        }
    }
}
