/*
 * Builds full request addresses as strings, for use where a plain URL is needed instead of a
 * Retrofit call.
 */
package unnamed;

import android.net.Uri;

/** Addresses of the shenlun mock exams (jams), beside the retrofit paths of JamApis. */
public class JamUrls {

    /** The enrolment form of the running jam. */
    public static String enrollUrl() {
        return ApiConfig.buildAndroidPath("shenlun/jams/enroll");
    }

    /** Brief reports of the jams of a user, by jam id. */
    public static String briefReports(long id) {
        // The jam id goes into the query string of the path handed to ApiConfig.buildAndroidPath.
        return ApiConfig.buildAndroidPath(String.format("shenlun/jams/briefReports?jamId=%s", id));
    }

    /** The solution of a jam's paper as a PDF, named after its subject. */
    public static String build(String tiCourse, long jamId, long paperId, long dataVersion, String subject) {
        // Uri.encode percent-encodes the subject, so characters like & or spaces cannot break the
        // query; a null subject gives an empty name.
        return String.format("%s/%s/jams/%s/pdf/solution?paperId=%s&dataVersion=%s&name=%s", ApiConfig.getAndroidBaseUrl(),
                tiCourse, jamId, paperId, dataVersion, Uri.encode(subject == null ? "" : subject));
    }
}
