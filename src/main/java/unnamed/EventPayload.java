/*
 * Only onBitmapLoaded must be implemented; onLoaded forwards to it, and onFailed and onCleared
 * both end in onLoadCleared, which does nothing unless overridden.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Callback of an image or formula load for a ubb element.
 */
public interface EventPayload {

    void onBitmapLoaded(Bitmap bitmap);

    default void onLoadCleared() {
    }

    default void onCleared() {
        onLoadCleared();
    }

    default void onLoaded(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    default void onFailed() {
        onCleared();
    }
}
