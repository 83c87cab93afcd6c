/*
 * Sends events of the my-lectures page through StatisticsLogger: track logs a bare event with the
 * given context, and trackWithPrefix logs the event with the course prefix under the key "course".
 */
package unnamed;

import android.content.Context;

/**
 * Events of the my-lectures page.
 */
public class LectureEventTracker {
    public static final String EVENT_BACK = "fb_lecture_mine_back";
    public static final String EVENT_HIDDEN = "fb_lecture_mine_hidden";
    public static final String EVENT_SEARCH = "fb_lecture_mine_search";
    public static final String EVENT_COURSE_PAGE = "fb_lecture_mine_course_page";

    public static void track(Context context, String event) {
        StatisticsLogger.getInstance().onEvent(context, event);
    }

    public static void trackWithPrefix(Context context, String event, String coursePrefix) {
        StatisticsLogger.track(event, "course", coursePrefix);
    }
}
