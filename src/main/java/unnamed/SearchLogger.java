/*
 * Sends lecture search events through StatisticsLogger.track as an event name followed by
 * key/value pairs. The course is always reduced to its prefix.
 */
package unnamed;

import com.vallenix.android.ke.data.LectureCourse;

/**
 * Events of the lecture search page, each carrying the current course.
 */
public class SearchLogger {

    public static String prefixOf(LectureCourse course) {
        // A null course is logged with a null prefix rather than failing.
        return course == null ? null : course.getPrefix();
    }

    public static void logEvent(LectureCourse course, String element) {
        StatisticsLogger.track("fb_lecture_search", "element", element, "course", prefixOf(course));
    }

    public static void logCourseEvent(LectureCourse course, String extra, String element) {
        StatisticsLogger.track("fb_lecture_search", "element", element, "course", prefixOf(course), "extra", extra);
    }

    public static void logPanelClosed(LectureCourse course) {
        // Closing the panel is logged as a plain search event under a fixed element label.
        logEvent(course, "关闭筛选");
    }

    public static void logCourseShown(LectureCourse course) {
        StatisticsLogger.track("fb_lecture_search_course_show", "course", prefixOf(course));
    }
}
