/*
 * Holds the player's settings and turns them into the JSON options object that toJson and
 * toJsonString produce. Settings come either from view XML attributes through the nested Builder
 * or from code. Boxed fields stay null when unset, so serialization can leave those keys out and
 * the is/get accessors can apply their own defaults. The nested captions, logo, skin, related and
 * sharing configs serialize themselves and are embedded only when their JSON is non-empty. When no
 * global advertising object is set, the ad source that is written out is inferred from the
 * playlist entries.
 */
package com.longtailvideo.jwplayer.config;

import android.content.res.TypedArray;

import com.longtailvideo.jwplayer.AnalyticsConfig;
import com.longtailvideo.jwplayer.ads.AbstractAd;
import com.longtailvideo.jwplayer.ads.AdConfig;
import com.longtailvideo.jwplayer.ads.AdSource;
import com.longtailvideo.jwplayer.ads.ScheduledAd;
import com.longtailvideo.jwplayer.playlist2.MediaEntry;
import com.longtailvideo.jwplayer.resources.StyleableResources;
import com.longtailvideo.jwplayer.utils.JsonSerializable;
import com.longtailvideo.jwplayer.utils.JsonUtils;
import com.longtailvideo.jwplayer.utils.StyledAttributes;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerConfig implements JsonSerializable {
    private String file;
    private String image;
    private Boolean mute;
    private Boolean autostart;
    /**
     * Both next-up offsets are kept. toJson writes the percentage form when it is set and falls
     * back to the absolute value otherwise.
     */
    private Integer nextUpOffset;
    private Integer nextUpOffsetPercentage;
    private Boolean repeat;
    private Boolean controls;
    private Boolean displayTitle;
    private Boolean displayDescription;
    private String stretching;
    private Boolean nextUpDisplay;
    private Boolean preload;
    private Boolean allowCrossProtocolRedirects;
    private Integer playlistIndex;
    /**
     * This is a primitive rather than a boxed value, so it has no unset state and toJson always
     * writes it.
     */
    private boolean useTextureView;
    private AbstractAd advertising;

    private List<MediaEntry> playlist;
    private CaptionsConfig captions;
    private LogoConfig logo;
    private SkinConfig skin;
    private RelatedConfig related;
    private SharingConfig sharing;

    /**
     * When this is non-null, toJson skips the whole block that writes the nested configs and
     * advertising.
     */
    private ExternalConfig externalConfig;

    /**
     * Only Builder.build reaches this constructor. Each builder field reference is copied as is,
     * including the playlist list.
     */
    private PlayerConfig(Builder builder) {
        this.file = builder.file;
        this.image = builder.image;
        this.mute = builder.mute;
        this.autostart = builder.autostart;
        this.nextUpOffset = builder.nextUpOffset;
        this.nextUpOffsetPercentage = builder.nextUpOffsetPercentage;
        this.repeat = builder.repeat;
        this.controls = builder.controls;
        this.displayTitle = builder.displayTitle;
        this.displayDescription = builder.displayDescription;
        this.stretching = builder.stretching;
        this.nextUpDisplay = builder.nextUpDisplay;
        this.preload = builder.preload;
        this.playlist = builder.playlist;
        this.playlistIndex = builder.playlistIndex;
        this.captions = builder.captions;
        this.logo = builder.logo;
        this.skin = builder.skin;
        this.related = builder.related;
        this.sharing = builder.sharing;
        this.advertising = builder.advertising;
        this.externalConfig = builder.externalConfig;
        this.allowCrossProtocolRedirects = builder.allowCrossProtocolRedirects;
        this.useTextureView = builder.useTextureView;
    }

    /**
     * The playlist is copied through MediaEntry.copyList, each nested config through its own copy
     * constructor and advertising through copy(). Null values stay null. externalConfig and the
     * scalar fields are assigned directly, so externalConfig is shared with the source.
     */
    public PlayerConfig(PlayerConfig playerConfig) {
        this.file = playerConfig.file;
        this.image = playerConfig.image;
        this.mute = playerConfig.mute;
        this.autostart = playerConfig.autostart;
        this.nextUpOffset = playerConfig.nextUpOffset;
        this.nextUpOffsetPercentage = playerConfig.nextUpOffsetPercentage;
        this.repeat = playerConfig.repeat;
        this.controls = playerConfig.controls;
        this.displayTitle = playerConfig.displayTitle;
        this.displayDescription = playerConfig.displayDescription;
        this.stretching = playerConfig.stretching;
        this.nextUpDisplay = playerConfig.nextUpDisplay;
        this.preload = playerConfig.preload;
        this.playlist = MediaEntry.copyList(playerConfig.playlist);
        this.playlistIndex = playerConfig.playlistIndex;
        this.captions = playerConfig.captions != null ? new CaptionsConfig(playerConfig.captions) : null;
        this.logo = playerConfig.logo != null ? new LogoConfig(playerConfig.logo) : null;
        this.skin = playerConfig.skin != null ? new SkinConfig(playerConfig.skin) : null;
        this.related = playerConfig.related != null ? new RelatedConfig(playerConfig.related) : null;
        this.sharing = playerConfig.sharing != null ? new SharingConfig(playerConfig.sharing) : null;
        this.advertising = playerConfig.advertising != null ? playerConfig.advertising.copy() : null;
        this.externalConfig = playerConfig.externalConfig;
        this.allowCrossProtocolRedirects = playerConfig.allowCrossProtocolRedirects;
        this.useTextureView = playerConfig.useTextureView;
    }

    public final void setCaptions(CaptionsConfig captions) {
        this.captions = captions;
    }

    public final void setAutostart(Boolean autostart) {
        this.autostart = autostart;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this config.
     */
    public final void setPlaylist(List<MediaEntry> playlist) {
        this.playlist = playlist;
    }

    public final AbstractAd getAdvertising() {
        return advertising;
    }

    public final void setControls(Boolean controls) {
        this.controls = controls;
    }

    public final void setMute(Boolean mute) {
        this.mute = mute;
    }

    public final boolean isAllowCrossProtocolRedirects() {
        // An unset (null) value reads as false, the same pattern as isAutostart and isMute.
        return allowCrossProtocolRedirects != null ? allowCrossProtocolRedirects : false;
    }

    public final boolean isAutostart() {
        return autostart != null ? autostart : false;
    }

    public final CaptionsConfig getCaptions() {
        return captions;
    }

    public final boolean isControls() {
        // Unlike the other boolean accessors, an unset controls value defaults to true.
        return controls != null ? controls : true;
    }

    public final String getFile() {
        return file;
    }

    public final String getImage() {
        return image;
    }

    public final LogoConfig getLogo() {
        return logo;
    }

    public final boolean isMute() {
        return mute != null ? mute : false;
    }

    public final List<MediaEntry> getPlaylist() {
        return playlist;
    }

    public final SkinConfig getSkin() {
        return skin;
    }

    public final String getStretching() {
        // An unset stretching value reads as "uniform", but toJson leaves the key out when the
        // field is null.
        return stretching != null ? stretching : "uniform";
    }

    public final boolean isUseTextureView() {
        return useTextureView;
    }

    /**
     * Returns true when a global ad object exists or any playlist entry has a non-null ad
     * schedule, even an empty one. This is looser than toJson, which reads a source only from a
     * non-empty schedule.
     */
    public final boolean hasAdvertising() {
        if (advertising != null) {
            return true;
        }

        if (playlist != null) {
            for (MediaEntry item : playlist) {
                if (item.getAdSchedule() != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Stops at the first playlist entry whose extras are non-null. A null or empty playlist gives
     * false.
     */
    public final boolean hasPlaylistExtras() {
        if (playlist != null) {
            for (MediaEntry item : playlist) {
                if (item.getExtras() != null) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Both analyticsConfig and intlConfig must be non-null, because their toJson is called
     * directly. On top of toJson, this adds them under "intl" and "analytics", plus a "plugins"
     * object holding an empty "internal" object. A JSONException is printed, and the string of
     * whatever was added so far is returned.
     */
    public final String toJsonString(AnalyticsConfig analyticsConfig, IntlConfig intlConfig) {
        JSONObject jsonObject = toJson();
        try {
            JSONObject pluginObject = new JSONObject();
            pluginObject.put("internal", new JSONObject());

            jsonObject.put("intl", intlConfig.toJson());
            jsonObject.put("analytics", analyticsConfig.toJson());

            jsonObject.put("plugins", pluginObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    @Override
    public final JSONObject toJson() {
        JSONObject options = new JSONObject();
        try {
            // These fixed entries are written on every call, whatever the field values are.
            options.put("mobileSdk", true);
            options.put("backgroundLoading", false);
            options.put("base", ".");
            options.put("sdkplatform", "1");
            options.put("height", "100%");
            options.put("width", "100%");
            options.put("cookies", false);

            // putOpt leaves a key out when its value is null, so unset boxed fields produce no
            // entry at all.
            options.putOpt("file", file);
            options.putOpt("image", image);
            options.putOpt("mute", mute);
            options.putOpt("autostart", autostart);
            // The percentage wins when set: nextUpOffsetPercentage 10 gives the string "10%".
            // Otherwise nextUpOffset, for example 5, is written as a number. When both are null
            // the key is dropped.
            options.putOpt("nextupoffset", nextUpOffsetPercentage == null ? nextUpOffset : nextUpOffsetPercentage + "%");
            options.putOpt("repeat", repeat);
            options.putOpt("controls", controls);
            options.putOpt("displaytitle", displayTitle);
            options.putOpt("displaydescription", displayDescription);
            options.putOpt("stretching", stretching);
            options.putOpt("nextUpDisplay", nextUpDisplay);
            // Preload is always written: null or true gives "auto", and false gives "none".
            options.put("preload", (preload == null || preload) ? "auto" : "none");
            options.putOpt("playlist", JsonUtils.toJsonArray(playlist));
            options.putOpt("playlistIndex", playlistIndex);
            // put is used rather than putOpt because the primitive always has a value.
            options.put("useTextureView", useTextureView);

            // When externalConfig is set, this method writes none of the captions, logo, skin,
            // related, sharing or advertising keys.
            if (externalConfig != null) {
                externalConfig.toJson();
            } else {
                if (captions != null) {
                    JSONObject captionsObject = captions.toJson();
                    // Empty objects are skipped, so a nested config with nothing set adds no key.
                    // The same check guards logo, skin, related and sharing.
                    if (captionsObject.length() > 0) {
                        options.putOpt("captions", captionsObject);
                    }
                }
                if (logo != null) {
                    JSONObject logoObject = logo.toJson();
                    if (logoObject.length() > 0) {
                        options.putOpt("logo", logoObject);
                    }
                }
                if (skin != null) {
                    JSONObject skinObject = skin.toJson();
                    if (skinObject.length() > 0) {
                        options.putOpt("skin", skinObject);
                    }
                }
                if (related != null) {
                    JSONObject relatedObject = related.toJson();
                    if (relatedObject.length() > 0) {
                        options.putOpt("related", relatedObject);
                    }
                }
                if (sharing != null) {
                    JSONObject sharingObject = sharing.toJson();
                    if (sharingObject.length() > 0) {
                        options.putOpt("sharing", sharingObject);
                    }
                }

                // VAST is the fallback when nothing in the playlist names another source.
                AdSource defaultSource = AdSource.VAST;
                // The source is inferred only when there is no global advertising object. Every
                // entry is visited and a later match overrides an earlier one. For example, entry
                // one with a VAST schedule followed by entry two with FreeWheel settings ends at
                // FW. Entries that match none of the three branches leave the value unchanged.
                if (advertising == null && playlist != null && !playlist.isEmpty()) {
                    for (MediaEntry item : playlist) {
                        List<AdConfig> adSchedule = item.getAdSchedule();

                        // The first AdConfig of a schedule decides, but only when it names a
                        // source. The FreeWheel and then the IMA DAI settings are checked only
                        // when that fails.
                        if (adSchedule != null && !adSchedule.isEmpty() && adSchedule.get(0).getSource() != null) {
                            defaultSource = adSchedule.get(0).getSource();
                        } else if (item.getFreeWheelSettings() != null) {
                            defaultSource = AdSource.FW;
                        } else if (item.getImaDaiSettings() != null) {
                            defaultSource = AdSource.IMA_DAI;
                        }
                    }
                }

                // With no global ad object, an advertising entry is still produced from a
                // ScheduledAd carrying the inferred source.
                options.putOpt("advertising", advertising != null ? advertising.toJson() : new ScheduledAd(defaultSource, null).toJson());
            }

            // This sits outside the externalConfig branch, so it applies in both cases; it is
            // absent when unset.
            options.putOpt("allowCrossProtocolRedirectsSupport", allowCrossProtocolRedirects);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return options;
    }

    @Override
    public final String toString() {
        // Rebuilds the JSON on every call, so it always reflects the current setter values.
        return toJson().toString();
    }

    /**
     * Mirrors the fields of PlayerConfig. Only autostart and playlist have setters; the other
     * values come from the TypedArray constructor.
     */
    public static class Builder {
        private String file;
        private String image;
        private Boolean mute;
        private Boolean autostart;
        private Integer nextUpOffset;
        private Integer nextUpOffsetPercentage;
        private Boolean repeat;
        private Boolean controls;
        private Boolean displayTitle;
        private Boolean displayDescription;
        private String stretching;
        private Boolean nextUpDisplay;
        private Boolean preload;
        private Boolean allowCrossProtocolRedirects;
        private Integer playlistIndex;
        private boolean useTextureView;
        private AbstractAd advertising;

        private List<MediaEntry> playlist;
        private CaptionsConfig captions;
        private LogoConfig logo;
        private SkinConfig skin;
        private RelatedConfig related;
        private SharingConfig sharing;

        private ExternalConfig externalConfig;

        /**
         * Reads each top-level setting from the view's styled attributes. It then always builds
         * the five nested configs from the same array, so they are non-null here, while the
         * no-argument Builder leaves them null.
         */
        public Builder(TypedArray array) {
            file = array.getString(StyleableResources.JWPlayerView_jw_file);
            image = array.getString(StyleableResources.JWPlayerView_jw_image);
            mute = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_mute);
            autostart = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_autostart);
            nextUpOffset = StyledAttributes.getInteger(array, StyleableResources.JWPlayerView_jw_nextUpOffset);
            nextUpOffsetPercentage = StyledAttributes.getInteger(array, StyleableResources.JWPlayerView_jw_nextUpOffsetPercentage);
            repeat = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_repeat);
            controls = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_controls);
            displayTitle = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_display_title);
            displayDescription = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_display_description);
            stretching = array.getString(StyleableResources.JWPlayerView_jw_stretching);
            nextUpDisplay = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_nextUpDisplay);
            preload = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_preload);
            allowCrossProtocolRedirects = StyledAttributes.getBoolean(array, StyleableResources.JWPlayerView_jw_allow_cross_protocol_redirects);
            playlistIndex = StyledAttributes.getInteger(array, StyleableResources.JWPlayerView_jw_playlist_index);

            captions = new CaptionsConfig.Builder(array).build();
            logo = new LogoConfig.Builder(array).build();
            skin = new SkinConfig.Builder(array).build();
            related = new RelatedConfig.Builder(array).build();
            sharing = new SharingConfig.Builder(array).build();
        }

        /**
         * Leaves every field unset, so callers fill it through the setters.
         */
        public Builder() {

        }

        public Builder setAutostart(Boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder setPlaylist(List<MediaEntry> playlist) {
            this.playlist = playlist;
            return this;
        }

        /**
         * Each call makes a new PlayerConfig that shares the builder's field references, including
         * the playlist list.
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
