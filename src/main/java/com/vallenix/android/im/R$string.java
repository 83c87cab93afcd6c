/*
 * Gives each named string entry a fixed int value through public static final int fields, with no
 * methods, no mutable state and no control flow. Callers read a field such as app_name and hand
 * the number to code that resolves it; on Android, an int of this kind is the key that
 * Context.getString(int) takes. Each field is a compile-time constant, so javac copies the literal
 * into every class that reads it, and a changed value reaches a caller only when that caller is
 * recompiled as well. The 566 fields are listed in character-code order of their names, and their
 * values rise down the list from 2131820544 to 2131822171 without repeating.
 */
package com.vallenix.android.im;

/**
 * Declared final and holding only static fields, so nothing can subclass it. An instance, which
 * the implicit public no-argument constructor still allows, carries no data of its own, so every
 * read goes through the class name.
 */
public final class R$string {
  /**
   * First and smallest value, 2131820544. With the last at 2131822171 the range spans 1628 numbers
   * for 566 fields, so 1062 numbers in it are held by no field here. Reach an ID through its
   * field, never by adding an offset to this one.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  
  /**
   * From here to abc_toolbar_collapse_description each value is exactly one above the last:
   * 2131820544 through 2131820570 gives 27 fields for 27 numbers, with none skipped.
   */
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
  
  /**
   * Last of the abc_ run at 2131820570. The next field jumps to 2131820575, so 2131820571 through
   * 2131820574 belong to no field here.
   */
  public static final int abc_toolbar_collapse_description = 2131820570;
  
  /**
   * The about_ fields take nine of the eleven numbers from 2131820575 to 2131820585. 2131820579 is
   * skipped before about_log and 2131820581 before about_qalsdk.
   */
  public static final int about_env = 2131820575;
  
  public static final int about_env_normal = 2131820576;
  
  public static final int about_env_test = 2131820577;
  
  public static final int about_imsdk = 2131820578;
  
  public static final int about_log = 2131820580;
  
  public static final int about_qalsdk = 2131820582;
  
  public static final int about_set_effect = 2131820583;
  
  public static final int about_title = 2131820584;
  
  public static final int about_tlssdk = 2131820585;
  
  /**
   * After about_tlssdk at 2131820585 the values leap to 2131820652, skipping 66 numbers
   * (2131820586 to 2131820651). The add_ fields then run 21 in a row up to add_notice at
   * 2131820672, since 672 minus 652 plus one is 21.
   */
  public static final int add_detail_group = 2131820652;
  
  public static final int add_detail_message = 2131820653;
  
  public static final int add_detail_name = 2131820654;
  
  public static final int add_dialog_null = 2131820655;
  
  public static final int add_dialog_subtitle = 2131820656;
  
  public static final int add_dialog_title = 2131820657;
  
  public static final int add_friend_added = 2131820658;
  
  public static final int add_friend_del_black_err = 2131820659;
  
  public static final int add_friend_del_black_list = 2131820660;
  
  public static final int add_friend_del_black_succ = 2131820661;
  
  public static final int add_friend_error = 2131820662;
  
  public static final int add_friend_refuse_all = 2131820663;
  
  public static final int add_friend_send = 2131820664;
  
  public static final int add_friend_succeed = 2131820665;
  
  public static final int add_friend_to_blacklist = 2131820666;
  
  public static final int add_group_error = 2131820667;
  
  public static final int add_group_error_existed = 2131820668;
  
  public static final int add_group_error_limit = 2131820669;
  
  public static final int add_group_succ = 2131820670;
  
  public static final int add_new_group = 2131820671;
  
  public static final int add_notice = 2131820672;
  
  /**
   * agree at 2131820709 is 37 above add_notice's 2131820672, so 36 numbers between them belong to
   * no field. agree and agreed then sit side by side at 2131820709 and 2131820710.
   */
  public static final int agree = 2131820709;
  
  public static final int agreed = 2131820710;
  
  public static final int alert_submit_exercise_message = 2131820711;
  
  public static final int alert_submit_exercise_message_answercard = 2131820712;
  
  public static final int answer_card = 2131820713;
  
