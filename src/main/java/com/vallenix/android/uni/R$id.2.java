/*
 * Declares a flat table of named int constants and nothing else: no method reads or changes them,
 * and no state is kept beyond the constants themselves. Every value shares the high half 0x7f0a,
 * and the low half climbs by exactly one per declaration from 0x0b3b to 0x0d0e, so the 468 names
 * map to 468 distinct numbers. Declaration order, numeric order and the code-point order of the
 * names agree throughout. Uppercase letters and digits sort before the underscore, and the
 * underscore sorts before lowercase letters. Each constant is copied into the classes that use it
 * when they compile, so a number used elsewhere is fixed in their compiled form.
 */
package com.vallenix.android.uni;

/**
 * The class is final and every member is a static constant, so there is no per-instance state; no
 * constructor is written, so Java supplies a public no-argument one, but an instance would carry
 * nothing. Each field is a constant variable, so a switch may use it as a case label. Two fields
 * sharing one value would make such a switch fail to compile with a duplicate label, and the
 * strictly rising values here keep every pair distinct.
 */
public final class R$id {
    /**
     * Lowest value in the table. Each following constant adds one, so a name's value is 0x7f0a0b3b
     * plus its zero-based position: math_power_num, the sixth entry, is 0x7f0a0b3b + 5 =
     * 0x7f0a0b40. The top byte 0x7f is below 0x80, so every value here is a positive int, and
     * signed comparison keeps the same order as the hex digits.
     */
    public static final int math_edit=0x7f0a0b3b;

    public static final int math_edit_empty_image=0x7f0a0b3c;

    public static final int math_edit_mock=0x7f0a0b3d;

    public static final int math_edit_text=0x7f0a0b3e;

    public static final int math_edit_underline=0x7f0a0b3f;

    public static final int math_power_num=0x7f0a0b40;

    public static final int math_power_number=0x7f0a0b41;

    public static final int math_power_power=0x7f0a0b42;

    /**
     * max follows math_power_power because the third letter decides it ('t' sorts below 'x'), and
     * its value 0x7f0a0b43 is one above math_power_power's 0x7f0a0b42.
     */
    public static final int max=0x7f0a0b43;

    public static final int max_done_last_year=0x7f0a0b44;

    public static final int max_score=0x7f0a0b45;

    public static final int max_score_last_year=0x7f0a0b46;

    public static final int media_actions=0x7f0a0b47;

    public static final int media_controller_compat_view_tag=0x7f0a0b48;

    public static final int media_title=0x7f0a0b49;

    /**
     * member sits fifteen places after math_edit, so 0x7f0a0b3b + 15 gives 0x7f0a0b4a.
     */
    public static final int member=0x7f0a0b4a;

    /**
     * The camel-case member names come before member_back (0x7f0a0b55) because 'C', 'E', 'F', 'I',
     * 'R' and 'T' all sort below '_' (0x5f). memberCenterBtn therefore takes 0x7f0a0b4b, directly
     * after member.
     */
    public static final int memberCenterBtn=0x7f0a0b4b;

    public static final int memberCount=0x7f0a0b4c;

    public static final int memberExpires=0x7f0a0b4d;

    public static final int memberFlag=0x7f0a0b4e;

    /**
     * memberIcon (0x7f0a0b4f) and member_icon (0x7f0a0b5f) differ only in spelling style, yet
     * their values are sixteen apart, so code that names one gets a different number from code
     * that names the other.
     */
    public static final int memberIcon=0x7f0a0b4f;

    public static final int memberReadFree=0x7f0a0b50;

    public static final int memberRightsFoldUnfoldBtn=0x7f0a0b51;

    public static final int memberRightsFoldUnfoldLabel=0x7f0a0b52;

    public static final int memberRightsPanel=0x7f0a0b53;

    public static final int memberType=0x7f0a0b54;

    public static final int member_back=0x7f0a0b55;

    public static final int member_benefits_container=0x7f0a0b56;

    public static final int member_buy=0x7f0a0b57;

    public static final int member_card_subtitle_view=0x7f0a0b58;

    public static final int member_card_title_view=0x7f0a0b59;

    public static final int member_card_view=0x7f0a0b5a;

    public static final int member_container=0x7f0a0b5b;

    public static final int member_correction_container=0x7f0a0b5c;

    public static final int member_expandable_card_view=0x7f0a0b5d;

