package unnamed;

import com.vallenix.android.kefu.chat.ChatActivity;

/**
 * Hands the storage permission result to the kefu chat screen.
 */
public class StoragePermissionCallback implements PermissionRequest.PermissionRequestCallback {
    public final ChatActivity activity;

    public StoragePermissionCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestResult(boolean granted) {
        activity.onStoragePermissionResult(granted);
    }
}
