/*
 * Holds a table of named int identifiers: one public static final field per name in a final class
 * with no methods, no mutable state and no call order to respect. Code elsewhere reads them by
 * name, as R$id.delete_group, in the shape of Android's R.id convention, where each name marks a
 * view. From chapter_min_top to the last field, the hex values rise from each field to the next,
 * and their order follows the names' character order. The run has gaps, so neighbouring names need
 * not differ by one. delete_group appears near the top, but its value fits into that same run.
 */
package com.vallenix.android.setting;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry nothing, because every field is static. Fields with a constant initializer
 * are compile-time constants, so javac copies their values into each class that reads them; a
 * changed value reaches a caller only when that caller is recompiled too.
 */
public final class R$id {

    /**
     * closeBtn is a separate field from close_btn (0x7f0a0346) and close (0x7f0a0341) further
     * down; Java names are case- and underscore-sensitive, so each spelling must be referenced
     * exactly.
     */
    public static final int closeBtn;

    public static final int coinMall;

    /**
     * complain_email and complain_phone share a prefix with complain_tag, complain_tip and
     * complain_top_group (0x7f0a038b to 0x7f0a038d) below, but each is an independent field;
     * renaming one means updating every reference to that exact name.
     */
    public static final int complain_email;

    public static final int complain_phone;

    public static final int contact_text;

    /**
     * container and container_root are two of many container-prefixed fields (container_bg,
     * container_delete, container_empty and others, 0x7f0a03a0 onward), so a caller must pick the
     * exact name.
     */
    public static final int container;

    public static final int container_root;

    public static final int count;

    /**
     * Worked placement: 0x7f0a04cc lies between delete_container (0x7f0a04cb) and delete_icon
     * (0x7f0a04cd), the slot its name would hold in the sorted run. In decimal it is 0x7f0a0000 =
     * 2131361792 plus 0x04cc = 1228, giving 2131363020. That is below 2^31, so the int is
     * positive.
     */
    public static final int delete_group = 0x7f0a04cc;

    /**
     * desc, describe and description are three distinct names; the run further down also has desc1
     * to desc3, the desc_ fields and descriptionPanel, none of which equals any of these.
     */
    public static final int desc;

    public static final int describe;

    public static final int description;

    public static final int detail_container;

    public static final int discount;

    /**
     * divider is not the same field as divider_1, divider_2, divider_line, divider_view and the
     * other divider-prefixed names in the run (0x7f0a0540 to 0x7f0a0547).
     */
    public static final int divider;

    public static final int download_group_file;

    public static final int download_lecture;

    public static final int download_material;

    public static final int download_note;

    public static final int empty_episodes_container;

    /**
     * episode_list differs from episode_list_view (0x7f0a060d), episode_list_number and
     * episode_list_question_mark further down; a reference must use the full name it means.
     */
    public static final int episode_list;

    /**
     * The ascending run starts here at 0x7f0a02ea. The chapter-prefixed fields take eleven
     * back-to-back values, 0x7f0a02ea to 0x7f0a02f4, with no gaps.
     */
    public static final int chapter_min_top = 0x7f0a02ea;

    public static final int chapter_name = 0x7f0a02eb;

    public static final int chapter_note_bar = 0x7f0a02ec;

    public static final int chapter_note_bar_bookmark = 0x7f0a02ed;

    public static final int chapter_note_bar_chapter = 0x7f0a02ee;

    public static final int chapter_note_bar_note = 0x7f0a02ef;

    public static final int chapter_note_top = 0x7f0a02f0;

    public static final int chapter_note_top_bg = 0x7f0a02f1;

    public static final int chapter_recycler_view = 0x7f0a02f2;

    public static final int chapter_title = 0x7f0a02f3;

    public static final int chapter_top_divider = 0x7f0a02f4;

    /**
     * chat_bar jumps from chapter_top_divider's 0x7f0a02f4 to 0x7f0a02f9, skipping four values. No
     * code may compute one field from another by adding one; each must be read by name.
     */
    public static final int chat_bar = 0x7f0a02f9;

    public static final int chat_input = 0x7f0a02fe;

    public static final int chat_message_list = 0x7f0a02ff;

    public static final int chat_mic_curr_user = 0x7f0a0300;

    public static final int chat_mic_port_teacher_area = 0x7f0a0301;

    public static final int chat_mic_queue_empty = 0x7f0a0302;

    public static final int chat_mic_queue_recycler_view = 0x7f0a0303;

    public static final int chat_mic_status_btn = 0x7f0a0304;

    public static final int chat_mic_status_btn_bg = 0x7f0a0305;

    public static final int chat_msg_empty = 0x7f0a0306;

