/*
 * Wraps StatisticsLogger for lecture pages. log sends one fixed event with the action as a
 * parameter, logAction sends the given event with a "source" parameter, and logEvent sends the
 * event alone. The constants are event names for the user's lecture list.
 */
package unnamed;

import android.content.Context;

/**
 * Events of the lecture pages.
 */
public class LectureLogger {

    public static final String eventPin = "fb_my_lecture_pin";
    public static final String eventUnpin = "fb_my_lecture_unpin";
    public static final String eventHide = "fb_my_lecture_hide";
    public static final String eventUnhide = "fb_my_lecture_unhide";
    public static final String eventSwipe = "fb_my_lecture_swipe";
    public static final String COURSE_ITEM = "fb_my_lecture_item";

    /**
     * A button of a lecture page was used, e.g. "去支付".
     */
    public static void log(Context context, String action) {
        StatisticsLogger.track("fb_lecture_action", "action", action);
    }

    /**
     * An action on a lecture of the user's list, with the page it was taken on.
     */
    public static void logAction(Context context, String event, String source) {
        StatisticsLogger.track(event, "source", source);
    }

    public static void logEvent(Context context, String event) {
        StatisticsLogger.track(event);
    }
}
