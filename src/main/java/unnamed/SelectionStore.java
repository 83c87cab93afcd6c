package unnamed;

/**
 * The store a SelectionManager holds beside its selected ids.
 */
public class SelectionStore {
}