    public static final int chat_tab_message = 0x7f0a0308;

    public static final int chat_tab_message_indicator = 0x7f0a0309;

    public static final int chat_tab_mic = 0x7f0a030a;

    public static final int chat_tab_mic_icon = 0x7f0a030b;

    public static final int chat_tab_mic_indicator = 0x7f0a030c;

    public static final int chat_tab_mic_text = 0x7f0a030d;

    public static final int chat_tab_msg_filter_icon = 0x7f0a030e;

    public static final int chat_tab_msg_icon = 0x7f0a030f;

    public static final int chat_tab_msg_text = 0x7f0a0310;

    public static final int chat_tab_msg_user_count = 0x7f0a0311;

    public static final int chat_title_bar = 0x7f0a0312;

    /**
     * check (0x7f0a0315), check_box (0x7f0a0316), checkbox (0x7f0a031c) and checked (0x7f0a031d)
     * are four different ids. Mixing up check_box and checkbox selects a different value.
     */
    public static final int check = 0x7f0a0315;

    public static final int check_box = 0x7f0a0316;

    public static final int check_submit_answer = 0x7f0a031a;

    public static final int check_time = 0x7f0a031b;

    public static final int checkbox = 0x7f0a031c;

    public static final int checked = 0x7f0a031d;

    public static final int chip = 0x7f0a0322;

    /**
     * chip1 to chip3 happen to be consecutive (0x7f0a0323 to 0x7f0a0325), but nothing here makes
     * that a rule, so an index-to-id mapping should list the three names rather than add an offset
     * to chip1.
     */
    public static final int chip1 = 0x7f0a0323;

    public static final int chip2 = 0x7f0a0324;

    public static final int chip3 = 0x7f0a0325;

    public static final int chip_group = 0x7f0a0326;

    public static final int choose = 0x7f0a0327;

    public static final int chooseTag = 0x7f0a0328;

    public static final int choose_pic = 0x7f0a0329;

    public static final int chronometer = 0x7f0a032c;

    public static final int circle_center = 0x7f0a0333;

    public static final int clear_btn = 0x7f0a0339;

    public static final int clear_search_input = 0x7f0a033a;

    public static final int clear_text = 0x7f0a033b;

    public static final int clip_horizontal = 0x7f0a033c;

    public static final int clip_vertical = 0x7f0a033d;

    public static final int clockwise = 0x7f0a0340;

    public static final int close = 0x7f0a0341;

    public static final int close_ask_dialog = 0x7f0a0344;

    public static final int close_btn = 0x7f0a0346;

    public static final int close_mic = 0x7f0a0349;

    public static final int close_mode_container = 0x7f0a034a;

    public static final int coin_get_count = 0x7f0a0357;

    public static final int coin_get_status = 0x7f0a0358;

    public static final int coin_get_title = 0x7f0a0359;

    /**
     * collapseActionView (0x7f0a035a) sorts before collapse_view (0x7f0a035d) because 'A' (65)
     * precedes '_' (95); that character order decides where each name sits in the run.
     */
    public static final int collapseActionView = 0x7f0a035a;

    public static final int collapse_view = 0x7f0a035d;

    public static final int colon = 0x7f0a035e;

    public static final int color_container = 0x7f0a035f;

    /**
     * The comment-prefixed fields span 0x7f0a0363 to 0x7f0a037e: 25 fields over 28 values,
     * skipping 0x7f0a036c, 0x7f0a036e and 0x7f0a037a. comment_count, comment_num and
     * comment_number are three separate ids.
     */
    public static final int comment = 0x7f0a0363;

    public static final int comment_actions_view = 0x7f0a0364;

    public static final int comment_avg_score = 0x7f0a0365;

    public static final int comment_avg_score_bar = 0x7f0a0366;

    public static final int comment_btn = 0x7f0a0367;

    public static final int comment_container = 0x7f0a0368;

    public static final int comment_content = 0x7f0a0369;

    public static final int comment_count = 0x7f0a036a;

    public static final int comment_count_view = 0x7f0a036b;

    public static final int comment_divider = 0x7f0a036d;

    public static final int comment_input = 0x7f0a036f;

    public static final int comment_item_container = 0x7f0a0370;

    public static final int comment_list = 0x7f0a0371;

    public static final int comment_list_container = 0x7f0a0372;

    public static final int comment_name = 0x7f0a0373;

    public static final int comment_num = 0x7f0a0374;

    public static final int comment_number = 0x7f0a0375;

    public static final int comment_score = 0x7f0a0376;

    public static final int comment_score_bar = 0x7f0a0377;

    public static final int comment_score_number = 0x7f0a0378;

