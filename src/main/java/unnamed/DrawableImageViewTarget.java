/*
 * Shows a loaded Drawable in an ImageView by passing each resource straight to setImageDrawable; a
 * null resource clears the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageViewTarget extends BitmapViewTarget<Drawable> {
  public DrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public void setResource(@Nullable Drawable resource) {
    view.setImageDrawable(resource);
  }
}
