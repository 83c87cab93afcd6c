package unnamed;

/**
 * Returns a CourseService for one course prefix. Each prefix gives its own base URL and so its own
 * cached service.
 */
public final class CourseApiFactory {

    /**
     * Base URL is the Android path for this prefix plus a trailing slash; the service comes from
     * the cache.
     */
    public static CourseService getApi(String keCoursePrefix) {
        return RetrofitServiceCache.getDefault()
                .getService(PathUtils.buildAndroidPath(keCoursePrefix) + "/", CourseService.class);
    }
}