  /**
   * app_name is 2131820716, three past answer_card's 2131820713, so 2131820714 and 2131820715 map
   * to no field here. Code that steps through IDs one at a time would land on those holes.
   */
  public static final int app_name = 2131820716;
  
  public static final int appbar_scrolling_view_behavior = 2131820717;
  
  public static final int application_error_exit = 2131820718;
  
  public static final int application_error_restart = 2131820719;
  
  public static final int authentication_failed = 2131820720;
  
  /**
   * back at 2131820723 skips 2131820721 and 2131820722 after authentication_failed at 2131820720.
   */
  public static final int back = 2131820723;
  
  /**
   * bottom_sheet_behavior at 2131820728 skips the four numbers 2131820724 to 2131820727 after
   * back.
   */
  public static final int bottom_sheet_behavior = 2131820728;
  
  public static final int bottomsheet_action_expand_halfway = 2131820729;
  
  public static final int browse = 2131820730;
  
  public static final int browse_again = 2131820731;
  
  public static final int btn_add_member = 2131820732;
  
  public static final int btn_know = 2131820733;
  
  public static final int btn_ok = 2131820734;
  
  /**
   * call at 2131820737 follows btn_ok's 2131820734 with two numbers skipped in between.
   */
  public static final int call = 2131820737;
  
  public static final int called_by_someone = 2131820738;
  
  public static final int cancel = 2131820739;
  
  public static final int change_group_error = 2131820740;
  
  public static final int character_counter_content_description = 2131820741;
  
  public static final int character_counter_overflowed_content_description = 2131820742;
  
  public static final int character_counter_pattern = 2131820743;
  
  /**
   * The chat_ fields, with chatroom after them, form the longest unbroken run here: 61 fields from
   * 2131820744 to 2131820804, each exactly one above the previous, since 804 minus 744 plus one is
   * 61.
   */
  public static final int chat_audio_too_long = 2131820744;
  
  public static final int chat_audio_too_short = 2131820745;
  
  public static final int chat_content_bad = 2131820746;
  
  public static final int chat_copy = 2131820747;
  
  public static final int chat_del = 2131820748;
  
  public static final int chat_file = 2131820749;
  
  public static final int chat_file_not_exist = 2131820750;
  
  public static final int chat_file_too_large = 2131820751;
  
  public static final int chat_forward = 2131820752;
  
  public static final int chat_forward_to = 2131820753;
  
  public static final int chat_image = 2131820754;
  
  public static final int chat_image_preview_load_err = 2131820755;
  
  public static final int chat_image_preview_ori = 2131820756;
  
  public static final int chat_image_preview_send = 2131820757;
  
  public static final int chat_image_preview_title = 2131820758;
  
  public static final int chat_phone = 2131820759;
  
  public static final int chat_photo = 2131820760;
  
  public static final int chat_phrase = 2131820761;
  
  public static final int chat_press_talk = 2131820762;
  
  public static final int chat_pullback = 2131820763;
  
  public static final int chat_release_send = 2131820764;
  
  public static final int chat_resend = 2131820765;
  
  public static final int chat_save = 2131820766;
  
  public static final int chat_save_image = 2131820767;
  
  /**
   * The chat_setting_ block inside that run covers 32 fields, 2131820768 through 2131820799, and
   * ends at chat_setting_title just before chat_typing at 2131820800.
   */
  public static final int chat_setting_add = 2131820768;
  
  public static final int chat_setting_birthday = 2131820769;
  
  public static final int chat_setting_change_err = 2131820770;
  
  public static final int chat_setting_change_group_intro = 2131820771;
  
  public static final int chat_setting_change_group_name = 2131820772;
  
  public static final int chat_setting_choose_group_member = 2131820773;
  
  public static final int chat_setting_dismiss = 2131820774;
  
  public static final int chat_setting_dismiss_succ = 2131820775;
  
  public static final int chat_setting_feedback = 2131820776;
  
  public static final int chat_setting_group_add_opt = 2131820777;
  
  public static final int chat_setting_group_all_accept = 2131820778;
  
  public static final int chat_setting_group_all_reject = 2131820779;
  
  public static final int chat_setting_group_auth = 2131820780;
  
