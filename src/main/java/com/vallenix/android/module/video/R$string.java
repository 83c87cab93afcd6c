/*
 * Maps 433 string names to int resource IDs, so callers can refer to Android string resources by
 * name, for example by passing R$string.cancel to a lookup that takes a resource ID. Of these
 * fields, 416 get their value from an initializer and are constant variables. The other 17 are
 * declared blank and get their value in the static block at the end. No field depends on another,
 * and nothing here can change after class initialization. Java's class initialization finishes
 * that block before any read from outside the class returns one of the blank fields. Values
 * strictly rise down the declaration list, from 2131820544 to 2131822171, and each blank field's
 * later value still falls at its own position in that order.
 */
package com.vallenix.android.module.video;

/**
 * Holds only public static final int fields and a static initializer, with no declared constructor
 * or instance state, so it is used only through its static names. The dollar sign is an ordinary
 * identifier character in Java, so references spell the name out as R$string.
 */
public final class R$string {
    /**
     * From here to abc_toolbar_collapse_description the values run without gaps: 27 fields
     * covering 2131820544 to 2131820570, each one more than the field above.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The sequence jumps here from 2131820570 to 2131820673, a gap of 103. IDs are sparse, so one
     * field's value cannot be derived from a neighbour's by adding an offset, and each name needs
     * its own literal.
     */
    public static final int address_add = 2131820673;
    public static final int address_as_default = 2131820674;
    public static final int address_edit_illegal = 2131820675;
    public static final int address_item_city = 2131820676;
    public static final int address_item_country = 2131820677;
    public static final int address_item_name = 2131820678;
    public static final int address_item_phone = 2131820679;
    public static final int address_item_province = 2131820680;
    public static final int address_item_street = 2131820681;
    public static final int address_manager = 2131820682;
    public static final int address_manager_cancel = 2131820683;
    public static final int address_manager_title = 2131820684;
    public static final int address_select_title = 2131820685;
    public static final int address_title = 2131820686;
    /**
     * Another gap: address_title is 2131820686 and this field is 2131820711, 25 higher. The order
     * is ascending but sparse, and it stays that way down to the last field.
     */
    public static final int alert_submit_exercise_message = 2131820711;
    public static final int alert_submit_exercise_message_answercard = 2131820712;
    public static final int answer_card = 2131820713;
    public static final int app_name = 2131820716;
    public static final int appbar_scrolling_view_behavior = 2131820717;
    public static final int application_error_exit = 2131820718;
    public static final int application_error_restart = 2131820719;
    public static final int authentication_failed = 2131820720;
    public static final int back = 2131820723;
    public static final int bottom_sheet_behavior = 2131820728;
    public static final int bottomsheet_action_expand_halfway = 2131820729;
    public static final int browse = 2131820730;
    public static final int browse_again = 2131820731;
    public static final int btn_know = 2131820733;
    public static final int btn_ok = 2131820734;
    public static final int call = 2131820737;
    /**
     * Declared without an initializer, so it is a blank final and not a constant variable. The
     * static block assigns it 2131820739, which places it between call (2131820737) and
     * character_counter_content_description (2131820741). Because it is not a constant expression,
     * it cannot be used as a switch case label or an annotation element value. Other classes read
     * this field at run time rather than copying the number into their own code.
     */
    public static final int cancel;
    public static final int character_counter_content_description = 2131820741;
    public static final int character_counter_overflowed_content_description = 2131820742;
    public static final int character_counter_pattern = 2131820743;
    public static final int chip_text = 2131820807;
    public static final int clear_text_end_icon_content_description = 2131820810;
    public static final int click_retry_network_request = 2131820811;
    public static final int close = 2131820812;
    public static final int collect = 2131820813;
    public static final int colon_zh = 2131820814;
    public static final int commit_answers = 2131820827;
    public static final int confirm = 2131820828;
    public static final int count_down_exam = 2131820846;
    public static final int cube_ptr_hours_ago = 2131820856;
    public static final int cube_ptr_last_update = 2131820857;
    public static final int cube_ptr_minutes_ago = 2131820858;
    public static final int cube_ptr_pull_down = 2131820859;
    public static final int cube_ptr_pull_down_to_refresh = 2131820860;
    public static final int cube_ptr_refresh_complete = 2131820861;
    public static final int cube_ptr_refreshing = 2131820862;
    public static final int cube_ptr_release_to_refresh = 2131820863;
    public static final int cube_ptr_seconds_ago = 2131820864;
    public static final int dao = 2131820865;
    public static final int day = 2131820866;
    public static final int delete = 2131820869;
    public static final int delete_fail = 2131820872;
    public static final int delete_num = 2131820874;
    public static final int deleting = 2131820875;
    /**
     * The dfu_* fields run without gaps from 2131820880 to 2131820906, 27 IDs in a row, starting
     * five above deleting at 2131820875.
     */
    public static final int dfu_action_abort = 2131820880;
    public static final int dfu_channel_description = 2131820881;
    public static final int dfu_channel_name = 2131820882;
    public static final int dfu_status_aborted = 2131820883;
    public static final int dfu_status_aborted_msg = 2131820884;
    public static final int dfu_status_aborting = 2131820885;
    public static final int dfu_status_completed = 2131820886;
    public static final int dfu_status_completed_msg = 2131820887;
    public static final int dfu_status_connecting = 2131820888;
    public static final int dfu_status_connecting_msg = 2131820889;
    public static final int dfu_status_disconnecting = 2131820890;
    public static final int dfu_status_disconnecting_msg = 2131820891;
    public static final int dfu_status_error = 2131820892;
    public static final int dfu_status_error_msg = 2131820893;
    public static final int dfu_status_foreground_content = 2131820894;
    public static final int dfu_status_foreground_title = 2131820895;
    public static final int dfu_status_initializing = 2131820896;
    public static final int dfu_status_starting = 2131820897;
    public static final int dfu_status_starting_msg = 2131820898;
    public static final int dfu_status_switching_to_dfu = 2131820899;
    public static final int dfu_status_switching_to_dfu_msg = 2131820900;
    public static final int dfu_status_uploading = 2131820901;
    public static final int dfu_status_uploading_msg = 2131820902;
    public static final int dfu_status_uploading_part = 2131820903;
    public static final int dfu_status_validating = 2131820904;
    public static final int dfu_status_validating_msg = 2131820905;
    public static final int dfu_unknown_name = 2131820906;
    public static final int do_not_save = 2131820910;
    public static final int do_submit_exercise = 2131820911;
    /**
     * A blank final that the static block sets to 2131820917; its companion below gets 2131820918.
     * The pair sits after do_submit_exercise (2131820911) and before edit (2131820930). Java
     * requires each blank static final to be definitely assigned exactly once, so removing the
     * matching assignment would stop the class from compiling.
     */
    public static final int download_no_wifi;
    public static final int download_no_wifi_download;
    public static final int edit = 2131820930;
    public static final int email = 2131820933;
    public static final int email_phone_hint = 2131820934;
    public static final int empty_tip_failed = 2131820935;
    /**
     * The four engine_* fields are blank finals that the static block assigns 2131820936 through
     * 2131820939. They follow empty_tip_failed at 2131820935, so this run stays consecutive even
     * though its values are not written here.
     */
    public static final int engine_auth_error;
    public static final int engine_kicked_error;
    public static final int engine_network_error;
    public static final int engine_server_error;
    /**
     * The static block gives episode_disfavor_ok 2131820943 and episode_favor_ok 2131820945. No
     * field in this class holds 2131820944, so these two are adjacent in the list but not
     * consecutive in value.
     */
    public static final int episode_disfavor_ok;
    public static final int episode_favor_ok;
    public static final int error_icon_content_description = 2131820967;
    public static final int error_image_not_exists = 2131820968;
    public static final int error_questions = 2131820969;
    public static final int exercise_already_submited_somewhere = 2131820970;
    public static final int exit = 2131820986;
    /**
     * The exo_* fields form a gap-free run of 51 names, from 2131820987 to exo_track_unknown at
     * 2131821037, each one more than the field before.
     */
    public static final int exo_controls_cc_disabled_description = 2131820987;
    public static final int exo_controls_cc_enabled_description = 2131820988;
    public static final int exo_controls_custom_playback_speed = 2131820989;
    public static final int exo_controls_fastforward_description = 2131820990;
    public static final int exo_controls_fullscreen_enter_description = 2131820991;
    public static final int exo_controls_fullscreen_exit_description = 2131820992;
    public static final int exo_controls_hide = 2131820993;
    public static final int exo_controls_next_description = 2131820994;
    public static final int exo_controls_overflow_hide_description = 2131820995;
    public static final int exo_controls_overflow_show_description = 2131820996;
    public static final int exo_controls_pause_description = 2131820997;
    public static final int exo_controls_play_description = 2131820998;
    public static final int exo_controls_playback_speed = 2131820999;
    public static final int exo_controls_playback_speed_normal = 2131821000;
    public static final int exo_controls_previous_description = 2131821001;
    public static final int exo_controls_repeat_all_description = 2131821002;
    public static final int exo_controls_repeat_off_description = 2131821003;
    public static final int exo_controls_repeat_one_description = 2131821004;
    public static final int exo_controls_rewind_description = 2131821005;
    public static final int exo_controls_seek_bar_description = 2131821006;
    public static final int exo_controls_settings_description = 2131821007;
    public static final int exo_controls_show = 2131821008;
    public static final int exo_controls_shuffle_off_description = 2131821009;
    public static final int exo_controls_shuffle_on_description = 2131821010;
    public static final int exo_controls_stop_description = 2131821011;
    public static final int exo_controls_time_placeholder = 2131821012;
    public static final int exo_controls_vr_description = 2131821013;
    public static final int exo_download_completed = 2131821014;
    public static final int exo_download_description = 2131821015;
    public static final int exo_download_downloading = 2131821016;
    public static final int exo_download_failed = 2131821017;
    public static final int exo_download_notification_channel_name = 2131821018;
    public static final int exo_download_removing = 2131821019;
    public static final int exo_item_list = 2131821020;
    public static final int exo_track_bitrate = 2131821021;
    public static final int exo_track_mono = 2131821022;
    public static final int exo_track_resolution = 2131821023;
    public static final int exo_track_role_alternate = 2131821024;
    public static final int exo_track_role_closed_captions = 2131821025;
    public static final int exo_track_role_commentary = 2131821026;
    public static final int exo_track_role_supplementary = 2131821027;
    public static final int exo_track_selection_auto = 2131821028;
    public static final int exo_track_selection_none = 2131821029;
    public static final int exo_track_selection_title_audio = 2131821030;
    public static final int exo_track_selection_title_text = 2131821031;
    public static final int exo_track_selection_title_video = 2131821032;
    public static final int exo_track_stereo = 2131821033;
    public static final int exo_track_surround = 2131821034;
    public static final int exo_track_surround_5_point_1 = 2131821035;
    public static final int exo_track_surround_7_point_1 = 2131821036;
    public static final int exo_track_unknown = 2131821037;
    public static final int exposed_dropdown_menu_content_description = 2131821039;
    public static final int fab_transformation_scrim_behavior = 2131821040;
    public static final int fab_transformation_sheet_behavior = 2131821041;
    public static final int fb_densityDpi = 2131821043;
    public static final int feedback_advice = 2131821044;
    public static final int feedback_contact = 2131821045;
    public static final int fen = 2131821047;
    public static final int finish = 2131821050;
    public static final int font_size_large = 2131821051;
    public static final int font_size_medium = 2131821052;
    public static final int font_size_small = 2131821053;
    public static final int forecast_score = 2131821067;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821110;
    public static final int hour = 2131821152;
    public static final int icon_content_description = 2131821153;
    public static final int illegal_call = 2131821154;
    public static final int item_view_role_description = 2131821203;
    public static final int ke_episode_material = 2131821234;
    public static final int ke_episode_material_download = 2131821235;
    public static final int ke_episode_material_open = 2131821236;
    public static final int ke_episode_no_comment_tip = 2131821237;
    public static final int kefu_init_fail_msg = 2131821242;
    public static final int kefu_init_fail_title = 2131821243;
    public static final int keypoint = 2131821244;
    /**
     * A blank final that the static block sets to 2131821283, one below load_more (2131821284).
     * The rising order of IDs by position holds even for values assigned outside the declaration.
     */
    public static final int load_data_fail;
    public static final int load_more = 2131821284;
    public static final int loading = 2131821285;
    public static final int loading_image = 2131821286;
    public static final int login = 2131821287;
    public static final int logistics_detail_contact_customer_service = 2131821291;
    public static final int logistics_detail_name = 2131821292;
    public static final int logistics_detail_not_send_tip = 2131821293;
    public static final int logistics_detail_order_id = 2131821294;
    public static final int logistics_detail_query_error = 2131821295;
    public static final int logistics_detail_title = 2131821296;
    public static final int logistics_info_lack = 2131821297;
    public static final int logistics_list_empty_tips = 2131821298;
    public static final int logistics_show = 2131821299;
    public static final int logout = 2131821300;
    /**
     * The static block assigns 2131821301, filling the single slot between logout (2131821300) and
     * material_clock_display_divider (2131821302).
     */
    public static final int lottery_award_user_count;
    public static final int material_clock_display_divider = 2131821302;
    public static final int material_clock_toggle_content_description = 2131821303;
    public static final int material_hour_selection = 2131821305;
    public static final int material_hour_suffix = 2131821306;
    public static final int material_minute_selection = 2131821307;
    public static final int material_minute_suffix = 2131821308;
    public static final int material_motion_easing_accelerated = 2131821309;
    public static final int material_motion_easing_decelerated = 2131821310;
    public static final int material_motion_easing_emphasized = 2131821311;
    public static final int material_motion_easing_linear = 2131821312;
    public static final int material_motion_easing_standard = 2131821313;
    public static final int material_slider_range_end = 2131821315;
    public static final int material_slider_range_start = 2131821316;
    public static final int material_timepicker_am = 2131821317;
    public static final int material_timepicker_clock_mode_description = 2131821318;
    public static final int material_timepicker_hour = 2131821319;
    public static final int material_timepicker_minute = 2131821320;
    public static final int material_timepicker_pm = 2131821321;
    public static final int material_timepicker_select_time = 2131821322;
    public static final int material_timepicker_text_input_mode_description = 2131821323;
    /**
     * The values jump 32 here, from 2131821323 on the field above to 2131821355, and jump again to
     * 2131821470 on mobile_verify_goon.
     */
    public static final int minute = 2131821355;
    public static final int mobile_verify_goon = 2131821470;
    public static final int mobile_verify_hint = 2131821471;
    public static final int mobile_verify_label = 2131821472;
    public static final int mobile_verify_sms_sent_tip = 2131821473;
    public static final int mobile_verify_title = 2131821474;
    public static final int moment_has_no_more_data = 2131821487;
    public static final int moment_left_time = 2131821488;
    public static final int moment_play_all = 2131821493;
    public static final int moment_play_count1 = 2131821494;
    public static final int moment_play_count2 = 2131821495;
    public static final int moment_play_count3 = 2131821496;
    public static final int moment_play_minute15 = 2131821497;
    public static final int moment_play_minute30 = 2131821498;
    public static final int moment_play_minute60 = 2131821499;
    public static final int moment_play_repeat_all = 2131821500;
    public static final int moment_play_repeat_single = 2131821501;
    public static final int moment_timer_close = 2131821508;
    public static final int moment_timer_close_off = 2131821509;
    public static final int moment_total_count = 2131821510;
    public static final int money_rmb = 2131821514;
    /**
     * The mtrl_* fields run without a gap from 2131821517 to 2131821551, 35 IDs in a row.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821517;
    public static final int mtrl_chip_close_icon_content_description = 2131821518;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821519;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821520;
    public static final int mtrl_picker_a11y_next_month = 2131821521;
    public static final int mtrl_picker_a11y_prev_month = 2131821522;
    public static final int mtrl_picker_announce_current_selection = 2131821523;
    public static final int mtrl_picker_cancel = 2131821524;
    public static final int mtrl_picker_confirm = 2131821525;
    public static final int mtrl_picker_date_header_selected = 2131821526;
    public static final int mtrl_picker_date_header_title = 2131821527;
    public static final int mtrl_picker_date_header_unselected = 2131821528;
    public static final int mtrl_picker_day_of_week_column_header = 2131821529;
    public static final int mtrl_picker_invalid_format = 2131821530;
    public static final int mtrl_picker_invalid_format_example = 2131821531;
    public static final int mtrl_picker_invalid_format_use = 2131821532;
    public static final int mtrl_picker_invalid_range = 2131821533;
    public static final int mtrl_picker_navigate_to_year_description = 2131821534;
    public static final int mtrl_picker_out_of_range = 2131821535;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821536;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821537;
    public static final int mtrl_picker_range_header_selected = 2131821538;
    public static final int mtrl_picker_range_header_title = 2131821539;
    public static final int mtrl_picker_range_header_unselected = 2131821540;
    public static final int mtrl_picker_save = 2131821541;
    public static final int mtrl_picker_text_input_date_hint = 2131821542;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821543;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821544;
    public static final int mtrl_picker_text_input_day_abbr = 2131821545;
    public static final int mtrl_picker_text_input_month_abbr = 2131821546;
    public static final int mtrl_picker_text_input_year_abbr = 2131821547;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821548;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821549;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821550;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821551;
    public static final int network_error = 2131821555;
    public static final int network_error_with_status_code = 2131821556;
    /**
     * A blank final that the static block sets to 2131821557. That is one above
     * network_error_with_status_code (2131821556) and four below next (2131821561).
     */
    public static final int network_not_available;
    public static final int next = 2131821561;
    public static final int no = 2131821562;
    public static final int no_available_software = 2131821564;
    public static final int no_more_content = 2131821566;
    public static final int no_sdcard = 2131821567;
    public static final int not_save = 2131821569;
    /**
     * A blank final that the static block sets to 2131821576, between not_save (2131821569) and
     * optional (2131821580). Like cancel, it is not a constant expression, so it cannot be a
     * switch case label.
     */
    public static final int ok;
    public static final int optional = 2131821580;
    public static final int paper_count = 2131821581;
    public static final int password_toggle_content_description = 2131821590;
    public static final int path_password_eye = 2131821591;
    public static final int path_password_eye_mask_strike_through = 2131821592;
    public static final int path_password_eye_mask_visible = 2131821593;
    public static final int path_password_strike_through = 2131821594;
    public static final int pay_agreement_privacy_desc = 2131821595;
    public static final int pay_channel_alipay = 2131821596;
    public static final int pay_channel_select_tip = 2131821597;
    public static final int pay_channel_weixin = 2131821598;
    public static final int pay_coupon_item_coupon_instructions = 2131821599;
    public static final int pay_coupon_item_coupon_using = 2131821600;
    public static final int pay_failed = 2131821601;
    public static final int pay_gen_order = 2131821602;
    public static final int pay_goto_lecture = 2131821603;
    public static final int pay_member_title = 2131821604;
    public static final int pay_no_address_alert = 2131821605;
    public static final int pay_succ = 2131821606;
    public static final int pay_succ_to_fill_info = 2131821607;
    public static final int pay_succ_to_fill_info_tip = 2131821608;
    public static final int pay_succ_to_lecture_btn = 2131821609;
    public static final int pay_succ_to_logistics = 2131821610;
    public static final int pay_title = 2131821611;
    public static final int percentage = 2131821614;
    /**
     * The static block assigns the three play_live_time_* fields in alphabetical order: expired
     * gets 2131821650, play 2131821651 and preplay 2131821652. play_message_copy then gets
     * 2131821653, one below practice_again at 2131821654.
     */
    public static final int play_live_time_expired;
    public static final int play_live_time_play;
    public static final int play_live_time_preplay;
    public static final int play_message_copy;
    public static final int practice_again = 2131821654;
    public static final int progress_loading = 2131821673;
    public static final int progress_login = 2131821674;
    public static final int progress_verify = 2131821675;
    public static final int question_count = 2131821724;
    public static final int quick_login_failed_tip = 2131821728;
    public static final int rank_sep = 2131821730;
    public static final int refresh = 2131821737;
    public static final int register = 2131821738;
    public static final int register_immediately = 2131821740;
    public static final int register_mobile_hint = 2131821747;
    public static final int register_mobile_title = 2131821748;
    public static final int reload_data = 2131821750;
    public static final int retry = 2131821753;
    public static final int save = 2131821759;
    public static final int save_fail = 2131821761;
    public static final int save_succ = 2131821762;
    public static final int saving = 2131821763;
    public static final int search = 2131821781;
    public static final int search_menu_title = 2131821785;
    public static final int second = 2131821787;
    public static final int select_all = 2131821788;
    public static final int select_none = 2131821790;
    public static final int sending_answers = 2131821792;
    public static final int server_maintain = 2131821793;
    public static final int settings = 2131821798;
    public static final int share = 2131821799;
    public static final int smartpen_default_name = 2131821816;
    public static final int status_bar_notification_info_overflow = 2131821819;
    /**
     * The str* fields run without gaps from 2131821822 to 2131821845, 24 IDs. They sort after
     * status_bar_notification_info_overflow because 'sta' comes before 'str'.
     */
    public static final int strNetworkTipsCancelBtn = 2131821822;
    public static final int strNetworkTipsConfirmBtn = 2131821823;
    public static final int strNetworkTipsMessage = 2131821824;
    public static final int strNetworkTipsTitle = 2131821825;
    public static final int strNotificationClickToContinue = 2131821826;
    public static final int strNotificationClickToInstall = 2131821827;
    public static final int strNotificationClickToRetry = 2131821828;
    public static final int strNotificationClickToView = 2131821829;
    public static final int strNotificationDownloadError = 2131821830;
    public static final int strNotificationDownloadSucc = 2131821831;
    public static final int strNotificationDownloading = 2131821832;
    public static final int strNotificationHaveNewVersion = 2131821833;
    public static final int strToastCheckUpgradeError = 2131821834;
    public static final int strToastCheckingUpgrade = 2131821835;
    public static final int strToastYourAreTheLatestVersion = 2131821836;
    public static final int strUpgradeDialogCancelBtn = 2131821837;
    public static final int strUpgradeDialogContinueBtn = 2131821838;
    public static final int strUpgradeDialogFeatureLabel = 2131821839;
    public static final int strUpgradeDialogFileSizeLabel = 2131821840;
    public static final int strUpgradeDialogInstallBtn = 2131821841;
    public static final int strUpgradeDialogRetryBtn = 2131821842;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131821843;
    public static final int strUpgradeDialogUpgradeBtn = 2131821844;
    public static final int strUpgradeDialogVersionLabel = 2131821845;
    public static final int submit = 2131821847;
    public static final int submit_failed = 2131821849;
    public static final int submit_success = 2131821850;
    public static final int submitting = 2131821851;
    /**
     * The values jump 72 here, from submitting at 2131821851 to 2131821923.
     */
    public static final int time_minutes_zero = 2131821923;
    public static final int times = 2131821928;
    /**
     * The tip_* IDs rise with small gaps inside the group, for example 2131821931 to 2131821933,
     * so each entry keeps its own literal.
     */
    public static final int tip_account_empty = 2131821929;
    public static final int tip_account_invalid = 2131821930;
    public static final int tip_account_password_wrong = 2131821931;
    public static final int tip_email_empty = 2131821933;
    public static final int tip_email_invalid = 2131821934;
    public static final int tip_empty_collect_question = 2131821935;
    public static final int tip_empty_wrong_question = 2131821937;
    public static final int tip_feedback_empty = 2131821939;
    public static final int tip_feedback_submit_done = 2131821941;
    public static final int tip_load_failed_network_error = 2131821946;
    public static final int tip_load_failed_server_error = 2131821947;
    public static final int tip_login_failed = 2131821948;
    public static final int tip_mobile_conflict = 2131821949;
    public static final int tip_mobile_empty = 2131821950;
    public static final int tip_mobile_invalid = 2131821951;
    public static final int tip_mobile_verify_code_sent = 2131821952;
    public static final int tip_mobile_verify_code_too_frequently = 2131821953;
    public static final int tip_nick_empty = 2131821954;
    public static final int tip_nick_format_invalid = 2131821955;
    public static final int tip_nick_length_invalid = 2131821956;
    public static final int tip_no_browser = 2131821957;
    public static final int tip_password_confirm_empty = 2131821963;
    public static final int tip_password_different = 2131821964;
    public static final int tip_password_empty = 2131821965;
    public static final int tip_password_too_long = 2131821966;
    public static final int tip_password_too_short = 2131821967;
    public static final int tip_psssword_not_set = 2131821968;
    public static final int tip_user_info_save_success = 2131821972;
    public static final int tip_user_info_saving = 2131821973;
    public static final int tip_veri_code_empty = 2131821974;
    public static final int tip_veri_code_error = 2131821975;
    public static final int tip_veri_code_outdate = 2131821976;
    public static final int user_center_logistics = 2131822034;
    public static final int user_report = 2131822044;
    public static final int vip_get_vip_fail = 2131822103;
    public static final int yes = 2131822153;
    /**
     * The last and largest ID, 2131822171, is 1627 above the first field's 2131820544. Only 433
     * fields fall within that range.
     */
    public static final int ytk_register_forgot_password = 2131822171;

