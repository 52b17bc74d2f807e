package com.longtailvideo.jwplayer.utils;

import com.longtailvideo.jwplayer.ads.AdPosition;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.CompanionType;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON helpers for the config and ad models.
 */
public final class JsonUtils {

    /**
     * Null in gives null out, so that putOpt leaves the key out; otherwise each element's toJson.
     */
    public static JSONArray toJsonArray(List<? extends JsonSerializable> list) {
        if (list == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (JsonSerializable item : list) {
            array.put(item.toJson());
        }
        return array;
    }

    /**
     * Reads "type" (static, iframe or html in any case); a missing or unknown type gives null.
     */
    public static CompanionType parseCompanionType(JSONObject json) {
        String type = json.optString("type", null);
        if (type != null) {
            for (CompanionType companionType : CompanionType.values()) {
                if (companionType.name().equalsIgnoreCase(type)) {
                    return companionType;
                }
            }
        }
        return null;
    }

    /**
     * Reads the event's "adposition" (pre, mid, post or api in any case); anything else is UNKNOWN.
     */
    public static AdPosition parseAdPosition(JSONObject json) {
        String position = json.optString("adposition", "").toUpperCase(Locale.US);
        for (AdPosition adPosition : AdPosition.values()) {
            if (adPosition.name().equals(position)) {
                return adPosition;
            }
        }
        return AdPosition.UNKNOWN;
    }

    /**
     * Reads the event's "client", the name that serializeAd writes, through AdSource.fromString;
     * a missing client matches the first source, VAST.
     */
    public static AdSource parseAdSource(JSONObject json) {
        return AdSource.fromString(json.optString("client", ""));
    }
}
