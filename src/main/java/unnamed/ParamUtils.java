/*
 * Turns a url or an API path into a full address through ApiUrls.resolve.
 */
package unnamed;

public class ParamUtils {

    /** A full address stays as it is; a path is put on the Android API root. */
    public static String wrap(String url) {
        // A null url is resolved as an empty path instead of failing on startsWith.
        if (url == null) {
            return ApiUrls.resolve("");
        }
        return url.startsWith("http://") || url.startsWith("https://") ? url : ApiUrls.resolve(url);
    }
}
