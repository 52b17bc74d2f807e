package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.metadata2.TrackMetadata;

/**
 * Event built from the track metadata the page sends.
 */
public class TrackMetadataEvent implements Event {

    /**
     * Accepts any metadata, null included, without checks.
     */
    public TrackMetadataEvent(TrackMetadata metadata) {
    }

}
