/*
 * Turns the lists from a permission result into at most one toast.
 */
package unnamed;

import java.util.List;

/**
 * Shared handling of permission results: permissions refused for good can only be granted again
 * in the system settings, so the user is told to go there.
 */
public class PermissionDispatcher {

    public static void onPermissionsResult(Object source, List<String> deniedPermissions,
                                           List<String> retryPermissions, List<String> settingsPermissions) {
        // Permanent refusals take precedence. When both lists are non-empty only the settings hint
        // is shown, and when every list is null or empty no toast is shown.
        if (settingsPermissions != null && !settingsPermissions.isEmpty()) {
            ToastUtils.show("权限已被禁止，请在系统设置中开启");
        } else if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            ToastUtils.show("未获得所需权限");
        }
    }
}
