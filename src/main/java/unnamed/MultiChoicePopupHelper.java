/*
 * Shows two popups over an activity's content: a title bar pinned to the top and a bar with a
 * forward button pinned to the bottom. Both popups are built on the first showPopups call and
 * reused on later calls. Each exit path dismisses both popups before telling the consumer whether
 * to forward.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MultiChoicePopupHelper {


    public final FbActivity activity;
    public PopupWindow topPopup;
    public PopupWindow bottomPopup;

    public MultiChoicePopupHelper(FbActivity activity) {
        this.activity = activity;
    }

    /**
     * The null checks let this run before any popup has been built.
     */
    public void dismissPopups() {
        if (topPopup != null) {
            topPopup.dismiss();
        }
        if (bottomPopup != null) {
            bottomPopup.dismiss();
        }
    }

    /**
     * @param consumer true为转发
     */
    public void showPopups(Consumer<Boolean> consumer) {
        // The listeners capture the consumer from the call that builds the popups. Later calls
        // only show the existing popups, so a consumer passed to a later call is not the one
        // notified.
        if (topPopup == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.im_chat_message_multi_choice_view_top, null);
            // Width matches the parent and height wraps the content. The final false makes the
            // popup non-focusable.
            topPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            ((TitleBar) view).setListener(new TitleBar.NoOpTitleBarListener() {
                @Override
                public boolean onBackClick() {
                    dismissPopups();
                    consumer.accept(false);
                    return true;
                }

                @Override
                public void onRightClick() {
                    super.onRightClick();
                    dismissPopups();
                    consumer.accept(false);
                }
            });
        }
        // Anchors to the activity's content view, pinned to the top edge with no offset.
        topPopup.showAtLocation((View) activity.findViewById(Window.ID_ANDROID_CONTENT), Gravity.TOP, 0, 0);

        if (bottomPopup == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.im_chat_message_multi_choice_view_bottom, null);
            bottomPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // The forward click dismisses both popups, passes true to the consumer, then reports
            // the click to the analytics helper.
            view.findViewById(R.id.forward).setOnClickListener(v -> {
                dismissPopups();
                consumer.accept(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        bottomPopup.showAtLocation((View) activity.findViewById(Window.ID_ANDROID_CONTENT), Gravity.BOTTOM, 0, 0);
    }
}
