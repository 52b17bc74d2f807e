package com.longtailvideo.jwplayer.model;

import com.longtailvideo.jwplayer.config.Settings;

/**
 * Built from player settings.
 */
public class ConfigHolder {
    public ConfigHolder(Settings config) { }
}
