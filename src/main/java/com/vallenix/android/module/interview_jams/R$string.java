/*
 * Maps string-resource names to int ids, one public static final int per entry, and holds no other
 * state or behaviour. Every value has the same top half, 0x7f11. The low half climbs strictly from
 * 0x0000 to 0x065b going down the list, so no two names share an id. Most fields are compile-time
 * constants, so their values are copied into any class that reads them when that class is
 * compiled. Four fields get no value where they are declared; the static block at the end fills
 * them, and they are read from this class at run time, which also starts its one-time
 * initialization.
 */
package com.vallenix.android.module.interview_jams;

/**
 * The class is final, so no subclass can exist. All its members are static, so callers read a
 * field as R$string.name without making an instance. The $ in the name is an ordinary identifier
 * character here, which makes this a top-level class.
 */
public final class R$string {

    /**
     * The first run of ids has no gaps: 27 fields, from here to abc_toolbar_collapse_description,
     * take every low value from 0x0000 to 0x001a. In decimal this first id is 2131820544. The top
     * byte 0x7f leaves the sign bit clear, so every id here is a positive int, and signed
     * comparisons order the ids the same way their hex digits read.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;

    /**
     * This field, like every other field given a value where it is declared, is a constant
     * variable, so a class that reads it keeps its own copy of the number once compiled. A changed
     * value here reaches such callers only after they are recompiled; until then they keep using
     * the old number.
     */
    public static final int abc_action_bar_up_description = 0x7f110001;

    public static final int abc_action_menu_overflow_description = 0x7f110002;

    public static final int abc_action_mode_done = 0x7f110003;

    public static final int abc_activity_chooser_view_see_all = 0x7f110004;

    public static final int abc_activitychooserview_choose_application = 0x7f110005;

    public static final int abc_capital_off = 0x7f110006;

    public static final int abc_capital_on = 0x7f110007;

    public static final int abc_menu_alt_shortcut_label = 0x7f110008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

    public static final int abc_menu_function_shortcut_label = 0x7f11000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

    public static final int abc_menu_space_shortcut_label = 0x7f11000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f110010;

    public static final int abc_prepend_shortcut_label = 0x7f110011;

    public static final int abc_search_hint = 0x7f110012;

    public static final int abc_searchview_description_clear = 0x7f110013;

    public static final int abc_searchview_description_query = 0x7f110014;

    public static final int abc_searchview_description_search = 0x7f110015;

    public static final int abc_searchview_description_submit = 0x7f110016;

    public static final int abc_searchview_description_voice = 0x7f110017;

    public static final int abc_shareactionprovider_share_with = 0x7f110018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

    public static final int abc_toolbar_collapse_description = 0x7f11001a;

    /**
     * The low value jumps from 0x001a on the previous field to 0x001f here, skipping four values.
     * Ids are not contiguous across the class, so one id can't be found by adding an offset to
     * another; refer to each one by name.
     */
    public static final int about_env = 0x7f11001f;

    public static final int about_env_normal = 0x7f110020;

    public static final int about_env_test = 0x7f110021;

    public static final int about_imsdk = 0x7f110022;

    /**
     * Another skip: about_imsdk holds 0x0022, this field 0x0024, and about_qalsdk 0x0026. Adding a
     * field in name order does not renumber its neighbours. A new value must still differ from
     * every existing one, or two names become interchangeable to any code that compares or looks
     * up by id.
     */
    public static final int about_log = 0x7f110024;

    public static final int about_qalsdk = 0x7f110026;

    public static final int about_set_effect = 0x7f110027;

    public static final int about_title = 0x7f110028;

    public static final int about_tlssdk = 0x7f110029;

    /**
     * From here to address_title the ids run without a break, 0x006c to 0x008e: 35 fields on 35
     * consecutive values. The add_ group flows straight into the address_ group at 0x0081.
     */
    public static final int add_detail_group = 0x7f11006c;

    public static final int add_detail_message = 0x7f11006d;

    public static final int add_detail_name = 0x7f11006e;

    public static final int add_dialog_null = 0x7f11006f;

    public static final int add_dialog_subtitle = 0x7f110070;

    public static final int add_dialog_title = 0x7f110071;

    public static final int add_friend_added = 0x7f110072;

    public static final int add_friend_del_black_err = 0x7f110073;

    public static final int add_friend_del_black_list = 0x7f110074;

    public static final int add_friend_del_black_succ = 0x7f110075;

    public static final int add_friend_error = 0x7f110076;

    public static final int add_friend_refuse_all = 0x7f110077;

    public static final int add_friend_send = 0x7f110078;

    public static final int add_friend_succeed = 0x7f110079;

    public static final int add_friend_to_blacklist = 0x7f11007a;

    public static final int add_group_error = 0x7f11007b;

    public static final int add_group_error_existed = 0x7f11007c;

    public static final int add_group_error_limit = 0x7f11007d;

    public static final int add_group_succ = 0x7f11007e;

    public static final int add_new_group = 0x7f11007f;

    public static final int add_notice = 0x7f110080;

    public static final int address_add = 0x7f110081;

    public static final int address_as_default = 0x7f110082;

    public static final int address_edit_illegal = 0x7f110083;

    public static final int address_item_city = 0x7f110084;

    public static final int address_item_country = 0x7f110085;

    public static final int address_item_name = 0x7f110086;

    public static final int address_item_phone = 0x7f110087;

    public static final int address_item_province = 0x7f110088;

    public static final int address_item_street = 0x7f110089;

    public static final int address_manager = 0x7f11008a;

    public static final int address_manager_cancel = 0x7f11008b;

    public static final int address_manager_title = 0x7f11008c;

    public static final int address_select_title = 0x7f11008d;

    public static final int address_title = 0x7f11008e;

    /**
     * After address_title at 0x008e the sequence resumes at 0x00a5, a jump of 0x17 that leaves 22
     * values with no field here. agree and agreed then sit on adjacent ids.
     */
    public static final int agree = 0x7f1100a5;

    public static final int agreed = 0x7f1100a6;

