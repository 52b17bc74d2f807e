package com.longtailvideo.jwplayer.playlist2;

import org.json.JSONObject;

public class MediaFormat {
    public MediaFormat(String file) {}
    
    /**
     * A null payload still yields an instance, built with a null file.
     */
    public static MediaFormat fromJson(JSONObject payload) {
        MediaFormat mediaFormat = null;
        if (payload == null) {
            mediaFormat = new MediaFormat(null);
        } else {
            String file = payload.optString("file");
            mediaFormat = new MediaFormat(file);
        }
        return mediaFormat;
    }
}