    public static final int comment_score_text = 0x7f0a0379;

    public static final int comment_time = 0x7f0a037b;

    public static final int comment_tip = 0x7f0a037c;

    public static final int comment_title = 0x7f0a037d;

    public static final int comment_type = 0x7f0a037e;

    /**
     * comments (0x7f0a0381) is plural and distinct from comment (0x7f0a0363); one dropped letter
     * silently selects the other value.
     */
    public static final int comments = 0x7f0a0381;

    public static final int commit = 0x7f0a0382;

    public static final int community_content = 0x7f0a0383;

    public static final int community_desc = 0x7f0a0384;

    public static final int community_icon = 0x7f0a0385;

    public static final int community_post_count = 0x7f0a0386;

    public static final int community_read_count = 0x7f0a0387;

    public static final int community_title = 0x7f0a0388;

    public static final int complain_tag = 0x7f0a038b;

    public static final int complain_tip = 0x7f0a038c;

    public static final int complain_top_group = 0x7f0a038d;

    public static final int config_address = 0x7f0a038e;

    public static final int config_alias = 0x7f0a038f;

    public static final int config_battery = 0x7f0a0390;

    public static final int config_color = 0x7f0a0391;

    public static final int config_thickness = 0x7f0a0392;

    public static final int confirm = 0x7f0a0393;

    /**
     * confirm (0x7f0a0393), confirmBtn (0x7f0a0394), confirm_btn (0x7f0a0395) and confirm_button
     * (0x7f0a0396) are four adjacent but distinct values, so a caller must match the exact
     * spelling it means.
     */
    public static final int confirmBtn = 0x7f0a0394;

    public static final int confirm_btn = 0x7f0a0395;

    public static final int confirm_button = 0x7f0a0396;

    public static final int confirm_shadow = 0x7f0a0398;

    /**
     * constraintLayout (0x7f0a039b) follows confirm_shadow (0x7f0a0398) because "conf" sorts
     * before "cons" ('f' 102 < 's' 115).
     */
    public static final int constraintLayout = 0x7f0a039b;

    public static final int container_bg = 0x7f0a03a0;

    public static final int container_delete = 0x7f0a03a1;

    public static final int container_desc = 0x7f0a03a2;

    public static final int container_empty = 0x7f0a03a4;

    public static final int container_episode_list = 0x7f0a03a5;

    public static final int container_first = 0x7f0a03a7;

    public static final int container_report = 0x7f0a03ae;

    public static final int container_second = 0x7f0a03b0;

    public static final int container_star = 0x7f0a03b1;

    public static final int content = 0x7f0a03b2;

    public static final int content1 = 0x7f0a03b3;

    /**
     * contentDesc, contentIntroduction, contentNum, contentPanel and contentText (0x7f0a03b4 to
     * 0x7f0a03b8) come before content_bg (0x7f0a03bb), since upper-case letters sort before '_'.
     */
    public static final int contentDesc = 0x7f0a03b4;

    public static final int contentIntroduction = 0x7f0a03b5;

    public static final int contentNum = 0x7f0a03b6;

    public static final int contentPanel = 0x7f0a03b7;

    public static final int contentText = 0x7f0a03b8;

    public static final int content_bg = 0x7f0a03bb;

    public static final int content_container = 0x7f0a03bd;

    /**
     * content_container1 (0x7f0a03be) directly follows content_container (0x7f0a03bd); the
     * trailing digit makes a separate id, not an index into the first.
     */
    public static final int content_container1 = 0x7f0a03be;

    public static final int content_group = 0x7f0a03c1;

    public static final int content_intro_title = 0x7f0a03c5;

    public static final int content_view = 0x7f0a03cd;

    public static final int content_wrapper = 0x7f0a03cf;

    public static final int contiguous = 0x7f0a03d1;

    /**
     * controlInGroup (0x7f0a03d7) precedes control_bar (0x7f0a03d8) for the same reason: 'I' (73)
     * sorts before '_' (95).
     */
    public static final int controlInGroup = 0x7f0a03d7;

    public static final int control_bar = 0x7f0a03d8;

    public static final int control_bar_divider = 0x7f0a03d9;

    public static final int control_view = 0x7f0a03db;

    public static final int coordinator = 0x7f0a03df;

    public static final int copy = 0x7f0a03e0;

    public static final int copy_container = 0x7f0a03e1;

    public static final int copy_long_text = 0x7f0a03e2;

    public static final int copy_to_note = 0x7f0a03e3;

    public static final int corner_view = 0x7f0a03e5;