  public static final int chat_setting_group_ban_all_chat = 2131820781;
  
  public static final int chat_setting_group_file = 2131820782;
  
  public static final int chat_setting_group_id = 2131820783;
  
  public static final int chat_setting_group_introduce = 2131820784;
  
  public static final int chat_setting_group_member = 2131820785;
  
  public static final int chat_setting_group_message_filter = 2131820786;
  
  public static final int chat_setting_group_msg_alert = 2131820787;
  
  public static final int chat_setting_group_msg_tab_point = 2131820788;
  
  public static final int chat_setting_group_name = 2131820789;
  
  public static final int chat_setting_group_notice = 2131820790;
  
  public static final int chat_setting_group_remind_important_msg = 2131820791;
  
  public static final int chat_setting_invite_error = 2131820792;
  
  public static final int chat_setting_leave = 2131820793;
  
  public static final int chat_setting_no_rev = 2131820794;
  
  public static final int chat_setting_quit = 2131820795;
  
  public static final int chat_setting_quit_succ = 2131820796;
  
  public static final int chat_setting_rev_not_notify = 2131820797;
  
  public static final int chat_setting_rev_notify = 2131820798;
  
  public static final int chat_setting_title = 2131820799;
  
  public static final int chat_typing = 2131820800;
  
  public static final int chat_up_finger = 2131820801;
  
  public static final int chat_video = 2131820802;
  
  public static final int chat_video_too_short = 2131820803;
  
  public static final int chatroom = 2131820804;
  
  /**
   * chip_text at 2131820807 follows chatroom at 2131820804, so 2131820805 and 2131820806 are
   * skipped.
   */
  public static final int chip_text = 2131820807;
  
  public static final int choose_need_one = 2131820808;
  
  public static final int choose_title = 2131820809;
  
  public static final int clear_text_end_icon_content_description = 2131820810;
  
  public static final int click_retry_network_request = 2131820811;
  
  public static final int close = 2131820812;
  
  public static final int collect = 2131820813;
  
  public static final int colon_zh = 2131820814;
  
  /**
   * commit_answers jumps to 2131820827 from colon_zh at 2131820814, skipping twelve numbers,
   * 2131820815 to 2131820826, even though the two names sort next to each other.
   */
  public static final int commit_answers = 2131820827;
  
  public static final int confirm = 2131820828;
  
  public static final int confirm_delete_notice = 2131820829;
  
  /**
   * confirm_give_up_notify is 2131820831 and confirm_delete_notice is 2131820829, so 2131820830 is
   * skipped inside the confirm_ names.
   */
  public static final int confirm_give_up_notify = 2131820831;
  
  public static final int confirm_notice = 2131820832;
  
  public static final int conversation_del = 2131820833;
  
  public static final int conversation_draft = 2131820834;
  
  public static final int conversation_system_friend = 2131820835;
  
  public static final int conversation_system_group = 2131820836;
  
  /**
   * count_down_exam at 2131820846 sits ten above conversation_system_group at 2131820836, with the
   * nine numbers 2131820837 to 2131820845 skipped.
   */
  public static final int count_down_exam = 2131820846;
  
  /**
   * create_dir is 2131820850 and create_group_fail is 2131820852. Neither 2131820847 to 2131820849
   * nor 2131820851 belongs to any field here.
   */
  public static final int create_dir = 2131820850;
  
  public static final int create_group_fail = 2131820852;
  
  public static final int create_group_fail_because_wording = 2131820853;
  
  public static final int create_group_need_name = 2131820854;
  
  public static final int create_group_succeed = 2131820855;
  
  /**
   * The nine cube_ptr_ fields run without holes from 2131820856 to 2131820864, and dao and day
   * carry the run on to 2131820865 and 2131820866.
   */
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
  
  public static final int default_group_name = 2131820867;
  
  public static final int del_group_error = 2131820868;
  
  /**
   * The delete fields run from 2131820869 to deleting at 2131820875. The next field,
   * dir_file_none, is 2131820908, 33 further on, so 32 numbers are skipped.
   */
  public static final int delete = 2131820869;
  
  public static final int delete_dialog_subtitle = 2131820870;
  
