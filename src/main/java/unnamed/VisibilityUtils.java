/*
 * Null-safe visibility check: only View.VISIBLE counts, while INVISIBLE, GONE and a null view all
 * give false.
 */
package unnamed;

import android.view.View;

public class VisibilityUtils {

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
