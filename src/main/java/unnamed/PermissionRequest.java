/*
 * Collects permission strings through chained builder calls on one instance, then passes them all
 * to PermissionUtils in a single request. Many of the factory and adder methods are plain aliases
 * of with, permission and permissions. callback, setCallback and start are aliases of request.
 * When the library answers, the callback receives the permission lists first and the overall
 * granted flag last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: with(activity).permission(..).request(callback). The callback hears
 * true only when every listed permission is granted; with nothing listed it hears true at once.
 */
public class PermissionRequest {

    public final Object host;
    /**
     * Kept in the order added. Duplicates are not removed and are passed on as given.
     */
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Object host) {
        this.host = host;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public static PermissionRequest request(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest of(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest of(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public static PermissionRequest from(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest from(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequest addPermission(String permission) {
        return permission(permission);
    }

    public PermissionRequest add(String permission) {
        return permission(permission);
    }

    public PermissionRequest permissions(String... permissions) {
        // addAll copies the elements, so later changes to the varargs array don't affect this
        // request.
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequest require(String... permissions) {
        return permissions(permissions);
    }

    public PermissionRequest setPermissions(String... permissions) {
        return permissions(permissions);
    }

    public void request(PermissionRequestCallback callback) {
        // No system request happens here. The callback hears true synchronously, before request
        // returns.
        if (permissions.isEmpty()) {
            callback.onRequestResult(true);
            return;
        }
        PermissionUtils.permission(permissions.toArray(new String[0]))
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    // Retry holds the denied permissions that may still be asked again. For
                    // example, denied [CAMERA, RECORD_AUDIO] with deniedForever [RECORD_AUDIO]
                    // gives retry [CAMERA].
                    List<String> retry = new ArrayList<>(denied);
                    retry.removeAll(deniedForever);
                    // A callback that also implements BestSignListener gets the library's own
                    // three lists before the other calls.
                    if (callback instanceof BestSignListener) {
                        ((BestSignListener) callback).onPermissionLists(granted, denied, deniedForever);
                    }
                    // The lists come before the boolean, so a callback can record which
                    // permissions failed before it acts on the overall result.
                    callback.onPermissionsResult(denied, retry, deniedForever);
                    callback.onRequestResult(isAllGranted);
                })
                .request();
    }

    public void callback(PermissionRequestCallback callback) {
        request(callback);
    }

    public void setCallback(PermissionRequestCallback callback) {
        request(callback);
    }

    public void start(PermissionRequestCallback callback) {
        request(callback);
    }

    public interface PermissionRequestCallback {
        void onRequestResult(boolean granted);

        default void onResult(boolean granted) {
        }

        /**
         * All denied permissions, those that may be asked again, and those denied for good.
         */
        default void onPermissionsResult(List<String> denied, List<String> retry, List<String> settings) {
        }
    }
}
