package unnamed;

/**
 * The layout that holds a swipeable item's views.
 */
public interface ViewHolderLayout {
}
