/*
 * Displays each bitmap handed to setResourceValue in the ImageView passed to the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends BitmapViewTarget<Bitmap> {
    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResourceValue(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
