/*
 * Declares the view-id constants for the com.vallenix.android.module.account package as
 * compile-time int fields, so Java code can refer to a view or tag key by name instead of by a raw
 * number. Fields appear in ASCII order of their names, and their values rise in that same order.
 * Every value falls inside one packed id range whose top two bytes are 0x7F0A. The class holds no
 * mutable state and needs no call order. The Java compiler copies each value into any class that
 * reads it.
 */
package com.vallenix.android.module.account;

/**
 * Each field is a public static final int with a literal initializer, so Java treats it as a
 * constant variable: it can serve as a switch case label, and its value is copied into referencing
 * classes at compile time. Changing a number here therefore has no effect on classes compiled
 * earlier until they are rebuilt. The $ in the class name is a legal Java identifier character.
 * The class gets only the implicit public no-argument constructor, so an instance would carry
 * nothing.
 */
public final class R$id {
  /**
   * The first entry, 2131361792, is 0x7F0A0000 in hex. In Android's packed 0xPPTTEEEE id layout
   * that gives package byte 0x7F, type byte 0x0A and entry index 0. Later values keep the 0x7F0A
   * prefix up to the largest, zoom_image, at entry 0x1845.
   */
  public static final int ALT = 2131361792;

  /**
   * 2131361793 is ALT plus one, entry 1. BOTTOM_END sorts before BOTTOM_START because 'E' precedes
   * 'S', and the values follow that name order.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * Uppercase names come first because ASCII puts 'A' to 'Z' before 'a' to 'z'. Backward
   * (2131361795) follows BOTTOM_START because 'O' is 79 and 'a' is 97.
   */
  public static final int Backward = 2131361795;

  public static final int CTRL = 2131361796;

  public static final int Clear = 2131361797;

  /**
   * Neighbouring fields need not hold adjacent integers. Clear is 2131361797 and FUNCTION is
   * 2131361799, so code must never derive one id by adding an offset to another.
   */
  public static final int FUNCTION = 2131361799;

  /**
   * 2131361802 is five above Clear and three above FUNCTION, which shows that the step between
   * consecutive fields varies.
   */
  public static final int Forward = 2131361802;

  /**
   * Like ALT, CTRL, SHIFT, SYM and FUNCTION, this is a view id in the 0x7F0A range and has no
   * relation to the KeyEvent meta-state masks. Passing it where a modifier flag is expected
   * compiles but tests unrelated bits.
   */
  public static final int META = 2131361804;

  public static final int NO_DEBUG = 2131361806;

  public static final int SHIFT = 2131361807;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS happen to hold the consecutive values 2131361808,
   * 2131361809 and 2131361810. That run comes from name sorting, not from a range the code should
   * loop over.
   */
  public static final int SHOW_ALL = 2131361808;

  public static final int SHOW_PATH = 2131361809;

  public static final int SHOW_PROGRESS = 2131361810;

  public static final int SYM = 2131361812;

  public static final int TOP_END = 2131361814;

  public static final int TOP_START = 2131361815;

  /**
   * accelerate is the first lowercase name, at entry 29 (2131361821). From here on, ASCII order
   * applies: digits sort first, then uppercase letters, then '_' (95), then lowercase letters.
   */
  public static final int accelerate = 2131361821;

  public static final int accessibility_action_clickable_span = 2131361822;

  /**
   * The 32 accessibility_custom_action_N fields fill the unbroken run 2131361823 to 2131361854,
   * but in string order rather than numeric order. _0 is 2131361823 and _1 is 2131361824, and then
   * _10 through _19 follow, so N cannot be turned into an id by arithmetic.
   */
  public static final int accessibility_custom_action_0 = 2131361823;

  public static final int accessibility_custom_action_1 = 2131361824;

  /**
   * 2131361825 comes straight after _1, because the string "10" sorts between "1" and "2". _19
   * ends this sub-run at 2131361834.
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
   * 2131361835 is eleven above _1 (2131361824), because the ten ids _10 to _19 sit between them. A
   * table mapping N to an id has to name each field explicitly.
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

  public static final int accessibility_custom_action_3 = 2131361846;

  /**
   * Traced example: _3 is 2131361846, _30 is 2131361847, _31 is 2131361848 and _4 is 2131361849,
   * so the sub-run for the digit 3 holds three ids.
   */
  public static final int accessibility_custom_action_30 = 2131361847;

  public static final int accessibility_custom_action_31 = 2131361848;

  public static final int accessibility_custom_action_4 = 2131361849;

  public static final int accessibility_custom_action_5 = 2131361850;

  public static final int accessibility_custom_action_6 = 2131361851;

  public static final int accessibility_custom_action_7 = 2131361852;

  public static final int accessibility_custom_action_8 = 2131361853;

  /**
   * This is the last of the run, at 2131361854, exactly 31 above _0. That confirms the 32 values
   * are contiguous even though their order is lexical.
   */
  public static final int accessibility_custom_action_9 = 2131361854;

  /**
   * action0 (2131361863) comes before action_area (2131361866) because the digit '0' sorts below
   * '_'. That puts it ahead of every action_ name.
   */
  public static final int action0 = 2131361863;

  public static final int action_area = 2131361866;

  public static final int action_bar = 2131361867;