    public static final int member_hint_view=0x7f0a0b5e;

    public static final int member_icon=0x7f0a0b5f;

    public static final int member_icon_view=0x7f0a0b60;

    public static final int member_learn_member=0x7f0a0b61;

    public static final int member_lecture_btn=0x7f0a0b62;

    public static final int member_list=0x7f0a0b63;

    public static final int member_price=0x7f0a0b64;

    public static final int member_price_info=0x7f0a0b65;

    public static final int member_select_tip=0x7f0a0b66;

    public static final int member_status_date_view=0x7f0a0b67;

    public static final int member_status_icon_view=0x7f0a0b68;

    public static final int member_tag=0x7f0a0b69;

    public static final int member_tip=0x7f0a0b6a;

    public static final int member_tip_icon=0x7f0a0b6b;

    public static final int member_type_icon=0x7f0a0b6c;

    public static final int member_type_image_view=0x7f0a0b6d;

    public static final int member_video_wrapper=0x7f0a0b6e;

    public static final int member_views_group=0x7f0a0b6f;

    public static final int memorize_mode_toolbar=0x7f0a0b70;

    public static final int memorized=0x7f0a0b71;

    public static final int menu_action=0x7f0a0b72;

    public static final int menu_area=0x7f0a0b73;

    public static final int menu_bg=0x7f0a0b74;

    public static final int menu_brightness_area=0x7f0a0b75;

    public static final int menu_brightness_icon=0x7f0a0b76;

    public static final int menu_brightness_seek_bar=0x7f0a0b77;

    public static final int menu_complain_area=0x7f0a0b78;

    public static final int menu_complain_icon=0x7f0a0b79;

    public static final int menu_container=0x7f0a0b7a;

    public static final int menu_filter_container=0x7f0a0b7b;

    public static final int menu_filter_content_area=0x7f0a0b7c;

    public static final int menu_filter_line_1=0x7f0a0b7d;

    public static final int menu_filter_line_2=0x7f0a0b7e;

    public static final int menu_filter_line_3=0x7f0a0b7f;

    public static final int menu_icon=0x7f0a0b80;

    public static final int menu_item_container=0x7f0a0b81;

    public static final int menu_volume_area=0x7f0a0b82;

    public static final int menu_volume_icon=0x7f0a0b83;

    public static final int menu_volume_seek_bar=0x7f0a0b84;

    public static final int message=0x7f0a0b85;

    /**
     * messageContent (0x7f0a0b86) and message_content (0x7f0a0b8f) are separate constants nine
     * apart; the camel-case group sorts first because 'C', 'N' and 'T' sort below '_'.
     */
    public static final int messageContent=0x7f0a0b86;

    public static final int messageNotify=0x7f0a0b87;

    public static final int messageNotifyTabPoint=0x7f0a0b88;

    /**
     * messageTitle is 0x7f0a0b89 while message_title further down is 0x7f0a0b9b, a gap of
     * eighteen, so the two spellings are not interchangeable.
     */
    public static final int messageTitle=0x7f0a0b89;

    public static final int message_bg=0x7f0a0b8a;

    public static final int message_bg_bottom=0x7f0a0b8b;

    public static final int message_btn_bg=0x7f0a0b8c;

    public static final int message_btn_image=0x7f0a0b8d;

    public static final int message_container=0x7f0a0b8e;

    public static final int message_content=0x7f0a0b8f;

    public static final int message_count=0x7f0a0b90;

    public static final int message_divider=0x7f0a0b91;

    public static final int message_input_bar=0x7f0a0b92;

    public static final int message_input_container=0x7f0a0b93;

    public static final int message_input_view=0x7f0a0b94;

    public static final int message_recycler=0x7f0a0b95;

    public static final int message_red_dot=0x7f0a0b96;

    public static final int message_remind=0x7f0a0b97;

    public static final int message_search_bar=0x7f0a0b98;

    public static final int message_sender=0x7f0a0b99;

    public static final int message_time=0x7f0a0b9a;

    public static final int message_title=0x7f0a0b9b;

    public static final int message_top=0x7f0a0b9c;

    public static final int message_view=0x7f0a0b9d;

    /**
     * messages follows message_view (0x7f0a0b9d) and takes 0x7f0a0b9e, because after the shared
     * prefix the underscore sorts before 's'.
     */
    public static final int messages=0x7f0a0b9e;

