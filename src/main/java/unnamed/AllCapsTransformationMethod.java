/*
 * Uppercases text for display using the context's configured locale, while leaving the stored text
 * and focus handling untouched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * This transformation method will transform to ALL CAPS.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformationMethod implements TransformationMethod {

    /**
     * Read once in the constructor, so a later locale change is not seen unless this field is
     * reassigned.
     */
    public Locale locale;

    public AllCapsTransformationMethod(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null stays null. Uppercasing follows the locale's rules and can change length, as German
        // ß becomes SS.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
    }
}
