/*
 * Process-wide set of column ids followed while the feed is open; this class only reads it, and
 * writers use the public field.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers columns followed while the feed is open, so their cards keep showing the follow
 * button (as followed) instead of hiding it.
 */
public class FollowStatusHelper {

    public static final Set<Integer> followedInView = new HashSet<>();

    public static boolean isFollowedInView(int columnId) {
        return followedInView.contains(columnId);
    }
}