    public static final int alert_submit_exercise_message = 0x7f1100a7;

    public static final int alert_submit_exercise_message_answercard = 0x7f1100a8;

    public static final int answer_card = 0x7f1100a9;

    /**
     * Callers see only the identifier and its number; the text itself is not stored in this class.
     * A field can be renamed only together with every reference to it, while its number can move
     * without touching callers' source, though they still need recompiling.
     */
    public static final int app_name = 0x7f1100ac;

    public static final int appbar_scrolling_view_behavior = 0x7f1100ad;

    public static final int application_error_exit = 0x7f1100ae;

    public static final int application_error_restart = 0x7f1100af;

    public static final int authentication_failed = 0x7f1100b0;

    public static final int back = 0x7f1100b3;

    public static final int bottom_sheet_behavior = 0x7f1100b8;

    public static final int bottomsheet_action_expand_halfway = 0x7f1100b9;

    public static final int browse = 0x7f1100ba;

    public static final int browse_again = 0x7f1100bb;

    public static final int btn_add_member = 0x7f1100bc;

    public static final int btn_know = 0x7f1100bd;

    public static final int btn_ok = 0x7f1100be;

    /**
     * call, called_by_someone and cancel hold 0x00c1, 0x00c2 and 0x00c3, just after btn_ok at
     * 0x00be. The two values in between belong to no field here.
     */
    public static final int call = 0x7f1100c1;

    public static final int called_by_someone = 0x7f1100c2;

    public static final int cancel = 0x7f1100c3;

    public static final int change_group_error = 0x7f1100c4;

    public static final int character_counter_content_description = 0x7f1100c5;

    public static final int character_counter_overflowed_content_description = 0x7f1100c6;

    public static final int character_counter_pattern = 0x7f1100c7;

    /**
     * The chat_ fields plus chatroom form one unbroken run of 61 ids, 0x00c8 through 0x0104. No
     * value inside the block is free for a new entry without renumbering.
     */
    public static final int chat_audio_too_long = 0x7f1100c8;

    public static final int chat_audio_too_short = 0x7f1100c9;

    public static final int chat_content_bad = 0x7f1100ca;

    public static final int chat_copy = 0x7f1100cb;

    public static final int chat_del = 0x7f1100cc;

    public static final int chat_file = 0x7f1100cd;

    public static final int chat_file_not_exist = 0x7f1100ce;

    public static final int chat_file_too_large = 0x7f1100cf;

    public static final int chat_forward = 0x7f1100d0;

    public static final int chat_forward_to = 0x7f1100d1;

    public static final int chat_image = 0x7f1100d2;

    public static final int chat_image_preview_load_err = 0x7f1100d3;

    public static final int chat_image_preview_ori = 0x7f1100d4;

    public static final int chat_image_preview_send = 0x7f1100d5;

    public static final int chat_image_preview_title = 0x7f1100d6;

    public static final int chat_phone = 0x7f1100d7;

    public static final int chat_photo = 0x7f1100d8;

    public static final int chat_phrase = 0x7f1100d9;

    public static final int chat_press_talk = 0x7f1100da;

    public static final int chat_pullback = 0x7f1100db;

    public static final int chat_release_send = 0x7f1100dc;

    public static final int chat_resend = 0x7f1100dd;

    public static final int chat_save = 0x7f1100de;

    public static final int chat_save_image = 0x7f1100df;

    /**
     * The chat_setting_ entries take 0x00e0 to 0x00ff, 32 consecutive ids inside the larger chat_
     * run. They end just before chat_typing at 0x0100.
     */
    public static final int chat_setting_add = 0x7f1100e0;

    public static final int chat_setting_birthday = 0x7f1100e1;

    public static final int chat_setting_change_err = 0x7f1100e2;

    public static final int chat_setting_change_group_intro = 0x7f1100e3;

    public static final int chat_setting_change_group_name = 0x7f1100e4;

    public static final int chat_setting_choose_group_member = 0x7f1100e5;

    public static final int chat_setting_dismiss = 0x7f1100e6;

    public static final int chat_setting_dismiss_succ = 0x7f1100e7;

    public static final int chat_setting_feedback = 0x7f1100e8;

    public static final int chat_setting_group_add_opt = 0x7f1100e9;

    public static final int chat_setting_group_all_accept = 0x7f1100ea;

    public static final int chat_setting_group_all_reject = 0x7f1100eb;

    public static final int chat_setting_group_auth = 0x7f1100ec;

    public static final int chat_setting_group_ban_all_chat = 0x7f1100ed;

    public static final int chat_setting_group_file = 0x7f1100ee;

    public static final int chat_setting_group_id = 0x7f1100ef;

    public static final int chat_setting_group_introduce = 0x7f1100f0;

    public static final int chat_setting_group_member = 0x7f1100f1;

    public static final int chat_setting_group_message_filter = 0x7f1100f2;

    public static final int chat_setting_group_msg_alert = 0x7f1100f3;

    public static final int chat_setting_group_msg_tab_point = 0x7f1100f4;

    public static final int chat_setting_group_name = 0x7f1100f5;

    public static final int chat_setting_group_notice = 0x7f1100f6;

    public static final int chat_setting_group_remind_important_msg = 0x7f1100f7;

    public static final int chat_setting_invite_error = 0x7f1100f8;

    public static final int chat_setting_leave = 0x7f1100f9;

    public static final int chat_setting_no_rev = 0x7f1100fa;

    public static final int chat_setting_quit = 0x7f1100fb;

    public static final int chat_setting_quit_succ = 0x7f1100fc;

    public static final int chat_setting_rev_not_notify = 0x7f1100fd;

    public static final int chat_setting_rev_notify = 0x7f1100fe;

    public static final int chat_setting_title = 0x7f1100ff;

    public static final int chat_typing = 0x7f110100;

    public static final int chat_up_finger = 0x7f110101;

    public static final int chat_video = 0x7f110102;

    public static final int chat_video_too_short = 0x7f110103;

    /**
     * chatroom comes after chat_video_too_short because names compare by character code: the
     * underscore (0x5F) comes before the letter r (0x72). Its id, 0x0104, keeps the same order.
     */
    public static final int chatroom = 0x7f110104;

