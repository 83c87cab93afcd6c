/*
 * Resource IDs of type 0x0b for integer resources. Each field is the ID used to look up a value,
 * not the value itself, so a duration such as animation_duration must be resolved through the
 * app's resources at run time. The fields are compile-time final ints, so callers keep a copied ID
 * and must be recompiled if an entry's value changes here.
 */
package com.vallenix.android.question.common;

public final class R$integer {
    /**
     * Names ending in Dur, duration or _ms suggest durations, but the unit of each looked-up
     * number is fixed by the resource definition, not by this class.
     */
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int animation_duration = 0x7f0b0002;
    public static final int animation_duration_long = 0x7f0b0003;
    public static final int app_bar_elevation_anim_duration = 0x7f0b0004;
    public static final int bottom_sheet_slide_duration = 0x7f0b0005;
    /**
     * This entry, like the exo_ opacity_percentage pair, names a visual level rather than a time;
     * only the name tells them apart, since every field here is an ID.
     */
    public static final int cancel_button_image_alpha = 0x7f0b0006;
    public static final int config_tooltipAnimTime = 0x7f0b0007;
    public static final int design_snackbar_text_max_lines = 0x7f0b0009;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b000a;
    public static final int exo_media_button_opacity_percentage_disabled = 0x7f0b000b;
    public static final int exo_media_button_opacity_percentage_enabled = 0x7f0b000c;
    public static final int hide_password_duration = 0x7f0b000d;
    public static final int material_motion_duration_long_1 = 0x7f0b000e;
    public static final int material_motion_duration_long_2 = 0x7f0b000f;
    public static final int material_motion_duration_medium_1 = 0x7f0b0010;
    public static final int material_motion_duration_medium_2 = 0x7f0b0011;
    public static final int material_motion_duration_short_1 = 0x7f0b0012;
    public static final int material_motion_duration_short_2 = 0x7f0b0013;
    public static final int material_motion_path = 0x7f0b0014;
    /**
     * This entry and the max_lines and maxnum entries are limits stored as resources, so changing
     * a limit means editing the resource, not this constant.
     */
    public static final int mtrl_badge_max_character_count = 0x7f0b0015;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b0016;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b0017;
    public static final int mtrl_calendar_header_orientation = 0x7f0b0018;
    public static final int mtrl_calendar_selection_text_lines = 0x7f0b0019;
    public static final int mtrl_calendar_year_selector_span = 0x7f0b001a;
    public static final int mtrl_card_anim_delay_ms = 0x7f0b001b;
    public static final int mtrl_card_anim_duration_ms = 0x7f0b001c;
    public static final int mtrl_chip_anim_duration = 0x7f0b001d;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b001e;
    public static final int show_password_duration = 0x7f0b001f;
    public static final int status_bar_notification_info_maxnum = 0x7f0b0020;
}
