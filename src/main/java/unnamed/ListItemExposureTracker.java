/*
 * Keeps a list of rows. Each checkVisibility call refreshes every selectable row that shows enough
 * of itself on screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ListItemExposureTracker {
    /**
     * A scratch rect that getGlobalVisibleRect fills for each row in turn.
     */
    public Rect visibleRect = new Rect();
    public List<ListItemView> items = new ArrayList<>();

    public void add(ListItemView listItem) {
        // An item already in the list by equals is ignored.
        if(!items.contains(listItem)) {
            items.add(listItem);
        }
    }

    public void checkVisibility() {
        for (ListItemView item : items) {
            View view = item.getView();
            // visibleRect is reused and overwritten for each item. Example: measured height 300
            // and position 100 need at least 200 visible pixels.
            if(item.isSelectable() && view.getGlobalVisibleRect(visibleRect) &&
                    visibleRect.height() >= view.getMeasuredHeight() - item.getPosition()) {
                // Rows stay in the list after refreshing, so a row that stays visible is refreshed
                // again on every check.
                item.refresh();
            }
        }
    }
}