    public static final int mic=0x7f0a0b9f;

    public static final int mic_action_btn=0x7f0a0ba0;

    public static final int mic_bg=0x7f0a0ba1;

    public static final int mic_countdown_bg=0x7f0a0ba2;

    public static final int mic_countdown_group=0x7f0a0ba3;

    public static final int mic_countdown_mask=0x7f0a0ba4;

    public static final int mic_countdown_text=0x7f0a0ba5;

    public static final int mic_countdown_tip=0x7f0a0ba6;

    public static final int mic_curr_speaker_container=0x7f0a0ba7;

    public static final int mic_fullscreen_countdown_container=0x7f0a0ba8;

    public static final int mic_fullscreen_mine_camera_status=0x7f0a0ba9;

    public static final int mic_fullscreen_mine_mic_status=0x7f0a0baa;

    public static final int mic_ppt_video_switch=0x7f0a0bab;

    public static final int mic_queue_mic_state=0x7f0a0bac;

    public static final int mic_queue_name=0x7f0a0bad;

    public static final int mic_queue_status_forbidden=0x7f0a0bae;

    public static final int mic_queue_svga=0x7f0a0baf;

    public static final int mic_user_area=0x7f0a0bb0;

    public static final int mic_user_audio_anim=0x7f0a0bb1;

    public static final int mic_user_audio_anim_placeholder=0x7f0a0bb2;

    public static final int mic_user_audio_area=0x7f0a0bb3;

    public static final int mic_user_bg=0x7f0a0bb4;

    public static final int mic_user_container=0x7f0a0bb5;

    public static final int mic_user_countdown=0x7f0a0bb6;

    public static final int mic_user_left=0x7f0a0bb7;

    public static final int mic_user_name=0x7f0a0bb8;

    public static final int mic_user_video_state=0x7f0a0bb9;

    public static final int mic_user_volume=0x7f0a0bba;

    /**
     * microphone_card_bg comes after the whole mic_ group because '_' sorts below 'r' at the
     * fourth character; it takes 0x7f0a0bbb, one above mic_user_volume.
     */
    public static final int microphone_card_bg=0x7f0a0bbb;

    public static final int microphone_img=0x7f0a0bbc;

    public static final int middle=0x7f0a0bbd;

    public static final int middle_line=0x7f0a0bbe;

    public static final int middle_score=0x7f0a0bbf;

    /**
     * min is 0x7f0a0bc0 and max is 0x7f0a0b43, so the two sit 0xbc0 - 0xb43 = 125 positions apart
     * in the table.
     */
    public static final int min=0x7f0a0bc0;

    public static final int min_score=0x7f0a0bc1;

    public static final int mine_avatar=0x7f0a0bc2;

    public static final int mine_correct_count=0x7f0a0bc3;

    public static final int mine_elapse_time=0x7f0a0bc4;

    public static final int mine_group_info_container=0x7f0a0bc5;

    public static final int mine_mic_btn=0x7f0a0bc6;

    public static final int mine_name=0x7f0a0bc7;

    public static final int mine_video_view=0x7f0a0bc8;

    public static final int mini=0x7f0a0bc9;

    public static final int mini_app=0x7f0a0bca;

    public static final int mini_banner=0x7f0a0bcb;

    public static final int mini_jam_desc_content_view=0x7f0a0bcc;

    public static final int mini_jam_desc_title_view=0x7f0a0bcd;

    /**
     * minijam_desc (0x7f0a0bce) follows the mini_jam_ names (0x7f0a0bcc and 0x7f0a0bcd) because
     * '_' sorts below 'j'. The spelling with and without the underscore yields different values.
     */
    public static final int minijam_desc=0x7f0a0bce;

    public static final int minimk_instruction=0x7f0a0bcf;

    public static final int minus=0x7f0a0bd0;

    public static final int minute_ones=0x7f0a0bd1;

    public static final int minute_picker=0x7f0a0bd2;

    public static final int minute_tens=0x7f0a0bd3;

    /**
     * minutes_one_place (0x7f0a0bd4) and minute_ones (0x7f0a0bd1) are distinct values three apart.
     * The minute_ names come first because '_' sorts below 's'.
     */
    public static final int minutes_one_place=0x7f0a0bd4;

    public static final int minutes_ten_place=0x7f0a0bd5;

    public static final int mircolesson_recycler_view=0x7f0a0bd6;

