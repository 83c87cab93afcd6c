package unnamed;

/**
 * Type shared by the stateless singletons (INSTANCE objects) of this package; it declares nothing.
 */
public interface MarkerInterface {
}
