package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.config.ExternalMetadata;

/**
 * Built from an external metadata entry.
 */
public class ConfigHolder {
    public ConfigHolder(ExternalMetadata metadata) { }
}
