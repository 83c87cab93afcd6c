/*
 * Defines 476 named int constants, gathered in one class so other code can refer to each by name
 * instead of by its number. The class has no methods and no instance state, and every member is a
 * public static final int with a constant initializer. In the list as shown, the names run in
 * ascending character order and the values rise with them. All values share the high half 0x7f11
 * and differ only in their low 16 bits. Because the values strictly increase, no two fields share
 * a value.
 */
package com.vallenix.android.module.yiliao;

/**
 * The class is final and has only static members, so it cannot be subclassed and holds nothing per
 * instance. Because no constructor is written, the implicit no-argument constructor still exists.
 */
public final class R$string {
    /**
     * This is the smallest value in the class: 2131820544 is 0x7f110000, that is 127 × 16777216 +
     * 17 × 65536, so its low 16 bits are zero. Any later field can be read as this base plus an
     * offset. For example, the next field is 2131820545 − 2131820544 = 1 above it, which its
     * trailing comment shows as 0x7f110001.
     */
    public static final int abc_action_bar_home_description = 2131820544;//0x7f110000

    public static final int abc_action_bar_up_description = 2131820545;//0x7f110001

    public static final int abc_action_menu_overflow_description = 2131820546;//0x7f110002

    public static final int abc_action_mode_done = 2131820547;//0x7f110003

    public static final int abc_activity_chooser_view_see_all = 2131820548;//0x7f110004

    public static final int abc_activitychooserview_choose_application = 2131820549;//0x7f110005

    /**
     * abc_capital_off (offset 0x06) sits just below abc_capital_on (0x07). The names first differ
     * after "abc_capital_o", where 'f' sorts before 'n', and the lower value goes with the name
     * that sorts first, as it does throughout the list.
     */
    public static final int abc_capital_off = 2131820550;//0x7f110006

    public static final int abc_capital_on = 2131820551;//0x7f110007

    public static final int abc_menu_alt_shortcut_label = 2131820552;//0x7f110008

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;//0x7f110009

    public static final int abc_menu_delete_shortcut_label = 2131820554;//0x7f11000a

    public static final int abc_menu_enter_shortcut_label = 2131820555;//0x7f11000b

    public static final int abc_menu_function_shortcut_label = 2131820556;//0x7f11000c

    public static final int abc_menu_meta_shortcut_label = 2131820557;//0x7f11000d

    public static final int abc_menu_shift_shortcut_label = 2131820558;//0x7f11000e

    public static final int abc_menu_space_shortcut_label = 2131820559;//0x7f11000f

    public static final int abc_menu_sym_shortcut_label = 2131820560;//0x7f110010

    public static final int abc_prepend_shortcut_label = 2131820561;//0x7f110011

    public static final int abc_search_hint = 2131820562;//0x7f110012

    public static final int abc_searchview_description_clear = 2131820563;//0x7f110013

    public static final int abc_searchview_description_query = 2131820564;//0x7f110014

    public static final int abc_searchview_description_search = 2131820565;//0x7f110015

    public static final int abc_searchview_description_submit = 2131820566;//0x7f110016

    public static final int abc_searchview_description_voice = 2131820567;//0x7f110017

    public static final int abc_shareactionprovider_share_with = 2131820568;//0x7f110018

    public static final int abc_shareactionprovider_share_with_application = 2131820569;//0x7f110019

    /**
     * This field ends a run with no offset skipped. The abc_ fields take offsets 0x0000 through
     * 0x001a, and since 0x1a is 26, that gives 26 − 0 + 1 = 27 fields, one per value.
     */
    public static final int abc_toolbar_collapse_description = 2131820570;//0x7f11001a

    /**
     * The offset jumps here from 0x001a (26) to 0x002d (45), a step of 19, so no field in this
     * class uses the 18 offsets between them. From this field the account_ names again climb by
     * exactly 1 each.
     */
    public static final int account_check_rule = 2131820589;//0x7f11002d

    public static final int account_copy = 2131820590;//0x7f11002e

    /**
     * account_login and every other field here are constant expressions with distinct values, so
     * any of them can be a case label in a switch on an int. If two fields ever held the same
     * number, a switch listing both would fail to compile with a duplicate label.
     */
    public static final int account_login = 2131820591;//0x7f11002f

    public static final int account_login_account_input_hint = 2131820592;//0x7f110030

    public static final int account_login_doing_login = 2131820593;//0x7f110031

    public static final int account_login_failed = 2131820594;//0x7f110032

    public static final int account_login_forget_password = 2131820595;//0x7f110033

    public static final int account_login_message_veri_code_login = 2131820596;//0x7f110034

    public static final int account_login_need_captcha = 2131820597;//0x7f110035

    public static final int account_login_password_input_hint = 2131820598;//0x7f110036

    public static final int account_login_password_login = 2131820599;//0x7f110037

    public static final int account_login_password_reset_success = 2131820600;//0x7f110038

    public static final int account_login_phone_input_hint = 2131820601;//0x7f110039

    public static final int account_login_privacy_dialog_desc = 2131820602;//0x7f11003a

    public static final int account_login_privacy_dialog_negative_text = 2131820603;//0x7f11003b

    public static final int account_login_privacy_dialog_positive_text = 2131820604;//0x7f11003c

    public static final int account_login_privacy_dialog_title = 2131820605;//0x7f11003d

    public static final int account_login_privacy_link_prefix = 2131820606;//0x7f11003e

