/*
 * Sends each event through StatisticsLogger.track as an event name followed by alternating keys
 * and values. The page is taken from the activity behind the given context unless a page is passed
 * in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Click, show and page events of lecture pages, named by element; each event carries the page it
 * happened on (the activity's class name).
 */
public class TrackHelper {
    public static final String BATCH_DOWNLOAD = "batch.download";

    public static String pageOf(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        // When no activity is found, the page is an empty string, not null.
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public static void trackClick(Context context, String element) {
        StatisticsLogger.track("click", "page", pageOf(context), "element", element);
    }

    public static void trackShow(Context context, String element, String page) {
        // A null page falls back to the context's activity, which is how trackExposure labels a
        // view's events.
        StatisticsLogger.track("show", "page", page == null ? pageOf(context) : page, "element", element);
    }

    public static void trackExposure(View view, String element) {
        trackShow(view.getContext(), element, null);
    }

    public static void trackPageView(Context context, String element) {
        StatisticsLogger.track("page.view", "page", pageOf(context), "element", element);
    }

    public static void trackPageEnter(Context context, long lectureId, String lectureName, String keCourse) {
        StatisticsLogger.track("page.enter", "page", pageOf(context), "lecture_id", lectureId,
                "lecture_name", lectureName, "ke_course", keCourse);
    }
}
