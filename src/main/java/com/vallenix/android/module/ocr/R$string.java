/*
 * Holds 810 int constants, each an Android string-resource id that code passes to calls such as
 * Context.getString or TextView.setText to fetch text for the current locale. The class has no
 * methods and no state beyond these fields, so nothing has to run first and there is no call order
 * to keep. Every value lies between 0x7f120000 and 0x7f12065b, so all share the upper 16 bits
 * 0x7f12. Read top to bottom, the values climb strictly from one field to the next, so no two
 * names here resolve to the same id.
 */
package com.vallenix.android.module.ocr;

/**
 * Final, with only static fields, so it is never subclassed and carries no per-instance data. Each
 * field is a public static final int with a constant initializer, so Java treats it as a
 * compile-time constant and copies the number into every class that reads it. A caller compiled
 * against older values therefore keeps those old numbers until it is rebuilt too. The same rule
 * lets any of these fields serve as a case label in a switch on an id.
 */
public final class R$string {
    /**
     * The 27 abc_ ids run without a break from 0x7f120000 to 0x7f12001a (0x1a is 26, plus one for
     * the first entry), and they are listed in the same order as their values. In decimal
     * 0x7f120000 is 2131886080, the digits Integer.toString prints when one of these ints is
     * logged. So a logged value minus 2131886080 gives the low 16 bits to match against this list.
     */
    public static final int abc_action_bar_home_description = 0x7f120000;
    public static final int abc_action_bar_up_description = 0x7f120001;
    public static final int abc_action_menu_overflow_description = 0x7f120002;
    public static final int abc_action_mode_done = 0x7f120003;
    public static final int abc_activity_chooser_view_see_all = 0x7f120004;
    public static final int abc_activitychooserview_choose_application = 0x7f120005;
    public static final int abc_capital_off = 0x7f120006;
    public static final int abc_capital_on = 0x7f120007;
    public static final int abc_menu_alt_shortcut_label = 0x7f120008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static final int abc_menu_function_shortcut_label = 0x7f12000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static final int abc_menu_space_shortcut_label = 0x7f12000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f120010;
    /**
     * abc_prepend_shortcut_label, 0x7f120011, is the eighteenth id of the abc_ run (0x11 is 17,
     * counting from zero). Code that builds a label should still read the field rather than add 17
     * to the first id. The contiguous run is a property of this table only, not a promise about
     * any other table.
     */
    public static final int abc_prepend_shortcut_label = 0x7f120011;
    public static final int abc_search_hint = 0x7f120012;
    public static final int abc_searchview_description_clear = 0x7f120013;
    public static final int abc_searchview_description_query = 0x7f120014;
    public static final int abc_searchview_description_search = 0x7f120015;
    public static final int abc_searchview_description_submit = 0x7f120016;
    public static final int abc_searchview_description_voice = 0x7f120017;
    public static final int abc_shareactionprovider_share_with = 0x7f120018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120019;
    public static final int abc_toolbar_collapse_description = 0x7f12001a;
    /**
     * The nine about_ ids start at 0x7f12001f and end at 0x7f120029, a span of eleven values, yet
     * no field here holds 0x7f120023 or 0x7f120025. Code that steps through a prefix by adding 1
     * to an id would reach ints this class does not name. Look each id up by its field instead.
     */
    public static final int about_env = 0x7f12001f;
    public static final int about_env_normal = 0x7f120020;
    public static final int about_env_test = 0x7f120021;
    public static final int about_imsdk = 0x7f120022;
    public static final int about_log = 0x7f120024;
    public static final int about_qalsdk = 0x7f120026;
    public static final int about_set_effect = 0x7f120027;
    public static final int about_title = 0x7f120028;
    public static final int about_tlssdk = 0x7f120029;
    /**
     * After about_tlssdk at 0x7f120029, the next value is 0x7f12006c, so the 66 values 0x2a
     * through 0x6b belong to no field in this class. From here the 21 add_ ids run unbroken to
     * 0x7f120080 (0x80 − 0x6c = 20, plus the first one).
     */
    public static final int add_detail_group = 0x7f12006c;
    public static final int add_detail_message = 0x7f12006d;
    public static final int add_detail_name = 0x7f12006e;
    public static final int add_dialog_null = 0x7f12006f;
    public static final int add_dialog_subtitle = 0x7f120070;
    public static final int add_dialog_title = 0x7f120071;
    public static final int add_friend_added = 0x7f120072;
    public static final int add_friend_del_black_err = 0x7f120073;
    public static final int add_friend_del_black_list = 0x7f120074;
    public static final int add_friend_del_black_succ = 0x7f120075;
    public static final int add_friend_error = 0x7f120076;
    public static final int add_friend_refuse_all = 0x7f120077;
    public static final int add_friend_send = 0x7f120078;
    public static final int add_friend_succeed = 0x7f120079;
    public static final int add_friend_to_blacklist = 0x7f12007a;
    public static final int add_group_error = 0x7f12007b;
    public static final int add_group_error_existed = 0x7f12007c;
    public static final int add_group_error_limit = 0x7f12007d;
    public static final int add_group_succ = 0x7f12007e;
    public static final int add_new_group = 0x7f12007f;
    public static final int add_notice = 0x7f120080;
    /**
     * The 14 address_ ids continue straight on from the add_ block, from 0x7f120081 to 0x7f12008e.
     * Together the two prefixes form one run of 35 consecutive ids, 0x6c through 0x8e, even though
     * the names share no prefix.
     */
    public static final int address_add = 0x7f120081;
    public static final int address_as_default = 0x7f120082;
    public static final int address_edit_illegal = 0x7f120083;
    public static final int address_item_city = 0x7f120084;
    public static final int address_item_country = 0x7f120085;
    public static final int address_item_name = 0x7f120086;
    public static final int address_item_phone = 0x7f120087;
    public static final int address_item_province = 0x7f120088;
    public static final int address_item_street = 0x7f120089;
    public static final int address_manager = 0x7f12008a;
    public static final int address_manager_cancel = 0x7f12008b;
    public static final int address_manager_title = 0x7f12008c;
    public static final int address_select_title = 0x7f12008d;
    public static final int address_title = 0x7f12008e;
    /**
     * The low 16 bits jump from 0x008e to 0x00a5 here, leaving 22 values between address_title and
     * agree that no field here uses. agree, agreed, the two alert_ ids and answer_card then sit
     * next to one another at 0xa5 through 0xa9.
     */
    public static final int agree = 0x7f1200a5;
    public static final int agreed = 0x7f1200a6;
    public static final int alert_submit_exercise_message = 0x7f1200a7;
    public static final int alert_submit_exercise_message_answercard = 0x7f1200a8;
    public static final int answer_card = 0x7f1200a9;
    /**
     * app_name is 0x7f1200ac, which is 2131886252 in decimal (2131886080 + 172). A hard-coded
     * literal with that number would point at the same entry only while this table assigns it.
     * Reading the field keeps the caller in step with whatever value the build gives it.
     */
    public static final int app_name = 0x7f1200ac;
    public static final int appbar_scrolling_view_behavior = 0x7f1200ad;
    public static final int application_error_exit = 0x7f1200ae;
    public static final int application_error_restart = 0x7f1200af;
    public static final int authentication_failed = 0x7f1200b0;
    /**
     * back is 0x7f1200b3. bottom_sheet_behavior and bottomsheet_action_expand_halfway follow at
     * 0xb8 and 0xb9. The two spellings, with and without the underscore, are distinct identifiers,
     * and a field must be referenced by its exact name.
     */
    public static final int back = 0x7f1200b3;
    public static final int bottom_sheet_behavior = 0x7f1200b8;
    public static final int bottomsheet_action_expand_halfway = 0x7f1200b9;
    public static final int browse = 0x7f1200ba;
    public static final int browse_again = 0x7f1200bb;
    public static final int btn_add_member = 0x7f1200bc;
    public static final int btn_know = 0x7f1200bd;
    public static final int btn_ok = 0x7f1200be;
    /**
     * call and called_by_someone take 0xc1 and 0xc2. cancel comes right after at 0x7f1200c3,
     * decimal 2131886275. The three character_counter_ ids fill 0xc5 through 0xc7 with no gap.
     */
    public static final int call = 0x7f1200c1;
    public static final int called_by_someone = 0x7f1200c2;
    public static final int cancel = 0x7f1200c3;
    public static final int change_group_error = 0x7f1200c4;
    public static final int character_counter_content_description = 0x7f1200c5;
    public static final int character_counter_overflowed_content_description = 0x7f1200c6;
    public static final int character_counter_pattern = 0x7f1200c7;
    /**
     * The chat_ block, including its chat_setting_ part and chatroom, is 61 consecutive ids from
     * 0x7f1200c8 to 0x7f120104 (0x104 − 0xc8 = 260 − 200 = 60, plus one). It is the second-longest
     * unbroken run in this class.
     */
    public static final int chat_audio_too_long = 0x7f1200c8;
    public static final int chat_audio_too_short = 0x7f1200c9;
    public static final int chat_content_bad = 0x7f1200ca;
    public static final int chat_copy = 0x7f1200cb;
    public static final int chat_del = 0x7f1200cc;
    public static final int chat_file = 0x7f1200cd;
    public static final int chat_file_not_exist = 0x7f1200ce;
    public static final int chat_file_too_large = 0x7f1200cf;
    public static final int chat_forward = 0x7f1200d0;
    public static final int chat_forward_to = 0x7f1200d1;
    public static final int chat_image = 0x7f1200d2;
    public static final int chat_image_preview_load_err = 0x7f1200d3;
    public static final int chat_image_preview_ori = 0x7f1200d4;
    public static final int chat_image_preview_send = 0x7f1200d5;
    public static final int chat_image_preview_title = 0x7f1200d6;
    public static final int chat_phone = 0x7f1200d7;
    public static final int chat_photo = 0x7f1200d8;
    public static final int chat_phrase = 0x7f1200d9;
    public static final int chat_press_talk = 0x7f1200da;
    public static final int chat_pullback = 0x7f1200db;
    public static final int chat_release_send = 0x7f1200dc;
    public static final int chat_resend = 0x7f1200dd;
    public static final int chat_save = 0x7f1200de;
    public static final int chat_save_image = 0x7f1200df;
    /**
     * The 32 chat_setting_ ids fill 0x7f1200e0 to 0x7f1200ff exactly, so the next field,
     * chat_typing, is 0x7f120100 (decimal 2131886336). Nothing in this class treats ids as having
     * any meaning in their low byte, so crossing that boundary changes nothing for callers.
     */
    public static final int chat_setting_add = 0x7f1200e0;
    public static final int chat_setting_birthday = 0x7f1200e1;
    public static final int chat_setting_change_err = 0x7f1200e2;
    public static final int chat_setting_change_group_intro = 0x7f1200e3;
    public static final int chat_setting_change_group_name = 0x7f1200e4;
    public static final int chat_setting_choose_group_member = 0x7f1200e5;
    public static final int chat_setting_dismiss = 0x7f1200e6;
    public static final int chat_setting_dismiss_succ = 0x7f1200e7;
    public static final int chat_setting_feedback = 0x7f1200e8;
    public static final int chat_setting_group_add_opt = 0x7f1200e9;
    public static final int chat_setting_group_all_accept = 0x7f1200ea;
    public static final int chat_setting_group_all_reject = 0x7f1200eb;
    public static final int chat_setting_group_auth = 0x7f1200ec;
    public static final int chat_setting_group_ban_all_chat = 0x7f1200ed;
    public static final int chat_setting_group_file = 0x7f1200ee;
    public static final int chat_setting_group_id = 0x7f1200ef;
    public static final int chat_setting_group_introduce = 0x7f1200f0;
    public static final int chat_setting_group_member = 0x7f1200f1;
    public static final int chat_setting_group_message_filter = 0x7f1200f2;
    public static final int chat_setting_group_msg_alert = 0x7f1200f3;
    public static final int chat_setting_group_msg_tab_point = 0x7f1200f4;
    public static final int chat_setting_group_name = 0x7f1200f5;
    public static final int chat_setting_group_notice = 0x7f1200f6;
    public static final int chat_setting_group_remind_important_msg = 0x7f1200f7;
    public static final int chat_setting_invite_error = 0x7f1200f8;
    public static final int chat_setting_leave = 0x7f1200f9;
    public static final int chat_setting_no_rev = 0x7f1200fa;
    public static final int chat_setting_quit = 0x7f1200fb;
    public static final int chat_setting_quit_succ = 0x7f1200fc;
    public static final int chat_setting_rev_not_notify = 0x7f1200fd;
    public static final int chat_setting_rev_notify = 0x7f1200fe;
    public static final int chat_setting_title = 0x7f1200ff;
    public static final int chat_typing = 0x7f120100;
    public static final int chat_up_finger = 0x7f120101;
    public static final int chat_video = 0x7f120102;
    public static final int chat_video_too_short = 0x7f120103;
    public static final int chatroom = 0x7f120104;
    /**
     * chip_text through colon_zh take the eight consecutive ids 0x107 to 0x10e. commit_answers
     * then resumes at 0x11b, so the twelve values 0x10f to 0x11a are not assigned in this class.
     */
    public static final int chip_text = 0x7f120107;
    public static final int choose_need_one = 0x7f120108;
    public static final int choose_title = 0x7f120109;
    public static final int clear_text_end_icon_content_description = 0x7f12010a;
    public static final int click_retry_network_request = 0x7f12010b;
    public static final int close = 0x7f12010c;
    public static final int collect = 0x7f12010d;
    public static final int colon_zh = 0x7f12010e;
    /**
     * confirm_delete_notice is 0x11d and confirm_give_up_notify is 0x11f, so the confirm_ names
     * are not contiguous; 0x11e has no field here. The four conversation_ ids, 0x121 through
     * 0x124, do follow one another.
     */
    public static final int commit_answers = 0x7f12011b;
    public static final int confirm = 0x7f12011c;
    public static final int confirm_delete_notice = 0x7f12011d;
    public static final int confirm_give_up_notify = 0x7f12011f;
    public static final int confirm_notice = 0x7f120120;
    public static final int conversation_del = 0x7f120121;
    public static final int conversation_draft = 0x7f120122;
    public static final int conversation_system_friend = 0x7f120123;
    public static final int conversation_system_group = 0x7f120124;
    /**
     * count_down_exam is 0x12e and create_dir is 0x132. The four create_group_ ids fill 0x134 to
     * 0x137, and create_group_fail_because_wording sits between create_group_fail and
     * create_group_need_name in both name and value.
     */
    public static final int count_down_exam = 0x7f12012e;
    public static final int create_dir = 0x7f120132;
    public static final int create_group_fail = 0x7f120134;
    public static final int create_group_fail_because_wording = 0x7f120135;
    public static final int create_group_need_name = 0x7f120136;
    public static final int create_group_succeed = 0x7f120137;
    /**
     * The nine cube_ptr_ ids run unbroken from 0x7f120138 to 0x7f120140 (0x140 − 0x138 = 8, plus
     * one), directly after the last create_group_ id. So the create_group_ and cube_ptr_ ids
     * together fill 0x134 to 0x140 without a hole.
     */
    public static final int cube_ptr_hours_ago = 0x7f120138;
    public static final int cube_ptr_last_update = 0x7f120139;
    public static final int cube_ptr_minutes_ago = 0x7f12013a;
    public static final int cube_ptr_pull_down = 0x7f12013b;
    public static final int cube_ptr_pull_down_to_refresh = 0x7f12013c;
    public static final int cube_ptr_refresh_complete = 0x7f12013d;
    public static final int cube_ptr_refreshing = 0x7f12013e;
    public static final int cube_ptr_release_to_refresh = 0x7f12013f;
    public static final int cube_ptr_seconds_ago = 0x7f120140;
    /**
     * dao, day, default_group_name, del_group_error and the six delete_ ids occupy 0x141 to 0x14a
     * in order, and deleting follows at 0x14b. That makes eleven consecutive values even though
     * the names change prefix several times.
     */
    public static final int dao = 0x7f120141;
    public static final int day = 0x7f120142;
    public static final int default_group_name = 0x7f120143;
    public static final int del_group_error = 0x7f120144;
    public static final int delete = 0x7f120145;
    public static final int delete_dialog_subtitle = 0x7f120146;
    public static final int delete_dialog_subtitle_sur = 0x7f120147;
    public static final int delete_fail = 0x7f120148;
    public static final int delete_group_succ = 0x7f120149;
    public static final int delete_num = 0x7f12014a;
    public static final int deleting = 0x7f12014b;
    /**
     * The 27 dfu_ ids form an unbroken run from 0x7f120150 to 0x7f12016a (0x16a − 0x150 = 26, plus
     * one). Status names and their _msg partners are adjacent, for example dfu_status_error at
     * 0x15c and dfu_status_error_msg at 0x15d.
     */
    public static final int dfu_action_abort = 0x7f120150;
    public static final int dfu_channel_description = 0x7f120151;
    public static final int dfu_channel_name = 0x7f120152;
    public static final int dfu_status_aborted = 0x7f120153;
    public static final int dfu_status_aborted_msg = 0x7f120154;
    public static final int dfu_status_aborting = 0x7f120155;
    public static final int dfu_status_completed = 0x7f120156;
    public static final int dfu_status_completed_msg = 0x7f120157;
    public static final int dfu_status_connecting = 0x7f120158;
    public static final int dfu_status_connecting_msg = 0x7f120159;
    public static final int dfu_status_disconnecting = 0x7f12015a;
    public static final int dfu_status_disconnecting_msg = 0x7f12015b;
    public static final int dfu_status_error = 0x7f12015c;
    public static final int dfu_status_error_msg = 0x7f12015d;
    public static final int dfu_status_foreground_content = 0x7f12015e;
    public static final int dfu_status_foreground_title = 0x7f12015f;
    public static final int dfu_status_initializing = 0x7f120160;
    public static final int dfu_status_starting = 0x7f120161;
    public static final int dfu_status_starting_msg = 0x7f120162;
    public static final int dfu_status_switching_to_dfu = 0x7f120163;
    public static final int dfu_status_switching_to_dfu_msg = 0x7f120164;
    public static final int dfu_status_uploading = 0x7f120165;
    public static final int dfu_status_uploading_msg = 0x7f120166;
    public static final int dfu_status_uploading_part = 0x7f120167;
    public static final int dfu_status_validating = 0x7f120168;
    public static final int dfu_status_validating_msg = 0x7f120169;
    public static final int dfu_unknown_name = 0x7f12016a;
    /**
     * download is 0x171, while download_fail, download_no_wifi and download_no_wifi_download are
     * 0x174 to 0x176. downloading is 0x17f, nine past 0x176. Within one word stem the ids are not
     * guaranteed to be adjacent.
     */
    public static final int dir_file_none = 0x7f12016c;
    public static final int discuss_group = 0x7f12016d;
    public static final int do_not_save = 0x7f12016e;
    public static final int do_submit_exercise = 0x7f12016f;
    public static final int download = 0x7f120171;
    public static final int download_fail = 0x7f120174;
    public static final int download_no_wifi = 0x7f120175;
    public static final int download_no_wifi_download = 0x7f120176;
    public static final int downloading = 0x7f12017f;
    /**
     * ebook_, edit, email, empty_tip_failed, the four engine_ ids and enter_dir_name are
     * contiguous from 0x180 to 0x18c. The episode_ pair, at 0x18f and 0x191, skips one value
     * between them.
     */
    public static final int ebook_add_bookmark_suc = 0x7f120180;
    public static final int ebook_delete_bookmark_suc = 0x7f120181;
    public static final int edit = 0x7f120182;
    public static final int edit_error = 0x7f120183;
    public static final int edit_notice = 0x7f120184;
    public static final int email = 0x7f120185;
    public static final int email_phone_hint = 0x7f120186;
    public static final int empty_tip_failed = 0x7f120187;
    public static final int engine_auth_error = 0x7f120188;
    public static final int engine_kicked_error = 0x7f120189;
    public static final int engine_network_error = 0x7f12018a;
    public static final int engine_server_error = 0x7f12018b;
    public static final int enter_dir_name = 0x7f12018c;
    public static final int episode_disfavor_ok = 0x7f12018f;
    public static final int episode_favor_ok = 0x7f120191;
    /**
     * error_icon_content_description jumps to 0x1a7, 22 past episode_favor_ok at 0x191. From there
     * error_image_not_exists, error_questions and exercise_already_submited_somewhere follow at
     * 0x1a8 to 0x1aa, spelled as they stand.
     */
    public static final int error_icon_content_description = 0x7f1201a7;
    public static final int error_image_not_exists = 0x7f1201a8;
    public static final int error_questions = 0x7f1201a9;
    public static final int exercise_already_submited_somewhere = 0x7f1201aa;
    /**
     * The six exercise_history_ ids split into two runs of three, 0x1b2 to 0x1b4 and 0x1b7 to
     * 0x1b9, each ordered mini_jam, paper, question. Code that pairs a title with its empty
     * message must therefore use both fields by name, not an offset of 5 between them.
     */
    public static final int exercise_history_empty_mini_jam = 0x7f1201b2;
    public static final int exercise_history_empty_paper = 0x7f1201b3;
    public static final int exercise_history_empty_question = 0x7f1201b4;
    public static final int exercise_history_title_mini_jam = 0x7f1201b7;
    public static final int exercise_history_title_paper = 0x7f1201b8;
    public static final int exercise_history_title_question = 0x7f1201b9;
    public static final int exit = 0x7f1201ba;
    /**
     * The 51 exo_ ids run without a gap from 0x7f1201bb (decimal 2131886523) to 0x7f1201ed, since
     * 0x1ed − 0x1bb = 50. exo_controls_ ids come first, then the exo_download_ ids, then
     * exo_track_, all in name order.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f1201bb;
    public static final int exo_controls_cc_enabled_description = 0x7f1201bc;
    public static final int exo_controls_custom_playback_speed = 0x7f1201bd;
    public static final int exo_controls_fastforward_description = 0x7f1201be;
    public static final int exo_controls_fullscreen_enter_description = 0x7f1201bf;
    public static final int exo_controls_fullscreen_exit_description = 0x7f1201c0;
    public static final int exo_controls_hide = 0x7f1201c1;
    public static final int exo_controls_next_description = 0x7f1201c2;
    public static final int exo_controls_overflow_hide_description = 0x7f1201c3;
    public static final int exo_controls_overflow_show_description = 0x7f1201c4;
    public static final int exo_controls_pause_description = 0x7f1201c5;
    public static final int exo_controls_play_description = 0x7f1201c6;
    public static final int exo_controls_playback_speed = 0x7f1201c7;
    public static final int exo_controls_playback_speed_normal = 0x7f1201c8;
    public static final int exo_controls_previous_description = 0x7f1201c9;
    public static final int exo_controls_repeat_all_description = 0x7f1201ca;
    public static final int exo_controls_repeat_off_description = 0x7f1201cb;
    public static final int exo_controls_repeat_one_description = 0x7f1201cc;
    public static final int exo_controls_rewind_description = 0x7f1201cd;
    public static final int exo_controls_seek_bar_description = 0x7f1201ce;
    public static final int exo_controls_settings_description = 0x7f1201cf;
    public static final int exo_controls_show = 0x7f1201d0;
    public static final int exo_controls_shuffle_off_description = 0x7f1201d1;
    public static final int exo_controls_shuffle_on_description = 0x7f1201d2;
    public static final int exo_controls_stop_description = 0x7f1201d3;
    public static final int exo_controls_time_placeholder = 0x7f1201d4;
    public static final int exo_controls_vr_description = 0x7f1201d5;
    /**
     * The six exo_download_ ids sit in the middle of the exo_ run, from 0x1d6 to 0x1db, so they
     * are neighbours of both the exo_controls_ and exo_track_ ids.
     */
    public static final int exo_download_completed = 0x7f1201d6;
    public static final int exo_download_description = 0x7f1201d7;
    public static final int exo_download_downloading = 0x7f1201d8;
    public static final int exo_download_failed = 0x7f1201d9;
    public static final int exo_download_notification_channel_name = 0x7f1201da;
    public static final int exo_download_removing = 0x7f1201db;
    public static final int exo_item_list = 0x7f1201dc;
    public static final int exo_track_bitrate = 0x7f1201dd;
    public static final int exo_track_mono = 0x7f1201de;
    public static final int exo_track_resolution = 0x7f1201df;
    public static final int exo_track_role_alternate = 0x7f1201e0;
    public static final int exo_track_role_closed_captions = 0x7f1201e1;
    public static final int exo_track_role_commentary = 0x7f1201e2;
    public static final int exo_track_role_supplementary = 0x7f1201e3;
    public static final int exo_track_selection_auto = 0x7f1201e4;
    public static final int exo_track_selection_none = 0x7f1201e5;
    public static final int exo_track_selection_title_audio = 0x7f1201e6;
    public static final int exo_track_selection_title_text = 0x7f1201e7;
    public static final int exo_track_selection_title_video = 0x7f1201e8;
    public static final int exo_track_stereo = 0x7f1201e9;
    public static final int exo_track_surround = 0x7f1201ea;
    public static final int exo_track_surround_5_point_1 = 0x7f1201eb;
    public static final int exo_track_surround_7_point_1 = 0x7f1201ec;
    public static final int exo_track_unknown = 0x7f1201ed;
    /**
     * exposed_dropdown_menu_content_description is 0x1ef, one past exo_track_unknown's 0x1ed. The
     * two fab_transformation_ ids then take 0x1f0 and 0x1f1, and fb_densityDpi, a mixed-case name,
     * is 0x1f3.
     */
    public static final int exposed_dropdown_menu_content_description = 0x7f1201ef;
    public static final int fab_transformation_scrim_behavior = 0x7f1201f0;
    public static final int fab_transformation_sheet_behavior = 0x7f1201f1;
    public static final int fb_densityDpi = 0x7f1201f3;
    public static final int feedback_advice = 0x7f1201f4;
    public static final int feedback_contact = 0x7f1201f5;
    public static final int fen = 0x7f1201f7;
    public static final int file_not_found = 0x7f1201f8;
    public static final int finish = 0x7f1201fa;
    /**
     * The three font_size_ ids, 0x1fb to 0x1fd, are ordered large, medium, small by name. Their
     * values rise in that same order, not by size. Any code that picks one by index must use its
     * own mapping.
     */
    public static final int font_size_large = 0x7f1201fb;
    public static final int font_size_medium = 0x7f1201fc;
    public static final int font_size_small = 0x7f1201fd;
    /**
     * forecast_score at 0x20b is 14 past the last font_size_ id. The four friendship_handle_ ids
     * follow at 0x20f to 0x212.
     */
    public static final int forecast_score = 0x7f12020b;
    public static final int friendship_handle_ok = 0x7f12020f;
    public static final int friendship_handle_reject = 0x7f120210;
    public static final int friendship_handle_title = 0x7f120211;
    public static final int friendship_handle_word = 0x7f120212;
    /**
     * The five group_file_ ids fill 0x217 to 0x21b. The 23 group_member_ ids then continue
     * unbroken from 0x21c to 0x232 (0x232 − 0x21c = 22, plus one), and group_notice closes the run
     * at 0x233.
     */
    public static final int group_file = 0x7f120217;
    public static final int group_file_downloaded_none = 0x7f120218;
    public static final int group_file_error = 0x7f120219;
    public static final int group_file_none = 0x7f12021a;
    public static final int group_file_open_not_support = 0x7f12021b;
    public static final int group_member_already = 0x7f12021c;
    public static final int group_member_cancel_quiet_err = 0x7f12021d;
    public static final int group_member_card = 0x7f12021e;
    public static final int group_member_change_card = 0x7f12021f;
    public static final int group_member_del = 0x7f120220;
    public static final int group_member_del_err = 0x7f120221;
    public static final int group_member_del_succ = 0x7f120222;
    public static final int group_member_manage = 0x7f120223;
    public static final int group_member_manage_set_err = 0x7f120224;
    public static final int group_member_manage_set_succ = 0x7f120225;
    public static final int group_member_manage_set_type_err = 0x7f120226;
    public static final int group_member_profile = 0x7f120227;
    public static final int group_member_quiet = 0x7f120228;
    public static final int group_member_quiet_cancel = 0x7f120229;
    public static final int group_member_quiet_cancel_succ = 0x7f12022a;
    public static final int group_member_quiet_err = 0x7f12022b;
    public static final int group_member_quiet_ing = 0x7f12022c;
    /**
     * The three quiet-duration names, one_day at 0x22d, one_hour at 0x22e and ten_min at 0x230,
     * sort by name rather than by length of time. Their values therefore do not grow with the
     * duration they name.
     */
    public static final int group_member_quiet_one_day = 0x7f12022d;
    public static final int group_member_quiet_one_hour = 0x7f12022e;
    public static final int group_member_quiet_succ = 0x7f12022f;
    public static final int group_member_quiet_ten_min = 0x7f120230;
    public static final int group_member_set_quiet = 0x7f120231;
    public static final int group_member_shut_up_time_fetch_error = 0x7f120232;
    public static final int group_notice = 0x7f120233;
    /**
     * Between has_update_article_count, 0x235, and item_view_role_description, 0x293, the values
     * are sparse. hide_bottom_view_on_scroll_behavior is 0x236, then home_conversation_tab jumps
     * to 0x253 and hour to 0x260. item_view_role_description sits 45 past input_max_lenght_limit
     * at 0x266.
     */
    public static final int has_update_article_count = 0x7f120235;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120236;
    public static final int home_conversation_tab = 0x7f120253;
    public static final int hour = 0x7f120260;
    public static final int icon_content_description = 0x7f120261;
    public static final int illegal_call = 0x7f120262;
    public static final int illegal_operation = 0x7f120263;
    public static final int input_max_lenght_limit = 0x7f120266;
    public static final int item_view_role_description = 0x7f120293;
    public static final int ke_episode_material = 0x7f1202b2;
    public static final int ke_episode_material_download = 0x7f1202b3;
    public static final int ke_episode_material_open = 0x7f1202b4;
    public static final int ke_episode_no_comment_tip = 0x7f1202b5;
    public static final int kefu_init_fail_msg = 0x7f1202ba;
    public static final int kefu_init_fail_title = 0x7f1202bb;
    public static final int keypoint = 0x7f1202bc;
    public static final int known = 0x7f1202bd;
    /**
     * The label_ ids are 0x2bf, 0x2c0, 0x2c2, 0x2c3, 0x2c4 and 0x2c6: six fields over eight
     * values. label_frequency and label_tag do not sit directly after their alphabetical
     * predecessors.
     */
    public static final int label_capacity_change = 0x7f1202bf;
    public static final int label_desc = 0x7f1202c0;
    public static final int label_frequency = 0x7f1202c2;
    public static final int label_keypoint = 0x7f1202c3;
    public static final int label_law_extenstion = 0x7f1202c4;
    public static final int label_tag = 0x7f1202c6;
    public static final int latest_notice = 0x7f1202c7;
    /**
     * load_data_fail through lottery_award_user_count fill 0x2e3 to 0x2f5. The only missing value
     * in that stretch is 0x2ea, between login_error_timeout at 0x2e9 and the first logistics_ id
     * at 0x2eb.
     */
    public static final int load_data_fail = 0x7f1202e3;
    public static final int load_more = 0x7f1202e4;
    public static final int loading = 0x7f1202e5;
    public static final int loading_image = 0x7f1202e6;
    public static final int login = 0x7f1202e7;
    public static final int login_error = 0x7f1202e8;
    public static final int login_error_timeout = 0x7f1202e9;
    /**
     * The nine logistics_ ids are consecutive from 0x2eb to 0x2f3 (0x2f3 − 0x2eb = 8, plus one).
     * logistics_show is the last of them, and logout follows at 0x2f4.
     */
    public static final int logistics_detail_contact_customer_service = 0x7f1202eb;
    public static final int logistics_detail_name = 0x7f1202ec;
    public static final int logistics_detail_not_send_tip = 0x7f1202ed;
    public static final int logistics_detail_order_id = 0x7f1202ee;
    public static final int logistics_detail_query_error = 0x7f1202ef;
    public static final int logistics_detail_title = 0x7f1202f0;
    public static final int logistics_info_lack = 0x7f1202f1;
    public static final int logistics_list_empty_tips = 0x7f1202f2;
    public static final int logistics_show = 0x7f1202f3;
    public static final int logout = 0x7f1202f4;
    public static final int lottery_award_user_count = 0x7f1202f5;
    /**
     * The 20 material_ ids cover 0x2f6 to 0x30b, a span of 22 values. No field here holds 0x2f8,
     * between the clock toggle and hour selection, or 0x302, between easing_standard and
     * slider_range_end.
     */
    public static final int material_clock_display_divider = 0x7f1202f6;
    public static final int material_clock_toggle_content_description = 0x7f1202f7;
    public static final int material_hour_selection = 0x7f1202f9;
    public static final int material_hour_suffix = 0x7f1202fa;
    public static final int material_minute_selection = 0x7f1202fb;
    public static final int material_minute_suffix = 0x7f1202fc;
    public static final int material_motion_easing_accelerated = 0x7f1202fd;
    public static final int material_motion_easing_decelerated = 0x7f1202fe;
    public static final int material_motion_easing_emphasized = 0x7f1202ff;
    public static final int material_motion_easing_linear = 0x7f120300;
    public static final int material_motion_easing_standard = 0x7f120301;
    public static final int material_slider_range_end = 0x7f120303;
    public static final int material_slider_range_start = 0x7f120304;
    public static final int material_timepicker_am = 0x7f120305;
    public static final int material_timepicker_clock_mode_description = 0x7f120306;
    public static final int material_timepicker_hour = 0x7f120307;
    public static final int material_timepicker_minute = 0x7f120308;
    public static final int material_timepicker_pm = 0x7f120309;
    public static final int material_timepicker_select_time = 0x7f12030a;
    public static final int material_timepicker_text_input_mode_description = 0x7f12030b;
    /**
     * The five message_ ids run 0x313 to 0x317. minute then jumps to 0x32b, 20 values later, and
     * the mkds_ block starts right after it at 0x32c.
     */
    public static final int message_notify_c2c_music = 0x7f120313;
    public static final int message_notify_group_music = 0x7f120314;
    public static final int message_notify_push = 0x7f120315;
    public static final int message_notify_title = 0x7f120316;
    public static final int message_revoke_overtime = 0x7f120317;
    public static final int minute = 0x7f12032b;
    /**
     * The 37 mkds_ ids are spread over 95 values, from 0x7f12032c to 0x7f12038a (0x38a − 0x32c =
     * 94, plus one). This is the sparsest prefix in the class: 58 values inside its span belong to
     * no field here.
     */
    public static final int mkds_action_enroll = 0x7f12032c;
    public static final int mkds_action_enrolled = 0x7f12032d;
    public static final int mkds_action_enter_exam = 0x7f12032e;
    public static final int mkds_add_position_confirm = 0x7f12032f;
    public static final int mkds_dialog_add_position = 0x7f120336;
    public static final int mkds_dialog_enroll = 0x7f120337;
    public static final int mkds_dialog_enter_exam_expired = 0x7f120338;
    public static final int mkds_dialog_exam_end = 0x7f120339;
    public static final int mkds_enroll_fail = 0x7f12033d;
    public static final int mkds_enroll_fail_expired = 0x7f12033e;
    public static final int mkds_enroll_fail_not_exists = 0x7f12033f;
    public static final int mkds_enroll_finish = 0x7f120340;
    public static final int mkds_enroll_number = 0x7f120341;
    public static final int mkds_enroll_position_add = 0x7f120342;
    public static final int mkds_enroll_position_detail = 0x7f120343;
    public static final int mkds_enroll_position_select = 0x7f120344;
    public static final int mkds_enroll_position_update_failed = 0x7f120345;
    public static final int mkds_exam_desc = 0x7f120346;
    public static final int mkds_fill_in_position_code = 0x7f120349;
    public static final int mkds_fill_in_position_info = 0x7f12034a;
    public static final int mkds_invalid_position_tips = 0x7f120352;
    public static final int mkds_load_fail = 0x7f120362;
    public static final int mkds_position_info_desc_category = 0x7f12036b;
    public static final int mkds_position_info_desc_detail = 0x7f12036c;
    public static final int mkds_position_skip_cancel = 0x7f12036d;
    public static final int mkds_position_skip_tip = 0x7f12036e;
    public static final int mkds_position_tips = 0x7f12036f;
    public static final int mkds_question_submit = 0x7f120374;
    /**
     * The seven mkds_report_ ids are 0x378, 0x379, 0x37b, 0x37c, 0x37d, 0x37e and 0x37f, so one
     * value, 0x37a, breaks the run. mkds_skip and mkds_spinner_hint come nine values later at
     * 0x389 and 0x38a.
     */
    public static final int mkds_report_auto_submit_tip = 0x7f120378;
    public static final int mkds_report_bar_title = 0x7f120379;
    public static final int mkds_report_empty_tip = 0x7f12037b;
    public static final int mkds_report_exam_remain_15min_tip = 0x7f12037c;
    public static final int mkds_report_time_label = 0x7f12037d;
    public static final int mkds_report_title_label = 0x7f12037e;
    public static final int mkds_report_trend_tip = 0x7f12037f;
    public static final int mkds_skip = 0x7f120389;
    public static final int mkds_spinner_hint = 0x7f12038a;
    /**
     * The five mobile_verify_ ids are consecutive, 0x39e to 0x3a2. modify_notice_hint continues at
     * 0x3a3, and the moment_ ids resume only at 0x3af.
     */
    public static final int mobile_verify_goon = 0x7f12039e;
    public static final int mobile_verify_hint = 0x7f12039f;
    public static final int mobile_verify_label = 0x7f1203a0;
    public static final int mobile_verify_sms_sent_tip = 0x7f1203a1;
    public static final int mobile_verify_title = 0x7f1203a2;
    public static final int modify_notice_hint = 0x7f1203a3;
    /**
     * The fourteen moment_ ids fall into three runs: 0x3af to 0x3b0, 0x3b5 to 0x3bd, and 0x3c4 to
     * 0x3c6. The numbered play-count and minute names inside the middle run are consecutive, 0x3b6
     * to 0x3b8 and 0x3b9 to 0x3bb.
     */
    public static final int moment_has_no_more_data = 0x7f1203af;
    public static final int moment_left_time = 0x7f1203b0;
    public static final int moment_play_all = 0x7f1203b5;
    public static final int moment_play_count1 = 0x7f1203b6;
    public static final int moment_play_count2 = 0x7f1203b7;
    public static final int moment_play_count3 = 0x7f1203b8;
    public static final int moment_play_minute15 = 0x7f1203b9;
    public static final int moment_play_minute30 = 0x7f1203ba;
    public static final int moment_play_minute60 = 0x7f1203bb;
    public static final int moment_play_repeat_all = 0x7f1203bc;
    public static final int moment_play_repeat_single = 0x7f1203bd;
    public static final int moment_timer_close = 0x7f1203c4;
    public static final int moment_timer_close_off = 0x7f1203c5;
    public static final int moment_total_count = 0x7f1203c6;
    public static final int money_rmb = 0x7f1203ca;
    public static final int more_notice = 0x7f1203cb;
    public static final int msg_inform_notice = 0x7f1203cc;
    /**
     * The 35 mtrl_ ids run without a break from 0x7f1203cd to 0x7f1203ef (0x3ef − 0x3cd = 34, plus
     * one). Together with money_rmb, more_notice and msg_inform_notice just before them, that
     * makes 38 consecutive values from 0x3ca.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1203cd;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1203ce;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1203cf;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1203d0;
    public static final int mtrl_picker_a11y_next_month = 0x7f1203d1;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1203d2;
    public static final int mtrl_picker_announce_current_selection = 0x7f1203d3;
    public static final int mtrl_picker_cancel = 0x7f1203d4;
    public static final int mtrl_picker_confirm = 0x7f1203d5;
    public static final int mtrl_picker_date_header_selected = 0x7f1203d6;
    public static final int mtrl_picker_date_header_title = 0x7f1203d7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1203d8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1203d9;
    public static final int mtrl_picker_invalid_format = 0x7f1203da;
    public static final int mtrl_picker_invalid_format_example = 0x7f1203db;
    public static final int mtrl_picker_invalid_format_use = 0x7f1203dc;
    public static final int mtrl_picker_invalid_range = 0x7f1203dd;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1203de;
    public static final int mtrl_picker_out_of_range = 0x7f1203df;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1203e0;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1203e1;
    public static final int mtrl_picker_range_header_selected = 0x7f1203e2;
    public static final int mtrl_picker_range_header_title = 0x7f1203e3;
    public static final int mtrl_picker_range_header_unselected = 0x7f1203e4;
    public static final int mtrl_picker_save = 0x7f1203e5;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1203e6;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1203e7;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1203e8;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1203e9;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1203ea;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1203eb;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1203ec;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1203ed;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1203ee;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1203ef;
    /**
     * need_permission through notice_none span 0x3f2 to 0x403. Only 0x3fb, between no and
     * no_available_software, and 0x400, between no_sdcard and not_save, are skipped.
     */
    public static final int need_permission = 0x7f1203f2;
    public static final int network_error = 0x7f1203f3;
    public static final int network_error_with_status_code = 0x7f1203f4;
    public static final int network_not_available = 0x7f1203f5;
    public static final int newfri_accept = 0x7f1203f6;
    public static final int newfri_agree = 0x7f1203f7;
    public static final int newfri_wait = 0x7f1203f8;
    public static final int next = 0x7f1203f9;
    public static final int no = 0x7f1203fa;
    public static final int no_available_software = 0x7f1203fc;
    public static final int no_available_software_for_pdf = 0x7f1203fd;
    public static final int no_more_content = 0x7f1203fe;
    public static final int no_sdcard = 0x7f1203ff;
    public static final int not_save = 0x7f120401;
    public static final int notice_detail = 0x7f120402;
    public static final int notice_none = 0x7f120403;
    /**
     * The four ocr_ ids are consecutive, 0x7f120404 to 0x7f120407; the first is 2131887108 in
     * decimal. Their prefix matches the last part of this class's package name, but nothing in
     * this class ties them to it.
     */
    public static final int ocr_search_ti_capture_tips = 0x7f120404;
    public static final int ocr_search_ti_crop_tips = 0x7f120405;
    public static final int ocr_shenlun_capture_tips = 0x7f120406;
    public static final int ocr_shenlun_crop_tips = 0x7f120407;
    /**
     * ok is 0x7f120408, decimal 2131887112, one past the last ocr_ id. open follows at 0x409, and
     * operate_fail and optional at 0x40b and 0x40c.
     */
    public static final int ok = 0x7f120408;
    public static final int open = 0x7f120409;
    public static final int operate_fail = 0x7f12040b;
    public static final int optional = 0x7f12040c;
    /**
     * paper_count, paper_pdf_download, paper_pdf_location and paper_pdf_tip are 0x40d, 0x40f,
     * 0x410 and 0x412, four fields over six values. Each must be read by name.
     */
    public static final int paper_count = 0x7f12040d;
    public static final int paper_pdf_download = 0x7f12040f;
    public static final int paper_pdf_location = 0x7f120410;
    public static final int paper_pdf_tip = 0x7f120412;
    /**
     * password_toggle_content_description is 0x416. The four path_password_ ids then fill 0x417 to
     * 0x41a, and pay_ starts at the very next value.
     */
    public static final int password_toggle_content_description = 0x7f120416;
    public static final int path_password_eye = 0x7f120417;
    public static final int path_password_eye_mask_strike_through = 0x7f120418;
    public static final int path_password_eye_mask_visible = 0x7f120419;
    public static final int path_password_strike_through = 0x7f12041a;
    /**
     * The 17 pay_ ids run unbroken from 0x41b to 0x42b (0x42b − 0x41b = 16, plus one). The three
     * pay_succ_to_fill_info and pay_succ_to_ names sit together from 0x427 to 0x42a.
     */
    public static final int pay_agreement_privacy_desc = 0x7f12041b;
    public static final int pay_channel_alipay = 0x7f12041c;
    public static final int pay_channel_select_tip = 0x7f12041d;
    public static final int pay_channel_weixin = 0x7f12041e;
    public static final int pay_coupon_item_coupon_instructions = 0x7f12041f;
    public static final int pay_coupon_item_coupon_using = 0x7f120420;
    public static final int pay_failed = 0x7f120421;
    public static final int pay_gen_order = 0x7f120422;
    public static final int pay_goto_lecture = 0x7f120423;
    public static final int pay_member_title = 0x7f120424;
    public static final int pay_no_address_alert = 0x7f120425;
    public static final int pay_succ = 0x7f120426;
    public static final int pay_succ_to_fill_info = 0x7f120427;
    public static final int pay_succ_to_fill_info_tip = 0x7f120428;
    public static final int pay_succ_to_lecture_btn = 0x7f120429;
    public static final int pay_succ_to_logistics = 0x7f12042a;
    public static final int pay_title = 0x7f12042b;
    /**
     * people and percentage are 0x42d and 0x42e. The four play_ ids then jump to 0x452, 36 values
     * later, and run to 0x455, with practice_again right after at 0x456.
     */
    public static final int people = 0x7f12042d;
    public static final int percentage = 0x7f12042e;
    public static final int play_live_time_expired = 0x7f120452;
    public static final int play_live_time_play = 0x7f120453;
    public static final int play_live_time_preplay = 0x7f120454;
    public static final int play_message_copy = 0x7f120455;
    public static final int practice_again = 0x7f120456;
    /**
     * The eleven profile_ ids (0x45e to 0x468) and the three progress_ ids (0x469 to 0x46b) join
     * into one run of 14 values. public_group and publish_notice follow at 0x46e and 0x46f.
     */
    public static final int profile_black = 0x7f12045e;
    public static final int profile_black_succ = 0x7f12045f;
    public static final int profile_chat = 0x7f120460;
    public static final int profile_del = 0x7f120461;
    public static final int profile_del_fail = 0x7f120462;
    public static final int profile_del_succeed = 0x7f120463;
    public static final int profile_detail = 0x7f120464;
    public static final int profile_id = 0x7f120465;
    public static final int profile_now_group = 0x7f120466;
    public static final int profile_remark = 0x7f120467;
    public static final int profile_remark_edit = 0x7f120468;
    public static final int progress_loading = 0x7f120469;
    public static final int progress_login = 0x7f12046a;
    public static final int progress_verify = 0x7f12046b;
    public static final int public_group = 0x7f12046e;
    public static final int publish_notice = 0x7f12046f;
    /**
     * question_count is 0x49c, 45 past publish_notice. quick_login_failed_tip, rank_sep and
     * refresh are 0x4a0, 0x4a2 and 0x4a9, so the ids in this stretch are far apart.
     */
    public static final int question_count = 0x7f12049c;
    public static final int quick_login_failed_tip = 0x7f1204a0;
    public static final int rank_sep = 0x7f1204a2;
    public static final int refresh = 0x7f1204a9;
    /**
     * The four register_ ids are 0x4aa, 0x4ac, 0x4b3 and 0x4b4. register_immediately and
     * register_mobile_hint lie seven values apart even though they are neighbours by name.
     */
    public static final int register = 0x7f1204aa;
    public static final int register_immediately = 0x7f1204ac;
    public static final int register_mobile_hint = 0x7f1204b3;
    public static final int register_mobile_title = 0x7f1204b4;
    public static final int reload_data = 0x7f1204b6;
    public static final int republish_notice = 0x7f1204b8;
    public static final int retry = 0x7f1204b9;
    /**
     * save, save_exist, save_fail and save_succ are consecutive from 0x4bf to 0x4c2. saving
     * follows at 0x4c3 because its name sorts after all of the save_ names.
     */
    public static final int save = 0x7f1204bf;
    public static final int save_exist = 0x7f1204c0;
    public static final int save_fail = 0x7f1204c1;
    public static final int save_succ = 0x7f1204c2;
    public static final int saving = 0x7f1204c3;
    /**
     * The six search_ ids fill 0x4d5 to 0x4da. second, the two select_ ids (0x4dc and 0x4de), the
     * send ids and the set ids then follow closely, up to share at 0x4e7.
     */
    public static final int search = 0x7f1204d5;
    public static final int search_cancel = 0x7f1204d6;
    public static final int search_group_hint = 0x7f1204d7;
    public static final int search_hint = 0x7f1204d8;
    public static final int search_menu_title = 0x7f1204d9;
    public static final int search_no_result = 0x7f1204da;
    public static final int second = 0x7f1204db;
    public static final int select_all = 0x7f1204dc;
    public static final int select_none = 0x7f1204de;
    public static final int send_success = 0x7f1204df;
    public static final int sending_answers = 0x7f1204e0;
    public static final int server_maintain = 0x7f1204e1;
    public static final int set_notice_top = 0x7f1204e2;
    public static final int set_top = 0x7f1204e3;
    public static final int setting_black_list = 0x7f1204e4;
    public static final int setting_logout_fail = 0x7f1204e5;
    public static final int settings = 0x7f1204e6;
    public static final int share = 0x7f1204e7;
    public static final int smartpen_default_name = 0x7f1204f8;
    public static final int status_bar_notification_info_overflow = 0x7f1204fb;
    /**
     * The 24 str-prefixed ids use mixed-case names and run without a gap from 0x4fe to 0x515
     * (0x515 − 0x4fe = 23, plus one). Resources.getIdentifier matches names case-sensitively, so a
     * lookup by name must use these exact spellings.
     */
    public static final int strNetworkTipsCancelBtn = 0x7f1204fe;
    public static final int strNetworkTipsConfirmBtn = 0x7f1204ff;
    public static final int strNetworkTipsMessage = 0x7f120500;
    public static final int strNetworkTipsTitle = 0x7f120501;
    public static final int strNotificationClickToContinue = 0x7f120502;
    public static final int strNotificationClickToInstall = 0x7f120503;
    public static final int strNotificationClickToRetry = 0x7f120504;
    public static final int strNotificationClickToView = 0x7f120505;
    public static final int strNotificationDownloadError = 0x7f120506;
    public static final int strNotificationDownloadSucc = 0x7f120507;
    public static final int strNotificationDownloading = 0x7f120508;
    public static final int strNotificationHaveNewVersion = 0x7f120509;
    public static final int strToastCheckUpgradeError = 0x7f12050a;
    public static final int strToastCheckingUpgrade = 0x7f12050b;
    public static final int strToastYourAreTheLatestVersion = 0x7f12050c;
    public static final int strUpgradeDialogCancelBtn = 0x7f12050d;
    public static final int strUpgradeDialogContinueBtn = 0x7f12050e;
    public static final int strUpgradeDialogFeatureLabel = 0x7f12050f;
    public static final int strUpgradeDialogFileSizeLabel = 0x7f120510;
    public static final int strUpgradeDialogInstallBtn = 0x7f120511;
    public static final int strUpgradeDialogRetryBtn = 0x7f120512;
    public static final int strUpgradeDialogUpdateTimeLabel = 0x7f120513;
    public static final int strUpgradeDialogUpgradeBtn = 0x7f120514;
    public static final int strUpgradeDialogVersionLabel = 0x7f120515;
    /**
     * The five submit ids are consecutive, 0x517 to 0x51b. subtitle_create_group_name at 0x521 and
     * the 19 summary_ ids that follow at 0x522 to 0x534 form one run of 20 values.
     */
    public static final int submit = 0x7f120517;
    public static final int submit_exercise_title = 0x7f120518;
    public static final int submit_failed = 0x7f120519;
    public static final int submit_success = 0x7f12051a;
    public static final int submitting = 0x7f12051b;
    public static final int subtitle_create_group_name = 0x7f120521;
    public static final int summary_file = 0x7f120522;
    public static final int summary_friend_add = 0x7f120523;
    public static final int summary_friend_add_me = 0x7f120524;
    public static final int summary_friend_added = 0x7f120525;
    public static final int summary_friend_recommend = 0x7f120526;
    public static final int summary_group_add = 0x7f120527;
    public static final int summary_group_admin_change = 0x7f120528;
    public static final int summary_group_apply = 0x7f120529;
    public static final int summary_group_info_change = 0x7f12052a;
    public static final int summary_group_invite = 0x7f12052b;
    public static final int summary_group_mem_add = 0x7f12052c;
    public static final int summary_group_mem_modify = 0x7f12052d;
    public static final int summary_group_mem_quit = 0x7f12052e;
    public static final int summary_image = 0x7f12052f;
    public static final int summary_invalid = 0x7f120530;
    public static final int summary_invite_person = 0x7f120531;
    public static final int summary_me = 0x7f120532;
    public static final int summary_video = 0x7f120533;
    public static final int summary_voice = 0x7f120534;
    /**
     * The seven time_ and times ids fill 0x562 to 0x568. The tip_ block begins at the very next
     * value, 0x569.
     */
    public static final int time_day = 0x7f120562;
    public static final int time_minutes_zero = 0x7f120563;
    public static final int time_month = 0x7f120564;
    public static final int time_more = 0x7f120565;
    public static final int time_year = 0x7f120566;
    public static final int time_yesterday = 0x7f120567;
    public static final int times = 0x7f120568;
    /**
     * The 33 tip_ ids spread over 48 values, 0x569 to 0x598, so 15 values inside the span have no
     * field here. tip_psssword_not_set is spelled as it stands and must be referenced that way.
     */
    public static final int tip_account_empty = 0x7f120569;
    public static final int tip_account_invalid = 0x7f12056a;
    public static final int tip_account_password_wrong = 0x7f12056b;
    public static final int tip_email_empty = 0x7f12056d;
    public static final int tip_email_invalid = 0x7f12056e;
    public static final int tip_empty_collect_question = 0x7f12056f;
    public static final int tip_empty_wrong_question = 0x7f120571;
    public static final int tip_feedback_empty = 0x7f120573;
    public static final int tip_feedback_submit_done = 0x7f120575;
    public static final int tip_load_failed_network_error = 0x7f12057a;
    public static final int tip_load_failed_server_error = 0x7f12057b;
    public static final int tip_login_failed = 0x7f12057c;
    public static final int tip_mobile_conflict = 0x7f12057d;
    public static final int tip_mobile_empty = 0x7f12057e;
    public static final int tip_mobile_invalid = 0x7f12057f;
    public static final int tip_mobile_verify_code_sent = 0x7f120580;
    public static final int tip_mobile_verify_code_too_frequently = 0x7f120581;
    public static final int tip_nick_empty = 0x7f120582;
    public static final int tip_nick_format_invalid = 0x7f120583;
    public static final int tip_nick_length_invalid = 0x7f120584;
    public static final int tip_no_browser = 0x7f120585;
    public static final int tip_password_confirm_empty = 0x7f12058b;
    public static final int tip_password_different = 0x7f12058c;
    public static final int tip_password_empty = 0x7f12058d;
    public static final int tip_password_too_long = 0x7f12058e;
    public static final int tip_password_too_short = 0x7f12058f;
    public static final int tip_psssword_not_set = 0x7f120590;
    public static final int tip_scan_answer_exit_warning = 0x7f120593;
    public static final int tip_user_info_save_success = 0x7f120594;
    public static final int tip_user_info_saving = 0x7f120595;
    public static final int tip_veri_code_empty = 0x7f120596;
    public static final int tip_veri_code_error = 0x7f120597;
    public static final int tip_veri_code_outdate = 0x7f120598;
    /**
     * title_, to_handle_action, the two unread_ ids and upload_file sit between 0x599 and 0x5a7.
     * user_center_logistics then jumps to 0x5d2, 43 values on, and the two remaining user_ ids
     * follow at 0x5db and 0x5dc.
     */
    public static final int title_addfri = 0x7f120599;
    public static final int title_create_group = 0x7f12059a;
    public static final int title_manager_group = 0x7f12059b;
    public static final int to_handle_action = 0x7f12059d;
    public static final int unread_notice = 0x7f1205a3;
    public static final int unread_students = 0x7f1205a4;
    public static final int upload_file = 0x7f1205a7;
    public static final int user_center_logistics = 0x7f1205d2;
    public static final int user_not_registered = 0x7f1205db;
    public static final int user_report = 0x7f1205dc;
    /**
     * The 78 vip_ ids form the longest unbroken run in the class, from 0x7f1205e8 (decimal
     * 2131887592) to 0x7f120635, since 0x635 − 0x5e8 = 77. Their names sort into sub-groups such
     * as vip_article_list_, vip_cram_, vip_ebook_ and vip_rights_, all inside that run.
     */
    public static final int vip_article_list_close_push_dialog_function_cancel_button = 0x7f1205e8;
    public static final int vip_article_list_close_push_dialog_function_close_button = 0x7f1205e9;
    public static final int vip_article_list_close_push_dialog_message = 0x7f1205ea;
    public static final int vip_article_list_close_push_dialog_title = 0x7f1205eb;
    public static final int vip_article_list_item_head_know_member_button = 0x7f1205ec;
    public static final int vip_article_list_know_member_dialog_function_submit_button = 0x7f1205ed;
    public static final int vip_article_list_know_member_dialog_message = 0x7f1205ee;
    public static final int vip_article_list_menu_popup_all_read = 0x7f1205ef;
    public static final int vip_article_list_menu_popup_close_push = 0x7f1205f0;
    public static final int vip_article_list_menu_popup_learning_method = 0x7f1205f1;
    public static final int vip_article_list_menu_popup_open_push = 0x7f1205f2;
    public static final int vip_article_play_all = 0x7f1205f3;
    public static final int vip_article_play_resume = 0x7f1205f4;
    public static final int vip_buy_for_article = 0x7f1205f5;
    public static final int vip_buy_member_punch = 0x7f1205f6;
    public static final int vip_cancel = 0x7f1205f7;
    public static final int vip_collapse = 0x7f1205f8;
    public static final int vip_comment = 0x7f1205f9;
    public static final int vip_comment_exit_tip = 0x7f1205fa;
    public static final int vip_comment_max_input_count = 0x7f1205fb;
    public static final int vip_continue_edit = 0x7f1205fc;
    public static final int vip_continue_punch = 0x7f1205fd;
    /**
     * The eleven vip_cram_ ids are consecutive, 0x5fe to 0x608. vip_cram_start_challenge follows
     * at 0x609, so all twelve vip_cram names occupy 0x5fe through 0x609.
     */
    public static final int vip_cram_cancel = 0x7f1205fe;
    public static final int vip_cram_confirm = 0x7f1205ff;
    public static final int vip_cram_empty_desc = 0x7f120600;
    public static final int vip_cram_item_head_know_member = 0x7f120601;
    public static final int vip_cram_item_head_know_member_btn = 0x7f120602;
    public static final int vip_cram_know_member_dialog_desc = 0x7f120603;
    public static final int vip_cram_know_member_dialog_understanding_membership_rights = 0x7f120604;
    public static final int vip_cram_model_selector_dialog_title = 0x7f120605;
    public static final int vip_cram_obtain_empty = 0x7f120606;
    public static final int vip_cram_obtain_fail = 0x7f120607;
    public static final int vip_cram_quiz_popup_close_btn = 0x7f120608;
    public static final int vip_cram_start_challenge = 0x7f120609;
    public static final int vip_day_unit = 0x7f12060a;
    public static final int vip_delete = 0x7f12060b;
    public static final int vip_download_pdf = 0x7f12060c;
    public static final int vip_ebook_card_member_expires = 0x7f12060d;
    public static final int vip_ebook_card_purchased = 0x7f12060e;
    public static final int vip_ebook_obtain_fail = 0x7f12060f;
    public static final int vip_ebook_read_ebook_apply_member = 0x7f120610;
    public static final int vip_ebook_read_ebook_buy_now = 0x7f120611;
    public static final int vip_ebook_read_ebook_content_introduction = 0x7f120612;
    public static final int vip_ebook_read_ebook_file_size = 0x7f120613;
    public static final int vip_edit = 0x7f120614;
    public static final int vip_episode_num = 0x7f120615;
    public static final int vip_exit = 0x7f120616;
    public static final int vip_get_vip_fail = 0x7f120617;
    public static final int vip_go_punch = 0x7f120618;
    public static final int vip_go_punch_clock = 0x7f120619;
    public static final int vip_has_comment = 0x7f12061a;
    public static final int vip_has_listen = 0x7f12061b;
    public static final int vip_has_no_comment_right = 0x7f12061c;
    public static final int vip_has_no_more_data = 0x7f12061d;
    public static final int vip_is_download = 0x7f12061e;
    public static final int vip_join = 0x7f12061f;
    public static final int vip_lecture_learn_about_vip = 0x7f120620;
    public static final int vip_lecture_title = 0x7f120621;
    public static final int vip_more = 0x7f120622;
    public static final int vip_more_rights = 0x7f120623;
    public static final int vip_no_available_pdf = 0x7f120624;
    public static final int vip_no_score = 0x7f120625;
    public static final int vip_no_task_today = 0x7f120626;
    public static final int vip_please_score_for_book = 0x7f120627;
    public static final int vip_press_star_to_score = 0x7f120628;
    public static final int vip_press_to_score = 0x7f120629;
    public static final int vip_punch_clock = 0x7f12062a;
    public static final int vip_right_header_member_right_fold = 0x7f12062b;
    public static final int vip_right_header_member_right_unfold = 0x7f12062c;
    public static final int vip_rights_header_member_count_desc = 0x7f12062d;
    public static final int vip_rights_item_coupon_instructions = 0x7f12062e;
    public static final int vip_rights_item_coupon_using = 0x7f12062f;
    public static final int vip_rights_item_lecture_audition = 0x7f120630;
    public static final int vip_select_filter = 0x7f120631;
    public static final int vip_today_has_punch = 0x7f120632;
    public static final int vip_today_not_punch = 0x7f120633;
    public static final int vip_view_pdf = 0x7f120634;
    public static final int vip_view_report = 0x7f120635;
    /**
     * yes is 0x649, 20 past the last vip_ id.
     */
    public static final int yes = 0x7f120649;
    /**
     * ytk_register_forgot_password, 0x7f12065b, is the highest value here, 2131887707 in decimal
     * (2131886080 + 1627). The class spans 1628 possible values from 0x7f120000, and 810 of them
     * are named.
     */
    public static final int ytk_register_forgot_password = 0x7f12065b;
}
