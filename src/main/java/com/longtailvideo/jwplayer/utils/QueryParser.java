/*
 * Turns header text into a map of names to values. It reads the text as a JSON object when the
 * trimmed text starts with "{", and as ampersand-separated pairs otherwise. A name that appears
 * twice keeps its last value.
 */
package com.longtailvideo.jwplayer.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads request headers given as a JSON object or as "name=value&amp;name=value" pairs.
 */
public final class QueryParser {
    private QueryParser() {
    }

    /** The name/value pairs of the text; none for null or empty text. */
    public static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.trim().isEmpty()) {
            return values;
        }
        if (text.trim().startsWith("{")) {
            try {
                // If the text is not valid JSON, the constructor throws before any key is stored,
                // so the map comes back empty.
                JSONObject json = new JSONObject(text);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return values;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first "=" splits, so "a=b=c" gives a with value "b=c", and a pair with no
            // "=" gets an empty value. Both sides are URL-decoded, so "b=x%20y" gives "x y".
            int split = pair.indexOf('=');
            String name = split < 0 ? pair : pair.substring(0, split);
            String value = split < 0 ? "" : pair.substring(split + 1);
            values.put(decode(name), decode(value));
        }
        return values;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
