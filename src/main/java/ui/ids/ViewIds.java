/*
 * Declares a flat table of 383 named int constants and nothing else. Taken in declaration order,
 * the values climb by exactly one, from 2131230720 for ALT to 2131231102 for zoom, so no two
 * fields share a value. Names appear in character-code order: upper case sorts before lower case,
 * and accessibility_custom_action_10 sorts before accessibility_custom_action_2. Nineteen fields
 * have their value in the declaration replaced by an assignment in the static initializer at the
 * end. Those fields keep their place in the one-step sequence, but they are ordinary static fields
 * rather than compile-time constants. Nothing here holds mutable state, and no calls have to
 * happen in any order.
 */
package ui.ids;

/**
 * The class has only static final int fields and no methods. Being final, it cannot be subclassed.
 * It declares no constructor, so Java supplies a default public one, but an instance holds no
 * state, and the fields are meant to be read through the class name.
 */
public final class ViewIds {
    /**
     * The sequence starts here. The field at zero-based position k in declaration order holds
     * 2131230720 + k. For example, SYM at k = 9 holds 2131230729, and accelerate at k = 10 holds
     * 2131230730. A field with a constant initializer like this one is a constant variable, so a
     * reference such as ViewIds.ALT is copied into the referencing class at compile time. That
     * class must be recompiled to see a changed value. Such fields may also be used as switch case
     * labels.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int NO_DEBUG = 2131230724;
    public static final int SHIFT = 2131230725;
    public static final int SHOW_ALL = 2131230726;
    public static final int SHOW_PATH = 2131230727;
    public static final int SHOW_PROGRESS = 2131230728;
    public static final int SYM = 2131230729;
    public static final int accelerate = 2131230730;
    public static final int accessibility_action_clickable_span = 2131230731;
    /**
     * Because these names sort as strings, the numeric suffix does not match the offset from
     * accessibility_custom_action_0. Suffixes 10 through 19 come right after 1, and 2 comes only
     * after 19. For example, _0 is 2131230732 and _0 + 2 is 2131230734, which is _10, not _2; _2
     * sits at 2131230744. Code must refer to each action by its own name rather than by arithmetic
     * on another.
     */
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    public static final int action0 = 2131230764;
    public static final int action_bar = 2131230765;
    public static final int action_bar_activity_content = 2131230766;
    public static final int action_bar_container = 2131230767;
    public static final int action_bar_root = 2131230768;
    public static final int action_bar_spinner = 2131230769;
    public static final int action_bar_subtitle = 2131230770;
    public static final int action_bar_title = 2131230771;
    public static final int action_container = 2131230772;
    public static final int action_context_bar = 2131230773;
    public static final int action_divider = 2131230774;
    public static final int action_image = 2131230775;
    public static final int action_menu_divider = 2131230776;
    public static final int action_menu_presenter = 2131230777;
    public static final int action_mode_bar = 2131230778;
    public static final int action_mode_bar_stub = 2131230779;
    public static final int action_mode_close_button = 2131230780;
    public static final int action_text = 2131230781;
    public static final int actions = 2131230782;
    public static final int activity_chooser_view_content = 2131230783;
    public static final int add = 2131230784;
    public static final int adjust_height = 2131230785;
    public static final int adjust_width = 2131230786;
    public static final int alertTitle = 2131230787;
    public static final int aligned = 2131230788;
    public static final int all = 2131230789;
    public static final int always = 2131230790;
    public static final int animateToEnd = 2131230791;
    public static final int animateToStart = 2131230792;
    public static final int applogo = 2131230793;
    public static final int asConfigured = 2131230794;
    public static final int async = 2131230795;
    public static final int auto = 2131230796;
    public static final int autoComplete = 2131230797;
    public static final int autoCompleteToEnd = 2131230798;
    public static final int autoCompleteToStart = 2131230799;
    public static final int barrier = 2131230800;
    public static final int baseline = 2131230801;
    public static final int beginOnFirstDraw = 2131230802;
    public static final int beginning = 2131230803;
    public static final int blocking = 2131230804;
    public static final int bottom = 2131230805;
    public static final int bounce = 2131230806;
    public static final int buttonPanel = 2131230807;
    public static final int cache_measures = 2131230808;
    public static final int cancel_action = 2131230809;
    public static final int center = 2131230810;
    public static final int center_horizontal = 2131230811;
    public static final int center_vertical = 2131230812;
    public static final int chain = 2131230813;
    public static final int chains = 2131230814;
    public static final int checkbox = 2131230815;
    public static final int checked = 2131230816;
    public static final int chronometer = 2131230817;
    public static final int clip_horizontal = 2131230818;
    public static final int clip_vertical = 2131230819;
    public static final int collapseActionView = 2131230820;
    /**
     * This is the first blank final. Without an initializer it is not a constant variable, even
     * though its value never changes after class initialization. Any read of it is a real field
     * access at run time and can trigger initialization of ViewIds. It cannot appear as a switch
     * case label, because case labels need constant expressions; ViewIds.ALT compiles there but
     * ViewIds.contact_text does not. Java also requires it to be assigned exactly once in the
     * static initializer, or the class fails to compile.
     */
    public static final int contact_text;
    public static final int contact_us;
    public static final int contact_us_tv;
    public static final int container = 2131230824;
    public static final int content = 2131230825;
    public static final int contentPanel = 2131230826;
    public static final int coordinator = 2131230827;
    public static final int cos = 2131230828;
    public static final int custom = 2131230829;
    public static final int customPanel = 2131230830;
    public static final int dark = 2131230831;
    public static final int decelerate = 2131230832;
    public static final int decelerateAndComplete = 2131230833;
    public static final int decor_content_parent = 2131230834;
    public static final int default_activity_button = 2131230835;
    public static final int deltaRelative = 2131230836;
    public static final int dependency_ordering = 2131230837;
    public static final int descriptionText = 2131230838;
    public static final int design_bottom_sheet = 2131230839;
    public static final int design_menu_item_action_area = 2131230840;
    public static final int design_menu_item_action_area_stub = 2131230841;
    public static final int design_menu_item_text = 2131230842;
    public static final int design_navigation_view = 2131230843;
    public static final int dialog_button = 2131230844;
    public static final int dimensions = 2131230845;
    public static final int direct = 2131230846;
    public static final int disableHome = 2131230847;
    public static final int disablePostScroll = 2131230848;
    public static final int disableScroll = 2131230849;
    public static final int dragDown = 2131230850;
    public static final int dragEnd = 2131230851;
    public static final int dragLeft = 2131230852;
    public static final int dragRight = 2131230853;
    public static final int dragStart = 2131230854;
    public static final int dragUp = 2131230855;
    /**
     * The four draw fields are blank finals like contact_text. The static initializer gives them
     * 2131230856 to 2131230859, which fills the gap between dragUp at 2131230855 and easeIn at
     * 2131230860.
     */
    public static final int draw;
    public static final int draw_date;
    public static final int draw_time;
    public static final int draw_tv;
    public static final int easeIn = 2131230860;
    public static final int easeInOut = 2131230861;
    public static final int easeOut = 2131230862;
    public static final int edit_query = 2131230863;
    public static final int end = 2131230864;
    public static final int end_padder = 2131230865;
    public static final int enterAlways = 2131230866;
    public static final int enterAlwaysCollapsed = 2131230867;
    public static final int exitUntilCollapsed = 2131230868;
    public static final int exo_ad_overlay = 2131230869;
    public static final int exo_artwork = 2131230870;
    public static final int exo_buffering = 2131230871;
    public static final int exo_content_frame = 2131230872;
    public static final int exo_controller = 2131230873;
    public static final int exo_controller_placeholder = 2131230874;
    public static final int exo_duration = 2131230875;
    public static final int exo_error_message = 2131230876;
    public static final int exo_ffwd = 2131230877;
    public static final int exo_next = 2131230878;
    public static final int exo_overlay = 2131230879;
    public static final int exo_pause = 2131230880;
    public static final int exo_play = 2131230881;
    public static final int exo_position = 2131230882;
    public static final int exo_prev = 2131230883;
    public static final int exo_progress = 2131230884;
    public static final int exo_progress_placeholder = 2131230885;
    public static final int exo_repeat_toggle = 2131230886;
    public static final int exo_rew = 2131230887;
    public static final int exo_shuffle = 2131230888;
    public static final int exo_shutter = 2131230889;
    public static final int exo_subtitles = 2131230890;
    public static final int exo_track_selection_view = 2131230891;
    public static final int exo_vr = 2131230892;
    public static final int expand_activities_button = 2131230893;
    public static final int expanded_menu = 2131230894;
    public static final int fill = 2131230895;
    public static final int fill_horizontal = 2131230896;
    public static final int fill_vertical = 2131230897;
    public static final int filled = 2131230898;
    public static final int fit = 2131230899;
    public static final int fixed = 2131230900;
    public static final int fixed_height = 2131230901;
    public static final int fixed_width = 2131230902;
    public static final int flip = 2131230903;
    public static final int forever = 2131230904;
    public static final int ghost_view = 2131230905;
    public static final int gone = 2131230906;
    public static final int graph = 2131230907;
    public static final int graph_wrap = 2131230908;
    public static final int group_divider = 2131230909;
    public static final int grouping = 2131230910;
    public static final int groups = 2131230911;
    /**
     * home is also a blank final. It gets 2131230912, one above groups (2131230911) and one below
     * homeAsUp (2131230913), so it holds the slot its sorted position implies.
     */
    public static final int home;
    public static final int homeAsUp = 2131230913;
    public static final int honorRequest = 2131230914;
    public static final int icon = 2131230915;
    public static final int icon_group = 2131230916;
    public static final int icon_only = 2131230917;
    public static final int ifRoom = 2131230918;
    public static final int ignore = 2131230919;
    public static final int ignoreRequest = 2131230920;
    public static final int image = 2131230921;
    public static final int imageViewBack = 2131230922;
    public static final int info = 2131230923;
    public static final int invisible = 2131230924;
    public static final int italic = 2131230925;
    public static final int item_touch_helper_previous_elevation = 2131230926;
    public static final int jumpToEnd = 2131230927;
    public static final int jumpToStart = 2131230928;
    public static final int jwplayer = 2131230929;
    public static final int labeled = 2131230930;
    public static final int largeLabel = 2131230931;
    public static final int layout = 2131230932;
    /**
     * layout_draw is another blank final. Its value 2131230933 sits between layout (2131230932)
     * and left (2131230934).
     */
    public static final int layout_draw;
    public static final int left = 2131230934;
    public static final int light = 2131230935;
    public static final int line1 = 2131230936;
    public static final int line3 = 2131230937;
    public static final int linear = 2131230938;
    public static final int listMode = 2131230939;
    public static final int list_item = 2131230940;
    /**
     * live_text and live_tv are blank finals assigned 2131230941 and 2131230942. They fill the
     * space between list_item (2131230940) and llNoView (2131230943).
     */
    public static final int live_text;
    public static final int live_tv;
    public static final int llNoView = 2131230943;
    /**
     * lucky_four is a blank final. It gets 2131230944, directly after llNoView and before masked
     * at 2131230945.
     */
    public static final int lucky_four;
    public static final int masked = 2131230945;
    public static final int media_actions = 2131230946;
    public static final int mediacontroller_progress = 2131230947;
    public static final int message = 2131230948;
    public static final int middle = 2131230949;
    public static final int mini = 2131230950;
    public static final int motion_base = 2131230951;
    public static final int mtrl_child_content_container = 2131230952;
    public static final int mtrl_internal_children_alpha_tag = 2131230953;
    public static final int multiply = 2131230954;
    public static final int myVideoView = 2131230955;
    public static final int navigation_header_container = 2131230956;
    public static final int never = 2131230957;
    public static final int none = 2131230958;
    public static final int normal = 2131230959;
    public static final int notification_background = 2131230960;
    public static final int notification_main_column = 2131230961;
    public static final int notification_main_column_container = 2131230962;
    public static final int off = 2131230963;
    public static final int on = 2131230964;
    public static final int one = 2131230965;
    public static final int outline = 2131230966;
    public static final int packed = 2131230967;
    public static final int parallax = 2131230968;
    public static final int parent = 2131230969;
    public static final int parentPanel = 2131230970;
    public static final int parentRelative = 2131230971;
    public static final int parent_matrix = 2131230972;
    public static final int path = 2131230973;
    public static final int pathRelative = 2131230974;
    public static final int percent = 2131230975;
    public static final int pin = 2131230976;
    public static final int playerWebView = 2131230977;
    public static final int position = 2131230978;
    public static final int postLayout = 2131230979;
    public static final int progress = 2131230980;
    public static final int progress_circular = 2131230981;
    public static final int progress_horizontal = 2131230982;
    public static final int radio = 2131230983;
    public static final int ratio = 2131230984;
    public static final int rectangles = 2131230985;
    /**
     * recyclerView and refresh are blank finals. They receive 2131230986 and 2131230987, between
     * rectangles (2131230985) and reverseSawtooth (2131230988). Like the other blank finals,
     * neither can be used where Java requires a constant expression.
     */
    public static final int recyclerView;
    public static final int refresh;
    public static final int reverseSawtooth = 2131230988;
    public static final int right = 2131230989;
    public static final int right_icon = 2131230990;
    public static final int right_side = 2131230991;
    public static final int root_ = 2131230992;
    /**
     * rtv is a blank final assigned 2131230993. That puts it after root_ (2131230992) and before
     * save_image_matrix (2131230994), matching its sorted place.
     */
    public static final int rtv;
    public static final int save_image_matrix = 2131230994;
    public static final int save_non_transition_alpha = 2131230995;
    public static final int save_scale_type = 2131230996;
    public static final int sawtooth = 2131230997;
    public static final int screen = 2131230998;
    public static final int scroll = 2131230999;
    public static final int scrollIndicatorDown = 2131231000;
    public static final int scrollIndicatorUp = 2131231001;
    public static final int scrollView = 2131231002;
    public static final int scrollable = 2131231003;
    public static final int search_badge = 2131231004;
    public static final int search_bar = 2131231005;
    public static final int search_button = 2131231006;
    public static final int search_close_btn = 2131231007;
    public static final int search_edit_frame = 2131231008;
    public static final int search_go_btn = 2131231009;
    public static final int search_mag_icon = 2131231010;
    public static final int search_plate = 2131231011;
    public static final int search_src_text = 2131231012;
    public static final int search_voice_btn = 2131231013;
    public static final int select_dialog_listview = 2131231014;
    public static final int selected = 2131231015;
    public static final int shortcut = 2131231016;
    public static final int showCustom = 2131231017;
    public static final int showHome = 2131231018;
    public static final int showTitle = 2131231019;
    public static final int sin = 2131231020;
    public static final int smallLabel = 2131231021;
    public static final int snackbar_action = 2131231022;
    public static final int snackbar_text = 2131231023;
    public static final int snap = 2131231024;
    public static final int snapMargins = 2131231025;
    public static final int spacer = 2131231026;
    public static final int spherical_view = 2131231027;
    public static final int spline = 2131231028;
    public static final int split_action_bar = 2131231029;
    public static final int spread = 2131231030;
    public static final int spread_inside = 2131231031;
    public static final int square = 2131231032;
    public static final int src_atop = 2131231033;
    public static final int src_in = 2131231034;
    public static final int src_over = 2131231035;
    public static final int standard = 2131231036;
    public static final int start = 2131231037;
    public static final int startHorizontal = 2131231038;
    public static final int startVertical = 2131231039;
    public static final int staticLayout = 2131231040;
    public static final int staticPostLayout = 2131231041;
    public static final int status_bar_latest_event_content = 2131231042;
    public static final int stop = 2131231043;
    public static final int stretch = 2131231044;
    public static final int submenuarrow = 2131231045;
    public static final int submit_area = 2131231046;
    public static final int surface_view = 2131231047;
    public static final int tabMode = 2131231048;
    public static final int tag_accessibility_actions = 2131231049;
    public static final int tag_accessibility_clickable_spans = 2131231050;
    public static final int tag_accessibility_heading = 2131231051;
    public static final int tag_accessibility_pane_title = 2131231052;
    public static final int tag_screen_reader_focusable = 2131231053;
    public static final int tag_transition_group = 2131231054;
    public static final int tag_unhandled_key_event_manager = 2131231055;
    public static final int tag_unhandled_key_listeners = 2131231056;
    public static final int test = 2131231057;
    public static final int text = 2131231058;
    public static final int text2 = 2131231059;
    public static final int textSpacerNoButtons = 2131231060;
    public static final int textSpacerNoTitle = 2131231061;
    public static final int textStart = 2131231062;
    public static final int text_input_password_toggle = 2131231063;
    public static final int textinput_counter = 2131231064;
    public static final int textinput_error = 2131231065;
    public static final int textinput_helper_text = 2131231066;
    public static final int texture_view = 2131231067;
    public static final int time = 2131231068;
    public static final int timeTextab = 2131231069;
    public static final int time_current = 2131231070;
    public static final int title = 2131231071;
    public static final int titleDividerNoCustom = 2131231072;
    public static final int title_template = 2131231073;
    public static final int toggle = 2131231074;
    public static final int top = 2131231075;
    public static final int topPanel = 2131231076;
    public static final int touch_outside = 2131231077;
    public static final int transitionToEnd = 2131231078;
    public static final int transitionToStart = 2131231079;
    public static final int transition_current_scene = 2131231080;
    public static final int transition_layout_save = 2131231081;
    public static final int transition_position = 2131231082;
    public static final int transition_scene_layoutid_cache = 2131231083;
    public static final int transition_transform = 2131231084;
    public static final int triangle = 2131231085;
    /**
     * The four txt fields are blank finals covering 2131231086 to 2131231089. They sit between
     * triangle (2131231085) and unchecked (2131231090).
     */
    public static final int txtDate;
    public static final int txtDate1;
    public static final int txtEmpty;
    public static final int txtShow;
    public static final int unchecked = 2131231090;
    public static final int uniform = 2131231091;
    public static final int unlabeled = 2131231092;
    public static final int up = 2131231093;
    public static final int useLogo = 2131231094;
    public static final int view_offset_helper = 2131231095;
    public static final int visible = 2131231096;
    public static final int when_playing = 2131231097;
    public static final int wide = 2131231098;
    public static final int withText = 2131231099;
    public static final int wrap = 2131231100;
    public static final int wrap_content = 2131231101;
    /**
     * This is the last value in the sequence: 2131230720 + 382 = 2131231102. Declarations start at
     * ALT with offset 0, so 383 fields in all, constant and blank alike, occupy one contiguous
     * range with no gaps.
     */
    public static final int zoom = 2131231102;

