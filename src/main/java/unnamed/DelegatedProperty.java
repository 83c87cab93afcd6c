package unnamed;

/**
 * A property with a getter and setter that can return its delegate for a receiver.
 */
public interface DelegatedProperty<T, V> extends ValueSetter<V>, UnaryFunction<T, V> {

    public interface DelegatedPropertyGetter<T, V> extends ValueSetter.Getter<V>, UnaryFunction<T, V> {

    }

    Object getDelegate(T t);
    DelegatedPropertyGetter<T, V> getGetter();
}
