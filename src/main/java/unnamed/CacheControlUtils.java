/*
 * Builds max-age directives; maxAgeHeader returns exactly what maxAge builds, so 60 gives
 * "max-age=60".
 */
package unnamed;

/** Cache-Control header values for requests that may be answered from the HTTP cache. */
public class CacheControlUtils {

    public static String maxAge(long seconds) {
        return "max-age=" + seconds;
    }

    public static String maxAgeHeader(long seconds) {
        return maxAge(seconds);
    }
}
