/*
 * Holds fixed and built Cache-Control values; maxAge(300) gives "max-age=300".
 */
package unnamed;

/**
 * Values of the Cache-Control request header.
 */
public class CachePolicy {
    public static final String NO_CACHE = "no-cache";

    /**
     * A cached answer up to seconds old is good enough.
     */
    public static String maxAge(long seconds) {
        return "max-age=" + seconds;
    }
}
