/*
 * Holds the integer identifiers of property-animator resources as compile-time constants. They are
 * kept apart from the view animations by their own type byte, and each is meant for Android APIs
 * that take an animator resource ID.
 */
package com.vallenix.android.gwy.question;

public final class R$animator {
    /**
     * 2130837504 is 0x7F020000, so the type byte is 0x02 rather than anim's 0x01, and an animator
     * ID never equals an anim ID even when both have entry index 0.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int fragment_close_enter = 2130837507;
    public static final int fragment_close_exit = 2130837508;
    public static final int fragment_fade_enter = 2130837509;
    public static final int fragment_fade_exit = 2130837510;
    public static final int fragment_open_enter = 2130837511;
    public static final int fragment_open_exit = 2130837512;
    /**
     * Entries skip from 0x08 (fragment_open_exit) to 0x11, so IDs here cannot be derived by
     * counting fields.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130837521;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837522;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837523;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837524;
    public static final int mtrl_btn_state_list_anim = 2130837525;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
    public static final int mtrl_card_state_list_anim = 2130837527;
    public static final int mtrl_chip_state_list_anim = 2130837528;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837531;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837532;
    public static final int mtrl_extended_fab_state_list_animator = 2130837533;
    public static final int mtrl_fab_hide_motion_spec = 2130837534;
    public static final int mtrl_fab_show_motion_spec = 2130837535;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837537;
    public static final int scale_with_alpha = 2130837538;
}
