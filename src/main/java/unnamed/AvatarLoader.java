/*
 * Loads a URL into an ImageView with Glide, circle-cropped, using the view's context.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.gwy.mkjxk.R;

/**
 * A teacher's round avatar; the default teacher avatar stands while it loads or when it fails.
 */
public class AvatarLoader {

    /**
     * Placeholder and error use the same drawable, so loading and failure look identical to the
     * user.
     */
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_teacher_avatar_default)
                        .error(R.drawable.icon_teacher_avatar_default)
                        .circleCrop())
                .into(imageView);
    }
}
