/*
 * Compares keepUntil with the current clock only; the directory name plays no part, and a
 * keepUntil equal to now already returns false.
 */
package unnamed;

/**
 * Decides whether a cache entry survives cleaning. Entries are named by the time (ms) they are to
 * be kept until; an entry stays while that time has not passed.
 */
public class CacheKeepPolicy {
    public static boolean shouldKeep(String cacheDirName, long keepUntil) {
        return keepUntil > System.currentTimeMillis();
    }
}
