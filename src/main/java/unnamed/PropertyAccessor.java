/*
 * Kotlin mutable-property view whose getSetter returns a ValueBinding. A ValueBinding is a setter
 * that can also be called as a function of receiver and value.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KMutableProperty;

public interface PropertyAccessor extends DelegatedProperty, KMutableProperty {
    ValueBinding getSetter();

    interface ValueBinding<T, V> extends KMutableProperty.Setter<V>, Function2<T, V, Unit> {}
}
