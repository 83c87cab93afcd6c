/*
 * Prepares a RecyclerView for plain list use, keeping any layout manager already set.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * Vertical list without change animations, so rebinding an item (e.g. a countdown) does not
     * flash.
     */
    public static void configure(RecyclerView recyclerView) {
        // An existing layout manager is left as is; only a missing one becomes a vertical
        // LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // The instanceof check also skips a null animator; other animator types are left
        // unchanged.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
