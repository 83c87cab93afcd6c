package unnamed;

/**
 * Base of the function interfaces; R is the result type.
 */
public interface FunctionBase<R> {
}
