/*
 * Holds caption style settings in which each field may be null to mean unset. Instances come from
 * the Builder, empty or filled from a TypedArray of view attributes, or from the copy constructor;
 * setters then change fields in place, as CaptioningStyler does. toJson writes only the fields
 * that are set, while the getters substitute fixed defaults for null, so the JSON and the getter
 * values can differ for the same object.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.StyledAttributes;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptionsConfig implements JsonSerializable {
    private String color;
    /**
     * Boxed Integer types let null stand for unset; the int getters unbox only after their null
     * check.
     */
    private Integer fontSize;
    /**
     * The font family has no setter or getter here; it is only filled by the Builder, copied and
     * serialized.
     */
    private String fontFamily;
    private Integer fontOpacity;
    private String backgroundColor;
    private Integer backgroundOpacity;
    private String edgeStyle;
    private String windowColor;
    private Integer windowOpacity;

    /**
     * Private, so outside code gets instances through Builder.build or the copy constructor.
     */
    private CaptionsConfig(Builder builder) {
        this.color = builder.color;
        this.fontSize = builder.fontSize;
        this.fontFamily = builder.fontFamily;
        this.fontOpacity = builder.fontOpacity;
        this.backgroundColor = builder.backgroundColor;
        this.backgroundOpacity = builder.backgroundOpacity;
        this.edgeStyle = builder.edgeStyle;
        this.windowColor = builder.windowColor;
        this.windowOpacity = builder.windowOpacity;
    }

    /**
     * Every field is a String or boxed Integer, both immutable, so the copy shares no mutable
     * state with other and can be restyled on its own.
     */
    public CaptionsConfig(CaptionsConfig other) {
        this.color = other.color;
        this.fontSize = other.fontSize;
        this.fontFamily = other.fontFamily;
        this.fontOpacity = other.fontOpacity;
        this.backgroundColor = other.backgroundColor;
        this.backgroundOpacity = other.backgroundOpacity;
        this.edgeStyle = other.edgeStyle;
        this.windowColor = other.windowColor;
        this.windowOpacity = other.windowOpacity;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are left out of the JSON; after
            // CaptioningStyler's resetStyle only the attributes it sets, plus any font family,
            // appear.
            json.putOpt("color", color);
            json.putOpt("fontSize", fontSize);
            json.putOpt("fontFamily", fontFamily);
            json.putOpt("fontOpacity", fontOpacity);
            json.putOpt("backgroundColor", backgroundColor);
            json.putOpt("backgroundOpacity", backgroundOpacity);
            json.putOpt("edgeStyle", edgeStyle);
            json.putOpt("windowColor", windowColor);
            json.putOpt("windowOpacity", windowOpacity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    public void setBackgroundOpacity(Integer backgroundOpacity) {
        this.backgroundOpacity = backgroundOpacity;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundColor() {
        // Defaults for unset fields: background #000000 at 75, text #ffffff at 100, font size 15,
        // edge none, window #000000 at 0.
        return this.backgroundColor != null ? this.backgroundColor : "#000000";
    }

    public void setFontOpacity(Integer fontOpacity) {
        this.fontOpacity = fontOpacity;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getBackgroundOpacity() {
        return this.backgroundOpacity != null ? this.backgroundOpacity : 75;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public void setEdgeStyle(String edgeStyle) {
        this.edgeStyle = edgeStyle;
    }

    public String getColor() {
        return this.color != null ? this.color : "#ffffff";
    }

    public void setWindowOpacity(Integer windowOpacity) {
        this.windowOpacity = windowOpacity;
    }

    public void setWindowColor(String windowColor) {
        this.windowColor = windowColor;
    }

    public String getEdgeStyle() {
        return this.edgeStyle != null ? this.edgeStyle : "none";
    }

    public int getFontOpacity() {
        return this.fontOpacity != null ? this.fontOpacity : 100;
    }

    public int getFontSize() {
        // CaptioningStyler stores 14 times the font scale, so a styled config reports 14 at scale
        // 1.0, while an unstyled one reports 15.
        return this.fontSize != null ? this.fontSize : 15;
    }

    public String getWindowColor() {
        return this.windowColor != null ? this.windowColor : "#000000";
    }

    public int getWindowOpacity() {
        return this.windowOpacity != null ? this.windowOpacity : 0;
    }

    public static class Builder {
        private String color;
        private Integer fontSize;
        private String fontFamily;
        private Integer fontOpacity;
        private String backgroundColor;
        private Integer backgroundOpacity;
        private String edgeStyle;
        private String windowColor;
        private Integer windowOpacity;

        public Builder() {
        }

        /**
         * String attributes come from TypedArray.getString, which returns null when the attribute
         * is absent, leaving that field unset and omitted from toJson.
         */
        public Builder(TypedArray typedArray) {
            this.color = typedArray.getString(StyleableResources.JWPlayerView_jw_captions_color);
            this.fontSize = StyledAttributes.getInteger(typedArray, StyleableResources.JWPlayerView_jw_captions_fontSize);
            this.fontFamily = typedArray.getString(StyleableResources.JWPlayerView_jw_captions_fontFamily);

            this.fontOpacity = StyledAttributes.getInteger(typedArray, StyleableResources.JWPlayerView_jw_captions_fontOpacity);
            this.backgroundColor = typedArray.getString(StyleableResources.JWPlayerView_jw_captions_backgroundColor);
            this.backgroundOpacity = StyledAttributes.getInteger(typedArray, StyleableResources.JWPlayerView_jw_captions_backgroundOpacity);
            this.edgeStyle = typedArray.getString(StyleableResources.JWPlayerView_jw_captions_edgeStyle);
            this.windowColor = typedArray.getString(StyleableResources.JWPlayerView_jw_captions_windowColor);
            this.windowOpacity = StyledAttributes.getInteger(typedArray, StyleableResources.JWPlayerView_jw_captions_windowOpacity);
        }

        /**
         * Each call makes a new CaptionsConfig from the current builder values.
         */
        public CaptionsConfig build() {
            return new CaptionsConfig(this);
        }
    }
}
