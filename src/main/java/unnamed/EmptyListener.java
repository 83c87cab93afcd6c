package unnamed;

/**
 * Type of the shared EmptyInstance; it declares nothing.
 */
public interface EmptyListener {
}
