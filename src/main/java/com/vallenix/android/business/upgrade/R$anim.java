/*
 * Holds one int constant per resource of a single type, each a fixed identifier that other code
 * passes to resource-loading calls instead of a name. The class has no methods or state. Every
 * field is a compile-time constant, so Java copies its value into each class that reads it, and a
 * changed value only takes effect once those classes are recompiled too.
 */
package com.vallenix.android.business.upgrade;

public final class R$anim {
  /**
   * Values follow the Android package-type-entry layout: 0x7f010000 splits into package byte 0x7f,
   * type byte 0x01 shared by every field here, and entry index 0x0000, so only the low 16 bits
   * tell these fields apart.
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
   * Entry indices skip here, from 0x000f to 0x0011, and again further down, so the IDs are not a
   * dense range; never derive one ID from another by arithmetic or size an array by the last
   * index.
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

  /**
   * The jump from entry 0x0023 to 0x002d is another skip; IDs need only be unique within this
   * type, not consecutive.
   */
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002d;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f01002e;

  public static final int mtrl_card_lowers_interpolator = 0x7f01002f;

  public static final int pop_in_bottom_up = 0x7f010033;

  public static final int pop_out_up_down = 0x7f010034;

  public static final int view_in_alpha = 0x7f01003c;

  public static final int view_in_bottom_up = 0x7f01003d;

  public static final int view_in_top_down = 0x7f01003e;

  public static final int view_out_alpha = 0x7f01003f;

  public static final int view_out_bottom_up = 0x7f010040;

  public static final int view_out_top_down = 0x7f010041;
}
