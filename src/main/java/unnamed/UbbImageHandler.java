/*
 * Supplies image handling for UbbView. Image files are decoded by Glide as bitmaps, bounded by the
 * requested maximum size, and the outcome is reported to the callback. Formulas are not rendered.
 * Tapping an image opens the shared image viewer route with that single image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ubb.UbbView;

import java.util.LinkedList;
import java.util.List;

public class UbbImageHandler implements UbbView.ImageProcessor {

    @Override
    public void renderImage(String fileName, int maxWidth, int maxHeight, EventPayload callback) {
        // The load is bound to the activity from AppContextHolder, so Glide ties its lifetime to
        // that activity's lifecycle.
        Glide.with(AppContextHolder.getInstance().getCurrentActivity())
                .asBitmap()
                .load(fileName)
                .override(maxWidth, maxHeight)
                .into(new CustomTarget<Bitmap>(maxWidth, maxHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // After the base handling, the callback learns of the failure through
                        // onFailed.
                        super.onLoadFailed(errorDrawable);
                        callback.onFailed();
                    }

                    // Nothing is reported when Glide clears the load.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Formulas are not rendered, and the callback is never invoked.
     */
    @Override
    public void renderFormula(String formula, int maxWidth, int maxHeight, EventPayload callback) {
    }

    @Override
    public void onImageClick(String fileName) {
        final FbActivity activity = AppContextHolder.getInstance().getCurrentActivity();
        final List<Image> images = new LinkedList<>();
        Image image = new Image();
        image.setPath(fileName);
        images.add(image);
        // Uses the same route and extras as the study summary's viewer. It starts at index 0
        // because the list holds only the tapped image.
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .setPath("/moment/images/view")
                .putExtra("initIndex", 0)
                .putExtra("images", images)
                .putExtra("action", "save")
                .build();
        Router.getInstance().navigate(activity, request);
    }
}
