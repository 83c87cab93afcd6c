/*
 * Declares a flat table of named int constants that act as Android resource identifiers of the id
 * kind for this package. The table has no methods and no mutable state. Each field is public,
 * static and final with a literal initializer, so callers read a value directly and no instance or
 * initialization order is involved. Names are listed in character-code order, and the values rise
 * strictly with that order, from 2131361792 at the top to 2131368004 at the bottom, with no two
 * alike. Any edit has to keep both the ordering and the uniqueness that every entry here follows.
 */
package com.vallenix.android.module.course;

/**
 * Marked final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state of its own. Every field is reached through
 * the class name, and all 633 fields are static int constants.
 */
public final class R$id {
        /**
         * Each field is a constant variable under the Java language rules, so code that reads it
         * gets the literal value at its own compile time. Changing a number here does not reach
         * classes built earlier until they are rebuilt. Being constant expressions, these fields
         * can also serve as case labels in a switch statement. Entries whose names start with an
         * uppercase letter come first, because uppercase letters (codes 65 to 90) sort before
         * lowercase ones (97 to 122).
         */
        public static final int ALT = 2131361792;
        public static final int BOTTOM_END = 2131361793;
        public static final int BOTTOM_START = 2131361794;
        /**
         * This entry sits between BOTTOM_START and CTRL because the ordering compares character
         * codes, not letters ignoring case. In BOTTOM_START versus Backward, the second character
         * 'O' (79) is lower than 'a' (97), so BOTTOM_START comes first. Backward still precedes
         * CTRL because 'B' is lower than 'C'. Its value, 2131361795, is one above BOTTOM_START's,
         * which matches its place in the list.
         */
        public static final int Backward = 2131361795;
        public static final int CTRL = 2131361796;
        public static final int Clear = 2131361797;
        /**
         * Values increase down the list but not always by one. Clear holds 2131361797 and FUNCTION
         * holds 2131361799, a step of two. Being next to each other in the list therefore says
         * nothing about being next in value. No identifier should be derived from a neighbour by
         * adding or subtracting; each must be read from its own field.
         */
        public static final int FUNCTION = 2131361799;
        public static final int Forward = 2131361802;
        public static final int META = 2131361804;
        public static final int NO_DEBUG = 2131361806;
        public static final int SHIFT = 2131361807;
        public static final int SHOW_ALL = 2131361808;
        public static final int SHOW_PATH = 2131361809;
        public static final int SHOW_PROGRESS = 2131361810;
        public static final int SYM = 2131361812;
        public static final int TOP_END = 2131361814;
        public static final int TOP_START = 2131361815;
        /**
         * First entry with a lowercase initial. All 17 uppercase-initial entries above it hold
         * smaller values, the largest being TOP_START at 2131361815. This entry continues at
         * 2131361821, so the rising order holds across the change of case.
         */
        public static final int accelerate = 2131361821;
        public static final int accessibility_action_clickable_span = 2131361822;
        /**
         * These 32 entries, suffixes 0 to 31, follow string order rather than numeric order, so
         * _10 through _19 come before _2. Their values follow the list position, not the suffix.
         * For example, _19 holds 2131361834 and _2 holds 2131361835, so _2 is larger than _19. The
         * numeric suffix cannot be used to compute an identifier: _k is not the _0 value plus k.
         */
        public static final int accessibility_custom_action_0 = 2131361823;
        public static final int accessibility_custom_action_1 = 2131361824;
        public static final int accessibility_custom_action_10 = 2131361825;
        public static final int accessibility_custom_action_11 = 2131361826;
        public static final int accessibility_custom_action_12 = 2131361827;
        public static final int accessibility_custom_action_13 = 2131361828;
        public static final int accessibility_custom_action_14 = 2131361829;
        public static final int accessibility_custom_action_15 = 2131361830;
        public static final int accessibility_custom_action_16 = 2131361831;
        public static final int accessibility_custom_action_17 = 2131361832;
        public static final int accessibility_custom_action_18 = 2131361833;
        public static final int accessibility_custom_action_19 = 2131361834;
        public static final int accessibility_custom_action_2 = 2131361835;
        public static final int accessibility_custom_action_20 = 2131361836;
        public static final int accessibility_custom_action_21 = 2131361837;
        public static final int accessibility_custom_action_22 = 2131361838;
        public static final int accessibility_custom_action_23 = 2131361839;
        public static final int accessibility_custom_action_24 = 2131361840;
        public static final int accessibility_custom_action_25 = 2131361841;
        public static final int accessibility_custom_action_26 = 2131361842;
        public static final int accessibility_custom_action_27 = 2131361843;
        public static final int accessibility_custom_action_28 = 2131361844;
        public static final int accessibility_custom_action_29 = 2131361845;
        public static final int accessibility_custom_action_3 = 2131361846;
        public static final int accessibility_custom_action_30 = 2131361847;
        public static final int accessibility_custom_action_31 = 2131361848;
        public static final int accessibility_custom_action_4 = 2131361849;
        public static final int accessibility_custom_action_5 = 2131361850;
        public static final int accessibility_custom_action_6 = 2131361851;
        public static final int accessibility_custom_action_7 = 2131361852;
        public static final int accessibility_custom_action_8 = 2131361853;
        public static final int accessibility_custom_action_9 = 2131361854;
        /**
         * action0 precedes action_bar because the digit '0' (48) has a lower code than the
         * underscore (95). The same rule decides every place where a digit-suffixed name meets an
         * underscore-suffixed name of the same stem.
         */
        public static final int action0 = 2131361863;
        public static final int action_bar = 2131361867;
        public static final int action_bar_activity_content = 2131361868;
        public static final int action_bar_container = 2131361869;
        public static final int action_bar_root = 2131361870;
        public static final int action_bar_spinner = 2131361871;
        public static final int action_bar_subtitle = 2131361872;
        public static final int action_bar_title = 2131361873;
        public static final int action_container = 2131361878;
        public static final int action_context_bar = 2131361879;
        public static final int action_divider = 2131361880;
        public static final int action_image = 2131361885;
        public static final int action_menu_divider = 2131361887;
        public static final int action_menu_presenter = 2131361888;
        public static final int action_mode_bar = 2131361889;
        public static final int action_mode_bar_stub = 2131361890;
        public static final int action_mode_close_button = 2131361891;
        public static final int action_text = 2131361892;
        public static final int actions = 2131361894;
        public static final int activity_chooser_view_content = 2131361898;
        public static final int add = 2131361907;
        public static final int alertTitle = 2131361960;
        public static final int aligned = 2131361962;
        public static final int all = 2131361963;
        public static final int all_subject_list = 2131361979;
        public static final int always = 2131361982;
        public static final int anim_view = 2131361988;
        /**
         * anim_view sits just above animateToEnd because at the fifth character the underscore
         * (95) is lower than 'a' (97). The three anim-prefixed entries on these lines hold the
         * consecutive values 2131361988 to 2131361990.
         */
        public static final int animateToEnd = 2131361989;
        public static final int animateToStart = 2131361990;
        public static final int anticlockwise = 2131362049;
        public static final int arc = 2131362060;
        public static final int arrow = 2131362063;
        public static final int arrow_view = 2131362065;
        public static final int asConfigured = 2131362093;
        public static final int async = 2131362096;
        public static final int auto = 2131362144;
        public static final int autoComplete = 2131362145;
        public static final int autoCompleteToEnd = 2131362146;
        public static final int autoCompleteToStart = 2131362147;
        public static final int back_icon = 2131362196;
        public static final int barrier = 2131362230;
        public static final int baseline = 2131362234;
        public static final int beginning = 2131362241;
        public static final int blocking = 2131362275;
        public static final int bottom = 2131362300;
        public static final int bounce = 2131362340;
        public static final int btn_color_blue = 2131362353;
        public static final int btn_color_delete = 2131362354;
        public static final int btn_color_green = 2131362355;
        public static final int btn_color_pink = 2131362356;
        public static final int btn_copy_to_clipboard = 2131362358;
        public static final int btn_right = 2131362367;
        public static final int buttonPanel = 2131362375;
        public static final int cancel = 2131362410;
        public static final int cancel_action = 2131362412;
        public static final int cancel_button = 2131362415;
        public static final int center = 2131362489;
        public static final int center_horizontal = 2131362494;
        public static final int center_vertical = 2131362499;
        public static final int chain = 2131362503;
        public static final int checkbox = 2131362588;
        public static final int checked = 2131362589;
        public static final int chip = 2131362594;
        /**
         * chip, chip1, chip2, chip3 and chip_group hold the consecutive values 2131362594 to
         * 2131362598. This is the same order the names take by character code: the bare stem
         * first, then digits, then the underscore form.
         */
        public static final int chip1 = 2131362595;
        public static final int chip2 = 2131362596;
        public static final int chip3 = 2131362597;
        public static final int chip_group = 2131362598;
        public static final int chronometer = 2131362604;
        public static final int circle_center = 2131362611;
        public static final int clear_text = 2131362619;
        public static final int clip_horizontal = 2131362620;
        public static final int clip_vertical = 2131362621;
        public static final int clockwise = 2131362624;
        public static final int collapseActionView = 2131362650;
        public static final int collapse_view = 2131362653;
        public static final int color_container = 2131362655;
        public static final int comment = 2131362659;
        public static final int comment_divider = 2131362669;
        public static final int complain_tag = 2131362699;
        public static final int complain_tip = 2131362700;
        public static final int confirm_button = 2131362710;
        public static final int container = 2131362717;
        public static final int container_empty = 2131362724;
        public static final int container_root = 2131362735;
        public static final int content = 2131362738;
        /**
         * contentPanel precedes content_container because 'P' (80) is lower than the underscore
         * (95). For the same reason, camelCase continuations of a stem appear before its
         * snake_case continuations throughout this table.
         */
        public static final int contentPanel = 2131362743;
        public static final int content_container = 2131362749;
        public static final int contiguous = 2131362769;
        public static final int coordinator = 2131362783;
        public static final int copy_container = 2131362785;
        public static final int cos = 2131362837;
        public static final int counterclockwise = 2131362854;
        public static final int courseset_name = 2131362899;
        public static final int custom = 2131362936;
        public static final int customPanel = 2131362937;
        public static final int cut = 2131362941;
        public static final int date_picker_actions = 2131362992;
        public static final int day_picker = 2131363001;
        public static final int decelerate = 2131363005;
        public static final int decelerateAndComplete = 2131363006;
        public static final int decor_content_parent = 2131363007;
        public static final int default_activity_button = 2131363008;
        public static final int delete_btn = 2131363016;
        public static final int deltaRelative = 2131363025;
        public static final int design_bottom_sheet = 2131363057;
        public static final int design_menu_item_action_area = 2131363058;
        public static final int design_menu_item_action_area_stub = 2131363059;
        public static final int design_menu_item_text = 2131363060;
        public static final int design_navigation_view = 2131363061;
        public static final int dialog_button = 2131363086;
        public static final int dialog_content = 2131363091;
        public static final int dialog_mask = 2131363095;
        public static final int dialog_message = 2131363096;
        public static final int dialog_negative_btn = 2131363097;
        public static final int dialog_positive_btn = 2131363099;
        public static final int dialog_title = 2131363106;
        public static final int disableHome = 2131363116;
        public static final int disjoint = 2131363129;
        public static final int divider_label = 2131363139;
        public static final int divider_section = 2131363142;
        public static final int dragDown = 2131363186;
        public static final int dragEnd = 2131363187;
        public static final int dragLeft = 2131363188;
        public static final int dragRight = 2131363189;
        public static final int dragStart = 2131363190;
        public static final int dragUp = 2131363191;
        public static final int dropdown_menu = 2131363196;
        public static final int easeIn = 2131363222;
        public static final int easeInOut = 2131363223;
        public static final int easeOut = 2131363224;
        public static final int edit_delete_bar = 2131363235;
        public static final int edit_delete_btn = 2131363236;
        public static final int edit_delete_select = 2131363237;
        public static final int edit_query = 2131363252;
        public static final int elastic = 2131363267;
        public static final int end = 2131363287;
        public static final int endToStart = 2131363290;
        public static final int end_padder = 2131363294;
        public static final int enterAlways = 2131363301;
        public static final int enterAlwaysCollapsed = 2131363302;
        public static final int essay_new_ball = 2131363386;
        public static final int exitUntilCollapsed = 2131363459;
        /**
         * The entries from here through exo_vr form an unbroken run of 49 consecutive values,
         * 2131363461 to 2131363509. Their names are in character-code order within the run, so the
         * first exo_ entry has the lowest value and exo_vr the highest.
         */
        public static final int exo_ad_overlay = 2131363461;
        public static final int exo_artwork = 2131363462;
        public static final int exo_audio_track = 2131363463;
        public static final int exo_basic_controls = 2131363464;
        public static final int exo_bottom_bar = 2131363465;
        public static final int exo_buffering = 2131363466;
        public static final int exo_center_controls = 2131363467;
        public static final int exo_check = 2131363468;
        public static final int exo_content_frame = 2131363469;
        public static final int exo_controller = 2131363470;
        public static final int exo_controller_placeholder = 2131363471;
        public static final int exo_controls_background = 2131363472;
        public static final int exo_duration = 2131363473;
        public static final int exo_error_message = 2131363474;
        public static final int exo_extra_controls = 2131363475;
        public static final int exo_extra_controls_scroll_view = 2131363476;
        public static final int exo_ffwd = 2131363477;
        public static final int exo_ffwd_with_amount = 2131363478;
        public static final int exo_fullscreen = 2131363479;
        public static final int exo_icon = 2131363480;
        public static final int exo_main_text = 2131363481;
        public static final int exo_minimal_controls = 2131363482;
        public static final int exo_minimal_fullscreen = 2131363483;
        public static final int exo_next = 2131363484;
        public static final int exo_overflow_hide = 2131363485;
        public static final int exo_overflow_show = 2131363486;
        public static final int exo_overlay = 2131363487;
        public static final int exo_pause = 2131363488;
        public static final int exo_play = 2131363489;
        public static final int exo_play_pause = 2131363490;
        public static final int exo_playback_speed = 2131363491;
        public static final int exo_position = 2131363492;
        public static final int exo_prev = 2131363493;
        public static final int exo_progress = 2131363494;
        public static final int exo_progress_placeholder = 2131363495;
        public static final int exo_repeat_toggle = 2131363496;
        public static final int exo_rew = 2131363497;
        public static final int exo_rew_with_amount = 2131363498;
        public static final int exo_settings = 2131363499;
        public static final int exo_settings_listview = 2131363500;
        public static final int exo_shuffle = 2131363501;
        public static final int exo_shutter = 2131363502;
        public static final int exo_sub_text = 2131363503;
        public static final int exo_subtitle = 2131363504;
        public static final int exo_subtitles = 2131363505;
        public static final int exo_text = 2131363506;
        public static final int exo_time = 2131363507;
        public static final int exo_track_selection_view = 2131363508;
        public static final int exo_vr = 2131363509;
        /**
         * The value jumps from 2131363509 on the entry above to 2131363511 here. This is another
         * case where list neighbours differ by more than one.
         */
        public static final int expand_activities_button = 2131363511;
        public static final int expandable_cardview_title_custom = 2131363521;
        public static final int expanded_menu = 2131363522;
        public static final int fade = 2131363547;
        public static final int fail_view = 2131363549;
        public static final int fb_audio_progress = 2131363578;
        public static final int fb_audio_time_curr = 2131363579;
        public static final int fb_audio_time_total = 2131363580;
        /**
         * fill is followed by fill_horizontal and fill_vertical at 2131363593, 2131363595 and
         * 2131363598. Their gaps are two and three, which again shows that related names do not
         * get adjacent values.
         */
        public static final int fill = 2131363593;
        public static final int fill_horizontal = 2131363595;
        public static final int fill_vertical = 2131363598;
        public static final int filled = 2131363599;
        public static final int fit = 2131363655;
        public static final int fixed = 2131363662;
        public static final int fixed_height = 2131363663;
        public static final int fixed_width = 2131363664;
        public static final int flip = 2131363671;
        public static final int floating = 2131363672;
        public static final int forever = 2131363731;
        public static final int fragment_container_view_tag = 2131363744;
        public static final int ghost_view = 2131363775;
        public static final int ghost_view_holder = 2131363776;
        public static final int glide_custom_view_target_tag = 2131363779;
        public static final int gone = 2131363795;
        public static final int group_divider = 2131363832;
        public static final int guideline = 2131363875;
        public static final int header_title = 2131363898;
        public static final int height = 2131363906;
        public static final int home = 2131363946;
        public static final int homeAsUp = 2131363947;
        public static final int honorRequest = 2131364001;
        public static final int hour_picker = 2131364013;
        public static final int icon = 2131364019;
        public static final int icon_group = 2131364027;
        public static final int ifRoom = 2131364033;
        public static final int ignore = 2131364034;
        public static final int ignoreRequest = 2131364036;
        public static final int image = 2131364052;
        public static final int image_empty = 2131364067;
        public static final int image_ubbselector_arrow_down = 2131364076;
        public static final int img_ubbselector_popup_arrow_above = 2131364087;
        public static final int info = 2131364095;
        public static final int invisible = 2131364165;
        public static final int inward = 2131364166;
        public static final int italic = 2131364169;
        public static final int item_touch_helper_previous_elevation = 2131364189;
        public static final int jumpToEnd = 2131364246;
        public static final int jumpToStart = 2131364247;
        public static final int labeled = 2131364314;
        public static final int layout = 2131364339;
        public static final int left = 2131364397;
        public static final int leftToRight = 2131364403;
        /**
         * line1 and line3 hold the consecutive values 2131364478 and 2131364479 even though their
         * suffixes differ by two. A digit in a name therefore carries no arithmetic relation to
         * the value. linear follows because '3' (51) is lower than 'a' (97).
         */
        public static final int line1 = 2131364478;
        public static final int line3 = 2131364479;
        public static final int linear = 2131364483;
        /**
         * listMode precedes list_item because 'M' (77) is lower than the underscore (95).
         * list_view follows list_item because 'i' is lower than 'v'.
         */
        public static final int listMode = 2131364485;
        public static final int list_item = 2131364489;
        public static final int list_view = 2131364491;
        public static final int loadmore_message = 2131364557;
        public static final int loadmore_progress = 2131364558;
        public static final int main = 2131364597;
        public static final int main_container = 2131364598;
        public static final int mask = 2131364609;
        public static final int masked = 2131364613;
        /**
         * The material_clock entries on these lines hold the consecutive values 2131364621 to
         * 2131364626. The hour, minute and timepicker entries after them resume at 2131364634 and
         * keep rising.
         */
        public static final int material_clock_display = 2131364621;
        public static final int material_clock_face = 2131364622;
        public static final int material_clock_hand = 2131364623;
        public static final int material_clock_period_am_button = 2131364624;
        public static final int material_clock_period_pm_button = 2131364625;
        public static final int material_clock_period_toggle = 2131364626;
        public static final int material_hour_text_input = 2131364634;
        public static final int material_hour_tv = 2131364635;
        public static final int material_label = 2131364637;
        public static final int material_minute_text_input = 2131364639;
        public static final int material_minute_tv = 2131364640;
        public static final int material_textinput_timepicker = 2131364650;
        public static final int material_timepicker_cancel_button = 2131364651;
        public static final int material_timepicker_container = 2131364652;
        public static final int material_timepicker_edit_text = 2131364653;
        public static final int material_timepicker_mode_button = 2131364654;
        public static final int material_timepicker_ok_button = 2131364655;
        public static final int material_timepicker_view = 2131364656;
        public static final int material_value_index = 2131364661;
        public static final int media_actions = 2131364679;
        public static final int media_controller_compat_view_tag = 2131364680;
        public static final int message = 2131364741;
        public static final int message_view = 2131364765;
        public static final int middle = 2131364797;
        public static final int mini = 2131364809;
        public static final int minute_picker = 2131364818;
        public static final int month_grid = 2131364881;
        public static final int month_navigation_bar = 2131364882;
        public static final int month_navigation_fragment_toggle = 2131364883;
        public static final int month_navigation_next = 2131364884;
        public static final int month_navigation_previous = 2131364885;
        public static final int month_picker = 2131364886;
        public static final int month_title = 2131364895;
        public static final int motion_base = 2131364907;
        /**
         * The mtrl_ entries from here through mtrl_view_tag_bottom_padding form an unbroken run of
         * 23 values, 2131364931 to 2131364953. Within it the calendar entries come before card,
         * child, internal, motion and picker because of character order at the sixth character.
         */
        public static final int mtrl_anchor_parent = 2131364931;
        public static final int mtrl_calendar_day_selector_frame = 2131364932;
        public static final int mtrl_calendar_days_of_week = 2131364933;
        public static final int mtrl_calendar_frame = 2131364934;
        public static final int mtrl_calendar_main_pane = 2131364935;
        public static final int mtrl_calendar_months = 2131364936;
        public static final int mtrl_calendar_selection_frame = 2131364937;
        public static final int mtrl_calendar_text_input_frame = 2131364938;
        public static final int mtrl_calendar_year_selector_frame = 2131364939;
        public static final int mtrl_card_checked_layer_id = 2131364940;
        public static final int mtrl_child_content_container = 2131364941;
        public static final int mtrl_internal_children_alpha_tag = 2131364942;
        public static final int mtrl_motion_snapshot_view = 2131364943;
        public static final int mtrl_picker_fullscreen = 2131364944;
        public static final int mtrl_picker_header = 2131364945;
        public static final int mtrl_picker_header_selection_text = 2131364946;
        public static final int mtrl_picker_header_title_and_selection = 2131364947;
        public static final int mtrl_picker_header_toggle = 2131364948;
        public static final int mtrl_picker_text_input_date = 2131364949;
        public static final int mtrl_picker_text_input_range_end = 2131364950;
        public static final int mtrl_picker_text_input_range_start = 2131364951;
        public static final int mtrl_picker_title_text = 2131364952;
        public static final int mtrl_view_tag_bottom_padding = 2131364953;
        public static final int multiply = 2131364960;
        public static final int navigation_bar_item_icon_view = 2131365019;
        public static final int navigation_bar_item_labels_group = 2131365020;
        public static final int navigation_bar_item_large_label_view = 2131365021;
        public static final int navigation_bar_item_small_label_view = 2131365022;
        public static final int navigation_header_container = 2131365023;
        public static final int never = 2131365027;
        public static final int none = 2131365093;
        public static final int normal = 2131365095;
        public static final int notification_background = 2131365168;
        public static final int notification_main_column = 2131365174;
        public static final int notification_main_column_container = 2131365175;
        public static final int off = 2131365198;
        public static final int on = 2131365204;
        public static final int outline = 2131365276;
        public static final int outward = 2131365277;
        public static final int packed = 2131365280;
        public static final int parallax = 2131365314;
        public static final int parent = 2131365315;
        public static final int parentPanel = 2131365316;
        public static final int parentRelative = 2131365317;
        public static final int parent_matrix = 2131365318;
        public static final int password_toggle = 2131365327;
        public static final int path = 2131365328;
        public static final int pathRelative = 2131365330;
        public static final int percent = 2131365416;
        public static final int pin = 2131365446;
        public static final int position = 2131365551;
        public static final int postLayout = 2131365566;
        /**
         * The ten profile entries from here hold 2131365635 to 2131365644 in one consecutive run.
         * The five camelCase names (profileArrow to profileRemind) precede the five underscore
         * names, because any uppercase letter is lower than the underscore (95).
         */
        public static final int profileArrow = 2131365635;
        public static final int profileDesc = 2131365636;
        public static final int profileDivider = 2131365637;
        public static final int profileIcon = 2131365638;
        public static final int profileName = 2131365639;
        public static final int profileRemind = 2131365640;
        public static final int profile_content_icon = 2131365641;
        public static final int profile_divider = 2131365642;
        public static final int profile_name = 2131365643;
        public static final int profile_switch = 2131365644;
        public static final int progress_bar = 2131365650;
        public static final int progress_circular = 2131365653;
        public static final int progress_horizontal = 2131365655;
        public static final int quiz_name = 2131365895;
        public static final int radio = 2131365905;
        public static final int rectangles = 2131366041;
        public static final int reverseSawtooth = 2131366162;
        public static final int right = 2131366181;
        public static final int rightToLeft = 2131366185;
        public static final int right_icon = 2131366207;
        public static final int right_side = 2131366222;
        public static final int root_view = 2131366301;
        public static final int rounded = 2131366303;
        public static final int row_index_key = 2131366304;
        public static final int save = 2131366316;
        public static final int save_btn = 2131366318;
        public static final int save_non_transition_alpha = 2131366323;
        public static final int save_overlay_view = 2131366324;
        public static final int sawtooth = 2131366325;
        public static final int scale = 2131366326;
        public static final int screen = 2131366391;
        public static final int scroll = 2131366393;
        /**
         * scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable rise from 2131366394
         * to 2131366403. scrollable comes last because lowercase 'a' (97) is higher than both 'I'
         * (73) and 'V' (86).
         */
        public static final int scrollIndicatorDown = 2131366394;
        public static final int scrollIndicatorUp = 2131366395;
        public static final int scrollView = 2131366396;
        public static final int scrollable = 2131366403;
        /**
         * Every search_bar entry, including the longest, search_bar_edit_search, comes before
         * search_button. Comparison stops at the first differing character, where 'a' (97) is
         * lower than 'u' (117); later characters never matter.
         */
        public static final int search_badge = 2131366406;
        public static final int search_bar = 2131366407;
        public static final int search_bar_cancel = 2131366409;
        public static final int search_bar_edit = 2131366413;
        public static final int search_bar_edit_bg = 2131366414;
        public static final int search_bar_edit_delete = 2131366415;
        public static final int search_bar_edit_search = 2131366416;
        public static final int search_button = 2131366422;
        public static final int search_close_btn = 2131366423;
        public static final int search_edit_frame = 2131366425;
        public static final int search_go_btn = 2131366426;
        public static final int search_mag_icon = 2131366429;
        public static final int search_plate = 2131366430;
        public static final int search_src_text = 2131366432;
        public static final int search_voice_btn = 2131366433;
        public static final int select_dialog_listview = 2131366476;
        public static final int selected = 2131366491;
        public static final int selection_type = 2131366504;
        /**
         * The sensors_analytics entries and the four sensorsdata entries after them form one
         * unbroken run of 24 values, 2131366521 to 2131366544. The sensorsdata names come second
         * because the underscore (95) is lower than 'd' (100).
         */
        public static final int sensors_analytics_debug_mode_cancel = 2131366521;
        public static final int sensors_analytics_debug_mode_message = 2131366522;
        public static final int sensors_analytics_debug_mode_only = 2131366523;
        public static final int sensors_analytics_debug_mode_title = 2131366524;
        public static final int sensors_analytics_debug_mode_track = 2131366525;
        public static final int sensors_analytics_loading = 2131366526;
        public static final int sensors_analytics_pairing_code = 2131366527;
        public static final int sensors_analytics_rotate_layout = 2131366528;
        public static final int sensors_analytics_tag_view_activity = 2131366529;
        public static final int sensors_analytics_tag_view_fragment_name = 2131366530;
        public static final int sensors_analytics_tag_view_fragment_name2 = 2131366531;
        public static final int sensors_analytics_tag_view_id = 2131366532;
        public static final int sensors_analytics_tag_view_ignored = 2131366533;
        public static final int sensors_analytics_tag_view_onclick_timestamp = 2131366534;
        public static final int sensors_analytics_tag_view_properties = 2131366535;
        public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131366536;
        public static final int sensors_analytics_tag_view_value = 2131366537;
        public static final int sensors_analytics_tag_view_webview = 2131366538;
        public static final int sensors_analytics_tag_view_webview_visual = 2131366539;
        public static final int sensors_analytics_verification_code_title = 2131366540;
        public static final int sensorsdata_analytics_loading_image1 = 2131366541;
        public static final int sensorsdata_analytics_loading_image2 = 2131366542;
        public static final int sensorsdata_analytics_loading_image3 = 2131366543;
        public static final int sensorsdata_analytics_loading_image4 = 2131366544;
        /**
         * shortcut precedes showCustom because at the fourth character 'r' (114) is lower than 'w'
         * (119). showCustom, showHome and showTitle then take the consecutive values 2131366601 to
         * 2131366603.
         */
        public static final int shortcut = 2131366600;
        public static final int showCustom = 2131366601;
        public static final int showHome = 2131366602;
        public static final int showTitle = 2131366603;
        public static final int simple_player_cover = 2131366620;
        public static final int simple_player_play_btn = 2131366621;
        public static final int simple_player_view = 2131366622;
        public static final int sin = 2131366624;
        public static final int slide = 2131366635;
        public static final int snackbar_action = 2131366690;
        public static final int snackbar_text = 2131366691;
        public static final int snap = 2131366692;
        public static final int sort_tip = 2131366735;
        public static final int spacer = 2131366743;
        public static final int special_effects_controller_view_tag = 2131366755;
        public static final int spherical_gl_surface_view = 2131366769;
        public static final int spline = 2131366771;
        public static final int split_action_bar = 2131366772;
        public static final int spread = 2131366773;
        public static final int spread_inside = 2131366774;
        public static final int square = 2131366776;
        public static final int src_atop = 2131366777;
        public static final int src_in = 2131366778;
        public static final int src_over = 2131366779;
        public static final int standard = 2131366783;
        /**
         * start, startHorizontal, startToEnd and startVertical are followed by staticLayout. At
         * the fifth character, 'r' in start is lower than 't' in static, so every start-prefixed
         * name comes before every static-prefixed one.
         */
        public static final int start = 2131366787;
        public static final int startHorizontal = 2131366789;
        public static final int startToEnd = 2131366791;
        public static final int startVertical = 2131366792;
        public static final int staticLayout = 2131366819;
        public static final int staticPostLayout = 2131366820;
        public static final int status_bar_latest_event_content = 2131366827;
        public static final int statusbarutil_fake_status_bar_view = 2131366842;
        public static final int statusbarutil_translucent_view = 2131366843;
        public static final int stop = 2131366872;
        public static final int stretch = 2131366873;
        public static final int subject_name = 2131366947;
        public static final int submenuarrow = 2131366953;
        public static final int submit_area = 2131366956;
        public static final int subscribe_list = 2131366962;
        public static final int surface_view = 2131366987;
        public static final int tabMode = 2131367021;
        /**
         * The tag_ entries continue rising from 2131367045 to 2131367067. Where neighbours are not
         * consecutive, as tag_accessibility_pane_title at 2131367048 and tag_item at 2131367051,
         * the values are still distinct, so each key stays separate from every other.
         */
        public static final int tag_accessibility_actions = 2131367045;
        public static final int tag_accessibility_clickable_spans = 2131367046;
        public static final int tag_accessibility_heading = 2131367047;
        public static final int tag_accessibility_pane_title = 2131367048;
        public static final int tag_item = 2131367051;
        public static final int tag_on_apply_window_listener = 2131367056;
        public static final int tag_on_receive_content_listener = 2131367057;
        public static final int tag_on_receive_content_mime_types = 2131367058;
        public static final int tag_screen_reader_focusable = 2131367060;
        public static final int tag_state_description = 2131367062;
        public static final int tag_transition_group = 2131367064;
        public static final int tag_unhandled_key_event_manager = 2131367065;
        public static final int tag_unhandled_key_listeners = 2131367066;
        public static final int tag_window_insets_animation_callback = 2131367067;
        /**
         * The four test_ entries hold 2131367193, 2131367194, 2131367199 and 2131367200. The
         * checkbox pair and the radiobutton pair are each consecutive, with a step of five between
         * the pairs.
         */
        public static final int test_checkbox_android_button_tint = 2131367193;
        public static final int test_checkbox_app_button_tint = 2131367194;
        public static final int test_radiobutton_android_button_tint = 2131367199;
        public static final int test_radiobutton_app_button_tint = 2131367200;
        /**
         * text, text2, textSpacerNoButtons, textSpacerNoTitle and the text_ entries follow code
         * order: the bare stem, then the digit '2' (50), then 'S' (83), then the underscore (95).
         * The textinput_ entries sit after text_label because the underscore is lower than 'i'
         * (105).
         */
        public static final int text = 2131367204;
        public static final int text2 = 2131367205;
        public static final int textSpacerNoButtons = 2131367207;
        public static final int textSpacerNoTitle = 2131367208;
        public static final int text_desc = 2131367228;
        public static final int text_empty_tip = 2131367230;
        public static final int text_empty_tip_only = 2131367231;
        public static final int text_input = 2131367238;
        public static final int text_input_end_icon = 2131367239;
        public static final int text_input_error_icon = 2131367240;
        public static final int text_input_start_icon = 2131367241;
        public static final int text_label = 2131367244;
        public static final int textinput_counter = 2131367273;
        public static final int textinput_error = 2131367274;
        public static final int textinput_helper_text = 2131367275;
        public static final int textinput_placeholder = 2131367276;
        public static final int textinput_prefix_text = 2131367277;
        public static final int textinput_suffix_text = 2131367278;
        public static final int texture_view = 2131367279;
        public static final int time = 2131367317;
        /**
         * title precedes titleDividerNoCustom and the title_ entries because the shorter string
         * wins when it is a prefix of the longer one. titleDividerNoCustom then precedes
         * title_added because 'D' (68) is lower than the underscore (95).
         */
        public static final int title = 2131367367;
        public static final int titleDividerNoCustom = 2131367375;
        public static final int title_added = 2131367380;
        public static final int title_all = 2131367382;
        public static final int title_bar = 2131367384;
        public static final int title_bar_back_btn = 2131367386;
        public static final int title_bar_back_img = 2131367387;
        public static final int title_bar_divider = 2131367391;
        public static final int title_bar_left_text = 2131367393;
        public static final int title_bar_right_img = 2131367397;
        public static final int title_bar_right_text = 2131367398;
        public static final int title_bar_sub_title = 2131367402;
        public static final int title_bar_tab_layout = 2131367403;
        public static final int title_bar_title = 2131367405;
        public static final int title_container = 2131367408;
        public static final int title_template = 2131367437;
        public static final int title_view = 2131367442;
        public static final int top = 2131367476;
        public static final int topPanel = 2131367478;
        public static final int touch_outside = 2131367549;
        public static final int transition_current_scene = 2131367556;
        public static final int transition_layout_save = 2131367557;
        public static final int transition_position = 2131367558;
        public static final int transition_scene_layoutid_cache = 2131367559;
        public static final int transition_transform = 2131367560;
        public static final int triangle = 2131367573;
        public static final int tv_dialog_msg = 2131367581;
        public static final int unchecked = 2131367634;
        public static final int uniform = 2131367643;
        public static final int unlabeled = 2131367645;
        public static final int up = 2131367653;
        public static final int useLogo = 2131367670;
        /**
         * The video entries keep character order: video_full_screen (2131367783) precedes
         * video_land_bar_back (2131367788) because 'f' is lower than 'l'. The land_bar entries
         * from back to top_bg hold the unbroken values 2131367788 to 2131367795.
         */
        public static final int video = 2131367746;
        public static final int video_back = 2131367749;
        public static final int video_bar_bottom = 2131367750;
        public static final int video_bar_fullscreen = 2131367751;
        public static final int video_bar_play = 2131367752;
        public static final int video_bar_progress = 2131367753;
        public static final int video_bar_time_curr = 2131367754;
        public static final int video_bar_time_total = 2131367755;
        public static final int video_bar_top = 2131367756;
        public static final int video_container = 2131367775;
        public static final int video_controller = 2131367776;
        public static final int video_cover = 2131367777;
        public static final int video_decoder_gl_surface_view = 2131367779;
        public static final int video_full_screen = 2131367783;
        public static final int video_land_bar_back = 2131367788;
        public static final int video_land_bar_dis_full_screen = 2131367789;
        public static final int video_land_bar_play = 2131367790;
        public static final int video_land_bar_progress = 2131367791;
        public static final int video_land_bar_time_curr = 2131367792;
        public static final int video_land_bar_time_total = 2131367793;
        public static final int video_land_bar_title = 2131367794;
        public static final int video_land_bar_top_bg = 2131367795;
        public static final int video_land_speed = 2131367799;
        public static final int video_loading = 2131367801;
        public static final int video_play_big = 2131367805;
        public static final int video_port_play = 2131367811;
        public static final int video_port_progress_bar = 2131367812;
        public static final int video_port_speed = 2131367813;
        public static final int video_port_time_curr = 2131367814;
        public static final int video_port_time_total = 2131367815;
        public static final int video_speed = 2131367819;
        public static final int video_title = 2131367822;
        public static final int video_view = 2131367824;
        /**
         * view_offset_helper follows video_view because at the third character 'd' (100) in video
         * is lower than 'e' (101) in view. Its value, 2131367853, is above video_view's 2131367824
         * as the ordering requires.
         */
        public static final int view_offset_helper = 2131367853;
        public static final int view_progress = 2131367860;
        public static final int view_tip = 2131367867;
        public static final int view_tree_lifecycle_owner = 2131367870;
        public static final int view_tree_saved_state_registry_owner = 2131367871;
        public static final int view_tree_view_model_store_owner = 2131367872;
        public static final int visible = 2131367886;
        public static final int visible_removing_fragment_view_tag = 2131367887;
        public static final int when_playing = 2131367940;
        public static final int width = 2131367944;
        /**
         * withText precedes withinBounds because 'T' (84) is lower than 'i' (105). The rule that
         * uppercase letters sort before lowercase ones applies inside names as well as at their
         * start.
         */
        public static final int withText = 2131367947;
        public static final int withinBounds = 2131367950;
        /**
         * wrap, wrap_content and wrapper hold the consecutive values 2131367959 to 2131367961.
         * wrap_content precedes wrapper because the underscore (95) is lower than 'p' (112).
         */
        public static final int wrap = 2131367959;
        public static final int wrap_content = 2131367960;
        public static final int wrapper = 2131367961;
        public static final int year_picker = 2131367984;
        public static final int zero_corner_chip = 2131367992;
        /**
         * Last and largest entry. Its value, 2131368004, is 6212 above the first entry's
         * 2131361792, so all 633 identifiers fall within a span of 6213 values. It is still
         * 16115643 below the int maximum of 2147483647, so every value here fits in an int and
         * stays positive.
         */
        public static final int zoom = 2131368004;
    }
