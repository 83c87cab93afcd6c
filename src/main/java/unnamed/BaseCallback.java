package unnamed;

/**
 * Supertype of the prepare/deliver/finish and timeout callbacks; it declares nothing itself.
 */
public interface BaseCallback<D> {
}