    public static final int chip_text = 0x7f110107;

    public static final int choose_need_one = 0x7f110108;

    public static final int choose_title = 0x7f110109;

    public static final int clear_text_end_icon_content_description = 0x7f11010a;

    public static final int click_retry_network_request = 0x7f11010b;

    public static final int close = 0x7f11010c;

    public static final int collect = 0x7f11010d;

    public static final int colon_zh = 0x7f11010e;

    /**
     * commit_answers takes 0x011b, 13 above colon_zh at 0x010e. The twelve values in between are
     * held by no field in this class.
     */
    public static final int commit_answers = 0x7f11011b;

    public static final int confirm = 0x7f11011c;

    public static final int confirm_delete_notice = 0x7f11011d;

    public static final int confirm_give_up_notify = 0x7f11011f;

    public static final int confirm_notice = 0x7f110120;

    public static final int conversation_del = 0x7f110121;

    public static final int conversation_draft = 0x7f110122;

    public static final int conversation_system_friend = 0x7f110123;

    public static final int conversation_system_group = 0x7f110124;

    /**
     * count_down_exam at 0x012e follows conversation_system_group at 0x0124, leaving nine values
     * between them unassigned here.
     */
    public static final int count_down_exam = 0x7f11012e;

    public static final int create_dir = 0x7f110132;

    public static final int create_group_fail = 0x7f110134;

    public static final int create_group_fail_because_wording = 0x7f110135;

    public static final int create_group_need_name = 0x7f110136;

    public static final int create_group_succeed = 0x7f110137;

    /**
     * The nine cube_ptr_ fields hold consecutive ids, 0x0138 through 0x0140, with dao right after
     * at 0x0141.
     */
    public static final int cube_ptr_hours_ago = 0x7f110138;

    public static final int cube_ptr_last_update = 0x7f110139;

    public static final int cube_ptr_minutes_ago = 0x7f11013a;

    public static final int cube_ptr_pull_down = 0x7f11013b;

    public static final int cube_ptr_pull_down_to_refresh = 0x7f11013c;

    public static final int cube_ptr_refresh_complete = 0x7f11013d;

    public static final int cube_ptr_refreshing = 0x7f11013e;

    public static final int cube_ptr_release_to_refresh = 0x7f11013f;

    public static final int cube_ptr_seconds_ago = 0x7f110140;

    public static final int dao = 0x7f110141;

    public static final int day = 0x7f110142;

    public static final int default_group_name = 0x7f110143;

    public static final int del_group_error = 0x7f110144;

    public static final int delete = 0x7f110145;

    public static final int delete_dialog_subtitle = 0x7f110146;

    public static final int delete_dialog_subtitle_sur = 0x7f110147;

    public static final int delete_fail = 0x7f110148;

    public static final int delete_group_succ = 0x7f110149;

    public static final int delete_num = 0x7f11014a;

    public static final int deleting = 0x7f11014b;

    /**
     * The dfu_ entries span 0x0150 to 0x016a with no gap: 27 fields, with the action label first
     * and dfu_unknown_name last.
     */
    public static final int dfu_action_abort = 0x7f110150;

    public static final int dfu_channel_description = 0x7f110151;

    public static final int dfu_channel_name = 0x7f110152;

    public static final int dfu_status_aborted = 0x7f110153;

    public static final int dfu_status_aborted_msg = 0x7f110154;

    public static final int dfu_status_aborting = 0x7f110155;

    public static final int dfu_status_completed = 0x7f110156;

    public static final int dfu_status_completed_msg = 0x7f110157;

    public static final int dfu_status_connecting = 0x7f110158;

    public static final int dfu_status_connecting_msg = 0x7f110159;

    public static final int dfu_status_disconnecting = 0x7f11015a;

    public static final int dfu_status_disconnecting_msg = 0x7f11015b;

    public static final int dfu_status_error = 0x7f11015c;

    public static final int dfu_status_error_msg = 0x7f11015d;

    public static final int dfu_status_foreground_content = 0x7f11015e;

    public static final int dfu_status_foreground_title = 0x7f11015f;

    public static final int dfu_status_initializing = 0x7f110160;

    public static final int dfu_status_starting = 0x7f110161;

    public static final int dfu_status_starting_msg = 0x7f110162;

    public static final int dfu_status_switching_to_dfu = 0x7f110163;

    public static final int dfu_status_switching_to_dfu_msg = 0x7f110164;

    public static final int dfu_status_uploading = 0x7f110165;

    public static final int dfu_status_uploading_msg = 0x7f110166;

    public static final int dfu_status_uploading_part = 0x7f110167;

    public static final int dfu_status_validating = 0x7f110168;

    public static final int dfu_status_validating_msg = 0x7f110169;

    public static final int dfu_unknown_name = 0x7f11016a;

    /**
     * dir_file_none at 0x016c sits two above dfu_unknown_name at 0x016a; 0x016b belongs to no
     * field here.
     */
    public static final int dir_file_none = 0x7f11016c;

    public static final int discuss_group = 0x7f11016d;

    public static final int do_not_save = 0x7f11016e;

    public static final int do_submit_exercise = 0x7f11016f;

    public static final int download = 0x7f110171;

    public static final int download_fail = 0x7f110174;

    public static final int download_no_wifi = 0x7f110175;

    public static final int download_no_wifi_download = 0x7f110176;

    public static final int downloading = 0x7f11017f;

    public static final int edit = 0x7f110182;

    public static final int edit_error = 0x7f110183;

    public static final int edit_notice = 0x7f110184;

    public static final int email = 0x7f110185;

    public static final int email_phone_hint = 0x7f110186;

    public static final int empty_tip_failed = 0x7f110187;

    public static final int engine_auth_error = 0x7f110188;

    public static final int engine_kicked_error = 0x7f110189;

    public static final int engine_network_error = 0x7f11018a;

    public static final int engine_server_error = 0x7f11018b;

    public static final int enter_dir_name = 0x7f11018c;

