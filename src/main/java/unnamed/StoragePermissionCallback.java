package unnamed;

import androidx.core.util.Consumer;

import com.vallenix.android.kefu.chat.ChatActivity;
import com.vallenix.android.pickimage.PickImagesActivity;

public class StoragePermissionCallback implements PermissionRequest.PermissionRequestCallback {
    public final Consumer<Boolean> onResult;

    public StoragePermissionCallback(ChatActivity activity) {
        this.onResult = activity::onStoragePermissionResult;
    }

    public StoragePermissionCallback(PickImagesActivity activity) {
        this.onResult = activity::onStoragePermissionResult;
    }

    @Override
    public void onRequestResult(boolean granted) {
        onResult.accept(granted);
    }
}