    public static final int account_login_privacy_link_user_agreement = 2131820607;//0x7f11003f

    public static final int account_login_privacy_link_user_privacy = 2131820608;//0x7f110040

    public static final int account_login_privacy_uncheck_tip = 2131820609;//0x7f110041

    public static final int account_login_quick_login = 2131820610;//0x7f110042

    public static final int account_login_quick_login_failed = 2131820611;//0x7f110043

    public static final int account_login_system_time_error = 2131820612;//0x7f110044

    public static final int account_login_tourist_login = 2131820613;//0x7f110045

    public static final int account_login_user_number = 2131820614;//0x7f110046

    public static final int account_login_veri_code_login = 2131820615;//0x7f110047

    public static final int account_login_verification_and_password = 2131820616;//0x7f110048

    public static final int account_login_wrong_account_or_password = 2131820617;//0x7f110049

    public static final int account_not_exist = 2131820618;//0x7f11004a

    public static final int account_oa_register_get_message_verify_code = 2131820619;//0x7f11004b

    public static final int account_oa_tip_account_not_exist = 2131820620;//0x7f11004c

    public static final int account_oa_tip_not_an_employee = 2131820621;//0x7f11004d

    public static final int account_password_format_tip = 2131820622;//0x7f11004e

    public static final int account_send_verification = 2131820623;//0x7f11004f

    public static final int account_sending = 2131820624;//0x7f110050

    public static final int account_user_avatar_clip_choose = 2131820625;//0x7f110051

    public static final int account_user_destroy_account_title = 2131820626;//0x7f110052

    public static final int account_user_edit_nick_title = 2131820627;//0x7f110053

    public static final int account_user_edit_password_title = 2131820628;//0x7f110054

    public static final int account_user_licence = 2131820629;//0x7f110055

    public static final int account_user_new_password_hint = 2131820630;//0x7f110056

    public static final int account_user_nick = 2131820631;//0x7f110057

    public static final int account_user_old_password_empty = 2131820632;//0x7f110058

    public static final int account_user_old_password_hint = 2131820633;//0x7f110059

    public static final int account_user_password_confirm_error = 2131820634;//0x7f11005a

    public static final int account_user_password_confirm_hint = 2131820635;//0x7f11005b

    public static final int account_user_password_too_simple = 2131820636;//0x7f11005c

    public static final int account_user_phone_change_fail = 2131820637;//0x7f11005d

    public static final int account_user_phone_change_new_hint = 2131820638;//0x7f11005e

    public static final int account_user_phone_change_success = 2131820639;//0x7f11005f

    public static final int account_user_phone_change_title = 2131820640;//0x7f110060

    public static final int account_user_phone_exists = 2131820641;//0x7f110061

    public static final int account_user_phone_number_not_exist = 2131820642;//0x7f110062

    public static final int account_user_reset_password_failed = 2131820643;//0x7f110063

    public static final int account_user_reset_password_success = 2131820644;//0x7f110064

    public static final int account_user_verify_account_title = 2131820645;//0x7f110065

    public static final int account_user_wrong_old_password = 2131820646;//0x7f110066

    public static final int account_veri_code_error = 2131820647;//0x7f110067

    public static final int account_veri_code_input_hint = 2131820648;//0x7f110068

    public static final int account_veri_code_out_date = 2131820649;//0x7f110069

    public static final int account_verify_code_too_frequently = 2131820650;//0x7f11006a

    /**
     * This field closes the account_ run at offset 0x006b (107). The run started at 45, and 107 −
     * 45 + 1 = 63, which matches the 63 account_ fields, so each value in the run is used once.
     */
    public static final int account_wait_send_verification_again = 2131820651;//0x7f11006b

    /**
     * The offset resumes at 0x0081 (129), 22 above the previous 0x006b. The address_ fields that
     * follow take 14 consecutive values, through 0x008e (142).
     */
    public static final int address_add = 2131820673;//0x7f110081

    public static final int address_as_default = 2131820674;//0x7f110082

    public static final int address_edit_illegal = 2131820675;//0x7f110083

    public static final int address_item_city = 2131820676;//0x7f110084

    public static final int address_item_country = 2131820677;//0x7f110085

    public static final int address_item_name = 2131820678;//0x7f110086

    public static final int address_item_phone = 2131820679;//0x7f110087

    public static final int address_item_province = 2131820680;//0x7f110088

    public static final int address_item_street = 2131820681;//0x7f110089

    public static final int address_manager = 2131820682;//0x7f11008a

    public static final int address_manager_cancel = 2131820683;//0x7f11008b

    public static final int address_manager_title = 2131820684;//0x7f11008c

    public static final int address_select_title = 2131820685;//0x7f11008d

    public static final int address_title = 2131820686;//0x7f11008e

    /**
     * The value rises from address_title at 0x008e (142) to 0x00a7 (167), a step of 25. The alert_
     * and answer_card fields then continue by 1 each.
     */
    public static final int alert_submit_exercise_message = 2131820711;//0x7f1100a7

    public static final int alert_submit_exercise_message_answercard = 2131820712;//0x7f1100a8

    public static final int answer_card = 2131820713;//0x7f1100a9

    /**
     * Like every field here, app_name is a constant variable, so javac writes 2131820716 directly
     * into any class that reads it. If this number is edited, such classes keep the old value
     * until they are recompiled as well.
     */
    public static final int app_name = 2131820716;//0x7f1100ac

    public static final int appbar_scrolling_view_behavior = 2131820717;//0x7f1100ad

