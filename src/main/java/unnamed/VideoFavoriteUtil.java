/*
 * Shows the favorite or not-favorite drawable on the given icon view, depending on the flag.
 */
package unnamed;

import android.widget.ImageView;

import com.vallenix.android.module.video.R;

public final class VideoFavoriteUtil {
    public static void setFavoriteIcon(ImageView iconView, boolean isFavorite) {
        iconView.setImageResource(isFavorite ? R.drawable.video_favorite : R.drawable.video_disfavorite);
    }
}
