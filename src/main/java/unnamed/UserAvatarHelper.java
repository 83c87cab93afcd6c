/*
 * Loads a user's portrait URL into an ImageView with Glide, using the default avatar drawable as
 * both placeholder and error image.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
public class UserAvatarHelper {
    public static void loadUserAvatar(UserInfo userInfo, ImageView imageView) {
        // A null userInfo becomes a null URL, which is still handed to Glide.
        loadAvatarUrl(userInfo != null ? userInfo.getPortraitUrl() : null, imageView);
    }

    public static void loadAvatarUrl(String str, ImageView imageView) {
        // imageView must not be null, because its context selects the Glide request manager.
        Glide.with(imageView.getContext()).load(str).apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)).into(imageView);
    }
}
