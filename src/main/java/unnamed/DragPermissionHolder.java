/*
 * Requests drag-and-drop permissions for a DragEvent and wraps them, returning null below API 24
 * or when the platform returns none.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public final class DragPermissionHolder {
    /**
     * Holds a DragAndDropPermissions when built by requestPermissions; it is typed as Object, so
     * callers must cast it.
     */
    public Object permissions;

    public DragPermissionHolder(Object permissions) {
        this.permissions = permissions;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static DragPermissionHolder requestPermissions(Activity activity, DragEvent event) {
        // requestDragAndDropPermissions exists only from API 24 (N).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        DragAndDropPermissions permissions = activity.requestDragAndDropPermissions(event);
        if (permissions == null) {
            return null;
        } else {
            return new DragPermissionHolder(permissions);
        }
    }
}