    public static final int miss_color=0x7f0a0bd7;

    public static final int mkds_advert=0x7f0a0bd8;

    public static final int mkds_alarm_group=0x7f0a0bd9;

    public static final int mkds_alarm_icon=0x7f0a0bda;

    public static final int mkds_alarm_text=0x7f0a0bdb;

    public static final int mkds_beat_percent=0x7f0a0bdc;

    public static final int mkds_beat_tip=0x7f0a0bdd;

    public static final int mkds_count=0x7f0a0bde;

    public static final int mkds_desc=0x7f0a0bdf;

    public static final int mkds_info_container=0x7f0a0be0;

    public static final int mkds_mine_score=0x7f0a0be1;

    public static final int mkds_mone_tip=0x7f0a0be2;

    public static final int mkds_position=0x7f0a0be3;

    public static final int mkds_position_arrow=0x7f0a0be4;

    public static final int mkds_position_barrier=0x7f0a0be5;

    public static final int mkds_position_group=0x7f0a0be6;

    public static final int mkds_poster=0x7f0a0be7;

    public static final int mkds_question_listen_anim=0x7f0a0be8;

    public static final int mkds_question_listen_progress=0x7f0a0be9;

    public static final int mkds_score_bottom=0x7f0a0bea;

    public static final int mkds_score_divider=0x7f0a0beb;

    public static final int mkds_submit=0x7f0a0bec;

    public static final int mkds_time=0x7f0a0bed;

    public static final int mkds_time_dot=0x7f0a0bee;

    public static final int mkds_title=0x7f0a0bef;

    public static final int mkds_title_divider=0x7f0a0bf0;

    public static final int mkds_user_count=0x7f0a0bf1;

    public static final int mode=0x7f0a0bf2;

    public static final int mode_all=0x7f0a0bf3;

    public static final int mode_fix=0x7f0a0bf4;

    public static final int mode_normal=0x7f0a0bf5;

    public static final int mode_only_current=0x7f0a0bf6;

    public static final int mode_recite=0x7f0a0bf7;

    public static final int mode_tip=0x7f0a0bf8;

    public static final int module_count=0x7f0a0bf9;

    public static final int module_divider=0x7f0a0bfa;

    public static final int module_icon=0x7f0a0bfb;

    public static final int module_item_rate=0x7f0a0bfc;

    public static final int module_item_status_icon=0x7f0a0bfd;

    public static final int module_item_title=0x7f0a0bfe;

    public static final int module_label=0x7f0a0bff;

    /**
     * The low half carries here: module_label is 0x7f0a0bff and 0x0bff + 1 = 0x0c00, giving
     * module_list 0x7f0a0c00. The high half 0x7f0a stays unchanged, so the one-step rise continues
     * across the boundary.
     */
    public static final int module_list=0x7f0a0c00;

    public static final int module_part=0x7f0a0c01;

    public static final int module_progress=0x7f0a0c02;

    public static final int module_progress_bar=0x7f0a0c03;

    public static final int module_title=0x7f0a0c04;

    public static final int module_type=0x7f0a0c05;

    public static final int module_type_icon=0x7f0a0c06;

    /**
     * modules_container (0x7f0a0c07) follows module_type_icon because '_' sorts below 's' after
     * the shared prefix module.
     */
    public static final int modules_container=0x7f0a0c07;

    public static final int moment_feedback=0x7f0a0c08;

    public static final int moment_forward_origin_post_panel=0x7f0a0c09;

    public static final int moment_home_action_area=0x7f0a0c0a;

    public static final int moment_home_action_mask=0x7f0a0c0b;

    public static final int mon=0x7f0a0c0c;

    public static final int money=0x7f0a0c0d;

    public static final int month=0x7f0a0c0e;

    public static final int month_calendar=0x7f0a0c0f;

    public static final int month_empty_view=0x7f0a0c10;

    public static final int month_grid=0x7f0a0c11;

    public static final int month_navigation_bar=0x7f0a0c12;

    public static final int month_navigation_fragment_toggle=0x7f0a0c13;

    public static final int month_navigation_next=0x7f0a0c14;

    public static final int month_navigation_previous=0x7f0a0c15;

    public static final int month_picker=0x7f0a0c16;

    public static final int month_punch=0x7f0a0c17;

    public static final int month_punch_txt=0x7f0a0c18;

    public static final int month_task_list=0x7f0a0c19;

