/*
 * Builds the request URLs of the small-class features as formatted strings. Exercise URLs start
 * with the question-bank prefix of PathUtils, episode and summary URLs with the lecture prefix of
 * KeApiConfig. resolve joins a path to the Android base URL.
 */
package unnamed;

import java.util.Locale;

/**
 * Addresses of the small-class requests: exercise states and history on the question-bank
 * service (by question-bank course), episode states and class summaries on the lecture service
 * (by lecture course).
 */
public class ApiUrls {

    public static String exerciseState(String tiCourse, long lectureId) {
        // Locale.ROOT keeps the formatted numbers in plain ASCII digits whatever the device locale
        // is.
        return String.format(Locale.ROOT, "%s/small_class/lectures/%d/exercise_states", PathUtils.getApiPrefix(tiCourse), lectureId);
    }

    public static String exerciseHistory(String tiCourse, long lectureId, int cursor, int size) {
        // For example, cursor 20 and size 10 give "...exercises?cursor=20&len=10" after the
        // prefix.
        return String.format(Locale.ROOT, "%s/small_class/lectures/%d/exercises?cursor=%d&len=%d",
                PathUtils.getApiPrefix(tiCourse), lectureId, cursor, size);
    }

    public static String shenlunEpisodeState(long lectureId) {
        // Same path as exerciseState with the course fixed to "shenlun".
        return String.format(Locale.ROOT, "%s/small_class/lectures/%d/exercise_states", PathUtils.getApiPrefix("shenlun"), lectureId);
    }

    public static String episodeState(String kePrefix, long lectureId) {
        return String.format(Locale.ROOT, "%s/small_class/lectures/%d/episode_states", KeApiConfig.getPrefix(kePrefix), lectureId);
    }

    public static String smallClassSummary(String kePrefix, long ucashClassId) {
        return String.format(Locale.ROOT, "%s/small_class/ucash_classes/%d/summary", KeApiConfig.getPrefix(kePrefix), ucashClassId);
    }

    /** A path on the Android API root, e.g. "xingce/report/share/info". */
    public static String resolve(String path) {
        // Exactly one slash goes between base and path: "a/b" and "/a/b" both become base +
        // "/a/b". A null path throws here.
        return ApiConfig.getAndroidBaseUrl() + (path.startsWith("/") ? path : "/" + path);
    }
}
