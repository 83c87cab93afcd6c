package unnamed;

/**
 * Supertype of error listeners such as TimeoutErrorListener; it declares nothing itself.
 */
public interface ErrorHandler {
}
