/*
 * Contract for requesting runtime permissions from an Activity. Its variants take rationale
 * messages and a flag for asking again after a denial, and a separate method shows the rationale
 * alone. Each method receives a PermissionCallback.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public interface PermissionRequester {
    void requestPermissionsWithRationale(Activity activity, List<String> rationaleMessages, List<String> notAllowedMessage,
                                         boolean autoReqAgainIfDenied, PermissionCallback callback);
    void requestPermissions(Activity activity, List<String> permissions, List<String> rationaleMessages,
                                         boolean autoReqAgainIfDenied, PermissionCallback callback);
    void showRationale(Activity activity, PermissionCallback callback, List<String> rationaleMessages);

}
