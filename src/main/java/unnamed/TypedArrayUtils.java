package unnamed;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;

/**
 * Helper to use {@link TypedArray}s in a backward-compatible way.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class TypedArrayUtils {

    /**
     * Combination of {@link TypedArray#getColorStateList(int)} and
     * {@link TypedArray#getResourceId(int, int)}.
     */
    @Nullable
    public static ColorStateList resolveColorStateList(@NonNull Context context,
                                                       @NonNull TypedArray a, @StyleableRes int attr) {
        // A resource ID of 0 means the attribute is not a resource reference. Such a value skips
        // the AppCompat lookup and goes to the fall-backs below.
        if (a.hasValue(attr)) {
            final int resourceId = a.getResourceId(attr, 0);
            if (resourceId != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // Fall-back to using getColorStateList() in case the resource ID didn't resolve above.
        if (Build.VERSION.SDK_INT <= 15) {
            // On API 15 and lower a plain colour is wrapped in a single-colour list. -1 is the "no
            // colour" sentinel, so opaque white (0xFFFFFFFF, which is -1 as an int) is not wrapped
            // here and falls through.
            final int baseColor = a.getColor(attr, -1);
            if (baseColor != -1) {
                // If the attribute was a plain color, return
                // a new ColorStateList that just returns the base color.
                return ColorStateList.valueOf(baseColor);
            }
        }
        // Returns null when the attribute has no value at all.
        return a.getColorStateList(attr);
    }

    /**
     * Same as {@link #resolveColorStateList(Context, TypedArray, int)} for a {@link TintTypedArray}.
     */
    @Nullable
    public static ColorStateList resolveColorStateListCompat(@NonNull Context context,
                                                             @NonNull TintTypedArray a, @StyleableRes int attr) {
        // Same steps as resolveColorStateList; keep both in step.
        if (a.hasValue(attr)) {
            final int resourceId = a.getResourceId(attr, 0);
            if (resourceId != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // Fall-back to using getColorStateList() in case the resource ID didn't resolve above.
        if (Build.VERSION.SDK_INT <= 15) {
            final int baseColor = a.getColor(attr, -1);
            if (baseColor != -1) {
                // If the attribute was a plain color, return
                // a new ColorStateList that just returns the base color.
                return ColorStateList.valueOf(baseColor);
            }
        }
        return a.getColorStateList(attr);
    }

    /**
     * Resolves a dimension pixel size for the given TypedArray, looking up attribute
     * references in the context's theme.
     */
    public static int resolveDimensionPixelSize(@NonNull Context context,
                                                @NonNull TypedArray a, @StyleableRes int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        // A ?attr reference has type TYPE_ATTRIBUTE. Its data is the referenced attribute's ID,
        // which has to be resolved against the theme. Any other value type is read directly.
        final boolean valuePresent = a.getValue(attr, value);
        if (!valuePresent
                || value.type != TypedValue.TYPE_ATTRIBUTE) {
            // not an attribute reference, so let the TypedArray return
            // the value or the default value
            return a.getDimensionPixelSize(attr, defaultValue);
        }
        int realAttribute = value.data;
        final TypedArray wrapped = context.getTheme().obtainStyledAttributes(
                new int[]{realAttribute});
        // The result is read before recycle, because the array must not be used after it is
        // recycled.
        int result = wrapped.getDimensionPixelSize(0, defaultValue);
        wrapped.recycle();
        return result;
    }

    @Nullable
    public static Drawable resolveDrawable(@NonNull Context context,
                                           @NonNull TypedArray a, @StyleableRes int attr) {
        // Tries the AppCompat cache first. Only when it yields nothing does it fall back to the
        // TypedArray's own drawable.
        if (a.hasValue(attr)) {
            final int resourceId = a.getResourceId(attr, 0);
            if (resourceId != 0) {
                final Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // Fall-back to using getDrawable() in case the resource ID didn't resolve above.
        return a.getDrawable(attr);
    }

    /**
     * Returns {@code attr} if the TypedArray has a value for it, otherwise {@code fallbackAttr}.
     *
     * @param a          TypedArray to check.
     * @param attr       attribute to use if present.
     * @param fallbackAttr attribute resource ID to fall back to.
     * @return $attr if the array has a value for it, or $fallbackAttr otherwise
     */
    @StyleableRes
    public static int resolveResourceId(@NonNull TypedArray a,
                                        @StyleableRes int attr, @StyleableRes int fallbackAttr) {
        // Returns an attribute index, not a value. fallbackAttr is returned without checking that
        // it has a value.
        if (a.hasValue(attr)) {
            return attr;
        } else {
            return fallbackAttr;
        }
    }

    /**
     * Create a new instance of TextAppearanceStyle from the attribute specified by attr.
     *
     * @param context {@link Context} to create the text appearance.
     * @param a       TypedArray to get the attribute from.
     * @param attr    attribute resource ID to be retrieved.
     * @return {@link TextAppearanceStyle} specified by resource ID provided in {@code attr}.
     * {@code null} if there is no value or its resource ID is 0.
     */
    @Nullable
    public static TextAppearanceStyle resolveFont(@NonNull Context context,
                                                  @NonNull TypedArray a, @StyleableRes int attr) {
        if (a.hasValue(attr)) {
            final int resourceId = a.getResourceId(attr, 0);
            if (resourceId != 0) {
                // Builds a new TextAppearanceStyle on every call, with nothing cached.
                return new TextAppearanceStyle(context, resourceId);
            }
        }
        return null;
    }

    /**
     * 是否字体大一点
     */
    public static boolean isFontScaleLarge(@NonNull Context context) {
        // The bound is inclusive, so a scale of exactly 1.3 counts as large. A scale of 2.0 counts
        // as both large and huge.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * 是否字体超级大
     */
    public static boolean isFontScaleHuge(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 2f;
    }
}
