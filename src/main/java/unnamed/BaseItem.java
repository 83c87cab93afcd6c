package unnamed;

/**
 * Base of the item types of this package (labelled, sized and paged items); it adds nothing itself.
 */
public abstract class BaseItem {
}
