/*
 * Forwards permission events to the image picker. The granted flag goes to the activity, and the
 * three lists go to PermissionDispatcher together with this listener.
 */
package unnamed;

import com.vallenix.android.pickimage.PickImagesActivity;

import java.util.List;

public final class PickImagesPermissionListener implements BestSignListener {
    public final PickImagesActivity activity;

    public PickImagesPermissionListener(PickImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean granted) {
        this.activity.onStoragePermissionResult(granted);
    }

    @Override
    public void onTagsSelected(List<String> first, List<String> second, List<String> third) {
        PermissionDispatcher.onPermissionsResult(this, first, second, third);
    }
}
