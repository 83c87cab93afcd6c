/*
 * Shows the favorite drawable on an image view when the flag is true and the non-favorite drawable
 * otherwise.
 */
package unnamed;

import android.widget.ImageView;

import com.vallenix.android.module.video.R;

public final class FavoriteIconBinder {

    public static void setFavoriteIcon(ImageView imageView, boolean isFavorite) {

        int resId = isFavorite ? R.drawable.video_favorite : R.drawable.video_disfavorite;
        imageView.setImageResource(resId);
    }
}