  public static final int action_bar_activity_content = 2131361868;

  public static final int action_bar_container = 2131361869;

  public static final int action_bar_root = 2131361870;

  public static final int action_bar_spinner = 2131361871;

  public static final int action_bar_subtitle = 2131361872;

  public static final int action_bar_title = 2131361873;

  public static final int action_bg = 2131361874;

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

  public static final int action_view = 2131361893;

  public static final int actions = 2131361894;

  public static final int activity_chooser_view_content = 2131361898;

  public static final int add = 2131361907;

  /**
   * address (2131361924) precedes every longer name that starts with it, because a name that is a
   * prefix of another sorts first.
   */
  public static final int address = 2131361924;

  /**
   * Camel-case and underscore names interleave by ASCII. addressCity (2131361925), addressCountry
   * and addressProvince come before address_action_icon (2131361928) because 'C' and 'P' are below
   * '_'.
   */
  public static final int addressCity = 2131361925;

  public static final int addressCountry = 2131361926;

  public static final int addressProvince = 2131361927;

  public static final int address_action_icon = 2131361928;

  public static final int address_add = 2131361929;

  public static final int address_arrow_view = 2131361930;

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

  public static final int address_submit = 2131361943;

  public static final int advert_top_barrier = 2131361947;

  public static final int agreement_area = 2131361959;

  public static final int alertTitle = 2131361960;

  public static final int aligned = 2131361962;

  public static final int all = 2131361963;

  public static final int all_gift_container = 2131361967;

  public static final int all_gifts = 2131361968;

  public static final int all_teacher = 2131361980;

  /**
   * always, never (2131365027) and ifRoom (2131364033) are ordinary view ids in the 0x7F0A range.
   * They are not the small MenuItem show-as-action flag values, so they belong only where a view
   * id is expected.
   */
  public static final int always = 2131361982;

  public static final int amountPanel = 2131361983;

  public static final int anim_view = 2131361988;

  public static final int animateToEnd = 2131361989;

  public static final int animateToStart = 2131361990;

  /**
   * anticlockwise (2131362049), clockwise (2131362624) and counterclockwise (2131362854) are three
   * separate ids. anticlockwise and counterclockwise are not aliases, so a lookup by one never
   * finds a view that carries the other.
   */
  public static final int anticlockwise = 2131362049;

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
   * The authsdk_ fields run from 2131362130 to 2131362143, fourteen names with one value each and
   * no break in the numbers.
   */
  public static final int authsdk_back_btn = 2131362130;

  public static final int authsdk_checkbox_view = 2131362131;

  public static final int authsdk_iv_loading = 2131362132;

  public static final int authsdk_login_view = 2131362133;

  public static final int authsdk_logorl_view = 2131362134;

  public static final int authsdk_nologobg_view = 2131362135;

  public static final int authsdk_number_view = 2131362136;

  public static final int authsdk_progressBar = 2131362137;

  public static final int authsdk_protocol_view = 2131362138;

  public static final int authsdk_switch_view = 2131362139;

  public static final int authsdk_title_rl = 2131362140;

  public static final int authsdk_title_tv = 2131362141;

  public static final int authsdk_title_view = 2131362142;

  public static final int authsdk_webview = 2131362143;

  public static final int auto = 2131362144;

  public static final int autoComplete = 2131362145;

  public static final int autoCompleteToEnd = 2131362146;

  public static final int autoCompleteToStart = 2131362147;

  public static final int avatar = 2131362149;

  public static final int avatar_area_bg = 2131362155;

  public static final int back = 2131362190;

  public static final int background = 2131362201;

  public static final int banner = 2131362215;

  public static final int barrier = 2131362230;

  public static final int baseline = 2131362234;

  public static final int before_info_divider = 2131362239;

  public static final int beginning = 2131362241;

  public static final int bg = 2131362251;

  public static final int blocking = 2131362275;

  public static final int border_view = 2131362298;

  public static final int bottom = 2131362300;

  public static final int bottom_divider = 2131362328;

  public static final int bottom_line = 2131362331;

  public static final int bottom_tip = 2131362336;

  public static final int bounce = 2131362340;

  public static final int btn_color_blue = 2131362353;

  public static final int btn_color_delete = 2131362354;

  public static final int btn_color_green = 2131362355;

  public static final int btn_color_pink = 2131362356;

  public static final int btn_copy_to_clipboard = 2131362358;

  public static final int btn_privacy_negative = 2131362364;

  public static final int btn_privacy_positive = 2131362365;

  public static final int btn_right = 2131362367;

  public static final int btn_shadow = 2131362369;

  public static final int buttonPanel = 2131362375;

  public static final int buy = 2131362376;

  public static final int cancel = 2131362410;

  public static final int cancel_action = 2131362412;

  public static final int cancel_button = 2131362415;

  /**
   * center (2131362489) is followed by centerCrop and centerInside before center_horizontal
   * (2131362494) and center_vertical (2131362499), because uppercase 'C' and 'I' sort below '_'.
   */
  public static final int center = 2131362489;

  public static final int centerCrop = 2131362490;

  public static final int centerInside = 2131362492;

  public static final int center_horizontal = 2131362494;

  public static final int center_vertical = 2131362499;

  public static final int chain = 2131362503;

