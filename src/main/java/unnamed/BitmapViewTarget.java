/*
 * Glide view target that puts each loaded resource into an ImageView and keeps any Animatable
 * resource running in step with the request's onStart and onStop lifecycle. Load start, failure
 * and clear each drop the current resource and show the supplied placeholder drawable. The
 * ViewAdapter methods setDrawable and getCurrentDrawable let a Glide transition swap the image
 * itself.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapViewTarget<Z>
        extends ViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {
    @Nullable
    public Animatable animatable;

    public BitmapViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    /** Shows the loaded resource; a Drawable or Bitmap goes straight into the ImageView. */
    public void setResourceValue(@Nullable Z resource) {
        // A resource that is not a Bitmap, a Drawable or null is ignored, and the view stays
        // unchanged.
        if (resource instanceof android.graphics.Bitmap) {
            this.view.setImageBitmap((android.graphics.Bitmap) resource);
        } else if (resource == null || resource instanceof Drawable) {
            this.view.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        super.onLoadFailed(drawable);
        // Clearing first also nulls the animatable field; then the error drawable replaces the
        // emptied image.
        this.setResource(null);
        this.setDrawable(drawable);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        super.onLoadStarted(drawable);
        Animatable animatable = this.animatable;
        // Stops the previous request's animation before its resource is dropped.
        if (animatable != null) {
            animatable.stop();
        }
        this.setResource(null);
        this.setDrawable(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // When a transition returns true, it has already put the resource into the view through
        // this adapter, so only the animation is started.
        if (transition != null && transition.transition(resource, this)) {
            this.startAnimation(resource);
        } else {
            this.setResource(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        super.onLoadCleared(drawable);
        this.setResource(null);
        this.setDrawable(drawable);
    }

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    public void setResource(@Nullable Z resource) {
        this.setResourceValue(resource);
        this.startAnimation(resource);
    }

    public final void startAnimation(@Nullable Z object) {
        if (object instanceof Animatable) {
            this.animatable = (Animatable) object;
            this.animatable.start();
            return;
        }
        this.animatable = null;
    }

    public void setDrawable(Drawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Nullable
    @Override
    public Drawable getCurrentDrawable() {
        return (this.view).getDrawable();
    }
}