    /**
     * correct_answer, correct_answer_ubb and correct_answers (0x7f0a03e7 to 0x7f0a03e9) are three
     * values; the plural and the ubb suffix each name a different field.
     */
    public static final int correct_answer = 0x7f0a03e7;

    public static final int correct_answer_ubb = 0x7f0a03e8;

    public static final int correct_answers = 0x7f0a03e9;

    public static final int correct_color = 0x7f0a03ea;

    public static final int correct_count = 0x7f0a03eb;

    public static final int correct_count_column = 0x7f0a03ec;

    public static final int correct_count_container = 0x7f0a03ed;

    public static final int correct_count_icon = 0x7f0a03ee;

    public static final int correct_count_text = 0x7f0a03ef;

    public static final int correct_count_title = 0x7f0a03f0;

    public static final int correct_jianruo = 0x7f0a03f1;

    public static final int correct_jiaqian = 0x7f0a03f2;

    public static final int correct_lunju = 0x7f0a03f3;

    /**
     * correct_title jumps from correct_lunju's 0x7f0a03f3 to 0x7f0a040b, a step of 0x18 = 24, the
     * widest gap in this stretch; the skipped values belong to no field here.
     */
    public static final int correct_title = 0x7f0a040b;

    public static final int correct_ubb = 0x7f0a040c;

    public static final int cos = 0x7f0a0415;

    /**
     * countLeft (0x7f0a0417) and countRight (0x7f0a0418) sort ahead of count_group (0x7f0a0420),
     * and counter (0x7f0a0424) comes after count_group, because '_' (95) precedes 'e' (101).
     */
    public static final int countLeft = 0x7f0a0417;

    public static final int countRight = 0x7f0a0418;

    public static final int count_group = 0x7f0a0420;

    public static final int counter = 0x7f0a0424;

    public static final int counter_time = 0x7f0a0425;

    public static final int counterclockwise = 0x7f0a0426;

    /**
     * The coupon-prefixed fields are fully contiguous: 29 fields on 0x7f0a0427 to 0x7f0a0443,
     * since 0x443 - 0x427 = 28 and one more counts the first. coupon_time and coupon_item_time are
     * different ids.
     */
    public static final int coupon = 0x7f0a0427;

    public static final int couponResult = 0x7f0a0428;

    public static final int coupon_bg = 0x7f0a0429;

    public static final int coupon_cash_container = 0x7f0a042a;

    public static final int coupon_discount_container = 0x7f0a042b;

    public static final int coupon_get = 0x7f0a042c;

    public static final int coupon_item_desc = 0x7f0a042d;

    public static final int coupon_item_guideline = 0x7f0a042e;

    public static final int coupon_item_left = 0x7f0a042f;

    public static final int coupon_item_price = 0x7f0a0430;

    public static final int coupon_item_right = 0x7f0a0431;

    public static final int coupon_item_scope = 0x7f0a0432;

    public static final int coupon_item_time = 0x7f0a0433;

    public static final int coupon_item_type = 0x7f0a0434;

    public static final int coupon_left = 0x7f0a0435;

    public static final int coupon_limit = 0x7f0a0436;

    public static final int coupon_middle = 0x7f0a0437;

    public static final int coupon_money_number = 0x7f0a0438;

    public static final int coupon_money_rmb = 0x7f0a0439;

    public static final int coupon_right = 0x7f0a043a;

    public static final int coupon_show_view = 0x7f0a043b;

    public static final int coupon_subtitle = 0x7f0a043c;

    public static final int coupon_time = 0x7f0a043d;

    public static final int coupon_title = 0x7f0a043e;

    public static final int coupon_title_area = 0x7f0a043f;

    public static final int coupon_title_divider = 0x7f0a0440;

    public static final int coupon_type = 0x7f0a0441;

    public static final int coupon_value = 0x7f0a0442;

    public static final int coupon_view = 0x7f0a0443;

    /**
     * course (0x7f0a0444) is the very next value after coupon_view (0x7f0a0443); the
     * course-prefixed ids then leave gaps at 0x7f0a0445 to 0x7f0a0448.
     */
    public static final int course = 0x7f0a0444;

    public static final int course_lecture_container = 0x7f0a0449;

    public static final int course_space = 0x7f0a044c;

    public static final int course_tab_layout = 0x7f0a044d;

    public static final int course_tabs = 0x7f0a044e;

    public static final int course_text = 0x7f0a044f;

    public static final int cover = 0x7f0a0454;

    public static final int cover_container = 0x7f0a0457;

    public static final int cover_logo = 0x7f0a0459;

    public static final int cover_teacher_name = 0x7f0a045a;

    public static final int cover_time = 0x7f0a045b;

    public static final int cover_title = 0x7f0a045c;

