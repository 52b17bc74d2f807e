package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;

import org.json.JSONObject;

/**
 * Event built from ad schedule settings.
 */
public class AdViewableImpressionEvent implements Event {
    public AdViewableImpressionEvent(int countStart,
                           JSONObject countEnd,
                           String moat_ids,
                           String moat_partnercode,
                           AdSource oneshot,
                           AdPosition button,
                           String messages_view,
                           int skipoffset,
                           int player_name,
                           String player_id,
                           String types,
                           int priority,
                           String tracks,
                           String source) {
        // A null JSON object is tolerated. An entry is built only when the object has an
        // "adschedule" key.
        if (countEnd != null) {
            if (countEnd.has("adschedule")) {
                // The entry is parsed and then dropped, so any JSON errors only print a stack
                // trace.
                new AdScheduleEntry(countEnd);
            }
        }
    }

    /**
     * A non-static inner class, so it needs an enclosing AdViewableImpressionEvent instance.
     */
    public class AdScheduleEntry extends AdBreakSpec {
        public AdScheduleEntry(JSONObject obj) {
            super(obj);
        }
    }
}
