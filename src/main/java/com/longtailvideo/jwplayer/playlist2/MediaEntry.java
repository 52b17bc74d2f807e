/*
 * Holds one playlist item's metadata and media settings, and converts it to and from JSON. Entries
 * come from fromJson (directly, through parse, or per element through fromJsonArray and
 * fromPlaylistJson), from the constructors, or from the Builder. Ad breaks set through
 * setAdSchedule also recompute the IMA pre-roll flag that toJson reports. Nested sources, tracks,
 * ad breaks and external metadata are parsed by their own types' fromJson methods and written back
 * through JsonUtils.toJsonArray. copyList and the copy constructor give each copy its own header
 * map and its own MediaSource objects.
 */
package com.longtailvideo.jwplayer.playlist2;

import android.util.Log;

import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.JsonUtils;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdJsonUtils;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.captions.Track;
import com.longtailvideo.jwplayer.config.ExternalMetadata;
import com.longtailvideo.jwplayer.dai.DaiStreamRequest;
import com.longtailvideo.jwplayer.drm.DrmCallback;
import com.longtailvideo.jwplayer.core.ads.freewheel.FreeWheelSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the main data-cell of a playlist.  It contains metadata about the media.
 */
public class MediaEntry implements JsonSerializable {

    private String title;
    private String description;

    /**
     * Whether the ad schedule contains an IMA pre-roll.
     */
	private boolean hasImaPreroll = false;

    /**
     * DRM settings; when set, the entry is reported as using Widevine.
     */
	private DrmCallback drmSettings;

	private String file;
	private String image;
	private String mediaId;
	private List<MediaSource> sources;
	/**
	 * Extra request headers; null means none, and toJson then leaves the httpheaders key out.
	 */
	private Map<String, String> httpHeaders;
	private List<Track> tracks;
	/**
	 * Kept in step with hasImaPreroll only when set through setAdSchedule; setAdBreaks stores a
	 * list without rechecking it.
	 */
	private List<AdConfig> adBreaks;
	private String recommendations;
	private FreeWheelSettings freeWheelSettings;
	private DaiStreamRequest imaDaiSettings;
	/**
	 * Capped at five entries by the primary constructor.
	 */
	private List<ExternalMetadata> externalMetadata;
	/**
	 * Boxed so it can be null for entries from the no-argument or file-only constructors; toJson
	 * then writes 0.0.
	 */
	private Double startTime;
	private Map<String, String> extras;

	/**
	 * Leaves every field null and hasImaPreroll false; startTime is null here, unlike entries made
	 * by the primary constructor.
	 */
	public MediaEntry() {}

    /**
     * Builder pattern constructor.
     * @param builder the configured builder
     */
    private MediaEntry(Builder builder) {
        // Unset builder fields pass through as null, and startTime as 0.0 because the builder
        // holds it as a primitive double.
        this(builder.title, builder.description, builder.file, builder.image, builder.mediaId,
                builder.sources, builder.tracks, builder.adSchedule, builder.httpHeaders,
                builder.recommendations, builder.freeWheelSettings, builder.imaDaiSettings, builder.startTime, builder.externalMetadata);
        // drmSettings has no slot in the primary constructor, so it is assigned after delegation.
        this.drmSettings = builder.drmSettings;
    }

    /**
     * Creates a deep copy of the entry.
     *
     * @param entry the entry to copy
     */
	public MediaEntry(MediaEntry entry) {
        // Strings are immutable, so sharing them with the source entry is enough.
        this.title = entry.title;
        this.description = entry.description;
        this.file = entry.file;
        this.image = entry.image;
        this.mediaId = entry.mediaId;
        this.recommendations = entry.recommendations;
		// MediaSource.copyList builds new MediaSource objects with their own header maps, and
		// returns null for a null list.
		this.sources = MediaSource.copyList(entry.sources);
		this.tracks = Track.copyList(entry.tracks);
		// Going through setAdSchedule recomputes hasImaPreroll from the copied breaks instead of
		// reading the source entry's flag.
		this.setAdSchedule(AdConfig.copyAll(entry.adBreaks));
        this.drmSettings = entry.getDrmSettings();
        // A fresh map, so header edits on the copy don't reach the original; a null map stays
        // null.
        Map<String, String> headers = null;
        if (entry.getHttpHeaders() != null) {
            headers = new HashMap<String, String>();
            for (Map.Entry<String, String> header : entry.getHttpHeaders().entrySet()) {
                headers.put(header.getKey(), header.getValue());
            }
        }
        this.httpHeaders = headers;
		this.drmSettings = entry.drmSettings;
		// FreeWheel and DAI settings are assigned by reference, so both entries share those
		// objects.
		this.freeWheelSettings = entry.getFreeWheelSettings();
		this.imaDaiSettings = entry.imaDaiSettings;
		this.externalMetadata = ExternalMetadata.copyList(entry.externalMetadata);
		this.startTime = entry.startTime;
	}