    public static final int application_error_exit = 2131820718;//0x7f1100ae

    public static final int application_error_restart = 2131820719;//0x7f1100af

    public static final int authentication_failed = 2131820720;//0x7f1100b0

    public static final int authsdk_app_name = 2131820721;//0x7f1100b1

    /**
     * back takes 0x00b3 (179), two above authsdk_app_name at 0x00b1 (177), so offset 0x00b2
     * belongs to no field in this class. The value then steps by 5 to bottom_sheet_behavior.
     */
    public static final int back = 2131820723;//0x7f1100b3

    public static final int bottom_sheet_behavior = 2131820728;//0x7f1100b8

    public static final int bottomsheet_action_expand_halfway = 2131820729;//0x7f1100b9

    public static final int browse = 2131820730;//0x7f1100ba

    public static final int browse_again = 2131820731;//0x7f1100bb

    public static final int btn_know = 2131820733;//0x7f1100bd

    public static final int btn_ok = 2131820734;//0x7f1100be

    public static final int call = 2131820737;//0x7f1100c1

    public static final int cancel = 2131820739;//0x7f1100c3

    public static final int character_counter_content_description = 2131820741;//0x7f1100c5

    public static final int character_counter_overflowed_content_description = 2131820742;//0x7f1100c6

    public static final int character_counter_pattern = 2131820743;//0x7f1100c7

    /**
     * chip_text jumps from 0x00c7 (199) to 0x0107 (263), a step of 64. That is one of the wider
     * jumps between neighbouring fields in the list.
     */
    public static final int chip_text = 2131820807;//0x7f110107

    public static final int clear_text_end_icon_content_description = 2131820810;//0x7f11010a

    public static final int click_retry_network_request = 2131820811;//0x7f11010b

    public static final int close = 2131820812;//0x7f11010c

    public static final int collect = 2131820813;//0x7f11010d

    public static final int colon_zh = 2131820814;//0x7f11010e

    public static final int commit_answers = 2131820827;//0x7f11011b

    public static final int confirm = 2131820828;//0x7f11011c

    public static final int count_down_exam = 2131820846;//0x7f11012e

    public static final int course_set_no_select = 2131820848;//0x7f110130

    public static final int course_set_title = 2131820849;//0x7f110131

    /**
     * The nine cube_ptr_ fields take offsets 0x0138 through 0x0140 with none skipped, since 0x140
     * − 0x138 = 8 and 8 + 1 = 9. dao then continues at 0x0141.
     */
    public static final int cube_ptr_hours_ago = 2131820856;//0x7f110138

    public static final int cube_ptr_last_update = 2131820857;//0x7f110139

    public static final int cube_ptr_minutes_ago = 2131820858;//0x7f11013a

    public static final int cube_ptr_pull_down = 2131820859;//0x7f11013b

    public static final int cube_ptr_pull_down_to_refresh = 2131820860;//0x7f11013c

    public static final int cube_ptr_refresh_complete = 2131820861;//0x7f11013d

    public static final int cube_ptr_refreshing = 2131820862;//0x7f11013e

    public static final int cube_ptr_release_to_refresh = 2131820863;//0x7f11013f

    public static final int cube_ptr_seconds_ago = 2131820864;//0x7f110140

    /**
     * dao directly follows cube_ptr_seconds_ago, at 0x0141 against 0x0140. The name dao sorts
     * after cube_ptr_ because 'd' comes after 'c'.
     */
    public static final int dao = 2131820865;//0x7f110141

    public static final int day = 2131820866;//0x7f110142

    public static final int delete = 2131820869;//0x7f110145

    public static final int delete_fail = 2131820872;//0x7f110148

    public static final int delete_num = 2131820874;//0x7f11014a

    public static final int deleting = 2131820875;//0x7f11014b

    /**
     * dialog_title sits at 0x016b (363), 32 above deleting at 0x014b (331). The values stay
     * ordered even across wide jumps like this.
     */
    public static final int dialog_title = 2131820907;//0x7f11016b

    public static final int do_not_save = 2131820910;//0x7f11016e

    public static final int do_submit_exercise = 2131820911;//0x7f11016f

    public static final int edit = 2131820930;//0x7f110182

    public static final int email = 2131820933;//0x7f110185

    public static final int email_phone_hint = 2131820934;//0x7f110186

    public static final int empty_tip_failed = 2131820935;//0x7f110187

    /**
     * error_icon_content_description takes 0x01a7 (423), again 32 above its predecessor
     * empty_tip_failed at 0x0187 (391).
     */
    public static final int error_icon_content_description = 2131820967;//0x7f1101a7

    public static final int error_image_not_exists = 2131820968;//0x7f1101a8

    public static final int error_questions = 2131820969;//0x7f1101a9

    public static final int exercise_already_submited_somewhere = 2131820970;//0x7f1101aa

    public static final int exit = 2131820986;//0x7f1101ba

    /**
     * This field starts the exo_ run, which covers 0x01bb through 0x01ed without a skipped offset.
     * 0x1ed − 0x1bb = 50, so the run holds 51 fields, ending with exo_track_unknown.
     */
    public static final int exo_controls_cc_disabled_description = 2131820987;//0x7f1101bb

    public static final int exo_controls_cc_enabled_description = 2131820988;//0x7f1101bc

    public static final int exo_controls_custom_playback_speed = 2131820989;//0x7f1101bd

    public static final int exo_controls_fastforward_description = 2131820990;//0x7f1101be

