/*
 * Builds a cache key for the current course and user from the user id, three version values of the
 * cached course version, and a caller-chosen number.
 */
package unnamed;

import com.vallenix.android.retrofit.cache.version.CacheVersion;

public final class CacheKeyUtil {
    public static String buildCacheKey(String name, int number) {
        String course = TikuCourseSetManager.getInstance().getCurrent();
        int userIdOrZero = UserManager.getInstance().getUserIdOrZero();
        CacheVersion cachedVersionOrEmpty = CourseCacheVersionManager.getInstance(course, name, userIdOrZero).getCachedVersionOrEmpty();
        // name only selects the version manager and is not part of the key; with user 7, versions
        // 3, 5, 1 and number 2 the key is "7_3_5_1_2", and a signed-out user gives a leading 0.
        return String.format("%s_%s_%s_%s_%s", userIdOrZero, cachedVersionOrEmpty.getLastAnswerVersion(), cachedVersionOrEmpty.getLastCommitVersion(), cachedVersionOrEmpty.getQuizSwitchVersion(), number);
    }
}