    public static final int month_task_list_container=0x7f0a0c1a;

    public static final int month_task_list_title=0x7f0a0c1b;

    public static final int month_task_list_title_icon=0x7f0a0c1c;

    public static final int month_text=0x7f0a0c1d;

    public static final int month_text_container=0x7f0a0c1e;

    public static final int month_title=0x7f0a0c1f;

    public static final int month_week_bar=0x7f0a0c20;

    public static final int more=0x7f0a0c21;

    public static final int more_data=0x7f0a0c22;

    public static final int more_icon=0x7f0a0c23;

    public static final int more_menu_content=0x7f0a0c24;

    public static final int more_menu_smartpen=0x7f0a0c25;

    public static final int more_panel=0x7f0a0c26;

    public static final int more_view_container=0x7f0a0c27;

    public static final int more_view_text=0x7f0a0c28;

    public static final int morning_empty=0x7f0a0c29;

    public static final int morning_list=0x7f0a0c2a;

    public static final int motion_base=0x7f0a0c2b;

    public static final int msg_bg=0x7f0a0c2c;

    public static final int msg_content_image=0x7f0a0c2d;

    public static final int msg_content_menu_recycler=0x7f0a0c2e;

    public static final int msg_content_menu_title=0x7f0a0c2f;

    public static final int msg_content_text=0x7f0a0c30;

    public static final int msg_content_to_staff=0x7f0a0c31;

    public static final int msg_filter_status=0x7f0a0c32;

    public static final int msg_inform=0x7f0a0c33;

    public static final int msg_input_bar=0x7f0a0c34;

    public static final int msg_input_btn=0x7f0a0c35;

    public static final int msg_input_divider=0x7f0a0c36;

    public static final int msg_input_tips=0x7f0a0c37;

    public static final int msg_item_time=0x7f0a0c38;

    public static final int msg_menu_item_dot=0x7f0a0c39;

    public static final int msg_menu_item_text=0x7f0a0c3a;

    public static final int msg_recycler_view=0x7f0a0c3b;

    public static final int msg_summary=0x7f0a0c3c;

    public static final int msg_switch_status=0x7f0a0c3d;

    /**
     * msg_time (0x7f0a0c3e) and message_time (0x7f0a0b9a) are separate names whose values lie 164
     * apart. The msg_ group sorts after every message name because 'e' sorts below 's' at the
     * second letter.
     */
    public static final int msg_time=0x7f0a0c3e;

    public static final int msg_tips=0x7f0a0c3f;

    public static final int msg_tips_container=0x7f0a0c40;

    public static final int msg_tips_icon=0x7f0a0c41;

    public static final int msg_tips_text=0x7f0a0c42;

    /**
     * The mtrl_ names begin at 0x7f0a0c43, one above msg_tips_text, because 's' sorts below 't' at
     * the second letter.
     */
    public static final int mtrl_anchor_parent=0x7f0a0c43;

    public static final int mtrl_calendar_day_selector_frame=0x7f0a0c44;

    public static final int mtrl_calendar_days_of_week=0x7f0a0c45;

    public static final int mtrl_calendar_frame=0x7f0a0c46;

    public static final int mtrl_calendar_main_pane=0x7f0a0c47;

    public static final int mtrl_calendar_months=0x7f0a0c48;

    public static final int mtrl_calendar_selection_frame=0x7f0a0c49;

    public static final int mtrl_calendar_text_input_frame=0x7f0a0c4a;

    public static final int mtrl_calendar_year_selector_frame=0x7f0a0c4b;

    public static final int mtrl_card_checked_layer_id=0x7f0a0c4c;

    public static final int mtrl_child_content_container=0x7f0a0c4d;

    public static final int mtrl_internal_children_alpha_tag=0x7f0a0c4e;

    public static final int mtrl_motion_snapshot_view=0x7f0a0c4f;

    public static final int mtrl_picker_fullscreen=0x7f0a0c50;

    public static final int mtrl_picker_header=0x7f0a0c51;

    public static final int mtrl_picker_header_selection_text=0x7f0a0c52;

    public static final int mtrl_picker_header_title_and_selection=0x7f0a0c53;

    public static final int mtrl_picker_header_toggle=0x7f0a0c54;

    public static final int mtrl_picker_text_input_date=0x7f0a0c55;

    public static final int mtrl_picker_text_input_range_end=0x7f0a0c56;

