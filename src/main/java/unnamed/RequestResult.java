package unnamed;

/**
 * Result handed to a RequestResultCallback for one request key.
 */
public interface RequestResult {
}