	/**
	 * Constructor for the common case where you just need a file
	 * @param file
	 */
	public MediaEntry(String file) {
		// Only file is set; every other field stays null, including startTime.
		this.file = file;
	}

	/**
	 * Primary constructor
	 */
	public MediaEntry(String title, String description, String file, String image, String mediaId,
			List<MediaSource> sources, List<Track> tracks, List<AdConfig> adBreaks,
			Map<String, String> httpHeaders, String recommendations, FreeWheelSettings freeWheelSettings,
            DaiStreamRequest imaDaiSettings, double startTime, List<ExternalMetadata> externalMetadata) {
        // The lists and headers map are stored as given, not copied, so later changes made by the
        // caller show up in this entry.
        this.title = title;
        this.description = description;
		this.file = file;
		this.image = image;
		this.mediaId = mediaId;
		this.sources = sources;
		this.tracks = tracks;
		// Sets adBreaks and hasImaPreroll together.
		this.setAdSchedule(adBreaks);
		this.httpHeaders = httpHeaders;
        this.recommendations = recommendations;
        this.freeWheelSettings = freeWheelSettings;
        this.imaDaiSettings = imaDaiSettings;
        // Autoboxed into the Double field, so entries from this constructor always have a non-null
        // start time.
        this.startTime = startTime;
		this.externalMetadata = externalMetadata;

		// Example: seven metadata entries keep indices 0 to 4; subList returns a view backed by
		// the caller's list, not a new list.
		if (this.externalMetadata != null && this.externalMetadata.size() > 5) {
            Log.w("JWPlayer", "Only 5 External Metadata are allowed.  Ignoring any past the limit");
			// Truncate to the first five entries and log a warning
			this.externalMetadata = this.externalMetadata.subList(0, 5);
		}
	}
	
	/* Static Deserialization Functions
	 *=====================================================================================*/
	