    public static final int mtrl_picker_text_input_range_start=0x7f0a0c57;

    public static final int mtrl_picker_title_text=0x7f0a0c58;

    public static final int mtrl_view_tag_bottom_padding=0x7f0a0c59;

    public static final int multi_choose_cancel_btn=0x7f0a0c5a;

    public static final int multi_forward_area=0x7f0a0c5b;

    public static final int multi_mode=0x7f0a0c5c;

    public static final int multi_option_bg=0x7f0a0c5d;

    public static final int multi_option_text=0x7f0a0c5e;

    public static final int multi_select_confirm=0x7f0a0c5f;

    public static final int multiply=0x7f0a0c60;

    /**
     * mumber_picker1 (0x7f0a0c61) and mumber_picker2 (0x7f0a0c62) are adjacent and differ by
     * exactly one. They follow multiply because 'l' sorts below 'm' at the third letter.
     */
    public static final int mumber_picker1=0x7f0a0c61;

    public static final int mumber_picker2=0x7f0a0c62;

    public static final int my=0x7f0a0c63;

    /**
     * myLecture (0x7f0a0c64) sorts right after my and before every my_ name because 'L' sorts
     * below '_'. my_lecture_entry is 0x7f0a0c74, sixteen higher.
     */
    public static final int myLecture=0x7f0a0c64;

    public static final int my_account_entry=0x7f0a0c65;

    public static final int my_answer=0x7f0a0c66;

    public static final int my_answer_time=0x7f0a0c67;

    public static final int my_answer_view=0x7f0a0c68;

    public static final int my_avatar=0x7f0a0c69;

    public static final int my_avatar_bg=0x7f0a0c6a;

    public static final int my_awards=0x7f0a0c6b;

    public static final int my_bonus=0x7f0a0c6c;

    public static final int my_card_pager=0x7f0a0c6d;

    public static final int my_card_tab=0x7f0a0c6e;

    public static final int my_comment_tip=0x7f0a0c6f;

    public static final int my_correct_ratio=0x7f0a0c70;

    public static final int my_images_answer=0x7f0a0c71;

    public static final int my_images_review=0x7f0a0c72;

    public static final int my_instructor=0x7f0a0c73;

    public static final int my_lecture_entry=0x7f0a0c74;

    public static final int my_member=0x7f0a0c75;

    public static final int my_name=0x7f0a0c76;

    public static final int my_order_entry=0x7f0a0c77;

    public static final int my_pk_info=0x7f0a0c78;

    public static final int my_pk_win_sign=0x7f0a0c79;

    public static final int my_place_list=0x7f0a0c7a;

    public static final int my_prime_service_container=0x7f0a0c7b;

    public static final int my_prime_service_list=0x7f0a0c7c;

    public static final int my_prime_service_list_pager=0x7f0a0c7d;

    public static final int my_prime_service_title=0x7f0a0c7e;

    /**
     * my_prime_servicee_bg (0x7f0a0c7f) follows my_prime_service_title (0x7f0a0c7e) because, after
     * the shared prefix, '_' sorts below 'e'.
     */
    public static final int my_prime_servicee_bg=0x7f0a0c7f;

    public static final int my_rank=0x7f0a0c80;

    public static final int my_rank_bg=0x7f0a0c81;

    public static final int my_rank_card=0x7f0a0c82;

    public static final int my_rank_container=0x7f0a0c83;

    public static final int my_ratio=0x7f0a0c84;

    public static final int my_right_count=0x7f0a0c85;

    public static final int my_score=0x7f0a0c86;

    public static final int my_total_punch=0x7f0a0c87;

    public static final int my_view_wrapper=0x7f0a0c88;

    public static final int my_vip=0x7f0a0c89;

    public static final int my_win_count=0x7f0a0c8a;

    public static final int name=0x7f0a0c8b;

    /**
     * name1 to name3 take 0x7f0a0c8c to 0x7f0a0c8e and sort before nameInput (0x7f0a0c8f), because
     * the digits 0x31 to 0x33 lie below the uppercase letters.
     */
    public static final int name1=0x7f0a0c8c;

    public static final int name2=0x7f0a0c8d;

    public static final int name3=0x7f0a0c8e;

    public static final int nameInput=0x7f0a0c8f;

    public static final int namePanel=0x7f0a0c90;

    public static final int name_author_label=0x7f0a0c91;

