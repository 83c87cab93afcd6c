/*
 * Checks whether a view or context can still be used for UI work. It unwraps ContextWrapper layers
 * until it reaches an Activity, which must be neither finishing nor destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ViewContextUtils {

    private ViewContextUtils() {
    }

    /**
     * False when the view's activity is finishing or destroyed, e.g. before loading images into it.
     */
    public static boolean isContextValid(View view) {
        return view != null && isContextValid(view.getContext());
    }

    public static boolean isContextValid(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no Activity in the chain, any non-null context counts as valid; a null context
        // gives false.
        return context != null;
    }

    public static boolean isAttached(View view) {
        // Null-safe check of window attachment.
        return view != null && view.isAttachedToWindow();
    }
}
