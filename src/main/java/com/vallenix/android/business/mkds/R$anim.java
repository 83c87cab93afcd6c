/*
 * Maps animation resource names to integer identifiers, so code can refer to an animation by a
 * named constant instead of a raw number. Each field is a static final int set from a literal, so
 * Java inlines the value into any class that reads it. A caller compiled against an older value
 * keeps that old number until it is recompiled. The class holds no state and is only read.
 */
package com.vallenix.android.business.mkds;

public final class R$anim {
    /**
     * The values rise with declaration order but are not contiguous. For example,
     * activity_out_top_down is 2130771983 and btn_checkbox_to_checked_box_inner_merged_animation
     * is 2130771985. Code must therefore look an identifier up by its name rather than compute it
     * from a neighbour.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int activity_in = 2130771980;
    public static final int activity_in_bottom_up = 2130771981;
    public static final int activity_out = 2130771982;
    public static final int activity_out_top_down = 2130771983;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771996;
    public static final int button_scale = 2130771997;
    public static final int design_bottom_sheet_slide_in = 2130771998;
    public static final int design_bottom_sheet_slide_out = 2130771999;
    public static final int design_snackbar_in = 2130772000;
    public static final int design_snackbar_out = 2130772001;
    public static final int fragment_fast_out_extra_slow_in = 2130772002;
    public static final int hold = 2130772003;
    /**
     * Another jump comes here, from 2130772003 for hold to 2130772013. No field in this class
     * holds any of the numbers in between.
     */
    public static final int mtrl_bottom_sheet_slide_in = 2130772013;
    public static final int mtrl_bottom_sheet_slide_out = 2130772014;
    public static final int mtrl_card_lowers_interpolator = 2130772015;
    public static final int pop_in_bottom_up = 2130772019;
    public static final int pop_out_up_down = 2130772020;
    public static final int view_in_alpha = 2130772028;
    public static final int view_in_bottom_up = 2130772029;
    public static final int view_in_top_down = 2130772030;
    public static final int view_out_alpha = 2130772031;
    public static final int view_out_bottom_up = 2130772032;
    public static final int view_out_top_down = 2130772033;

    /**
     * Every member is static, so an instance gives access to nothing extra and carries no data.
     */
    public R$anim() {
    }
}
