/*
 * Opens the lecture pay page through the Router, with the held activity as the context. The path
 * is built from the course prefix and the content id.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.detail.LectureSPUDetail;

import java.util.Locale;

// Before paying for content that comes with customer services, leads the user to the pay page where
// the services are chosen.
public class CustomerServiceGuide {
    public final BaseActivity activity;
    public final DialogManager dialogManager;
    public final boolean fromHistory;

    public CustomerServiceGuide(BaseActivity activity, DialogManager dialogManager, boolean fromHistory) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.fromHistory = fromHistory;
    }

    public void show(LectureSPUDetail detail, int contentType, long contentId, String kePrefix, PayProvider provider) {
        // Locale.US keeps %d in ASCII digits whatever the device locale, e.g. prefix "abc" and id
        // 42 give "/abc/lecture/pay/42".
        Router.getInstance().open(activity,
                String.format(Locale.US, "/%s/lecture/pay/%d", kePrefix, contentId));
    }
}