  public static final int delete_dialog_subtitle_sur = 2131820871;
  
  public static final int delete_fail = 2131820872;
  
  public static final int delete_group_succ = 2131820873;
  
  public static final int delete_num = 2131820874;
  
  public static final int deleting = 2131820875;
  
  public static final int dir_file_none = 2131820908;
  
  public static final int discuss_group = 2131820909;
  
  public static final int do_not_save = 2131820910;
  
  public static final int do_submit_exercise = 2131820911;
  
  /**
   * download is 2131820913, after do_submit_exercise at 2131820911. download_fail at 2131820916
   * and downloading at 2131820927 skip two and ten numbers, so names that share a prefix need not
   * have adjacent IDs.
   */
  public static final int download = 2131820913;
  
  public static final int download_fail = 2131820916;
  
  public static final int downloading = 2131820927;
  
  public static final int edit = 2131820930;
  
  public static final int edit_error = 2131820931;
  
  public static final int edit_notice = 2131820932;
  
  public static final int email = 2131820933;
  
  public static final int email_phone_hint = 2131820934;
  
  public static final int empty_tip_failed = 2131820935;
  
  /**
   * enter_dir_name at 2131820940 skips four numbers after empty_tip_failed at 2131820935.
   */
  public static final int enter_dir_name = 2131820940;
  
  /**
   * error_icon_content_description lands at 2131820967, 27 above enter_dir_name, so 2131820941
   * through 2131820966 are held by no field.
   */
  public static final int error_icon_content_description = 2131820967;
  
  public static final int error_image_not_exists = 2131820968;
  
  public static final int error_questions = 2131820969;
  
  public static final int exercise_already_submited_somewhere = 2131820970;
  
  /**
   * exit is 2131820986, sixteen above exercise_already_submited_somewhere at 2131820970, so 15
   * numbers are skipped.
   */
  public static final int exit = 2131820986;
  
  /**
   * The exo_ fields form one unbroken run of 51, from exo_controls_cc_disabled_description at
   * 2131820987 to exo_track_unknown at 2131821037, since 1037 minus 987 plus one is 51.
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
  
  /**
   * exposed_dropdown_menu_content_description at 2131821039 skips 2131821038 after the last exo_
   * field.
   */
  public static final int exposed_dropdown_menu_content_description = 2131821039;
  
  public static final int fab_transformation_scrim_behavior = 2131821040;
  
  public static final int fab_transformation_sheet_behavior = 2131821041;
  
  /**
   * feedback_advice at 2131821044 follows fab_transformation_sheet_behavior at 2131821041, so
   * 2131821042 and 2131821043 are skipped. fen and finish below each skip one more number.
   */
  public static final int feedback_advice = 2131821044;
  
  public static final int feedback_contact = 2131821045;
  
  public static final int fen = 2131821047;
  
  public static final int file_not_found = 2131821048;
  
  public static final int finish = 2131821050;
  
  public static final int font_size_large = 2131821051;
  
  public static final int font_size_medium = 2131821052;
  
  public static final int font_size_small = 2131821053;
  
  /**
   * forecast_score at 2131821067 is 14 above font_size_small at 2131821053, so 13 numbers before
   * it are skipped.
   */
  public static final int forecast_score = 2131821067;
  
  public static final int friendship_handle_ok = 2131821071;
  
  public static final int friendship_handle_reject = 2131821072;
  
  public static final int friendship_handle_title = 2131821073;
  
  public static final int friendship_handle_word = 2131821074;
  
  /**
   * The group_ fields form an unbroken run of 29, from group_file at 2131821079 to group_notice at
   * 2131821107. It starts after four skipped numbers following friendship_handle_word at
   * 2131821074.
   */
  public static final int group_file = 2131821079;
  
  public static final int group_file_downloaded_none = 2131821080;
  
  public static final int group_file_error = 2131821081;
  
  public static final int group_file_none = 2131821082;
  
  public static final int group_file_open_not_support = 2131821083;
  
  public static final int group_member_already = 2131821084;
  
  public static final int group_member_cancel_quiet_err = 2131821085;
  
  public static final int group_member_card = 2131821086;
  
