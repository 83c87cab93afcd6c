/*
 * Holds int constants, one per animation resource, in the shape of an Android generated R class,
 * so code elsewhere can refer to these fields instead of raw numbers. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value takes
 * effect there only after those classes are recompiled. All values here share the upper half
 * 0x7f01 and rise in step with the alphabetical order of the names.
 */
package com.vallenix.android.module.home;

public final class R$anim {
    /**
     * This is the lowest value in the class. 0x7f010000 is 2130771968 in decimal, and later names
     * add to the low four hex digits, so abc_tooltip_enter at 0x7f01000a is 2130771978.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int activity_in = 0x7f01000c;
    public static final int activity_in_bottom_up = 0x7f01000d;
    public static final int activity_out = 0x7f01000e;
    public static final int activity_out_top_down = 0x7f01000f;
    /**
     * Values are not contiguous. The step from activity_out_top_down at 0x7f01000f to this field
     * skips 0x7f010010, so one ID cannot be found by adding an offset to another.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;
    public static final int button_scale = 0x7f01001d;
    public static final int design_bottom_sheet_slide_in = 0x7f01001e;
    public static final int design_bottom_sheet_slide_out = 0x7f01001f;
    public static final int design_snackbar_in = 0x7f010020;
    public static final int design_snackbar_out = 0x7f010021;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010022;
    public static final int hold = 0x7f010023;
    public static final int moment_indicator = 0x7f01002c;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01002d;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01002e;
    public static final int mtrl_card_lowers_interpolator = 0x7f01002f;
    public static final int pay_anim_empty = 0x7f010030;
    public static final int pop_in_bottom_up = 0x7f010033;
    public static final int pop_out_up_down = 0x7f010034;
    public static final int rotate = 0x7f010035;
    public static final int view_in_alpha = 0x7f01003c;
    public static final int view_in_bottom_up = 0x7f01003d;
    public static final int view_in_top_down = 0x7f01003e;
    public static final int view_out_alpha = 0x7f01003f;
    public static final int view_out_bottom_up = 0x7f010040;
    /**
     * This is the highest value here, 0x7f010041, which is 65 above abc_fade_in.
     */
    public static final int view_out_top_down = 0x7f010041;
}
