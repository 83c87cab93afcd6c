/*
 * Redeclares the listener's getExternalFuncContainer with a LinearLayout result, for the bar that
 * hosts extra function buttons.
 */
package unnamed;

import android.widget.LinearLayout;

/**
 * A bar that holds the container extra function buttons are added to.
 */
public interface FuncContainerHost extends ActionPanel.Listener {

    @Override
    LinearLayout getExternalFuncContainer();
}