    public static final int episode_disfavor_ok = 0x7f11018f;

    public static final int episode_favor_ok = 0x7f110191;

    public static final int error_icon_content_description = 0x7f1101a7;

    public static final int error_image_not_exists = 0x7f1101a8;

    public static final int error_questions = 0x7f1101a9;

    public static final int exercise_already_submited_somewhere = 0x7f1101aa;

    public static final int exit = 0x7f1101ba;

    /**
     * The exo_ block holds 51 fields on every value from 0x01bb to 0x01ed. Its exo_controls_,
     * exo_download_, exo_item_ and exo_track_ names are interleaved by character order, not
     * grouped by sub-prefix.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f1101bb;

    public static final int exo_controls_cc_enabled_description = 0x7f1101bc;

    public static final int exo_controls_custom_playback_speed = 0x7f1101bd;

    public static final int exo_controls_fastforward_description = 0x7f1101be;

    public static final int exo_controls_fullscreen_enter_description = 0x7f1101bf;

    public static final int exo_controls_fullscreen_exit_description = 0x7f1101c0;

    public static final int exo_controls_hide = 0x7f1101c1;

    public static final int exo_controls_next_description = 0x7f1101c2;

    public static final int exo_controls_overflow_hide_description = 0x7f1101c3;

    public static final int exo_controls_overflow_show_description = 0x7f1101c4;

    public static final int exo_controls_pause_description = 0x7f1101c5;

    public static final int exo_controls_play_description = 0x7f1101c6;

    public static final int exo_controls_playback_speed = 0x7f1101c7;

    public static final int exo_controls_playback_speed_normal = 0x7f1101c8;

    public static final int exo_controls_previous_description = 0x7f1101c9;

    public static final int exo_controls_repeat_all_description = 0x7f1101ca;

    public static final int exo_controls_repeat_off_description = 0x7f1101cb;

    public static final int exo_controls_repeat_one_description = 0x7f1101cc;

    public static final int exo_controls_rewind_description = 0x7f1101cd;

    public static final int exo_controls_seek_bar_description = 0x7f1101ce;

    public static final int exo_controls_settings_description = 0x7f1101cf;

    public static final int exo_controls_show = 0x7f1101d0;

    public static final int exo_controls_shuffle_off_description = 0x7f1101d1;

    public static final int exo_controls_shuffle_on_description = 0x7f1101d2;

    public static final int exo_controls_stop_description = 0x7f1101d3;

    public static final int exo_controls_time_placeholder = 0x7f1101d4;

    public static final int exo_controls_vr_description = 0x7f1101d5;

    public static final int exo_download_completed = 0x7f1101d6;

    public static final int exo_download_description = 0x7f1101d7;

    public static final int exo_download_downloading = 0x7f1101d8;

    public static final int exo_download_failed = 0x7f1101d9;

    public static final int exo_download_notification_channel_name = 0x7f1101da;

    public static final int exo_download_removing = 0x7f1101db;

    public static final int exo_item_list = 0x7f1101dc;

    public static final int exo_track_bitrate = 0x7f1101dd;

    public static final int exo_track_mono = 0x7f1101de;

    public static final int exo_track_resolution = 0x7f1101df;

    public static final int exo_track_role_alternate = 0x7f1101e0;

    public static final int exo_track_role_closed_captions = 0x7f1101e1;

    public static final int exo_track_role_commentary = 0x7f1101e2;

    public static final int exo_track_role_supplementary = 0x7f1101e3;

    public static final int exo_track_selection_auto = 0x7f1101e4;

    public static final int exo_track_selection_none = 0x7f1101e5;

    public static final int exo_track_selection_title_audio = 0x7f1101e6;

    public static final int exo_track_selection_title_text = 0x7f1101e7;

    public static final int exo_track_selection_title_video = 0x7f1101e8;

    public static final int exo_track_stereo = 0x7f1101e9;

    public static final int exo_track_surround = 0x7f1101ea;

    public static final int exo_track_surround_5_point_1 = 0x7f1101eb;

    public static final int exo_track_surround_7_point_1 = 0x7f1101ec;

    public static final int exo_track_unknown = 0x7f1101ed;

    public static final int exposed_dropdown_menu_content_description = 0x7f1101ef;

    public static final int fab_transformation_scrim_behavior = 0x7f1101f0;

    public static final int fab_transformation_sheet_behavior = 0x7f1101f1;

    /**
     * fb_densityDpi comes after the fab_ entries because its second letter, b, follows a, and
     * before feedback_ because b precedes e. Its id, 0x01f3, fits that position.
     */
    public static final int fb_densityDpi = 0x7f1101f3;

    public static final int feedback_advice = 0x7f1101f4;

    public static final int feedback_contact = 0x7f1101f5;

    public static final int fen = 0x7f1101f7;

    public static final int file_not_found = 0x7f1101f8;

    public static final int finish = 0x7f1101fa;

    public static final int font_size_large = 0x7f1101fb;

    public static final int font_size_medium = 0x7f1101fc;

    public static final int font_size_small = 0x7f1101fd;

    public static final int forecast_score = 0x7f11020b;

    public static final int friendship_handle_ok = 0x7f11020f;

    public static final int friendship_handle_reject = 0x7f110210;

    public static final int friendship_handle_title = 0x7f110211;

    public static final int friendship_handle_word = 0x7f110212;

    public static final int group_file = 0x7f110217;

    public static final int group_file_downloaded_none = 0x7f110218;

    public static final int group_file_error = 0x7f110219;

    public static final int group_file_none = 0x7f11021a;

    public static final int group_file_open_not_support = 0x7f11021b;

    /**
     * The group_member_ fields take 23 consecutive ids, 0x021c through 0x0232, so group_notice at
     * 0x0233 directly follows the last of them.
     */
    public static final int group_member_already = 0x7f11021c;

    public static final int group_member_cancel_quiet_err = 0x7f11021d;

    public static final int group_member_card = 0x7f11021e;

    public static final int group_member_change_card = 0x7f11021f;

    public static final int group_member_del = 0x7f110220;

