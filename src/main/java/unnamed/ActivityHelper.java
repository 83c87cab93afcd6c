/*
 * Static helpers for setting up an activity: the status bar layout of the content view, a weak
 * reference to the presenter attached last, a transition override used on finish, and a lookup
 * from a view to the activity that hosts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.ref.WeakReference;

public class ActivityHelper {

    /**
     * The presenter of the activity resumed last; held weakly so a finished activity is not kept.
     */
    public static WeakReference<ActivityPresenter<?>> attachedPresenter;

    /**
     * The default is a page that draws its own status bar, so its content goes under the bar.
     */
    public static void init(Activity activity) {
        setStatusBarConfig(activity, true);
    }

    /**
     * An activity that draws its own status bar lays its content out under it and gets the
     * window insets dispatched again; otherwise the content fits below the system bar.
     */
    public static void setStatusBarConfig(Activity activity, boolean statusBarEnabled) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.setFitsSystemWindows(!statusBarEnabled);
        // Insets are requested again so that the changed fitsSystemWindows takes effect on the
        // next layout.
        content.requestApplyInsets();
    }

    public static void attachPresenter(ActivityPresenter<?> presenter) {
        // Passing null clears the reference.
        attachedPresenter = presenter == null ? null : new WeakReference<>(presenter);
    }

    /**
     * Called after an activity ran its own exit transition, so the system one is not played too.
     */
    public static void onFinish(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static Activity fromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // A view's context can be a wrapper, such as a themed context, around the activity, so the
        // chain of base contexts is unwrapped until an Activity appears; if the chain ends without
        // one, the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