  public static final int group_member_change_card = 2131821087;
  
  public static final int group_member_del = 2131821088;
  
  public static final int group_member_del_err = 2131821089;
  
  public static final int group_member_del_succ = 2131821090;
  
  public static final int group_member_manage = 2131821091;
  
  public static final int group_member_manage_set_err = 2131821092;
  
  public static final int group_member_manage_set_succ = 2131821093;
  
  public static final int group_member_manage_set_type_err = 2131821094;
  
  public static final int group_member_profile = 2131821095;
  
  public static final int group_member_quiet = 2131821096;
  
  public static final int group_member_quiet_cancel = 2131821097;
  
  public static final int group_member_quiet_cancel_succ = 2131821098;
  
  public static final int group_member_quiet_err = 2131821099;
  
  public static final int group_member_quiet_ing = 2131821100;
  
  public static final int group_member_quiet_one_day = 2131821101;
  
  public static final int group_member_quiet_one_hour = 2131821102;
  
  public static final int group_member_quiet_succ = 2131821103;
  
  public static final int group_member_quiet_ten_min = 2131821104;
  
  public static final int group_member_set_quiet = 2131821105;
  
  public static final int group_member_shut_up_time_fetch_error = 2131821106;
  
  public static final int group_notice = 2131821107;
  
  /**
   * hide_bottom_view_on_scroll_behavior at 2131821110 skips two numbers after group_notice.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131821110;
  
  /**
   * home_conversation_tab at 2131821139 is 29 above the previous field, so the 28 numbers
   * 2131821111 to 2131821138 are held by no field.
   */
  public static final int home_conversation_tab = 2131821139;
  
  /**
   * hour at 2131821152 skips twelve numbers after home_conversation_tab. icon_content_description,
   * illegal_call and illegal_operation then take the next three.
   */
  public static final int hour = 2131821152;
  
  public static final int icon_content_description = 2131821153;
  
  public static final int illegal_call = 2131821154;
  
  public static final int illegal_operation = 2131821155;
  
  /**
   * item_view_role_description is 2131821203, 48 past illegal_operation at 2131821155, so 47
   * numbers in between are skipped.
   */
  public static final int item_view_role_description = 2131821203;
  
  /**
   * keypoint at 2131821244 comes 41 after item_view_role_description, and known follows it
   * directly at 2131821245.
   */
  public static final int keypoint = 2131821244;
  
  public static final int known = 2131821245;
  
  /**
   * latest_notice at 2131821255 skips nine numbers after known.
   */
  public static final int latest_notice = 2131821255;
  
  /**
   * load_data_fail at 2131821283 opens a run of seven fields through login_error_timeout at
   * 2131821289, after 27 skipped numbers.
   */
  public static final int load_data_fail = 2131821283;
  
  public static final int load_more = 2131821284;
  
  public static final int loading = 2131821285;
  
  public static final int loading_image = 2131821286;
  
  public static final int login = 2131821287;
  
  public static final int login_error = 2131821288;
  
  public static final int login_error_timeout = 2131821289;
  
  /**
   * logout at 2131821300 skips ten numbers after login_error_timeout. The material_ fields below
   * start at 2131821302, skipping one more.
   */
  public static final int logout = 2131821300;
  
  /**
   * Inside the material_ names single numbers are skipped at 2131821304 and 2131821314, so the 20
   * material_ fields span 22 numbers, up to 2131821323.
   */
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
   * message_notify_c2c_music at 2131821331 follows material_timepicker_text_input_mode_description
   * at 2131821323, so seven numbers are skipped. The message_ fields then run without holes to
   * 2131821335.
   */
  public static final int message_notify_c2c_music = 2131821331;
  
  public static final int message_notify_group_music = 2131821332;
  
  public static final int message_notify_push = 2131821333;
  
  public static final int message_notify_title = 2131821334;
  
  public static final int message_revoke_overtime = 2131821335;
  
  /**
   * minute at 2131821355 is 20 above message_revoke_overtime at 2131821335.
   */
  public static final int minute = 2131821355;
  
  /**
   * mobile_verify_goon at 2131821470 makes the widest jump between neighbours here: 115 above
   * minute, so the 114 numbers 2131821356 to 2131821469 belong to no field.
   */
  public static final int mobile_verify_goon = 2131821470;
  
