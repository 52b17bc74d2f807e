package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.media.configs.ConfigData;

/**
 * Event built from config data.
 */
public class ConfigEvent implements Event {

    public ConfigEvent(ConfigData config) {
    }

}