    static {
        // Runs once, when the class is initialized, and sets each of the 17 blank finals declared
        // above. Class initialization completes this block before code outside the class can read
        // those fields. Each field gets exactly one literal, and any new blank final added above
        // needs its own line here or the class will not compile.
        download_no_wifi = 2131820917;
        engine_auth_error = 2131820936;
        engine_kicked_error = 2131820937;
        engine_network_error = 2131820938;
        engine_server_error = 2131820939;
        episode_disfavor_ok = 2131820943;
        episode_favor_ok = 2131820945;
        // The assignments here do not follow declaration order; for example,
        // download_no_wifi_download is set after the episode_* fields. No assignment reads another
        // field, so reordering these lines changes no value.
        download_no_wifi_download = 2131820918;
        // cancel gets 2131820739 and ok gets 2131821576. These two literals keep both fields at
        // their alphabetical positions in the ascending ID order.
        cancel = 2131820739;
        ok = 2131821576;
        play_live_time_preplay = 2131821652;
        play_live_time_expired = 2131821650;
        play_live_time_play = 2131821651;
        play_message_copy = 2131821653;
        // The last three assignments give load_data_fail 2131821283, lottery_award_user_count
        // 2131821301 and network_not_available 2131821557. Each value is one more than the field
        // declared just before it.
        load_data_fail = 2131821283;
        lottery_award_user_count = 2131821301;
        network_not_available = 2131821557;
    }
}
