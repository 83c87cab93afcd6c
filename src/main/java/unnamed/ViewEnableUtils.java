/*
 * Sets the enabled flag on a view and then, recursively, on every descendant, overwriting each
 * child's earlier state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Enables or disables a view and everything inside it.
 */
public class ViewEnableUtils {

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
