/*
 * Forwards image loading to UbbImageHandler with a wrapping listener: a loaded bitmap goes first
 * to the caller's marker and then to the shared callback, while a cleared load only reaches the
 * marker.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Image hook of a ubb block that also tells a callback when one of its images has loaded, so the
 * block around it can adjust to the new height.
 */
public class UbbImageProcessor extends UbbImageHandler {
    public EventPayload callback;

    public void setCallback(EventPayload callback) {
        this.callback = callback;
    }

    @Override
    public void renderImage(String fileName, int maxWidth, int maxHeight, EventPayload marker) {
        super.renderImage(fileName, maxWidth, maxHeight, new EventPayload() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                marker.onLoaded(bitmap);
                // The callback is read when the bitmap arrives, so one set after renderImage is
                // still told.
                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
            }

            @Override
            public void onLoadCleared() {
                marker.onCleared();
            }
        });
    }
}
