/*
 * Integer ids for animator resources. Each value shares the 0x7f02 prefix, so 0x02 is the type
 * byte for this group and the low sixteen bits index the entry.
 */
package com.vallenix.android.speech.xunfei;

/**
 * Fields are compile-time constants that Java inlines into reading classes, so callers need no
 * instance of this final class.
 */
public final class R$animator {
  public static final int design_appbar_state_list_animator = 0x7f020000;

  public static final int design_fab_hide_motion_spec = 0x7f020001;

  public static final int design_fab_show_motion_spec = 0x7f020002;

  public static final int fragment_close_enter = 0x7f020003;

  public static final int fragment_close_exit = 0x7f020004;

  public static final int fragment_fade_enter = 0x7f020005;

  public static final int fragment_fade_exit = 0x7f020006;

  public static final int fragment_open_enter = 0x7f020007;

  public static final int fragment_open_exit = 0x7f020008;

  /**
   * The index jumps from 0x0008 to 0x0011 here, leaving 0x7f020009 through 0x7f020010 with no
   * field.
   */
  public static final int linear_indeterminate_line1_head_interpolator = 0x7f020011;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f020012;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f020013;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f020014;

  public static final int mtrl_btn_state_list_anim = 0x7f020015;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020016;

  public static final int mtrl_card_state_list_anim = 0x7f020017;

  public static final int mtrl_chip_state_list_anim = 0x7f020018;

  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020019;

  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02001a;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001b;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001c;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f02001d;

  public static final int mtrl_fab_hide_motion_spec = 0x7f02001e;

  public static final int mtrl_fab_show_motion_spec = 0x7f02001f;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020020;

  /**
   * Highest id in this group is 0x7f020021, and the entries before it keep ascending order.
   */
  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020021;
}
