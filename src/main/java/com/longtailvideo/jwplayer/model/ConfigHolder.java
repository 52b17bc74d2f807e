package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.config.ExternalMetadata;

/**
 * Built from player settings.
 */
public class ConfigHolder {
    public ConfigHolder(ExternalMetadata metadata) { }
}
