/*
 * Sends exercise statistics through StatisticsLogger: the static trackStart logs an
 * "exercise_start" event with the given params, and trackPage, through the shared instance, logs a
 * page view named by the activity's simple class name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Statistics events of an exercise screen: the start of an exercise (with its question ids) and
 * the page view.
 */
public class ExerciseTracker {

    public static final ExerciseTracker instance = new ExerciseTracker();

    public static ExerciseTracker getInstance() {
        return instance;
    }

    public static void trackStart(Context context, Map<String, String> params) {
        StatisticsLogger.getInstance().onEventWithParams(context, "exercise_start", params);
    }

    public void trackPage(Activity activity) {
        StatisticsLogger.getInstance().onPageView(activity.getClass().getSimpleName());
    }
}