    public static final int group_member_del_err = 0x7f110221;

    public static final int group_member_del_succ = 0x7f110222;

    public static final int group_member_manage = 0x7f110223;

    public static final int group_member_manage_set_err = 0x7f110224;

    public static final int group_member_manage_set_succ = 0x7f110225;

    public static final int group_member_manage_set_type_err = 0x7f110226;

    public static final int group_member_profile = 0x7f110227;

    public static final int group_member_quiet = 0x7f110228;

    public static final int group_member_quiet_cancel = 0x7f110229;

    public static final int group_member_quiet_cancel_succ = 0x7f11022a;

    public static final int group_member_quiet_err = 0x7f11022b;

    public static final int group_member_quiet_ing = 0x7f11022c;

    public static final int group_member_quiet_one_day = 0x7f11022d;

    public static final int group_member_quiet_one_hour = 0x7f11022e;

    public static final int group_member_quiet_succ = 0x7f11022f;

    public static final int group_member_quiet_ten_min = 0x7f110230;

    public static final int group_member_set_quiet = 0x7f110231;

    public static final int group_member_shut_up_time_fetch_error = 0x7f110232;

    public static final int group_notice = 0x7f110233;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110236;

    public static final int home_conversation_tab = 0x7f110253;

    public static final int hour = 0x7f110260;

    public static final int icon_content_description = 0x7f110261;

    /**
     * Declared without a value, this is a blank final that the static block must assign exactly
     * once; the compiler rejects the class if it is left unassigned or assigned twice. Unlike the
     * fields around it, it is not a constant variable: callers fetch it from this class at run
     * time instead of keeping a copy, and it cannot be used as a switch case label.
     */
    public static final int illegal_call;

    public static final int illegal_operation = 0x7f110263;

    public static final int input_max_lenght_limit = 0x7f110266;

    /**
     * Another blank final. The static block gives it 0x028e, which fits between
     * input_max_lenght_limit at 0x0266 and item_view_role_description at 0x0293, so the rising
     * order holds even though the number isn't written here.
     */
    public static final int interview_rank_score;

    public static final int item_view_role_description = 0x7f110293;

    public static final int ke_episode_material = 0x7f1102b2;

    public static final int ke_episode_material_download = 0x7f1102b3;

    public static final int ke_episode_material_open = 0x7f1102b4;

    public static final int ke_episode_no_comment_tip = 0x7f1102b5;

    public static final int kefu_init_fail_msg = 0x7f1102ba;

    public static final int kefu_init_fail_title = 0x7f1102bb;

    public static final int keypoint = 0x7f1102bc;

    public static final int known = 0x7f1102bd;

    public static final int label_capacity_change = 0x7f1102bf;

    public static final int label_desc = 0x7f1102c0;

    public static final int label_frequency = 0x7f1102c2;

    public static final int label_keypoint = 0x7f1102c3;

    public static final int label_law_extenstion = 0x7f1102c4;

    public static final int label_tag = 0x7f1102c6;

    public static final int latest_notice = 0x7f1102c7;

    /**
     * Also a blank final. The static block gives it 0x02e3, one below load_more at 0x02e4. If
     * nothing else has yet caused this class to be initialized, the first read of this field does
     * so.
     */
    public static final int load_data_fail;

    public static final int load_more = 0x7f1102e4;

    public static final int loading = 0x7f1102e5;

    public static final int loading_image = 0x7f1102e6;

    public static final int login = 0x7f1102e7;

    public static final int login_error = 0x7f1102e8;

    public static final int login_error_timeout = 0x7f1102e9;

    /**
     * The logistics_ fields fill nine consecutive ids, 0x02eb through 0x02f3, and logout continues
     * the run at 0x02f4.
     */
    public static final int logistics_detail_contact_customer_service = 0x7f1102eb;

    public static final int logistics_detail_name = 0x7f1102ec;

    public static final int logistics_detail_not_send_tip = 0x7f1102ed;

    public static final int logistics_detail_order_id = 0x7f1102ee;

    public static final int logistics_detail_query_error = 0x7f1102ef;

    public static final int logistics_detail_title = 0x7f1102f0;

    public static final int logistics_info_lack = 0x7f1102f1;

    public static final int logistics_list_empty_tips = 0x7f1102f2;

    public static final int logistics_show = 0x7f1102f3;

    public static final int logout = 0x7f1102f4;

    public static final int lottery_award_user_count = 0x7f1102f5;

    /**
     * The material_ fields span 0x02f6 to 0x030b, which is 22 values, yet only 20 fields live
     * there: 0x02f8 and 0x0302 belong to no field. Counting the entries in a block therefore
     * doesn't give its last id.
     */
    public static final int material_clock_display_divider = 0x7f1102f6;

    public static final int material_clock_toggle_content_description = 0x7f1102f7;

    public static final int material_hour_selection = 0x7f1102f9;

    public static final int material_hour_suffix = 0x7f1102fa;

    public static final int material_minute_selection = 0x7f1102fb;

    public static final int material_minute_suffix = 0x7f1102fc;

    public static final int material_motion_easing_accelerated = 0x7f1102fd;

    public static final int material_motion_easing_decelerated = 0x7f1102fe;

    public static final int material_motion_easing_emphasized = 0x7f1102ff;

    public static final int material_motion_easing_linear = 0x7f110300;

    public static final int material_motion_easing_standard = 0x7f110301;

    public static final int material_slider_range_end = 0x7f110303;

    public static final int material_slider_range_start = 0x7f110304;

    public static final int material_timepicker_am = 0x7f110305;

    public static final int material_timepicker_clock_mode_description = 0x7f110306;

    public static final int material_timepicker_hour = 0x7f110307;

    public static final int material_timepicker_minute = 0x7f110308;

    public static final int material_timepicker_pm = 0x7f110309;

    public static final int material_timepicker_select_time = 0x7f11030a;

    public static final int material_timepicker_text_input_mode_description = 0x7f11030b;

    public static final int message_notify_c2c_music = 0x7f110313;

    public static final int message_notify_group_music = 0x7f110314;