  public static final int change_nick = 2131362527;

  /**
   * checkbox (2131362588) and checked (2131362589) differ by one in value and by a few letters in
   * name. Picking the wrong one compiles and silently addresses another view.
   */
  public static final int checkbox = 2131362588;

  public static final int checked = 2131362589;

  public static final int chip = 2131362594;

  public static final int chip1 = 2131362595;

  public static final int chip2 = 2131362596;

  public static final int chip3 = 2131362597;

  public static final int chip_group = 2131362598;

  public static final int choose = 2131362599;

  public static final int chronometer = 2131362604;

  public static final int circle_center = 2131362611;

  public static final int clear_text = 2131362619;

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

  /**
   * comment (2131362659) and comments (2131362689) are independent constants 30 apart. Neither
   * value is computed from the other.
   */
  public static final int comment = 2131362659;

  public static final int comment_divider = 2131362669;

  public static final int comments = 2131362689;

  public static final int commit = 2131362690;

  public static final int complain_tag = 2131362699;

  public static final int complain_tip = 2131362700;

  public static final int complain_top_group = 2131362701;

  public static final int confirm_button = 2131362710;

  public static final int constraintLayout = 2131362715;

  public static final int container = 2131362717;

  public static final int container_empty = 2131362724;

  public static final int container_root = 2131362735;

  public static final int content = 2131362738;

  public static final int contentPanel = 2131362743;

  public static final int content_bg = 2131362747;

  public static final int content_container = 2131362749;

  public static final int contiguous = 2131362769;

  public static final int coordinator = 2131362783;

  public static final int copy_container = 2131362785;

  public static final int corner_view = 2131362789;

  public static final int cos = 2131362837;

  public static final int count = 2131362838;

  public static final int counterclockwise = 2131362854;

  public static final int coupon = 2131362855;

  public static final int coupon_bg = 2131362857;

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

  public static final int coupon_middle = 2131362871;

  public static final int coupon_money_number = 2131362872;

  public static final int coupon_money_rmb = 2131362873;

  public static final int coupon_right = 2131362874;

  public static final int coupon_subtitle = 2131362876;

  public static final int coupon_title = 2131362878;

  public static final int coupon_title_area = 2131362879;

  public static final int coupon_title_divider = 2131362880;

  public static final int coupon_view = 2131362883;

  public static final int custom = 2131362936;

  public static final int customPanel = 2131362937;

  public static final int cut = 2131362941;

  public static final int date = 2131362990;

  public static final int date_picker_actions = 2131362992;

  public static final int date_range = 2131362994;

  public static final int day_picker = 2131363001;

  public static final int decelerate = 2131363005;

  public static final int decelerateAndComplete = 2131363006;

  public static final int decor_content_parent = 2131363007;

  public static final int default_activity_button = 2131363008;

  public static final int default_teacher_bg = 2131363014;

  public static final int deltaRelative = 2131363025;

  public static final int desc_label_1 = 2131363043;

  public static final int desc_label_2 = 2131363044;

  public static final int desc_text_1 = 2131363046;

  public static final int desc_text_2 = 2131363047;

  public static final int desc_view = 2131363053;

  public static final int design_bottom_sheet = 2131363057;

  public static final int design_menu_item_action_area = 2131363058;

  public static final int design_menu_item_action_area_stub = 2131363059;

  public static final int design_menu_item_text = 2131363060;

  public static final int design_navigation_view = 2131363061;

  public static final int detail_list = 2131363065;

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

  public static final int discount_area = 2131363121;

  public static final int discount_desc = 2131363122;

  public static final int discount_get = 2131363123;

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

  public static final int dot_list = 2131363153;

  public static final int dragDown = 2131363186;

  public static final int dragEnd = 2131363187;

  public static final int dragLeft = 2131363188;

  public static final int dragRight = 2131363189;

  public static final int dragStart = 2131363190;

  public static final int dragUp = 2131363191;

  public static final int dropdown_menu = 2131363196;

  public static final int duration = 2131363197;

  /**
   * The earnest_ fields, 2131363204 through 2131363221, form an unbroken run of eighteen ids in
   * name order.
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

  public static final int easeIn = 2131363222;

  public static final int easeInOut = 2131363223;

  public static final int easeOut = 2131363224;

  public static final int edit = 2131363229;

  public static final int edit_delete_bar = 2131363235;

  public static final int edit_delete_btn = 2131363236;

  public static final int edit_delete_select = 2131363237;

  public static final int edit_panel = 2131363250;

  public static final int edit_query = 2131363252;

  public static final int elastic = 2131363267;

  public static final int emoticon_container = 2131363269;

  public static final int emoticon_panel = 2131363272;

  public static final int empty_view = 2131363285;

  public static final int end = 2131363287;

  public static final int endToStart = 2131363290;

  public static final int end_padder = 2131363294;

  public static final int enterAlways = 2131363301;

  public static final int enterAlwaysCollapsed = 2131363302;

  public static final int error_message = 2131363383;

  public static final int evaluation_rating_bar = 2131363407;

  public static final int evaluation_status = 2131363408;

  public static final int evaluation_submit = 2131363409;

  public static final int evaluation_title = 2131363410;

  public static final int exitUntilCollapsed = 2131363459;

  /**
   * The exo_ fields span 2131363461 to 2131363509, forty-nine contiguous ids. exo_ffwd
   * (2131363477) precedes exo_ffwd_with_amount (2131363478) because a prefix sorts first.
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

  /**
   * exo_vr closes the exo_ run at 2131363509, which is 48 above exo_ad_overlay. That matches
   * forty-nine fields with no break.
   */
  public static final int exo_vr = 2131363509;