    public static final int name_column=0x7f0a0c92;

    public static final int name_layout=0x7f0a0c93;

    public static final int name_textview=0x7f0a0c94;

    public static final int name_title_divider=0x7f0a0c95;

    public static final int nav_bar_back=0x7f0a0c96;

    public static final int nav_bar_container=0x7f0a0c97;

    public static final int nav_tab_indicator=0x7f0a0c98;

    public static final int nav_tab_layout=0x7f0a0c99;

    public static final int nav_tab_name=0x7f0a0c9a;

    public static final int navigation_bar_item_icon_view=0x7f0a0c9b;

    public static final int navigation_bar_item_labels_group=0x7f0a0c9c;

    public static final int navigation_bar_item_large_label_view=0x7f0a0c9d;

    public static final int navigation_bar_item_small_label_view=0x7f0a0c9e;

    public static final int navigation_header_container=0x7f0a0c9f;

    public static final int negative=0x7f0a0ca0;

    public static final int negative_btn=0x7f0a0ca1;

    public static final int network_weak_tip=0x7f0a0ca2;

    public static final int never=0x7f0a0ca3;

    public static final int newFeatureTag=0x7f0a0ca4;

    public static final int new_capacity=0x7f0a0ca5;

    public static final int new_message=0x7f0a0ca6;

    public static final int new_message_notification=0x7f0a0ca7;

    public static final int new_msg_count=0x7f0a0ca8;

    public static final int new_tag=0x7f0a0ca9;

    public static final int news=0x7f0a0caa;

    public static final int news_old=0x7f0a0cab;

    public static final int next=0x7f0a0cac;

    /**
     * nextBtn (0x7f0a0cad) and next_btn (0x7f0a0caf) are two values apart, with nextMonth between
     * them, so each spelling reaches a different number.
     */
    public static final int nextBtn=0x7f0a0cad;

    public static final int nextMonth=0x7f0a0cae;

    public static final int next_btn=0x7f0a0caf;

    public static final int next_divider=0x7f0a0cb0;

    public static final int next_goal=0x7f0a0cb1;

    public static final int next_page=0x7f0a0cb2;

    public static final int next_quest_group=0x7f0a0cb3;

    public static final int next_quest_name=0x7f0a0cb4;

    public static final int next_quest_name_title=0x7f0a0cb5;

    public static final int next_quest_time=0x7f0a0cb6;

    public static final int next_quest_time_title=0x7f0a0cb7;

    public static final int next_question=0x7f0a0cb8;

    public static final int next_step=0x7f0a0cb9;

    public static final int next_toolbar=0x7f0a0cba;

    public static final int nick=0x7f0a0cbb;

    public static final int nick1=0x7f0a0cbc;

    public static final int nick2=0x7f0a0cbd;

    public static final int nick3=0x7f0a0cbe;

    /**
     * nickName (0x7f0a0cbf) and nick_name (0x7f0a0cc0) are adjacent and differ by one; a mix-up
     * between them yields the neighbouring value rather than an error.
     */
    public static final int nickName=0x7f0a0cbf;

    public static final int nick_name=0x7f0a0cc0;

    public static final int nick_view=0x7f0a0cc1;

    public static final int night_empty=0x7f0a0cc2;

    public static final int night_list=0x7f0a0cc3;

    /**
     * noId, noResult and noScroll take 0x7f0a0cc4 to 0x7f0a0cc6 ahead of no_afternoon_time
     * (0x7f0a0cc7), because 'I', 'R' and 'S' sort below '_'.
     */
    public static final int noId=0x7f0a0cc4;

    public static final int noResult=0x7f0a0cc5;

    public static final int noScroll=0x7f0a0cc6;

    public static final int no_afternoon_time=0x7f0a0cc7;

    public static final int no_answer=0x7f0a0cc8;

    public static final int no_answer_img_view=0x7f0a0cc9;

    public static final int no_answer_tip_view=0x7f0a0cca;

    public static final int no_capacity=0x7f0a0ccb;

    public static final int no_comment=0x7f0a0ccc;

    public static final int no_data=0x7f0a0ccd;

    public static final int no_date_group=0x7f0a0cce;

    public static final int no_evening_time=0x7f0a0ccf;

    public static final int no_exam_container=0x7f0a0cd0;

    public static final int no_forenoon_time=0x7f0a0cd1;