	/**
	 * Generates MediaEntry objects from a JSONArray. 
	 * @param array
	 * @return List of MediaEntry objects
	 */
    public static List<MediaEntry> fromJsonArray(JSONArray array) {
        // An element that is not an object, or whose fields fail to parse, is logged and skipped,
        // so the result can be shorter than the array.
        List<MediaEntry> list = new ArrayList<MediaEntry>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                list.add(MediaEntry.fromJson(obj));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Generates a list of MediaEntry from a full playlist object that needs to have
     * a validly configured "playlist" object containing the array
     * @param playlistJson
     * @return List of MediaEntry objects
     * @throws JSONException
     */
    public static List<MediaEntry> fromPlaylistJson(JSONObject playlistJson) throws JSONException {
        // Throws JSONException when the playlist key is missing or does not hold an array.
        return MediaEntry.fromJsonArray(playlistJson.getJSONArray("playlist"));
    }

	/**
	 * Generates a new MediaEntry object 
	 * @param json valid MediaEntry JSON string
	 * @return a MediaEntry object
	 * @throws JSONException
	 */
    public static MediaEntry parse(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        return fromJson(obj);
    }

	/**
	 * Scalar fields are optional and default to null (start time to 0.0), while nested sections
	 * use strict getters, so a present key of the wrong JSON type throws JSONException for the
	 * whole entry.
	 */
	public static MediaEntry fromJson(JSONObject obj) throws JSONException {
        String title = obj.optString("title", null);
        String description = obj.optString("description", null);
		String file = obj.optString("file", null);
		String image = obj.optString("image", null);
        String mediaId = obj.optString("mediaid", null);
        String recommendations = obj.optString("recommendations", null);
        double startTime = obj.optDouble("starttime", 0.0);

		// Null, not empty, when the key is absent; each element must be an object with a file
		// string or MediaSource.fromJson throws.
		List<MediaSource> sources = null;
		if (obj.has("sources")) {
			sources = new ArrayList<MediaSource>();
			JSONArray jsonSources = obj.getJSONArray("sources");
			for (int i = 0; i < jsonSources.length(); i++) {
				sources.add(MediaSource.fromJson(jsonSources.getJSONObject(i)));
			}
		}

		List<Track> tracks = null;
		if (obj.has("tracks")) {
			tracks = new ArrayList<Track>();
			JSONArray jsonTracks = obj.getJSONArray("tracks");
			for (int i = 0; i < jsonTracks.length(); i++) {
				tracks.add(Track.fromJson(jsonTracks.getJSONObject(i)));
			}
		}

		List<AdConfig> adBreaks = null;
		// Both key names are accepted, and each may hold an array of breaks or an object of named
		// breaks. The array form is taken from adschedule first, then schedule, and the object
		// form likewise, so one entry can gather breaks from both forms.
		if (obj.has("adschedule") || obj.has("schedule")) {
			adBreaks = new ArrayList<AdConfig>();
            JSONArray breaks = obj.optJSONArray("adschedule");
            if (breaks == null) {
                breaks = obj.optJSONArray("schedule");
            }
            JSONObject breakTable = obj.optJSONObject("adschedule");
            if (breakTable == null) {
                breakTable = obj.optJSONObject("schedule");
            }
            
            if (breaks != null) {
                for (int i = 0; i < breaks.length(); i++) {
                    adBreaks.add(AdConfig.fromJson(breaks.getJSONObject(i)));
                }
            }
            
            // Example: schedule {"pre": {...}, "post": {...}} yields two AdConfig entries in the
            // order JSONObject.keys returns them; the key names themselves are not kept.
            if (breakTable != null) {
                Iterator<String> keys = breakTable.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    adBreaks.add(AdConfig.fromJson(breakTable.getJSONObject(key)));
                }
            }
		}

        // Parse FreeWheel Settings
        FreeWheelSettings freeWheelSettings = obj.has("fwsettings") ? AdJsonUtils.parseFreeWheelSettings(obj) : null;
        // Parse Dai Settings
        DaiStreamRequest daiSettings = obj.has("imaDaiSettings")
                ? DaiStreamRequest.fromJson(obj.getJSONObject("imaDaiSettings"))
                : null;

		// Read in full here; the primary constructor then drops anything past the fifth entry.
		List<ExternalMetadata> externalMetadata = null;
		if (obj.has("externalMetadata")) {
			externalMetadata = new ArrayList<ExternalMetadata>();
			JSONArray metadata = obj.getJSONArray("externalMetadata");
			for (int i = 0; i < metadata.length(); i++) {
				externalMetadata.add(ExternalMetadata.fromJson(metadata.getJSONObject(i)));
			}
		}

		// Only the top-level headers object is read, and each value is fetched with getString.
		Map<String, String> httpHeaders = null;
		if (obj.has("httpheaders")) {
			httpHeaders = new HashMap<String, String>();
			JSONObject jsonHeaders = obj.getJSONObject("httpheaders");
			Iterator<String> it = jsonHeaders.keys();
			while (it.hasNext()) {
				String key = it.next();
				httpHeaders.put(key, jsonHeaders.getString(key));
			}
		}

        // The primary constructor derives hasImaPreroll from adBreaks and trims external metadata.
        return new MediaEntry(title, description, file, image, mediaId, sources, tracks, adBreaks,
                httpHeaders, recommendations, freeWheelSettings, daiSettings, startTime, externalMetadata);
	}

    /**
     * Null in gives null out; an empty list gives a new empty list, and each element becomes a new
     * entry through the copy constructor.
     */
    public static List<MediaEntry> copyList(List<MediaEntry> original) {
        if (original == null) {
            return null;
        }

        List<MediaEntry> copy = new ArrayList<MediaEntry>();
        for (MediaEntry entry : original) {
            copy.add(new MediaEntry(entry));
        }
        return copy;
    }

