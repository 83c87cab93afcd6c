/*
 * The row contract that ListItemExposureTracker checks for visibility and then refreshes.
 */
package unnamed;

import android.view.View;

/** A row of a list that can be refreshed in place once its pending content is ready. */
public interface ListItemView {

    View getView();

    int getPosition();

    boolean isSelectable();

    void refresh();
}