    public static final int message_notify_push = 0x7f110315;

    public static final int message_notify_title = 0x7f110316;

    public static final int message_revoke_overtime = 0x7f110317;

    public static final int minute = 0x7f11032b;

    public static final int mobile_verify_goon = 0x7f11039e;

    public static final int mobile_verify_hint = 0x7f11039f;

    public static final int mobile_verify_label = 0x7f1103a0;

    public static final int mobile_verify_sms_sent_tip = 0x7f1103a1;

    public static final int mobile_verify_title = 0x7f1103a2;

    public static final int modify_notice_hint = 0x7f1103a3;

    public static final int moment_has_no_more_data = 0x7f1103af;

    public static final int moment_left_time = 0x7f1103b0;

    /**
     * moment_play_all at 0x03b5 follows moment_left_time at 0x03b0, skipping four values. A second
     * skip of six values comes between moment_play_repeat_single (0x03bd) and moment_timer_close
     * (0x03c4).
     */
    public static final int moment_play_all = 0x7f1103b5;

    public static final int moment_play_count1 = 0x7f1103b6;

    public static final int moment_play_count2 = 0x7f1103b7;

    public static final int moment_play_count3 = 0x7f1103b8;

    public static final int moment_play_minute15 = 0x7f1103b9;

    public static final int moment_play_minute30 = 0x7f1103ba;

    public static final int moment_play_minute60 = 0x7f1103bb;

    public static final int moment_play_repeat_all = 0x7f1103bc;

    public static final int moment_play_repeat_single = 0x7f1103bd;

    public static final int moment_timer_close = 0x7f1103c4;

    public static final int moment_timer_close_off = 0x7f1103c5;

    public static final int moment_total_count = 0x7f1103c6;

    public static final int money_rmb = 0x7f1103ca;

    public static final int more_notice = 0x7f1103cb;

    public static final int msg_inform_notice = 0x7f1103cc;

    /**
     * The mtrl_ entries run from 0x03cd to 0x03ef with no gap, 35 fields, with the picker names
     * last.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1103cd;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1103ce;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1103cf;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1103d0;

    public static final int mtrl_picker_a11y_next_month = 0x7f1103d1;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1103d2;

    public static final int mtrl_picker_announce_current_selection = 0x7f1103d3;

    public static final int mtrl_picker_cancel = 0x7f1103d4;

    public static final int mtrl_picker_confirm = 0x7f1103d5;

    public static final int mtrl_picker_date_header_selected = 0x7f1103d6;

    public static final int mtrl_picker_date_header_title = 0x7f1103d7;

    public static final int mtrl_picker_date_header_unselected = 0x7f1103d8;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f1103d9;

    public static final int mtrl_picker_invalid_format = 0x7f1103da;

    public static final int mtrl_picker_invalid_format_example = 0x7f1103db;

    public static final int mtrl_picker_invalid_format_use = 0x7f1103dc;

    public static final int mtrl_picker_invalid_range = 0x7f1103dd;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1103de;

    public static final int mtrl_picker_out_of_range = 0x7f1103df;

    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1103e0;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1103e1;

    public static final int mtrl_picker_range_header_selected = 0x7f1103e2;

    public static final int mtrl_picker_range_header_title = 0x7f1103e3;

    public static final int mtrl_picker_range_header_unselected = 0x7f1103e4;

    public static final int mtrl_picker_save = 0x7f1103e5;

    public static final int mtrl_picker_text_input_date_hint = 0x7f1103e6;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1103e7;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1103e8;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1103e9;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1103ea;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1103eb;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1103ec;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1103ed;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1103ee;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1103ef;

    public static final int need_permission = 0x7f1103f2;

    public static final int network_error = 0x7f1103f3;

    public static final int network_error_with_status_code = 0x7f1103f4;

    public static final int network_not_available = 0x7f1103f5;

    public static final int newfri_accept = 0x7f1103f6;

    public static final int newfri_agree = 0x7f1103f7;

    public static final int newfri_wait = 0x7f1103f8;

    public static final int next = 0x7f1103f9;

    public static final int no = 0x7f1103fa;

    public static final int no_available_software = 0x7f1103fc;

    public static final int no_more_content = 0x7f1103fe;

    public static final int no_sdcard = 0x7f1103ff;

    public static final int not_save = 0x7f110401;

    public static final int notice_detail = 0x7f110402;

    public static final int notice_none = 0x7f110403;

    /**
     * Blank final, set to 0x0408 in the static block, between notice_none at 0x0403 and open at
     * 0x0409. Because it is not a constant expression, case R$string.ok: in a switch would not
     * compile; compare it with == or an if chain instead.
     */
    public static final int ok;

    public static final int open = 0x7f110409;

    public static final int operate_fail = 0x7f11040b;

    public static final int optional = 0x7f11040c;

    public static final int paper_count = 0x7f11040d;

    public static final int paper_pdf_download = 0x7f11040f;

    public static final int paper_pdf_location = 0x7f110410;

    public static final int paper_pdf_tip = 0x7f110412;

    public static final int password_toggle_content_description = 0x7f110416;

    public static final int path_password_eye = 0x7f110417;

    public static final int path_password_eye_mask_strike_through = 0x7f110418;

    public static final int path_password_eye_mask_visible = 0x7f110419;

    public static final int path_password_strike_through = 0x7f11041a;

    /**
     * The pay_ fields take 17 consecutive ids, 0x041b through 0x042b. After a one-value skip,
     * people continues at 0x042d.
     */
    public static final int pay_agreement_privacy_desc = 0x7f11041b;

    public static final int pay_channel_alipay = 0x7f11041c;

    public static final int pay_channel_select_tip = 0x7f11041d;

    public static final int pay_channel_weixin = 0x7f11041e;

    public static final int pay_coupon_item_coupon_instructions = 0x7f11041f;

    public static final int pay_coupon_item_coupon_using = 0x7f110420;

    public static final int pay_failed = 0x7f110421;

    public static final int pay_gen_order = 0x7f110422;

    public static final int pay_goto_lecture = 0x7f110423;

