/*
 * Models a caption, chapters or thumbnails track (file, kind, label and default flag) and converts
 * it between objects and JSON. parseTracks accepts either an object holding a "tracks" array or a
 * bare array, and hands the array to fromJsonArray, which calls fromJson once per element.
 * copyList builds new Track objects with the copy constructor. equals and hashCode both use all
 * four fields and treat null as a value of its own.
 */
package com.longtailvideo.jwplayer.captions;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Track implements JsonSerializable {
    private TrackKind kind;
    private String    file;
    private String    label;
    /**
     * Boxed so that it can be null on a track made with the no-arg constructor; fromJson always
     * passes false or true.
     */
    private Boolean   defaultTrack;

    // Unused local; only makes TrackKind load together with this class
    static {
        TrackKind defaultKind = TrackKind.CAPTIONS;
    }

    public Track() {
    }

    public Track(Track track) {
        // This is a field-by-field copy, and copyList uses it to produce separate Track objects.
        this(track.file, track.kind, track.label, track.defaultTrack);
    }

    public Track(String file, TrackKind kind, String label, Boolean defaultTrack) {
        this.file = file;
        this.kind = kind;
        this.label = label;
        this.defaultTrack = defaultTrack;
    }

    /**
     * The file comes from "id" when that key is present, and from "file" only otherwise. The kind
     * is optional, and a name that matches no TrackKind leaves kind null instead of failing.
     */
    public static Track fromJson(JSONObject json) throws JSONException {
        String file = null;
        TrackKind kind = null;
        String label = null;
        boolean defaultTrack = false;

        file = json.optString("id", null);
        if (file == null) {
            file = json.optString("file", null);
        }

        if (json.has("kind")) {
            // Locale.US keeps the uppercasing independent of the device locale, so "captions"
            // always becomes "CAPTIONS". The loop then calls valueOf only with a known name,
            // because valueOf would throw IllegalArgumentException for an unknown one.
            String kindString = json.getString("kind").toUpperCase(Locale.US);
            for (TrackKind k : TrackKind.values()) {
                if (k.name().equals(kindString)) {
                    kind = TrackKind.valueOf(kindString);
                    break;
                }
            }
        }

        label = json.optString("label", null);
        defaultTrack = json.optBoolean("default", false);

        return new Track(file, kind, label, defaultTrack);
    }

    /**
     * A null input list gives null, not an empty list. Each element is copied, so changing a copy
     * does not affect the original track.
     */
    public static List<Track> copyList(List<Track> inList) {
        List<Track> outList = null;

        if (inList != null) {
            outList = new ArrayList<Track>();
            for (Track track : inList) {
                outList.add(new Track(track));
            }
        }

        return outList;
    }

    /**
     * Returns null for a null array. An element that fails to parse is logged and dropped, so the
     * result can be shorter than the input.
     */
    public static List<Track> fromJsonArray(JSONArray tracks) {
        List<Track> trackList = null;
        if (tracks != null) {
            trackList = new ArrayList<Track>();
            for (int i = 0; i < tracks.length(); i++) {
                try {
                    trackList.add(Track.fromJson(tracks.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return trackList;
    }

    /**
     * The string is tried as an object first. The array parse runs only when the object parse
     * failed and captionsObject stayed null. For example, '[{...}]' falls through to the array,
     * while '{"foo":1}' parses as an object with no "tracks" and yields null. If both parses fail,
     * the result is null.
     */
    public static List<Track> parseTracks(String captionsString) {
        JSONArray tracks = null;
        {
            JSONObject captionsObject = null;
            try {
                captionsObject = new JSONObject(captionsString);
                tracks = captionsObject.optJSONArray("tracks");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (captionsObject == null) {
                try {
                    tracks = new JSONArray(captionsString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return Track.fromJsonArray(tracks);

    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // Written under "file" even though fromJson checks "id" first; with no "id" key,
            // fromJson reads this value back. putOpt skips any null field.
            json.putOpt("file", file);
            // The kind is lowercased here and uppercased again in fromJson, so CAPTIONS
            // round-trips as "captions".
            String kindString = (kind == null) ? null : this.kind.toString().toLowerCase(Locale.US);
            json.putOpt("kind", kindString);
            json.putOpt("label", label);
            json.putOpt("default", defaultTrack);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return json;
    }

    public void setKind(TrackKind kind) {
        this.kind = kind;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setDefaultTrack(boolean defaultTrack) {
        this.defaultTrack = defaultTrack;
    }

    public String getFile() {
        return this.file;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o instanceof Track) {
            Track other = (Track)o;
            // A boxed true and a null defaultTrack count as different, so a track from the no-arg
            // constructor never equals one from fromJson.
            boolean defaultTrackEqual = defaultTrack == null ? other.defaultTrack == null : defaultTrack.equals(other.defaultTrack);
            boolean labelEqual = label == null ? other.label == null : label.equals(other.label);
            boolean fileEqual = file == null ? other.file == null : file.equals(other.file);
            boolean kindEqual = kind == null ? other.kind == null : kind.equals(other.kind);
            equal = defaultTrackEqual && labelEqual && fileEqual && kindEqual;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash * 11 + fieldHash, with 0 for null. For example, an
        // all-null track hashes to 7 * 11^4 = 102487.
        int hash = 7;
        hash = 11 * hash + (file == null ? 0 : file.hashCode());
        hash = hash * 11 + (label == null ? 0 : label.hashCode());
        hash = hash * 11 + (defaultTrack == null ? 0 : defaultTrack.hashCode());
        hash = hash * 11 + (kind == null ? 0 : kind.hashCode());

        return hash;
    }
}
