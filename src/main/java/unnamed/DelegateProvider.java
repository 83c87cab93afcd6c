package unnamed;

/**
 * A reflected property that also acts as a value function and exposes its delegate.
 */
public interface DelegateProvider<V> extends ReflectProperty<V>, ValueFunction<V>
{
	GetterProvider<V> getGetter();

	Object getDelegate();

	public static interface GetterProvider<V> extends ReflectProperty.Accessor<V>, ValueFunction<V>
	{
	}
}