    public static final int pay_member_title = 0x7f110424;

    public static final int pay_no_address_alert = 0x7f110425;

    public static final int pay_succ = 0x7f110426;

    public static final int pay_succ_to_fill_info = 0x7f110427;

    public static final int pay_succ_to_fill_info_tip = 0x7f110428;

    public static final int pay_succ_to_lecture_btn = 0x7f110429;

    public static final int pay_succ_to_logistics = 0x7f11042a;

    public static final int pay_title = 0x7f11042b;

    public static final int people = 0x7f11042d;

    public static final int percentage = 0x7f11042e;

    /**
     * The play_live_time_ and play_message_copy entries sit on 0x0452 to 0x0455, and
     * practice_again follows directly at 0x0456.
     */
    public static final int play_live_time_expired = 0x7f110452;

    public static final int play_live_time_play = 0x7f110453;

    public static final int play_live_time_preplay = 0x7f110454;

    public static final int play_message_copy = 0x7f110455;

    public static final int practice_again = 0x7f110456;

    public static final int profile_black = 0x7f11045e;

    public static final int profile_black_succ = 0x7f11045f;

    public static final int profile_chat = 0x7f110460;

    public static final int profile_del = 0x7f110461;

    public static final int profile_del_fail = 0x7f110462;

    public static final int profile_del_succeed = 0x7f110463;

    public static final int profile_detail = 0x7f110464;

    public static final int profile_id = 0x7f110465;

    public static final int profile_now_group = 0x7f110466;

    public static final int profile_remark = 0x7f110467;

    public static final int profile_remark_edit = 0x7f110468;

    public static final int progress_loading = 0x7f110469;

    public static final int progress_login = 0x7f11046a;

    public static final int progress_verify = 0x7f11046b;

    public static final int public_group = 0x7f11046e;

    public static final int publish_notice = 0x7f11046f;

    public static final int question_count = 0x7f11049c;

    public static final int quick_login_failed_tip = 0x7f1104a0;

    public static final int rank_sep = 0x7f1104a2;

    public static final int refresh = 0x7f1104a9;

    public static final int register = 0x7f1104aa;

    public static final int register_immediately = 0x7f1104ac;

    public static final int register_mobile_hint = 0x7f1104b3;

    public static final int register_mobile_title = 0x7f1104b4;

    public static final int reload_data = 0x7f1104b6;

    public static final int republish_notice = 0x7f1104b8;

    public static final int retry = 0x7f1104b9;

    public static final int save = 0x7f1104bf;

    public static final int save_exist = 0x7f1104c0;

    public static final int save_fail = 0x7f1104c1;

    public static final int save_succ = 0x7f1104c2;

    public static final int saving = 0x7f1104c3;

    public static final int search = 0x7f1104d5;

    public static final int search_cancel = 0x7f1104d6;

    public static final int search_group_hint = 0x7f1104d7;

    public static final int search_hint = 0x7f1104d8;

    public static final int search_menu_title = 0x7f1104d9;

    public static final int search_no_result = 0x7f1104da;

    public static final int second = 0x7f1104db;

    /**
     * select_all at 0x04dc and select_none at 0x04de leave 0x04dd unused here. The search_ fields
     * just above run unbroken from 0x04d5 to 0x04da, with second on 0x04db.
     */
    public static final int select_all = 0x7f1104dc;

    public static final int select_none = 0x7f1104de;

    public static final int send_success = 0x7f1104df;

    public static final int sending_answers = 0x7f1104e0;

    public static final int server_maintain = 0x7f1104e1;

    public static final int set_notice_top = 0x7f1104e2;

    public static final int set_top = 0x7f1104e3;

    public static final int setting_black_list = 0x7f1104e4;

    public static final int setting_logout_fail = 0x7f1104e5;

    public static final int settings = 0x7f1104e6;

    public static final int share = 0x7f1104e7;

    public static final int smartpen_default_name = 0x7f1104f8;

    public static final int status_bar_notification_info_overflow = 0x7f1104fb;

    /**
     * These camel-case str fields are ordered by character code like the rest: str comes after
     * status because r (0x72) follows a (0x61). Within the group, strNetworkTips precedes
     * strNotification because e precedes o. All 24 take consecutive ids, 0x04fe through 0x0515.
     */
    public static final int strNetworkTipsCancelBtn = 0x7f1104fe;

    public static final int strNetworkTipsConfirmBtn = 0x7f1104ff;

    public static final int strNetworkTipsMessage = 0x7f110500;

    public static final int strNetworkTipsTitle = 0x7f110501;

    public static final int strNotificationClickToContinue = 0x7f110502;

    public static final int strNotificationClickToInstall = 0x7f110503;

    public static final int strNotificationClickToRetry = 0x7f110504;

    public static final int strNotificationClickToView = 0x7f110505;

    public static final int strNotificationDownloadError = 0x7f110506;

    public static final int strNotificationDownloadSucc = 0x7f110507;

    public static final int strNotificationDownloading = 0x7f110508;

    public static final int strNotificationHaveNewVersion = 0x7f110509;

    public static final int strToastCheckUpgradeError = 0x7f11050a;

    public static final int strToastCheckingUpgrade = 0x7f11050b;

    public static final int strToastYourAreTheLatestVersion = 0x7f11050c;

    public static final int strUpgradeDialogCancelBtn = 0x7f11050d;

    public static final int strUpgradeDialogContinueBtn = 0x7f11050e;

    public static final int strUpgradeDialogFeatureLabel = 0x7f11050f;

    public static final int strUpgradeDialogFileSizeLabel = 0x7f110510;

    public static final int strUpgradeDialogInstallBtn = 0x7f110511;

    public static final int strUpgradeDialogRetryBtn = 0x7f110512;

    public static final int strUpgradeDialogUpdateTimeLabel = 0x7f110513;

    public static final int strUpgradeDialogUpgradeBtn = 0x7f110514;

    public static final int strUpgradeDialogVersionLabel = 0x7f110515;

    public static final int submit = 0x7f110517;

    public static final int submit_failed = 0x7f110519;

    public static final int submit_success = 0x7f11051a;

