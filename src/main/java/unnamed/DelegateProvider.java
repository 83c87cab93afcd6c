/*
 * Combines a Kotlin property with a no-argument function and adds accessors for its getter and
 * delegate.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface DelegateProvider<V> extends KProperty<V>, Function0<V>
{
	GetterProvider<V> getGetter();

	Object getDelegate();

	public static interface GetterProvider<V> extends KProperty.Getter<V>, Function0<V>
	{
	}
}
