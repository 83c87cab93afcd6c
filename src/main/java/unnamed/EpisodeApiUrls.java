/*
 * The url for keCourse "gwy" is ApiFactory.getServiceKey() followed by "/android/gwy/v3/".
 */
package unnamed;

/** Base url of a course's (ke prefix) episode API, the one EpisodeApi.create uses. */
public class EpisodeApiUrls {

    public static String getBaseUrl(String keCourse) {
        return ApiFactory.getServiceKey() + "/android/" + keCourse + "/v3/";
    }
}
