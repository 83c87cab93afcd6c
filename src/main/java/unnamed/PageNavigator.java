package unnamed;

/**
 * Navigation between the pages a PageHost registers.
 */
public interface PageNavigator {
}
