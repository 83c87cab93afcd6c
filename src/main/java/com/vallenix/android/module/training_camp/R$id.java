/*
 * Supplies named integer identifiers as public static final int constants in one final class that
 * has no methods and no instance state. Code reads them by name, so the class only supplies values
 * and takes no part in control flow. Among the fields that carry an initializer, the values
 * strictly rise in declaration order while the names rise in character-code order, from
 * clip_vertical at 2131362621 to exo_prev at 2131363493. Each initialized field is a compile-time
 * constant, so its value is inlined into referencing classes when those classes are compiled.
 */
package com.vallenix.android.module.training_camp;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so the default public
 * constructor yields an instance that reaches nothing the class name does not already reach. The
 * initialized values are pairwise distinct because they strictly rise, so any of them can appear
 * together as case labels in one switch without a duplicate-label compile error. A class compiled
 * against an old value keeps that value until it is recompiled.
 */
public final class R$id {
  public static final int close;
  
  /**
   * This is the lowest initialized value. The next one, clockwise, is 2131362624, three higher, so
   * neighbouring declarations need not hold consecutive numbers.
   */
  public static final int clip_vertical = 2131362621;
  
  public static final int clockwise = 2131362624;
  
  /**
   * closeBtn sorts before close_ask_dialog because 'B' (66) has a lower character code than '_'
   * (95), and its value 2131362626 is likewise below 2131362628. Name order therefore follows raw
   * character codes, not case-insensitive spelling.
   */
  public static final int closeBtn = 2131362626;
  
  public static final int close_ask_dialog = 2131362628;
  
  public static final int close_btn = 2131362630;
  
  public static final int close_faq;
  
  public static final int close_mic = 2131362633;
  
  public static final int close_mode_container = 2131362634;
  
  public static final int coin_get_count = 2131362647;
  
  public static final int coin_get_status = 2131362648;
  
  public static final int coin_get_title = 2131362649;
  
  /**
   * The same character-code rule applies here: 'A' (65) sorts below '_' (95), so
   * collapseActionView at 2131362650 precedes collapse_view at 2131362653.
   */
  public static final int collapseActionView = 2131362650;
  
  public static final int collapse_view = 2131362653;
  
  public static final int colon = 2131362654;
  
  public static final int color_container = 2131362655;
  
  public static final int comment;
  
  public static final int comment_actions_view = 2131362660;
  
  public static final int comment_avg_score = 2131362661;
  
  public static final int comment_avg_score_bar = 2131362662;
  
  /**
   * From comment_actions_view at 2131362660 through comment_count at 2131362666, the seven fields
   * hold consecutive values. The run breaks at comment_count_view (2131362667) to comment_divider
   * (2131362669).
   */
  public static final int comment_btn = 2131362663;
  
  public static final int comment_container = 2131362664;
  
  public static final int comment_content = 2131362665;
  
  public static final int comment_count = 2131362666;
  
  public static final int comment_count_view = 2131362667;
  
  public static final int comment_divider = 2131362669;
  
  public static final int comment_input = 2131362671;
  
  public static final int comment_item_container = 2131362672;
  
  public static final int comment_name = 2131362675;
  
  public static final int comment_number = 2131362677;
  
  public static final int comment_score = 2131362678;
  
  public static final int comment_score_number = 2131362680;
  
  public static final int comment_time = 2131362683;
  
  public static final int comment_title = 2131362685;
  
  public static final int comment_type = 2131362686;
  
  /**
   * comments at 2131362689 comes after comment_type at 2131362686 because '_' (95) sorts below 's'
   * (115) at the same position.
   */
  public static final int comments = 2131362689;
  
  public static final int community_content = 2131362691;
  
  public static final int community_desc = 2131362692;
  
  public static final int community_icon = 2131362693;
  
  public static final int community_post_count = 2131362694;
  
  public static final int community_read_count = 2131362695;
  
  public static final int community_title = 2131362696;
  
  public static final int complain_tag = 2131362699;
  
  public static final int complain_tip = 2131362700;
  
  public static final int complain_top_group = 2131362701;
  
