/*
 * Keeps one map from target id to draft for the whole process, reached through the static
 * instance; get returns null for a target that has no draft.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Unsent comment drafts by target id, for this run of the app.
 */
public class CommentCacheManager {
    public static final CommentCacheManager instance = new CommentCacheManager();

    public final Map<Long, CommentCacheItem> items = new HashMap<>();

    public static CommentCacheManager getInstance() {
        return instance;
    }

    public synchronized CommentCacheItem get(long targetId) {
        return items.get(targetId);
    }
}
