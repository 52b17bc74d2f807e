package com.longtailvideo.jwplayer.config;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONObject;

/**
 * Setup settings given as ready-made JSON instead of through the config sections.
 */
public final class ExternalConfig implements JsonSerializable {
    private final JSONObject json;

    public ExternalConfig(JSONObject json) {
        // The object is kept by reference. Later changes to it show up in toJson.
        this.json = json;
    }

    @Override
    public JSONObject toJson() {
        return json;
    }
}