  public static final int mobile_verify_hint = 2131821471;
  
  public static final int mobile_verify_label = 2131821472;
  
  public static final int mobile_verify_sms_sent_tip = 2131821473;
  
  public static final int mobile_verify_title = 2131821474;
  
  public static final int modify_notice_hint = 2131821475;
  
  /**
   * money_rmb at 2131821514 skips 38 numbers after modify_notice_hint at 2131821475. more_notice
   * and msg_inform_notice follow directly.
   */
  public static final int money_rmb = 2131821514;
  
  public static final int more_notice = 2131821515;
  
  public static final int msg_inform_notice = 2131821516;
  
  /**
   * The mtrl_ fields run 35 in a row, from 2131821517 to mtrl_picker_toggle_to_year_selection at
   * 2131821551, straight on from msg_inform_notice at 2131821516.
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
  
  /**
   * need_permission at 2131821554 skips 2131821552 and 2131821553. The next eight fields, through
   * no at 2131821562, are consecutive.
   */
  public static final int need_permission = 2131821554;
  
  public static final int network_error = 2131821555;
  
  public static final int network_error_with_status_code = 2131821556;
  
  public static final int network_not_available = 2131821557;
  
  public static final int newfri_accept = 2131821558;
  
  public static final int newfri_agree = 2131821559;
  
  public static final int newfri_wait = 2131821560;
  
  public static final int next = 2131821561;
  
  public static final int no = 2131821562;
  
  /**
   * From no_available_software to notice_none, single numbers are skipped at 2131821563,
   * 2131821565 and 2131821568, so neighbouring names here differ by one or two.
   */
  public static final int no_available_software = 2131821564;
  
  public static final int no_more_content = 2131821566;
  
  public static final int no_sdcard = 2131821567;
  
  public static final int not_save = 2131821569;
  
  public static final int notice_detail = 2131821570;
  
  public static final int notice_none = 2131821571;
  
  /**
   * ok at 2131821576 skips four numbers after notice_none at 2131821571.
   */
  public static final int ok = 2131821576;
  
  public static final int open = 2131821577;
  
  public static final int operate_fail = 2131821579;
  
  public static final int optional = 2131821580;
  
  public static final int paper_count = 2131821581;
  
  /**
   * password_toggle_content_description at 2131821590 skips eight numbers after paper_count at
   * 2131821581. The four path_password_ fields then follow without holes.
   */
  public static final int password_toggle_content_description = 2131821590;
  
  public static final int path_password_eye = 2131821591;
  
  public static final int path_password_eye_mask_strike_through = 2131821592;
  
  public static final int path_password_eye_mask_visible = 2131821593;
  
  public static final int path_password_strike_through = 2131821594;
  
  /**
   * people at 2131821613 comes 19 after path_password_strike_through, and percentage follows
   * directly at 2131821614.
   */
  public static final int people = 2131821613;
  
  public static final int percentage = 2131821614;
  
  /**
   * practice_again at 2131821654 is 40 above percentage, so 39 numbers are skipped.
   */
  public static final int practice_again = 2131821654;
  
  /**
   * The profile_ fields run eleven in a row from 2131821662 to 2131821672, and the three progress_
   * fields carry the run on to 2131821675.
   */
  public static final int profile_black = 2131821662;
  
  public static final int profile_black_succ = 2131821663;
  
  public static final int profile_chat = 2131821664;
  
  public static final int profile_del = 2131821665;
  
  public static final int profile_del_fail = 2131821666;
  
  public static final int profile_del_succeed = 2131821667;
  
  public static final int profile_detail = 2131821668;
  
  public static final int profile_id = 2131821669;
  
  public static final int profile_now_group = 2131821670;
  
  public static final int profile_remark = 2131821671;
  
  public static final int profile_remark_edit = 2131821672;
  
  public static final int progress_loading = 2131821673;
  
  public static final int progress_login = 2131821674;
  
  public static final int progress_verify = 2131821675;
  
  /**
   * public_group at 2131821678 skips two numbers after progress_verify.
   */
  public static final int public_group = 2131821678;
  