    public static final int submitting = 0x7f11051b;

    public static final int subtitle_create_group_name = 0x7f110521;

    /**
     * The summary_ fields hold 19 consecutive ids, 0x0522 through 0x0534.
     */
    public static final int summary_file = 0x7f110522;

    public static final int summary_friend_add = 0x7f110523;

    public static final int summary_friend_add_me = 0x7f110524;

    public static final int summary_friend_added = 0x7f110525;

    public static final int summary_friend_recommend = 0x7f110526;

    public static final int summary_group_add = 0x7f110527;

    public static final int summary_group_admin_change = 0x7f110528;

    public static final int summary_group_apply = 0x7f110529;

    public static final int summary_group_info_change = 0x7f11052a;

    public static final int summary_group_invite = 0x7f11052b;

    public static final int summary_group_mem_add = 0x7f11052c;

    public static final int summary_group_mem_modify = 0x7f11052d;

    public static final int summary_group_mem_quit = 0x7f11052e;

    public static final int summary_image = 0x7f11052f;

    public static final int summary_invalid = 0x7f110530;

    public static final int summary_invite_person = 0x7f110531;

    public static final int summary_me = 0x7f110532;

    public static final int summary_video = 0x7f110533;

    public static final int summary_voice = 0x7f110534;

    /**
     * The time_ fields and times occupy 0x0562 to 0x0568 without a break. The tip_ block starts
     * immediately after, at 0x0569.
     */
    public static final int time_day = 0x7f110562;

    public static final int time_minutes_zero = 0x7f110563;

    public static final int time_month = 0x7f110564;

    public static final int time_more = 0x7f110565;

    public static final int time_year = 0x7f110566;

    public static final int time_yesterday = 0x7f110567;

    public static final int times = 0x7f110568;

    /**
     * The tip_ block has 32 fields spread over 48 values, 0x0569 to 0x0598. The 16 values without
     * a field fall at 0x056c, 0x0570, 0x0572, 0x0574, 0x0576 to 0x0579, 0x0586 to 0x058a and
     * 0x0591 to 0x0593.
     */
    public static final int tip_account_empty = 0x7f110569;

    public static final int tip_account_invalid = 0x7f11056a;

    public static final int tip_account_password_wrong = 0x7f11056b;

    public static final int tip_email_empty = 0x7f11056d;

    public static final int tip_email_invalid = 0x7f11056e;

    public static final int tip_empty_collect_question = 0x7f11056f;

    public static final int tip_empty_wrong_question = 0x7f110571;

    public static final int tip_feedback_empty = 0x7f110573;

    public static final int tip_feedback_submit_done = 0x7f110575;

    public static final int tip_load_failed_network_error = 0x7f11057a;

    public static final int tip_load_failed_server_error = 0x7f11057b;

    public static final int tip_login_failed = 0x7f11057c;

    public static final int tip_mobile_conflict = 0x7f11057d;

    public static final int tip_mobile_empty = 0x7f11057e;

    public static final int tip_mobile_invalid = 0x7f11057f;

    public static final int tip_mobile_verify_code_sent = 0x7f110580;

    public static final int tip_mobile_verify_code_too_frequently = 0x7f110581;

    public static final int tip_nick_empty = 0x7f110582;

    public static final int tip_nick_format_invalid = 0x7f110583;

    public static final int tip_nick_length_invalid = 0x7f110584;

    public static final int tip_no_browser = 0x7f110585;

    public static final int tip_password_confirm_empty = 0x7f11058b;

    public static final int tip_password_different = 0x7f11058c;

    public static final int tip_password_empty = 0x7f11058d;

    public static final int tip_password_too_long = 0x7f11058e;

    public static final int tip_password_too_short = 0x7f11058f;

    public static final int tip_psssword_not_set = 0x7f110590;

    public static final int tip_user_info_save_success = 0x7f110594;

    public static final int tip_user_info_saving = 0x7f110595;

    public static final int tip_veri_code_empty = 0x7f110596;

    public static final int tip_veri_code_error = 0x7f110597;

    public static final int tip_veri_code_outdate = 0x7f110598;

    /**
     * The title_ fields take 0x0599 to 0x059b, and to_handle_action skips one value to 0x059d.
     */
    public static final int title_addfri = 0x7f110599;

    public static final int title_create_group = 0x7f11059a;

    public static final int title_manager_group = 0x7f11059b;

    public static final int to_handle_action = 0x7f11059d;

    public static final int unread_notice = 0x7f1105a3;

    public static final int unread_students = 0x7f1105a4;

    public static final int upload_file = 0x7f1105a7;

    /**
     * user_center_logistics at 0x05d2 lies 0x2b above upload_file at 0x05a7, the widest jump in
     * this stretch of the list.
     */
    public static final int user_center_logistics = 0x7f1105d2;

    public static final int user_not_registered = 0x7f1105db;

    public static final int user_report = 0x7f1105dc;

    public static final int vip_get_vip_fail = 0x7f110617;

    public static final int yes = 0x7f110649;

    /**
     * The last and highest id in the class: 0x7f11065b, which is 2131822171 in decimal. Its low
     * half, 1627, stays well inside 16 bits.
     */
    public static final int ytk_register_forgot_password = 0x7f11065b;

    static {
        // Runs once, when the JVM first initializes this class, for example on the first read of
        // one of these four fields. Reading a constant field does not start it, because the reader
        // already holds that value. The JVM's initialization locking makes these assignments
        // visible to every thread that reads the fields afterwards. 0x7f110262 is 2131821154 in
        // decimal.
        illegal_call = 0x7f110262;
        // The four assignments don't depend on one another, so their order here doesn't matter.
        // Each keeps its field's place in the rising sequence; 0x7f11028e is 2131821198 in
        // decimal.
        interview_rank_score = 0x7f11028e;
        // 0x7f1102e3 is 2131821283 in decimal, one less than load_more.
        load_data_fail = 0x7f1102e3;
        // 0x7f110408 is 2131821576 in decimal, one less than open.
        ok = 0x7f110408;
    }
}
