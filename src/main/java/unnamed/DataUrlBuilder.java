/*
 * Builds a course's cdn base address and gets a DataApi Retrofit service bound to that address
 * from the shared service cache.
 */
package unnamed;

/**
 * Base address of a course's static exam data (jams, questions, solutions) on the cdn host.
 */
public final class DataUrlBuilder {

    /**
     * Ends with a slash, so Retrofit resolves the relative "jams/cdn/..." paths under the course.
     */
    public static String buildUrl(String tiCourse) {
        return PathUtils.getCdnPrefix(tiCourse) + "/";
    }

    public static DataApi createApi(String tiCourse) {
        // Each course has its own base address, so the service is looked up per course.
        return RetrofitServiceCache.getDefault().getService(buildUrl(tiCourse), DataApi.class);
    }
}