  public static final int expand_activities_button = 2131363511;

  public static final int expandable_cardview_title_custom = 2131363521;

  public static final int expanded_menu = 2131363522;

  public static final int expend = 2131363523;

  public static final int express = 2131363536;

  public static final int express_number = 2131363537;

  public static final int express_tracker = 2131363538;

  public static final int fade = 2131363547;

  public static final int fail_view = 2131363549;

  public static final int faq = 2131363568;

  public static final int fb_audio_progress = 2131363578;

  public static final int fb_audio_time_curr = 2131363579;

  public static final int fb_audio_time_total = 2131363580;

  public static final int fdy_icon = 2131363581;

  public static final int fill = 2131363593;

  public static final int fill_horizontal = 2131363595;

  public static final int fill_vertical = 2131363598;

  public static final int filled = 2131363599;

  /**
   * The final_ fields run from 2131363609 to 2131363624 without a break, sixteen ids.
   * final_discount and final_discount_container are adjacent values because one name is a prefix
   * of the other.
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

  public static final int finish_btn = 2131363629;

  public static final int fit = 2131363655;

  public static final int fitCenter = 2131363656;

  public static final int fitEnd = 2131363657;

  public static final int fitStart = 2131363658;

  public static final int fitXY = 2131363660;

  public static final int fixed = 2131363662;

  public static final int fixed_height = 2131363663;

  public static final int fixed_width = 2131363664;

  public static final int flip = 2131363671;

  public static final int floating = 2131363672;

  public static final int flow_menu_recycler = 2131363679;

  public static final int flow_menu_title = 2131363680;

  public static final int forever = 2131363731;

  public static final int fragment_container_view_tag = 2131363744;

  public static final int free_gift_desc = 2131363747;

  public static final int free_gift_list = 2131363748;

  public static final int free_gift_name = 2131363749;

  public static final int free_gift_numbers = 2131363750;

  public static final int ghost_view = 2131363775;

  public static final int ghost_view_holder = 2131363776;

  public static final int glide_custom_view_target_tag = 2131363779;

  /**
   * gone (2131363795), invisible (2131364165) and visible (2131367886) are view ids. They are
   * unrelated to the View visibility constants and must not be passed to setVisibility.
   */
  public static final int gone = 2131363795;

  public static final int group_divider = 2131363832;

  public static final int group_header_name = 2131363835;

  public static final int guideline = 2131363875;

  public static final int guides = 2131363876;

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

  public static final int honorRequest = 2131364001;

  public static final int horizontal = 2131364002;

  public static final int hour_picker = 2131364013;

  public static final int how = 2131364015;

  public static final int huabei_container = 2131364016;

  public static final int huabei_fee = 2131364017;

  public static final int icon = 2131364019;

  public static final int icon_group = 2131364027;

  public static final int ifRoom = 2131364033;

  public static final int ignore = 2131364034;

  public static final int ignoreRequest = 2131364036;

  public static final int image = 2131364052;

  public static final int image_captcha = 2131364061;

  public static final int image_captcha_container = 2131364062;

  public static final int image_captcha_input = 2131364063;

  public static final int image_empty = 2131364067;

  public static final int image_ubbselector_arrow_down = 2131364076;

  public static final int image_view = 2131364078;

  public static final int img_ubbselector_popup_arrow_above = 2131364087;

  public static final int index = 2131364090;

  public static final int indicator = 2131364093;

  public static final int info = 2131364095;

  public static final int input_account = 2131364106;

  public static final int input_bar = 2131364107;

  public static final int input_emoticon = 2131364117;

  public static final int input_image = 2131364119;

  public static final int input_image_captcha = 2131364120;

  public static final int input_mobile = 2131364125;

  public static final int input_new_mobile = 2131364126;

  public static final int input_nick = 2131364127;

  public static final int input_password = 2131364128;

  public static final int input_password_new = 2131364129;

  public static final int input_password_new_confirm = 2131364130;

  public static final int input_password_old = 2131364131;

  public static final int input_sign = 2131364134;

  public static final int input_sign_container = 2131364135;

  public static final int input_verify_code = 2131364141;

  public static final int input_view = 2131364142;

  public static final int instalment_item_price = 2131364144;

  public static final int instalment_item_service_charge = 2131364145;

  public static final int instructor_icon = 2131364149;

  public static final int instructor_profile = 2131364153;

  public static final int intro_text = 2131364158;

  public static final int invisible = 2131364165;

  public static final int inward = 2131364166;

  public static final int italic = 2131364169;

  public static final int item_root = 2131364178;

  public static final int item_text = 2131364182;

  public static final int item_touch_helper_previous_elevation = 2131364189;

  public static final int items = 2131364192;

  public static final int jumpToEnd = 2131364246;

  public static final int jumpToStart = 2131364247;

  public static final int kefu = 2131364249;

