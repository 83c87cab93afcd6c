/*
 * Hands out a CourseService from RetrofitServiceCache's default instance for KeApiConfig's base
 * URL, which getCurrentCourse returns as is.
 */
package unnamed;

public final class ApiServiceHelper {

    public static String getCurrentCourse() {
        return KeApiConfig.getBaseUrl();
    }

    public static CourseService getCourseService() {
        return RetrofitServiceCache.getDefault().getService(getCurrentCourse(), CourseService.class);
    }
}
