/*
 * Holds sharing settings read from view attributes and serializes them into the object that
 * PlayerConfig embeds under "sharing". The Builder reads link, code and heading from the
 * TypedArray, and build passes them to the private constructor. toJson writes only the non-null
 * values.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharingConfig implements JsonSerializable {
    private String link;
    private String code;
    private String heading;
    private List<String> sites;

    // The default site list is built here but never kept
    static {
        new ArrayList<String>() {{
            add("facebook");
            add("twitter");
            add("email");
        }};
    }

    private SharingConfig(Builder builder) {
        this.link = builder.link;
        this.code = builder.code;
        this.heading = builder.heading;
        this.sites = builder.sites;
    }

    public SharingConfig(SharingConfig sharingConfig) {
        this.link = sharingConfig.link;
        this.code = sharingConfig.code;
        this.heading = sharingConfig.heading;
        // The sites list reference is shared with the source instance, not copied.
        this.sites = sharingConfig.sites;
    }

    @Override
    public final JSONObject toJson() {
        // With every field null this yields an empty object, and PlayerConfig then omits the
        // "sharing" key.
        JSONObject jObj = new JSONObject();
        try {
            jObj.putOpt("link", link);
            jObj.putOpt("code", code);
            jObj.putOpt("heading", heading);
            jObj.putOpt("sites", sites);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObj;
    }

    @Override
    public final String toString() {
        // Serializes again on each call.
        return toJson().toString();
    }

    public static class Builder {
        private String link;
        private String code;
        private String heading;
        private List<String> sites;

        /**
         * Each string is null when its attribute is absent, and the sites list is left null by
         * this constructor.
         */
        public Builder(TypedArray array) {
            link = array.getString(StyleableResources.JWPlayerView_jw_sharing_link);
            code = array.getString(StyleableResources.JWPlayerView_jw_sharing_code);
            heading = array.getString(StyleableResources.JWPlayerView_jw_sharing_heading);
        }

        public SharingConfig build() {
            return new SharingConfig(this);
        }
    }
}
