/*
 * Looks up theme attributes through the context's theme. On top of resolveThemeAttr, one helper
 * reads a boolean with a default and another reads a required raw value. The required-value helper
 * throws IllegalArgumentException, naming the client, when the theme lacks the attribute. The view
 * variant uses the view's class name as the client id.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Utility class for common operations around theme attributes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThemeAttrUtils {

  /** Returns the {@link TypedValue} of the given theme attribute or null if not set. */
  @Nullable
  public static TypedValue resolveThemeAttr(@NonNull Context context, @AttrRes int attrRes) {
    TypedValue typedValue = new TypedValue();
    // resolveRefs is true, so references are followed to their final value.
    boolean resolved = context.getTheme().resolveAttribute(attrRes, typedValue, true);
    return resolved ? typedValue : null;
  }

  public static boolean getThemeBoolean(@NonNull Context context, @AttrRes int attrRes, boolean defaultValue) {
    TypedValue tv = resolveThemeAttr(context, attrRes);
    // A value of any other type, such as an integer, also yields defaultValue.
    if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
      return tv.data != 0;
    } else {
      return defaultValue;
    }
  }

  /**
   * Returns the given theme attribute value or throws an {@link IllegalArgumentException} if not
   * set.
   */
  public static int getRequiredThemeAttrValue(
      @NonNull Context context, @AttrRes int attrRes, @NonNull String clientId) {
    TypedValue typedValue = resolveThemeAttr(context, attrRes);
    if (typedValue == null) {
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                  + "You can either set the attribute in your theme or update "
                  + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
              clientId, context.getResources().getResourceName(attrRes)));
    }

    // The raw data field is returned without a type check; for a color it is the ARGB int, and for
    // other types the caller must interpret it.
    return typedValue.data;
  }

  public static int getViewThemeAttrValue(@NonNull View view, @AttrRes int attrRes) {
    // For an anonymous view class, getCanonicalName returns null, and the message then shows
    // "null".
    return getRequiredThemeAttrValue(view.getContext(), attrRes, view.getClass().getCanonicalName());
  }

}
