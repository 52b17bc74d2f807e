/*
 * Describes one playable rendition of a media item: its URL, label, default flag, format and
 * optional request headers, with JSON conversion and copying. fromJson requires a file, takes the
 * format from the type key when it names a known MediaType, and otherwise infers it from the file
 * extension through typeFromFileName and typeFromName. toJson writes the format back as a
 * lowercase name that typeFromName accepts, so the type survives a round trip.
 */
package com.longtailvideo.jwplayer.playlist2;

import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One layer of the media, such as a single quality level or container.
 */
public class MediaSource implements JsonSerializable {

    private String file;
    private String label;
    private boolean isDefault;
    private MediaType type;
    /**
     * Null means no extra headers; toJson then omits the key.
     */
    private Map<String, String> httpHeaders;

    public MediaSource() {

    }

    /**
     * Creates a deep copy of the source.
     *
     * @param source the source to copy
     */
    public MediaSource(MediaSource source) {
        // Every field except the headers is immutable or primitive; the header map is rebuilt so
        // the copy can change it on its own.
        this.file = source.file;
        this.label = source.label;
        this.isDefault = source.isDefault;
        this.type = source.type;

        Map<String, String> headers = null;
        if (source.getHttpHeaders() != null) {
            headers = new HashMap<String, String>();
            for (Map.Entry<String, String> entry : source.getHttpHeaders().entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        this.httpHeaders = headers;
    }

    /**
     * @param file       The layer's URL.
     * @param label      A label describing the layer (e.g. "720p HD")
     * @param isDefault  Whether the layer is selected by default.
     * @param type       The layer's media format.
     * @param httpHeaders              Headers to add to a stream request
     */
    public MediaSource(String file, String label, boolean isDefault, MediaType type,
                       Map<String, String> httpHeaders) {
        // The headers map is kept as passed, not copied.
        super();
        this.file = file;
        this.label = label;
        this.isDefault = isDefault;
        this.type = type;
        this.httpHeaders = httpHeaders;
    }

    public static MediaSource parse(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        return fromJson(obj);
    }

    public static MediaSource fromJson(JSONObject obj) throws JSONException {
        // file is required: getString throws JSONException when it is missing.
        String file = obj.getString("file");
        String label = obj.optString("label", null);
        boolean isDefault = obj.optBoolean("default", false);
        MediaType type = null;
        // A type name that matches no MediaType, such as "video/mp4", gives null here and falls
        // through to the extension check.
        if (obj.has("type")) {
            type = typeFromName(obj.getString("type").toUpperCase(Locale.US));
        }
        // Example: type "video/mp4" with file "clip.mp4" ends as MP4; if neither the type nor the
        // extension matches, type stays null.
        if (type == null) {
            // Derive file type from its extension
            type = typeFromFileName(file);
        }

        Map<String, String> headers = null;
        if (obj.has("httpheaders")) {
            headers = new HashMap<String, String>();
            JSONObject jsonHeaders = obj.getJSONObject("httpheaders");
            Iterator<String> it = jsonHeaders.keys();
            while (it.hasNext()) {
                String key = it.next();
                headers.put(key, jsonHeaders.getString(key));
            }
        }

        return new MediaSource(file, label, isDefault, type, headers);
    }

    /**
     * Null gives null; otherwise a new list of new MediaSource objects in the same order.
     */
    public static List<MediaSource> copyList(List<MediaSource> original) {
        if (original == null) {
            return null;
        }

        List<MediaSource> copy = new ArrayList<MediaSource>();
        for (MediaSource source : original) {
            copy.add(new MediaSource(source));
        }
        return copy;
    }

    /**
     * The extension is the run of letters, digits or underscores after the final dot, optionally
     * followed by a query or fragment. Example: "a/b.m3u8?token=1" captures m3u8 and yields HLS; a
     * name with no such extension returns null.
     */
    public static MediaType typeFromFileName(String file) {
        Pattern pattern = Pattern.compile("[^?#]+\\.([a-zA-Z0-9_]+)([?#].*)?$");
        Matcher matcher = pattern.matcher(file);
        if (!matcher.find()) {
            return null;
        }

        return MediaSource.typeFromName(matcher.group(1).toUpperCase());
    }

    /**
     * Matching ignores case, and a null name returns null. The HLS aliases are checked first, so
     * the M3U8 constant is never returned here; other names are compared with each MediaType name,
     * e.g. "mpd" gives MPD and "mov" gives null.
     */
    public static MediaType typeFromName(final String inputName) {
        // M3U8 and its MIME type map to HLS rather than the deprecated M3U8 value
        if ("m3u8".equalsIgnoreCase(inputName) ||
                "application/x-mpegurl".equalsIgnoreCase(inputName)) {
            return MediaType.HLS;
        } else {
            for (MediaType type : MediaType.values()) {
                if (type.name().equalsIgnoreCase(inputName)) {
                    return type;
                }
            }
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        // type is written lowercase, e.g. HLS as "hls"; a null type or label is omitted by putOpt,
        // while default is always written.
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("file", file);
            obj.putOpt("label", label);
            obj.put("default", isDefault);
            obj.putOpt("type", type != null ? type.toString().toLowerCase(Locale.US) : null);
            // Putting null removes the key, so a null map produces no httpheaders entry.
            if (httpHeaders != null) {
                JSONObject jsonHeaders = new JSONObject(httpHeaders);
                obj.put("httpheaders", jsonHeaders);
            } else {
                obj.put("httpheaders", null);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return obj;
    }

    /**
     * @return the file
     */
    public String getFile() {
        return file;
    }

    /**
     * @return the httpHeaders
     */
    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * @return the type
     */
    public MediaType getType() {
        return type;
    }
}
