/*
 * Logs one statistics event for each lecture page visit, and builds the event name from a fixed
 * prefix plus the entrance string.
 */
package unnamed;

import android.content.Context;

/**
 * Where a lecture page was opened from.
 */
public class LectureVisitTracker {
    public static final String MY_LECTURE = "my_lecture";

    public static void track(Context context, String entrance) {
        StatisticsLogger.getInstance().onEvent(context, "fb_lecture_visit_" + entrance);
    }
}
