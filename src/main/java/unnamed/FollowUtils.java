/*
 * Two synchronized sets record follows and unfollows made during this run; an id in neither set
 * was not changed.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Follow states the user changed during this run, kept by user id so screens that show the same
 * user agree.
 */
public class FollowUtils {
    public static final Set<Long> followed = Collections.synchronizedSet(new HashSet<>());
    public static final Set<Long> unfollowed = Collections.synchronizedSet(new HashSet<>());

    public static void follow(long userId) {
        // Removing from the other set first keeps each id in at most one set: follow(7) then
        // unfollow(7) leaves only unfollowed {7}.
        unfollowed.remove(userId);
        followed.add(userId);
    }

    public static void unfollow(long userId) {
        followed.remove(userId);
        unfollowed.add(userId);
    }

    public static boolean isFollowed(long userId) {
        return followed.contains(userId);
    }

    public static boolean isUnfollowed(long userId) {
        return unfollowed.contains(userId);
    }
}
