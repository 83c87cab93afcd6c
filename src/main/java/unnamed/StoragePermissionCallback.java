/*
 * Adapts the result of a storage-permission request to a boolean consumer. Each constructor binds
 * the answer to its screen's handler, and onRequestResult only forwards the granted flag to it.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.vallenix.android.kefu.chat.ChatActivity;
import com.vallenix.android.module.zixi.playback.ZixiPlaybackActivity;
import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.zixi.common.data.ZixiLesson;

public class StoragePermissionCallback implements PermissionRequest.PermissionRequestCallback {
    /**
     * This is set exactly once, by whichever constructor is used, and it is never null afterwards.
     */
    public final Consumer<Boolean> onResult;

    public StoragePermissionCallback(ChatActivity activity) {
        this.onResult = activity::onStoragePermissionResult;
    }

    public StoragePermissionCallback(PickImagesActivity activity) {
        this.onResult = activity::onStoragePermissionResult;
    }

    // shares the lesson's snapshot video once granted, otherwise explains and offers to ask again
    public StoragePermissionCallback(ZixiPlaybackActivity activity, ZixiLesson lesson) {
        // The lesson is captured by the lambda so that it is still available when the permission
        // answer arrives later.
        this.onResult = granted -> activity.shareVideo(lesson, granted);
    }

    @Override
    public void onRequestResult(boolean granted) {
        // The granted flag is forwarded unchanged, both when permission is granted and when it is
        // refused.
        onResult.accept(granted);
    }
}