  public static final int config_address = 2131362702;
  
  public static final int config_alias = 2131362703;
  
  public static final int config_battery = 2131362704;
  
  public static final int config_color = 2131362705;
  
  public static final int config_thickness = 2131362706;
  
  /**
   * confirm at 2131362707 follows config_thickness at 2131362706. The names first differ at "confi
   * g" versus "confi r", and 'g' sorts below 'r'.
   */
  public static final int confirm = 2131362707;
  
  public static final int confirm_btn = 2131362709;
  
  public static final int confirm_button = 2131362710;
  
  public static final int confirm_shadow = 2131362712;
  
  public static final int congratulations;
  
  public static final int container;
  
  public static final int container_bg = 2131362720;
  
  public static final int container_desc = 2131362722;
  
  public static final int container_empty = 2131362724;
  
  public static final int container_episode_list = 2131362725;
  
  public static final int container_first = 2131362727;
  
  public static final int container_report = 2131362734;
  
  public static final int container_root;
  
  public static final int container_second = 2131362736;
  
  public static final int container_star = 2131362737;
  
  public static final int content;
  
  /**
   * content1 at 2131362739 precedes contentNum at 2131362742 since '1' (49) sorts below 'N' (78).
   * contentNum, contentPanel and contentText then take 2131362742, 2131362743 and 2131362744 in
   * that order.
   */
  public static final int content1 = 2131362739;
  
  public static final int contentNum = 2131362742;
  
  public static final int contentPanel = 2131362743;
  
  public static final int contentText = 2131362744;
  
  public static final int content_anchor;
  
  public static final int content_bg;
  
  public static final int content_bg_bottom;
  
  public static final int content_container;
  
  public static final int content_container1 = 2131362750;
  
  public static final int content_group = 2131362753;
  
  public static final int content_icon;
  
  public static final int content_view = 2131362765;
  
  public static final int content_wrapper = 2131362767;
  
  /**
   * contiguous at 2131362769 follows content_wrapper at 2131362767 because the names first differ
   * at "conte" versus "conti".
   */
  public static final int contiguous = 2131362769;
  
  public static final int controlInGroup = 2131362775;
  
  public static final int control_bar = 2131362776;
  
  public static final int control_bar_divider = 2131362777;
  
  public static final int control_view = 2131362779;
  
  public static final int coordinator = 2131362783;
  
  public static final int copy = 2131362784;
  
  public static final int copy_container = 2131362785;
  
  public static final int copy_long_text = 2131362786;
  
  public static final int copy_to_note = 2131362787;
  
  public static final int corner_view = 2131362789;
  
  public static final int correct_answer = 2131362791;
  
  public static final int correct_answer_ubb = 2131362792;
  
  public static final int correct_answers;
  
  public static final int correct_color = 2131362794;
  
  /**
   * The six correct_count fields, from correct_count at 2131362795 to correct_count_title at
   * 2131362800, hold consecutive values. correct_count_column comes right after the bare name,
   * because a shorter prefix sorts first.
   */
  public static final int correct_count = 2131362795;
  
  public static final int correct_count_column = 2131362796;
  
  public static final int correct_count_container = 2131362797;
  
  public static final int correct_count_icon = 2131362798;
  
  public static final int correct_count_text = 2131362799;
  
  public static final int correct_count_title = 2131362800;
  
  public static final int correct_jianruo = 2131362801;
  
  public static final int correct_jiaqian = 2131362802;
  
  public static final int correct_lunju = 2131362803;
  
  public static final int correct_title = 2131362827;
  
  public static final int correct_ubb = 2131362828;
  
  /**
   * cos at 2131362837 follows correct_ubb at 2131362828, nine higher. "cor" sorts below "cos", so
   * the name order holds.
   */
  public static final int cos = 2131362837;
  
  public static final int count;
  
  public static final int count_group = 2131362848;
  
  public static final int counter = 2131362852;
  
  public static final int counter_time = 2131362853;
  
  public static final int counterclockwise = 2131362854;
  
