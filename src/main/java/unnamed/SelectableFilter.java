/*
 * Decides whether an item may be selected in a selectable group. It returns false for every
 * callback and item.
 */
package unnamed;

import com.vallenix.android.ui.selectable.SelectableGroup;

public final class SelectableFilter {

    public static boolean canSelect(
            final SelectableGroup.SelectionCallback selectionCallback,
            final SelectableItem selectableItem) {
        return false;
    }

}
