/*
 * Holds one audio track's name, language, group id and default/auto-select flags, and converts it
 * to and from JSON under the lowercase keys "name", "language", "groupid", "defaulttrack" and
 * "autoselect". parseTracks reads a settings object's "tracks" array into a list, and toJson
 * writes those same keys back out. The codec is set only through setCodec and is neither parsed
 * nor serialized.
 */
package com.longtailvideo.jwplayer.audio;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioTrack implements JsonSerializable {
    private String name, language, groupId;
    private boolean defaultTrack, autoSelect;
    private String codec;

    public AudioTrack() {
    }

    public AudioTrack(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoSelect = autoSelect;
    }

    /**
     * Returns an empty list, not null, when "tracks" is absent or not an array. An element that is
     * not a JSON object is logged and skipped, and the remaining elements still parse. A missing
     * string key becomes "" through optString, and a missing flag becomes false.
     */
    public static List<AudioTrack> parseTracks(JSONObject settings) {
        List<AudioTrack> audioTracks = new ArrayList<AudioTrack>();
        JSONArray tracks = settings.optJSONArray("tracks");
        if (tracks != null) {
            for (int i = 0; i < tracks.length(); i++) {
                try {
                    JSONObject trackJson = tracks.getJSONObject(i);

                    String name = trackJson.optString("name");
                    String lang = trackJson.optString("language");
                    String groupId = trackJson.optString("groupid");
                    boolean defaultTrack = trackJson.optBoolean("defaulttrack", false);
                    boolean autoSelect = trackJson.optBoolean("autoselect", false);

                    audioTracks.add(new AudioTrack(name, lang, groupId, defaultTrack, autoSelect));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return audioTracks;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // putOpt writes nothing for a null value, so a name, language or group id that was
            // never set is left out. The two booleans are always written.
            json.putOpt("name", name);
            json.putOpt("language", language);
            json.putOpt("groupid", groupId);
            json.putOpt("defaulttrack", defaultTrack);
            json.putOpt("autoselect", autoSelect);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDefault(boolean defaultTrack) {
        this.defaultTrack = defaultTrack;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setName(String name) {
        this.name = name;
    }
}