    public static final int exo_controls_fullscreen_enter_description = 2131820991;//0x7f1101bf

    public static final int exo_controls_fullscreen_exit_description = 2131820992;//0x7f1101c0

    public static final int exo_controls_hide = 2131820993;//0x7f1101c1

    public static final int exo_controls_next_description = 2131820994;//0x7f1101c2

    public static final int exo_controls_overflow_hide_description = 2131820995;//0x7f1101c3

    public static final int exo_controls_overflow_show_description = 2131820996;//0x7f1101c4

    public static final int exo_controls_pause_description = 2131820997;//0x7f1101c5

    public static final int exo_controls_play_description = 2131820998;//0x7f1101c6

    public static final int exo_controls_playback_speed = 2131820999;//0x7f1101c7

    public static final int exo_controls_playback_speed_normal = 2131821000;//0x7f1101c8

    public static final int exo_controls_previous_description = 2131821001;//0x7f1101c9

    public static final int exo_controls_repeat_all_description = 2131821002;//0x7f1101ca

    public static final int exo_controls_repeat_off_description = 2131821003;//0x7f1101cb

    public static final int exo_controls_repeat_one_description = 2131821004;//0x7f1101cc

    public static final int exo_controls_rewind_description = 2131821005;//0x7f1101cd

    public static final int exo_controls_seek_bar_description = 2131821006;//0x7f1101ce

    public static final int exo_controls_settings_description = 2131821007;//0x7f1101cf

    public static final int exo_controls_show = 2131821008;//0x7f1101d0

    public static final int exo_controls_shuffle_off_description = 2131821009;//0x7f1101d1

    public static final int exo_controls_shuffle_on_description = 2131821010;//0x7f1101d2

    public static final int exo_controls_stop_description = 2131821011;//0x7f1101d3

    public static final int exo_controls_time_placeholder = 2131821012;//0x7f1101d4

    public static final int exo_controls_vr_description = 2131821013;//0x7f1101d5

    public static final int exo_download_completed = 2131821014;//0x7f1101d6

    public static final int exo_download_description = 2131821015;//0x7f1101d7

    public static final int exo_download_downloading = 2131821016;//0x7f1101d8

    public static final int exo_download_failed = 2131821017;//0x7f1101d9

    public static final int exo_download_notification_channel_name = 2131821018;//0x7f1101da

    public static final int exo_download_removing = 2131821019;//0x7f1101db

    public static final int exo_item_list = 2131821020;//0x7f1101dc

    public static final int exo_track_bitrate = 2131821021;//0x7f1101dd

    public static final int exo_track_mono = 2131821022;//0x7f1101de

    public static final int exo_track_resolution = 2131821023;//0x7f1101df

    public static final int exo_track_role_alternate = 2131821024;//0x7f1101e0

    public static final int exo_track_role_closed_captions = 2131821025;//0x7f1101e1

    public static final int exo_track_role_commentary = 2131821026;//0x7f1101e2

    public static final int exo_track_role_supplementary = 2131821027;//0x7f1101e3

    public static final int exo_track_selection_auto = 2131821028;//0x7f1101e4

    public static final int exo_track_selection_none = 2131821029;//0x7f1101e5

    public static final int exo_track_selection_title_audio = 2131821030;//0x7f1101e6

    public static final int exo_track_selection_title_text = 2131821031;//0x7f1101e7

    public static final int exo_track_selection_title_video = 2131821032;//0x7f1101e8

    public static final int exo_track_stereo = 2131821033;//0x7f1101e9

    public static final int exo_track_surround = 2131821034;//0x7f1101ea

    public static final int exo_track_surround_5_point_1 = 2131821035;//0x7f1101eb

    public static final int exo_track_surround_7_point_1 = 2131821036;//0x7f1101ec

    public static final int exo_track_unknown = 2131821037;//0x7f1101ed

    public static final int exposed_dropdown_menu_content_description = 2131821039;//0x7f1101ef

    public static final int fab_transformation_scrim_behavior = 2131821040;//0x7f1101f0

    public static final int fab_transformation_sheet_behavior = 2131821041;//0x7f1101f1

    public static final int feedback_advice = 2131821044;//0x7f1101f4

    public static final int feedback_contact = 2131821045;//0x7f1101f5

    /**
     * fen is a short name but follows the same layout. 2131821047 − 2131820544 = 503, and 503 is
     * 0x01f7, the low half of its trailing hex value.
     */
    public static final int fen = 2131821047;//0x7f1101f7

    public static final int finish = 2131821050;//0x7f1101fa

    public static final int font_size_large = 2131821051;//0x7f1101fb

    public static final int font_size_medium = 2131821052;//0x7f1101fc

    public static final int font_size_small = 2131821053;//0x7f1101fd

    public static final int forecast_score = 2131821067;//0x7f11020b

