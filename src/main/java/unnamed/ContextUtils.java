/*
 * Unwraps a context through its base contexts until an activity turns up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a view's context.
 */
public class ContextUtils {

    /** The activity the context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // A non-wrapper context, such as the application, ends the loop and gives null, as does a
        // null context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
