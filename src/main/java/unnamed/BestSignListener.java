/*
 * Spreads the two permission callbacks over many optional hooks. onRequestResult passes its
 * boolean to five methods, and onPermissionLists passes its three lists to six. Every hook is
 * empty by default, so an implementation overrides only the one it listens on.
 */
package unnamed;

import java.util.List;

/**
 * Result of a runtime permission request: whether everything was granted, then the granted,
 * denied and permanently denied permissions. Implementations override the one form of each they
 * need.
 */
public interface BestSignListener extends PermissionRequest.PermissionRequestCallback {

    @Override
    default void onRequestResult(boolean granted) {
        onStateChanged(granted);
        onResult(granted);
        onPermissionGranted(granted);
        onPermissionResult(granted);
        onReminderResult(granted);
    }

    default void onPermissionLists(List<String> granted, List<String> denied, List<String> deniedForever) {
        // Every hook receives the same list objects, so a hook that changes a list affects the
        // hooks after it.
        onTagsSelected(granted, denied, deniedForever);
        onPermissionsDenied(granted, denied, deniedForever);
        onListResult(granted, denied, deniedForever);
        onResultLists(granted, denied, deniedForever);
        onPermissionResult(granted, denied, deniedForever);
        onPermissionDetails(granted, denied, deniedForever);
    }

    default void onStateChanged(boolean granted) {
    }

    /**
     * Gives the callback's own onResult an empty default. It is also reached through
     * onRequestResult.
     */
    @Override
    default void onResult(boolean granted) {
    }

    default void onPermissionGranted(boolean granted) {
    }

    default void onPermissionResult(boolean granted) {
    }

    default void onReminderResult(boolean granted) {
    }

    default void onTagsSelected(List<String> granted, List<String> denied, List<String> deniedForever) {
    }

    default void onPermissionsDenied(List<String> granted, List<String> denied, List<String> deniedForever) {
    }

    default void onListResult(List<String> granted, List<String> denied, List<String> deniedForever) {
    }

    default void onResultLists(List<String> granted, List<String> denied, List<String> deniedForever) {
    }

    default void onPermissionResult(List<String> granted, List<String> denied, List<String> deniedForever) {
    }

    default void onPermissionDetails(List<String> granted, List<String> denied, List<String> deniedForever) {
    }
}
