/*
 * Holds the related-content settings read from view attributes and serializes them into the JSON
 * object that PlayerConfig embeds under "related". The Builder reads the attributes and build
 * hands them to the private constructor. toJson writes only the values that are set.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.StyledAttributes;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedConfig implements JsonSerializable {
    private String file;
    private String displayMode;
    private String onComplete;
    private String onClick;
    private Integer autoplayTimer;
    private String autoplayMessage;

    private RelatedConfig(Builder builder) {
        this.file = builder.file;
        this.displayMode = builder.displayMode;
        this.onComplete = builder.onComplete;
        this.onClick = builder.onClick;
        this.autoplayTimer = builder.autoplayTimer;
        this.autoplayMessage = builder.autoplayMessage;
    }

    /**
     * Copies field by field. Every field is a string or a boxed integer, so nothing deeper needs
     * copying.
     */
    public RelatedConfig(RelatedConfig relatedConfig) {
        this.file = relatedConfig.file;
        this.displayMode = relatedConfig.displayMode;
        this.onComplete = relatedConfig.onComplete;
        this.onClick = relatedConfig.onClick;
        this.autoplayTimer = relatedConfig.autoplayTimer;
        this.autoplayMessage = relatedConfig.autoplayMessage;
    }

    @Override
    public final JSONObject toJson() {
        // putOpt skips null values, so an instance with nothing set yields an empty object, and
        // PlayerConfig then leaves "related" out.
        JSONObject relatedObject = new JSONObject();
        try {
            relatedObject.putOpt("file", file);
            relatedObject.putOpt("displayMode", displayMode);
            // Keys are written in lower case except "displayMode". Renaming any of them changes
            // the JSON the player receives.
            relatedObject.putOpt("oncomplete", onComplete);
            relatedObject.putOpt("onclick", onClick);
            relatedObject.putOpt("autoplaytimer", autoplayTimer);
            relatedObject.putOpt("autoplaymessage", autoplayMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return relatedObject;
    }

    @Override
    public final String toString() {
        // Serializes again on each call rather than caching.
        return toJson().toString();
    }

    public static class Builder {
        private String file;
        private String displayMode;
        private String onComplete;
        private String onClick;
        private Integer autoplayTimer;
        private String autoplayMessage;


        /**
         * TypedArray.getString returns null for attributes missing from the array, which keeps
         * those keys out of toJson.
         */
        public Builder(TypedArray array) {
            file = array.getString(StyleableResources.JWPlayerView_jw_related_file);
            displayMode = array.getString(StyleableResources.JWPlayerView_jw_related_displayMode);
            onComplete = array.getString(StyleableResources.JWPlayerView_jw_related_onComplete);
            onClick = array.getString(StyleableResources.JWPlayerView_jw_related_onClick);
            autoplayTimer = StyledAttributes.getInteger(array, StyleableResources.JWPlayerView_jw_related_autoplayTimer);
            autoplayMessage = array.getString(StyleableResources.JWPlayerView_jw_related_autoplayMessage);
        }

        public RelatedConfig build() {
            return new RelatedConfig(this);
        }
    }
}
