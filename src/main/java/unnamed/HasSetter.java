/*
 * Describes a mutable Kotlin property whose setter also acts as a three-argument function
 * returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.reflect.KMutableProperty;

public interface HasSetter extends DelegatedProperty2, KMutableProperty {

    interface Setter<D, E, V> extends KMutableProperty.Setter<V>, TriFunction2<D, E, V, Unit> {
    }

    Setter getSetter();
}
