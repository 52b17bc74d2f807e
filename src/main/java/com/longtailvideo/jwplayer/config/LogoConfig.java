/*
 * Holds logo settings read from a view's TypedArray through the Builder, copied field by field by
 * the copy constructor, and written to JSON with only the fields that are set. Unlike
 * CaptionsConfig, the getters return the raw values, so getFile and getLink may return null; only
 * file and link can change after building.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.StyledAttributes;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoConfig implements JsonSerializable {
    private String file;
    /**
     * Boxed Boolean and Integer let an absent attribute stay null and so drop out of toJson.
     */
    private Boolean hide;
    private String link;
    private Integer margin;
    private String position;

    public LogoConfig(Builder builder) {
        this.file = builder.file;
        this.hide = builder.hide;
        this.link = builder.link;
        this.margin = builder.margin;
        this.position = builder.position;
    }

    public LogoConfig(LogoConfig other) {
        this.file = other.file;
        this.hide = other.hide;
        this.link = other.link;
        this.margin = other.margin;
        this.position = other.position;
    }

    public static class Builder {
        private String file;
        private Boolean hide;
        private String link;
        private Integer margin;
        private String position;

        /**
         * A builder can only be filled from a TypedArray, with no empty constructor or setters, so
         * other values must go on the built config through setFile or setLink.
         */
        public Builder(TypedArray typedArray) {
            this.file = typedArray.getString(StyleableResources.JWPlayerView_jw_logo_file);
            this.hide = StyledAttributes.getBoolean(typedArray, StyleableResources.JWPlayerView_jw_logo_hide);
            this.link = typedArray.getString(StyleableResources.JWPlayerView_jw_logo_link);
            this.margin = StyledAttributes.getInteger(typedArray, StyleableResources.JWPlayerView_jw_logo_margin);
            this.position = typedArray.getString(StyleableResources.JWPlayerView_jw_logo_position);
        }

        public LogoConfig build() {
            return new LogoConfig(this);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt ignores null values, so unset attributes produce no key rather than a JSON
            // null.
            json.putOpt("file", this.file);
            json.putOpt("hide", this.hide);
            json.putOpt("link", this.link);
            json.putOpt("margin", this.margin);
            json.putOpt("position", this.position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile() {
        return this.file;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return this.link;
    }
}
