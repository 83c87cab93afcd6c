package unnamed;

/**
 * Result handed to a ResultCallback5 for one request key.
 */
public interface RequestResult {
}