    static {
        // The three contact fields take 2131230821, 2131230822 and 2131230823 in turn. This
        // continues directly from collapseActionView's 2131230820.
        contact_text = 2131230821;
        contact_us = 2131230822;
        contact_us_tv = 2131230823;
        // The draw group resumes the sequence after dragUp (2131230855). draw is 2131230856, and
        // draw_tv ends the run at 2131230859.
        draw = 2131230856;
        draw_date = 2131230857;
        draw_time = 2131230858;
        draw_tv = 2131230859;
        // This single value fills the one-wide gap between groups and homeAsUp.
        home = 2131230912;
        layout_draw = 2131230933;
        // live_text and live_tv take consecutive values. lucky_four follows two lines down at
        // 2131230944, because llNoView occupies 2131230943 in between.
        live_text = 2131230941;
        live_tv = 2131230942;
        lucky_four = 2131230944;
        // recyclerView and refresh take consecutive values. rtv, next below, is six higher at
        // 2131230993, because the constant fields reverseSawtooth through root_ use the values in
        // between.
        recyclerView = 2131230986;
        refresh = 2131230987;
        rtv = 2131230993;
        // The last four assignments take 2131231086 to 2131231089. That closes the final gap
        // before unchecked at 2131231090, leaving the whole range filled.
        txtDate = 2131231086;
        txtDate1 = 2131231087;
        txtEmpty = 2131231088;
        txtShow = 2131231089;
    }
}
