/*
 * A Kotlin function type that takes no arguments and returns an R.
 */
package unnamed;
import kotlin.Function;

public interface ValueSupplier<R> extends Function<R> {
    R invoke();
}
