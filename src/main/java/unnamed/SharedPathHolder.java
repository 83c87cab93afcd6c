/*
 * Hands every caller the same single mutable Path instance.
 */
package unnamed;

import android.graphics.Path;

public final class SharedPathHolder {

    public static final Path sharedPath = new Path();

    public static final Path getSharedPath() {
        return sharedPath;
    }
}
