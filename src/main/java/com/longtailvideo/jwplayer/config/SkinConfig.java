/*
 * Holds skin styling values read from view attributes and turns them into the nested JSON object
 * that PlayerConfig embeds under "skin". The flat fields are grouped on output into controlbar,
 * timeslider, menus and tooltips sub-objects. Each sub-object is written only when at least one of
 * its fields is set. The Builder reads all thirteen strings from the TypedArray and build passes
 * them to the private constructor. The copy constructor copies them field by field.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SkinConfig implements JsonSerializable {
    private String name;
    private String url;
    private String controlbarText;
    private String controlbarIcons;
    private String controlbarIconsActive;
    private String controlbarBackground;
    private String timesliderProgress;
    private String timesliderRail;
    private String menusText;
    private String menusTextActive;
    private String menusBackground;
    private String tooltipsText;
    private String tooltipsBackground;

    private SkinConfig(Builder builder) {
        this.name = builder.name;
        this.url = builder.url;
        this.controlbarText = builder.controlbarText;
        this.controlbarIcons = builder.controlbarIcons;
        this.controlbarIconsActive = builder.controlbarIconsActive;
        this.controlbarBackground = builder.controlbarBackground;
        this.timesliderProgress = builder.timesliderProgress;
        this.timesliderRail = builder.timesliderRail;
        this.menusText = builder.menusText;
        this.menusTextActive = builder.menusTextActive;
        this.menusBackground = builder.menusBackground;
        this.tooltipsText = builder.tooltipsText;
        this.tooltipsBackground = builder.tooltipsBackground;
    }

    /**
     * Every field is an immutable String, so copying the references gives an independent instance.
     */
    public SkinConfig(SkinConfig skinConfig) {
        this.name = skinConfig.name;
        this.url = skinConfig.url;
        this.controlbarText = skinConfig.controlbarText;
        this.controlbarIcons = skinConfig.controlbarIcons;
        this.controlbarIconsActive = skinConfig.controlbarIconsActive;
        this.controlbarBackground = skinConfig.controlbarBackground;
        this.timesliderProgress = skinConfig.timesliderProgress;
        this.timesliderRail = skinConfig.timesliderRail;
        this.menusText = skinConfig.menusText;
        this.menusTextActive = skinConfig.menusTextActive;
        this.menusBackground = skinConfig.menusBackground;
        this.tooltipsText = skinConfig.tooltipsText;
        this.tooltipsBackground = skinConfig.tooltipsBackground;
    }

    @Override
    public JSONObject toJson() {
        JSONObject skinObject = new JSONObject();
        // Each flag is true when any field in its group is non-null. A group whose fields are all
        // null produces no sub-object at all, rather than an empty one.
        boolean controlbarExists = controlbarText != null || controlbarIcons != null || controlbarIconsActive != null || controlbarBackground != null;
        boolean timesliderExists = timesliderProgress != null || timesliderRail != null;
        boolean menusExists = menusText != null || menusTextActive != null || menusBackground != null;
        boolean tooltipsExists = tooltipsText != null || tooltipsBackground != null;

        try {
            // Name and url sit at the top level of the skin object, beside the group sub-objects.
            skinObject.putOpt("name", name);
            skinObject.putOpt("url", url);

            // For example, with only timesliderRail set, the result holds a single "timeslider"
            // object containing just "rail", and no "controlbar", "menus" or "tooltips" keys.
            if (controlbarExists) {
                JSONObject controlBar = new JSONObject();
                controlBar.putOpt("text", controlbarText);
                controlBar.putOpt("icons", controlbarIcons);
                controlBar.putOpt("iconsActive", controlbarIconsActive);
                controlBar.putOpt("background", controlbarBackground);
                // put is used because the sub-object here is never null.
                skinObject.put("controlbar", controlBar);
            }

            if (timesliderExists) {
                JSONObject timeSlider = new JSONObject();
                timeSlider.putOpt("progress", timesliderProgress);
                timeSlider.putOpt("rail", timesliderRail);
                skinObject.put("timeslider", timeSlider);
            }

            if (menusExists) {
                JSONObject menus = new JSONObject();
                menus.putOpt("text", menusText);
                menus.putOpt("textActive", menusTextActive);
                menus.putOpt("background", menusBackground);
                skinObject.put("menus", menus);
            }

            if (tooltipsExists) {
                JSONObject tooltips = new JSONObject();
                tooltips.putOpt("text", tooltipsText);
                tooltips.putOpt("background", tooltipsBackground);
                skinObject.put("tooltips", tooltips);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // With no name, url or group set the object is empty, and PlayerConfig then leaves "skin"
        // out.
        return skinObject;
    }

    /**
     * Returns the url attribute as it was read, or null when it is unset.
     */
    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String name;
        private String url;
        private String controlbarText;
        private String controlbarIcons;
        private String controlbarIconsActive;
        private String controlbarBackground;
        private String timesliderProgress;
        private String timesliderRail;
        private String menusText;
        private String menusTextActive;
        private String menusBackground;
        private String tooltipsText;
        private String tooltipsBackground;

        /**
         * Each attribute missing from the array is read as null, which keeps it out of toJson and
         * out of the group checks.
         */
        public Builder(TypedArray array) {
            name = array.getString(StyleableResources.JWPlayerView_jw_skin_name);
            url = array.getString(StyleableResources.JWPlayerView_jw_skin_url);
            controlbarText = array.getString(StyleableResources.JWPlayerView_jw_skin_controlbar_text);
            controlbarIcons = array.getString(StyleableResources.JWPlayerView_jw_skin_controlbar_icons);
            controlbarIconsActive = array.getString(StyleableResources.JWPlayerView_jw_skin_controlbar_iconsActive);
            controlbarBackground = array.getString(StyleableResources.JWPlayerView_jw_skin_controlbar_background);
            timesliderProgress = array.getString(StyleableResources.JWPlayerView_jw_skin_timeslider_progress);
            timesliderRail = array.getString(StyleableResources.JWPlayerView_jw_skin_timeslider_rail);
            menusText = array.getString(StyleableResources.JWPlayerView_jw_skin_menus_text);
            menusTextActive = array.getString(StyleableResources.JWPlayerView_jw_skin_menus_textActive);
            menusBackground = array.getString(StyleableResources.JWPlayerView_jw_skin_menus_background);
            tooltipsText = array.getString(StyleableResources.JWPlayerView_jw_skin_tooltips_text);
            tooltipsBackground = array.getString(StyleableResources.JWPlayerView_jw_skin_tooltips_background);
        }

        public SkinConfig build() {
            return new SkinConfig(this);
        }
    }
}
