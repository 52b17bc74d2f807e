package com.longtailvideo.jwplayer.utils;

import org.json.JSONObject;

/**
 * An object that can write itself as the JSON the web player reads.
 */
public interface JsonSerializable {
    JSONObject toJson();
}
