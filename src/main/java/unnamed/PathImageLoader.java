/*
 * Hands the load to Glide, which ties the request to the view's host lifecycle and replaces any
 * earlier load into the same view.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PathImageLoader {

    /** Loads the image at path (file path or url) into the view. */
    public static void load(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