    public static final int no_member_cover=0x7f0a0cd2;

    public static final int no_member_hint_view=0x7f0a0cd3;

    public static final int no_prize=0x7f0a0cd4;

    public static final int no_prize_bottom=0x7f0a0cd5;

    public static final int no_prize_group=0x7f0a0cd6;

    public static final int no_review=0x7f0a0cd7;

    public static final int no_score=0x7f0a0cd8;

    public static final int no_task=0x7f0a0cd9;

    public static final int no_teacher_views=0x7f0a0cda;

    public static final int no_teachers=0x7f0a0cdb;

    public static final int no_tickets=0x7f0a0cdc;

    public static final int no_title_content=0x7f0a0cdd;

    public static final int no_today_task=0x7f0a0cde;

    public static final int no_today_task_group=0x7f0a0cdf;

    public static final int no_today_task_hint=0x7f0a0ce0;

    public static final int no_tree_group=0x7f0a0ce1;

    public static final int no_tree_icon=0x7f0a0ce2;

    public static final int no_tree_text=0x7f0a0ce3;

    /**
     * non_voice_group (0x7f0a0ce4) follows no_tree_text (0x7f0a0ce3) because '_' sorts below 'n'
     * at the third character. none (0x7f0a0ce5) and nonmemberPanel (0x7f0a0ce6) follow because '_'
     * sorts below 'e' and 'e' sorts below 'm'.
     */
    public static final int non_voice_group=0x7f0a0ce4;

    public static final int none=0x7f0a0ce5;

    public static final int nonmemberPanel=0x7f0a0ce6;

    public static final int normal=0x7f0a0ce7;

    public static final int normal_score_container=0x7f0a0ce8;

    public static final int normal_size_view=0x7f0a0ce9;

    public static final int not_begin=0x7f0a0cea;

    public static final int not_good_not_bad_word=0x7f0a0ceb;

    public static final int not_got_bonus=0x7f0a0cec;

    public static final int not_open=0x7f0a0ced;

    public static final int not_start=0x7f0a0cee;

    public static final int not_start_bg=0x7f0a0cef;

    public static final int not_start_bg_divider=0x7f0a0cf0;

    public static final int not_start_bottom=0x7f0a0cf1;

    public static final int not_start_group=0x7f0a0cf2;

    /**
     * note (0x7f0a0cf3) follows not_start_group because '_' sorts below 'e' at the fourth
     * character.
     */
    public static final int note=0x7f0a0cf3;

    public static final int note_action=0x7f0a0cf4;

    public static final int note_bottom_bar=0x7f0a0cf5;

    public static final int note_close=0x7f0a0cf6;

    public static final int note_container=0x7f0a0cf7;

    public static final int note_content=0x7f0a0cf8;

    public static final int note_content_container=0x7f0a0cf9;

    public static final int note_count=0x7f0a0cfa;

    public static final int note_cover=0x7f0a0cfb;

    public static final int note_detail=0x7f0a0cfc;

    public static final int note_detail_area=0x7f0a0cfd;

    public static final int note_detail_delete=0x7f0a0cfe;

    public static final int note_detail_divider=0x7f0a0cff;

    /**
     * The second carry of the low half happens here: note_detail_divider is 0x7f0a0cff and adding
     * one gives 0x7f0a0d00, with the high half again unchanged.
     */
    public static final int note_detail_edit=0x7f0a0d00;

    public static final int note_detail_mask=0x7f0a0d01;

    public static final int note_divider=0x7f0a0d02;

    public static final int note_download=0x7f0a0d03;

    public static final int note_download_finished=0x7f0a0d04;

    public static final int note_edit_area=0x7f0a0d05;

    public static final int note_edit_bar=0x7f0a0d06;

    public static final int note_edit_cancel=0x7f0a0d07;

    public static final int note_edit_save=0x7f0a0d08;

    public static final int note_group=0x7f0a0d09;

    public static final int note_icon=0x7f0a0d0a;

    public static final int note_images=0x7f0a0d0b;

    public static final int note_input_edit=0x7f0a0d0c;

    public static final int note_input_mask=0x7f0a0d0d;

    /**
     * Highest value in the table. 0x7f0a0d0e - 0x7f0a0b3b = 0x1d3 = 467 steps of one, which
     * together with the first entry accounts for all 468 constants.
     */
    public static final int note_progress=0x7f0a0d0e;

  }
