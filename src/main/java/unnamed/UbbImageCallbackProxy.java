/*
 * Wraps an image callback for a UbbView: both events go to the wrapped callback first, and once a
 * bitmap has loaded the view is also asked to redraw.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.ubb.UbbView;

public class UbbImageCallbackProxy implements EventPayload {
    public final UbbView view;
    public final EventPayload delegate;

    public UbbImageCallbackProxy(UbbView view, EventPayload imageCallback) {
        this.view = view;
        delegate = imageCallback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        delegate.onBitmapLoaded(bitmap);
        // post queues invalidate on the view's UI thread, so the redraw happens there whichever
        // thread delivers the bitmap.
        view.post(view::invalidate);
    }

    @Override
    public void onCleared() {
        delegate.onCleared();
    }
}