    /**
     * hide_bottom_view_on_scroll_behavior takes 0x0236 (566), 43 above forecast_score at 0x020b
     * (523). The following field, hour, adds another 42 to reach 0x0260.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131821110;//0x7f110236

    public static final int hour = 2131821152;//0x7f110260

    public static final int icon_content_description = 2131821153;//0x7f110261

    public static final int illegal_call = 2131821154;//0x7f110262

    public static final int input_password_please = 2131821162;//0x7f11026a

    public static final int interest_mine = 2131821165;//0x7f11026d

    public static final int interest_select_guide = 2131821166;//0x7f11026e

    public static final int interest_select_skip = 2131821167;//0x7f11026f

    public static final int item_view_role_description = 2131821203;//0x7f110293

    public static final int ke_episode_material = 2131821234;//0x7f1102b2

    public static final int ke_episode_material_download = 2131821235;//0x7f1102b3

    public static final int ke_episode_material_open = 2131821236;//0x7f1102b4

    public static final int ke_episode_no_comment_tip = 2131821237;//0x7f1102b5

    public static final int kefu_init_fail_msg = 2131821242;//0x7f1102ba

    public static final int kefu_init_fail_title = 2131821243;//0x7f1102bb

    public static final int keypoint = 2131821244;//0x7f1102bc

    /**
     * load_data_fail is at 0x02e3 (739), 39 above keypoint at 0x02bc (700). The next four fields
     * then advance by 1 each.
     */
    public static final int load_data_fail = 2131821283;//0x7f1102e3

    public static final int load_more = 2131821284;//0x7f1102e4

    public static final int loading = 2131821285;//0x7f1102e5

    public static final int loading_image = 2131821286;//0x7f1102e6

    public static final int login = 2131821287;//0x7f1102e7

    public static final int login_fill_in_verify_code_tip = 2131821290;//0x7f1102ea

    public static final int logistics_detail_contact_customer_service = 2131821291;//0x7f1102eb

    public static final int logistics_detail_name = 2131821292;//0x7f1102ec

    public static final int logistics_detail_not_send_tip = 2131821293;//0x7f1102ed

    public static final int logistics_detail_order_id = 2131821294;//0x7f1102ee

    public static final int logistics_detail_query_error = 2131821295;//0x7f1102ef

    public static final int logistics_detail_title = 2131821296;//0x7f1102f0

    public static final int logistics_info_lack = 2131821297;//0x7f1102f1

    public static final int logistics_list_empty_tips = 2131821298;//0x7f1102f2

    public static final int logistics_show = 2131821299;//0x7f1102f3

    public static final int logout = 2131821300;//0x7f1102f4

    /**
     * The material_ run is not continuous: offsets 0x02f8 and 0x0302 are not used. The fields
     * cover 0x02f6–0x02f7, then 0x02f9–0x0301, then 0x0303–0x030b.
     */
    public static final int material_clock_display_divider = 2131821302;//0x7f1102f6

    public static final int material_clock_toggle_content_description = 2131821303;//0x7f1102f7

    public static final int material_hour_selection = 2131821305;//0x7f1102f9

    public static final int material_hour_suffix = 2131821306;//0x7f1102fa

    public static final int material_minute_selection = 2131821307;//0x7f1102fb

    public static final int material_minute_suffix = 2131821308;//0x7f1102fc

    public static final int material_motion_easing_accelerated = 2131821309;//0x7f1102fd

    public static final int material_motion_easing_decelerated = 2131821310;//0x7f1102fe

    public static final int material_motion_easing_emphasized = 2131821311;//0x7f1102ff

    public static final int material_motion_easing_linear = 2131821312;//0x7f110300

    public static final int material_motion_easing_standard = 2131821313;//0x7f110301

    public static final int material_slider_range_end = 2131821315;//0x7f110303

    public static final int material_slider_range_start = 2131821316;//0x7f110304

    public static final int material_timepicker_am = 2131821317;//0x7f110305

    public static final int material_timepicker_clock_mode_description = 2131821318;//0x7f110306

    public static final int material_timepicker_hour = 2131821319;//0x7f110307

    public static final int material_timepicker_minute = 2131821320;//0x7f110308

    public static final int material_timepicker_pm = 2131821321;//0x7f110309

    public static final int material_timepicker_select_time = 2131821322;//0x7f11030a

    public static final int material_timepicker_text_input_mode_description = 2131821323;//0x7f11030b

    public static final int minute = 2131821355;//0x7f11032b

    /**
     * mobile_verify_goon jumps from minute at 0x032b (811) to 0x039e (926), a step of 115. The
     * five mobile_verify_ fields then take consecutive values.
     */
    public static final int mobile_verify_goon = 2131821470;//0x7f11039e

    public static final int mobile_verify_hint = 2131821471;//0x7f11039f

    public static final int mobile_verify_label = 2131821472;//0x7f1103a0

    public static final int mobile_verify_sms_sent_tip = 2131821473;//0x7f1103a1

    public static final int mobile_verify_title = 2131821474;//0x7f1103a2

    public static final int money_rmb = 2131821514;//0x7f1103ca

