package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.ubb.UbbView;

/**
 * Forwards a loaded image to the block waiting for it, then lays the view out again because the
 * image changes the height of its line.
 */
public class ImageCallbackProxy implements EventPayload {
    public final UbbView view;
    public final EventPayload delegate;

    public ImageCallbackProxy(UbbView view, EventPayload delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        delegate.onBitmapLoaded(bitmap);
        view.post(() -> {
            view.requestLayout();
            view.invalidate();
        });
    }

    @Override
    public void onCleared() {
        delegate.onCleared();
    }
}
