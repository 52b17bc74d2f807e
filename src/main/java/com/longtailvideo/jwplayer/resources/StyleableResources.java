/*
 * Publishes the generated JWPlayerView attribute array and the index of each attribute as static
 * fields of a class outside R, so other code can read them under these names. Each field copies
 * its value from R.styleable when the class is initialized; nothing here computes an index. The
 * array is passed to obtainStyledAttributes together with the view's AttributeSet. Each index then
 * picks one attribute's value out of the returned TypedArray, for example
 * getString(JWPlayerView_jw_file).
 */
package com.longtailvideo.jwplayer.resources;

import com.longtailvideo.jwplayer.R;

/**
 * The JWPlayerView attribute array and the index of each attribute in it, as aapt generates them
 * from res/values/jw_player_attrs.xml.
 */
public class StyleableResources {
    /**
     * Refers to the same array object as R.styleable.JWPlayerView, not a copy, so writing into it
     * would also change the generated array. The order of its entries defines what every index
     * constant below means, and an index is only valid for a TypedArray obtained with this exact
     * array.
     */
    public static final int[] JWPlayerView = R.styleable.JWPlayerView;
    /**
     * Each index is read from R rather than written as a literal number, so regenerating resources
     * with attributes added or reordered keeps these constants matching the array without edits
     * here.
     */
    public static final int JWPlayerView_jw_file = R.styleable.JWPlayerView_jw_file;
    public static final int JWPlayerView_jw_image = R.styleable.JWPlayerView_jw_image;
    public static final int JWPlayerView_jw_stretching = R.styleable.JWPlayerView_jw_stretching;
    /**
     * The order of declarations in this class carries no meaning; each value comes from R, so
     * moving lines here changes no index.
     */
    public static final int JWPlayerView_jw_captions_color = R.styleable.JWPlayerView_jw_captions_color;
    public static final int JWPlayerView_jw_captions_fontFamily = R.styleable.JWPlayerView_jw_captions_fontFamily;
    public static final int JWPlayerView_jw_captions_backgroundColor = R.styleable.JWPlayerView_jw_captions_backgroundColor;
    public static final int JWPlayerView_jw_captions_edgeStyle = R.styleable.JWPlayerView_jw_captions_edgeStyle;
    public static final int JWPlayerView_jw_captions_windowColor = R.styleable.JWPlayerView_jw_captions_windowColor;
    public static final int JWPlayerView_jw_logo_file = R.styleable.JWPlayerView_jw_logo_file;
    public static final int JWPlayerView_jw_logo_link = R.styleable.JWPlayerView_jw_logo_link;
    public static final int JWPlayerView_jw_logo_position = R.styleable.JWPlayerView_jw_logo_position;
    /**
     * A new attribute needs both an entry in the styleable declaration and a constant here; a
     * constant naming an attribute absent from R does not compile.
     */
    public static final int JWPlayerView_jw_skin_name = R.styleable.JWPlayerView_jw_skin_name;
    public static final int JWPlayerView_jw_skin_url = R.styleable.JWPlayerView_jw_skin_url;
    public static final int JWPlayerView_jw_skin_controlbar_text = R.styleable.JWPlayerView_jw_skin_controlbar_text;
    public static final int JWPlayerView_jw_skin_controlbar_icons = R.styleable.JWPlayerView_jw_skin_controlbar_icons;
    public static final int JWPlayerView_jw_skin_controlbar_iconsActive = R.styleable.JWPlayerView_jw_skin_controlbar_iconsActive;
    public static final int JWPlayerView_jw_skin_controlbar_background = R.styleable.JWPlayerView_jw_skin_controlbar_background;
    public static final int JWPlayerView_jw_skin_timeslider_progress = R.styleable.JWPlayerView_jw_skin_timeslider_progress;
    public static final int JWPlayerView_jw_skin_timeslider_rail = R.styleable.JWPlayerView_jw_skin_timeslider_rail;
    public static final int JWPlayerView_jw_skin_menus_text = R.styleable.JWPlayerView_jw_skin_menus_text;
    public static final int JWPlayerView_jw_skin_menus_textActive = R.styleable.JWPlayerView_jw_skin_menus_textActive;
    public static final int JWPlayerView_jw_skin_menus_background = R.styleable.JWPlayerView_jw_skin_menus_background;
    public static final int JWPlayerView_jw_skin_tooltips_text = R.styleable.JWPlayerView_jw_skin_tooltips_text;
    public static final int JWPlayerView_jw_skin_tooltips_background = R.styleable.JWPlayerView_jw_skin_tooltips_background;
    public static final int JWPlayerView_jw_related_file = R.styleable.JWPlayerView_jw_related_file;
    public static final int JWPlayerView_jw_related_displayMode = R.styleable.JWPlayerView_jw_related_displayMode;
    public static final int JWPlayerView_jw_related_onComplete = R.styleable.JWPlayerView_jw_related_onComplete;
    public static final int JWPlayerView_jw_related_onClick = R.styleable.JWPlayerView_jw_related_onClick;
    public static final int JWPlayerView_jw_related_autoplayMessage = R.styleable.JWPlayerView_jw_related_autoplayMessage;
    public static final int JWPlayerView_jw_sharing_link = R.styleable.JWPlayerView_jw_sharing_link;
    public static final int JWPlayerView_jw_sharing_code = R.styleable.JWPlayerView_jw_sharing_code;
    public static final int JWPlayerView_jw_sharing_heading = R.styleable.JWPlayerView_jw_sharing_heading;
    /**
     * A TypedArray getter called with one of these indices returns the default it is given when
     * the layout leaves that attribute unset, so the reader chooses the fallback for every entry.
     */
    public static final int JWPlayerView_jw_mute = R.styleable.JWPlayerView_jw_mute;
    public static final int JWPlayerView_jw_autostart = R.styleable.JWPlayerView_jw_autostart;
    public static final int JWPlayerView_jw_repeat = R.styleable.JWPlayerView_jw_repeat;
    public static final int JWPlayerView_jw_controls = R.styleable.JWPlayerView_jw_controls;
    public static final int JWPlayerView_jw_display_title = R.styleable.JWPlayerView_jw_display_title;
    public static final int JWPlayerView_jw_display_description = R.styleable.JWPlayerView_jw_display_description;
    public static final int JWPlayerView_jw_nextUpDisplay = R.styleable.JWPlayerView_jw_nextUpDisplay;
    public static final int JWPlayerView_jw_preload = R.styleable.JWPlayerView_jw_preload;
    public static final int JWPlayerView_jw_allow_cross_protocol_redirects = R.styleable.JWPlayerView_jw_allow_cross_protocol_redirects;
    public static final int JWPlayerView_jw_logo_hide = R.styleable.JWPlayerView_jw_logo_hide;
    /**
     * Each constant name repeats R's generated name exactly, that is the styleable name, an
     * underscore, then the attribute name, so these fields and the R.styleable fields line up one
     * to one.
     */
    public static final int JWPlayerView_jw_nextUpOffset = R.styleable.JWPlayerView_jw_nextUpOffset;
    public static final int JWPlayerView_jw_nextUpOffsetPercentage = R.styleable.JWPlayerView_jw_nextUpOffsetPercentage;
    public static final int JWPlayerView_jw_playlist_index = R.styleable.JWPlayerView_jw_playlist_index;
    public static final int JWPlayerView_jw_captions_fontSize = R.styleable.JWPlayerView_jw_captions_fontSize;
    public static final int JWPlayerView_jw_captions_fontOpacity = R.styleable.JWPlayerView_jw_captions_fontOpacity;
    public static final int JWPlayerView_jw_captions_backgroundOpacity = R.styleable.JWPlayerView_jw_captions_backgroundOpacity;
    public static final int JWPlayerView_jw_captions_windowOpacity = R.styleable.JWPlayerView_jw_captions_windowOpacity;
    public static final int JWPlayerView_jw_logo_margin = R.styleable.JWPlayerView_jw_logo_margin;
    public static final int JWPlayerView_jw_related_autoplayTimer = R.styleable.JWPlayerView_jw_related_autoplayTimer;
}
