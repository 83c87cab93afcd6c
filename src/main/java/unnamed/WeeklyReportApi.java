/*
 * Builds weekly report addresses under the course's api prefix from PathUtils. reportsUrl joins
 * two weeks with a comma, e.g. 12 and 11 give ?weeks=12,11, and tipsUrl puts the week into the
 * path.
 */
package unnamed;

/**
 * Addresses of the weekly practice reports of a course.
 */
public class WeeklyReportApi {

    public static String buildListUrl(String tiCourse) {
        return PathUtils.getApiPrefix(tiCourse) + "/weekly/reports";
    }

    /**
     * The reports of two weeks, the one shown and the one it is compared with.
     */
    public static String reportsUrl(String tiCourse, long week, long lastWeek) {
        return PathUtils.getApiPrefix(tiCourse) + "/weekly/reports?weeks=" + week + "," + lastWeek;
    }

    public static String tipsUrl(String tiCourse, long week) {
        return PathUtils.getApiPrefix(tiCourse) + "/weekly/reports/" + week + "/tips";
    }
}
