/*
 * Reads colors from the current theme for widgets: a plain color for an attribute, a color state
 * list, or a disabled color derived from either. Each lookup writes the attribute into the shared
 * one-slot array before obtaining styled attributes, and always recycles the typed array in a
 * finally block.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import androidx.appcompat.widget.TintTypedArray;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.R;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ThemeUtils {

    /**
     * State specs for ColorStateList lookups; a negative attribute means the state is absent, so
     * this set selects the not-enabled color.
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * A reusable TypedValue for each thread, handed out by getTypedValue, so theme lookups need
     * not allocate one every time.
     */
    public static final ThreadLocal<TypedValue> tlTypedValue = new ThreadLocal<>();

    /**
     * Shared scratch array holding the single attribute being asked for; each lookup overwrites
     * slot 0 just before use.
     */
    public static final int[] singleAttrArray = new int[1];

    /**
     * Only logs an error, without throwing, when the theme lacks windowActionBar, an attribute
     * that a Theme.AppCompat theme defines.
     */
    public static void checkAppCompatTheme(@NonNull View view, @NonNull Context context) {
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only"
                        + " be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Prefers the disabled-state color of a stateful color state list; otherwise it scales the
     * plain theme color's alpha by the theme's disabledAlpha. Example: an opaque color (alpha 255)
     * with disabledAlpha 0.5 gets alpha round(127.5) = 128.
     */
    public static int getDisabledThemeAttrColor(@NonNull final Context context, final int attr) {
        final ColorStateList csl = getThemeColorStateList(context, attr);
        if (csl != null && csl.isStateful()) {
            // If the CSL is valid and stateful, we'll use it for the disabled color
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        } else {
            // Else, we'll generate the color using disabledAlpha from the theme

            final TypedValue tv = getTypedValue();
            // Now retrieve the disabledAlpha value from the theme
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
            final float disabledAlpha = tv.getFloat();
            return getThemeAlphaColor(context, attr, disabledAlpha);
        }
    }

    public static int getThemeAttrColor(@NonNull Context context, int attr) {
        ThemeUtils.singleAttrArray[0] = attr;
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, ThemeUtils.singleAttrArray);
        try {
            // Returns 0 when the attribute holds no color.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getThemeAlphaColor(@NonNull final Context context, final int attr,
                                         final float alpha) {
        final int color = getThemeAttrColor(context, attr);
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
    }

    /**
     * Returns null when the attribute holds no color state list.
     */
    @Nullable
    public static ColorStateList getThemeColorStateList(@NonNull Context context, int attr) {
        ThemeUtils.singleAttrArray[0] = attr;
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, ThemeUtils.singleAttrArray);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = ThemeUtils.tlTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            ThemeUtils.tlTypedValue.set(tv);
        }
        return tv;
    }
}
