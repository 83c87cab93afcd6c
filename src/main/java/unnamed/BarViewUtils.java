/*
 * Thin wrappers over View flags. The enabled state is stored as activated, leaving View.isEnabled
 * untouched so the view still receives clicks.
 */
package unnamed;

import android.view.View;

/**
 * Switch icons of the bars draw their two states from the view's selected or activated flag, so
 * that both states stay tappable.
 */
public class BarViewUtils {

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setActivated(enabled);
    }
}