    /**
     * The mtrl_ fields run from 0x03cd (973) to 0x03ef (1007) with no offset skipped: 1007 − 973 +
     * 1 = 35 fields.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821517;//0x7f1103cd

    public static final int mtrl_chip_close_icon_content_description = 2131821518;//0x7f1103ce

    public static final int mtrl_exceed_max_badge_number_content_description = 2131821519;//0x7f1103cf

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821520;//0x7f1103d0

    public static final int mtrl_picker_a11y_next_month = 2131821521;//0x7f1103d1

    public static final int mtrl_picker_a11y_prev_month = 2131821522;//0x7f1103d2

    public static final int mtrl_picker_announce_current_selection = 2131821523;//0x7f1103d3

    public static final int mtrl_picker_cancel = 2131821524;//0x7f1103d4

    public static final int mtrl_picker_confirm = 2131821525;//0x7f1103d5

    public static final int mtrl_picker_date_header_selected = 2131821526;//0x7f1103d6

    public static final int mtrl_picker_date_header_title = 2131821527;//0x7f1103d7

    public static final int mtrl_picker_date_header_unselected = 2131821528;//0x7f1103d8

    public static final int mtrl_picker_day_of_week_column_header = 2131821529;//0x7f1103d9

    public static final int mtrl_picker_invalid_format = 2131821530;//0x7f1103da

    public static final int mtrl_picker_invalid_format_example = 2131821531;//0x7f1103db

    public static final int mtrl_picker_invalid_format_use = 2131821532;//0x7f1103dc

    public static final int mtrl_picker_invalid_range = 2131821533;//0x7f1103dd

    public static final int mtrl_picker_navigate_to_year_description = 2131821534;//0x7f1103de

    public static final int mtrl_picker_out_of_range = 2131821535;//0x7f1103df

    public static final int mtrl_picker_range_header_only_end_selected = 2131821536;//0x7f1103e0

    public static final int mtrl_picker_range_header_only_start_selected = 2131821537;//0x7f1103e1

    public static final int mtrl_picker_range_header_selected = 2131821538;//0x7f1103e2

    public static final int mtrl_picker_range_header_title = 2131821539;//0x7f1103e3

    public static final int mtrl_picker_range_header_unselected = 2131821540;//0x7f1103e4

    public static final int mtrl_picker_save = 2131821541;//0x7f1103e5

    public static final int mtrl_picker_text_input_date_hint = 2131821542;//0x7f1103e6

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821543;//0x7f1103e7

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821544;//0x7f1103e8

    public static final int mtrl_picker_text_input_day_abbr = 2131821545;//0x7f1103e9

    public static final int mtrl_picker_text_input_month_abbr = 2131821546;//0x7f1103ea

    public static final int mtrl_picker_text_input_year_abbr = 2131821547;//0x7f1103eb

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821548;//0x7f1103ec

    public static final int mtrl_picker_toggle_to_day_selection = 2131821549;//0x7f1103ed

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821550;//0x7f1103ee

    public static final int mtrl_picker_toggle_to_year_selection = 2131821551;//0x7f1103ef

    /**
     * network_error resumes four above the end of the mtrl_ run, at 0x03f3 against 0x03ef.
     */
    public static final int network_error = 2131821555;//0x7f1103f3

    public static final int network_error_with_status_code = 2131821556;//0x7f1103f4

    public static final int network_not_available = 2131821557;//0x7f1103f5

    public static final int next = 2131821561;//0x7f1103f9

    public static final int no = 2131821562;//0x7f1103fa

    public static final int no_available_software = 2131821564;//0x7f1103fc

    public static final int no_more_content = 2131821566;//0x7f1103fe

    public static final int no_sdcard = 2131821567;//0x7f1103ff

    public static final int not_save = 2131821569;//0x7f110401

    public static final int ok = 2131821576;//0x7f110408

    public static final int optional = 2131821580;//0x7f11040c

    public static final int paper_count = 2131821581;//0x7f11040d

    public static final int password_toggle_content_description = 2131821590;//0x7f110416

    public static final int path_password_eye = 2131821591;//0x7f110417

    public static final int path_password_eye_mask_strike_through = 2131821592;//0x7f110418

    public static final int path_password_eye_mask_visible = 2131821593;//0x7f110419

    public static final int path_password_strike_through = 2131821594;//0x7f11041a

    /**
     * The pay_ fields take 0x041b through 0x042b. Since 0x42b − 0x41b = 16, the run holds 17
     * fields in a row, one per value.
     */
    public static final int pay_agreement_privacy_desc = 2131821595;//0x7f11041b

    public static final int pay_channel_alipay = 2131821596;//0x7f11041c

    public static final int pay_channel_select_tip = 2131821597;//0x7f11041d

    public static final int pay_channel_weixin = 2131821598;//0x7f11041e

    public static final int pay_coupon_item_coupon_instructions = 2131821599;//0x7f11041f

    public static final int pay_coupon_item_coupon_using = 2131821600;//0x7f110420

    public static final int pay_failed = 2131821601;//0x7f110421

    public static final int pay_gen_order = 2131821602;//0x7f110422

    public static final int pay_goto_lecture = 2131821603;//0x7f110423

    public static final int pay_member_title = 2131821604;//0x7f110424

    public static final int pay_no_address_alert = 2131821605;//0x7f110425

    public static final int pay_succ = 2131821606;//0x7f110426

    public static final int pay_succ_to_fill_info = 2131821607;//0x7f110427

    public static final int pay_succ_to_fill_info_tip = 2131821608;//0x7f110428

    public static final int pay_succ_to_lecture_btn = 2131821609;//0x7f110429

    public static final int pay_succ_to_logistics = 2131821610;//0x7f11042a

    public static final int pay_title = 2131821611;//0x7f11042b

    public static final int percentage = 2131821614;//0x7f11042e

    /**
     * practice_again is 40 above percentage: 0x0456 (1110) against 0x042e (1070).
     */
    public static final int practice_again = 2131821654;//0x7f110456

    public static final int progress_loading = 2131821673;//0x7f110469

    public static final int progress_login = 2131821674;//0x7f11046a

    public static final int progress_verify = 2131821675;//0x7f11046b

    /**
     * question_count lands at 0x049c (1180), 49 above progress_verify at 0x046b (1131).
     */
    public static final int question_count = 2131821724;//0x7f11049c

    public static final int quick_login_failed_tip = 2131821728;//0x7f1104a0

