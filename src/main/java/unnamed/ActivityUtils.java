/*
 * Resolves the Activity behind a Context, View or Dialog. The View and Dialog helpers return null
 * for a null argument and otherwise pass their context to getActivityFromContext. That method
 * peels ContextWrapper layers until it meets an Activity. If the base it ends on is the
 * framework's ContextImpl, it asks that base for its autofill client by reflection, and it returns
 * null when nothing yields an Activity. disableAnimation suppresses the transition the system
 * would otherwise play.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityUtils {
    public static Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }

        // Each pass checks the current layer and then replaces it with its base context. For
        // example, a ContextThemeWrapper around an Activity returns the Activity on the second
        // pass. The loop stops at the first context that is not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }

        // Reflection reaches a method of the framework's internal ContextImpl. Any reflection
        // failure only prints a stack trace and falls through to the null result.
        if (context.getClass().getName().equals("android.app.ContextImpl")) {
            try {
                Method method = context.getClass().getMethod("getAutofillClient");
                if (method != null) {
                    Object afc = method.invoke(context);
                    if (afc instanceof Activity) {
                        return (Activity) afc;
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }

        Context context = view.getContext();

        return getActivityFromContext(context);
    }

    public static Activity getActivityFromDialog(Dialog dialog) {
        if (dialog == null) {
            return null;
        }

        Context context = dialog.getContext();

        return getActivityFromContext(context);
    }

    /**
     * Called right after starting or finishing an activity, so no system transition is played.
     */
    public static void disableAnimation(Activity activity) {
        if (activity != null) {
            // Passing 0 for both the enter and the exit animation resource selects no animation.
            activity.overridePendingTransition(0, 0);
        }
    }
}
