package unnamed;

import android.content.Context;

/**
 * Events of the lecture pages.
 */
public class LectureLogger {

    /**
     * A button of a lecture page was used, e.g. "去支付".
     */
    public static void log(Context context, String action) {
        StatisticsLogger.track("fb_lecture_action", "action", action);
    }
}