    public static final int create = 0x7f0a045d;

    public static final int create_dir = 0x7f0a045e;

    public static final int create_group_actionbar = 0x7f0a0460;

    public static final int create_post = 0x7f0a0461;

    public static final int create_post_container = 0x7f0a0462;

    public static final int create_time = 0x7f0a0463;

    public static final int crop = 0x7f0a0464;

    public static final int crop_bottom_bar = 0x7f0a0465;

    public static final int crop_container = 0x7f0a0466;

    public static final int crop_tips = 0x7f0a0467;

    public static final int crop_view = 0x7f0a0468;

    public static final int crown = 0x7f0a0469;

    public static final int cur_play_time = 0x7f0a0470;

    public static final int current_page_number = 0x7f0a0475;

    public static final int current_play = 0x7f0a0476;

    public static final int custom = 0x7f0a0478;

    public static final int customPanel = 0x7f0a0479;

    public static final int customer_service = 0x7f0a047c;

    public static final int cut = 0x7f0a047d;

    /**
     * dailyTypeMark (0x7f0a047f) to data_list (0x7f0a04a9) is a jump of 0x2a = 42 values, with no
     * field assigned in between.
     */
    public static final int dailyTypeMark = 0x7f0a047f;

    public static final int data_list = 0x7f0a04a9;

    public static final int date = 0x7f0a04ae;

    public static final int date_picker_actions = 0x7f0a04b0;

    public static final int date_range = 0x7f0a04b2;

    public static final int date_wheel_list = 0x7f0a04b6;

    public static final int day_picker = 0x7f0a04b9;

    public static final int decelerate = 0x7f0a04bd;

    public static final int decelerateAndComplete = 0x7f0a04be;

    public static final int decor_content_parent = 0x7f0a04bf;

    public static final int default_activity_button = 0x7f0a04c0;

    public static final int default_follow_bottom_submit = 0x7f0a04c1;

    public static final int default_follow_bottom_submit_panel = 0x7f0a04c2;

    public static final int default_follow_list = 0x7f0a04c3;

    public static final int default_mode = 0x7f0a04c4;

    public static final int default_teacher_bg = 0x7f0a04c6;

    /**
     * The delete-prefixed ids run from 0x7f0a04c7 to 0x7f0a04cf with none skipped, counting
     * delete_group (0x7f0a04cc) from the top of the class; delete_btn and delete_icon are separate
     * values.
     */
    public static final int delete = 0x7f0a04c7;

    public static final int delete_btn = 0x7f0a04c8;

    public static final int delete_cancel = 0x7f0a04c9;

    public static final int delete_confirm = 0x7f0a04ca;

    public static final int delete_container = 0x7f0a04cb;

    public static final int delete_icon = 0x7f0a04cd;

    public static final int delete_line = 0x7f0a04ce;

    public static final int delete_play_item = 0x7f0a04cf;

    public static final int deltaRelative = 0x7f0a04d1;

    public static final int depict = 0x7f0a04d7;

    /**
     * desc1 to desc3 (0x7f0a04d9 to 0x7f0a04db) sort before desc_bg because digits sort before
     * '_'. desc_label_1/2, desc_text_1/2 and desc_tip_dot_1/2 are further independent pairs.
     */
    public static final int desc1 = 0x7f0a04d9;

    public static final int desc2 = 0x7f0a04da;

    public static final int desc3 = 0x7f0a04db;

    public static final int desc_bg = 0x7f0a04dd;

    public static final int desc_divider = 0x7f0a04e0;

    public static final int desc_icon = 0x7f0a04e2;

    public static final int desc_label_1 = 0x7f0a04e3;

    public static final int desc_label_2 = 0x7f0a04e4;

    public static final int desc_no_running = 0x7f0a04e5;

    public static final int desc_text_1 = 0x7f0a04e6;

    public static final int desc_text_2 = 0x7f0a04e7;

    public static final int desc_tip = 0x7f0a04e8;

    public static final int desc_tip_1 = 0x7f0a04e9;

    public static final int desc_tip_dot_1 = 0x7f0a04ea;

    public static final int desc_tip_dot_2 = 0x7f0a04eb;

    public static final int desc_view = 0x7f0a04ed;

    /**
     * descriptionPanel (0x7f0a04f0) is its own id, unrelated in value to description near the top
     * of the class.
     */
    public static final int descriptionPanel = 0x7f0a04f0;

    public static final int design_bottom_sheet = 0x7f0a04f1;

    public static final int design_menu_item_action_area = 0x7f0a04f2;

    public static final int design_menu_item_action_area_stub = 0x7f0a04f3;

    public static final int design_menu_item_text = 0x7f0a04f4;

