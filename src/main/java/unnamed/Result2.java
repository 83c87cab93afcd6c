package unnamed;

/**
 * A result handed through a ResultTransformer.
 */
public interface Result2 {
}