  /**
   * coupon, couponResult and coupon_bg take 2131362855, 2131362856 and 2131362857. The bare prefix
   * comes first, then 'R' (82), then '_' (95).
   */
  public static final int coupon = 2131362855;
  
  public static final int couponResult = 2131362856;
  
  public static final int coupon_bg = 2131362857;
  
  /**
   * The coupon fields from here through coupon_right run consecutively from 2131362858 to
   * 2131362874. The next value, coupon_subtitle at 2131362876, skips one.
   */
  public static final int coupon_cash_container = 2131362858;
  
  public static final int coupon_discount_container = 2131362859;
  
  public static final int coupon_get = 2131362860;
  
  public static final int coupon_item_desc = 2131362861;
  
  public static final int coupon_item_guideline = 2131362862;
  
  public static final int coupon_item_left = 2131362863;
  
  public static final int coupon_item_price = 2131362864;
  
  public static final int coupon_item_right = 2131362865;
  
  public static final int coupon_item_scope = 2131362866;
  
  public static final int coupon_item_time = 2131362867;
  
  public static final int coupon_item_type = 2131362868;
  
  public static final int coupon_left = 2131362869;
  
  public static final int coupon_limit = 2131362870;
  
  public static final int coupon_middle = 2131362871;
  
  public static final int coupon_money_number = 2131362872;
  
  public static final int coupon_money_rmb = 2131362873;
  
  public static final int coupon_right = 2131362874;
  
  public static final int coupon_subtitle = 2131362876;
  
  public static final int coupon_time = 2131362877;
  
  public static final int coupon_title = 2131362878;
  
  public static final int coupon_title_area = 2131362879;
  
  public static final int coupon_title_divider = 2131362880;
  
  public static final int coupon_type = 2131362881;
  
  public static final int coupon_value = 2131362882;
  
  public static final int coupon_view = 2131362883;
  
  public static final int course = 2131362884;
  
  public static final int course_lecture_container = 2131362889;
  
  public static final int course_space = 2131362892;
  
  public static final int course_tab_layout = 2131362893;
  
  public static final int course_tabs = 2131362894;
  
  public static final int course_text = 2131362895;
  
  public static final int cover;
  
  public static final int cover_container = 2131362903;
  
  public static final int cover_logo = 2131362905;
  
  public static final int cover_teacher_name = 2131362906;
  
  public static final int cover_time = 2131362907;
  
  public static final int cover_title = 2131362908;
  
  public static final int create = 2131362909;
  
  public static final int create_dir = 2131362910;
  
  public static final int create_group_actionbar = 2131362912;
  
  public static final int create_post = 2131362913;
  
  public static final int create_post_container = 2131362914;
  
  public static final int create_time = 2131362915;
  
  public static final int crown;
  
  public static final int cry;
  
  /**
   * cur_play_time at 2131362928 precedes current_page_number at 2131362933 because '_' (95) sorts
   * below 'r' (114).
   */
  public static final int cur_play_time = 2131362928;
  
  public static final int current_page_number = 2131362933;
  
  public static final int current_play = 2131362934;
  
  public static final int custom = 2131362936;
  
  /**
   * customPanel at 2131362937 precedes customer_service at 2131362940 because 'P' (80) sorts below
   * 'e' (101).
   */
  public static final int customPanel = 2131362937;
  
  public static final int customer_service = 2131362940;
  
  public static final int cut = 2131362941;
  
  public static final int dash;
  
  /**
   * data_list at 2131362985 is 44 above cut at 2131362941. That is the widest step between
   * neighbouring initialized values in the class.
   */
  public static final int data_list = 2131362985;
  
  public static final int date = 2131362990;
  
  public static final int date_picker_actions = 2131362992;
  
  public static final int date_range = 2131362994;
  
  public static final int date_wheel_list = 2131362998;
  
  public static final int day;
  
  public static final int day_group;
  
  public static final int day_picker = 2131363001;
  
  public static final int days;
  
  public static final int decelerate = 2131363005;
  
