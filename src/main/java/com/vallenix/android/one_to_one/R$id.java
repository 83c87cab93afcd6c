/*
 * Declares 1558 public int constants, each a fixed name bound to a numeric identifier, and nothing
 * else: there are no methods, no instance fields and no mutable state. Every field is static final
 * with a literal initializer, so each is a compile-time constant that the Java compiler copies
 * into any class that reads it. Names run in ASCII order, with every uppercase letter before every
 * lowercase one and '_' between the two, and the values rise in that same order. The values are
 * distinct but not consecutive, so code should refer to them by name and never derive one from
 * another by arithmetic.
 */
package com.vallenix.android.one_to_one;

/**
 * The class is final and declares only static members, so it is used through its name and never
 * extended. Because every field is a compile-time constant, a class compiled against an older
 * value keeps that older value until it is recompiled; after any change here, rebuild every class
 * that reads these names.
 */
public final class R$id {
    /**
     * Lowest value in the table; every later constant is larger, up to zoom at 2131368004, so all
     * 1558 values lie in a window of 6213 integers. The largest is still 16,115,643 below
     * Integer.MAX_VALUE, so each value is a positive int and storing or comparing them as int
     * never overflows.
     */
    public static final int ALT = 2131361792;
    /**
     * END sorts before START because 'E' precedes 'S', which is why BOTTOM_END gets the smaller of
     * this consecutive pair (2131361793, then 2131361794 for BOTTOM_START). The same rule holds
     * for TOP_END and TOP_START further down.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Comes after BOTTOM_START because uppercase 'O' (0x4F) sorts before lowercase 'a' (0x61).
     * Backward here and a lowercase backward elsewhere would be separate fields with separate
     * values, since Java names are case-sensitive.
     */
    public static final int Backward = 2131361795;
    public static final int CTRL = 2131361796;
    /**
     * Clear is 2131361797 and the next field, FUNCTION, is 2131361799, so the value 2131361798 is
     * bound to no name in this class. Adding one to an identifier therefore does not reliably
     * reach the next constant in this list.
     */
    public static final int Clear = 2131361797;
    public static final int FUNCTION = 2131361799;
    /**
     * Forward (2131361802) and lowercase forward (2131363734) are two distinct constants 1932
     * apart; swapping one for the other compiles without complaint but yields a different number,
     * so check the case of these names when editing callers.
     */
    public static final int Forward = 2131361802;
    /**
     * GroupMemTitle (2131361803) and group_mem_title (2131363844) differ only in casing and
     * underscores yet hold different values, 2041 apart. Code that reads one cannot be assumed to
     * match data stored under the other.
     */
    public static final int GroupMemTitle = 2131361803;
    public static final int META = 2131361804;
    /**
     * META is 2131361804 and NO_DEBUG is 2131361806; the skipped 2131361805 is another gap in the
     * sequence, repeating the rule that values are distinct but not contiguous.
     */
    public static final int NO_DEBUG = 2131361806;
    public static final int SHIFT = 2131361807;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 2131361808 to
     * 2131361810, because no other name sorts between them.
     */
    public static final int SHOW_ALL = 2131361808;
    public static final int SHOW_PATH = 2131361809;
    public static final int SHOW_PROGRESS = 2131361810;
    public static final int SYM = 2131361812;
    /**
     * TOP_END (2131361814) and TOP_START (2131361815) form a consecutive pair ordered the same way
     * as BOTTOM_END and BOTTOM_START above, END before START.
     */
    public static final int TOP_END = 2131361814;
    public static final int TOP_START = 2131361815;
    /**
     * First lowercase name; all uppercase-initial names sort earlier in ASCII, which is why the
     * capitalised block sits at the top. The jump from TOP_START (2131361815) to here (2131361821)
     * is 6, not 1.
     */
    public static final int accelerate = 2131361821;
    public static final int accessibility_action_clickable_span = 2131361822;
    /**
     * The 32 accessibility_custom_action_ fields, suffixes 0 to 31, fill the contiguous run
     * 2131361823 to 2131361854, but in string order of the suffix: 0, 1, 10, 11, through 19, then
     * 2, 20 and on. The value for suffix N is therefore not 2131361823 plus N, so pick these by
     * name, never by adding an index to the suffix-0 value.
     */
    public static final int accessibility_custom_action_0 = 2131361823;
    public static final int accessibility_custom_action_1 = 2131361824;
    /**
     * Suffix 10 (2131361825) sits right after suffix 1 (2131361824) because the string "10" sorts
     * before "2"; a loop that counts 0, 1, 2 through these values would visit them in the wrong
     * order.
     */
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
    /**
     * Worked example of the string ordering: suffix 2 is 2131361835, which is 12 above the
     * suffix-0 value 2131361823 rather than 2, because suffixes 1 and 10 through 19 come first.
     */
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
    /**
     * Suffix 3 is 2131361846, again far past suffix 2, because suffixes 20 through 29 come between
     * them; only 0 and 1 sit at their index offset from suffix 0.
     */
    public static final int accessibility_custom_action_3 = 2131361846;
    public static final int accessibility_custom_action_30 = 2131361847;
    public static final int accessibility_custom_action_31 = 2131361848;
    public static final int accessibility_custom_action_4 = 2131361849;
    public static final int accessibility_custom_action_5 = 2131361850;
    public static final int accessibility_custom_action_6 = 2131361851;
    public static final int accessibility_custom_action_7 = 2131361852;
    public static final int accessibility_custom_action_8 = 2131361853;
    /**
     * Suffix 9 holds the highest value of the run, 2131361854, while suffix 31 is 2131361848, so
     * the largest suffix is not the largest value.
     */
    public static final int accessibility_custom_action_9 = 2131361854;
    /**
     * action (2131361862) is followed by action0 (2131361863) and then action_bar (2131361867),
     * because '0' (0x30) sorts before '_' (0x5F); a plain name always comes before longer names
     * that start with it.
     */
    public static final int action = 2131361862;
    public static final int action0 = 2131361863;
    public static final int action_bar = 2131361867;
    public static final int action_bar_activity_content = 2131361868;
    public static final int action_bar_container = 2131361869;
    public static final int action_bar_root = 2131361870;
    public static final int action_bar_spinner = 2131361871;
    public static final int action_bar_subtitle = 2131361872;
    public static final int action_bar_title = 2131361873;
    /**
     * action_bg, action_btn and action_btn_container are consecutive (2131361874 to 2131361876);
     * action_container follows at 2131361878, skipping one value.
     */
    public static final int action_bg = 2131361874;
    public static final int action_btn = 2131361875;
    public static final int action_btn_container = 2131361876;
    public static final int action_container = 2131361878;
    public static final int action_context_bar = 2131361879;
    public static final int action_divider = 2131361880;
    /**
     * action_image is 2131361885, five above action_divider at 2131361880, so even neighbours with
     * a shared prefix can be far apart.
     */
    public static final int action_image = 2131361885;
    public static final int action_menu_divider = 2131361887;
    public static final int action_menu_presenter = 2131361888;
    public static final int action_mode_bar = 2131361889;
    public static final int action_mode_bar_stub = 2131361890;
    public static final int action_mode_close_button = 2131361891;
    public static final int action_text = 2131361892;
    public static final int actions = 2131361894;
    public static final int activity_chooser_view_content = 2131361898;
    /**
     * add (2131361907), addOpt (2131361908) and add_group (2131361912) show that an uppercase
     * letter ('O', 0x4F) sorts before '_' (0x5F), so camel-case names come before underscored ones
     * with the same prefix.
     */
    public static final int add = 2131361907;
    public static final int addOpt = 2131361908;
    public static final int add_group = 2131361912;
    public static final int add_group_file_menu = 2131361913;
    /**
     * address comes after add_group_file_menu (2131361913) because '_' (0x5F) sorts before 'r', so
     * every name starting with "add_" precedes every name starting with "addr".
     */
    public static final int address = 2131361924;
    public static final int addressCity = 2131361925;
    public static final int addressCountry = 2131361926;
    public static final int addressProvince = 2131361927;
    public static final int address_action_icon = 2131361928;
    public static final int address_add = 2131361929;
    public static final int address_arrow_view = 2131361930;
    /**
     * address_detail is 2131361932, two above address_arrow_view at 2131361930; the address_ names
     * span 2131361924 to 2131361943 with gaps, so they do not form one unbroken range.
     */
    public static final int address_detail = 2131361932;
    public static final int address_detail_area = 2131361933;
    public static final int address_item_name = 2131361934;
    public static final int address_item_phone = 2131361935;
    public static final int address_item_street = 2131361936;
    public static final int address_list = 2131361937;
    public static final int address_list_add = 2131361938;
    public static final int address_name = 2131361939;
    public static final int address_name_and_phone = 2131361940;
    public static final int address_phone = 2131361941;
    public static final int address_select_icon = 2131361942;
    /**
     * Last of the address_ names at 2131361943; advice_container follows at 2131361949, six values
     * higher.
     */
    public static final int address_submit = 2131361943;
    public static final int advice_container = 2131361949;
    public static final int advice_content = 2131361950;
    public static final int alertTitle = 2131361960;
    public static final int aligned = 2131361962;
    /**
     * all is 2131361963 and all_friends_count is 2131361966; a plain word always precedes its
     * extended forms because a shorter prefix sorts first.
     */
    public static final int all = 2131361963;
    public static final int all_friends_count = 2131361966;
    public static final int all_gift_container = 2131361967;
    public static final int all_gifts = 2131361968;
    public static final int all_group_count = 2131361969;
    public static final int all_teacher = 2131361980;
    public static final int always = 2131361982;
    public static final int amountPanel = 2131361983;
    public static final int anchor = 2131361987;
    public static final int anim_view = 2131361988;
    /**
     * animateToEnd (2131361989) and animateToStart (2131361990) are consecutive; the next field,
     * anticlockwise, jumps to 2131362049, a gap of 59.
     */
    public static final int animateToEnd = 2131361989;
    public static final int animateToStart = 2131361990;
    public static final int anticlockwise = 2131362049;
    public static final int appbar_content = 2131362052;
    public static final int appbar_layout = 2131362053;
    public static final int applicable_area = 2131362054;
    public static final int applicable_area_wrapper = 2131362055;
    public static final int arc = 2131362060;
    public static final int arrow = 2131362063;
    public static final int arrow_view = 2131362065;
    public static final int article_content = 2131362068;
    public static final int article_enter = 2131362072;
    public static final int article_image = 2131362073;
    public static final int article_time = 2131362087;
    public static final int article_title = 2131362089;
    public static final int asConfigured = 2131362093;
    public static final int as_default_address = 2131362094;
    public static final int async = 2131362096;
    /**
     * auto and its camel-case extensions autoComplete, autoCompleteToEnd and autoCompleteToStart
     * take 2131362144 to 2131362147, and auto_center follows at 2131362148 because 'C' sorts
     * before '_'.
     */
    public static final int auto = 2131362144;
    public static final int autoComplete = 2131362145;
    public static final int autoCompleteToEnd = 2131362146;
    public static final int autoCompleteToStart = 2131362147;
    public static final int auto_center = 2131362148;
    public static final int avatar = 2131362149;
    public static final int avatar_area_bg = 2131362155;
    public static final int avatar_bg = 2131362157;
    /**
     * back (2131362190) and backId (2131362192) are two apart, so a name built by appending to
     * another name is still not guaranteed the next value.
     */
    public static final int back = 2131362190;
    public static final int backId = 2131362192;
    public static final int bar_back = 2131362221;
    public static final int bar_sub_title = 2131362225;
    public static final int bar_title = 2131362228;
    public static final int bar_title_container = 2131362229;
    /**
     * barrier (2131362230) follows bar_title_container (2131362229) because "bar_" sorts before
     * "barr" ('_' before 'r').
     */
    public static final int barrier = 2131362230;
    public static final int base_theory_episode_label = 2131362231;
    public static final int base_theory_icon = 2131362232;
    public static final int base_theory_module_label = 2131362233;
    public static final int baseline = 2131362234;
    public static final int before_info_divider = 2131362239;
    public static final int beginning = 2131362241;
    public static final int bg = 2131362251;
    public static final int blocking = 2131362275;
    public static final int blue_strip = 2131362277;
    public static final int bottom = 2131362300;
    public static final int bottomLine = 2131362301;
    public static final int bottom_bar = 2131362303;
    public static final int bottom_divider = 2131362328;
    public static final int bottom_line = 2131362331;
    public static final int bounce = 2131362340;
    /**
     * btnChat, btnDel and btnSwitch take 2131362347 to 2131362349 and all precede
     * btn_add_group_member (2131362350) because their uppercase letters sort before '_'.
     */
    public static final int btnChat = 2131362347;
    public static final int btnDel = 2131362348;
    public static final int btnSwitch = 2131362349;
    public static final int btn_add_group_member = 2131362350;
    /**
     * btn_color_blue, btn_color_delete, btn_color_green and btn_color_pink are four consecutive
     * values, 2131362353 to 2131362356, ordered alphabetically by their last word.
     */
    public static final int btn_color_blue = 2131362353;
    public static final int btn_color_delete = 2131362354;
    public static final int btn_color_green = 2131362355;
    public static final int btn_color_pink = 2131362356;
    public static final int btn_copy_to_clipboard = 2131362358;
    /**
     * btn_negative is 2131362361 and btn_positive is 2131362363; the one value between them
     * belongs to no name in this class.
     */
    public static final int btn_negative = 2131362361;
    public static final int btn_positive = 2131362363;
    public static final int btn_record = 2131362366;
    public static final int btn_right = 2131362367;
    public static final int btn_send = 2131362368;
    public static final int buttonPanel = 2131362375;
    public static final int buy = 2131362376;
    public static final int buy_quota = 2131362382;
    public static final int camera_preview = 2131362394;
    /**
     * cancel, cancel_action, cancel_btn, cancel_button and cancel_search are five separate values
     * (2131362410, 2131362412, 2131362414, 2131362415, 2131362421). cancel_btn and cancel_button
     * are adjacent but distinct, so using one where the other is expected matches nothing.
     */
    public static final int cancel = 2131362410;
    public static final int cancel_action = 2131362412;
    public static final int cancel_btn = 2131362414;
    public static final int cancel_button = 2131362415;
    public static final int cancel_search = 2131362421;
    public static final int cap_change = 2131362425;
    /**
     * center (2131362489), centerCrop (2131362490), centerInside (2131362492), center_horizontal
     * (2131362494) and center_vertical (2131362499) follow the rule that camel-case names come
     * before underscored ones with the same stem.
     */
    public static final int center = 2131362489;
    public static final int centerCrop = 2131362490;
    public static final int centerInside = 2131362492;
    public static final int center_horizontal = 2131362494;
    public static final int center_vertical = 2131362499;
    public static final int chain = 2131362503;
    public static final int champion = 2131362522;
    public static final int champion_flag = 2131362523;
    public static final int champion_name = 2131362524;
    public static final int change_icon = 2131362526;
    public static final int change_text = 2131362528;
    public static final int change_text_unit = 2131362529;
    public static final int chapters = 2131362549;
    public static final int chat = 2131362552;
    public static final int chat_bar = 2131362553;
    public static final int chat_input = 2131362558;
    public static final int chat_message_list = 2131362559;
    public static final int chat_title_bar = 2131362578;
    public static final int check = 2131362581;
    public static final int checkbox = 2131362588;
    public static final int checked = 2131362589;
    public static final int chip = 2131362594;
    /**
     * chip1, chip2 and chip3 are consecutive (2131362595 to 2131362597), and chip_group follows at
     * 2131362598 because digits sort before '_'.
     */
    public static final int chip1 = 2131362595;
    public static final int chip2 = 2131362596;
    public static final int chip3 = 2131362597;
    public static final int chip_group = 2131362598;
    public static final int chooseTag = 2131362600;
    public static final int choose_time_container = 2131362602;
    public static final int chronometer = 2131362604;
    public static final int circle_center = 2131362611;
    /**
     * class_waiting and its three suffixed forms are consecutive, 2131362613 to 2131362616.
     */
    public static final int class_waiting = 2131362613;
    public static final int class_waiting_content = 2131362614;
    public static final int class_waiting_divider = 2131362615;
    public static final int class_waiting_hint = 2131362616;
    public static final int clear_btn = 2131362617;
    public static final int clear_text = 2131362619;
    /**
     * clip_horizontal (2131362620) and clip_vertical (2131362621) are one apart; a nearby
     * clockwise is 2131362624.
     */
    public static final int clip_horizontal = 2131362620;
    public static final int clip_vertical = 2131362621;
    public static final int clockwise = 2131362624;
    public static final int close = 2131362625;
    public static final int coin_get_count = 2131362647;
    public static final int coin_get_status = 2131362648;
    public static final int coin_get_title = 2131362649;
    public static final int collapseActionView = 2131362650;
    public static final int collapse_view = 2131362653;
    public static final int color_container = 2131362655;
    public static final int comment = 2131362659;
    public static final int comment_divider = 2131362669;
    public static final int comments = 2131362689;
    public static final int complain_tag = 2131362699;
    public static final int complain_tip = 2131362700;
    public static final int complain_top_group = 2131362701;
    public static final int confirm = 2131362707;
    /**
     * confirm_btn (2131362709) and confirm_button (2131362710) are separate constants one value
     * apart, the same pattern as cancel_btn and cancel_button.
     */
    public static final int confirm_btn = 2131362709;
    public static final int confirm_button = 2131362710;
    public static final int container = 2131362717;
    public static final int container_empty = 2131362724;
    public static final int container_root = 2131362735;
    public static final int content = 2131362738;
    public static final int contentNum = 2131362742;
    public static final int contentPanel = 2131362743;
    public static final int contentText = 2131362744;
    public static final int content_bg = 2131362747;
    public static final int content_container = 2131362749;
    public static final int content_subtitle = 2131362759;
    public static final int content_title = 2131362763;
    public static final int contiguous = 2131362769;
    public static final int controlInGroup = 2131362775;
    public static final int coordinator = 2131362783;
    public static final int copy_container = 2131362785;
    public static final int copy_long_text = 2131362786;
    /**
     * The correct_ratio_ family runs from 2131362813 to 2131362824 with gaps: correct_ratio is
     * 2131362813, correct_ratio_bg 2131362815, and correct_ratio_rectangle (2131362821) is
     * followed by correct_ratio_title at 2131362823.
     */
    public static final int correct_ratio = 2131362813;
    public static final int correct_ratio_bg = 2131362815;
    public static final int correct_ratio_change = 2131362816;
    public static final int correct_ratio_circle_score = 2131362817;
    public static final int correct_ratio_container = 2131362818;
    public static final int correct_ratio_group = 2131362819;
    public static final int correct_ratio_label = 2131362820;
    public static final int correct_ratio_rectangle = 2131362821;
    public static final int correct_ratio_title = 2131362823;
    public static final int correct_ratio_unit = 2131362824;
    public static final int cos = 2131362837;
    public static final int count = 2131362838;
    public static final int counterclockwise = 2131362854;
    public static final int coupon = 2131362855;
    /**
     * The eight coupon_item_ names fill 2131362861 to 2131362868 with no gap, ordered desc,
     * guideline, left, price, right, scope, time, type.
     */
    public static final int coupon_item_desc = 2131362861;
    public static final int coupon_item_guideline = 2131362862;
    public static final int coupon_item_left = 2131362863;
    public static final int coupon_item_price = 2131362864;
    public static final int coupon_item_right = 2131362865;
    public static final int coupon_item_scope = 2131362866;
    public static final int coupon_item_time = 2131362867;
    public static final int coupon_item_type = 2131362868;
    /**
     * coupon_view is 2131362883, fifteen above coupon_item_type, so a shared prefix does not keep
     * values close.
     */
    public static final int coupon_view = 2131362883;
    public static final int cover = 2131362900;
    public static final int create_dir = 2131362910;
    public static final int create_group_actionbar = 2131362912;
    public static final int curr_correct_ratio = 2131362929;
    public static final int custom = 2131362936;
    public static final int customPanel = 2131362937;
    public static final int cut = 2131362941;
    public static final int date = 2131362990;
    public static final int date_list = 2131362991;
    public static final int date_picker_actions = 2131362992;
    public static final int date_range = 2131362994;
    public static final int date_view = 2131362996;
    public static final int date_wheel_list = 2131362998;
    public static final int day_picker = 2131363001;
    public static final int decelerate = 2131363005;
    public static final int decelerateAndComplete = 2131363006;
    public static final int decor_content_parent = 2131363007;
    public static final int default_activity_button = 2131363008;
    public static final int default_teacher_bg = 2131363014;
    public static final int delete = 2131363015;
    public static final int delete_group = 2131363020;
    public static final int delta = 2131363024;
    public static final int deltaRelative = 2131363025;
    public static final int delta_bg = 2131363026;
    /**
     * desc1, desc2 and desc3 are consecutive (2131363033 to 2131363035); desc_bg follows at
     * 2131363037.
     */
    public static final int desc1 = 2131363033;
    public static final int desc2 = 2131363034;
    public static final int desc3 = 2131363035;
    public static final int desc_bg = 2131363037;
    public static final int desc_divider = 2131363040;
    /**
     * desc_label_1 (2131363043) and desc_label_2 (2131363044) are consecutive, as are desc_text_1
     * and desc_text_2 (2131363046 and 2131363047).
     */
    public static final int desc_label_1 = 2131363043;
    public static final int desc_label_2 = 2131363044;
    public static final int desc_text_1 = 2131363046;
    public static final int desc_text_2 = 2131363047;
    public static final int description = 2131363055;
    public static final int design_bottom_sheet = 2131363057;
    public static final int design_menu_item_action_area = 2131363058;
    public static final int design_menu_item_action_area_stub = 2131363059;
    public static final int design_menu_item_text = 2131363060;
    public static final int design_navigation_view = 2131363061;
    public static final int detail = 2131363062;
    public static final int detail_list = 2131363065;
    public static final int detail_wrapper = 2131363067;
    public static final int dialog = 2131363084;
    public static final int dialog_button = 2131363086;
    public static final int dialog_container = 2131363090;
    public static final int dialog_content = 2131363091;
    public static final int dialog_content_bg = 2131363092;
    public static final int dialog_mask = 2131363095;
    public static final int dialog_message = 2131363096;
    public static final int dialog_negative_btn = 2131363097;
    public static final int dialog_positive_btn = 2131363099;
    public static final int dialog_title = 2131363106;
    public static final int disableHome = 2131363116;
    public static final int discount = 2131363120;
    public static final int discount_part = 2131363124;
    public static final int discount_title = 2131363125;
    public static final int discount_unfold_icon = 2131363126;
    public static final int disjoint = 2131363129;
    public static final int divide_barrier = 2131363133;
    public static final int divide_line = 2131363134;
    public static final int divider = 2131363135;
    public static final int divider_label = 2131363139;
    public static final int divider_line = 2131363141;
    public static final int divider_section = 2131363142;
    public static final int dot = 2131363151;
    public static final int dot_list = 2131363153;
    public static final int down = 2131363155;
    public static final int down_color = 2131363156;
    public static final int download_container = 2131363163;
    /**
     * The six drag names fill 2131363186 to 2131363191 in alphabetical order (Down, End, Left,
     * Right, Start, Up), so the value order here says nothing about direction.
     */
    public static final int dragDown = 2131363186;
    public static final int dragEnd = 2131363187;
    public static final int dragLeft = 2131363188;
    public static final int dragRight = 2131363189;
    public static final int dragStart = 2131363190;
    public static final int dragUp = 2131363191;
    public static final int dropdown_menu = 2131363196;
    public static final int duration = 2131363197;
    public static final int duration_divider = 2131363198;
    public static final int duration_label = 2131363199;
    public static final int duration_list = 2131363200;
    /**
     * The eighteen earnest_ names fill the unbroken range 2131363204 to 2131363221 in alphabetical
     * order.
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
     * easeIn (2131363222), easeInOut (2131363223) and easeOut (2131363224) are consecutive; easeIn
     * comes first as the shorter prefix of easeInOut.
     */
    public static final int easeIn = 2131363222;
    public static final int easeInOut = 2131363223;
    public static final int easeOut = 2131363224;
    /**
     * edit (2131363229), editContent (2131363230) and editTitle (2131363231) precede edit_content
     * (2131363234), so editContent and edit_content are two different constants three apart.
     */
    public static final int edit = 2131363229;
    public static final int editContent = 2131363230;
    public static final int editTitle = 2131363231;
    public static final int edit_content = 2131363234;
    public static final int edit_delete_bar = 2131363235;
    public static final int edit_delete_btn = 2131363236;
    public static final int edit_delete_select = 2131363237;
    public static final int edit_dir_name = 2131363238;
    public static final int edit_group = 2131363239;
    public static final int edit_panel = 2131363250;
    public static final int edit_query = 2131363252;
    public static final int edit_remark = 2131363253;
    public static final int edit_title = 2131363259;
    public static final int elastic = 2131363267;
    public static final int emoticon = 2131363268;
    public static final int emoticon_container = 2131363269;
    public static final int emoticon_group_list = 2131363270;
    public static final int emoticon_pager = 2131363271;
    public static final int emoticon_panel = 2131363272;
    public static final int empty = 2131363273;
    public static final int empty_container = 2131363275;
    public static final int empty_image = 2131363279;
    public static final int empty_text = 2131363280;
    public static final int empty_tip = 2131363281;
    public static final int empty_view = 2131363285;
    public static final int end = 2131363287;
    public static final int endToStart = 2131363290;
    public static final int end_padder = 2131363294;
    public static final int end_time = 2131363295;
    public static final int end_time_arrow = 2131363296;
    public static final int end_time_title = 2131363298;
    public static final int enterAlways = 2131363301;
    public static final int enterAlwaysCollapsed = 2131363302;
    public static final int entry_chat_container = 2131363304;
    public static final int entry_chat_icon = 2131363305;
    public static final int entry_chat_text = 2131363306;
    public static final int entry_moment_container = 2131363307;
    public static final int entry_moment_icon = 2131363308;
    public static final int entry_moment_text = 2131363309;
    public static final int episode_container = 2131363320;
    public static final int error_icon = 2131363381;
    public static final int error_message = 2131363383;
    public static final int error_msg = 2131363384;
    public static final int evaluate_action = 2131363401;
    public static final int evaluate_action_icon = 2131363402;
    public static final int evaluate_container = 2131363403;
    public static final int evaluate_status = 2131363405;
    public static final int evaluation_rating_bar = 2131363407;
    public static final int evaluation_status = 2131363408;
    public static final int evaluation_submit = 2131363409;
    public static final int evaluation_title = 2131363410;
    public static final int exercise = 2131363434;
    public static final int exercise_chart_container = 2131363438;
    public static final int exitUntilCollapsed = 2131363459;
    /**
     * The 49 exo_ names fill the unbroken range 2131363461 to 2131363509, one value per name in
     * alphabetical order.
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
    /**
     * exo_ffwd (2131363477) and exo_ffwd_with_amount (2131363478) are adjacent, as are exo_rew and
     * exo_rew_with_amount (2131363497 and 2131363498).
     */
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
    /**
     * exo_pause (2131363488), exo_play (2131363489) and exo_play_pause (2131363490) are three
     * separate consecutive values.
     */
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
    /**
     * exo_subtitle (2131363504) and exo_subtitles (2131363505) differ by one letter and one value;
     * check the exact spelling when referring to either.
     */
    public static final int exo_subtitle = 2131363504;
    public static final int exo_subtitles = 2131363505;
    public static final int exo_text = 2131363506;
    public static final int exo_time = 2131363507;
    public static final int exo_track_selection_view = 2131363508;
    public static final int exo_vr = 2131363509;
    public static final int expand = 2131363510;
    public static final int expand_activities_button = 2131363511;
    public static final int expand_arrow = 2131363512;
    public static final int expandable_cardview_title_custom = 2131363521;
    public static final int expanded_menu = 2131363522;
    public static final int expend = 2131363523;
    public static final int experience_divider = 2131363525;
    public static final int experience_group = 2131363526;
    public static final int experience_intro = 2131363527;
    public static final int experience_select = 2131363528;
    public static final int experience_select_container = 2131363529;
    public static final int experience_title = 2131363530;
    public static final int expire_time = 2131363531;
    public static final int express = 2131363536;
    public static final int express_number = 2131363537;
    public static final int express_tracker = 2131363538;
    public static final int fade = 2131363547;
    public static final int fail_view = 2131363549;
    public static final int fake_statusbar = 2131363551;
    public static final int faq = 2131363568;
    /**
     * fb_audio_progress, fb_audio_time_curr and fb_audio_time_total are consecutive, 2131363578 to
     * 2131363580.
     */
    public static final int fb_audio_progress = 2131363578;
    public static final int fb_audio_time_curr = 2131363579;
    public static final int fb_audio_time_total = 2131363580;
    public static final int file_container = 2131363588;
    public static final int file_icon = 2131363589;
    public static final int file_name = 2131363590;
    public static final int file_path = 2131363591;
    public static final int file_size = 2131363592;
    public static final int fill = 2131363593;
    public static final int fill_horizontal = 2131363595;
    public static final int fill_vertical = 2131363598;
    public static final int filled = 2131363599;
    /**
     * The sixteen final_ names from final_discount to final_title_container fill 2131363609 to
     * 2131363624 with no gap.
     */
    public static final int final_discount = 2131363609;
    public static final int final_discount_container = 2131363610;
    public static final int final_discount_unfold_icon = 2131363611;
    public static final int final_fee = 2131363612;
    public static final int final_fee_container = 2131363613;
    public static final int final_fee_title = 2131363614;
    public static final int final_order_divider = 2131363615;
    public static final int final_order_dot = 2131363616;
    public static final int final_order_end_time = 2131363617;
    public static final int final_order_money = 2131363618;
    public static final int final_order_stat = 2131363619;
    public static final int final_pay_time = 2131363620;
    public static final int final_price = 2131363621;
    public static final int final_price_container = 2131363622;
    public static final int final_price_title = 2131363623;
    public static final int final_title_container = 2131363624;
    public static final int finish = 2131363625;
    /**
     * The finish_ counts are not contiguous: finish_base_theory_module_count is 2131363628 and
     * finish_live_episode_count jumps to 2131363632, then 2131363633 to 2131363638 run unbroken.
     */
    public static final int finish_base_theory_episode_count = 2131363627;
    public static final int finish_base_theory_module_count = 2131363628;
    public static final int finish_live_episode_count = 2131363632;
    public static final int finish_material_module_count = 2131363633;
    public static final int finish_material_read_count = 2131363634;
    public static final int finish_module_count = 2131363635;
    public static final int finish_plan_count = 2131363636;
    public static final int finish_question_count = 2131363637;
    public static final int finish_question_module = 2131363638;
    /**
     * fit (2131363655), fitCenter, fitEnd and fitStart run consecutively to 2131363658, and fitXY
     * is 2131363660, skipping one value.
     */
    public static final int fit = 2131363655;
    public static final int fitCenter = 2131363656;
    public static final int fitEnd = 2131363657;
    public static final int fitStart = 2131363658;
    public static final int fitXY = 2131363660;
    /**
     * fixed (2131363662), fixed_height (2131363663) and fixed_width (2131363664) are consecutive.
     */
    public static final int fixed = 2131363662;
    public static final int fixed_height = 2131363663;
    public static final int fixed_width = 2131363664;
    public static final int flag = 2131363667;
    public static final int flip = 2131363671;
    public static final int floating = 2131363672;
    public static final int flow_menu_recycler = 2131363679;
    public static final int flow_menu_title = 2131363680;
    public static final int forecast = 2131363703;
    public static final int forecast_change = 2131363707;
    public static final int forecast_circle_score = 2131363708;
    public static final int forecast_container = 2131363709;
    public static final int forecast_group = 2131363713;
    public static final int forecast_label = 2131363714;
    public static final int forecast_name = 2131363716;
    public static final int forecast_rectangle = 2131363721;
    public static final int forever = 2131363731;
    public static final int forward = 2131363734;
    public static final int fragment_container_view_tag = 2131363744;
    public static final int free_gift_desc = 2131363747;
    public static final int free_gift_list = 2131363748;
    public static final int free_gift_name = 2131363749;
    public static final int free_gift_numbers = 2131363750;
    public static final int friend_list = 2131363753;
    public static final int ghost_view = 2131363775;
    public static final int ghost_view_holder = 2131363776;
    public static final int glide_custom_view_target_tag = 2131363779;
    public static final int gone = 2131363795;
    public static final int grant = 2131363814;
    public static final int graph = 2131363816;
    /**
     * The nine camel-case group names, groupBirthday to groupTag, fill 2131363820 to 2131363828
     * and all precede group_divider (2131363832) because their uppercase letters sort before '_'.
     */
    public static final int groupBirthday = 2131363820;
    public static final int groupFeedback = 2131363821;
    public static final int groupFile = 2131363822;
    public static final int groupIntro = 2131363823;
    public static final int groupLeave = 2131363824;
    public static final int groupMessageFilter = 2131363825;
    public static final int groupName = 2131363826;
    public static final int groupNotice = 2131363827;
    public static final int groupTag = 2131363828;
    public static final int group_divider = 2131363832;
    public static final int group_header = 2131363834;
    public static final int group_header_name = 2131363835;
    public static final int group_list = 2131363843;
    /**
     * group_mem_title is 2131363844, a separate value from GroupMemTitle (2131361803) near the top
     * of the list.
     */
    public static final int group_mem_title = 2131363844;
    public static final int group_name = 2131363847;
    public static final int group_title = 2131363850;
    public static final int guideline = 2131363875;
    public static final int guides = 2131363876;
    public static final int header_text = 2131363895;
    public static final int header_title = 2131363898;
    public static final int header_video_bg = 2131363900;
    public static final int header_video_play_icon = 2131363901;
    public static final int height = 2131363906;
    public static final int help_entry = 2131363916;
    public static final int help_faq = 2131363917;
    public static final int help_kefu = 2131363918;
    public static final int hint = 2131363923;
    public static final int hint_arrow = 2131363924;
    public static final int hint_group = 2131363925;
    public static final int hint_text = 2131363927;
    public static final int history_container = 2131363932;
    public static final int history_icon = 2131363934;
    public static final int history_list = 2131363941;
    public static final int home = 2131363946;
    public static final int homeAsUp = 2131363947;
    public static final int homework_info = 2131363997;
    public static final int honorRequest = 2131364001;
    public static final int horizontal = 2131364002;
    public static final int hour_picker = 2131364013;
    public static final int how = 2131364015;
    public static final int huabei_container = 2131364016;
    public static final int huabei_fee = 2131364017;
    public static final int icon = 2131364019;
    public static final int icon_group = 2131364027;
    public static final int id = 2131364030;
    public static final int idText = 2131364031;
    public static final int ifRoom = 2131364033;
    public static final int ignore = 2131364034;
    public static final int ignoreRequest = 2131364036;
    /**
     * image (2131364052) precedes imagePreviewTitle (2131364056), which precedes image_avatar
     * (2131364059), following the camel-case-before-underscore rule.
     */
    public static final int image = 2131364052;
    public static final int imagePreviewTitle = 2131364056;
    public static final int image_avatar = 2131364059;
    public static final int image_cover = 2131364066;
    public static final int image_empty = 2131364067;
    public static final int image_ubbselector_arrow_down = 2131364076;
    public static final int img_ubbselector_popup_arrow_above = 2131364087;
    public static final int index = 2131364090;
    public static final int index_label = 2131364092;
    public static final int indicator = 2131364093;
    public static final int info = 2131364095;
    public static final int inputSearch = 2131364105;
    public static final int input_bar = 2131364107;
    public static final int input_emoticon = 2131364117;
    public static final int input_group_name = 2131364118;
    public static final int input_image = 2131364119;
    public static final int input_view = 2131364142;
    public static final int instalment_item_price = 2131364144;
    public static final int instalment_item_service_charge = 2131364145;
    public static final int invalid_tips = 2131364164;
    public static final int invisible = 2131364165;
    public static final int inward = 2131364166;
    public static final int italic = 2131364169;
    /**
     * item1, item2 and item3 are consecutive (2131364171 to 2131364173), and item_list follows at
     * 2131364176.
     */
    public static final int item1 = 2131364171;
    public static final int item2 = 2131364172;
    public static final int item3 = 2131364173;
    public static final int item_list = 2131364176;
    public static final int item_root = 2131364178;
    public static final int item_subtitle = 2131364181;
    public static final int item_title = 2131364183;
    /**
     * item_title1 to item_title3 are consecutive (2131364184 to 2131364186) directly after
     * item_title (2131364183).
     */
    public static final int item_title1 = 2131364184;
    public static final int item_title2 = 2131364185;
    public static final int item_title3 = 2131364186;
    public static final int item_touch_helper_previous_elevation = 2131364189;
    public static final int items = 2131364192;
    /**
     * jumpToEnd (2131364246) and jumpToStart (2131364247) are adjacent, ordered End before Start
     * like the other End/Start pairs.
     */
    public static final int jumpToEnd = 2131364246;
    public static final int jumpToStart = 2131364247;
    public static final int kefu = 2131364249;
    public static final int keypoint = 2131364275;
    public static final int keypoint_count = 2131364279;
    public static final int keypoint_summary = 2131364286;
    public static final int keypoint_title = 2131364290;
    public static final int keypoints = 2131364293;
    public static final int label = 2131364302;
    public static final int label_group_items = 2131364306;
    public static final int label_group_name = 2131364307;
    public static final int label_group_title = 2131364308;
    public static final int label_view = 2131364313;
    public static final int labeled = 2131364314;
    public static final int labels = 2131364315;
    public static final int labels_container = 2131364316;
    public static final int last_message = 2131364334;
    public static final int lay_down = 2131364338;
    public static final int layout = 2131364339;
    public static final int learn = 2131364341;
    public static final int learn_more = 2131364342;
    public static final int learning = 2131364343;
    public static final int learning_label = 2131364345;
    public static final int learning_unit = 2131364347;
    public static final int leave_period = 2131364348;
    public static final int leave_reason = 2131364349;
    public static final int lecture_name = 2131364386;
    public static final int lecture_pay_coupon = 2131364389;
    /**
     * left (2131364397), leftCouponAmountAndLabelPanel (2131364399) and leftToRight (2131364403)
     * all come before left_avatar_bg (2131364406), since 'C' and 'T' sort before '_'.
     */
    public static final int left = 2131364397;
    public static final int leftCouponAmountAndLabelPanel = 2131364399;
    public static final int leftToRight = 2131364403;
    public static final int left_avatar_bg = 2131364406;
    public static final int left_content_container = 2131364407;
    public static final int left_convert_container = 2131364408;
    public static final int left_convert_loading = 2131364409;
    public static final int left_converted_text = 2131364410;
    public static final int left_cover = 2131364411;
    public static final int left_duration = 2131364413;
    public static final int left_gap = 2131364414;
    public static final int left_image = 2131364415;
    public static final int left_image_avatar = 2131364416;
    public static final int left_message_container = 2131364420;
    public static final int left_name = 2131364421;
    public static final int left_nick_name = 2131364422;
    public static final int left_play = 2131364424;
    public static final int left_sound = 2131364426;
    public static final int left_sound_bar = 2131364427;
    public static final int left_sound_icon = 2131364428;
    public static final int left_sound_text = 2131364429;
    public static final int left_sound_unread_dot = 2131364430;
    /**
     * left_text is 2131364432; its counterpart right_text is 2131366228, 1796 higher. left_image
     * (2131364415) and right_image (2131366208) differ by 1793, so no fixed offset maps a left_
     * constant to its right_ partner.
     */
    public static final int left_text = 2131364432;
    public static final int left_text_avatar = 2131364433;
    public static final int left_text_container = 2131364434;
    public static final int left_view_group = 2131364437;
    public static final int lesson_info_container = 2131364446;
    public static final int lilun_count = 2131364471;
    public static final int lilun_title = 2131364472;
    /**
     * line1 (2131364478) and line3 (2131364479) are consecutive values even though their digits
     * skip 2; a digit in a name says nothing about its value.
     */
    public static final int line1 = 2131364478;
    public static final int line3 = 2131364479;
    public static final int linear = 2131364483;
    public static final int list = 2131364484;
    public static final int listMode = 2131364485;
    public static final int list_container = 2131364486;
    public static final int list_item = 2131364489;
    public static final int list_view = 2131364491;
    public static final int live_episode = 2131364496;
    public static final int live_episode_icon = 2131364501;
    public static final int live_episode_label = 2131364502;
    public static final int live_episode_progress_bar = 2131364505;
    public static final int live_episode_unit = 2131364510;
    public static final int loading = 2131364548;
    public static final int loadmore_message = 2131364557;
    public static final int loadmore_progress = 2131364558;
    public static final int lock = 2131364560;
    public static final int log_content = 2131364568;
    public static final int logistics = 2131364571;
    public static final int logistics_status = 2131364572;
    public static final int logistics_step_info = 2131364573;
    public static final int logistics_time = 2131364574;
    public static final int long_text_content = 2131364576;
    public static final int main = 2131364597;
    public static final int main_container = 2131364598;
    public static final int mark_user = 2131364603;
    public static final int mask = 2131364609;
    public static final int masked = 2131364613;
    public static final int master_teacher_img = 2131364614;
    public static final int material = 2131364620;
    /**
     * The six material_clock_ names fill 2131364621 to 2131364626 in order.
     */
    public static final int material_clock_display = 2131364621;
    public static final int material_clock_face = 2131364622;
    public static final int material_clock_hand = 2131364623;
    public static final int material_clock_period_am_button = 2131364624;
    public static final int material_clock_period_pm_button = 2131364625;
    public static final int material_clock_period_toggle = 2131364626;
    public static final int material_hour_text_input = 2131364634;
    public static final int material_hour_tv = 2131364635;
    public static final int material_icon = 2131364636;
    public static final int material_label = 2131364637;
    public static final int material_minute_text_input = 2131364639;
    public static final int material_minute_tv = 2131364640;
    public static final int material_module_label = 2131364641;
    public static final int material_read_label = 2131364643;
    public static final int material_textinput_timepicker = 2131364650;
    /**
     * The material_timepicker_ names run consecutively from 2131364651 to 2131364656.
     */
    public static final int material_timepicker_cancel_button = 2131364651;
    public static final int material_timepicker_container = 2131364652;
    public static final int material_timepicker_edit_text = 2131364653;
    public static final int material_timepicker_mode_button = 2131364654;
    public static final int material_timepicker_ok_button = 2131364655;
    public static final int material_timepicker_view = 2131364656;
    public static final int material_value_index = 2131364661;
    public static final int max = 2131364675;
    public static final int media_actions = 2131364679;
    public static final int media_controller_compat_view_tag = 2131364680;
    public static final int member = 2131364682;
    public static final int member_list = 2131364707;
    public static final int message = 2131364741;
    public static final int messageNotify = 2131364743;
    public static final int messageNotifyTabPoint = 2131364744;
    public static final int message_bg = 2131364746;
    public static final int message_container = 2131364750;
    public static final int message_search_bar = 2131364760;
    public static final int message_time = 2131364762;
    public static final int message_view = 2131364765;
    public static final int messages = 2131364766;
    public static final int middle = 2131364797;
    public static final int min = 2131364800;
    public static final int mini = 2131364809;
    public static final int mini_app = 2131364810;
    public static final int minute_picker = 2131364818;
    public static final int module_divider = 2131364858;
    public static final int module_icon = 2131364859;
    public static final int module_label = 2131364863;
    public static final int module_progress_bar = 2131364867;
    public static final int month_grid = 2131364881;
    public static final int month_navigation_bar = 2131364882;
    public static final int month_navigation_fragment_toggle = 2131364883;
    public static final int month_navigation_next = 2131364884;
    public static final int month_navigation_previous = 2131364885;
    public static final int month_picker = 2131364886;
    public static final int month_title = 2131364895;
    public static final int more = 2131364897;
    public static final int more_icon = 2131364899;
    public static final int more_panel = 2131364902;
    public static final int more_view_container = 2131364903;
    public static final int more_view_text = 2131364904;
    public static final int motion_base = 2131364907;
    public static final int msg_bg = 2131364908;
    public static final int msg_content_image = 2131364909;
    public static final int msg_content_menu_recycler = 2131364910;
    public static final int msg_content_menu_title = 2131364911;
    public static final int msg_content_text = 2131364912;
    public static final int msg_content_to_staff = 2131364913;
    public static final int msg_inform = 2131364915;
    public static final int msg_item_time = 2131364920;
    public static final int msg_menu_item_dot = 2131364921;
    public static final int msg_menu_item_text = 2131364922;
    public static final int msg_summary = 2131364924;
    public static final int msg_time = 2131364926;
    /**
     * The 23 mtrl_ names fill the unbroken range 2131364931 to 2131364953, each one higher than
     * the name before it.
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
    public static final int multi_choose_cancel_btn = 2131364954;
    public static final int multi_forward_area = 2131364955;
    public static final int multi_select_confirm = 2131364959;
    public static final int multiply = 2131364960;
    public static final int name = 2131365003;
    /**
     * The nav_ names (2131365014 to 2131365018) and the navigation_bar_item_ names (2131365019 to
     * 2131365022) form one unbroken run, because "nav_" sorts before "navi".
     */
    public static final int nav_bar_back = 2131365014;
    public static final int nav_bar_container = 2131365015;
    public static final int nav_tab_indicator = 2131365016;
    public static final int nav_tab_layout = 2131365017;
    public static final int nav_tab_name = 2131365018;
    public static final int navigation_bar_item_icon_view = 2131365019;
    public static final int navigation_bar_item_labels_group = 2131365020;
    public static final int navigation_bar_item_large_label_view = 2131365021;
    public static final int navigation_bar_item_small_label_view = 2131365022;
    public static final int navigation_header_container = 2131365023;
    public static final int negative = 2131365024;
    public static final int never = 2131365027;
    public static final int new_capacity = 2131365029;
    public static final int new_message = 2131365030;
    public static final int nick_name = 2131365056;
    /**
     * noId (2131365060) and noResult (2131365061) come before no_teacher_views (2131365082),
     * following the camel-case-before-underscore rule.
     */
    public static final int noId = 2131365060;
    public static final int noResult = 2131365061;
    public static final int no_teacher_views = 2131365082;
    public static final int none = 2131365093;
    public static final int normal = 2131365095;
    public static final int note = 2131365107;
    public static final int notice_confirm = 2131365160;
    public static final int notice_container = 2131365161;
    public static final int notice_content = 2131365162;
    public static final int notice_info = 2131365163;
    public static final int notice_more = 2131365164;
    public static final int notice_title = 2131365166;
    public static final int notification_background = 2131365168;
    public static final int notification_disabled_tip = 2131365170;
    public static final int notification_main_column = 2131365174;
    public static final int notification_main_column_container = 2131365175;
    /**
     * o2o, o2o_count, o2o_lecture and o2o_title are consecutive, 2131365193 to 2131365196.
     */
    public static final int o2o = 2131365193;
    public static final int o2o_count = 2131365194;
    public static final int o2o_lecture = 2131365195;
    public static final int o2o_title = 2131365196;
    public static final int off = 2131365198;
    public static final int ok = 2131365201;
    public static final int old_capacity = 2131365202;
    public static final int on = 2131365204;
    public static final int online_chat = 2131365229;
    public static final int open = 2131365237;
    public static final int operate_file = 2131365244;
    public static final int orange_color = 2131365254;
    public static final int order = 2131365255;
    public static final int order_discount_detail_list = 2131365258;
    public static final int order_divider = 2131365259;
    public static final int order_id = 2131365260;
    public static final int order_name = 2131365261;
    public static final int order_time = 2131365262;
    public static final int ori_image_checkbox = 2131365263;
    public static final int ori_image_size_view = 2131365264;
    public static final int ori_price = 2131365265;
    public static final int other_unread_count = 2131365274;
    public static final int outline = 2131365276;
    public static final int outward = 2131365277;
    public static final int packed = 2131365280;
    public static final int paging_list_container = 2131365293;
    public static final int paging_no_more_hint = 2131365294;
    public static final int paging_progress_bar = 2131365295;
    public static final int paging_view_container = 2131365296;
    public static final int paid_status = 2131365297;
    public static final int parallax = 2131365314;
    public static final int parent = 2131365315;
    /**
     * parentPanel (2131365316) and parentRelative (2131365317) sit between parent (2131365315) and
     * parent_matrix (2131365318), four values in a row.
     */
    public static final int parentPanel = 2131365316;
    public static final int parentRelative = 2131365317;
    public static final int parent_matrix = 2131365318;
    public static final int password_toggle = 2131365327;
    public static final int path = 2131365328;
    public static final int pathId = 2131365329;
    public static final int pathRelative = 2131365330;
    /**
     * The pay_ names span 2131365331 to 2131365393 with several gaps; for example
     * pay_invite_code_stub is 2131365371 and pay_product_money 2131365374, so values must not be
     * inferred from neighbouring pay_ names.
     */
    public static final int pay = 2131365331;
    public static final int pay_address_add_area = 2131365333;
    public static final int pay_address_area = 2131365334;
    public static final int pay_address_detail_area = 2131365335;
    public static final int pay_address_stub = 2131365336;
    public static final int pay_agreement_checkbox = 2131365337;
    public static final int pay_agreement_edit_area = 2131365338;
    public static final int pay_agreement_submit = 2131365339;
    public static final int pay_agreement_webview = 2131365340;
    public static final int pay_bar = 2131365341;
    public static final int pay_bar_btn = 2131365342;
    public static final int pay_bar_price = 2131365343;
    public static final int pay_bar_tip = 2131365344;
    public static final int pay_before_info_area = 2131365345;
    public static final int pay_btn = 2131365346;
    /**
     * The nine pay_channel_ names, including pay_channel itself, fill 2131365347 to 2131365355
     * without a gap.
     */
    public static final int pay_channel = 2131365347;
    public static final int pay_channel_alipay = 2131365348;
    public static final int pay_channel_area = 2131365349;
    public static final int pay_channel_container = 2131365350;
    public static final int pay_channel_group = 2131365351;
    public static final int pay_channel_image = 2131365352;
    public static final int pay_channel_select = 2131365353;
    public static final int pay_channel_text = 2131365354;
    public static final int pay_channel_weixin = 2131365355;
    public static final int pay_content_area = 2131365356;
    public static final int pay_content_stub = 2131365357;
    public static final int pay_coupon = 2131365358;
    public static final int pay_coupon_container = 2131365359;
    public static final int pay_coupon_detail = 2131365360;
    public static final int pay_coupon_type = 2131365361;
    public static final int pay_fee = 2131365362;
    public static final int pay_frame = 2131365363;
    public static final int pay_instalment_container = 2131365364;
    public static final int pay_instalment_fee = 2131365365;
    public static final int pay_instalment_tip = 2131365366;
    public static final int pay_invitation_code = 2131365367;
    public static final int pay_invitation_code_container = 2131365368;
    public static final int pay_invitation_code_detail = 2131365369;
    public static final int pay_invite = 2131365370;
    public static final int pay_invite_code_stub = 2131365371;
    public static final int pay_product_money = 2131365374;
    public static final int pay_product_name = 2131365375;
    public static final int pay_status = 2131365376;
    /**
     * pay_total_area through pay_total_tip are five consecutive values, 2131365381 to 2131365385,
     * after a jump of five from pay_status (2131365376).
     */
    public static final int pay_total_area = 2131365381;
    public static final int pay_total_label = 2131365382;
    public static final int pay_total_money = 2131365383;
    public static final int pay_total_rmb = 2131365384;
    public static final int pay_total_tip = 2131365385;
    public static final int pay_user_info_area = 2131365390;
    public static final int pay_user_info_arrow = 2131365391;
    public static final int pay_user_info_status = 2131365392;
    public static final int pay_user_info_stub = 2131365393;
    public static final int percent = 2131365416;
    public static final int period = 2131365417;
    public static final int permission_reason = 2131365422;
    public static final int permission_reason_root = 2131365423;
    public static final int permission_title = 2131365424;
    public static final int phone = 2131365436;
    public static final int phone_icon = 2131365438;
    public static final int pictures = 2131365442;
    public static final int pin = 2131365446;
    public static final int plan_container = 2131365479;
    public static final int plan_divider = 2131365480;
    public static final int plan_duration = 2131365481;
    public static final int plan_duration_title = 2131365482;
    public static final int plan_icon = 2131365483;
    public static final int plan_label = 2131365484;
    public static final int plan_progress_bar = 2131365486;
    public static final int plan_title = 2131365487;
    public static final int planning = 2131365488;
    public static final int plans = 2131365489;
    public static final int play = 2131365490;
    public static final int play_anchor = 2131365494;
    public static final int play_hint = 2131365500;
    public static final int play_hint_anchor = 2131365501;
    public static final int player = 2131365516;
    public static final int player_bg = 2131365517;
    public static final int player_container = 2131365518;
    public static final int point = 2131365545;
    public static final int position = 2131365551;
    public static final int position_label = 2131365554;
    public static final int positive = 2131365564;
    public static final int postLayout = 2131365566;
    public static final int pre_discount_unfold_icon = 2131365582;
    public static final int prefixTab = 2131365585;
    public static final int preview = 2131365589;
    public static final int price = 2131365593;
    public static final int price_bg = 2131365595;
    public static final int price_group = 2131365596;
    public static final int product_container = 2131365619;
    public static final int product_count = 2131365620;
    public static final int product_divider_view = 2131365621;
    public static final int product_items_root = 2131365622;
    public static final int product_items_type_root = 2131365623;
    public static final int product_services = 2131365626;
    public static final int product_set_bg = 2131365627;
    public static final int product_set_name = 2131365628;
    public static final int product_set_recommend = 2131365629;
    public static final int product_set_select = 2131365630;
    public static final int product_set_tip = 2131365631;
    /**
     * The camel-case profile names (2131365635 to 2131365640) come before profile_content_icon
     * (2131365641); profileDivider and profile_divider are different constants, 2131365637 and
     * 2131365642.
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
    public static final int progress = 2131365646;
    public static final int progress_bar = 2131365650;
    public static final int progress_circular = 2131365653;
    public static final int progress_horizontal = 2131365655;
    public static final int progress_label = 2131365656;
    public static final int progress_left = 2131365657;
    public static final int progress_right = 2131365660;
    public static final int progress_unit = 2131365666;
    public static final int promotion_hints = 2131365673;
    public static final int promotion_slogan = 2131365674;
    public static final int prompt_panel = 2131365675;
    public static final int prompt_tags_container = 2131365676;
    public static final int prompt_title = 2131365677;
    /**
     * The five ptr_classic_header_rotate_view names are consecutive, 2131365687 to 2131365691,
     * with the bare prefix first.
     */
    public static final int ptr_classic_header_rotate_view = 2131365687;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131365688;
    public static final int ptr_classic_header_rotate_view_header_text = 2131365689;
    public static final int ptr_classic_header_rotate_view_header_title = 2131365690;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131365691;
    public static final int publish_btn = 2131365692;
    public static final int pull_out = 2131365694;
    public static final int pull_refresh_container = 2131365695;
    public static final int qa_container = 2131365708;
    public static final int question_count = 2131365793;
    public static final int question_count_bg = 2131365794;
    public static final int question_count_label = 2131365798;
    public static final int question_count_title = 2131365800;
    public static final int question_icon = 2131365817;
    public static final int question_module_label = 2131365836;
    public static final int question_module_score = 2131365837;
    public static final int queue_num = 2131365880;
    public static final int quick_ask_area = 2131365881;
    /**
     * quick_ask_ values are not contiguous: 2131365881 to 2131365885 run unbroken, then
     * quick_ask_send is 2131365887 and quick_ask_tip 2131365890.
     */
    public static final int quick_ask_cancel = 2131365882;
    public static final int quick_ask_content = 2131365883;
    public static final int quick_ask_content_area = 2131365884;
    public static final int quick_ask_content_length = 2131365885;
    public static final int quick_ask_send = 2131365887;
    public static final int quick_ask_tip = 2131365890;
    public static final int quiet = 2131365892;
    public static final int quit_group_btn = 2131365894;
    public static final int quota = 2131365896;
    public static final int quota_container = 2131365897;
    public static final int quota_detail = 2131365898;
    public static final int radio = 2131365905;
    public static final int rank = 2131365911;
    public static final int rating = 2131366001;
    public static final int read_status = 2131366011;
    public static final int reason = 2131366015;
    public static final int reason_input = 2131366016;
    public static final int rebook = 2131366020;
    public static final int receiver = 2131366024;
    public static final int recommend_flag = 2131366035;
    public static final int recommend_lecture = 2131366037;
    public static final int recommend_lecture_go = 2131366038;
    public static final int recommend_lecture_group = 2131366039;
    public static final int rectangles = 2131366041;
    /**
     * recycler (2131366043), recycler_list (2131366046) and recycler_view (2131366047) are three
     * separate values; the same holds for root, root_container and root_view further down.
     */
    public static final int recycler = 2131366043;
    public static final int recycler_list = 2131366046;
    public static final int recycler_view = 2131366047;
    public static final int red_color = 2131366049;
    public static final int red_packet_bg = 2131366051;
    public static final int red_packet_desc = 2131366052;
    public static final int red_packet_entry = 2131366053;
    public static final int red_packet_title = 2131366054;
    public static final int remark = 2131366078;
    public static final int remark_edit = 2131366081;
    public static final int remark_edit_clear = 2131366082;
    public static final int remindMsgSwitch = 2131366087;
    public static final int report = 2131366108;
    public static final int republish_notice = 2131366133;
    public static final int res = 2131366134;
    public static final int reservation = 2131366135;
    public static final int reservation_container = 2131366138;
    public static final int reserve_confirm = 2131366144;
    public static final int rest_count = 2131366154;
    public static final int retry = 2131366159;
    public static final int retry_text = 2131366160;
    public static final int reverseSawtooth = 2131366162;
    /**
     * right (2131366181), rightArrow (2131366182) and rightToLeft (2131366185) come before
     * right_arrow (2131366191), so rightArrow and right_arrow are distinct constants nine apart.
     */
    public static final int right = 2131366181;
    public static final int rightArrow = 2131366182;
    public static final int rightToLeft = 2131366185;
    public static final int right_arrow = 2131366191;
    public static final int right_avatar_bg = 2131366193;
    public static final int right_barrier = 2131366194;
    public static final int right_content_container = 2131366196;
    public static final int right_convert_container = 2131366197;
    public static final int right_convert_loading = 2131366198;
    public static final int right_converted_text = 2131366199;
    public static final int right_cover = 2131366201;
    public static final int right_duration = 2131366203;
    public static final int right_error_icon = 2131366204;
    public static final int right_error_msg = 2131366205;
    public static final int right_gap = 2131366206;
    public static final int right_icon = 2131366207;
    public static final int right_image = 2131366208;
    public static final int right_image_avatar = 2131366209;
    public static final int right_message_container = 2131366213;
    public static final int right_name = 2131366214;
    public static final int right_play = 2131366216;
    public static final int right_progress_bar = 2131366217;
    public static final int right_side = 2131366222;
    public static final int right_sound = 2131366223;
    public static final int right_sound_bar = 2131366224;
    public static final int right_sound_icon = 2131366225;
    public static final int right_sound_text = 2131366226;
    public static final int right_text = 2131366228;
    public static final int right_text_avatar = 2131366229;
    public static final int right_text_container = 2131366230;
    public static final int right_view_group = 2131366234;
    public static final int rmb = 2131366248;
    public static final int root = 2131366297;
    public static final int root_container = 2131366299;
    public static final int root_view = 2131366301;
    public static final int rounded = 2131366303;
    public static final int row_index_key = 2131366304;
    public static final int runnerup = 2131366306;
    public static final int runnerup_flag = 2131366307;
    public static final int runnerup_name = 2131366308;
    public static final int sale_info = 2131366309;
    public static final int save = 2131366316;
    public static final int save_as_img = 2131366317;
    public static final int save_img = 2131366322;
    public static final int save_non_transition_alpha = 2131366323;
    public static final int save_overlay_view = 2131366324;
    public static final int sawtooth = 2131366325;
    public static final int scale = 2131366326;
    public static final int score_bar = 2131366357;
    public static final int score_diff = 2131366365;
    public static final int score_group = 2131366368;
    public static final int score_input = 2131366370;
    public static final int score_panel = 2131366375;
    public static final int score_range = 2131366376;
    public static final int score_title = 2131366380;
    public static final int score_unit = 2131366382;
    public static final int score_value = 2131366383;
    public static final int screen = 2131366391;
    /**
     * scroll (2131366393), scrollIndicatorDown, scrollIndicatorUp and scrollView (2131366396) come
     * before scroll_view (2131366401); scrollView and scroll_view are different constants.
     */
    public static final int scroll = 2131366393;
    public static final int scrollIndicatorDown = 2131366394;
    public static final int scrollIndicatorUp = 2131366395;
    public static final int scrollView = 2131366396;
    public static final int scroll_view = 2131366401;
    public static final int scrollable = 2131366403;
    /**
     * The search_bar_ names span 2131366407 to 2131366420 with gaps; search_bar_edit is
     * 2131366413, and its suffixed forms follow as 2131366414 to 2131366417.
     */
    public static final int search_badge = 2131366406;
    public static final int search_bar = 2131366407;
    public static final int search_bar_cancel = 2131366409;
    public static final int search_bar_delete_icon = 2131366412;
    public static final int search_bar_edit = 2131366413;
    public static final int search_bar_edit_bg = 2131366414;
    public static final int search_bar_edit_delete = 2131366415;
    public static final int search_bar_edit_search = 2131366416;
    public static final int search_bar_edit_text = 2131366417;
    public static final int search_bar_search_icon = 2131366420;
    public static final int search_button = 2131366422;
    public static final int search_close_btn = 2131366423;
    public static final int search_edit_frame = 2131366425;
    public static final int search_go_btn = 2131366426;
    public static final int search_mag_icon = 2131366429;
    public static final int search_plate = 2131366430;
    public static final int search_result = 2131366431;
    public static final int search_src_text = 2131366432;
    public static final int search_voice_btn = 2131366433;
    public static final int second_level_list = 2131366441;
    public static final int select_dialog_listview = 2131366476;
    public static final int select_icon = 2131366478;
    public static final int selectable_group = 2131366490;
    public static final int selected = 2131366491;
    public static final int selected_icon = 2131366497;
    public static final int selected_teacher_views = 2131366502;
    public static final int selection_type = 2131366504;
    public static final int send = 2131366520;
    /**
     * The 24 names from sensors_analytics_debug_mode_cancel to
     * sensorsdata_analytics_loading_image4 fill the unbroken range 2131366521 to 2131366544; the
     * sensorsdata_ names come last because '_' sorts before 'd'.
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
    /**
     * The four loading_image names with suffixes 1 to 4 are consecutive, 2131366541 to 2131366544,
     * and here the digit order and the value order agree.
     */
    public static final int sensorsdata_analytics_loading_image1 = 2131366541;
    public static final int sensorsdata_analytics_loading_image2 = 2131366542;
    public static final int sensorsdata_analytics_loading_image3 = 2131366543;
    public static final int sensorsdata_analytics_loading_image4 = 2131366544;
    public static final int sequence_num = 2131366546;
    public static final int service_life_wrapper = 2131366548;
    public static final int setAllShutUp = 2131366555;
    public static final int set_top = 2131366557;
    public static final int shadow_layout = 2131366580;
    public static final int share = 2131366583;
    public static final int share_app_container = 2131366584;
    public static final int share_app_icon = 2131366585;
    public static final int share_app_name = 2131366586;
    public static final int share_cancel = 2131366589;
    public static final int share_progress_view = 2131366592;
    public static final int shelun_question_count = 2131366597;
    public static final int shelun_question_count_title = 2131366598;
    public static final int shenlun_summary = 2131366599;
    public static final int shortcut = 2131366600;
    public static final int showCustom = 2131366601;
    public static final int showHome = 2131366602;
    public static final int showTitle = 2131366603;
    public static final int show_more = 2131366610;
    public static final int shut_up_label = 2131366615;
    public static final int side_index_bar = 2131366616;
    public static final int simple_player_cover = 2131366620;
    public static final int simple_player_play_btn = 2131366621;
    public static final int simple_player_view = 2131366622;
    public static final int sin = 2131366624;
    public static final int slide = 2131366635;
    public static final int smart = 2131366668;
    public static final int snackbar_action = 2131366690;
    public static final int snackbar_text = 2131366691;
    public static final int snap = 2131366692;
    public static final int space_container = 2131366741;
    public static final int space_view = 2131366742;
    public static final int spacer = 2131366743;
    public static final int special_effects_controller_view_tag = 2131366755;
    public static final int spherical_gl_surface_view = 2131366769;
    public static final int spline = 2131366771;
    public static final int split_action_bar = 2131366772;
    public static final int spread = 2131366773;
    public static final int spread_inside = 2131366774;
    public static final int spu_choosing = 2131366775;
    public static final int square = 2131366776;
    /**
     * src_atop, src_in and src_over are consecutive, 2131366777 to 2131366779.
     */
    public static final int src_atop = 2131366777;
    public static final int src_in = 2131366778;
    public static final int src_over = 2131366779;
    public static final int standard = 2131366783;
    /**
     * start (2131366787), startHorizontal, startToEnd and startVertical (2131366792) precede
     * start_time (2131366807), fifteen above startVertical.
     */
    public static final int start = 2131366787;
    public static final int startHorizontal = 2131366789;
    public static final int startToEnd = 2131366791;
    public static final int startVertical = 2131366792;
    public static final int start_time = 2131366807;
    public static final int start_time_arrow = 2131366808;
    public static final int start_time_title = 2131366809;
    public static final int stat_btn = 2131366811;
    public static final int stat_label = 2131366815;
    public static final int stat_text = 2131366816;
    public static final int staticLayout = 2131366819;
    public static final int staticPostLayout = 2131366820;
    public static final int status = 2131366825;
    public static final int status_bar_latest_event_content = 2131366827;
    public static final int status_cancel = 2131366828;
    public static final int status_recording = 2131366835;
    public static final int status_recording_tip = 2131366836;
    public static final int status_title = 2131366841;
    public static final int statusbarutil_fake_status_bar_view = 2131366842;
    public static final int statusbarutil_translucent_view = 2131366843;
    public static final int step = 2131366844;
    public static final int step_right = 2131366863;
    public static final int stop = 2131366872;
    public static final int stretch = 2131366873;
    public static final int stu_number = 2131366877;
    public static final int study_desc_container = 2131366899;
    public static final int study_score_container = 2131366914;
    public static final int subject = 2131366937;
    public static final int subject_quota_container = 2131366948;
    public static final int subject_title = 2131366949;
    public static final int subject_title_divider = 2131366950;
    public static final int subject_title_label = 2131366951;
    public static final int submenuarrow = 2131366953;
    public static final int submit = 2131366954;
    public static final int submit_area = 2131366956;
    public static final int submit_bg = 2131366957;
    public static final int submit_btn = 2131366958;
    public static final int submit_view = 2131366961;
    public static final int subtitle = 2131366963;
    public static final int suggest = 2131366964;
    public static final int summary = 2131366970;
    public static final int summary_container = 2131366973;
    public static final int summary_group = 2131366977;
    public static final int surface_view = 2131366987;
    public static final int swipe_container = 2131366995;
    public static final int switcher = 2131367005;
    public static final int switcher_arrow = 2131367006;
    public static final int switcher_text = 2131367012;
    /**
     * tab (2131367019), tabMode (2131367021), tab_container and tab_layout (2131367034) come
     * before tablayout (2131367041), because '_' sorts before 'l'; tab_layout and tablayout are
     * different values seven apart.
     */
    public static final int tab = 2131367019;
    public static final int tabMode = 2131367021;
    public static final int tab_container = 2131367027;
    public static final int tab_layout = 2131367034;
    public static final int tab_title = 2131367040;
    public static final int tablayout = 2131367041;
    /**
     * The tag_ names span 2131367045 to 2131367067 with gaps, for example
     * tag_accessibility_pane_title at 2131367048 and tag_item at 2131367051.
     */
    public static final int tag_accessibility_actions = 2131367045;
    public static final int tag_accessibility_clickable_spans = 2131367046;
    public static final int tag_accessibility_heading = 2131367047;
    public static final int tag_accessibility_pane_title = 2131367048;
    public static final int tag_item = 2131367051;
    public static final int tag_list = 2131367054;
    public static final int tag_on_apply_window_listener = 2131367056;
    public static final int tag_on_receive_content_listener = 2131367057;
    public static final int tag_on_receive_content_mime_types = 2131367058;
    public static final int tag_screen_reader_focusable = 2131367060;
    public static final int tag_state_description = 2131367062;
    public static final int tag_transition_group = 2131367064;
    public static final int tag_unhandled_key_event_manager = 2131367065;
    public static final int tag_unhandled_key_listeners = 2131367066;
    public static final int tag_window_insets_animation_callback = 2131367067;
    public static final int target = 2131367071;
    public static final int target_container = 2131367074;
    public static final int target_name = 2131367077;
    public static final int task_container = 2131367093;
    public static final int task_detail = 2131367100;
    public static final int task_title = 2131367115;
    public static final int tasks = 2131367119;
    public static final int teacher_avatar = 2131367126;
    public static final int teacher_brief = 2131367134;
    public static final int teacher_desc = 2131367143;
    public static final int teacher_desc_divider = 2131367144;
    public static final int teacher_info_container = 2131367160;
    public static final int teacher_info_divider = 2131367162;
    public static final int teacher_list = 2131367165;
    public static final int teacher_name = 2131367166;
    public static final int teacher_price_container = 2131367172;
    public static final int teacher_rating_bar = 2131367174;
    public static final int teacher_rest_count = 2131367175;
    public static final int teacher_score = 2131367177;
    public static final int teacher_tag = 2131367180;
    /**
     * The test_checkbox_ pair (2131367193, 2131367194) and the test_radiobutton_ pair (2131367199,
     * 2131367200) are each consecutive, with a gap of five between them.
     */
    public static final int test_checkbox_android_button_tint = 2131367193;
    public static final int test_checkbox_app_button_tint = 2131367194;
    public static final int test_radiobutton_android_button_tint = 2131367199;
    public static final int test_radiobutton_app_button_tint = 2131367200;
    public static final int test_report = 2131367201;
    public static final int test_result_group = 2131367202;
    /**
     * text (2131367204) and text2 (2131367205) are adjacent, and textSpacerNoButtons follows at
     * 2131367207, before any text_ name.
     */
    public static final int text = 2131367204;
    public static final int text2 = 2131367205;
    public static final int textSpacerNoButtons = 2131367207;
    public static final int textSpacerNoTitle = 2131367208;
    public static final int text_avatar = 2131367217;
    public static final int text_desc = 2131367228;
    public static final int text_empty_tip = 2131367230;
    public static final int text_empty_tip_only = 2131367231;
    public static final int text_input = 2131367238;
    public static final int text_input_end_icon = 2131367239;
    public static final int text_input_error_icon = 2131367240;
    public static final int text_input_start_icon = 2131367241;
    public static final int text_label = 2131367244;
    public static final int text_save = 2131367262;
    public static final int text_title = 2131367267;
    /**
     * The six textinput_ names fill 2131367273 to 2131367278; textinput sorts after text_ names
     * such as text_title (2131367267) because '_' precedes 'i'.
     */
    public static final int textinput_counter = 2131367273;
    public static final int textinput_error = 2131367274;
    public static final int textinput_helper_text = 2131367275;
    public static final int textinput_placeholder = 2131367276;
    public static final int textinput_prefix_text = 2131367277;
    public static final int textinput_suffix_text = 2131367278;
    public static final int texture_view = 2131367279;
    public static final int textview = 2131367280;
    public static final int third = 2131367292;
    public static final int third_flag = 2131367299;
    public static final int third_name = 2131367301;
    public static final int thumbnail = 2131367307;
    public static final int time = 2131367317;
    public static final int time_divider = 2131367325;
    public static final int time_label = 2131367326;
    public static final int time_limit = 2131367328;
    public static final int time_stamp = 2131367332;
    public static final int time_wheel_list = 2131367336;
    public static final int tip_view = 2131367359;
    public static final int tips = 2131367360;
    public static final int tips_container = 2131367361;
    public static final int tips_label = 2131367363;
    public static final int tips_text = 2131367364;
    /**
     * title (2131367367), titleDividerNoCustom, titleId and titleLayoutId (2131367377) come before
     * title_addgroup (2131367381).
     */
    public static final int title = 2131367367;
    public static final int titleDividerNoCustom = 2131367375;
    public static final int titleId = 2131367376;
    public static final int titleLayoutId = 2131367377;
    public static final int title_addgroup = 2131367381;
    /**
     * The title_bar_ names span 2131367384 to 2131367405 with gaps, such as title_bar_divider at
     * 2131367391 and title_bar_left_text at 2131367393.
     */
    public static final int title_bar = 2131367384;
    public static final int title_bar_back_btn = 2131367386;
    public static final int title_bar_back_img = 2131367387;
    public static final int title_bar_container = 2131367390;
    public static final int title_bar_divider = 2131367391;
    public static final int title_bar_left_text = 2131367393;
    public static final int title_bar_right_img = 2131367397;
    public static final int title_bar_right_text = 2131367398;
    public static final int title_bar_sub_title = 2131367402;
    public static final int title_bar_tab_layout = 2131367403;
    public static final int title_bar_title = 2131367405;
    public static final int title_container = 2131367408;
    public static final int title_divider_line = 2131367413;
    public static final int title_tags_tags = 2131367435;
    public static final int title_tags_title = 2131367436;
    public static final int title_template = 2131367437;
    public static final int title_view = 2131367442;
    public static final int top = 2131367476;
    public static final int topPanel = 2131367478;
    public static final int top_divider = 2131367498;
    public static final int top_level_list = 2131367501;
    public static final int top_notice_title = 2131367504;
    public static final int top_title = 2131367508;
    public static final int top_view_bg = 2131367509;
    /**
     * total (2131367515) leads the total_ names, which run to total_title at 2131367543 with gaps,
     * such as total_module_count at 2131367528 and total_plan_count at 2131367530.
     */
    public static final int total = 2131367515;
    public static final int total_base_theory_episode_count = 2131367517;
    public static final int total_base_theory_module_count = 2131367518;
    public static final int total_count = 2131367520;
    public static final int total_discount_container = 2131367521;
    public static final int total_fee = 2131367522;
    public static final int total_fee_container = 2131367523;
    public static final int total_fee_divider = 2131367524;
    public static final int total_live_episode_count = 2131367525;
    public static final int total_material_module_count = 2131367526;
    public static final int total_material_read_count = 2131367527;
    public static final int total_module_count = 2131367528;
    public static final int total_plan_count = 2131367530;
    public static final int total_question_count = 2131367536;
    public static final int total_question_module = 2131367537;
    public static final int total_title = 2131367543;
    public static final int touch_image_view = 2131367548;
    public static final int touch_outside = 2131367549;
    /**
     * The five transition_ names are consecutive, 2131367556 to 2131367560.
     */
    public static final int transition_current_scene = 2131367556;
    public static final int transition_layout_save = 2131367557;
    public static final int transition_position = 2131367558;
    public static final int transition_scene_layoutid_cache = 2131367559;
    public static final int transition_transform = 2131367560;
    public static final int triangle = 2131367573;
    public static final int tv_dialog_msg = 2131367581;
    public static final int type = 2131367612;
    public static final int type_label = 2131367613;
    public static final int type_list_view = 2131367614;
    public static final int type_name = 2131367615;
    public static final int type_name_layout = 2131367616;
    public static final int type_recommend = 2131367617;
    public static final int unchecked = 2131367634;
    public static final int uniform = 2131367643;
    public static final int unlabeled = 2131367645;
    /**
     * unread_at_num through unread_num_container fill 2131367646 to 2131367650 with no gap.
     */
    public static final int unread_at_num = 2131367646;
    public static final int unread_count = 2131367647;
    public static final int unread_label = 2131367648;
    public static final int unread_num = 2131367649;
    public static final int unread_num_container = 2131367650;
    public static final int up = 2131367653;
    public static final int up_color = 2131367654;
    public static final int update_address = 2131367658;
    public static final int update_hint = 2131367659;
    public static final int update_time = 2131367661;
    public static final int upload_file = 2131367668;
    public static final int use = 2131367669;
    public static final int useLogo = 2131367670;
    public static final int use_hint = 2131367671;
    public static final int use_hint_title = 2131367672;
    public static final int use_hint_wrapper = 2131367673;
    public static final int use_info = 2131367674;
    public static final int use_period = 2131367675;
    public static final int use_period_wrapper = 2131367676;
    public static final int user_info = 2131367692;
    public static final int user_info_arrow_view = 2131367693;
    public static final int user_info_container = 2131367694;
    public static final int user_info_part = 2131367695;
    public static final int user_info_tips_view = 2131367697;
    public static final int user_name = 2131367706;
    public static final int user_nick = 2131367707;
    public static final int vacation_reason = 2131367725;
    public static final int vacation_reason_label = 2131367726;
    public static final int vacation_status = 2131367727;
    public static final int vacation_time = 2131367728;
    public static final int vacation_time_label = 2131367729;
    public static final int vacation_tip = 2131367730;
    public static final int vacation_type = 2131367731;
    public static final int vacation_type_arrow = 2131367732;
    public static final int value = 2131367735;
    public static final int vertical = 2131367744;
    public static final int video = 2131367746;
    /**
     * The video_ names span 2131367746 to 2131367824 with gaps; video_bar_back is absent from the
     * numbers, as video_back (2131367749) is followed by video_bar_bottom (2131367750).
     */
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
    /**
     * The video_land_bar_ names run consecutively from 2131367788 to 2131367795, and
     * video_land_speed jumps to 2131367799.
     */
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
    /**
     * video_port_play through video_port_time_total fill 2131367811 to 2131367815;
     * video_port_speed and video_land_speed (2131367799) are different constants.
     */
    public static final int video_port_play = 2131367811;
    public static final int video_port_progress_bar = 2131367812;
    public static final int video_port_speed = 2131367813;
    public static final int video_port_time_curr = 2131367814;
    public static final int video_port_time_total = 2131367815;
    public static final int video_speed = 2131367819;
    public static final int video_title = 2131367822;
    public static final int video_view = 2131367824;
    public static final int view_detail = 2131367847;
    public static final int view_more = 2131367851;
    public static final int view_offset_helper = 2131367853;
    public static final int view_pager = 2131367855;
    public static final int view_progress = 2131367860;
    public static final int view_tip = 2131367867;
    public static final int view_touch_image = 2131367868;
    /**
     * The three view_tree_ names are consecutive, 2131367870 to 2131367872.
     */
    public static final int view_tree_lifecycle_owner = 2131367870;
    public static final int view_tree_saved_state_registry_owner = 2131367871;
    public static final int view_tree_view_model_store_owner = 2131367872;
    public static final int vip_icon = 2131367878;
    public static final int visible = 2131367886;
    public static final int visible_removing_fragment_view_tag = 2131367887;
    public static final int voice = 2131367892;
    public static final int voice_panel = 2131367899;
    public static final int volume = 2131367901;
    public static final int week_view = 2131367935;
    public static final int when_playing = 2131367940;
    public static final int width = 2131367944;
    public static final int withText = 2131367947;
    public static final int withinBounds = 2131367950;
    /**
     * wrap (2131367959), wrap_content (2131367960) and wrapper (2131367961) follow the
     * underscore-before-lowercase rule: wrap_content comes before wrapper because '_' (0x5F)
     * precedes 'p'.
     */
    public static final int wrap = 2131367959;
    public static final int wrap_content = 2131367960;
    public static final int wrapper = 2131367961;
    public static final int y_container = 2131367977;
    public static final int year_picker = 2131367984;
    public static final int yellow_color = 2131367986;
    /**
     * yesId (2131367987) sits between yellow_color and zero_corner_chip because 's' sorts after
     * 'l'.
     */
    public static final int yesId = 2131367987;
    public static final int zero_corner_chip = 2131367992;
    /**
     * Highest value in the table, 6212 above ALT at 2131361792. All 1558 constants are distinct,
     * so any set of them can serve as case labels in a single switch without a duplicate-label
     * error.
     */
    public static final int zoom = 2131368004;
}