  public static final int label_group_items = 2131364306;

  public static final int label_group_name = 2131364307;

  public static final int label_group_title = 2131364308;

  public static final int label_view = 2131364313;

  public static final int labeled = 2131364314;

  public static final int labels = 2131364315;

  public static final int labels_container = 2131364316;

  public static final int layout = 2131364339;

  public static final int lecture_name = 2131364386;

  public static final int lecture_pay_coupon = 2131364389;

  public static final int left = 2131364397;

  /**
   * leftCouponAmountAndLabelPanel (2131364399) and leftToRight (2131364403) precede left_avatar_bg
   * (2131364406). Uppercase letters sort before '_', so every camel-case left name comes ahead of
   * the underscore ones.
   */
  public static final int leftCouponAmountAndLabelPanel = 2131364399;

  public static final int leftToRight = 2131364403;

  public static final int left_avatar_bg = 2131364406;

  public static final int left_content_container = 2131364407;

  public static final int left_gap = 2131364414;

  public static final int left_image_avatar = 2131364416;

  public static final int left_message_container = 2131364420;

  public static final int left_nick_name = 2131364422;

  /**
   * line1 (2131364478) and line3 (2131364479) are adjacent values. Digits sort before letters, so
   * both precede linear (2131364483).
   */
  public static final int line1 = 2131364478;

  public static final int line3 = 2131364479;

  public static final int linear = 2131364483;

  public static final int list = 2131364484;

  public static final int listMode = 2131364485;

  public static final int list_item = 2131364489;

  public static final int list_view = 2131364491;

  public static final int loading = 2131364548;

  public static final int loadmore_message = 2131364557;

  public static final int loadmore_progress = 2131364558;

  public static final int login_container = 2131364569;

  public static final int logistics = 2131364571;

  public static final int logistics_status = 2131364572;

  public static final int logistics_step_info = 2131364573;

  public static final int logistics_time = 2131364574;

  public static final int logo = 2131364575;

  public static final int main = 2131364597;

  public static final int main_container = 2131364598;

  public static final int mask = 2131364609;

  public static final int masked = 2131364613;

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

  public static final int menu_bg = 2131364724;

  public static final int message = 2131364741;

  public static final int message_view = 2131364765;

  public static final int messages = 2131364766;

  public static final int middle = 2131364797;

  public static final int mini = 2131364809;

  public static final int mini_app = 2131364810;

  public static final int minute_picker = 2131364818;

  public static final int month_grid = 2131364881;

  public static final int month_navigation_bar = 2131364882;

  public static final int month_navigation_fragment_toggle = 2131364883;

  public static final int month_navigation_next = 2131364884;

  public static final int month_navigation_previous = 2131364885;

  public static final int month_picker = 2131364886;

  public static final int month_title = 2131364895;

  public static final int more = 2131364897;

  public static final int more_icon = 2131364899;

  public static final int more_view_container = 2131364903;

  public static final int more_view_text = 2131364904;

  public static final int motion_base = 2131364907;

  public static final int msg_content_image = 2131364909;

  public static final int msg_content_menu_recycler = 2131364910;

  public static final int msg_content_menu_title = 2131364911;

  public static final int msg_content_text = 2131364912;

  public static final int msg_content_to_staff = 2131364913;

  public static final int msg_item_time = 2131364920;

  public static final int msg_menu_item_dot = 2131364921;

  public static final int msg_menu_item_text = 2131364922;

  /**
   * The mtrl_ fields form one contiguous run of twenty-three ids, from 2131364931 up to
   * mtrl_view_tag_bottom_padding at 2131364953.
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

  public static final int name = 2131365003;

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

  public static final int never = 2131365027;

  public static final int next_btn = 2131365039;

  public static final int no_teacher_views = 2131365082;

  public static final int none = 2131365093;

  public static final int normal = 2131365095;

  public static final int notification_background = 2131365168;

  public static final int notification_main_column = 2131365174;

  public static final int notification_main_column_container = 2131365175;

  public static final int off = 2131365198;

  public static final int on = 2131365204;

  public static final int onetoone_advert_desc = 2131365219;

  public static final int onetoone_advert_image = 2131365220;

  public static final int onetoone_advert_score_title = 2131365221;

  public static final int onetoone_score_anim_bg = 2131365222;

  public static final int onetoone_score_end = 2131365223;

  public static final int onetoone_score_end_number = 2131365224;

  public static final int onetoone_score_start = 2131365225;

  public static final int onetoone_score_start_number = 2131365226;

  public static final int onetoone_score_svga = 2131365227;

  /**
   * The declared spelling is onettoone, and it must be referenced exactly that way. It sorts after
   * every onetoone_ name because at the fifth character 'o' (111) is below 't' (116). That gives
   * 2131365228, one above onetoone_score_svga.
   */
  public static final int onettoone_advert_score_subtitle = 2131365228;

  public static final int online_chat = 2131365229;

  public static final int order_discount_detail_list = 2131365258;

  public static final int order_divider = 2131365259;

  public static final int order_id = 2131365260;

  public static final int order_name = 2131365261;

  public static final int order_time = 2131365262;

  public static final int ori_price = 2131365265;

  public static final int outline = 2131365276;

  public static final int outward = 2131365277;