  /**
   * decelerate is a prefix of decelerateAndComplete, so it sorts first. They take 2131363005 and
   * 2131363006.
   */
  public static final int decelerateAndComplete = 2131363006;
  
  public static final int decor_content_parent = 2131363007;
  
  public static final int default_activity_button = 2131363008;
  
  public static final int default_follow_bottom_submit = 2131363009;
  
  public static final int default_follow_bottom_submit_panel = 2131363010;
  
  public static final int default_follow_list = 2131363011;
  
  public static final int default_mode = 2131363012;
  
  public static final int default_teacher_bg = 2131363014;
  
  public static final int delete = 2131363015;
  
  public static final int delete_btn = 2131363016;
  
  public static final int delete_cancel = 2131363017;
  
  public static final int delete_confirm = 2131363018;
  
  public static final int delete_container = 2131363019;
  
  public static final int delete_group = 2131363020;
  
  public static final int delete_icon = 2131363021;
  
  public static final int delete_line = 2131363022;
  
  public static final int delete_play_item = 2131363023;
  
  /**
   * deltaRelative at 2131363025 follows delete_play_item at 2131363023 because the names first
   * differ at "delet" versus "delta", and 'e' sorts below 't'.
   */
  public static final int deltaRelative = 2131363025;
  
  public static final int denominator;
  
  public static final int depict = 2131363031;
  
  public static final int desc;
  
  public static final int desc1 = 2131363033;
  
  public static final int desc2 = 2131363034;
  
  public static final int desc3 = 2131363035;
  
  public static final int desc_bg = 2131363037;
  
  public static final int desc_divider = 2131363040;
  
  public static final int desc_label_1 = 2131363043;
  
  public static final int desc_label_2 = 2131363044;
  
  public static final int desc_text_1 = 2131363046;
  
  public static final int desc_text_2 = 2131363047;
  
  public static final int desc_view = 2131363053;
  
  public static final int description = 2131363055;
  
  public static final int descriptionPanel = 2131363056;
  
  public static final int design_bottom_sheet = 2131363057;
  
  public static final int design_menu_item_action_area = 2131363058;
  
  public static final int design_menu_item_action_area_stub = 2131363059;
  
  public static final int design_menu_item_text = 2131363060;
  
  public static final int design_navigation_view = 2131363061;
  
  public static final int detail = 2131363062;
  
  public static final int detailEmptyView = 2131363063;
  
  public static final int detail_list = 2131363065;
  
  public static final int detail_svg_view_pager = 2131363066;
  
  public static final int device_action_bg = 2131363069;
  
  public static final int device_action_icon = 2131363070;
  
  public static final int device_action_progress = 2131363071;
  
  public static final int device_action_text = 2131363072;
  
  public static final int device_status_battery = 2131363076;
  
  public static final int devices_container = 2131363078;
  
  public static final int di;
  
  public static final int diagnose_container = 2131363080;
  
  public static final int diagnose_title = 2131363081;
  
  public static final int diagnose_title_decor = 2131363082;
  
  public static final int diagnose_view = 2131363083;
  
  public static final int dialog = 2131363084;
  
  public static final int dialog_button = 2131363086;
  
  public static final int dialog_container = 2131363090;
  
  public static final int dialog_content = 2131363091;
  
  public static final int dialog_content_bg = 2131363092;
  
  public static final int dialog_mask = 2131363095;
  
  public static final int dialog_message = 2131363096;
  
  public static final int dialog_negative_btn = 2131363097;
  
  public static final int dialog_positive_btn = 2131363099;
  
  public static final int dialog_root = 2131363100;
  
  public static final int dialog_title = 2131363106;
  
  public static final int difficulty_label_view = 2131363110;
  
  public static final int difficulty_view = 2131363111;
  
  public static final int directory;
  
  public static final int directory_guide;
  
  /**
   * disableHome at 2131363116 precedes disabled at 2131363119 because 'H' (72) sorts below 'd'
   * (100). An upper-case letter orders before any lower-case one.
   */
  public static final int disableHome = 2131363116;
  
  public static final int disabled = 2131363119;
  
  public static final int discount = 2131363120;
  
