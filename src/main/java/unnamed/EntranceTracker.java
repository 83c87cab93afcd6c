/*
 * Logs click and exposure events for the entrances on the my-lectures page; the constants are the
 * entrance values passed in.
 */
package unnamed;

import android.content.Context;

/**
 * Clicks on and exposures of the entrances at the top of the my-lectures page.
 */
public class EntranceTracker {
    public static final String MSFD = "msfd";
    public static final String CALENDAR = "calendar";
    public static final String DAILY_EPISODE = "daily_episode";

    public static void trackClick(Context context, String entrance) {
        // The click event carries only the entrance and has no course.
        StatisticsLogger.track("fb_lecture_mine_entrance_click", "entrance", entrance);
    }

    public static void trackExposure(Context context, String entrance, String coursePrefix) {
        StatisticsLogger.track("fb_lecture_mine_entrance_show", "entrance", entrance, "course", coursePrefix);
    }
}
