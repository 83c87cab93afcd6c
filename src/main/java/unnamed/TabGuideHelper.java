/*
 * Shows a one-time popup hint under a tab of the activity's tab layout. showGuide checks the shown
 * flag and finds the tab view, then posts the popup to run later on the anchor. The flag is
 * written only after the popup is actually shown, so an early return leaves the guide available to
 * a later call.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.moment.R;

/**
 * One-time guide bubble under a discovery tab. Whether it was shown is kept in the feed prefs, so
 * it appears once per install; the callback runs when the bubble is dismissed.
 */
public class TabGuideHelper {
    public static final String PREF_NAME = "module.feed.pref";
    public static final String KEY_SHOWN = "discovery.tab.guide.shown";

    public final Activity activity;

    public TabGuideHelper(Activity activity) {
        this.activity = activity;
    }

    public static TabGuideHelper getInstance(Activity activity) {
        // Builds a new helper on every call; no instance is shared.
        return new TabGuideHelper(activity);
    }

    public void showGuide(int tabPosition, Runnable onDismiss) {
        if (activity == null || activity.isFinishing()
                || SharedPrefs.getBoolean(PREF_NAME, KEY_SHOWN, false)) {
            return;
        }
        View tabLayoutView = activity.findViewById(R.id.tab_layout);
        if (!(tabLayoutView instanceof TabLayout)) {
            return;
        }
        TabLayout.Tab tab = ((TabLayout) tabLayoutView).getTabAt(tabPosition);
        if (tab == null || tab.view == null) {
            return;
        }
        final View anchor = tab.view;
        // Posting defers the popup until the anchor's queued work has run.
        anchor.post(() -> {
            // The activity may have finished, or the tab left its window, by the time the post
            // runs; a popup cannot be shown without a window token.
            if (activity.isFinishing() || anchor.getWindowToken() == null) {
                return;
            }
            TextView text = new TextView(activity);
            text.setText("点这里看招考信息");
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setBackgroundColor(0xCC000000);
            int padding = DensityUtils.dp2px(8.0F);
            text.setPadding(padding, padding / 2, padding, padding / 2);
            // -2 is wrap content for both sizes; being focusable lets a touch outside dismiss the
            // popup.
            PopupWindow popup = new PopupWindow(text, -2, -2, true);
            popup.setOutsideTouchable(true);
            // The callback runs for any dismissal, whether by tapping the bubble or touching
            // outside it.
            popup.setOnDismissListener(() -> {
                if (onDismiss != null) {
                    onDismiss.run();
                }
            });
            text.setOnClickListener(v -> popup.dismiss());
            popup.showAsDropDown(anchor, 0, 0, Gravity.CENTER_HORIZONTAL);
            SharedPrefs.putBoolean(PREF_NAME, KEY_SHOWN, true);
        });
    }
}
