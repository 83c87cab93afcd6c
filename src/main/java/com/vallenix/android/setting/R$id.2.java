/*
 * Holds the integer view ids this module's code and layouts share, as public static final int
 * fields of one final class that has no methods and no instance state. Each value is the number a
 * layout's view id resolves to, so passing it to Activity.findViewById or View.findViewById
 * returns the matching view from the inflated hierarchy, or null when no such view is present.
 * Code also compares these values with View.getId() in click handlers and uses them as View.setTag
 * keys. Nothing here is computed at run time, and no order of calls applies. Callers only read the
 * fields, and each value must stay identical to the id baked into the layouts that use the same
 * name.
 */
package com.vallenix.android.setting;

import androidx.annotation.IdRes;

/**
 * The dollar sign is part of the class name itself, so Java source names the fields as
 * R$id.about_logo rather than through a nested class. Because every field is a static compile-time
 * constant, javac copies the numbers into each class that reads them. After a value here changes,
 * those callers keep the old number until they are recompiled. The same rule lets these fields
 * appear as case labels in a switch over View.getId().
 */
public final class R$id {
    /**
     * androidx.annotation.IdRes marks the field as holding an id resource, so Android lint can
     * warn when a layout, string or other resource int is passed where an id is expected, or the
     * reverse. Every value in this class is positive. The largest, zoom_image at 2131368005, sits
     * 16115642 below Integer.MAX_VALUE, so none overflows an int, and none can equal View.NO_ID,
     * which is -1.
     */
    @IdRes
    public static final int about_logo = 2131361820;
    /**
     * In this class the values rise from one field to the next as the names go down in sorted
     * order, with uppercase letters sorting before the underscore. For example, account_address
     * through account_logout run 2131361855 to 2131361861, one apart each. The increase holds only
     * inside this listing, so code should not infer one id from another.
     */
    @IdRes
    public static final int account_address = 2131361855;
    @IdRes
    public static final int account_container = 2131361856;
    @IdRes
    public static final int account_item_destroy_account = 2131361857;
    @IdRes
    public static final int account_item_nick = 2131361858;
    @IdRes
    public static final int account_item_phone_number = 2131361859;
    @IdRes
    public static final int account_item_pwd = 2131361860;
    @IdRes
    public static final int account_logout = 2131361861;
    @IdRes
    public static final int action_icon = 2131361884;
    @IdRes
    public static final int add_photo = 2131361919;
    @IdRes
    public static final int agreement = 2131361958;
    /**
     * Field names keep mixed camelCase and underscore styles side by side. Either form is a
     * separate constant, and a caller must use the exact spelling that the layout declared.
     */
    @IdRes
    public static final int aliPayAccountInput = 2131361961;
    @IdRes
    public static final int all_lecture_btn = 2131361970;
    @IdRes
    public static final int anchor = 2131361987;
    @IdRes
    public static final int app_name_text = 2131362050;
    @IdRes
    public static final int app_version = 2131362051;
    @IdRes
    public static final int arrow_right = 2131362064;
    @IdRes
    public static final int avatar = 2131362149;
    @IdRes
    public static final int avatarEditor = 2131362153;
    @IdRes
    public static final int avatar_tip = 2131362165;
    /**
     * balance, balanceLabel, balanceTitle and balanceUnit take 2131362204 to 2131362207, and
     * balance_title follows at 2131362208. balanceTitle and balance_title are therefore two
     * different ids. findViewById with one will not find a view tagged with the other, even though
     * the names differ only in style.
     */
    @IdRes
    public static final int balance = 2131362204;
    @IdRes
    public static final int balanceLabel = 2131362205;
    @IdRes
    public static final int balanceTitle = 2131362206;
    @IdRes
    public static final int balanceUnit = 2131362207;
    @IdRes
    public static final int balance_title = 2131362208;
    @IdRes
    public static final int bg = 2131362251;
    @IdRes
    public static final int bg_old = 2131362255;
    @IdRes
    public static final int bottomLine = 2131362301;
    @IdRes
    public static final int card_my_episode_today = 2131362452;
    @IdRes
    public static final int cashWithdrawal = 2131362459;
    /**
     * The cell_ ids are plain constants, so a click listener can switch on v.getId() with them as
     * case labels. cell_about is 2131362475 and cell_account_logistics is 2131362476, but
     * cell_clean_cache is 2131362478, so the cell_ values are not an unbroken run and cannot be
     * looped over by adding one.
     */
    @IdRes
    public static final int cell_about = 2131362475;
    @IdRes
    public static final int cell_account_logistics = 2131362476;
    @IdRes
    public static final int cell_clean_cache = 2131362478;
    @IdRes
    public static final int cell_feedback = 2131362479;
    @IdRes
    public static final int cell_live_alert = 2131362482;
    @IdRes
    public static final int cell_permission_manage = 2131362483;
    @IdRes
    public static final int cell_privacy_note = 2131362484;
    @IdRes
    public static final int cell_recommend_config = 2131362485;
    @IdRes
    public static final int cell_service_phone = 2131362486;
    @IdRes
    public static final int cell_third_sdk_list = 2131362488;
    @IdRes
    public static final int center = 2131362489;
    @IdRes
    public static final int closeBtn = 2131362626;
    @IdRes
    public static final int coinMall = 2131362646;
    @IdRes
    public static final int complain_email = 2131362697;
    @IdRes
    public static final int complain_phone = 2131362698;
    @IdRes
    public static final int contact_text = 2131362716;
    /**
     * container (2131362717), container_root (2131362735) and root_container (2131366299) are
     * three unrelated values. Looking a view up by one will not return a view declared with either
     * of the others.
     */
    @IdRes
    public static final int container = 2131362717;
    @IdRes
    public static final int container_root = 2131362735;
    /**
     * count is 2131362838, distinct from user_count (2131367689), viewCount (2131367833) and
     * view_count (2131367846). Each lookup must use the constant whose name the layout declared.
     */
    @IdRes
    public static final int count = 2131362838;
    @IdRes
    public static final int desc = 2131363032;
    @IdRes
    public static final int describe = 2131363054;
    @IdRes
    public static final int description = 2131363055;
    @IdRes
    public static final int detail_container = 2131363064;
    @IdRes
    public static final int discount = 2131363120;
    @IdRes
    public static final int divider = 2131363135;
    @IdRes
    public static final int download_group_file = 2131363164;
    @IdRes
    public static final int download_lecture = 2131363166;
    @IdRes
    public static final int download_material = 2131363167;
    @IdRes
    public static final int download_note = 2131363173;
    @IdRes
    public static final int empty_episodes_container = 2131363278;
    @IdRes
    public static final int episode_list = 2131363338;
    @IdRes
    public static final int episode_name = 2131363352;
    @IdRes
    public static final int episode_status = 2131363364;
    @IdRes
    public static final int episode_test = 2131363369;
    @IdRes
    public static final int episodes_num = 2131363375;
    /**
     * The five exchange ids run from 2131363429 to 2131363433 in name order. The order follows
     * sorting of the names, not the position of the views on screen.
     */
    @IdRes
    public static final int exchange = 2131363429;
    @IdRes
    public static final int exchangeBtn = 2131363430;
    @IdRes
    public static final int exchangeCenter = 2131363431;
    @IdRes
    public static final int exchangeDesc = 2131363432;
    @IdRes
    public static final int exchangeLabel = 2131363433;
    @IdRes
    public static final int faq_container = 2131363570;
    @IdRes
    public static final int feedback_text = 2131363583;
    @IdRes
    public static final int functionPanel = 2131363767;
    @IdRes
    public static final int header = 2131363888;
    @IdRes
    public static final int hint = 2131363923;
    @IdRes
    public static final int history_tv = 2131363942;
    @IdRes
    public static final int how = 2131364015;
    @IdRes
    public static final int icon = 2131364019;
    @IdRes
    public static final int iconCover = 2131364020;
    @IdRes
    public static final int image_list = 2131364069;
    /**
     * instructor_assist_icon through instructor_part occupy 2131364148 to 2131364152. Renaming one
     * would move it in the sorted sequence and change its number, which is why callers must be
     * recompiled along with this class.
     */
    @IdRes
    public static final int instructor_assist_icon = 2131364148;
    @IdRes
    public static final int instructor_icon = 2131364149;
    @IdRes
    public static final int instructor_icon_lighting = 2131364150;
    @IdRes
    public static final int instructor_news = 2131364151;
    @IdRes
    public static final int instructor_part = 2131364152;
    @IdRes
    public static final int leftLabel = 2131364401;
    @IdRes
    public static final int legal = 2131364439;
    @IdRes
    public static final int list = 2131364484;
    @IdRes
    public static final int lotteryAward = 2131364577;
    @IdRes
    public static final int material_container = 2131364627;
    @IdRes
    public static final int material_divide_line = 2131364629;
    @IdRes
    public static final int material_icon = 2131364636;
    @IdRes
    public static final int material_status = 2131364646;
    @IdRes
    public static final int memberFlag = 2131364686;
    @IdRes
    public static final int memberIcon = 2131364687;
    @IdRes
    public static final int member_container = 2131364699;
    @IdRes
    public static final int menu_container = 2131364730;
    @IdRes
    public static final int menu_icon = 2131364736;
    /**
     * myLecture is 2131364964 and sorts before my_instructor (2131364979) because uppercase L
     * precedes the underscore. Casing, not meaning, decides where a field lands.
     */
    @IdRes
    public static final int myLecture = 2131364964;
    @IdRes
    public static final int my_instructor = 2131364979;
    @IdRes
    public static final int my_member = 2131364981;
    @IdRes
    public static final int my_vip = 2131365001;
    @IdRes
    public static final int nameInput = 2131365007;
    @IdRes
    public static final int newFeatureTag = 2131365028;
    @IdRes
    public static final int news_old = 2131365035;
    @IdRes
    public static final int nextBtn = 2131365037;
    @IdRes
    public static final int nick_view = 2131365057;
    @IdRes
    public static final int official_weibo = 2131365199;
    @IdRes
    public static final int official_weixin = 2131365200;
    @IdRes
    public static final int paging_no_more_hint = 2131365294;
    @IdRes
    public static final int period_time = 2131365418;
    @IdRes
    public static final int play_btn = 2131365497;
    @IdRes
    public static final int price = 2131365593;
    @IdRes
    public static final int price_bg = 2131365595;
    @IdRes
    public static final int privacy = 2131365610;
    /**
     * The seven profile ids from profileArrow to profile_content_icon are consecutive, 2131365635
     * through 2131365641. Again, any arithmetic on them holds only while that run stays unbroken.
     */
    @IdRes
    public static final int profileArrow = 2131365635;
    @IdRes
    public static final int profileDesc = 2131365636;
    @IdRes
    public static final int profileDivider = 2131365637;
    @IdRes
    public static final int profileIcon = 2131365638;
    @IdRes
    public static final int profileName = 2131365639;
    @IdRes
    public static final int profileRemind = 2131365640;
    @IdRes
    public static final int profile_content_icon = 2131365641;
    @IdRes
    public static final int recycler_view = 2131366047;
    @IdRes
    public static final int remindMessage = 2131366086;
    @IdRes
    public static final int remind_dot = 2131366089;
    @IdRes
    public static final int rmb = 2131366248;
    @IdRes
    public static final int root_container = 2131366299;
    @IdRes
    public static final int scanBtn = 2131366332;
    @IdRes
    public static final int scholarshipDetail = 2131366341;
    @IdRes
    public static final int scholarshipLabel = 2131366342;
    @IdRes
    public static final int scroll_view = 2131366401;
    /**
     * settingsBtn (2131366558) and settingsBtn_redDot (2131366559) are separate ids. A badge view
     * found through the second is not a child of the first just because the names share a prefix;
     * parentage comes from the layout alone.
     */
    @IdRes
    public static final int settingsBtn = 2131366558;
    @IdRes
    public static final int settingsBtn_redDot = 2131366559;
    @IdRes
    public static final int single_vip = 2131366629;
    @IdRes
    public static final int status = 2131366825;
    @IdRes
    public static final int submitBtn = 2131366955;
    @IdRes
    public static final int submit_feedback = 2131366960;
    @IdRes
    public static final int system_class_member = 2131367018;
    @IdRes
    public static final int tab_container = 2131367027;
    @IdRes
    public static final int teacher_name = 2131367166;
    @IdRes
    public static final int text_phone_number = 2131367255;
    @IdRes
    public static final int time = 2131367317;
    @IdRes
    public static final int time_divide_line = 2131367324;
    /**
     * title (2131367367), titleBar (2131367372), title_bar (2131367384) and title_container
     * (2131367408) are four distinct values. Mixing up titleBar and title_bar makes findViewById
     * return null, or a different view, instead of the intended bar.
     */
    @IdRes
    public static final int title = 2131367367;
    @IdRes
    public static final int titleBar = 2131367372;
    @IdRes
    public static final int titleLine = 2131367378;
    @IdRes
    public static final int title_bar = 2131367384;
    @IdRes
    public static final int title_container = 2131367408;
    @IdRes
    public static final int topImage = 2131367477;
    @IdRes
    public static final int top_layout = 2131367500;
    @IdRes
    public static final int type = 2131367612;
    @IdRes
    public static final int type_recommend = 2131367617;
    @IdRes
    public static final int ubb_desc = 2131367621;
    /**
     * ubb_input_confirm through ubb_input_len take 2131367622 to 2131367626, and ubb_item_view
     * follows at 2131367627. The names are used as they stand here.
     */
    @IdRes
    public static final int ubb_input_confirm = 2131367622;
    @IdRes
    public static final int ubb_input_edit = 2131367623;
    @IdRes
    public static final int ubb_input_guide_anim = 2131367624;
    @IdRes
    public static final int ubb_input_guide_text = 2131367625;
    @IdRes
    public static final int ubb_input_len = 2131367626;
    @IdRes
    public static final int ubb_item_view = 2131367627;
    /**
     * ubb_menu_color_aqua, ubb_menu_color_honeydew, ubb_menu_color_orchid and ubb_menu_delete run
     * 2131367628 to 2131367631. As ids they identify views or menu items, not colour values, so
     * they must not be passed to colour or drawable APIs.
     */
    @IdRes
    public static final int ubb_menu_color_aqua = 2131367628;
    @IdRes
    public static final int ubb_menu_color_honeydew = 2131367629;
    @IdRes
    public static final int ubb_menu_color_orchid = 2131367630;
    @IdRes
    public static final int ubb_menu_delete = 2131367631;
    @IdRes
    public static final int unblock = 2131367633;
    @IdRes
    public static final int unchecked = 2131367634;
    @IdRes
    public static final int underline = 2131367635;
    @IdRes
    public static final int underline_content = 2131367636;
    @IdRes
    public static final int underline_img = 2131367637;
    @IdRes
    public static final int underline_progress = 2131367638;
    @IdRes
    public static final int underline_text = 2131367639;
    @IdRes
    public static final int underline_type = 2131367640;
    @IdRes
    public static final int unfinished_view = 2131367642;
    @IdRes
    public static final int uniform = 2131367643;
    @IdRes
    public static final int unit = 2131367644;
    @IdRes
    public static final int unlabeled = 2131367645;
    /**
     * The unread ids run from unread_at_num at 2131367646 to unread_num_container at 2131367650.
     * unread_num and unread_num_container differ by one, but they name two different views.
     */
    @IdRes
    public static final int unread_at_num = 2131367646;
    @IdRes
    public static final int unread_count = 2131367647;
    @IdRes
    public static final int unread_label = 2131367648;
    @IdRes
    public static final int unread_num = 2131367649;
    @IdRes
    public static final int unread_num_container = 2131367650;
    /**
     * unsettled_label is 2131367651 and unsettled_value is 2131367652. These are one apart only
     * because of their sorted names, not because of any pairing in code.
     */
    @IdRes
    public static final int unsettled_label = 2131367651;
    @IdRes
    public static final int unsettled_value = 2131367652;
    @IdRes
    public static final int up = 2131367653;
    @IdRes
    public static final int up_icon = 2131367655;
    @IdRes
    public static final int update_address = 2131367658;
    @IdRes
    public static final int update_hint = 2131367659;
    @IdRes
    public static final int update_image_captcha = 2131367660;
    @IdRes
    public static final int update_time = 2131367661;
    @IdRes
    public static final int update_version = 2131367662;
    /**
     * upgrade_app_version through upgrade_top are 2131367663 to 2131367667, while app_version at
     * 2131362051 and update_version at 2131367662 are other ids. A lookup must not assume that
     * names sharing the word version point to the same view.
     */
    @IdRes
    public static final int upgrade_app_version = 2131367663;
    @IdRes
    public static final int upgrade_bottom = 2131367664;
    @IdRes
    public static final int upgrade_btn = 2131367665;
    @IdRes
    public static final int upgrade_desc = 2131367666;
    @IdRes
    public static final int upgrade_top = 2131367667;
    @IdRes
    public static final int upload_file = 2131367668;
    @IdRes
    public static final int use = 2131367669;
    @IdRes
    public static final int useLogo = 2131367670;
    @IdRes
    public static final int use_hint = 2131367671;
    @IdRes
    public static final int use_hint_title = 2131367672;
    @IdRes
    public static final int use_hint_wrapper = 2131367673;
    @IdRes
    public static final int use_info = 2131367674;
    @IdRes
    public static final int use_period = 2131367675;
    @IdRes
    public static final int use_period_wrapper = 2131367676;
    @IdRes
    public static final int userInfoBtn = 2131367681;
    @IdRes
    public static final int user_account = 2131367682;
    @IdRes
    public static final int user_agreement_link = 2131367683;
    @IdRes
    public static final int user_answer = 2131367684;
    @IdRes
    public static final int user_answers = 2131367685;
    @IdRes
    public static final int user_auth_list_view = 2131367686;
    /**
     * user_avatar (2131367687) and avatar (2131362149) differ, as do user_vip_icon (2131367722)
     * and vip_icon (2131367878). A layout that declares one is not found through the other.
     */
    @IdRes
    public static final int user_avatar = 2131367687;
    @IdRes
    public static final int user_count = 2131367689;
    @IdRes
    public static final int user_count_text_view = 2131367690;
    @IdRes
    public static final int user_count_view = 2131367691;
    @IdRes
    public static final int user_info = 2131367692;
    @IdRes
    public static final int user_info_arrow_view = 2131367693;
    @IdRes
    public static final int user_info_container = 2131367694;
    @IdRes
    public static final int user_info_part = 2131367695;
    @IdRes
    public static final int user_info_stub = 2131367696;
    @IdRes
    public static final int user_info_tips_view = 2131367697;
    /**
     * user_jianruo, user_jiaqian, user_licence and user_lunju keep their names exactly as
     * declared. A field is referenced only by that exact identifier.
     */
    @IdRes
    public static final int user_jianruo = 2131367699;
    @IdRes
    public static final int user_jiaqian = 2131367700;
    @IdRes
    public static final int user_licence = 2131367701;
    @IdRes
    public static final int user_list_title = 2131367703;
    @IdRes
    public static final int user_lottery = 2131367704;
    @IdRes
    public static final int user_lunju = 2131367705;
    @IdRes
    public static final int user_name = 2131367706;
    @IdRes
    public static final int user_nick = 2131367707;
    @IdRes
    public static final int user_rank = 2131367710;
    @IdRes
    public static final int user_self = 2131367716;
    @IdRes
    public static final int user_self_group = 2131367717;
    @IdRes
    public static final int user_team_name = 2131367718;
    @IdRes
    public static final int user_team_rank = 2131367719;
    @IdRes
    public static final int user_team_right = 2131367720;
    @IdRes
    public static final int user_team_time = 2131367721;
    @IdRes
    public static final int user_vip_icon = 2131367722;
    @IdRes
    public static final int users = 2131367724;
    /**
     * The vacation ids from vacation_reason to vacation_type_arrow are consecutive, 2131367725
     * through 2131367732.
     */
    @IdRes
    public static final int vacation_reason = 2131367725;
    @IdRes
    public static final int vacation_reason_label = 2131367726;
    @IdRes
    public static final int vacation_status = 2131367727;
    @IdRes
    public static final int vacation_time = 2131367728;
    @IdRes
    public static final int vacation_time_label = 2131367729;
    @IdRes
    public static final int vacation_tip = 2131367730;
    @IdRes
    public static final int vacation_type = 2131367731;
    @IdRes
    public static final int vacation_type_arrow = 2131367732;
    @IdRes
    public static final int valid_period = 2131367733;
    @IdRes
    public static final int verify_code_btn = 2131367737;
    @IdRes
    public static final int verify_login = 2131367740;
    @IdRes
    public static final int vertical = 2131367744;
    @IdRes
    public static final int video = 2131367746;
    @IdRes
    public static final int video_area = 2131367748;
    @IdRes
    public static final int video_back = 2131367749;
    /**
     * video_bar_bottom through video_bar_top take 2131367750 to 2131367756. The similarly named
     * video_land_bar_ ids start at 2131367788, so a portrait-bar id never equals its landscape
     * counterpart.
     */
    @IdRes
    public static final int video_bar_bottom = 2131367750;
    @IdRes
    public static final int video_bar_fullscreen = 2131367751;
    @IdRes
    public static final int video_bar_play = 2131367752;
    @IdRes
    public static final int video_bar_progress = 2131367753;
    @IdRes
    public static final int video_bar_time_curr = 2131367754;
    @IdRes
    public static final int video_bar_time_total = 2131367755;
    @IdRes
    public static final int video_bar_top = 2131367756;
    @IdRes
    public static final int video_bg = 2131367758;
    @IdRes
    public static final int video_bottom = 2131367759;
    @IdRes
    public static final int video_bottom_bar_container = 2131367760;
    @IdRes
    public static final int video_center_loading = 2131367762;
    @IdRes
    public static final int video_chat_input_bar_bg = 2131367763;
    /**
     * The five video_chat_msg_filter ids, from _all to _text, run 2131367764 to 2131367768. A
     * switch over these must list each case, because they are constants and not an enum.
     */
    @IdRes
    public static final int video_chat_msg_filter_all = 2131367764;
    @IdRes
    public static final int video_chat_msg_filter_area = 2131367765;
    @IdRes
    public static final int video_chat_msg_filter_image = 2131367766;
    @IdRes
    public static final int video_chat_msg_filter_teacher = 2131367767;
    @IdRes
    public static final int video_chat_msg_filter_text = 2131367768;
    @IdRes
    public static final int video_chat_msg_input_btn = 2131367769;
    @IdRes
    public static final int video_chat_msg_new_tip = 2131367770;
    @IdRes
    public static final int video_chat_msg_recycler_view = 2131367771;
    @IdRes
    public static final int video_chat_msg_top_area = 2131367772;
    @IdRes
    public static final int video_chat_tab = 2131367773;
    @IdRes
    public static final int video_chat_view_pager = 2131367774;
    @IdRes
    public static final int video_container = 2131367775;
    @IdRes
    public static final int video_controller = 2131367776;
    @IdRes
    public static final int video_cover = 2131367777;
    @IdRes
    public static final int video_deco_views = 2131367778;
    @IdRes
    public static final int video_decoder_gl_surface_view = 2131367779;
    @IdRes
    public static final int video_dlna_mask = 2131367780;
    @IdRes
    public static final int video_dlna_mask_container = 2131367781;
    @IdRes
    public static final int video_exit_dlna = 2131367782;
    @IdRes
    public static final int video_full_screen = 2131367783;
    @IdRes
    public static final int video_group = 2131367784;
    @IdRes
    public static final int video_group_rank_container = 2131367785;
    @IdRes
    public static final int video_input_container = 2131367787;
    /**
     * video_land_bar_back through video_land_bar_top_bg cover 2131367788 to 2131367795. Code
     * handling both orientations has to look up each bar by its own constant.
     */
    @IdRes
    public static final int video_land_bar_back = 2131367788;
    @IdRes
    public static final int video_land_bar_dis_full_screen = 2131367789;
    @IdRes
    public static final int video_land_bar_play = 2131367790;
    @IdRes
    public static final int video_land_bar_progress = 2131367791;
    @IdRes
    public static final int video_land_bar_time_curr = 2131367792;
    @IdRes
    public static final int video_land_bar_time_total = 2131367793;
    @IdRes
    public static final int video_land_bar_title = 2131367794;
    @IdRes
    public static final int video_land_bar_top_bg = 2131367795;
    @IdRes
    public static final int video_land_bottom_bar_container = 2131367796;
    @IdRes
    public static final int video_land_center_bar_container = 2131367797;
    @IdRes
    public static final int video_land_chat_user_count = 2131367798;
    @IdRes
    public static final int video_land_speed = 2131367799;
    @IdRes
    public static final int video_land_teacher_container = 2131367800;
    @IdRes
    public static final int video_loading = 2131367801;
    @IdRes
    public static final int video_mark_list_container = 2131367802;
    @IdRes
    public static final int video_more_menu_container = 2131367803;
    @IdRes
    public static final int video_play_big = 2131367805;
    @IdRes
    public static final int video_play_btn = 2131367806;
    @IdRes
    public static final int video_player_view = 2131367808;
    /**
     * video_port_chat_msg_top through video_port_time_total span 2131367809 to 2131367815.
     * video_port_play (2131367811) and video_bar_play (2131367752) are distinct ids.
     */
    @IdRes
    public static final int video_port_chat_msg_top = 2131367809;
    @IdRes
    public static final int video_port_chat_msg_top_bg = 2131367810;
    @IdRes
    public static final int video_port_play = 2131367811;
    @IdRes
    public static final int video_port_progress_bar = 2131367812;
    @IdRes
    public static final int video_port_speed = 2131367813;
    @IdRes
    public static final int video_port_time_curr = 2131367814;
    @IdRes
    public static final int video_port_time_total = 2131367815;
    @IdRes
    public static final int video_quality_switch_container = 2131367816;
    @IdRes
    public static final int video_question_container = 2131367817;
    @IdRes
    public static final int video_scramble_mic_close = 2131367818;
    @IdRes
    public static final int video_speed = 2131367819;
    @IdRes
    public static final int video_switch = 2131367821;
    @IdRes
    public static final int video_title = 2131367822;
    @IdRes
    public static final int video_top_bar_container = 2131367823;
    @IdRes
    public static final int video_view = 2131367824;
    @IdRes
    public static final int video_view_loading = 2131367825;
    @IdRes
    public static final int video_view_not_open = 2131367826;
    @IdRes
    public static final int video_view_surface = 2131367827;
    @IdRes
    public static final int video_volume_change_container = 2131367828;
    @IdRes
    public static final int video_volume_icon = 2131367829;
    @IdRes
    public static final int video_volume_progress = 2131367830;
    @IdRes
    public static final int viewContent = 2131367832;
    @IdRes
    public static final int viewCount = 2131367833;
    @IdRes
    public static final int viewLabelContent = 2131367835;
    @IdRes
    public static final int viewLabels = 2131367836;
    /**
     * viewPager is 2131367837 and view_pager is 2131367855. They are different ids for a
     * findViewById call, in the same way as webview and web_view further down.
     */
    @IdRes
    public static final int viewPager = 2131367837;
    @IdRes
    public static final int view_all_reply = 2131367843;
    @IdRes
    public static final int view_bg = 2131367845;
    @IdRes
    public static final int view_count = 2131367846;
    @IdRes
    public static final int view_more = 2131367851;
    @IdRes
    public static final int view_offset_helper = 2131367853;
    @IdRes
    public static final int view_pager = 2131367855;
    @IdRes
    public static final int view_progress = 2131367860;
    @IdRes
    public static final int view_report = 2131367865;
    @IdRes
    public static final int view_scan_answer_item = 2131367866;
    @IdRes
    public static final int view_tip = 2131367867;
    @IdRes
    public static final int view_touch_image = 2131367868;
    /**
     * These three view_tree ids, 2131367870 to 2131367872, work as View.setTag keys. A tag can be
     * read back only with the same integer it was stored under, so the writer and the reader must
     * see the same value.
     */
    @IdRes
    public static final int view_tree_lifecycle_owner = 2131367870;
    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131367871;
    @IdRes
    public static final int view_tree_view_model_store_owner = 2131367872;
    @IdRes
    public static final int view_union_report = 2131367873;
    /**
     * vipInfoBtn is 2131367875 and vip_info_btn is 2131367882. Choosing the wrong one silently
     * misses the view instead of failing to compile.
     */
    @IdRes
    public static final int vipInfoBtn = 2131367875;
    @IdRes
    public static final int vip_and_instructor = 2131367876;
    @IdRes
    public static final int vip_bg = 2131367877;
    @IdRes
    public static final int vip_icon = 2131367878;
    @IdRes
    public static final int vip_icon_anchor = 2131367879;
    @IdRes
    public static final int vip_icon_land = 2131367880;
    @IdRes
    public static final int vip_icon_old = 2131367881;
    @IdRes
    public static final int vip_info_btn = 2131367882;
    @IdRes
    public static final int vip_news = 2131367883;
    @IdRes
    public static final int vip_part = 2131367884;
    @IdRes
    public static final int vip_tip = 2131367885;
    @IdRes
    public static final int visible = 2131367886;
    /**
     * visible_removing_fragment_view_tag (2131367887) is also a tag key, and the View.getTag rule
     * applies: the lookup returns null unless the exact int is used.
     */
    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131367887;
    @IdRes
    public static final int visitorTips = 2131367888;
    @IdRes
    public static final int vod_player = 2131367891;
    @IdRes
    public static final int voice = 2131367892;
    @IdRes
    public static final int voice_panel = 2131367899;
    @IdRes
    public static final int volume = 2131367901;
    /**
     * volume_0 through volume_7 are consecutive from 2131367902 to 2131367909, so volume_0 + 3
     * equals volume_3 (2131367905). Any index arithmetic on them is correct only while this run
     * stays unbroken and in this order.
     */
    @IdRes
    public static final int volume_0 = 2131367902;
    @IdRes
    public static final int volume_1 = 2131367903;
    @IdRes
    public static final int volume_2 = 2131367904;
    @IdRes
    public static final int volume_3 = 2131367905;
    @IdRes
    public static final int volume_4 = 2131367906;
    @IdRes
    public static final int volume_5 = 2131367907;
    @IdRes
    public static final int volume_6 = 2131367908;
    @IdRes
    public static final int volume_7 = 2131367909;
    @IdRes
    public static final int volume_down = 2131367910;
    @IdRes
    public static final int volume_up = 2131367911;
    @IdRes
    public static final int volume_view = 2131367912;
    @IdRes
    public static final int vp_month = 2131367913;
    @IdRes
    public static final int vp_week = 2131367914;
    @IdRes
    public static final int watch_progress = 2131367919;
    /**
     * web_view (2131367922) and webview (2131367924) are two separate ids. A layout that declares
     * one is never matched by a lookup with the other.
     */
    @IdRes
    public static final int web_view = 2131367922;
    @IdRes
    public static final int webview = 2131367924;
    @IdRes
    public static final int wechat_assistname = 2131367925;
    @IdRes
    public static final int wechat_img = 2131367926;
    @IdRes
    public static final int when_playing = 2131367940;
    /**
     * width, wrap, wrap_content and wrapper are view ids, not layout sizes. wrap_content here is
     * 2131367960, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. The same applies to
     * visible and vertical above: they are ids and must not be passed to setVisibility or
     * setOrientation.
     */
    @IdRes
    public static final int width = 2131367944;
    @IdRes
    public static final int withText = 2131367947;
    @IdRes
    public static final int withdrawBtn = 2131367948;
    @IdRes
    public static final int withdrawLabel = 2131367949;
    @IdRes
    public static final int withinBounds = 2131367950;
    @IdRes
    public static final int words = 2131367954;
    @IdRes
    public static final int wrap = 2131367959;
    @IdRes
    public static final int wrap_content = 2131367960;
    @IdRes
    public static final int wrapper = 2131367961;
    @IdRes
    public static final int wrapper_content = 2131367962;
    @IdRes
    public static final int writing_fragment_content = 2131367966;
    @IdRes
    public static final int writing_fragment_root = 2131367967;
    @IdRes
    public static final int year_picker = 2131367984;
    @IdRes
    public static final int yuv_close = 2131367988;
    @IdRes
    public static final int yuv_loading = 2131367989;
    @IdRes
    public static final int yuv_player = 2131367990;
    @IdRes
    public static final int zero_corner_chip = 2131367992;
    @IdRes
    public static final int zhaokao_view = 2131367993;
    /**
     * zoom (2131368004) and zoom_image (2131368005) close the class. zoom_image is its largest
     * value, 6185 above the first field, about_logo at 2131361820.
     */
    @IdRes
    public static final int zoom = 2131368004;
    @IdRes
    public static final int zoom_image = 2131368005;
}