    public static final int design_navigation_view = 0x7f0a04f5;

    public static final int detail = 0x7f0a04f6;

    /**
     * detailEmptyView (0x7f0a04f7), emptyView (0x7f0a05ca) and empty_view (0x7f0a05d5) are three
     * different ids, though each name contains "empty" and "View".
     */
    public static final int detailEmptyView = 0x7f0a04f7;

    public static final int detail_list = 0x7f0a04f9;

    public static final int detail_svg_view_pager = 0x7f0a04fa;

    public static final int device_action_bg = 0x7f0a04fd;

    public static final int device_action_icon = 0x7f0a04fe;

    public static final int device_action_progress = 0x7f0a04ff;

    public static final int device_action_text = 0x7f0a0500;

    public static final int device_status_battery = 0x7f0a0504;

    public static final int devices_container = 0x7f0a0506;

    public static final int diagnose_container = 0x7f0a0508;

    public static final int diagnose_title = 0x7f0a0509;

    public static final int diagnose_title_decor = 0x7f0a050a;

    public static final int diagnose_view = 0x7f0a050b;

    /**
     * The dialog-prefixed ids lie between 0x7f0a050c and 0x7f0a0522, with gaps
     * (dialog_positive_btn is 0x7f0a051b while dialog_negative_btn is 0x7f0a0519), so the pairs
     * cannot be derived from one another.
     */
    public static final int dialog = 0x7f0a050c;

    public static final int dialog_button = 0x7f0a050e;

    public static final int dialog_container = 0x7f0a0512;

    public static final int dialog_content = 0x7f0a0513;

    public static final int dialog_content_bg = 0x7f0a0514;

    public static final int dialog_mask = 0x7f0a0517;

    public static final int dialog_message = 0x7f0a0518;

    public static final int dialog_negative_btn = 0x7f0a0519;

    public static final int dialog_positive_btn = 0x7f0a051b;

    public static final int dialog_root = 0x7f0a051c;

    public static final int dialog_title = 0x7f0a0522;

    public static final int difficulty_label_view = 0x7f0a0526;

    public static final int difficulty_view = 0x7f0a0527;

    /**
     * disableHome (0x7f0a052c) and disabled (0x7f0a052f) differ by only a few letters but by three
     * in value; they are not interchangeable.
     */
    public static final int disableHome = 0x7f0a052c;

    public static final int disabled = 0x7f0a052f;

    public static final int discount_area = 0x7f0a0531;

    public static final int discount_desc = 0x7f0a0532;

    public static final int discount_get = 0x7f0a0533;

    public static final int discount_part = 0x7f0a0534;

    public static final int discount_title = 0x7f0a0535;

    public static final int discount_unfold_icon = 0x7f0a0536;

    public static final int discovery_home_behavior = 0x7f0a0537;

    public static final int discuss_num = 0x7f0a0538;

    public static final int disjoint = 0x7f0a0539;

    public static final int display_star_list = 0x7f0a053a;

    public static final int divide_barrier = 0x7f0a053d;

    public static final int divide_line = 0x7f0a053e;

    /**
     * divider_1 and divider_2 sit at 0x7f0a0540 and 0x7f0a0541, after divide_line (0x7f0a053e),
     * because "divide_" sorts before "divider".
     */
    public static final int divider_1 = 0x7f0a0540;

    public static final int divider_2 = 0x7f0a0541;

    public static final int divider_dash = 0x7f0a0542;

    public static final int divider_label = 0x7f0a0543;

    public static final int divider_light = 0x7f0a0544;

    public static final int divider_line = 0x7f0a0545;

    public static final int divider_section = 0x7f0a0546;

    public static final int divider_view = 0x7f0a0547;

    public static final int dlna_remote_control = 0x7f0a0548;

    public static final int dlna_remote_control_tip = 0x7f0a0549;

    public static final int dot = 0x7f0a054f;

    public static final int dot_list = 0x7f0a0551;

    public static final int dots_indicator = 0x7f0a0552;

    public static final int down_icon = 0x7f0a0555;

    public static final int download = 0x7f0a0558;

    public static final int download_btn = 0x7f0a055a;

    public static final int download_container = 0x7f0a055b;

    /**
     * download_paper (0x7f0a0566) and downloading_paper (0x7f0a0571) are distinct; the
     * downloading-prefixed name sorts after every download_ field.
     */
    public static final int download_paper = 0x7f0a0566;

    public static final int download_progress = 0x7f0a0568;

    public static final int download_select = 0x7f0a056a;

    public static final int download_size = 0x7f0a056b;

    public static final int download_speed = 0x7f0a056c;

