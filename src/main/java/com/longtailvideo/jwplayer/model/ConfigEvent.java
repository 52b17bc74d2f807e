package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.metadata2.TrackMetadata;

/**
 * Event built from config data.
 */
public class ConfigEvent implements Event {

    public ConfigEvent(TrackMetadata metadata) {
    }

}
