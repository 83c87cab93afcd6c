/*
 * Builds URL strings from ApiConfig's Android base URL and a course name; getBaseUrl ends in a
 * slash, so the other builders append their paths without a leading one.
 */
package unnamed;

import android.net.Uri;

/** Addresses of the shenlun camp exercises: the course's question bank API, report pages and share images. */
public class ExerciseUrls {

    public static String getBaseUrl(String tiCourse) {
        return String.format("%s/%s/", ApiConfig.getAndroidBaseUrl(), tiCourse);
    }

    /** The exercise's paper as a PDF, named after the paper. */
    public static String build(String tiCourse, long exerciseId, String paperName) {
        // The paper name is URI-encoded so spaces and Chinese characters survive in the query; the
        // exercise id is formatted through %s.
        return String.format("%sexercises/%s/pdf?name=%s", getBaseUrl(tiCourse), exerciseId, Uri.encode(paperName));
    }

    /** The page that explains the capacity scores of a camp. */
    public static String capacityDescUrl(int productId) {
        return ApiConfig.buildAndroidPath(String.format("shenlun/camp/%s/capacity/desc", productId));
    }

    /** The share image of a camp report. */
    public static String shareImageUrl(String tiCourse, String sharedId) {
        return String.format("%sshare/images/%s", getBaseUrl(tiCourse), sharedId);
    }
}