    public static final int download_status = 0x7f0a056d;

    public static final int downloading_paper = 0x7f0a0571;

    /**
     * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take six consecutive values,
     * 0x7f0a0572 to 0x7f0a0577, in alphabetical order of their suffixes.
     */
    public static final int dragDown = 0x7f0a0572;

    public static final int dragEnd = 0x7f0a0573;

    public static final int dragLeft = 0x7f0a0574;

    public static final int dragRight = 0x7f0a0575;

    public static final int dragStart = 0x7f0a0576;

    public static final int dragUp = 0x7f0a0577;

    public static final int dropdown_menu = 0x7f0a057c;

    public static final int duration = 0x7f0a057d;

    /**
     * The earnest-prefixed ids are fully contiguous: 18 fields on 0x7f0a0584 to 0x7f0a0595 (0x595
     * - 0x584 = 17, plus one).
     */
    public static final int earnest_container = 0x7f0a0584;

    public static final int earnest_discount = 0x7f0a0585;

    public static final int earnest_discount_container = 0x7f0a0586;

    public static final int earnest_fee = 0x7f0a0587;

    public static final int earnest_fee_container = 0x7f0a0588;

    public static final int earnest_fee_title = 0x7f0a0589;

    public static final int earnest_order_dot = 0x7f0a058a;

    public static final int earnest_order_id = 0x7f0a058b;

    public static final int earnest_order_info_container = 0x7f0a058c;

    public static final int earnest_order_money = 0x7f0a058d;

    public static final int earnest_order_msg_container = 0x7f0a058e;

    public static final int earnest_order_stat = 0x7f0a058f;

    public static final int earnest_order_stat_container = 0x7f0a0590;

    public static final int earnest_pay_time = 0x7f0a0591;

    public static final int earnest_price = 0x7f0a0592;

    public static final int earnest_price_container = 0x7f0a0593;

    public static final int earnest_tips = 0x7f0a0594;

    public static final int earnest_title_container = 0x7f0a0595;

    /**
     * easeIn, easeInOut and easeOut are 0x7f0a0596 to 0x7f0a0598; easeIn sorts first as a prefix
     * of easeInOut.
     */
    public static final int easeIn = 0x7f0a0596;

    public static final int easeInOut = 0x7f0a0597;

    public static final int easeOut = 0x7f0a0598;

    public static final int ebookCoverImg = 0x7f0a0599;

    public static final int ebookCoverPanel = 0x7f0a059a;

    public static final int ebookDescription = 0x7f0a059b;

    public static final int ebook_list = 0x7f0a059c;

    public static final int edit = 0x7f0a059d;

    /**
     * editContent (0x7f0a059e) and editTitle (0x7f0a059f) are separate from edit_content
     * (0x7f0a05a2) and edit_title (0x7f0a05bb); the camel-case and underscore spellings name
     * different ids.
     */
    public static final int editContent = 0x7f0a059e;

    public static final int editTitle = 0x7f0a059f;

    public static final int edit_container = 0x7f0a05a1;

    public static final int edit_content = 0x7f0a05a2;

    public static final int edit_delete_bar = 0x7f0a05a3;

    public static final int edit_delete_btn = 0x7f0a05a4;

    public static final int edit_delete_select = 0x7f0a05a5;

    public static final int edit_dir_name = 0x7f0a05a6;

    public static final int edit_group = 0x7f0a05a7;

    public static final int edit_icon = 0x7f0a05a8;

    public static final int edit_page = 0x7f0a05b1;

    public static final int edit_panel = 0x7f0a05b2;

    public static final int edit_query = 0x7f0a05b4;

    public static final int edit_remark = 0x7f0a05b5;

    public static final int edit_text = 0x7f0a05ba;

    public static final int edit_title = 0x7f0a05bb;

    /**
     * edittext (0x7f0a05bc) differs from edit_text (0x7f0a05ba) by one underscore and by two in
     * value.
     */
    public static final int edittext = 0x7f0a05bc;

    /**
     * The elapse_time-prefixed fields fill 0x7f0a05bd to 0x7f0a05c2 without gaps; elapse_time_text
     * and elapse_time_title are distinct ids.
     */
    public static final int elapse_time = 0x7f0a05bd;

    public static final int elapse_time_column = 0x7f0a05be;

    public static final int elapse_time_container = 0x7f0a05bf;

    public static final int elapse_time_icon = 0x7f0a05c0;

    public static final int elapse_time_text = 0x7f0a05c1;

    public static final int elapse_time_title = 0x7f0a05c2;

    public static final int elastic = 0x7f0a05c3;

    public static final int emoticon = 0x7f0a05c4;

