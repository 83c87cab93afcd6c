/*
 * Builds color state lists for buttons and ripples from a caller's ColorStateList.
 * createButtonTintList samples the input at fixed state combinations through
 * getColorForStateOrDefault, which doubles alpha on API 21 and later. It lays the samples out in
 * first-match order. sanitizeRippleColor and isEnabledInteractiveState separately inspect a ripple
 * color and a state array.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

/**
 * Builds priority-ordered {@link ColorStateList} with a set of default color states best suited for
 * most MDC components.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StateListColors {

  /**
   * Computed once at class load. It decides both the tint list layout and whether alpha is
   * doubled.
   */
  public static final boolean isApi21Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

  // Order matters. Array elements higher priority should define before the elements lower
  // priority.

  public static final int[] pressedState = {android.R.attr.state_pressed};
  public static final int[] hoveredFocusedState = {android.R.attr.state_hovered, android.R.attr.state_focused};
  public static final int[] focusedState = {android.R.attr.state_focused};
  public static final int[] hoveredState = {android.R.attr.state_hovered};
  public static final int[] selectedPressedState = {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] selectedHoveredFocusedState = {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
  public static final int[] selectedFocusedState = {android.R.attr.state_selected, android.R.attr.state_focused};
  public static final int[] selectedHoveredState = {android.R.attr.state_selected, android.R.attr.state_hovered};
  public static final int[] selectedState = {android.R.attr.state_selected};
  public static final int[] enabledPressedState = {android.R.attr.state_enabled, android.R.attr.state_pressed};

  @VisibleForTesting
  public static final String TAG = StateListColors.class.getSimpleName();

  /**
   * Creates a button tint for a set of default colour states best suited for most MDC components.
   *
   * @param color The desired color.
   */
  @NonNull
  public static ColorStateList createButtonTintList(@Nullable ColorStateList color) {
    // On API 21 and later the list has two entries. Selected items take the input's
    // selected+pressed color and all others take its pressed color, both with doubled alpha.
    // StateSet.NOTHING comes last as the catch-all.
    if (isApi21Plus) {
      return new ColorStateList(
          new int[][] {
              selectedState,
              StateSet.NOTHING
          },
          new int[] {
              getColorForStateOrDefault(color, selectedPressedState),
              getColorForStateOrDefault(color, pressedState)
          });
    } else {
      // Older APIs get ten entries. The first matching spec wins, so combined selected states come
      // before plain selected, which is transparent. Likewise, hovered+focused precedes focused or
      // hovered alone.
      return new ColorStateList(
          new int[][] {
              // Hovered/focused state indicator with a selected state
              selectedPressedState,
              selectedHoveredFocusedState,
              selectedFocusedState,
              selectedHoveredState,

              // Selected state indicator if not hovered/focused
              selectedState,

              // Hovered/focused state indicator
              pressedState,
              hoveredFocusedState,
              focusedState,
              hoveredState,

              StateSet.NOTHING,
          },
          new int[] {
              getColorForStateOrDefault(color, selectedPressedState),
              getColorForStateOrDefault(color, selectedHoveredFocusedState),
              getColorForStateOrDefault(color, selectedFocusedState),
              getColorForStateOrDefault(color, selectedHoveredState),
              Color.TRANSPARENT,
              getColorForStateOrDefault(color, pressedState),
              getColorForStateOrDefault(color, hoveredFocusedState),
              getColorForStateOrDefault(color, focusedState),
              getColorForStateOrDefault(color, hoveredState),

              // default
              Color.TRANSPARENT
          });
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @ColorInt
  public static int withDoubledAlpha(@ColorInt int color) {
    // Alpha is doubled and capped at 255: 64 becomes 128, and 200 becomes 255 instead of spilling
    // into the other channels.
    return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
  }

  @ColorInt
  public static int getColorForStateOrDefault(@Nullable ColorStateList color, int[] stateSet) {
    // A null input gives transparent. Otherwise the result is the color for the given states,
    // falling back to the input's default color when no entry matches.
    int colorForState = color != null ? color.getColorForState(stateSet, color.getDefaultColor()) : Color.TRANSPARENT;
    // On API 21+ the alpha of the state color is doubled.
    return isApi21Plus ? StateListColors.withDoubledAlpha(colorForState) : colorForState;
  }

  /** Warns about a transparent default ripple color on APIs 22-27. */
  @NonNull
  public static ColorStateList sanitizeRippleColor(@Nullable ColorStateList color) {
    // Null becomes a fully transparent list, so the result is never null.
    if (color == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }
    // A warning is logged only on API 22 through 27, and only when the default color is fully
    // transparent but the enabled+pressed color is not. The input is returned unchanged in every
    // case.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && Color.alpha(color.getDefaultColor()) == 0
        && Color.alpha(color.getColorForState(enabledPressedState, Color.TRANSPARENT)) != 0) {
      Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
              + " ripple animations.");
    }
    return color;
  }

  public static boolean isEnabledInteractiveState(@NonNull int[] states) {
    boolean enabled = false;
    boolean interactive = false;
    // The order within the array does not matter. For example, {enabled, pressed} gives true,
    // while {pressed} alone or {enabled, selected} gives false.
    for (int state : states) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        interactive = true;
      }
    }

    return enabled && interactive;
  }
}