    public static final int quiz_switching = 2131821729;//0x7f1104a1

    public static final int rank_sep = 2131821730;//0x7f1104a2

    public static final int refresh = 2131821737;//0x7f1104a9

    public static final int register = 2131821738;//0x7f1104aa

    public static final int register_immediately = 2131821740;//0x7f1104ac

    public static final int register_mobile_hint = 2131821747;//0x7f1104b3

    public static final int register_mobile_title = 2131821748;//0x7f1104b4

    public static final int reload_data = 2131821750;//0x7f1104b6

    public static final int retry = 2131821753;//0x7f1104b9

    public static final int save = 2131821759;//0x7f1104bf

    public static final int save_fail = 2131821761;//0x7f1104c1

    public static final int save_succ = 2131821762;//0x7f1104c2

    public static final int saving = 2131821763;//0x7f1104c3

    public static final int search = 2131821781;//0x7f1104d5

    public static final int search_menu_title = 2131821785;//0x7f1104d9

    public static final int second = 2131821787;//0x7f1104db

    public static final int select_all = 2131821788;//0x7f1104dc

    public static final int select_none = 2131821790;//0x7f1104de

    public static final int sending_answers = 2131821792;//0x7f1104e0

    public static final int server_maintain = 2131821793;//0x7f1104e1

    public static final int settings = 2131821798;//0x7f1104e6

    public static final int share = 2131821799;//0x7f1104e7

    public static final int status_bar_notification_info_overflow = 2131821819;//0x7f1104fb

    /**
     * strNetworkTipsCancelBtn sorts after status_bar_notification_info_overflow because the third
     * characters differ, with 'a' before 'r'. The str-prefixed names that follow fill 0x04fe
     * through 0x0515, a run of 24 consecutive values.
     */
    public static final int strNetworkTipsCancelBtn = 2131821822;//0x7f1104fe

    public static final int strNetworkTipsConfirmBtn = 2131821823;//0x7f1104ff

    public static final int strNetworkTipsMessage = 2131821824;//0x7f110500

    public static final int strNetworkTipsTitle = 2131821825;//0x7f110501

    public static final int strNotificationClickToContinue = 2131821826;//0x7f110502

    public static final int strNotificationClickToInstall = 2131821827;//0x7f110503

    public static final int strNotificationClickToRetry = 2131821828;//0x7f110504

    public static final int strNotificationClickToView = 2131821829;//0x7f110505

    public static final int strNotificationDownloadError = 2131821830;//0x7f110506

    public static final int strNotificationDownloadSucc = 2131821831;//0x7f110507

    public static final int strNotificationDownloading = 2131821832;//0x7f110508

    public static final int strNotificationHaveNewVersion = 2131821833;//0x7f110509

    public static final int strToastCheckUpgradeError = 2131821834;//0x7f11050a

    public static final int strToastCheckingUpgrade = 2131821835;//0x7f11050b

    public static final int strToastYourAreTheLatestVersion = 2131821836;//0x7f11050c

    public static final int strUpgradeDialogCancelBtn = 2131821837;//0x7f11050d

    public static final int strUpgradeDialogContinueBtn = 2131821838;//0x7f11050e

    public static final int strUpgradeDialogFeatureLabel = 2131821839;//0x7f11050f

    public static final int strUpgradeDialogFileSizeLabel = 2131821840;//0x7f110510

    public static final int strUpgradeDialogInstallBtn = 2131821841;//0x7f110511

    public static final int strUpgradeDialogRetryBtn = 2131821842;//0x7f110512

    public static final int strUpgradeDialogUpdateTimeLabel = 2131821843;//0x7f110513

    public static final int strUpgradeDialogUpgradeBtn = 2131821844;//0x7f110514

    public static final int strUpgradeDialogVersionLabel = 2131821845;//0x7f110515

    /**
     * submit is at 0x0517 (1303), two above strUpgradeDialogVersionLabel at 0x0515 (1301), so
     * 0x0516 is used by no field here.
     */
    public static final int submit = 2131821847;//0x7f110517

    public static final int submit_failed = 2131821849;//0x7f110519

    public static final int submit_success = 2131821850;//0x7f11051a

    public static final int submitting = 2131821851;//0x7f11051b

    public static final int subscribe_subjects = 2131821852;//0x7f11051c

    public static final int subscribed_subjects = 2131821853;//0x7f11051d

    public static final int subscribed_subjects_not_save_leave = 2131821854;//0x7f11051e

    public static final int subscribed_subjects_not_save_warning = 2131821855;//0x7f11051f

    public static final int subscribed_subjects_sort_tip = 2131821856;//0x7f110520

    /**
     * time_minutes_zero (0x0563) comes before times (0x0568) because '_' is 0x5F and 's' is 0x73
     * in the fifth character. It also sits 67 above subscribed_subjects_sort_tip at 0x0520.
     */
    public static final int time_minutes_zero = 2131821923;//0x7f110563

    public static final int times = 2131821928;//0x7f110568

    /**
     * The tip_ fields skip several offsets: 0x056c, 0x0570, 0x0572, 0x0574, 0x0576 through 0x0579,
     * and later others, so they do not form one unbroken run. The values still rise in name order.
     */
    public static final int tip_account_empty = 2131821929;//0x7f110569

    public static final int tip_account_invalid = 2131821930;//0x7f11056a

    public static final int tip_account_password_wrong = 2131821931;//0x7f11056b

