/*
 * Forwards to View.generateViewId, whose ids do not clash with resource ids.
 */
package unnamed;

import android.view.View;

/** Ids for views created in code. */
public class ViewIdUtils {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
