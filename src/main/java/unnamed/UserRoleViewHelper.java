/*
 * Shows or hides the role badge beside a user's name based on the role code, tinting one shared
 * drawable per role.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;

/**
 * Badge beside a user's name: official, teacher and core users get a coloured mark, common users
 * none.
 */
public class UserRoleViewHelper {

    public static void bindRoleIcon(ImageView iconView, int userRole) {
        // A null view is ignored, so callers may pass an optional badge view.
        if (iconView == null) {
            return;
        }
        int color;
        switch (userRole) {
            case UserInfo.USER_ROLE_OFFICIAL:
                color = Color.parseColor("#3C7CFC");
                break;
            case UserInfo.USER_ROLE_TEACHER:
                color = Color.parseColor("#FF7A00");
                break;
            case UserInfo.USER_ROLE_CORE:
                color = Color.parseColor("#00B95E");
                break;
            default:
                // Any other role hides the view and returns before the image and tint are touched.
                // A recycled view therefore keeps its last drawable but stays hidden.
                iconView.setVisibility(View.GONE);
                return;
        }
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.moment_user_role_badge);
        iconView.setColorFilter(color);
    }
}
