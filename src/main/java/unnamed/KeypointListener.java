/*
 * Keeps a horizontal footer row whose buttons mirror the user entries of the current menu.
 * createFooter builds the row and binds whatever items are held. refresh replaces the course
 * prefix and the items and rebinds them, so it can be called before or after the footer exists.
 * Each button opens its URL through the Router when that URL is non-empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.menu.MenuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Footer below the home keypoint list: the user's own entries of the card menu (errors,
 * favourites, notes, history, ...), refreshed when the card's menu changes.
 */
public class KeypointListener {
    public final FbActivity activity;
    public String coursePrefix;
    public List<MenuInfo.MenuItem> items = new ArrayList<>();
    public LinearLayout footer;

    public KeypointListener(FbActivity activity) {
        this.activity = activity;
    }

    public ViewGroup createFooter() {
        footer = new LinearLayout(activity);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(15);
        footer.setPadding(padding, padding, padding, padding);
        bindItems();
        return footer;
    }

    public void refresh(String coursePrefix, MenuInfo menuInfo) {
        this.coursePrefix = coursePrefix;
        // A missing menu or user list becomes an empty list, which clears the footer. Otherwise
        // the menu's own list object is held.
        this.items = menuInfo == null || menuInfo.users == null ? new ArrayList<>() : menuInfo.users;
        bindItems();
    }

    public final void bindItems() {
        if (footer == null) {
            // Before createFooter runs there is no row; the held items are bound once the row is
            // built.
            return;
        }
        // Old buttons are removed first, so repeated refreshes do not pile up entries.
        footer.removeAllViews();
        for (MenuInfo.MenuItem item : items) {
            TextView textView = new TextView(activity);
            textView.setText(item.name);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.url)) {
                    Router.getInstance().navigateByPath(activity, item.url);
                }
            });
            // Width 0 with weight 1 gives every entry an equal share of the row's width.
            footer.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
