/*
 * Reads attributes from a TypedArray only when the raw XML element names them in the android
 * namespace, and otherwise returns a caller default or null. Every getter first calls hasAttribute
 * on the parser, then reads the value at the styleable index. The color getters choose between an
 * inline color int and a referenced color resource by TypedValue type. obtainAttributes builds the
 * TypedArray the getters read, resolving against a theme when one is given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleableRes;

import org.xmlpull.v1.XmlPullParser;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class TypedArrayHelper {

    // An attribute supplied only through a style or theme, not written on the element, yields
    // defaultValue here even if typedArray holds a value for it.
    public static boolean getBooleanAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, @StyleableRes int styleableRes, boolean defaultValue) {
        if (!hasAttribute(parser, attr)) {
            return defaultValue;
        }
        return typedArray.getBoolean(styleableRes, defaultValue);
    }

    @ColorInt
    public static int getColorAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, @StyleableRes int styleableRes, @ColorInt int defaultValue) {
        if (!hasAttribute(parser, attr)) {
            return defaultValue;
        }
        return typedArray.getColor(styleableRes, defaultValue);
    }

    @Nullable
    public static ColorStateList getColorStateListAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @Nullable Resources.Theme theme, @NonNull String attr, @StyleableRes int styleableRes) {
        if (hasAttribute(parser, attr)) {
            TypedValue value = new TypedValue();
            typedArray.getValue(styleableRes, value);
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme reference the array left unresolved, so
            // reading fails rather than returning a wrong color.
            if (value.type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index " + styleableRes + ": " + value);
            } else if (value.type < 28 || value.type > 31) {
                int id = typedArray.getResourceId(styleableRes, 0);
                return ColorStateListCompat.inflate(typedArray.getResources(), id, theme);
            } else {
                // An inline color such as #FF0000 becomes a state list with that one color for
                // every state.
                return toColorStateList(value);
            }
        }
        return null;
    }

    @NonNull
    public static ColorStateList toColorStateList(@NonNull TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    public static ComplexColor getComplexColorAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @Nullable Resources.Theme theme, @NonNull String attr, @StyleableRes int styleableRes, @ColorInt int defaultValue) {
        if (hasAttribute(parser, attr)) {
            TypedValue value = new TypedValue();
            typedArray.getValue(styleableRes, value);
            // Unlike the state-list getter, a type 2 value does not throw here. It falls through
            // to the resource path.
            if (value.type >= 28 && value.type <= 31) {
                return ComplexColor.fromColor(value.data);
            }
            int id = typedArray.getResourceId(styleableRes, 0);
            ComplexColor baseColor = ComplexColor.inflate(typedArray.getResources(), id, theme);
            if (baseColor != null) {
                return baseColor;
            }
        }
        // Reached when the attribute is absent or when inflation returns null.
        return ComplexColor.fromColor(defaultValue);
    }

    public static float getFloatAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, @StyleableRes int styleableRes, float defaultValue) {
        if (!hasAttribute(parser, attr)) {
            return defaultValue;
        }
        return typedArray.getFloat(styleableRes, defaultValue);
    }

    public static int getIntAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, @StyleableRes int styleableRes, int defaultValue) {
        if (!hasAttribute(parser, attr)) {
            return defaultValue;
        }
        return typedArray.getInt(styleableRes, defaultValue);
    }

    @AnyRes
    public static int getResourceIdAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, @StyleableRes int styleableRes, @AnyRes int defaultValue) {
        if (!hasAttribute(parser, attr)) {
            return defaultValue;
        }
        return typedArray.getResourceId(styleableRes, defaultValue);
    }

    @Nullable
    public static String getStringAttribute(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, @StyleableRes int styleableRes) {
        if (!hasAttribute(parser, attr)) {
            return null;
        }
        return typedArray.getString(styleableRes);
    }

    // Reads the parser's current element, so the parser must sit on the tag whose attributes are
    // wanted.
    public static boolean hasAttribute(@NonNull XmlPullParser parser, @NonNull String attr) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr) != null;
    }

    @NonNull
    public static TypedArray obtainAttributes(@NonNull Resources resources, @Nullable Resources.Theme theme, @NonNull AttributeSet attrs, @NonNull int[] attributeSet) {
        if (theme == null) {
            return resources.obtainAttributes(attrs, attributeSet);
        }
        return theme.obtainStyledAttributes(attrs, attributeSet, 0, 0);
    }

    @Nullable
    public static TypedValue peekAttributeValue(@NonNull TypedArray typedArray, @NonNull XmlPullParser parser, @NonNull String attr, int index) {
        if (!hasAttribute(parser, attr)) {
            return null;
        }
        return typedArray.peekValue(index);
    }
}
