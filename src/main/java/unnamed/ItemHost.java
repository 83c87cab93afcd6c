package unnamed;

/**
 * The list owner an ItemBinder is attached to.
 */
public interface ItemHost {
}