    public static final int emoticon_container = 0x7f0a05c5;

    public static final int emoticon_group_list = 0x7f0a05c6;

    public static final int emoticon_pager = 0x7f0a05c7;

    public static final int emoticon_panel = 0x7f0a05c8;

    public static final int empty = 0x7f0a05c9;

    /**
     * empty (0x7f0a05c9), emptyView (0x7f0a05ca) and empty_container (0x7f0a05cb) are consecutive,
     * while empty_view sits later at 0x7f0a05d5 and empty_container in the top block is yet
     * another field.
     */
    public static final int emptyView = 0x7f0a05ca;

    public static final int empty_container = 0x7f0a05cb;

    public static final int empty_tips_content = 0x7f0a05d2;

    public static final int empty_tips_title = 0x7f0a05d3;

    public static final int empty_view = 0x7f0a05d5;

    public static final int end = 0x7f0a05d7;

    /**
     * endTime (0x7f0a05d8) and end_time (0x7f0a05df) are different ids; endTimePanel and
     * endToStart fall between them because upper-case letters sort before '_'.
     */
    public static final int endTime = 0x7f0a05d8;

    public static final int endTimePanel = 0x7f0a05d9;

    public static final int endToStart = 0x7f0a05da;

    public static final int end_padder = 0x7f0a05de;

    public static final int end_time = 0x7f0a05df;

    public static final int end_time_arrow = 0x7f0a05e0;

    public static final int end_time_title = 0x7f0a05e2;

    public static final int enroll_status = 0x7f0a05e4;

    /**
     * enterAlways (0x7f0a05e5) precedes enterAlwaysCollapsed (0x7f0a05e6) because a name sorts
     * before any longer name it prefixes.
     */
    public static final int enterAlways = 0x7f0a05e5;

    public static final int enterAlwaysCollapsed = 0x7f0a05e6;

    public static final int enter_icon = 0x7f0a05e7;

    /**
     * entry_chat_container to entry_view are contiguous on 0x7f0a05e8 to 0x7f0a05ef, including
     * entry_notification_count at 0x7f0a05ee.
     */
    public static final int entry_chat_container = 0x7f0a05e8;

    public static final int entry_chat_icon = 0x7f0a05e9;

    public static final int entry_chat_text = 0x7f0a05ea;

    public static final int entry_moment_container = 0x7f0a05eb;

    public static final int entry_moment_icon = 0x7f0a05ec;

    public static final int entry_moment_text = 0x7f0a05ed;

    public static final int entry_notification_count = 0x7f0a05ee;

    public static final int entry_view = 0x7f0a05ef;

    /**
     * The episode-prefixed run starts at 0x7f0a05f2 and continues to the end of the class with
     * several gaps, for example 0x7f0a05fd to 0x7f0a05fe and 0x7f0a0605 to 0x7f0a0606.
     */
    public static final int episode_comment_count = 0x7f0a05f2;

    public static final int episode_comment_icon = 0x7f0a05f3;

    public static final int episode_comment_tab = 0x7f0a05f4;

    public static final int episode_comment_tab_desc = 0x7f0a05f5;

    public static final int episode_comment_tab_icon = 0x7f0a05f6;

    public static final int episode_comment_tab_mask = 0x7f0a05f7;

    public static final int episode_container = 0x7f0a05f8;

    public static final int episode_content_container = 0x7f0a05f9;

    public static final int episode_count = 0x7f0a05fa;

    public static final int episode_curr_live_area = 0x7f0a05fb;

    public static final int episode_curr_live_list = 0x7f0a05fc;

    public static final int episode_downloaded_status = 0x7f0a05ff;

    public static final int episode_empty_comment_tip = 0x7f0a0600;

    public static final int episode_empty_container = 0x7f0a0601;

    public static final int episode_filter_guide = 0x7f0a0602;

    public static final int episode_func_divider_first = 0x7f0a0603;

    public static final int episode_goto_live_btn = 0x7f0a0604;

    public static final int episode_item_divider = 0x7f0a0607;

    public static final int episode_item_progress_area = 0x7f0a0608;

    public static final int episode_list_number = 0x7f0a060b;

    public static final int episode_list_question_mark = 0x7f0a060c;

    public static final int episode_list_view = 0x7f0a060d;

    public static final int episode_mask = 0x7f0a060e;

    public static final int episode_material_desc = 0x7f0a0610;

    public static final int episode_material_icon = 0x7f0a0612;

    /**
     * This last field holds 0x7f0a0613, the largest value in the class. In decimal that is
     * 2131361792 + 1555 = 2131363347, still a positive int.
     */
    public static final int episode_material_tab = 0x7f0a0613;

}
