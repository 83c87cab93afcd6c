/*
 * Resolves the four background insets of a material alert dialog and wraps a drawable in them.
 * getDialogBackgroundInset reads the start, top, end and bottom values from theme attributes,
 * falling back to library dimension resources, and then recycles the attribute array. On API 17
 * and newer it maps start and end to left and right according to layout direction, so the returned
 * Rect is in absolute left, top, right, bottom order. createInsetDrawable takes such a Rect and
 * builds an InsetDrawable from its four sides.
 */
package unnamed;

import com.google.android.material.internal.ThemeEnforcement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
/**
 * Utilities that support creating insets for dialog backgrounds.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogInsetUtils {
  @NonNull
  public static Rect getDialogBackgroundInset(
      @NonNull Context context, @AttrRes int materialAlertDialogThemeOverlay, int fallbackThemeResId) {

    TypedArray alertDialogAttributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            null,
            R.styleable.MaterialAlertDialog,
            materialAlertDialogThemeOverlay,
            fallbackThemeResId);

    // Each inset uses the themed attribute when it is set; otherwise it uses the matching
    // mtrl_alert_dialog_background_inset_* dimension, converted to pixels.
    int insetsStart = alertDialogAttributes.getDimensionPixelSize(
            R.styleable.MaterialAlertDialog_backgroundInsetStart,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
    int insetsTop = alertDialogAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
    int insetsEnd = alertDialogAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
    int insetsBottom = alertDialogAttributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom,
            context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

    // The array is recycled only after all four reads, and it must not be touched afterwards.
    alertDialogAttributes.recycle();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      boolean isRtl =
          context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      // Swap start and end insets then construct a Rect in the proper order based on layout
      // direction.
      int insetStart = insetsStart;
      // Example: with start 24 and end 8, RTL gives left 8 and right 24, while LTR keeps 24 and 8.
      // Below API 17 start is always used as left, unchanged.
      insetsStart = isRtl ? insetsEnd : insetsStart;
      insetsEnd = isRtl ? insetStart : insetsEnd;
    }

    return new Rect(insetsStart, insetsTop, insetsEnd, insetsBottom);
  }

  @NonNull
  public static InsetDrawable createInsetDrawable(@Nullable Drawable drawable, @NonNull Rect insets) {
    return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
  }
}