	/* (non-Javadoc)
	 * @see com.longtailvideo.jwplayer.utils.JsonSerializable#toJson()
	 */
	@Override
	public JSONObject toJson() {
		// putOpt skips null values, so absent strings and objects produce no key; a JSONException
		// is printed and the partly filled object is still returned.
		JSONObject obj = new JSONObject();

		try {
            obj.putOpt("title", title);
            obj.putOpt("description", description);
			obj.putOpt("file", file);
			obj.putOpt("image", image);
			obj.putOpt("mediaid", mediaId);
			// Always written, as 0.0 when the field is null.
			obj.putOpt("starttime", (startTime != null) ? startTime : 0.0);
			obj.putOpt("recommendations", recommendations);
			obj.putOpt("sources", JsonUtils.toJsonArray(sources));
			obj.putOpt("tracks", JsonUtils.toJsonArray(tracks));
			obj.putOpt("adschedule", JsonUtils.toJsonArray(adBreaks));

			 // org.json's put with a null value removes the key, so a null map leaves httpheaders
			 // out rather than writing JSON null.
			 if (httpHeaders != null) {
                JSONObject jsonHeaders = new JSONObject(httpHeaders);
                obj.put("httpheaders", jsonHeaders);
            } else {
                obj.put("httpheaders", null);
            }
			// useswidevine is derived from whether DRM settings exist, and hasimapreroll comes
			// from the flag setAdSchedule maintains; fromJson reads neither key back.
			obj.put("useswidevine", drmSettings != null);
			obj.put("hasimapreroll", this.hasImaPreroll);
			if (this.freeWheelSettings != null) {
				obj.putOpt("fwsettings", freeWheelSettings.toJson());
			}
			if (this.imaDaiSettings != null) {
                obj.putOpt("imaDaiSettings", imaDaiSettings.toJson());
			}
			// An empty metadata list is left out just like a null one.
			if (externalMetadata != null && externalMetadata.size() > 0) {
				obj.putOpt("externalMetadata", JsonUtils.toJsonArray(externalMetadata));
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		return obj;
	}
	
	public void setImage(String image) {
        this.image = image;
    }

	/**
	 * Stops at the first break that has an IMA source and an offset of pre in any letter case,
	 * e.g. offset "PRE" with source IMA sets the flag; a null list, or one with no such break,
	 * clears it. The list itself is stored as given.
	 */
	public void setAdSchedule(List<AdConfig> breaks) {
        if (breaks != null) {
            for (AdConfig adBreak : breaks) {
                boolean isPreRoll = adBreak.getOffset() != null &&
                        adBreak.getOffset().toLowerCase(Locale.US).equals("pre");
                boolean isIma = adBreak.getSource() != null &&
                        adBreak.getSource() == AdSource.IMA;

                if (isIma && isPreRoll) {
                    this.hasImaPreroll = true;
                    setAdBreaks(breaks);
                    return;
                }
            }
        }
        this.hasImaPreroll = false;
        setAdBreaks(breaks);
    }
	/**
	 * Returns the stored list itself, which may be null.
	 */
	public List<AdConfig> getAdSchedule() {
		return adBreaks;
	}

	/**
	 * Replaces the list without recomputing hasImaPreroll; use setAdSchedule when the flag must
	 * follow the breaks.
	 */
	public void setAdBreaks(List<AdConfig> adBreaks) {
		this.adBreaks = adBreaks;
	}

	public Map<String, String> getExtras() {
		return extras;
	}

	public List<ExternalMetadata> getExternalMetadata() {
		return externalMetadata;
	}

	public FreeWheelSettings getFreeWheelSettings() {
		return freeWheelSettings;
	}

	public String getFile() {
        return file;
    }

	public Map<String, String> getHttpHeaders() {
		return httpHeaders;
	}

    public DaiStreamRequest getImaDaiSettings() { return imaDaiSettings; }

    public String getImage() {
        return image;
    }

	public DrmCallback getDrmSettings() {
		return this.drmSettings;
	}

	public String getMediaId() {
        return mediaId;
    }

	/**
	 * Returns an array of MediaSource objects, which correspond to different layers of video
	 * reflecting different bitrates, quality levels, containers (mp4, webm, etc.), and parts (video, audio).
	 * Never null; an empty list is returned when there are no sources.
	 * @return A list of media layers
	 */
	public List<MediaSource> getSources() {
		// The empty fallback is a new list on each call, so items added to it are not stored on
		// the entry.
		return this.sources != null ? this.sources : new ArrayList<MediaSource>();
	}

	/**
	 * Returns an array of Track objects, the item's text tracks (captions, chapters, thumbnails).
	 * Never null; an empty list is returned when there are no tracks.
	 * @return A list of Tracks
	 */
	public List<Track> getTracks() {
		// Same fallback as getSources: additions to the returned empty list are discarded.
		return this.tracks != null ? this.tracks : new ArrayList<Track>();
	}

    /**
     * Builds a {@link MediaEntry}.
     */
    public static class Builder {

        private String title;
        private String description;
        private String file;
        private String image;
        private String mediaId;
        private List<MediaSource> sources;
        private List<Track> tracks;
        private List<AdConfig> adSchedule;
        private Map<String, String> httpHeaders;
        private String recommendations;
        private DrmCallback drmSettings;
        private FreeWheelSettings freeWheelSettings;
        private DaiStreamRequest imaDaiSettings;
        /**
         * Primitive, so an entry built without a start time gets 0.0 rather than null.
         */
        private double startTime;
        private List<ExternalMetadata> externalMetadata;

        /**
         * Sets the URL of the media file.
         * @param file
         * @return Builder object with the updated property
         */
        public Builder setFile(String file) {
            this.file = file;
            return this;
        }

        /**
         * Each call creates a new entry from the current builder values; lists are passed by
         * reference, so entries built from one builder share them.
         */
        public MediaEntry build() {
            return new MediaEntry(this);
        }
    }
}
