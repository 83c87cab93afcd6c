/*
 * Shows a bottom menu of the ORDER_NAMES labels. A pick maps by index to ORDERS, is stored in
 * shared prefs under a key built from course and list name, and is reported through OrderCallback.
 * getOrderType reads the same key, so readers and this dialog agree on one stored value.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Picks the order of a keypoint list (by keypoint, or most recent first); the choice is kept per
 * course and list.
 */
public class OrderDialog {
    public static final String PREF = "business.tiku.pref";
    /**
     * Parallel to ORDER_NAMES: the menu position indexes both arrays, so they must keep the same
     * length and order.
     */
    public static final String[] ORDERS = {"keypoint", "time"};
    public static final String[] ORDER_NAMES = {"按知识点排序", "按时间排序"};

    public final Activity activity;
    public final DialogManager dialogManager;
    public final OrderCallback callback;
    public final String tiCourse;
    public final String filterName;

    public OrderDialog(Activity activity, DialogManager dialogManager, OrderCallback callback,
                       String tiCourse, String filterName) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.callback = callback;
        this.tiCourse = tiCourse;
        this.filterName = filterName;
    }

    public static String prefKey(String tiCourse, String filterName) {
        // Course "gwy" and list "f" give "keypoint.order.gwy.f".
        return String.format("keypoint.order.%s.%s", tiCourse, filterName);
    }

    /**
     * The order chosen for the list, the keypoint order when none was chosen.
     */
    public static String getOrderType(String tiCourse, String filterName) {
        // With nothing stored, "keypoint" is returned.
        return SharedPrefs.getString(PREF, prefKey(tiCourse, filterName), ORDERS[0]);
    }

    public void show() {
        BottomMenuDialog menu = new BottomMenuDialog();
        for (String name : ORDER_NAMES) {
            menu.addItem(name);
        }
        menu.setCancelText("取消");
        menu.setOnItemClickListener((position, text) -> {
            String order = ORDERS[position];
            // Picking the current order again neither writes prefs nor reloads.
            if (!order.equals(getOrderType(tiCourse, filterName))) {
                SharedPrefs.put(PREF, prefKey(tiCourse, filterName), order);
                callback.onOrderChanged(order);
            }
        });
        menu.show(activity.getWindow().getDecorView());
    }
}
