package unnamed;
import retrofit2.Converter;

/**
 * Adds access to a setter on top of the property and value-setter interfaces.
 */
public interface HasSetter extends DelegatedProperty2, ValueSetter {

    interface Setter<D, E, V> extends Converter<V>, TriFunction2<D, E, V, KotlinUnit> {
    }

    Setter getSetter();
}