  public static final int publish_notice = 2131821679;
  
  /**
   * question_count at 2131821724 skips 44 numbers after publish_notice at 2131821679.
   */
  public static final int question_count = 2131821724;
  
  /**
   * quick_login_failed_tip, rank_sep and refresh step up by 4, 2 and 7, so 2131821725 to
   * 2131821727, 2131821729 and 2131821731 to 2131821736 belong to no field.
   */
  public static final int quick_login_failed_tip = 2131821728;
  
  public static final int rank_sep = 2131821730;
  
  public static final int refresh = 2131821737;
  
  public static final int register = 2131821738;
  
  /**
   * register_immediately at 2131821740 skips one number after register, and register_mobile_hint
   * at 2131821747 skips six more.
   */
  public static final int register_immediately = 2131821740;
  
  public static final int register_mobile_hint = 2131821747;
  
  public static final int register_mobile_title = 2131821748;
  
  public static final int reload_data = 2131821750;
  
  public static final int republish_notice = 2131821752;
  
  public static final int retry = 2131821753;
  
  /**
   * save at 2131821759 follows retry at 2131821753 with five numbers skipped. save_exist through
   * saving then run consecutively to 2131821763.
   */
  public static final int save = 2131821759;
  
  public static final int save_exist = 2131821760;
  
  public static final int save_fail = 2131821761;
  
  public static final int save_succ = 2131821762;
  
  public static final int saving = 2131821763;
  
  /**
   * search at 2131821781 skips 17 numbers after saving. The search_ fields, second and select_all
   * then run without holes to 2131821788.
   */
  public static final int search = 2131821781;
  
  public static final int search_cancel = 2131821782;
  
  public static final int search_group_hint = 2131821783;
  
  public static final int search_hint = 2131821784;
  
  public static final int search_menu_title = 2131821785;
  
  public static final int search_no_result = 2131821786;
  
  public static final int second = 2131821787;
  
  public static final int select_all = 2131821788;
  
  /**
   * select_none at 2131821790 skips 2131821789. The run then continues one by one through share at
   * 2131821799.
   */
  public static final int select_none = 2131821790;
  
  public static final int send_success = 2131821791;
  
  public static final int sending_answers = 2131821792;
  
  public static final int server_maintain = 2131821793;
  
  public static final int set_notice_top = 2131821794;
  
  public static final int set_top = 2131821795;
  
  public static final int setting_black_list = 2131821796;
  
  public static final int setting_logout_fail = 2131821797;
  
  public static final int settings = 2131821798;
  
  public static final int share = 2131821799;
  
  /**
   * status_bar_notification_info_overflow at 2131821819 comes 20 after share, so 19 numbers are
   * skipped.
   */
  public static final int status_bar_notification_info_overflow = 2131821819;
  
  /**
   * The 24 fields whose names start with str run without holes from 2131821822 to
   * strUpgradeDialogVersionLabel at 2131821845. They follow status_bar_notification_info_overflow
   * because a sorts below r in the third letter, and they precede submit because t sorts below u
   * in the second.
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
  
  /**
   * submit at 2131821847 and submit_failed at 2131821849 each skip one number. submit_success and
   * submitting then follow directly.
   */
  public static final int submit = 2131821847;
  
  public static final int submit_failed = 2131821849;
  
  public static final int submit_success = 2131821850;
  
  public static final int submitting = 2131821851;
  
  /**
   * subtitle_create_group_name at 2131821857 skips five numbers after submitting.
   */
  public static final int subtitle_create_group_name = 2131821857;
  
  /**
   * The summary_ fields run 19 in a row, from 2131821858 to summary_voice at 2131821876.
   */
  public static final int summary_file = 2131821858;
  
  public static final int summary_friend_add = 2131821859;
  
  public static final int summary_friend_add_me = 2131821860;
  
  public static final int summary_friend_added = 2131821861;
  
  public static final int summary_friend_recommend = 2131821862;
  
  public static final int summary_group_add = 2131821863;
  
  public static final int summary_group_admin_change = 2131821864;
  
  public static final int summary_group_apply = 2131821865;
  
