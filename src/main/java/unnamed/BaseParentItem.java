package unnamed;

/**
 * Base of items that hold further items, such as ExpandableItem; it adds nothing itself.
 */
public abstract class BaseParentItem {
}
