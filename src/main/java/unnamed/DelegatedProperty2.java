/*
 * Kotlin property read from two receivers. It can be called as a two-argument function and exposes
 * a getter of the same shape and its delegate.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface DelegatedProperty2<D, E, V> extends KProperty<V>, Function2<D, E, V> {

    interface Getter<D, E, V> extends KProperty.Getter<V>, Function2<D, E, V> {
    }

    Getter<D, E, V> getGetter();

    Object getDelegate(D d, E e);
}
