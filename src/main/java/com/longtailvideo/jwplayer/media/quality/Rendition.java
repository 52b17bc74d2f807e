package com.longtailvideo.jwplayer.media.quality;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One quality level: its size, bitrate and label, its place in the list the page shows (index)
 * and, for levels made from the engine's video tracks, the track it selects (trackIndex, -1 for
 * none). The natural order goes from the lowest bitrate up, with the automatic level last.
 */
public class Rendition implements JsonSerializable, Comparable<Rendition> {
    private final int width;
    private final int height;
    private final int bitrate;
    private final boolean auto;
    private String label;
    private int index;
    /**
     * Stays -1 until setTrackIndex is called. fromJson never sets it.
     */
    private int trackIndex = -1;

    /**
     * Package-private, so instances come only from RenditionFactory or fromJson.
     */
    Rendition(int width, int height, int bitrate, String label, boolean auto) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.label = label;
        this.auto = auto;
    }

    /**
     * Reads the "levels" array of a levels event; a missing array gives an empty list.
     */
    public static List<Rendition> listFromJson(JSONObject payload) throws JSONException {
        List<Rendition> levels = new ArrayList<Rendition>();
        // A "levels" value that is missing or not an array gives an empty list. A non-object
        // element makes getJSONObject throw.
        JSONArray array = payload.optJSONArray("levels");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                levels.add(fromJson(array.getJSONObject(i)));
            }
        }
        return levels;
    }

    /**
     * Levels read from JSON are never auto. Missing numbers default to 0 and a missing label to
     * null.
     */
    public static Rendition fromJson(JSONObject json) {
        Rendition rendition = new Rendition(json.optInt("width", 0), json.optInt("height", 0),
                json.optInt("bitrate", 0), json.optString("label", null), false);
        rendition.index = json.optInt("index", 0);
        return rendition;
    }

    /**
     * Neither the auto flag nor trackIndex is written, so fromJson(toJson()) loses both. putOpt
     * leaves out a null label.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("label", label);
            json.put("width", width);
            json.put("height", height);
            json.put("bitrate", bitrate);
            json.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Example: auto sorts after every non-auto level, 500000 comes before 800000, and at equal
     * bitrates height 480 comes before 720.
     */
    @Override
    public int compareTo(Rendition other) {
        if (auto != other.auto) {
            return auto ? 1 : -1;
        }
        if (bitrate != other.bitrate) {
            return bitrate < other.bitrate ? -1 : 1;
        }
        return Integer.compare(height, other.height);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }
}
