/*
 * Abstract parent item whose subclasses supply the LabeledItem children it expands to.
 */
package unnamed;

import java.util.Collection;

public abstract class ExpandableItem extends BaseParentItem {
    public ExpandableItem() {
    }

    public abstract Collection<LabeledItem> getItems();
}
