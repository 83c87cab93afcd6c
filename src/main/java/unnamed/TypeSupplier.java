package unnamed;

/**
 * Supertype of ClassProvider; it declares nothing itself.
 */
public interface TypeSupplier {
}