  public static final int packed = 2131365280;

  public static final int paging_no_more_hint = 2131365294;

  public static final int paging_progress_bar = 2131365295;

  public static final int paging_view_container = 2131365296;

  public static final int paid_status = 2131365297;

  public static final int parallax = 2131365314;

  public static final int parent = 2131365315;

  public static final int parentPanel = 2131365316;

  public static final int parentRelative = 2131365317;

  public static final int parent_matrix = 2131365318;

  public static final int password_login = 2131365325;

  public static final int password_rules_tip = 2131365326;

  public static final int password_toggle = 2131365327;

  public static final int path = 2131365328;

  public static final int pathRelative = 2131365330;

  /**
   * pay (2131365331) precedes all pay_ names because a prefix sorts first. The pay_ fields then
   * climb to pay_user_info_stub at 2131365393.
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

  public static final int pictures = 2131365442;

  public static final int pin = 2131365446;

  public static final int play_anchor = 2131365494;

  public static final int player = 2131365516;

  public static final int player_bg = 2131365517;

  public static final int player_container = 2131365518;

  public static final int pns_nav_return = 2131365539;

  public static final int pns_nav_title = 2131365540;

  public static final int pns_optional_layer_container = 2131365541;

  public static final int pns_protocol_checkbox = 2131365542;

  public static final int pns_protocol_textview = 2131365543;

  public static final int point = 2131365545;

  public static final int position = 2131365551;

  public static final int postLayout = 2131365566;

  public static final int pre_discount_unfold_icon = 2131365582;

  public static final int prefixTab = 2131365585;

  public static final int preview = 2131365589;

  public static final int price = 2131365593;

  public static final int price_bg = 2131365595;

  public static final int price_group = 2131365596;

  public static final int privacy_checkbox = 2131365611;

  public static final int privacy_content = 2131365612;

  public static final int privacy_link = 2131365613;

  public static final int privacy_note = 2131365614;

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

  public static final int profileArrow = 2131365635;

  public static final int profileDesc = 2131365636;

  /**
   * profileDivider (2131365637) and profile_divider (2131365642) are distinct fields with distinct
   * values, and so are profileName and profile_name. Java names are case-sensitive and
   * underscore-sensitive, so each spelling reaches its own view.
   */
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

  public static final int promotion_hints = 2131365673;

  public static final int promotion_slogan = 2131365674;

  public static final int ptr_classic_header_rotate_view = 2131365687;

  /**
   * The ptr_classic_header_rotate_view fields hold the contiguous values 2131365687 to 2131365691.
   * The bare name comes first, and its _header_ and _progressbar extensions follow in ASCII order.
   */
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131365688;

  public static final int ptr_classic_header_rotate_view_header_text = 2131365689;

  public static final int ptr_classic_header_rotate_view_header_title = 2131365690;

  public static final int ptr_classic_header_rotate_view_progressbar = 2131365691;

  public static final int pull_refresh_container = 2131365695;

  /**
   * queue_num (2131365880) is 185 above pull_refresh_container (2131365695). Gaps between
   * neighbours can be large as well as small.
   */
  public static final int queue_num = 2131365880;

  public static final int radio = 2131365905;

  public static final int rating = 2131366001;

  public static final int receiver = 2131366024;

  public static final int recommend_flag = 2131366035;

  public static final int rectangles = 2131366041;

  public static final int recycler = 2131366043;

  public static final int recycler_list = 2131366046;

  public static final int recycler_view = 2131366047;

  public static final int red_packet_bg = 2131366051;

  public static final int red_packet_desc = 2131366052;

  public static final int red_packet_entry = 2131366053;

  public static final int red_packet_title = 2131366054;

  public static final int reservation_container = 2131366138;

  public static final int rest_count = 2131366154;

  public static final int retrieve_password = 2131366158;

  public static final int retry = 2131366159;

  public static final int retry_text = 2131366160;

  public static final int reverseSawtooth = 2131366162;

  public static final int right = 2131366181;

  public static final int rightToLeft = 2131366185;

  public static final int right_avatar_bg = 2131366193;

  public static final int right_content_container = 2131366196;

  public static final int right_gap = 2131366206;

  public static final int right_icon = 2131366207;

  public static final int right_image_avatar = 2131366209;

  public static final int right_message_container = 2131366213;

  public static final int right_side = 2131366222;

  public static final int rmb = 2131366248;

  public static final int root = 2131366297;

  public static final int root_container = 2131366299;

  public static final int root_view = 2131366301;

  public static final int rounded = 2131366303;

  public static final int row_index_key = 2131366304;

  public static final int sale_info = 2131366309;

  public static final int save = 2131366316;

  public static final int save_non_transition_alpha = 2131366323;

  public static final int save_overlay_view = 2131366324;

  public static final int sawtooth = 2131366325;

  public static final int scale = 2131366326;

  public static final int screen = 2131366391;

  public static final int scroll = 2131366393;

  public static final int scrollIndicatorDown = 2131366394;

  public static final int scrollIndicatorUp = 2131366395;

  /**
   * scrollView is 2131366396 and scroll_view is 2131366401. Both fit anywhere an int id is
   * accepted, so confusing them yields a lookup of the other view rather than a compile error.
   */
  public static final int scrollView = 2131366396;

