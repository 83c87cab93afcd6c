/*
 * Static color helpers that resolve theme attributes to color ints through ThemeAttrUtils and
 * combine colors with ColorUtils. Alpha scaling, luminance checks and blending all work on packed
 * ARGB ints; blendThemeColors resolves two theme attributes from a View and feeds them to
 * blendColors, which composites a partly transparent second color over the first.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class ColorHelper {

  @ColorInt
  public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int newAlpha) {
    int alpha = Color.alpha(color);
    // Scales the existing alpha instead of replacing it: alpha 128 with newAlpha 255 stays 128,
    // while newAlpha 51 gives 128*51/255 = 25 after integer division.
    return ColorUtils.setAlphaComponent(color, alpha * newAlpha / 255);
  }

  @ColorInt
  public static int getThemeColor(@NonNull Context context, @AttrRes int resId,
      @ColorInt int defaultValue) {
    TypedValue value = ThemeAttrUtils.resolveThemeAttr(context, resId);
    // When the resolver returns null the default is used; otherwise value.data is taken as the
    // color int without checking its type.
    return value != null ? value.data : defaultValue;
  }

  @ColorInt
  public static int getThemeColorByName(Context context,
      @AttrRes int resId, String attrName) {
    return ThemeAttrUtils.getRequiredThemeAttrValue(context, resId, attrName);
  }

  @ColorInt
  public static int getViewThemeColor(@NonNull View view, @AttrRes int resId) {
    return ThemeAttrUtils.getViewThemeAttrValue(view, resId);
  }

  @ColorInt
  public static int getViewThemeColorOrDefault(@NonNull View view, @AttrRes int resId, @ColorInt int defaultValue) {
    return getThemeColor(view.getContext(), resId, defaultValue);
  }

  public static boolean isLight(@ColorInt int color) {
    // Only the int 0 (Color.TRANSPARENT) is excluded up front; any other color is light when its
    // relative luminance is above 0.5.
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5d;
  }

  /**
   * Layer one colors on top of another to determine the resulting color
   *
   * @param foreground The foreground color
   * @param background The background color
   * @return The resulting color
   */
  @ColorInt
  public static int compositeColors(@ColorInt int foreground, @ColorInt int background) {
    return ColorUtils.compositeColors(foreground, background);
  }

  /**
   * @param ratio 比例 0-1
   * @return 混合后的颜色值
   */
  @ColorInt
  public static int blendColors(@ColorInt int color1, @ColorInt int color2,
      @FloatRange(from = 0f, to = 1f) float ratio) {
    int startAlpha = Color.alpha(color2);
    // ratio scales color2's own alpha: with color2 opaque (255) and ratio 0.4, alpha is
    // round(102.0) = 102, so color2 is laid over color1 at about 40 percent opacity.
    int alpha = Math.round(startAlpha * ratio);
    return compositeColors(ColorUtils.setAlphaComponent(color2, alpha), color1);
  }

  /**
   * @param ratio 比例：0~1, color1*(1-ratio)+color2*ratio
   * @return 混合后的颜色值
   */
  @ColorInt
  public static int blendThemeColors(@NonNull View view, @AttrRes int color1, @AttrRes int color2,
      @FloatRange(from = 0f, to = 1f) float ratio) {
    return blendColors(getViewThemeColor(view, color1), getViewThemeColor(view, color2), ratio);
  }

}
