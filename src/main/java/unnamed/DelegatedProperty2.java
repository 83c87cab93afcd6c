package unnamed;

public interface DelegatedProperty2<D, E, V> extends ValueSetter<V>, PropertyBinding<D, E, V> {

    interface Getter<D, E, V> extends ValueSetter.Getter<V>, PropertyBinding<D, E, V> {
    }

    Getter<D, E, V> getGetter();

    /**
     * Returns the delegate for the receiver pair d and e.
     */
    Object getDelegate(D d, E e);
}