  public static final int discount_area = 2131363121;
  
  public static final int discount_desc = 2131363122;
  
  public static final int discount_get = 2131363123;
  
  public static final int discount_part = 2131363124;
  
  public static final int discount_title = 2131363125;
  
  public static final int discount_unfold_icon = 2131363126;
  
  /**
   * discovery_home_behavior at 2131363127 follows discount_unfold_icon at 2131363126 because
   * "discou" sorts below "discov".
   */
  public static final int discovery_home_behavior = 2131363127;
  
  public static final int discuss_num = 2131363128;
  
  public static final int disjoint = 2131363129;
  
  public static final int display_star_list = 2131363130;
  
  /**
   * divide_barrier and divide_line, at 2131363133 and 2131363134, come before divider_1 at
   * 2131363136 because '_' (95) sorts below 'r' (114).
   */
  public static final int divide_barrier = 2131363133;
  
  public static final int divide_line = 2131363134;
  
  public static final int divider;
  
  public static final int divider_1 = 2131363136;
  
  public static final int divider_2 = 2131363137;
  
  public static final int divider_label = 2131363139;
  
  public static final int divider_light = 2131363140;
  
  public static final int divider_line = 2131363141;
  
  public static final int divider_section = 2131363142;
  
  public static final int divider_view = 2131363143;
  
  public static final int dlna_remote_control = 2131363144;
  
  public static final int dlna_remote_control_tip = 2131363145;
  
  public static final int do_not_show_again;
  
  public static final int done;
  
  public static final int done_container;
  
  public static final int done_text;
  
  public static final int done_total_text;
  
  /**
   * dot, dot_list and dots_indicator take 2131363151, 2131363153 and 2131363154. dot_list precedes
   * dots_indicator since '_' (95) sorts below 's' (115).
   */
  public static final int dot = 2131363151;
  
  public static final int dot_list = 2131363153;
  
  public static final int dots_indicator = 2131363154;
  
  /**
   * down_icon at 2131363157 precedes download at 2131363160 because '_' (95) sorts below 'l' (108)
   * at the fifth character.
   */
  public static final int down_icon = 2131363157;
  
  public static final int down_pull_toast;
  
  public static final int download = 2131363160;
  
  public static final int download_container = 2131363163;
  
  public static final int download_material;
  
  public static final int download_material_img;
  
  public static final int download_material_text;
  
  public static final int download_progress = 2131363176;
  
  public static final int download_select = 2131363178;
  
  public static final int download_size = 2131363179;
  
  public static final int download_speed = 2131363180;
  
  public static final int download_status = 2131363181;
  
  /**
   * The six drag fields hold consecutive values from 2131363186 to 2131363191, ordered by their
   * capital letters D, E, L, R, S, U.
   */
  public static final int dragDown = 2131363186;
  
  public static final int dragEnd = 2131363187;
  
  public static final int dragLeft = 2131363188;
  
  public static final int dragRight = 2131363189;
  
  public static final int dragStart = 2131363190;
  
  public static final int dragUp = 2131363191;
  
  public static final int dropdown_menu = 2131363196;
  
  public static final int duration = 2131363197;
  
  /**
   * The eighteen earnest fields, from here through earnest_title_container, hold the consecutive
   * values 2131363204 to 2131363221. easeIn continues the run at 2131363222.
   */
  public static final int earnest_container = 2131363204;
  
  public static final int earnest_discount = 2131363205;
  
  public static final int earnest_discount_container = 2131363206;
  
  public static final int earnest_fee = 2131363207;
  
  public static final int earnest_fee_container = 2131363208;
  
  public static final int earnest_fee_title = 2131363209;
  
  public static final int earnest_order_dot = 2131363210;
  
  public static final int earnest_order_id = 2131363211;
  
  public static final int earnest_order_info_container = 2131363212;
  
  public static final int earnest_order_money = 2131363213;
  
  public static final int earnest_order_msg_container = 2131363214;
  
  public static final int earnest_order_stat = 2131363215;
  
  public static final int earnest_order_stat_container = 2131363216;
  
