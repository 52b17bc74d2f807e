package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.metadata2.PlayerConfig;

/**
 * Event built from config data.
 */
public class ConfigEvent implements Event {

    public ConfigEvent(PlayerConfig config) {
    }

}
