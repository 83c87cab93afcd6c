/*
 * Static bind hook that takes a listener and list and does nothing.
 */
package unnamed;

import java.util.List;

public final class NoOpBinder {
    public static void bind(PenSyncManager.SyncListener object, List parent) {
    }
}
