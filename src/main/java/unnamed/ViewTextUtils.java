/*
 * Returns the view's transition name through ViewCompat, or an empty string when none is set,
 * never null.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import android.view.View;

public class ViewTextUtils {
    public static String getTextOrEmpty(View view) {
        String result = "";
        String text = ViewCompat.getTransitionName(view);
        if (text != null) {
            result = text;
        }
        return result;
    }
}