  public static final int scroll_view = 2131366401;

  public static final int scrollable = 2131366403;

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

  public static final int selected_icon = 2131366497;

  public static final int selected_teacher_views = 2131366502;

  public static final int selection_type = 2131366504;

  public static final int send = 2131366520;

  /**
   * The sensors_analytics_ and sensorsdata_analytics_ fields form one contiguous run, 2131366521
   * to 2131366544. Each sensors_ name precedes the sensorsdata_ names because '_' (95) is below
   * 'd' (100).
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

  public static final int service_life_wrapper = 2131366548;

  public static final int share_app_container = 2131366584;

  public static final int share_app_icon = 2131366585;

  public static final int share_app_name = 2131366586;

  public static final int share_cancel = 2131366589;

  public static final int share_progress_view = 2131366592;

  public static final int shortcut = 2131366600;

  public static final int showCustom = 2131366601;

  public static final int showHome = 2131366602;

  public static final int showTitle = 2131366603;

  public static final int simple_password_tip = 2131366618;

  public static final int simple_player_cover = 2131366620;

  public static final int simple_player_play_btn = 2131366621;

  public static final int simple_player_view = 2131366622;

  public static final int sin = 2131366624;

  public static final int skip = 2131366633;

  public static final int slide = 2131366635;

  public static final int snackbar_action = 2131366690;

  public static final int snackbar_text = 2131366691;

  public static final int snap = 2131366692;

  public static final int spacer = 2131366743;

  public static final int special_effects_controller_view_tag = 2131366755;

  public static final int spherical_gl_surface_view = 2131366769;

  public static final int spline = 2131366771;

  public static final int split_action_bar = 2131366772;

  public static final int spread = 2131366773;

  public static final int spread_inside = 2131366774;

  public static final int spu_choosing = 2131366775;

  public static final int square = 2131366776;

  public static final int src_atop = 2131366777;

  public static final int src_in = 2131366778;

  public static final int src_over = 2131366779;

  public static final int standard = 2131366783;

  public static final int start = 2131366787;

  public static final int startHorizontal = 2131366789;

  public static final int startToEnd = 2131366791;

  public static final int startVertical = 2131366792;

  public static final int stat_btn = 2131366811;

  public static final int stat_label = 2131366815;

  public static final int stat_text = 2131366816;

  public static final int staticLayout = 2131366819;

  public static final int staticPostLayout = 2131366820;

  public static final int status = 2131366825;

  public static final int status_bar_latest_event_content = 2131366827;

  public static final int statusbarutil_fake_status_bar_view = 2131366842;

  public static final int statusbarutil_translucent_view = 2131366843;

  public static final int step_index = 2131366859;

  public static final int step_index_suffix = 2131366860;

  public static final int step_subtitle = 2131366864;

  public static final int step_title = 2131366867;

  public static final int stop = 2131366872;

  public static final int stretch = 2131366873;

  public static final int submenuarrow = 2131366953;

  public static final int submit = 2131366954;

  public static final int submit_area = 2131366956;

  public static final int submit_bg = 2131366957;

  public static final int submit_btn = 2131366958;

  public static final int submit_btn_container = 2131366959;

  public static final int surface_view = 2131366987;

  public static final int switcher = 2131367005;

  public static final int switcher_arrow = 2131367006;

  public static final int switcher_text = 2131367012;

  public static final int tab = 2131367019;

  public static final int tabMode = 2131367021;

  /**
   * The tag_ fields are fifteen ids spread over 2131367045 to 2131367067, so their values are not
   * consecutive. Each one has to be used by name.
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

  public static final int teacher_avatar = 2131367126;

  public static final int teacher_brief = 2131367134;

  public static final int teacher_desc = 2131367143;

  public static final int teacher_desc_divider = 2131367144;

  public static final int teacher_list = 2131367165;

  public static final int teacher_name = 2131367166;

  public static final int teacher_price_container = 2131367172;

  public static final int teacher_rating_bar = 2131367174;

  public static final int teacher_rest_count = 2131367175;

  public static final int teacher_score = 2131367177;

  public static final int teacher_tag = 2131367180;

  public static final int test_checkbox_android_button_tint = 2131367193;

  public static final int test_checkbox_app_button_tint = 2131367194;

  public static final int test_radiobutton_android_button_tint = 2131367199;

  public static final int test_radiobutton_app_button_tint = 2131367200;

  public static final int text = 2131367204;

  public static final int text2 = 2131367205;

  public static final int textSpacerNoButtons = 2131367207;

  public static final int textSpacerNoTitle = 2131367208;

  public static final int text_desc = 2131367228;

  public static final int text_empty_tip = 2131367230;

  public static final int text_empty_tip_only = 2131367231;

  public static final int text_finish = 2131367233;

  public static final int text_input = 2131367238;

  public static final int text_input_end_icon = 2131367239;

  public static final int text_input_error_icon = 2131367240;

  public static final int text_input_start_icon = 2131367241;

  public static final int text_label = 2131367244;

  public static final int text_login = 2131367247;

  public static final int text_privacy_desc = 2131367256;

  public static final int text_privacy_title = 2131367257;

  public static final int text_retrieve_password = 2131367260;

  public static final int textinput_counter = 2131367273;

  public static final int textinput_error = 2131367274;

  public static final int textinput_helper_text = 2131367275;

  public static final int textinput_placeholder = 2131367276;

  public static final int textinput_prefix_text = 2131367277;

  public static final int textinput_suffix_text = 2131367278;

  public static final int texture_view = 2131367279;

  public static final int thumbnail = 2131367307;

  public static final int time = 2131367317;

  public static final int time_limit = 2131367328;

  public static final int tip = 2131367349;

  public static final int tip_view = 2131367359;

  public static final int tips_container = 2131367361;

  public static final int tips_label = 2131367363;

  public static final int tips_text = 2131367364;

  /**
   * title (2131367367) precedes titleDividerNoCustom (2131367375). That in turn precedes title_bar
   * (2131367384), because 'D' is below '_'.
   */
  public static final int title = 2131367367;

