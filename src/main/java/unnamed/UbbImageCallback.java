/*
 * Image load callback for an expanded UBB view. It holds the image view plus loading and empty
 * placeholders and hands load results to a helper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.ubb.UbbView;

public final class UbbImageCallback implements EventPayload {
    public final UbbView ubbView;
    public final ImageView imageView;
    public final View loadingView;
    public final View emptyView;

    public UbbImageCallback(UbbView ubbView, ImageView imageView, View loadingView, View emptyView) {
        this.ubbView = ubbView;
        this.imageView = imageView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    @Override public final void onBitmapLoaded(Bitmap bitmap) {
        // All three views go to the helper with the bitmap; this class itself changes no view.
        UbbExpandHelper.onImageLoaded(ubbView, imageView, loadingView, emptyView, bitmap);
    }

    @Override public void onLoadCleared()
    {
        // A cleared load passes only this callback to the sink, so the held views stay as they
        // are.
        EmptyEventSink.onEvent(this);
    }
}