  public static final int earnest_pay_time = 2131363217;
  
  public static final int earnest_price = 2131363218;
  
  public static final int earnest_price_container = 2131363219;
  
  public static final int earnest_tips = 2131363220;
  
  public static final int earnest_title_container = 2131363221;
  
  /**
   * easeIn is a prefix of easeInOut, so it sorts first, and easeOut follows because 'I' (73) sorts
   * below 'O' (79). They take 2131363222 to 2131363224.
   */
  public static final int easeIn = 2131363222;
  
  public static final int easeInOut = 2131363223;
  
  public static final int easeOut = 2131363224;
  
  /**
   * edit, editContent, editTitle and edit_container take 2131363229, 2131363230, 2131363231 and
   * 2131363233. They are ordered by the character after "edit": none, then 'C', then 'T', then
   * '_'.
   */
  public static final int edit = 2131363229;
  
  public static final int editContent = 2131363230;
  
  public static final int editTitle = 2131363231;
  
  public static final int edit_container = 2131363233;
  
  public static final int edit_content = 2131363234;
  
  public static final int edit_delete_bar = 2131363235;
  
  public static final int edit_delete_btn = 2131363236;
  
  public static final int edit_delete_select = 2131363237;
  
  public static final int edit_dir_name = 2131363238;
  
  public static final int edit_group = 2131363239;
  
  public static final int edit_icon = 2131363240;
  
  public static final int edit_note;
  
  public static final int edit_page = 2131363249;
  
  public static final int edit_panel = 2131363250;
  
  public static final int edit_query = 2131363252;
  
  public static final int edit_remark = 2131363253;
  
  public static final int edit_text = 2131363258;
  
  public static final int edit_title = 2131363259;
  
  public static final int elapse_time = 2131363261;
  
  public static final int elapse_time_column = 2131363262;
  
  public static final int elapse_time_container = 2131363263;
  
  public static final int elapse_time_icon = 2131363264;
  
  public static final int elapse_time_text = 2131363265;
  
  public static final int elapse_time_title = 2131363266;
  
  public static final int elastic = 2131363267;
  
  public static final int emoticon = 2131363268;
  
  public static final int emoticon_container = 2131363269;
  
  public static final int emoticon_group_list = 2131363270;
  
  public static final int emoticon_pager = 2131363271;
  
  public static final int emoticon_panel = 2131363272;
  
  public static final int empty = 2131363273;
  
  public static final int empty_container = 2131363275;
  
  public static final int empty_tips_content = 2131363282;
  
  public static final int empty_tips_title = 2131363283;
  
  public static final int empty_view = 2131363285;
  
  public static final int end = 2131363287;
  
  /**
   * endTime, endTimePanel and endToStart take 2131363288 to 2131363290. "endTi" sorts below
   * "endTo", and end_padder follows at 2131363294 because '_' sorts above every capital letter.
   */
  public static final int endTime = 2131363288;
  
  public static final int endTimePanel = 2131363289;
  
  public static final int endToStart = 2131363290;
  
  public static final int end_padder = 2131363294;
  
  public static final int end_time = 2131363295;
  
  public static final int end_time_arrow = 2131363296;
  
  public static final int end_time_title = 2131363298;
  
  public static final int enroll_status = 2131363300;
  
  /**
   * enterAlways is a prefix of enterAlwaysCollapsed, so it takes the lower value, 2131363301
   * against 2131363302. enter_icon follows at 2131363303.
   */
  public static final int enterAlways = 2131363301;
  
  public static final int enterAlwaysCollapsed = 2131363302;
  
  public static final int enter_icon = 2131363303;
  
  public static final int entry_chat_container = 2131363304;
  
  public static final int entry_chat_icon = 2131363305;
  
  public static final int entry_chat_text = 2131363306;
  
  public static final int entry_moment_container = 2131363307;
  
  public static final int entry_moment_icon = 2131363308;
  
  public static final int entry_moment_text = 2131363309;
  
  public static final int entry_notification_count = 2131363310;
  
  public static final int episode_comment_count = 2131363314;
  