  public static final int titleDividerNoCustom = 2131367375;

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

  public static final int title_divider_line = 2131367413;

  public static final int title_password = 2131367421;

  public static final int title_tags_tags = 2131367435;

  public static final int title_tags_title = 2131367436;

  public static final int title_template = 2131367437;

  public static final int title_verify = 2131367441;

  public static final int title_view = 2131367442;

  public static final int top = 2131367476;

  public static final int topPanel = 2131367478;

  public static final int top_divider = 2131367498;

  public static final int top_title = 2131367508;

  public static final int top_view_bg = 2131367509;

  public static final int total = 2131367515;

  public static final int total_discount_container = 2131367521;

  public static final int total_fee = 2131367522;

  public static final int total_fee_container = 2131367523;

  public static final int total_fee_divider = 2131367524;

  public static final int total_title = 2131367543;

  public static final int touch_outside = 2131367549;

  public static final int tourist_area = 2131367550;

  public static final int transition_current_scene = 2131367556;

  public static final int transition_layout_save = 2131367557;

  public static final int transition_position = 2131367558;

  public static final int transition_scene_layoutid_cache = 2131367559;

  public static final int transition_transform = 2131367560;

  public static final int triangle = 2131367573;

  public static final int tv_dialog_msg = 2131367581;

  public static final int type = 2131367612;

  public static final int type_name = 2131367615;

  public static final int type_name_layout = 2131367616;

  public static final int type_recommend = 2131367617;

  public static final int unchecked = 2131367634;

  public static final int uniform = 2131367643;

  public static final int unlabeled = 2131367645;

  public static final int up = 2131367653;

  public static final int update_address = 2131367658;

  public static final int update_hint = 2131367659;

  public static final int update_image_captcha = 2131367660;

  public static final int use = 2131367669;

  public static final int useLogo = 2131367670;

  public static final int use_hint = 2131367671;

  public static final int use_hint_title = 2131367672;

  public static final int use_hint_wrapper = 2131367673;

  public static final int use_info = 2131367674;

  public static final int use_period = 2131367675;

  public static final int use_period_wrapper = 2131367676;

  public static final int user_account = 2131367682;

  public static final int user_agreement_link = 2131367683;

  public static final int user_info_arrow_view = 2131367693;

  public static final int user_info_part = 2131367695;

  public static final int user_info_tips_view = 2131367697;

  public static final int verify_code_btn = 2131367737;

  public static final int verify_login = 2131367740;

  public static final int vertical = 2131367744;

  /**
   * video (2131367746) starts the video_ names, which end with video_view at 2131367824. Within
   * them, video_bar_ (2131367750 to 2131367756) and video_land_bar_ (2131367788 to 2131367795) are
   * separate runs whose ids must not be mixed.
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

  public static final int view_more = 2131367851;

  public static final int view_offset_helper = 2131367853;

  public static final int view_pager = 2131367855;

  public static final int view_progress = 2131367860;

  public static final int view_tip = 2131367867;

  /**
   * view_tree_lifecycle_owner and the two view_tree_ fields after it hold the consecutive values
   * 2131367870 to 2131367872.
   */
  public static final int view_tree_lifecycle_owner = 2131367870;

  public static final int view_tree_saved_state_registry_owner = 2131367871;

  public static final int view_tree_view_model_store_owner = 2131367872;

  public static final int vip_icon = 2131367878;

  public static final int visible = 2131367886;

  public static final int visible_removing_fragment_view_tag = 2131367887;

  public static final int volume = 2131367901;

  public static final int web_view = 2131367922;

  public static final int wechat_assistname = 2131367925;

  public static final int wechat_img = 2131367926;

  public static final int when_playing = 2131367940;

  public static final int width = 2131367944;

  public static final int withText = 2131367947;

  public static final int withinBounds = 2131367950;

  public static final int wrap = 2131367959;

  public static final int wrap_content = 2131367960;

  public static final int wrapper = 2131367961;

  public static final int year_picker = 2131367984;

  public static final int zero_corner_chip = 2131367992;

  /**
   * zoom (2131368004) and zoom_image (2131368005) close the list. zoom_image is 0x7F0A1845, entry
   * 6213 and the highest here, so every value stays below 0x7F0B0000 and inside the 0x7F0A type
   * range.
   */
  public static final int zoom = 2131368004;

  public static final int zoom_image = 2131368005;
}