    public static final int tip_email_empty = 2131821933;//0x7f11056d

    public static final int tip_email_invalid = 2131821934;//0x7f11056e

    public static final int tip_empty_collect_question = 2131821935;//0x7f11056f

    public static final int tip_empty_wrong_question = 2131821937;//0x7f110571

    public static final int tip_feedback_empty = 2131821939;//0x7f110573

    public static final int tip_feedback_submit_done = 2131821941;//0x7f110575

    public static final int tip_load_failed_network_error = 2131821946;//0x7f11057a

    public static final int tip_load_failed_server_error = 2131821947;//0x7f11057b

    public static final int tip_login_failed = 2131821948;//0x7f11057c

    public static final int tip_mobile_conflict = 2131821949;//0x7f11057d

    public static final int tip_mobile_empty = 2131821950;//0x7f11057e

    public static final int tip_mobile_invalid = 2131821951;//0x7f11057f

    public static final int tip_mobile_verify_code_sent = 2131821952;//0x7f110580

    public static final int tip_mobile_verify_code_too_frequently = 2131821953;//0x7f110581

    public static final int tip_nick_empty = 2131821954;//0x7f110582

    public static final int tip_nick_format_invalid = 2131821955;//0x7f110583

    public static final int tip_nick_length_invalid = 2131821956;//0x7f110584

    public static final int tip_no_browser = 2131821957;//0x7f110585

    public static final int tip_password_confirm_empty = 2131821963;//0x7f11058b

    public static final int tip_password_different = 2131821964;//0x7f11058c

    public static final int tip_password_empty = 2131821965;//0x7f11058d

    public static final int tip_password_too_long = 2131821966;//0x7f11058e

    public static final int tip_password_too_short = 2131821967;//0x7f11058f

    /**
     * tip_psssword_not_set, spelled as it stands, sorts after tip_password_too_short because the
     * sixth characters differ, 's' against 'a'. Its value, 0x0590, follows 0x058f accordingly.
     */
    public static final int tip_psssword_not_set = 2131821968;//0x7f110590

    public static final int tip_quiz_select_warning = 2131821969;//0x7f110591

    public static final int tip_user_info_save_success = 2131821972;//0x7f110594

    public static final int tip_user_info_saving = 2131821973;//0x7f110595

    public static final int tip_veri_code_empty = 2131821974;//0x7f110596

    public static final int tip_veri_code_error = 2131821975;//0x7f110597

    public static final int tip_veri_code_outdate = 2131821976;//0x7f110598

    public static final int title_select_quiz = 2131821980;//0x7f11059c

    /**
     * update_quiz_failed is at 0x05a6 (1446), ten above title_select_quiz at 0x059c (1436).
     */
    public static final int update_quiz_failed = 2131821990;//0x7f1105a6

    public static final int user_center_fill_in_verify_code_tip = 2131822027;//0x7f1105cb

    public static final int user_center_logistics = 2131822034;//0x7f1105d2

    public static final int user_report = 2131822044;//0x7f1105dc

    /**
     * vip_get_vip_fail takes 0x0617 (1559), 59 above user_report at 0x05dc (1500). The next field,
     * yes, adds another 50 to reach 0x0649.
     */
    public static final int vip_get_vip_fail = 2131822103;//0x7f110617

    public static final int yes = 2131822153;//0x7f110649

    /**
     * The 17 yiliao_ fields take 0x064a through 0x065a, one value each.
     * ytk_register_forgot_password then continues the run at 0x065b.
     */
    public static final int yiliao_keypoint_analysis_empty = 2131822154;//0x7f11064a

    public static final int yiliao_keypoint_analysis_finish_dialog_left_btn = 2131822155;//0x7f11064b

    public static final int yiliao_keypoint_analysis_finish_dialog_right_btn = 2131822156;//0x7f11064c

    public static final int yiliao_keypoint_analysis_finish_dialog_title = 2131822157;//0x7f11064d

    public static final int yiliao_keypoint_analysis_learning = 2131822158;//0x7f11064e

    public static final int yiliao_keypoint_analysis_zhuji = 2131822159;//0x7f11064f

    public static final int yiliao_keypoint_chapter_finished = 2131822160;//0x7f110650

    public static final int yiliao_keypoint_chapter_marked_count = 2131822161;//0x7f110651

    public static final int yiliao_keypoint_exercise = 2131822162;//0x7f110652

    public static final int yiliao_keypoint_home_favorite = 2131822163;//0x7f110653

    public static final int yiliao_keypoint_home_my_favorite = 2131822164;//0x7f110654

    public static final int yiliao_keypoint_home_title = 2131822165;//0x7f110655

    public static final int yiliao_keypoint_marked_empty = 2131822166;//0x7f110656

    public static final int yiliao_keypoint_marked_suffix = 2131822167;//0x7f110657

    public static final int yiliao_keypoint_section_last_learning = 2131822168;//0x7f110658

    public static final int yiliao_total = 2131822169;//0x7f110659

    public static final int yiliao_unfinished = 2131822170;//0x7f11065a

    /**
     * This is the last and largest value: 0x7f11065b, with offset 1627. Of the 1628 offsets from 0
     * to 1627, this class uses 476. The high byte 0x7f is below 0x80, so every value stays
     * positive, leaving 2147483647 − 2131822171 = 15661476 of headroom below Integer.MAX_VALUE.
     */
    public static final int ytk_register_forgot_password = 2131822171;//0x7f11065b
}
