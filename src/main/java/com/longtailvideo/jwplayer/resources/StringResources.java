/*
 * Declares int identifiers for string resources as public static final fields, with no behavior of
 * its own. Most are initialized inline and are compile-time constants; ten, including the jw_error
 * ids that IntlConfig passes to Context.getString, are blank finals assigned in the static
 * initializer.
 */
package com.longtailvideo.jwplayer.resources;

public final class StringResources {
    /**
     * Inline constant values are copied into every class that reads them when that class is
     * compiled, so changing one here takes effect only after those readers are recompiled too.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0000;
    public static final int abc_action_bar_up_description = 0x7f0e0001;
    public static final int abc_action_menu_overflow_description = 0x7f0e0002;
    public static final int abc_action_mode_done = 0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
    public static final int abc_capital_off = 0x7f0e0006;
    public static final int abc_capital_on = 0x7f0e0007;
    public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
    public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;
    public static final int abc_menu_function_shortcut_label = 0x7f0e000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;
    public static final int abc_menu_space_shortcut_label = 0x7f0e000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;
    public static final int abc_prepend_shortcut_label = 0x7f0e0011;
    public static final int abc_search_hint = 0x7f0e0012;
    public static final int abc_searchview_description_clear = 0x7f0e0013;
    public static final int abc_searchview_description_query = 0x7f0e0014;
    public static final int abc_searchview_description_search = 0x7f0e0015;
    public static final int abc_searchview_description_submit = 0x7f0e0016;
    public static final int abc_searchview_description_voice = 0x7f0e0017;
    public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
    public static final int abc_toolbar_collapse_description = 0x7f0e001a;
    public static final int appbar_scrolling_view_behavior = 0x7f0e001d;
    public static final int bottom_sheet_behavior = 0x7f0e001e;
    public static final int character_counter_content_description = 0x7f0e001f;
    public static final int character_counter_pattern = 0x7f0e0020;
    public static final int fab_transformation_scrim_behavior = 0x7f0e005d;
    public static final int fab_transformation_sheet_behavior = 0x7f0e005e;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e0062;
    /**
     * A blank final with no initializer; Java requires the static block to assign it exactly once,
     * and the class fails to compile otherwise.
     */
    public static final int invalid_key_edition;
    /**
     * Read by IntlConfig.toJson, which turns the string this id names into the badConnection entry
     * of its errors object, or drops the entry if that string is empty.
     */
    public static final int jw_error_bad_connection;
    public static final int jw_error_cant_load_player;
    public static final int jw_error_cant_play_video;
    public static final int jw_error_live_stream_down;
    public static final int jw_error_protected_content;
    public static final int jw_error_technical_error;
    public static final int license_contains_expiration;
    public static final int license_edition_not_valid_for_player;
    /**
     * Unlike the other license ids, this one is an inline constant, so only it is copied into
     * callers at compile time.
     */
    public static final int license_error = 0x7f0e006c;
    public static final int license_has_expired;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0e006e;
    public static final int password_toggle_content_description = 0x7f0e006f;
    public static final int path_password_eye = 0x7f0e0070;
    public static final int path_password_eye_mask_strike_through = 0x7f0e0071;
    public static final int path_password_eye_mask_visible = 0x7f0e0072;
    public static final int path_password_strike_through = 0x7f0e0073;
    public static final int search_menu_title = 0x7f0e0075;
    public static final int status_bar_notification_info_overflow = 0x7f0e0076;

    // Assigned at class initialization, so these ids are not compile-time constants
    static {
        // Values set here are read from the field at run time, so readers see a change without
        // recompiling; for the same reason they cannot serve as switch case labels.
        invalid_key_edition = 0x7f0e0063;
        jw_error_bad_connection = 0x7f0e0064;
        jw_error_cant_load_player = 0x7f0e0065;
        jw_error_cant_play_video = 0x7f0e0066;
        jw_error_live_stream_down = 0x7f0e0067;
        jw_error_protected_content = 0x7f0e0068;
        jw_error_technical_error = 0x7f0e0069;
        license_contains_expiration = 0x7f0e006a;
        license_edition_not_valid_for_player = 0x7f0e006b;
        license_has_expired = 0x7f0e006d;
    }
}