  public static final int summary_group_info_change = 2131821866;
  
  public static final int summary_group_invite = 2131821867;
  
  public static final int summary_group_mem_add = 2131821868;
  
  public static final int summary_group_mem_modify = 2131821869;
  
  public static final int summary_group_mem_quit = 2131821870;
  
  public static final int summary_image = 2131821871;
  
  public static final int summary_invalid = 2131821872;
  
  public static final int summary_invite_person = 2131821873;
  
  public static final int summary_me = 2131821874;
  
  public static final int summary_video = 2131821875;
  
  public static final int summary_voice = 2131821876;
  
  /**
   * time_day at 2131821922 is 46 above summary_voice, so 45 numbers between them are skipped. The
   * time_ fields and times then run without holes to 2131821928.
   */
  public static final int time_day = 2131821922;
  
  public static final int time_minutes_zero = 2131821923;
  
  public static final int time_month = 2131821924;
  
  public static final int time_more = 2131821925;
  
  public static final int time_year = 2131821926;
  
  public static final int time_yesterday = 2131821927;
  
  /**
   * times sorts after every time_ name because the underscore character has a lower code than the
   * letter s.
   */
  public static final int times = 2131821928;
  
  /**
   * The 32 tip_ fields begin at 2131821929 and end at 2131821976, holding 32 of those 48 numbers.
   * The other 16 fall in holes of one to five numbers spread between them.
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
  
  /**
   * tip_load_failed_network_error at 2131821946 follows tip_feedback_submit_done at 2131821941
   * with four numbers skipped. The next eleven fields, through tip_no_browser at 2131821957, are
   * consecutive.
   */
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
  
  /**
   * tip_password_confirm_empty at 2131821963 skips five numbers after tip_no_browser.
   */
  public static final int tip_password_confirm_empty = 2131821963;
  
  public static final int tip_password_different = 2131821964;
  
  public static final int tip_password_empty = 2131821965;
  
  public static final int tip_password_too_long = 2131821966;
  
  public static final int tip_password_too_short = 2131821967;
  
  /**
   * tip_psssword_not_set at 2131821968 sorts after tip_password_too_short because s sorts above a
   * in the second letter of that word. Callers must use this exact name to reach the value.
   */
  public static final int tip_psssword_not_set = 2131821968;
  
  /**
   * tip_user_info_save_success at 2131821972 skips three numbers after tip_psssword_not_set. It
   * and the next seven fields, through title_manager_group at 2131821979, are consecutive.
   */
  public static final int tip_user_info_save_success = 2131821972;
  
  public static final int tip_user_info_saving = 2131821973;
  
  public static final int tip_veri_code_empty = 2131821974;
  
  public static final int tip_veri_code_error = 2131821975;
  
  public static final int tip_veri_code_outdate = 2131821976;
  
  public static final int title_addfri = 2131821977;
  
  public static final int title_create_group = 2131821978;
  
  public static final int title_manager_group = 2131821979;
  
  /**
   * to_handle_action at 2131821981 skips 2131821980.
   */
  public static final int to_handle_action = 2131821981;
  
  /**
   * unread_notice at 2131821987 comes six after to_handle_action, and unread_students follows
   * directly.
   */
  public static final int unread_notice = 2131821987;
  
  public static final int unread_students = 2131821988;
  
  /**
   * upload_file at 2131821991 skips two numbers after unread_students.
   */
  public static final int upload_file = 2131821991;
  
  /**
   * user_not_registered at 2131822043 is 52 above upload_file, so 51 numbers are skipped.
   * user_report follows directly.
   */
  public static final int user_not_registered = 2131822043;
  
  public static final int user_report = 2131822044;
  
  /**
   * yes at 2131822153 skips 108 numbers after user_report at 2131822044. Only the jump before
   * mobile_verify_goon is wider.
   */
  public static final int yes = 2131822153;
  
  /**
   * Last and largest value, 18 above yes. It is still 15661476 below Integer.MAX_VALUE
   * (2147483647), so every field here is a positive int. Because no two fields share a value, all
   * 566 can stand as distinct case labels in one switch.
   */
  public static final int ytk_register_forgot_password = 2131822171;
}
