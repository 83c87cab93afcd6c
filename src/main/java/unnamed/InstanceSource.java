package unnamed;

/**
 * Type of the shared DefaultInstance; it declares nothing.
 */
public interface InstanceSource {
}