  public static final int episode_comment_icon = 2131363315;
  
  public static final int episode_comment_tab = 2131363316;
  
  public static final int episode_comment_tab_desc = 2131363317;
  
  public static final int episode_comment_tab_icon = 2131363318;
  
  public static final int episode_comment_tab_mask = 2131363319;
  
  public static final int episode_container;
  
  public static final int episode_content_container = 2131363321;
  
  public static final int episode_count = 2131363322;
  
  public static final int episode_curr_live_area = 2131363323;
  
  public static final int episode_curr_live_list = 2131363324;
  
  public static final int episode_divider;
  
  public static final int episode_downloaded_status = 2131363327;
  
  public static final int episode_empty_comment_tip = 2131363328;
  
  public static final int episode_empty_container = 2131363329;
  
  public static final int episode_filter_guide = 2131363330;
  
  public static final int episode_func_divider_first = 2131363331;
  
  public static final int episode_goto_live_btn = 2131363332;
  
  public static final int episode_group;
  
  public static final int episode_item_divider = 2131363335;
  
  public static final int episode_item_progress_area = 2131363336;
  
  public static final int episode_list = 2131363338;
  
  public static final int episode_list_number = 2131363339;
  
  public static final int episode_list_question_mark = 2131363340;
  
  public static final int episode_list_view = 2131363341;
  
  public static final int episode_mask = 2131363342;
  
  public static final int episode_material_tab = 2131363347;
  
  public static final int episode_material_tab_desc = 2131363348;
  
  public static final int episode_material_tab_icon = 2131363349;
  
  public static final int episode_material_tab_mask = 2131363350;
  
  public static final int episode_name = 2131363352;
  
  public static final int episode_play;
  
  public static final int episode_score_bar = 2131363359;
  
  public static final int episode_score_text = 2131363360;
  
  public static final int episode_set_list = 2131363361;
  
  public static final int episode_set_title = 2131363362;
  
  public static final int episode_size = 2131363363;
  
  public static final int episode_subtitle = 2131363365;
  
  public static final int episode_teacher_avatar = 2131363367;
  
  public static final int episode_teacher_name = 2131363368;
  
  public static final int episode_time = 2131363370;
  
  public static final int episode_title = 2131363371;
  
  public static final int error_icon = 2131363381;
  
  public static final int error_message = 2131363383;
  
  public static final int error_msg = 2131363384;
  
  /**
   * evaluate_view at 2131363406 precedes evaluation_rating_bar at 2131363407. After the shared
   * "evaluat", 'e' sorts below 'i'.
   */
  public static final int evaluate_view = 2131363406;
  
  public static final int evaluation_rating_bar = 2131363407;
  
  public static final int evaluation_status = 2131363408;
  
  public static final int evaluation_submit = 2131363409;
  
  public static final int evaluation_title = 2131363410;
  
  public static final int exam_divider = 2131363414;
  
  public static final int exam_icon = 2131363419;
  
  public static final int exam_status_container = 2131363422;
  
  public static final int exam_status_title = 2131363423;
  
  public static final int exam_title = 2131363425;
  
  public static final int exam_view = 2131363426;
  
  public static final int exercise_icon = 2131363445;
  
  public static final int exercise_list = 2131363447;
  
  public static final int exercise_status = 2131363451;
  
  public static final int exercise_subtitle = 2131363455;
  
  public static final int exercise_title = 2131363457;
  
  public static final int exercise_todo = 2131363458;
  
  /**
   * exitUntilCollapsed at 2131363459 sits between exercise_todo at 2131363458 and exo_ad_overlay
   * at 2131363461, since "exe" < "exi" < "exo".
   */
  public static final int exitUntilCollapsed = 2131363459;
  
  /**
   * The thirty-three exo_ fields, from here to exo_prev, hold the consecutive values 2131363461 to
   * 2131363493 with no gaps.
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
  
  /**
   * This is the highest initialized value. It is 16120154 below Integer.MAX_VALUE (2147483647), so
   * every initialized value is a positive int.
   */
  public static final int exo_prev = 2131363493;
}
