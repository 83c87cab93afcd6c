/*
 * Holds int view-id constants, one per named view, for Android lookups such as findViewById or
 * comparison with View.getId; the class runs no code and keeps no mutable state. Every field given
 * a value is a compile-time constant, so javac copies that value into each class that reads it,
 * and a changed value reaches those readers only when they are recompiled. The values that are
 * given rise strictly in the order the names are listed, from 0x7f0a0e03 to 0x7f0a11ec, so no two
 * of them are equal.
 */
package com.vallenix.android.module.vip.punchclock;

// Resource id constants of the vip punch clock module.
public final class R$id {
    /**
     * Every value here shares the high half 0x7f0a. In Android's packed id layout, the top byte
     * 0x7f marks an application resource and the next byte is the resource type, which leaves the
     * low 16 bits, here 0x0e03, as the entry index. Logs and resource-not-found errors often print
     * the id in decimal: 0x7f0a0e03 is 2131365379, that is 0x7f0a0000 (2131361792) plus 0x0e03
     * (3587).
     */
    public static final int pay_succ_goto = 0x7f0a0e03;
    public static final int pay_succ_goto_tip = 0x7f0a0e04;
    public static final int pay_total_area = 0x7f0a0e05;
    public static final int pay_total_label = 0x7f0a0e06;
    public static final int pay_total_money = 0x7f0a0e07;
    public static final int pay_total_rmb = 0x7f0a0e08;
    public static final int pay_total_tip = 0x7f0a0e09;
    /**
     * The gender group takes three adjacent values, 0x7f0a0e0a to 0x7f0a0e0c. The group comes
     * first because a name sorts before its own longer extensions, and female comes before male
     * because 'f' sorts before 'm'. To find out which choice is picked, compare against the named
     * constant rather than against the group id plus one or two.
     */
    public static final int pay_user_gender = 0x7f0a0e0a;
    public static final int pay_user_gender_female = 0x7f0a0e0b;
    public static final int pay_user_gender_male = 0x7f0a0e0c;
    public static final int pay_user_id_number = 0x7f0a0e0d;
    public static final int pay_user_info_area = 0x7f0a0e0e;
    public static final int pay_user_info_arrow = 0x7f0a0e0f;
    public static final int pay_user_info_status = 0x7f0a0e10;
    public static final int pay_user_info_stub = 0x7f0a0e11;
    public static final int pay_user_name = 0x7f0a0e12;
    public static final int pay_user_nation = 0x7f0a0e13;
    public static final int pay_user_phone = 0x7f0a0e14;
    public static final int pay_user_ticket = 0x7f0a0e15;
    public static final int pay_user_ticket_contianer = 0x7f0a0e16;
    public static final int pay_view = 0x7f0a0e17;
    /**
     * pc_code is 0x7f0a0e1a, three above pay_view's 0x7f0a0e17. Values are not consecutive across
     * the list, so code must never work out one id from another by adding an offset.
     */
    public static final int pc_code = 0x7f0a0e1a;
    public static final int pc_code_area = 0x7f0a0e1b;
    public static final int pc_code_close = 0x7f0a0e1c;
    public static final int pc_code_container_wrapper = 0x7f0a0e1d;
    public static final int pdf_close = 0x7f0a0e1e;
    public static final int pdf_container = 0x7f0a0e1f;
    /**
     * pdf_indicator is 0x7f0a0e21, two above pdf_container's 0x7f0a0e1f, so names that sit next to
     * each other here need not be next to each other in value.
     */
    public static final int pdf_indicator = 0x7f0a0e21;
    public static final int pdf_slide_bar = 0x7f0a0e22;
    public static final int pdf_view = 0x7f0a0e23;
    public static final int pen_color_container = 0x7f0a0e25;
    public static final int pen_size_bg = 0x7f0a0e26;
    public static final int pen_size_container = 0x7f0a0e27;
    public static final int percent = 0x7f0a0e28;
    public static final int period = 0x7f0a0e29;
    public static final int permission_reason = 0x7f0a0e2e;
    public static final int permission_reason_root = 0x7f0a0e2f;
    public static final int permission_title = 0x7f0a0e30;
    public static final int phone = 0x7f0a0e3c;
    public static final int phone_icon = 0x7f0a0e3e;
    public static final int phone_number = 0x7f0a0e3f;
    public static final int picture = 0x7f0a0e41;
    public static final int pictures = 0x7f0a0e42;
    public static final int pin = 0x7f0a0e46;
    public static final int pinned_sign = 0x7f0a0e47;
    /**
     * place_holder jumps to 0x7f0a0e64 from pinned_sign's 0x7f0a0e47, a step of 29. The
     * differences between neighbours follow no pattern, so ranges such as "between pin and play"
     * cannot stand in for a set of views.
     */
    public static final int place_holder = 0x7f0a0e64;
    public static final int play = 0x7f0a0e72;
    public static final int play_all = 0x7f0a0e74;
    public static final int play_all_container = 0x7f0a0e75;
    public static final int play_anchor = 0x7f0a0e76;
    public static final int play_backward = 0x7f0a0e78;
    public static final int play_btn = 0x7f0a0e79;
    public static final int play_forward = 0x7f0a0e7a;
    public static final int play_full = 0x7f0a0e7b;
    public static final int play_icon = 0x7f0a0e7e;
    public static final int play_list = 0x7f0a0e7f;
    public static final int play_list_container = 0x7f0a0e80;
    public static final int play_list_icon = 0x7f0a0e81;
    public static final int play_list_txt = 0x7f0a0e82;
    public static final int play_next = 0x7f0a0e83;
    public static final int play_num = 0x7f0a0e84;
    public static final int play_pre = 0x7f0a0e85;
    public static final int play_simple = 0x7f0a0e86;
    public static final int play_status = 0x7f0a0e87;
    public static final int play_status_anim = 0x7f0a0e88;
    public static final int play_status_bg = 0x7f0a0e89;
    public static final int play_status_button = 0x7f0a0e8a;
    public static final int player = 0x7f0a0e8c;
    public static final int player_bg = 0x7f0a0e8d;
    public static final int player_container = 0x7f0a0e8e;
    /**
     * The four countdown ids run 0x7f0a0e8f to 0x7f0a0e92 in the order minute, minute_decimal,
     * second, second_decimal, which is name order. Code that fills these views should name each
     * constant rather than loop upward from the first value.
     */
    public static final int player_countdown_minute = 0x7f0a0e8f;
    public static final int player_countdown_minute_decimal = 0x7f0a0e90;
    public static final int player_countdown_second = 0x7f0a0e91;
    public static final int player_countdown_second_decimal = 0x7f0a0e92;
    public static final int player_cover_container = 0x7f0a0e93;
    public static final int player_mic_curr_speaker_camera_status = 0x7f0a0e94;
    public static final int player_mic_curr_speaker_mic_status = 0x7f0a0e95;
    public static final int player_mic_curr_speaker_name = 0x7f0a0e96;
    public static final int player_online_count_area = 0x7f0a0e97;
    public static final int player_online_divider = 0x7f0a0e98;
    public static final int player_online_user_count = 0x7f0a0e99;
    public static final int player_ppt_container = 0x7f0a0e9b;
    public static final int player_view_cover_logo = 0x7f0a0e9d;
    public static final int player_view_cover_teacher = 0x7f0a0e9e;
    public static final int player_view_cover_time = 0x7f0a0e9f;
    public static final int player_view_cover_title = 0x7f0a0ea0;
    public static final int player_yuv_video = 0x7f0a0ea1;
    /**
     * playingProgress, at 0x7f0a0ea2, follows every player_ name because the names first differ at
     * 'e' against 'i' ("playe" before "playi"). Mixed-case names therefore fall among the
     * lower-case ones by plain character code.
     */
    public static final int playingProgress = 0x7f0a0ea2;
    public static final int podium = 0x7f0a0ea8;
    public static final int point = 0x7f0a0ea9;
    public static final int popup_container = 0x7f0a0eaa;
    public static final int port_bottom_area = 0x7f0a0eab;
    public static final int port_message_view = 0x7f0a0eac;
    public static final int port_top_message = 0x7f0a0ead;
    public static final int port_top_message_container = 0x7f0a0eae;
    public static final int position = 0x7f0a0eaf;
    public static final int position_label = 0x7f0a0eb2;
    public static final int position_score_stat = 0x7f0a0eb7;
    public static final int position_text_view = 0x7f0a0eb8;
    public static final int positive = 0x7f0a0ebc;
    /**
     * postLayout, at 0x7f0a0ebe, comes before post_actions_view, at 0x7f0a0ebf, because 'L' is
     * 0x4C and '_' is 0x5F. In this ordering capital letters sort before the underscore, and the
     * underscore sorts before lower-case letters.
     */
    public static final int postLayout = 0x7f0a0ebe;
    public static final int post_actions_view = 0x7f0a0ebf;
    public static final int post_content_container = 0x7f0a0ec0;
    public static final int post_content_view = 0x7f0a0ec1;
    public static final int post_count = 0x7f0a0ec2;
    public static final int post_forward_count = 0x7f0a0ec3;
    public static final int post_num = 0x7f0a0ec4;
    public static final int post_userinfo_view = 0x7f0a0ec5;
    public static final int practice_content = 0x7f0a0eca;
    public static final int practice_submit = 0x7f0a0ecb;
    public static final int preMonth;
    public static final int price;
    public static final int pre_discount_unfold_icon = 0x7f0a0ece;
    public static final int prefixTab = 0x7f0a0ed1;
    public static final int prev_page = 0x7f0a0ed4;
    public static final int preview = 0x7f0a0ed5;
    public static final int priceUnit = 0x7f0a0eda;
    public static final int price_bg = 0x7f0a0edb;
    public static final int price_group = 0x7f0a0edc;
    public static final int price_info = 0x7f0a0edd;
    public static final int price_view = 0x7f0a0edf;
    public static final int prize_group = 0x7f0a0ef0;
    /**
     * The product_ ids cover 0x7f0a0ef3 to 0x7f0a0f01, but product_services at 0x7f0a0efa skips
     * 0x7f0a0ef9. Code must not assume that a block with a shared prefix has no holes.
     */
    public static final int product_container = 0x7f0a0ef3;
    public static final int product_count = 0x7f0a0ef4;
    public static final int product_divider_view = 0x7f0a0ef5;
    public static final int product_items_root = 0x7f0a0ef6;
    public static final int product_items_type_root = 0x7f0a0ef7;
    public static final int product_price = 0x7f0a0ef8;
    public static final int product_services = 0x7f0a0efa;
    public static final int product_set_bg = 0x7f0a0efb;
    public static final int product_set_name = 0x7f0a0efc;
    public static final int product_set_recommend = 0x7f0a0efd;
    public static final int product_set_select = 0x7f0a0efe;
    public static final int product_set_tip = 0x7f0a0eff;
    public static final int product_stub = 0x7f0a0f00;
    public static final int product_title = 0x7f0a0f01;
    public static final int profileArrow = 0x7f0a0f03;
    public static final int profileDesc = 0x7f0a0f04;
    public static final int profileDivider = 0x7f0a0f05;
    public static final int profileIcon = 0x7f0a0f06;
    public static final int profileName = 0x7f0a0f07;
    public static final int profileRemind = 0x7f0a0f08;
    public static final int profile_content_icon = 0x7f0a0f09;
    public static final int profile_divider = 0x7f0a0f0a;
    public static final int profile_name = 0x7f0a0f0b;
    public static final int profile_switch = 0x7f0a0f0c;
    public static final int profit_manage = 0x7f0a0f0d;
    /**
     * The progress ids step by uneven amounts: 0x7f0a0f0e, then 0x0f12, 0x0f15, 0x0f17, 0x0f19,
     * 0x0f1a, 0x0f1c and 0x0f1f. A view that is one of these should be matched by name, one
     * constant at a time.
     */
    public static final int progress = 0x7f0a0f0e;
    public static final int progress_bar = 0x7f0a0f12;
    public static final int progress_circular = 0x7f0a0f15;
    public static final int progress_horizontal = 0x7f0a0f17;
    public static final int progress_left = 0x7f0a0f19;
    public static final int progress_message = 0x7f0a0f1a;
    public static final int progress_right = 0x7f0a0f1c;
    public static final int progress_time = 0x7f0a0f1f;
    public static final int promotion_hints = 0x7f0a0f29;
    public static final int promotion_slogan = 0x7f0a0f2a;
    public static final int prompt_panel = 0x7f0a0f2b;
    public static final int prompt_tags_container = 0x7f0a0f2c;
    public static final int prompt_title = 0x7f0a0f2d;
    public static final int proper_job = 0x7f0a0f2e;
    public static final int province = 0x7f0a0f2f;
    public static final int province_container = 0x7f0a0f30;
    public static final int province_expand_icon = 0x7f0a0f31;
    /**
     * The five ptr_classic_header_rotate_view ids run without a break from 0x7f0a0f37 to
     * 0x7f0a0f3b. The bare name comes first and its suffixes follow in alphabetical order:
     * header_last_update, header_text, header_title, progressbar.
     */
    public static final int ptr_classic_header_rotate_view = 0x7f0a0f37;
    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0a0f38;
    public static final int ptr_classic_header_rotate_view_header_text = 0x7f0a0f39;
    public static final int ptr_classic_header_rotate_view_header_title = 0x7f0a0f3a;
    public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0a0f3b;
    public static final int publish_btn = 0x7f0a0f3c;
    public static final int pull_out = 0x7f0a0f3e;
    public static final int pull_refresh_container = 0x7f0a0f3f;
    public static final int pull_refresh_wrapper = 0x7f0a0f40;
    /**
     * The four punch_clock ids and punch_data_container form one unbroken run, 0x7f0a0f41 to
     * 0x7f0a0f45. punch_data_ sorts after punch_clock_ because 'd' follows 'c'.
     */
    public static final int punch_clock_go = 0x7f0a0f41;
    public static final int punch_clock_num = 0x7f0a0f42;
    public static final int punch_clock_time = 0x7f0a0f43;
    public static final int punch_clock_title = 0x7f0a0f44;
    public static final int punch_data_container = 0x7f0a0f45;
    public static final int purchased = 0x7f0a0f49;
    public static final int pushBtn = 0x7f0a0f4a;
    public static final int qq_group_number = 0x7f0a0f54;
    public static final int qq_group_number_container = 0x7f0a0f55;
    /**
     * qr_code (0x7f0a0f56) and qrcode (0x7f0a0f57) are different ids. Android matches views by the
     * int value alone, so a lookup with one never finds a view tagged with the other, even though
     * the names differ only by an underscore.
     */
    public static final int qr_code = 0x7f0a0f56;
    public static final int qrcode = 0x7f0a0f57;
    public static final int qrcode_container = 0x7f0a0f58;
    public static final int qrcode_title = 0x7f0a0f59;
    public static final int quality_item = 0x7f0a0f5a;
    public static final int quality_list = 0x7f0a0f5b;
    public static final int question = 0x7f0a0f66;
    public static final int question_auth_icon = 0x7f0a0f7a;
    public static final int question_auth_text = 0x7f0a0f7b;
    /**
     * The question_bar ids form an unbroken run of thirteen values, 0x7f0a0f7c to 0x7f0a0f88. The
     * ones that share question_bar_time sit together at 0x0f86 to 0x0f88, the bare form first.
     */
    public static final int question_bar = 0x7f0a0f7c;
    public static final int question_bar_answercard = 0x7f0a0f7d;
    public static final int question_bar_delete = 0x7f0a0f7e;
    public static final int question_bar_download = 0x7f0a0f7f;
    public static final int question_bar_favorite = 0x7f0a0f80;
    public static final int question_bar_mark = 0x7f0a0f81;
    public static final int question_bar_more = 0x7f0a0f82;
    public static final int question_bar_progress = 0x7f0a0f83;
    public static final int question_bar_scratch = 0x7f0a0f84;
    public static final int question_bar_submit = 0x7f0a0f85;
    public static final int question_bar_time = 0x7f0a0f86;
    public static final int question_bar_time_icon = 0x7f0a0f87;
    public static final int question_bar_time_text = 0x7f0a0f88;
    public static final int question_bottom_view = 0x7f0a0f8a;
    /**
     * question_collapsable_view (0x7f0a0f8d) sorts before question_collapse (0x7f0a0f8e) although
     * "collapse" is the shorter name. The names first differ at 'a' against 'e', and that decides
     * the order before length comes into it.
     */
    public static final int question_collapsable_view = 0x7f0a0f8d;
    public static final int question_collapse = 0x7f0a0f8e;
    public static final int question_collapse_view = 0x7f0a0f8f;
    public static final int question_container = 0x7f0a0f94;
    public static final int question_content = 0x7f0a0f9a;
    public static final int question_content_area = 0x7f0a0f9b;
    public static final int question_content_container = 0x7f0a0f9c;
    public static final int question_content_images_view = 0x7f0a0f9d;
    public static final int question_content_text_view = 0x7f0a0f9e;
    public static final int question_content_view = 0x7f0a0f9f;
    public static final int question_correct_answer = 0x7f0a0fa0;
    public static final int question_count = 0x7f0a0fa1;
    public static final int question_desc = 0x7f0a0fab;
    public static final int question_desc_icon = 0x7f0a0fad;
    public static final int question_desc_text = 0x7f0a0fae;
    public static final int question_enter_container = 0x7f0a0fb0;
    public static final int question_expand = 0x7f0a0fb1;
    public static final int question_flow_option_section = 0x7f0a0fb7;
    public static final int question_icon = 0x7f0a0fb9;
    public static final int question_images_view = 0x7f0a0fba;
    /**
     * question_index at 0x7f0a0fbb is followed directly by its four index_bar extensions, 0x0fbc
     * to 0x0fbf, ordered icon, index, title, total.
     */
    public static final int question_index = 0x7f0a0fbb;
    public static final int question_index_bar_icon = 0x7f0a0fbc;
    public static final int question_index_bar_index = 0x7f0a0fbd;
    public static final int question_index_bar_title = 0x7f0a0fbe;
    public static final int question_index_bar_total = 0x7f0a0fbf;
    public static final int question_input_bar = 0x7f0a0fc4;
    public static final int question_item_content = 0x7f0a0fc6;
    public static final int question_item_img = 0x7f0a0fc7;
    public static final int question_item_title = 0x7f0a0fc8;
    public static final int question_math = 0x7f0a0fcb;
    public static final int question_next = 0x7f0a0fce;
    public static final int question_note_content = 0x7f0a0fcf;
    public static final int question_note_image = 0x7f0a0fd0;
    /**
     * question_option_container (0x7f0a0fd7) and question_option_container_scroll (0x7f0a0fd8) are
     * separate ids. A handler keyed on one does not fire for a view that carries the other.
     */
    public static final int question_option_container = 0x7f0a0fd7;
    public static final int question_option_container_scroll = 0x7f0a0fd8;
    public static final int question_options = 0x7f0a0fd9;
    public static final int question_page = 0x7f0a0fda;
    public static final int question_panel = 0x7f0a0fdb;
    public static final int question_post = 0x7f0a0fdc;
    public static final int question_post_content = 0x7f0a0fdd;
    public static final int question_price = 0x7f0a0fde;
    public static final int question_price_view = 0x7f0a0fdf;
    public static final int question_solution_score_icon = 0x7f0a0fe4;
    public static final int question_submit = 0x7f0a0fe7;
    public static final int question_text = 0x7f0a0fe9;
    public static final int question_title = 0x7f0a0fea;
    public static final int question_title_view = 0x7f0a0feb;
    public static final int question_top_divider = 0x7f0a0fec;
    public static final int question_top_view = 0x7f0a0fed;
    public static final int question_user_avatar = 0x7f0a0ff0;
    public static final int question_user_count = 0x7f0a0ff1;
    public static final int question_user_nick_name = 0x7f0a0ff2;
    public static final int question_view = 0x7f0a0ff3;
    public static final int question_view_root = 0x7f0a0ff5;
    public static final int queue_num = 0x7f0a0ff8;
    /**
     * The ten quick_ask ids run without a break from 0x7f0a0ff9 to 0x7f0a1002. quick_ask_submit at
     * 0x7f0a1000 carries into the fourth hex digit after 0x7f0a0fff, and because the entry index
     * keeps all 16 low bits, the carry stays inside the 0x7f0a high half.
     */
    public static final int quick_ask_area = 0x7f0a0ff9;
    public static final int quick_ask_cancel = 0x7f0a0ffa;
    public static final int quick_ask_content = 0x7f0a0ffb;
    public static final int quick_ask_content_area = 0x7f0a0ffc;
    public static final int quick_ask_content_length = 0x7f0a0ffd;
    public static final int quick_ask_input_area = 0x7f0a0ffe;
    public static final int quick_ask_send = 0x7f0a0fff;
    public static final int quick_ask_submit = 0x7f0a1000;
    public static final int quick_ask_text_length = 0x7f0a1001;
    public static final int quick_ask_tip = 0x7f0a1002;
    public static final int quit = 0x7f0a1005;
    public static final int quit_group_btn = 0x7f0a1006;
    public static final int quota = 0x7f0a1008;
    public static final int quota_expire = 0x7f0a100b;
    public static final int quota_group = 0x7f0a100c;
    public static final int quote_ubb = 0x7f0a100d;
    public static final int radio = 0x7f0a1011;
    public static final int range_mode = 0x7f0a1016;
    public static final int rank;
    /**
     * The rank_1, rank_2 and rank_3 groups start 9 apart: 0x7f0a101b, 0x7f0a1024 and 0x7f0a102d.
     * Each group has nine entries, counting the container slot. Code
     * must still name each id on its own rather than add 9 to reach the next rank.
     */
    public static final int rank_1 = 0x7f0a101b;
    public static final int rank_1_avatar = 0x7f0a101c;
    public static final int rank_1_bg = 0x7f0a101d;
    public static final int rank_1_container = 0x7f0a101e;
    public static final int rank_1_right = 0x7f0a101f;
    public static final int rank_1_team_name = 0x7f0a1020;
    public static final int rank_1_time = 0x7f0a1021;
    public static final int rank_1_user_name = 0x7f0a1022;
    public static final int rank_1_user_team_name = 0x7f0a1023;
    public static final int rank_2 = 0x7f0a1024;
    public static final int rank_2_avatar = 0x7f0a1025;
    public static final int rank_2_bg = 0x7f0a1026;
    public static final int rank_2_container = 0x7f0a1027;
    public static final int rank_2_right = 0x7f0a1028;
    public static final int rank_2_team_name = 0x7f0a1029;
    public static final int rank_2_time = 0x7f0a102a;
    public static final int rank_2_user_name = 0x7f0a102b;
    public static final int rank_2_user_team_name = 0x7f0a102c;
    public static final int rank_3 = 0x7f0a102d;
    public static final int rank_3_avatar = 0x7f0a102e;
    public static final int rank_3_bg = 0x7f0a102f;
    public static final int rank_3_container = 0x7f0a1030;
    public static final int rank_3_right = 0x7f0a1031;
    public static final int rank_3_team_name = 0x7f0a1032;
    public static final int rank_3_time = 0x7f0a1033;
    public static final int rank_3_user_name = 0x7f0a1034;
    public static final int rank_3_user_team_name = 0x7f0a1035;
    /**
     * rank_bg at 0x7f0a1036 comes straight after rank_3_user_team_name at 0x7f0a1035, since 'b'
     * sorts after '3'. rank_container then jumps 8, to 0x7f0a103e.
     */
    public static final int rank_bg = 0x7f0a1036;
    public static final int rank_container = 0x7f0a103e;
    public static final int rank_days;
    public static final int rank_icon = 0x7f0a1046;
    public static final int rank_lead = 0x7f0a1054;
    public static final int rank_num_txt;
    public static final int rank_period;
    public static final int rank_text = 0x7f0a105c;
    public static final int rank_title = 0x7f0a105d;
    public static final int rank_top_container;
    public static final int rank_top_container_shadow = 0x7f0a1066;
    public static final int rank_type_anchor = 0x7f0a1068;
    public static final int ranks = 0x7f0a106a;
    public static final int rating = 0x7f0a1071;
    /**
     * readBtn (0x7f0a1076) and readFreeOrBuyOrApplyMember (0x7f0a1077) come before read_count_view
     * (0x7f0a1078) because capital letters sort before the underscore.
     */
    public static final int readBtn = 0x7f0a1076;
    public static final int readFreeOrBuyOrApplyMember = 0x7f0a1077;
    public static final int read_count_view = 0x7f0a1078;
    public static final int read_num = 0x7f0a107a;
    public static final int read_status = 0x7f0a107b;
    public static final int readingVolume = 0x7f0a107c;
    public static final int readingVolumeDesc = 0x7f0a107d;
    public static final int reason_input = 0x7f0a1080;
    public static final int reasoning_item_svg = 0x7f0a1081;
    public static final int reasoning_items = 0x7f0a1082;
    public static final int reasoning_options = 0x7f0a1083;
    public static final int rebook = 0x7f0a1084;
    public static final int receiver = 0x7f0a1088;
    public static final int recent_calendar;
    public static final int recommendBgImage = 0x7f0a1090;
    public static final int recommendResultPanel = 0x7f0a1091;
    public static final int recommend_desc = 0x7f0a1092;
    public static final int recommend_flag = 0x7f0a1093;
    public static final int rectangles = 0x7f0a1099;
    /**
     * recycle_view, recycler, recyclerView, recycler_list and recycler_view are five distinct ids,
     * 0x7f0a109a, 0x109b, 0x109c, 0x109e and 0x109f. A lookup must use the exact constant, because
     * near-identical names never share a value.
     */
    public static final int recycle_view = 0x7f0a109a;
    public static final int recycler = 0x7f0a109b;
    public static final int recyclerView = 0x7f0a109c;
    public static final int recycler_list = 0x7f0a109e;
    public static final int recycler_view = 0x7f0a109f;
    /**
     * red_dot (0x7f0a10a2) and the four red_packet ids (0x10a3 to 0x10a6) make one unbroken run of
     * five values.
     */
    public static final int red_dot = 0x7f0a10a2;
    public static final int red_packet_bg = 0x7f0a10a3;
    public static final int red_packet_desc = 0x7f0a10a4;
    public static final int red_packet_entry = 0x7f0a10a5;
    public static final int red_packet_title = 0x7f0a10a6;
    public static final int refresh = 0x7f0a10a7;
    public static final int region = 0x7f0a10a8;
    public static final int region_space = 0x7f0a10a9;
    public static final int region_tips = 0x7f0a10aa;
    /**
     * The nine register_ ids run without a break, 0x7f0a10ab to 0x7f0a10b3. register_succ comes
     * before its close and goto extensions, and register_time comes last because 't' sorts after
     * 's'.
     */
    public static final int register_address = 0x7f0a10ab;
    public static final int register_arrangement_container = 0x7f0a10ac;
    public static final int register_info = 0x7f0a10ad;
    public static final int register_qrcode_container = 0x7f0a10ae;
    public static final int register_status = 0x7f0a10af;
    public static final int register_succ = 0x7f0a10b0;
    public static final int register_succ_close = 0x7f0a10b1;
    public static final int register_succ_goto = 0x7f0a10b2;
    public static final int register_time = 0x7f0a10b3;
    public static final int reject_question_icon = 0x7f0a10b7;
    public static final int reject_question_text = 0x7f0a10b8;
    public static final int reject_reason_group = 0x7f0a10b9;
    public static final int related_object_container = 0x7f0a10ba;
    public static final int related_object_content = 0x7f0a10bb;
    public static final int remark = 0x7f0a10be;
    public static final int remark_edit = 0x7f0a10c1;
    public static final int remark_edit_clear = 0x7f0a10c2;
    public static final int remark_tip = 0x7f0a10c3;
    public static final int remark_tip_btn = 0x7f0a10c4;
    public static final int remindLabel = 0x7f0a10c5;
    /**
     * remindMsgSwitch is 0x7f0a10c7, two above remindLabel's 0x7f0a10c5. The break in values does
     * not show in the names.
     */
    public static final int remindMsgSwitch = 0x7f0a10c7;
    public static final int remindPanel = 0x7f0a10c8;
    public static final int renew = 0x7f0a10cb;
    public static final int renew_anchor = 0x7f0a10cc;
    public static final int renewal = 0x7f0a10cd;
    public static final int repeat_mode = 0x7f0a10ce;
    public static final int repeat_mode_txt = 0x7f0a10cf;
    public static final int replay_comment = 0x7f0a10d0;
    public static final int replier_all_answer = 0x7f0a10d1;
    public static final int replier_all_answer_arrow = 0x7f0a10d2;
    public static final int replier_ask = 0x7f0a10d3;
    public static final int replier_avatar = 0x7f0a10d4;
    public static final int replier_container = 0x7f0a10d5;
    public static final int replier_divider = 0x7f0a10d6;
    public static final int replier_info = 0x7f0a10d7;
    public static final int replier_name = 0x7f0a10d8;
    public static final int replier_user_auth_view = 0x7f0a10d9;
    public static final int replier_user_avatar = 0x7f0a10da;
    public static final int replier_user_nick_name = 0x7f0a10db;
    public static final int report_capacity_desc_view = 0x7f0a10e1;
    public static final int report_container = 0x7f0a10e2;
    public static final int report_difficulty_view = 0x7f0a10e5;
    public static final int report_difficulty_view_shadow = 0x7f0a10e6;
    public static final int report_title_name = 0x7f0a10ed;
    public static final int report_title_time = 0x7f0a10ee;
    public static final int report_top_bg = 0x7f0a10ef;
    /**
     * report_trend and its three extensions hold 0x7f0a10f0 to 0x7f0a10f3, ordered axis, dist,
     * title after the base name.
     */
    public static final int report_trend = 0x7f0a10f0;
    public static final int report_trend_axis_view = 0x7f0a10f1;
    public static final int report_trend_dist_view = 0x7f0a10f2;
    public static final int report_trend_title_view = 0x7f0a10f3;
    public static final int republish_notice = 0x7f0a10f5;
    public static final int reservation_container = 0x7f0a10fa;
    public static final int reset = 0x7f0a1101;
    public static final int reset_confirm = 0x7f0a1102;
    public static final int resit_expired_container = 0x7f0a1106;
    public static final int resolution = 0x7f0a1109;
    public static final int rest_count = 0x7f0a110a;
    public static final int result_header = 0x7f0a110d;
    public static final int retry = 0x7f0a110f;
    public static final int retry_text = 0x7f0a1110;
    public static final int retry_view = 0x7f0a1111;
    public static final int reverseSawtooth = 0x7f0a1112;
    public static final int reward;
    public static final int reward_disable;
    public static final int reward_enable;
    public static final int reward_history;
    public static final int reward_tip;
    /**
     * right, rightArrow, rightDescription and rightToLeft (0x7f0a1125, 0x1126, 0x1127, 0x1129) all
     * come before right_1, because the capital letter after "right" sorts ahead of the underscore.
     */
    public static final int right = 0x7f0a1125;
    public static final int rightArrow = 0x7f0a1126;
    public static final int rightDescription = 0x7f0a1127;
    public static final int rightToLeft = 0x7f0a1129;
    /**
     * right_1, right_2 and right_3 happen to be consecutive, 0x7f0a112a to 0x7f0a112c, unlike the
     * rank groups. That holds only while no other name sorts between them, so each should still be
     * referred to by its own constant.
     */
    public static final int right_1 = 0x7f0a112a;
    public static final int right_2 = 0x7f0a112b;
    public static final int right_3 = 0x7f0a112c;
    public static final int right_anchor = 0x7f0a112d;
    public static final int right_arrow = 0x7f0a112f;
    public static final int right_avatar_bg = 0x7f0a1131;
    public static final int right_container = 0x7f0a1133;
    public static final int right_content_container = 0x7f0a1134;
    public static final int right_convert_container = 0x7f0a1135;
    public static final int right_convert_loading = 0x7f0a1136;
    public static final int right_converted_text = 0x7f0a1137;
    public static final int right_count = 0x7f0a1138;
    public static final int right_cover = 0x7f0a1139;
    public static final int right_duration = 0x7f0a113b;
    public static final int right_error_icon = 0x7f0a113c;
    public static final int right_error_msg = 0x7f0a113d;
    public static final int right_gap = 0x7f0a113e;
    public static final int right_icon = 0x7f0a113f;
    public static final int right_image = 0x7f0a1140;
    public static final int right_image_avatar = 0x7f0a1141;
    public static final int right_message_container = 0x7f0a1145;
    public static final int right_name = 0x7f0a1146;
    public static final int right_pan_anchor = 0x7f0a1147;
    public static final int right_play = 0x7f0a1148;
    public static final int right_progress_bar = 0x7f0a1149;
    public static final int right_side = 0x7f0a114e;
    /**
     * right_sound and its bar, icon and text extensions are consecutive at 0x7f0a114f to
     * 0x7f0a1152. right_text follows at 0x7f0a1154 rather than 0x1153.
     */
    public static final int right_sound = 0x7f0a114f;
    public static final int right_sound_bar = 0x7f0a1150;
    public static final int right_sound_icon = 0x7f0a1151;
    public static final int right_sound_text = 0x7f0a1152;
    public static final int right_text = 0x7f0a1154;
    public static final int right_text_avatar = 0x7f0a1155;
    public static final int right_text_container = 0x7f0a1156;
    public static final int right_view_group = 0x7f0a115a;
    public static final int right_word = 0x7f0a115b;
    public static final int rightness_big = 0x7f0a115c;
    public static final int rights_des = 0x7f0a115d;
    public static final int rights_item_image = 0x7f0a115e;
    public static final int rmb;
    /**
     * root, rootView and root_view are three separate ids, 0x7f0a1199, 0x7f0a119a and 0x7f0a119d,
     * the camel-case form sorting before the underscore form.
     */
    public static final int root = 0x7f0a1199;
    public static final int rootView = 0x7f0a119a;
    public static final int root_container;
    public static final int root_view = 0x7f0a119d;
    public static final int rounded = 0x7f0a119f;
    /**
     * If row_index_key is used as a View.setTag key, its top byte 0x7f passes Android's check that
     * tag keys are application resource ids. A small plain int such as 1 would make that call
     * throw IllegalArgumentException.
     */
    public static final int row_index_key = 0x7f0a11a0;
    /**
     * runnerup and its flag and name extensions take three consecutive values, 0x7f0a11a2 to
     * 0x7f0a11a4, and sale_info follows directly at 0x7f0a11a5.
     */
    public static final int runnerup = 0x7f0a11a2;
    public static final int runnerup_flag = 0x7f0a11a3;
    public static final int runnerup_name = 0x7f0a11a4;
    public static final int sale_info = 0x7f0a11a5;
    public static final int sat = 0x7f0a11ab;
    public static final int save = 0x7f0a11ac;
    public static final int save_as_img = 0x7f0a11ad;
    public static final int save_img = 0x7f0a11b2;
    public static final int save_non_transition_alpha = 0x7f0a11b3;
    public static final int save_overlay_view = 0x7f0a11b4;
    public static final int sawtooth = 0x7f0a11b5;
    /**
     * The six scale ids run without a break from 0x7f0a11b6 to 0x7f0a11bb. Each shorter name comes
     * before its extensions, so scale_pan precedes scale_pan_group and scale_pointer precedes
     * scale_pointer_base.
     */
    public static final int scale = 0x7f0a11b6;
    public static final int scale_body = 0x7f0a11b7;
    public static final int scale_pan = 0x7f0a11b8;
    public static final int scale_pan_group = 0x7f0a11b9;
    public static final int scale_pointer = 0x7f0a11ba;
    public static final int scale_pointer_base = 0x7f0a11bb;
    public static final int scan_tip_title = 0x7f0a11bf;
    /**
     * The score ids run from 0x7f0a11c7 to 0x7f0a11ec with uneven steps; score_analysis_comment
     * (0x11d0) and score_analysis_name (0x11d2) are two apart, for example. Each view needs its
     * own constant.
     */
    public static final int score = 0x7f0a11c7;
    public static final int score_analysis_comment = 0x7f0a11d0;
    public static final int score_analysis_name = 0x7f0a11d2;
    public static final int score_analysis_score = 0x7f0a11d3;
    public static final int score_bar = 0x7f0a11d5;
    public static final int score_chart_view = 0x7f0a11d8;
    public static final int score_container = 0x7f0a11d9;
    public static final int score_divider = 0x7f0a11de;
    public static final int score_group = 0x7f0a11e0;
    public static final int score_info_group = 0x7f0a11e1;
    public static final int score_input = 0x7f0a11e2;
    public static final int score_lead = 0x7f0a11e5;
    public static final int score_stat_list = 0x7f0a11e9;
    public static final int score_tags = 0x7f0a11ea;
    public static final int score_text = 0x7f0a11eb;
    /**
     * score_title holds the largest value in the class, 0x7f0a11ec, which is 2131366380 in
     * decimal. It is 0x3e9, or 1001, above the smallest value, pay_succ_goto at 0x7f0a0e03, so
     * every assigned id fits in that span.
     */
    public static final int score_title = 0x7f0a11ec;
}
