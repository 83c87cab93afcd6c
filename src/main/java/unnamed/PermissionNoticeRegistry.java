/*
 * Holds one replaceable list of notices under the class lock. register swaps the whole content and
 * readers get snapshots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The notices shown on the permission settings page.
 */
public final class PermissionNoticeRegistry {

    public static final List<PermissionNotice> NOTICES = new ArrayList<>();

    private PermissionNoticeRegistry() {
    }

    public static synchronized void register(List<PermissionNotice> notices) {
        // Clears first, so registering null empties the registry instead of keeping the old
        // notices.
        NOTICES.clear();
        if (notices != null) {
            NOTICES.addAll(notices);
        }
    }

    public static synchronized List<PermissionNotice> getNotices() {
        // The list is copied before it is wrapped, so a later register call doesn't change a list
        // a caller already holds.
        return Collections.unmodifiableList(new ArrayList<>(NOTICES));
    }

    public static synchronized PermissionNotice find(String permission) {
        // The first match wins when a permission is registered twice. A null argument matches
        // nothing.
        for (PermissionNotice notice : NOTICES) {
            if (notice.permission.equals(permission)) {
                return notice;
            }
        }
        return null;
    }
}
