/*
 * Kotlin property that is also a function of its receiver, exposing its delegate and a getter of
 * the same shape.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface DelegatedProperty<T, V> extends KProperty<V>, Function1<T, V> {

    public interface DelegatedPropertyGetter<T, V> extends KProperty.Getter<V>, Function1<T, V> {

    }

    Object getDelegate(T t);
    DelegatedPropertyGetter<T, V> getGetter();
}
