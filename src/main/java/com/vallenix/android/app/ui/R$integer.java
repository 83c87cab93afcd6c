/*
 * Declares 21 integer-resource identifiers, one public static final int per name; each field is
 * the key to look the integer up, for example with Resources.getInteger, not the duration or count
 * itself.
 */
package com.vallenix.android.app.ui;

/**
 * Values run from 2131427328 to 2131427360 with gaps, so, as in R$id, compare them for equality
 * and never compute one from another.
 */
public final class R$integer {
   public static final int abc_config_activityDefaultDur = 2131427328;
   public static final int abc_config_activityShortDur = 2131427329;
   public static final int app_bar_elevation_anim_duration = 2131427332;
   public static final int bottom_sheet_slide_duration = 2131427333;
   public static final int cancel_button_image_alpha = 2131427334;
   public static final int config_tooltipAnimTime = 2131427335;
   public static final int design_snackbar_text_max_lines = 2131427337;
   public static final int design_tab_indicator_anim_duration_ms = 2131427338;
   public static final int hide_password_duration = 2131427341;
   /**
    * mtrl_badge_max_character_count is 2131427349, eight above hide_password_duration's
    * 2131427341; the jump is a gap in the numbering, not a relationship between the two values.
    */
   public static final int mtrl_badge_max_character_count = 2131427349;
   public static final int mtrl_btn_anim_delay_ms = 2131427350;
   public static final int mtrl_btn_anim_duration_ms = 2131427351;
   public static final int mtrl_calendar_header_orientation = 2131427352;
   public static final int mtrl_calendar_selection_text_lines = 2131427353;
   public static final int mtrl_calendar_year_selector_span = 2131427354;
   public static final int mtrl_card_anim_delay_ms = 2131427355;
   public static final int mtrl_card_anim_duration_ms = 2131427356;
   public static final int mtrl_chip_anim_duration = 2131427357;
   public static final int mtrl_tab_indicator_anim_duration_ms = 2131427358;
   public static final int show_password_duration = 2131427359;
   public static final int status_bar_notification_info_maxnum = 2131427360;
}
