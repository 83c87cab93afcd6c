package unnamed;

/**
 * A delegated property that also exposes its setter as a ValueBinding.
 */
public interface PropertyAccessor extends DelegatedProperty, ValueSetter {
    ValueBinding getSetter();

    interface ValueBinding<T, V> extends Converter2<V>, PropertyBinding<T, V, KotlinUnit> {}
}
