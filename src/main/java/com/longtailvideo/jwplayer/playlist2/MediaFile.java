/*
 * Builds a MediaFile from a JSON payload: a null payload yields one built with a null file,
 * otherwise the "file" field is read.
 */
package com.longtailvideo.jwplayer.playlist2;

import org.json.JSONObject;

public class MediaFile {
    public MediaFile(String file) {}
    
    public static MediaFile fromJson(JSONObject payload) {
        MediaFile mediaFile = null;
        if (payload == null) {
            mediaFile = new MediaFile(null);
        } else {
            // optString returns a default instead of throwing when "file" is absent.
            String file = payload.optString("file");
            mediaFile = new MediaFile(file);
        }
        return mediaFile;
    }
}
