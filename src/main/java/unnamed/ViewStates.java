/*
 * Null-safe shortcut for View.setSelected.
 */
package unnamed;

import android.view.View;

public class ViewStates {

    public static void setSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
